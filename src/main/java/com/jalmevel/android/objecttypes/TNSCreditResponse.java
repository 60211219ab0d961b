/*
 * Reads a credit reply: the success attribute and, only on success, the credit details that
 * TNCredits parses from the same parser. Everything else is a no-op or returns null.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSCreditResponse extends TNObject
{
    private boolean success;

    private TNCredits credits;

    @Override
    public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException
    {

    }

    @Override
    public void getString(StringBuffer sb)
    {

    }

    @Override
    public ContentValues getContentValues()
    {
        return null;
    }

    @Override
    public void setContentValues(Cursor cursor)
    {

    }

    @Override
    public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        String value = parser.getAttributeValue(null, "success");
        success = Boolean.parseBoolean(value);

        // A fresh TNCredits is made even on failure. After a failed reply, getCredits therefore
        // returns a non-null object that has not parsed anything.
        credits = new TNCredits();
        if (success)
        {
            // The parser is handed over while it still sits on the response element, so TNCredits
            // reads from that point on.
            credits.setXML(parser);
        }
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setCredits(TNCredits credits)
    {
        this.credits = credits;
    }

    public TNCredits getCredits()
    {
        return credits;
    }

    @Override
    public String[] getColumns()
    {
        return null;
    }
}
