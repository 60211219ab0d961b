/*
 * Holds one changed address-book record and, on the instance that builds the request, a list of
 * such records to send. getXML splits that list by action code into delete, edit and add groups,
 * writes each group as one <action>, and always ends with a get_address action carrying the last
 * server sync time. setXML goes the other way and fills one record's fields from a single
 * <address> element. setList has to be called before getXML, because getXML reads the list's size
 * directly.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNAddressBookContactChangedLogs extends TNObject {

	private static final long serialVersionUID = 1582698940247762369L;
	
	/**
	 * Records to serialize; only the instance that getXML is called on uses this, and the records
	 * inside it are read through their getters.
	 */
	private ArrayList<TNAddressBookContactChangedLogs> list;
	private String firstName;
    private String lastName;
    private String line1;
    private String line2;
    private String line3;
    private String town;
    private String state;
    private String postcode;
    private String countryCode;
    private long created;
    private long modified;
    /**
     * Starts as an empty string in the full constructor and is changed only through setSync; no
     * XML method here reads or writes it.
     */
    private String syncTime;
    /**
     * Change kind that getXML groups by: 3 is a delete, 2 an edit and 1 an add; records with any
     * other value are left out of the request.
     */
    private int action;
    private String status;
    private String clientId;
    private String uuID;
    private int addressTypeId;
    private int dateOfBirth;
    private String title;
    private int stay_in_touch;
    private String socialId;
    private String socialShareStatus;
    private String promotionalCardStatus;
    
    public TNAddressBookContactChangedLogs(){
    	
    }
    
    /**
     * The parameter after action is stored as the client id, and countyState goes into state.
     * syncTime starts empty, and status is left unset.
     */
    public TNAddressBookContactChangedLogs(String uuid, String fname, String lname, String line_1, String line_2, String line_3, String town, String countryCode,
            int action, String blank, String title, String countyState, String postcode, long created, long modified, int addressTypeId, int dateOfBirth, int stay_in_touch,
            String socialID,String socialShareStatus,String promCardStatus){
    	
    	this.uuID = uuid;
    	this.firstName = fname;
    	this.lastName = lname;
    	this.line1 = line_1;
    	this.line2 = line_2;
    	this.line3 = line_3;
    	this.town = town;
    	this.countryCode = countryCode;
    	this.action = action;
    	this.clientId = blank;
    	this.title = title;
    	this.state = countyState;
    	this.postcode = postcode;
    	this.created = created;
    	this.modified = modified;
    	this.syncTime = "";
    	this.addressTypeId = addressTypeId;
    	this.dateOfBirth = dateOfBirth;
    	this.stay_in_touch = stay_in_touch;
    	this.socialId = socialID;
    	this.socialShareStatus = socialShareStatus;
    	this.promotionalCardStatus = promCardStatus;
    }
    
    /**
     * The list is stored by reference, not copied, so changes made to it later still show up in
     * getXML.
     */
    public void setList(ArrayList<TNAddressBookContactChangedLogs> list){
    	this.list = list;
    }
    
    public void setFirstName(String firstName){
        this.firstName = firstName;
    }
    
    public void setLastName(String lastName){
        this.lastName = lastName;
    }
    
    public void setLine1(String line1){
        this.line1 = line1;
    }
    
    public void setLine2(String line2){
        this.line2 = line2;
    }
    
    public void setLine3(String line3){
        this.line3 = line3;
    }
    
    public void setTown(String town){
        this.town = town;
    }
    
    public void setState(String state){
        this.state = state;
    }
    
    public void setPostcode(String postcode){
        this.postcode = postcode;
    }
    
    public void setCountryCode(String country){
        this.countryCode = country;
    }
    
    public void setAction(int action){
    	this.action = action;
    }
    
    public void setUUID(String uuid){
    	this.uuID = uuid;
    }
    
    public void setClientID(String id){
    	this.clientId = id;
    }
    
    public void setAddressTypeId(int addressType){
    	this.addressTypeId = addressType;
    }
    
    public void setDateOfBirth(int dob){
    	this.dateOfBirth = dob;
    }
    
    public void setSitFrequency(int sit){
    	this.stay_in_touch = sit;
    }
    
    public String getFirstName(){
        return firstName;
    }
    
    public String getLastName(){
        return lastName;
    }
    
    public String getLine1(){
        return line1;
    }
    
    public String getLine2(){
        return line2;
    }
    
    public String getLine3(){
        return line3;
    }
    
    public String getTown(){
        return town;
    }
    
    public String getState(){
        return state;
    }
    
    public String getPostcode(){
        return postcode;
    }
    
    public String getCountryCode(){
        return countryCode;
    }
    
    public int getAction(){
    	return action;
    }
    
    public String getUUID(){
    	return uuID;
    }
    
    public String getClientID(){
    	return clientId;
    }
    
    public int getDateOfBirth(){
    	return dateOfBirth;
    }
    
    public int getAddressTypeId(){
    	return addressTypeId;
    }
    
    public int getSitFrequency(){
    	return stay_in_touch;
    }
    
    public String getSocialId() {
		return socialId;
	}

	public void setSocialId(String socialId) {
		this.socialId = socialId;
	}

	public String getSocialShareStatus() {
		return socialShareStatus;
	}

	public void setSocialShareStatus(String socialShareStatus) {
		this.socialShareStatus = socialShareStatus;
	}

	public String getPromotionalCardStatus() {
		return promotionalCardStatus;
	}

	public void setPromotionalCardStatus(String promotionalCardStatus) {
		this.promotionalCardStatus = promotionalCardStatus;
	}
	
	@Override
	public void setXML(XmlPullParser xpp) throws XmlPullParserException, IOException {
		// Starts with next(), so the parser is expected to be on the <address> start tag or just
		// before its children.
		int eventType = xpp.next();
		boolean parsing = true;		 
		 
		// Tag names are matched ignoring case. Unknown tags are passed over, because their text
		// and end events match no branch.
		while(eventType != XmlPullParser.END_DOCUMENT && parsing){
			if(eventType == XmlPullParser.START_TAG){
				String tag = xpp.getName();
				if(tag.equalsIgnoreCase("uuid")){
					uuID = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("client_address_id")){
					clientId = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("title")){
					title = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("first_name")){
					firstName = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("last_name")){
					lastName = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("line_1")){
					line1 = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("line_2")){
					line2 = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("line_3")){
					line3 = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("town")){
					town = xpp.nextText();
				}		
				else if(tag.equalsIgnoreCase("county_state")){
					state = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("postcode")){
					postcode = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("created")){
					// Long.parseLong throws NumberFormatException on empty or non-numeric text, so
					// <created> and <modified> must hold digits.
					created = Long.parseLong(xpp.nextText());
				}
				else if(tag.equalsIgnoreCase("modified")){
					modified = Long.parseLong(xpp.nextText());
				}
				else if(tag.equalsIgnoreCase("status")){
					status = xpp.nextText();
				}
				else if(tag.equalsIgnoreCase("sit_frequency")){
					String sit_freq = xpp.nextText();
					// Empty or missing text keeps the earlier stay_in_touch value instead of
					// failing in Integer.parseInt.
					if(!TextUtils.isEmpty(sit_freq)){
						stay_in_touch = Integer.parseInt(sit_freq);
					}
				}
			}
			else if(eventType == XmlPullParser.END_TAG){
				String tag = xpp.getName();
				// Parsing stops at the first </address>, so a nested end tag with that name would
				// also end it. Country, address type, birth date and the social fields are not
				// read by this method.
				if(tag.equalsIgnoreCase("address")){
					parsing = false;
				}
			}			

			eventType = xpp.next();
		}
	}

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		// Output shape: <actions>, then optional delete_address, edit_address and add_address
		// actions in that fixed order, then a get_address action.
		serializer.startTag("", "actions");
            // With an empty list only the get_address action is written, which makes the request a
            // pure fetch.
            if (list.size() > 0) {

                // Send all deletions in one action together, all edited
                // addresses together, and all added addresses together

                ArrayList<TNAddressBookContactChangedLogs> listToDelete = new ArrayList<TNAddressBookContactChangedLogs>();
                ArrayList<TNAddressBookContactChangedLogs> listToEdit = new ArrayList<TNAddressBookContactChangedLogs>();
                ArrayList<TNAddressBookContactChangedLogs> listToAdd = new ArrayList<TNAddressBookContactChangedLogs>();

                // One pass over the list, keeping order within each group. For example, actions
                // [1, 3, 1] give one delete and two adds.
                for (int i = 0; i < list.size(); i++) {
                    TNAddressBookContactChangedLogs obj = list.get(i);
                    if (obj.getAction() == 3) {
                        listToDelete.add(obj);
                    } else if (list.get(i).getAction() == 2) {
                        listToEdit.add(obj);
                    } else if (list.get(i).getAction() == 1) {
                        listToAdd.add(obj);
                    }
                }

                // Each group is written only when it is non-empty. The reference attribute is the
                // record's index inside its own group, so it starts at 0 again for each group. In
                // the [1, 3, 1] example, the delete gets reference 0 and the adds get 0 and 1.
                int size = listToDelete.size();
                if (size > 0) {
                    // Action : Next, to create <action> for 'delete_address'
                    serializer.startTag("", "action");
                    serializer.attribute("", "type", "delete_address");
                    serializer.startTag("", "addresses");
                    for (int i = 0; i < size; i++) {
                        handleDeletes(serializer, i, listToDelete.get(i));
                    }
                    serializer.endTag("", "addresses");
                    serializer.endTag("", "action");
                }

                size = listToEdit.size();
                if (size > 0) {
                    // Action : Next, to create <action> for 'edit_address'
                    serializer.startTag("", "action");
                    serializer.attribute("", "type", "edit_address");
                    serializer.startTag("", "addresses");
                    for (int i = 0; i < size; i++) {
                        handleEdits(serializer, i, listToEdit.get(i));
                    }
                    serializer.endTag("", "addresses");
                    serializer.endTag("", "action");
                }

                size = listToAdd.size();
                if (size > 0) {
                    // Action : Next, to create <action> for 'add_address'
                    serializer.startTag("", "action");
                    serializer.attribute("", "type", "add_address");
                    serializer.startTag("", "addresses");
                    for (int i = 0; i < size; i++) {
                        handleAdds(serializer, i, listToAdd.get(i));
                    }
                    serializer.endTag("", "addresses");
                    serializer.endTag("", "action");
                }
            }
		// Action : Next, to create <action> for 'get_address'
		serializer.startTag("", "action");
        serializer.attribute("", "type", "get_address");
        serializer.startTag("", "timestamp");
            // If no sync time has been saved, it sends "0" so the server returns every address.
            // Otherwise it sends the stored value unchanged.
            if(UserPrefs.getServerAddressBookSyncTime()==null){
            	serializer.text("0");
            }else{
            	serializer.text(UserPrefs.getServerAddressBookSyncTime());
            }
        serializer.endTag("", "timestamp");
        serializer.endTag("", "action");
        serializer.endTag("", "actions");
	}
	
	/**
	 * A delete carries only uuid and client_address_id. Serializer exceptions are logged and not
	 * rethrown, so getXML goes on with the next record and may leave this <address> open.
	 */
	private void handleDeletes(XmlSerializer serializer, int i, TNAddressBookContactChangedLogs tnABC){
		try {
			serializer.startTag("", "address");
				serializer.attribute("", "reference", String.valueOf(i));
				serializer.attribute("", "save", "1");
				serializer.startTag("", "uuid");
					serializer.text(tnABC.getUUID());
				serializer.endTag("", "uuid");
				serializer.startTag("", "client_address_id");
					serializer.text(tnABC.getClientID());
				serializer.endTag("", "client_address_id");
			serializer.endTag("", "address");
		} catch (IllegalArgumentException e) {
			TNLog.e(this, "handleDeletes", e);
		} catch (IllegalStateException e) {
			TNLog.e(this, "handleDeletes", e);
		} catch (IOException e) {
			TNLog.e(this, "handleDeletes", e);
		}
	}
	
	/**
	 * Writes the full record: name, address lines, type, birth date, stay-in-touch value, social
	 * fields, the promo flag and then the country. Serializer exceptions are logged through TNLog
	 * and swallowed in the same way as in handleDeletes.
	 */
	private void handleEdits(XmlSerializer serializer, int i, TNAddressBookContactChangedLogs tnABC){
		try {
			serializer.startTag("", "address");
				serializer.attribute("", "reference", String.valueOf(i));
				serializer.attribute("", "save", "1");
				serializer.startTag("", "uuid");
					serializer.text(tnABC.getUUID());
				serializer.endTag("", "uuid");
				serializer.startTag("", "client_address_id");
					serializer.text(tnABC.getClientID());
				serializer.endTag("", "client_address_id");
				serializer.startTag("", "first_name");
					serializer.text(tnABC.getFirstName());
				serializer.endTag("", "first_name");
				serializer.startTag("", "last_name");
					serializer.text(tnABC.getLastName());
				serializer.endTag("", "last_name");
				serializer.startTag("", "line_1");
					serializer.text(tnABC.getLine1());
				serializer.endTag("", "line_1");
				serializer.startTag("", "line_2");
					serializer.text(tnABC.getLine2());
				serializer.endTag("", "line_2");
				serializer.startTag("", "line_3");
					serializer.text(tnABC.getLine3());
				serializer.endTag("", "line_3");
				serializer.startTag("", "town");
					serializer.text(tnABC.getTown());
				serializer.endTag("", "town");
				serializer.startTag("", "county_state");
					serializer.text(tnABC.getState());
				serializer.endTag("", "county_state");
				serializer.startTag("", "postcode");
					serializer.text(tnABC.getPostcode());
				serializer.endTag("", "postcode");

				serializer.startTag("", "address_type_id");
					// The int fields are written as their decimal text, so an unset value is sent
					// as "0".
					serializer.text(String.valueOf(tnABC.getAddressTypeId()));
				serializer.endTag("", "address_type_id");
				
				serializer.startTag("","date_of_birth");
					serializer.text(String.valueOf(tnABC.getDateOfBirth()));
				serializer.endTag("","date_of_birth");
				
				serializer.startTag("","sit_frequency");
					serializer.text(String.valueOf(tnABC.getSitFrequency()));
				serializer.endTag("","sit_frequency");
				
				serializer.startTag("","social_id");
					serializer.text(tnABC.socialId);
				serializer.endTag("","social_id");
				
				serializer.startTag("","address_share_status");
				// A null or empty share status still writes an empty <address_share_status/>
				// element, so the element is always present.
				if(!TextUtils.isEmpty(tnABC.socialShareStatus)){
					serializer.text(tnABC.socialShareStatus);
				}				
				serializer.endTag("","address_share_status");				
				
				serializer.startTag("","received_promocard");				
				String promotionalCardName = "xcmas2012";
				// Writes "1" when SystemUtils.contains reports that the stored promo status holds
				// the literal name above, and "0" otherwise, including when the status was never
				// set.
				if(SystemUtils.contains(tnABC.promotionalCardStatus, promotionalCardName)){
					serializer.text("1");
				}else{
					serializer.text("0");
				}				
				serializer.endTag("","received_promocard");

				// The country code is written by a TNCountry built for this record. Its element
				// comes last inside <address>.
				TNCountry country = new TNCountry(false);
					country.setCountryCode(tnABC.getCountryCode());
					country.getXML(serializer);
			serializer.endTag("", "address");
		} catch (IllegalArgumentException e) {
			TNLog.e(this, "handleEdits", e);
		} catch (IllegalStateException e) {
			TNLog.e(this, "handleEdits", e);
		} catch (IOException e) {
			TNLog.e(this, "handleEdits", e);
		}
	}

	/**
	 * Writes exactly the same elements, in the same order, as handleEdits. The only difference is
	 * that errors go to printStackTrace instead of TNLog.
	 */
	private void handleAdds(XmlSerializer serializer, int i, TNAddressBookContactChangedLogs tnABC){
		try {
			serializer.startTag("", "address");
				serializer.attribute("", "reference", String.valueOf(i));
				serializer.attribute("", "save", "1");
				serializer.startTag("", "uuid");
					serializer.text(tnABC.getUUID());
				serializer.endTag("", "uuid");
				serializer.startTag("", "client_address_id");
					serializer.text(tnABC.getClientID());
				serializer.endTag("", "client_address_id");
				serializer.startTag("", "first_name");
					serializer.text(tnABC.getFirstName());
				serializer.endTag("", "first_name");
				serializer.startTag("", "last_name");
					serializer.text(tnABC.getLastName());
				serializer.endTag("", "last_name");
				serializer.startTag("", "line_1");
					serializer.text(tnABC.getLine1());
				serializer.endTag("", "line_1");
				serializer.startTag("", "line_2");
					serializer.text(tnABC.getLine2());
				serializer.endTag("", "line_2");
				serializer.startTag("", "line_3");
					serializer.text(tnABC.getLine3());
				serializer.endTag("", "line_3");
				serializer.startTag("", "town");
					serializer.text(tnABC.getTown());
				serializer.endTag("", "town");
				serializer.startTag("", "county_state");
					serializer.text(tnABC.getState());
				serializer.endTag("", "county_state");
				serializer.startTag("", "postcode");
					serializer.text(tnABC.getPostcode());
				serializer.endTag("", "postcode");

				serializer.startTag("", "address_type_id");
					serializer.text(String.valueOf(tnABC.getAddressTypeId()));
				serializer.endTag("", "address_type_id");
				
				serializer.startTag("","date_of_birth");
					serializer.text(String.valueOf(tnABC.getDateOfBirth()));
				serializer.endTag("","date_of_birth");
				
				serializer.startTag("","sit_frequency");
					serializer.text(String.valueOf(tnABC.getSitFrequency()));
				serializer.endTag("","sit_frequency");
				
				serializer.startTag("","social_id");
					serializer.text(tnABC.socialId);
				serializer.endTag("","social_id");
				
				serializer.startTag("","address_share_status");
				if(!TextUtils.isEmpty(tnABC.socialShareStatus)){
					serializer.text(tnABC.socialShareStatus);
				}				
				serializer.endTag("","address_share_status");
				
				
				serializer.startTag("","received_promocard");
				String promotionalCardName = "xcmas2012";
				if(SystemUtils.contains(tnABC.promotionalCardStatus, promotionalCardName)){
					serializer.text("1");
				}else{
					serializer.text("0");
				}				
				serializer.endTag("","received_promocard");
				
				TNCountry country = new TNCountry(false);
					country.setCountryCode(tnABC.getCountryCode());
					country.getXML(serializer);
			serializer.endTag("", "address");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void getString(StringBuffer sb){
		
	}

	/**
	 * This type has no database mapping. getContentValues and getColumns return null, and
	 * setContentValues does nothing.
	 */
	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void setContentValues(Cursor cur) {
		
	}
	
	@Override
	public String[] getColumns() {
		return null;
	}

	public void setSync(String string) {
		this.syncTime = string;
	}
	
	public String getSync(){
		return syncTime;
	}
}
