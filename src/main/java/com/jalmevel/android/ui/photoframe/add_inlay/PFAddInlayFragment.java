/*
 * Fragment that shows the photo-frame inlay image and an editable message, zooming the inlay
 * container to fill the screen while the message is edited and scaling it back afterwards.
 * Repositories are injected through a Hilt entry point in onAttach. The presenter is created in
 * onCreate and started in onViewCreated, and it pushes style and text back through setInlayStyle
 * and setInlayText. The host activity drives editing through onEditMessageClicked, onDonePressed
 * and the keyboard shown and hidden callbacks. Three flags coordinate zooming, so a zoom-out
 * requested during a zoom-in is queued and replayed when it finishes.
 */
package com.jalmevel.android.ui.photoframe.add_inlay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNOrderManager;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.StringUtils;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

public class PFAddInlayFragment extends Fragment implements PFAddInlayView {

    /** The application component's members injection for this PFAddInlayFragment. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Injector {
        /**
         * Assigns the injected repository fields; it is called from onAttach before super.
         */
        void inject(PFAddInlayFragment fragment);
    }

    @Inject
    OrderRepository orderRepository;

    @Inject
    PhotoFrameRepository photoFrameRepository;

    public interface OnMessageEditingStartedListener {
        void onMessageEditingStarted();
    }

    /**
     * Compared with the rendered line count, so wrapped lines count as well as newlines.
     */
    public static final int MAX_LINES_COUNT = 4;
    /**
     * Durations in milliseconds for the two stages of animateInlay.
     */
    public static final int SLIDE_OUT_ANIM_DURATION = 600;
    public static final int SCALE_ANIM_DURATION = 200;

    private PFAddInlayPresenter presenter;
    private ConstraintLayout rlInlayContainer;
    private EditText etInlayMessage;
    private ImageView imvInlay;
    private OnMessageEditingStartedListener onMessageEditingStartedListener;
    /**
     * Text from before the current edit, restored when an edit would exceed the line limit.
     */
    private String lastInlayText;

    public boolean isEditingMessage;
    public boolean isViewZoomed = false;
    public boolean isZoomingInProgress = false;
    /**
     * Set when zoomOut arrives during a zoom-in, and consumed by that zoom-in's end action.
     */
    private boolean zoomOutPending = false;

    private void setUpInlayEditText() {

        etInlayMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus zooms in and tells the host that editing started; losing focus
                // zooms out.
                if (hasFocus) {
                    zoomIn();
                    onMessageEditingStartedListener.onMessageEditingStarted();
                } else {
                    zoomOut();
                }
            }
        });

        etInlayMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                lastInlayText = etInlayMessage.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Restore the previous text when the message grows past the line limit
                if (etInlayMessage.getLineCount() > MAX_LINES_COUNT) {
                    // Detaching the watcher while resetting stops setText from re-entering this
                    // callback. For example, with four full lines, a character that wraps onto a
                    // fifth gives a count of 5, which is over 4, so the previous text is restored
                    // with the cursor at its end.
                    etInlayMessage.removeTextChangedListener(this);
                    etInlayMessage.setText(lastInlayText);
                    etInlayMessage.setSelection(lastInlayText.length());
                    etInlayMessage.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Records the accepted text as the new restore point.
                lastInlayText = etInlayMessage.getText().toString();
                etInlayMessage.invalidate();
            }
        });

        // setFilters replaces any earlier filters, including ones set in the layout, so only the
        // emoji filter applies.
        etInlayMessage.setFilters(new InputFilter[]{StringUtils.getNoEmojiInputFilter()});
    }

    private void showKeyboard(Context ctx, EditText editText) {
        if (ctx != null) {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it; a null context skips the
            // request.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void zoomIn() {
        if (getActivity() == null) return;
        // Zooming applies only in the add-inlay flow state; otherwise the call is ignored.
        if (((PhotoFrameActivity)getActivity()).getFlowState() != PhotoFrameActivity.FLOW_STATE.E_ADD_INLAY) return;
        // A new zoom-in cancels any queued zoom-out.
        zoomOutPending = false;
        if(!isViewZoomed && !isZoomingInProgress) {
            isZoomingInProgress = true;
            int inlayWidth = rlInlayContainer.getWidth();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            // The scale makes the container as wide as the screen, plus a fixed extra 0.2: for a
            // 1080-pixel screen and a 900-pixel container, 1080/900 is 1.2, which gives 1.4.
            float scale = (float)screenWidth/(float)inlayWidth+0.2f;
            rlInlayContainer.animate().
                    scaleX(scale).
                    scaleY(scale).
                    translationY(-((PhotoFrameActivity)getActivity()).getZoomInTranslationY()).
                    setDuration(500).
                    withEndAction(new Runnable() {
                @Override
                public void run() {
                    // Marks the zoom as done and refreshes the options menu, then runs any
                    // zoom-out that was requested mid-animation.
                    isZoomingInProgress = false;
                    isViewZoomed = true;
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                    if (zoomOutPending) {
                        zoomOutPending = false;
                        zoomOut();
                    }
                }
                });
            rlInlayContainer.animate().start();
        }
    }

    public void animateInlay(boolean scaleUp) {
        float scale;
        int translationY;
        // True returns the inlay to scale 1 at its resting position; false enlarges it to 1.1 and
        // then slides it 1500 pixels down.
        if (scaleUp) {
            scale = 1f;
            translationY = 0;
        } else {
            scale = 1.1f;
            translationY = 1500;
        }
        // The slide starts only after the scale step ends, so the two stages run in sequence.
        rlInlayContainer.
                animate().
                scaleX(scale).
                scaleY(scale).
                setDuration(SCALE_ANIM_DURATION).
                withEndAction(() -> rlInlayContainer.
                        animate().
                        translationY(translationY).
                        setDuration(SLIDE_OUT_ANIM_DURATION).
                        setInterpolator(new AccelerateDecelerateInterpolator()));
    }

    public void closeKeyboard(Context ctx, IBinder windowToken) {
        if (ctx != null) {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
        // Zooms out even when the context is null and the keyboard request is skipped.
        zoomOut();
    }

    public boolean isScriptTagInMessage() {
        // A case-sensitive literal match; returns false before the view exists.
        return etInlayMessage != null && etInlayMessage.getText().toString().contains("<script>");
    }

    @Override
    public void onAttach(Activity activity) {
        // Injecting before super.onAttach makes the repositories available by the time onCreate
        // builds the presenter. A host that lacks the listener interface only logs the failure and
        // leaves the listener null.
        EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
        super.onAttach(activity);
        try {
            onMessageEditingStartedListener = (OnMessageEditingStartedListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PFAddInlayPresenter(orderRepository, photoFrameRepository);
        presenter.bindView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pf_add_inlay, container, false);
        rlInlayContainer = (ConstraintLayout) v.findViewById(R.id.rlInlayContainer);
        imvInlay = (ImageView)v.findViewById(R.id.imvInlay);
        etInlayMessage = (EditText)v.findViewById(R.id.etInlayMessage);
        setUpInlayEditText();
        return v;
    }

    @Override
    public void onDestroy() {
        onMessageEditingStartedListener = null;
        presenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions end with the view, while the presenter stays bound until onDestroy.
        presenter.clearSubscriptions();
        super.onDestroyView();
    }

    public void onDonePressed() {
        isEditingMessage = false;
        closeKeyboard(getActivity(), etInlayMessage.getWindowToken());
        getActivity().invalidateOptionsMenu();
    }

    public void onEditMessageClicked() {
        // zoomIn starts the animation first. If focus is newly gained below, the focus listener
        // calls zoomIn again, which does nothing while the first animation runs, and then notifies
        // the host.
        zoomIn();
        isEditingMessage = true;
        getActivity().invalidateOptionsMenu();
        etInlayMessage.requestFocus();
        etInlayMessage.setSelection(etInlayMessage.length());
        showKeyboard(getActivity(), etInlayMessage);
    }

    public void onKeyboardHidden() {
        isEditingMessage = false;
        if (etInlayMessage != null) {
            // Surrounding whitespace is stripped and written back before the presenter receives
            // the text.
            String etInlayTrimmed = etInlayMessage.getText().toString().trim();
            etInlayMessage.setText(etInlayTrimmed);
            // Dropping focus fires the focus listener's zoomOut, so the zoomOut below usually does
            // nothing while that animation runs.
            etInlayMessage.clearFocus();
            presenter.messageEditFinished(etInlayTrimmed);
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        zoomOut();
    }

    public void onKeyboardShown() {
        isEditingMessage = true;
        if (etInlayMessage != null) {
            etInlayMessage.requestFocus();
        }
        zoomIn();
        onMessageEditingStartedListener.onMessageEditingStarted();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.init();
    }

    public void saveFrameInlay() {
        // Read on the calling thread, because the view must not be touched from the task thread.
        final String message = etInlayMessage.getText().toString();
        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {
                TNOrder order = TNOrder.getInstance();

                // An empty card list gets one new card to carry the message.
                if (order.cards.size() == 0) {
                    TNCard card = new TNCard();
                    order.cards.add(card);
                }
                order.applyNumberOfAddressesToCards(1);

                for (TNCard card : order.cards) {
                    card.message = message;
                    // Timestamps are whole seconds, so 12,345,678 ms becomes 12,345.
                    card.lastModified = System.currentTimeMillis()/1000;
                }

                order.lastUpdated = System.currentTimeMillis()/1000;
                // The shared order is saved after every card carries the same message.
                new TNOrderManager().insertOrUpdateOrder(order);
            }
        });
    }

    @Override
    public void setInlayStyle(String style) {
        // Uses the same style key the controls presenter toggles; any other value, including null,
        // shows the normal inlay.
        if ("valentines".equals(style)) {
            imvInlay.setImageResource(R.drawable.pf_inlay_heart);
        } else {
            imvInlay.setImageResource(R.drawable.pf_inlay_normal);
        }
    }

    @Override
    public void setInlayText(String msg) {
        // Text set here passes through the line-limit watcher like typed text.
        etInlayMessage.setText(msg);
    }

    public void zoomOut() {
        // Mirror of zoomIn: runs only when zoomed and idle. A zoomOut during a zoom-in runs once
        // that zoom-in finishes.
        if(!isViewZoomed && isZoomingInProgress) {
            zoomOutPending = true;
        }
        // When zoomed and already animating, as during a zoom-out, the call is dropped; when
        // neither zoomed nor animating, nothing happens.
        if(isViewZoomed && !isZoomingInProgress) {
            isZoomingInProgress = true;
            rlInlayContainer.animate().
                    scaleX(1).
                    scaleY(1).
                    translationY(0).
                    setDuration(500).
                    withEndAction(new Runnable() {
                @Override
                public void run() {
                    isViewZoomed = false;
                    isZoomingInProgress = false;
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                }
            });
            rlInlayContainer.animate().start();
        }
    }
}
