// Stand-in for HoloEverywhere's DialogFragment (org.holoeverywhere, no served artifact): the Support
// Library dialog fragment, with the HoloEverywhere calls of Fragment and the dialogs of this stand-in.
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
 * Adapts the Support Library dialog fragment to HoloEverywhere's activity and inflater and to
 * ActionBarSherlock's menus: each platform callback forwards to an overload taking the wrapped
 * type, whose default does nothing. onCreateDialog builds this stub's Dialog or AlertDialog,
 * chosen by setDialogType.
 */
public class DialogFragment extends android.support.v4.app.DialogFragment {
    /** The kind of dialog that onCreateDialog makes. */
    public enum DialogType {
        Dialog, AlertDialog
    }

    private Menu mMenu;
    private DialogType mDialogType = DialogType.Dialog;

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

    /** Shows the dialog under this class's name as its tag. */
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    public void setDialogType(DialogType type) {
        mDialogType = type;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialogType == DialogType.AlertDialog
                ? new AlertDialog(getActivity(), getTheme()) : new Dialog(getActivity(), getTheme());
    }

    @Override
    public Dialog getDialog() {
        return (Dialog) super.getDialog();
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
