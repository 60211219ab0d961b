/*
 * Builds and drives one home-list row for a postcard order: a card that flips between a front
 * image and a back holding the message, stamp, address flipper and map, with four action buttons
 * whose labels and actions depend on draft state, card status and order age. getView binds the
 * holder, sizes the faces, restores the current side without animation and attaches every
 * listener. Taps run flipCardBehaviour, which starts an animator pair and expands or collapses the
 * buttons, while delayed callbacks resize the layout mid-flip and clear the rotating guard at the
 * end. Shared state is mCardShowing, the index of the card whose data is shown, and isCardFlipped,
 * the side shown. Stamp images load only after a layout pass has measured the default stamp
 * drawable.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import androidx.core.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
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
import com.jalmevel.android.utils.StampPreferencesManager;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNMapUtils;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;

import java.util.ArrayList;

/**
 * Implements the back-key interface so that leaving message editing runs onKeyBackPressed, which
 * locks the message view again and reports the edited text.
 */
public class PostcardItem extends BaseCardItem implements BackKeyAutoResizeInterface {

    /**
     * The left pair flips the card to its back and the right pair flips it to its front;
     * loadAnimations picks landscape or portrait animator resources for each one.
     */
    private Animator mFlipLeftIn, mFlipLeftOut, mFlipRightIn, mFlipRightOut;

    private boolean mIsDraft;
    /**
     * Set to true when a flip or static pose starts, and cleared only by onAnimationEnded; while
     * it is true, flipCardBehaviour ignores taps, so flips cannot overlap.
     */
    private boolean mIsRotating = false;
    /**
     * Read once from application resources and used as the full flip delay, the half-flip resize
     * delay and the duration of both button animations.
     */
    private int mAnimationDuration = ApplicationController.getAppContext().getResources().getInteger(R.integer.card_flip_time_full);
    /**
     * Index into mOrder.cards of the card whose message, status texts, buttons, stamp and map are
     * displayed; it is reset to 0 by setOrder, by hiding a card, and by getView when it is out of
     * range.
     */
    private int mCardShowing = 0;
    /**
     * Both stay at -1 until the global layout listener reads the intrinsic size of the default
     * stamp drawable; loadStampImage resizes a custom stamp only when both are positive.
     */
    private int mStampHeight = -1, mStampWidth = -1;
    /**
     * Lets the anonymous listeners pass this item to the interface callbacks.
     */
    private PostcardItem mInstance = this;
    /**
     * True while the back is showing; flipCard toggles it as soon as the animation starts, so
     * delayed callbacks already see the target side.
     */
    private boolean isCardFlipped;
    /**
     * Front and back texts for the two header lines; prepareTextStrings and updateLine2Back
     * rebuild them, and updateTexts picks the pair for the current side.
     */
    private String mLine1Front, mLine1Back, mLine2Front, mLine2Back;

    /**
     * Collage container size in pixels; a landscape face uses width by height and a portrait face
     * swaps the two.
     */
    private int collageWidthInPx,collageHeightInPx;
    private int mPaddingSmall,mPaddingMedium,mPaddingLarge,mPaddingTop,mPadding;

    private ListItemHolder mHolder;
    /**
     * Snapshot of the message before each edit, which the text watcher restores when an edit goes
     * past the line limit.
     */
    private String mLastMessage;

    /**
     * Requires an order with at least one card, because loadAnimations and prepareTextStrings read
     * mOrder.cards right away.
     */
    public PostcardItem(Context ctx, TNOrder order) {
        mLayoutResource = R.layout.home_list_item_pc;
        mTypeNeeded = 1;
        mContext = ctx;
        mOrder = order;
        mShowLine2 = true;
        isCardFlipped = false;

        // Must run after mContext and mOrder are set, since it inflates animators with the context
        // and reads the first card's orientation.
        loadAnimations();

        collageWidthInPx = (int) mContext.getResources().getDimension(R.dimen.collage_container_width);
        collageHeightInPx = (int) mContext.getResources().getDimension(R.dimen.collage_container_height);
        mPaddingSmall = (int) mContext.getResources().getDimension(R.dimen.view_padding_small);
        mPaddingMedium = (int) mContext.getResources().getDimension(R.dimen.view_padding_medium);
        mPaddingLarge = (int) mContext.getResources().getDimension(R.dimen.view_padding_large);
        mPaddingTop = (int) mContext.getResources().getDimension(R.dimen.hs_pc_back_padding_small);
        mPadding = (int) mContext.getResources().getDimension(R.dimen.hs_pc_back_padding_large);

        // Builds the header strings early, although getView rebuilds them again through
        // updateTexts on every bind.
        prepareTextStrings();
    }

    @Override
    public void setOrder(TNOrder order) {
        // Resets the shown card to the first one and reloads the animators, because the new
        // order's first card may have a different orientation; texts and views refresh on the next
        // getView.
        mOrder = order;
        mCardShowing = 0;
        loadAnimations();
    }

    /**
     * Labels the four buttons according to the same three tests, in the same order, that the click
     * listeners in getView use: draft, then status 6, then an order updated less than 1800 seconds
     * ago, then everything else. Any change to these labels needs the matching change in the
     * listeners.
     */
    private void prepareButtons() {
        if (mIsDraft){
            mHolder.mContinueCard.setText(R.string.item_button_continue);
            mHolder.mShowAddress.setVisibility(View.GONE);
            mHolder.mCopyCard.setText(R.string.item_button_copy_card);
            mHolder.mDeleteCard.setText(R.string.item_button_delete_card);
        }else {
            // For a draft the address button is hidden; for status 6 the address button is also
            // hidden, and the buttons offer copy, hide and contact.
            if (mOrder.cards.get(mCardShowing).statusId == 6){
                mHolder.mContinueCard.setText(R.string.item_button_copy_card);
                mHolder.mShowAddress.setVisibility(View.GONE);
                mHolder.mCopyCard.setText(R.string.item_button_hide_card);
                mHolder.mDeleteCard.setText(R.string.item_button_contact_us);
            }else if (((System.currentTimeMillis() / 1000) - mOrder.lastUpdated) < 1800){
                mHolder.mContinueCard.setText(R.string.item_button_copy_card);
                mHolder.mShowAddress.setVisibility(View.VISIBLE);
                mHolder.mShowAddress.setText(R.string.item_button_cancel_card);
                mHolder.mCopyCard.setText(R.string.item_button_edit_message);
                mHolder.mDeleteCard.setText(R.string.item_button_edit_address);
            }else {
                mHolder.mContinueCard.setText(R.string.item_button_copy_card);
                mHolder.mShowAddress.setVisibility(View.VISIBLE);
                mHolder.mShowAddress.setText(R.string.item_button_hide_card);
                mHolder.mCopyCard.setText(R.string.item_button_contact_us);
                mHolder.mDeleteCard.setText(R.string.item_button_not_arrived);
            }
        }
    }

    /**
     * The orientation comes from the first card, not from mCardShowing, so every card in the order
     * flips with the animators chosen for card 0.
     */
    private void loadAnimations() {
        boolean isLandscape = mOrder.cards.get(0).isLandscape;

        mFlipRightIn = AnimatorInflater.loadAnimator(mContext,
                isLandscape?R.animator.card_flip_right_in: R.animator.portrait_card_flip_right_in);
        mFlipRightOut = AnimatorInflater.loadAnimator(mContext,
                isLandscape?R.animator.card_flip_right_out:R.animator.portrait_card_flip_right_out);
        mFlipLeftIn = AnimatorInflater.loadAnimator(mContext,
                isLandscape?R.animator.card_flip_left_in:R.animator.portrait_card_flip_left_in);
        mFlipLeftOut = AnimatorInflater.loadAnimator(mContext,
                isLandscape?R.animator.card_flip_left_out:R.animator.portrait_card_flip_left_out);
    }

    @Override
    public View getView(final View reuseView) {
        // The base class supplies the view with its holder in the tag; inflateOtherElements runs
        // only for views that are not reused, so a reused view keeps the holder fields bound
        // earlier.
        View view = super.getView(reuseView);
        mHolder = (ListItemHolder) view.getTag();

        if (!mReusedView) {
            mHolder = inflateOtherElements(mHolder, view);
        }

        mHolder.mIcon.setImageResource(mIconResource);
        mHolder.mCardContainer.setVisibility(View.VISIBLE);
        mHolder.mCredits.setVisibility(View.GONE);
        mHolder.mLine2.setVisibility(View.VISIBLE);

        // The back shadow container is handed to the base class as the message view.
        mMessageView = mHolder.rlBackOfCardShadow;

        // The whole row counts as a draft only when the first card exists and has type 1; later
        // cards are not checked.
        mIsDraft = (mOrder.cards != null && mOrder.cards.size() > 0
                && mOrder.cards.get(0) != null && mOrder.cards.get(0).type == 1);
        // Clears click listeners that a reused view may still hold from another row.
        mHolder.mLine1.setOnClickListener(null);
        mHolder.mLine2.setOnClickListener(null);
        // Brings the index back to 0 when the order now has fewer cards than the index, so the get
        // calls below stay in range.
        if (mCardShowing >= mOrder.cards.size()) mCardShowing = 0;
        boolean isLandscape = mOrder.cards.get(mCardShowing).isLandscape;

        // Sizes the front face for the shown card's orientation; a portrait card swaps width and
        // height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHolder.mFrontOfCard.getLayoutParams();
        params.height = isLandscape?collageHeightInPx:collageWidthInPx;
        params.width = isLandscape?collageWidthInPx:collageHeightInPx;
        mHolder.mFrontOfCard.setLayoutParams(params);

        mHolder.mFrontOfCard.setBackgroundResource(isLandscape?R.drawable.postcard_shadow_landscape:R.drawable.postcard_shadow_portrait);
        // Both faces get hardware layers before the flip animators rotate and scale them.
        ViewCompat.setLayerType(mHolder.mFrontOfCard, ViewCompat.LAYER_TYPE_HARDWARE, new Paint());
        ViewCompat.setLayerType(mHolder.mBackOfCard, ViewCompat.LAYER_TYPE_HARDWARE, new Paint());

        // The back always uses the landscape shadow, matching setViewBounds, which sizes a flipped
        // card as landscape whatever its orientation.
        mHolder.rlBackOfCardShadow.setBackgroundResource(R.drawable.postcard_shadow_landscape);
        mHolder.rlBackOfCardShadow.setPadding(mPadding, mPaddingTop, mPadding, mPadding);
        if (isLandscape) {
            mHolder.mFrontOfCard.setPadding(mPaddingMedium, mPaddingSmall, mPaddingLarge, mPaddingLarge);
        } else {
            mHolder.mFrontOfCard.setPadding(mPaddingMedium, mPaddingSmall, mPaddingMedium, mPaddingMedium);
        }

        if (mIsDraft) {
            mHolder.mLine2.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            mHolder.mLine2.setTextColor(mContext.getResources().getColor(R.color.defaultHint));
        }
        prepareButtons();

        // An empty message is set to "", so a reused view does not keep the previous row's text.
        if (!TextUtils.isEmpty(mOrder.cards.get(mCardShowing).message)){
            mHolder.mMessage.setText(mOrder.cards.get(mCardShowing).message);
        }else {
            mHolder.mMessage.setText("");
        }
        mHolder.mMessage.setClickable(true);
        mHolder.mMessage.setEnabled(true);
        mHolder.mMessage.shouldOverrideOnMeasure(true);
        setUpEditText();

        // Restores the remembered side without animation: the buttons and faces are set visible
        // for that side, setViewBounds sizes the layout, and showBack or showFront applies the
        // static transforms.
        loadFrontImage();
        if (isCardFlipped){
            mHolder.mButtonsLayout.setVisibility(View.VISIBLE);
            mHolder.mFrontOfCard.setVisibility(View.GONE);
            mHolder.mBackOfCard.setVisibility(View.VISIBLE);
            setViewBounds();
            showBack();
        }else {
            mHolder.mButtonsLayout.setVisibility(View.GONE);
            mHolder.mFrontOfCard.setVisibility(View.VISIBLE);
            mHolder.mBackOfCard.setVisibility(View.GONE);
            setViewBounds();
            showFront();
        }
        // Runs after the side is known, because updateTexts chooses between the front and back
        // strings.
        updateTexts();

        // Tapping the card or the message flips it, but only while the keyboard is hidden, so
        // typing in the message never flips the card.
        mHolder.mCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsKeyboardShown){
                    flipCardBehaviour();
                }
            }
        });

        mHolder.mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsKeyboardShown) {
                    flipCardBehaviour();
                }
            }
        });

        // Continues a draft; for any other order it copies the card that is currently shown.
        mHolder.mContinueCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsKeyboardShown){
                    if (mIsDraft){
                        mInterface.onContinueDraft(mOrder, mInstance);
                    } else {
                        mInterface.onCopyCard(mOrder, mOrder.cards.get(mCardShowing), mInstance);
                    }
                }
            }
        });

        // This button reads either cancel or hide, depending on the same 1800-second test used in
        // prepareButtons. Hiding also resets the shown card to the first one.
        mHolder.mShowAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsKeyboardShown){
                    //if less than 30 minutes then cancel
                    if (((System.currentTimeMillis() / 1000) - mOrder.lastUpdated) < 1800){
                        mInterface.onCancelCard(mOrder, mOrder.cards.get(mCardShowing), mPosition, mInstance);
                    }else {
                        mInterface.onHideCard(mOrder, mOrder.cards.get(mCardShowing), mPosition);
                        mCardShowing = 0;
                    }
                }
            }
        });

        // For a sent order that is less than 30 minutes old, this makes the message focusable and
        // requests focus, which triggers the focus listener set in setUpEditText and so
        // onEditMessageStarted.
        mHolder.mCopyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsKeyboardShown) {

                    if (mIsDraft) {
                        mInterface.onCopyCard(mOrder, mOrder.cards.get(mCardShowing), mInstance);
                    } else {

                        //order from history - can be a cancelled order so offer to hide
                        if (mOrder.cards.get(mCardShowing).statusId == 6) {
                            mInterface.onHideCard(mOrder, mOrder.cards.get(mCardShowing), mPosition);
                        } else if (((System.currentTimeMillis() / 1000) - mOrder.lastUpdated) < 1800) {
                            //less than 30 minutes then allow editing message
                            mHolder.mMessage.setEnabled(true);
                            mHolder.mMessage.setFocusable(true);
                            mHolder.mMessage.setFocusableInTouchMode(true);
                            mHolder.mMessage.setTextIsSelectable(true);
                            mHolder.mMessage.setSelection(mHolder.mMessage.getText().length());
                            mHolder.mMessage.requestFocus();
                        } else {
                            //card sent naturally order > 30 minutes old, contact us
                            mInterface.onContactUs(mInstance);
                        }
                    }
                }
            }
        });

        // Deletes a draft by order id; otherwise it either opens address editing within the
        // 30-minute window or offers contact.
        mHolder.mDeleteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsKeyboardShown){
                    if (mIsDraft){
                        mInterface.onDeleteDraft(mOrder.id);
                    }else {
                        //order from history - can be cancelled
                        if (mOrder.cards.get(mCardShowing).statusId == 6) {
                            mInterface.onContactUs(mInstance);
                        } else if (((System.currentTimeMillis() / 1000) - mOrder.lastUpdated) < 1800) {
                            //edit address
                            mInterface.onEditAddress(mOrder, mOrder.cards.get(mCardShowing), mPosition, mInstance);
                        } else {
                            //card sent naturally order > 30 minutes old, contact us
                            mInterface.onContactUs(mInstance);
                        }
                    }
                }
            }
        });

        // The tooltip is posted 300 ms later and anchored to the front of the card, and only when
        // the application asks for it and an interface is attached.
        if (ApplicationController.shouldShowListViewTooltip() && mInterface != null) {
            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterface.onShowFirstTooltip(mHolder.mFrontOfCard, 1);
                }
            }, 300);
        }


        // Recomputes the icon from the first card and sets it again, because the earlier
        // setImageResource call used whatever value mIconResource held before.
        setIconResource();
        mHolder.mIcon.setImageResource(mIconResource);
        mHolder.mPCStamp.setImageResource(R.drawable.pc_back_stamp_single);
        // Waits for a layout pass in which the stamp drawable is present, reads its intrinsic
        // size, removes itself so it runs once per bind, and only then loads the card's stamp at
        // that size.
        mHolder.mPCStamp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mHolder.mPCStamp.getDrawable() != null) {
                    mStampHeight = mHolder.mPCStamp.getDrawable().getIntrinsicHeight();
                    mStampWidth = mHolder.mPCStamp.getDrawable().getIntrinsicWidth();
                    mHolder.mPCStamp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadStampImage();
                }
            }
        });
        return view;

    }

    /**
     * Configures the auto-sizing message view with a fixed line limit and a minimum text size
     * taken from integer resources in sp, then attaches the overflow watcher and the focus
     * listener.
     */
    private void setUpEditText() {

        Resources resources = ApplicationController.getAppContext().getResources();
        final int maxLinesCount = resources.getInteger(R.integer.max_lines_for_card_message);
        mHolder.mMessage.setEnableSizeCache(false);
        mHolder.mMessage.setMovementMethod(null);
        mHolder.mMessage.setMinTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                resources.getInteger(R.integer.min_text_size_card_message_home),
                resources.getDisplayMetrics()));
        mHolder.mMessage.setMaxLines(maxLinesCount);

        mHolder.mMessage.setInterface(this);

        // The current watcher is kept in the view's tag under R.id.messageEditText so that a
        // rebind can remove it first; without this, a reused view would collect a new watcher on
        // every getView.
        TextWatcher oldWatcher = (TextWatcher) mHolder.mMessage.getTag(R.id.messageEditText);
        if (oldWatcher != null) {
            mHolder.mMessage.removeTextChangedListener(oldWatcher);
        }
        // Rejects edits that push the text past the line limit by restoring mLastMessage and
        // putting the cursor at its end. Each rejection raises numberTried, and when it passes 3
        // it goes back to 0 and the minimum text size is lowered by one. So rejections 1 to 3 only
        // restore the text, and the fourth also shrinks the text size.
        TextWatcher watcher = new TextWatcher() {
            int numberTried = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mLastMessage = mHolder.mMessage.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mHolder.mMessage.getLineCount() > maxLinesCount) {
                    numberTried++;
                    if (numberTried > 3){
                        numberTried = 0;
                        mHolder.mMessage.setMinTextSize(mHolder.mMessage.getMinTextSize() - 1);
                    }
                    mHolder.mMessage.setText(mLastMessage);
                    mHolder.mMessage.setSelection(mLastMessage.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the accepted text, so the next rejected edit goes back to this version.
                mLastMessage = mHolder.mMessage.getText().toString();
                mHolder.mMessage.invalidate();
            }
        };
        mHolder.mMessage.setTag(R.id.messageEditText, watcher);
        mHolder.mMessage.addTextChangedListener(watcher);

        // On gaining focus, this tells the interface that editing started for this row and places
        // the selection at the end of the text, so typing appends.
        mHolder.mMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mInterface.onEditMessageStarted(mHolder.mMessage, mInstance, mPosition);
                    mHolder.mMessage.setPressed(true);
                    mHolder.mMessage.setCursorVisible(false);
                    mHolder.mMessage.setCursorVisible(true);
                    mHolder.mMessage.invalidate();
                    mHolder.mMessage.setSelection(mHolder.mMessage.getEditableText().length(), mHolder.mMessage.getEditableText().length());
                }
            }
        });
    }

    /**
     * Undoes what the edit button enabled: it clears focus and makes the message disabled,
     * unfocusable and unselectable, then passes the shown card and the message view to
     * onEditMessageEnded. getView enables the view again on the next bind.
     */
    @Override
    public void onKeyBackPressed() {
        mHolder.mMessage.setPressed(false);
        mHolder.mMessage.setCursorVisible(true);
        mHolder.mMessage.setCursorVisible(false);
        mHolder.mMessage.invalidate();
        mHolder.mMessage.clearFocus();
        mHolder.mMessage.setEnabled(false);
        mHolder.mMessage.setFocusable(false);
        mHolder.mMessage.setFocusableInTouchMode(false);
        mHolder.mMessage.setTextIsSelectable(false);
        mInterface.onEditMessageEnded(mOrder, mOrder.cards.get(mCardShowing), mPosition, mInstance, mHolder.mMessage);
    }

    /**
     * With no order, no cards, or a null first card, the icon falls back to the slider button;
     * otherwise the first card's type picks the draft icon or the sent icon.
     */
    private void setIconResource(){
        if (mOrder == null || mOrder.cards == null || mOrder.cards.size() == 0 || mOrder.cards.get(0) == null){
            mIconResource = R.drawable.slider_button;
        } else if (mOrder.cards.get(0).type == 1){
            mIconResource = R.drawable.home_circle_draft_card;
        }else {
            mIconResource = R.drawable.home_circle_sent_card;
        }
    }

    /**
     * While flipped, the layout always takes the landscape size, because the back is landscape; on
     * the front it follows the shown card's orientation.
     */
    private void setViewBounds() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHolder.mCardLayout.getLayoutParams();
        if (isCardFlipped){
            params.height = collageHeightInPx;
            params.width = collageWidthInPx;
        }else {
            params.height = mOrder.cards.get(mCardShowing).isLandscape?collageHeightInPx:collageWidthInPx;
            params.width = mOrder.cards.get(mCardShowing).isLandscape?collageWidthInPx:collageHeightInPx;
        }
        mHolder.mCardLayout.setLayoutParams(params);
    }

    /**
     * Does nothing while a flip is running. It first sets the front's rotation to 90 for a
     * portrait card or 0 for a landscape card, then expands the buttons when turning to the back
     * or collapses them when returning, starts the flip, and tells the interface about the click.
     */
    private void flipCardBehaviour() {
        if (!mIsRotating) {

            if (!mOrder.cards.get(mCardShowing).isLandscape && mHolder.mFrontOfCard.getRotation() != 90){
                mHolder.mFrontOfCard.setRotation(90);
            }else if (mOrder.cards.get(mCardShowing).isLandscape && mHolder.mFrontOfCard.getRotation() != 0){
                mHolder.mFrontOfCard.setRotation(0);
            }

            //if the card will flip back to front after the animation ends the buttons will be hidden
            if (isCardFlipped){
                collapse(mHolder.mButtonsLayout);
            }else {
                expand(mHolder.mButtonsLayout);
            }
            flipCard();
            if (mInterface != null){
                mInterface.onOverrideClick(mPosition);
            }
        }
    }

    /**
     * Rebuilds every string first, so the shown card and side decide both lines.
     */
    private void updateTexts(){
        prepareTextStrings();
        mHolder.mLine1.setText(isCardFlipped?mLine1Back:mLine1Front);
        mHolder.mLine2.setText(isCardFlipped?mLine2Back:mLine2Front);
    }

    /**
     * Builds line one from the cards that have addresses. With several, the front reads as the
     * first name plus a plural count of the rest (for 3 addresses: first plus "2 others"), and the
     * back names the address at mCardShowing. With one, an empty uuid gives the no-recipient text;
     * with none, both sides get the no-recipient text.
     */
    private void prepareTextStrings() {

        ArrayList<TNAddress> addresses = new ArrayList<>();
        for (TNCard card : mOrder.cards) {
            if (card.address != null) {
                addresses.add(card.address);
            }
        }

        if (addresses.size() > 1) {
            mLine1Front = mContext.getString(R.string.draft_to_many,
                    getAddressName(addresses.get(0)),
                    String.format(mContext.getResources().getQuantityString(R.plurals.number_of_other_recipients, addresses.size() - 1), addresses.size() - 1));
            mLine1Back = mContext.getString(R.string.draft_to_one, getAddressName(addresses.get(mCardShowing)));

        } else if (addresses.size() == 1) {
            if (TextUtils.isEmpty(addresses.get(0).uuid)) {
                mLine1Front = mLine1Back = mContext.getString(R.string.draft_to_zero);

            } else {
                mLine1Front = mLine1Back = mContext.getString(R.string.draft_to_one, getAddressName(addresses.get(0)));
            }
        } else {
            mLine1Front = mLine1Back  =mContext.getString(R.string.draft_to_zero);
        }
        updateLine2Back();
    }

    /**
     * Returns true when every card that has an address has status 5; cards without an address are
     * skipped, so an order with no addressed cards also returns true.
     */
    private boolean areAllCardsPosted(){
        boolean theyAre = true;
        for (TNCard card:mOrder.cards){
            if (card.address != null){
                if (card.statusId != 5){
                    theyAre = false;
                }
            }
        }
        return theyAre;
    }

    /**
     * Sets both line-two strings for the shown card despite its name. Drafts (type 1) get fixed
     * texts. Status 5 dates the front by lastUpdated when every addressed card is status 5, and by
     * creation otherwise. Status 6 uses the cancelled texts, and statuses 7, 8, 9, 11, 12 and 13
     * share the on-hold texts. Every other status gets the default texts. A jobId of 0 selects the
     * back variant without the id.
     */
    private void updateLine2Back(){
        TNCard card = mOrder.cards.get(mCardShowing);
        if (card.type == 1) {
            mLine2Front = mContext.getString(R.string.draft_line_two_front);
            mLine2Back = mContext.getString(R.string.draft_line_two_back);

        }else{
            switch (card.statusId) {
                case 5:
                    if (areAllCardsPosted()){
                        mLine2Front = mContext.getString(R.string.order_line_two_front_posted, getDate(mOrder.lastUpdated));
                    }else {
                        mLine2Front = mContext.getString(R.string.order_line_two_front, getDate(mOrder.creation));
                    }
                    if (card.jobId == 0) {
                        mLine2Back = mContext.getString(R.string.order_line_two_back_no_order_id_posted, getDate(mOrder.creation));
                    } else {
                        mLine2Back = mContext.getString(R.string.order_line_two_back_posted, card.jobId, getDate(mOrder.creation));
                    }
                    break;
                case 6:
                    mLine2Front = mContext.getString(R.string.order_cancelled);
                    if (card.jobId == 0) {
                        mLine2Back = mContext.getString(R.string.order_cancelled);
                    } else {
                        mLine2Back = mContext.getString(R.string.order_line_two_back_cancelled, card.jobId);
                    }
                    break;
                case 7:
                case 8:
                case 9:
                case 11:
                case 12:
                case 13:
                    mLine2Front = mContext.getString(R.string.order_card_on_hold);
                    mLine2Back = mContext.getString(R.string.order_on_hold);
                    break;
                default:
                    mLine2Front = mContext.getString(R.string.order_line_two_front, getDate(mOrder.creation));
                    if (card.jobId == 0) {
                        mLine2Back = mContext.getString(R.string.order_line_two_back_no_order_id, getDate(mOrder.creation));
                    } else {
                        mLine2Back = mContext.getString(R.string.order_line_two_back, card.jobId, getDate(mOrder.creation));
                    }
                    break;
            }
        }
    }

    /**
     * Prefers the card's in-memory front bitmap over its thumbnail URL, and rotates portrait
     * images by 90 degrees; when neither is present, nothing is loaded.
     */
    private void loadFrontImage() {
        if (mOrder.cards.get(mCardShowing).frontBitmap != null) {
            Picasso.get()
                    .load(mOrder.cards.get(mCardShowing).frontBitmap)
                    .rotate(mOrder.cards.get(mCardShowing).isLandscape?0:90)
                    .into(mHolder.mFrontOfCard);

        } else if (!TextUtils.isEmpty(mOrder.cards.get(mCardShowing).thumbImage)) {
            Picasso.get()
                    .load(mOrder.cards.get(mCardShowing).thumbImage)
                    .rotate(mOrder.cards.get(mCardShowing).isLandscape?0:90)
                    .into(mHolder.mFrontOfCard);
        }
    }

    /**
     * A custom stamp is allowed when the card has no address or its country permits one. The stamp
     * URI is tried before the stamp URL, and either is used only when it is allowed and the
     * measured stamp size is positive; otherwise the default stamp drawable is loaded.
     */
    private void loadStampImage(){

        boolean isCustomStampAllowed;
        if (mOrder.cards.get(mCardShowing).address == null
                || StampPreferencesManager.isStampAllowed(mOrder.cards.get(mCardShowing).address.countryId)){
            isCustomStampAllowed = true;
        }else {
            isCustomStampAllowed = false;
        }

        if (mOrder.cards.get(mCardShowing).stampUri != null && isCustomStampAllowed && mStampHeight > 0 && mStampWidth > 0){
            Picasso.get().load(mOrder.cards.get(mCardShowing).stampUri)
                    .resize(mStampWidth, mStampHeight)
                    .into(mHolder.mPCStamp);
        }else if (!TextUtils.isEmpty(mOrder.cards.get(mCardShowing).stampURL) && isCustomStampAllowed && mStampHeight > 0 && mStampWidth > 0){
            Picasso.get().load(mOrder.cards.get(mCardShowing).stampURL)
                    .resize(mStampWidth, mStampHeight)
                    .into(mHolder.mPCStamp);
        }else {
            Picasso.get().load(R.drawable.pc_back_stamp_single)
                    .into(mHolder.mPCStamp);
        }
    }

    /**
     * Sets the rotating guard and schedules two callbacks: setViewBounds at half the duration,
     * when the card is edge-on, and onAnimationEnded plus setImageAddresses at the full duration.
     * It makes the incoming face visible before starting its animator pair. The outgoing face is
     * hidden later by onAnimationEnded.
     */
    private void flipCard(){
        prepareButtons();
        mIsRotating =true;
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationEnded();
                setImageAddresses();
            }
        }, mAnimationDuration);

        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                setViewBounds();
            }
        }, mAnimationDuration / 2);

        if (isCardFlipped)
        { //flip to front
            mFlipRightIn.setTarget(mHolder.mFrontOfCard);
            mFlipRightOut.setTarget(mHolder.mBackOfCard);
            mHolder.mFrontOfCard.setVisibility(View.VISIBLE);
            mFlipRightIn.start();
            mFlipRightOut.start();

        }
        else
        {  //flip to back
            mFlipLeftOut.setTarget(mHolder.mFrontOfCard);
            mFlipLeftIn.setTarget(mHolder.mBackOfCard);
            mHolder.mBackOfCard.setVisibility(View.VISIBLE);
            mFlipLeftIn.start();
            mFlipLeftOut.start();

        }
        // Toggled before the delayed callbacks run, so setViewBounds and onAnimationEnded act on
        // the new side.
        isCardFlipped = !isCardFlipped;
    }

    /**
     * Puts the front in its resting pose without animation; the 10 ms callback clears the rotating
     * guard and hides the back. For a portrait card, the back is turned 90 degrees.
     */
    public void showFront()
    {
        mIsRotating =true;
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationEnded();

            }
        }, 10);
        mHolder.mCardLayout.setBackground(null);

        mHolder.mFrontOfCard.setRotationY(0);
        mHolder.mFrontOfCard.setScaleX(1.0f);
        mHolder.mFrontOfCard.setScaleY(1.0f);
        mHolder.mFrontOfCard.setAlpha(1.0f);
        mHolder.mFrontOfCard.setRotation(0);
        mHolder.mBackOfCard.setAlpha(0.0f);
        if (!mOrder.cards.get(mCardShowing).isLandscape) {
            mHolder.mBackOfCard.setRotation(90);
        }else{
            mHolder.mBackOfCard.setRotation(0);
        }
    }

    /**
     * Puts the back in its resting pose without animation: the front is turned 180 degrees on Y,
     * scaled to 0.32 and made transparent, and for a portrait card it is also rotated 90 degrees.
     * The address flipper is filled at once, since no flip callback will do it.
     */
    public void showBack()
    {
        mIsRotating =true;
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationEnded();

            }
        }, 10);
        mHolder.mCardLayout.setBackground(null);

        mHolder.mFrontOfCard.setRotationY(180);
        mHolder.mFrontOfCard.setScaleX(0.32f);
        mHolder.mFrontOfCard.setScaleY(0.32f);
        mHolder.mFrontOfCard.setAlpha(0.0f);
        if (!mOrder.cards.get(mCardShowing).isLandscape) {
            mHolder.mFrontOfCard.setRotation(90);
        }
        mHolder.mBackOfCard.setRotationY(0);
        mHolder.mBackOfCard.setScaleX(1.0f);
        mHolder.mBackOfCard.setScaleY(1.0f);
        mHolder.mBackOfCard.setAlpha(1.0f);
        mHolder.mBackOfCard.setRotation(0);
        setImageAddresses();

    }

    /**
     * Lists only the cards whose address has a non-empty clientId, and keeps their indexes in the
     * same order as the flipper children, so child i stands for card cardIndexes.get(i). For
     * example, if card 0 has no clientId and cards 1 and 2 do, cardIndexes is [1, 2] and child 0
     * shows card 1.
     */
    private void setImageAddresses() {
        ArrayList<TNAddress> addresses = new ArrayList<>();
        final ArrayList<Integer> cardIndexes = new ArrayList<>();
        for (int i = 0; i < mOrder.cards.size(); i++) {
            TNCard card = mOrder.cards.get(i);
            if (card.address != null && !TextUtils.isEmpty(card.address.clientId)) {
                addresses.add(card.address);
                cardIndexes.add(i);
            }
        }

        if (addresses.size() > 0) {
            mHolder.mAddressPlaceHolder.setVisibility(View.INVISIBLE);
            mHolder.mFlipperAddresses.setVisibility(View.VISIBLE);
            // The indicator and the next and previous arrows appear only when there is more than
            // one address to step through.
            if (addresses.size() > 1) {
                mHolder.mMultipleAddressesIndicator.setVisibility(View.VISIBLE);
                mHolder.mNextAddress.setVisibility(View.VISIBLE);
                mHolder.mPrevAddress.setVisibility(View.VISIBLE);
            }else {
                mHolder.mMultipleAddressesIndicator.setVisibility(View.INVISIBLE);
                mHolder.mNextAddress.setVisibility(View.INVISIBLE);
                mHolder.mPrevAddress.setVisibility(View.INVISIBLE);

            }
            // The flipper is emptied and rebuilt on each call, and the next and previous listeners
            // below are replaced, so both always match the current order.
            mHolder.mFlipperAddresses.removeAllViews();
            mHolder.mTotalAddresses.setText(mContext.getString(R.string.gc_current_total, 1, addresses.size()));

            mHolder.mNextAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mIsKeyboardShown){
                        mHolder.mFlipperAddresses.showNext();
                        mHolder.mTotalAddresses.setText(mContext.getString(R.string.gc_current_total,
                                mHolder.mFlipperAddresses.getDisplayedChild() + 1,
                                mHolder.mFlipperAddresses.getChildCount()));
                        // Takes the card behind the address now shown; the flipper wraps
                        // around at either end.
                        mCardShowing = cardIndexes.get(mHolder.mFlipperAddresses.getDisplayedChild());
                        // After moving to another card, the buttons, texts, stamp and map are
                        // refreshed so that all of them describe that card.
                        prepareButtons();
                        updateLine2Back();
                        updateTexts();
                        loadStampImage();
                        setUpMap(mOrder.cards.get(mCardShowing).showMap);
                    }
                }
            });
            mHolder.mPrevAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mIsKeyboardShown) {
                        mHolder.mFlipperAddresses.showPrevious();
                        mHolder.mTotalAddresses.setText(mContext.getString(R.string.gc_current_total,
                                mHolder.mFlipperAddresses.getDisplayedChild() + 1,
                                mHolder.mFlipperAddresses.getChildCount()));
                        mCardShowing = cardIndexes.get(mHolder.mFlipperAddresses.getDisplayedChild());
                        prepareButtons();
                        updateLine2Back();
                        updateTexts();
                        loadStampImage();
                        setUpMap(mOrder.cards.get(mCardShowing).showMap);
                    }
                }
            });

            for (TNAddress address : addresses) {

                TextView tvAddress = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_address, null);
                tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.address_text_size_order_history));

                // Optional lines carry their own newline only when present, so a missing second
                // line or county leaves no blank line.
                String addressLine2 = TextUtils.isEmpty(address.addressLine2) ? "" : address.addressLine2 + "\n";
                String countyOrStateText = TextUtils.isEmpty(address.countyOrState) ? "" : address.countyOrState + "\n";

                String addressText = address.firstName
                        + "\n" + address.addressLine1
                        + "\n" + addressLine2
                        + address.town
                        + "\n" + countyOrStateText
                        + address.postcode
                        + "\n" + TNCountryDataManager.getCountryName(address.getCountryId());

                tvAddress.setText(addressText);

                mHolder.mFlipperAddresses.addView(tvAddress);
            }
            // Shows the flipper child for the current card; when that card has no listed address
            // (for example index 0 without a clientId), it falls back to the first listed card and
            // makes it the shown card.
            int shownAddress = cardIndexes.indexOf(mCardShowing);
            if (shownAddress < 0) {
                shownAddress = 0;
                mCardShowing = cardIndexes.get(0);
            }
            mHolder.mFlipperAddresses.setDisplayedChild(shownAddress);
            mHolder.mTotalAddresses.setText(mContext.getString(R.string.gc_current_total,
                    mHolder.mFlipperAddresses.getDisplayedChild() + 1,
                    mHolder.mFlipperAddresses.getChildCount()));

            setUpMap(mOrder.cards.get(mCardShowing).showMap);
        }else {
            mHolder.mAddressPlaceHolder.setVisibility(View.VISIBLE);
            mHolder.mFlipperAddresses.setVisibility(View.INVISIBLE);
            mHolder.mMultipleAddressesIndicator.setVisibility(View.INVISIBLE);
            mHolder.mNextAddress.setVisibility(View.INVISIBLE);
            mHolder.mPrevAddress.setVisibility(View.INVISIBLE);
            setUpMap(mOrder.cards.get(mCardShowing).showMap);
        }
    }

    /**
     * The map text is shown unless it is empty or the literal "null". The mask follows showMap,
     * but loading a map image forces it visible. A card addressed to the country with code "DE"
     * gets no image and no text. A stored URI is preferred over a URL, and a URL is loaded only
     * when online. When offline, a draft gets a grey outline and a sent date, while a sent card
     * keeps whatever image was already there. With no map source, the image is cleared.
     */
    private void setUpMap(boolean showMap) {
        TNCard card = mOrder.cards.get(mCardShowing);

        if (!TextUtils.isEmpty(card.mapInfo) && !card.mapInfo.equalsIgnoreCase("null")) {
            mHolder.mMapText.setText(card.mapInfo);
        } else {
            mHolder.mMapText.setText("");
        }
        mHolder.mMapDateText.setText("");

        if (showMap) {
            mHolder.mMapMask.setVisibility(View.VISIBLE);
        } else {
            mHolder.mMapMask.setVisibility(View.INVISIBLE);
        }

        if (card.address != null
                && card.address.countryId == TNCountryDataManager.getCountryIdByCode("DE")) {
            mHolder.mMapImage.setImageDrawable(null);
            mHolder.mMapText.setText("");
        } else if (card.mapUri != null && !TextUtils.isEmpty(card.mapUri.toString())) {
            Picasso.get().load(card.mapUri).into(mHolder.mMapImage);
            mHolder.mMapMask.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(card.mapURL)) {

            if (SystemUtils.isConnectedToNetwork(mContext)) {
                Picasso.get().load(card.mapURL).into(mHolder.mMapImage);
                mHolder.mMapMask.setVisibility(View.VISIBLE);
            } else {
                if (card.type == 1) {
                    mHolder.mMapMask.setVisibility(View.INVISIBLE);
                    mHolder.mMapImage.setImageResource(R.drawable.pc_map_grey_outline);
                    mHolder.mMapDateText.setText(TNMapUtils.getFormattedDateSent());
                }
            }
        } else {
            mHolder.mMapImage.setImageDrawable(null);
        }
    }

    /**
     * Measures the view's natural height at its parent's width, then grows it from zero height and
     * zero Y scale. For a target of 120 px, it is 60 px high halfway through. On the last frame,
     * the height switches to WRAP_CONTENT, so later changes in content can resize it.
     */
    private void expand(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setScaleY(0);
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? RelativeLayout.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                view.setScaleY(interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(mAnimationDuration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(a);
    }

    /**
     * Shrinks from the current measured height and full Y scale to zero, and sets the view to GONE
     * on the last frame, so the collapsed buttons take no space.
     */
    private void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                view.setScaleY(1 - interpolatedTime);
                view.requestLayout();
                if(interpolatedTime == 1){
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(mAnimationDuration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(a);
    }

    /**
     * Called by the delayed callbacks at the end of a flip or static pose; it allows the next
     * flip, refreshes the header texts for the side now shown, and hides the face that is not
     * showing.
     */
    public void onAnimationEnded(){
        mIsRotating = false;
        updateTexts();
        if (isCardFlipped){
            mHolder.mFrontOfCard.setVisibility(View.GONE);
        }else {
            mHolder.mBackOfCard.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the same flip as a tap, including the rotating guard, but without the keyboard check
     * that the tap listeners make.
     */
    public void flipBack() {
        flipCardBehaviour();
    }
}
