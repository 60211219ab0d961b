// Stand-in for Play services LineItem (play-services-wallet, not served; see Wallet): one line of a
// Google Wallet cart, kept as the strings the app sets.
package com.google.android.gms.wallet;

/**
 * Unlike the library's Parcelable LineItem, this one has no role setting and exposes only
 * quantity, unit price and total price through getters.
 */
public final class LineItem {
    String currencyCode;
    String description;
    String quantity;
    String unitPrice;
    String totalPrice;

    private LineItem() {
    }

    public static Builder newBuilder() {
        return new LineItem().new Builder();
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setCurrencyCode(String currencyCode) {
            LineItem.this.currencyCode = currencyCode;
            return this;
        }

        public Builder setDescription(String description) {
            LineItem.this.description = description;
            return this;
        }

        public Builder setQuantity(String quantity) {
            LineItem.this.quantity = quantity;
            return this;
        }

        public Builder setUnitPrice(String unitPrice) {
            LineItem.this.unitPrice = unitPrice;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            LineItem.this.totalPrice = totalPrice;
            return this;
        }

        public LineItem build() {
            return LineItem.this;
        }
    }
}
