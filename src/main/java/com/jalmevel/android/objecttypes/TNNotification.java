/*
 * Represents a notification with a type, subject, message, icon URL and link. setXML fills it from
 * a notification XML element, getContentValues and setContentValues carry the five fields through
 * the columns listed by getColumns, and getString prints them. getXML writes nothing, so the
 * object is read from XML but never written back.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNNotification extends TNObject {

    /**
     * Stored in the database as its toString text and restored through parseType, so the two must
     * agree for a round trip.
     */
    private TNXMLConstants.NotificationTypes type;
    private String subject;
    private String message;
    private String iconURL;
    private String url;

    @Override
    public String[] getColumns() {
        return new String[]{"Type", "Subject", "Message", "IconURL", "URL"};
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        // type.toString() throws NullPointerException if no type has been set, so this needs
        // setXML, setContentValues or setType first.
        values.put("Type", type.toString());
        values.put("Subject", subject);
        values.put("Message", message);
        values.put("IconURL", iconURL);
        values.put("URL", url);
        return values;
    }

    @Override
    public void getString(StringBuffer buf) {
        buf.append("Type:").append(type).append('\n');
        buf.append("Subject:").append(subject).append('\n');
        buf.append("Message:").append(message).append('\n');
        buf.append("IconURL:").append(iconURL).append('\n');
        buf.append("URL:").append(url).append('\n');
    }

    @Override
    public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {

    }

    @Override
    public void setContentValues(Cursor cursor) {
        // Columns are looked up by name, so their order in the cursor does not matter.
        type = TNXMLConstants.NotificationTypes.parseType(cursor.getString(cursor.getColumnIndex("Type")));
        subject = cursor.getString(cursor.getColumnIndex("Subject"));
        message = cursor.getString(cursor.getColumnIndex("Message"));
        iconURL = cursor.getString(cursor.getColumnIndex("IconURL"));
        url = cursor.getString(cursor.getColumnIndex("URL"));
    }

    @Override
    public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        boolean stop = false;

        // The type attribute is read before the first next(), so the parser must be positioned on
        // the notification start tag when this is called.
        type = TNXMLConstants.NotificationTypes.parseType(parser.getAttributeValue(null, "type"));

        int eventType = parser.next();

        while (eventType != XmlPullParser.END_DOCUMENT && !stop) {

            if (eventType == XmlPullParser.START_TAG) {

                String tagName = parser.getName();

                // Child names match case-insensitively and their text is trimmed; nextText leaves
                // the parser on the child's end tag, so the next() below moves on past it. Unknown
                // tags are skipped, and a field whose tag is missing keeps its previous value.
                if (tagName.equalsIgnoreCase("subject"))
                    subject = parser.nextText().trim();
                else if (tagName.equalsIgnoreCase("message"))
                    message = parser.nextText().trim();
                else if (tagName.equalsIgnoreCase("icon"))
                    iconURL = parser.nextText().trim();
                else if (tagName.equalsIgnoreCase("url"))
                    url = parser.nextText().trim();

            } else if (eventType == XmlPullParser.END_TAG) {
                // The loop stops on the closing notification tag, but the next() below still runs
                // once, leaving the parser one event past it.
                if (parser.getName().equalsIgnoreCase("notification")) {
                    stop = true;
                }
            }

            eventType = parser.next();

        }
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setType(TNXMLConstants.NotificationTypes type) {
        this.type = type;
    }

    public TNXMLConstants.NotificationTypes getType() {
        return type;
    }

}
