/*
 * Reads a social card-share reply's success attribute and, when the reply failed, the text of a
 * first child error element. An XmlPullParserException while reading the error is swallowed,
 * leaving errorText at its earlier value and success false. isSocialAuthError only changes through
 * its setter; setXML never sets it.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSSocialCardShareResponse extends TNSSimpleSuccessOrFailResponse {

	private static final long serialVersionUID = -142798132557295939L;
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
		
		// A successful reply has nothing read after the root attributes.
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
		
	}

	public boolean isSocialAuthError() {
		return isSocialAuthError;
	}

	public void setSocialAuthError(boolean isSocialAuthError) {
		this.isSocialAuthError = isSocialAuthError;
	}	

}
