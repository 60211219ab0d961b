/*
 * Fragment that owns a TopActionBarButton bound to itself: menu preparation is handed to it before
 * the superclass runs, and item selections go to it first, falling back to the superclass.
 * Subclasses set the item id and the flag, then override onTopActionBarButton.
 */
package com.jalmevel.android.ui.fragments;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class ActionBarButtonFragment extends EngineFragment {

    /**
     * Created with the fragment and assigned only here, so the null checks below do not fire.
     */
    private TopActionBarButton mActionBarButton = new TopActionBarButton();

    public void setTopMenuItemId(int id) {
        if (mActionBarButton != null) {
            mActionBarButton.setTopMenuItemId(id);
        }
    }

    public void setHasTopButton(boolean hasTopButton) {
        if (mActionBarButton != null) {
            mActionBarButton.setHasTopButton(hasTopButton);
        }
    }

    public boolean hasTopButton() {
        return mActionBarButton == null ? false : mActionBarButton.hasTopButton();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (mActionBarButton != null) {
            mActionBarButton.onPrepareOptionsMenu(getSupportActionBar(), org.holoeverywhere.LayoutInflater.from(getLayoutInflater()), menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    protected void onTopActionBarButton() {
        // OVERRIDE AS NEEDED
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A match returns true without calling the superclass.
        return (mActionBarButton != null && mActionBarButton.onOptionsItemSelected(item)) ? true
                : super.onOptionsItemSelected(item);
    }

    final class TopActionBarButton extends ActionBarButton {

        public TopActionBarButton() {
            // Binds to this fragment with no activity, so clicks go through
            // onFragmentOptionsItemSelected.
            super(ActionBarButtonFragment.this);
        }

        @Override
        public void onTopActionBarButtonClicked() {
            ActionBarButtonFragment.this.onTopActionBarButton();
        }

    }
}
