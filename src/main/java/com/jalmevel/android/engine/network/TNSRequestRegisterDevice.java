/*
 * Builds a device-registration request. The constructor fixes the request type. setParams attaches
 * the user and an anonymous payload whose only working method writes the device token and device
 * type as two XML elements. The payload's other methods return null, return an empty column array
 * or do nothing, so it supports XML output only.
 */
package com.jalmevel.android.engine.network;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalmevel.android.objecttypes.TNObject;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSRequestRegisterDevice extends TNSRequest {

	private static final long serialVersionUID = 7002715011081141971L;

	public TNSRequestRegisterDevice() {
		this.setType(TNXMLConstants.RequestType.TYPE_REGISTER_DEVICE);
	}
	
	public void setParams(final String deviceToken, final String deviceType) {
		// The user already held by the request is read and passed straight back to setUser, so no
		// new user is supplied here.
		final TNUser user = getUser();
		this.setUser(user);
		this.setPayload(new TNObject() {
			@Override
			public ContentValues getContentValues() {
				return null;
			}
			@Override
			public void setContentValues(final Cursor c) {}
			
			@Override
			public String[] getColumns() {
				return new String[0];
			}

			@Override
			public void getXML(final XmlSerializer xmlSerializer) throws IllegalArgumentException, IllegalStateException, IOException {
				// Token and type are captured from setParams, so each setParams call builds a new
				// payload with its own values.
				xmlSerializer.startTag("", "device_token");
				xmlSerializer.text(deviceToken);
				xmlSerializer.endTag("", "device_token");				
				
				xmlSerializer.startTag("", "device_type");
				xmlSerializer.text(deviceType);
				xmlSerializer.endTag("", "device_type");				
			}

			@Override
			public void setXML(final XmlPullParser parser) throws XmlPullParserException, IOException {}

			@Override
			public void getString(final StringBuffer sb) {}
		});
	}
}
