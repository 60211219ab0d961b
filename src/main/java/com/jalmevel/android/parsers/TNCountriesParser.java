/*
 * Reads a countries XML stream into TNCountry objects, taking the code and the numeric id from
 * each country element's attributes and its trimmed text as the name. parse sets up a pull parser
 * without namespace processing and hands it to readFeed, closing the stream whether or not parsing
 * succeeds.
 */
package com.jalmevel.android.parsers;

import android.util.Xml;

import com.jalmevel.android.objecttypes.TNCountry;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TNCountriesParser {
	
	private static final String ID = "id";
	private static final String CODE = "code";
	private static final String COUNTRY = "country";
	private static final String COUNTRIES = "countries";

	public List<TNCountry> parse(InputStream in) throws XmlPullParserException, IOException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, null);
			// Moves onto the root start tag, so readFeed's first next() starts inside it.
			parser.nextTag();
			return readFeed(parser);
		} finally {
			in.close();
		}
	}

	private List<TNCountry> readFeed(XmlPullParser parser) throws XmlPullParserException, IOException {
		
		List<TNCountry> entries = new ArrayList<TNCountry>();

        boolean quit = false;
        
        int eventType = parser.next();
        
        
        while (eventType != XmlPullParser.END_DOCUMENT && !quit) {
            switch (eventType) {
                case XmlPullParser.START_TAG: 
                	if (parser.getName().equalsIgnoreCase(COUNTRY)) {
                		
                		TNCountry country = new TNCountry();
                		country.setCountryCode(parser.getAttributeValue(null, CODE));
                		// The id attribute must parse as an integer, or a NumberFormatException
                		// escapes parse.
                		country.setId(Integer.parseInt(parser.getAttributeValue(null, ID)));
                		// nextText leaves the parser on this element's end tag, so the next()
                		// below moves past it.
                		country.setCountryName(parser.nextText().trim());
                		entries.add(country);
                	}
                	
                    break;
                    
                case XmlPullParser.END_TAG:
                	// Stopping at the closing countries tag ignores anything after the list; other
                	// end tags are skipped.
                	if (parser.getName().equalsIgnoreCase(COUNTRIES)) {
                		quit = true;
                	}
                    break;
            }
            
            eventType = parser.next();
        }
        
		return entries;
	}
}
