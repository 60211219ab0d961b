/*
 * Collects a credit card number, CVV and expiry date, and reports to the listener whether they
 * form a valid set. A watcher on the CVV field, the watcher on the number field and the expiry
 * picker callback all end in validate. validate joins two checks, a CVV-and-date check and a
 * number check by CreditValidator, and passes the result to the listener. The number check also
 * drives a status icon next to the field. It shows a toast for unsupported card types once 4 or
 * more characters are entered. The icon stays hidden below 11 characters and then shows a
 * checkmark or a warning image. Getters expose the trimmed texts and the chosen month and year.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.ExpiryDatePickerDialog;
import com.jalmevel.android.ui.constants.CreditValidator;
import com.jalmevel.android.ui.fragments.BaseListenerFragment;
import com.jalmevel.android.ui.views.RequiredHintEditText;

import java.util.Calendar;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.DatePickerDialog;
import org.holoeverywhere.widget.DatePicker;

@AnalyticsTrackerInfo(screenName = "credit_card")
public class CreditCardFormFragment extends BaseListenerFragment<CreditCardFormFragment.CreditCardFormListener> {
    private RequiredHintEditText mCardNumber;
    private RequiredHintEditText mCardCVV;
    private RequiredHintEditText mCardExpiryDate;
    private ImageView mCardValidIcon;
    private ImageView mCardCVVInfo;
    /**
     * The month is zero-based, as in Calendar.MONTH, and the year is the full calendar year.
     * onCreate fills both from today's date, so the month and year part of validateCardInfo is met
     * from the start. Only the CVV text decides that check.
     */
    private int mCardExpiryMonth;
    private int mCardExpiryYear;
    /**
     * This is set only when the number check passes. Editing the field into an invalid number
     * afterwards leaves the last valid number here.
     */
    protected String mNumber;

    public static CreditCardFormFragment newInstance() {
        CreditCardFormFragment fragment = new CreditCardFormFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public CreditCardFormFragment() {
        super(CreditCardFormListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calendar.MONTH counts January as 0, so March gives 2.
        Calendar calendar = Calendar.getInstance();
        this.mCardExpiryMonth = calendar.get(Calendar.MONTH);
        this.mCardExpiryYear = calendar.get(Calendar.YEAR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_credit_card_form, container, false);
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {

        this.mCardNumber = (RequiredHintEditText) view.findViewById(R.id.Fragment_Payment_CreditCard_Number_Field);
        // Before ICE_CREAM_SANDWICH, the number field's keyboard is set to offer no action key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mCardNumber.setImeOptions(EditorInfo.IME_ACTION_NONE);
        }

        this.mCardExpiryDate = (RequiredHintEditText) view.findViewById(R.id.Fragment_Payment_CreditCard_ExpiryDate);

        this.mCardCVV = (RequiredHintEditText) view.findViewById(R.id.Fragment_Payment_CreditCard_CVV_Field);
        if (mCardCVV != null) {
            this.mCardCVV.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every CVV edit runs the full validation, including the number check. So,
                    // with an unsupported card number entered, the toast appears again on each CVV
                    // keystroke.
                    validate();
                }
            });
        }

        this.mCardValidIcon = (ImageView) view.findViewById(R.id.Fragment_Payment_CreditCard_Number_Checkmark);
        this.mCardCVVInfo = (ImageView) view.findViewById(R.id.Fragment_Payment_CreditCard_CVV_Info);

        if (mCardNumber != null) {
            this.mCardNumber.addTextChangedListener(mCardNumberWatcher);
        }
        if (mCardExpiryDate != null) {
            this.mCardExpiryDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onExpiryDate();
                }
            });
        }
        if (mCardCVVInfo != null) {
            this.mCardCVVInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCVVInfo();
                }
            });
        }

        // The status icon stays hidden until the number reaches 11 characters.
        updateCardStatusVisibility(false);
    }

    public void setExpiryDate(int month, int year) {
        this.mCardExpiryMonth = month;
        this.mCardExpiryYear = year;

        if (mCardExpiryDate != null) {
            // The month is shifted from zero-based to calendar numbering and padded to two digits.
            // Month 0 shows as "01/" followed by the year.
            String dateTxt = String.format("%02d/%d", month + 1, year);
            mCardExpiryDate.setText(dateTxt);
        }

        validate();
    }

    protected void onExpiryDate() {
        // The picker opens at the stored year and month, in that argument order, so it starts at
        // the last choice or at today. The day from the callback is ignored.
        ExpiryDatePickerDialog dlg = new ExpiryDatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        setExpiryDate(monthOfYear, year);
                    }
                },
                this.mCardExpiryYear, this.mCardExpiryMonth);
        dlg.setTitle(R.string.Payment_Label_ExpiryDate);
        dlg.show();

    }

    protected void onCVVInfo() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.ToolTip_WhatsThis)
                .setMessage(R.string.Payment_Text_CvvExplanation)
                .setPositiveButton(R.string.Generic_Ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public String getCreditCardNumber() {
        // Returns null if the layout has no such field. Otherwise the text is trimmed, so
        // surrounding spaces never reach the validator.
        return mCardNumber != null ? mCardNumber.getText().toString().trim() : null;
    }

    public String getCreditCardCVV() {
        return mCardCVV != null ? mCardCVV.getText().toString().trim() : null;
    }

    public int getCreditCardExpiryMonth() {
        return this.mCardExpiryMonth;
    }

    public int getCreditCardExpiryYear() {
        return this.mCardExpiryYear;
    }

    public boolean isValid() {
        // Because && short-circuits, a failing CVV-and-date check skips validateCardNumber. The
        // icon and toast are then not updated on that call.
        return validateCardInfo() && validateCardNumber();
    }

    /**
     * validate
     *
     * @return true if credit card data is valid.
     * @requires the fragment's view to be created.
     */
    public boolean validate() {
        // The listener hears every outcome, valid or invalid, not only changes.
        boolean result = isValid();
        if (mListener != null) {
            mListener.onCreditCardFormValidation(result);
        }
        return result;
    }

    private boolean validateCardInfo() {
        // Only emptiness is checked for the CVV, not its length or its digits.
        return !TextUtils.isEmpty(getCreditCardCVV()) && this.mCardExpiryMonth >= 0 && this.mCardExpiryYear != 0;
    }

    private boolean validateCardNumber() {
        boolean result = false;
        // This reads the field directly, so the view must already be set up.
        String nbr = this.mCardNumber.getText().toString().trim();

        CreditValidator validator = new CreditValidator(nbr);

        // validate card type
        if (nbr.length() >= 4) {
            String unsupportedCard = validator.getUnsupportedCardNameOrNull();
            if (unsupportedCard != null) {
                Toast.makeText(getActivity().getApplicationContext(),
                        String.format(getResources().getString(R.string.Payment_Validation_UnsupportedCard),
                                unsupportedCard),
                        Toast.LENGTH_SHORT).show();
                updateCardStatusVisibility(true);
                updateCardStatusValidity(false);
            }
        }

        // Below 11 characters, the result stays false and the icon is hidden, even right after a
        // warning was shown above. For example, a 10-character entry hides it. From 11 characters
        // on, the validator's verdict sets the image and then shows the icon.
        if (nbr.length() < 11) {
            updateCardStatusVisibility(false);
        } else {
            result = validator.validate();
            updateCardStatusValidity(result);
            updateCardStatusVisibility(true);

        }

        return result;
    }

    private TextWatcher mCardNumberWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            // On a number edit, validateCardNumber runs here and again inside validate when the
            // CVV is filled. So an unsupported card can raise its toast twice per keystroke.
            if (validateCardNumber()) {
                mNumber = getCreditCardNumber();
            }

            validate();
        }
    };

    private void updateCardStatusVisibility(boolean visible) {
        if (mCardValidIcon != null)
            mCardValidIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateCardStatusValidity(boolean valid) {
        if (mCardValidIcon != null)
            mCardValidIcon.setImageResource(valid ? R.drawable.ic_complete : R.drawable.ic_warning_pink);
    }

    /**
     * This interface must be implemented by activities that contain this fragment to allow an
     * interaction in this fragment to be communicated to the activity and potentially other
     * fragments contained in that activity.
     */
    public interface CreditCardFormListener {
        void onCreditCardFormValidation(boolean valid);
    }

}
