/*
 * Custom frame layout that shows the greeting-card envelope and acts as the view for
 * GCAddAddressPresenter. The constructor injects the presenter through a Hilt entry point,
 * inflates and binds the layout, builds the animator and binds the presenter. It does that
 * synchronously, before the first global-layout callback sizes the envelope background and calls
 * start(), which runs presenter.init(). User actions on the sender field and address areas are
 * forwarded to the presenter, which calls back the view setters from its subscriptions. Detaching
 * from the window or stop() clears those subscriptions.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import com.jalmevel.android.ui.address_book.AddressUi;
import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.ui.base.screen.Screen;
import com.jalmevel.android.ui.dialogs.EasterEggPromoDialog;
import com.jalmevel.android.ui.greetingcard.top_view.GCAddImageLayoutHelper;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.views.BlockableFrameLayout;
import com.jalmevel.android.views.CustomViewTooltip;

import javax.inject.Inject;

public class GCAddAddressScreen extends BlockableFrameLayout implements GCAddAddressView, Screen {

    public static final String TAG = "GCAddAddress";

    /** The application component's members injection for this screen. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Injector {
        void inject(GCAddAddressScreen screen);
    }

    @Inject
    public GCAddAddressPresenter presenter;

    @BindView(R.id.rlAddressArea)
    public ConstraintLayout addressLayout;
    @BindView(R.id.tvAddress)
    public TextView addressTextView;
    @BindView(R.id.etSender)
    public EditText senderTextView;
    @BindView(R.id.tvSender)
    public TextView tvSender;
    @BindView(R.id.senderAddressArea)
    public ConstraintLayout senderAddressArea;
    @BindView(R.id.llSender)
    public LinearLayout llSender;
    @BindView(R.id.gc_envelope_multi)
    public FrameLayout multiEnvelope;
    @BindView(R.id.gc_envelope_main)
    public FrameLayout envelopeMain;
    @BindView(R.id.gc_envelope_container)
    public ConstraintLayout envelopeLayout;
    @BindView(R.id.gc_envelope_multi_bg)
    public View gcEnvelopeMulti;
    @BindView(R.id.tvFrom)
    public TextView fromTextView;

    @BindView(R.id.stamp_heart)
    public ImageView heart;

    @BindView(R.id.imvStamp)
    public FrameLayout stampView;
    @BindColor(R.color.red)
    public int red;
    @BindView(R.id.envelopeBackground)
    public ConstraintLayout envelopeBackground;
    @BindView(R.id.imvEnvelopeFlap)
    public ImageView flapView;
    @BindColor(R.color.colorPrimary)
    public int blue;

    /**
     * Returning "" throws away the whole inserted chunk when any of its chars is half of a
     * surrogate pair, while null keeps the input as typed. For example, pasting "Hi" followed by
     * an emoji inserts nothing at all.
     */
    private InputFilter noEmojiFilter = (source, start, end, dest, dstart, dend) -> {
        for (int x = start; x < end; x++) {
            if (Character.getType(source.charAt(x)) == Character.SURROGATE) {
                return ""; // Returns empty string if any char is an emoji
            }
        }
        return null;
    };
    private GCAddAddressAnimator animator;
    private GCAddImageLayoutHelper layoutHelper;
    private CustomViewTooltip tooltip;

    public GCAddAddressScreen(@NonNull Context context) {
        this(context, null);
    }

    public GCAddAddressScreen(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Injection must come before initPresenter, which uses the injected presenter, and initLayout
     * must come before it so the bound views exist when the presenter starts calling setters.
     */
    public GCAddAddressScreen(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
        initLayout();
        initPresenter();
    }

    private Typeface getLouisianaTypeFace() {
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/louisiana.otf");
    }

    private Typeface getMontserratTypeFace() {
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Light.otf");
    }

    private void initLayout() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_gc_add_address, this, true);
        ButterKnife.bind(this, view);
        animator = new GCAddAddressAnimator(flapView, envelopeLayout, envelopeMain, multiEnvelope);
        // Caps the sender at 25 chars after the surrogate check.
        senderTextView.setFilters(new InputFilter[]{noEmojiFilter, new InputFilter.LengthFilter(25)});

        // Removes itself on the first call so later layouts do not build a new helper or run
        // presenter.init() again. Its job is to wait until the view has a real width and height.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutHelper = new GCAddImageLayoutHelper(view.getWidth(), view.getHeight());
                layoutHelper.setIsLandscape(true);
                initLayoutParams();
                start();
            }
        });
    }

    /**
     * The cast needs envelopeBackground's parent to be a FrameLayout.
     */
    private void initLayoutParams() {
        FrameLayout.LayoutParams backgroundParams = (FrameLayout.LayoutParams) envelopeBackground.getLayoutParams();
        backgroundParams.width = layoutHelper.getWidth();
        backgroundParams.height = layoutHelper.getHeight();
        envelopeBackground.setLayoutParams(backgroundParams);
    }

    private void initPresenter() {
        presenter.bindView(this);
    }

    /**
     * Built again on each call, anchored below tvSender, and hidden after 3000 ms or on tap.
     */
    private void initializeTooltip() {
        tooltip = CustomViewTooltip.on(tvSender)
                .autoHide(true, 3000)
                .corner(30)
                .position(CustomViewTooltip.Position.BOTTOM)
                .text(getContext().getResources().getString(R.string.us_gc_sender_address_tooltip))
                .color(getResources().getColor(R.color.tn_black))
                .clickToHide(true);
    }

    @Override
    public void checkAddressExists() {
        presenter.subscribeToExistingAddress();
    }

    /**
     * Returns the animator built in initLayout, so callers drive enter and exit on these same
     * views.
     */
    public GCAddAddressAnimator doTransition() {
        return animator;
    }

    @Override
    public void editSender() {
        if (senderTextView != null) {
            senderTextView.requestFocus();
            // Puts the cursor after the existing text before the keyboard opens.
            senderTextView.setSelection(senderTextView.getText().length());
            KeyboardUtils.showKeyboard(getContext(), senderTextView);
        }
    }

    public void enableUI(boolean enabled) {
        if (addressLayout != null) {
            addressLayout.setEnabled(enabled);
        }
        if (senderTextView != null) {
            senderTextView.setEnabled(enabled);
        }
    }

    @Override
    public void finishEditSender() {
        senderTextView.clearFocus();
        KeyboardUtils.hideKeyboard(getContext(), senderTextView);
    }

    @OnClick(R.id.rlAddressArea)
    public void onAddressClick() {
        presenter.addAddress();
    }

    @Override
    public void onDetachedFromWindow() {
        // Subscriptions are cleared before the view detaches, so no stream emission reaches views
        // that are leaving the window.
        presenter.clearSubscriptions();
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.senderAddressArea)
    public void onSednderAddressClick() {
        presenter.addSenderAddressClicked();
    }

    @OnTextChanged(value = R.id.etSender, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSenderChanged(Editable editable) {
        presenter.senderChanged(editable.toString());
    }

    /**
     * Returns false so the action is not consumed and the editor's default handling still runs.
     */
    @OnEditorAction(value = R.id.etSender)
    public boolean onSenderEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.senderEditDone();
        }
        return false;
    }

    /**
     * Only gaining focus raises the done flag; losing focus does not trigger a save.
     */
    @OnFocusChange(value = R.id.etSender)
    public void onSenderFocus(boolean b) {
        if (b) {
            presenter.senderEditStart();
        }
    }

    @Override
    public void setCardAddress(AddressUi address) {
        String addressString = new AddressFormatter().getFormattedAddress(address);
        addressTextView.setText(addressString);
    }

    /**
     * Switches every envelope element between the two designs as a set: visibilities, background
     * and flap drawables, typeface, text sizes in sp and text colour. The same background is given
     * to the main and second envelope, and typefaces are loaded from assets again on each call.
     */
    @Override
    public void setEnvelopeDesign(boolean isUsGc) {
        stampView.setVisibility(isUsGc ? INVISIBLE : VISIBLE);
        senderTextView.setVisibility(isUsGc ? GONE : VISIBLE);
        tvSender.setVisibility(isUsGc ? VISIBLE : GONE);
        int background = isUsGc ? R.drawable.envelope_bg_us : R.drawable.gc_envelope_bg;
        int flap = isUsGc ? R.drawable.envelope_flap_us : R.drawable.gc_envelope_flap;
        int textColor = isUsGc ? R.color.tn_blue : R.color.gc_envelope_text;

        Drawable bg = getContext().getResources().getDrawable(background);
        Drawable flapDrawable = getContext().getResources().getDrawable(flap);
        flapView.setImageDrawable(flapDrawable);
        envelopeBackground.setBackground(bg);
        gcEnvelopeMulti.setBackground(bg);

        Typeface typeFace = isUsGc ? getLouisianaTypeFace() : getMontserratTypeFace();
        addressTextView.setTypeface(typeFace);
        tvSender.setTypeface(typeFace);

        addressTextView.setTextSize(isUsGc ? 15f : 13f);
        tvSender.setTextSize(isUsGc ? 13f : 10f);

        @ColorInt
        int textColorInt = getContext().getResources().getColor(textColor);
        addressTextView.setTextColor(textColorInt);
        tvSender.setTextColor(textColorInt);

        llSender.setVisibility(isUsGc ? VISIBLE : GONE);
        fromTextView.setVisibility(isUsGc ? GONE : VISIBLE);
        senderAddressArea.setVisibility(isUsGc ? VISIBLE : GONE);
    }

    @Override
    public void setHeartColour(@ColorInt int heartColour) {
        DrawableCompat.setTint(heart.getDrawable(), heartColour);
    }

    @Override
    public void setMultiCardView(boolean multiCardFlag) {
        multiEnvelope.setVisibility(multiCardFlag ? VISIBLE : GONE);
    }

    /**
     * A null sender shows the surprise string. Setting the text fires onSenderChanged, so the
     * presenter then stores whatever text is shown as the sender.
     */
    @Override
    public void setSenderText(String sender) {
        if (sender == null) {
            senderTextView.setText(getContext().getString(R.string.its_a_surprise));
        } else {
            senderTextView.setText(sender);
        }
        // Keeps the cursor at the end when the text is replaced while the field is being edited.
        if (senderTextView.isFocused()) {
            senderTextView.setSelection(senderTextView.length());
        }
    }

    @Override
    public void setUsSenderAddress(Address address) {
        String addressString = new AddressFormatter().getFormattedAddress(AddressUi.Companion.fromAddress(address));
        tvSender.setText(addressString);
    }

    /**
     * View mode blocks touch events and hides the flap; turning it off shows the flap again but
     * does not reset its rotation.
     */
    public void setViewMode(boolean flag) {
        setBlockTouchEvents(flag);
        flapView.setVisibility(flag ? GONE : VISIBLE);
    }

    @Override
    public void showEasterEggPromoSuccess() {
        new EasterEggPromoDialog(getContext()).show();
    }

    @Override
    public void showSenderAddressTooltip() {
        // Shows the tooltip only while the sender address text is empty after trimming.
        if (StringUtils.isEmpty(tvSender.getText().toString().trim())) {
            initializeTooltip();
            tooltip.show();
        }
    }

    @Override
    public void start() {
        presenter.init();
    }

    @Override
    public void stop() {
        presenter.clearSubscriptions();
    }
}
