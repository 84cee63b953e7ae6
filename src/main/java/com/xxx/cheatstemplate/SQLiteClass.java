/*
 * Keeps cheats in one SQLite table named cheats inside the database file "database": one row per
 * cheat, with an autoincrement id, section, name, value and a text fav flag. MainActivity seeds it
 * through addValue. fetchValue lists the rows for a section key, fetchValueFav lists rows whose
 * fav is "true", and updateValue rewrites a row by id. Each public method opens the database, does
 * its one operation and closes it again.
 */
package com.xxx.cheatstemplate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteClass extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "database";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLO_CHEATS = "cheats";
    private static final String ROW_ID = "id";
    private static final String ROW_NAME = "name";
    private static final String ROW_VALUE = "value";
    private static final String ROW_FAV = "fav";
    private static final String ROW_SECTION = "section";

    SQLiteClass(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //hilelerin tutulacağı sqlite veri tabanını oluşturuyoruz
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The column order (id, section, name, value, fav) is what cursor indices 0 to 4 in both
        // fetch methods assume, and every data column is NOT NULL.
        String CREATE = "CREATE TABLE " + TABLO_CHEATS + "("
                + ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ROW_SECTION + " TEXT NOT NULL, " + ROW_NAME + " TEXT NOT NULL, " + ROW_VALUE + " TEXT NOT NULL, " + ROW_FAV + " TEXT NOT NULL)";

        db.execSQL(CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION drops the table with all its rows, favorites included, and
        // recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLO_CHEATS);
        onCreate(db);
    }

    //yeni değerleri veritabanına ekliyoruz
    public void addValue(String section, String name, String value, String favString) {
        SQLiteDatabase db = this.getWritableDatabase();
        try{
            ContentValues values = new ContentValues();
            values.put(ROW_SECTION, section);
            values.put(ROW_NAME, name);
            values.put(ROW_VALUE, value);
            values.put(ROW_FAV, favString);

            // Each call does one insert in its own open-close cycle, so seeding opens the database
            // once per JSON entry.
            db.insert(TABLO_CHEATS, null, values);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        db.close();
    }

    //değeri günceller
    public void updateValue(ModelCheats cheat){
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            ContentValues values = new ContentValues();
            values.put(ROW_SECTION, cheat.getSection());
            values.put(ROW_NAME, cheat.getName());
            values.put(ROW_VALUE, cheat.getValue());
            values.put(ROW_FAV, cheat.getFav());

            // All four data columns are overwritten from the model, so the caller must pass a
            // model holding current values, not only a changed fav; the row is chosen by id.
            db.update(TABLO_CHEATS, values, ROW_ID + " = '" +cheat.getId()+ "'",null);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        db.close();
    }

    //veritabanında bulunan değerleri alıyoruz
    public List<ModelCheats> fetchValue(String section) {
        List<ModelCheats> cheats = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The section is passed as a bound argument; an unknown section or an empty table gives an
        // empty list, not null.
        String query = "SELECT * FROM " + TABLO_CHEATS +  " WHERE " + ROW_SECTION + " = ?";

        try{
            Cursor c = db.rawQuery(query, new String[]{section});
            while (c.moveToNext()) {
                cheats.add(new ModelCheats(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
            c.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        db.close();
        // Exceptions are printed and swallowed, so a failed query returns the rows read before the
        // failure.
        return cheats;
    }

    //favori olarak işaretlenen hileleri alıyoruz
    public List<ModelCheats> fetchValueFav() {
        List<ModelCheats> cheats = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches only the exact text 'true'; seeded rows hold "false" until updated.
        String query = "SELECT * FROM " + TABLO_CHEATS +  " WHERE " + ROW_FAV + " = 'true'";

        try{
            Cursor c = db.rawQuery(query,null);
            while (c.moveToNext()) {
                cheats.add(new ModelCheats(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
            c.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        db.close();
        return cheats;
    }
}
