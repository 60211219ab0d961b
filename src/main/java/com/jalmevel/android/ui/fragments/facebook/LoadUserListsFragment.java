/*
 * Loads the current user's Facebook friend lists, their members and the user's friend ids with one
 * FQL multiquery while a progress dialog the user cannot cancel is shown. onStart calls
 * loadUserLists once per instance, guarded by mStateSentRequest. The asynchronous callback reads
 * the three named result sets and reports friend ids first. It then splits list members into those
 * already in the listener's address book and the rest. Known members are subtracted from each
 * list's count, and lists left empty are dropped. The remaining lists and the unknown members per
 * list id are kept in fields, passed to onLoadedUserLists, and the dialog then dismisses itself.
 */
package com.jalmevel.android.ui.fragments.facebook;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphMultiResult;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphObjectList;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.utils.TNLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.Toast;

@AnalyticsTrackerInfo(noTracking = true)
public class LoadUserListsFragment extends ProgressDialogFragment {
    
    /**
     * Saved-state key made unique per class by prefixing "class " plus the fully qualified class
     * name.
     */
    private static final String STATE_SENT_REQUEST = String.valueOf(LoadUserListsFragment.class)
            + "STATE_SENT_REQUEST";
    
    /**
     * Empty arguments bundle. onCreate stores the loading message in it and onSaveInstanceState
     * copies it out.
     */
    public static LoadUserListsFragment newInstance() {
        LoadUserListsFragment f = new LoadUserListsFragment();
        Bundle b = new Bundle();
        
        f.setArguments(b);
        return f;
        
    }
    
    public LoadUserListsFragment() {
        super();
        // The user cannot close the dialog. It closes only through the dismiss() calls in the
        // response callback.
        setCancelable(false);
    }
    
    private LoadUserListsListener mListener;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Listener resolved on attach. It supplies the address-book ids and receives every result.
        mListener = BaseFragment.getListener(LoadUserListsListener.class, this);
        
    }
    
    @Override
    public void onDetach() {
        
        super.onDetach();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // The saved flag is always false, so a recreated fragment sends the request again. It is
        // false on first creation because newInstance adds no arguments.
        mStateSentRequest = (savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow()).getBoolean(
                STATE_SENT_REQUEST);
        // Rewritten on each creation from the current resources.
        getArgumentsOrThrow().putString("com.jalmevel.android.ARG_MESSAGE",
                getResources().getString(R.string.Addresses_Fb_Loading_Message));
        
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        
        super.onSaveInstanceState(outState);
        // Copies the arguments, with the loading message, into the saved state before the flag is
        // added.
        outState.putAll(getArgumentsOrThrow());
        outState.putBoolean(STATE_SENT_REQUEST, false);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
        // Skips the query when this instance has already dispatched it, for example when the
        // activity comes back to the foreground. A recreated instance reads false from the saved
        // state and queries again.
        if (!mStateSentRequest) {
            loadUserLists();
        }
        
    }
    
    @Override
    public void onPause() {
        
        super.onPause();
        
    }
    
    /**
     * Row of the friend_lists query. The getters read the flid, name, count and type columns
     * through the SDK getter mapping.
     */
    interface UserListInfo extends GraphObject {
        public String getName();
        
        public String getFlid();
        
        public int getCount();
        
        public String getType();
    }
    
    /**
     * Row of the members query: the list id and one member uid.
     */
    private interface ListMemberInfo extends GraphObject {
        public String getFlid();
        
        public String getUid();
    }
    
    /**
     * One named sub-result of the multiquery: its name and its row set.
     */
    private interface MultiFQLQueryItem extends GraphObject {
        String getName();
        
        List<GraphObject> getFqlResultSet();
    }
    
    /**
     * Returns null when the response lacks a multi-result object or its data array, which the
     * callback treats as no server response. Otherwise the elements are viewed as
     * graphObjectClass.
     */
    private static <T extends GraphObject> List<T> typedListFromResponse
            (Response response, Class<T> graphObjectClass) {
        GraphMultiResult multiResult = response.getGraphObjectAs(GraphMultiResult.class);
        if (multiResult == null) {
            return null;
        }
        
        GraphObjectList<GraphObject> data = multiResult.getData();
        if (data == null) {
            return null;
        }
        
        return data.castToListOf(graphObjectClass);
    }
    
    /**
     * Set right after dispatch, before the answer arrives.
     */
    boolean mStateSentRequest;
    /**
     * Filled by the response callback and handed to onLoadedUserLists. mUserLists holds the lists
     * whose adjusted count is above zero. mUserListMembers holds, per list id, the member uids not
     * found in the address book.
     */
    ArrayList<GroupInfo> mUserLists = new ArrayList<LoadUserListsFragment.GroupInfo>();
    TreeMap<Long, ArrayList<String>> mUserListMembers = new TreeMap<Long, ArrayList<String>>();
    
    private void loadUserLists() {
        // friend_lists selects the user's non-empty lists. members reuses that result through
        // #friend_lists to fetch the uids in those lists. friends selects uid2 from the user's
        // friend rows.
        String fqlQuery = "{"
                + "'friend_lists':'SELECT flid, name, type, count FROM friendlist WHERE owner = me() and count > 0',"
                + "'members':'SELECT flid, uid FROM friendlist_member "
                + "WHERE flid IN (SELECT flid FROM #friend_lists)',"
                +
                "'friends':'SELECT uid2 FROM friend WHERE uid1 = me()',"
                + "}";
        Bundle params = new Bundle();
        params.putString("q", fqlQuery);
        Session session = Session.getActiveSession();
        Request request = new Request(session,
                "/fql",
                params,
                HttpMethod.GET,
                new Request.Callback() {
                    public void onCompleted(Response response) {
                        TNLog.i("FQL Request result:\n" + response.toString());
                        // Detached before the answer came, so nothing is reported and the dialog
                        // is left alone.
                        if (getActivity() == null) {
                            return;
                        }
                        List < MultiFQLQueryItem > postResponse =
                                typedListFromResponse(response,
                                        MultiFQLQueryItem.class);
                        // For an unreadable response the user sees a short toast, onLoadedFriends
                        // gets null and the dialog closes. onLoadedUserLists is not called on this
                        // path.
                        if (postResponse == null) {
                            Toast.makeText(getActivity().getApplicationContext(),
                                    getString(R.string.Error_NoServerResponse),
                                    Toast.LENGTH_SHORT).show();
                            if (mListener != null)
                                mListener.onLoadedFriends(null);
                            dismiss();
                            return;
                        }
                        
                        // Social ids already in the address book. Members whose uid is in this set
                        // are counted out of their list rather than collected.
                        TreeSet<String> ids = mListener.getAddressBookSocialIds();
                        
                        // Per list id, the number of its members already in the address book.
                        TreeMap<Long, Integer> groupsOffset = new TreeMap<Long, Integer>();
                        // Query name to index, so result sets are found by name whatever their
                        // order.
                        TreeMap<String, Integer> mapMfqis = new TreeMap<String, Integer>();
                        for (int i = 0; i < postResponse.size(); i++) {
                            mapMfqis.put(postResponse.get(i).getName(), i);
                        }
                        
                        MultiFQLQueryItem mfqis = postResponse.get(mapMfqis.get("friends"));
                        List < GraphObject > listFriends = mfqis.getFqlResultSet();
                        ArrayList<String> friendsIds = new ArrayList<String>(listFriends.size());
                        for (GraphObject go : listFriends) {
                            // getProperty returns an Object, and toString gives the id text stored
                            // in friendsIds.
                            String uid2 = go.getProperty("uid2").toString();
                            TNLog.e(uid2);
                            friendsIds.add(uid2);
                        }
                        
                        // Friend ids are reported before the lists are processed, so the listener
                        // has them before onLoadedUserLists.
                        if (mListener != null)
                            mListener.onLoadedFriends(friendsIds);
                        
                        mfqis = postResponse.get(mapMfqis.get("members"));
                        List < GraphObject > mr2 = mfqis.getFqlResultSet();
                        for (GraphObject go : mr2) {
                            ListMemberInfo lmi = go.cast(ListMemberInfo.class);
                            String flid = lmi.getFlid();
                            String uid = lmi.getUid();
                            TNLog.d(uid + "/" + flid);
                            // flid becomes a Long key, so both maps are ordered numerically. A
                            // non-numeric flid throws NumberFormatException here.
                            Long groupId = Long.parseLong(flid);
                            Integer groupOffset = groupsOffset.get(groupId);
                            if (groupOffset == null) {
                                groupOffset = 0;
                            }
                            // A known member raises this list's offset by one. An unknown member
                            // is appended to the list's uid array, which is created on first use.
                            if (ids.contains(uid)) {
                                groupOffset++;
                                groupsOffset.put(groupId, groupOffset);
                            }
                            else {
                                ArrayList<String> mem = mUserListMembers.get(groupId);
                                if (mem == null) {
                                    mem = new ArrayList<String>();
                                }
                                mem.add(uid);
                                mUserListMembers.put(groupId, mem);
                            }
                        }
                        
                        mfqis = postResponse.get(mapMfqis.get("friend_lists"));
                        List < GraphObject > mr1 = mfqis.getFqlResultSet();
                        for (GraphObject go : mr1) {
                            UserListInfo uli = go.cast(UserListInfo.class);
                            GroupInfo gi = new GroupInfo();
                            gi.mCount = uli.getCount();
                            gi.mFlid = uli.getFlid();
                            gi.mName = uli.getName();
                            gi.mType = uli.getType();
                            TNLog.d(uli.getName() + "/" + uli.getFlid());
                            // Lists with no known members keep the server count. For example,
                            // count 5 with 2 known members gives mCount 3, and if all 5 are known
                            // mCount becomes 0 and the list is skipped.
                            if (groupsOffset.containsKey(Long.parseLong(gi.mFlid))) {
                                gi.mCount -= groupsOffset.get(Long.parseLong(gi.mFlid));
                                if (gi.mCount == 0) {
                                    continue;
                                }
                            }
                            mUserLists.add(gi);
                        }
                        
                        // Delivers the filtered lists and the unknown-member map held in the
                        // fields, then closes the dialog.
                        if (mListener != null)
                            mListener.onLoadedUserLists(mUserLists, mUserListMembers);
                        dismiss();
                        
                    }
                });
        // Asynchronous. The callback runs after this method has returned and set the flag.
        Request.executeBatchAsync(request);
        mStateSentRequest = true;
    }
    
    /**
     * Serializable holder for one friend list. After the callback, mCount is the server count
     * minus the members already in the address book.
     */
    public static class GroupInfo implements Serializable {
        private static final long serialVersionUID = -2895327667291586134L;
        
        public String mFlid;
        public String mName;
        public String mType;
        public int mCount;
        
        public GroupInfo() {
        
        }
    }
    
    /**
     * onLoadedFriends receives null when the response could not be read. getAddressBookSocialIds
     * is consulted on every readable response.
     */
    public interface LoadUserListsListener {
        
        void onLoadedUserLists(ArrayList<GroupInfo> userLists,
                TreeMap<Long, ArrayList<String>> userListMembers);
        
        void onLoadedFriends(ArrayList<String> friendlistIds);
        
        TreeSet<String> getAddressBookSocialIds();
    }
    
}
