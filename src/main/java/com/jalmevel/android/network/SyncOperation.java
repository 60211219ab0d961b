/*
 * Runs a two-stage recipient sync. A background task reads the recipients changed since the stored
 * sync timestamp, attaches their addresses and drops those without any. The main thread then sends
 * them to the network manager with put and get actions. The success listener checks the response,
 * updates the account names from the home-address entry, stores each returned recipient and its
 * first address, broadcasts the outcome on the "com.jalmevel.android.sync" local action and saves
 * the timestamp in seconds. Each failure path broadcasts that action with success false.
 */
package com.jalmevel.android.network;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.network.managers.TNNetworkManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.parsers.TNBaseJsonObjectParser;
import com.jalmevel.android.parsers.TNRecipientsParser;
import com.jalmevel.android.utils.TNLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Synchronizes recipients and their addresses between the local database and the server,
 * broadcasting the result and storing the sync timestamp on success.
 */
public class SyncOperation {
    private final String TAG = "SyncOperation";
    private TNNetworkManager mNetworkManager;

    private Response.Listener<JSONObject> mSuccessListener;
    private Response.ErrorListener mErrorListener;

    /**
     * setListeners must run here because onPostExecute passes both listener fields straight into
     * the request.
     */
    public SyncOperation(Context context){
        mNetworkManager = new TNNetworkManager(context,TAG);
        setListeners();
    }

    /**
     * Falls back to the application-wide context held by ApplicationController.
     */
    public SyncOperation(){
        this(ApplicationController.getAppContext());
    }

    /**
     * Returns at once; callers learn the result only through the local sync broadcast.
     */
    public void syncRecipients(){
        new GetNewOrUpdatedRecipientsAsyncTask().execute();
    }

    private void setListeners(){
        mSuccessListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                TNLog.d(TAG, response.toString());
                // Three checks gate the work: the generic success flag, then the sync-specific
                // parse, then the recipient list. A failure at any level ends in a false
                // broadcast.
                if(TNBaseJsonObjectParser.requestIsSuccessful(response)){
                    TNRecipientsParser parser = new TNRecipientsParser();
                    if(parser.parseSyncRecipientsResponse(response)){
                        ArrayList<TNRecipient> recipients = parser.parseGetRecipients(response);
                        if(recipients != null){
                            TNRecipientManager recipientManager = new TNRecipientManager();
                            for(TNRecipient newRecipient : recipients){
                                // For the user's own home address, store the received name and keep the stored first name
                                if (newRecipient.addresses!= null && newRecipient.addresses.size () > 0 && newRecipient.addresses.get (0).type == 1) {
                                    // Account names are overwritten only by non-empty values, so
                                    // an empty name from the server keeps the stored one.
                                    if (!TextUtils.isEmpty (newRecipient.firstName)) {
                                        ApplicationController.getAccountManager ().saveUserFirstName (newRecipient.firstName);
                                    }
                                    if (!TextUtils.isEmpty (newRecipient.lastName)) {
                                        ApplicationController.getAccountManager ().saveUserLastName (newRecipient.lastName);
                                    }
                                    // Because this reads back after saving, the recipient ends up
                                    // with the server's first name when one came and with the
                                    // account's existing first name otherwise.
                                    String storedFirstName = ApplicationController.getAccountManager ().getUserFirstName ();
                                    if (!TextUtils.isEmpty (storedFirstName)) {
                                        newRecipient.firstName = storedFirstName;
                                    }
                                }

                                // store the recipient
                                newRecipient = recipientManager.updateOrCreateRecipient(newRecipient);

                                // store the address
                                if(newRecipient.addresses != null && newRecipient.addresses.size() > 0){
                                    // Only the first address is stored. It is linked through the
                                    // _id returned by updateOrCreateRecipient, which is why the
                                    // recipient is saved before its address.
                                    TNAddress recipientAddress = newRecipient.addresses.get(0);
                                    recipientAddress.recipientId = newRecipient._id;
                                    // For the home address, the country is kept in account
                                    // settings and the address name fields take the account names
                                    // just saved above.
                                    if (recipientAddress.type==1) {
                                        ApplicationController.getAccountManager ().saveUserHomeCountryId (recipientAddress.getCountryId());
                                        // saving correct info for home address
                                        String firstName = ApplicationController.getAccountManager ().getUserFirstName ();
                                        String lastName = ApplicationController.getAccountManager ().getUserLasttName ();
                                        if (!TextUtils.isEmpty (firstName)) {
                                            recipientAddress.firstName = firstName;
                                        }
                                        if (!TextUtils.isEmpty (lastName)) {
                                            recipientAddress.lastName = lastName;
                                        }
                                    }
                                    recipientManager.updateOrCreateAddress(recipientAddress);
                                }
                            }

                            // The success broadcast goes out only after every returned recipient
                            // and address has been written.
                            Intent intent = new Intent("com.jalmevel.android.sync");
                            intent.putExtra("success",true);
                            LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
                        }
                        else{
                            // A null recipient list still counts as a failed sync, but unlike the
                            // outer failures the timestamp below is still saved. For example,
                            // 123456789 ms is stored as 123456 seconds.
                            Intent intent = new Intent("com.jalmevel.android.sync");
                            intent.putExtra("success",false);
                            LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
                        }
                        // store timestamp in preferences
                        ApplicationController.getAccountManager().saveSyncTimestampToSharedPrefs(System.currentTimeMillis()/1000);
                    }
                    else{
                        TNLog.e(TAG, "Error parsing Sync Recipients response");
                        Intent intent = new Intent("com.jalmevel.android.sync");
                        intent.putExtra("success",false);
                        LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
                    }
                }
                else{
                    TNLog.e(TAG, "Server Error executing Sync Recipients request");
                    Intent intent = new Intent("com.jalmevel.android.sync");
                    intent.putExtra("success",false);
                    LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
                }
            }
        };

        // Network or HTTP errors reported by Volley broadcast failure and leave the sync timestamp
        // unchanged, so the next run selects the same changed recipients again.
        mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TNLog.e(TAG, "Error executing Sync Recipients request");
                Intent intent = new Intent("com.jalmevel.android.sync");
                intent.putExtra("success",false);
                LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
            }
        };
    }

    /**
     * Does the database reads off the main thread; onPostExecute then issues the request back on
     * the main thread.
     */
    private class GetNewOrUpdatedRecipientsAsyncTask extends AsyncTask<Void, Void, ArrayList<TNRecipient>> {

        @Override
        protected ArrayList<TNRecipient> doInBackground(Void... params) {
            TNRecipientManager recipientManager = new TNRecipientManager();
            // Selects recipients changed since the timestamp saved after the last parsed sync
            // response.
            ArrayList<TNRecipient> newOrUpdated = recipientManager.getRecipientsToSync(ApplicationController.getAccountManager().getSyncTimestamp());

            TNLog.e(TAG, "FOUND MODIFIED RECIPIENTS: " + newOrUpdated.size());

            // The id list is built only when recipients exist, since get(0) would fail on an empty
            // list. An empty list still goes to the request with both actions.
            if(newOrUpdated.size() != 0) {
                // Joins the ids with commas: ids 4, 9 and 12 become "4,9,12".
                StringBuilder idString = new StringBuilder();
                idString.append(newOrUpdated.get(0)._id);
                for(int i=1; i<newOrUpdated.size(); i++){
                    idString.append(',').append(newOrUpdated.get(i)._id);
                }

                HashMap<Long, ArrayList<TNAddress>> addressesByRecipient = recipientManager.getAddressesByRecipient(idString.toString());
                // Iterates backwards so that remove(i) does not shift entries that have not been
                // visited yet.
                for(int i=newOrUpdated.size()-1;i>=0;i--){
                    TNRecipient recipient = newOrUpdated.get(i);
                    if(addressesByRecipient.containsKey(recipient._id)){
                        recipient.addresses.addAll(addressesByRecipient.get(recipient._id));
                    }
                    else{
                        // recipients without addresses are not synced
                        newOrUpdated.remove(i);
                    }
                }
            }

            return newOrUpdated;
        }

        @Override
        protected void onPostExecute(ArrayList<TNRecipient> recipients) {
            super.onPostExecute(recipients);

            TNLog.d(TAG, "Fetched recipients from DB");

            // Both actions travel in the same request, together with the local changes gathered
            // above.
            ArrayList<String> actions = new ArrayList<>();
            actions.add("put_recipients");
            actions.add("get_recipients");

            //now actually do the sync
            mNetworkManager.doSyncRecipientsRequest(actions,recipients,mSuccessListener,mErrorListener);
        }
    }

}
