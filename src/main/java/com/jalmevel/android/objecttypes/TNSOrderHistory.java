/*
 * Holds order history parsed from a reply: the sync timestamp from the orders element and each
 * order that passes a validity check. setXML walks the events after the current element to the end
 * of the document and hands each order element to TNOrder. Parsing never touches the database id
 * change flag; callers set and read it through its accessors.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSOrderHistory extends TNObject {

    private static final long serialVersionUID = 7404018039252934019L;

    /**
     * Raw text of the latest attribute, null when the attribute or the orders element is missing.
     */
    private String serverSyncTimestamp = null;
    private boolean hasCausedDbIdModification = false;

    /**
     * Starts empty, and getOrders returns this same list, so changes made by callers show up here.
     */
    private ArrayList<TNOrder> orders = new ArrayList<TNOrder>();

    public TNSOrderHistory() {
    }

    public String getServerSyncTimestamp() {
        return serverSyncTimestamp;
    }

    public ArrayList<TNOrder> getOrders() {
        return orders;
    }


    @Override
    public void getXML(XmlSerializer serializer)
            throws IllegalArgumentException, IllegalStateException, IOException {

    }

    @Override
    public void getString(StringBuffer sb) {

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
        int eventType = parser.next();
        boolean finished = false;

        while (eventType != XmlPullParser.END_DOCUMENT && !finished) {
            String name = null;

            if (eventType == XmlPullParser.START_TAG) {
                name = parser.getName();

                if (name.equalsIgnoreCase("orders")) {
                    // A second orders element would overwrite the timestamp with its own latest
                    // value.
                    serverSyncTimestamp = parser.getAttributeValue(null, "latest");
                } else if (name.equalsIgnoreCase("order")) {
                    TNOrder order = new TNOrder();
                    order.setXML(parser);
                    // An order is kept only with a server id above zero and at least one dispatch
                    // line. An order with id 0 or with no lines is dropped.
                    if (order.getServerID() > 0 && order.getDispatchLines().size() > 0) {
                        orders.add(order);
                    }
                }
            }

            eventType = parser.next();
        }
    }

    @Override
    public String[] getColumns() {
        return null;
    }

    public boolean hasCausedDbIdModifications() {
        return hasCausedDbIdModification;
    }

    public void setHasCausedDbIdModifications(boolean hasCausedDbIdModification) {
        this.hasCausedDbIdModification = hasCausedDbIdModification;
    }
}
