package com.jalmevel.android.ui.subscriptions.extra_magic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalmevel.android.objecttypes.subscriptions.ExtraMagicSubscriptionDialogType;

import java.util.ArrayList;
import java.util.List;

/**
 * The Extra Magic dialog's pager: one page per offered component, in the order given, each
 * showing that component's image.
 */
class ExtraMagicImagesAdapter extends PagerAdapter {

	private final List<ExtraMagicSubscriptionDialogType> items = new ArrayList<>();

	void setItems(List<ExtraMagicSubscriptionDialogType> pages) {
		items.clear();
		items.addAll(pages);
		notifyDataSetChanged();
	}

	ExtraMagicSubscriptionDialogType getItem(int position) {
		return items.get(position);
	}

	/** The page of the given type, or -1 when it is not among the pages. */
	int getItemPosition(ExtraMagicSubscriptionDialogType subscriptionType) {
		return items.indexOf(subscriptionType);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		ImageView image = new ImageView(container.getContext());
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageResource(items.get(position).getImageRes());
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	/** A new set of pages replaces every page view. */
	@Override
	public int getItemPosition(@NonNull Object object) {
		return POSITION_NONE;
	}
}
