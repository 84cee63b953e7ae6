/*
 * Shows the cheats of one section in a list where tapping an item's icon flips its favourite flag.
 * onCreate loads an ad banner, wires the back button, loads the rows from SQLiteClass for
 * MainActivity.Section, and only then builds CheatsAdapter over that list, because the adapter
 * keeps the reference it is given. clickedItem changes the same list objects the adapter draws,
 * refreshes the view and writes the changed row back to the database.
 */
package com.xxx.cheatstemplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class CheatsActivity extends AppCompatActivity {
    private ImageView imageView;
    private List<ModelCheats> list = new ArrayList<>();
    private CheatsAdapter cheatsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheats);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        imageView = findViewById(R.id.backButton);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Brings the existing MainActivity back to the front and closes this screen, so the
                // back stack does not grow with each use.
                Intent intent = new Intent(CheatsActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // This must run before the adapter is built below, because fetchValue replaces the list
        // field and an adapter made earlier would keep the old empty list.
        fetchValue();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);

        cheatsAdapter = new CheatsAdapter(list, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                clickedItem(position);
            }
        });

        recyclerView.setAdapter(cheatsAdapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * The favourite flag is held as a string: "false" becomes "true", and any other value becomes
     * "false". The toggled item is then saved through updateValue, so the screen and the database
     * stay in step.
     */
    private void clickedItem(int position) {
        SQLiteClass sqLiteClass = new SQLiteClass(this);
        if (list.get(position).getFav().equals("false")) {
            list.get(position).setFav("true");
            cheatsAdapter.notifyDataSetChanged();
        }
        else {
            list.get(position).setFav("false");
            cheatsAdapter.notifyDataSetChanged();
        }

        sqLiteClass.updateValue(list.get(position));
    }


    private void fetchValue() {
        SQLiteClass sqLiteClass = new SQLiteClass(this);
        // Reads the rows for the section stored in MainActivity.Section.
        list = sqLiteClass.fetchValue(MainActivity.Section);
    }
}
