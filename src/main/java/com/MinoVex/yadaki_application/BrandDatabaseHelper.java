package com.MinoVex.yadaki_application;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BrandDatabaseHelper extends SQLiteOpenHelper {

    private final Context context;
    private SQLiteDatabase database;
    public static String databasePath = "/data/data/com.MinoVex.yadaki_application/databases/";

    /**
     * Constructor Takes and keeps a reference of passed context in order to
     * access to application assets and resources.
     */
    public BrandDatabaseHelper(Context context) {
        super(context, "Yadaki_App_Brand_DataBase.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean insertBrand(Long id, String name, String description) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("Brand_Id", id);
        contentValues.put("Brand_Name", name);
        contentValues.put("Search_Description", description);
        database.insert("Brand_Tabel", null, contentValues);
        return true;
    }

    public int getBrandCount() {
        Cursor res = database.query("Brand_Tabel", null, null, null, null,
                null, null);
        int count = res.getCount();
        res.close();
        return count;
    }

    public Cursor searchBrands(String txtSearch) {
        txtSearch = txtSearch.trim();
        String[] values = txtSearch.split(" ");
        String searchBox = "";
        ArrayList<String> searchArgs = new ArrayList<String>();
        for (String value : values) {
            if (searchBox.trim() == "") {
                searchBox = searchBox
                        + " where Search_Description LIKE ? ";
            } else {
                searchBox = searchBox + " and Search_Description LIKE ? ";
            }
            // each word is bound as an argument rather than pasted into the query
            searchArgs.add("%" + value + "%");
        }
        Cursor c = database.rawQuery("select * from Brand_Tabel "
                + searchBox + " ORDER BY Record_Id DESC ",
                searchArgs.toArray(new String[0]));
        c.moveToFirst();
        return c;
    }

    // Open database
    public void openDatabase() {
        this.database = SQLiteDatabase.openDatabase(databasePath + "Yadaki_App_Brand_DataBase.db", null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    // close database
    public void closeDatabase() {
        this.database.close();
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    public void createDatabase() throws IOException {
        boolean databaseExist = databaseExists();
        if (!databaseExist) {
            this.getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    public boolean databaseExists() {
        SQLiteDatabase checkDb = null;

        try {
            checkDb = SQLiteDatabase.openDatabase(databasePath + "Yadaki_App_Brand_DataBase.db", null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLException e) {
        }
        if (checkDb != null) {
            checkDb.close();
        }

        return checkDb == null ? false : true;
    }

    public void clearBrands() {
        Cursor c = database.rawQuery(
                "select * from Brand_Tabel where Record_Id >0", null);
        if (c.getCount() > 0) {
            database.delete("Brand_Tabel", "Record_Id >0", null);
        }
        c.close();
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder
     */
    public void copyDatabaseFromAssets() throws IOException {
        InputStream mInput = null;
        OutputStream mOutput = new FileOutputStream(databasePath + "Yadaki_App_Brand_DataBase.db");
        byte[] buffer = new byte[1024];
        int length;
        try {
            mInput = context.getAssets().open("Yadaki_App_Brand_DataBase.db");
            while ((length = mInput.read(buffer)) > 0) {
                mOutput.write(buffer, 0, length);
            }
            mOutput.flush();
        } finally {
            if (mInput != null) {
                mInput.close();
            }
            mOutput.close();
        }
    }

}
