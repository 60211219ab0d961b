/*
 * Extends the simple success-or-fail reply with a card price, which it also passes to TNCredits as
 * the cost per card.
 */
package com.jalmevel.android.objecttypes;

import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TNSResetPaymentTokenResponse extends TNSSimpleSuccessOrFailResponse{
	
	private static final long serialVersionUID = 6012235413977160248L;
	private String mCreditPrice;
	
	@Override
	public void getString(StringBuffer output) {
		super.getString(output);
		output.append("Credit price:").append(mCreditPrice).append('\n');
	}

	@Override
	public void setXML(XmlPullParser xpp) throws XmlPullParserException, IOException {
		super.setXML(xpp);
		
		// Depends on the parent's parse leaving the parser on the card_price tag; if another tag
		// is current, the price stays null.
		if (xpp.getName().equalsIgnoreCase("card_price")) {
			xpp.next();
			mCreditPrice = xpp.getText().trim();
			TNCredits.setCostPerCard(mCreditPrice);
		}
	}
	
	public double getCreditPrice(){
		// A null or empty price gives 0.0; otherwise the text is parsed, so "1.50" gives 1.5, and
		// non-numeric text throws NumberFormatException.
		return TextUtils.isEmpty(mCreditPrice) ? 0.0 : Double.parseDouble(mCreditPrice);
	}
}
