/*
 * A home-list row whose title, icon and optional second line all trigger one action when tapped:
 * either sending a PendingIntent or showing a dialog, depending on which constructor built it. All
 * four constructors funnel into init. getView binds the recycled holder and attaches one shared
 * listener. removeElements sets a sticky hidden flag that getView reapplies on every later bind.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevel.android.R;

public class InfoWithActionItem extends BaseInfoItem {

	/**
	 * Stays true once removeElements runs, since no method resets it, so every later getView hides
	 * the views again.
	 */
	private boolean mHideElements = false;

	private boolean mIsIntent;
	private Dialog mDialog;
	private PendingIntent mAction;
	/**
	 * Views from the most recent getView; they are null before the first bind, which is why
	 * removeElements checks each one.
	 */
	private TextView mLine1, mLine2;
	private ImageView mIcon;

	public InfoWithActionItem(Context context, int iconResource, AlertDialog dialog, String line1) {
		init(context, iconResource, dialog, null, line1, null, false, false);
	}

	public InfoWithActionItem(Context context, int iconResource, AlertDialog dialog, String line1, String line2) {
		init(context, iconResource, dialog, null, line1, line2, true, false);
	}

	public InfoWithActionItem(Context context, int iconResource, PendingIntent dialog, String line1) {
		init(context, iconResource, null, dialog, line1, null, false, true);
	}

	public InfoWithActionItem(Context context, int iconResource, PendingIntent dialog, String line1, String line2) {
		init(context, iconResource, null, dialog, line1, line2, true, true);
	}

	/**
	 * From the public constructors exactly one of dialog and action is non-null, and isIntent says
	 * which, so the click handler only touches the one that was set.
	 */
	private void init(Context context, int iconResource, AlertDialog dialog, PendingIntent action, String line1, String line2, boolean showLine2, boolean isIntent) {
		this.mLayoutResource = R.layout.home_list_item_pc;
		this.mTypeNeeded = 1;
		this.mContext = context;
		this.mIconResource = iconResource;

		this.mLine1Text = line1;
		this.mLine2Text = line2;
		this.mShowLine2 = showLine2;

		this.mDialog = dialog;
		this.mAction = action;
		this.mIsIntent = isIntent;
	}

	@Override
	public View getView(View convertView) {

		convertView = super.getView(convertView);

		ListItemHolder holder = (ListItemHolder) convertView.getTag();

		holder.mLine1.setText(mLine1Text);
		View.OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mIsIntent) {
					try {
						mAction.send();
					} catch (PendingIntent.CanceledException e) {
						e.printStackTrace();
					}
				} else {
					mDialog.show();
				}
			}
		};
		holder.mLine1.setOnClickListener(onClickListener);
		holder.mIcon.setOnClickListener(onClickListener);

		mLine1 = holder.mLine1;
		mLine2 = holder.mLine2;
		mIcon = holder.mIcon;

		if (mHideElements)
			removeElements();
		else {
			if (mShowLine2) {

				holder.mLine2.setVisibility(View.VISIBLE);
				holder.mLine2.setText(mLine2Text);
				holder.mLine2.setOnClickListener(onClickListener);
			}
			else {
				holder.mLine2.setVisibility(View.GONE);
				// The holder may come from a recycled row that had a listener here, so the
				// listener is cleared whenever the second line is hidden.
				holder.mLine2.setOnClickListener(null);
			}
		}
		return convertView;
	}

	public void removeElements() {
		mHideElements = true;
		if (mLine1 != null)
			mLine1.setVisibility(View.GONE);
		if (mLine2 != null)
			mLine2.setVisibility(View.GONE);
		if (mIcon != null)
			mIcon.setVisibility(View.GONE);
	}
}
