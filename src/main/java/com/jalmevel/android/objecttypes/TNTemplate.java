/*
 * Holds one template's identifiers, image URLs, priority and description, filled only from XML:
 * setXML walks the elements inside a template element and hands each known tag's text to its
 * setter. Nothing is written back to XML, mapped to a database or exposed as columns. getString
 * and toString report the parsed values.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNTemplate  extends TNObject implements Serializable {

	private static final long serialVersionUID = 3468056684383882420L;
	private String template_uuid;
	private String template_name;
	private String smallImageUrl;
	private String mediumImageUrl;
	private String largeImageUrl;	
	/**
	 * Boxed, so it stays null until a priority element is parsed, and getString then prints
	 * "null".
	 */
	private Integer priority;
	private String description;
	
	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		//inteded for outgoing xml but not needed
	}

	
	/**
	 * Performs no checks: every template counts as valid, whatever fields were parsed.
	 */
	public boolean isValid(){
		return true;
	}

	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
		boolean isEnd = false;

 		// Reads from the next event onward, and the loop ends at the closing template tag or at
 		// the end of the document, whichever comes first.
 		int event = parser.next();
 		while ((event != XmlPullParser.END_DOCUMENT) && !isEnd) {
 			
 			// Tag names match case-insensitively and at any depth, so a known name nested inside
 			// an unknown element is still read into this template.
 			if (event == XmlPullParser.START_TAG) { 
 				
 				String eventTag = parser.getName();
 				if (eventTag.equalsIgnoreCase("template_uuid")) {
 					// nextText consumes the element's text and leaves the parser on that element's
 					// end tag, so the next() below steps past it.
 					setTemplate_uuid(parser.nextText());
 				} else if (eventTag.equalsIgnoreCase("template_name")) {
 					setTemplate_name(parser.nextText());
 				} else if (eventTag.equalsIgnoreCase("small_image_url")) {
 					setSmallImageUrl(parser.nextText());
 				} else if (eventTag.equalsIgnoreCase("medium_image_url")) {
 					setMediumImageUrl(parser.nextText());					
 				} else if (eventTag.equalsIgnoreCase("large_image_url")) {
 					setLargeImageUrl(parser.nextText());
 				} else if (eventTag.equalsIgnoreCase("priority")) {
 					String tmp = parser.nextText();
 					// A missing or empty value gives priority 0. Otherwise the text must be a
 					// decimal integer: "7" gives 7, while "high" makes Integer.parseInt throw
 					// NumberFormatException out of setXML.
 					if ((tmp == null) || (TextUtils.isEmpty(tmp))) {
 						setPriority(0);
 					} else {
 						setPriority(Integer.parseInt(tmp));
 					}
 				} else if (eventTag.equalsIgnoreCase("description")) {
 					setDescription(parser.nextText());
 				} 
 			} else if ((event == XmlPullParser.END_TAG) && (parser.getName().equalsIgnoreCase("template"))) { 
 				isEnd = true;
 			}
 			
 			// On the closing template tag the parser is not advanced, so setXML returns with the
 			// parser still on that end tag.
 			if (!isEnd) event = parser.next();
 		}
	}


	@Override
	public ContentValues getContentValues() {
		// No database mapping: callers get null here, and setContentValues and getColumns are
		// likewise empty.
		return null;
	}


	@Override
	public void getString(StringBuffer buf) {
		buf.append("UUID:").append(template_uuid).append('\n');
		buf.append("NAME:").append(template_name).append('\n');
		buf.append("SMALL URL:").append(smallImageUrl).append('\n');
		buf.append("MEDIUM URL:").append(mediumImageUrl).append('\n');
		buf.append("LARGE URL:").append(largeImageUrl).append('\n');
		buf.append("PRIORITY:").append(priority).append('\n');
		buf.append("DESCRIPTION:").append(description).append('\n');
	}
	
	@Override
	public String toString() {
		// Returns only the description, which is null until a description element is parsed.
		return description;
	}

	@Override
	public void setContentValues(Cursor cursor) {
	}


	@Override
	public String[] getColumns() {
		return null;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public String getDescription() {
		return description;
	}


	public void setTemplate_uuid(String template_uuid) {
		this.template_uuid = template_uuid;
	}


	public String getTemplate_uuid() {
		return template_uuid;
	}


	public void setTemplate_name(String template_name) {
		this.template_name = template_name;
	}


	public String getTemplate_name() {
		return template_name;
	}


	public void setSmallImageUrl(String smallImageUrl) {
		this.smallImageUrl = smallImageUrl;
	}


	public String getSmallImageUrl() {
		return smallImageUrl;
	}


	public void setMediumImageUrl(String mediumImageUrl) {
		this.mediumImageUrl = mediumImageUrl;
	}


	public String getMediumImageUrl() {
		return mediumImageUrl;
	}


	public void setLargeImageUrl(String largeImageUrl) {
		this.largeImageUrl = largeImageUrl;
	}


	public String getLargeImageUrl() {
		return largeImageUrl;
	}


	public void setPriority(Integer priority) {
		this.priority = priority;
	}


	public Integer getPriority() {
		return priority;
	}
}
