// Stand-in for HoloEverywhere's Activity (org.holoeverywhere, no served artifact): a Support Library
// FragmentActivity that gives the ActionBarSherlock API (action bar, menus, action modes) over the
// platform action bar, through ActionBarSherlock's own wrappers.
package org.holoeverywhere.app;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;
import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.preference.SharedPreferences;

/**
 * Runs the platform menu callbacks through ActionBarSherlock's wrappers into the Sherlock-typed
 * overloads, and serves the action bar, menu inflater and action modes from one ActionBarSherlock
 * delegate made on first use; inflaters and preferences come back in HoloEverywhere's types.
 */
public class Activity extends FragmentActivity {
    private ActionBarSherlock mSherlock;
    private MenuInflater mMenuInflater;
    private MenuWrapper mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // HoloEverywhere dresses its activities in its Holo theme, whose window has the platform
        // action bar that ActionBarSherlock's native wrappers drive. Where the app's theme has no such
        // bar (AppCompat themes draw their own), the platform Holo theme is laid over it; the app's
        // own attributes stay.
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.windowNoTitle, android.R.attr.windowActionBar});
        boolean platformBar = !a.getBoolean(0, false) && a.getBoolean(1, false);
        a.recycle();
        if (!platformBar) {
            getTheme().applyStyle(android.R.style.Theme_Holo_Light_DarkActionBar, true);
        }
        super.onCreate(savedInstanceState);
    }

    private ActionBarSherlock getSherlock() {
        if (mSherlock == null) {
            mSherlock = ActionBarSherlock.wrap(this, ActionBarSherlock.FLAG_DELEGATE);
        }
        return mSherlock;
    }

    public ActionBar getSupportActionBar() {
        return getSherlock().getActionBar();
    }

    public MenuInflater getSupportMenuInflater() {
        if (mMenuInflater == null) {
            mMenuInflater = new SupportMenuInflater(getSupportActionBar() != null ? getSupportActionBar().getThemedContext() : this);
        }
        return mMenuInflater;
    }

    public ActionMode startActionMode(ActionMode.Callback callback) {
        return getSherlock().startActionMode(callback);
    }

    public void setSupportProgressBarIndeterminateVisibility(boolean visible) {
        getSherlock().setProgressBarIndeterminateVisibility(visible);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(super.getLayoutInflater());
    }

    public SharedPreferences getDefaultSharedPreferences() {
        return SharedPreferences.wrap(PreferenceManager.getDefaultSharedPreferences(this));
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return SharedPreferences.wrap(super.getSharedPreferences(name, mode));
    }

    Menu wrap(android.view.Menu menu) {
        if (mMenu == null || mMenu.unwrap() != menu) {
            mMenu = new MenuWrapper(menu);
        }
        return mMenu;
    }

    static MenuItem wrap(Menu menu, android.view.MenuItem item) {
        MenuItem wrapped = menu instanceof MenuWrapper ? ((MenuWrapper) menu).findItem(item) : null;
        return wrapped != null ? wrapped : new MenuItemWrapper(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The non-short-circuit | makes both the Sherlock overload and the platform callback run,
        // and the menu shows if either returns true.
        return onCreateOptionsMenu(wrap(menu)) | super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        return onPrepareOptionsMenu(wrap(menu)) | super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return onOptionsItemSelected(wrap(mMenu, item)) || super.onOptionsItemSelected(item);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
