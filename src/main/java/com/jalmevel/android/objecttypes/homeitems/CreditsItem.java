/*
 * Shows the user's credit count in an info row. Tapping the text, the icon or the top container
 * calls onBuyCredits on the registered interface.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.jalmevel.android.R;

public class CreditsItem extends BaseInfoItem {

    private int mNumberOfCredits;
    private View.OnClickListener mClickListener;
    
	public CreditsItem(Context context, int numberOfCredits, int resourceId) {
		mLayoutResource = R.layout.home_list_item_pc;
		// Type 1 is stored in the holder, so a recycled row is only reused when it was built with
		// the same type.
		mTypeNeeded = 1;
		mContext = context;
		mNumberOfCredits = numberOfCredits;
		mIconResource = resourceId;
		// Passes null as the item because this row has no card, and does nothing until
		// setInterface has supplied an interface.
		mClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mInterface != null)
					mInterface.onBuyCredits(null); 
			}
		};
	}
	
	@Override
	public View getView(View convertView) {
		View rowView = super.getView(convertView);
		ListItemHolder holder = (ListItemHolder) rowView.getTag();
		holder.mCredits.setVisibility(View.VISIBLE);
		// Concatenating with "" turns the int into text; passing a bare int to setText would be
		// read as a string resource id.
		holder.mCredits.setText(""+mNumberOfCredits);
		holder.mLine2.setVisibility(View.GONE);
		// The plural form is chosen by count and then formatted with it, for example "5 credits",
		// and the result goes into list_number_of_credits, which is parsed as HTML.
		holder.mLine1.setText(Html.fromHtml(mContext.getString(R.string.list_number_of_credits, String.format(mContext.getResources().getQuantityString(R.plurals.number_of_credits, mNumberOfCredits), mNumberOfCredits))));
		holder.mLine1.setOnClickListener(mClickListener);

		holder.mIcon.setOnClickListener(mClickListener);
		holder.mIcon.setOnClickListener(mClickListener);
		holder.mTopContainer.setOnClickListener(mClickListener);
		return rowView;
	}
	
	
}
