/*
 * Wraps one TNNotification read from a notification reply. setXML advances past the current
 * element, then walks events to the end of the document. Each notification start tag gets a fresh
 * TNNotification that parses itself from the same parser.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSNotificationResponse extends TNObject
{
    /**
     * Null until a notification tag is parsed or the setter is used. When several notification
     * elements arrive, only the last one is kept.
     */
    private TNNotification notification;

    public void setNotification(TNNotification notification)
    {
        this.notification = notification;
    }

    public TNNotification getNotification()
    {
        return notification;
    }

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
        int eventType = parser.next();
        boolean finished = false;

        while (eventType != XmlPullParser.END_DOCUMENT && !finished)
        {
            String name = null;

            if (eventType == XmlPullParser.START_TAG)
            {
                name = parser.getName();

                if (name.equalsIgnoreCase("notification"))
                {
                    notification = new TNNotification();
                    // The walk resumes from wherever the notification's own parsing leaves the
                    // parser, and it continues to the end of the document.
                    notification.setXML(parser);
                }
            }

            eventType = parser.next();
        }
    }

    @Override
    public String[] getColumns()
    {
        return null;
    }
}
