/*
 * Models one address-book entry on top of TNAddress and adds sync timing (created, modified,
 * timestamp, action), an address type id, and social-share and promotional-card status. Server XML
 * comes in through setXML. It maps the element's status attribute to an update, insert or delete,
 * lets parseAddress fill both the fields and a ContentValues row, and passes that row to TNEngine.
 * Database rows come back in through the setContentValues overloads, and getContentValues and
 * getContentValuesChangeLogs build rows to store. The type id drives isSocialAddress and the
 * checks built on it.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.text.TextUtils;

import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.ui.TNPaymentData;
import com.jalmevel.android.utils.SystemUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNAddressBookContact extends TNAddress {
  /**
   * Values stored in address_type_id. Ids 6, 7 and 8 make isSocialAddress true, 1 marks the user's
   * own entry, and 4 is the default for a plain address.
   */
  public static final int ADDRESS_BOOK_TYPE_ID_ME = 1;
  public static final int ADDRESS_BOOK_TYPE_ID_BILLING = 2;
  public static final int ADDRESS_BOOK_TYPE_ID_CARD = 5;
  public static final int ADDRESS_BOOK_TYPE_ID_NONE = 0;
  public static final int ADDRESS_BOOK_TYPE_ID_ADDRESS = 4;
  public static final int ADDRESS_BOOK_TYPE_ID_SOCIAL_OWNED_INVITED = 7;
  public static final int ADDRESS_BOOK_TYPE_ID_SOCIAL_OWNED_SHARED = 8;
  public static final int ADDRESS_BOOK_TYPE_ID_SOCIAL_VIRTUAL = 6;

  /**
   * Share-status strings that parseAddress stores as they arrive. A null or empty status on a
   * social address is read as INVITED by getSocialShareStatus and isSocialAddressInvited.
   */
  public static final String ADDRESS_SOCIAL_SHARE_STATUS_NONE = null;
  public static final String ADDRESS_SOCIAL_SHARE_STATUS_SHARED = "SHARED";
  public static final String ADDRESS_SOCIAL_SHARE_STATUS_INVITED = "INVITED";
  public static final String ADDRESS_SOCIAL_SHARE_STATUS_DELETED = "NOT_AVAILABLE";

  /**
   * promotionalCardStatus holds a comma-separated list of tags built by addPromotionCardSentTag.
   * The empty string means no tags.
   */
  public static final String PROMOTIONAL_CARD_STATUS_NONE = "";
  public static final String PROMOTIONAL_CARD_TAG_CHRISTMAS_2012 = "xcmas2012";

  /**
   * Values of the XML status attribute that setXML maps to its update, insert and delete codes. It
   * compares them ignoring case.
   */
  private final static String ADDRESS_STATUS_NEW = "NEW";
  private final static String ADDRESS_STATUS_UPDATED = "UPDATED";
  private final static String ADDRESS_STATUS_DELETED = "DELETED";
  private final static String ADDRESS_STATUS_SHARED = "SHARED";

  private static final long serialVersionUID = 5465560776645240317L;

  public static final int TYPE_NONE = 0;

  public static final int TYPE_ADD = 1;
  public static final int TYPE_EDIT = 2;
  public static final int TYPE_DELETE = 3;

  /**
   * Sync fields. created, modified and timestamp are whole seconds since the epoch, and action is
   * written with every stored row and change-log row.
   */
  protected String value;
  protected int action;
  protected String status;
  protected int address_type_id;
  protected int cards_sent;
  protected long created;
  protected long modified;
  protected long timestamp;
  protected ArrayList<TNAddressBookContact> tnContact;
  protected String socialShareStatus;
  protected String promotionalCardStatus;

  public TNAddressBookContact() {
    this(true);
  }

  /**
   * All three timestamps start at the same current second, so a new contact has created equal to
   * modified.
   */
  public TNAddressBookContact(boolean usePhoneDefaultLocaleAsCountry) {
    super(usePhoneDefaultLocaleAsCountry);
    tnContact = new ArrayList<TNAddressBookContact>();
    timestamp = System.currentTimeMillis() / 1000L;
    created = timestamp;
    modified = timestamp;
    type = TYPE_NONE;
    value = "none";
    action = 0;
    status = "";
    address_type_id = ADDRESS_BOOK_TYPE_ID_ADDRESS;
    cards_sent = 0;
    last_card_sent = 0;
    socialShareStatus = ADDRESS_SOCIAL_SHARE_STATUS_NONE;
  }

  /**
   * Builds a contact from any TNAddress. A missing client id is replaced with a fresh random UUID,
   * so the result always has one. uuid and title are not copied. Share and promotional status come
   * over only when the source is itself a contact; otherwise they start as null and "".
   */
  public TNAddressBookContact(TNAddress address) {
    tnContact = new ArrayList<TNAddressBookContact>();
    if(TextUtils.isEmpty(address.getClientId())) {
      this.clientId = UUID.randomUUID().toString();
    } else {
      this.clientId = address.getClientId();
    }
    this.firstName = address.getFirstName();
    this.lastName = address.getLastName();
    this.addressLine1 = address.getLine1();
    this.addressLine2 = address.getLine2();
    this.addressLine3 = address.getLine3();
    this.town = address.getTown();
    this.countyOrState = address.getState();
    this.postcode = address.getPostcode();
    this.country = address.getCountry();
    this.timestamp = System.currentTimeMillis() / 1000L;
    this.created = timestamp;
    this.modified = timestamp;
    this.value = "none";
    this.action = 0;
    this.status = "";
    this.address_type_id = address.getAddressTypeId();
    this.dateOfBirth = address.getDateOfBirth();
    this.cards_sent = 0;
    this.last_card_sent = 0;
    this.stayInTouch = address.getStayInTouch();
    this.socialId = address.getSocialId();
    socialShareStatus = ADDRESS_SOCIAL_SHARE_STATUS_NONE;
    if(address instanceof TNAddressBookContact) {
      socialShareStatus = ((TNAddressBookContact)address).getSocialShareStatus();
    }
    promotionalCardStatus = PROMOTIONAL_CARD_STATUS_NONE;
    if(address instanceof TNAddressBookContact) {
      promotionalCardStatus = ((TNAddressBookContact)address).getPromotionalCardStatus();
    }
  }

  /**
   * Sets the same default field values as the flag constructor.
   */
  public TNAddressBookContact(Parcel in) {
    tnContact = new ArrayList<TNAddressBookContact>();
    timestamp = System.currentTimeMillis() / 1000L;
    created = timestamp;
    modified = timestamp;
    type = TYPE_NONE;
    value = "none";
    action = 0;
    status = "";
    address_type_id = ADDRESS_BOOK_TYPE_ID_ADDRESS;
    cards_sent = 0;
    last_card_sent = 0;
    socialShareStatus = ADDRESS_SOCIAL_SHARE_STATUS_NONE;
  }

  @Override
  public void setXML(XmlPullParser xpp) throws XmlPullParserException,
      IOException {
    // 1 = update, 2 = insert, 3 = delete
    int act = 0;
    // The first two checks read the attribute with a null namespace and the last two with an empty
    // one. Any other status leaves act at 0, so the fields are still parsed but nothing is stored.
    if (xpp.getAttributeValue(null, "status").equalsIgnoreCase(ADDRESS_STATUS_UPDATED)) {
      act = 1;
    } else if (xpp.getAttributeValue(null, "status").equalsIgnoreCase(ADDRESS_STATUS_SHARED)) {
      act = 1;
    } else if (xpp.getAttributeValue("", "status").equalsIgnoreCase(ADDRESS_STATUS_NEW)) {
      act = 2;
    } else if (xpp.getAttributeValue("", "status").equalsIgnoreCase(ADDRESS_STATUS_DELETED)) {
      act = 3;
    }
    // Moves past the start tag so that parseAddress begins at the first child event.
    int eventType = xpp.next();
    ContentValues values;
    TNEngine engine = TNEngine.getInstance(context);

    values = parseAddress(xpp, eventType);

    // A row with no recognised child elements is dropped, even for a delete.
    if (values.size() > 0) {
      switch(act) {
        case 1:
        case 2:
          // Updates and inserts both go through updateFriendSync. Social addresses have their
          // fields parsed but are never written here.
          if(!isSocialAddress()) { // do not add social addresses
            engine.updateFriendSync(clientId, uuid, values, true);
          }
          break;
        case 3:
          engine.deleteFriendSync(uuid);
          break;
      }
    }
  }

  private void logField(String fieldName, String fieldValue) {
  }

  /**
   * Walks parser events until the end of the document or until the closing tag ends this entry.
   * Each recognised element sets a field and usually a column in the returned row. Column keys mix
   * styles ("first_name", "Line1", "CountryCode"), so they must match the table as written.
   */
  protected ContentValues parseAddress(XmlPullParser xpp, int eventType)
      throws XmlPullParserException, IOException {
    boolean done = false;
    ContentValues values = new ContentValues();
    while (eventType != XmlPullParser.END_DOCUMENT && !done) {
      switch (eventType) {
      case XmlPullParser.START_TAG: {
        String name = xpp.getName();
        // uuid is only put into the row when client_address_id is read. If uuid comes after
        // client_address_id in the XML, the row carries the earlier value.
        if (name.equalsIgnoreCase("uuid")) {
          uuid = xpp.nextText();
        } else if (name.equalsIgnoreCase("client_address_id")) {
          clientId = xpp.nextText();
          // A blank or whitespace-only client id is replaced with a random UUID, so the row never
          // stores an empty key.
          if(TextUtils.isEmpty(clientId.trim())) {
            clientId = UUID.randomUUID().toString();
          }
          values.put("client_id", clientId);
          values.put("uuid", uuid);
        } else if (name.equalsIgnoreCase("title")) {
          title = xpp.nextText();
          values.put("title", title);
        } else if (name.equalsIgnoreCase("first_name")) {
          firstName = xpp.nextText();
          values.put("first_name", firstName);
        } else if (name.equalsIgnoreCase("last_name")) {
          lastName = xpp.nextText();
          values.put("last_name", lastName);
          // The sort key uses whatever firstName holds when last_name is read. For first_name
          // "Ann" then last_name "Lee" it becomes "ANN LEE". With no first name it is just "LEE".
          String sn = "";
          if (!TextUtils.isEmpty(firstName))
            sn = String.format("%s %s", firstName, lastName)
                .toUpperCase();
          else
            sn = lastName.toUpperCase();
          values.put("sort_name", sn);
        } else if (name.equalsIgnoreCase("line_1")) {
          addressLine1 = xpp.nextText();
          values.put("Line1", addressLine1);
        } else if (name.equalsIgnoreCase("line_2")) {
          addressLine2 = xpp.nextText();
          values.put("Line2", addressLine2);
        } else if (name.equalsIgnoreCase("line_3")) {
          addressLine3 = xpp.nextText();
          values.put("Line3", addressLine3);
        } else if (name.equalsIgnoreCase("town")) {
          town = xpp.nextText();
          values.put("Town", town);
        } else if (name.equalsIgnoreCase("county_state")) {
          countyOrState = xpp.nextText();
          values.put("State", countyOrState);
        } else if (name.equalsIgnoreCase("postcode")) {
          postcode = xpp.nextText();
          values.put("Postcode", postcode);
        } else if (name.equalsIgnoreCase("country_code")) {
          String country_code = xpp.nextText();
          country.setCountryCode(country_code);
          values.put("CountryCode", country_code);
        } else if (name.equalsIgnoreCase("created")) {
          String temp = xpp.nextText();
          // Empty text keeps the previous value, which still goes into the row. Non-numeric text
          // makes parseLong throw, and that ends the parse.
          if (!TextUtils.isEmpty(temp))
            created = Long.parseLong(temp);
          values.put("created", created);
        } else if (name.equalsIgnoreCase("modified")) {
          String temp = xpp.nextText();
          if (!TextUtils.isEmpty(temp))
            modified = Long.parseLong(temp);
          values.put("modified", modified);
        } else if (name.equalsIgnoreCase("status")) {
          // The status element updates the field only and adds no column.
          status = xpp.nextText();
        } else if (name.equalsIgnoreCase("date_of_birth")) {
          String temp = xpp.nextText();
          // Unlike created or cards_sent, an empty date of birth resets the field to 0 instead of
          // keeping the old value.
          if (!TextUtils.isEmpty(temp)) {
            dateOfBirth = Integer.parseInt(temp);
          } else {
            dateOfBirth = 0;
          }
          values.put("date_of_birth", dateOfBirth);
        } else if (name.equalsIgnoreCase("address_type_id")) {
          String temp = xpp.nextText();
          if (!TextUtils.isEmpty(temp))
            address_type_id = Integer.parseInt(temp);
          values.put("address_type_id", address_type_id);
        } else if (name.equalsIgnoreCase("cards_sent")) {
          String temp = xpp.nextText();
          if (!TextUtils.isEmpty(temp))
            cards_sent = Integer.parseInt(temp);
          values.put("cards_sent", cards_sent);
        } else if (name.equalsIgnoreCase("last_card_sent")) {
          String temp = xpp.nextText();
          if (!TextUtils.isEmpty(temp)) {
            last_card_sent = Integer.parseInt(temp);
          } else {
            last_card_sent = 0;
          }
          values.put("last_card_sent", last_card_sent);
        } else if (name.equalsIgnoreCase("sit_frequency")) {
          String temp = xpp.nextText();
          if (!TextUtils.isEmpty(temp))
            stayInTouch = Integer.parseInt(temp);
          values.put("stay_in_touch", stayInTouch);
        } else if (name.equalsIgnoreCase("social_id")) {
          socialId = xpp.nextText();
          values.put("socialId", socialId);
        } else if (name.equalsIgnoreCase("address_share_status")) {
          socialShareStatus = xpp.nextText();
          // An empty share status sets the field but adds no column, so the stored status is left
          // as it was.
          if(!TextUtils.isEmpty(socialShareStatus))
            values.put("social_share_status", socialShareStatus);
        } else if (name.equalsIgnoreCase("received_promocard")) {
          promotionalCardStatus = parsePromotionalCardStatus(xpp);
          if(!TextUtils.isEmpty(promotionalCardStatus)) {
            values.put("promo_card_status", promotionalCardStatus);
          }
          logField("addressPromotionalCardStatus", promotionalCardStatus);
        }
        break;
      }
      case XmlPullParser.END_TAG: {
        String name = xpp.getName();
        // Closing "address" ends the entry. Social contact subclasses also stop at the closing tag
        // of their wrapper elements.
        if (name.equalsIgnoreCase("address")) {
          done = true;
        }

        // we are inside SOCIAL ADDRESS
        if(this instanceof TNSocialAddressBookContact && (name.equalsIgnoreCase("shared_address") || name.equalsIgnoreCase("manual_address") || name.equalsIgnoreCase("invites"))) {
          done = true;
        }
      }
      break;
      }
      eventType = xpp.next();
    }
    return values;
  }

  /**
   * Turns the numeric received_promocard flag into a tag list. "1" gives the promotional tag
   * constant, while "0", "2", empty or non-numeric text all give "". A bad number is swallowed
   * instead of failing the parse.
   */
  private String parsePromotionalCardStatus(XmlPullParser xpp) throws XmlPullParserException, IOException {
    String received = PROMOTIONAL_CARD_STATUS_NONE;

    String str = xpp.nextText();
    if(!TextUtils.isEmpty(str)) {
      try {
        int status = Integer.parseInt(str);
        if(status == 1) {
          received = PROMOTIONAL_CARD_TAG_CHRISTMAS_2012;
        }
      } catch (NumberFormatException e) {
      }
    }

    return received;
  }

  @Override
  public ContentValues getContentValues() {
    ContentValues values = new ContentValues();
    values.put("client_id", clientId);
    values.put("uuid", uuid);
    String sn = "";
    if (!TextUtils.isEmpty(firstName))
      sn = String.format("%s %s", firstName, lastName).toUpperCase();
    else
      sn = lastName.toUpperCase();
    values.put("sort_name", sn);
    values.put("first_name", firstName);
    values.put("last_name", lastName);
    values.put("Line1", addressLine1);
    values.put("Line2", addressLine2);
    values.put("Line3", addressLine3);
    values.put("Town", town);
    values.put("State", countyOrState);
    values.put("Postcode", postcode);
    values.put("CountryCode", country.getCountryCode());
    values.put("timestamp", timestamp);
    values.put("action", action);
    values.put("created", created);
    values.put("modified", modified);
    values.put("address_type_id", address_type_id);
    values.put("date_of_birth", dateOfBirth);
    values.put("cards_sent", cards_sent);
    values.put("last_card_sent", last_card_sent);
    values.put("stay_in_touch", stayInTouch);
    values.put("socialId", socialId);
    values.put("social_share_status", socialShareStatus);
    values.put("promo_card_status", getPromotionalCardStatus());
    return values;
  }

  @Override
  public ContentValues getContentValuesForPostcard() {
    return super.getContentValues();
  }

  /**
   * A minimal row keyed by client id and uuid, carrying only when the change happened and which
   * action it was.
   */
  public ContentValues getContentValuesChangeLogs() {
    ContentValues values = new ContentValues();
    values.put("client_id", clientId);
    values.put("uuid", uuid);
    values.put("timestamp", timestamp);
    values.put("action", action);
    return values;
  }

  /**
   * Reads each field from the given column index. The country is resolved through the supplied
   * TNCountries by its stored code, and timestamp is reset to the current second. Title, uuid and
   * type id are left unchanged.
   */
  public void setContentValues(Cursor cursor, int firstName, int lastName,
                               int addressLine1, int addressLine2, int addressLine3, int postcode, int town,
                               int country, int countyOrState, int stayInTouch, TNCountries countries) {
    this.firstName = cursor.getString(firstName);
    this.lastName = cursor.getString(lastName);
    this.addressLine1 = cursor.getString(addressLine1);
    this.addressLine2 = cursor.getString(addressLine2);
    this.addressLine3 = cursor.getString(addressLine3);
    this.town = cursor.getString(town);
    this.countyOrState = cursor.getString(countyOrState);
    this.postcode = cursor.getString(postcode);
    this.stayInTouch = cursor.getInt(stayInTouch);
    String countryCode = cursor.getString(country);

    this.country = countries.getCountry(countryCode);
    if (this.country == null) {
      this.country = countries.getCountry(countryCode);
    }
    this.timestamp = System.currentTimeMillis() / 1000l;
  }

  @Override
  public String[] getColumns() {
    // The projection uses "FirstName" and "LastName", the same names that setContentValues(Cursor)
    // looks up. getContentValues writes "first_name" and "last_name".
    String[] columns = {"client_id", "title", "FirstName", "LastName", "Line1", "Line2", "Line3", "Postcode", "Town", "CountryCode", "State", "timestamp", "stay_in_touch"};
    return columns;
  }

  @Override
  public void setContentValues(Cursor cursor) {
    tnContact.clear();
    while (cursor.moveToNext()) {
      firstName = cursor.getString(cursor.getColumnIndex("FirstName"));
      lastName = cursor.getString(cursor.getColumnIndex("LastName"));
      addressLine1 = cursor.getString(cursor.getColumnIndex("Line1"));
      addressLine2 = cursor.getString(cursor.getColumnIndex("Line2"));
      addressLine3 = cursor.getString(cursor.getColumnIndex("Line3"));
      town = cursor.getString(cursor.getColumnIndex("Town"));
      countyOrState = cursor.getString(cursor.getColumnIndex("State"));
      postcode = cursor.getString(cursor.getColumnIndex("Postcode"));
      String countryCode = cursor.getString(cursor.getColumnIndex("CountryCode"));

      // A new TNCountries is created for every row to map the stored code back to a country
      // object.
      TNCountries country_list = new TNCountries();
      country = country_list.getCountry(countryCode);
      if (country == null) {
        country = country_list.getCountry(countryCode);
      }

      title = cursor.getString(cursor.getColumnIndex("title"));
      address_type_id = cursor.getInt(cursor.getColumnIndex("address_type_id"));
      dateOfBirth = cursor.getInt(cursor.getColumnIndex("date_of_birth"));
      cards_sent = cursor.getInt(cursor.getColumnIndex("cards_sent"));
      last_card_sent = cursor.getInt(cursor.getColumnIndex("last_card_sent"));
      stayInTouch = cursor.getInt(cursor.getColumnIndex("stay_in_touch"));
      // The setters run only for non-null values, so a null column keeps the value assigned to the
      // field just above.
      StringBuilder sb = new StringBuilder();
      if (title != null) {
        sb.append(title).append(", ");
        setTitle(title);
      }
      if (firstName != null) {
        sb.append(firstName).append(", ");
        setFirstName(firstName);
      }
      if (lastName != null) {
        sb.append(lastName).append(", ");
        setLastName(lastName);
      }
      if (addressLine1 != null) {
        sb.append(addressLine1).append(", ");
        setLine1(addressLine1);
      }
      if (addressLine2 != null) {
        sb.append(addressLine2).append(", ");
        setLine2(addressLine2);
      }
      if (addressLine3 != null) {
        sb.append(addressLine3).append(", ");
        setLine3(addressLine3);
      }
      if (town != null) {
        sb.append(town).append(", ");
        setTown(town);
      }
      if (countryCode != null) {
        sb.append(countryCode).append(", ");
      }
      if (postcode != null) {
        sb.append(postcode).append(", ");
        setPostcode(postcode);
      }
      sb.append(stayInTouch);
      setStayInTouch(stayInTouch);
    }
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setAction(int action) {
    this.action = action;
  }

  public void setCreated(long created) {
    this.created = created;
  }

  public void setModified(long modified) {
    this.modified = modified;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setAddressTypeId(int address_type_id) {
    this.address_type_id = address_type_id;
  }

  public void setCardsSent(int cards_sent) {
    this.cards_sent = cards_sent;
  }

  public long getCreated() {
    return created;
  }

  public long getModified() {
    return modified;
  }

  public int getAction() {
    return action;
  }

  public String getStatus() {
    return status;
  }

  @Override
  public int getAddressTypeId() {
    return address_type_id;
  }

  public int getCardsSent() {
    return cards_sent;
  }

  public String getSocialShareStatusRaw() {
    return socialShareStatus;
  }

  @Override
  public String getSocialShareStatus() {
    // A social address with no raw status reports INVITED. For example, type 6 with a null status
    // returns "INVITED", while type 4 with a null status returns null. Callers needing the stored
    // value use getSocialShareStatusRaw.
    return isSocialAddress() && TextUtils.isEmpty(getSocialShareStatusRaw()) ? ADDRESS_SOCIAL_SHARE_STATUS_INVITED : getSocialShareStatusRaw();
  }

  @Override
  public void setSocialShareStatus(String socialShareStatus) {
    this.socialShareStatus = socialShareStatus;
  }

  @Override
  public boolean isSocialAddress() {
    // True only for type ids 6, 7 and 8.
    return address_type_id == ADDRESS_BOOK_TYPE_ID_SOCIAL_OWNED_INVITED || address_type_id == ADDRESS_BOOK_TYPE_ID_SOCIAL_OWNED_SHARED || address_type_id  == ADDRESS_BOOK_TYPE_ID_SOCIAL_VIRTUAL;
  }

  @Override
  public boolean isSocialAddressInvited() {
    // Follows the same rule as getSocialShareStatus. A social address counts as invited when its
    // status is empty or exactly "INVITED".
    return (isSocialAddress() && TextUtils.isEmpty(socialShareStatus)) || (isSocialAddress() && TextUtils.equals(socialShareStatus, TNAddressBookContact.ADDRESS_SOCIAL_SHARE_STATUS_INVITED));
  }

  public boolean isSocialAddressDeletedShare() {
    // True only for social addresses whose status is exactly "NOT_AVAILABLE".
    return (isSocialAddress() && TextUtils.equals(socialShareStatus, ADDRESS_SOCIAL_SHARE_STATUS_DELETED));
  }

  @Override
  public boolean isMeAddress() {
    return address_type_id == ADDRESS_BOOK_TYPE_ID_ME;
  }

  @Override
  public void getXML(XmlSerializer serializer)
      throws IllegalArgumentException, IllegalStateException, IOException {
    super.getXML(serializer);
  }

  @Override
  public void getString(StringBuffer sb) {
    super.getString(sb);
  }

  /**
   * Starts from superclass equality and then also requires matching date of birth, stay-in-touch
   * frequency, cards sent, last-card time and type id. Social and promotional status are not
   * compared.
   */
  public boolean isEqual(TNAddressBookContact test) {
    boolean res = super.isEqual(test);
    if (res) {
      if (test.getDateOfBirth() == dateOfBirth &&
          test.getStayInTouch() == stayInTouch &&
          test.getCardsSent() == cards_sent &&
          test.getLastCardSentTimestamp() == last_card_sent &&
          test.getAddressTypeId() == address_type_id) {
        res = true;
      } else {
        res = false;
      }
    }

    return res;
  }

  public boolean hasMandatoryData(int countryId) {
    boolean hasMandatoryData = true;
    // Checking for mandatory fields
    if (countryId == 1) {
      if (TextUtils.isEmpty(firstName)
          || TextUtils.isEmpty(lastName)
          || TextUtils.isEmpty(addressLine1)
          || TextUtils.isEmpty(postcode)
          || TextUtils.isEmpty(town)
          || countryId <= 0) {
        hasMandatoryData = false;
      }
    } else if (countryId == 37) {
      if (TextUtils.isEmpty(firstName)
          || TextUtils.isEmpty(lastName)
          || TextUtils.isEmpty(addressLine1)
          || TextUtils.isEmpty(postcode)
          || TextUtils.isEmpty(town)
          || TextUtils.isEmpty(countyOrState)
          || countryId <= 0) {
        hasMandatoryData = false;
      }
    } else if (countryId == 20) {
      if (TextUtils.isEmpty(firstName)
          || TextUtils.isEmpty(lastName)
          || TextUtils.isEmpty(addressLine1)
          || TextUtils.isEmpty(town)
          || countryId <= 0) {
        hasMandatoryData = false;
      }
    } else {
      if (TextUtils.isEmpty(firstName)
          || TextUtils.isEmpty(lastName)
          || TextUtils.isEmpty(addressLine1)
          || TextUtils.isEmpty(postcode)
          || TextUtils.isEmpty(town)
          || countryId <= 0) {
        hasMandatoryData = false;
      }
    }

    return hasMandatoryData;
  }

  /**
   * Whatever the source, the result is marked as a billing address, type 2.
   */
  public void setFromPaymentData(TNPaymentData paymentData) {
    setTitle(paymentData.getTitle());
    setFirstName(paymentData.getFirstName());
    setLastName(paymentData.getLastName());
    setLine1(paymentData.getLine1());
    setLine2(paymentData.getLine2());
    setLine3(paymentData.getLine3());
    setTown(paymentData.getTown());
    setState(paymentData.getCountyState());
    setPostcode(paymentData.getPostCode());
    setCountryCode(paymentData.getCountryCode());
    setAddressTypeId(TNAddressBookContact.ADDRESS_BOOK_TYPE_ID_BILLING);
  }

  /**
   * Copies the address content and type id but not uuid, client id or status fields, so the target
   * keeps its own identity.
   */
  public void copyFromAddress(TNAddressBookContact address) {
    setTitle(address.getTitle());
    setFirstName(address.getFirstName());
    setLastName(address.getLastName());
    setLine1(address.getLine1());
    setLine2(address.getLine2());
    setLine3(address.getLine3());
    setTown(address.getTown());
    setState(address.getState());
    setPostcode(address.getPostcode());
    setCountryCode(address.getCountry().getCountryCode());
    setAddressTypeId(address.getAddressTypeId());
    setSocialId(address.getSocialId());
  }

  /**
   * A full copy that includes identity, social share status, date of birth, stay-in-touch and
   * promotional tags. The share status goes through getSocialShareStatus, so an empty status on a
   * social source arrives as "INVITED".
   */
  public void copyFromAddressEx(TNAddressBookContact address) {
    setUUID(address.getUUID());
    setClientId(address.getClientId());
    setTitle(address.getTitle());
    setFirstName(address.getFirstName());
    setLastName(address.getLastName());
    setLine1(address.getLine1());
    setLine2(address.getLine2());
    setLine3(address.getLine3());
    setTown(address.getTown());
    setState(address.getState());
    setPostcode(address.getPostcode());
    // Looks up the engine's own country object for the code and falls back to the source's object
    // when the code isn't found.
    TNCountry country = TNEngine.findCountryByCountryCode(address.getCountry().getCountryCode());
    if(country == null) {
      country = address.getCountry();
    }
    setCountry(country);
    setAddressTypeId(address.getAddressTypeId());
    setSocialId(address.getSocialId());
    setSocialShareStatus(address.getSocialShareStatus());
    setDateOfBirth(address.getDateOfBirth());
    setStayInTouch(address.getStayInTouch());

    setPromotionCardSent(address.getPromotionalCardStatus());
  }

  // Copies TNAddress data into this contact address as a plain address entry
  public void copyFromAddress(TNAddress address) {
    // Java picks this overload from the argument's declared type. A contact held in a TNAddress
    // reference therefore ends up here and loses its type id.
    setTitle(address.getTitle());
    setFirstName(address.getFirstName());
    setLastName(address.getLastName());
    setLine1(address.getLine1());
    setLine2(address.getLine2());
    setLine3(address.getLine3());
    setTown(address.getTown());
    setState(address.getState());
    setPostcode(address.getPostcode());
    setCountryCode(address.getCountry().getCountryCode());
    setAddressTypeId(ADDRESS_BOOK_TYPE_ID_ADDRESS);
    setSocialId(address.getSocialId());
  }

  @Override
  public void setContentValues(Cursor cursor, int idxTitle, int idxFirstName,
                               int idxLastName, int idxLine1, int idxLine2, int idxLine3,
                               int idxPostcode, int idxTown, int idxCountry, int idxState, int idxImageUrl,
                               int idxMessage, int idxServer, TNCountries countries, int idxSocialId,
                               int idxSocialShareStatus) {
    super.setContentValues(cursor, idxTitle, idxFirstName, idxLastName, idxLine1,
        idxLine2, idxLine3, idxPostcode, idxTown, idxCountry, idxState,
        idxImageUrl, idxMessage, idxServer, countries, idxSocialId, idxSocialShareStatus);

    // After the superclass fill, an entry with a social id and a non-empty status of INVITED or
    // SHARED is reclassified as type 7. Because the status must be non-empty, getSocialShareStatus
    // returns the raw value in this test.
    if(!TextUtils.isEmpty(socialId) && !TextUtils.isEmpty(socialShareStatus) &&
        (TextUtils.equals(getSocialShareStatus(), TNAddressBookContact.ADDRESS_SOCIAL_SHARE_STATUS_INVITED) ||
            TextUtils.equals(getSocialShareStatus(), TNAddressBookContact.ADDRESS_SOCIAL_SHARE_STATUS_SHARED))) {
      setAddressTypeId(ADDRESS_BOOK_TYPE_ID_SOCIAL_OWNED_INVITED);
    }
  }

  @Override
  public String getPromotionalCardStatus() {
    return promotionalCardStatus;
  }

  @Override
  public boolean isPromotionCardSent(String tag) {
    // Checks the comma-separated tag list through SystemUtils.contains.
    return SystemUtils.contains(promotionalCardStatus, tag);
  }

  @Override
  public void setPromotionCardSent(String promotionalCardStatus) {
    this.promotionalCardStatus = promotionalCardStatus;
  }

  /**
   * Appends a tag once, separated by commas. For example, "" plus "a" gives "a", and "a" plus "b"
   * gives "a,b". A tag that contains reports as already present is not appended again. An empty or
   * null tag clears the list: the status is first set to "" and then replaced by the tag itself.
   */
  public void addPromotionCardSentTag(String tag) {
    if(TextUtils.isEmpty(tag)) {
      this.promotionalCardStatus = PROMOTIONAL_CARD_STATUS_NONE;
    }

    if(TextUtils.isEmpty(promotionalCardStatus)) {
      promotionalCardStatus = tag;
    } else if(!SystemUtils.contains(promotionalCardStatus, tag)) {
      promotionalCardStatus = promotionalCardStatus + "," + tag;
    }
  }
}
