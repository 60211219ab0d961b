/*
 * Hosts SignInFragment on a portrait-locked screen and passes it the can-skip-address flag from
 * the Intent, which defaults to true. Back and Up presses consult the fragment first through
 * couldGoBack.
 */
package com.jalmevel.android.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.fragments.account.SignInFragment;

public class SignInUpActivity extends TNBaseActivity {
    public static final String EXTRA_CAN_SKIP_ADDRESS = "CanSkipAddAddress";

    private SignInFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_activity_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        boolean canSkipAddress = getIntent().getBooleanExtra(EXTRA_CAN_SKIP_ADDRESS, true);

        // mFragment starts null in each new activity instance, so a fresh SignInFragment is made
        // and replaces whatever the container holds.
        if (mFragment == null) {
            mFragment = new SignInFragment();
            mFragment.setCanSkipAddress(canSkipAddress);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.signContainer, mFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when there is no fragment or couldGoBack returns
        // false.
        if (mFragment == null || !mFragment.couldGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Up finishes the activity under the same condition as back, and the event counts
                // as consumed either way.
                if (mFragment == null || !mFragment.couldGoBack()) {
                    finish();
                }
                break;
            } default: {
                consumed = super.onOptionsItemSelected(item);
                break;
            }
        }
        return consumed;
    }
}
