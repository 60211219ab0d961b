/*
 * Puts one menu item into the action bar either as a custom button or as an action forced to show
 * with text, then routes its clicks to an abstract callback. The owner, a fragment or an activity,
 * calls the matching prepare method from its own menu preparation and forwards item selections to
 * onOptionsItemSelected, which fires onTopActionBarButtonClicked when the item id equals the
 * configured one. The flag and the item id, set by a constructor or the setters, decide whether
 * any of this happens, and the custom button built during preparation is kept in a field.
 */
package com.jalmevel.android.ui.fragments;

import android.view.Gravity;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.ResourcesCompat;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.utils.IntentUtils;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.DialogFragment;
import org.holoeverywhere.app.Fragment;
import org.holoeverywhere.widget.Button;

public abstract class ActionBarButton {

    private boolean mHasTopButton = false;
    protected android.support.v4.app.Fragment mFragment;
    private Activity mActivity;

    /**
     * 0 means no item is configured; hasTopButton is then false whatever the flag says.
     */
    private int mMenuItemId = 0;
    protected Button mTopButton;

    /**
     * Either the fragment or the activity may be null; clicks on the custom button go to the
     * activity when it is set.
     */
    public ActionBarButton(android.support.v4.app.Fragment f, Activity a, boolean useTopButton, int topMenuId) {
        mActivity = a;
        mFragment = f;
        mHasTopButton = useTopButton;
        mMenuItemId = topMenuId;
    }

    public ActionBarButton(android.support.v4.app.Fragment f) {
        this(f, null, false, 0);
    }

    public ActionBarButton(Activity a) {
        this(null, a, false, 0);
    }

    public void setTopMenuItemId(int id) {
        mMenuItemId = id;
    }

    public void setHasTopButton(boolean hasTopButton) {
        mHasTopButton = hasTopButton;
    }

    public boolean hasTopButton() {
        return mHasTopButton && mMenuItemId != 0;
    }

    public boolean isInvalidFragment() {
        // A null fragment counts as invalid, as does one whose activity is dead or that is
        // detached, being removed or not added.
        return mFragment == null || TNActivity.isActivityDead((Activity) mFragment.getActivity())
                || mFragment.isDetached() || mFragment.isRemoving() || !mFragment.isAdded();
    }

    public void onPrepareOptionsMenu(final ActionBar actionBar, LayoutInflater inflater,
            Menu menu) {
        boolean hasTopButton = hasTopButton();
        final MenuItem menuItem = menu.findItem(mMenuItemId);

        // no point in preparing the menu if the Fragment is invalid anyway
        if (isInvalidFragment()) {
            return;
        }
        // The fragment's activity is cast to the HoloEverywhere Activity, so hosting it in another
        // Activity type throws ClassCastException.
        final Activity actvt = (Activity) mFragment.getActivity();
        if (actvt == null) {
            return;
        }

        boolean xlarge = IntentUtils.isTablet(actvt);
        // Tablets never count as split and always allow text; for example, a narrow phone with a
        // split bar takes the custom button path, while a tablet marks the item as always shown
        // with text.
        boolean isSplit = actvt.getResources().getBoolean(R.bool.abs__split_action_bar_is_narrow)
                && !xlarge;
        boolean actionBarTextWillShow = actvt.getResources().getBoolean(
                R.bool.abs__config_allowActionMenuItemTextWithIcon) || xlarge;

        if (hasTopButton && menuItem != null) {
            if (isSplit || !actionBarTextWillShow) {
                mTopButton = (Button) inflater.inflate(R.layout.top_button_actionbar, null);
                // Hiding the item keeps it from showing twice; the button copies its id, icon,
                // title and enabled state only at this point, so later changes to the item appear
                // after the next prepare.
                menuItem.setVisible(false);
                mTopButton.setId(menuItem.getItemId());
                mTopButton.setCompoundDrawablesWithIntrinsicBounds(menuItem.getIcon(), null, null,
                        null);
                mTopButton.setText(menuItem.getTitle());
                mTopButton.setEnabled(menuItem.isEnabled());
                // A click calls the owner's onOptionsItemSelected with the real item, which for
                // ActionBarButtonFragment leads back to onOptionsItemSelected here.
                mTopButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mActivity != null) {
                            mActivity.onOptionsItemSelected(menuItem);
                        } else if (mFragment != null) {
                            onFragmentOptionsItemSelected(menuItem);
                        }
                    }
                });

                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(mTopButton,
                        new ActionBar.LayoutParams(Gravity.RIGHT));
            } else {
                menuItem.setShowAsActionFlags(
                        MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            }
        } else {
            // This branch also runs when the top button is off; a missing item is only logged.
            if (menuItem == null) {
                TNLog.e(this, "The menu item meant for the top button was not found in the menu: "
                        + SystemUtils.getClazz(this).getSimpleName());
            }
            // Any custom view on the bar is removed, whoever set it.
            View currentCustomView = actionBar.getCustomView();
            if (currentCustomView != null) {
                actionBar.setCustomView(null);
                actionBar.setDisplayShowCustomEnabled(false);
            }
        }

    }

    /**
     * Same steps for an activity owner, but validity depends only on mActivity, and resource
     * booleans are read through ResourcesCompat from that activity.
     */
    public void onPrepareOptionsMenuActivity(final ActionBar actionBar, LayoutInflater inflater,
            Menu menu) {
        boolean hasTopButton = hasTopButton();
        final MenuItem menuItem = menu.findItem(mMenuItemId);

        // no point in preparing the menu if the Activity is invalid anyway
        if (mActivity == null || TNActivity.isActivityDead(mActivity)) {
            return;
        }

        boolean xlarge = IntentUtils.isTablet(mActivity);
        boolean isSplit = ResourcesCompat
                .getResources_getBoolean(mActivity, R.bool.abs__split_action_bar_is_narrow)
                && !xlarge;
        boolean actionBarTextWillShow = ResourcesCompat.getResources_getBoolean(mActivity,
                R.bool.abs__config_allowActionMenuItemTextWithIcon) || xlarge;

        if (hasTopButton && menuItem != null) {
            if (isSplit || !actionBarTextWillShow) {
                mTopButton = (Button) inflater.inflate(R.layout.top_button_actionbar, null);
                menuItem.setVisible(false);
                mTopButton.setId(menuItem.getItemId());
                mTopButton.setCompoundDrawablesWithIntrinsicBounds(menuItem.getIcon(), null, null,
                        null);
                mTopButton.setText(menuItem.getTitle());
                mTopButton.setEnabled(menuItem.isEnabled());
                mTopButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mActivity != null) {
                            mActivity.onOptionsItemSelected(menuItem);
                        } else if (mFragment != null) {
                            onFragmentOptionsItemSelected(menuItem);
                        }
                    }
                });

                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(mTopButton,
                        new ActionBar.LayoutParams(Gravity.RIGHT));
            } else {
                menuItem.setShowAsActionFlags(
                        MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            }
        } else {
            if (menuItem == null) {
                TNLog.e(this, "The menu item meant for the top button was not found in the menu: "
                        + SystemUtils.getClazz(this).getSimpleName());
            }
            View currentCustomView = actionBar.getCustomView();
            if (currentCustomView != null) {
                actionBar.setCustomView(null);
                actionBar.setDisplayShowCustomEnabled(false);
            }
        }

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // True only when the item id matches the configured one, so other items fall through to
        // the owner.
        if (item.getItemId() == mMenuItemId) {
            onTopActionBarButtonClicked();
            result = true;
        } 
        return result;
    }

    /**
     * Called from onOptionsItemSelected when the configured item is selected.
     */
    public abstract void onTopActionBarButtonClicked();

    // The owner is a fragment or a dialog fragment; both take the ActionBarSherlock menu item.
    private void onFragmentOptionsItemSelected(MenuItem menuItem) {
        // Other fragment types are ignored, so the click has no effect.
        if (mFragment instanceof Fragment) {
            ((Fragment) mFragment).onOptionsItemSelected(menuItem);
        } else if (mFragment instanceof DialogFragment) {
            ((DialogFragment) mFragment).onOptionsItemSelected(menuItem);
        }
    }

}
