/*
 * An address variant used for postcode lookups. getXML writes only the postcode and the numeric
 * country id as two sibling elements, with no enclosing tag, so the caller must open and close any
 * wrapper around them. The constructor and setXML both blank the personal fields inherited from
 * TNAddress, so a lookup result carries only address data. setXML reads address lines, town,
 * county, postcode and country from child elements and stops after </address>.
 */
package com.jalmevel.android.objecttypes;

import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNPostcode extends TNAddress {
	private static final long	serialVersionUID	= 8730462420618883353L;

	public TNPostcode() {
		clientId = "";
		uuid = "";
		this.title = "";

		this.firstName = "";
		this.lastName = "";
	}

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag("", "postcode");
		serializer.text(postcode);
		serializer.endTag("", "postcode");

		serializer.startTag("", "country_id");
		// country is dereferenced without a check, so it must be non-null before this is called;
		// the id is written as decimal text.
		serializer.text(String.valueOf(country.getCountryID()));
		serializer.endTag("", "country_id");

	}

	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {

		boolean doneflag = false;

		int eventType = parser.next();

		// The personal and reference fields are reset to fixed defaults on every parse. The
		// address lines, town, county and postcode are not reset, so each one keeps its earlier
		// value when its tag is absent.
		clientId = "";
		uuid = "";
		title = "";
		this.firstName = "";
		this.lastName = "";
		this.email = "";
		this.reference = 0L;
		this.tnReference = 1;
		this.type = 1;
		this.message = "";
		this.image_url = "";
		this.server_id = 0;
		this.dateOfBirth = 0;
		this.stayInTouch = 0;

		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (doneflag)
				break;
			if (eventType == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if (name.equalsIgnoreCase("line_1"))
					this.addressLine1 = parser.nextText();
				else if (name.equalsIgnoreCase("line_2"))
					this.addressLine2 = parser.nextText();
				else if (name.equalsIgnoreCase("line_3"))
					this.addressLine3 = parser.nextText();
				else if (name.equalsIgnoreCase("town"))
					this.town = parser.nextText();
				else if (name.equalsIgnoreCase("county_state"))
					this.countyOrState = parser.nextText();
				else if (name.equalsIgnoreCase("postcode"))
					this.postcode = parser.nextText();
				else if (name.equalsIgnoreCase("country_code")) {
					String country_code = parser.nextText();
					// Empty country_code or country_id text leaves the country object unchanged. A
					// non-numeric country_id such as "GB" makes Integer.valueOf throw
					// NumberFormatException, which leaves setXML.
					if (country_code != null && !TextUtils.isEmpty(country_code))
						country.setCountryCode(country_code);
				} else if (name.equalsIgnoreCase("country_id")) {
					String country_id = parser.nextText();
					if (country_id != null && !TextUtils.isEmpty(country_id))
						country.setId(Integer.valueOf(country_id));
				}
			} else if (eventType == XmlPullParser.END_TAG) {
				String name = parser.getName();
				// Only </address> ends the loop, and other end tags are ignored. Unrecognised
				// start tags are stepped over one event at a time without reading their text.
				if (name.equalsIgnoreCase("address"))
					doneflag = true;
			}
			eventType = parser.next();
		}
	}
}
