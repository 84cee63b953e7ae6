/*
 * Shows the main menu (a banner ad and four colored buttons placed once the layout has been
 * measured) and, on first launch, fills the SQLite store from three JSON assets. Clicks on the
 * first three buttons store a section key in the static Section field and open CheatsActivity,
 * while the fourth opens FavActivity. Seeding reads each asset into a string, parses it as an
 * array of objects with name and value, and inserts each entry as a non-favorite row through
 * SQLiteClass. A shared-preference flag keeps seeding from running again.
 */
package com.xxx.cheatstemplate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Font loaded from assets in addViews and applied to every button; null until addViews runs.
     */
    Typeface type;
    ConstraintLayout layout;
    /**
     * Built in addViews from the screen density and the measured layout size; every add*Button
     * method calls it, so they must run after it is set.
     */
    GetViews getViews;
    /**
     * Key of the section last chosen ("a1", "a2" or "a3"), set just before CheatsActivity is
     * started; it is static so it can be read without passing it in the intent. Empty until one of
     * the first three buttons is clicked.
     */
    public static String Section = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView banerAd = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        banerAd.loadAd(request);

        // Runs before the buttons exist; on first launch all three sections are parsed and
        // inserted on the main thread here.
        addValueDatabase();

        layout = findViewById(R.id.layout);
        // Posting delays addViews until after the first layout pass, when getWidth and getHeight
        // return the measured size rather than 0.
        layout.post(new Runnable() {
            @Override
            public void run() {
                addViews();
            }
        });

    }

    public void addViews() {

        getViews = new GetViews(getResources().getDisplayMetrics().density, this, layout.getWidth(), layout.getHeight());

        type = Typeface.createFromAsset(getAssets(), "font/candara.ttf");
        // The four placements tile without gaps: Xbox at x 0 and PS at x 9, each 9 wide and 10
        // tall, share the top row; PC starts at y 10 (0 + 10) and spans the full 18 width;
        // favorites start at y 22 (10 + 12).
        addXboxButton(0.0, 0.0, 9.0, 10.0);
        addPsButton(9.0, 0.0, 9.0, 10.0);
        addPcButton(0.0, 10.0, 18.0, 12.0);
        addFavButton(0.0, 22.0, 18.0, 10.0);

    }

    //xbox butonunu ekliyoruz
    public void addXboxButton(Double x, Double y, Double width, Double height) {

        Button buton = getViews.getButton(x, y, width, height);
        buton.setBackgroundColor(getResources().getColor(R.color.xbox));

        buton.setText(R.string.xbox);
        // The two top-row buttons use pxToDp(1.0) for their text size, while the full-width PC and
        // favorites buttons use pxToDp(2.0).
        buton.setTextSize(getViews.pxToDp(1.0).floatValue());
        buton.setTextColor(Color.parseColor("#FFFFFF"));
        buton.setTypeface(type, Typeface.BOLD);

        buton.setOnClickListener(this);
        // The ids 1 to 4 set in these methods are the cases matched in onClick, so changing one
        // needs the matching case changed too.
        buton.setId(1);

        layout.addView(buton);
    }

    public void addPsButton(Double x, Double y, Double width, Double height) {

        Button buton = getViews.getButton(x, y, width, height);
        buton.setBackgroundColor(getResources().getColor(R.color.ps));

        buton.setText(R.string.ps);
        buton.setTextSize(getViews.pxToDp(1.0).floatValue());
        buton.setTextColor(Color.parseColor("#FFFFFF"));
        buton.setTypeface(type, Typeface.BOLD);

        buton.setOnClickListener(this);
        buton.setId(2);

        layout.addView(buton);
    }

    public void addPcButton(Double x, Double y, Double width, Double height) {

        Button buton = getViews.getButton(x, y, width, height);
        buton.setBackgroundColor(getResources().getColor(R.color.pc));

        buton.setText(R.string.pc);
        buton.setTextSize(getViews.pxToDp(2.0).floatValue());
        buton.setTextColor(Color.parseColor("#000000"));
        buton.setTypeface(type, Typeface.BOLD);

        buton.setOnClickListener(this);
        buton.setId(3);

        layout.addView(buton);
    }

    public void addFavButton(Double x, Double y, Double width, Double height) {

        Button buton = getViews.getButton(x, y, width, height);
        buton.setBackgroundColor(getResources().getColor(R.color.fav));

        buton.setText(R.string.fav);
        buton.setTextSize(getViews.pxToDp(2.0).floatValue());
        buton.setTextColor(Color.parseColor("#FFFFFF"));
        buton.setTypeface(type, Typeface.BOLD);

        buton.setOnClickListener(this);
        buton.setId(4);

        layout.addView(buton);
    }

    //butonlara tıklandığı zaman yapılacak işlemler
    @Override
    public void onClick(View view) {
        // Ids 1 to 3 map to "a1", "a2" and "a3", the same keys used as asset file names and as the
        // section column in the database; Section is assigned before intent() so it is current
        // when CheatsActivity starts.
        switch (view.getId()) {
            case 1:
                Section = "a1";
                intent();
                break;
            case 2:
                Section = "a2";
                intent();
                break;
            case 3:
                Section = "a3";
                intent();
                break;
            case 4:
                // The favorites button leaves Section unchanged.
                startActivity(new Intent(this, FavActivity.class));
                break;
        }
    }

    public void intent() {
        startActivity(new Intent(this, CheatsActivity.class));
    }

    //cihazda hileler kaydedilmiş mi kontrol ediyoruz
    //yoksa veri tabanına ekliyoruz
    public void addValueDatabase() {

        // The private "data" preferences hold the "start" flag that records whether seeding has
        // finished.
        SharedPreferences pref1 = getSharedPreferences("data",MODE_PRIVATE);

        boolean startBool = pref1.getBoolean("start",false);

        // The flag is written only after all three sections are parsed, so a run that completes
        // seeding is not repeated and later launches skip this block.
        if(!startBool) {
            Log.d("opss", "veriler ekleniyor");
            parseJson("a1");
            parseJson("a2");
            parseJson("a3");

            SharedPreferences.Editor editPref = pref1.edit();
            editPref.putBoolean("start",true);
            editPref.apply();
        }

    }

    //json verilerini alır ve veritabanına kaydederiz
    public void parseJson(String section) {

        // One helper serves the whole section; each addValue call still opens and closes the
        // writable database by itself.
        SQLiteClass sqlc = new SQLiteClass(MainActivity.this);

        try {
            // A missing asset gives null and text that is not a JSON array throws JSONException;
            // either way the section is skipped.
            String json = loadJSONFromAsset(section);
            if (json == null) {
                return;
            }
            JSONArray jsonA = new JSONArray(json);

            for(int i = 0; i < jsonA.length(); i++){
                JSONObject jo = jsonA.getJSONObject(i);
                // getString throws JSONException when a key is missing, which ends the loop; rows
                // inserted before that entry stay in the table.
                String name = jo.getString("name");
                String value = jo.getString("value");

                // Every seeded row starts with fav "false"; a row becomes a favorite only through
                // a later update.
                sqlc.addValue(section, name, value, "false");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //assets dosyasındaki jsondaki verileri alıyoruz
    public String loadJSONFromAsset(String section) {
        String json = null;
        try {
            InputStream is = getAssets().open(section + ".json");
            // available() on the asset stream is taken as the whole file length, and the file is
            // read in one call into a buffer of that size.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Bytes are decoded as UTF-8, so the asset files must use that encoding.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this activity, the home screen is brought to
        // the front, so the app goes to the background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
