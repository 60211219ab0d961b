/*
 * An update prompt row whose taps send the given PendingIntent through InfoWithActionItem. After
 * the parent binds, getView overwrites the icon and both lines with either the special or the
 * regular update strings, so the texts handed to super are always replaced.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.app.PendingIntent;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.jalmevel.android.R;

public class UpdateAppItem extends InfoWithActionItem
{

	private boolean specialVersion;

	public UpdateAppItem(Context context, PendingIntent pendingIntent, boolean specialVersion)
	{
		super(context, R.drawable.home_update_app_badge, pendingIntent, context.getString(R.string.update_app_home_title),
				context.getString(R.string.update_app_home_msg));
		this.mLayoutResource = R.layout.home_list_item_pc;
		this.mTypeNeeded = 1;
		this.specialVersion = specialVersion;
	}

	@Override
	public View getView(View convertView)
	{
		convertView = super.getView(convertView);

		ListItemHolder holder = (ListItemHolder) convertView.getTag();

		// Chosen on each bind from the constructor flag; the second line goes through
		// Html.fromHtml so markup in the string resource is rendered rather than shown literally.
		if (specialVersion)
		{
			holder.mIcon.setImageResource(R.drawable.home_update_app_badge_cr);
			holder.mLine1.setText(mContext.getString(R.string.update_app_home_title_special));
			holder.mLine2.setText(Html.fromHtml(mContext.getString(R.string.update_app_home_msg_special)));
		}
		else
		{
			holder.mIcon.setImageResource(R.drawable.home_update_app_badge);
			holder.mLine1.setText(mContext.getString(R.string.update_app_home_title));
			holder.mLine2.setText(Html.fromHtml(mContext.getString(R.string.update_app_home_msg)));
		}

		return convertView;
	}
}
