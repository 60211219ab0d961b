/*
 * Binds one photo-frame order to a row of the history list: the front photo inside a frame chosen
 * by template, an inner card (the inlay) that holds the editable message, and a box view that
 * shows the delivery address. bindData hands the order to the presenter, derives an ORDER_TYPE
 * from the draft flag, status, mount and time since the last update, then fills the texts and
 * buttons and restores whichever face mState last held. Taps go through onClick to per-button
 * handlers whose action depends on both orderType and mState; prepareButtons must stay in step
 * with them so each label matches its action. mIsInAnimation blocks taps and new flips while the
 * inlay slides, and the presenter calls back through the HistoryPhotoFrameView methods.
 */
package com.jalmevel.android.ui.history.photo_frame;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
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
import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PhotoFrameRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.ui.dialogs.ChangeFrameColourDialog;
import com.jalmevel.android.ui.history.HistoryBaseHolder;
import com.jalmevel.android.ui.history.HistoryEvent;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.views.EditTextWithBackButtonDetection;
import com.jalmevel.android.views.HistoryIconView;

public class HistoryPhotoFrameHolder extends HistoryBaseHolder<PhotoFrameOrder> implements View.OnClickListener, HistoryPhotoFrameView {

    @LayoutRes
    public final static int LAYOUT = R.layout.home_list_item_pf;

    /**
     * Template ids compared with frame.getTemplateUuid() in manageRightFrame; each id selects a
     * frame drawable, and orientation then picks the landscape or portrait variant of it.
     */
    private static final String TEMPLATE_WHITE_DEFAULT = "PF-WHITE-DEFAULT";
    private static final String TEMPLATE_BLACK_DEFAULT = "PF-BLACK-DEFAULT";
    private static final String TEMPLATE_WHITE_PATTERNHEART = "PF-WHITE-V2-PATTERNHEART";
    private static final String TEMPLATE_BLACK_PATTERNHEART = "PF-BLACK-V2-PATTERNHEART";
    private static final String TEMPLATE_WHITE_FLORALHEART = "PF-WHITE-FLORALHEART";
    private static final String TEMPLATE_BLACK_FLORALHEART = "PF-BLACK-FLORALHEART";
    private static final String TEMPLATE_WHITE_WHITEHEART = "PF-WHITE-V2-WHITEHEART";
    private static final String TEMPLATE_BLACK_WHITEHEART = "PF-BLACK-V2-WHITEHEART";

    /**
     * Which face the row shows: FRONT is the photo, INLAY is the inner message card, and BOX is
     * the overlay with the address that slides over the inlay.
     */
    private enum STATE_SHOWING {
        FRONT, INLAY, BOX
    }

    /**
     * Order lifecycle (draft, placed, cancelled, or placed and still editable) crossed with
     * whether a mount is set; computed in setOrderType and used by prepareButtons and every click
     * handler.
     */
    private enum ORDER_TYPE {
        DRAFT_NO_MOUNT, DRAFT_AND_MOUNT,
        ORDER_NO_MOUNT, ORDER_AND_MOUNT,
        CANCELLED_NO_MOUNT, CANCELLED_AND_MOUNT,
        CAN_EDIT_NO_MOUNT, CAN_EDIT_AND_MOUNT,
    }

    private static final int ADDRESS_MAX_CHARACTERS_PER_LINE = 25;

    public TextView mLine1;
    public TextView mLine2;

    public RelativeLayout mCardContainer;
    public LinearLayout mTopContainer;
    public TextView mContinueCard;
    public TextView mCopyCard;
    public TextView mDeleteCard;
    public LinearLayout mButtonsLayout;
    public TextView mShowAddress;
    public ImageView mFrameImage;
    public RelativeLayout mFrameLayout;
    public RelativeLayout mFrameContainer;
    public RelativeLayout mInlayContainer;
    public ImageView mInlayImage;
    public EditTextWithBackButtonDetection mInlayText;
    public RelativeLayout mBoxView;
    public TextView mFrameAddress;

    /**
     * One presenter per holder, built in the constructor with its own repositories and bound to
     * this view, so the callbacks below come from it.
     */
    private final HistoryPhotoFramePresenter presenter;
    private PhotoFrame frame;

    /**
     * Pixel sizes read once from dimension resources; setViewBounds swaps width and height for
     * portrait frames.
     */
    private int mFrameWidth;
    private int mFrameHeight;
    private int mImageWidth;
    private int mImageHeight;
    private int mInlayWidth;
    private int mInlayHeight;
    /**
     * Duration in milliseconds of animated flips, slides and button expansion; the instant paths
     * use 1 ms instead.
     */
    private int mAnimationDuration;

    /**
     * Not reset in bindData, so a holder that is bound to another order restores the face it
     * showed last rather than always FRONT.
     */
    private STATE_SHOWING mState = STATE_SHOWING.FRONT;
    private ORDER_TYPE orderType;

    /**
     * Set by showFront and showInner and cleared only in their last end action; while it is true
     * onClick ignores taps and further flips are skipped.
     */
    private boolean mIsInAnimation = false;

    /**
     * Front strings are shown in the FRONT state; the Back strings are shown in INLAY and BOX, as
     * chosen in updateAll.
     */
    private String mLine1Front;
    private String mLine2Front;
    private String mLine1Back;
    private String mLine2Back;
    /**
     * Inlay text before the latest change, used by the text watcher to undo an edit that pushes
     * the message past four lines.
     */
    private String mLastMessage;

    /**
     * Reference to the holder for the mInterface callbacks made from inside anonymous classes,
     * where this would mean the inner object.
     */
    private HistoryPhotoFrameHolder mInstance = this;
    public ImageView mIcon;
    private HistoryIconView icon;

    /**
     * True when the frame type is 1; set in bindData and read by setOrderType and by the analytics
     * call in flipCard.
     */
    private boolean isDraft;
    /**
     * True from startEditMessage until the back-button callback ends the edit, so the end-of-edit
     * callbacks fire once per edit.
     */
    private boolean isEditingMessage = false;
    /**
     * Kept so setUpInlayText can detach the previous watcher before adding a new one; without
     * that, watchers would pile up on each rebind.
     */
    private TextWatcher mInlayWatcher;

    public HistoryPhotoFrameHolder(View itemView) {
        super(itemView);

        // Context is assigned first because the dimension lookups below read resources through it.
        this.context = itemView.getContext();

        PhotoFrameRepository photoFrameRepository = new PhotoFrameRepository();
        OrderRepository orderRepository = new OrderRepository();
        ProductRepository productRepository = new ProductRepository();
        AddressRepository addressRepository = new AddressRepository();

        // The presenter receives the same bus that onDeleteCardButtonClicked posts to.
        presenter = new HistoryPhotoFramePresenter(photoFrameRepository, orderRepository, productRepository, addressRepository, bus);
        presenter.bindView(this);

        // getDimension returns a float in pixels; the cast drops the fraction.
        mFrameWidth = (int) context.getResources().getDimension(R.dimen.frame_container_width);
        mFrameHeight = (int) context.getResources().getDimension(R.dimen.frame_container_height);
        mImageWidth = (int) context.getResources().getDimension(R.dimen.frame_viewport_width);
        mImageHeight = (int) context.getResources().getDimension(R.dimen.frame_viewport_height);
        mInlayWidth = (int) context.getResources().getDimension(R.dimen.pf_inlay_width);
        mInlayHeight = (int) context.getResources().getDimension(R.dimen.pf_inlay_height);
        mAnimationDuration = 300;

        icon = (HistoryIconView) itemView.findViewById(R.id.history_photo_frame_top_icon);

        mLine1 = (TextView) itemView.findViewById(R.id.line1);
        mLine2 = (TextView) itemView.findViewById(R.id.line2);
        mCardContainer = (RelativeLayout) itemView.findViewById(R.id.cardContainer);
        mTopContainer = (LinearLayout) itemView.findViewById(R.id.topContainer);
        mContinueCard = (TextView) itemView.findViewById(R.id.continueCard);
        mCopyCard = (TextView) itemView.findViewById(R.id.copyCard);
        mDeleteCard = (TextView) itemView.findViewById(R.id.deleteCard);
        mButtonsLayout = (LinearLayout) itemView.findViewById(R.id.buttonsContainer);
        mShowAddress = (TextView) itemView.findViewById(R.id.viewAddress);
        mFrameImage = (ImageView) itemView.findViewById(R.id.imgContainer);
        mFrameLayout = (RelativeLayout) itemView.findViewById(R.id.frameContainer);
        mFrameContainer = (RelativeLayout) itemView.findViewById(R.id.cardLayout);
        mInlayContainer = (RelativeLayout) itemView.findViewById(R.id.rlInlayContainer);
        mInlayImage = (ImageView) itemView.findViewById(R.id.imvInlay);
        mInlayText = (EditTextWithBackButtonDetection) itemView.findViewById(R.id.inlayText);
        mBoxView = (RelativeLayout) itemView.findViewById(R.id.imvBox);
        mFrameAddress = (TextView) itemView.findViewById(R.id.tvAddress);
    }

    /**
     * The order of steps matters: frame must be set before any helper runs because all of them
     * read it, and setOrderType must run before prepareButtons, which switches on orderType and
     * would throw on a null enum at the first bind.
     */
    @Override
    public void bindData(PhotoFrameOrder order) {
        this.order = order;
        this.frame = order.getPhotoFrame();
        presenter.setOrder(order);
        // Type 1 marks a draft; drafts skip the status checks in both setOrderType and
        // updateLine2Back.
        isDraft = frame.getType() == 1;

        // The remote thumbnail URL wins over the local path. Portrait thumbnails are turned 90
        // degrees to fit the frame view. When both are empty, the image view is cleared.
        if (!StringUtils.isEmpty(frame.getFrontImageThumbUrl())) {
            Picasso.get()
                    .load(frame.getFrontImageThumbUrl())
                    .rotate(frame.isLandscape() ? 0 : 90)
                    .into(mFrameImage);
        } else if (!StringUtils.isEmpty(frame.getFrontImageThumbPath())) {
            Picasso.get()
                    .load(frame.getFrontImageThumbPath())
                    .rotate(frame.isLandscape() ? 0 : 90)
                    .into(mFrameImage);
        } else {
            // Cancelling the pending load keeps an image requested for a previous order from
            // landing in this reused view after the new data is bound.
            Picasso.get().cancelRequest(mFrameImage);
            mFrameImage.setImageDrawable(null);
        }
        setIconResource();
        // Only the front strings are shown here; the force methods below call updateAll, which
        // picks front or back strings for the restored state.
        prepareTextStrings();
        mLine1.setText(mLine1Front);
        mLine2.setText(mLine2Front);
        setViewBounds();
        manageRightFrame();
        setRightInlay();
        setClickListeners();
        setOrderType();
        prepareButtons();
        setUpInlayText();
        // The message stays read-only until startEditMessage enables it.
        disableInlayText();

        // Restores the saved face with instant 1 ms animations, so a rebound row shows at once
        // without a visible flip.
        if (mState == STATE_SHOWING.INLAY) {
            forceInlay();
        } else if (mState == STATE_SHOWING.FRONT) {
            forceFront();
        } else if (mState == STATE_SHOWING.BOX) {
            forceBox();
        }
        mMessageView = mFrameContainer;
    }

    @Override
    public void launchPFActivity() {
        Intent startFrameActivity = new Intent(context, PhotoFrameActivity.class);
        startFrameActivity.putExtra("LoadOrder", true);
        context.startActivity(startFrameActivity);
    }

    @Override
    public void flipToBack() {
        forceFront();
    }

    @Override
    public void showOutOfFrameStockDialog() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.pf_sold_out_both)
                .setNeutralButton(R.string.base_ok, ((dialog, which) -> presenter.fetchPhotoFrameStock())).create().show();
    }

    @Override
    public void showChangeFrameColourDialog(String chosenColor) {
        new ChangeFrameColourDialog(context)
                .setChosenColour(chosenColor)
                .setPositiveAction((dialog, which) -> presenter.switchFrameColor(chosenColor))
                .show();
    }

    @Override
    public void setAddress(Address address) {
        if (address == null) {
            mFrameAddress.setVisibility(View.INVISIBLE);
        } else {
            AddressFormatter formatter = new AddressFormatter();
            mFrameAddress.setVisibility(View.VISIBLE);
            mFrameAddress.setText(formatter.getFormattedAddress(address));
        }
    }

    /**
     * Draft status wins first, then a Rejected status, then the age check. Example: a placed order
     * with no mount updated 1000 s ago gives 1000 < 1800, so CAN_EDIT_NO_MOUNT; at 2000 s it
     * becomes ORDER_NO_MOUNT. The age is measured only at bind time, so a row stays editable until
     * it is bound again.
     */
    private void setOrderType() {
        boolean hasNoMount = TextUtils.isEmpty(frame.getMount());

        if (isDraft) orderType = hasNoMount ? ORDER_TYPE.DRAFT_NO_MOUNT : ORDER_TYPE.DRAFT_AND_MOUNT;
        else {
            // For non-draft frames the status must be non-null, or equals throws here.
            if (frame.getStatus().equals("Rejected")) {
                orderType = hasNoMount ? ORDER_TYPE.CANCELLED_NO_MOUNT : ORDER_TYPE.CANCELLED_AND_MOUNT;
            } else {
                // orders updated less than 30 mins ago can still be edited and cancelled
                long now = (System.currentTimeMillis() / 1000);
                long historyGap = now - order.getUpdated();
                if (historyGap < 60*30) {
                    orderType = hasNoMount ? ORDER_TYPE.CAN_EDIT_NO_MOUNT : ORDER_TYPE.CAN_EDIT_AND_MOUNT;
                } else {
                    orderType = hasNoMount ? ORDER_TYPE.ORDER_NO_MOUNT : ORDER_TYPE.ORDER_AND_MOUNT;
                }
            }
        }
    }

    /**
     * Drafts offer a copy button only when no mount is set.
     */
    private boolean shouldShowCopyCard() {
        return TextUtils.isEmpty(frame.getMount());
    }

    /**
     * The same four text views carry different labels per order type, and labels that depend on
     * mState switch between view frame and view address (or edit address and edit message), so
     * updateAll reruns this on each state change. Example: CAN_EDIT_AND_MOUNT in BOX shows edit
     * address, view frame and cancel, with the address button hidden.
     */
    private void prepareButtons() {
        switch (orderType) {
            case DRAFT_NO_MOUNT:
            case DRAFT_AND_MOUNT:
                mContinueCard.setVisibility(View.VISIBLE);
                mShowAddress.setVisibility(View.VISIBLE);
                mCopyCard.setVisibility(shouldShowCopyCard() ? View.VISIBLE : View.GONE);
                mDeleteCard.setVisibility(View.VISIBLE);
                mContinueCard.setText(R.string.item_button_continue_frame);
                mShowAddress.setText(mState == STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
                mCopyCard.setText(R.string.item_button_copy_frame);
                mDeleteCard.setText(R.string.item_button_delete_frame);
                break;
            case ORDER_AND_MOUNT:
                mContinueCard.setVisibility(View.VISIBLE);
                mShowAddress.setVisibility(View.GONE);
                mCopyCard.setVisibility(View.VISIBLE);
                mDeleteCard.setVisibility(View.VISIBLE);
                mContinueCard.setText(mState == STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
                mCopyCard.setText(R.string.item_button_contact_us);
                mDeleteCard.setText(R.string.item_button_not_arrived);
                break;
            case ORDER_NO_MOUNT:
                mContinueCard.setVisibility(View.VISIBLE);
                mShowAddress.setVisibility(View.VISIBLE);
                mCopyCard.setVisibility(View.VISIBLE);
                mDeleteCard.setVisibility(View.VISIBLE);
                mContinueCard.setText(R.string.item_button_copy_frame);
                mShowAddress.setText(mState == STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
                mCopyCard.setText(R.string.item_button_contact_us);
                mDeleteCard.setText(R.string.item_button_not_arrived);
                break;
            // Only continue and show-address stay visible here, so the copy and delete labels are
            // left unchanged.
            case CANCELLED_AND_MOUNT:
                mContinueCard.setVisibility(View.VISIBLE);
                mShowAddress.setVisibility(View.VISIBLE);
                mCopyCard.setVisibility(View.GONE);
                mDeleteCard.setVisibility(View.GONE);
                mContinueCard.setText(mState == STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
                mShowAddress.setText(R.string.item_button_contact_us);
                break;
            case CANCELLED_NO_MOUNT:
                mContinueCard.setVisibility(View.VISIBLE);
                mShowAddress.setVisibility(View.GONE);
                mCopyCard.setVisibility(View.VISIBLE);
                mDeleteCard.setVisibility(View.VISIBLE);
                mContinueCard.setText(R.string.item_button_copy_frame);
                mCopyCard.setText(mState == STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
                mDeleteCard.setText(R.string.item_button_contact_us);
                break;
            case CAN_EDIT_NO_MOUNT:
                mContinueCard.setVisibility(View.VISIBLE);
                mShowAddress.setVisibility(View.VISIBLE);
                mCopyCard.setVisibility(View.VISIBLE);
                mDeleteCard.setVisibility(View.VISIBLE);
                mContinueCard.setText(R.string.item_button_copy_frame);
                mShowAddress.setText(mState == STATE_SHOWING.BOX ? R.string.item_button_edit_address : R.string.item_button_edit_message);
                mCopyCard.setText(mState == STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
                mDeleteCard.setText(R.string.item_button_cancel_frame);
                break;
            case CAN_EDIT_AND_MOUNT:
                mContinueCard.setVisibility(View.VISIBLE);
                mShowAddress.setVisibility(View.GONE);
                mCopyCard.setVisibility(View.VISIBLE);
                mDeleteCard.setVisibility(View.VISIBLE);
                mContinueCard.setText(mState == STATE_SHOWING.BOX ? R.string.item_button_edit_address : R.string.item_button_edit_message);
                mCopyCard.setText(mState == STATE_SHOWING.BOX ? R.string.item_button_view_frame : R.string.item_button_view_address);
                mDeleteCard.setText(R.string.item_button_cancel_frame);
                break;
        }
    }

    /**
     * An empty template id and any unknown id both fall back to the plain white frame.
     */
    private void manageRightFrame() {
        boolean isLandscape = frame.isLandscape();
        String template = frame.getTemplateUuid();
        if (TextUtils.isEmpty(template)) {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.landscape_white_photoframe :
                    R.drawable.portrait_white_photoframe);
        } else if (template.equals(TEMPLATE_WHITE_DEFAULT)) {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.landscape_white_photoframe :
                    R.drawable.portrait_white_photoframe);
        } else if (template.equals(TEMPLATE_BLACK_DEFAULT)) {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.landscape_black_photoframe :
                    R.drawable.portrait_black_photoframe);
        } else if (template.equals(TEMPLATE_WHITE_WHITEHEART)) {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.pf_white_mount_white_frame_landscape_preview :
                    R.drawable.pf_white_mount_white_frame_portrait_preview);
        } else if (template.equals(TEMPLATE_BLACK_WHITEHEART)) {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.pf_white_mount_black_frame_landscape_preview :
                    R.drawable.pf_white_mount_black_frame_portrait_preview);
        } else if (template.equals(TEMPLATE_WHITE_FLORALHEART)) {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.pf_mother_mount_white_frame_landscape_preview :
                    R.drawable.pf_mother_mount_white_frame_portrait_preview);
        } else if (template.equals(TEMPLATE_BLACK_FLORALHEART)) {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.pf_mother_mount_black_frame_landscape_preview :
                    R.drawable.pf_mother_mount_black_frame_portrait_preview);
        } else if (template.equals(TEMPLATE_WHITE_PATTERNHEART)) {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.pf_gold_mount_white_frame_landscape_preview :
                    R.drawable.pf_gold_mount_white_frame_portrait_preview);
        } else if (template.equals(TEMPLATE_BLACK_PATTERNHEART)) {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.pf_gold_mount_black_frame_landscape_preview :
                    R.drawable.pf_gold_mount_black_frame_portrait_preview);
        } else {
            mFrameLayout.setBackgroundResource(isLandscape ? R.drawable.landscape_white_photoframe :
                    R.drawable.portrait_white_photoframe);
        }
    }

    /**
     * Fills both line-2 strings from the frame type and status. The back strings add the serial id
     * only when the frame has an order uuid. Statuses that are not listed use the default branch,
     * and a null status throws in the string switch.
     */
    private void updateLine2Back() {

        if (frame.getType() == 1) {
            mLine2Front = context.getString(R.string.draft_line_two_front_frame);
            mLine2Back = context.getString(R.string.draft_line_two_back);
        } else {
            switch (frame.getStatus()) {
                case "Rejected":
                    // Both strings first get the cancelled text; the back string is then replaced
                    // by the serial-id text when an order uuid exists.
                    mLine2Front = mLine2Back = context.getString(R.string.order_cancelled);

                    if (StringUtils.isEmpty(frame.getOrderUuid())) {
                        mLine2Back = context.getString(R.string.order_cancelled);
                    } else {
                        mLine2Back = context.getString(R.string.order_line_two_back_cancelled_frame, frame.getSerialId());
                    }
                    break;
                // IncorrectAddress and OnHold share the same on-hold texts.
                case "IncorrectAddress":
                case "OnHold":
                    mLine2Front = context.getString(R.string.order_frame_on_hold);
                    mLine2Back = context.getString(R.string.order_on_hold);
                    break;
                case "Scheduled":
                    mLine2Front = context.getString(R.string.order_line_two_scheduled, getDate(frame.getPostageDate()));

                    if (StringUtils.isEmpty(frame.getOrderUuid())) {
                        mLine2Back = context.getString(R.string.order_line_two_scheduled, getDate(frame.getPostageDate()));
                    } else {
                        mLine2Back = context.getString(R.string.order_line_two_back_scheduled_frame, frame.getSerialId(), getDate(frame.getPostageDate()));
                    }
                    break;
                case "Posted":
                    // Inside this case the status check always holds, so only the address decides:
                    // with an address the front line dates the posting by the order's update time,
                    // and without one it uses the creation time.
                    if (frame.getAddress() != null && frame.getStatus().equals("Posted"))
                        mLine2Front = context.getString(R.string.order_line_two_front_posted, getDate(order.getUpdated()));
                    else
                        mLine2Front = context.getString(R.string.order_line_two_front, getDate(order.getCreated()));
                    if (StringUtils.isEmpty(frame.getOrderUuid())) {
                        mLine2Back = context.getString(R.string.order_line_two_back_no_order_id_posted_frame, getDate(order.getCreated()));
                    } else {
                        mLine2Back = context.getString(R.string.order_line_two_back_posted_frame, frame.getSerialId(), getDate(order.getCreated()));
                    }
                    break;
                default:
                    mLine2Front = context.getString(R.string.order_line_two_front, getDate(order.getCreated()));
                    if (StringUtils.isEmpty(frame.getOrderUuid())) {
                        mLine2Back = context.getString(R.string.order_line_two_back_no_order_id_frame, getDate(order.getCreated()));
                    } else {
                        mLine2Back = context.getString(R.string.order_line_two_back_frame, frame.getSerialId(), getDate(order.getCreated()));
                    }
                    break;
            }
        }
    }

    private void prepareTextStrings() {

        if (frame.getAddress() != null) {
            if (TextUtils.isEmpty(frame.getAddress().getUuid())) {
                mLine1Front = mLine1Back = context.getString(R.string.draft_to_zero);
            } else {
                mLine1Front = mLine1Back = context.getString(R.string.draft_to_one, getAddressName(frame.getAddress()));
            }
        } else {
            mLine1Front = mLine1Back = context.getString(R.string.draft_to_zero);
        }

        updateLine2Back();
    }

    /**
     * Fills the address view from the frame itself; called whenever the box face is shown.
     */
    private void setFrameAddress() {
        if (frame.getAddress() == null) {
            mFrameAddress.setVisibility(View.INVISIBLE);
        } else {
            AddressFormatter formatter = new AddressFormatter();
            mFrameAddress.setVisibility(View.VISIBLE);
            mFrameAddress.setText(formatter.getFormattedAddress(frame.getAddress()));
        }
    }

    private void setIconResource() {
        // Guards against a holder that has not been bound yet.
        if (order != null && frame != null) {
            icon.setStatus(frame.getStatus());
        }
    }

    private void setClickListeners() {
        // The text lines get no listener; only the frame container, the inlay and the four buttons
        // route to onClick.
        mLine1.setOnClickListener(null);
        mLine2.setOnClickListener(null);

        mFrameContainer.setClickable(true);
        mFrameContainer.setOnClickListener(this);
        mInlayContainer.setClickable(true);
        mInlayContainer.setOnClickListener(this);
        mContinueCard.setOnClickListener(this);
        mCopyCard.setOnClickListener(this);
        mDeleteCard.setOnClickListener(this);
        mShowAddress.setOnClickListener(this);

        // The back key ends an edit only while one is in progress: the list is told first with the
        // position, then the presenter receives the edited field.
        mInlayText.setCallback(new EditTextWithBackButtonDetection.ETBackButton() {
            @Override
            public void onBackButtonETPressed() {
                if (isEditingMessage) {
                    isEditingMessage = false;
                    mInterface.onEditMessageEnded(getAdapterPosition(), mInstance, mInlayText);
                    presenter.onEditMessageDone(mInlayText);
                }
            }
        });
    }

    private void setRightInlay() {
        // The literal goes first in the comparison, so a null inlay style simply gives the normal
        // inlay.
        final int inlayRes = "valentines".equals(frame.getInlayStyle()) ? R.drawable.pf_inlay_heart : R.drawable.pf_inlay_normal;

        Picasso.get()
                .load(inlayRes)
                .resize(mInlayWidth, mInlayHeight)
                .into(mInlayImage);
    }

    /**
     * The old watcher is detached before setText so it does not react to the new order's message;
     * the new watcher is attached afterwards for the same reason.
     */
    private void setUpInlayText() {
        if (mInlayWatcher != null) mInlayText.removeTextChangedListener(mInlayWatcher);
        mInlayText.setText(frame.getMessage());
        mInlayWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text as it was before this change so afterTextChanged can restore it.
                mLastMessage = mInlayText.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the change makes more than four lines, the saved text is restored with the
                // caret at its end. The watcher detaches itself meanwhile so its own setText does
                // not re-enter it.
                if (mInlayText.getLineCount() > 4) {
                    mInlayText.removeTextChangedListener(this);
                    mInlayText.setText(mLastMessage);
                    mInlayText.setSelection(mLastMessage.length());
                    mInlayText.addTextChangedListener(this);
                }
                mLastMessage = mInlayText.getText().toString();
            }
        };
        mInlayText.addTextChangedListener(mInlayWatcher);

        // Replaces any existing input filters with the single no-emoji filter.
        mInlayText.setFilters(new InputFilter[]{StringUtils.getNoEmojiInputFilter()});
    }

    /**
     * A landscape frame uses width by height; a portrait frame swaps them, for example a container
     * of mFrameHeight wide by mFrameWidth tall. showInner then rotates the portrait container by
     * 90 degrees, and the thumbnail is already rotated in bindData.
     */
    private void setViewBounds() {
        final boolean isLandscape = frame.isLandscape();
        RelativeLayout.LayoutParams fullLayoutParams = (RelativeLayout.LayoutParams) mFrameContainer.getLayoutParams();
        fullLayoutParams.height = isLandscape ? mFrameHeight : mFrameWidth;
        fullLayoutParams.width = isLandscape ? mFrameWidth : mFrameHeight;
        mFrameContainer.setLayoutParams(fullLayoutParams);

        RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) mFrameLayout.getLayoutParams();
        frameLayoutParams.height = isLandscape ? mFrameHeight : mFrameWidth;
        frameLayoutParams.width = isLandscape ? mFrameWidth : mFrameHeight;
        mFrameLayout.setLayoutParams(frameLayoutParams);

        RelativeLayout.LayoutParams frameImageParams = (RelativeLayout.LayoutParams) mFrameImage.getLayoutParams();
        frameImageParams.height = isLandscape ? mImageHeight : mImageWidth;
        frameImageParams.width = isLandscape ? mImageWidth : mImageHeight;
        mFrameImage.setLayoutParams(frameImageParams);

        // The inlay padding comes from a separate dimension for each orientation.
        final int paddingTopAndBottom = (int) context.getResources().getDimension(isLandscape ? R.dimen.inlay_padding_home_landscape : R.dimen.inlay_padding_home_portrait);
        mInlayImage.setPadding(0, paddingTopAndBottom, 0, paddingTopAndBottom);
    }

    /**
     * Shows the inlay instantly with the buttons expanded; mState is set before updateAll so the
     * back strings and INLAY labels are chosen.
     */
    private void forceInlay() {
        setViewBounds();
        mState = STATE_SHOWING.INLAY;
        mBoxView.setVisibility(View.INVISIBLE);
        expand(mButtonsLayout, true);
        showInner(true);
        updateAll();
    }

    /**
     * Shows the photo instantly with the inlay and box hidden and the buttons collapsed,
     * reapplying the frame background for the current template.
     */
    public void forceFront() {
        setViewBounds();
        mState = STATE_SHOWING.FRONT;
        mBoxView.setVisibility(View.INVISIBLE);
        mInlayContainer.setVisibility(View.INVISIBLE);
        manageRightFrame();
        collapse(mButtonsLayout, true);
        showFront(true);
        updateAll();
    }

    /**
     * Recomputes the strings and button labels for the current mState; the FRONT state uses the
     * front strings, and INLAY and BOX use the back ones.
     */
    private void updateAll() {
        prepareTextStrings();
        prepareButtons();
        mLine1.setText(mState == STATE_SHOWING.FRONT ? mLine1Front : mLine1Back);
        mLine2.setText(mState == STATE_SHOWING.FRONT ? mLine2Front : mLine2Back);
    }

    /**
     * Builds on forceInlay and then switches to BOX, so updateAll runs twice: first with INLAY
     * labels, then with BOX labels. The box is made visible directly, without the slide used in
     * showBoxBehaviour.
     */
    private void forceBox() {
        forceInlay();
        mState = STATE_SHOWING.BOX;
        mBoxView.setVisibility(View.VISIBLE);
        setFrameAddress();
        updateAll();
    }

    /**
     * Each case mirrors the continue label set in prepareButtons; for example ORDER_NO_MOUNT is
     * labelled copy frame and copies. CAN_EDIT_AND_MOUNT edits the address on the box face and the
     * message otherwise.
     */
    private void onContinueButtonClicked() {
        switch (orderType) {
            case DRAFT_NO_MOUNT:
            case DRAFT_AND_MOUNT:
                presenter.onContinueDraft();
                break;
            case ORDER_AND_MOUNT:
                showBoxBehaviour();
                break;
            case ORDER_NO_MOUNT:
                presenter.onCopyPhotoFrame();
                break;
            case CANCELLED_AND_MOUNT:
                showBoxBehaviour();
                break;
            case CANCELLED_NO_MOUNT:
                presenter.onCopyPhotoFrame();
                break;
            case CAN_EDIT_NO_MOUNT:
                presenter.onCopyPhotoFrame();
                break;
            case CAN_EDIT_AND_MOUNT:
                if (mState == STATE_SHOWING.BOX) {
                    presenter.editAddress();
                } else {
                    startEditMessage();
                }
                break;
        }
    }

    /**
     * The list is notified before the field is unlocked; the caret goes to the end of the message
     * and the field takes focus. isEditingMessage is cleared again by the back-button callback.
     */
    private void startEditMessage() {
        mInterface.onEditMessageStarted(mInlayText, mInstance, getAdapterPosition());
        isEditingMessage = true;
        enableInlayText();
        mInlayText.setSelection(mInlayText.getEditableText().length());
        mInlayText.requestFocus();
    }

    private void enableInlayText() {
        mInlayText.setEnabled(true);
        mInlayText.setFocusable(true);
        mInlayText.setFocusableInTouchMode(true);
        mInlayText.setTextIsSelectable(true);
    }

    private void disableInlayText() {
        mInlayText.setEnabled(false);
        mInlayText.setFocusable(false);
        mInlayText.setFocusableInTouchMode(false);
        mInlayText.setTextIsSelectable(false);
    }

    /**
     * Locks the inlay text again once an edit has finished.
     */
    public void afterTextEdited() {
        disableInlayText();
    }

    public String getUpdatedText() {
        return mInlayText.getText().toString();
    }

    /**
     * Order types that hide this button in prepareButtons have no case here, so a tap on them does
     * nothing.
     */
    private void onViewAddressButtonClicked() {
        switch (orderType) {
            case DRAFT_NO_MOUNT:
            case DRAFT_AND_MOUNT:
            case ORDER_NO_MOUNT:
                showBoxBehaviour();
                break;
            case CANCELLED_AND_MOUNT:
            case CANCELLED_NO_MOUNT:
                presenter.onContactUs();
                break;
            case CAN_EDIT_NO_MOUNT:
                if (mState == STATE_SHOWING.BOX) {
                    presenter.editAddress();
                } else {
                    startEditMessage();
                }
                break;
        }
    }

    /**
     * DRAFT_AND_MOUNT and CANCELLED_AND_MOUNT hide the copy button and have no case.
     */
    private void onCopyCardButtonClicked() {
        switch (orderType) {
            case DRAFT_NO_MOUNT:
                presenter.onCopyPhotoFrame();
                break;
            case ORDER_AND_MOUNT:
            case ORDER_NO_MOUNT:
                presenter.onContactUs();
                break;
            case CANCELLED_NO_MOUNT:
            case CAN_EDIT_NO_MOUNT:
            case CAN_EDIT_AND_MOUNT:
                showBoxBehaviour();
                break;
        }
    }

    private void onDeleteCardButtonClicked() {
        switch (orderType) {
            case DRAFT_NO_MOUNT:
            case DRAFT_AND_MOUNT:
                // Deleting a draft goes through the shared bus as a HistoryEvent carrying 0 and
                // the order uuid, rather than through the presenter.
                bus.post(new HistoryEvent(0, order.getUuid()));
                break;
            case ORDER_AND_MOUNT:
            case ORDER_NO_MOUNT:
            case CANCELLED_AND_MOUNT:
            case CANCELLED_NO_MOUNT:
                presenter.onContactUs();
                break;
            case CAN_EDIT_NO_MOUNT:
            case CAN_EDIT_AND_MOUNT:
                presenter.onCancelOrder();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are dropped during a flip animation and while the base class reports the keyboard
        // as shown. Every container id flips the card.
        if (!mIsInAnimation && !isKeyboardShown) {
            switch (view.getId()) {
                case R.id.imgContainer:
                case R.id.rlInlayContainer:
                case R.id.cardLayout:
                case R.id.frameContainer:
                    flipCardBehaviour();
                    break;
                case R.id.continueCard:
                    onContinueButtonClicked();
                    break;
                case R.id.viewAddress:
                    onViewAddressButtonClicked();
                    break;
                case R.id.copyCard:
                    onCopyCardButtonClicked();
                    break;
                case R.id.deleteCard:
                    onDeleteCardButtonClicked();
                    break;
            }
        }
    }

    /**
     * From INLAY the box starts 1500 px below and slides up by 1500 to rest at 0; from any other
     * state it slides down by 1500 and is hidden at the end, returning to INLAY. The state changes
     * at once, not when the slide ends, and this slide does not set mIsInAnimation.
     */
    private void showBoxBehaviour() {
        if (mState == STATE_SHOWING.INLAY) {
            mBoxView.setTranslationY(1500);
            mBoxView.setVisibility(View.VISIBLE);
            mBoxView.animate().translationYBy(-1500)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(mAnimationDuration).start();
            mState = STATE_SHOWING.BOX;
            setFrameAddress();
        } else {
            mBoxView.animate().translationYBy(1500)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(mAnimationDuration)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mBoxView.setVisibility(View.GONE);
                        }
                    })
                    .start();

            mState = STATE_SHOWING.INLAY;
        }
        updateAll();
    }

    /**
     * The buttons expand before a flip to the inlay and collapse before a flip to the front; in
     * BOX neither happens, and flipCard keeps BOX unchanged.
     */
    private void flipCardBehaviour() {
        if (!mIsInAnimation) {
            // show or hide buttons before flipping card
            if (mState == STATE_SHOWING.INLAY) {
                collapse(mButtonsLayout, false);
            } else if (mState == STATE_SHOWING.FRONT) {
                expand(mButtonsLayout, false);
            }

            flipCard();

            if (mInterface != null) mInterface.onOverrideClick(getAdapterPosition());
        }
    }

    /**
     * Two stages: the inlay grows to 1.1 scale over a third of the duration (100 ms at 300), then
     * slides 1500 px down and is hidden. mIsInAnimation is cleared only after the second stage,
     * about 400 ms in total, or 2 ms with instant.
     */
    private void showFront(final boolean instant) {
        if (!mIsInAnimation) {
            mIsInAnimation = true;
            mFrameContainer.animate().rotation(0f).setDuration(instant ? 1 : mAnimationDuration).start();
            mInlayContainer.animate().scaleX(1.1f).scaleY(1.1f).setDuration(instant ? 1 : mAnimationDuration / 3)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mInlayContainer.animate().translationY(1500).setDuration(instant ? 1 : mAnimationDuration)
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            mInlayContainer.setVisibility(View.INVISIBLE);
                                            mIsInAnimation = false;
                                        }
                                    })
                                    .start();
                        }
                    })
                    .start();
            mInlayContainer.animate().rotation(0).setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(mAnimationDuration).start();
        }
    }

    /**
     * Reverse of showFront: a portrait container turns 90 degrees, and the inlay is placed 1500 px
     * below at 1.1 scale, slides up, then shrinks to 1 before mIsInAnimation is cleared.
     */
    private void showInner(final boolean instant) {
        if (!mIsInAnimation) {
            mIsInAnimation = true;
            if (!frame.isLandscape()) {
                mFrameContainer.animate().rotation(90f).setDuration(instant ? 1 : mAnimationDuration).start();
            } else {
                mFrameContainer.animate().rotation(0f).setDuration(instant ? 1 : mAnimationDuration).start();
            }

            mInlayContainer.setScaleX(1.1f);
            mInlayContainer.setScaleY(1.1f);
            mInlayContainer.setTranslationY(1500);

            mInlayContainer.setVisibility(View.VISIBLE);
            mInlayContainer.animate().translationY(0).setDuration(instant ? 1 : mAnimationDuration)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            mInlayContainer.animate().scaleX(1f).scaleY(1f).setDuration(instant ? 1 : mAnimationDuration / 3)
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
     * The new state is applied only after 300 ms so the texts and buttons change once the slide
     * has run. The captured order makes the delayed step skip a holder that was bound to another
     * order meanwhile. Each flip also sends a tap event tagged PF with the draft flag.
     */
    private void flipCard() {
        final STATE_SHOWING showing;
        // flip the frame container between front and inlay
        if (mState == STATE_SHOWING.INLAY) {
            showFront(false);
            showing = STATE_SHOWING.FRONT;
        } else if (mState == STATE_SHOWING.FRONT) {
            showInner(false);
            showing = STATE_SHOWING.INLAY;
        } else {
            showing = STATE_SHOWING.BOX;
        }
        final Order2 flippedOrder = order;
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (order != flippedOrder) return;
                mState = showing;
                updateAll();
            }
        }, 300);

        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        analyticsRepository.sendItemTapped("PF", isDraft);
    }

    /**
     * The view is measured at exactly its parent's width with an unbounded height to find the
     * target; an unlaid parent gives width 0. Height and scale grow together, for example a 120 px
     * target is 60 px at scaleY 0.5 halfway through, and at the end the height becomes
     * WRAP_CONTENT so later content changes can resize it.
     */
    private void expand(final View view, boolean force) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;

        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.setScaleY(interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(force ? 1 : mAnimationDuration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(a);
    }

    /**
     * Shrinks from the last measured height to 0 and marks the view GONE at the end; for example
     * 120 px becomes 90 px at a quarter of the way through. A view never measured starts at 0 and
     * is simply hidden.
     */
    private void collapse(final View view, boolean force) {
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                view.setScaleY(1 - interpolatedTime);
                view.requestLayout();

                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(force ? 1 : mAnimationDuration);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(a);
    }

}
