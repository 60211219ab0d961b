/*
 * Builds the request envelope sent to the server from a request type, the user, an optional
 * discount code, a main payload and any number of secondary payloads. getXML() builds a string
 * from the header elements, the user's XML and a raw payloadXml string. getXML(XmlSerializer)
 * writes the header, a price-scale flag and type-specific elements, then delegates to each
 * attached object. setType and setUser must be called before either serialization, because both
 * dereference type and user without a null check. Equality depends only on the request type.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.ui.UserPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class TNSRequest extends TNObject {

	private static final long serialVersionUID = 3811457107915914587L;

	/**
	 * Returns an empty suffix; the method is not final, so a subclass can supply its own.
	 */
	public String getUrlSuffix() {
		return "";
	}

	/**
	 * Only stored and returned here; nothing in this class invokes the listener.
	 */
	private ResponseListener responseListener;

	public void setResponseListener(ResponseListener listener) {
		this.responseListener = listener;
	}

	public ResponseListener getResponseListener() {
		return responseListener;
	}

	public static interface ResponseListener {
		public void onGotResponse(TNSResponse response);
	}

	@Override
	public void setXML(XmlPullParser parser) {
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	private TNXMLConstants.RequestType type;

	private TNUser user;

	private TNDiscountCode discountCode;

	/**
	 * The main payload.
	 */
	private TNObject payload;

	/**
	 * Secondary payloads contained within a TNSRequest. This list can grow as
	 * more objects are added using <setPayload2>.
	 */
	private List<TNObject> secondaryPayloads;

	/**
	 * The payload XML. Appended as-is by <getXML()>, without any leading XML
	 * declaration.
	 */
	public String payloadXml;

	public String requestID;

	public TNSRequest() {
		// Each instance gets a fresh random UUID, so two requests of the same type keep distinct
		// IDs even though equals treats them as equal.
		requestID = UUID.randomUUID().toString();
	}

	@Override
	public void getString(StringBuffer strings) {

	}

	public String getXML() {
		// type must already be set, since type.toString() is called on it directly.
		String decorator = "<request type=\"" + type.toString()
				+ "\"><version>" + Jalmevel.VERSION
				+ "</version><application>jalmevel_for_android</application>"
				+ "<partner>" + Jalmevel.getPartnerVersion() + "</partner>"
				+ "<secret>" + Jalmevel.getSecretKey() + "</secret>";

		// user must be set; its getXml() output goes straight after the secret element.
		decorator += user.getXml();

		if (payloadXml != null) {
			// Strips a leading XML declaration: for "<?xml version=\"1.0\"?><card/>",
			// indexOf("?>") + 2 points just past "?>", which leaves "<card/>". The stripped text
			// is written back to payloadXml, so later calls find no declaration.
			if (payloadXml.startsWith("<?")) {
				payloadXml = payloadXml.substring(payloadXml.indexOf("?>") + 2);
			}
			decorator += payloadXml;
		}

		decorator += "</request>";

		return decorator;
	}

	@Override
	public void getXML(XmlSerializer s) throws IllegalArgumentException,
			IllegalStateException, IOException {
		s.startTag("", "request");
		s.attribute("", "type", type.toString());

		s.startTag("", "version");
		s.text(Jalmevel.VERSION);
		s.endTag("", "version");

		s.startTag("", "application");
		s.text("jalmevel_for_android");
		s.endTag("", "application");

		s.startTag("", "partner");
		s.text("com.jalmevel.android-market");
		s.endTag("", "partner");

		s.startTag("", "secret");
		s.text("YOUR_SECRET_KEY");
		s.endTag("", "secret");

		s.startTag("", "use_price_scales");
		// we always use price scalings
		s.text("1");
		s.endTag("", "use_price_scales");
		// Only order-history requests carry a timestamp; with no stored sync time it sends "0".
		if (getType() == TNXMLConstants.RequestType.TYPE_ORDER_HISTORY) {
			s.startTag("", "timestamp");
			s.text(UserPrefs.serverOrderHistorySyncTime == null ? "0"
					: UserPrefs.serverOrderHistorySyncTime);
			s.endTag("", "timestamp");
		}

		// The write order here fixes the element order in the output: user, then discount code,
		// main payload and secondary payloads.
		user.getXML(s);
		if (discountCode != null) {
			discountCode.getXML(s);
		}

		if (payload != null) {
			payload.getXML(s);
		}

		// Null entries added through setPayload2 are skipped rather than serialized.
		if (secondaryPayloads != null && secondaryPayloads.size() > 0) {
			for (TNObject sp : secondaryPayloads) {
				if (sp != null) {
					sp.getXML(s);
				}
			}
		}
		// Template-data requests get an empty takeover_code element after all payloads, just
		// before the closing tag.
		if (getType() == TNXMLConstants.RequestType.TYPE_GET_TEMPLATE_DATA) {
			s.startTag("", "takeover_code");
			s.text("");
			s.endTag("", "takeover_code");
		}
		s.endTag("", "request");
	}

	public void setType(TNXMLConstants.RequestType type) {
		this.type = type;
	}

	public TNXMLConstants.RequestType getType() {
		return type;
	}

	/**
	 * Sets the payload of the TNSRequest. This should NOT be used for requests
	 * that contain multiple payloads, use <setPayLoad2> in this case.
	 * 
	 * @see TNSRequest#setPayload2(TNObject)
	 */
	public void setPayload(TNObject payload) {
		this.payload = payload;
	}

	public TNObject getPayload() {
		return payload;
	}

	public void setUser(TNUser user) {
		this.user = user;
	}

	public TNUser getUser() {
		return user;
	}

	@Override
	public void setContentValues(Cursor cur) {

	}

	@Override
	public String[] getColumns() {
		return null;
	}

	public void setDiscountCode(TNDiscountCode discountCode) {
		this.discountCode = discountCode;
	}

	public TNDiscountCode getDiscountCode() {
		return discountCode;
	}

	/**
	 * Types are compared with ==, so two requests that both have a null type also match; user,
	 * payloads and requestID are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean res = false;
		if (obj instanceof TNSRequest) {
			if (this.getType() == ((TNSRequest) obj).getType()) {
				res = true;
			}
		}
		return res;
	}

	/**
	 * Adds a secondary payload to the request.
	 * 
	 * @param payload
	 *            The payload to add to the request.
	 */
	public void setPayload2(TNObject payload) {
		// The list is created on first use, so getSecondaryPayloads returns null until setPayload2
		// has been called once.
		if (secondaryPayloads == null) {
			secondaryPayloads = new ArrayList<TNObject>();
		}
		secondaryPayloads.add(payload);
	}

	/**
	 * Gets any secondary payloads contained within the TNSRequest.
	 * 
	 * @return a List of TNObjects.
	 */
	public List<TNObject> getSecondaryPayloads() {
		return secondaryPayloads;
	}
}
