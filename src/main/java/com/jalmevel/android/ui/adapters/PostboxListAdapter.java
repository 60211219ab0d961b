package com.jalmevel.android.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.VolleyHelper;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.utils.PostboxUtils;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.utils.TimeUtilsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Postbox rows are either section headers, showing an order number and date, or card rows for
 * postcards and greeting cards.
 */
public class PostboxListAdapter extends BaseAdapter {
	private static final String TAG_POSTBOX = PostboxListAdapter.class.getSimpleName() + ".TAG_POSTBOX";
	
	private static final int TYPE_UNKNOWN = -1;
	private static final int TYPE_POSTCARD = 0;
	private static final int TYPE_GREETING_CARD =1;
	private static final int TYPE_SEPARATOR = 2;
	private static final int TYPE_MAX_COUNT = 3;
	private static final int POSTBOX_THUMBNAIL_MAX_BYTES = 240 * 1024;// 240kb is max


	private int mSelectedRow = -1;
	/**
	 * Only multi-pane layouts paint the selected row; otherwise row backgrounds are left as
	 * inflated.
	 */
	private boolean mSelectionRequired = false;

	private ArrayList<TNPostboxListEntry> mData;
	private final LayoutInflater mInflater;
	private final Context mContext;
	private final TNEngine engine;
	private VolleyHelper mVolleyHelper;

	private static final int DAY_IN_MILLISECONDS = 86400000;

	private static class ItemHolder {
		private TextView name;
		private TextView orderNumber;
		private TextView orderDate;
		private TextView status;
		private ImageView picture;
		private int type = -1;
	}

	public PostboxListAdapter (Context ctx) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The application context is kept, while the inflater comes from the context passed in.
		mContext = ctx.getApplicationContext();
		mData = new ArrayList<TNPostboxListEntry>();
		this.engine = TNEngine.getInstance(mContext);

		// Is multi-pane, indicating that we'll have an open card to set the background of.
		mSelectionRequired = (mContext != null) && mContext.getResources().getBoolean(R.bool.Postbox_Layout_Multipane);
		mVolleyHelper = new VolleyHelper(TAG_POSTBOX);
	}
	
	/**
	 * Set the data to populate this table with.
	 *
	 * @param data - The data to populate this table with.
	 */
	public void setData(ArrayList<TNPostboxListEntry> data){
		// The passed list is kept, and empty headers are removed from it directly rather than from
		// a copy.
		mData = data;

		// This code detects section headers with no data below them, and removes them
		// EG: a header line at the end of the list with nothing below it
		for (int i=0;i<mData.size();i++) {
			TNPostboxListEntry item = mData.get(i);
			if (item.getHeader()) {
				if (i+1 == mData.size()) {
					mData.remove(i);
					i--;
				} else {
					if (mData.get(i+1).getHeader()) {
						mData.remove(i);
						i--;
					}
				}
			}
		}
	}

	@Override
	public boolean isEnabled(int position) {
		TNPostboxListEntry item = mData.get(position);
		// Header rows cannot be clicked.
		return !item.getHeader();
	}

	/**
	 * Get the type of view that will be created by {@link #getView} for the specified item.
	 *
	 * @param position The position of the item within the adapter's data set whose view type we
	 *        want.
	 *
	 * @return An integer representing the type of View. Two views should share the same type only if one can be converted to the other in {@link #getView}.
	 *
	 * @see #getViewTypeCount()
	 */
	@Override
	public int getItemViewType(int position) {
		// Product type "PC", in any case, is a postcard, and every other non-header row is a
		// greeting card. Every value returned here must stay below TYPE_MAX_COUNT.
		TNPostboxListEntry tnPostboxListEntry = mData.get(position);
		if (tnPostboxListEntry.getHeader()) {
			return TYPE_SEPARATOR;
		} else if (tnPostboxListEntry.getProductType().equalsIgnoreCase("PC")) {
			return TYPE_POSTCARD;
		} else {
			return TYPE_GREETING_CARD;
		}
	}

	/**
	 * <p>
	 * Returns the number of types of Views that will be created by
	 * {@link #getView}. 
	 * </p>
	 *
	 * @return The number of types of Views that will be created by this adapter
	 */
	@Override
	public int getViewTypeCount() {
		return TYPE_MAX_COUNT;
	}

	/**
	 * Get the count of TNPostboxListEntry objects.
	 *
	 * @return The number of TNPostboxListEntry objects being used.
	 */
	public int getCount() {
		return mData.size();
	}

	/**
	 * Returns the data item at the specified position, including header rows.
	 *
	 * @param pos - The position value to be used to get the item (TNPostboxListEntry)
	 * 
	 * @return The TNPostboxListEntry at the specified position within the table.
	 */
	public Object getItem(int pos) {
		return mData.get(pos);
	}

	/**
	 * Returns the row id for the specified position.
	 *
	 * @param pos - The position of the row
	 * 
	 * @return The position itself, used as the row id.
	 */
	public long getItemId(int pos) {
		// Ids are positions, so they change whenever setData removes or reorders rows.
		return pos;
	}

	@Override
    public View getView(int pos, View convertView, ViewGroup container) {
		try {
			TNPostboxListEntry item = mData.get(pos);
			int type = getItemViewType(pos);
			ItemHolder holder;

			if (convertView != null) {
				holder = (ItemHolder) convertView.getTag();
			} else {
				holder = new ItemHolder();
			}

			switch (type) {
			case TYPE_GREETING_CARD:

				// A recycled view of another type is replaced by a fresh inflation, and the same
				// holder is reused and tagged onto it.
				if (holder.type != type) {
					convertView = mInflater.inflate(R.layout.listitem_postbox_gc, container, false);
					holder.type = type;
				}
				if (convertView != null) {
					if (mSelectionRequired) {
						if (pos == mSelectedRow) {
							setListSelector(convertView);
						} else {
							convertView.setBackgroundColor(Color.WHITE);
						}
					}
					setupCardView(convertView, item, holder);
				}
				break;
			case TYPE_POSTCARD:

				if (holder.type != type) {
					convertView = mInflater.inflate(R.layout.listitem_postbox_pc, container, false);
					holder.type = type;
				}
				if (convertView != null) {
					if (mSelectionRequired) {
						if (pos == mSelectedRow) {
							setListSelector(convertView);
						} else {
							convertView.setBackgroundColor(Color.WHITE);
						}
					}
					setupCardView(convertView, item, holder);
				}
				break;
			case TYPE_SEPARATOR:
				if (holder.type != type) {
					convertView = mInflater.inflate(R.layout.list_header, container, false);
					holder.type = type;
				}
				if (convertView != null) {
					holder.orderNumber = (TextView) convertView.findViewById(R.id.list_header_title);
					holder.orderDate = (TextView) convertView.findViewById(R.id.list_header_date);
					convertView.setTag(holder);

					int status = item.getStatus();
					int serverOrderNo = item.getServerOrderNumber();
					// Status 1 or a zero server order number shows the pending label instead.
					if (status != 1 && serverOrderNo != 0) {
						// We have a server order number, so show it
						// Translators: Used to build the order ID in the Postbox [%d - the order reference]
						// EG: Order 235727
						holder.orderNumber.setText(
								String.format(mContext.getString(R.string.Postbox_OrderNumber_Text),
										item.getServerOrderNumber()).toUpperCase(Locale.getDefault()));
					} else {
						holder.orderNumber.setText(mContext.getString(R.string.Postbox_Status_Pending).toUpperCase(Locale.getDefault()));
					}

					// Converts seconds to milliseconds, and the long literal avoids int overflow.
					// EG: 1,700,000,000 s becomes 1,700,000,000,000 ms.
					long ldate = item.getDate() * 1000L;
					Date date = new Date(ldate);
					SimpleDateFormat fmt;
					// Compares calendar days in the device time zone.
					if (TimeUtilsKt.isSameDayAs(System.currentTimeMillis(), ldate)) {
						// Date is today
						// EG: 12:54
						fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
					} else {
						// Date is not today
						// EG: 1 Sep
						fmt = new SimpleDateFormat("d MMM", Locale.getDefault());
					}
					String dateString = fmt.format(date);
					holder.orderDate.setText(dateString);
				}
				break;
			default:
				TNLog.e("Unhandled view type in Postbox adapter");
			}
		} catch (IndexOutOfBoundsException e) {
			// Ignore this, the adapter could be redrawing the filled cells
			// when it's got more building to do
		}
		// After an IndexOutOfBoundsException, the view is returned as it stood at that point.
		return convertView;
    }

	private void setStatus(TextView view, TNPostboxListEntry item) {
		String statusTitle;
		int statusIconId;
		switch (item.getStatus()) {
		case 1:

			// A non-free card is marked payment incomplete when unsent orders cost more than the
			// credits held, pending credit included. EG: cost 5 and credits 3 give 2 > 0.
			// Otherwise it shows as processing.
			int totalCost = engine.getAllUnsentOrdersCost();
			int numCredits = Jalmevel.credits.getCreditQtyIncludingPendingCredit();
			if (totalCost - numCredits > 0) {
				if (!item.isFreeCard()) {
					statusTitle = mContext.getString(R.string.Postbox_Status_PaymentIncomplete_Title);
					statusIconId = R.drawable.ic_status_attentionrequired;
					// This break leaves the switch, so the processing label below is skipped.
					break;
				}
			}
			statusTitle = mContext.getString(R.string.Postbox_Status_Processing_Title);
			statusIconId = R.drawable.ic_status_pending;
			break;
		case 2:
		case 3:
			statusTitle = mContext.getString(R.string.Postbox_Status_Processing_Title);
			statusIconId = R.drawable.ic_status_posted;
			break;
		case 4:
			statusTitle = mContext.getString(R.string.Postbox_Status_Printing_Title);
			statusIconId = R.drawable.ic_status_posted;
			break;
		case 5:
			statusTitle = mContext.getString(R.string.Postbox_Status_Posted_Title);
			statusIconId = R.drawable.ic_status_posted;
			break;
		case 6:
			statusTitle = mContext.getString(R.string.Postbox_Status_Rejected_Title);
			statusIconId = R.drawable.ic_status_attentionrequired;
			break;
		case 7:
			statusTitle = mContext.getString(R.string.Postbox_Status_ContactUs_Title);
			statusIconId = R.drawable.ic_status_attentionrequired;
			break;
		case 8:
			statusTitle = mContext.getString(R.string.Postbox_Status_OfferAbuse_Title);
			statusIconId = R.drawable.ic_status_attentionrequired;
			break;
		case 9:
			statusTitle = mContext.getString(R.string.Postbox_Status_IncorrectAddress_Title);
			statusIconId = R.drawable.ic_status_attentionrequired;
			break;
		case 10:
			statusTitle = mContext.getString(R.string.Postbox_Status_Processing_Title);
			statusIconId = R.drawable.ic_status_posted;
			break;
		case 11:
			statusTitle = mContext.getString(R.string.Postbox_Status_ContactUs_Title);
			statusIconId = R.drawable.ic_status_attentionrequired;
			break;
		case 12:
			statusTitle = mContext.getString(R.string.Postbox_Status_OnHold_Title);
			statusIconId = R.drawable.ic_status_attentionrequired;
			break;
		case 13:
			statusTitle = mContext.getString(R.string.Postbox_Status_RenderFail_Title);
			statusIconId = R.drawable.ic_status_posted;
			break;
		case 99:
			statusTitle = mContext.getString(R.string.Postbox_Status_Processing_Title);
			statusIconId = R.drawable.ic_status_posted;
			break;
		case 14600959:
			statusTitle = mContext.getString(R.string.Postbox_Status_PaymentIncomplete_Title);
			statusIconId = R.drawable.ic_status_attentionrequired;
			break;
		default:
			// Any status not listed above shows the contact-us label.
			statusTitle = mContext.getString(R.string.Postbox_Status_ContactUs_Title);
			statusIconId = R.drawable.ic_status_attentionrequired;
			break;
		}
		view.setText(statusTitle);
		view.setCompoundDrawablesWithIntrinsicBounds(statusIconId,0,0,0);

	}

	/**
	 * Hands teardown to the Volley helper created in the constructor.
	 */
	public void cancelTasks() {
		mVolleyHelper.onDestroy();
	}
	private void setupCardView(View convertView, TNPostboxListEntry item, ItemHolder holder) {
		holder.name = (TextView) convertView.findViewById(R.id.Fragment_Postbox_Row_Recipient);
		holder.picture = (ImageView) convertView.findViewById(R.id.Fragment_Postbox_Row_StatusIcon);
		holder.status = (TextView) convertView.findViewById(R.id.Fragment_Postbox_Row_Status);
		convertView.setTag(holder);

		setStatus(holder.status, item);
		holder.name.setText(Html.fromHtml(item.getDescription()));

		// The picture's tag holds the id of the card last loaded into it.
		int cardId = item.getCardId();
		// Don't reset the thumbnail if the data isn't changing.
		if (holder.picture.getTag() != null && ((Integer)holder.picture.getTag()).equals(cardId))
			return;

		// Reset the thumbnail - covers the holders being re-used.
		holder.picture.setImageBitmap(null);

		// Set the tag here, used to check whether the thumbnail needs to be reloaded.
		holder.picture.setTag(cardId);

		if (holder.picture != null) {
			String url = item.getPostcardThumbnailUrl();
			// With no URL, a locally generated thumbnail is looked up by client order number and
			// dispatch line id. If none is found, the loading placeholder is shown.
			if (TextUtils.isEmpty(url)) {
				// Check the cache directory to see if this has been generated locally
				Bitmap localThumb = PostboxUtils.loadLocallyGeneratedImage(mContext, item.getClientOrderNumber(),
						String.valueOf(item.getDispatchLineId()));

				if (localThumb != null) {
					holder.picture.setImageBitmap(localThumb);
				} else {
					holder.picture.setImageResource(R.drawable.ic_postbox_loadingthumb);
				}
			}
			else{
				Picasso.get().load(url).placeholder(R.drawable.ic_postbox_loadingthumb).into(holder.picture);
			}
		}
	}

	/**
	 * The value is only stored, and rows pick it up the next time getView runs. -1 means no row is
	 * highlighted.
	 */
	public void setSelectedRow(int selectedRow) {
		mSelectedRow = selectedRow;
	}

	@SuppressLint("NewApi")
	private void setListSelector(View view) {
		Drawable rowSelector = mContext.getResources().getDrawable(R.drawable.list_pressed_holo_light);
		// setBackground exists only from API 16, so older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackgroundDrawable(rowSelector);
		} else {
			view.setBackground(rowSelector);
		}
	}
}
