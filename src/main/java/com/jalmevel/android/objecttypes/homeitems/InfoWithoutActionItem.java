/*
 * A non-clickable home-list row that only binds the base layout and can have its title, second
 * line and icon hidden; getView caches the holder's views and reapplies the hiding once
 * removeElements has been called.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevel.android.R;

public class InfoWithoutActionItem extends BaseInfoItem
{
	private TextView mLine1, mLine2;
	private ImageView mIcon;
	private boolean mHideElements = false;

	public InfoWithoutActionItem(Context context)
	{
		this.mLayoutResource = R.layout.home_list_item_pc;
		this.mTypeNeeded = 1;
		this.mContext = context;
	}

	public InfoWithoutActionItem(Context context, int iconResource)
	{
		this.mLayoutResource = R.layout.home_list_item_pc;
		this.mTypeNeeded = 1;
		this.mContext = context;
		this.mIconResource = iconResource;

	}

	@Override
	public View getView(View convertView)
	{
		convertView = super.getView(convertView);

		ListItemHolder holder = (ListItemHolder) convertView.getTag();

		mLine1 = holder.mLine1;
		mLine2 = holder.mLine2;
		mIcon = holder.mIcon;

		// Reapplied on each bind because the passed-in view may be a recycled one whose views were
		// visible.
		if (mHideElements)
			removeElements();

		return convertView;
	}

	/**
	 * Works before the first getView too: the flag is kept and the still-null views are skipped.
	 */
	public void removeElements()
	{
		mHideElements = true;
		if (mLine1 != null)
			mLine1.setVisibility(View.GONE);
		if (mLine2 != null)
			mLine2.setVisibility(View.GONE);
		if (mIcon != null)
			mIcon.setVisibility(View.GONE);
	}

}
