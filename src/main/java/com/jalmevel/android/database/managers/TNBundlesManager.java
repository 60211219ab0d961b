/*
 * Keeps one saved bundle set in SQLite and reads it back, with its type in table bundleSet and its
 * bundles as rows in table bundles. A single shared instance holds the open-database helper. Each
 * read or write first calls openDB, which stores the writable database in mDb. Writing replaces
 * everything stored before. Reading takes the type from the first bundleSet row and then loads
 * every bundle row through getSavedBundles.
 */
package com.jalmevel.android.database.managers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalmevel.android.database.TNSQLiteOpenHelper;
import com.jalmevel.android.objecttypes.TNBundle;
import com.jalmevel.android.objecttypes.TNBundleSet;

import java.util.ArrayList;
import java.util.List;

public class TNBundlesManager {
    private TNSQLiteOpenHelper mDbHelper;
    private SQLiteDatabase mDb;
    private static TNBundlesManager mInstance = null;
    
    private TNBundlesManager() {
        mDbHelper = TNSQLiteOpenHelper.getInstance();
    }
    
    public static TNBundlesManager getInstance() {
        if(mInstance == null) {
            mInstance = new TNBundlesManager();
        }
        
        return mInstance;
    }
    
    public void openDB() {
        mDb = mDbHelper.getWritableDatabase();
    }
    
    public SQLiteDatabase getDb() {
        return mDb;
    }
    
    public void insertNewBundles(TNBundleSet bundles) {
        // A null set, a null list or an empty list returns without touching the database, so the
        // previously saved set stays in place.
        if (bundles != null && bundles.bundles != null && bundles.bundles.size() != 0) {
            openDB();

            // The deletes and inserts run in one transaction. If any step throws, endTransaction
            // runs without setTransactionSuccessful, so everything rolls back and the old set
            // survives.
            try {
                mDb.beginTransaction();

                // Replace any previously saved set and its bundles
                mDb.execSQL("DELETE FROM bundleSet");
                mDb.execSQL("DELETE FROM bundles");

                ContentValues cv = new ContentValues();
                cv.put("type", bundles.type);
                // The set itself is a single row holding only its type.
                mDb.insert("bundleSet", null, cv);

                for (TNBundle b : bundles.bundles) {
                    // A fresh ContentValues for each bundle keeps values from the set row or an
                    // earlier bundle out of this insert.
                    cv = new ContentValues();
                    cv.put("credits", b.numberOfCredits);
                    cv.put("price", b.totalPrice);
                    cv.put("metaId", b.metaId);
                    cv.put("metaData", b.metaData);

                    mDb.insert("bundles", null, cv);
                }

                mDb.setTransactionSuccessful();
            } finally {
                mDb.endTransaction();
            }
        }
    }
    
    public TNBundleSet getSavedBundleSet() {
        TNBundleSet set = new TNBundleSet();
        
        openDB();
        
        String query = "SELECT * FROM bundleSet";
        
        Cursor c = mDb.rawQuery(query, null);
        
        if (c != null) {
            if (c.moveToFirst()) {
                // Only the first row is read. If the table is empty, the type keeps whatever
                // default TNBundleSet gives it.
                set.type = c.getInt(c.getColumnIndex("type"));
            }
            
            c.close();
            
            // Bundles are loaded even when no bundleSet row exists, so the list can be filled
            // while the type is unset.
            set.bundles = getSavedBundles();
        }
        
        return set;
    }
    
    public List<TNBundle> getSavedBundles() {
        List<TNBundle> bundles = new ArrayList<TNBundle>();
        
        openDB();
        
        String query = "SELECT * FROM bundles";
        
        Cursor c = mDb.rawQuery(query, null);
        
        if (c != null) {
            // moveToNext starts before the first row and visits every row in turn. An empty table
            // yields an empty list rather than null.
            while (c.moveToNext()) {
                TNBundle bnd = new TNBundle();
                
                bnd.numberOfCredits = c.getInt(c.getColumnIndex("credits"));
                bnd.totalPrice = c.getDouble(c.getColumnIndex("price"));
                bnd.metaId = c.getLong(c.getColumnIndex("metaId"));
                bnd.metaData = c.getString(c.getColumnIndex("metaData"));
                
                bundles.add(bnd);
            }
            
            c.close();
        }
        
        return bundles;
    }
}
