/*
 * Builds one foldable card preview page. The factory packs the card's inner texts into the
 * arguments, optionally overridden for one recipient address. onCreateView then inflates a
 * FoldingLayout whose top half shows the card front bitmap and whose bottom half holds the
 * editable texts. Fold and unfold events go to a FoldingCardListener that is resolved in onAttach.
 * That listener also supplies the front image and receives the edited texts, so it must be
 * attached before onCreateView calls it directly. The fold state and title flag are carried
 * through the saved instance state.
 */
package com.jalmevel.android.ui.fragments.cards.gc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.popups.TextPopup;
import com.jalmevel.android.ui.popups.TooltipManager;
import com.jalmevel.android.ui.views.CropImageView;
import com.jalmevel.android.ui.views.FoldingLayout;
import com.jalmevel.android.ui.views.InnerCardView;
import com.jalmevel.android.ui.views.RatioPreservingLayout;
import com.jalmevel.android.utils.BitmapLruCache;

import java.util.ArrayList;
import java.util.List;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.EditText;

@AnalyticsTrackerInfo(noTracking = true)
public class FoldingCardFragment extends CardInnerFragment
{
	private static final String ARG_INDEX = "KEY_ARG_CARD_INDEX";
	private static final String ARG_FOLDED = "KEY_ARG_CARD_FOLDED";
	private static final String ARG_READONLY = "KEY_ARG_CARD_READONLY";
	public static final String ARG_HAS_TITLE = "hasTitle";

	private int mIdx;
	private FoldingLayout mFoldingView;
	private FoldingCardListener mListener;

	/**
	 * Picks a client id from the card's addresses, copies each inner text into a new holder and,
	 * when a non-empty client id was found, applies that client's override and tags the holder
	 * with it. Example: with 3 addresses and idx 1, address 1 is used, unless the card status
	 * differs from the constant checked below, which drops it back to address 0. With idx 5,
	 * address 0 is used. Read-only previews also turn off editing and borders.
	 */
	public static FoldingCardFragment newInstance(TNCard card, int idx, int templateIdx, boolean isReadOnly)
	{
		FoldingCardFragment cardsPreviewFragment = new FoldingCardFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_INDEX, idx);
		args.putInt("com.jalmevel.android.ui.EXTRA_TEMPLATE_INDEX", templateIdx);

		String clientId = null;
		ArrayList<TNAddress> addresses = card.getAddresses();
		if (addresses != null && addresses.size() > 0)
		{
			int totalAddressesCnt = addresses.size();
			int addressIdx = 0;
			if (totalAddressesCnt > idx)
				addressIdx = idx;			
			if (addressIdx < addresses.size())
			{
				if (card.getStatus() != 14600959)
					addressIdx = 0;
				TNAddress addr = addresses.get(addressIdx);
				clientId = addr.getClientId();
			} else
				clientId = addresses.get(0).getClientId();
		}

		List<TemplateTextHolder> cardTexts = card.getCardInnerTexts();
		ArrayList<TemplateTextHolder> list = new ArrayList<TemplateTextHolder>(cardTexts.size());
		for (TemplateTextHolder c : cardTexts)
		{
			// Overrides are applied to this new holder, so the setters below act on it rather than
			// on the card's list entry.
			TemplateTextHolder holder = new TemplateTextHolder(c);

			if (!TextUtils.isEmpty(clientId))
			{
				// Looked up by client id and type definition; when there is no override, the
				// template text, id and type stay as they are.
				TemplateTextHolder override = card.getCardInnerTextOverride(clientId, holder.getTypeDef());
				if (override != null)
				{
					holder.setText(override.getText());
					holder.setId(override.getId());
					holder.setTypeDef(override.getTypeDef());
				}

				// The parent id is set even when there is no override, tying every text to the
				// selected recipient.
				holder.setParentId(clientId);
			}

			list.add(holder);
		}
		args.putSerializable("com.jalmevel.android.ui.fragments.EXTRA_TEMPLATE_TEXT", list);
		args.putBoolean(ARG_READONLY, isReadOnly);
		cardsPreviewFragment.setArguments(args);

		if (isReadOnly)
		{
			cardsPreviewFragment.setEditable(false);
			cardsPreviewFragment.setBordersShown(false);
		}
		return cardsPreviewFragment;
	}

	/**
	 * Variant for callers that already hold the text list; it stores no read-only flag and leaves
	 * editability and borders unchanged.
	 */
	public static FoldingCardFragment newInstance(int idx, int templateIdx, ArrayList<TemplateTextHolder> texts)
	{
		FoldingCardFragment cardsPreviewFragment = new FoldingCardFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_INDEX, idx);
		args.putInt("com.jalmevel.android.ui.EXTRA_TEMPLATE_INDEX", templateIdx);
		args.putSerializable("com.jalmevel.android.ui.fragments.EXTRA_TEMPLATE_TEXT", texts);
		cardsPreviewFragment.setArguments(args);

		return cardsPreviewFragment;
	}

	/**
	 * Pausing the card hands its current texts to the listener together with this page's index.
	 */
	@Override
	protected void notifyListenerCardPaused()
	{
		saveCardData();
	}

	public void saveCardData()
	{
		if (mListener != null)
		{
			mListener.onSaveCardData(mIdx, getTemplateTexts());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setShowAllAsFields(true);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// The listener found here is used by the fold callbacks, the image set-up and
		// saveCardData.
		setListener(getListener(FoldingCardListener.class, this));
	}

	private void setListener(FoldingCardListener listener)
	{
		this.mListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (savedInstanceState != null)
		{
			// Title visibility is restored before the views are built, and it defaults to shown
			// when the key is absent.
			boolean hasTitle = savedInstanceState.getBoolean(ARG_HAS_TITLE, true);
			setHasTitle(hasTitle);
		}

		// The index is always read from the arguments, even though onSaveInstanceState also writes
		// it to the saved state.
		mIdx = getArgumentsOrThrow().getInt(ARG_INDEX);

		View v = inflater.inflate(R.layout.cards_preview_fragment, container, false);
		mFoldingView = (FoldingLayout)v.findViewById(R.id.cardsPreviewFoldingView);

		// Unfolding callbacks pass true and folding callbacks pass false. Start events go to
		// onCardBeginToggle and end events go to onCardToggled.
		mFoldingView.setListener(new FoldingLayout.OnFoldingListener()
		{
			@Override
			public void onUnfoldingStart(FoldingLayout v)
			{
				if (mListener != null)
					mListener.onCardBeginToggle(mIdx, true);
			}

			@Override
			public void onUnfoldingEnd(FoldingLayout v)
			{
				if (mListener != null)
					mListener.onCardToggled(mIdx, true);
			}

			@Override
			public void onFoldingStart(FoldingLayout v)
			{
				if (mListener != null)
					mListener.onCardBeginToggle(mIdx, false);
			}

			@Override
			public void onFoldingEnd(FoldingLayout v)
			{
				if (mListener != null)
					mListener.onCardToggled(mIdx, false);
			}
		});

		updateFoldingView(v);
		// A recreated page reapplies its saved fold state and reports it to the listener. A fresh
		// page starts folded only at index 0, whose top half is set to -100 instead of -180.
		if (savedInstanceState != null)
		{
			mFoldingView.setFolded(savedInstanceState.getBoolean(ARG_FOLDED, false));
			mListener.onCardToggled(getIdx(), savedInstanceState.getBoolean(ARG_FOLDED, false));
		}
		else
		{
			mFoldingView.setFolded(mIdx == 0);
			mFoldingView.setTopInnerViewToAnimationAngle(mIdx == 0 ? -100 : -180);
		}

		return v;
	}

	@Override
	public void onViewCreated(View view)
	{
		super.onViewCreated(view);
		if (mListener != null)
			mListener.onPreviewCreated(mFoldingView);
	}

	/**
	 * Wraps each edit text's existing focus listener so that it still runs, then offers the hint
	 * popup when the field gains focus. It must run after setupContents has filled editTexts.
	 */
	private void setupFocusListeners()
	{
		List<EditText> textViews = editTexts.getEditTexts();
		for (EditText editTextView : textViews)
		{
			final View.OnFocusChangeListener oldListener = editTextView.getOnFocusChangeListener();
			editTextView.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (oldListener != null)
						oldListener.onFocusChange(v, hasFocus);
					if (hasFocus)
					{
						showThisCardOnlyPopup(v);
					}
				}
			});
		}
	}

	public FoldingLayout getFoldingView()
	{
		return mFoldingView;
	}

	/**
	 * Fills the bottom half with text fields, then sets the top image. It uses the listener's
	 * bitmap, or, if that is null and an activity exists, the cached front image. The template
	 * crop is applied only when the listener says the front is not already cropped.
	 * detectViewsFromChildren runs last, after both halves are set up.
	 */
	private void updateFoldingView(View view)
	{
		InnerCardView innerCardView = (InnerCardView)view.findViewById(R.id.Fragment_GreetingCard_Preview_Bottom);
		setupContents(innerCardView);
		setupFocusListeners();
		CropImageView top = (CropImageView)view.findViewById(R.id.Fragment_GreetingCard_Preview_Top);
		Bitmap front = mListener.getCardFront();
		if (front == null)
		{
			if (getActivity() != null)
			{
				if (BitmapLruCache
						.exists(getActivity(), "com.jalmevel.android.CACHE_FRONT_CARD_IMAGE"))
				{
					front = BitmapLruCache
							.retrieve(getActivity(), "com.jalmevel.android.CACHE_FRONT_CARD_IMAGE");
				}
			}
		}
		top.setApplyTemplateCrop(!mListener.isCardFrontCropped());
		top.setImageBitmap(front);
		top.setScaleType(ImageView.ScaleType.FIT_XY);

		mFoldingView.detectViewsFromChildren();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		outState.putInt(ARG_INDEX, mIdx);
		// The fold state is read from the live view, so it reflects any toggling since creation.
		outState.putBoolean(ARG_FOLDED, mFoldingView.isFolded());
		outState.putBoolean(ARG_HAS_TITLE, hasTitle());
	}

	/**
	 * Shows the tooltip only while TooltipManager allows it, then records it as displayed.
	 * addPopup registers the popup with the base fragment.
	 */
	private void showThisCardOnlyPopup(final View view)
	{
		Context ctx = getActivity();
		if (ctx != null)
		{
			TooltipManager popupManager = TooltipManager.getInstance(ctx);
			if (popupManager.shouldDisplay(TooltipManager.Popup.PreviewChangesOnlyThisOne))
			{
				TextPopup popup = new TextPopup(ctx, null, ctx.getString(R.string.ToolTip_Preview_Change_Message));
				popup.setAutoHide(true);
				popup.setShownAboveKeyboard(true);
				addPopup(popup);
				popup.showBelow(view);
				popupManager.notifyDisplayed(TooltipManager.Popup.PreviewChangesOnlyThisOne);
			}
		}
	}

	/**
	 * While there are no edit texts or no activity, this re-posts itself on the main looper every
	 * 200 ms. It stops once the activity is gone when the runnable fires. Once both are available,
	 * it posts nothing further.
	 */
	@Override
	public void showPopups()
	{
		final Context ctx = getActivity();
		List<EditText> texts = editTexts.getEditTexts();
		// Retry later until the edit texts and the activity are available
		if (texts.size() == 0 || ctx == null)
		{
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					if (getActivity() != null)
						showPopups();
				}
			}, 200);
		}
	}

	public interface FoldingCardListener
	{
		void onCardBeginToggle(int idx, boolean folded);
		void onCardToggled(int idx, boolean folded);

		Bitmap getCardFront();
		boolean isCardFrontCropped();

		void onPreviewCreated(View previewView);

		void onSaveCardData(int idx, ArrayList<TemplateTextHolder> texts);
	}

	/**
	 * Reads the arguments rather than mIdx, so it works before onCreateView has run.
	 */
	public int getIdx()
	{
		return getArgumentsOrThrow().getInt(ARG_INDEX);
	}

	/**
	 * Expects the folding layout's top view to be a RatioPreservingLayout whose first child is the
	 * CropImageView. It applies the same crop rule as updateFoldingView, but a null front is not
	 * replaced from the cache here.
	 */
	public void refreshFrontImage()
	{
		if (mListener != null)
		{
			RatioPreservingLayout rPL = (RatioPreservingLayout)mFoldingView.getTopView();
			if (rPL != null)
			{
				CropImageView topImage = (CropImageView)rPL.getChildAt(0);
				if (topImage != null)
				{
					topImage.setImageBitmap(mListener.getCardFront());
					topImage.setApplyTemplateCrop(!mListener.isCardFrontCropped() ? true : false);
				}
			}
		}
	}
}
