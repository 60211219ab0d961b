/*
 * Lets the user type a short message onto a photo-frame inlay, switch between two inlay images,
 * and save both into the shared current order. The host activity drives it through the edit, done
 * and keyboard callbacks, which set isEditingMessage, zoom the inlay container in or out and
 * invalidate the options menu. The zoom methods share mIsViewZoomed, mIsZoomingInProgress and
 * mZoomOutPending, so a zoom-out requested while a zoom-in is still animating is held back until
 * that animation ends. loadOrder must be called before onCreateView for the view to be filled from
 * the order's first card.
 */
package com.jalmevel.android.ui.fragments.photoFrames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNOrderManager;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.RunOn;

public class PFAddInlayFragment extends TNBaseFlowFragment {


    /**
     * Both durations are in milliseconds and are used only by animateInlay: the scale step runs
     * first, then the slide.
     */
    public static final int SLIDE_OUT_ANIM_DURATION = 600;
    public static final int SCALE_ANIM_DURATION = 200;
    /**
     * mIsViewZoomed becomes true only when a zoom-in animation has finished; mIsZoomingInProgress
     * is true while either zoom animation is running, and blocks a new zoom from starting.
     */
    public boolean mIsViewZoomed = false;
    public boolean mIsZoomingInProgress = false;
    /**
     * The host activity is cast to this interface in onAttach.
     */
    public interface OnMessageEditingStartedListener { void onMessageEditingStarted(); }
    public static final int MAX_LINES_COUNT = 4;
    private EditText etInlayMessage;
    private RelativeLayout rlInlayContainer;
    private ImageView imvInlay;
    /**
     * Snapshot of the text before each edit, which onTextChanged restores when an edit is
     * rejected.
     */
    private String lastInlayText;
    public boolean isEditingMessage;
    /**
     * Chooses the inlay drawable and the insideType that saveFrameInlay writes: true gives
     * "valentines", false gives "normal".
     */
    public boolean isSpecialInlay = false;
    /**
     * Rejects the whole inserted chunk when any character in it has a value above 0x7FF. For
     * example, pasting "ab" followed by such a character inserts nothing. Returning null keeps the
     * input as typed.
     */
    private InputFilter noEmojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source != null) {
                for (int i = start; i < end; i++) {
                    if (source.charAt(i) > 0x7FF) {
                        return "";
                    }
                }
            }
            return null;
        }
    };
    private OnMessageEditingStartedListener onMessageEditingStartedListener;

    /**
     * Case-sensitive check for the literal tag only. Returns false until the view has been
     * created.
     */
    public boolean isScriptTagInMessage() {
        return etInlayMessage != null && etInlayMessage.getText().toString().contains("<script>");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.pf_add_inlay_layout, container, false);
        rlInlayContainer = (RelativeLayout) layout.findViewById(R.id.rlInlayContainer);
        imvInlay = (ImageView) layout.findViewById(R.id.imvInlay);
        etInlayMessage = (EditText) layout.findViewById(R.id.etInlayMessage);
        setUpInlayEditText();
        // Only the first card is read. An empty insideType, or any value other than "valentines"
        // in any letter case, gives the standard inlay.
        if (mLoadOrder){
            TNOrder order = TNOrder.getInstance();
            if (order != null && order.cards != null && order.cards.size() > 0){
                TNCard card = order.getCards().get(0);
                etInlayMessage.setText(card.message);
                if (TextUtils.isEmpty(card.insideType) || !card.insideType.equalsIgnoreCase("valentines")){
                    imvInlay.setImageResource(R.drawable.photoframe_inlay);
                } else {
                    imvInlay.setImageResource(R.drawable.pf_love_inlay);
                    isSpecialInlay = true;
                }
            }

        }
        return layout;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface, the exception is only printed and the
        // listener stays null.
        try {
            onMessageEditingStartedListener = (OnMessageEditingStartedListener) activity;

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moving the caret to the end makes typing append. requestFocus also fires the focus
     * listener's zoomIn, and the zoom flags keep that second call from starting another animation.
     */
    public void onEditMessageClicked() {
        zoomIn();
        isEditingMessage = true;
        getActivity().invalidateOptionsMenu();
        etInlayMessage.requestFocus();
        etInlayMessage.setSelection(etInlayMessage.length());
        showKeyboard(getActivity(), etInlayMessage);
    }

    /**
     * Only swaps the image and the flag; nothing is stored until saveFrameInlay runs.
     */
    public void onChangeInlayClicked(boolean special) {
        isSpecialInlay = special;
        if (special) {
            imvInlay.setImageResource(R.drawable.pf_love_inlay);
        } else {
            imvInlay.setImageResource(R.drawable.photoframe_inlay);
        }
    }
    /**
     * Zooms out even when the context is null and the keyboard is left as it is.
     */
    public void closeKeyboard(Context c, IBinder windowToken) {
        if (c != null) {
            InputMethodManager mgr =
                    (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(windowToken, 0);
        }
        zoomOut();
    }

    private void showKeyboard(Context c, EditText text) {
        if (c != null) {
            InputMethodManager mgr =
                    (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void onDonePressed() {
        isEditingMessage = false;
        closeKeyboard(getActivity(), etInlayMessage.getWindowToken());
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Trims the text and clears focus. The focus loss triggers zoomOut, and the explicit zoomOut
     * that follows does nothing once an animation is in progress.
     */
    public void onKeyboardHidden() {
        isEditingMessage = false;
        if (etInlayMessage != null) {
            String text = etInlayMessage.getText().toString();
            etInlayMessage.setText(text.trim());
            etInlayMessage.clearFocus();
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        zoomOut();
    }

    /**
     * Unlike onEditMessageClicked, this does not invalidate the menu directly; the zoom-in end
     * action does that.
     */
    public void onKeyboardShown() {
        isEditingMessage = true;
        if (etInlayMessage != null) {
            etInlayMessage.requestFocus();
        }
        zoomIn();
        onMessageEditingStartedListener.onMessageEditingStarted();
    }

    private void setUpInlayEditText() {
        // Gaining focus zooms in and notifies the activity; losing focus zooms out.
        etInlayMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastInlayText = etInlayMessage.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edit that wraps the text past four lines is undone. setText re-enters this
                // watcher, so by the time setSelection runs, lastInlayText holds the restored text
                // and the caret goes to its end.
                if (etInlayMessage.getLineCount() > MAX_LINES_COUNT) {
                    etInlayMessage.setText(lastInlayText);
                    etInlayMessage.setSelection(lastInlayText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                lastInlayText = etInlayMessage.getText().toString();
                etInlayMessage.invalidate();
            }
        });
        // setFilters replaces any filters set in the layout.
        etInlayMessage.setFilters(new InputFilter[] { noEmojiFilter });
    }

    public void saveFrameInlay() {

        // The text is read here on the calling thread, so the background task never touches the
        // view.
        final String message = etInlayMessage.getText().toString();
        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {
                final TNOrder order = TNOrder.getInstance();
                if (order.cards.size() == 0) {
                    order.cards.add(new TNCard());
                }
                order.applyNumberOfAddressesToCards(1);
                // Every card gets the same message and inlay type. Timestamps are whole seconds:
                // 1500000000123 ms becomes 1500000000.
                for (TNCard card : order.cards) {
                    card.insideType = isSpecialInlay ? "valentines" : "normal";
                    card.message = message;
                    card.lastModified = System.currentTimeMillis() / 1000l;
                }
                order.lastUpdated = System.currentTimeMillis() / 1000l;
                // The draft broadcast, carrying the order, is sent only when the store reports
                // success.
                if (new TNOrderManager().insertOrUpdateOrder(order)) {
                    Intent intent = new Intent("NotifyDraftInserted");
                    intent.putExtra("IntentTagOrder", order);
                    LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intent);
                }
            }
        });
    }

    private void zoomIn() {
        // Zooms only while the host is in the add-inlay step. Clearing mZoomOutPending cancels any
        // zoom-out deferred by an earlier, unfinished zoom-in.
        if (getActivity() != null && ((PhotoFrameActivity) getActivity()).getFlowState() == PhotoFrameActivity.FLOW_STATE.E_ADD_INLAY) {
            mZoomOutPending = false;
            if (!mIsViewZoomed && !mIsZoomingInProgress) {
                mIsZoomingInProgress = true;

                int width = rlInlayContainer.getWidth();

                DisplayMetrics displaymetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int parentWidth = displaymetrics.widthPixels;

                // Scales the container to the screen width plus a fixed extra. For example, an 800
                // px container on a 1080 px display gives 1080/800 = 1.35, plus 0.2 = 1.55.
                float scale = (float) parentWidth / width;

                scale += 0.2f;

                rlInlayContainer.animate().scaleX(scale).scaleY(scale).translationY(-((PhotoFrameActivity) getActivity()).getZoomInTranslationY()).setDuration(500).withEndAction(new Runnable() {
                    public void run() {
                        mIsZoomingInProgress = false;
                        mIsViewZoomed = true;
                        if (getActivity() != null) {
                            getActivity().invalidateOptionsMenu();
                        }
                        // Runs a zoom-out that was requested while this zoom-in was animating.
                        if (mZoomOutPending) {
                            mZoomOutPending = false;
                            zoomOut();
                        }
                    }
                }).start();
            }
        }
    }

    public void zoomOut() {
        // Only undoes a finished zoomIn; a zoomOut during zoomIn runs once that zoomIn finishes.
        if (!mIsViewZoomed && mIsZoomingInProgress) {
            mZoomOutPending = true;
        }
        if (mIsViewZoomed && !mIsZoomingInProgress) {
            mIsZoomingInProgress = true;

            // Restores scale 1 and no offset over 500 ms; the flags are cleared only when the
            // animation ends.
            rlInlayContainer.animate().scaleX(1).scaleY(1).translationY(0).setDuration(500).withEndAction(new Runnable() {
                public void run() {
                    mIsViewZoomed = false;
                    mIsZoomingInProgress = false;
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                }
            }).start();

        }
    }

    private boolean mLoadOrder = false;
    private boolean mZoomOutPending = false;

    public void loadOrder() {
        mLoadOrder = true;
    }

    /**
     * When completed is false, the container scales to 1.1 and then slides 1500 px down. When it
     * is true, it returns to scale 1 and no offset. The slide starts only after the scale step
     * ends.
     */
    public void animateInlay(boolean completed) {
        float sc = completed ? 1 : 1.1f;
        final float translate = completed ? 0 : 1500;
        rlInlayContainer.animate().scaleX(sc).scaleY(sc).setDuration(SCALE_ANIM_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                rlInlayContainer.animate().translationY(translate).setDuration(SLIDE_OUT_ANIM_DURATION).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        });
    }
}
