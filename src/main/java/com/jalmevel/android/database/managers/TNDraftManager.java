/*
 * Saves postcard drafts in the Draft table and reads them back. Before storing, front and back
 * bitmaps are turned into PNG blobs, and recipient addresses are reduced to their uuids joined
 * with commas. A save updates the row whose uuid matches the draft and inserts a new row when none
 * does. Reading returns every draft, most recently updated first. Blobs are decoded back to
 * bitmaps, and the stored uuid string is resolved to addresses through TNRecipientManager. Each
 * database method calls openDB first, and closeDB closes the shared helper.
 */
package com.jalmevel.android.database.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalmevel.android.database.TNSQLiteOpenHelper;
import com.jalmevel.android.objecttypes.TNDraft;
import com.jalmevel.android.utils.TNLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class TNDraftManager {
    private TNSQLiteOpenHelper mDatabaseHelper;
    private SQLiteDatabase mDatabase; 
    private TNRecipientManager mRecipientManager;
    public static final String TAG = "Jalmevel.db";
    /**
     * The same separator joins values in arrayToString and splits them in stringToArray. A value
     * can only make the round trip if it contains no comma.
     */
    public static final String SEPARATOR = ",";
    
    public TNDraftManager(Context context) {
        mDatabaseHelper = TNSQLiteOpenHelper.getInstance();
        // The recipient manager turns the stored uuid string back into address objects when drafts
        // are read.
        mRecipientManager = new TNRecipientManager();
    }
    
    public void openDB() {        
        mDatabase = mDatabaseHelper.getWritableDatabase();
    }
    
    /**
     * This closes the helper shared with other managers. A later openDB call obtains the database
     * again.
     */
    public void closeDB() {
        mDatabaseHelper.close();
    }
    
    public SQLiteDatabase getDb() {
        return mDatabase;
    }
    
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, and Android ignores the quality argument for lossless formats. The blob
        // therefore keeps every pixel of the bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bytearray = outputStream.toByteArray();

        return bytearray;
    }
    
    /**
     * Returns null for null or empty input. It also returns null when decodeStream cannot decode
     * the bytes as an image.
     */
    public static Bitmap byteArrayToBitmap(byte[] byteArray) {
        if (byteArray == null || byteArray.length == 0)
            return null;

        Bitmap bitmap = null;
        ByteArrayInputStream imageStream = new ByteArrayInputStream(byteArray);
        bitmap = BitmapFactory.decodeStream(imageStream);

        return bitmap;
    }
    
    /**
     * Joins the elements with the separator only between them. For example, {"a","b","c"} gives
     * "a,b,c" and {"a"} gives "a". A null or empty array returns null.
     */
    public static String arrayToString(String[] array) {
        if (array == null || array.length == 0)
            return null;
        
        String result = "";
        int size = array.length;
        
        for(int i = 0; i < size; i++) {
            result = result + array[i];
            
            if (i < (size - 1)) {
                result = result + TNDraftManager.SEPARATOR;
            }
        }
        
        return result;
    }
    
    /**
     * Works the same way as the array overload, but for a list.
     */
    public static String arrayToString(ArrayList<String> array) {
        if (array == null || array.size() == 0)
            return null;
        
        String result = "";
        int size = array.size();
        
        for(int i = 0; i < size; i++) {
            result = result + array.get(i);
            
            if (i < (size - 1)) {
                result = result + TNDraftManager.SEPARATOR;
            }
        }
        
        return result;
    }
    
    /**
     * Splits on the separator, so "a,b" gives {"a","b"}. A null or empty string returns null.
     * String.split drops trailing empty pieces, so "a," gives {"a"}.
     */
    public static String[] stringToArray(String uuids) {
        if (TextUtils.isEmpty(uuids))
            return null;
        
        String[] array = uuids.split(SEPARATOR);
        
        return array;
    }
    
    public boolean insertOrUpdateDraft(TNDraft draft) {
        openDB();

        boolean result = false;

        ContentValues values = new ContentValues();
        values.put("type", draft.getType());
        values.put("collage_type", draft.getCollageType());
        values.put("caption", draft.getCaption());
        values.put("message", draft.getMessage());
        values.put("product_type", draft.getProductType());
        values.put("front_bmp", bitmapToByteArray(draft.getFrontBitmap()));
        values.put("back_bmp", bitmapToByteArray(draft.getBackBitmap()));
        values.put("is_landscape", draft.isIsLandscape() ? 1 : 0);
        values.put("uuid", draft.getUUID());

        // A null address list is stored as an empty string. An empty list goes through
        // arrayToString, which returns null, so the column is stored as SQL NULL in that case.
        if(draft.getAddresses() == null) {
            values.put("addresses_uuids", "");
        }
        else {
            String[] addresses = new String[draft.getAddresses().size()];
            for(int i = 0, size = draft.getAddresses().size(); i < size; i++) {
                addresses[i] = draft.getAddresses().get(i).uuid;
            }

            values.put("addresses_uuids", TNDraftManager.arrayToString(addresses));
        }

        values.put("created", draft.getCreated());
        values.put("updated", draft.getModified());

        String where = "uuid = ?";
        String[] whereArgs = new String[] { String.valueOf(draft.getUUID()) };

        // Update the existing draft first; insert it if none matched
        int affectedRows = mDatabase.update("Draft", values, where, whereArgs);
        if (affectedRows < 1) {
            TNLog.d(TAG, "No records were updated!");

            long rowId = mDatabase.insert("Draft", null, values);

            if (rowId == -1) {
                TNLog.d(TAG, "Error inserting draft in db");
                result = false;
            } else {
                TNLog.d(TAG, "Draft inserted in db");
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }
    
    public ArrayList<TNDraft> getAllDrafts() {
        openDB();

        ArrayList<TNDraft> drafts = new ArrayList<TNDraft>(); 
        
        // The updated column is read back with getString. The ordering therefore follows the
        // stored values under SQLite's rules for that column, newest first when those strings sort
        // by time.
        String query = "SELECT * FROM Draft ORDER BY updated DESC";
        
        TNLog.d(TAG, query);
        
        Cursor cursor = mDatabase.rawQuery(query, null);
        
        while(cursor.moveToNext()) {
            TNDraft draft = new TNDraft();

            draft.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            draft.setType(cursor.getInt(cursor.getColumnIndex("type")));
            draft.setCollageType(cursor.getInt(cursor.getColumnIndex("collage_type")));
            draft.setCaption(cursor.getString(cursor.getColumnIndex("caption")));
            draft.setMessage(cursor.getString(cursor.getColumnIndex("message")));
            draft.setProductType(cursor.getString(cursor.getColumnIndex("product_type")));

            draft.setFrontBitmap(byteArrayToBitmap(cursor.getBlob(cursor.getColumnIndex("front_bmp"))));
            draft.setBackBitmap(byteArrayToBitmap(cursor.getBlob(cursor.getColumnIndex("back_bmp"))));

            // Only a stored 1 means landscape. Any other value, including 0, reads as portrait.
            draft.setIsLandscape(cursor.getInt(cursor.getColumnIndex("is_landscape")) == 1);

            draft.setUUID(cursor.getString(cursor.getColumnIndex("uuid")));

            // The raw comma-joined uuid string is passed on unsplit, and the recipient manager
            // resolves it to the draft's addresses.
            draft.setAddresses(mRecipientManager.getAddressesByUUIDs(cursor.getString(cursor.getColumnIndex("addresses_uuids"))));

            draft.setCreated(cursor.getString(cursor.getColumnIndex("created")));
            draft.setModified(cursor.getString(cursor.getColumnIndex("updated")));
            
            drafts.add(draft);
        }
        
        cursor.close();

        return drafts;
    }
    
    public int getNumberOfDrafts() {
        openDB();
        
        int total = 0;
        // COUNT always returns one row. The moveToFirst check leaves total at 0 if no row comes
        // back.
        String query = "SELECT COUNT (*) FROM Draft";
        
        TNLog.d(TAG, query);
        
        Cursor cursor = mDatabase.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            total = cursor.getInt(0);
        }
        
        cursor.close();

        return total;
    }
}
