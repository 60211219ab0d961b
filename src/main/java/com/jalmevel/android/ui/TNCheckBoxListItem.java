/*
 * Holds one list entry: up to three text lines, an optional date with a display string, a checked
 * flag, an image or image URI and a metadata value of any type. Identity is the first text line
 * alone. compareTo, equals and hashCode all use it, so the adapter's getPosition and getItemId
 * follow it too. The date string is fixed when setDate runs, using the current day at that moment.
 */
package com.jalmevel.android.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.jalmevel.android.utils.TimeUtilsKt;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TNCheckBoxListItem<T> implements Comparable<TNCheckBoxListItem<T>>
{
    private String mText = "";
    private String mText2 = "";
    /**
     * Stays empty unless setText3 is called; the row view shows it instead of the second line when
     * the item is checked.
     */
    private String mText3 = "";
    private Date mDate;
    /**
     * Null until setDate runs, so items built without a date return null from getDateString.
     */
    private String mDateString;
    private boolean mChecked;

    private T metadata;
    
    private Bitmap mImage;
    private Uri mImageUri;

    public TNCheckBoxListItem(String text, String text2, boolean checked, T metadata)
    {
        mText = text;
        mText2 = text2;
        mChecked = checked;
        this.metadata = metadata;
    }
    
    public TNCheckBoxListItem(String text, String text2, boolean checked, long dateInMilliseconds, T metadata){
        this(text,text2,checked,metadata);
        setDate(dateInMilliseconds);
    }

    public void setChecked(boolean value)
    {
        mChecked = value;
    }

    public boolean getChecked()
    {
        return mChecked;
    }

    public String getText()
    {
        return mText;
    }
    
    public void setDate(long dateInMilliseconds){
        mDate=new Date(dateInMilliseconds);
        // Compares calendar days in the local time zone, the same zone used for formatting.
        // The same day as now shows "HH:mm", any other day "d MMM".
        SimpleDateFormat fmt=new SimpleDateFormat((TimeUtilsKt.isSameDayAs(System.currentTimeMillis(), dateInMilliseconds)?"HH:mm":"d MMM"));
        mDateString=fmt.format(mDate);
    }
    
    public String getDateString(){
        return mDateString;
    }

    public void setText(String text)
    {
        mText = text;
    }

    /**
     * Starts from 42 and ORs in the hash of the first text line, matching equals. A null line is skipped.
     */
    @Override
    public int hashCode()
    {
        int ret = 42;
        if(mText!=null){
            ret|=mText.hashCode();
        }
        return ret;
    }

    @Override
    public boolean equals(Object other)
    {
        // True only for another TNCheckBoxListItem whose first text line compares equal. Check
        // state, date, images and metadata are ignored, and a null own text makes compareTo throw.
        boolean ret = false;
        if (other != null)
        {
            if (other instanceof TNCheckBoxListItem<?>)
            {
                if (this.compareTo((TNCheckBoxListItem<T>)other) == 0)
                    ret = true;
            }
        }

        return ret;
    }

    @Override
    public int compareTo(TNCheckBoxListItem<T> other)
    {
        // Orders by the first text line in String order; a null own text throws
        // IllegalArgumentException instead of sorting.
        if (mText != null)
            return mText.compareTo(other.getText());
        else
            throw new IllegalArgumentException();
    }
    
    public void setMetadata(T metadata)
    {
        this.metadata= metadata;
    }
    public T getMetadata()
    {
        return metadata;
    }
    public void setText2(String mText2) {
        this.mText2 = mText2;
    }
    public String getText2() {
        return mText2;
    }
    public void setText3(String text3) 
    {
        this.mText3 = text3;
    }
    public String getText3() {
        return mText3;
    }
    public Bitmap getImage() 
    {
        return mImage;
    }
    public void setImage(Bitmap bmap) 
    {
        mImage = bmap;
    }
    public void setImageUri(Uri uri)
    {
        mImageUri = uri;
    }
    public Uri getImageUri() 
    {
        return mImageUri;
    }
    
   
}
