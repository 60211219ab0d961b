/*
 * Hosts the native contact list fragment. It turns the fragment's add or cancel callback into an
 * activity result that carries the TNAddress list under INTENT_KEY_ADDRESSES, then finishes.
 * activityResultToCallback is the caller-side counterpart: it unpacks such a result and forwards
 * it to a listener. A result from the multi-edit request is relayed as this activity's own result.
 * Leaving through the home button or the back key reports a cancel with an empty list.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.ui.fragments.addresses.NativeContactListFragment;

import java.util.ArrayList;

public class NativeContactListActivity extends TNActivity implements NativeContactListFragment.NativeContactListListener {
    public static final String INTENT_KEY_ADDRESSES = NativeContactListActivity.class.getSimpleName() + ".INTENT_KEY_ADDRESSES";
    static final int REQUEST_CODE_MULTI_EDIT = 1;

    /**
     * Static so a calling screen can pass its onActivityResult arguments straight through. A null
     * Intent becomes a cancel with an empty list. Result codes other than RESULT_OK and
     * RESULT_CANCELED reach neither listener method.
     */
    public static void activityResultToCallback(int resultCode, Intent data, NativeContactListFragment.NativeContactListListener listener) {
        if(listener != null) {
            if (data == null) {
                listener.onNativeContactsCancel(new ArrayList<TNAddress>());
            } else {
                ArrayList<TNAddress> contacts = (ArrayList<TNAddress>)data.getSerializableExtra(INTENT_KEY_ADDRESSES);
                switch (resultCode) {
                    case RESULT_OK:
                        listener.onNativeContactsAdd(contacts);
                        break;
                    case RESULT_CANCELED:
                        listener.onNativeContactsCancel(contacts);
                        break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        addFragment();
    }

    private void addFragment() {
        final FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment already in the container, such as one the FragmentManager restored
        // after recreation, so a second copy is not added.
        NativeContactListFragment fragment = (NativeContactListFragment)fm.findFragmentById(R.id.Activity_Blank_Container);
        if(fragment == null) {
            fragment = NativeContactListFragment.newInstance();
            fm.beginTransaction().replace(R.id.Activity_Blank_Container, fragment).commit();
        }
    }

    /**
     * Overload that wraps the list in an Intent and passes it to Activity's own setResult(int,
     * Intent).
     */
    private void setResult(int resultCode, ArrayList<TNAddress> contacts) {
        final Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_ADDRESSES, contacts);
        setResult(resultCode, intent);
    }

    @Override
    public void onNativeContactsAdd(ArrayList<TNAddress> contacts) {
        setResult(RESULT_OK, contacts);
        finish();
    }

    @Override
    public void onNativeContactsCancel(ArrayList<TNAddress> contacts) {
        setResult(RESULT_CANCELED, contacts);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the multi-edit request is relayed. Its list is read under
        // AddressMultiEditActivity's key and re-sent under this activity's key.
        if(requestCode == REQUEST_CODE_MULTI_EDIT) {
            ArrayList<TNAddress> contacts = (ArrayList<TNAddress>)data.getSerializableExtra(AddressMultiEditActivity.INTENT_KEY_ADDRESSES);
            if(resultCode == RESULT_OK) {
                setResult(RESULT_OK, contacts);
            } else {
                setResult(RESULT_CANCELED, contacts);
            }
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED, new ArrayList<TNAddress>());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the cancel result. Closing the activity is left to the superclass key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED, new ArrayList<TNAddress>());
        }
        return super.onKeyDown(keyCode, event);
    }
}
