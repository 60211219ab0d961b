package com.jalmevel.android.objecttypes;

import com.google.gson.annotations.SerializedName;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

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
