/*
 * Shows each TNCard as a two-line row from the platform's simple_list_item_2 layout, with the
 * order uuid on the first line and the numeric status on the second, and reuses rows through a
 * view holder.
 */
package com.jalmevel.android.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalmevel.android.objecttypes.TNCard;

import java.util.ArrayList;

public class TNOrdersArrayAdapter extends ArrayAdapter<TNCard>
{
	private Activity context;
	private ArrayList<TNCard> cards;

	public TNOrdersArrayAdapter(Activity context, ArrayList<TNCard> cards)
	{
		super(context, android.R.layout.simple_list_item_2, cards);
		this.context = context;
		this.cards = cards;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		Holder h;

		// A row is inflated only when none is offered for recycling; its two TextViews are looked
		// up once and kept in the tag, so later reuses skip findViewById.
		if (row == null)
		{
			row = context.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, null);
			h = new Holder();

			h.tvCardId = (TextView) row.findViewById(android.R.id.text1);
			h.tvCardStatus = (TextView) row.findViewById(android.R.id.text2);

			row.setTag(h);
		}
		else
		{
			h = (Holder) row.getTag();
		}

		// Reads from the same list handed to the superclass, so position must be below
		// cards.size().
		TNCard card = cards.get(position);
		h.tvCardId.setText("Order uuid: " + card.uuid);
		h.tvCardStatus.setText("Status " + card.statusId);

		return row;
	}

	private class Holder
	{
		TextView tvCardId;
		TextView tvCardStatus;
	}

}
