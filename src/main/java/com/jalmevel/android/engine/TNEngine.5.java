package com.jalmevel.android.engine;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.db.TNDB;
import com.jalmevel.android.engine.network.TNSRequestCombine;
import com.jalmevel.android.engine.network.TNSRequestLogin;
import com.jalmevel.android.objecttypes.TNAddressBookContactChangedLogs;
import com.jalmevel.android.objecttypes.TNOfferCode;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.utils.IntentUtils;
import com.jalmevel.android.utils.TNLog;
import java.util.ArrayList;

public class TNEngine extends Thread {

    public static Context context;

    // global engine instance reference
    private static TNEngine engine = null;

    public TNDB db;

    public int getNumberOfDraftsInPostbox() {
        int drafts = 0;
        // Sums recipients, not card rows, so one card sent to three addresses counts 3. The
        // aggregate returns a single row even when nothing matches, so moveToFirst does not by
        // itself show that drafts exist.
        Cursor c = db.getValue("postcards",
                new String[] { "sum(addresses_count)" },
                "status = ?",
                new String[] { String
                .valueOf(14600959) });
        if (c.moveToFirst()) {
            drafts = c.getInt(0);
        }
        c.close();
        return drafts;
    }

    public int getNumberOfUnsentCardsInPostbox() {
        int unsent = 0;
        // Status 1 rows are the unsent cards that enoughCreditForCards subtracts from the credit.
        Cursor c = db.getValue("postcards",
                new String[] { "sum(addresses_count)" },
                "status = ?",
                new String[] { String
                .valueOf(1) });
        if (c.moveToFirst()) {
            unsent = c.getInt(0);
        }
        c.close();
        return unsent;
    }

    public boolean enoughCreditForCards(int numCards) {
        // Pending credit counts as available, and cards already waiting to send are reserved
        // against it. For example, 5 credits with 2 unsent recipients allows 3 more cards, giving
        // 0 and true. A fourth card gives -1 and false.
        int credit = Jalmevel.credits.getCreditQtyIncludingPendingCredit()
                - getNumberOfUnsentCardsInPostbox() - numCards;
        return credit >= 0;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getPostboxRecordsCursor(Context context) {
        Cursor c = db.getValue("postcards", new String[] {
                "id", "status",
                "description",
                "date_submitted",
                "addresses_count",
                "created_by_this_phone",
                "server_id",
                "client_id",
                "card_is_free",
                "card_social_share_state" }, null,
                "date_submitted DESC");

        return c;
    }

    /**
     * Constructs the ArrayList containing the Postbox Records. This gets
     * displayed on the Postbox Activity
     *
     * @return ArrayList<TNPostboxListEntry> entries
     */
    public ArrayList<TNPostboxListEntry> getPostboxRecords(Context context) {
        Cursor c = db.getValue("postcards", new String[] {
                "id", "status",
                "description",
                "date_submitted",
                "addresses_count",
                "created_by_this_phone",
                "server_id",
                "client_id",
                "card_is_free",
                "card_social_share_state",
                "card_message",
                "template_uuid"}, null,
                "date_submitted DESC");

        ArrayList<TNPostboxListEntry> pbRecords = new ArrayList<TNPostboxListEntry>();
        // Reassigned for every card row, so a free card never marks the next card as free.
        boolean is_free_card = false;

        try {
            // Cards come newest first by date_submitted. Each card's dispatch lines follow
            // directly after its header.
            while (c.moveToNext()) {
                is_free_card = (c
                        .getInt(c
                                .getColumnIndex("card_is_free")) > 0);
                String socialShareMarkers = c
                        .getString(c
                                .getColumnIndex("card_social_share_state"));
                String message = c
                        .getString(c
                                .getColumnIndex("card_message"));
                String cardTemplateUUID = c.getString(c.getColumnIndex("template_uuid"));

                // Create a postcard header and populate it
                TNPostboxListEntry pbeHeader = new TNPostboxListEntry();
                // A header uses index -1 so that it sorts apart from its dispatch lines, which are
                // numbered from 0.
                pbeHeader
                        .setCardId(
                                c.getInt(c
                                        .getColumnIndex("id")))
                        .setStatus(
                                c.getInt(c
                                        .getColumnIndex("status")))
                        .setDescription(
                                c.getString(c
                                        .getColumnIndex("description")))
                        .setNumberOfRecipients(
                                c.getInt(c
                                        .getColumnIndex("addresses_count")))
                        .setDate(
                                c.getLong(c
                                        .getColumnIndex("date_submitted")))
                        .setCreatedByUs(
                                c.getInt(c
                                        .getColumnIndex("created_by_this_phone")) != 0)
                        .setServerOrderNumber(
                                c.getInt(c
                                        .getColumnIndex("server_id")))
                        .setClientOrderNumber(
                                c.getString(c
                                        .getColumnIndex("client_id")))
                        .setHeader(true).setFreeCard(is_free_card)
                        .setSocialShareMarkers(socialShareMarkers)
                        .setIndexInCard(-1);
                // The header is added before its lines so it comes first in the list. It is taken
                // out again below if the card has no lines.
                pbRecords.add(pbeHeader);

                // Add the dispatch line entries for that header
                int dispatchLinesCount = getDispatchLineRecords(context,
                        pbRecords, c.getInt(c
                                .getColumnIndex("id")),
                                c.getLong(c
                                        .getColumnIndex("date_submitted")), c
                                        .getInt(c
                                                .getColumnIndex("server_id")), c
                                                .getString(c
                                                        .getColumnIndex("client_id")),
                                                        is_free_card, socialShareMarkers, message, cardTemplateUUID);

                // remove the header here if we have no dispatchlines
                if (dispatchLinesCount == 0) {
                    // Cards with no rows in postcard_addresses never show a header on their own.
                    pbRecords.remove(pbeHeader);
                }
            }
        } finally {
            c.close();
        }

        return pbRecords;
    }

    /**
     * Construct the dispatchline data for a parent
     *
     * @return number of dispatch lines added
     */
    public int getDispatchLineRecords(Context context,
            ArrayList<TNPostboxListEntry> pbRecords, int postcard_id,
            long submittedDate, int serverId, String clientId,
            boolean is_free_card, String socialShareMarkers, String message, String cardTemplateUUID) {
        // postcard_id is an int, so building the where clause by concatenation cannot change its
        // shape. Lines come newest first by timestamp.
        Cursor d = db.getValue("postcard_addresses", new String[] {
                "_id", "status",
                "FirstName",
                "LastName",
                "timestamp",
                "server_id",
                "card_server_image",
                "thumbnail_url",
                "social_share_status",
                "inside_image_url",
                "product_type",
                "custom_1",
                "custom_2",
                "custom_3",
                "template_uuid"}, "postcard_id"
                + "=" + postcard_id, "timestamp DESC");
        int dispatchLinesCount = 0;

        try {
            while (d.moveToNext()) {
                // A null first or last name becomes the text "null" inside fullName.
                String fullName = d.getString(d
                        .getColumnIndex("FirstName"))
                        + " "
                        + d.getString(d
                                .getColumnIndex("LastName"));
                TNPostboxListEntry pbe = new TNPostboxListEntry();
                String productType = d
                        .getString(d
                                .getColumnIndex("product_type"));
                // Lines with no stored product type are treated as PC.
                if (TextUtils.isEmpty(productType))
                    productType = "PC";

                String templateUUID = d.getString(d.getColumnIndex("template_uuid"));
                // A line without its own template falls back to the card's template, and then to
                // an empty string, so setTemplateUUID never receives null.
                if (TextUtils.isEmpty(templateUUID)) {
                    templateUUID = cardTemplateUUID;
                }
                if (TextUtils.isEmpty(templateUUID)) {
                    templateUUID = "";
                }

                // Every line counts as one recipient and gets an empty signature URL. The
                // post-increment gives the first line index 0 and leaves dispatchLinesCount equal
                // to the number of lines added.
                pbe.setID(
                        d.getInt(d
                                .getColumnIndex("_id")))
                        .setCardId(postcard_id)
                        .setDispatchLineId(
                                d.getInt(d
                                        .getColumnIndex("server_id")))
                        .setStatus(
                                d.getInt(d
                                        .getColumnIndex("status")))
                        .setDescription(fullName)
                        .setPostcardMessage(message)
                        .setPostcardImageUrl(
                                d.getString(d
                                        .getColumnIndex("card_server_image")))
                        .setPostcardThumbnailUrl(
                                d.getString(d
                                        .getColumnIndex("thumbnail_url")))
                        .setPostcardInsideImageUrl(
                                d.getString(d
                                        .getColumnIndex("inside_image_url")))
                        .setPostcardSignatureUrl("")
                        .setProductType(productType).setNumberOfRecipients(1)
                        .setDate(submittedDate).setServerOrderNumber(serverId)
                        .setClientOrderNumber(clientId)
                        .setFreeCard(is_free_card)
                        .setSocialShareMarkers(socialShareMarkers)
                        .setIndexInCard(dispatchLinesCount++)
                        .setDateLastModified(d.getLong(d.getColumnIndex("timestamp")))
                        .setTemplateUUID(templateUUID)
                        .setCustom_1(d.getString(d.getColumnIndex("custom_1")))
                        .setCustom_2(d.getString(d.getColumnIndex("custom_2")))
                        .setCustom_3(d.getString(d.getColumnIndex("custom_3")));
                pbRecords.add(pbe);
            }
        } finally {
            d.close();
        }

        return dispatchLinesCount;
    }

    /**
     * Removes all addresses from the address book
     */
    public void removeAddressBook() {
        // Unlike deleteAllAddressBookContacts, this leaves address_book_change in place, so logged
        // changes remain for enqueueTNAddressBookContactCombines to read.
        db.delete("address_book", null, null);
    }

    // EVENT HANDLING METHODS

    /**
     * Removes all postbox and dispatch line records from local database.
     */
    // Postbox section
    public void deleteAllPostboxRecords() {
        long recs = db.delete("postcards", null, null);
        TNLog.e(this, "TNEngine::deleteAllPostboxRecords(): Removed " + recs
                + " postcards.");

        recs = db.delete("postcard_addresses", null, null);
        TNLog.e(this, "TNEngine::deleteAllPostboxRecords(): Removed " + recs
                + " postcard addresses.");

    }

    /**
     * Removes ALL address book contacts AND the address book logs table
     */
    public void deleteAllAddressBookContacts() {
        long recs = db.delete("address_book", null, null);
        TNLog.e(this, "TNEngine::deleteAllAddressBookContacts(): Removed "
                + recs + " addresses.");

        recs = db.delete("address_book_change", null, null);
        TNLog.e(this,
                "TNEngine::deleteAllAddressBookContacts(): Removed " + recs
                + " address change log records.");
    }

    /**
     * Delete the addresses matching the supplied where clause from the address book.
     *
     * @param where
     */
    public long deleteAddressBookContacts(String where) {
        // The where clause is passed through as written, with no bound arguments.
        return db.delete("address_book", where, null);
    }

    /**
     * Will delete the supplied dispatch line record and, in the background,
     * its cached images
     *
     * @param postcardAddressID
     * @return true if a record was deleted
     */
    public boolean deletePostboxRecord(String clientId, int postcardAddressID) {
        boolean deleted = true;

        // A delete that touches no row leaves deleted false, and then the cached images are kept.
        if (db.delete("postcard_addresses", "_id= ?",
                new String[] { String.valueOf(postcardAddressID) }) <= 0) {
            deleted = false;
        }

        if (deleted && !TextUtils.isEmpty(clientId)) {
            // Image removal runs on its own thread, so this method returns before the files are
            // gone. The thread starts only when the row was deleted and clientId is not empty.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    deleteCachedImage(clientId, "_signature");
                    deleteCachedImage(clientId, "_message_doodle");
                    // The .preview image is removed only on tablets.
                    if (IntentUtils.isTablet(context)) {
                        deleteCachedImage(clientId, ".preview");
                    }
                }
            }).start();
        }
        return deleted;
    }

    /**
     * Deletes the dispatch line record whose local id matches postcardServerID
     *
     * @return true if exactly one record was deleted
     */
    public boolean hidePostboxRecord(int postcardID, String clientId,
            String postcardServerID) {
        return db.delete("postcard_addresses", "_id= ?",
                new String[] { String.valueOf(postcardServerID) }) == 1;
    }

    // postcards section
    /**
     * Enqueues the sending of a postcard
     */
    public void enqueuePostcardSendAttempt() {
        TNSRequest req = new TNSRequest();
        // Every enqueue method queues on the static engine instance, not on this one, so that
        // instance has to exist before any of them is called.
        engine.queueEvent(new TNEvent(req, 4));
    }

    // account section
    /**
     * Call this method to sync the credit with the server but don't show any
     * information
     */
    public void enqueueCreditCheck() {

        // With no listener, the credit sync runs without anything being told of the result.
        enqueueCreditCheck(null);

    }

    /**
     * Credit check
     *
     * @param callback
     */
    public void enqueueCreditCheck(TNSRequest.ResponseListener callback) {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_GET_CREDITS);
        req.setResponseListener(callback);
        engine.queueEvent(new TNEvent(req, 12));
    }

    public void enqueueCreditCheck(boolean claimVoucher, TNSRequest.ResponseListener callback) {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_GET_CREDITS);
        req.setResponseListener(callback);
        // Only a voucher claim attaches an offer code, and that code carries the static context.
        if (claimVoucher) {
            TNOfferCode offerCode = new TNOfferCode();
            offerCode.setContext(context);
            req.setPayload(offerCode);
        }
        engine.queueEvent(new TNEvent(req, 12));
    }

    public void enqueueClearPostbox() {
        TNSRequest req = new TNSRequest();
        engine.queueEvent(new TNEvent(req, 20));
    }

    public void enqueueClearAddressBook() {
        TNSRequest req = new TNSRequest();
        engine.queueEvent(new TNEvent(req, 23));
    }

    /**
     * Send OrderHistory to in queue
     */
    public void enqueueOrderHistory()
    {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_ORDER_HISTORY);
        // With no listener, the order history result reaches no caller.
        req.setResponseListener(null);

        engine.queueEvent( new TNEvent(req, 19) );
    }

    public void enqueueOrderHistory(TNSRequest.ResponseListener callback)
    {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_ORDER_HISTORY);
        req.setResponseListener(callback);

        engine.queueEvent( new TNEvent(req, 19) );
    }

    /**
     * Get the updated AddressBookContact from TNServer
     */
    public void enqueueTNAddressBookContactGet() {
        TNSRequest req = new TNSRequest();
        req.setType(TNXMLConstants.RequestType.TYPE_TN_GET_ADDRESSBOOK_CONTACT);
        req.setResponseListener(null);

        engine.queueEvent(new TNEvent(req, 21));
    }

    /**
     * Send the updated AddressBookContact combines to TNServer
     */
    public void enqueueTNAddressBookContactCombines(TNSRequest.ResponseListener listener) {
        // Defaults to running the social address share status sync once the response arrives.
        enqueueTNAddressBookContactCombines(listener, true);
    }
    public void enqueueTNAddressBookContactCombines(final TNSRequest.ResponseListener listener, final boolean allowSocialAddressUpdateCheck) {

        ArrayList<String> values;
        ArrayList<TNAddressBookContactChangedLogs> changeList;
        values = existingTNAddressBookContactLogsChanged();

        changeList = new ArrayList<TNAddressBookContactChangedLogs>();

        for (int i = 0; i < values.size(); i++) {

            // Each entry has the form uuid/client_id/action. An empty uuid still gives an empty
            // value[0], because split drops only trailing empty strings and the action, an int, is
            // never empty. A uuid or client_id that itself holds a slash would shift the action
            // out of value[2]. A null uuid reaches here as the text "null", not as an empty
            // string.
            String entry = values.get(i);
            // uuid / client_id / action
            String[] value = entry.split("/");

            // Only actions 1, 2 and 3 produce a log; any other action value is skipped. Action 3
            // carries only the uuid. Every other text field, client_id included, is blank, the
            // numeric fields are 0, and address_type_id is -1. Entries without a uuid are dropped.
            if (Integer.valueOf(value[2]) == 3) {
                if (!TextUtils.isEmpty(value[0])) {
                    TNAddressBookContactChangedLogs logs = new TNAddressBookContactChangedLogs(
                            value[0], "", "", "", "", "", "", "", 3, "", "", "", "", 0, 0, -1, 0, 0, "", "", "");
                    changeList.add(logs);
                }
            } else if (Integer.valueOf(value[2]) == 2) {
                // Action 2 needs a uuid. It re-reads the contact's current row by client_id, so
                // the log holds the values as they are now, not as they were when the change was
                // logged. If the row no longer exists, this entry adds no log.
                if (!TextUtils.isEmpty(value[0])) {
                    // exists logs
                    String contactClientId = value[1];

                    // query the address_book table using the client_id
                    Cursor cursor = db.getValue("address_book",
                            new String[] { "client_id",
                            "title",
                            "first_name",
                            "last_name",
                            "Line1",
                            "Line2",
                            "Line3",
                            "Town",
                            "State",
                            "Postcode",
                            "CountryCode",
                            "created",
                            "modified",
                            "address_type_id",
                            "date_of_birth",
                            "cards_sent",
                            "stay_in_touch",
                            "socialId",
                            "social_share_status",
                            "promo_card_status"}, "client_id = ?",
                            new String[] { contactClientId });

                    if (cursor.moveToFirst()) {
                        String client_id = cursor.getString(cursor
                                .getColumnIndex("client_id"));
                        String title = cursor.getString(cursor
                                .getColumnIndex("title"));
                        String first_name = cursor
                                .getString(cursor
                                        .getColumnIndex("first_name"));
                        String last_name = cursor
                                .getString(cursor
                                        .getColumnIndex("last_name"));
                        String line1 = cursor.getString(cursor
                                .getColumnIndex("Line1"));
                        String line2 = cursor.getString(cursor
                                .getColumnIndex("Line2"));
                        String line3 = cursor.getString(cursor
                                .getColumnIndex("Line3"));
                        String town = cursor.getString(cursor
                                .getColumnIndex("Town"));
                        String state = cursor.getString(cursor
                                .getColumnIndex("State"));
                        String postCode = cursor
                                .getString(cursor
                                        .getColumnIndex("Postcode"));
                        String countryCode = cursor
                                .getString(cursor
                                        .getColumnIndex("CountryCode"));
                        long created = cursor.getLong(cursor
                                .getColumnIndex("created"));
                        long modified = cursor.getLong(cursor
                                .getColumnIndex("modified"));
                        int address_type_id = cursor
                                .getInt(cursor
                                        .getColumnIndex("address_type_id"));
                        int date_of_birth = cursor
                                .getInt(cursor
                                        .getColumnIndex("date_of_birth"));
                        int stay_in_touch = cursor
                                .getInt(cursor
                                        .getColumnIndex("stay_in_touch"));
                        String socialId = cursor
                                .getString(cursor
                                        .getColumnIndex("socialId"));
                        String socialShareStatus = cursor
                                .getString(cursor
                                        .getColumnIndex("social_share_status"));
                        String promotionalCardStatus = cursor
                                .getString(cursor
                                        .getColumnIndex("promo_card_status"));

                        // Create the logs

                        TNAddressBookContactChangedLogs logs = new TNAddressBookContactChangedLogs(
                                value[0], first_name, last_name, line1, line2,
                                line3, town, countryCode, 2, client_id, title,
                                state, postCode, created, modified,
                                address_type_id, date_of_birth, stay_in_touch, socialId,
                                socialShareStatus, promotionalCardStatus);
                        changeList.add(logs);
                    }
                    cursor.close();
                }
            } else if (Integer.valueOf(value[2]) == 1) {
                // new logs
                String contactClientId = value[1];

                // query the address_book table using the client_id
                Cursor cursor = db.getValue("address_book",
                        new String[] { "client_id",
                        "title",
                        "first_name",
                        "last_name",
                        "Line1",
                        "Line2",
                        "Line3",
                        "Town",
                        "State",
                        "Postcode",
                        "CountryCode",
                        "created",
                        "modified",
                        "address_type_id",
                        "date_of_birth",
                        "cards_sent",
                        "stay_in_touch",
                        "socialId",
                        "social_share_status",
                        "promo_card_status"}, "client_id = ?",
                        new String[] { contactClientId });

                // Action 1 does not check the uuid and always sends an empty one, so client_id is
                // what identifies the new contact. A contact already removed from address_book
                // adds no log.
                if (cursor.moveToFirst()) {
                    String client_id = cursor.getString(cursor
                            .getColumnIndex("client_id"));
                    String title = cursor.getString(cursor
                            .getColumnIndex("title"));
                    String first_name = cursor
                            .getString(cursor
                                    .getColumnIndex("first_name"));
                    String last_name = cursor
                            .getString(cursor
                                    .getColumnIndex("last_name"));
                    String line1 = cursor.getString(cursor
                            .getColumnIndex("Line1"));
                    String line2 = cursor.getString(cursor
                            .getColumnIndex("Line2"));
                    String line3 = cursor.getString(cursor
                            .getColumnIndex("Line3"));
                    String town = cursor.getString(cursor
                            .getColumnIndex("Town"));
                    String state = cursor.getString(cursor
                            .getColumnIndex("State"));
                    String postCode = cursor
                            .getString(cursor
                                    .getColumnIndex("Postcode"));
                    String countryCode = cursor
                            .getString(cursor
                                    .getColumnIndex("CountryCode"));
                    long created = cursor.getLong(cursor
                            .getColumnIndex("created"));
                    long modified = cursor.getLong(cursor
                            .getColumnIndex("modified"));
                    int address_type_id = cursor
                            .getInt(cursor
                                    .getColumnIndex("address_type_id"));
                    int date_of_birth = cursor
                            .getInt(cursor
                                    .getColumnIndex("date_of_birth"));
                    int stay_in_touch = cursor
                            .getInt(cursor
                                    .getColumnIndex("stay_in_touch"));
                    String socialId = cursor.getString(cursor
                            .getColumnIndex("socialId"));
                    String socialShareStatus = cursor
                            .getString(cursor
                                    .getColumnIndex("social_share_status"));
                    String promotionalCardStatus = cursor
                            .getString(cursor
                                    .getColumnIndex("promo_card_status"));

                    // Create the logs

                    TNAddressBookContactChangedLogs logs = new TNAddressBookContactChangedLogs(
                            "", first_name, last_name, line1, line2, line3,
                            town, countryCode, 1, client_id, title, state,
                            postCode, created, modified, address_type_id,
                            date_of_birth, stay_in_touch, socialId,
                            socialShareStatus, promotionalCardStatus);
                    changeList.add(logs);

                }
                cursor.close();
            }

        }

        // The wrapper hands the response to the caller's listener, when one is given, before
        // starting the social address share status sync. When allowSocialAddressUpdateCheck is
        // set, that sync starts after every response, whatever the outcome.
        TNSRequest.ResponseListener sneakyListener = new TNSRequest.ResponseListener() {
            @Override
            public void onGotResponse(TNSResponse response) {
                if (listener != null) {
                    listener.onGotResponse(response);
                }
                if (allowSocialAddressUpdateCheck) {
                    startSocialAddressShareStatusSync();
                }
            }
        };

        // The combine request is queued even when changeList is empty, for example when
        // address_book_change has no rows.
        enqueueTNAddressBookContactCombine(changeList, sneakyListener);
    }

    /**
     * Extract all records from the address_book_change Table
     *
     * @return entries formatted as uuid/client_id/action
     */
    private ArrayList<String> existingTNAddressBookContactLogsChanged() {
        ArrayList<String> values = new ArrayList<String>();
        values.clear();
        String[] table_colums = {
                "uuid",
                "client_id",
                "action"
        };
        Cursor cursor = db.getValue("address_book_change",
                table_colums, null);
        // Null uuid or client_id values are written out as the text "null" in the joined entry.
        while (cursor.moveToNext()) {
            String uuid = cursor.getString(cursor
                    .getColumnIndex("uuid"));
            String client_id = cursor.getString(cursor
                    .getColumnIndex("client_id"));
            int action = cursor.getInt(cursor
                    .getColumnIndex("action"));
            values.add(uuid + "/" + client_id + "/" + action);
        }
        cursor.close();
        return values;
    }

    /**
     * Return true if there are changes to the address book contacts
     */
    public boolean existAddressBookChanges() {
        return db.exists("address_book_change", null, null);
    }

    public void enqueueTNAddressBookContactCombine(
            ArrayList<TNAddressBookContactChangedLogs> changeList,
            TNSRequest.ResponseListener listener) {
        TNSRequestCombine req = new TNSRequestCombine();
        req.setResponseListener(listener);
        req.setTNRequestCombine(changeList);
        engine.queueEvent(new TNEvent(req, 22));
    }

    public void enqueueLoginRequest(String username, String password,
            TNSRequest.ResponseListener listener) {

        // Both sync times are cleared before logging in, so markers from an earlier session do not
        // carry over to the account now logging in.
        UserPrefs.setServerOrderHistorySyncTime(context, null);
        UserPrefs.setServerAddressBookSyncTime(context, null);

        // Login to TNServer.
        TNUser user = getUser();
        // The login request is built from the current user as well as the supplied username and
        // password.
        TNSRequestLogin request = new TNSRequestLogin();
        request.setResponseListener(listener);
        request.setParams(user, username, password);
        enqueueTNSRequest(request);

    }

}
