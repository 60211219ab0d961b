/*
 * Builds the request that reports a clicked push notification. setParams takes the user already on
 * the request and sets it again. Its payload is an anonymous TNObject that only serializes: getXML
 * writes device_token and uuid elements, while the parsing, string and database hooks do nothing
 * or return empty values.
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

public class TNSRequestPushNotificationClicked extends TNSRequest {

	private static final long serialVersionUID = 7002715011081141971L;

	public TNSRequestPushNotificationClicked() {
		setType(TNXMLConstants.RequestType.TYPE_PUSH_NOTIFICATION_CLICKED);
	}

	public void setParams(final String deviceToken, final String uuid) {

		TNUser user = this.getUser();
		this.setUser(user);

		final TNObject tnPayload = new TNObject() {

			@Override
			public void setXML(XmlPullParser parser)throws XmlPullParserException, IOException {
			}

			@Override
			public void getString(StringBuffer out) {

			}

			@Override
			public void getXML(XmlSerializer serializer)throws IllegalArgumentException, IllegalStateException, IOException {
				// Both values are captured from setParams' final parameters and written when the
				// request's XML is built, always as device_token first and uuid second.
				serializer.startTag("", "device_token");
				serializer.text(deviceToken);
				serializer.endTag("", "device_token");
				serializer.startTag("", "uuid");
				serializer.text(uuid);
				serializer.endTag("", "uuid");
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
				// An empty column list, together with null content values, gives this payload no
				// database form.
				return new String[]{};
			}
		};
		
		this.setPayload(tnPayload);
	}
}
