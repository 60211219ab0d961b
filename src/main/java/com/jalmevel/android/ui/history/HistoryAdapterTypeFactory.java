/*
 * Maps each order type to the layout of its history list item through overloads, and maps a layout
 * id back to the holder class for that layout. The two halves must agree: the four ids returned by
 * getLayout are exactly the four cases that createViewHolder accepts, so adding an order type
 * needs both a new overload and a new case. The overloads ignore their argument; which one runs is
 * chosen at compile time from the static type of the order passed in.
 */
package com.jalmevel.android.ui.history;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.ui.history.canvas.HistoryCanvasHolder;
import com.jalmevel.android.ui.history.greeting_card.HistoryGreetingCardHolder;
import com.jalmevel.android.ui.history.photo_frame.HistoryPhotoFrameHolder;
import com.jalmevel.android.ui.history.postcard.HistoryPostcardHolder;

public class HistoryAdapterTypeFactory {

	@LayoutRes
	public int getLayout(PostcardOrder postcardOrder) {
		return R.layout.home_list_item_pc;
	}

	@LayoutRes
	public int getLayout(GreetingCardOrder greetingCardOrder) {
		return R.layout.home_list_item_gc;
	}

	@LayoutRes
	public int getLayout(PhotoFrameOrder photoFrameOrder) {
		return R.layout.home_list_item_pf;
	}

	@LayoutRes
	public int getLayout(CanvasOrder canvasOrder) {
		return R.layout.home_list_item_cv;
	}

	HistoryBaseHolder createViewHolder(View view, int layoutResource) {
		HistoryBaseHolder viewHolder = null;

		switch(layoutResource) {
			case R.layout.home_list_item_gc:
				viewHolder = new HistoryGreetingCardHolder(view);
				break;
			case R.layout.home_list_item_cv:
				viewHolder = new HistoryCanvasHolder(view);
				break;
			case R.layout.home_list_item_pc:
				viewHolder = new HistoryPostcardHolder(view);
				break;
			case R.layout.home_list_item_pf:
				viewHolder = new HistoryPhotoFrameHolder(view);
				break;
			default:
				// Any id other than the four layouts throws, so createViewHolder never returns
				// null.
				throw new IllegalArgumentException("Unsupported History Layout Resource");
		}

		return viewHolder;
	}
}
