/*
 * Collects field rules from a user XML element. Each rule element names a field in its field
 * attribute and states whether that field is required, and setXML turns it into a
 * TNXMLConstants.RuleFields entry in the rules list. getString and getContentValues then report
 * the name, value and required flag of the collected entries. XML output and cursor loading do
 * nothing.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNUserRules extends TNObject {
	private static final long serialVersionUID = 57403702454992891L;
	
	/**
	 * Never cleared, so calling setXML twice on the same object appends the second set of rules
	 * after the first.
	 */
	ArrayList<TNXMLConstants.RuleFields> rules = new ArrayList<TNXMLConstants.RuleFields>();
	
	@Override
	public ContentValues getContentValues() {
		// With no parsed rules this returns an empty ContentValues rather than null.
		ContentValues values = new ContentValues();
		for (TNXMLConstants.RuleFields field : rules) {
			values.put("Name", field.name());
			values.put("Value", field.getValue());
			values.put("Required", field.isRequired());
		}
		return values;
	}

	@Override
	public void getString(StringBuffer buf) {
		for (TNXMLConstants.RuleFields field : rules) {
			buf.append("Name:").append(field).append('\n');
			buf.append("Value:").append(field.getValue()).append('\n');
			buf.append("Required:").append(field.isRequired()).append('\n');
		}
	}

	@Override
	public void getXML(XmlSerializer serializer)
			throws IllegalArgumentException, IllegalStateException, IOException {
		// not needed
	}
	
	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        boolean isEnd = false;
        int event = parser.next();
        while ((event != XmlPullParser.END_DOCUMENT) && !isEnd) {
                
                if (event == XmlPullParser.START_TAG) {
                        if (parser.getName().equalsIgnoreCase("rule")) {
                        	// The field attribute is resolved through RuleFields.parseType.
                        	// Required is true only for the text "true" in any letter case, so a
                        	// missing attribute or any other value gives false.
                        	TNXMLConstants.RuleFields field = TNXMLConstants.RuleFields.parseType(parser.getAttributeValue(null,"field"));
                        	field.setRequired(Boolean.parseBoolean(parser.getAttributeValue(null, "required")));
                        	rules.add(field);
                        }
                } else if ((event == XmlPullParser.END_TAG) && parser.getName().equalsIgnoreCase("user")) {
                        // The next() below still runs after this, so the parser ends one event
                        // past the closing user tag.
                        isEnd = true;
                }
                
                event = parser.next();
        }
	}
	
	@Override
	public void setContentValues(Cursor cursor) {
		//not implemented
	}

	@Override
	public String[] getColumns() {
		return null;
	}
}
