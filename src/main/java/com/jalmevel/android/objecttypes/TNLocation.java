/*
 * Holds a latitude and longitude pair and writes it to database values, a geocoding XML element
 * and a text dump. Reading from XML or a cursor leaves both fields unchanged, so values come only
 * from the constructors or setters.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class TNLocation extends TNObject {

	//Location
	private double latitude;
	private double longitude;
	
	/**
	 * Double.MIN_VALUE is the smallest positive double, not the most negative one, so an unset
	 * location holds two tiny positive numbers; code checking for "unset" must compare against
	 * this exact constant.
	 */
	public TNLocation() {
		latitude = Double.MIN_VALUE;
		longitude = Double.MIN_VALUE;
		
	}
	
	public TNLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void setXML(XmlPullParser parser) {
		
	}

	@Override
	public String[] getColumns() {
		return null;
	}

	@Override
	public ContentValues getContentValues() {
		
		ContentValues contentValues = new ContentValues();
		contentValues.put("Latitude", latitude);
		contentValues.put("Longitude", longitude);
		return contentValues;
	}

	@Override
	public void getXML(XmlSerializer serializer)
			throws IllegalArgumentException, IllegalStateException, IOException {
		// Produces geocoding with lat and lon children whose text is Double.toString of each
		// field, for example 51.5 becomes "51.5".
		serializer.startTag("", "geocoding");
		serializer.startTag("", "lat");
		serializer.text(Double.toString(latitude));
		serializer.endTag("", "lat");
		serializer.startTag("", "lon");
		serializer.text(Double.toString(longitude));
		serializer.endTag("", "lon");
		serializer.endTag("", "geocoding");
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLongditude() {
		return longitude;
	}

	@Override
	public void setContentValues(Cursor cursor) {
	}

	@Override
	public void getString(StringBuffer buf) {
		buf.append("Longitude:").append(longitude).append('\n');
		buf.append("Latitude:").append(latitude).append('\n');
	}

}
