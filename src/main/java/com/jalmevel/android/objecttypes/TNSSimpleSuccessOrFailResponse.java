/*
 * Base for replies that only report success or failure. setXML reads the success attribute of the
 * current element and, if the next element is error, keeps its text as errorText. Subclasses
 * override setXML and store the same two results through setSuccess, isSuccess and setErrorText.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSSimpleSuccessOrFailResponse extends TNObject {
	
	private static final long serialVersionUID = 6012235413977160247L;
	private boolean success=false;
	public String errorText="";

	@Override
	public ContentValues getContentValues(){return null;}
	@Override
	public void getString(StringBuffer sb) {
		sb.append("Success:").append(success).append('\n');
	}

	@Override
	public void getXML(XmlSerializer serializer)
			throws IllegalArgumentException, IllegalStateException, IOException {
		
	}

	@Override
	public void setXML(XmlPullParser xmp) throws XmlPullParserException, IOException {

		// A missing attribute parses as false, so the default is failure.
		success=Boolean.parseBoolean(xmp.getAttributeValue(null,"success"));
		
		// The parser must sit on the root start tag, and only whitespace may come before the next
		// tag, or nextTag throws.
		xmp.nextTag();
		if (xmp.getName().equalsIgnoreCase("error")) {
			xmp.next();
			errorText=xmp.getText();	
	    }
		
	}
	
	public void setSuccess(boolean success) {
		this.success=success;
	}

	public boolean isSuccess() {
		return success;
	}

	
	public void setErrorText(String errorText) {
		this.errorText=errorText;
	}
	@Override
	public void setContentValues(Cursor values) {
		
	}
	@Override
	public String[] getColumns() {
		return null;
	}

}
