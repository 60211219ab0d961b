/*
 * Hosts the postcard message editor. The initial text comes from the arguments or the saved state.
 * onViewCreated wires an EditText limited to 12 lines and 500 characters, plus a character counter
 * that is shown only while the field has focus. Edits are debounced through a weak-referenced
 * Handler, so the listener gets the trimmed text 100 ms after typing stops, and onResume sends it
 * at once. Next or verifyCardMessage proceeds only for a non-empty message; otherwise a confirm
 * dialog appears, and its positive button sends the text and proceeds anyway.
 */
package com.jalmevel.android.ui.fragments.cards.pc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.LineCountFilter;
import com.jalmevel.android.ui.fragments.ActionBarButtonFragment;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.ui.views.EditTextCharCountWatcher;
import com.jalmevel.android.utils.XmlSerializerFriendlyInputFilter;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.EditText;

@AnalyticsTrackerInfo(screenName = "message")
public class CardMessageFragment extends ActionBarButtonFragment implements ConfirmDialogFragment.ConfirmDialogFragmentListener
{
	/**
	 * Argument and state keys are prefixed with the class's simple name.
	 */
	private static final String ARG_MESSAGE = CardMessageFragment.class.getSimpleName() + ".ARG_MESSAGE";
	private static final String ARG_SHOW_TITLE = CardMessageFragment.class.getSimpleName() + ".ARG_SHOW_TITLE";

	private static final int POSTCARD_MESSAGE_COUNT_LIMIT = 500;
	private static final int POSTCARD_MESSAGE_LINES_LIMIT = 12;

	public static CardMessageFragment newInstance(String msg, boolean showTitle)
	{
		CardMessageFragment fragment = new CardMessageFragment();

		Bundle args = new Bundle();
		args.putString(ARG_MESSAGE, msg);
		args.putBoolean(ARG_SHOW_TITLE, showTitle);
		fragment.setArguments(args);
		return fragment;
	}

	private CardMessageListener mListener;

	private EditText mMessageField;
	private EditTextCharCountWatcher mCountWatcher;
	private String mInitialMessage;
	private boolean mShowTitle;

	/**
	 * Message code for the debounced text notification; ListenerHandler handles it.
	 */
	static final int MSG_TEXT_CHANGED = 0xCAFE;
	private static final int TEXT_CHANGED_DELAY_MSEC = 100;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment.
	 */
	Handler	mListenerHandler = new ListenerHandler(this);

	public CardMessageFragment()
	{
		// The title is on by default, and onCreate then replaces that with the ARG_SHOW_TITLE
		// value.
		setHasOptionsMenu(true);
		setHasTitle(true);
	}

	public interface CardMessageListener
	{
		void onCardMessageChanged(String message);
		void onCardMessageNext();
	}

	private void setListener(CardMessageListener listener)
	{
		this.mListener = listener;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		setListener(BaseFragment.getListener(CardMessageListener.class, this));
		// The title string is upper-cased with the default locale before being set.
		String titleStr = getResources().getString(R.string.Message_Text_WriteYourMessage).toUpperCase(Locale.getDefault());
		setTitle(titleStr);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Saved state takes precedence over the arguments. mInitialMessage is never updated from
		// edits here, so the saved state carries the message the fragment started with.
		Bundle b = savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow();
		mInitialMessage = b.getString(ARG_MESSAGE);
		mShowTitle = b.getBoolean(ARG_SHOW_TITLE);
		setHasTitle(mShowTitle);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		// The arguments are copied first, and then both keys are written over with the current
		// fields.
		outState.putAll(getArgumentsOrThrow());
		outState.putString(ARG_MESSAGE, mInitialMessage);
		outState.putBoolean(ARG_SHOW_TITLE, mShowTitle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_card_message, container, false);
		return wrapTitle(v);
	}

	private int mSavedRightPadding;

	@Override
	public void onViewCreated(View view)
	{
		super.onViewCreated(view);

		mMessageField = (EditText)view.findViewById(R.id.Fragment_Card_Message_EditText);
		mCountWatcher = (EditTextCharCountWatcher)view.findViewById(R.id.Fragment_Card_Message_CountWatcher);
		// With a title shown, the message container is pinned to the top of its FrameLayout.
		if (mShowTitle)
		{
			FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams)view.findViewById(R.id.Fragment_Card_Message_Container).getLayoutParams();
			if (lParams != null) lParams.gravity = Gravity.TOP;
		}

		if (mMessageField != null)
		{
			if (mCountWatcher != null)
			{
				mCountWatcher.setCharacterLimit(POSTCARD_MESSAGE_COUNT_LIMIT);
				mCountWatcher.setEditText(mMessageField);
			}

			mMessageField.setText(mInitialMessage);
			// These filters are set after setText, so the initial message is not passed through
			// them. Filters run in array order: line count, then length, then the XML filter.
			mMessageField.setFilters(new InputFilter[] {
				new LineCountFilter(POSTCARD_MESSAGE_LINES_LIMIT),
				new InputFilter.LengthFilter(POSTCARD_MESSAGE_COUNT_LIMIT),
				new XmlSerializerFriendlyInputFilter()
			});
			mMessageField.setMaxLines(POSTCARD_MESSAGE_LINES_LIMIT);

			mMessageField.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) { }

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

				@Override
				public void afterTextChanged(Editable s)
				{
					notifyListenerTextChanged();
				}
			});

			// Losing focus hides both the keyboard and the counter; gaining focus shows the
			// counter again.
			mMessageField.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (hasFocus)
					{
						showCountWatcher();
					}
					else
					{
						hideKeyboard();
						hideCountWatcher();
					}
				}
			});

			// The right padding is recorded once here so showCountWatcher can restore it;
			// hideCountWatcher sets it to zero while the counter is hidden.
			mSavedRightPadding = mMessageField.getPaddingRight();
		}

		// wrapTitle may return a wrapper, so the root is either the view itself or a descendant.
		// Tapping it takes focus away from the message field.
		View root = (view.getId() == R.id.Fragment_Card_Message_Root) ?
				view : view.findViewById(R.id.Fragment_Card_Message_Root);
		if (root != null)
		{
			root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					loseFocusFromEditTexts();
				}
			});
		}
	}

	protected void hideCountWatcher()
	{
		if (mCountWatcher != null)
			mCountWatcher.setVisibility(View.INVISIBLE);
		mMessageField.setPadding(mMessageField.getPaddingLeft(), mMessageField.getPaddingTop(), 0,
								 mMessageField.getPaddingBottom());
	}

	protected void showCountWatcher()
	{
		if (mCountWatcher != null)
			mCountWatcher.setVisibility(View.VISIBLE);
		mMessageField.setPadding(mMessageField.getPaddingLeft(), mMessageField.getPaddingTop(), mSavedRightPadding,
								 mMessageField.getPaddingBottom());
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// The listener is updated immediately on resume without waiting for an edit. The field
		// then requests focus, which shows the counter.
		notifyListenerTextChangedImmediate();
		mMessageField.requestFocus();
	}

	public String getMessage()
	{
		// Returns trimmed text, or an empty string before the view exists.
		return (mMessageField != null) ? mMessageField.getText().toString().trim() : "";
	}

	private void notifyListenerTextChanged()
	{
		// Cancelling the pending message before re-posting collapses a burst of edits into one
		// callback. For example, keys typed 50 ms apart give a single notification 100 ms after
		// the last key.
		mListenerHandler.removeMessages(MSG_TEXT_CHANGED);
		mListenerHandler.sendEmptyMessageDelayed(MSG_TEXT_CHANGED, TEXT_CHANGED_DELAY_MSEC);
	}

	private void notifyListenerTextChangedImmediate()
	{
		if (mListener != null)
		{
			String text = mMessageField.getText().toString().trim();
			mListener.onCardMessageChanged(text);
		}
	}

	private void notifyListenerNext()
	{
		if (mListener != null)
		{
			mListener.onCardMessageNext();
		}
	}

	private void loseFocusFromEditTexts()
	{
		View v = getView();
		if (v != null)
		{
			// The root must be focusable in touch mode, or requestFocus would not take focus from
			// the EditText in touch mode.
			v.setFocusableInTouchMode(true);
			v.requestFocus();
		}
	}

	private void hideKeyboard()
	{
		final InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.postcard_message, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		// The top button and its item id are set before super, which prepares the menu using them.
		setHasTopButton(true);
		setTopMenuItemId(R.id.menuNext);
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		switch (item.getItemId())
		{
			case R.id.menuNext:
				onNext();
				break;

			default:
				handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	public void verifyCardMessage()
	{
		onNext();
	}

	void onNext()
	{
		// The check uses trimmed text, so a message of only whitespace counts as empty.
		if (getMessage().length() == 0)
		{
			showEmptyMessageDialog();
		}
		else
		{
			notifyListenerNext();
		}
	}

	static final int REQUEST_EMPTY_MESSAGE = 1;

	void showEmptyMessageDialog()
	{
		ConfirmDialogFragment frag = ConfirmDialogFragment.newInstance(R.string.Message_Alert_BlankMessage,
				R.string.Flow_Pc_Alert_EmptyMessage);
		// The request code set here is the one that onDialogFragmentPositiveButton checks.
		frag.setTargetFragment(this, REQUEST_EMPTY_MESSAGE);
		frag.show(getFragmentManager());
	}

	@Override
	public void onDialogFragmentPositiveButton(int requestCode, Fragment fragment)
	{
		if (requestCode == REQUEST_EMPTY_MESSAGE)
		{
			// Confirming sends the current (empty) text immediately, bypassing the debounce,
			// before moving on.
			notifyListenerTextChangedImmediate();
			notifyListenerNext();
		}
	}

	@Override
	public void onDialogFragmentNegativeButton(int requestCode, Fragment fragment)
	{ }

	/**
	 * Static, and it holds the fragment weakly, so queued messages do not keep the fragment
	 * reachable. Messages that arrive after the fragment is collected are ignored.
	 */
	private static class ListenerHandler extends Handler
	{
		private WeakReference<CardMessageFragment> mFragment;

		ListenerHandler(CardMessageFragment fragment)
		{
			mFragment = new WeakReference<CardMessageFragment>(fragment);
		}

		@Override
		public void handleMessage(Message msg)
		{
			CardMessageFragment fragment = mFragment.get();
			if (fragment != null)
			{
				switch (msg.what)
				{
					case MSG_TEXT_CHANGED:
						// Drops any duplicate queued notification before delivering this one.
						removeMessages(MSG_TEXT_CHANGED);
						fragment.notifyListenerTextChangedImmediate();
						break;
				}
			}
		}
	}
}
