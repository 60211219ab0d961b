/*
 * Implements every TNObject hook with no data: getColumns gives an empty array, getContentValues
 * gives null, and the XML, cursor and text methods do nothing.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNOfferCode extends TNObject {

    @Override
    public String[] getColumns() {
        return new String[0];
    }

    @Override
    public ContentValues getContentValues() {
        // Returns null rather than an empty ContentValues, unlike getColumns, which returns an
        // empty array.
        return null;
    }

    @Override
    public void getXML(XmlSerializer serializer) throws IllegalArgumentException,
            IllegalStateException, IOException {

    }

    @Override
    public void setXML(XmlPullParser parser) throws XmlPullParserException,
            IOException {

    }

    @Override
    public void setContentValues(Cursor cursor) {

    }

    @Override
    public void getString(StringBuffer buf) {

    }

}
