/*
 * Binds one photo frame order into a recycled home-list row with three faces: the framed photo
 * (FRONT), an inlay carrying the card's message (INLAY), and a box showing the delivery address
 * (BOX). getView pulls the shared holder from the row, fills text, sizes and artwork, and derives
 * an order type from draft flag, status, age and mount. It then restores whichever face mState
 * last held. That order type drives both the button labels in prepareButtons and the actions in
 * the four button handlers, so those five switches must stay in step. Face changes are animated,
 * and mIsInAnimation blocks clicks until the flip animations finish.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNCountryDataManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.views.EditTextWithBackButtonDetection;

import java.util.ArrayList;

public class PhotoFrameItem extends BaseCardItem implements View.OnClickListener {
	
	private String mLine1Front;
	private String mLine1Back;
	private String mLine2Front;
	private String mLine2Back;
	/**
	 * Taken from the row view's tag in getView; every other method dereferences it, so none may
	 * run before getView has bound a row.
	 */
	private BaseListItem.ListItemHolder mHolder;

    /**
     * Set by setOrderType during getView; every switch over it in prepareButtons and the click
     * handlers depends on that having run first.
     */
    private ORDER_TYPE mOrderType;
	private boolean mIsDraft;
	/**
	 * Pixel sizes read once in the constructor; setViewBounds swaps each width/height pair for
	 * portrait cards.
	 */
	private int mFrameWidth, mFrameHeight, mImageWidth, mImageHeight, mInlayWidth, mInlayHeight;
	/**
	 * Kept on the item rather than the view, so a recycled row gets the same face back when
	 * getView replays it.
	 */
	private STATE_SHOWING mState;
	/**
	 * True while showFront or showInner is running; onClick, flipCardBehaviour and both show
	 * methods do nothing while it is set.
	 */
	private boolean mIsInAnimation;
	/**
	 * Same object as this, usable inside the anonymous callbacks below where this would mean the
	 * inner class.
	 */
	private PhotoFrameItem mInstance;
	
	/**
	 * Set by startEditMessage and cleared on the first back press, so onEditMessageEnded fires
	 * once per edit session.
	 */
	private boolean mIsEdidingMessage = false;
	/**
	 * Last inlay text that fitted in four lines; the inlay watcher restores it when an edit
	 * overflows.
	 */
	private String mLastMessage;
	
	/**
	 * Full flip time in milliseconds; the scale steps in showFront and showInner use a third of
	 * it.
	 */
	private int mAnimationDuration;
	
	/**
	 * Lines longer than this are cut to 24 characters (substring 0..24), e.g. a 30-character town
	 * shows its first 24.
	 */
	private static final int ADDRESS_MAX_CHARACTERS_PER_LINE = 25;
	
	/**
	 * One value per combination of order state and whether the first card has a mount;
	 * prepareButtons and the click handlers switch on it.
	 */
	private enum ORDER_TYPE {
		DRAFT_NO_MOUNT,
		DRAFT_AND_MOUNT,
		ORDER_NO_MOUNT,
		ORDER_AND_MOUNT,
		CANCELLED_NO_MOUNT,
		CANCELLED_AND_MOUNT,
		CAN_EDIT_NO_MOUNT,
		CAN_EDIT_AND_MOUNT,
	}
	
	/**
	 * Which face of the row is showing; BOX is only reached through INLAY.
	 */
	private enum STATE_SHOWING {
		FRONT,
		INLAY,
		BOX;
	}
	
	/**
	 * Compared with the first card's templateUUID in manageRightFrame; any other code falls back
	 * to the white frame.
	 */
	private final String TEMPLATE_WHITE_DEFAULT = "PF-WHITE-DEFAULT";
	private final String TEMPLATE_BLACK_DEFAULT = "PF-BLACK-DEFAULT";
	private final String TEMPLATE_WHITE_WHITEHEART = "PF-WHITE-V2-WHITEHEART";
	private final String TEMPLATE_BLACK_WHITEHEART = "PF-BLACK-V2-WHITEHEART";	
	private final String TEMPLATE_WHITE_FLORALHEART = "PF-WHITE-FLORALHEART";
	private final String TEMPLATE_BLACK_FLORALHEART = "PF-BLACK-FLORALHEART";	
	private final String TEMPLATE_WHITE_PATTERNHEART = "PF-WHITE-V2-PATTERNHEART";
	private final String TEMPLATE_BLACK_PATTERNHEART = "PF-BLACK-V2-PATTERNHEART";	

	/**
	 * Only reads resources and sets defaults; no views are touched until getView supplies a row.
	 */
	public PhotoFrameItem(Context context, TNOrder order) {
		mInstance = this;
		mState = STATE_SHOWING.FRONT;
		mIsInAnimation = false;
		mLayoutResource = R.layout.home_list_item_pf;
		mTypeNeeded = 3;

		mContext = context;
		mOrder = order;
		mShowLine2 = true;

		mFrameWidth = (int) mContext.getResources().getDimension(R.dimen.frame_container_width);
		mFrameHeight = (int) mContext.getResources().getDimension(R.dimen.frame_container_height);

		mImageWidth = (int) mContext.getResources().getDimension(R.dimen.frame_viewport_width);
		mImageHeight = (int) mContext.getResources().getDimension(R.dimen.frame_viewport_height);
		
		mInlayWidth =  (int) mContext.getResources().getDimension(R.dimen.pf_inlay_width);
		mInlayHeight =  (int) mContext.getResources().getDimension(R.dimen.pf_inlay_height);		
		
		mAnimationDuration = ApplicationController.getAppContext().getResources().getInteger(R.integer.card_flip_time_full);		
	}
	
	/**
	 * Tests run in priority order: draft, then status 6, then age, then everything else. The age
	 * test compares seconds, so lastUpdated is taken as epoch seconds. An order updated 1000 s ago
	 * passes 1000 < 1800 and becomes CAN_EDIT, while one updated 2000 s ago becomes ORDER. A draft
	 * with status 6 still counts as a draft. Each branch splits on whether the first card's mount
	 * is empty.
	 */
	private void setOrderType() {
		if(mIsDraft){
			mOrderType = TextUtils.isEmpty(mOrder.cards.get(0).mount) ? ORDER_TYPE.DRAFT_NO_MOUNT : ORDER_TYPE.DRAFT_AND_MOUNT;
		} else if(mOrder.cards.get(0).statusId == 6) { //cancelled
			mOrderType = TextUtils.isEmpty(mOrder.cards.get(0).mount) ? ORDER_TYPE.CANCELLED_NO_MOUNT : ORDER_TYPE.CANCELLED_AND_MOUNT;
			
		} else if(System.currentTimeMillis()/1000 - mOrder.lastUpdated < 1800L) { //less than half an hour => can edit
			mOrderType = TextUtils.isEmpty(mOrder.cards.get(0).mount) ? ORDER_TYPE.CAN_EDIT_NO_MOUNT : ORDER_TYPE.CAN_EDIT_AND_MOUNT;
			
		} else {
			mOrderType = TextUtils.isEmpty(mOrder.cards.get(0).mount) ? ORDER_TYPE.ORDER_NO_MOUNT: ORDER_TYPE.ORDER_AND_MOUNT;
		}
	}
	
	/**
	 * Copying is offered only when the first card has no mount.
	 */
	private boolean shouldShowCopyCard() {
		return TextUtils.isEmpty(mOrder.cards.get(0).mount);
	}
	
	/**
	 * Sets visibility and label of the four buttons for the current order type. Several labels
	 * depend on mState, which is why updateAll reruns this after every face change. In
	 * CANCELLED_AND_MOUNT the copy and delete buttons are hidden and their text is left as it was.
	 * The same buttons mean different actions per type; e.g. mContinueCard copies the frame for
	 * ORDER_NO_MOUNT, matching onContinueButtonClicked.
	 */
	private void prepareButtons() {
		switch(mOrderType) {
			case DRAFT_NO_MOUNT :
			case DRAFT_AND_MOUNT :
				mHolder.mContinueCard.setVisibility(View.VISIBLE);
				mHolder.mShowAddress.setVisibility(View.VISIBLE);
				mHolder.mCopyCard.setVisibility(shouldShowCopyCard() ? View.VISIBLE : View.GONE);
				mHolder.mDeleteCard.setVisibility(View.VISIBLE);
				
				mHolder.mContinueCard.setText(R.string.item_button_continue_frame);
				mHolder.mShowAddress.setText(mState==STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
				mHolder.mCopyCard.setText(R.string.item_button_copy_frame);
				mHolder.mDeleteCard.setText(R.string.item_button_delete_frame);				
				break;
				
			case ORDER_AND_MOUNT :
				mHolder.mContinueCard.setVisibility(View.VISIBLE);
				mHolder.mShowAddress.setVisibility(View.GONE);
				mHolder.mCopyCard.setVisibility(View.VISIBLE);
				mHolder.mDeleteCard.setVisibility(View.VISIBLE);
				
				mHolder.mContinueCard.setText(mState==STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
				mHolder.mCopyCard.setText(R.string.item_button_contact_us);
				mHolder.mDeleteCard.setText(R.string.item_button_not_arrived);				
				break;
				
			case ORDER_NO_MOUNT :
				mHolder.mContinueCard.setVisibility(View.VISIBLE);
				mHolder.mShowAddress.setVisibility(View.VISIBLE);
				mHolder.mCopyCard.setVisibility(View.VISIBLE);
				mHolder.mDeleteCard.setVisibility(View.VISIBLE);

				mHolder.mContinueCard.setText(R.string.item_button_copy_frame);
				mHolder.mShowAddress.setText(mState==STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
				mHolder.mCopyCard.setText(R.string.item_button_contact_us);
				mHolder.mDeleteCard.setText(R.string.item_button_not_arrived);					
				break;
				
			case CANCELLED_AND_MOUNT :
				mHolder.mContinueCard.setVisibility(View.VISIBLE);
				mHolder.mShowAddress.setVisibility(View.VISIBLE);
				mHolder.mCopyCard.setVisibility(View.GONE);
				mHolder.mDeleteCard.setVisibility(View.GONE);
				
				mHolder.mContinueCard.setText(mState==STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
				mHolder.mShowAddress.setText(R.string.item_button_contact_us);	
				break;
				
			case CANCELLED_NO_MOUNT :
				mHolder.mContinueCard.setVisibility(View.VISIBLE);
				mHolder.mShowAddress.setVisibility(View.GONE);
				mHolder.mCopyCard.setVisibility(View.VISIBLE);
				mHolder.mDeleteCard.setVisibility(View.VISIBLE);
				
				mHolder.mContinueCard.setText(R.string.item_button_copy_frame);
				mHolder.mCopyCard.setText(mState==STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
				mHolder.mDeleteCard.setText(R.string.item_button_contact_us);	
				break;
				
			case CAN_EDIT_NO_MOUNT :
				mHolder.mContinueCard.setVisibility(View.VISIBLE);
				mHolder.mShowAddress.setVisibility(View.VISIBLE);
				mHolder.mCopyCard.setVisibility(View.VISIBLE);
				mHolder.mDeleteCard.setVisibility(View.VISIBLE);

				mHolder.mContinueCard.setText(R.string.item_button_copy_frame);
				mHolder.mShowAddress.setText(mState==STATE_SHOWING.BOX ? R.string.item_button_edit_address : R.string.item_button_edit_message);
				mHolder.mCopyCard.setText(mState==STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
				mHolder.mDeleteCard.setText(R.string.item_button_cancel_frame);		
				break;
				
			case CAN_EDIT_AND_MOUNT :
				mHolder.mContinueCard.setVisibility(View.VISIBLE);
				mHolder.mShowAddress.setVisibility(View.GONE);
				mHolder.mCopyCard.setVisibility(View.VISIBLE);
				mHolder.mDeleteCard.setVisibility(View.VISIBLE);
				
				mHolder.mContinueCard.setText(mState==STATE_SHOWING.BOX ? R.string.item_button_edit_address : R.string.item_button_edit_message);
				mHolder.mCopyCard.setText(mState==STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
				mHolder.mDeleteCard.setText(R.string.item_button_cancel_frame);						
				break;
			
		}
	}
    
	/**
	 * Chooses the frame background from the first card's template code and orientation. An empty
	 * or unrecognised code gets the plain white frame, so a new template needs its own branch
	 * here.
	 */
	private void manageRightFrame() {
		//TODO stop accessing cards.get(0)!
		TNCard card = mOrder.cards.get(0);
		boolean landscape = card.isLandscape;
		String templateCode = card.templateUUID;
		
		if(TextUtils.isEmpty(templateCode)) {
			mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.landscape_white_photoframe : R.drawable.portrait_white_photoframe);
		} else {
			if(templateCode.equals(TEMPLATE_WHITE_DEFAULT)) {
				mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.landscape_white_photoframe : R.drawable.portrait_white_photoframe);
			} else if(templateCode.equals(TEMPLATE_BLACK_DEFAULT)) {
				mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.landscape_black_photoframe : R.drawable.portrait_black_photoframe);
			} else if(templateCode.equals(TEMPLATE_WHITE_WHITEHEART)) {
				mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.pf_white_mount_white_frame_landscape_preview : R.drawable.pf_white_mount_white_frame_portrait_preview);
			} else if(templateCode.equals(TEMPLATE_BLACK_WHITEHEART)) {
				mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.pf_white_mount_black_frame_landscape_preview : R.drawable.pf_white_mount_black_frame_portrait_preview);
			} else if(templateCode.equals(TEMPLATE_WHITE_FLORALHEART)) {
				mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.pf_mother_mount_white_frame_landscape_preview : R.drawable.pf_mother_mount_white_frame_portrait_preview);
			} else if(templateCode.equals(TEMPLATE_BLACK_FLORALHEART)) {
				mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.pf_mother_mount_black_frame_landscape_preview : R.drawable.pf_mother_mount_black_frame_portrait_preview);
			} else if(templateCode.equals(TEMPLATE_WHITE_PATTERNHEART)) {
			mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.pf_gold_mount_white_frame_landscape_preview : R.drawable.pf_gold_mount_white_frame_portrait_preview);
			} else if(templateCode.equals(TEMPLATE_BLACK_PATTERNHEART)) {
				mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.pf_gold_mount_black_frame_landscape_preview : R.drawable.pf_gold_mount_black_frame_portrait_preview);
			}  else {
				mHolder.mFrameLayout.setBackgroundResource(landscape ? R.drawable.landscape_white_photoframe : R.drawable.portrait_white_photoframe);
			}			
		}
		
	}
	
	private void updateLine2Back(){
		
		//TODO stop accessing cards.get(0)!
		TNCard card = mOrder.cards.get(0);
		if(card.type == 1){
			mLine2Front = mContext.getString(R.string.draft_line_two_front_frame);
			mLine2Back = mContext.getString(R.string.draft_line_two_back);
		} else {
			switch (card.statusId) {
			case 7:
			case 8:
			case 9:
			case 11:
			case 12:
			case 13:
				mLine2Front = mContext.getString(R.string.order_frame_on_hold);
				mLine2Back = mContext.getString(R.string.order_on_hold);
				break;
			case 6:
				// Both strings start as the plain cancelled text; the back one is then replaced
				// according to jobId.
				mLine2Front = mLine2Back = mContext.getString(R.string.order_cancelled);
				if(card.jobId == 0){
					mLine2Back = mContext.getString(R.string.order_cancelled);
				} else {
					mLine2Back = mContext.getString(R.string.order_line_two_back_cancelled_frame, card.jobId);
				}
				break;
			case 5:
				// In the case that the card has been posted we display the date of the postage.
				if(card.address != null && card.statusId == 5){
					// With an address, the last-update date is shown as the posting date; without
					// one, the creation date is used.
					mLine2Front = mContext.getString(R.string.order_line_two_front_posted, getDate(mOrder.lastUpdated));
				} else {
					mLine2Front = mContext.getString(R.string.order_line_two_front, getDate(mOrder.creation));	
				}
				
				if(card.jobId == 0){
					mLine2Back = mContext.getString(R.string.order_line_two_back_no_order_id_posted_frame, getDate(mOrder.creation));
				} else {
					mLine2Back = mContext.getString(R.string.order_line_two_back_posted_frame, card.jobId, getDate(mOrder.creation));
				}				
				
				break;
			case 14:
				// Scheduled cards show the card's postageDate rather than the order's creation
				// date.
				mLine2Front = mContext.getString(R.string.order_line_two_scheduled, getDate(card.postageDate)); 
				if(card.jobId == 0){
					mLine2Back = mContext.getString(R.string.order_line_two_scheduled, getDate(card.postageDate));
				} else {
					mLine2Back = mContext.getString(R.string.order_line_two_back_scheduled_frame, card.jobId, getDate(card.postageDate));
				}
				break;
			default:
				mLine2Front = mContext.getString(R.string.order_line_two_front, getDate(mOrder.creation));
				if(card.jobId == 0){
					mLine2Back = mContext.getString(R.string.order_line_two_back_no_order_id_frame, getDate(mOrder.creation));
				} else {
					mLine2Back = mContext.getString(R.string.order_line_two_back_frame, card.jobId, getDate(mOrder.creation));
				}				
				
				break;
			}
		
		}
		
	}
	
	private void prepareTextStrings() {
		ArrayList<TNAddress> addresses = new ArrayList<TNAddress>();
		for(TNCard card : mOrder.cards) {
			if(card.address != null) {
				addresses.add(card.address);
			}
		}
		if(addresses.size() == 1) {
            if(TextUtils.isEmpty(addresses.get(0).uuid)) {
                //empty address
                mLine1Front = mLine1Back = mContext.getString(R.string.draft_to_zero);
            } else {
                mLine1Front = mLine1Back = mContext.getString(R.string.draft_to_one, getAddressName(addresses.get(0)));
            }
		} else {
			//no single address selected
            mLine1Front = mLine1Back = mContext.getString(R.string.draft_to_zero);
		}
        updateLine2Back();
		
	}

	/**
	 * Binds the row's extra views onto the shared holder and marks the view as reused so getView
	 * skips this next time. With a null holder or row, nothing is bound and the holder is returned
	 * as given.
	 */
	@Override
	protected BaseListItem.ListItemHolder inflateOtherElements(BaseListItem.ListItemHolder holder, View rowView) {
		if(holder!=null && rowView!=null){
			holder.mContinueCard = (TextView) rowView.findViewById(R.id.continueCard);
			holder.mCopyCard = (TextView) rowView.findViewById(R.id.copyCard);
			holder.mDeleteCard = (TextView) rowView.findViewById(R.id.deleteCard);
			holder.mButtonsLayout = (LinearLayout) rowView.findViewById(R.id.buttonsContainer);

			holder.mShowAddress = (TextView) rowView.findViewById(R.id.viewAddress);

			holder.mFrameImage = (ImageView) rowView.findViewById(R.id.imgContainer);
			holder.mFrameLayout = (RelativeLayout) rowView.findViewById(R.id.frameContainer);
			holder.mFrameContainer = (RelativeLayout) rowView.findViewById(R.id.cardLayout);

			holder.mInlayContainer = (RelativeLayout) rowView.findViewById(R.id.rlInlayContainer);
			holder.mInlayImage = (ImageView) rowView.findViewById(R.id.imvInlay);
			holder.mInlayText = (EditTextWithBackButtonDetection) rowView.findViewById(R.id.inlayText);

			holder.mBoxView = (RelativeLayout) rowView.findViewById(R.id.imvBox);
			holder.mFrameAddress = (TextView) rowView.findViewById(R.id.tvAddress);

			mReusedView = true;			
		}		
		return holder;
	}
	
	/**
	 * Builds the box label line by line from the first card's address, or hides the label when
	 * there is none. firstName and town are read without a null check, so they are expected to be
	 * non-null.
	 */
	private void setFrameAddress() {
		//TODO review using cards.get(0);
		TNAddress address = mOrder.cards.get(0).address;
		if(address == null){
			mHolder.mFrameAddress.setVisibility(View.INVISIBLE);
		} else {
			StringBuilder addressBuilder = new StringBuilder();
			String name = address.firstName;
			// Names over 50 characters are cut to 49; one of exactly 50 is kept whole.
			if(name.length() > 50) name = name.substring(0, 49);
			
			if(name.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
				// A long name is split over two lines, e.g. 30 characters become 24 + 6. A
				// 49-character name becomes 24 + 25, so the second line is not truncated.
				addressBuilder.append(name.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE-1)).append("\n").append(name.substring(ADDRESS_MAX_CHARACTERS_PER_LINE-1, name.length())).append("\n");
			} else {
				addressBuilder.append(name).append("\n");
			}
			
			String addressLine1 = TextUtils.isEmpty(address.addressLine1) ? "":address.addressLine1;
			
			if(addressLine1.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
				addressBuilder.append(addressLine1.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE-1)).append("\n");
			} else {
				addressBuilder.append(addressLine1).append("\n");
			}
			
			String addressLine2 = address.addressLine2;
			if(!TextUtils.isEmpty(addressLine2)) {
				//explicitly test for null or empty address line 2, 
				//if it exists append \n at end
				if(addressLine2.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
					addressBuilder.append(addressLine2.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE-1)).append("\n");
				} else {
					addressBuilder.append(addressLine2).append("\n");
				}
			}
			
			String town = address.town;
			if(town.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
				addressBuilder.append(town.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE-1)).append("\n");
			} else {
				addressBuilder.append(town).append("\n");
			}
			
			if(!TextUtils.isEmpty(address.countyOrState)) {
                //explicitly test for null or empty county or state
                //if it exists append \n at end
                if(address.countyOrState.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
                    addressBuilder.append(address.countyOrState.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE-1)).append("\n");
                } else {
                    addressBuilder.append(address.countyOrState).append("\n");
                }				
			}
			
			// Unlike the other lines, the postcode is never truncated.
			if(!TextUtils.isEmpty(address.postcode)) {
                //explicitly test for null or empty postcode,
                //if it exists append \n at end
                addressBuilder.append(address.postcode).append("\n");
            }
			
			// The country name comes from the country data manager by id. It is added last, with
			// no trailing newline, and skipped when empty.
			String countryName = TNCountryDataManager.getCountryName(address.getCountryId());
			if(!TextUtils.isEmpty(countryName)) addressBuilder.append(countryName);

			mHolder.mFrameAddress.setVisibility(View.VISIBLE);
			mHolder.mFrameAddress.setText(addressBuilder.toString());
		}
		
	}
	
	/**
	 * Chooses the draft or sent icon from the first card's type, and the generic icon when the
	 * order has no usable first card.
	 */
	private void setIconResource() {
		if(mOrder!=null && mOrder.cards!=null && mOrder.cards.size()!=0 && mOrder.cards.get(0)!=null){
			//TODO review using cards.get(0);
			mIconResource = mOrder.cards.get(0).type==1 ? R.drawable.home_pf_circle_draft : R.drawable.home_pf_circle_sent;
		} else {
			//generic icon
			mIconResource = R.drawable.slider_button;
		}
		mHolder.mIcon.setImageResource(mIconResource);
	}
	
	/**
	 * Rebinds this item to a possibly recycled row. With no cards or a null first card, the row is
	 * returned after the base binding only. The steps run in order: extra views, photo, icon,
	 * text, sizes, frame and inlay art, listeners, order type, buttons, inlay text. setOrderType
	 * must precede prepareButtons, which switches on it. The face in mState is then replayed
	 * instantly, and the row is returned.
	 */
	@Override
	public View getView(View rowView) {
	
		View v =  super.getView(rowView);
		mHolder = (BaseListItem.ListItemHolder)v.getTag();
		
		
		if(mOrder==null || mOrder.cards==null || mOrder.cards.size()==0){
			return v;
		}
		
		//TODO stop accessing cards.get(0)!
		TNCard card = mOrder.cards.get(0);
				
		if(card == null) return v;
		
		if(!this.mReusedView){
			mHolder = inflateOtherElements(mHolder, v);
		}
		
		
		mIsDraft = card.type==1 ? true : false;
		
		if(card.frontBitmap != null) {
			// frontBitmap wins over thumbImage, and portrait photos are turned 90 degrees. When
			// neither is present, no load is started.
			Picasso.get().load(card.frontBitmap).rotate(card.isLandscape ? 0 : 90)
				.into(mHolder.mFrameImage);		
			
		} else if(!TextUtils.isEmpty(card.thumbImage)) {
			Picasso.get().load(card.thumbImage).rotate(card.isLandscape ? 0 : 90)
				.into(mHolder.mFrameImage);
		}
			
		
		setIconResource();
		this.prepareTextStrings();		
		
		mHolder.mLine1.setText(mLine1Front);	
		mHolder.mLine2.setText(mLine2Front);
		
		setViewBounds();
		manageRightFrame();
		setRightInlay();
		setClickListeners();
		
		setOrderType();
		prepareButtons();
		// The message is loaded and then locked; it only becomes editable through
		// startEditMessage.
		setUpInlayText();
		disableInlayText();
		
		// The force methods use 1 ms animations, so a recycled row shows the saved face with no
		// visible flip.
		if(mState == STATE_SHOWING.INLAY) {
			forceInlay();
		} else if(mState == STATE_SHOWING.FRONT) {
			forceFront();
		} else if(mState == STATE_SHOWING.BOX) {
			forceBox();
		}
		
		if(ApplicationController.shouldShowListViewTooltip() && mInterface != null) {
			
			// Delayed 300 ms, presumably so the row is laid out before the tooltip anchors to the
			// frame container.
			RunOn.mainThreadDelayed(new Runnable() {
				
				@Override
				public void run() {
					mInterface.onShowFirstTooltip(mHolder.mFrameContainer, 3);
				}
			}, 300);			
		}
		
		mMessageView = mHolder.mFrameContainer;
		
		return v;
	}
	
	private void setClickListeners() {
		mHolder.mLine1.setOnClickListener(null);	
		mHolder.mLine2.setOnClickListener(null);
		
		
		mHolder.mFrameContainer.setClickable(true);
		mHolder.mFrameContainer.setOnClickListener(this);
		mHolder.mInlayContainer.setClickable(true);
		mHolder.mInlayContainer.setOnClickListener(this);
		
		mHolder.mContinueCard.setOnClickListener(this);
		mHolder.mCopyCard.setOnClickListener(this);
		mHolder.mDeleteCard.setOnClickListener(this);
		mHolder.mShowAddress.setOnClickListener(this);
		
		// The back key ends an edit only when one is in progress, and clears the flag first, so a
		// repeated back press does not report twice.
		mHolder.mInlayText.setCallback(new EditTextWithBackButtonDetection.ETBackButton() {
			
			@Override
			public void onBackButtonETPressed() {
				if(mIsEdidingMessage) {
					mIsEdidingMessage = false;
					mInterface.onEditMessageEnded(mOrder, mOrder.cards.get(0), mPosition, mInstance, mHolder.mInlayText);
				}
			}
		});
	}	
	
	/**
	 * "valentines" selects the love inlay; an empty or any other insideType gets the standard
	 * inlay. Both are resized to the inlay dimensions.
	 */
	private void setRightInlay() {
		//TODO review using cards.get(0)
		
		if(TextUtils.isEmpty(mOrder.cards.get(0).insideType)) {
			Picasso.get().load(R.drawable.photoframe_inlay)
				.resize(mInlayWidth, mInlayHeight)
				.into(mHolder.mInlayImage);
		} else {
			if(mOrder.cards.get(0).insideType.equals("valentines")) {
				Picasso.get().load(R.drawable.pf_love_inlay)
					.resize(mInlayWidth, mInlayHeight)
					.into(mHolder.mInlayImage);				
			} else {
				Picasso.get().load(R.drawable.photoframe_inlay)
					.resize(mInlayWidth, mInlayHeight)
					.into(mHolder.mInlayImage);				
			}			
		}
		
	}
	

	/**
	 * Removes the watcher this method stored on a previous bind, found by the tag key
	 * R.id.inlayText, before calling setText. This keeps the old watcher from firing on the new
	 * text and stops watchers piling up on a recycled view. The new watcher is attached only after
	 * setText, so loading a long message is never cut back.
	 */
	private void setUpInlayText(){
		//TODO review using cards.get(0)
		TextWatcher oldWatcher = (TextWatcher) mHolder.mInlayText.getTag(R.id.inlayText);
		if(oldWatcher != null) mHolder.mInlayText.removeTextChangedListener(oldWatcher);
		mHolder.mInlayText.setText(mOrder.cards.get(0).message);
		TextWatcher inlayWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Records the text before each change so afterTextChanged can undo it.
				mLastMessage = mHolder.mInlayText.getText().toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An edit that pushes the message past four lines is undone. The watcher is
				// detached during the reset so setText does not re-enter it, and the cursor goes
				// to the end. For example, pressing enter on the fourth line restores the previous
				// text.
				if(mHolder.mInlayText.getLineCount() > 4) {
					mHolder.mInlayText.removeTextChangedListener(this);
					mHolder.mInlayText.setText(mLastMessage);					
					mHolder.mInlayText.setSelection(mLastMessage.length());
					mHolder.mInlayText.addTextChangedListener(this);
				}
				
				mLastMessage = mHolder.mInlayText.getText().toString();
			}
			
		};
		mHolder.mInlayText.addTextChangedListener(inlayWatcher);
		mHolder.mInlayText.setTag(R.id.inlayText, inlayWatcher);
		
		// Rejects any input containing characters above U+07FF
		InputFilter noEmojiFilter = new InputFilter() {
			
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
					int dstart, int dend) {
			    // Returning "" drops the whole inserted chunk, not just the offending characters,
			    // and returning null accepts it unchanged. Emoji arrive as surrogate pairs well
			    // above U+07FF, so any paste containing one inserts nothing.
			    if (source != null) {
			        for (int index = start; index < end; index++) {
			            if (source.charAt(index) > '\u07ff') {
			            	return "";	            	
			            }
			        }
			    }				
				return null;
			}
		};
		
		// setFilters replaces every filter already on the field, including any set in the layout.
		mHolder.mInlayText.setFilters(new InputFilter[]{noEmojiFilter});
	}

	/**
	 * Sizes the outer container, frame and photo for the first card's orientation. Portrait swaps
	 * each width/height pair, e.g. the container gets width mFrameHeight and height mFrameWidth.
	 * The inlay image's vertical padding also depends on orientation.
	 */
	private void setViewBounds() {
		//TODO review using cards.get(0)
		boolean landscape = mOrder.cards.get(0).isLandscape;
		int padding;
		
		RelativeLayout.LayoutParams paramsFullView = (RelativeLayout.LayoutParams) mHolder.mFrameContainer.getLayoutParams();			
		paramsFullView.height = landscape ? mFrameHeight : mFrameWidth;
		paramsFullView.width = landscape ? mFrameWidth : mFrameHeight;
		mHolder.mFrameContainer.setLayoutParams(paramsFullView);

		RelativeLayout.LayoutParams paramsViewport = (RelativeLayout.LayoutParams) mHolder.mFrameLayout.getLayoutParams();
		paramsViewport.height = landscape ? mFrameHeight: mFrameWidth;
		paramsViewport.width = landscape ? mFrameWidth : mFrameHeight;
		mHolder.mFrameLayout.setLayoutParams(paramsViewport);
		
		RelativeLayout.LayoutParams paramsImage = (RelativeLayout.LayoutParams) mHolder.mFrameImage.getLayoutParams();
		paramsImage.height = landscape ?  mImageHeight : mImageWidth;
		paramsImage.width = landscape ? mImageWidth : mImageHeight;
		mHolder.mFrameImage.setLayoutParams(paramsImage);
		
		// Inlay padding depends on the orientation
		padding = (int) mContext.getResources().getDimension(landscape ? R.dimen.inlay_padding_home_landscape : R.dimen.inlay_padding_home_portrait); 	 
		mHolder.mInlayImage.setPadding(0, padding, 0, padding);		

	}
	
	/**
	 * Jumps straight to the inlay face. Buttons are expanded instantly, the box is hidden, and the
	 * inlay is animated in over 1 ms. If an animation is already running, showInner does nothing.
	 */
	private void forceInlay() {
		setViewBounds();
		mState = STATE_SHOWING.INLAY;
		mHolder.mBoxView.setVisibility(View.INVISIBLE);
		expand(mHolder.mButtonsLayout, true);
		showInner(true);
		updateAll();
	}
	
	/**
	 * Jumps straight to the photo face: hides box and inlay, redraws the frame background, and
	 * collapses the buttons instantly.
	 */
	public void forceFront() {		
		setViewBounds();
		mState = STATE_SHOWING.FRONT;
		mHolder.mBoxView.setVisibility(View.INVISIBLE);		
		mHolder.mInlayContainer.setVisibility(View.INVISIBLE);
		manageRightFrame();
		collapse(mHolder.mButtonsLayout, true);
		showFront(true);
		updateAll();
	}
	
	/**
	 * Rebuilds all strings and buttons, then shows the front texts only on FRONT and the back
	 * texts on INLAY and BOX.
	 */
	private void updateAll() {
		if(mHolder != null) {
			prepareTextStrings();
			prepareButtons();
			
			mHolder.mLine1.setText(mState == STATE_SHOWING.FRONT ? mLine1Front : mLine1Back);
			mHolder.mLine2.setText(mState == STATE_SHOWING.FRONT ? mLine2Front : mLine2Back);

		}
	}
	
	/**
	 * BOX is reached by first setting up the inlay and then overlaying the box with its address,
	 * so updateAll ends up running twice.
	 */
	private void forceBox() {
		forceInlay();
		mState = STATE_SHOWING.BOX;
		mHolder.mBoxView.setVisibility(View.VISIBLE);
		setFrameAddress();
		updateAll();
	}
	
	/**
	 * Matches the mContinueCard labels set in prepareButtons. For CAN_EDIT_AND_MOUNT the same
	 * button edits the address on BOX and the message otherwise.
	 */
	private void onContinueButtonClicked() {
		
		
		switch(mOrderType) {
			case DRAFT_NO_MOUNT :
			case DRAFT_AND_MOUNT :
				mInterface.onContinueDraft(mOrder, mInstance);
				break;
			case ORDER_AND_MOUNT :
				showBoxBehaviour();
				break;
			case ORDER_NO_MOUNT :
				//TODO review using cards.get(0)
				mInterface.onCopyCard(mOrder, mOrder.cards.get(0), mInstance);
				break;
			case CANCELLED_AND_MOUNT :
				showBoxBehaviour();
				break;
			case CANCELLED_NO_MOUNT :
				mInterface.onCopyCard(mOrder, mOrder.cards.get(0), mInstance);
				break;
			case CAN_EDIT_NO_MOUNT :
				mInterface.onCopyCard(mOrder, mOrder.cards.get(0), mInstance);
				break;
			case CAN_EDIT_AND_MOUNT :
				if(mState == STATE_SHOWING.BOX) {
					mInterface.onEditAddress(mOrder, mOrder.cards.get(0), mPosition, mInstance);
				} else {
					startEditMessage();
				}
				break;
		}
		
	}
	
	/**
	 * The interface is told first, then the field is unlocked, the cursor moved to the end of the
	 * text, and focus requested.
	 */
	private void startEditMessage() {
		mInterface.onEditMessageStarted(mHolder.mInlayText, mInstance, mPosition);
		mIsEdidingMessage = true;
		enableInlayText();	
		mHolder.mInlayText.setSelection(mHolder.mInlayText.getEditableText().length());	
		mHolder.mInlayText.requestFocus();		
	}
	
	/**
	 * Undone by disableInlayText; all four flags are toggled together so the field is either fully
	 * editable or fully inert.
	 */
	private void enableInlayText() {
		mHolder.mInlayText.setEnabled(true);
		mHolder.mInlayText.setFocusable(true); 
		mHolder.mInlayText.setFocusableInTouchMode(true);
		mHolder.mInlayText.setTextIsSelectable(true);		
	}
	
	private void disableInlayText() {
		mHolder.mInlayText.setEnabled(false);
		mHolder.mInlayText.setFocusable(false); 
		mHolder.mInlayText.setFocusableInTouchMode(false);
		mHolder.mInlayText.setTextIsSelectable(false);
	}
	
	/**
	 * Only locks the field again; mIsEdidingMessage is cleared solely by the back-button callback.
	 */
	public void afterTextEdited() {
		disableInlayText();
	}
	
	/**
	 * Reads whatever is currently in the bound inlay field, including unsaved edits.
	 */
	public String getUpdatedText() {
		return mHolder.mInlayText.getText().toString();
	}
	
	/**
	 * Matches the mShowAddress labels. ORDER_AND_MOUNT and CAN_EDIT_AND_MOUNT hide this button, so
	 * they have no case. CANCELLED_NO_MOUNT also hides it yet is still handled.
	 */
	private void onViewAddressButtonClicked() {
		switch(mOrderType) {
			case DRAFT_NO_MOUNT :
			case DRAFT_AND_MOUNT :
			case ORDER_NO_MOUNT :
				showBoxBehaviour();
				break;
			case CANCELLED_AND_MOUNT :
			case CANCELLED_NO_MOUNT :
				mInterface.onContactUs(this);
				break;
			case CAN_EDIT_NO_MOUNT :
				if(mState == STATE_SHOWING.BOX) {
					mInterface.onEditAddress(mOrder, mOrder.cards.get(0), mPosition, mInstance);
				} else {
					startEditMessage();					
				}
				break;
		}		
	}
	
	/**
	 * Matches the mCopyCard labels. DRAFT_AND_MOUNT has no case because shouldShowCopyCard hides
	 * the button when a mount is set. CANCELLED_AND_MOUNT hides it outright.
	 */
	private void onCopyCardButtonClicked() {
		switch(mOrderType) {
			case DRAFT_NO_MOUNT :
				mInterface.onCopyCard(mOrder, mOrder.cards.get(0), mInstance);
				break;
			case ORDER_AND_MOUNT :
			case ORDER_NO_MOUNT :
				mInterface.onContactUs(mInstance);
				break;
			case CANCELLED_NO_MOUNT :
			case CAN_EDIT_NO_MOUNT :
			case CAN_EDIT_AND_MOUNT :
				showBoxBehaviour();
				break;
		}				
	}	
	
	/**
	 * Drafts are deleted by order id, orders still in the edit window are cancelled, and all
	 * others go to contact-us.
	 */
	private void onDeleteCardButtonClicked() {
		switch(mOrderType) {
			case DRAFT_NO_MOUNT :
			case DRAFT_AND_MOUNT :
				mInterface.onDeleteDraft(mOrder.id);

				break;
			case ORDER_AND_MOUNT :
			case ORDER_NO_MOUNT :
			case CANCELLED_AND_MOUNT :
			case CANCELLED_NO_MOUNT :
				mInterface.onContactUs(mInstance);
				break;
			case CAN_EDIT_NO_MOUNT :
			case CAN_EDIT_AND_MOUNT :
				mInterface.onCancelCard(mOrder, mOrder.cards.get(0), mPosition, mInstance);
				break;
		}				
	}	
	
	/**
	 * Taps are ignored while a flip animation runs or the keyboard is shown, which also keeps taps
	 * from flipping the row while the message is being edited.
	 */
	@Override
	public void onClick(View v) {
		
		if(mIsInAnimation || mIsKeyboardShown) {
			return;
		}
		switch(v.getId()) {
		
		
			case R.id.cardLayout :			
			case R.id.imgContainer :
			case R.id.frameContainer :
			case R.id.rlInlayContainer :
				flipCardBehaviour();				
				break;
				
			case R.id.continueCard :
				onContinueButtonClicked();
				break;
				
			case R.id.viewAddress :
				onViewAddressButtonClicked();
				break;

			case R.id.copyCard :
				onCopyCardButtonClicked();
				break;
				
			case R.id.deleteCard :
				onDeleteCardButtonClicked();		
				break;
		}
		
		
	}
	
	/**
	 * Slides the box up from 1500 px below the inlay, or slides it back down and hides it once the
	 * animation ends. mState changes at once rather than when the slide ends, and mIsInAnimation
	 * is not set, so clicks stay enabled during the slide.
	 */
	private void showBoxBehaviour() {
		if(mState == STATE_SHOWING.INLAY) {
			mHolder.mBoxView.setTranslationY(1500);
			mHolder.mBoxView.setVisibility(View.VISIBLE);
			mHolder.mBoxView.animate()
							.translationYBy(-1500)
							.setInterpolator(new AccelerateDecelerateInterpolator())
							.setDuration(mAnimationDuration)
							.start();
			mState = STATE_SHOWING.BOX;
			setFrameAddress();
		} else {
			mHolder.mBoxView.animate()
							.translationYBy(1500)
							.setInterpolator(new AccelerateDecelerateInterpolator())
							.setDuration(mAnimationDuration)
							.withEndAction(new Runnable() {
								
								@Override
								public void run() {
									mHolder.mBoxView.setVisibility(View.GONE);
								}
							})
							.start();
			mState = STATE_SHOWING.INLAY;
		}
		updateAll();	
	}
	
	/**
	 * Buttons collapse when leaving the inlay and expand when leaving the front. On BOX, neither
	 * happens and flipCard keeps the box. The interface is then told which row was tapped.
	 */
	private void flipCardBehaviour() {
		if(!mIsInAnimation) {
			if(mState == STATE_SHOWING.INLAY) 
				collapse(mHolder.mButtonsLayout, false);
			else if(mState == STATE_SHOWING.FRONT) 
				expand(mHolder.mButtonsLayout, false);
			
			flipCard();
			
			if(mInterface != null) {
				mInterface.onOverrideClick(mPosition);
			}
		}		
	}
	
	/**
	 * Rotation returns to 0. The inlay first grows to 1.1 scale over a third of the duration, then
	 * drops 1500 px and is hidden. mIsInAnimation is cleared only in that final end action. With
	 * instant set, every step lasts 1 ms.
	 */
	private void showFront(final boolean instant) {
		if(!mIsInAnimation) {
			mIsInAnimation = true;
			mHolder.mFrameContainer.animate().rotation(0).setDuration(instant ? 1 : mAnimationDuration).start();
			
			mHolder.mInlayContainer.animate()
					.scaleX(1.1f)
					.scaleY(1.1f)
					.setDuration(!instant ? (mAnimationDuration/3) : 1)
					.setInterpolator(new AccelerateDecelerateInterpolator())
					.withEndAction(new Runnable() {
								
						@Override
						public void run() {
							mHolder.mInlayContainer.animate()
										.translationY(1500)
										.setDuration(instant ? 1 : mAnimationDuration)
										.setInterpolator(new AccelerateDecelerateInterpolator())
										.withEndAction(new Runnable() {										
												@Override
												public void run() {
													mHolder.mInlayContainer.setVisibility(View.INVISIBLE);
													mIsInAnimation = false;
												}
										})
										.start();
						}
					})
					.start();
			
			mHolder.mInlayContainer.animate()
								.rotation(0)
								.setInterpolator(new AccelerateDecelerateInterpolator())
								.setDuration(mAnimationDuration)
								.start();				
		}		
	}
	
	/**
	 * Portrait cards have the container rotated 90 degrees so the inlay reads upright; landscape
	 * cards stay at 0. The inlay starts 1500 px down at 1.1 scale, slides to 0, then shrinks to 1.
	 * The flag is cleared only after the shrink.
	 */
	private void showInner(final boolean instant) {
		if(!mIsInAnimation) {
			mIsInAnimation = true;
			if(!mOrder.cards.get(0).isLandscape) {
				mHolder.mFrameContainer.animate().rotation(90).setDuration(instant ? 1 : mAnimationDuration).start();
			} else {
				mHolder.mFrameContainer.animate().rotation(0).setDuration(instant ? 1 : mAnimationDuration).start();
			}		
			
			mHolder.mInlayContainer.setScaleX(1.1f);
			mHolder.mInlayContainer.setScaleY(1.1f);
			mHolder.mInlayContainer.setTranslationY(1500);
			mHolder.mInlayContainer.setVisibility(View.VISIBLE);
			
			mHolder.mInlayContainer.animate()
				.translationY(0)
				.setDuration(!instant ? mAnimationDuration : 1)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.withEndAction(new Runnable() {
					
					@Override
					public void run() {				
					mHolder.mInlayContainer.animate()
								.scaleX(1)
								.scaleY(1)
								.setDuration(instant ? 1 : mAnimationDuration/3)
								.setInterpolator(new AccelerateDecelerateInterpolator())
								.withEndAction(new Runnable() {					
									@Override
									public void run() {
										mIsInAnimation = false;
									}
								})
								.start();
					}
				})
				.start();
			
		}
		
	}
	
	/**
	 * Starts the flip animation now but updates mState and the texts 300 ms later. During that
	 * gap, updateAll would still see the old face. BOX is left unchanged.
	 */
	private void flipCard() {
		
		final STATE_SHOWING showing;
		
		if(mState == STATE_SHOWING.INLAY) {
			showFront(false);
			showing = STATE_SHOWING.FRONT;
		} else if(mState == STATE_SHOWING.FRONT) {
			showInner(false);
			showing = STATE_SHOWING.INLAY;
		} else {
			showing = STATE_SHOWING.BOX;
		}
		
		RunOn.mainThreadDelayed(new Runnable() {
									
			@Override
			public void run() {
				mState = showing;
				updateAll();
				
			}
		}, 300);	
		
	}
	
	/**
	 * Measures the view at its parent's exact width with unspecified height to find the target,
	 * then grows it from 0. For a 120 px target, halfway through (t = 0.5) gives 60 px.
	 */
	private void expand(final View v, boolean force) {
	    v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
	            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	    final int targetHeight = v.getMeasuredHeight();
	  
	    v.getLayoutParams().height = 0;
	    v.setScaleY(0);
	    v.setVisibility(View.VISIBLE);
	    
	    Animation a = new Animation()
	    {
	        @Override
	        protected void applyTransformation(float interpolatedTime, Transformation t) {
	        	// At the end the height becomes WRAP_CONTENT, so later label changes can resize
	        	// the buttons row freely.
	        	v.getLayoutParams().height = interpolatedTime == 1
	                    ? ViewGroup.LayoutParams.WRAP_CONTENT
	                    : (int)(targetHeight * interpolatedTime);
	            v.setScaleY(interpolatedTime);
	            v.requestLayout();
	        }

	        @Override
	        public boolean willChangeBounds() {
	            return true;
	        }
	    };
	    
	    a.setDuration(force ? 1 : mAnimationDuration);
	    a.setInterpolator(new AccelerateDecelerateInterpolator());
	    v.startAnimation(a);
	    
	    
	}	
	
	/**
	 * Shrinks from the current measured height to 0, then marks the view GONE. For 120 px at t =
	 * 0.25 the height is 120 - 30 = 90. The height is captured once, so the view must have been
	 * measured before this is called.
	 */
	private void collapse(final View v, boolean force) {
	    final int initialHeight = v.getMeasuredHeight();

	    Animation a = new Animation()
	    {
	        @Override
	        protected void applyTransformation(float interpolatedTime, Transformation t) {
	            v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
	            v.setScaleY(1f - interpolatedTime);
	            v.requestLayout();
	            if(interpolatedTime == 1){
	                v.setVisibility(View.GONE);
	            }
	        }

	        @Override
	        public boolean willChangeBounds() {
	            return true;
	        }
	    };

	    a.setDuration(force ? 1 : mAnimationDuration);
	    a.setInterpolator(new AccelerateDecelerateInterpolator());
	    v.startAnimation(a);
	}
}
