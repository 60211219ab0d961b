/*
 * Carries card details and a billing address for a payment and writes them out as one
 * billing_address XML element. The fields start as empty strings or are copied from a
 * TNPaymentData. getXML then emits fifteen child elements in a fixed order, each value inside a
 * CDATA section, and gives five of them a fallback when the field is null.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalmevel.android.ui.TNPaymentData;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNPaymentComplement extends TNObject 
{
	private String cardNumber;	
	private String cvv;	
	private String expiryDate;	
	private String uuid;
	private String title;	
	private String firstName;	
	private String lastName;	
	private String line1;
	private String line2;
	private String line3;
	private String town;
	private String state;
	private String postcode;
	private String countryCode;	
	private String addressTypeId;
	
	/**
	 * Every field starts as an empty string, so getXML on a new instance writes fifteen empty
	 * CDATA sections.
	 */
	public TNPaymentComplement()
	{
		this.cardNumber = "";	
		this.cvv = "";	
		this.expiryDate = "";	
		this.uuid ="";
		this.title = "";	
		this.firstName = "";	
		this.lastName = "";
		this.line1 = "";
		this.line2 = "";	
		this.line3 = "";
		this.town = "";
		this.state = "";
		this.postcode = "";
		this.countryCode = "";	
		this.addressTypeId = "";
	}
	
	/**
	 * Copies each value from paymentData's getters as-is, without checks. getCountyState supplies
	 * the field written as county_state, and any null a getter returns reaches getXML unchanged.
	 */
	public TNPaymentComplement( TNPaymentData paymentData )
	{
		this.cardNumber = paymentData.getCardNumber();	
		this.cvv = paymentData.getCVVNumber();	
		this.expiryDate = paymentData.getExpiredDate();	
		this.uuid = paymentData.getUUID();
		this.title = paymentData.getTitle();	
		this.firstName = paymentData.getFirstName();	
		this.lastName = paymentData.getLastName();
		this.line1 = paymentData.getLine1();
		this.line2 = paymentData.getLine2();	
		this.line3 = paymentData.getLine3();
		this.town = paymentData.getTown();
		this.state = paymentData.getCountyState();
		this.postcode = paymentData.getPostCode();
		this.countryCode = paymentData.getCountryCode();	
		this.addressTypeId = paymentData.getAddressTypeId();
	}
	
	

	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException,
			IOException {

	}
	
	public void setTNPaymentObject()
	{
		
	}

	/**
	 * Writes into whatever element the serializer is currently inside; it neither starts nor ends
	 * a document. The order of the calls here is the order of the children in the output.
	 */
	@Override
	public void getXML(XmlSerializer serializer)
			throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag("", "billing_address");
		serializer
		.startTag("", "card_number");
		// cdsect wraps the value in a CDATA section, so characters such as < or & in the data are
		// written without entity escaping.
		serializer
				.cdsect(this.cardNumber);
		serializer
				.endTag("", "card_number");
		
		serializer
		.startTag("", "cvv");
		serializer
				.cdsect(this.cvv);
		serializer
				.endTag("", "cvv");
		
		serializer
		.startTag("", "expiry_date");
		serializer
				.cdsect(this.expiryDate);
		serializer
				.endTag("", "expiry_date");
		
		serializer
		.startTag("", "uuid");
		// uuid, title and line_3 fall back to an empty CDATA section when null. The other text
		// fields are passed straight to cdsect.
		if( this.uuid == null)
		{
			serializer.cdsect("");
		}
		else
		{
			serializer.cdsect(this.uuid);
		}
		
		serializer
				.endTag("", "uuid");
		
		serializer
		.startTag("", "title");
		if( this.title == null)
		{
			serializer.cdsect("");
		}
		else
		{
			serializer.cdsect(this.title);
		}
		serializer
				.endTag("", "title");
		
		serializer
		.startTag("", "first_name");
		serializer
				.cdsect(this.firstName);
		serializer
				.endTag("", "first_name");
		
		serializer
		.startTag("", "last_name");
		serializer
				.cdsect(this.lastName);
		serializer
				.endTag("", "last_name");
		
		
		serializer
		.startTag("", "line_1");
		serializer
				.cdsect(this.line1);
		serializer
				.endTag("", "line_1");
		
		serializer
		.startTag("", "line_2");
		serializer
				.cdsect(this.line2);
		serializer
				.endTag("", "line_2");
		
		serializer
		.startTag("", "line_3");
		if( this.line3 == null)
		{
			serializer.cdsect("");
		}
		else
		{
			serializer.cdsect(this.line3);
		}
		serializer
				.endTag("", "line_3");
		
		serializer
		.startTag("", "town");
		serializer
				.cdsect(this.town);
		serializer
				.endTag("", "town");
		
		serializer
		.startTag("", "county_state");
		serializer
				.cdsect(this.state);
		serializer
				.endTag("", "county_state");
		
		serializer
		.startTag("", "postcode");
		serializer
				.cdsect(this.postcode);
		serializer
				.endTag("", "postcode");
		
		serializer	
		.startTag("", "country_code");
		// A null countryCode is written as "GB", so this element always carries a value.
		if( this.countryCode == null)
		{
			serializer.cdsect("GB");
		}
		else
		{
			serializer.cdsect(this.countryCode);
		}		
		serializer
				.endTag("", "country_code");
		
		serializer	
		.startTag("", "address_type_id");
		// A null addressTypeId is written as the literal "2".
		if( this.addressTypeId == null)
		{
			serializer.cdsect("2");
		}
		else
		{
			serializer.cdsect(this.addressTypeId);
		}
		serializer
				.endTag("", "address_type_id");
		
		// Closing the outer tag last returns the serializer to the nesting level it had before
		// getXML.
		serializer.endTag("", "billing_address");
		
	}

	@Override
	public void getString(StringBuffer str) {


	}

	@Override
	public ContentValues getContentValues() {		
		return null;
	}

	@Override
	public void setContentValues(Cursor ctr) {


	}

	@Override
	public String[] getColumns() {
	
		return null;
	}

}
