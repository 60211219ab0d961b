/*
 * Loads holiday dates from the raw XML resource R.raw.holidays when constructed and answers
 * whether a given day is one of them. Parsing collects the text of each "date" element as a
 * string; the check parses those strings again on every call and compares year and day of year.
 * Parse errors are printed and swallowed, keeping whatever dates were read before the error.
 */
package com.jalmevel.android.utils;

import android.content.Context;

import com.jalmevel.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This class was built to check if a date is a holiday
 */
public class TNHolidaysParser {
    /**
     * Strings in "yyyy-MM-dd" form exactly as read from the XML.
     */
    private ArrayList<String> holidays;
    private Context mContext;

    public TNHolidaysParser(Context context) {
        mContext = context;
        // Runs on the calling thread, so constructing the parser reads the whole resource
        // synchronously.
        loadHolidaysData();
    }

    //load the holidays once the parser is created.
    private void loadHolidaysData() {
        // Reset first, so a failure partway still leaves a usable, possibly empty list.
        holidays = new ArrayList<>();
        InputStream input = mContext.getResources().openRawResource(R.raw.holidays);
        if (input != null) {
            try {
                XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
                xmlPullParser.setInput(input, "utf-8");
                int eventType = xmlPullParser.next();
                holidays.clear();
                boolean done = false;
                while (eventType != XmlPullParser.END_DOCUMENT && !done) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if (xmlPullParser.getName().equalsIgnoreCase("date")) {
                                // nextText returns the element's text and leaves the parser on the
                                // closing tag, which the next() at the bottom of the loop then
                                // steps past.
                                holidays.add(xmlPullParser.nextText());
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if (xmlPullParser.getName().equalsIgnoreCase("date")) {
                                // With done set, continue leaves the loop without reading another
                                // event.
                                done = true;
                                continue;
                            }
                            break;
                    }
                    eventType = xmlPullParser.next();
                }
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the resource stream is released whether parsing succeeds or
                // fails.
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isDateAHoliday(Calendar calendar) {
        // The format and holidayCalendar both use the default time zone, while the passed calendar
        // is read in its own zone.
        DateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar holidayCalendar = Calendar.getInstance();
        for (String date : holidays) {
            try {
                Date holidayDate = simpleDateformat.parse(date);
                holidayCalendar.setTime(holidayDate);
                // Matching on year and day of year ignores the time of day, so any moment on a
                // listed day counts.
                if (holidayCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && holidayCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                    return true;
                }
            } catch (ParseException e) {
                // An unparsable entry is skipped and the scan goes on with the rest.
                e.printStackTrace();
            }
        }
        return false;
    }
}
