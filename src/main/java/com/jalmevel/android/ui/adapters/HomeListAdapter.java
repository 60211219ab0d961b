/*
 * Backs a home screen list whose rows are BaseListItem objects that build their own views. getView
 * hands each item this adapter as its callback target, along with the item's position. Each on*
 * callback then forwards to the hosting Activity, which must implement HomeListAdapterInterface.
 * The activity is cast once in the constructor, and updateData swaps in a whole new list before
 * asking the list view to refresh.
 */
package com.jalmevel.android.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.homeitems.BaseCardItem;
import com.jalmevel.android.objecttypes.homeitems.BaseListItem;
import com.jalmevel.android.objecttypes.orders.TNOrder;

import java.util.ArrayList;

public class HomeListAdapter extends BaseAdapter implements BaseListItem.OverrideClickInterface
{
	/**
	 * Actions the hosting Activity carries out for list rows; each method receives exactly the
	 * arguments its matching on* callback received.
	 */
	public interface HomeListAdapterInterface
	{
		void scrollTo(int position);

		void deleteDraft(long id);

		void continueDraft(TNOrder order, BaseCardItem item);

		void copyCard(TNOrder order, TNCard card, BaseCardItem item);

		void contactUs(BaseCardItem item);

		void hideCard(TNOrder order, TNCard card, int position);

		void buyCredits(BaseCardItem item);

		void cancelCard(TNOrder order, TNCard card, int position, BaseCardItem item);

		void showFirstTooltip(View anchor, int productType);

		void editMessageEnded(TNOrder order, TNCard card, int position, BaseCardItem item, EditText message);

		void editMessageStarted(EditText message, BaseCardItem item, int position);

		void editAddress(TNOrder order, TNCard card, int position, BaseCardItem item);
	}

	/**
	 * Held by reference and not copied; may be null, in which case getCount reports no rows.
	 */
	private ArrayList<BaseListItem> mData;
	private HomeListAdapterInterface mInterface;

	public HomeListAdapter(Activity context, ArrayList<BaseListItem> items)
	{
		// Throws ClassCastException at once if the activity does not implement
		// HomeListAdapterInterface, so a wrong host fails at construction rather than on the first
		// click.
		mInterface = (HomeListAdapterInterface) context;
		mData = items;
	}

	public void updateData(ArrayList<BaseListItem> newData)
	{
		// Replaces the list reference, then signals both a change and an invalidation so the
		// ListView rebinds every row against the new list.
		mData = newData;
		PicassoTools.clearCache(Picasso.get());
		notifyDataSetChanged();
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount()
	{
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null instead of throwing for a position past the end or for a null list, and
		// getView returns no view in that case.
		return (mData != null && position < mData.size()) ? mData.get(position) : null;
	}

	@Override
	public boolean isEmpty()
	{
		// Always reports non-empty, so an empty view attached to the list is never shown, even
		// when getCount is 0.
		return false;
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids do not follow an item when updateData reorders or
		// replaces rows.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		BaseListItem item = (BaseListItem) getItem(position);
		if (item == null) return null;

		// Rebinding happens on every call, so the item's callbacks report the position it occupies
		// now and not one from an earlier bind.
		item.setInterface(this, position);
		View v = item.getView(convertView);

		// A plain tap on the row scrolls the list to it. A new listener is set on each call with
		// that call's final position, so a recycled view never keeps an old position.
		v.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mInterface.scrollTo(position);
			}
		});
		return v;
	}

	@Override
	public void onOverrideClick(int position)
	{
		// This and each callback below forward to the activity, doing nothing while mInterface is
		// null.
		if (mInterface != null) mInterface.scrollTo(position);
	}

	@Override
	public void onDeleteDraft(long id)
	{
		if (mInterface != null) mInterface.deleteDraft(id);
	}

	@Override
	public void onContinueDraft(TNOrder order, BaseCardItem item)
	{
		if (mInterface != null) mInterface.continueDraft(order, item);
	}

	@Override
	public void onCopyCard(TNOrder order, TNCard card, BaseCardItem item)
	{
		if (mInterface != null) mInterface.copyCard(order, card, item);
	}

	@Override
	public void onContactUs(BaseCardItem item)
	{
		if (mInterface != null) mInterface.contactUs(item);
	}

	@Override
	public void onHideCard(TNOrder order, TNCard card, int position)
	{
		if (mInterface != null) mInterface.hideCard(order, card, position);
	}

	@Override
	public void onBuyCredits(BaseCardItem item)
	{
		if (mInterface != null) mInterface.buyCredits(item);
	}

	@Override
	public void onShowFirstTooltip(View anchor, int productType)
	{
		if (mInterface != null) mInterface.showFirstTooltip(anchor, productType);
	}

	@Override
	public void onCancelCard(TNOrder order, TNCard card, int position, BaseCardItem item)
	{
		if (mInterface != null) mInterface.cancelCard(order, card, position, item);
	}

	@Override
	public void onEditMessageEnded(TNOrder order, TNCard card, int position, BaseCardItem item, EditText view)
	{
		if (mInterface != null) mInterface.editMessageEnded(order, card, position, item, view);
	}

	@Override
	public void onEditMessageStarted(EditText view, BaseCardItem item, int position)
	{
		if (mInterface != null) mInterface.editMessageStarted(view, item, position);
	}

	@Override
	public void onEditAddress(TNOrder order, TNCard card, int position, BaseCardItem item)
	{
		if (mInterface != null) mInterface.editAddress(order, card, position, item);
	}
}
