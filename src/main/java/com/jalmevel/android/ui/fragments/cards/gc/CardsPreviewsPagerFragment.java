/*
 * Shows a swipeable pager of folding greeting-card previews, one page per address on the card, and
 * keeps a child indicator fragment in step with the current page. The card and template index come
 * from the arguments or from saved state in onCreate, and the adapter is built over that card in
 * onCreateView. A background task loads the card's front image, refreshes the pages and then
 * starts a one-time delayed fold followed by a toggle of the current card. Menu actions remove the
 * current address, show its address popup, toggle the fold, or save text overrides and tell the
 * listener to send. Page text is written back to the card as overrides when the user swipes away,
 * on pause and before sending.
 */
package com.jalmevel.android.ui.fragments.cards.gc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.CardsPreviewAdapter;
import com.jalmevel.android.ui.fragments.PopupsFragment;
import com.jalmevel.android.ui.popups.TextPopup;
import com.jalmevel.android.ui.views.FoldingLayout;
import com.jalmevel.android.utils.BitmapLruCache;
import com.jalmevel.android.utils.RunOn;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;

/**
 * Implements both child callback interfaces, so each folding card page and the indicator row
 * report back to this fragment.
 */
@AnalyticsTrackerInfo(screenName = "preview")
public class CardsPreviewsPagerFragment extends PopupsFragment implements FoldingCardFragment.FoldingCardListener, CardsPreviewIndicatorFragment.CardsPreviewSelectorListener {

	/**
	 * Tag given when the indicator is added; lookup in addFragments goes by container id, not by
	 * this tag.
	 */
	private static final String FRAGMENT_TAG_CARDS_PREVIEW_SELECTORS = "com.jalmevel.android.FRAGMENT_TAG_PREVIEW_SELECTORS";

	/**
	 * Both keys serve for the creation arguments and for saved state, so onCreate reads either
	 * bundle the same way.
	 */
	private static final String ARG_TEMPLATE_IDX = "CardsPreviewsPagerFragment.ARG_TEMPLATE_IDX";
	private static final String ARG_CARD = "CardsPreviewsPagerFragment.ARG_CARD";
	private ViewPager mPager;
	private CardsPreviewAdapter mPreviewAdapter;
	private int mTemplateIdx;
	private TNCard mCard;
	/**
	 * Stays null until LoadPreviewImageTask finishes; pages read it through getCardFront.
	 */
	private Bitmap mFrontPreview = null;
	private CardPreviewsListener mListener;
	private CardsPreviewIndicatorFragment mIndicatorFragment;
	/**
	 * One-shot flags so the automatic fold and the follow-up toggle happen at most once per
	 * fragment instance.
	 */
	private boolean mIsInitialFlip = true;
	private boolean mIsInitialUnflip = true;
	public interface CardPreviewsListener {
		void onCardPreviewsSend();
		void onAddressRemoved(TNAddress address);
	}

	public static CardsPreviewsPagerFragment newInstance(int templateIdx, TNCard card) {
		CardsPreviewsPagerFragment fragment = new CardsPreviewsPagerFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_TEMPLATE_IDX, templateIdx);
		args.putSerializable(ARG_CARD, card);
		fragment.setArguments(args);
		return fragment;
	}

	public CardsPreviewsPagerFragment() {
		setHasOptionsMenu(true);
		setHasTopButton(true);
		setTopMenuItemId(R.id.menuSend);
	}

	/**
	 * After 750 ms, folds the current page's card. Because mIsInitialFlip is cleared just before
	 * the check, the inner condition depends only on mIsInitialUnflip; on that first pass, if the
	 * card is folded and not animating, it sets the top inner view to -100 and toggles it. Nothing
	 * happens if the page or its folding view doesn't exist yet.
	 */
	public void foldGreetingCard() {
		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				FoldingCardFragment fragment = getCurrentCardPreview();
				if(fragment != null){
					FoldingLayout foldingView = fragment.getFoldingView();
					if(foldingView != null) {
						foldingView.setFolded(true);
						mIsInitialFlip = false;
						if (!mIsInitialFlip && mIsInitialUnflip) {
							boolean isFolded = foldingView.isFolded();
							boolean isAnimating = foldingView.isAnimating();
							if(isFolded && !isAnimating){
								mIsInitialUnflip = false;
								foldingView.setTopInnerViewToAnimationAngle(-100);
								onToggle();
							}
						}
					}
				}
			}
		}, 750);
	}

	/**
	 * Toggles whatever state the current card is in after 500 ms, so it opens the card only if it
	 * is folded at that moment.
	 */
	public void unfoldGreetingCard() {
		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				onToggle();
			}
		}, 500);
	}

	public void setCard(TNCard card) {
		this.mCard = card;
	}

	/**
	 * Before onCreateView there is no adapter, so the index is only stored here and applied when
	 * the adapter is built.
	 */
	public void setTemplate(int templateIdx) {
		this.mTemplateIdx = templateIdx;
		if(mPreviewAdapter != null){
			mPreviewAdapter.setTemplate(mTemplateIdx);
		}
	}

	public void setListener(CardPreviewsListener listener) {
		mListener = listener;
	}

	/**
	 * Saves the live card, including removed addresses and overrides, so recreation restores it
	 * instead of the original arguments.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(ARG_TEMPLATE_IDX, mTemplateIdx);
		outState.putSerializable(ARG_CARD, mCard);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setListener(getListener(CardPreviewsListener.class, CardsPreviewsPagerFragment.this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved state wins over arguments; on first creation the arguments must be present.
		final Bundle args = savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow();
		setTemplate(args.getInt(ARG_TEMPLATE_IDX));
		setCard((TNCard) args.getSerializable(ARG_CARD));
		// Must follow setCard, because the indicator is built from mCard's addresses.
		addFragments();
	}

	@Override
	public void onPause() {
		super.onPause();
		saveCurrentCardOverrides();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

		View layout = inflater.inflate(R.layout.create_holiday_card_preview, container, false);
		mPager = (ViewPager) layout.findViewById(R.id.cardsPreviewViewPager);
		mPreviewAdapter = new CardsPreviewAdapter(getChildFragmentManager(), mCard);
		mPreviewAdapter.setTemplate(mTemplateIdx);
		// Started before the adapter is attached; onPostExecute refreshes the adapter if it exists
		// by then.
		new LoadPreviewImageTask().execute(mCard.getPreviewName());
		mPager.setAdapter(mPreviewAdapter);
		// ViewPager raises values below 1 to its default of 1, so neighbouring pages are still
		// created.
		mPager.setOffscreenPageLimit(0);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Starts true with page -1. On the first drag the current item differs from -1, so the
			// flag is cleared, and the next onPageScrolled saves the page being left and records
			// its index. Further drags from that same page don't save again until a swipe has
			// landed on another page.
			private boolean handledSaveOnScroll = true;
			private int pageWhenHandlingScroll = -1;

			@Override
			public void onPageSelected(int idx) {
				// idx already equals the current item here, so setCurrentCard only syncs the
				// indicator and the menu.
				setCurrentCard(idx);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (!handledSaveOnScroll) {
					saveCurrentCardOverrides();
					handledSaveOnScroll = true;

					pageWhenHandlingScroll = mPager.getCurrentItem();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state != ViewPager.SCROLL_STATE_IDLE) {
					if (pageWhenHandlingScroll != mPager.getCurrentItem()) {
						// The user has swiped to another page, so save on the next scroll.
						if (handledSaveOnScroll) {
							handledSaveOnScroll = false;
						}
					}
				}
			}
		});
		return layout;
	}

	/**
	 * Reuses an indicator already in the holder, as after recreation; otherwise creates one that
	 * starts on index 0.
	 */
	private void addFragments() {
		final FragmentTransaction trans = getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
		mIndicatorFragment = (CardsPreviewIndicatorFragment) getChildFragmentManager().findFragmentById(R.id.flCardSelectorsFragmentHolder);
		if (mIndicatorFragment == null) {
			mIndicatorFragment = CardsPreviewIndicatorFragment.newInstance(mCard.getAddresses(), 0);
			trans.replace(R.id.flCardSelectorsFragmentHolder, mIndicatorFragment, FRAGMENT_TAG_CARDS_PREVIEW_SELECTORS);
		}

		trans.commit();

		setDrawCachedStateWhenPausing(true);
	}

	@Override
	public void dismissPopups(boolean immediate, boolean forKeyboard) {
		// no-op
	}

	@Override
	public void showPopups() {
		PopupsFragment fragment = mPreviewAdapter.getFragmentAt(mPager.getCurrentItem());
		if(fragment != null) {
			fragment.showPopups();
		}
	}

	/**
	 * The pager move is posted so it runs after the current callback, for example after onRemove
	 * has swapped the adapter. The menu is invalidated so the send title and the open and close
	 * items match the new page.
	 */
	private void setCurrentCard(final int idx) {
		if (idx != mPager.getCurrentItem()) {
			mPager.post(new Runnable() {
				@Override
				public void run() {
					mPager.setCurrentItem(idx, true);
				}
			});
		}

		if (mIndicatorFragment != null) {
			mIndicatorFragment.setCurrentCard(idx);
		}

		getSupportActivity().supportInvalidateOptionsMenu();
	}

	public void saveCurrentCardOverrides(){
		FoldingCardFragment fragment = getCurrentCardPreview();
		if(fragment != null){
			fragment.saveCardData();
		}
	}

	/**
	 * Returns null when the adapter hasn't created the current page fragment.
	 */
	public FoldingCardFragment getCurrentCardPreview() {
		return mPreviewAdapter.getFragmentAt(mPager.getCurrentItem());
	}

	@Override
	public void onCardToggled(int position, boolean unfolded) {
		getSupportActivity().supportInvalidateOptionsMenu();
		resetTopInnerViewAnimationAngle(position);
	}

	/**
	 * Only page position 0 gets its top inner view reset to -180 after a toggle.
	 */
	private void resetTopInnerViewAnimationAngle(int position) {
		FoldingCardFragment fragment = getCurrentCardPreview();
		if(fragment != null) {
			FoldingLayout foldingView = fragment.getFoldingView();
			if (foldingView != null) {
				if (position == 0) {
					foldingView.setTopInnerViewToAnimationAngle(-180);
				}
			}
		}
	}

	@Override
	public void onCardBeginToggle(int position, boolean unfolding) {
		getSupportActivity().supportInvalidateOptionsMenu();
	}

	@Override
	public Bitmap getCardFront() {
		return mFrontPreview;
	}

	@Override
	public boolean isCardFrontCropped() {
		// Always true.
		return true;
	}

	@Override
	public void onPreviewCreated(View view) {
		// no-op
	}

	@Override
	public void onCardSelectionChanged(int idx) {
		setCurrentCard(idx);
	}

	/**
	 * Selects the page before the removed one, or 0. Example: removing page 2 of 3 selects page 1;
	 * removing page 0 stays on 0, which then shows the former page 1. The adapter is rebuilt
	 * rather than notified, so pages are recreated for the shorter list. The menu disables removal
	 * at one address, so the list never empties through here.
	 */
	private void onRemove() {
		int currentCard = mPager.getCurrentItem();
		int nextCard = currentCard - 1;
		if (nextCard < 0) {
			nextCard = 0;
		}
		TNAddress address = mCard.getAddresses().remove(currentCard);
		mPreviewAdapter = new CardsPreviewAdapter(getChildFragmentManager(), mCard);
		mPager.setAdapter(mPreviewAdapter);

		if (mIndicatorFragment != null) {
			mIndicatorFragment.setAddresses(mCard.getAddresses());
		}

		setCurrentCard(nextCard);

		if (mListener != null) {
			mListener.onAddressRemoved(address);
		}
	}

	private void onAddress() {

		// Title is the contact name and text its display address, both for the page currently
		// shown.
		final TextPopup popup = new TextPopup(getActivity(), getCurrentContactName(), getCurrentContactDisplayAddress());
		popup.setAutoHide(true);
		View addressMenuItem = getActivity().findViewById(R.id.menuAddress);
        // Shown above the menu item when the split action bar is narrow, otherwise below it.
        if (getResources().getBoolean(R.bool.abs__split_action_bar_is_narrow)) {
            popup.showAbove(addressMenuItem);
        } else {
            popup.showBelow(addressMenuItem);
        }
		addPopup(popup);

	}

	private void onToggle() {
		FoldingCardFragment fragment = getCurrentCardPreview();
		if(fragment != null) {
			fragment.getFoldingView().toggle();
		}
	}

	/**
	 * Saves first so the listener sees the latest edited text.
	 */
	private void onSend() {
		//save greeting details
		saveCurrentCardOverrides();

		if (mListener != null) {
			mListener.onCardPreviewsSend();
		}
	}

	@Override
	public void onSaveCardData(int position , ArrayList<TemplateTextHolder> texts) {
		for (int i = 0; i < texts.size(); i++) {
			TemplateTextHolder fragmentText = texts.get(i);
			TemplateTextHolder defaultText = mCard.getCardInnerText(fragmentText.getTypeDef());
			if (defaultText != null) {
				if (fragmentText != null && !fragmentText.getText().equals(defaultText.getText())) {
					// we only want to override if card text is different to default text (there is no point overriding with the same text)
					mCard.setCardInnerTextOverride(fragmentText);
				}
			}
		}
	}

	private String getCurrentContactName() {
		TNAddress contact = mCard.getAddresses().get(mPager.getCurrentItem());

		// Joins first and last name with one space.
		return contact.getFirstName() + " " + contact.getLastName();
	}
	
	private String getCurrentContactDisplayAddress() {
		TNAddress contact = mCard.getAddresses().get(mPager.getCurrentItem());
		// An invited social address shows a fixed requested message instead of a postal address.
		return contact.isSocialAddressInvited() ? getString(R.string.Addresses_Fb_Message_Requested) : contact.toCommaDelimitedStringOmittingBlanksAndPostCode();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.folding_card_preview, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem itemSend = menu.findItem(R.id.menuSend);
		if (itemSend != null) {
			// Plural title when the card has more than one address.
			itemSend.setTitle(mCard.getAddressesCount() > 1 ? R.string.Preview_Button_SendCards : R.string.Preview_Button_SendCard);
		}
		FoldingCardFragment currentPreview = getCurrentCardPreview(); // can happen if we get here between adapter replacing old adapter
		if(currentPreview != null) {
			FoldingLayout foldingView = currentPreview.getFoldingView();
			if(foldingView != null) {
				boolean isFolded = foldingView.isFolded();
				boolean isAnimating = foldingView.isAnimating();

				MenuItem itemOpen = menu.findItem(R.id.menuOpenCard);
				MenuItem itemClose = menu.findItem(R.id.menuCloseCard);
				if (itemOpen != null) {
					// Only one of open and close is visible at a time, and both are disabled while
					// the fold animates.
					itemOpen.setVisible(isFolded);
					itemOpen.setEnabled(!isAnimating);
				}
				if (itemClose != null) {
					itemClose.setVisible(!isFolded);
					itemClose.setEnabled(!isAnimating);
				}
			}
		}
		// Removal is allowed only while more than one address remains.
		boolean removeEnabled = mCard.getAddressesCount() > 1;
		MenuItem itemRemove = menu.findItem(R.id.menuRemoveCard);
		if(itemRemove != null) {
			itemRemove.setEnabled(removeEnabled);
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menuRemoveCard:
				// When the fragment is invalid, the item is reported unhandled and no dialog is
				// shown.
				if(!isInvalidFragment()){
					new AlertDialog.Builder(getActivity())
							.setTitle(R.string.Preview_Remove_Dialog_Title)
							.setMessage(R.string.Preview_Remove_Dialog_Text)
							.setPositiveButton(R.string.Generic_Remove, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									onRemove();
								}
							})
							.setNegativeButton(R.string.Generic_Cancel, null)
							.show();
					return true;
				}
				return false;
			case R.id.menuAddress:
				onAddress();
				return true;
			case R.id.menuOpenCard:
			case R.id.menuCloseCard:
				onToggle();
				return true;
			case R.id.menuSend:
				onSend();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Loads the front image by the card's preview name off the main thread, stores it, refreshes
	 * the pages so they pick it up, and starts the first automatic fold once.
	 */
	class LoadPreviewImageTask extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... params) {
			return BitmapLruCache.retrieve(getActivity(), params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			mFrontPreview = bitmap;

			if (mPreviewAdapter!=null) {
				RunOn.mainThread(new Runnable() {
					@Override
					public void run() {
						// Rechecked when the runnable runs, since the fragment may no longer be
						// valid by then.
						if(!isInvalidFragment()) {
							mPreviewAdapter.notifyDataSetChanged();
						}
					}
				});
			}

			// Guards against a second fold if the task runs again, for example when the view is
			// recreated.
			if (mIsInitialFlip) {
				mIsInitialFlip = false;
				foldGreetingCard();
			}
		}
	}

}
