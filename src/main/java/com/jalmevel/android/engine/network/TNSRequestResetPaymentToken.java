/*
 * Builds a request that resets the payment token by sending a billing address to the
 * reset-payment-token path. setParams builds the address field and installs an anonymous payload
 * whose getXML calls handleEdits with reference 0; the payload's other methods return null, an
 * empty array or nothing. The payload reads the field when XML is written, so setParams must run
 * before serialization. A null address leaves no payload set by this class.
 */
package com.jalmevel.android.engine.network;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCountry;
import com.jalmevel.android.objecttypes.TNObject;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNSRequestResetPaymentToken extends TNSRequest {

	private static final long serialVersionUID = 2350610763814105999L;
	/**
	 * Built in setParams from the caller's contact and read by the payload when XML is written,
	 * not when setParams runs.
	 */
	private TNAddressBookContact mBillingAddress;
	
	public TNSRequestResetPaymentToken() {
		this.setType(TNXMLConstants.RequestType.TYPE_RESET_PAYMENT_TOKEN);
	}
	
	public void setParams(final TNAddressBookContact billingAddress) {
        // With a null address the field and payload are left untouched.
        if(null != billingAddress) {
        	mBillingAddress = new TNAddressBookContact(billingAddress);
        	mBillingAddress.copyFromAddressEx(billingAddress);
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
			        // Reference is always 0 here, so the single address element carries
			        // reference="0".
			        handleEdits(xmlSerializer, 0, mBillingAddress);					
				}

				@Override
				public void setXML(final XmlPullParser parser) throws XmlPullParserException, IOException {}

				@Override
				public void getString(final StringBuffer sb) {}
		    });
        }
	}
	
	/**
	 * Path suffix returned in place of the base class's for this request type.
	 */
	@Override
	public String getUrlSuffix() {
		return "/account/index/reset-payment-token";
	}
	
	/**
	 * Writes one address element with a reference attribute and save set to "1". Children are
	 * written in the call order below. A null item writes nothing. Serializer errors are logged
	 * and rethrown to the caller; an IOException is rethrown wrapped in an IllegalStateException.
	 */
	protected void handleEdits(final XmlSerializer xmlSerializer, final int ref, final TNAddressBookContact item) {
	    	if(null != item) {
		    	try  {
		    		xmlSerializer.startTag("", "address");
		    		xmlSerializer.attribute("", "reference", String.valueOf(ref));
		    		xmlSerializer.attribute("", "save", "1");
		    		
		    		xmlSerializer.startTag("", "uuid");
					xmlSerializer.text(item.getUUID());
					xmlSerializer.endTag("", "uuid");	
					
					xmlSerializer.startTag("", "client_address_id");
					// The client id must be non-null; otherwise toUpperCase throws a
					// NullPointerException, which none of the catches below handle. Upper-casing
					// means, for example, "ab12" is sent as "AB12".
					xmlSerializer.text(item.getClientId().toUpperCase());
					xmlSerializer.endTag("", "client_address_id");												
					
					xmlSerializer.startTag("", "first_name");
					xmlSerializer.text(item.getFirstName());
					xmlSerializer.endTag("", "first_name");	
					
					xmlSerializer.startTag("", "last_name");
					xmlSerializer.text(item.getLastName());
					xmlSerializer.endTag("", "last_name");	
					
					xmlSerializer.startTag("", "line_1");
					xmlSerializer.text(item.getLine1());
					xmlSerializer.endTag("", "line_1");	
					
					xmlSerializer.startTag("", "line_2");
					xmlSerializer.text(item.getLine2());
					xmlSerializer.endTag("", "line_2");	
					
					xmlSerializer.startTag("", "line_3");
					xmlSerializer.text(item.getLine3());
					xmlSerializer.endTag("", "line_3");					
					
					xmlSerializer.startTag("", "town");
					xmlSerializer.text(item.getTown());
					xmlSerializer.endTag("", "town");					
					
					xmlSerializer.startTag("", "county_state");
					xmlSerializer.text(item.getState());
					xmlSerializer.endTag("", "county_state");					
					
					xmlSerializer.startTag("", "postcode");
					xmlSerializer.text(item.getPostcode());
					xmlSerializer.endTag("", "postcode");					
					
					xmlSerializer.startTag("", "address_type_id");
					// Fixed value taken from neither the item nor the caller, so every address
					// sent by this request has the same type id.
					xmlSerializer.text(String.valueOf(2));
					xmlSerializer.endTag("", "address_type_id");
					
					xmlSerializer.startTag("", "date_of_birth");
					// Date of birth and stay-in-touch values pass through String.valueOf, so a
					// null object becomes the text "null" rather than failing.
					xmlSerializer.text(String.valueOf(item.getDateOfBirth()));
					xmlSerializer.endTag("", "date_of_birth");		
						
					xmlSerializer.startTag("", "sit_frequency");
					xmlSerializer.text(String.valueOf(item.getStayInTouch()));
					xmlSerializer.endTag("", "sit_frequency");
					
					xmlSerializer.startTag("", "social_id");
					xmlSerializer.text(item.getSocialId());
					xmlSerializer.endTag("", "social_id");
					
					xmlSerializer.startTag("", "address_share_status");
					// The element is always written but left empty when the share status is null
					// or empty, so the server still receives the tag.
					if(!TextUtils.isEmpty(item.getSocialShareStatus()))
						xmlSerializer.text(item.getSocialShareStatus());
					xmlSerializer.endTag("", "address_share_status");
					
					xmlSerializer.startTag("", "received_promocard");
					// Writes "1" when the promotional card status contains the marker string and
					// "0" otherwise, for example "0" for a status without that marker.
					xmlSerializer.text(SystemUtils.contains(item.getPromotionalCardStatus(), "xcmas2012") ? "1" : "0");
					xmlSerializer.endTag("", "received_promocard");						
					
					// Only the country code is copied into a fresh TNCountry, which then writes
					// its own nested XML. item.getCountry() must be non-null.
					final TNCountry c = new TNCountry(false);
					c.setCountryCode(item.getCountry().getCountryCode());
					c.getXML(xmlSerializer);
					
			    	xmlSerializer.endTag("", "address");			
		    	} catch(final IllegalArgumentException e) {
		    		TNLog.e(this, "handleEdits", e);
		    		throw e;
		    	} catch (final IllegalStateException e) {
		    		TNLog.e(this, "handleEdits", e);
		    		throw e;
				} catch (final IOException e) {
		    		TNLog.e(this, "handleEdits", e);
		    		throw new IllegalStateException(e);
				}
	    	}
	    }		
}
