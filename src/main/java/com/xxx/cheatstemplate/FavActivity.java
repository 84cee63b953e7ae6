/*
 * Lists only the favourite cheats and lets the user drop one from favourites by tapping its icon.
 * onCreate loads an ad banner, wires the back button, fills the list from
 * SQLiteClass.fetchValueFav and then builds CheatsAdapter over it. clickedItem writes the cleared
 * flag to the database and removes the item from the shared list, so it disappears from this
 * screen at once.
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

public class FavActivity extends AppCompatActivity {

    private List<ModelCheats> list = new ArrayList<>();
    private CheatsAdapter cheatsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ImageView backButtonImageView = findViewById(R.id.backButton);
        backButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FavActivity.this, MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity, and SINGLE_TOP
                // lets that instance be reused instead of starting a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // This runs before the adapter is made because it replaces the list field that the adapter
        // will hold.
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

    public void clickedItem(int position) {
        SQLiteClass sqLiteClass = new SQLiteClass(this);

        // The flag is cleared and saved before the item is removed, because after removal this
        // position would point at a different item or past the end.
        list.get(position).setFav("false");

        sqLiteClass.updateValue(list.get(position));
        list.remove(position);
        cheatsAdapter.notifyDataSetChanged();
    }

    public void fetchValue() {
        SQLiteClass sqLiteClass = new SQLiteClass(this);
        list = sqLiteClass.fetchValueFav();
    }
}
