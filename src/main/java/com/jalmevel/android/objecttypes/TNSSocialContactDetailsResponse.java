/*
 * Reads a social contact-details reply: success, then either the failure text or the contact
 * details. Failure handling matches the card-share reply, including swallowing parser errors while
 * reading the error element. On success parseContents scans forward for a social_contacts element
 * and hands the parser to TNSocialContactDetail.setXML, keeping the result for getDetails.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSSocialContactDetailsResponse extends TNSSimpleSuccessOrFailResponse {

	private static final long serialVersionUID = -5278603000036766071L;
	/**
	 * Null until a social_contacts element is parsed, so a failed reply, or one without that
	 * element, leaves getDetails returning null.
	 */
	private TNSocialContactDetail details;
	private boolean isSocialAuthError = false;
	
	@Override
	public void getXML(XmlSerializer xmls)
			throws IllegalArgumentException, IllegalStateException, IOException {
	}
	
	@Override
	public void getString(StringBuffer sb) {
		sb.append("Success:").append(isSuccess()).append('\n');
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}
	@Override
	public void setContentValues(Cursor cursor) {
	}
	@Override
	public String[] getColumns() {
		return null;
	}

	
	@Override
	public void setXML(XmlPullParser xmp) throws XmlPullParserException, IOException {
		
		setSuccess(Boolean.parseBoolean(xmp.getAttributeValue(null,"success")));
		
		if (!isSuccess()) {
			try {
				xmp.nextTag();
				//is this an Error
				if (xmp.getName().equalsIgnoreCase("error")) {			
			        xmp.next();
			        setErrorText(xmp.getText());
				}
			}			
			catch (XmlPullParserException e) {
			}		
		}
		else {
			parseContents(xmp);
		}
	}
	
	private void parseContents(XmlPullParser xmp) throws XmlPullParserException, IOException {
		boolean done = false;
		int state = xmp.next();

		// stop at end of document or once the contacts / response element is closed
		while (state != XmlPullParser.END_DOCUMENT && !done) {

			// A later social_contacts start tag, if reached, replaces the details kept from an
			// earlier one.
			switch (state) {
				case XmlPullParser.START_TAG:
					String name = xmp.getName();
					if (name.equalsIgnoreCase("social_contacts")) {
						TNSocialContactDetail details = new TNSocialContactDetail();
						// The child parser advances the shared parser itself, and the loop resumes
						// with next() from wherever it stops.
						details.setXML(xmp);
						setDetails(details);
					}
					break;
				case XmlPullParser.END_TAG:
					String endName = xmp.getName();
					// Hitting a close tag of either name ends the loop, so anything after the
					// first such tag is left unread.
					if (endName.equalsIgnoreCase("response")
							|| endName.equalsIgnoreCase("social_contacts")) {
						done = true;
					}
					break;
			}

			state = xmp.next();
		}
	}
	
	private void setDetails(TNSocialContactDetail details) {
		this.details = details;
	}
	
	public TNSocialContactDetail getDetails() {
		return this.details;
	}

	public boolean isSocialAuthError() {
		return isSocialAuthError;
	}

	public void setSocialAuthError(boolean isSocialAuthError) {
		this.isSocialAuthError = isSocialAuthError;
	}	

}
