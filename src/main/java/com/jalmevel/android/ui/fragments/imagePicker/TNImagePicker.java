/*
 * Hosts a ViewFlipper that switches between an image grid (child 0) and a folder list (child 1),
 * both filled from ApplicationController's images and folders. Clicks from both adapters come back
 * through the two onItemClicked overloads. A FOLDER item in the grid slides in the folder list, a
 * folder name from the list slides back to the grid filtered to that folder, and any other grid
 * item goes to the host's ImagePickerInterface. After each switch the host's
 * ScrollableViewListener receives the newly shown view. The host must implement both interfaces,
 * and the two should-show flags only take effect if set before the grid is filled.
 */
package com.jalmevel.android.ui.fragments.imagePicker;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNImagePickerInfo;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.TNIllustrationUtils;
import com.twotoasters.jazzylistview.JazzyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image Picker Fragment. Shows a grid of images and a list of image folders.
 */

public class TNImagePicker extends TNBaseFlowFragment implements TNImagePickerGridAdapter.ImageAdapterInterface, TNImagePickerListAdapter.ImageAdapterInterface {

	private static final int ANIMATION_DURATION = 300;
	private ImagePickerInterface mInterface;

	private JazzyGridView mGridView;
	private TNImagePickerGridAdapter mGridAdapter;

	private ListView mListView;
	private TNImagePickerListAdapter mListAdapter;

	private boolean mIsShowingFolders;
	private ViewFlipper mViewSwitcher;

	private LinearLayout mSlider;

	private ScrollableViewListener mListener;

	private Animation OutToRight, OutToLeft, InFromLeft, InFromRight;

	/**
	 * Only read by setGridAdapter for the unfiltered grid. Illustrations take precedence, so the
	 * stamp is added only when illustrations are off.
	 */
	private boolean mShouldShowIllustrations = true;
	private boolean mShouldShowStamp = false;
	public void shouldShowIllustrations(final boolean showIllustrations) {
		mShouldShowIllustrations = showIllustrations;
	}
	public void shouldShowStamp(final boolean showStamp) {
		mShouldShowStamp = showStamp;
	}

	/**
	 * "All" takes the same branch in setGridAdapter as null or empty, giving the unfiltered grid.
	 */
	public void refreshWithDefaultView() {
		setGridAdapter("All");
	}

	/**
	 * Returns the list when mIsShowingFolders is set, otherwise the grid. onCreateView resets the
	 * flag to false.
	 */
	public View getScrollableView() {
		return mIsShowingFolders ? mListView : mGridView;
	}

	public View getDragView() {
		return mSlider;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears the grid adapter's selection each time the fragment resumes.
		resetSelection();
	}

	public void resetSelection() {
		if (mGridAdapter != null) {
			mGridAdapter.resetSelection();
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		try {
			mInterface = (ImagePickerInterface) activity;
			mListener = (ScrollableViewListener) activity;
		} catch (ClassCastException c) {
			// Rethrown with a message naming both interfaces, so attaching to an activity that
			// lacks either one fails immediately.
			throw new ClassCastException(activity.toString() + " must implement ImagePickerInterface and ScrollableViewListener");
		}
	}

	public void onImagesArrived() {
		// Creates the adapter if images arrive before onCreateView has made it, then refills the
		// grid with the unfiltered set.
		if (mGridAdapter == null) {
			mGridAdapter = new TNImagePickerGridAdapter(getActivity());
			mGridAdapter.setInterface(this);
		}
		setGridAdapter(null);
	}

	private void setGridAdapter(final String pFolderName) {
		List<TNImagePickerInfo> list = new ArrayList<>();
		// Every grid starts with a default TNImagePickerInfo at position 0, ahead of any folder or
		// image contents.
		list.add(new TNImagePickerInfo());
		// A folder name other than "All" gives only that folder's images. Null, empty or "All"
		// gives the unfiltered set: extras chosen by the flags, then every image.
		if (!TextUtils.isEmpty(pFolderName) && !pFolderName.equals("All")) {
			list.addAll(ApplicationController.getImagesInFolder(pFolderName));
		} else {

			if (mShouldShowIllustrations) {
				list.addAll(TNIllustrationUtils.getIllustrationList());
			} else if (mShouldShowStamp) {
				TNImagePickerInfo stamp = TNIllustrationUtils.getDefaultStamp();
				// A missing default stamp is skipped rather than added to the list as null.
				if (stamp != null) {
					list.add(stamp);
				}
			}
			list.addAll(ApplicationController.getAllImages());
		}
		mGridAdapter.setData(list);
		mGridView.setAdapter(mGridAdapter);
		// Makes the grid redraw its visible cells with the new data.
		mGridView.invalidateViews();
	}

	private void setListAdapter() {
		mListAdapter.setData(ApplicationController.getAllFolders());
		mListView.setAdapter(mListAdapter);
		mListView.invalidateViews();
	}

	public void adaptHeight(final int pScrollViewHeight) {
		// Gives the flipper the space left under the slider. For example, a 1200 px scroll view
		// with a 150 px slider leaves 1050 px. A zero or negative result leaves the layout params
		// unchanged.
		int height = pScrollViewHeight - mSlider.getHeight();
		if (height > 0) {
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) mViewSwitcher.getLayoutParams();
			p.height = height;
			mViewSwitcher.setLayoutParams(p);
		}
	}

	// sets animations according to direction
	private void prepareAnimations() {
		// The X values are fractions of the parent's width, so 1.0 moves one full width. Y stays 0
		// for a purely horizontal slide.
		OutToRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		OutToRight.setDuration(ANIMATION_DURATION);
		OutToRight.setInterpolator(new AccelerateDecelerateInterpolator());

		OutToLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		OutToLeft.setDuration(ANIMATION_DURATION);
		OutToLeft.setInterpolator(new AccelerateDecelerateInterpolator());

		InFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		InFromRight.setDuration(ANIMATION_DURATION);
		InFromRight.setInterpolator(new AccelerateDecelerateInterpolator());

		InFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		InFromLeft.setDuration(ANIMATION_DURATION);
		InFromLeft.setInterpolator(new AccelerateDecelerateInterpolator());
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.image_picker_layout, container, false);

		prepareAnimations();

		mIsShowingFolders = false;
		mSlider = (LinearLayout) rootView.findViewById(R.id.slider);

		mViewSwitcher = (ViewFlipper) rootView.findViewById(R.id.viewFlipper);

		mGridView = (JazzyGridView) rootView.findViewById(R.id.gridView);
		mListView = (ListView) rootView.findViewById(R.id.listView);

		if (mGridAdapter == null) {
			mGridAdapter = new TNImagePickerGridAdapter(getActivity());
			mGridAdapter.setInterface(this);
		}

		if (mListAdapter == null) {
			mListAdapter = new TNImagePickerListAdapter(getActivity());
			mListAdapter.setInterface(this);
		}

		setGridAdapter(null);

		// Tells the grid adapter whether a fling is in progress. Every other scroll state clears
		// the flag.
		mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(final AbsListView pView, final int pScrollState) {
				if (pScrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					mGridAdapter.setFling(false);

				} else {
					mGridAdapter.setFling(true);
				}
			}


			@Override
			public void onScroll(
					final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
			}
		});

		return rootView;
	}

	private void showFolders() {
		// Folders enter from the left while the grid leaves to the right. showImages uses the
		// mirror pair, so the two switches slide in opposite directions.
		mViewSwitcher.setInAnimation(InFromLeft);
		mViewSwitcher.setOutAnimation(OutToRight);
		mViewSwitcher.setDisplayedChild(1);
		// The folder list is refilled from ApplicationController each time it is shown.
		setListAdapter();
		if (mListener != null) {
			mListener.onScrollableViewChanged(mListView);
		}
	}

	private void showImages(final String pFolderName) {
		mViewSwitcher.setInAnimation(InFromRight);
		mViewSwitcher.setOutAnimation(OutToLeft);
		mViewSwitcher.setDisplayedChild(0);
		setGridAdapter(pFolderName);
		if (mListener != null) {
			mListener.onScrollableViewChanged(mGridView);
		}
	}

	@Override
	public void onItemClicked(final TNImagePickerInfo pInfo) {
		// Only FOLDER is handled inside the picker. Every other item type is passed to the host,
		// if it is set.
		switch (pInfo.type) {
			case FOLDER: {
				showFolders();
				break;
			}
			default: {
				if (mInterface != null) {
					mInterface.onItemClicked(pInfo);
				}
				break;
			}
		}
	}

	@Override
	public void onItemClicked(final String pFolderName) {
		showImages(pFolderName);
	}

	public interface ImagePickerInterface {
		void onItemClicked(TNImagePickerInfo pImagePickerItem);
	}

	public interface ScrollableViewListener {
		void onScrollableViewChanged(View view);
	}
}
