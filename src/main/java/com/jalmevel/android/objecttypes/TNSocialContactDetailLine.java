package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * One contact entry: a social id, a reference, a detailed flag, and up to three addresses (shared,
 * manual, invite). It also carries existence flags that stand in for addresses when the line is
 * not detailed.
 */
public class TNSocialContactDetailLine extends TNObject {
	private static final long serialVersionUID = -7763789948351686121L;
	
	private String socialId = null;
	private String referenceId = null;
	/**
	 * Defaults to detailed. The container's setXML sets it from the details attribute.
	 */
	private boolean isDetailed = true;
	
	private TNSocialAddressBookContact sharedContact = null;
	private TNSocialAddressBookContact manualContact = null;
	private TNSocialAddressBookContact inviteContact  = null;
	
	// Address exists tags, we will have this informations even when due to lack of detail reference TNSocialAddressBookContact is in fact missing
	private boolean hasDetailLessSharedContact = false;
	private boolean hasDetailLessManualContact = false;
	private boolean hasDetailLessInviteContact = false;
	
	/** Constructors **/
	public TNSocialContactDetailLine() {}
	
	public TNSocialContactDetailLine(String socialId, String refId, boolean isDetailed) {
		this();
		this.socialId = socialId;
		this.referenceId = refId;
		this.isDetailed = isDetailed;
	}
	
	/** Interface methods **/
	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		// Writes only the reference, the details flag and the social id as text. No address data
		// goes out.
		serializer.startTag("", "social_contact");
		serializer.attribute("", "reference", referenceId);
		serializer.attribute("", "details", Boolean.toString(isDetailed));
		serializer.text(socialId);
		serializer.endTag("", "social_contact");
	}
	
	@Override
	public void getString(StringBuffer buf) {
		buf.append("SocialID:").append(socialId).append('\n');
		buf.append("ReferenceID:").append(referenceId).append('\n');
		buf.append("isDetails:").append(isDetailed).append('\n');
	}
	
	@Override
	public ContentValues getContentValues() {
		return null;
	}
	
	@Override
	public void setContentValues(Cursor cursor) {}
	
	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
		boolean isEnd = false;
		int event = parser.next();
		while ((event != XmlPullParser.END_DOCUMENT) && !isEnd) {
						
			if (event == XmlPullParser.START_TAG) {
				
				String eventTag = parser.getName();
				// Empty element tags are skipped, so neither the contact parser nor nextText runs
				// on an element that has no content.
				if (eventTag.equalsIgnoreCase("shared_address") && !parser.isEmptyElementTag()) {
					
					TNSocialAddressBookContact contact = new TNSocialAddressBookContact(1);
					contact.setXML(parser);
					sharedContact = contact;
			
				} else if (eventTag.equalsIgnoreCase("manual_address") && !parser.isEmptyElementTag()) {
					
					TNSocialAddressBookContact contact = new TNSocialAddressBookContact(2);
					contact.setXML(parser);
					manualContact = contact;
				
				} else if (eventTag.equalsIgnoreCase("invites") && !parser.isEmptyElementTag()) {
					
					TNSocialAddressBookContact contact = new TNSocialAddressBookContact(3);
					contact.setXML(parser);
					inviteContact = contact;
					
				} else if (eventTag.equalsIgnoreCase("shared_address_exists") && !parser.isEmptyElementTag()) {
					
					// The existence flags only matter for lines that are not detailed. See the
					// AtServer methods.
					hasDetailLessSharedContact = readAddressState(parser);
					
				} else if (eventTag.equalsIgnoreCase("manual_address_exists") && !parser.isEmptyElementTag()) {
					
					hasDetailLessManualContact = readAddressState(parser);
					
				} else if (eventTag.equalsIgnoreCase("invited_address_exists") && !parser.isEmptyElementTag()) {
					
					hasDetailLessInviteContact = readAddressState(parser);
					
				}
				
			} else if ((event == XmlPullParser.END_TAG) && (parser.getName().equalsIgnoreCase("social_contact") || parser.getName().equalsIgnoreCase("social_contacts")))  {
				isEnd = true;
			}

			event = parser.next();
		}
	}
	
	private boolean readAddressState(XmlPullParser parser) throws XmlPullParserException, IOException {
		// nextText leaves the parser on the element's end tag. Only "true" (in any case) gives
		// true; anything else gives false.
		return Boolean.parseBoolean(parser.nextText());
	}
	
	@Override
	public String[] getColumns() {
		return null;
	}

	
	/**
	 * Set social id for this detail item
	 * This call is used to alter lines for example when sending full detailed contacts to number of lines gets different and IDs are not sequential therefor already created lines needs to have ID assigned correctly
	 * @param socialId
	 */
	public void setSocialId(String socialId) {
		this.socialId = socialId;
	}
	
	/**
	 * Returns social ID
	 * @return string containing social ID
	 */
	public String getSocialId() {
		return socialId;
	}
	
	/** Getter for shared contact
	 * @return shared contact
	 */
	public TNSocialAddressBookContact getSharedContact() {
		return sharedContact;
	}

	/** Getter for manual contact
	 * @return manual contact
	 */
	public TNSocialAddressBookContact getManualContact() {
		return manualContact;
	}
	
	/** Getter for invited contact
	 * @return invited contact
	 */
	public TNSocialAddressBookContact getInviteContact() {
		return inviteContact;
	}
	
	/** Returns preferred address
	 * @return Address that service prefers to use
	 */
	public TNSocialAddressBookContact getPreferedContact() {
		// Preference order is shared, then manual, then invite. Only addresses that pass
		// isValidSocialAddress count. Returns null when none does.
		if (hasKnownAddress()) {
			return hasSharedAddress() ? getSharedContact() : getManualContact();
		} else if (hasInviteAddress()) {
			return getInviteContact();
		}
		return null; // should either be a known or an invite address
	}
	/** Help function that determines if detail line has social address set that isn't empty or invalid in some way
	 * @return true if social address isn't empty null invalid, else false
	 */
	public boolean hasSharedAddress() {
		return ((sharedContact != null) && sharedContact.isValidSocialAddress());
	}
	
	/** Help function that determines if detail line has address that service reported at server.
	 * @return true if service reports shared address, else false
	 */
	public boolean hasSharedAddressAtServer() {
		// True for a valid shared address. For a line that is not detailed, the existence flag
		// also counts, since the address itself may be absent. Detailed lines ignore the flag.
		return (hasSharedAddress() || (!isDetailed && hasDetailLessSharedContact));
	}

	/** Help function that determines if detail line has social address set that isn't empty or invalid in some way
	 * @return true if social address isn't empty null invalid, else false
	 */
	public boolean hasManualAddress() {
		return ((manualContact != null) && manualContact.isValidSocialAddress());
	}
	
	/** Help function that determines if detail line has address that service has in manual address book.
	 * @return true if service has manual address, else false
	 */
	public boolean hasManualAddressAtServer() {
		// Same rule as the shared check, using the manual existence flag.
		return (hasManualAddress() || (!isDetailed && hasDetailLessManualContact));
	}
	
	/** Help function that determines if detail line has social address set that isn't empty or invalid in some way
	 * NOTE: This function does not know whether it has shared or manual address. That would be contacts major address in user view
	 * @return true if social address isn't empty null invalid, else false
	 */
	public boolean hasKnownAddress() {
		// Both addresses must be valid, not just present.
		return (hasSharedAddress() || hasManualAddress()); 
	}
	
	/** Help function that determines if detail line has address that service has in shared or manual address book.
	 * NOTE: This function does not know whether it has shared or manual address. That would be contacts major address in user view
	 * @return true if service has shared or manual address, else false
	 */
	public boolean hasKnownAddressAtServer() {
		// Server-side counterpart of hasKnownAddress. It includes the existence flags for lines
		// that are not detailed.
		return (hasSharedAddressAtServer() || hasManualAddressAtServer()); 
	}
	
	/** Help function that determines if detail line has invite social address set and the address isn't empty or invalid
	 * @return true if invite social address isn't empty or invalid, else false
	 */
	public boolean hasInviteAddress() {
		return ((inviteContact != null) && inviteContact.isValidSocialAddress()); 
	}
	
	/** Help function that determines if detail line has address that service has categorized as invite
	 * @return true if service reports invite address, else false
	 */
	public boolean hasInviteAddressAtServer() {
		// Same rule as the shared check, using the invite existence flag.
		return (hasInviteAddress() || (!isDetailed && hasDetailLessInviteContact)); 
	}
	
	/**
	 * Set method for isDetailed flag
	 * @param isDetails
	 */
	public void setDetailed(boolean isDetails) {
		isDetailed = isDetails;
	}
	
	/** Getter for isDetailed
	 * @return true if this line is complete detail line, else false
	 */
	public boolean isDetailed() {
		return isDetailed;
	}
}
