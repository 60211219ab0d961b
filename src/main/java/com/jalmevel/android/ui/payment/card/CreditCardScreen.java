/*
 * A FrameLayout that inflates the card form, binds its fields, and serves as the presenter's view.
 * Text changes go through Butter Knife callbacks into CreditCardPresenter, which calls back the
 * setters here to format the number, move focus, show icons and configure the post code field.
 * Outside edit mode the constructor builds the presenter with a country repository from the Hilt
 * singleton component. isValid exposes the presenter's combined stream, and getCardDetails reads
 * the current field texts. The view saves and restores the five field texts itself and keeps its
 * children from saving their own state.
 */
package com.jalmevel.android.ui.payment.card;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.appsee.Appsee;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.utils.PostCodeFormatter;
import com.jalmevel.android.utils.creditcard.CardType;
import com.jalmevel.android.utils.creditcard.CreditCardLogo;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import rx.Observable;

/**
 * UI element to display Credit Card input fields.
 */
public class CreditCardScreen extends FrameLayout implements CreditCardView, CardDetailsProvider {

    /** The app's singletons for this view, which the layout inflater creates. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        /**
         * initPresenter reads this once through EntryPoints.get on the application context.
         */
        CountryRepository countryRepository();
    }

    /**
     * These states are passed to setCardValid, and any other value leaves the icon unchanged.
     */
    public final static int VALID_HIDDEN = 0;
    public final static int VALID_TRUE = 1;
    public final static int VALID_FALSE = 2;

    @BindView(R.id.card_number)
    EditText number;
    @BindView(R.id.card_expiry_month)
    EditText expiryMonth;
    @BindView(R.id.card_expiry_year)
    EditText expiryYear;
    @BindView(R.id.card_cvv)
    EditText cvv;
    @BindView(R.id.card_post_code)
    EditText postCode;

    @BindView(R.id.card_image)
    ImageView logo;
    @BindView(R.id.card_not_supported)
    TextView notSupported;
    @BindView(R.id.card_valid)
    ImageView valid;

    private CreditCardPresenter presenter;
    /**
     * This flag is true only while setFormattedCardNumber rewrites the number, so the resulting
     * text callback does not loop back into the presenter.
     */
    private boolean isCodeChangingCardNumber = false;

    public CreditCardScreen(Context context) {
        this(context, null);
    }

    public CreditCardScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs once per instance.
     */
    public CreditCardScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    //needed in setEnabled to disable editTexts
    @Override
    public void setEnabled(boolean enabled) {
        number.setEnabled(enabled);
        expiryMonth.setEnabled(enabled);
        expiryYear.setEnabled(enabled);
        cvv.setEnabled(enabled);
        postCode.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    private void init() {
        initLayout();

        // In edit mode nothing is bound and the fields stay null, so the presenter, filters and
        // Appsee setup are skipped.
        if (!isInEditMode()) {
            initPresenter();
            initInputFilters();
            initAppSeePrivacy();
        }
    }

    private void initPresenter() {
        CountryRepository countryRepository = EntryPoints.get(getContext().getApplicationContext(), Deps.class).countryRepository();
        presenter = new CreditCardPresenter(countryRepository);
        // The view is bound before init because init's country callback calls view().
        presenter.bindView(this);
        presenter.init();
    }

    private void initAppSeePrivacy() {
        // The number, both expiry fields and the CVV are marked as sensitive for Appsee. The post
        // code is not marked.
        Appsee.markViewAsSensitive(number);
        Appsee.markViewAsSensitive(expiryMonth);
        Appsee.markViewAsSensitive(expiryYear);
        Appsee.markViewAsSensitive(cvv);
    }

    private void initLayout() {
        // With attachToRoot true the layout is inflated into this FrameLayout, and the returned
        // view is this.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_credit_card, this, true);
        if (!isInEditMode()) {
            ButterKnife.bind(this, view);
        }
    }

    private void initInputFilters() {
        // This replaces any filters set in the layout with AllCaps alone, so typed letters show in
        // upper case.
        postCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The texts of all five inputs are stored next to the superclass state.
        return new SavedState(superState,
                number.getText().toString(),
                expiryMonth.getText().toString(),
                expiryYear.getText().toString(),
                cvv.getText().toString(),
                postCode.getText().toString());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState here.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Each setText fires the afterTextChanged callbacks, so the presenter revalidates,
        // reformats and may move focus just as it does when the user types.
        number.setText(savedState.getNumber());
        expiryMonth.setText(savedState.getMm());
        expiryYear.setText(savedState.getYy());
        cvv.setText(savedState.getCvv());
        postCode.setText(savedState.getPostCode());
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray container) {
        // Only this view's own state is frozen, so the children do not save state that would
        // compete with the restored texts.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray container) {
        super.dispatchThawSelfOnly(container);
    }

    public Observable<Boolean> isValid() {
        // Without a presenter, as in edit mode, this returns a stream that emits false once.
        return presenter != null ? presenter.isValid() : Observable.just(false);
    }

    @Override
    public PaymentCardDetails getCardDetails() {
        // The number has its spaces stripped, so a formatted "4111 1111" becomes "41111111". The
        // post code is trimmed, and tokenExists is false.
        return PaymentCardDetails.builder()
                .cardNumber(number.getText().toString().replace(" ", ""))
                .cvv(cvv.getText().toString())
                .expiryMonth(expiryMonth.getText().toString())
                .expiryYear(expiryYear.getText().toString())
                .postCode(postCode.getText().toString().trim())
                .tokenExists(false)
                .build();
    }

    @OnTextChanged(value = R.id.card_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onCardNumberChanged(Editable cardNumber) {
        // This skips text written by setFormattedCardNumber.
        if (!isCodeChangingCardNumber) {
            presenter.cardNumberChanged(cardNumber.toString());
        }
    }

    @OnTextChanged(value = R.id.card_expiry_month, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onExpiryMonthChanged(Editable month) {
        presenter.monthChanged(month.toString());
    }

    @OnTextChanged(value = R.id.card_expiry_year, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onExpiryYearChanged(Editable year) {
        presenter.yearChanged(year.toString());
    }

    @OnTextChanged(value = R.id.card_cvv, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onCvvChanged(Editable cvv) {
        presenter.cvvChanged(cvv.toString());
    }

    @OnTextChanged(value = R.id.card_post_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPostCodeChanged(Editable postCode) {
        // The post code is trimmed before validation.
        presenter.postCodeChanged(postCode.toString().trim());
    }

    @Override
    public void setPostCodeVisible(boolean visible) {
        // GONE hides the post code field and frees its space in the layout.
        postCode.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setPostCodeHint(final Country country) {
        PostCodeFormatter formatter = new PostCodeFormatter(getContext());
        postCode.setHint(formatter.getPostCodeHintFromCountry(country));
    }

    @Override
    public void setFormattedCardNumber(String cardNumberFormatted) {
        isCodeChangingCardNumber = true;
        number.setText(cardNumberFormatted);
        // The cursor is moved back to the end after the rewrite, so typing continues after any
        // inserted space.
        number.setSelection(number.getText().length());
        isCodeChangingCardNumber = false;
    }

    @Override
    public void setFocusExpiryMonth() {
        expiryMonth.requestFocus();
    }

    @Override
    public void setFocusExpiryYear() {
        expiryYear.requestFocus();
    }

    @Override
    public void setFocusCvv() {
        cvv.requestFocus();
    }

    @Override
    public void setFocusPostCode() {
        postCode.requestFocus();
    }

    @Override
    public void setCardLogo(CardType cardType) {
        CreditCardLogo logoHelper = new CreditCardLogo();
        int logoRes = logoHelper.getLogoFromCardType(cardType);
        // A value of -1 means no logo for the type. INVISIBLE keeps the logo's space in the
        // layout.
        if (logoRes != -1) {
            logo.setVisibility(VISIBLE);
            logo.setImageResource(logoRes);
        } else {
            logo.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setCardValid(int state) {
        switch (state) {
            case VALID_HIDDEN:
                valid.setVisibility(INVISIBLE);
                break;
            case VALID_TRUE:
                valid.setVisibility(VISIBLE);
                valid.setImageResource(R.drawable.icon_card_valid);
                break;
            case VALID_FALSE:
                valid.setVisibility(VISIBLE);
                valid.setImageResource(R.drawable.payment_card_wrong_number);
                break;
        }
    }

    @Override
    public void setPostCodeInputType(boolean isNumbersOnly) {
        postCode.setInputType(isNumbersOnly ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    /**
     * The five strings must be read in the Parcel constructor in the same order writeToParcel
     * writes them.
     */
    protected static class SavedState extends BaseSavedState {

        /**
         * Android uses this creator to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private final String number;
        private final String mm;
        private final String yy;
        private final String cvv;
        private final String postCode;

        public SavedState(Parcelable superState, String number, String mm, String yy, String cvv, String postCode) {
            super(superState);
            this.number = number;
            this.mm = mm;
            this.yy = yy;
            this.cvv = cvv;
            this.postCode = postCode;
        }

        public SavedState(Parcel source) {
            super(source);
            number = source.readString();
            mm = source.readString();
            yy = source.readString();
            cvv = source.readString();
            postCode = source.readString();
        }

        public String getNumber() {
            return number;
        }

        public String getMm() {
            return mm;
        }

        public String getYy() {
            return yy;
        }

        public String getCvv() {
            return cvv;
        }

        public String getPostCode() {
            return postCode;
        }

        @Override
        public void writeToParcel(Parcel destination, int flags) {
            // The superclass state is written first, matching super(source) in the Parcel
            // constructor.
            super.writeToParcel(destination, flags);
            destination.writeString(number);
            destination.writeString(mm);
            destination.writeString(yy);
            destination.writeString(cvv);
            destination.writeString(postCode);
        }
    }
}
