package com.jalmevel.android.objecttypes;

import com.google.gson.annotations.SerializedName;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rows are keyed by the credits column, so each credit count identifies one bundle. Two bundles
 * with equal counts share a row.
 */
@StorIOSQLiteType(table = "bundles")
public class TNBundle extends TNObject {


    /**
     * JSON uses num_credits while the table column is credits. Renaming one side does not rename
     * the other.
     */
    @SerializedName(value = "num_credits")
    @StorIOSQLiteColumn(name = "credits", key=true)
    public int numberOfCredits;

    @SerializedName(value = "total_price")
    @StorIOSQLiteColumn(name = "price")
    public double totalPrice;

    @SerializedName(value = "meta_id")
    @StorIOSQLiteColumn(name = "metaId")
    public long metaId;

    @SerializedName(value = "meta_data")
    @StorIOSQLiteColumn(name = "metaData")
    public String metaData;

    /**
     * Empty constructor for code that creates the object first and assigns its fields afterwards.
     */
    public TNBundle(){

    }

    /**
     * With this constructor, metaId stays 0 and metaData stays null.
     */
    public TNBundle(int numberOfCredits, double totalPrice){
        this.numberOfCredits = numberOfCredits;
        this.totalPrice = totalPrice;
    }

    /** The older engine's bundle offer: its credits, price and kind. */
    public int bundleType;

    public TNBundle(int numberOfCredits, double totalPrice, int bundleType){
        this(numberOfCredits, totalPrice);
        this.bundleType = bundleType;
    }

    /** The older engine's offer kinds, which pick the credits slider's text (CreditsFragment). */
    private static final int BUNDLE_TYPE_EACH_JUST = 2;

    /** The server's offers the older engine stored (its bundles table), and the price of one credit. */
    private static final ArrayList<TNBundle> sOffers = new ArrayList<TNBundle>();
    private static double sCostPerCredit;

    /** Called by the older engine whenever it stores or reads the server's offers. */
    public static synchronized void setOffers(List<TNBundle> offers, double costPerCredit) {
        sOffers.clear();
        if (offers != null) {
            sOffers.addAll(offers);
        }
        Collections.sort(sOffers, new Comparator<TNBundle>() {
            @Override
            public int compare(TNBundle a, TNBundle b) {
                return a.numberOfCredits - b.numberOfCredits;
            }
        });
        sCostPerCredit = costPerCredit;
    }

    private static TNBundle flat(int credits) {
        return new TNBundle(credits, Math.round(credits * sCostPerCredit * 100) / 100d, BUNDLE_TYPE_EACH_JUST);
    }

    /**
     * The credits slider's options for an order that needs requiredCredits: count bundles, the
     * first covering the order. Like TNCreditBundle.getBundleOptions: first the exact amount at the
     * price per credit (left out when only bundles are sold), then the offers larger than it, then
     * multiples of the largest offer. A count below 1 gives one bundle of a single credit.
     */
    public static synchronized ArrayList<TNBundle> getBundleOptions(int requiredCredits, int count, boolean onlyBundles) {
        ArrayList<TNBundle> options = new ArrayList<TNBundle>();
        if (count < 1) {
            options.add(flat(1));
            return options;
        }
        if (!onlyBundles && requiredCredits > 0) {
            options.add(flat(requiredCredits));
        }
        for (TNBundle offer : sOffers) {
            if (options.size() >= count) {
                break;
            }
            if (onlyBundles ? offer.numberOfCredits >= requiredCredits : offer.numberOfCredits > requiredCredits) {
                options.add(offer);
            }
        }
        TNBundle largest = sOffers.isEmpty() ? flat(Math.max(requiredCredits, 1)) : sOffers.get(sOffers.size() - 1);
        int largestCredits = Math.max(largest.numberOfCredits, 1);
        for (int multiple = Math.max(2, (requiredCredits + largestCredits - 1) / largestCredits); options.size() < count; multiple++) {
            options.add(new TNBundle(largest.numberOfCredits * multiple, largest.totalPrice * multiple, largest.bundleType));
        }
        return options;
    }

    /** The row of the older engine's bundles table. */
    @Override
    public android.content.ContentValues getContentValues() {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("bundle_type", bundleType);
        values.put("num_credits", numberOfCredits);
        values.put("total_price", totalPrice);
        return values;
    }

    private TNBundle(Builder builder) {
        numberOfCredits = builder.numberOfCredits;
        totalPrice = builder.totalPrice;
        metaId = builder.metaId;
        metaData = builder.metaData;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getNumberOfCredits() {
        return numberOfCredits;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public long getMetaId() {
        return metaId;
    }

    public String getMetaData() {
        return metaData;
    }

    /**
     * Fields left unset keep Java defaults: 0 for credits, price and metaId, and null for
     * metaData.
     */
    public static final class Builder {
        private int numberOfCredits;
        private double totalPrice;
        private long metaId;
        private String metaData;

        private Builder() {
        }

        public Builder numberOfCredits(int val) {
            numberOfCredits = val;
            return this;
        }

        public Builder totalPrice(double val) {
            totalPrice = val;
            return this;
        }

        public Builder metaId(long val) {
            metaId = val;
            return this;
        }

        public Builder metaData(String val) {
            metaData = val;
            return this;
        }

        public TNBundle build() {
            return new TNBundle(this);
        }
    }
}
