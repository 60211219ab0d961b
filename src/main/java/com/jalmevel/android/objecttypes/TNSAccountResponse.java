/*
 * Parses a server response that describes a user account. setXML reads the success and type
 * attributes from the element the parser is on. Only when success is true does it walk the rest of
 * the document, storing recognised child elements into fields exposed by getters. Two values also
 * leave the object and go to shared static state: card_price is copied into
 * TNCredits.costPerCredit, and the stamp_blacklisted_countries text is handed to
 * StampManager.parse. getString builds a multi-line dump of the fields for logging, while XML
 * output and database mapping are empty.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.jalmevel.android.utils.TNLog;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

///////////////////////////////////////////////////////////////////////////////
public class TNSAccountResponse extends TNObject {

	private static final long	serialVersionUID	= 5731000832363448016L;
	private String				type;
	/**
	 * Stays false until setXML reads success="true", and is set back to false when parsing later
	 * fails with a parser or read error.
	 */
	private boolean				success				= false;
	private String				userId;
	private String				email;
	private String				firstname;
	private String				lastname;
	private String				title;
	private String				uuid;
	private boolean				newVersionAvailable;
	private int					credits;
	private String				currency;
	/**
	 * Zero until a non-empty card_price element is parsed.
	 */
	private double				cardPrice			= 0;
	private String				userStatus;
	private boolean				tokenExits;
	private boolean				billingAddressExits;
	private String				dateOfBirth;
	private boolean				newsLetterOptIn;
    /**
     * -1 means no stamp, both before parsing and when profile_stamp arrives empty.
     */
    private int                 profileStamp = -1;

	public boolean isSuccess() {
		return success;
	}

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {

	}

	@Override
	public void getString(StringBuffer buf) {
		buf.append("Type:").append(type).append('\n').append("Success:").append(success).append('\n');
		buf.append("userId:").append(userId).append('\n');
		buf.append("email:").append(email).append('\n');
		buf.append("firstname:").append(firstname).append('\n');
		buf.append("lastname:").append(lastname).append('\n');
		buf.append("title:").append(title).append('\n');
		buf.append("uuid:").append(uuid).append('\n');
		buf.append("newVersionAvailable:").append(newVersionAvailable).append('\n');
		buf.append("credits:").append(credits).append('\n');
		buf.append("currency:").append(currency).append('\n');
		buf.append("cardPrice:").append(cardPrice).append('\n');
		buf.append("userStatus:").append(userStatus).append('\n');
		buf.append("dateOfBirth:").append(dateOfBirth).append('\n');
		buf.append("newsLetterOptIn:").append(newsLetterOptIn).append('\n');
	}

	@Override
	public String[] getColumns() {
		return null;
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void setContentValues(Cursor c) {
	}

	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
		// Boolean.parseBoolean gives true only for "true", ignoring case. A missing attribute
		// yields null and therefore false, in which case nothing below is read.
		success = Boolean.parseBoolean(parser.getAttributeValue(null, "success"));
		type = parser.getAttributeValue(null, "type");
		if (success == true) {
			// A parse error ends reading and clears success; the fields read so far are kept
			try {
				int eventType = parser.next();
				// The loop runs to END_DOCUMENT rather than to a closing tag, so elements after
				// the account data in the same document are scanned too.
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						String tagName = parser.getName();
						if ("user_first_name".equalsIgnoreCase(tagName)) {
							firstname = parser.nextText();
						} else if ("user_last_name".equalsIgnoreCase(tagName)) {
							lastname = parser.nextText();
						} else if ("user_email".equalsIgnoreCase(tagName)) {
							email = parser.nextText();
						} else if ("user_id".equalsIgnoreCase(tagName)) {
							userId = parser.nextText();
						} else if ("user_title".equalsIgnoreCase(tagName)) {
							title = parser.nextText();
						} else if ("new_version_available".equalsIgnoreCase(tagName)) {
							newVersionAvailable = Boolean.parseBoolean(parser.nextText());
						} else if ("uuid".equalsIgnoreCase(tagName)) {
							uuid = parser.nextText();
						} else if ("credits".equalsIgnoreCase(tagName)) {
							String tmp = parser.nextText();
							// Empty credits text leaves credits at its earlier value, which is 0
							// on a new object. Non-numeric text throws NumberFormatException; that
							// exception is not one of the two caught below, so it escapes setXML
							// with success still true.
							if (!TextUtils.isEmpty(tmp)) {
								credits = Integer.parseInt(tmp);
							}
						} else if ("currency".equalsIgnoreCase(tagName)) {
							currency = parser.nextText();
						} else if ("card_price".equalsIgnoreCase(tagName)) {
							String tmp = parser.nextText();
							if (!TextUtils.isEmpty(tmp)) {
								cardPrice = Double.parseDouble(tmp);
								// This writes a static field shared with all TNCredits users, so
								// the last parsed response sets the price for the whole app. For
								// example, "1.49" sets both cardPrice and costPerCredit to 1.49.
								TNCredits.costPerCredit = cardPrice;
							}
						} else if ("user_status".equalsIgnoreCase(tagName)) {
							userStatus = parser.nextText();
						} else if ("date_of_birth".equalsIgnoreCase(tagName)) {
							dateOfBirth = parser.nextText();
						} else if ("newsletter_opt_in".equalsIgnoreCase(tagName)) {
	                        String flag = parser.nextText();
	                        // An empty element is treated as an explicit false rather than leaving
	                        // the previous value.
	                        if(TextUtils.isEmpty(flag)) {
	                            newsLetterOptIn = false;
	                        } else {
	                            newsLetterOptIn = Boolean.parseBoolean(flag);
	                        }
	                    } else if ("profile_stamp".equalsIgnoreCase(tagName)) {
	                        String stamp = parser.nextText();
	                        if(TextUtils.isEmpty(stamp)) {
	                            profileStamp = -1;
	                        } else {
	                            // A non-numeric stamp throws NumberFormatException out of setXML,
	                            // as with credits.
	                            profileStamp = Integer.parseInt(stamp);
	                        }
	                    } else if ("stamp_blacklisted_countries".equalsIgnoreCase(tagName)) {
	                        StampManager.parse(parser.nextText());
	                    } else if ("token_exists".equalsIgnoreCase(tagName)) {
							tokenExits = Boolean.parseBoolean(parser.nextText());
						} else if ("billing_address_exists".equalsIgnoreCase(tagName)) {
							billingAddressExits = Boolean.parseBoolean(parser.nextText());
						} else if ("billing_address".equalsIgnoreCase(tagName)) {
							// skipTagSubset is used here because billing_address holds child
							// elements. nextText requires text directly after the start tag and
							// throws on a nested start tag.
							skipTagSubset(parser);
							TNLog.w(this, "setXML: Skipping tagset: <billing_address>");
						} else {
							// nextText is used only to move past an unrecognised element. If such
							// an element has child elements, nextText throws
							// XmlPullParserException, and the catch below turns that into success
							// = false.
							parser.nextText();
						}
					}

					eventType = parser.next();
				} // !while
			} catch (XmlPullParserException e) {
				// Only parser and read errors are caught here. They are logged as warnings instead
				// of being rethrown, so the caller must check isSuccess to learn of them.
				success = false;
				TNLog.w(this, "setXML: parse error: " + e.getMessage());
			} catch (IOException e) {
				success = false;
				TNLog.w(this, "setXML: read error: " + e.getMessage());
			}
		}
	} // !method

	public String getUserId() {
		return userId;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public String getTitle() {
		return title;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isNewVersionAvailable() {
		return newVersionAvailable;
	}

	public String getType() {
		return type;
	}

	public int getCredits() {
		return credits;
	}

	public String getCurrency() {
		return currency;
	}

	public double getCardPrice() {
		return cardPrice;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public boolean getNewsLetterOptIn() {
		return newsLetterOptIn;
	}

	public boolean tokenExits() {
		return tokenExits;
	}

	public boolean billingAddressExits() {
		return billingAddressExits;
	}

    public int getProfileStamp() {
        return profileStamp;
    }
} // !class
