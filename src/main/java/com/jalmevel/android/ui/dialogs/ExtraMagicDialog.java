/*
 * Alert dialog with a custom layout that shows one of three subscription states: subscribe
 * success, unsubscribe success, or a question before unsubscribing. The constructor inflates the
 * layout and binds its views through ButterKnife. Callers then set the mode, click listeners and
 * expiry date, and show applies all of them to the views just before the dialog appears. The
 * listeners are plain View click listeners attached to the layout's own buttons.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.android.R;

public class ExtraMagicDialog extends AlertDialog {

    /**
     * Values for setMode. Any other value leaves the views as inflated, because the switch has no
     * default branch.
     */
    public static final int MODE_SUBSCRIBE_SUCCESS = 0;
    public static final int MODE_UNSUBSCRIBE_SUCCESS = 1;
    public static final int MODE_UNSUBSCRIBE_QUESTION = 2;

    @BindView(R.id.extra_magic_dialog_title)
    TextView title;
    @BindView(R.id.extra_magic_dialog_details)
    TextView details;
    @BindView(R.id.extra_magic_success_dialog_done)
    TextView successDoneButton;
    @BindView(R.id.extra_magic_unsubscribe_button_container)
    ViewGroup unsubscribeButtonsContainer;
    @BindView(R.id.extra_magic_unsubscribe_ok)
    TextView unsubscribeOkButton;
    @BindView(R.id.extra_magic_unsubscribe_cancel)
    TextView unsubscribeCancelButton;

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    private int dialogMode;
    /**
     * Read only by the unsubscribe-success text, where it fills the format argument.
     */
    private String subscriptionExpiryDate = "";

    public ExtraMagicDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public void setPositiveListener(View.OnClickListener l) {
        this.positiveListener = l;
    }

    public void setNegativeListener(View.OnClickListener l) {
        this.negativeListener = l;
    }

    public void setMode(int mode) {
        this.dialogMode = mode;
    }

    public void setSubscriptionExpiryDate(String subscriptionExpiryDate) {
        this.subscriptionExpiryDate = subscriptionExpiryDate;
    }

    /**
     * Binding right after inflation ensures the annotated fields are non-null by the time show
     * reads them.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.extra_magic_subscription_dialog, null);
        setView(v);
        ButterKnife.bind(this, v);
    }


    /**
     * The mode is applied at show time, so the mode, listeners and date must be set before show;
     * later changes take effect only on the next show.
     */
    @Override
    public void show() {
        initLayoutMode();
        super.show();
    }

    private void initLayoutMode() {
        switch (dialogMode) {
            case MODE_SUBSCRIBE_SUCCESS:
                successDoneButton.setVisibility(View.VISIBLE);
                unsubscribeButtonsContainer.setVisibility(View.GONE);
                title.setText(R.string.extra_magic_success_title);
                details.setText(R.string.extra_magic_success_details);

                // A null listener leaves any listener already on the button in place rather than
                // clearing it.
                if (positiveListener != null) {
                    successDoneButton.setOnClickListener(positiveListener);
                }
                break;
            // Shows the button container but hides its cancel button, so only the positive
            // listener is attached.
            case MODE_UNSUBSCRIBE_SUCCESS:
                successDoneButton.setVisibility(View.GONE);
                unsubscribeButtonsContainer.setVisibility(View.VISIBLE);
                unsubscribeCancelButton.setVisibility(View.GONE);
                title.setText(R.string.extra_magic_unsubscribe_success_title);
                details.setText(getContext().getResources().getString(R.string.extra_magic_unsubscribe_success_details, subscriptionExpiryDate));

                if (positiveListener != null) {
                    unsubscribeOkButton.setOnClickListener(positiveListener);
                }
                break;
            // The only mode that shows both buttons and attaches the negative listener.
            case MODE_UNSUBSCRIBE_QUESTION:
                successDoneButton.setVisibility(View.GONE);
                unsubscribeButtonsContainer.setVisibility(View.VISIBLE);
                unsubscribeCancelButton.setVisibility(View.VISIBLE);
                title.setText(R.string.extra_magic_unsubscribe_question_title);
                details.setText(R.string.extra_magic_unsubscribe_question_details);

                if (positiveListener != null) {
                    unsubscribeOkButton.setOnClickListener(positiveListener);
                }
                if (negativeListener != null) {
                    unsubscribeCancelButton.setOnClickListener(negativeListener);
                }
                break;
        }
    }

}
