/*
 * A TabLayout whose tabs can show a title and a numeric badge, set through per-tab Builder
 * objects. with() looks up or creates a Builder for a tab, cached by position, and the caller
 * chains title and badge settings before build() writes them into the tab's custom view. setTheme
 * applies colors from an ApplicationTheme, and setupWithViewPager also installs a listener that
 * moves the pager to the selected tab.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.homescreen.ApplicationTheme;

public class BadgeTabLayout extends TabLayout {

	/**
	 * Keyed by tab position; a cached Builder keeps its earlier settings, so a later with() call
	 * only needs to change what differs.
	 */
	private final SparseArray<Builder> tabBuilders = new SparseArray<>();

	public BadgeTabLayout(Context context) {
		super(context);
	}

	public BadgeTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BadgeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public Builder with(int position) {
		// getTabAt gives null for an out-of-range position, which the overload below turns into
		// IllegalArgumentException.
		Tab tab = getTabAt(position);
		return with(tab);
	}

	public Builder with(@Nullable Tab tab) {
		if(tab == null) {
			throw new IllegalArgumentException("Tab must not be null");
		}

		Builder builder = tabBuilders.get(tab.getPosition());
		// A stored Builder is reused only if it belongs to the same Tab instance. When a different
		// Tab now occupies that position, the stale Builder is replaced.
		if(builder == null || builder.tab != tab) {
			builder = new Builder(this, tab);
			tabBuilders.put(tab.getPosition(), builder);
		}

		return builder;
	}

	public void setTheme(@Nullable ApplicationTheme theme) {
		if(theme != null) {
			// Color.parseColor throws IllegalArgumentException if any theme string is not a
			// recognised color; a null theme leaves the colors unchanged.
			setBackgroundColor(Color.parseColor(theme.getTabBackgroundColor()));
			setTabTextColors(Color.parseColor(theme.getTabTextUnselected()),
					Color.parseColor(theme.getTabTextSelected()));
		}
	}

	@Override
	public void setupWithViewPager(@Nullable final ViewPager viewPager) {
		super.setupWithViewPager(viewPager);
		// Selecting a tab moves the pager to that tab's position; with a null pager the earlier
		// listener is removed.
		setTabSelectedListener(viewPager);
	}

	private void setTabSelectedListener(@Nullable final ViewPager viewPager) {
		if(viewPager != null) {
			setOnTabSelectedListener(new OnTabSelectedListener() {
				@Override
				public void onTabSelected(Tab tab) {
					viewPager.setCurrentItem(tab.getPosition());
				}

				@Override
				public void onTabUnselected(Tab tab) {

				}

				@Override
				public void onTabReselected(Tab tab) {

				}
			});
		} else {
			setOnTabSelectedListener((OnTabSelectedListener) null);
		}
	}

	/**
	 * Holds a tab's title and badge state and applies it only when build() is called; the settings
	 * stay stored between calls.
	 */
	public static final class Builder {

		final Context context;
		final TabLayout.Tab tab;
		final View view;
		TextView title;
		BadgeView badge;

		/**
		 * This starting value is not positive, so the badge stays hidden until a positive count is
		 * set.
		 */
		int badgeCount = Integer.MIN_VALUE;

		boolean hasBadge = false;

		String titleText;

		private Builder(TabLayout parent, @NonNull Tab tab) {
			this.context = parent.getContext();
			this.tab = tab;

			// An existing custom view is reused so that its title and badge views are found again;
			// otherwise R.layout.view_tab is inflated without being attached to the parent.
			if(tab.getCustomView() != null) {
				this.view = tab.getCustomView();
			} else {
				this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tab, parent, false);
			}

			if(view != null) {
				title = (TextView) view.findViewById(R.id.tab_text);
				badge = (BadgeView) view.findViewById(R.id.tab_badge);
			}

			if(badge != null) {
				// Starts from whatever visibility the layout gives the badge view.
				hasBadge = badge.getVisibility() == VISIBLE;
			}
		}

		public Builder hasBadge() {
			hasBadge = true;
			return this;
		}

		public Builder noBadge() {
			hasBadge = false;
			return this;
		}

		public Builder badgeCount(int badgeCount) {
			this.badgeCount = badgeCount;
			return this;
		}

		public Builder title(String title) {
			this.titleText = title;
			return this;
		}

		public void build() {
			if(view != null) {
				if (badge != null) {
					// The badge shows only when hasBadge is set and the count is above zero, so
					// hasBadge with count 0 stays hidden. INVISIBLE keeps the badge's space in the
					// layout, and the count is passed to the badge either way.
					boolean intendedAsVisible = hasBadge && badgeCount > 0;
					badge.setCount(badgeCount);
					badge.setVisibility(intendedAsVisible ? VISIBLE : INVISIBLE);
				}

				// A null title leaves the text already in the view.
				if (title != null && titleText != null) {
					title.setText(titleText);
				}

				this.tab.setCustomView(view);
			}
		}
	}
}
