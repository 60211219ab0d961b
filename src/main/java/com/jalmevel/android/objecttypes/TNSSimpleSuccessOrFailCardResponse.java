/*
 * Parses a card-related reply: success and type attributes, an optional first-child error
 * element's type, code and text, then each remaining element to the end of the document. That scan
 * picks up order number and status, the billing-address flag and card number, and pushes any
 * returned email or uuid straight into the engine. Its own success field sits behind overridden
 * setSuccess and isSuccess, so the parent's private flag is never touched. Unlike the base class,
 * the rest of the document is scanned whether the reply succeeded or not.
 */
package com.jalmevel.android.objecttypes;

import android.database.Cursor;

import com.jalmevel.android.engine.TNEngine;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TNSSimpleSuccessOrFailCardResponse extends TNSSimpleSuccessOrFailResponse implements TNSRequest.ResponseListener {
	
	/**
	 * Hides the parent's private flag; getString, isSuccess and setSuccess here all use this one.
	 */
	private boolean success;
	private String type;
	public String errorType="";
	public String errorCode="";
	public enum OrderStatus {
		ORDER, BASKET, UNKNOWN
	}
	public long serverOrderNumber=0;
	public OrderStatus serverOrderStatus=OrderStatus.UNKNOWN;
	private boolean billingAddress;
	private String cardNumber;

	
	@Override
	public void getString(StringBuffer sb) {
		sb.append("Success:").append(success).append('\n');
	}

	
	@Override
	public void setXML(XmlPullParser xmp) throws XmlPullParserException, IOException {
		
		success = Boolean.parseBoolean(xmp.getAttributeValue(null,"success"));
		type=xmp.getAttributeValue(null,"type");

		// The root must be followed by a child element or its end tag, otherwise nextTag throws.
		xmp.nextTag();
		if (xmp.getName().equalsIgnoreCase("error")) {
			for (int i=0; i<xmp.getAttributeCount();i++) {
				String attrName=xmp.getAttributeName(i);
				if (attrName.equalsIgnoreCase("type"))
					errorType=xmp.getAttributeValue(i);
				else if (attrName.equalsIgnoreCase("code"))
					errorCode=xmp.getAttributeValue(i);
			}
			
			xmp.next();
			errorText=xmp.getText();	
		}

		int state1 = xmp.next();
		while (state1 != XmlPullParser.END_DOCUMENT) {

			if (state1 == XmlPullParser.START_TAG) {
				String tagName = xmp.getName();
				
				if (tagName.equalsIgnoreCase("order")){
					try {
						// "1234" gives 1234; non-numeric text such as "abc" gives 0.
						serverOrderNumber=Long.parseLong(xmp.nextText());
					} catch (NumberFormatException e) {
						serverOrderNumber=0;
					}
				}
				else if (tagName.equalsIgnoreCase("order_status")) {
					String status=xmp.nextText();
					// The match is case-sensitive, so "order" maps to UNKNOWN.
					if (status.compareTo("ORDER")==0)
						serverOrderStatus=OrderStatus.ORDER;
					else if (status.compareTo("BASKET")==0)
						serverOrderStatus=OrderStatus.BASKET;
					else serverOrderStatus=OrderStatus.UNKNOWN;
				}
				
				else if ( "user_email".equalsIgnoreCase(tagName) ) {
					// server returned email address so update it in local user
					// may be different to email address the user previously entered....
					String emailAddress = xmp.nextText();
					TNEngine engine = TNEngine.getInstance(context);
					engine.setEmail(emailAddress);
				}
				else if ( "uuid".equalsIgnoreCase(tagName) ) {
					// server may return a uuid so update it in local user database if present

					String uuid = xmp.nextText();
					TNEngine engine = TNEngine.getInstance(context);
					engine.setUUID(uuid);
				}
				else if ("billing_address_exists".equalsIgnoreCase(tagName)) {
					// Anything but "true" ignoring case gives false.
					billingAddress = Boolean.parseBoolean(xmp.nextText());
				}
				else if ("card_number".equalsIgnoreCase(tagName)) {
					cardNumber = xmp.nextText();
				}
			}
			
			state1 = xmp.next();
		}
		
	}

	public boolean getBillingAddress(){
		return billingAddress;
	}

	public String getCardNumber(){
		return cardNumber;
	}
	
	@Override
	public void onGotResponse(TNSResponse request) {
		
	}

	@Override
	public void setSuccess(boolean success) {
		this.success=success;
	}
	@Override
	public boolean isSuccess() {
		return success;
	}
	@Override
	public void setContentValues(Cursor cursor) {
		
	}
	@Override
	public String[] getColumns() {
		return null;
	}

}
