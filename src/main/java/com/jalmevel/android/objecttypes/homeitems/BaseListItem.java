package com.jalmevel.android.objecttypes.homeitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.EditTextWithBackButtonDetection;
import com.jalmevel.android.views.FoldingLayout;

/**
 * Base for home list rows. Subclasses must set mLayoutResource, mTypeNeeded and mContext before
 * getView, because inflation and the recycle type check read them.
 */
public abstract class BaseListItem {
	
	protected final int DELAY_CANCEL_CARD = 1800;

	protected int mIconResource = R.drawable.slider_button;
	protected int mLayoutResource;
	/**
	 * Stamped into each holder as mType. A recycled view is reused only when its holder's type
	 * matches this value.
	 */
	protected int mTypeNeeded;
	
	protected Context mContext;
	protected String mLine1Text, mLine2Text;
	protected boolean mShowLine2 = false;
	/**
	 * True after a matching recycled view was taken, or after inflateOtherElements mapped the
	 * holder. inflateBaseElements resets it to false.
	 */
	protected boolean mReusedView = false;
	protected int mPosition;
	
	protected OverrideClickInterface mInterface;
	
	/**
	 * Base interface to keep track of touches and actions done to each item in the list
	 */
	public interface OverrideClickInterface {
		public void onOverrideClick(int position);
		public void onBuyCredits(BaseCardItem item);
		public void onContactUs(BaseCardItem item);
		public void onContinueDraft(TNOrder order, BaseCardItem cardItem);
		public void onEditMessageStarted(EditText view, BaseCardItem item, int position);
		public void onEditMessageEnded(TNOrder order, TNCard card, int position, BaseCardItem item, EditText messageView);
		public void onEditAddress(TNOrder order, TNCard card, int position, BaseCardItem item);
		public void onCopyCard(TNOrder order, TNCard card, BaseCardItem item);
		public void onCancelCard(TNOrder order, TNCard card, int position, BaseCardItem item);
		public void onDeleteDraft(long id);
        public void onHideCard(TNOrder order, TNCard card, int position);
        public void onShowFirstTooltip(View view, int position);

    }
	
	/**
	 * Class for holding the references. If you add elements here, make sure to map them in the inflate other elements.
	 */
	
	public static class ListItemHolder {
        public int mType;
        public int mPosition;
		public ImageView mIcon;
		public TextView mLine1;
		public TextView mCredits;
		public TextView mLine2;
		public RelativeLayout mCardContainer;
		public EditText mSender;
		public TextView mFrom;
		public TextView mAddress;
		public TextView mContinueCard;
		public TextView mCopyCard;
		public TextView mDeleteCard;
		public TextView mShowAddress;
		public AutoResizeEditText mMessage;
		public RelativeLayout mCardLayout;
		public ImageView mFrontOfCard;
        public RelativeLayout rlBackOfCardShadow;
        public RelativeLayout mBackOfCard;
        public FoldingLayout mFoldingLayout;
        public LinearLayout mAddressPlaceHolder;
        
		
		public LinearLayout mInnerLayout;
		public LinearLayout mTopContainer;
		public LinearLayout mButtonsLayout;
		public RelativeLayout mTopInner;
		public ImageView mPCStamp;
		public ImageView mMapImage;
		public ImageView mMapMask;
        public TextView mMapText;

        public TextView mMapDateText;
        
		public RelativeLayout mBoxView;
		public RelativeLayout mFrameLayout;
		public RelativeLayout mEnvelopeLayout;
    	public ImageView mStamp;
        
        public ImageView mLeftArrow;
        public ImageView mRightArrow;
        public RelativeLayout mArrowsContainer;
        public ImageView mInlayImage;
        public RelativeLayout mInlayContainer;
        public TextView mFrameAddress;
        public EditTextWithBackButtonDetection mInlayText;
        public ImageView mFrameImage;
        public RelativeLayout mFrameContainer;
        
        
        public AutoResizeEditText mFirstText;
        public AutoResizeEditText mSecondText;
        public AutoResizeEditText mThirdText;
        
        /*
         * Multiple addresses item
         */
        public ViewFlipper mFlipperAddresses;
        public RelativeLayout mMultipleAddressesIndicator;
        public ImageView mNextAddress;
        public ImageView mPrevAddress;
        public TextView mTotalAddresses;
        
	}
	
	/**
	 * Simple constructor here
	 */
	public BaseListItem() {}
	
	/**
	 * This flow of methods on getView is necessary for the fact that we need to reuse views with tags
	 * A type has been added to each class so we can identify quickly if the view that is being recycled is actually
	 * of the needed type, and if not on the other hand to know when we need to inflate the elements of the base class.
	 * When it is a recycled view we need to do less operations since we can reuse the references we have stored in the holder
	 * @param view the recycled view, or null
	 * @return the row view with a holder as tag
	 */
	public View getView(View view) {
		if (view == null) {
			view = inflateBaseElements();
		} else {
			// A recycled view must carry a ListItemHolder tag, as set by inflateBaseElements.
			ListItemHolder holder = (ListItemHolder)view.getTag();
			// Stops any pending image load into the recycled front image, so a late result does
			// not land on the row now being shown.
			Picasso.get().cancelRequest(holder.mFrontOfCard);
			// A view of another row type is dropped and a fresh one inflated. mReusedView is then
			// false, so subclasses map their elements again.
			if (holder.mType != mTypeNeeded) {
				view = inflateBaseElements();
			} else {
				mReusedView = true;
			}
			// Writes to the recycled view's holder even when a new view replaced it. A freshly
			// inflated holder already got mPosition during inflation.
			holder.mPosition = mPosition;
		}
		return view;
	}

	/**
	 * Maps the card related elements of the row into the holder. Subclasses may override this for their specific cases.
	 * 
	 * @return ListItemHolder with all the mapped references
	 */
	protected  ListItemHolder inflateOtherElements(ListItemHolder holder, View rowView) {
		if (holder != null && rowView != null) {
			holder.mContinueCard = (TextView)rowView.findViewById(R.id.continueCard);
			holder.mCopyCard = (TextView)rowView.findViewById(R.id.copyCard);
			holder.mDeleteCard = (TextView)rowView.findViewById(R.id.deleteCard);
			holder.mShowAddress = (TextView)rowView.findViewById(R.id.viewAddress);
			holder.mButtonsLayout = (LinearLayout)rowView.findViewById(R.id.buttonsContainer);
			holder.mCardLayout = (RelativeLayout)rowView.findViewById(R.id.cardLayout);
			holder.mFrontOfCard = (ImageView)rowView.findViewById(R.id.frontOfCard);
			holder.mMessage = (AutoResizeEditText)rowView.findViewById(R.id.messageEditText);
			holder.mBackOfCard = (RelativeLayout)rowView.findViewById(R.id.rlCardBackContainer);
			holder.rlBackOfCardShadow = (RelativeLayout)rowView.findViewById(R.id.shadowLayout);
			holder.mAddressPlaceHolder = (LinearLayout)rowView.findViewById(R.id.llAddressPlaceholder);
			
			/*
			 * Multiple addresses elements
			 */
			holder.mFlipperAddresses = (ViewFlipper)rowView.findViewById(R.id.vflAddresses);
			holder.mMultipleAddressesIndicator = (RelativeLayout)rowView.findViewById(R.id.rlMultipleAddressesIndicator);
			holder.mNextAddress = (ImageView)rowView.findViewById(R.id.imvNextAddress);
			holder.mPrevAddress = (ImageView)rowView.findViewById(R.id.imvPrevAddress);
			holder.mTotalAddresses = (TextView)rowView.findViewById(R.id.tvTotalAddresses);
            holder.mPCStamp = (ImageView)rowView.findViewById(R.id.imvStamp);
            holder.mMapImage = (ImageView)rowView.findViewById(R.id.imvMap);
            holder.mMapMask = (ImageView)rowView.findViewById(R.id.imvMapMask);
            holder.mMapText = (TextView)rowView.findViewById(R.id.tvMapInfo);
			holder.mMapDateText = (TextView)rowView.findViewById(R.id.tvMapDateText);
            mReusedView = true;
		}
		return holder;
	}
	
	/**
	 * This are the base container of elements that is common to all cards
	 * @return the newly inflated row view
	 */
	private View inflateBaseElements() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(mLayoutResource, null);
		ListItemHolder holder = new ListItemHolder();
        holder.mPosition = mPosition;
		holder.mType = mTypeNeeded;
		holder.mIcon = (ImageView)view.findViewById(R.id.icon);
		holder.mCredits = (TextView)view.findViewById(R.id.numberOfCredits);
		holder.mLine1 = (TextView)view.findViewById(R.id.line1);
		holder.mLine2 = (TextView)view.findViewById(R.id.line2);
		holder.mCardContainer = (RelativeLayout)view.findViewById(R.id.cardContainer);
		holder.mTopContainer = (LinearLayout)view.findViewById(R.id.topContainer);
		view.setTag(holder);
		
		// Tells subclasses that this holder still lacks their own elements.
		mReusedView = false;
		return view;
	}
	
	/**
	 * Base method for the callback to the activity, implementers calls this method to give back to the activity info about the item
	 * @param inter
	 * @param position
	 */
	public void setInterface(OverrideClickInterface inter, int position) {
        mInterface = inter;
        mPosition = position;
	}
}
