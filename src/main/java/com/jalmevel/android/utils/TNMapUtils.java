/*
 * Static helpers for postcard maps. They build Google Static Maps and reverse-geocoding request
 * URLs for a latitude and longitude, format dates for display, and render a plain 186x186
 * placeholder bitmap with text when no map is available. The placeholder size matches the size
 * requested in the map URL.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;

import com.jalmevel.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TNMapUtils {

    private static final String STATIC_MAPS_API_BASE_URL    = "https://maps.googleapis.com/maps/api/staticmap?";
    private static final String REVERSE_GEOCODING_API_BASE_URL = "https://maps.googleapis.com/maps/api/geocode/json?";
    private static final String API_KEY = "YOUR_GOOGLE_MAPS_API_KEY";

    /**
     * Latitude and longitude are inserted as given, without validation or encoding; "%7C" is the
     * URL-encoded "|" that separates the marker style from its location.
     */
    public static String getMapURL(String latitude, String longitude, int zoom) {

        StringBuilder builder = new StringBuilder();
        builder.append(STATIC_MAPS_API_BASE_URL);
        builder.append("center=(" + latitude + "," + longitude + ")&");
        builder.append("markers=color:red%7C" + latitude + "," + longitude +"&");
        builder.append("zoom=" + zoom + "&");
        builder.append("size=186x186&");
        builder.append("key=");
        builder.append(API_KEY);

        return builder.toString();
    }

    /**
     * The result_type filter "country|locality" limits the geocoder's answers to country and
     * city-level results.
     */
    public static String getReverseGeocodingRequestUrl(String latitude, String longitude) {
        StringBuilder builder = new StringBuilder();
        builder.append(REVERSE_GEOCODING_API_BASE_URL);
        builder.append("latlng=");
        builder.append(latitude + "," + longitude + "&");
        builder.append("result_type=country%7Clocality&");
        builder.append("key=");
        builder.append(API_KEY);

        // the API key is masked so it does not end up in the log
        TNLog.e("GetAddressInfoURL", builder.toString().replace(API_KEY, "***"));
        return builder.toString();
    }

    /**
     * Parses the "yyyy:MM:dd hh:mm:ss" pattern and re-formats it as "MMM dd, yyyy" in the default
     * locale. A null input or one that fails to parse yields an empty string, not an exception.
     * Note that "hh" is the 12-hour field.
     */
    public static String getFormattedDate(String date) {
        SimpleDateFormat fromDate = new SimpleDateFormat("yyyy:MM:dd hh:mm:ss");
        SimpleDateFormat toDate = new SimpleDateFormat("MMM dd, yyyy");

        Date mDate = null;

        if (date != null) {
            try {
                mDate = fromDate.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        String dateFormatted = "";

        if (mDate != null) {
            dateFormatted = toDate.format(mDate);
        }

        return dateFormatted;
    }

    /**
     * Unlike the String overload, this one formats the epoch-millisecond timestamp through a
     * Calendar created with the English locale.
     */
    public static String getFormattedDate(long timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timestamp);

        return DateFormat.format("MMM dd, yyyy", cal).toString();
    }

    /**
     * Draws a white square, then the grey outline drawable stretched over all 186x186 pixels, then
     * the text in bold at 49px, centred. Returns null if the bitmap cannot be allocated.
     */
    public static Bitmap getNoMapImageForServer(Context context, String addressText) {
        Bitmap mapBitmap = null;
        try {
            mapBitmap = Bitmap.createBitmap(
                    186,
                    186,
                    Bitmap.Config.ARGB_8888 );

            Canvas canvas = new Canvas( mapBitmap );
            Paint backGroundPaint = new Paint();
            backGroundPaint.setColor(Color.WHITE);
            backGroundPaint.setStyle(Paint.Style.FILL);

            canvas.drawPaint(backGroundPaint);

            Drawable borderDrawable = context.getResources()
                    .getDrawable(R.drawable.pc_map_grey_outline_server);
            if ( borderDrawable != null ) {
                borderDrawable.setBounds(0, 0, 186,
                        186);
                borderDrawable.draw(canvas);
            }

            // The typeface is loaded from the assets on every call; a missing font file would
            // surface as a runtime exception, which is not caught here.
            Typeface roboto_bold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/bariol_bold.ttf");

            Paint textPaint = new Paint();
            textPaint.setColor(context.getResources().getColor(R.color.pc_back_grey));
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(49f);
            textPaint.setTypeface(roboto_bold);
            textPaint.setAntiAlias(true);

            // x = 93 is the horizontal centre because the text is centre-aligned. Subtracting half
            // of (descent + ascent) moves the baseline so the glyphs sit vertically centred: with
            // ascent -45 and descent 12, y = 93 - (-33 / 2) = 109.5, truncated to 109.
            int x = 93;
            int y = (int) (93f -
                    ((textPaint.descent() + textPaint.ascent()) / 2));
            canvas.drawText(addressText, x, y, textPaint);

        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
            TNLog.e("Error", "Rendering no map image error!");
            mapBitmap = null;
        }

        return mapBitmap;
    }

    /**
     * Returns today as "dd/MM" with both parts zero-padded, for example day 5 becomes "05".
     */
    public static String getFormattedDateSent () {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);

        String finalDay = "";
        String finalMonth = "";
        if(day < 10) {
            finalDay = "0" + day;
        } else {
            finalDay = "" + day;
        }

        // Calendar months start at 0, so an index below 9 means a displayed month below 10; for
        // example, index 8 becomes "09".
        if(month < 9) {
            finalMonth ="0" + (month + 1);
        } else {
            finalMonth = "" + (month + 1);
        }
        return finalDay + "/" + finalMonth;
    }
}
