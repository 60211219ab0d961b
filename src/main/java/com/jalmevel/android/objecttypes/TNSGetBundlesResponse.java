/*
 * Parses the list of purchasable credit bundles from a response element and hands any parsed
 * bundles to the engine singleton. setXML reads the success attribute and, only when it is true,
 * walks events until the closing response tag. Along the way it builds TNBundle objects from the
 * bundle_type, bundle, num_credits and total_price elements. getBundlesCount and
 * getContentValues(int) then expose the parsed list one bundle at a time.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSGetBundlesResponse extends TNObject
{
    private boolean success;

    /**
     * Null until a bundles start tag is seen, which is why getBundlesCount checks for null.
     */
    private ArrayList<TNBundle> bundles;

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

        if (success)
        {
            // Starts with next so that the response element's own start tag is not matched again.
            int eventType = parser.next();
            boolean finished = false;
            // bundleType carries over between bundles: a bundle_type element applies to every
            // bundle that opens after it, until the next bundle_type.
            int bundleType = 0;
            TNBundle cBundle = null;
            while (eventType != XmlPullParser.END_DOCUMENT && !finished)
            {
                String name = null;

                if (eventType == XmlPullParser.START_TAG)
                {
                    name = parser.getName();

                    if (name.equalsIgnoreCase("bundles"))
                    {
                        bundles = new ArrayList<>();
                    }
                    else if (name.equalsIgnoreCase("bundle_type"))
                    {
                        String num = parser.nextText();
                        // parseInt on the trimmed text throws NumberFormatException for
                        // non-numeric content, and that exception ends the parse.
                        bundleType = Integer.parseInt(num.trim());
                    }
                    else if (name.equalsIgnoreCase("bundle"))
                    {
                        // For example, bundle_type 2 followed by a bundle holding num_credits 10
                        // and total_price 14.99 produces a bundle of type 2 with 10 credits at
                        // 14.99.
                        cBundle = new TNBundle();
                        cBundle.bundleType = bundleType;
                    }
                    else if (name.equalsIgnoreCase("num_credits"))
                    {
                        // A credit count or price seen before any bundle tag still gets a bundle
                        // to hold it, typed with the current bundleType.
                        if (cBundle == null)
                        {
                            cBundle = new TNBundle();
                            cBundle.bundleType = bundleType;
                        }
                        String num = parser.nextText();
                        cBundle.numberOfCredits = Integer.parseInt(num.trim());
                    }
                    else if (name.equalsIgnoreCase("total_price"))
                    {
                        if (cBundle == null)
                        {
                            cBundle = new TNBundle();
                            cBundle.bundleType = bundleType;
                        }
                        String num = parser.nextText();
                        cBundle.totalPrice = Double.parseDouble(num.trim());
                    }
                }
                else if (eventType == XmlPullParser.END_TAG)
                {
                    name = parser.getName();
                    // The closing response tag ends the walk, so events after it are not read.
                    if (name.equalsIgnoreCase("response"))
                    {
                        finished = true;
                    }
                    else if (name.equalsIgnoreCase("bundle"))
                    {
                        // A bundle joins the list only when its closing bundle tag is reached.
                        if (cBundle != null)
                        {
                            bundles.add(cBundle);
                        }
                    }
                }

                eventType = parser.next();
            }

            // Each bundle keeps the bundle_type set when it opened. Bundles are stored only when
            // at least one was parsed.
            if (bundles != null && bundles.size() > 0)
            {
                // putBundles receives the list object itself, so this response and the engine
                // refer to the same list.
                TNEngine.getInstance(Jalmevel.getAppContext()).putBundles(bundles);
            }
        }
    }

    public boolean isSuccess()
    {
        return success;
    }

    public int getBundlesCount()
    {
        return bundles == null ? 0 : bundles.size();
    }

    /**
     * Builds one row of values keyed bundle_type, num_credits and total_price for the bundle at
     * idx. The list must exist and idx must lie between 0 and getBundlesCount() minus one, or the
     * call throws.
     */
    public ContentValues getContentValues(int idx)
    {
        ContentValues contentValues = new ContentValues();
        TNBundle bundle = bundles.get(idx);
        contentValues.put("bundle_type", bundle.bundleType);
        contentValues.put("num_credits", bundle.numberOfCredits);
        contentValues.put("total_price", bundle.totalPrice);
        return contentValues;
    }

    @Override
    public String[] getColumns()
    {
        return null;
    }
}
