/*
 * Shows the outcome of an order, using a card, title and subtitle string resources, an action bar
 * title and an icon read from the launching intent's extras. When no title resource is given it
 * lists the card's recipients, with one reminder checkbox per recipient. When a title is given it
 * hides the list and shows the title and subtitle as a message. Ticking a checkbox sets that
 * address's stay-in-touch value to 2, 4, 8 or 12 weeks, chosen from the days since its last card,
 * and records the address in a set. The Done menu item finishes the activity.
 */
package com.jalmevel.android.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.ui.fragments.cards.OrderConfirmationFragment;
import com.jalmevel.android.utils.BitmapLruCache;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.Button;
import org.holoeverywhere.widget.CheckBox;
import org.holoeverywhere.widget.ListView;
import org.holoeverywhere.widget.TextView;

public class OrderConfirmationActivity extends TNActivity implements OrderConfirmationFragment.OrderConfirmationListener {

	/**
	 * The product is 86,400,000, which fits in an int, so the int multiplication does not overflow
	 * before it is widened to long.
	 */
	private static final long MILLIS_IN_DAY = 1000 * 60 * 60 * 24;

	/**
	 * These keys carry the fragment's simple name as a prefix, but this activity reads them, so
	 * callers must build the intent with these exact constants.
	 */
	public static final String ARG_CARD = OrderConfirmationFragment.class.getSimpleName() + ".ARG_CARD";
	public static final String ARG_TITLE = OrderConfirmationFragment.class.getSimpleName() + ".ARG_TITLE";
	public static final String ARG_SUBTITLE = OrderConfirmationFragment.class.getSimpleName() + ".ARG_SUBTITLE";
	public static final String ARG_ACTIONBAR_TITLE = OrderConfirmationFragment.class.getSimpleName() + ".ARG_ACTIONBAR_TITLE";

	public static final String ARG_ICON = OrderConfirmationFragment.class.getSimpleName() + ".ARG_ICON";
	private int mTitle;
	private int mSubtitle;
	private int mActionbarTitle;
	private int mIcon;
	private TNCard mCard;
	private ListView mListView;
	private View mListViewContainer;
	private Button mViewOrder;
	private TextView mTitleText;
	private TextView mSubtitleText;
	/**
	 * Holds each address passed to onOrderConfirmationToggleReminder, whether its box was checked
	 * or unchecked.
	 */
	private Set<TNAddress> mReminderAddresses = new HashSet<TNAddress>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.form_order_confirmation);

		// With no extras, mCard stays null and every int stays 0, which selects list mode with
		// zero rows and the bundled preview image.
		Bundle state = getIntent().getExtras();
		if (state != null) {
			mCard = (TNCard) state.getSerializable(ARG_CARD);
			mTitle = state.getInt(ARG_TITLE);
			mSubtitle = state.getInt(ARG_SUBTITLE);
			mActionbarTitle = state.getInt(ARG_ACTIONBAR_TITLE);
			// The default icon applies only when the key is absent, not when it is stored as 0.
			mIcon = state.getInt(ARG_ICON, R.drawable.ic_creditslider_5);
		}

		final ActionBar actionBar = getSupportActionBar();
		// getInt returns 0 for a missing key, so 0 means no custom title and the generic postcards
		// string is used.
		actionBar.setTitle(mActionbarTitle > 0 ? mActionbarTitle : R.string.Generic_Postcards);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);

		mListViewContainer = findViewById(R.id.Fragment_OrderConfirmation_ListView_Container);
		mListView = (ListView) findViewById(R.id.Fragment_OrderConfirmation_ListView);
		mViewOrder = (Button) findViewById(R.id.Fragment_OrderConfirmation_ViewOrder);
		mTitleText = (TextView) findViewById(R.id.Fragment_OrderConfrimation_ErrorMessage);
		mSubtitleText = (TextView) findViewById(R.id.Fragment_OrderConfrimation_ErrorDescription);

		// A title of 0 selects the address list; any non-zero resource id switches to the message
		// layout and hides the list.
		if (mTitle == 0) {
			if (mListViewContainer != null) {
				mListViewContainer.setVisibility(View.VISIBLE);
			}
			if (mListView != null) {
				final OrdersAdapter adapter = new OrdersAdapter(getLayoutInflater(), mCard, getCardPreview());
				mListView.setAdapter(adapter);
			}
			if (mTitleText != null) {
				mTitleText.setVisibility(View.GONE);
			}
			if (mSubtitleText != null) {
				mSubtitleText.setVisibility(View.GONE);
			}
		}
		else {
			if (mListViewContainer != null) {
				mListViewContainer.setVisibility(View.GONE);
			}
			if (mTitleText != null) {
				mTitleText.setText(mTitle);
				mTitleText.setVisibility(View.VISIBLE);
			}
			if (mSubtitleText != null) {
				mSubtitleText.setText(mSubtitle);
				mSubtitleText.setVisibility(View.VISIBLE);
			}
		}

		// The View Order button is shown in both modes.
		if (mViewOrder != null) {
			mViewOrder.setVisibility(View.VISIBLE);
			mViewOrder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onOrderConfirmationViewOrder();
				}
			});
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.item_done, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		// Done closes the screen; every other item, such as home, goes to the superclass.
		if (item.getItemId() == R.id.menuDone) {
			finish();
			result = true;
		}
		else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	public void onOrderConfirmationViewOrder() {

	}

	public void onOrderConfirmationDone() {

	}

	public void onOrderConfirmationCancel() {

	}

	/**
	 * Called from a row's checkbox listener. For example, a last card 30 days ago maps to 4 weeks,
	 * so checking stores 4 and unchecking stores 0. The address is the same object held in the
	 * card's list, so the change is made in place.
	 */
	public void onOrderConfirmationToggleReminder(boolean isChecked, TNAddress tnAddress) {
		int daysAgo = calculateDaysAgo(tnAddress.getLastCardSent());
		int reminderInWeeks = getReminderInWeeks(daysAgo);
		tnAddress.setStayInTouch(!isChecked ? 0 : reminderInWeeks);
		mReminderAddresses.add(tnAddress);
	}

	/**
	 * Without a card it decodes the bundled postcard front; otherwise it looks up the cached
	 * preview by the card's preview name.
	 */
	private Bitmap getCardPreview() {
		return (mCard == null) ? BitmapFactory.decodeResource(getResources(), R.drawable.img_home_postcard_front) : BitmapLruCache

		.retrieve(this, mCard.getPreviewName());
	}

	/**
	 * Uses the same day boundaries as getReminderInWeeks, so the label and the stored weeks stay
	 * paired; change both together.
	 */
	private static int getReminderString(int daysAgo) {
		int result = R.string.Reminder_Setting_1month;
		if (daysAgo < 14) {
			result = R.string.Reminder_Setting_2week;
		}
		else if (daysAgo >= 14 && daysAgo < 45) {
			result = R.string.Reminder_Setting_1month;
		}
		else if (daysAgo >= 45 && daysAgo < 75) {
			result = R.string.Reminder_Setting_2month;
		}
		else if (daysAgo >= 75) {
			result = R.string.Reminder_Setting_3month;
		}
		return result;
	}

	/**
	 * Maps days to weeks: under 14 gives 2, 14 to 44 gives 4, 45 to 74 gives 8, and 75 or more
	 * gives 12. For example, 60 days gives 8. The branches cover every int, including negatives,
	 * so the initial 4 is always overwritten.
	 */
	private static int getReminderInWeeks(int daysAgo) {
		int result = 4;
		if (daysAgo < 14) {
			result = 2;
		}
		else if (daysAgo >= 14 && daysAgo < 45) {
			result = 4;
		}
		else if (daysAgo >= 45 && daysAgo < 75) {
			result = 8;
		}
		else if (daysAgo >= 75) {
			result = 3 * 4;
		}
		return result;
	}

	/**
	 * Counts whole days from date to now, truncated toward zero, so 36 hours gives 1 and a future
	 * date gives 0 or less. A null date throws NullPointerException.
	 */
	private static int calculateDaysAgo(Calendar date) {
		final Calendar today = Calendar.getInstance();
		return (int) ((today.getTimeInMillis() - date.getTimeInMillis()) / MILLIS_IN_DAY);
	}

	/**
	 * Builds one row per address on the card. It is a non-static inner class so rows can call the
	 * activity's getString and onOrderConfirmationToggleReminder.
	 */
	class OrdersAdapter extends BaseAdapter {

		private TNCard card;
		private LayoutInflater inflater;

		OrdersAdapter(LayoutInflater inflater, TNCard card, Bitmap preview) {
			this.inflater = inflater;
			this.card = card;
		}

		@Override
		public int getCount() {
			// A null card yields zero rows, so getView, which reads card without a check, is never
			// reached.
			return card != null ? card.getAddressesCount() : 0;
		}

		@Override
		public Object getItem(int position) {
			return card != null ? (TNAddress) card.getAddresses().get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			ViewHolder holder = null;
			// New rows inflate the layout and store a holder in the tag; recycled rows fetch the
			// holder back from the tag.
			if (view == null) {
				view = inflater.inflate(R.layout.listitem_order_row, parent, false);
				holder = new ViewHolder();
				holder.title = (TextView) view.findViewById(R.id.ListItem_Order_Title);
				holder.subtitle = (TextView) view.findViewById(R.id.ListItem_Order_Subtitle);
				holder.checkbox = (CheckBox) view.findViewById(R.id.ListItem_Order_CheckBox);
				view.setTag(holder);
			}
			if (holder == null) {
				holder = (ViewHolder) view.getTag();
			}
			final Resources res = view.getContext().getResources();

			final TNAddress address = (TNAddress) card.getAddresses().get(position);
			holder.title.setText(String.format("%s %s", address.getFirstName(), address.getLastName()));

			// A timestamp of 0 means no card has been sent, so the subtitle is hidden, although
			// daysAgo is still computed.
			final int lastSentTS = address.getLastCardSentTimestamp();
			final int daysAgo = calculateDaysAgo(address.getLastCardSent());

			final String lastSent = res.getString(R.string.OrderConfirmation_Text_LastCardSent, daysAgo);
			holder.subtitle.setVisibility(lastSentTS != 0 ? View.VISIBLE : View.GONE);
			holder.subtitle.setText(lastSent);

			holder.checkbox.setTag(position);
			holder.checkbox.setText(getString(R.string.OrderConfirmation_Text_SendAnotherCardIn, address.getFirstName()));
			// The old listener is removed before the reset to false, so recycling a row does not
			// fire the previous row's listener and clear that address's reminder.
			holder.checkbox.setOnCheckedChangeListener(null);
			holder.checkbox.setChecked(false);
			holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					onOrderConfirmationToggleReminder(isChecked, address);
				}
			});

			// The interval is recomputed from today, so a stored value made when the days fell in
			// another bucket no longer matches and leaves the box unchecked.
			final int timeWks = getReminderInWeeks(daysAgo);

			if (address.getStayInTouch() == timeWks) {
				// The listener is already attached, so this false-to-true change calls
				// onOrderConfirmationToggleReminder, which stores the same weeks again and adds
				// the address to the set.
				holder.checkbox.setChecked(true);
			}

			return view;
		}

		/**
		 * Caches the row's views so a recycled row skips findViewById.
		 */
		private class ViewHolder {
			TextView title;
			TextView subtitle;
			CheckBox checkbox;
		}

	}
}
