/*
 * Reads rule elements inside an address element into a list of TNXMLConstants.RuleFields, stopping
 * at the closing address tag. The rule's type attribute decides what is stored: a char_max rule
 * takes a numeric value from its text, and any other type takes a required flag from an attribute.
 * getString and getContentValues walk this list, using the three keys getColumns names.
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

/**
 * Address field rules parsed from XML.
 */
public class TNAddressRules extends TNObject {

	ArrayList<TNXMLConstants.RuleFields> rules;

	public TNAddressRules() {
		super();
		rules = new ArrayList<TNXMLConstants.RuleFields>();
	}

	@Override
	public void getXML(XmlSerializer xmlSerializer) throws IllegalArgumentException, IllegalStateException, IOException {


	}

	@Override
	public void getString(StringBuffer stringBuffer) {
		for (TNXMLConstants.RuleFields rule : rules)
		{
			// The name is written through the rule's own toString(), not through name() as in
			// getContentValues.
			stringBuffer.append("Name:").append(rule).append('\n');
			stringBuffer.append("Value:").append(rule.getValue()).append('\n');
			stringBuffer.append("Required:").append(rule.isRequired()).append('\n');
		}
	}

	@Override
	public ContentValues getContentValues() {
		// An empty rule list returns an empty ContentValues, not null.
		ContentValues cv = new ContentValues();
		for (TNXMLConstants.RuleFields rule : rules)
		{
			cv.put("Name", rule.name());
			cv.put("Value", rule.getValue());
			cv.put("Required", rule.isRequired());
		}

		return cv;
	}

	@Override
	public void setContentValues(Cursor cursor) {

	}

	@Override
	public void setXML(XmlPullParser xmlParser) throws XmlPullParserException, IOException {
		int eventCode;
		String name;
		boolean finished = false;

		eventCode = xmlParser.next();
		while (eventCode != XmlPullParser.END_DOCUMENT && !finished) {
			if (eventCode == XmlPullParser.START_TAG) {
				name = xmlParser.getName();
				if (name.equalsIgnoreCase("rule")) {
					// The field attribute is turned into a rule by
					// TNXMLConstants.RuleFields.parseType, and the same value is then added to the
					// list.
					TNXMLConstants.RuleFields field = TNXMLConstants.RuleFields.parseType(xmlParser.getAttributeValue(null, "field"));

					// A missing type attribute throws NullPointerException here. For char_max,
					// text such as " 35 " is trimmed and parsed to 35, and non-numeric text throws
					// NumberFormatException. For other types, a missing or non-"true" required
					// attribute gives false.
					if (xmlParser.getAttributeValue(null, "type").equalsIgnoreCase("char_max"))
					{
						field.setValue(Integer.parseInt(xmlParser.nextText().trim()));
					}
					else {
						field.setRequired(Boolean.parseBoolean(xmlParser.getAttributeValue(null, "required")));
					}
					rules.add(field);
				}
			} else if (eventCode == XmlPullParser.END_TAG) {
				name = xmlParser.getName();
				if (name.equalsIgnoreCase("address")) {
					finished = true;
				}
			}
			eventCode = xmlParser.next();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.jalmevel.android.objecttypes.TNObject#getColumns()
	 */
	@Override
	public String[] getColumns() {
		return new String[] {
				"Name",
				"Value",
				"Required"
		};
	}
}
