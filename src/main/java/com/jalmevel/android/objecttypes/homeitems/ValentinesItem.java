/*
 * A themed home-list row that fills its icon and both lines from fixed resources and reports taps
 * to a callback supplied by the caller. InfoWithoutActionItem provides the layout and holder
 * binding. setInterface may be called before or after getView, because the listener reads the
 * field only when tapped.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.content.Context;
import android.view.View;

import com.jalmevel.android.R;

public class ValentinesItem extends InfoWithoutActionItem
{
	public interface ValentinesClickInterface
	{
		public void onValentinesItemClicked();
	}

	private ValentinesClickInterface mCallback;

	public ValentinesItem(Context context)
	{
		super(context);
		this.mLayoutResource = R.layout.home_list_item_pc;
		this.mTypeNeeded = 1;
	}

	public void setInterface(ValentinesClickInterface callback)
	{
		mCallback = callback;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(View convertView)
	{
		convertView = super.getView(convertView);

		ListItemHolder holder = (ListItemHolder) convertView.getTag();

		// These run after super.getView, so they override any hiding it applied, including a
		// recycled row's hidden state.
		holder.mIcon.setVisibility(View.VISIBLE);
		holder.mLine1.setVisibility(View.VISIBLE);
		holder.mLine2.setVisibility(View.VISIBLE);

		holder.mIcon.setImageResource(R.drawable.home_mday_badge);
		holder.mLine1.setText(R.string.home_badge_line1);
		holder.mLine2.setText(R.string.home_badge_line2);

		View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Taps before setInterface is called do nothing.
				if (mCallback != null)
					mCallback.onValentinesItemClicked();
			}
		};

		holder.mIcon.setOnClickListener(listener);
		holder.mLine1.setOnClickListener(listener);
		holder.mLine2.setOnClickListener(listener);

		return convertView;
	}
}
