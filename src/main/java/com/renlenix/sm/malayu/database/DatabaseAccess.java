/*
 * Opens one shared SQLite database that is filled on first creation from the statements in the
 * bundled hadith.sql and reads categories and their hadiths from it. A caller gets the instance,
 * calls open once, then uses getMainList and getDataList, which both read the database field open
 * sets.
 */
package com.renlenix.sm.malayu.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renlenix.sm.malayu.entity.Data;
import com.renlenix.sm.malayu.entity.Main;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The app's database of categories and their hadiths, created from assets/hadith.sql.
 */
public class DatabaseAccess extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "hadith.db";
    private static DatabaseAccess instance;

    private final Context context;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    public static synchronized DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the single instance never keeps an activity alive.
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("hadith.sql");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\n")) {
            while (scanner.hasNext()) {
                db.execSQL(scanner.next());
            }
        } catch (IOException e) {
            // Thrown unchecked so opening fails; SQLiteOpenHelper runs onCreate inside a
            // transaction, so nothing is kept and the next open runs the script again.
            throw new SQLException("Cannot read hadith.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getReadableDatabase();
    }

    public ArrayList<Main> getMainList() {
        ArrayList<Main> list = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT _id, category FROM main ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                list.add(new Main(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public ArrayList<Data> getDataList(int index) {
        ArrayList<Data> list = new ArrayList<>();
        // Matches main_index against a category's _id; for example, index 2 gives that category's
        // hadiths in _id order, or an empty list if none match.
        try (Cursor cursor = database.rawQuery("SELECT text FROM data WHERE main_index = ? ORDER BY _id",
                new String[]{String.valueOf(index)})) {
            while (cursor.moveToNext()) {
                list.add(new Data(cursor.getString(0)));
            }
        }
        return list;
    }
}
