/*
 * Sets up an info row: it maps the card-related views into the holder, then shows only the icon
 * and text and hides the card container and credit count.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.view.View;

import com.jalmevel.android.R;

public abstract class BaseInfoItem extends BaseListItem {

	@Override
	public View getView(View convertView) {
		View rowView = super.getView(convertView);
		ListItemHolder holder = (ListItemHolder) rowView.getTag();
		// Maps the extra views only when the base getView has just inflated a new row; a reused
		// row of the same type already has them in its holder.
		if (!mReusedView) {
			holder = inflateOtherElements(holder, rowView);
		}

		holder.mIcon.setImageResource(mIconResource);
		holder.mCardContainer.setVisibility(View.GONE);
		holder.mCredits.setVisibility(View.GONE);
		holder.mLine2.setTextColor(mContext.getResources().getColor(R.color.defaultHint));
		
		return rowView;
	}
}
