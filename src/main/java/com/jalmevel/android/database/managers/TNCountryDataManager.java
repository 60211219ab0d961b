/*
 * Loads a country list from a raw XML resource into a static list the first time getInstance is
 * called, then answers lookups by searching that list from the start. The Context, the list and
 * the instance are all static. getCountries and the lookups therefore read state that exists only
 * after getInstance has run at least once. Parsing walks pull-parser events. Each country start
 * tag gives one entry: its code and id attributes, plus its trimmed text as the name. Parsing
 * stops at the countries end tag or at the end of the document. A lookup that finds nothing
 * returns an empty string or 0.
 */
package com.jalmevel.android.database.managers;

import android.content.Context;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCountry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TNCountryDataManager {
    
    private static final String TAG = "TNCountryDataManager";

    public static final String COUNTRIES = "countries";
    public static final String COUNTRY = "country";
    public static final String CODE = "code";
    public static final String ID = "id";
    
    private static Context mContext;
    private static ArrayList<TNCountry> countries;
    private static TNCountryDataManager instance = null;
    
    private TNCountryDataManager(Context context){
        mContext = context;
        loadCountriesData();
    }

    /**
     * The context is used only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static TNCountryDataManager getInstance(Context context) {
        if (instance == null)
            instance = new TNCountryDataManager(context);

        return instance;
    }
    
    public static ArrayList<TNCountry> getCountries() {
        return countries;
    }
    
    private static void loadCountriesData() {
        // The list is created before parsing begins. A read or parse error therefore leaves it
        // holding whatever entries were added before the failure, rather than null.
        countries = new ArrayList<TNCountry>();
        InputStream inputStream = mContext.getResources().openRawResource(R.raw.countries);

        if (inputStream != null) {
            XmlPullParser parser;
            try {
                parser = XmlPullParserFactory.newInstance().newPullParser();
                
                // Skip a UTF-8 byte order mark if present; otherwise reopen the stream from the start
                int b1 = inputStream.read();
                int b2 = inputStream.read();
                int b3 = inputStream.read();
                // If the first three bytes are not the expected marker, they must not be lost. The
                // stream is reopened so the parser starts at byte zero. When they do match,
                // parsing simply continues after them.
                if (b1 != 239 || b2 != 187 || b3 != 191) {
                    inputStream.close();
                    inputStream = mContext.getResources().openRawResource(R.raw.countries);
                }
                
                // The encoding is given explicitly, so the parser does not try to detect it from
                // the bytes.
                parser.setInput(inputStream, "utf-8");

                boolean done = false;
                int eventType = parser.next();
                TNCountry country;
                countries.clear();
                
                while (eventType != XmlPullParser.END_DOCUMENT && !done) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if (parser.getName().equalsIgnoreCase(COUNTRY)) {
                                country = new TNCountry();
                                country.setCountryCode(parser.getAttributeValue(null, CODE));
                                country.setId(Integer.parseInt(parser.getAttributeValue(null, ID)));
                                // nextText reads the element's text and moves the parser onto the
                                // matching end tag. The following parser.next() therefore moves
                                // past this country.
                                country.setCountryName(parser.nextText().trim());
                                countries.add(country);
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if (parser.getName().equalsIgnoreCase(COUNTRIES)) {
                                done = true;
                                // continue skips the parser.next() call at the bottom of the loop.
                                // Because done is now true, the loop ends right here.
                                continue;
                            }
                            break;
                        default:
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            } finally {
                // This closes whichever stream is current, including the reopened one when the
                // marker was absent.
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scans in list order and returns the name of the first country with a matching id. An unknown
     * id returns an empty string.
     */
    public static String getCountryName(int countryID) {
        String countryName = "";
        for (int i = 0, size = countries.size(); i < size; i++) {
            if (countries.get(i).getCountryID() == countryID) {
                countryName = countries.get(i).getCountryName();
                break;
            }
        }
        return countryName;
    }

    /**
     * Scans the same way as getCountryName, but returns the code of the first match, or an empty
     * string.
     */
    public static String getCountryCodeById(int id) {
        String countryCode = "";
        for (int i = 0, size = countries.size(); i < size; i++) {
            if (countries.get(i).getCountryID() == id) {
                countryCode = countries.get(i).getCountryCode();
                break;
            }
        }
        return countryCode;
    }

    /**
     * Codes are compared without regard to letter case, so a code that differs only in case still
     * matches. No match returns 0.
     */
    public static int getCountryIdByCode(String code) {
        int countryId = 0;
        for (int i = 0, size = countries.size(); i < size; i++) {
            if (countries.get(i).getCountryCode().equalsIgnoreCase(code)) {
                countryId = countries.get(i).getCountryID();
                break;
            }
        }
        return countryId;
    }

}
