// Stand-in for HoloEverywhere's Fragment (org.holoeverywhere, no served artifact): a Support Library
// fragment whose attach, view and menu calls take HoloEverywhere's activity and inflater and
// ActionBarSherlock's menus.
package org.holoeverywhere.app;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import org.holoeverywhere.LayoutInflater;

/**
 * Adapts the Support Library fragment to HoloEverywhere's activity and inflater and to
 * ActionBarSherlock's menus: each platform callback forwards to an overload taking the wrapped
 * type, whose default does nothing or returns null or false.
 */
public class Fragment extends android.support.v4.app.Fragment {
    private Menu mMenu;

    public Activity getSupportActivity() {
        return (Activity) getActivity();
    }

    public ActionBar getSupportActionBar() {
        return getSupportActivity().getSupportActionBar();
    }

    public MenuInflater getSupportMenuInflater() {
        return getSupportActivity().getSupportMenuInflater();
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public Object getSystemService(String name) {
        return getActivity().getSystemService(name);
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        if (activity instanceof Activity) {
            onAttach((Activity) activity);
        }
    }

    public void onAttach(Activity activity) {
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(LayoutInflater.from(inflater), container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
        mMenu = getSupportActivity().wrap(menu);
        onCreateOptionsMenu(mMenu, getSupportMenuInflater());
    }

    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
        mMenu = getSupportActivity().wrap(menu);
        onPrepareOptionsMenu(mMenu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return onOptionsItemSelected(Activity.wrap(mMenu, item));
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
