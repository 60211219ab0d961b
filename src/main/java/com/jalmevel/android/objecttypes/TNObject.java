package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Serializable;

/**
 * Common Serializable base type for the app's object classes. Subclasses override the parts they
 * store: their table columns and row values, their XML form and a readable dump; what a subclass
 * leaves out does nothing.
 */
public class TNObject implements Serializable {

	protected transient Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	public String[] getColumns() {
		return new String[0];
	}

	public ContentValues getContentValues() {
		return new ContentValues();
	}

	public void setContentValues(Cursor cursor) {
	}

	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
	}

	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
	}

	/**
	 * Reads this object from an XML text: the parser is placed on the document's first tag and
	 * handed to setXML(XmlPullParser).
	 */
	public void setXML(String xml) throws XmlPullParserException, IOException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		int event = parser.getEventType();
		while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
			event = parser.next();
		}
		if (event == XmlPullParser.START_TAG) {
			setXML(parser);
		}
	}

	/** This object written by getXML(XmlSerializer), as text. */
	public String toXML() throws IllegalArgumentException, IllegalStateException, IOException {
		StringWriter writer = new StringWriter();
		XmlSerializer serializer = Xml.newSerializer();
		serializer.setOutput(writer);
		getXML(serializer);
		serializer.flush();
		return writer.toString();
	}

	public void getString(StringBuffer buffer) {
	}

	/**
	 * Skips the element the parser stands on with everything inside it, leaving the parser on its
	 * end tag (or at the end of the document).
	 */
	protected void skipTagSubset(XmlPullParser parser) throws XmlPullParserException, IOException {
		int depth = 1;
		while (depth > 0) {
			switch (parser.next()) {
				case XmlPullParser.START_TAG:
					depth++;
					break;
				case XmlPullParser.END_TAG:
					depth--;
					break;
				case XmlPullParser.END_DOCUMENT:
					return;
			}
		}
	}
}
