/*
 * Shows one postcard order as a history list row: a card that flips between its front image and a
 * back holding the message, addresses, stamp, map and handwriting, with four action buttons
 * revealed under the back. The holder acts as a passive view. Its constructor builds a
 * HistoryPostcardPresenter and binds itself to it, bindData hands the order to presenter.init and
 * resets the row, and the presenter calls back through the HistoryPostcardView methods to fill in
 * images, text and button labels. Flips are guarded by isRotating and toggle isCardFlipped, which
 * setViewBounds, onAnimationEnded and the presenter's showing-back subject all depend on. Message
 * editing runs from focus gain until onKeyBackPressed; in between, afterMessagedChanged enforces
 * the line limit, and the final text goes to presenter.editMessageDone.
 */
package com.jalmevel.android.ui.history.postcard;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import androidx.core.view.ViewCompat;
import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PostcardRepository;
import com.jalmevel.android.ui.dialogs.HideCardDialog;
import com.jalmevel.android.ui.history.HistoryBaseHolder;
import com.jalmevel.android.ui.history.HistoryBus;
import com.jalmevel.android.ui.postcard.PostcardActivity;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.StampPreferencesManager;
import com.jalmevel.android.views.AutoResizeEditText;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.HistoryIconView;
import com.jalmevel.android.views.ThreeLinesView;

import java.io.File;

/**
 * onKeyBackPressed belongs to BackKeyAutoResizeInterface, and setUpEditText passes this holder to
 * the message field through setInterface.
 */
public class HistoryPostcardHolder extends HistoryBaseHolder<PostcardOrder>
        implements BackKeyAutoResizeInterface, HistoryPostcardView {

    @LayoutRes
    public static final int LAYOUT = R.layout.home_list_item_pc;

    @BindView(R.id.icon)
    HistoryIconView icon;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.cardContainer)
    RelativeLayout container;
    @BindView(R.id.buttonsContainer)
    LinearLayout buttonsLayout;
    @BindView(R.id.cardLayout)
    RelativeLayout cardLayout;
    /**
     * One value serves two purposes: it is the field's maxLines, and it is the cap that
     * afterMessagedChanged enforces as the user types.
     */
    @BindInt(R.integer.max_lines_for_card_message)
    int messageMaxLinesCount;
    @BindView(R.id.frontOfCard)
    ImageView frontOfCard;
    @BindView(R.id.postcard_back_card)
    FrameLayout backOfCard;
    @BindView(R.id.postcard_back_message_placeholder)
    AutoResizeEditText message;
    @BindView(R.id.postcard_back_address_placeholder)
    ThreeLinesView addressPlaceHolder;
    @BindView(R.id.postcard_back_address_flipper)
    TextView addressView;
    @BindView(R.id.postcard_back_address_buttons)
    FrameLayout multipleAddressesLayout;
    @BindView(R.id.postcard_back_prev_address)
    ImageView prevAddress;
    @BindView(R.id.postcard_back_next_address)
    ImageView nextAddress;
    @BindView(R.id.postcard_back_address_count)
    TextView totalAddresses;
    @BindView(R.id.continueCard)
    TextView continueCard;
    @BindView(R.id.viewAddress)
    TextView showAddress;
    @BindView(R.id.copyCard)
    TextView copyCard;
    @BindView(R.id.deleteCard)
    TextView deleteCard;

    @BindView(R.id.imvStamp)
    ImageView stamp;

    @BindView(R.id.postcard_back_map)
    ImageView mapImage;

    @BindView(R.id.postcard_back_map_info)
    TextView mapText;

    @BindView(R.id.postcard_back_handwriting_layout)
    FrameLayout handwritingLayout;

    @BindView(R.id.postcard_back_handwriting_error)
    LinearLayout handwritingError;

    @BindView(R.id.postcard_back_handwriting_progress)
    LinearLayout handwritingProgress;

    @BindView(R.id.postcard_back_handwriting_image)
    ImageView handwritingImage;

    /**
     * A landscape front uses width by height, a portrait front swaps the two, and the back always
     * uses the landscape pair (see setViewBounds).
     */
    @BindDimen(R.dimen.collage_container_width)
    int collageWidthInPx;

    @BindDimen(R.dimen.collage_container_height)
    int collageHeightInPx;

    @BindDimen(R.dimen.view_padding_small)
    int paddingSmall;

    @BindDimen(R.dimen.view_padding_medium)
    int paddingMedium;

    @BindDimen(R.dimen.view_padding_large)
    int paddingLarge;

    @BindDimen(R.dimen.min_text_size_card_message_home)
    int minMessageFontSize;

    /**
     * Used for the card flip and for the button reveal and hide animations; flipCard also resizes
     * the card at half this value.
     */
    @BindInt(R.integer.card_flip_time_full)
    int animationDuration;

    /**
     * True from the start of a flip until onAnimationEnded runs; any flip requested in that window
     * is dropped.
     */
    private boolean isRotating = false;
    /**
     * These stay -1 until the stamp drawable's intrinsic size is read on the first layout that
     * finds a drawable.
     */
    private int stampHeight = -1;
    private int stampWidth = -1;
    private Animator flipRightIn;
    private Animator flipRightOut;
    private Animator flipLeftIn;
    private Animator flipLeftOut;
    /**
     * True while the back side is showing.
     */
    private boolean isCardFlipped;
    private ProgressDialog hidingCardDialog;

    private boolean isLandscape;
    /**
     * isEditingMessage is true between startEditMessage and onKeyBackPressed, and
     * isCodeEditingMessage is true only while afterMessagedChanged rewrites the text itself.
     */
    private boolean isEditingMessage;
    private boolean isCodeEditingMessage;

    private HistoryPostcardPresenter presenter;

    public HistoryPostcardHolder(View view) {
        super(view);
        context = view.getContext();
        // Binding must come first, because the layer calls and the presenter setup below use the
        // bound views and resource fields.
        ButterKnife.bind(this, view);

        // Hardware layers let the rotation, scale and alpha animations on both faces draw from a
        // cached layer instead of redrawing each frame.
        ViewCompat.setLayerType(frontOfCard, ViewCompat.LAYER_TYPE_HARDWARE, new Paint());
        ViewCompat.setLayerType(backOfCard, ViewCompat.LAYER_TYPE_HARDWARE, new Paint());

        initPresenter();
        isCardFlipped = false;
    }

    /**
     * Each holder gets its own repositories and presenter, while the bus and the two managers come
     * from shared get() accessors; bindView registers this holder as the presenter's view.
     */
    private void initPresenter() {
        final AddressRepository addressRepo            = new AddressRepository();
        final OrderRepository orderRepo                = new OrderRepository();
        final PostcardRepository postcardRepo          = new PostcardRepository();
        final IllustrationsRepository illustrationRepo = new IllustrationsRepository();
        final StampPreferencesManager stampPrefRepo    = new StampPreferencesManager();
        final ImageRepository fileRepo                 = new ImageRepository();
        final AnalyticsRepository analyticsRepo        = new AnalyticsRepository();
        final HandwritingRepository handwritingRepo    = new HandwritingRepository();

        final HistoryBus historyBus                    = HistoryBus.get();
        final RenderManager renderManager              = RenderManager.get();
        final DownloadManager downloadManager          = DownloadManager.get();

        presenter = new HistoryPostcardPresenter(addressRepo, postcardRepo, orderRepo,
                stampPrefRepo, illustrationRepo, fileRepo, analyticsRepo, handwritingRepo,
                downloadManager, historyBus, renderManager);
        presenter.bindView(this);
    }

    @Override
    public void bindData(PostcardOrder order) {
        presenter.init(order);
        // Rows are reused, so every piece of per-card state is reset after presenter.init;
        // showFront below also clears rotation, scale and alpha left over from a previous card's
        // flip.
        isCardFlipped = false;
        container.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);

        mMessageView = backOfCard;
        line1.setOnClickListener(null);
        line2.setOnClickListener(null);
        message.setClickable(true);
        message.setEnabled(true);
        message.shouldOverrideOnMeasure(true);
        setUpEditText();
        buttonsLayout.setVisibility(View.GONE);
        frontOfCard.setVisibility(View.VISIBLE);
        backOfCard.setVisibility(View.GONE);
        // With isCardFlipped reset to false, this sizes the card for the front in the current
        // orientation.
        setViewBounds();
        showFront();

        initStampView();
    }

    /**
     * A drawable's intrinsic size is known only after layout, so it is read in a global layout
     * listener, and the presenter is told afterwards; setStampFromUrl and setStampFromPath resize
     * to that size.
     */
    private void initStampView() {
        stamp.setImageResource(R.drawable.pc_back_stamp_single);
        stamp.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A layout pass with no drawable leaves the listener registered, so it
                        // tries again on the next pass.
                        if (stamp.getDrawable() != null) {
                            stampHeight = stamp.getDrawable().getIntrinsicHeight();
                            stampWidth = stamp.getDrawable().getIntrinsicWidth();

                            // onGlobalLayout may be called more than once, so we need to remove
                            // the listener.
                            stamp.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            presenter.onStampExpectedSizeMeasured();
                            // The handwriting image's laid-out size is taken in the same pass and
                            // sent to the presenter.
                            presenter.setMessageDimensions(handwritingImage.getWidth(), handwritingImage.getHeight());
                        }
                    }
                });
    }

    @Override
    public void setInitialLayout(boolean isLandscape) {
        // Stored for later use by setViewBounds, flipCardBehaviour and showFront.
        this.isLandscape = isLandscape;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frontOfCard.getLayoutParams();
        // Example: with width 300 and height 200 px, a landscape front is 300 wide by 200 tall and
        // a portrait front is 200 wide by 300 tall.
        params.height = isLandscape ? collageHeightInPx : collageWidthInPx;
        params.width = isLandscape ? collageWidthInPx : collageHeightInPx;
        frontOfCard.setLayoutParams(params);

        frontOfCard.setBackgroundResource(isLandscape ? R.drawable.postcard_shadow_landscape : R.drawable.postcard_shadow_portrait);
        if (isLandscape) {
            frontOfCard.setPadding(paddingMedium, paddingSmall, paddingLarge, paddingLarge);
        }
        else {
            frontOfCard.setPadding(paddingMedium, paddingSmall, paddingMedium, paddingMedium);
        }
    }

    @Override
    public void flipToBack() {
        flipCardBehaviour();
    }

    @Override
    public void setAnimations(boolean isLandscape) {

        // There are four animators per orientation; flipCard sets their targets on every flip, so
        // the same instances are reused.
        flipRightIn = AnimatorInflater.loadAnimator(context,
                isLandscape ? R.animator.card_flip_right_in : R.animator.portrait_card_flip_right_in);
        flipRightOut = AnimatorInflater.loadAnimator(context,
                isLandscape ? R.animator.card_flip_right_out : R.animator.portrait_card_flip_right_out);
        flipLeftIn = AnimatorInflater.loadAnimator(context,
                isLandscape ? R.animator.card_flip_left_in : R.animator.portrait_card_flip_left_in);
        flipLeftOut = AnimatorInflater.loadAnimator(context,
                isLandscape ? R.animator.card_flip_left_out : R.animator.portrait_card_flip_left_out);
    }

    @Override
    public void startPostcardActivity() {
        Intent i = new Intent(context, PostcardActivity.class);
        i.putExtra("LoadOrder", true);
        context.startActivity(i);
    }

    @Override
    public void showHideCardDialog(Postcard postcard) {
        // The card is hidden only when the dialog's positive action runs; dismissing the dialog
        // does nothing.
        new HideCardDialog(context).setPositiveAction((dialog, which) -> presenter.actuallyHideCard(postcard)).show();
    }

    private void initHidingCardDialog() {
        hidingCardDialog = new ProgressDialog(context);
        hidingCardDialog.setMessage(context.getString(R.string.hide_card_dialog_message));
    }

    @Override
    public void showHidingCardProgressDialog(boolean show) {
        // The dialog is created on first use and reused after that.
        if(hidingCardDialog == null) initHidingCardDialog();

        if(show) hidingCardDialog.show();
        else hidingCardDialog.dismiss();
    }

    @Override
    public void setIcon(String status) {
        icon.setStatus(status);
    }

    @Override
    public void setImageFromUrl(String url, boolean isLandscape) {
        // A portrait image is rotated 90 degrees as it loads, to fit the front whose width and
        // height setInitialLayout swapped.
        Picasso.get().load(url).rotate(isLandscape ? 0 : 90).into(frontOfCard);
    }

    @Override
    public void setImageFromPath(String path, boolean isLandscape) {
        File file = new File(path);
        Picasso.get().load(file).rotate(isLandscape ? 0 : 90).into(frontOfCard);
    }

    @Override
    public void setMapText(String text) {
        mapText.setText(text);
    }

    @Override
    public void setMapFromPath(String pathToFile) {
        mapImage.setVisibility(View.VISIBLE);
        File file = new File(pathToFile);
        Picasso.get().load(file).into(mapImage);
    }

    @Override
    public void setMapFromUrl(String url) {
        mapImage.setVisibility(View.VISIBLE);
        Picasso.get().load(url).into(mapImage);
    }

    @Override
    public void setMapFromDate() {
        // This and setNoMap both only hide the map image and leave mapText untouched.
        mapImage.setVisibility(View.GONE);
    }

    @Override
    public void setNoMap() {
        mapImage.setVisibility(View.GONE);
    }

    @Override
    public void setHandwritingVisible(boolean visible) {
        // The handwriting image and the typed message are never shown at the same time.
        handwritingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        message.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setHandwritingImageUrl(String url) {
        Picasso.get().load(url).into(handwritingImage);
    }

    @Override
    public void setHandwritingImageFile(File file) {
        Picasso.get().load(file).into(handwritingImage);
    }

    @Override
    public void setHandwritingProgressVisible(boolean visible) {
        // The progress indicator takes the handwriting image's place while it is visible.
        handwritingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        handwritingImage.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setStampFromUrl(String url) {
        // The stamp is resized to the measured stampWidth by stampHeight.
        Picasso.get().load(url).resize(stampWidth, stampHeight).into(stamp);
    }

    @Override
    public void setStampFromPath(String path) {
        Picasso.get().load(new File(path)).resize(stampWidth, stampHeight).into(stamp);
    }

    @Override
    public void setLineText(final PostcardOrder order, final Postcard postcard,
                            final boolean isShowingBack) {
        // A new formatter is built on each call, and isShowingBack picks the front or back pair of
        // lines.
        HistoryPostcardLinesFormatter lineFormatter = new HistoryPostcardLinesFormatter(context, order, postcard);
        line1.setText(isShowingBack ? lineFormatter.getBackLine1() : lineFormatter.getFrontLine1());
        line2.setText(isShowingBack ? lineFormatter.getBackLine2() : lineFormatter.getFrontLine2());
    }

    @Override
    public void setAddress(String address) {
        addressView.setVisibility(View.VISIBLE);
        addressView.setText(address);
    }

    @Override
    public void setAddressPlaceholderVisible(boolean visible) {
        // The real address is hidden in both cases; only the placeholder's visibility depends on
        // the argument.
        addressView.setVisibility(View.GONE);
        addressPlaceHolder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMultipleAddressModeVisible(boolean visible) {
        multipleAddressesLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAddressPosition(int position, int total) {
        // Position and total fill the count string, for example position 2 and total 5.
        String addressText = context.getString(R.string.gc_current_total, position, total);
        totalAddresses.setText(addressText);
    }

    @Override
    public void setMessage(String message) {
        this.message.setText(message);
    }

    @Override
    public void startEditMessage() {
        isEditingMessage = true;

        message.setEnabled(true);
        message.setFocusable(true);
        message.setFocusableInTouchMode(true);
        message.setTextIsSelectable(true);
        // The cursor is placed after the last character before focus is requested, so typing
        // continues at the end.
        message.setSelection(message.getText().length());
        message.requestFocus();
    }

    /**
     * The four button views keep fixed handlers (button1 to button4 on the presenter) while these
     * methods only relabel them, so a tap's meaning depends on the last call made; for example,
     * the copyCard slot reads copy for a draft, hide for a cancelled card and edit message in the
     * cancel window.
     */
    @Override
    public void setButtonsForDraft() {
        continueCard.setText(R.string.item_button_continue);
        showAddress.setVisibility(View.GONE);
        copyCard.setText(R.string.item_button_copy_card);
        deleteCard.setText(R.string.item_button_delete_card);
    }

    @Override
    public void setButtonsForCancelledCard() {
        continueCard.setText(R.string.item_button_copy_card);
        showAddress.setVisibility(View.GONE);
        copyCard.setText(R.string.item_button_hide_card);
        deleteCard.setText(R.string.item_button_contact_us);
    }

    @Override
    public void setButtonsForCancelWindow() {
        continueCard.setText(R.string.item_button_copy_card);
        showAddress.setVisibility(View.VISIBLE);
        showAddress.setText(R.string.item_button_cancel_card);
        copyCard.setText(R.string.item_button_edit_message);
        deleteCard.setText(R.string.item_button_edit_address);
    }

    @Override
    public void setButtonsDefault() {
        continueCard.setText(R.string.item_button_copy_card);
        showAddress.setVisibility(View.VISIBLE);
        showAddress.setText(R.string.item_button_hide_card);
        copyCard.setText(R.string.item_button_contact_us);
        deleteCard.setText(R.string.item_button_not_arrived);
    }

    @OnClick(R.id.cardLayout)
    void onCardClick() {
        // Taps are ignored while the base holder's keyboard flag is set, so a tap while editing
        // does not flip the card.
        if (!isKeyboardShown) {
            flipCardBehaviour();
        }
    }

    @OnClick(R.id.postcard_back_message_placeholder)
    void onMessageClicked() {
        // Tapping the message field also flips the card, unless the keyboard is showing.
        if (!isKeyboardShown) {
            flipCardBehaviour();
        }
    }

    @OnClick(R.id.continueCard)
    void onButton1Click() {
        if (!isKeyboardShown) {
            presenter.button1();
        }
    }

    @OnClick(R.id.viewAddress)
    void onButton2Click() {
        if (!isKeyboardShown) {
            presenter.button2();
        }
    }

    @OnClick(R.id.copyCard)
    void onButton3Click() {
        if (!isKeyboardShown) {
            presenter.button3();
        }
    }

    @OnClick(R.id.deleteCard)
    void onButton4Click() {
        if (!isKeyboardShown) {
            presenter.button4();
        }
    }

    @OnClick({R.id.postcard_back_next_address, R.id.postcard_back_prev_address})
    void onMoveAddressClick(ImageView button) {
        // The presenter gets 1 for the next arrow and 2 for the previous one.
        int direction = button.getId() == R.id.postcard_back_next_address ? 1 : 2;
        presenter.scrollAddress(direction);
    }

    @OnTextChanged(value = R.id.postcard_back_message_placeholder, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterMessagedChanged(Editable s) {
        // Runs only for user typing during an edit session; rewrites the code makes itself are
        // skipped.
        if (isEditingMessage && !isCodeEditingMessage) {
            final int lineNumber = message.getLineCount();
            // Example: with a limit of 8, a keystroke that wraps the text onto a ninth line
            // removes the final character of the text.
            if (lineNumber > messageMaxLinesCount) {
                final String newText = s.toString();
                final String newTextTrimmed = newText.substring(0, newText.length() - 1);
                // setText fires this watcher again, and the flag makes that nested call return
                // without trimming.
                isCodeEditingMessage = true;
                message.setText(newTextTrimmed);
                message.setSelection(message.getText().length());
                isCodeEditingMessage = false;
            }
        }
    }

    @OnFocusChange(value = R.id.postcard_back_message_placeholder)
    void onMessageFocusChanged(boolean focused) {
        if (focused) {
            // The base interface is told editing started at this row's adapter position.
            mInterface.onEditMessageStarted(message, this, getAdapterPosition());

            // A pressed state, a cursor toggle, an invalidate and a collapsed selection at the end
            // show the field as active, with the caret after the last character.
            message.setPressed(true);
            message.setCursorVisible(false);
            message.setCursorVisible(true);
            message.invalidate();
            message.setSelection(message.getEditableText().length(),
                    message.getEditableText().length());
        }
    }

    @Override
    public void onKeyBackPressed() {
        // Reverses startEditMessage and the focus steps, leaving the field disabled and
        // unfocusable until the next edit.
        message.setPressed(false);
        message.setCursorVisible(true);
        message.setCursorVisible(false);
        message.invalidate();
        message.clearFocus();
        message.setEnabled(false);
        message.setFocusable(false);
        message.setFocusableInTouchMode(false);
        message.setTextIsSelectable(false);
        mInterface.onEditMessageEnded(getAdapterPosition(), this, message);
        // The text goes to the presenter only after the field is disabled and the interface is
        // notified; isEditingMessage is cleared last.
        onEditMessageDone();
        isEditingMessage = false;
    }

    private void onEditMessageDone() {
        final String text = message.getText().toString();
        presenter.editMessageDone(text);
    }

    private void setUpEditText() {
        // Turns off the size cache and the movement method, sets the minimum font size and the
        // line limit, and registers this holder to receive the back key.
        message.setEnableSizeCache(false);
        message.setMovementMethod(null);
        message.setMinTextSize(minMessageFontSize);
        message.setMaxLines(messageMaxLinesCount);
        message.setInterface(this);
    }

    private void setViewBounds() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardLayout.getLayoutParams();

        // The back always uses the landscape pair; an unflipped portrait card gets height
        // collageWidthInPx and width collageHeightInPx.
        if (isCardFlipped) {
            params.height = collageHeightInPx;
            params.width = collageWidthInPx;
        }
        else {
            params.height = isLandscape ? collageHeightInPx : collageWidthInPx;
            params.width = isLandscape ? collageWidthInPx : collageHeightInPx;
        }

        cardLayout.setLayoutParams(params);
    }

    private void flipCardBehaviour() {
        // Only one flip can run at a time; isRotating stays set until onAnimationEnded.
        if (isRotating) return;

        // Restores the front's base rotation for the orientation, which showBack and showFront may
        // have changed.
        if (!isLandscape && frontOfCard.getRotation() != 90) {
            frontOfCard.setRotation(90);
        }
        else if (isLandscape && frontOfCard.getRotation() != 0) {
            frontOfCard.setRotation(0);
        }

        // isCardFlipped still describes the side being left: turning back to the front collapses
        // the buttons, and turning to the back expands them.
        if (isCardFlipped) {
            collapse(buttonsLayout);
        }
        else {
            expand(buttonsLayout);
        }

        flipCard();

        // The base interface may be unset, and the row reports the click only when it is present.
        if (mInterface != null) {
            mInterface.onOverrideClick(getAdapterPosition());
        }
    }

    private void flipCard() {
        isRotating = true;
        // Clears isRotating and hides the side that left once the full duration has passed.
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationEnded();
            }
        }, animationDuration);

        // Runs halfway through, after isCardFlipped has been toggled below, so setViewBounds
        // applies the size of the side being revealed.
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                setViewBounds();
            }
        }, animationDuration / 2);

        // The side coming in is made visible before its animator starts; the side going out stays
        // visible until onAnimationEnded hides it.
        if (isCardFlipped) {
            flipRightIn.setTarget(frontOfCard);
            flipRightOut.setTarget(backOfCard);
            frontOfCard.setVisibility(View.VISIBLE);
            flipRightIn.start();
            flipRightOut.start();
        }
        else {
            flipLeftOut.setTarget(frontOfCard);
            flipLeftIn.setTarget(backOfCard);
            backOfCard.setVisibility(View.VISIBLE);
            flipLeftIn.start();
            flipLeftOut.start();
        }

        // The new side is reported to the presenter, which can then refresh the text lines for
        // front or back.
        isCardFlipped = !isCardFlipped;
        presenter.setIsShowingBackSubject(isCardFlipped);
    }

    /**
     * Puts the card on its front immediately, without animation, by setting both faces' transforms
     * directly.
     */
    private void showFront() {
        // the flag is cleared again shortly afterwards by onAnimationEnded
        isRotating = true;
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationEnded();
            }
        }, 10);

        cardLayout.setBackground(null);

        // front set
        frontOfCard.setRotationY(0);
        // Undoes the scale and alpha a flip may leave on the front.
        frontOfCard.setScaleX(1);
        frontOfCard.setScaleY(1);
        frontOfCard.setAlpha(1.0f);
        frontOfCard.setRotation(0);

        // back set
        backOfCard.setAlpha(0);
        // The back's rotation matches the orientation, 90 for portrait and 0 for landscape, so a
        // later flip starts from the right angle.
        if (!isLandscape) {
            backOfCard.setRotation(90);
        }
        else {
            backOfCard.setRotation(0);
        }
    }

    /**
     * Puts the card on its back immediately: the front is turned and made fully transparent, and
     * the back is reset to full size and opacity.
     */
    private void showBack() {
        // the flag is cleared again shortly afterwards by onAnimationEnded
        isRotating = true;
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationEnded();
            }
        }, 10);

        cardLayout.setBackground(null);

        frontOfCard.setRotationY(180);
        frontOfCard.setScaleX((float) 0.32);
        frontOfCard.setScaleY((float) 0.32);
        frontOfCard.setAlpha(0);

        if (!isLandscape) {
            frontOfCard.setRotation(90);
        }

        backOfCard.setRotationY(0);
        backOfCard.setScaleX(1);
        backOfCard.setScaleY(1);
        backOfCard.setAlpha(1.0f);
        backOfCard.setRotation(0);
    }

    private void expand(final View v) {
        // Measured at the parent's exact width with unbounded height to get the natural height the
        // view will grow to.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Growth starts from zero height and zero vertical scale, so the buttons unfold from
        // nothing.
        v.getLayoutParams().height = 0;
        v.setScaleY(0);
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Example: with a target of 120 px, halfway gives 60 px; the last frame switches
                // to WRAP_CONTENT so later content changes still size the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? RelativeLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.setScaleY(interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(animationDuration);
        // add some easing
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        v.startAnimation(a);
    }

    private void collapse(final View v) {
        // Starts from the last measured height; example: 120 px at a quarter of the way gives 120
        // - 30 = 90 px.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height =
                        initialHeight - (int) (initialHeight * interpolatedTime);
                v.setScaleY(1 - interpolatedTime);
                v.requestLayout();
                // The view becomes GONE only on the final frame, so it takes no space once
                // collapsed.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(animationDuration);
        // add some easing
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        v.startAnimation(a);
    }

    /**
     * Releases the flip guard and hides whichever face is not showing, so only one side stays
     * visible between flips.
     */
    void onAnimationEnded() {
        isRotating = false;
        if (isCardFlipped) {
            frontOfCard.setVisibility(View.GONE);
        }
        else {
            backOfCard.setVisibility(View.GONE);
        }
    }
}
