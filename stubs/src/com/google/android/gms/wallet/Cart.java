// Stand-in for Play services Cart (play-services-wallet, not served; see Wallet): the line items and
// total of a Google Wallet request.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Cart, this one is not Parcelable and has no getters for currency, total or
 * line items.
 */
public final class Cart {
    String currencyCode;
    String totalPrice;
    final List<LineItem> lineItems = new ArrayList<>();

    private Cart() {
    }

    public static Builder newBuilder() {
        return new Cart().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setCurrencyCode(String currencyCode) {
            Cart.this.currencyCode = currencyCode;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            Cart.this.totalPrice = totalPrice;
            return this;
        }

        public Builder addLineItem(LineItem item) {
            lineItems.add(item);
            return this;
        }

        public Builder setLineItems(List<LineItem> items) {
            lineItems.clear();
            lineItems.addAll(items);
            return this;
        }

        public Cart build() {
            return Cart.this;
        }
    }
}
