/*
 * Action mode callback that adds a live character counter for an EditText to the mode's header and
 * passes every callback on to an optional wrapped callback.
 */
package com.jalmevel.android.ui.fragments;

import android.content.Context;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.views.EditTextCharCountWatcher;

import org.holoeverywhere.widget.EditText;

/**
 * An extension of the Callback model for ActionMode which handles the adding of a character count to the header of the ActionMode
 *
 */
public class CharacterCountActionMode implements ActionMode.Callback {
	private ActionMode.Callback mCallback = null;
	private Context mCtx = null;
	private EditText mEditText = null;
	private int mCharLimit;
	
	public CharacterCountActionMode(Context ctx, EditText et, int charLimit, ActionMode.Callback cb) {
		mCtx = ctx;
		mEditText = et;
		mCallback = cb;
		mCharLimit = charLimit;
	}
	
	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// With no wrapped callback, prepare and item clicks report false and destroy does nothing.
		return mCallback != null ? mCallback.onPrepareActionMode(mode, menu) : false;
	}
	
	@Override
	public void onDestroyActionMode(ActionMode mode) {
		if (mCallback != null) mCallback.onDestroyActionMode(mode);
	}
	
	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Each new action mode gets a fresh counter view bound to the EditText and its limit.
		EditTextCharCountWatcher charCountWatcher = new EditTextCharCountWatcher(mCtx, mEditText, mCharLimit, R.layout.edit_text_char_count, R.string.Message_Text_CharacterCount);
		mode.setCustomView(charCountWatcher);
		mode.setTitle(R.string.Message_Text_WriteYourMessage);
		// The menu is cleared before the wrapped callback runs, so only the items it adds are
		// shown. The method returns true whatever the delegate returns, so the mode always starts.
		menu.clear();
		if (mCallback != null) mCallback.onCreateActionMode(mode, menu);
		
		return true;
	}
	
	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return mCallback != null ? mCallback.onActionItemClicked(mode, item) : false;
	}
}
