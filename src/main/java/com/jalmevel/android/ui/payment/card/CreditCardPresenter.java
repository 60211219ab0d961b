/*
 * Checks each credit card form field as the view reports text changes, pushes each result into its
 * own BehaviorSubject, and merges them into one validity stream. The view must be bound before
 * init, because init's country callback calls view() to choose the post code validator and set the
 * post code visibility, keyboard and hint. The field handlers also move focus forward when a field
 * is complete, and update the formatted number, the card logo and the validity icon. Until the
 * country arrives, the post code is checked with a default validator and is not treated as hidden.
 */
package com.jalmevel.android.ui.payment.card;

import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.creditcard.CreditCardHelper;
import com.jalmevel.android.utils.validation.postcode.DefaultPostCodeValidator;
import com.jalmevel.android.utils.validation.postcode.PostCodeValidator;
import com.jalmevel.android.utils.validation.postcode.PostCodeValidatorFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func5;
import rx.subjects.BehaviorSubject;

public class CreditCardPresenter extends Presenter<CreditCardView> {
    /**
     * These are country ids compared with Country.getId() to decide post code visibility and
     * keypad type.
     */
    private static final int UK = 1;
    private static final int GER = 5;
    private static final int USA = 37;
    private static final int AUS = 51;
    private static final int IRELAND = 20;

    private CreditCardHelper cardHelper;
    /**
     * Every subject starts false, so isValid emits false until each field reports a valid value. A
     * BehaviorSubject replays its latest value to new subscribers.
     */
    private BehaviorSubject<Boolean> cardNumberValid = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> expiryMonthValid = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> expiryYearValid = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> cvvValid = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> postCodeValid = BehaviorSubject.create(false);

    private CountryRepository countryRepository;
    private PostCodeValidator postCodeValidator;
    /**
     * This is false until the country loads, so cvvChanged does not move focus to the post code
     * before then.
     */
    private boolean isPostCodeVisibleForUserBillingCountry;

    public CreditCardPresenter(CountryRepository countryRepository) {
        this.countryRepository = countryRepository;
        cardHelper = new CreditCardHelper();
        // This default validator serves postCodeChanged until init's callback replaces it.
        postCodeValidator = new DefaultPostCodeValidator();
    }

    public void init() {
        Subscription s = countryRepository
                .getUserCountry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Country>() {
                    @Override
                    public void call(Country currentUserCountry) {
                        postCodeValidator = new PostCodeValidatorFactory().getPostCodeValidator(currentUserCountry);
                        initPostCodeVisibility(currentUserCountry);
                        view().setPostCodeInputType(shouldBeNumberPadForPostCode(currentUserCountry));
                        view().setPostCodeHint(currentUserCountry);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error the trace is only printed, so the default validator, the
                        // visibility and postCodeValid stay as they were.
                        throwable.printStackTrace();
                    }

                });
        unsubscribeOnUnbindView(s);
    }

    private void initPostCodeVisibility(Country country) {
        isPostCodeVisibleForUserBillingCountry = shouldPostCodeFieldBeVisible(country);
        view().setPostCodeVisible(isPostCodeVisibleForUserBillingCountry);
        // A hidden post code counts as valid, so for id 20 isValid can turn true without any post
        // code.
        if (!isPostCodeVisibleForUserBillingCountry) {
            postCodeValid.onNext(true);
        }
    }

    private boolean shouldPostCodeFieldBeVisible(Country country) {
        // Only the id named IRELAND hides the field.
        return country.getId() != IRELAND;
    }

    private boolean shouldBeNumberPadForPostCode(Country country) {
        // Ids named USA, AUS and GER get a numeric keypad, and every other country gets a text
        // keyboard.
        return country.getId() == USA || country.getId() == AUS || country.getId() == GER;
    }

    public Observable<Boolean> isValid() {
        // combineLatest emits once each source has a value. Because all seeds are false, it emits
        // false at once, then recomputes the AND on every change to any field.
        return Observable.combineLatest(cardNumberValid, expiryMonthValid, expiryYearValid, cvvValid,
                postCodeValid,
                new Func5<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean number, Boolean month, Boolean year, Boolean cvv, Boolean postCode) {
                        return number && month && year && cvv && postCode;
                    }
                });
    }

    public void cardNumberChanged(String cardNumber) {
        cardHelper.setCardNumber(cardNumber);
        // The formatted text is written back, and the screen's guard flag stops that write from
        // calling this method again.
        view().setFormattedCardNumber(cardHelper.getFormattedCardNumber());

        // If the number is full length and valid, the tick shows and focus moves to the month. If
        // it is full length but invalid, the error icon shows. Anything shorter hides the icon.
        if (cardHelper.isFullCardLength() && cardHelper.isCardNumberValid()) {
            view().setCardValid(CreditCardScreen.VALID_TRUE);
            view().setFocusExpiryMonth();
        } else if (cardHelper.isFullCardLength() && !cardHelper.isCardNumberValid()) {
            view().setCardValid(CreditCardScreen.VALID_FALSE);
        } else {
            view().setCardValid(CreditCardScreen.VALID_HIDDEN);
        }
        // The stream takes isCardNumberValid alone, without the length check used for the icon.
        cardNumberValid.onNext(cardHelper.isCardNumberValid());
        view().setCardLogo(cardHelper.getCardType());
    }

    /**
     * The length is tested first, so an empty string is never parsed. Two characters that are not
     * digits, such as "a1", make Integer.valueOf throw NumberFormatException.
     */
    public void monthChanged(String month) {
        // Needs two characters and a value from 1 to 12: "07" passes, "7", "00" and "13" do not.
        if (month.length() == 2 && Integer.valueOf(month) >= 1 && Integer.valueOf(month) <= 12) {
            view().setFocusExpiryYear();
            expiryMonthValid.onNext(true);
        } else {
            expiryMonthValid.onNext(false);
        }
    }

    public void yearChanged(String year) {
        // Only the length is checked, so any two characters, for example "ab", count as a valid
        // year.
        if (year.length() == 2) {
            view().setFocusCvv();
            expiryYearValid.onNext(true);
        } else {
            expiryYearValid.onNext(false);
        }
    }

    public void cvvChanged(String cvv) {
        cardHelper.setCvv(cvv);

        if (cardHelper.isFullCvvLength()) {
            cvvValid.onNext(true);
            // Focus moves to the post code only when that field is visible for the user's country.
            if (isPostCodeVisibleForUserBillingCountry) {
                view().setFocusPostCode();
            }
        } else {
            cvvValid.onNext(false);
        }
    }

    public void postCodeChanged(String postCode) {
        // This uses the validator chosen in init, or the default one if the country has not
        // loaded.
        postCodeValid.onNext(postCodeValidator.isValid(postCode));
    }
}
