/*
 * Parses the server's reply to completing a payment from an XmlPullParser that sits on the
 * response element. The success attribute is read first, and the next tag then picks the path. A
 * non-error reply yields the payment status and then passes the same parser on to the app-wide
 * Jalmevel.credits object. An error reply fills errorId and errorText instead. Callers read the
 * outcome through isSuccess, getPaymentStatus and getError, since the XML, database and column
 * methods write or return nothing.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSCompletePaymentResponse extends TNObject {

    /**
     * Stays false when the attribute is missing, because Boolean.parseBoolean returns false for
     * null and for any text other than "true" (ignoring case).
     */
    private boolean success = false;
    /**
     * Null until a payment_status element is read, so it stays null on the error path.
     */
    private String paymentStatus;

    /**
     * Public and empty by default, so readers need no null check. On the error path it ends as the
     * error_message text or a localized replacement for a listed error id.
     */
    public String errorText = "";
    public String errorId = "";

    public TNSCompletePaymentResponse() {
        success = false;
    }

    @Override
    public void getXML(XmlSerializer serializer)
            throws IllegalArgumentException, IllegalStateException, IOException {

    }

    @Override
    public void getString(StringBuffer sb) {
        sb.append("Success:").append(success).append('\n');
    }

    @Override
    public ContentValues getContentValues() {
        return null;
    }

    @Override
    public void setContentValues(Cursor cursor) {

    }

    @Override
    public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        String value = parser.getAttributeValue(null, "success");
        success = Boolean.parseBoolean(value);

        // nextTag skips whitespace to the next start or end tag and throws if real text comes
        // first. The name of that tag decides between the normal and the error branch.
        parser.nextTag();
        if (!parser.getName().equalsIgnoreCase("error")) {

            int eventType = parser.getEventType();

            // Scans forward to the first payment_status start tag. nextText leaves the parser on
            // its end tag, and the break keeps that position so the credits parser continues right
            // after it. Without that tag the loop runs to the end of the document before credits
            // parsing starts.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String tagname = parser.getName();

                    if (tagname.equalsIgnoreCase("payment_status")) {
                        paymentStatus = parser.nextText();
                        break;
                    }
                }
                eventType = parser.next();
            }

            // Fills the shared app-wide credits object rather than a field of this response.
            Jalmevel.credits.setXML(parser);
        } else {
            int typeError = parser.getEventType();
            boolean finished = false;
            // Collects error_message and error_id in either order and stops only at the closing
            // error tag.
            while (typeError != XmlPullParser.END_DOCUMENT && !finished) {
                if (typeError == XmlPullParser.START_TAG) {
                    String type = parser.getName();
                    if (type.equalsIgnoreCase("error_message")) {
                        errorText = parser.nextText();
                    } else if (type.equalsIgnoreCase("error_id")) {
                        errorId = parser.nextText();
                    }
                } else if (typeError == XmlPullParser.END_TAG) {
                    if (parser.getName().equalsIgnoreCase("error")) {
                        // When the error element closes, a listed id swaps the server text for a
                        // string resource. For example, errorId "21001" replaces errorText with
                        // the matching resource string. An id not in the list, or an empty one,
                        // keeps the error_message text.
                        if (!TextUtils.isEmpty(errorId))
                            switch (errorId) {
                                case "21112":
                                    errorText = Jalmevel.getAppContext().getString(R.string.Paypal_Error_21112);
                                    break;
                                case "21114":
                                    errorText = Jalmevel.getAppContext().getString(R.string.Paypal_Error_21114);
                                    break;
                                case "21001":
                                    errorText = Jalmevel.getAppContext().getString(R.string.Paypal_Error_21001);
                                    break;
                                case "21023":
                                    errorText = Jalmevel.getAppContext().getString(R.string.Paypal_Error_21023);
                                    break;
                                case "21024":
                                    errorText = Jalmevel.getAppContext().getString(R.string.Paypal_Error_21024);
                                    break;
                                case "21012":
                                    errorText = Jalmevel.getAppContext().getString(R.string.Paypal_Error_21012);
                                    break;
                            }
                        // Ends the loop, but parser.next below still advances one event past the
                        // closing error tag.
                        finished = true;
                    }
                }
                typeError = parser.next();
            }
        }
    }

    @Override
    public String[] getColumns() {
        return null;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Returns errorText, which stays empty on a successful reply.
     */
    public String getError() {
        return errorText;
    }
}
