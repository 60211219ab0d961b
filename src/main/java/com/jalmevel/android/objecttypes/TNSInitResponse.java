/*
 * Parses the initial configuration reply by walking the events after the current element to the
 * end of the document. Each countries, message, address, user or creditinfo start tag gets a fresh
 * model object, which reads its own section from the same parser. The walk then resumes from
 * wherever that object left the parser. The results live in five fields with plain getters and
 * setters, and each stays null unless its section appears or a setter fills it.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSInitResponse extends TNObject
{
    private TNCountries countries;

    private TNMessageRules messageRules;

    private TNAddressRules addressRules;

    private TNUserRules userRules;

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
        // next is called first so the current element itself is not matched.
        int eventType = parser.next();
        boolean finished = false;

        // The walk continues until the end of the document, so sections may appear anywhere after
        // the current element.
        while (eventType != XmlPullParser.END_DOCUMENT && !finished)
        {
            String name = null;

            if (eventType == XmlPullParser.START_TAG)
            {
                name = parser.getName();

                // Tag names match ignoring case. A section tag seen twice replaces the earlier
                // object, so the last one wins.
                if (name.equalsIgnoreCase("countries"))
                {
                    countries = new TNCountries();
                    // Each child is handed the parser while it sits on its own start tag. Where
                    // the child stops decides which events this loop sees next.
                    countries.setXML(parser);
                }
                else if (name.equalsIgnoreCase("message"))
                {
                    messageRules = new TNMessageRules();
                    messageRules.setXML(parser);
                }
                else if (name.equalsIgnoreCase("address"))
                {
                    addressRules = new TNAddressRules();
                    addressRules.setXML(parser);
                }
                else if (name.equalsIgnoreCase("user"))
                {
                    userRules = new TNUserRules();
                    userRules.setXML(parser);
                }
                else if (name.equalsIgnoreCase("creditinfo"))
                {
                    credits = new TNCredits();
                    credits.setXML(parser);
                }
            }

            // Advancing after a child returns means the event the child stopped on is never
            // matched here.
            eventType = parser.next();
        }
    }

    public void setCountries(TNCountries countries)
    {
        this.countries = countries;
    }

    public TNCountries getCountries()
    {
        return countries;
    }

    public void setMessageRules(TNMessageRules messageRules)
    {
        this.messageRules = messageRules;
    }

    public TNMessageRules getMessageRules()
    {
        return messageRules;
    }

    public void setAddressRules(TNAddressRules addressRules)
    {
        this.addressRules = addressRules;
    }

    public TNAddressRules getAddressRules()
    {
        return addressRules;
    }

    public void setUserRules(TNUserRules userRules)
    {
        this.userRules = userRules;
    }

    public TNUserRules getUserRules()
    {
        return userRules;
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
