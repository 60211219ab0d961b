/*
 * Shows a postcard preview that flips between a front image and a back holding the trimmed
 * message, a stamp, a swipeable address pager and a map toggle. onCreate reads the card, the
 * read-only flag and the address index from the arguments or from saved state, and onViewCreated
 * builds the views. Sends, map toggles and the created card container are reported to a listener
 * looked up in onAttach. Outside read-only mode, onResume queues one automatic flip after 750 ms,
 * and every resume queues tooltips after 2500 ms. flipCard animates between the two layouts and
 * updates mShowingFront only when the animation ends.
 */
package com.jalmevel.android.ui.fragments.cards.pc;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.ui.PostcardAddressAdapter;
import com.jalmevel.android.ui.PostcardBaseActivity;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.PopupsFragment;
import com.jalmevel.android.ui.popups.TextPopup;
import com.jalmevel.android.ui.popups.TooltipManager;
import com.jalmevel.android.utils.BitmapLruCache;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.ViewFlipperUtils;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.ToggleButton;

@AnalyticsTrackerInfo(screenName="preview")
public class PostcardPreviewFragment extends PopupsFragment {

	/**
	 * Host callbacks. getCardFront supplies the front bitmap in read-only mode and in
	 * refreshFrontImage, and onPreviewCreated receives the card container view.
	 */
	public interface PostcardPreviewListener {
		void onPostcardPreviewSend();
		void onPostcardPreviewMapToggled(boolean value);
		Bitmap getCardFront();
		void onPreviewCreated(View previewCardContainer);
	}
	
	/**
	 * These keys are also written by onSaveInstanceState, so onCreate reads either bundle the same
	 * way.
	 */
	private final static String ARG_CARD = PostcardPreviewFragment.class.getSimpleName() + ".ARG_CARD";
	private final static String ARG_READONLY_MODE = PostcardPreviewFragment.class.getSimpleName() + ".ARG_READONLY_MODE";
	private final static String ARG_ADDRESS_CURRENT_INDEX = PostcardPreviewFragment.class.getSimpleName() + ".ARG_ADDRESS_CURRENT_INDEX";

	/**
	 * Written only to saved state and never to arguments, so on first creation onCreate falls back
	 * to true.
	 */
	private final static String STATE_INITIAL_FLIP = PostcardPreviewFragment.class.getSimpleName() + ".STATE_INITIAL_FLIP";
	
	/**
	 * Plain key written in onSaveInstanceState and read back in onCreateView to restore the title
	 * flag.
	 */
	public static final String ARG_HAS_TITLE = "hasTitle";
	
	private ViewPager mAddresses;
	private ToggleButton mMap;
	private View mGreyLine;
	private View mFrontLayout, mBackLayout;
	private ImageView mFrontImage;
	private TNCard mCard;
	private boolean mShowingFront;
	private PostcardPreviewListener mListener;
	private boolean mReadonlyMode = false;
	private int mCurrentAddressIdx = 0;
	private Bitmap mCachedFront;
	/**
	 * Whether the automatic flip is still due; it is saved, so a recreated fragment that already
	 * flipped does not flip again.
	 */
	private boolean mInitialFlip = true;
	/**
	 * Set while the automatic flip runnable is queued, so repeated resumes do not queue it twice.
	 */
	private boolean mInitialFlipPosted = false;
	
	public static PostcardPreviewFragment newInstance(TNCard card, boolean readOnlyMode, int currentAddressIdx) {
		PostcardPreviewFragment fragment = new PostcardPreviewFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_CARD, card);
		args.putBoolean(ARG_READONLY_MODE, readOnlyMode);
		args.putInt(ARG_ADDRESS_CURRENT_INDEX, currentAddressIdx);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Same as newInstance(card, false, 0): editable, starting at the first address.
	 */
	public static PostcardPreviewFragment newInstance(TNCard card) {
		PostcardPreviewFragment fragment = new PostcardPreviewFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_CARD, card);
		args.putBoolean(ARG_READONLY_MODE, false);
		args.putInt(ARG_ADDRESS_CURRENT_INDEX, 0);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The top button is bound to the send menu item.
	 */
	public PostcardPreviewFragment() {
		setHasOptionsMenu(true);
		setHasTitle(true);
		setHasTopButton(true);
		setTopMenuItemId(R.id.menuSend);
	}
	
	private void setListener(PostcardPreviewListener listener) {
		mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The listener may be null, and the callers below check for that before using it.
		setListener(BaseFragment.getListener(PostcardPreviewListener.class, this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state replaces the arguments entirely, and ARG_ADDRESS_CURRENT_INDEX is not saved,
		// so after recreation getInt returns 0 and the pager starts at the first address.
		Bundle arguments = savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow();
		mCard = (TNCard) arguments.getSerializable(ARG_CARD);
		mReadonlyMode = arguments.getBoolean(ARG_READONLY_MODE);
		mCurrentAddressIdx = arguments.getInt(ARG_ADDRESS_CURRENT_INDEX);
		mInitialFlip = arguments.getBoolean(STATE_INITIAL_FLIP, true);
		// Read-only mode drops the title, though onCreateView may set it again from saved state.
		if (mReadonlyMode) {
			setHasTitle(false);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(STATE_INITIAL_FLIP, mInitialFlip);
		outState.putSerializable(ARG_CARD, mCard);
		outState.putBoolean(ARG_READONLY_MODE, mReadonlyMode);
		outState.putBoolean(ARG_HAS_TITLE, hasTitle());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Restores the title flag saved in onSaveInstanceState, defaulting to true when the key is
		// absent.
		if (savedInstanceState!=null) {
			boolean hasTitle = savedInstanceState.getBoolean(ARG_HAS_TITLE, true);
			setHasTitle(hasTitle);
		}
		
		return inflater.inflate(R.layout.fragment_postcard_preview, container, false);
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);

		String titleStr = getResources().getString(R.string.Preview).toUpperCase(Locale.getDefault());
		setTitle(titleStr);
		
		mAddresses = (ViewPager) view.findViewById(R.id.Postcard_Back_Addresses);
		UnderlinePageIndicator addressesIndicator = (UnderlinePageIndicator) view.findViewById(R.id.Postcard_Back_Addresses_Indicator);
		mGreyLine = view.findViewById(R.id.Postcard_Back_Addresses_Indicator_GreyLine);
		
		// With zero or one address there is nothing to swipe, so the grey indicator line is
		// hidden.
		if (mCard.getAddressesCount() < 2 && mGreyLine != null ) {
			mGreyLine.setVisibility(View.INVISIBLE);
		}

		ImageView stamp = (ImageView) view.findViewById(R.id.Postcard_Back_Stamp);
		stamp.setImageResource(R.drawable.img_postcard_stamp);
		
		if (mAddresses != null) {
			mAddresses.setAdapter(new PostcardAddressAdapter(mCard.getAddresses(), LayoutInflater.from(getLayoutInflater()), null));
			mAddresses.setPageMargin(getResources().getDimensionPixelSize(R.dimen.postcard_preview_address_page_margin));
			int addressCount = mCard.getAddressesCount();
			// Up to five addresses keeps every page alive; for example, 3 addresses give a limit
			// of 3, while 6 addresses keep only one page on each side.
			mAddresses.setOffscreenPageLimit(addressCount<=5 ? addressCount : 1);
			mAddresses.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					flipCard();
				}
			});
			mAddresses.setEnabled(!mReadonlyMode);
			if (addressesIndicator != null) {
				addressesIndicator.setViewPager(mAddresses);
				addressesIndicator.setVisibility(addressCount > 1 ? View.VISIBLE : View.GONE);
				addressesIndicator.setEnabled(!mReadonlyMode);
				addressesIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override public void onPageScrollStateChanged(int state) { }
					@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
					@Override
					public void onPageSelected(int position) {
						if (!mReadonlyMode) {
							((PostcardBaseActivity)getActivity()).updateStamp(position);
						}
					}
				});
			}
			
			// Page 0 is the pager's default, so only a positive index needs applying.
			if (mCurrentAddressIdx > 0) {
				mAddresses.setCurrentItem(mCurrentAddressIdx);
			}
			
			if (!mReadonlyMode) {
				((PostcardBaseActivity)getActivity()).updateStamp(mCurrentAddressIdx);
			}
		}

		mMap = (ToggleButton)view.findViewById(R.id.Postcard_Back_Map_Button);
		// Added on every view creation and removed again in onDestroyView.
		view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
		if (mMap != null) {
			if (mReadonlyMode) {
				// In read-only mode the toggle is collapsed to 1 px with an empty background and
				// hidden.
				mMap.setHeight(1);
				mMap.setBackgroundResource(R.drawable.img_empty);
				mMap.setVisibility(View.INVISIBLE);
			} else {
				// The initial state comes from user prefs, and the change listener is attached
				// afterwards so this value is not reported to the listener.
				mMap.setChecked(UserPrefs.getUseMapOnCard(getActivity()));
				mMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						onMapToggled(isChecked);
					}
				});
			}
		}

		TextView message = (TextView)view.findViewById(R.id.Postcard_Back_LeftLayout_Message);
		if (message != null) {
			String messageText = mCard.getMessage();
			// A null or empty message shows as an empty string; anything else is trimmed.
			if ( TextUtils.isEmpty(messageText) ) {
				messageText = "";
			} else {
				messageText = messageText.trim();
			}
			message.setText(messageText);
		}

		mFrontLayout = view.findViewById(R.id.Fragment_Postcard_Preview_Front);
		mBackLayout = view.findViewById(R.id.Fragment_Postcard_Preview_Back);

		// Editable previews start on the front, while read-only previews start on the back.
		mShowingFront = mReadonlyMode ? false : true;
		if (mFrontLayout!=null) {
			mFrontLayout.setVisibility(mShowingFront ? View.VISIBLE : View.INVISIBLE);
		}
		if (mBackLayout != null) {
			mBackLayout.setVisibility(mShowingFront ? View.INVISIBLE : View.VISIBLE);
		}

		mFrontImage = (ImageView)view.findViewById(R.id.Fragment_Postcard_Preview_Front_Image);
		if (mFrontImage != null) {
			// getFrontBitmap may return null when no bitmap is found, leaving the image empty.
			mFrontImage.setImageBitmap(getFrontBitmap());
		}
		
		mFrontLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				flipCard();
			}
		});

		mBackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				flipCard();
			}
		});
		
		// Passes the card container view to the host once the preview is built.
		if (mListener!=null) {
			mListener.onPreviewCreated(view.findViewById(R.id.Fragment_Postcard_Preview_CardContainer));
		}
}
	
	/**
	 * Runs on every layout pass. Posting defers the line-count check until the layout is done, and
	 * the activity check skips the work once the fragment is detached. Calling setChecked with the
	 * same value makes the toggle show the new short on/off text.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		public void onGlobalLayout() {
			if (mMap != null) {
				mMap.post(new Runnable() {
					public void run() {
						// switch the map toggle to its short labels when the text wraps past two lines
						if (getActivity() != null && mMap.getLineCount() > 2) {
							mMap.setTextOff(getString(R.string.Preview_Map_Short_OffText));
							mMap.setTextOn(getString(R.string.Preview_Map_Short_OnText));
							mMap.setChecked(mMap.isChecked());
							}
					}
				});
			}
		}
	};
	
	@Override
	public void onDestroyView() {
		// Removes the same listener instance added in onViewCreated.
		if(getView() != null && getView().getViewTreeObserver() != null) { 
			 getView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
			}
		super.onDestroyView();
	}


	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared only inside the runnable, so a resume while the flip is still
		// queued does not queue it a second time.
		if (!mReadonlyMode && mInitialFlip && !mInitialFlipPosted) {
			mInitialFlipPosted = true;
			// After the flip runs, mInitialFlip becomes false, so the next saved state records it
			// as done.
			RunOn.mainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					flipCard();
					mInitialFlip = false;
					mInitialFlipPosted = false;
				}
			}, 750);
		}

		// showPopups checks isInvalidFragment itself, so queueing this after the view may be gone
		// is tolerated.
		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				showPopups();
			}
		}, 2500);
	}

	protected void onMapToggled(boolean isChecked) {
		if (mListener != null) {
			mListener.onPostcardPreviewMapToggled(isChecked);
		}
	}
	
	/**
	 * Fills the cache lazily, from the listener in read-only mode or from BitmapLruCache by the
	 * card's preview name otherwise. A null result stays uncached, so the next call tries again.
	 */
	private Bitmap getFrontBitmap() {
		if (mCachedFront == null) {
			if (mReadonlyMode) {
				if (mListener!=null) {
					mCachedFront = mListener.getCardFront();
				}
			} else {
				mCachedFront = BitmapLruCache.retrieve(getActivity(), mCard.getPreviewName());
			}	
		}
		return mCachedFront;
	}

	/**
	 * Only affects later getFrontBitmap calls; the image already shown is not changed.
	 */
	public void setCachedFront(Bitmap frontImage) {
		mCachedFront = frontImage;
	}
	
	/**
	 * Reads straight from the listener, bypassing and not updating mCachedFront.
	 */
	public void refreshFrontImage() {
		if (mListener != null) {
			mFrontImage.setImageBitmap(mListener.getCardFront());
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.postcard_preview, menu);
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem sendItem = menu.findItem(R.id.menuSend);
		if (sendItem!=null) {
			// The send title is plural when the card goes to more than one address.
			if (mCard.getAddressesCount() > 1) {
				sendItem.setTitle(R.string.Preview_Button_SendCards);
			} else {
				sendItem.setTitle(R.string.Preview_Button_SendCard);
			}
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Send and flip are handled here, and all other items go to the superclass.
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.menuSend:
				notifySend();
				break;
			case R.id.menuFlip:
				flipCard();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}
    
	private void notifySend() {
		if (mListener != null) {
			mListener.onPostcardPreviewSend();
		}
	}
	
	/**
	 * Flips from the side now shown to the other one. Because mShowingFront changes only in
	 * onAnimationEnd, a flip started mid-animation still uses the old side.
	 */
	public void flipCard() {
		if (!isInvalidFragment()) {
			View startView = mShowingFront? mFrontLayout:mBackLayout;

			ViewFlipperUtils.doCardFlip(startView, mShowingFront? mBackLayout:mFrontLayout, new Animation.AnimationListener(){
				@Override public void onAnimationStart(Animation animation) { }
				@Override public void onAnimationRepeat(Animation animation) { }

				@Override
				public void onAnimationEnd(Animation animation) {
					mShowingFront = !mShowingFront;
				}
			});
		}
	}

	/**
	 * CompoundButton fires its change listener only when the state actually changes, so a new
	 * value is reported through onMapToggled.
	 */
	public void setMapToggled(boolean isChecked) {
		mMap.setChecked(isChecked);
	}

	@Override
	public void showPopups() {
		if (!isInvalidFragment()) {
			if (!mReadonlyMode) {
				TooltipManager manager = TooltipManager.getInstance(getActivity());
				if (manager.shouldDisplay(TooltipManager.Popup.PostcardFlip)) {
					TextPopup popup = new TextPopup(getActivity(), null, getString(R.string.ToolTip_Postcard_Preview_Flip));
					popup.setSingleLine(false);
					popup.setAutoHideTimeout(20 * 1000);
					popup.showAbove(getActivity().findViewById(R.id.menuFlip));
					addPopup(popup);
					manager.notifyDisplayed(TooltipManager.Popup.PostcardFlip);
				}

				// The swipe hint needs a visible pager with more than one address page.
				if (manager.shouldDisplay(TooltipManager.Popup.PostcardAddressesSwipe) &&
						mAddresses != null &&
						mAddresses.isShown() &&
						mAddresses.getAdapter().getCount() > 1) {

					TextPopup popup = new TextPopup(getActivity(), null, getString(R.string.ToolTip_Postcard_Preview_AddressesSwipe));
					popup.setMessageDrawables(0, R.drawable.img_tooltip_postcard_address_swipe, 0, 0);
					popup.setAutoHideTimeout(20 * 1000);
					popup.showOnTop(mAddresses);
					addPopup(popup);
					manager.notifyDisplayed(TooltipManager.Popup.PostcardAddressesSwipe);
				}
			}
		}
	}

}
