/*
 * Runs the back side of a postcard editor: the message field with handwriting fonts that size
 * themselves to fit, the address display and slider, the map panel with its lock icons, and a
 * stamp that zooms into an image editor. The fragment is a passive view. onCreate injects the
 * presenter and binds it, onCreateView binds the widgets, and onViewCreated sets up one-shot
 * layout listeners that size the stamp and editor before calling presenter.init. Each edit is
 * copied into fakeResizingText, whose auto-sized text size is then applied to messageEditText.
 * Edits that push the text past MAX_LINES_COUNT are reverted. Two flags, isCodeEditingMessage and
 * shouldUpdateOriginalMessage, keep the text watchers from reacting to text the code sets itself.
 */
package com.jalmevel.android.ui.postcard.add_message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.graphics.StampTemplate;
import com.jalmevel.android.graphics.TextSizeHelper;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.EditorValues;
import com.jalmevel.android.repositories.data.MapData;
import com.jalmevel.android.ui.activities.PCMapDialogActivity;
import com.jalmevel.android.ui.base.PCFlowViewMode;
import com.jalmevel.android.ui.postcard.location_screen_new.AddMapLocationBottomSheetDialog;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.utils.MapFormatter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.views.BackKeyAutoResizeInterface;
import com.jalmevel.android.views.BlockableFrameLayout;
import com.jalmevel.android.views.CustomViewTooltip;
import com.jalmevel.android.views.EditTextWithBackListener;
import com.jalmevel.android.views.ThreeLinesView;
import com.jalmevel.android.views.animations.PostcardMessageZoomAnimator;
import com.jalmevel.android.views.animations.PostcardStampZoomAnimator;
import com.jalmevel.android.views.imageManipulation.GCImageEditor2;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PCAddMessageFragment extends Fragment implements PCAddMessageView, BackKeyAutoResizeInterface {

    /**
     * Argument key for a serializable PCFlowViewMode. onCreate falls back to Postcard when the
     * arguments carry no value for it.
     */
    public static final String VIEW_MODE = "view_mode";
    /**
     * Argument key for a boolean that initializeTooltip uses to choose the stamp tooltip text. It
     * is read in onCreate, which runs before onCreateView builds the tooltip.
     */
    public static final String IS_NEW_USER_AND_FREE_TRIAL = "is_new_user_and_trial";
    /**
     * Request code matched in onActivityResult for the PCMapDialogActivity launched by
     * startMapInfoActivityForMapDisabled.
     */
    private static final int ADD_MAP_DIALOG_REQUEST_CODE = 4782;
    private static final int MAP_SCREEN_REQUEST_CODE = 4790;

    /**
     * Filled by the Dagger component in onCreate, before initPresenter binds this view to it.
     */
    @Inject public PCAddMessagePresenter presenter;
    @BindView(R.id.postcard_back_address_placeholder) public ThreeLinesView addressPlaceholder;
    @BindView(R.id.postcard_back_address_flipper) public TextView addresses;
    @BindView(R.id.postcard_back_address_buttons) public FrameLayout addressesIndicatorLayout;
    @BindView(R.id.postcard_back_address_count) public TextView addressesIndicatorText;
    /**
     * The visible message field. Its max lines, max height, typeface, colour and alignment are
     * kept identical to fakeResizingText, so the size measured on one holds for the other.
     */
    @BindView(R.id.postcard_back_message_placeholder) public EditTextWithBackListener messageEditText;
    /**
     * blockClicks toggles touch blocking on this layout. The one-shot layout listener on it sizes
     * the stamp, and its height sets the scale of the zoomed stamp editor.
     */
    @BindView(R.id.postcard_back_container) public BlockableFrameLayout container;
    @BindView(R.id.postcard_back_card) public FrameLayout postcard;
    @BindView(R.id.postcard_back_inside) public ConstraintLayout postcardInside;
    @BindView(R.id.postcard_back_prev_address) public ImageView prevAddressButton;
    @BindView(R.id.postcard_back_next_address) public ImageView nextAddressButton;
    @BindView(R.id.imvStamp) public ImageView stamp;
    @BindView(R.id.stampRoundedCorners) public View stampBorder;
    @BindView(R.id.postcard_map_button) public ImageView mapButton;
    @BindView(R.id.postcard_back_map) public ImageView map;
    @BindView(R.id.postcard_back_map_info) public TextView mapInfo;
    @BindView(R.id.postcard_back_map_info_text) public TextView mapInfoText;
    @BindView(R.id.map_button_view) public ConstraintLayout mapButtonView;
    @BindView(R.id.map_lock_1) public ImageView mapLock;
    @BindView(R.id.map_lock_2) public ImageView mapLock2;
    @BindView(R.id.boc_floating_action_button) public FloatingActionButton fab;
    @BindView(R.id.overlayEditor) public GCImageEditor2 stampImageEditor;
    @BindView(R.id.overlayEditorLayout) public ConstraintLayout stampImageEditorLayout;
    @BindView(R.id.stamp_lock) public ImageView stampLock;
    @BindView(R.id.sharecard_background) public View sharecardBg;
    @BindView(R.id.pc_inside_top) public Guideline topGuideline;
    @BindView(R.id.pc_inside_left) public Guideline leftGuideline;
    @BindView(R.id.pc_inside_bottom) public Guideline bottomGuideline;
    @BindView(R.id.pc_inside_right) public Guideline rightGuideline;
    @BindView(R.id.stampShimmerAnimation) public LottieAnimationView stampShimmerAnimation;
    /**
     * Mirror of the message. It has uniform auto-size configured between the style's min and max
     * sp. afterMessageChanged reads its resulting text size to size messageEditText, and the fit
     * checks measure against it.
     */
    @BindView(R.id.fake_autoresizing_text) public AppCompatTextView fakeResizingText;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private MapFormatter mapFormatter;

    //text editing related fields
    private int MAX_LINES_COUNT;
    /**
     * When false, afterMessageChanged still records previousText and the preview but does not call
     * presenter.setMessage. setMessageFont clears it while it reloads text in a new font. It is
     * set back after the fit check passes, in cropMessage, or when cropping is cancelled.
     */
    private boolean shouldUpdateOriginalMessage = true;
    /**
     * Last text that passed the line-limit check. It is restored when an edit exceeds
     * MAX_LINES_COUNT, and cropMessage does nothing to the text while it is empty.
     */
    private String previousText = "";
    /**
     * Rebuilt for every handwriting style with the fake view's size and the style's typeface. It
     * is used for the fit checks inside the layout listeners.
     */
    private TextSizeHelper sizeHelper;
    /**
     * The three dialog fields are checked by checkIfAnyDialogShowing, so each dialog builder
     * returns early while another of them is on screen.
     */
    private AlertDialog needsCroppingDialog;
    private AlertDialog longMessageDialog;
    private AlertDialog smallerFontDialog;
    /**
     * True while the code itself rewrites the message. The text watchers and onTextPasted return
     * early, so a programmatic setText is not treated as typing and does not trigger another
     * revert.
     */
    private boolean isCodeEditingMessage;
    /**
     * Default used when no arguments are given, or when the argument holds no value.
     */
    private PCFlowViewMode viewMode = PCFlowViewMode.Postcard;
    private boolean isNewUserAndFreeTrial = false;
    private PostcardMessageZoomAnimator messageZoomAnimator;
    private PostcardStampZoomAnimator stampZoomAnimator;
    /**
     * Last map model passed in by the presenter through setMapNotAvailable, setMapFromPath,
     * setMapFromUrl or setMapOff. startMapInfoActivity reads its path and text.
     */
    private MapData mapData;
    private CustomViewTooltip tooltip;
    /**
     * Style passed to the cropping dialog from the layout listeners. It is updated by
     * initMessageEditText and setUpMessageView.
     */
    private HandwritingStyle currentHandwritingStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen first, because initPresenter and every later presenter call read
        // the injected field.
        ApplicationController.instance.getAppComponent().inject(this);
        if (getArguments() != null) {
            viewMode = (PCFlowViewMode) getArguments().getSerializable(VIEW_MODE);
            // getSerializable returns null when the key is missing, so Postcard is used as the
            // fallback.
            if (viewMode == null) {
                viewMode = PCFlowViewMode.Postcard;
            }
            isNewUserAndFreeTrial = getArguments().getBoolean(IS_NEW_USER_AND_FREE_TRIAL);
        }
        setHasOptionsMenu(true);
        // The presenter is bound here and unbound in onDestroy, not in the view callbacks, so it
        // stays bound when the view is destroyed and recreated.
        initPresenter();
        mapFormatter = new MapFormatter(getActivity());
    }

    private void initPresenter() {
        presenter.bindView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.postcard_back, container, false);
        // Binding has to come before initializeTooltip and initFab, because both read bound views
        // (stamp and fab).
        unbinder = ButterKnife.bind(this, view);
        initializeTooltip();
        initFab();

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        // Views are unbound first, then the presenter's subscriptions are cleared, so no further
        // callbacks arrive for this view.
        presenter.clearSubscriptions();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The animators must exist before the listeners below run. The container listener calls
        // stampZoomAnimator.setSmallEditorWidth.
        initAnimators();

        // Each of these listeners removes itself on its first call, so it runs once after the
        // first layout pass.
        stamp.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        stamp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // show the stamp tooltip once the stamp has been laid out
                        new Handler().postDelayed(() -> shouldShowTooltip(), 700);
                    }
                });

        messageEditText.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        messageEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Deferred until the message field has been laid out, so the measured
                        // heights read during the presenter-driven setup are not zero.
                        presenter.initMessageLayout();
                    }
                });

        container.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The views may already be unbound when the callback fires. In that case
                        // the stamp sizing is skipped.
                        if (stamp == null) {
                            return;
                        }
                        float width = stamp.getMeasuredWidth();

                        // Keeps the stamp at a fixed 225:261 ratio to its measured width. For
                        // example, a width of 225 gives a height of 261, and a width of 150 gives
                        // 174.
                        float height = 261.0f * width / 225.0f;

                        ConstraintLayout.LayoutParams lp =
                                (ConstraintLayout.LayoutParams) stamp.getLayoutParams();
                        lp.width = (int) width;
                        lp.height = (int) height;
                        stamp.setLayoutParams(lp);

                        ConstraintLayout.LayoutParams stampBorderLP =
                                (ConstraintLayout.LayoutParams) stampBorder.getLayoutParams();
                        stampBorderLP.width = (int) width;
                        stampBorderLP.height = (int) height;
                        stampBorder.setLayoutParams(stampBorderLP);

                        // scale of the zoomed editor relative to the small stamp, without the stamp padding
                        float editorScale = container.getHeight() / (1.25f * height);
                        // Padding is taken off both dimensions before scaling. With width 225,
                        // height 261 and 8 px padding per side, the editor is about 640 x 751 px.
                        float padding = stamp.getPaddingStart() + stamp.getPaddingEnd();

                        initStampImageEditor((int) ((width - padding) * editorScale), (int) ((height - padding) * editorScale));
                        // The zoom animator needs the small stamp's width to compute its scale
                        // between the small and zoomed states.
                        stampZoomAnimator.setSmallEditorWidth(width);

                        initStampAnimation();
                    }
                });
        // Runs after all the listeners are registered, so presenter callbacks that depend on
        // layout are handled once sizes exist.
        presenter.init(viewMode);
    }

    private void initAnimators() {
        messageZoomAnimator = new PostcardMessageZoomAnimator(getActivity(), postcard, container);
        stampZoomAnimator = new PostcardStampZoomAnimator(postcard, container, stamp, messageEditText, stampImageEditorLayout);
    }

    private void initFab() {
        // White background tint. Clearing the image tint lets the icon drawable keep its own
        // colours.
        fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)));
        fab.setImageTintList(null);
        fab.setOnClickListener(v -> {
            // The keyboard is hidden and focus cleared before moving on, so the next screen does
            // not open with the keyboard still up.
            KeyboardUtils.hideKeyboard(getActivity(), messageEditText);
            messageEditText.clearFocus();
            presenter.goNext();
        });
    }

    private void initStampAnimation() {
        // Playback is capped at frame 300 of the Lottie animation.
        stampShimmerAnimation.setMaxFrame(300);
        int stampEditorSize = (int) getResources().getDimension(R.dimen.postcard_back_stamp_anim_height);
        // Width is the dimension height divided by 1.11, rounded. For example, 111 px gives 100
        // px.
        int stampEditorWidth = (int) Math.round(stampEditorSize / 1.11);
        ConstraintLayout.LayoutParams stampLayoutParams = (ConstraintLayout.LayoutParams) stamp.getLayoutParams();
        // Centres the larger animation on the stamp by pulling its margins out by half the size
        // difference. Example: a 111 px animation over a 101 px stamp gives an offset of 10, so
        // the top margin is 5 px smaller than the stamp's. This uses the stamp's current height
        // and width.
        int heightOffset = stampEditorSize - stamp.getHeight();
        int widthOffset = stampEditorWidth - stamp.getWidth();
        ConstraintLayout.LayoutParams animLayoutParams = (ConstraintLayout.LayoutParams) stampShimmerAnimation.getLayoutParams();
        animLayoutParams.topMargin = stampLayoutParams.topMargin - heightOffset / 2;
        animLayoutParams.rightMargin = stampLayoutParams.rightMargin - widthOffset / 2;
        stampShimmerAnimation.setLayoutParams(animLayoutParams);
    }

    @OnTextChanged(value = R.id.postcard_back_message_placeholder, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterMessageChanged(Editable editable) {
        // Programmatic edits are skipped so the revert below does not run on its own output.
        if (isCodeEditingMessage) {
            return;
        }
        // An empty message keeps its current size, because beforeMessageChanged does not copy
        // empty text to the fake view.
        if (!StringUtils.isEmpty(editable.toString())) {
            // The fake view has already auto-sized this text, since TEXT_CHANGED fires before
            // AFTER_TEXT_CHANGED. Its size in pixels is converted and applied here.
            messageEditText.setTextSize(autosizeText(fakeResizingText.getTextSize()));
        }
        //check if the text is longer than max_lines amount and if so, revert to old text and switch of font
        if (messageEditText.getLineCount() > MAX_LINES_COUNT && editable.toString().length() >= previousText.length()) {
            // The flag is raised around setText so this watcher returns early for the restored
            // text, then lowered again.
            isCodeEditingMessage = true;
            messageEditText.setText(previousText);
            // Puts the cursor at the end of the restored text. A null Editable falls back to
            // position 0.
            messageEditText.setSelection(messageEditText.getText() != null ? messageEditText.getText().length() : 0);

            // After the revert, the presenter is asked to switch to the smaller font.
            presenter.toSmallerFont();
            isCodeEditingMessage = false;
            return;
        }
        // While a font reload is in progress, the stored message is not overwritten. The preview
        // and previousText still follow the field.
        if (shouldUpdateOriginalMessage) {
            presenter.setMessage(editable.toString());
        }
        previousText = editable.toString();

        presenter.setPreviewMessage(previousText);
    }

    @OnTextChanged(value = R.id.postcard_back_message_placeholder, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void beforeMessageChanged(Editable editable) {
        if (isCodeEditingMessage) {
            return;
        }
        if (!StringUtils.isEmpty(editable.toString())) {
            fakeResizingText.setText(editable.toString(), TextView.BufferType.EDITABLE);
        }
    }

    private float autosizeText(Float pt) {
        // setTextSize(float) takes scaled pixels, so the pixel size is divided by density. For
        // example, 42 px at density 3.0 becomes 14.
        return pt / getResources().getDisplayMetrics().density;
    }

    private boolean doesMessageFitField(String text, HandwritingStyle style) {
        // A new helper and a new typeface from assets are built on every call. The fit is tested
        // against messageEditText's size at the fake view's current text size.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + style.getFontFile());
        return TextSizeHelper.newBuilder()
                .width(messageEditText.getWidth())
                .height(messageEditText.getHeight())
                .typeface(tf)
                .padding(0)
                .build()
                .doesTextFit(text, fakeResizingText.getTextSize());
    }

    private boolean checkIfAnyDialogShowing() {
        return (needsCroppingDialog != null && needsCroppingDialog.isShowing()) ||
                (longMessageDialog != null && longMessageDialog.isShowing()) ||
                (smallerFontDialog != null && smallerFontDialog.isShowing());
    }

    private int calculateMaxCharacters(TextView textView) {
        // Estimates capacity from the pixel width of "a", truncated to an int. For example, a 600
        // px wide view with 20 px per character allows 30 characters per line; times 8 lines, that
        // is 240.
        int charWidth = (int) textView.getPaint().measureText("a", 0, 1);
        return textView.getWidth() / charWidth * MAX_LINES_COUNT;
    }

    private TextSizeHelper getSizeHelper(String fontFile) {
        // Unlike doesMessageFitField, this measures against fakeResizingText's width and height.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + fontFile);
        return TextSizeHelper.newBuilder()
                .width(fakeResizingText.getWidth())
                .height(fakeResizingText.getHeight())
                .typeface(typeface)
                .padding(0)
                .build();
    }

    private float getMinTextSize(HandwritingStyle style) {
        // Converts the style's minimum size from sp to pixels. For example, 12 sp at density 3 and
        // default font scale gives 36 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.getPcMinText(), getResources().getDisplayMetrics());
    }

    //-------------------- CLICK HANDLERS --------------------

    @OnClick({R.id.postcard_back_next_address, R.id.postcard_back_prev_address})
    public void onMoveAddressClick(ImageView imageView) {
        // Both arrows share this handler and are told apart by view id. The next arrow passes 1 to
        // scrollAddress and the other arrow passes 2.
        if (imageView.getId() == R.id.postcard_back_next_address) {
            presenter.scrollAddress(1);
        } else {
            presenter.scrollAddress(2);
        }
    }

    @OnClick({R.id.postcard_back_address_flipper, R.id.postcard_back_address_placeholder})
    public void onAddressesClick() {
        // Tapping either the shown address or the empty placeholder starts adding an address.
        presenter.addAddress();
    }

    @OnClick({R.id.postcard_back_map, R.id.postcard_back_map_info})
    public void onMapClick() {
        // The map image, the map info text and the map button all go through the same presenter
        // call.
        presenter.subscribeToMapsTryDialog();
    }

    @OnClick(R.id.postcard_map_button)
    public void onMapButtonClicked() {
        presenter.subscribeToMapsTryDialog();
    }

    @OnClick(R.id.imvStamp)
    public void onStampClick() {
        presenter.onStampTap();
    }

    @OnTouch(R.id.postcard_back_message_placeholder)
    public boolean onMessageClicked(@SuppressWarnings("unused") View view, MotionEvent motionEvent) {
        // Only ACTION_UP notifies the presenter. Returning false lets the EditText still handle
        // the touch itself.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            presenter.messageFocused();
        }
        return false;
    }

    @OnClick(R.id.ivScreen)
    public void onScreenClicked(){
        // Tapping this view closes the stamp tooltip if it is open.
        showCustomTooltip(false);
    }

    //-------------------- PRESENTER AND ZOOM HANDLERS --------------------

    @Override
    public void onTextPasted(String clipboardText) {
        // The presenter is told about focus even during a programmatic edit. Only the paste
        // handling is skipped then.
        presenter.shouldMessageFocus();
        if (isCodeEditingMessage) {
            return;
        }
        presenter.textWasPasted(clipboardText);
    }

    @Override
    public void onKeyBackPressed() {
        KeyboardUtils.hideKeyboard(getActivity(), messageEditText);
    }

    @Override
    public void messageZoomIn() {
        // The stamp animator learns that the message is zoomed before the animation starts. The
        // focus and keyboard come in the completion callback, once the field is full size.
        stampZoomAnimator.setMessageZoomed(true);
        messageZoomAnimator.zoomIn(() -> {
            // The callback runs after the animation ends, by which time the view may have been
            // unbound, so the null check guards it.
            if (messageEditText != null) {
                // The field is focusable only while zoomed. initMessageEditText and messageZoomOut
                // set it back to non-focusable.
                messageEditText.setFocusable(true);
                messageEditText.setFocusableInTouchMode(true);
                messageEditText.requestFocus();
                messageEditText.setSelection(messageEditText.getText().length());

                KeyboardUtils.showKeyboard(getActivity(), messageEditText);
            }
        });
    }

    @Override
    public void messageZoomOut() {
        messageZoomAnimator.zoomOut(() -> {
            // The stamp zoom flag is cleared only after the zoom-out animation completes.
            stampZoomAnimator.setMessageZoomed(false);
            if (messageEditText != null) {
                messageEditText.clearFocus();
                messageEditText.setFocusable(false);
            }
            KeyboardUtils.hideKeyboard(getActivity(), messageEditText);
        });
    }

    @Override
    public void stampZoomIn() {
        // The map controls are hidden for the length of the stamp zoom. stampZoomOut shows them
        // again only after its animation ends.
        mapButtonView.setVisibility(View.GONE);
        messageZoomAnimator.setStampZoomed(true);
        stampZoomAnimator.zoomIn(() -> KeyboardUtils.hideKeyboard(getActivity(), messageEditText));
    }

    @Override
    public void stampZoomOut() {
        stampZoomAnimator.zoomOut(() -> {
            messageZoomAnimator.setStampZoomed(false);
            mapButtonView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * set address text
     *
     * @param address address to show, formatted by {@link AddressFormatter}
     */
    @Override
    public void setAddress(Address address) {
        // A null address leaves the previously shown text in place.
        if (address == null) {
            return;
        }
        AddressFormatter formatter = new AddressFormatter();
        addresses.setText(formatter.getFormattedAddress(address));
    }

    @Override
    public void setAddressCounter(int position, int count) {
        // Shows the 1-based position over the total, for example "2/5".
        addressesIndicatorText.setText(position + "/" + count);
    }

    @Override
    public void setAddressView(int count, boolean hideAddresses) {
        // Example: a count of 0 shows the placeholder and hides the arrows and slider. A count of
        // 1 shows the address without arrows. A count of 3 with hideAddresses false shows the
        // arrows, and shows the slider only if the view mode allows it.
        boolean hasAddress = count != 0;
        boolean multipleAddresses = count > 1;
        // hideAddresses only has an effect when there is more than one address.
        boolean shouldBeHidden = multipleAddresses && hideAddresses;
        // INVISIBLE, rather than GONE, keeps the address area's space in the layout whichever view
        // is shown.
        addressPlaceholder.setVisibility(hasAddress ? View.INVISIBLE : View.VISIBLE);
        addresses.setVisibility(hasAddress ? View.VISIBLE : View.INVISIBLE);
        addressesIndicatorLayout.setVisibility(multipleAddresses && viewMode.getAddressSliderVisible() && !shouldBeHidden ? View.VISIBLE : View.GONE);
        nextAddressButton.setVisibility(multipleAddresses && !shouldBeHidden ? View.VISIBLE : View.INVISIBLE);
        prevAddressButton.setVisibility(multipleAddresses && !shouldBeHidden ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setMapNotAvailable(MapData model) {
        // The model is kept so later map dialogs can read it, even though no map image is shown.
        mapData = model;
        map.setVisibility(View.INVISIBLE);
        mapInfo.setText(mapFormatter.getNoMapInfoText(model));
        mapInfo.setAlpha(1.0f);
    }

    @Override
    public void initMessageEditText(HandwritingStyle style) {
        currentHandwritingStyle = style;
        // The helper is rebuilt for the new style before MAX_LINES_COUNT is derived from it.
        sizeHelper = getSizeHelper(style.getFontFile());
        // The line limit is the number of lines that fit at the style's smallest size, so text
        // beyond it cannot fit at any size in the range.
        MAX_LINES_COUNT = sizeHelper.getMaxLinesNew((int) getMinTextSize(style), false);

        // Uniform auto-size between the style's min and max in 1 sp steps. This is the size that
        // afterMessageChanged copies to the real field.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fakeResizingText,
                style.getPcMinText(), style.getPcMaxText(), 1, TypedValue.COMPLEX_UNIT_SP);
        fakeResizingText.setMaxLines(MAX_LINES_COUNT);
        // Both views are capped at the message field's measured height, which is why this is
        // called after that field has been laid out.
        fakeResizingText.setMaxHeight(messageEditText.getMeasuredHeight());
        fakeResizingText.setTypeface(sizeHelper.getTypeface());

        messageEditText.setMaxLines(MAX_LINES_COUNT);
        messageEditText.setMaxHeight(messageEditText.getMeasuredHeight());
        // The field starts non-focusable, so taps go to onMessageClicked and the zoom-in instead
        // of opening the keyboard.
        messageEditText.setFocusable(false);
        messageEditText.setTypeface(sizeHelper.getTypeface());
        // Registers this fragment as the field's listener for the back key and paste callbacks
        // handled above.
        messageEditText.setInterface(this);
    }

    @Override
    public void setMapFromPath(MapData data, boolean isAlreadyPaid) {
        mapData = data;
        File file = new File(data.getMapPath());
        map.setAlpha(1.0f);
        map.setVisibility(View.VISIBLE);
        // Drops Picasso's cached bitmap for this file, so a map image rewritten at the same path
        // is loaded again.
        Picasso.get().invalidate(file);
        Picasso.get().load(file).into(map);
        // Uses the model's own info text when it has one. Otherwise the formatter builds one from
        // the model.
        mapInfo.setText(StringUtils.isEmpty(data.getInfoText()) ? mapFormatter.getMapInfoText(data) : data.getInfoText());
        mapInfo.setAlpha(1.0f);
        mapInfo.setVisibility(View.VISIBLE);
        mapInfoText.setVisibility(View.GONE);

        // The lock over the map shows only when the map is unpaid and the view mode shows locks.
        mapLock2.setVisibility(isAlreadyPaid || !viewMode.getLocksVisible() ? View.GONE : View.VISIBLE);

        mapButton.setVisibility(View.GONE);
        mapLock.setVisibility(View.GONE);
    }

    @Override
    public void setMapFromUrl(MapData data, boolean isAlreadyPaid) {
        mapData = data;
        map.setAlpha(1.0f);
        map.setVisibility(View.VISIBLE);
        Picasso.get().load(data.getMapUrl()).into(map);
        mapInfo.setText(mapFormatter.getMapInfoText(data));
        mapInfo.setAlpha(1.0f);
        mapInfo.setVisibility(View.VISIBLE);
        mapInfoText.setVisibility(View.GONE);

        // Here the lock depends on payment only.
        mapLock2.setVisibility(isAlreadyPaid ? View.GONE : View.VISIBLE);
        mapButton.setVisibility(View.GONE);
        mapLock.setVisibility(View.GONE);
    }

    @Override
    public void setMapOff(MapData data, boolean isButtonHidden, boolean isAlreadyPaid) {
        mapData = data;
        map.setVisibility(View.INVISIBLE);
        mapInfo.setVisibility(View.GONE);
        mapInfoText.setVisibility(View.VISIBLE);
        // The button container may be hidden by the caller. The button itself is always set
        // visible inside it.
        mapButtonView.setVisibility(isButtonHidden ? View.GONE : View.VISIBLE);
        mapButton.setVisibility(View.VISIBLE);
        mapLock.setVisibility(isAlreadyPaid ? View.GONE : View.VISIBLE);
        mapLock2.setVisibility(View.GONE);
    }

    @Override
    public void setMapDisabled(boolean isDisabled) {
        // A disabled map is faded to 0.25 and also removed from the layout, along with its info
        // text.
        float mapAlpha = isDisabled ? 0.25f : 1.0f;
        map.setAlpha(mapAlpha);
        map.setVisibility(isDisabled ? View.GONE : View.VISIBLE);
        mapInfo.setVisibility(isDisabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMessageEditorValues(EditorValues eValues) {
        // Colour and alignment go to both views, so the fake view measures the same text layout
        // the user sees.
        messageEditText.setTextColor(TNColorUtils.parseColor(eValues.getTextColor()));
        fakeResizingText.setTextColor(TNColorUtils.parseColor(eValues.getTextColor()));
        messageEditText.setTextAlignment(eValues.getEditorGravity());
        fakeResizingText.setTextAlignment(eValues.getEditorGravity());
    }

    @Override
    public void setMapStampClickable(boolean isClickable) {
        // Toggles taps on the stamp, the map image and the map info together.
        stamp.setClickable(isClickable);
        map.setClickable(isClickable);
        mapInfo.setClickable(isClickable);
    }

    //-------------------- DIALOG HANDLING --------------------

    @Override
    public void stopSpellChecking() {
        // Replaces the input type so the field is multi-line text with no suggestions, which stops
        // the spell-check underlines.
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    public void cropMessage(String message, HandwritingStyle style, boolean isClipboard) {
        // Nothing is cropped while previousText is empty. The flags below are reset either way.
        if (!StringUtils.isEmpty(previousText)) {
            String updatedText = message;
            if (isClipboard) {
                // Pasted text is first cut to the rough character capacity, which keeps the
                // one-character loop below short.
                int maxCharacters = calculateMaxCharacters(fakeResizingText);

                if (maxCharacters < updatedText.length()) {
                    updatedText = updatedText.substring(0, maxCharacters);
                }
            }
            // Removes one trailing character per pass until the text fits at the fake view's size.
            // For example, 260 characters with room for 240 take 20 passes.
            while (!doesMessageFitField(updatedText, style)) {
                updatedText = updatedText.substring(0, updatedText.length() - 1);
                messageEditText.setText(updatedText);
            }
            messageEditText.setText(updatedText);
            // The cropped result becomes both the stored message and the preview.
            presenter.setMessage(updatedText);
            presenter.setPreviewMessage(updatedText);
        }
        // Ends the programmatic-edit state started when the cropping dialog was confirmed, and
        // lets edits reach the presenter again.
        isCodeEditingMessage = false;
        shouldUpdateOriginalMessage = true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void setUpMessageView(String message, EditorValues eValues, HandwritingStyle style, boolean shouldCheck) {

        currentHandwritingStyle = style;
        sizeHelper = getSizeHelper(style.getFontFile());
        // Same line-limit rule as in initMessageEditText: the lines that fit at the style's
        // minimum size.
        MAX_LINES_COUNT = sizeHelper.getMaxLinesNew((int) getMinTextSize(style), false);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fakeResizingText,
                style.getPcMinText(), style.getPcMaxText(), 1, TypedValue.COMPLEX_UNIT_SP);

        fakeResizingText.setTextAlignment(eValues.getEditorGravity());
        fakeResizingText.setTextColor(TNColorUtils.parseColor(eValues.getTextColor()));
        fakeResizingText.setMaxLines(MAX_LINES_COUNT);
        fakeResizingText.setTypeface(sizeHelper.getTypeface());
        fakeResizingText.setText(message);

        messageEditText.setTextAlignment(eValues.getEditorGravity());
        messageEditText.setTextColor(TNColorUtils.parseColor(eValues.getTextColor()));
        messageEditText.setMaxLines(MAX_LINES_COUNT);
        messageEditText.setMaxHeight(messageEditText.getMeasuredHeight());
        messageEditText.setTypeface(sizeHelper.getTypeface());
        messageEditText.setText(message);
        // Cursor to the end of the loaded message. A null Editable falls back to position 0.
        messageEditText.setSelection(messageEditText.getText() != null ? messageEditText.getText().length() : 0);

        // The fit check runs only in these two view modes. In other modes the message is only
        // displayed.
        if (viewMode == PCFlowViewMode.Postcard || viewMode == PCFlowViewMode.LimitedEditabilityPostcard) {
            messageEditText.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onGlobalLayout() {
                            // The check waits for a layout pass with the new font and only runs
                            // while the views are still bound.
                            if (messageEditText != null && fakeResizingText != null) {

                                if (shouldCheck) {
                                    // Measured at the fake view's auto-sized text size. A null
                                    // Editable is checked as empty text.
                                    boolean fits = sizeHelper.doesTextFit(
                                            messageEditText.getText() != null ? messageEditText.getText().toString() : "",
                                            fakeResizingText.getTextSize()
                                    );
                                    if (!fits) {
                                        // Text that does not fit asks the user before cropping.
                                        // Text that fits records the style as the previous style.
                                        showMessageNeedsCroppingDialog(messageEditText.getText().toString(), currentHandwritingStyle, false);
                                    } else {
                                        shouldUpdateOriginalMessage = true;
                                        presenter.updatePreviousStyle(style);
                                    }
                                } else {
                                    // Without a check, cropping is approved directly, with no
                                    // dialog.
                                    presenter.cropApproved(message, style, false);
                                }

                                messageEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        }
    }

    @Override
    public void setMessageFont(EditorValues eValues, HandwritingStyle style, String message, boolean shouldCheckIfFits, @SuppressWarnings("unused") boolean isNotSetAnywhereWhyIsThisHereQuestionMark) {
        // Keeps the stored message from being overwritten while the field is refilled in the new
        // font.
        shouldUpdateOriginalMessage = false;

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + style.getFontFile());
        sizeHelper = TextSizeHelper.newBuilder()
                .width(fakeResizingText.getWidth())
                .height(fakeResizingText.getHeight())
                .typeface(tf)
                .padding(0)
                .build();

        // Clearing first runs the text watchers with empty text, which resets previousText to
        // empty before the new message is set below.
        messageEditText.setText("");
        float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.getPcMinText(), getResources().getDisplayMetrics());

        // The line limit for the new font comes from its smallest size, as in setUpMessageView.
        MAX_LINES_COUNT = sizeHelper.getMaxLinesNew((int) minTextSize, false);


        fakeResizingText.setMaxLines(MAX_LINES_COUNT);
        fakeResizingText.setTypeface(tf);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fakeResizingText, style.getPcMinText(), style.getPcMaxText(), 1, TypedValue.COMPLEX_UNIT_SP);
        fakeResizingText.setText(message);

        messageEditText.setMaxLines(MAX_LINES_COUNT);
        messageEditText.setMaxHeight(messageEditText.getMeasuredHeight());
        messageEditText.setTypeface(tf);
        messageEditText.setText(message);
        messageEditText.setSelection(messageEditText.getText().length());

        messageEditText.setTextColor(TNColorUtils.parseColor(eValues.getTextColor()));
        fakeResizingText.setTextColor(TNColorUtils.parseColor(eValues.getTextColor()));
        messageEditText.setTextAlignment(eValues.getEditorGravity());
        fakeResizingText.setTextAlignment(eValues.getEditorGravity());

        if (viewMode == PCFlowViewMode.Postcard || viewMode == PCFlowViewMode.LimitedEditabilityPostcard) {
            messageEditText.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onGlobalLayout() {
                            // Skipped while the code is rewriting the text, for example after a
                            // crop was approved.
                            if (!isCodeEditingMessage) {
                                if (shouldCheckIfFits) {
                                    boolean fits = sizeHelper.doesTextFit(messageEditText.getText().toString(), fakeResizingText.getTextSize());
                                    // A dialog is shown only when the text overflows and the
                                    // presenter still wants cropping. Otherwise the new style is
                                    // accepted as it is.
                                    if (!fits && presenter.shouldContinueCropping()) {
                                        showMessageNeedsCroppingDialog(messageEditText.getText().toString(), currentHandwritingStyle, false);
                                    } else {
                                        shouldUpdateOriginalMessage = true;
                                        presenter.updatePreviousStyle(style);
                                    }
                                } else {
                                    presenter.cropApproved(message, style, false);
                                }
                            }

                            // Removed on its first call, so each font change checks the fit once.
                            messageEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        }
                    });
        }
    }

    @Override
    public void mapLockResource(boolean isUnlocked) {
        // Both map locks always show the same opened or closed state.
        mapLock.setImageResource(isUnlocked ? R.drawable.ic_icon_premium_padlock_opened : R.drawable.ic_icon_premium_padlock_closed);
        mapLock2.setImageResource(!isUnlocked ? R.drawable.ic_icon_premium_padlock_closed : R.drawable.ic_icon_premium_padlock_opened);
    }

    @Override
    public void mapLockVisible(boolean isVisible) {
        // Both map locks are shown or hidden together.
        mapLock.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
        mapLock2.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void stampLockResource(boolean isUnlocked) {
        stampLock.setImageResource(isUnlocked ? R.drawable.ic_icon_premium_padlock_opened : R.drawable.ic_icon_premium_padlock_closed);
    }

    @Override
    public void stampLockVisible(boolean isVisible) {
        stampLock.setVisibility(!isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setStampDisplayImage(String stampPath) {
        File file = new File(stampPath);
        // The stamp thumbnail is loaded straight from the local file path.
        Picasso.get().load(file).into(stamp);
    }

    @Override
    public void setStampEditorImage(TNImage tnImage) {
        // The editor takes a list, so the single stamp image is wrapped in a one-element list.
        stampImageEditor.setImages(Collections.singletonList(tnImage));
    }

    @Override
    public void setStampEnabled(boolean enabled) {
        // INVISIBLE keeps the stamp's space in the layout. Its border follows the same visibility.
        stamp.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        stampBorder.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Only results from the map dialog launched with ADD_MAP_DIALOG_REQUEST_CODE that return
        // RESULT_OK are handled.
        if (requestCode == ADD_MAP_DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The default equals the first branch's value, so a result without this extra enables
            // the map. Any other value leaves the map setting unchanged.
            int result = intent.getIntExtra("MapDialogButtonClicked", 7539);
            if (result == 7539) {
                presenter.setMapEnabled(true);
            } else if (result == 7540) {
                presenter.setMapEnabled(false);
            }
        }
    }

    @Override
    public void startMapInfoActivity(String screenOriginText) {
        AddMapLocationBottomSheetDialog modal = new AddMapLocationBottomSheetDialog();
        // Passes the stored map's file path and its formatted info text to the bottom sheet.
        modal.setData(mapData.getMapPath(), mapFormatter.getMapInfoTextIgnorePrevious(mapData), screenOriginText);
        modal.show(requireActivity().getSupportFragmentManager(), "ADD_MAP_LOCATION_DIALOG");
    }

    @Override
    public void startMapInfoActivityForNotAvailable(String screenOriginText) {
        AddMapLocationBottomSheetDialog modal = new AddMapLocationBottomSheetDialog();
        // Empty path and text, because no map is available to show.
        modal.setData("", "", screenOriginText);
        modal.show(requireActivity().getSupportFragmentManager(), "ADD_MAP_LOCATION_DIALOG");
    }

    @Override
    public void startMapInfoActivityForMapDisabled() {
        // Fills the country error string with a country name from resources.
        String disabledText = String.format(getString(R.string.map_error_country), getString(R.string.germany));
        Intent intent = new Intent(getActivity(), PCMapDialogActivity.class);
        intent.putExtra("MapDialogInitCode", 3);
        intent.putExtra("MapInfoText", disabledText);
        // Started for a result, which onActivityResult reads under ADD_MAP_DIALOG_REQUEST_CODE.
        startActivityForResult(intent, ADD_MAP_DIALOG_REQUEST_CODE);
    }

    @Override
    public void startNoConnectionDialog() {
        // Returns when the fragment is detached, since the connectivity check and the dialog both
        // need the activity.
        if (getActivity() == null) {
            return;
        }
        // When online, the map tap goes straight to the presenter. The dialog below only appears
        // offline.
        if (SystemUtils.isConnectedToNetwork(getActivity())) {
            presenter.onMapClicked();
        } else {
            String alertTitle = getString(R.string.maps_no_internet_error_title);
            String alertText = getString(R.string.maps_no_internet_error_msg);
            new AlertDialog.Builder(getActivity())
                    .setTitle(alertTitle)
                    .setMessage(alertText)
                    .setPositiveButton(getString(R.string.base_ok), (dialog1, which) -> dialog1.dismiss())
                    .show();
        }
    }

    @Override
    public void startStampNotAllowedDialog(List<Integer> countryIds) {
        StringBuilder sb = new StringBuilder();
        // Joins the country names with ", ". For example, three ids give "A, B, C". An empty list
        // gives an empty string in the message.
        for (int i = 0; i < countryIds.size(); i++) {
            if (i == 0) {
                sb.append(CountryDataManager.getCountryName(countryIds.get(i)));
            } else {
                sb.append(", ").append(CountryDataManager.getCountryName(countryIds.get(i)));
            }
        }
        String message = getString(R.string.stamp_not_available_message, sb.toString());
        new AlertDialog.Builder(getActivity())
                .setNeutralButton(R.string.base_ok, (dialog2, i) -> dialog2.dismiss())
                .setMessage(message)
                .create()
                .show();
    }

    @Override
    public void startUnsupportedCharsDialog() {
        // The positive button only dismisses. The negative button asks the presenter to skip the
        // unsupported elements.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.handwriting_unsupported_message)
                .setPositiveButton(R.string.handwriting_unsupported_positive, null)
                .setNegativeButton(R.string.handwriting_unsupported_negative, (dialog, i) -> presenter.skipUnsupportedElements())
                .create()
                .show();
    }


    @Override
    public void hideMapButtonPaymentFlow(boolean shouldHide) {
        mapButtonView.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
        mapInfoText.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
        // The second map lock is shown when the button is shown and hidden when it is hidden.
        mapLock2.setVisibility(!shouldHide ? View.VISIBLE : View.GONE);
    }

    @Override
    public void blockClicks(boolean shouldBlock) {
        // While blocked, the container layout stops touch events from reaching the postcard views.
        container.setBlockTouchEvents(shouldBlock);
    }

    @Override
    public void hideMapUi() {
        // INVISIBLE keeps the space of the map button and text in the layout.
        mapButtonView.setVisibility(View.INVISIBLE);
        mapInfoText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeFontToSmallerDialog() {
        // Returns early while another of the tracked dialogs is on screen.
        if (checkIfAnyDialogShowing()) {
            return;
        }
        // The dialog cannot be cancelled. Keeping the font just closes it, and switching calls
        // presenter.toSmallerFont.
        smallerFontDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setMessage(R.string.uh_oh_youre_out_of_space)
                .setNegativeButton(R.string.keep_font_normal, null)
                .setPositiveButton(R.string.switch_font_normal, (dialog, which) -> presenter.toSmallerFont())
                .create();
        smallerFontDialog.show();
    }

    @Override
    public void showMessageTooLongDialog() {
        // Returns early while another tracked dialog is on screen, as with the other dialogs.
        if (checkIfAnyDialogShowing()) {
            return;
        }
        longMessageDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.msg_templates_message_too_long)
                .setNeutralButton(R.string.base_okay, null)
                .create();
        longMessageDialog.show();
    }

    @Override
    public void disableMapCauseIllustration() {
        // Removes every map view from the layout.
        map.setVisibility(View.GONE);
        mapInfo.setVisibility(View.GONE);
        mapInfoText.setVisibility(View.GONE);
        mapButtonView.setVisibility(View.GONE);
        mapButton.setVisibility(View.GONE);
        mapLock.setVisibility(View.GONE);
        mapLock2.setVisibility(View.GONE);
    }

    @Override
    public void showCustomTooltip(boolean shouldShow) {
        // The tooltip is built in onCreateView, so calls made before the view exists are ignored.
        if (tooltip != null) {
            if (shouldShow)
                tooltip.show();
            else
                tooltip.close();
        }
    }

    @Override
    public void showPremiumUnlockedTooltips(String stampText, String mapText) {
        // These two tooltips are built and shown on each call and are not stored, so
        // showCustomTooltip does not close them.
        CustomViewTooltip
                .on(getActivity(), stamp)
                .corner(30)
                .position(CustomViewTooltip.Position.BOTTOM)
                .text(stampText)
                .color(getResources().getColor(R.color.tn_black))
                .clickToHide(true)
                .show();
        CustomViewTooltip
                .on(getActivity(), map)
                .corner(30)
                .position(CustomViewTooltip.Position.TOP)
                .text(mapText)
                .color(getResources().getColor(R.color.tn_black))
                .clickToHide(true)
                .show();
    }

    @Override
    public void showSharecardBorder() {
        TypedValue value = new TypedValue();
        Resources res = getResources();
        // One TypedValue is reused for the four reads. Each float is taken out before the next
        // read overwrites it.
        res.getValue(R.dimen.sharecard_back_top_guideline_percentage, value, true);
        float topValue = value.getFloat();
        res.getValue(R.dimen.sharecard_back_left_guideline_percentage, value, true);
        float leftValue = value.getFloat();
        res.getValue(R.dimen.sharecard_back_bottom_guideline_percentage, value, true);
        float bottomValue = value.getFloat();
        res.getValue(R.dimen.sharecard_back_right_guideline_percentage, value, true);
        float rightValue = value.getFloat();
        // Moving the four guidelines shrinks the inner content area for the share-card frame.
        topGuideline.setGuidelinePercent(topValue);
        leftGuideline.setGuidelinePercent(leftValue);
        bottomGuideline.setGuidelinePercent(bottomValue);
        rightGuideline.setGuidelinePercent(rightValue);

        // The map becomes a square of the share-card size.
        int mapSize = (int) getResources().getDimension(R.dimen.sharecard_back_map_size);
        this.map.getLayoutParams().height = mapSize;
        this.map.getLayoutParams().width = mapSize;

        // Glide needs an attached activity. Without one, the background is made visible with no
        // frame drawable.
        if (getActivity() != null) {
            Glide.with(getActivity())
                    .load(R.drawable.instacard_border)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The frame drawable becomes the background once Glide has loaded it.
                            sharecardBg.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

        // Shown right away. The frame appears later, when the load finishes.
        sharecardBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFabButton(Boolean isVisible) {
        fab.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            // The pop-in animation plays only when the button is shown.
            Animation fabShown = AnimationUtils.loadAnimation(requireContext(), R.anim.pop_in);
            fab.startAnimation(fabShown);
        }
    }

    @Override
    public void showStampShimmeringAnimation(boolean shouldShow) {
        // The null check skips calls made after the views are unbound.
        if (stampShimmerAnimation != null) {
            stampShimmerAnimation.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            if (shouldShow) {
                stampShimmerAnimation.playAnimation();
            }
        }
    }

    private void showMessageNeedsCroppingDialog(String message, HandwritingStyle style, boolean isClipboard) {
        // Returns early while another tracked dialog is on screen.
        if (checkIfAnyDialogShowing()) {
            return;
        }
        needsCroppingDialog = new AlertDialog.Builder(getActivity())
                .setMessage(isClipboard ? R.string.msg_paste_cropping_long_message : R.string.msg_font_cropping_long_message)
                .setPositiveButton(R.string.continue_normal,
                        (dialog, which) -> {
                            // Marks the following text changes as programmatic before the
                            // presenter crops. cropMessage clears the flag when it finishes.
                            isCodeEditingMessage = true;
                            presenter.cropApproved(message, style, isClipboard);
                        })
                .setNegativeButton(R.string.base_cancel, (dialog, which) -> {
                    // On cancel, edits reach the presenter again, and the presenter handles
                    // leaving the new handwriting.
                    shouldUpdateOriginalMessage = true;
                    presenter.onCancelHandwritingClick();
                })
                .setCancelable(false)
                .create();
        needsCroppingDialog.show();
    }

    private void initializeTooltip() {
        // Built here but not shown. showCustomTooltip(true) shows it, and it hides itself after
        // 2000 ms or when tapped.
        tooltip = CustomViewTooltip.on(getActivity(), stamp)
                .autoHide(true, 2000L)
                .corner(30)
                .position(CustomViewTooltip.Position.BOTTOM)
                .text(getResources().getString(isNewUserAndFreeTrial ? R.string.tooltip_stamp : R.string.tooltip_stamp_existing))
                .color(getResources().getColor(R.color.tn_black))
                .clickToHide(true);
    }

    public void shouldShowTooltip() {
        // Called 700 ms after the stamp's first layout. The presenter decides whether the tooltip
        // appears.
        presenter.showStampTooltip();
    }

    private void initStampImageEditor(int width, int height) {
        // Viewport changes in the stamp editor are forwarded to the presenter as adjusted or
        // selected stamp images.
        stampImageEditor.setOnViewportStateChangedListener(new GCImageEditor2.OnViewportStateChangedListener() {
            @Override
            public void onViewportAdjusted(TNImage selectedImage) {
                presenter.stampAdjusted(selectedImage);
            }

            @Override
            public void onViewportSelected(TNImage selectedImage) {
                presenter.stampSelected(selectedImage);
            }
        });

        ConstraintLayout.LayoutParams overlayEditorLayoutParams = (ConstraintLayout.LayoutParams) stampImageEditor.getLayoutParams();
        // The size goes both into the layout params and into the editor itself, so its layout and
        // internal dimensions agree.
        overlayEditorLayoutParams.width = width;
        overlayEditorLayoutParams.height = height;
        stampImageEditor.setLayoutParams(overlayEditorLayoutParams);
        stampImageEditor.setDimensions(width, height);
        stampImageEditor.setTemplate(StampTemplate.getTemplate());
        // The editor layout is built only once, even if this method runs again.
        if (!stampImageEditor.isInitialised()) {
            stampImageEditor.initLayout();
        }
        // The editor starts hidden. Its layout was handed to stampZoomAnimator in initAnimators.
        stampImageEditorLayout.setVisibility(View.INVISIBLE);
    }
}
