/*
 * Manages a prebuilt SQLite license database shipped in the app's assets. createIfMissing copies
 * the asset file into the databases directory when it cannot be opened there. openDatabase must
 * then run before insertLicense, getLicenseCursor or deleteLicenses, which all use the database
 * field, and closeDatabase releases it. onCreate and onUpgrade do nothing, so the schema comes
 * entirely from the copied file.
 */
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

public class LicenseDatabaseHelper extends SQLiteOpenHelper {
    private final Context context;
    /**
     * Fixed databases directory. openDatabase, databaseExists and copyDatabaseFromAssets all
     * append the same file name to it.
     */
    public static String databasePath = "/data/data/com.MinoVex.yadaki_application/databases/";
    /**
     * Null until openDatabase runs. The other instance methods dereference it.
     */
    private SQLiteDatabase database;

    public LicenseDatabaseHelper(Context context) {
        super(context, "Yadaki_App_License_DataBase.db", null, 1);
        this.context = context;

    }

    public void openDatabase() {
        String dbPath = databasePath + "Yadaki_App_License_DataBase.db";
        database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    public void insertLicense(String s) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("License", s);

        database.insert("Lisence_tbl", null, contentValues);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public void closeDatabase() {
        database.close();
    }

    public Cursor getLicenseCursor() {
        Cursor cursor = database.query("Lisence_tbl", null, null, null, null, null, null);
        cursor.moveToPosition(0);
        return cursor;
    }

    /**
     * Copies the asset in 1024-byte chunks until read returns -1 at the end. For example, a
     * 2500-byte asset is written as 1024, 1024 and 452 bytes.
     */
    public void copyDatabaseFromAssets() throws IOException {
        OutputStream myOutput = new FileOutputStream(databasePath + "Yadaki_App_License_DataBase.db");
        byte[] buffer = new byte[1024];
        int length;
        InputStream fis = context.getAssets().open("Yadaki_App_License_DataBase.db");
        while ((length = fis.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        fis.close();
        myOutput.flush();
        myOutput.close();
    }

    public void createIfMissing() throws IOException {
        boolean dbExist = databaseExists();
        if (dbExist) {
            // nothing to do
        } else {
            // getReadableDatabase creates the database file at the helper's path, together with
            // its directory, so the FileOutputStream in the copy has somewhere to write. The copy
            // then overwrites that file.
            this.getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (SQLException e) {

            }
        }
    }

    public boolean databaseExists() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = databasePath + "Yadaki_App_License_DataBase.db";
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLException e) {
            // Database not exist
        }

        // True only if the file opened read-only without an SQLException.
        return checkDB == null ? false : true;
    }

    public void deleteLicenses() {
        // Counts rows whose Record_id is above 0 and deletes them only if there is at least one.
        Cursor c = database.rawQuery("select * from Lisence_tbl where Record_id >0", null);
        int r = c.getCount();

        if (r > 0) {
            database.delete("Lisence_tbl", "Record_id >0", null);
        }

    }
}
