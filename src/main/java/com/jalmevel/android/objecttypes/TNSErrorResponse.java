/*
 * Keeps a response type and an errors list for a failed reply. Every overridden method does
 * nothing or returns null, so no XML, text or database data moves through it.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSErrorResponse extends TNObject
{
    private TNXMLConstants.ResponseType type;

    /**
     * A raw ArrayList created empty by the constructor; nothing in this class adds to it.
     */
    private ArrayList errors;

    /**
     * The given type is stored as passed, including null.
     */
    public TNSErrorResponse(TNXMLConstants.ResponseType type)
    {
        this.type = type;
        errors = new ArrayList();
    }

    @Override
    public ContentValues getContentValues()
    {
        return null;
    }

    @Override
    public void getString(StringBuffer sb)
    {

    }

    @Override
    public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException
    {

    }

    @Override
    public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException
    {

    }

    @Override
    public void setContentValues(Cursor cursor)
    {

    }

    @Override
    public String[] getColumns()
    {
        return null;
    }
}
