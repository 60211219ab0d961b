/*
 * Represents a reply from the server. It reads the type attribute, picks a payload class for that
 * type, and lets that payload parse the rest of the XML from the same parser. After parsing, a
 * credits reply also updates the shared Jalmevel.credits object. The class writes nothing back
 * out, since its serialization and database methods are empty or return null. toString names the
 * response and payload classes for logging.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.utils.SystemUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * The class storing a TNResponse from the server.
 */
public class TNSResponse extends TNObject {

	private static final long serialVersionUID = 4122276222739484250L;

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void getString(StringBuffer output) {

	}

	@Override
	public void getXML(XmlSerializer s) throws IllegalArgumentException,
			IllegalStateException, IOException {

	}

	/**
	 * TYPE of the response.
	 */
	private TNXMLConstants.ResponseType type;

	/**
	 * The payload of the response.
	 */
	private TNObject payload;

	@Override
	public void setXML(XmlPullParser xpp) throws XmlPullParserException,
			IOException {
		// The parser must sit on the response start tag; parseType maps the attribute string to a
		// ResponseType.
		String responseType = xpp.getAttributeValue(null, "type");
		type = TNXMLConstants.ResponseType.parseType(responseType);

		Log.d("Jalmevel", "TNSResponse:setXML():got type: " + type.toString());

		// Several types share a payload class. Sign-in and sign-up both use TNSSignInResponse, and
		// the four error types use TNSErrorResponse. Complete-payment and pay-with-Google share
		// TNSCompletePaymentResponse. A type with no case here falls to default, which leaves
		// payload as it was.
		switch (type) {
		case TYPE_INITIATION:
			payload = new TNSInitResponse();
			break;
		case TYPE_SIGN_IN:
		case TYPE_SIGN_UP:
			payload = new TNSSignInResponse();
			break;
		case TYPE_SIGN_OUT:
		case TYPE_VALIDATE_CARD_DATA:
			payload = new TNSSimpleSuccessOrFailResponse();
			break;
		case TYPE_CARD_DATA:
			payload = new TNSSimpleSuccessOrFailCardResponse();
			break;
		case TYPE_GET_CREDITS:
			payload = new TNSCreditResponse();
			break;
		case TYPE_NOTIFICATION:
			payload = new TNSNotificationResponse();
			break;
		case TYPE_INITIATION_ERROR:
		case TYPE_VALIDATE_CARD_DATA_ERROR:
		case TYPE_CARD_DATA_ERROR:
		case TYPE_NOTIFICATION_ERROR:
			// TNSErrorResponse is the only payload built with the response type passed in.
			payload = new TNSErrorResponse(type);
			break;
		case TYPE_ORDER_HISTORY:
			payload = new TNSOrderHistory();
			break;
		case TYPE_TN_GET_ADDRESSBOOKS:
			payload = new TNSAddressBooks();
			break;
		case TYPE_TN_COMBINE_ADDRESSBOOKS:
			payload = new TNAddressBookLogsResponse();
			break;
		case TYPE_TN_UPDATE_ACCOUNT:
			payload = new TNSCreditResponse();
			break;
		case TYPE_CHECK_ACCOUNT:
			payload = new TNSCheckAccountResponse();
			break;
		case TYPE_CHECK_SOCIAL_ACCOUNT:
			payload = new TNSCheckSocialAccountResponse();
			break;
		case TYPE_INIT_PAYMENT:
			payload = new TNSInitPaymentResponse();
			break;
		case TYPE_COMPLETE_PAYMENT:
			payload = new TNSCompletePaymentResponse();
			break;
		case TYPE_PAY_WITH_GOOGLE:
			payload = new TNSCompletePaymentResponse();
			break;
		case TYPE_POSTCODE_LOOKUP:
			payload = new TNSPostcodeLookupInfo();
			break;
		case TYPE_RESET_PASSWORD:
			payload = new TNSResetPassword();
			break;
		case TYPE_CREATE_SOCIAL_ACCOUNT:
			payload = new TNSCreateSocialAccountResponse();
			break;
		case TYPE_SIGNIN_SOCIAL_ACCOUNT:
			payload = new TNSSigninSocialAccountResponse();
			break;
		case TYPE_SOCIAL_CARD_SHARE:
			payload = new TNSSocialCardShareResponse();
			break;
		case TYPE_UPDATE_SOCIAL_ACCOUNT:
			payload = new TNSUpdateSocialAccountResponse();
			break;
		case TYPE_GET_BILLING_ADDRESS:
		case TYPE_GET_HOME_ADDRESS:
			payload = new TNAddressBookMe();
			break;
		case TYPE_SOCIAL_CONTACT_DETAILS:
			payload = new TNSSocialContactDetailsResponse();
			break;
		case TYPE_POSTCARD_HIDE:
			payload = new TNSPostcardHideResponse();
			break;
		case TYPE_REGISTER_DEVICE:
			payload = new TNSSimpleSuccessOrFailResponse();
			break;
		case TYPE_PUSH_NOTIFICATION_CLICKED:
			payload = new TNSSimpleSuccessOrFailResponse();
			break;
		case TYPE_RESET_PAYMENT_TOKEN:
			payload = new TNSResetPaymentTokenResponse();
			break;
		case TYPE_GET_BUNDLES:
			payload = new TNSGetBundlesResponse();
			break;
		default:
			break;
		}
		// The chosen payload continues from the parser's current position and consumes the body of
		// the response.
		payload.setXML(xpp);

		// Runs after parsing so the credit values are already filled. The cast holds because the
		// first switch creates a TNSCreditResponse for TYPE_GET_CREDITS. The update is skipped
		// when Jalmevel.credits is null.
		switch (type) {
		case TYPE_GET_CREDITS:
			if (Jalmevel.credits != null) {
				Jalmevel.credits
						.transferPendingCreditValues(((TNSCreditResponse) payload)
								.getCredits());
			}
			break;
		default:
			break;
		}
	}

	public void setType(TNXMLConstants.ResponseType type) {
		this.type = type;
	}

	public TNXMLConstants.ResponseType getType() {
		return type;
	}

	public void setPayload(TNObject payload) {
		this.payload = payload;
	}

	public TNObject getPayload() {
		return payload;
	}

	@Override
	public void setContentValues(Cursor cur) {

	}

	@Override
	public String[] getColumns() {
		return null;
	}

	@Override
	public String toString() {
		// For a sign-in reply this gives "TNSResponse object with the type of " followed by the
		// type, then " and payload of TNSSignInResponse"; a null payload prints "null".
		StringBuilder sb = new StringBuilder();
		sb.append(SystemUtils.getClazz(this).getSimpleName());
		sb.append(" object with the type of ").append(type)
				.append(" and payload of ")
				.append(payload != null ? SystemUtils.getClazz(payload).getSimpleName() : "null");
		return sb.toString();
	}
}
