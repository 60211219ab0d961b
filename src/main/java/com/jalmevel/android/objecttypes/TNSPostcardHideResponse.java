/*
 * Reads the success flag of a postcard hide reply and, on failure, the text of a following error
 * element. Both values are stored through the inherited setSuccess and setErrorText.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSPostcardHideResponse extends TNSSimpleSuccessOrFailResponse {

    private static final long serialVersionUID = -5186060957480994990L;

    @Override
    public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {

    }

    @Override
    public void getString(StringBuffer sb) {
        sb.append("Success:").append(isSuccess()).append('\n');
    }

    @Override
    public ContentValues getContentValues() {
        return null;
    }

    @Override
    public void setContentValues(Cursor cursor) {

    }

    @Override
    public String[] getColumns() {
        return null;
    }

    @Override
    public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        String value = parser.getAttributeValue(null, "success");
        setSuccess(Boolean.parseBoolean(value));

        // On success the parser is left on the response element and nothing more is read.
        if (isSuccess() == false) {
            try {
                // nextTag throws when real text comes before the next tag. That exception is
                // swallowed, leaving the error text unset, while an IOException still propagates.
                parser.nextTag();
                if (parser.getName().equalsIgnoreCase("error")) {
                    parser.next();
                    setErrorText(parser.getText());
                }
            } catch (XmlPullParserException e) {
                // continue
            }
        }
    }
}
