/*
 * Stores product prices in shared preferences and exposes them as plain reads and as observables
 * that combine into a single price set. Two per-credit prices are kept as strings holding doubles.
 * Seven product prices are kept as integers, each with its own default. Private per-key
 * observables feed getProductPrices, which rebuilds the full price set whenever any of them
 * changes.
 */
package com.jalmevel.android.prefs;

import com.jalmevel.android.objecttypes.credits.TNProductPrices;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class PricesPrefs extends BasePrefs {

    /**
     * These two credit prices are written as String.valueOf(double) and read back with
     * Double.valueOf, so 2.5 is stored as "2.5" and parsed back to 2.5.
     */
    private static final String CREDIT_PRICE_PC = "pref.prices.credit_price_pc";
    private static final String CREDIT_PRICE_GC = "pref.prices.credit_price_gc";

    /**
     * Integer price keys with per-key defaults applied on read: postcard 1, greeting card 2, photo
     * frame and the three canvases 10, print box 5.
     */
    private static final String POSTCARD_PRICE = "pref.prices.postcard";
    private static final String GREETING_CARD_PRICE = "pref.prices.greeting_card";
    private static final String PHOTO_FRAME_PRICE = "pref.prices.photo_frame";
    private static final String CANVAS_6x8_PRICE = "pref.prices.canvas6x8";
    private static final String CANVAS_9x12_PRICE = "pref.prices.canvas9x12";
    private static final String CANVAS_12x16_PRICE = "pref.prices.canvas12x16";
    private static final String PRINT_BOX_PRICE = "pref.prices.picture_box";

    @Deprecated
    public Observable<Double> getPCPricePerOneCredit() {
        // asObservable emits the current value on subscribe and then again on each change. When
        // the key is unset, the default "2.99" is parsed to 2.99.
        return rxPrefsV2.getString(CREDIT_PRICE_PC, "2.99").asObservable().map(Double::valueOf);
    }

    public void setPCPricePerOneCredit(double priceForOneCredit) {
        rxPrefsV2.getString(CREDIT_PRICE_PC).set(String.valueOf(priceForOneCredit));
    }

    @Deprecated
    public Observable<Double> getGCPricePerOneCredit() {
        return rxPrefsV2.getString(CREDIT_PRICE_GC, "2.25").asObservable().map(Double::valueOf);
    }

    public void setGCPricePerOneCredit(double creditPrice) {
        rxPrefsV2.getString(CREDIT_PRICE_GC).set(String.valueOf(creditPrice));
    }

    public void setPostcardPrice(int postcardPrice) {
        rxPrefsV2.getInteger(POSTCARD_PRICE).set(postcardPrice);
    }

    /**
     * The ...Value getters return a single synchronous read. The matching observables keep
     * emitting as the key changes.
     */
    public int getPostcardPriceValue() {
        return rxPrefsV2.getInteger(POSTCARD_PRICE, 1).get();
    }

    private Observable<Integer> getPostcardPrice() {
        return rxPrefsV2.getInteger(POSTCARD_PRICE, 1).asObservable();
    }

    public void setGreetingCardPrice(int greetingCardPrice) {
        rxPrefsV2.getInteger(GREETING_CARD_PRICE).set(greetingCardPrice);
    }

    public int getGreetingCardPriceValue() {
        return rxPrefsV2.getInteger(GREETING_CARD_PRICE, 2).get();
    }

    private Observable<Integer> getGreetingCardPrice() {
        return rxPrefsV2.getInteger(GREETING_CARD_PRICE, 2).asObservable();
    }

    public void setPhotoFramePrice(int photoFramePrice) {
        rxPrefsV2.getInteger(PHOTO_FRAME_PRICE).set(photoFramePrice);
    }

    public int getPhotoFramePriceValue() {
        return rxPrefsV2.getInteger(PHOTO_FRAME_PRICE, 10).get();
    }

    private Observable<Integer> getPhotoFramePrice() {
        return rxPrefsV2.getInteger(PHOTO_FRAME_PRICE, 10).asObservable();
    }

    public void setCanvas6x8Price(int canvas6x8Price) {
        rxPrefsV2.getInteger(CANVAS_6x8_PRICE).set(canvas6x8Price);
    }

    public int getCanvas6x8PriceValue() {
        return rxPrefsV2.getInteger(CANVAS_6x8_PRICE, 10).get();
    }

    private Observable<Integer> getCanvas6x8Price() {
        return rxPrefsV2.getInteger(CANVAS_6x8_PRICE, 10).asObservable();
    }

    public void setCanvas9x12Price(int canvas9x12Price) {
        rxPrefsV2.getInteger(CANVAS_9x12_PRICE).set(canvas9x12Price);
    }

    public int getCanvas9x12PriceValue() {
        return rxPrefsV2.getInteger(CANVAS_9x12_PRICE, 10).get();
    }

    public Observable<Integer> getCanvas9x12Price() {
        return rxPrefsV2.getInteger(CANVAS_9x12_PRICE, 10).asObservable();
    }

    public void setCanvas12x16Price(int canvas12x16Price) {
        rxPrefsV2.getInteger(CANVAS_12x16_PRICE).set(canvas12x16Price);
    }

    public int getCanvas12x16PriceValue() {
        return rxPrefsV2.getInteger(CANVAS_12x16_PRICE, 10).get();
    }

    private Observable<Integer> getCanvas12x16Price() {
        return rxPrefsV2.getInteger(CANVAS_12x16_PRICE, 10).asObservable();
    }

    public void setPrintBoxPrice(int printBoxPrice) {
        rxPrefsV2.getInteger(PRINT_BOX_PRICE).set(printBoxPrice);
    }

    private Observable<Integer> getPrintBoxPrice() {
        return rxPrefsV2.getInteger(PRINT_BOX_PRICE, 5).asObservable();
    }

    // Emits a fresh set of prices whenever any of the stored prices changes
    public Observable<TNProductPrices> getProductPrices() {
        // This count must match the filled array slots and the indices read in the combiner below,
        // or combineLatest gets a null source or the cast reads the wrong slot.
        int requiredParams = 7;

        Observable[] observables = new Observable[requiredParams];
        observables[0] = this.getPostcardPrice();
        observables[1] = this.getGreetingCardPrice();
        observables[2] = this.getPhotoFramePrice();
        observables[3] = this.getCanvas6x8Price();
        observables[4] = this.getCanvas9x12Price();
        observables[5] = this.getCanvas12x16Price();
        observables[6] = this.getPrintBoxPrice();

        // combineLatest emits only after every source has emitted once. Preference observables
        // emit at subscription, so the first price set arrives immediately, then one more per
        // change. For example, setting the 9x12 canvas price to 12 emits a set with
        // canvas9x12Price 12 and the other six prices unchanged.
        return Observable.combineLatest(observables, (Function<Object[], TNProductPrices>) objects -> {

            // The casts hold because every source above is an Observable<Integer>. Slot order
            // follows the array: 0 postcard through 6 print box.
            return TNProductPrices.builder()
                    .postcardPrice((Integer) objects[0])
                    .greetingCardPrice((Integer) objects[1])
                    .photoFramePrice((Integer) objects[2])
                    .canvas6x8Price((Integer) objects[3])
                    .canvas9x12Price((Integer) objects[4])
                    .canvas12x16Price((Integer) objects[5])
                    .printBoxPrice((Integer) objects[6])
                    .build();
        });
    }

}
