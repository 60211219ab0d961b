/*
 * Shows a stored payment card as a logo, masked number, cardholder name and post code inside a
 * FrameLayout. Every constructor inflates screen_tokenised_card into this view and binds the four
 * fields, so they exist before either setDetails overload runs. One overload fills the views from
 * a PaymentMethod and skips anything that is not a credit card. The other fills them from a
 * MaskedWallet. getCardDetails reports only that a token exists.
 */
package com.jalmevel.android.ui.payment.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.wallet.MaskedWallet;
import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails;
import com.jalmevel.android.utils.PostCodeFormatter;
import com.jalmevel.android.utils.creditcard.CreditCardLogo;

public class TokenisedCardScreen extends FrameLayout implements TokenisedCardView, CardDetailsProvider {

    @BindView(R.id.tokenised_logo)                  ImageView logo;
    @BindView(R.id.tokenised_masked_number)         TextView maskedCard;
    @BindView(R.id.tokenised_name)                  TextView name;
    @BindView(R.id.tokenised_post_code)             TextView postCode;


    public TokenisedCardScreen(Context context) {
        super(context);
        init();
    }

    public TokenisedCardScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenisedCardScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        initLayout();
    }

    private void initLayout() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and root
        // is this view itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.screen_tokenised_card, this, true);
        ButterKnife.bind(this, root);
    }

    public void setDetails(PaymentMethod tokenisedCard) {
        // A null or non-credit-card method leaves all four views showing whatever they showed
        // before.
        if (tokenisedCard == null || !tokenisedCard.isCreditCard()) {
            return;
        }
        setCardLogo(tokenisedCard);
        setMaskedCardNumber(tokenisedCard);
        setCardName(tokenisedCard);
        setPostCode(tokenisedCard);
    }

    /**
     * Displays the wallet's instrument details and billing post code, always with the visa logo.
     */
    public void setDetails(MaskedWallet wallet){
        try {
            String postCode = wallet.getBuyerBillingAddress().getPostalCode();
            // Only the first instrument is read. Both values are read before any view changes, so
            // a null address or a missing instrument throws into the catch with no view updated.
            String maskedCardDigits = wallet.getInstrumentInfos()[0].getInstrumentDetails();
            maskedCard.setText(maskedCardDigits);
            this.postCode.setText(postCode);
            logo.setImageResource(R.drawable.credit_card_logo_visa);
        } catch (Exception e){
           e.printStackTrace();
        }
    }

    private void setCardName(PaymentMethod tokenisedCard) {
        name.setText(tokenisedCard.getCardholderName());
    }

    private void setMaskedCardNumber(PaymentMethod tokenisedCard) {
        // A null card ending is shown as empty text, which replaces any number shown earlier.
        String maskedCardNumber = "";
        if (tokenisedCard.getCardEnding() != null) {
            maskedCardNumber = tokenisedCard.getCardEnding();
        }
        maskedCard.setText(maskedCardNumber);
    }

    private void setCardLogo(PaymentMethod tokenisedCard) {
        CreditCardLogo logoHelper = new CreditCardLogo();
        int logoId = logoHelper.getLogoFromServerString(tokenisedCard.getCardType());
        // A result of -1 is not applied, so the logo keeps its previous image.
        if (logoId != -1){
            logo.setImageResource(logoId);
        }
    }

    private void setPostCode(PaymentMethod tokenisedCard) {
        String code = tokenisedCard.getPostCode();
        // A null or empty code leaves the previous text. Otherwise the hint and code are joined by
        // " : ", so hint "H" and code "123" show "H : 123".
        if (!TextUtils.isEmpty(code)) {
            String postcodeHint = String.format("%s : %s",
                    new PostCodeFormatter(getContext())
                            .getPostCodeHintFromCountry(1),
                    code);
            postCode.setText(postcodeHint);
        }
    }

    /**
     * Only tokenExists is set on the builder, so no card number or holder details are returned.
     */
    @Override
    public PaymentCardDetails getCardDetails() {
        return PaymentCardDetails.builder()
                .tokenExists(true)
                .build();
    }
}
