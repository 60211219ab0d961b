/*
 * Loads countries from the raw countries XML resource into a static list and answers lookups
 * between id, code and name. The first getInstance call builds the single instance, and its
 * constructor fills the list; later calls return that instance and ignore their Context. The
 * static lookup methods read the list directly, so getInstance must run first or they throw
 * NullPointerException.
 */
package com.jalmevel.android.database.managers;

import android.content.Context;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.Country;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Singleton from countries list on an embedded xml file.
 */
public class CountryDataManager {
	public static final String ID = "id";

	private static CountryDataManager instance;
	private static ArrayList<Country> countries;

	public static final String COUNTRIES = "countries";
	public static final String COUNTRY = "country";
	public static final String CODE = "code";
	
	private CountryDataManager(Context context){
		loadCountriesData(context);
	}
	
	public static CountryDataManager getInstance(Context context){
		if (instance == null){
			instance = new CountryDataManager(context);
		}
		
		return instance;
	}

	public static ArrayList<Country> getCountries() {
		return countries;
	}
	
	/**
	 * Linear scan: when ids repeat, the first country wins, and an unknown id gives an empty
	 * string.
	 */
	public static String getCountryName(int id){
		for (int i=0; i<countries.size(); i++){
			if (countries.get(i).getId() == id){
				return countries.get(i).getCountryName();
			}
		}
		
		return "";
	}

	public static String getCountryCodeById(int id){
		for (int i=0; i<countries.size(); i++){
			if (countries.get(i).getId() == id){
				return countries.get(i).getCountryCode();
			}
		}

		return "";
	}
	
	/**
	 * The match ignores case, so "us" finds a country stored as "US"; no match returns 0, the same
	 * id the loader gives countries without an id attribute.
	 */
	public static int getCountryIdByCode(String code){
		for (int i=0; i<countries.size(); i++){
			if (countries.get(i).getCountryCode().equalsIgnoreCase(code)){
				return countries.get(i).getId();
			}
		}

		return 0;
	}
	
	private static void loadCountriesData(Context ctx) {
		countries = new ArrayList<Country>();
		InputStream inStream = ctx.getResources().openRawResource(R.raw.countries);

		if (inStream != null)
			try {
				XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();

				// Skip a UTF-8 byte order mark; without one, reopen the stream from the start
				int bom1 = inStream.read();
				int bom2 = inStream.read();
				int bom3 = inStream.read();
				// When the first three bytes are EF BB BF, the stream stays just past them;
				// otherwise those bytes were real content, so the stream is reopened rather than
				// losing them.
				if (bom1 != 0xef || bom2 != 0xbb || bom3 != 0xbf) {
					inStream.close();
					inStream = ctx.getResources().openRawResource(R.raw.countries);
				}
				
			    xpp.setInput(inStream, "utf-8");
			    int eventType = xpp.next();
			    boolean done = false; 
			    
			    countries.clear();
			    
			    while (eventType != XmlPullParser.END_DOCUMENT && !done){ 					 
			    	switch (eventType) { 						                       			         		
			    		case XmlPullParser.START_TAG :
			    			if (xpp.getName().equalsIgnoreCase(COUNTRY)) {	
			    				String code = xpp.getAttributeValue(null, CODE);
			    				String sId = xpp.getAttributeValue(null, ID);
			    				String name = xpp.nextText().trim();
			    				
			    				Country tmp = new Country(sId != null ? Integer.parseInt(sId) : 0, code, name);
			    				
			    				countries.add(tmp);
			    			}
							break;
			    		case XmlPullParser.END_TAG : 
			    			if (xpp.getName().equalsIgnoreCase(COUNTRIES)) {
			    		      done = true;
			    		      // continue skips the next() call, so the loop stops at the closing
			    		      // countries tag without reading further events.
			    		      continue;
			    			}  
			    			break;
					}
			    	
			    	eventType = xpp.next();
			    }		    
			} catch (XmlPullParserException e) {
				// Errors are only printed; the list keeps the countries added before the failure.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	}
}
