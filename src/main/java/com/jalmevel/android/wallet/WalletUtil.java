/*
 * Builds wallet API requests for a single-item purchase in USD. Both cart builders describe the
 * purchase as LineItems whose prices are two-decimal strings. They then pass those items to
 * calculateCartTotal, so the cart total is summed from the same strings the items show. The full
 * request can add a positive rounding-correction line and a negative credit line before the total
 * is computed. The notify request only wraps a transaction id and a status.
 */
package com.jalmevel.android.wallet;

import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.LineItem;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.NotifyTransactionStatusRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WalletUtil {

    private WalletUtil() {
    }

    public static MaskedWalletRequest createMaskedWalletRequest(String description, int qty, double unit, double total) {
        List<LineItem> items = new ArrayList<>();

        items.add(LineItem
                .newBuilder()
                                .setCurrencyCode("USD")
                                .setDescription(description)
                                .setQuantity(String.valueOf(qty))
                                .setUnitPrice(String.format(Locale.ENGLISH, "%.2f", unit))
                                .setTotalPrice(String.format(Locale.ENGLISH, "%.2f", total))
                                .build());
        // The estimated total is read back from the item's formatted total, so it is the given
        // total rounded to cents, not qty times unit.
        String totalPrice = calculateCartTotal(items);
        return MaskedWalletRequest.newBuilder()
                .setMerchantName("Example Merchant")
                .setPhoneNumberRequired(false)
                .setShippingAddressRequired(false)
                .setCurrencyCode("USD")
                .setEstimatedTotalPrice(totalPrice)
                .setCart(Cart
                        .newBuilder()
                        .setCurrencyCode("USD")
                        .setTotalPrice(totalPrice)
                        .setLineItems(items)
                        .build())
                .setShouldRetrieveWalletObjects(true)
                .build();

    }

    /**
     * Sums all item prices in a specified list
     *
     * @param items List of the items
     * @return Sum of all item prices
     */
    private static String calculateCartTotal(List<LineItem> items) {
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (LineItem item : items) {
            // Each item's total is parsed from its price string into a BigDecimal, so cents add
            // exactly, e.g. "0.10" plus "0.20" gives 0.30 with no floating-point drift.
            BigDecimal curr = item.getTotalPrice() == null ? new BigDecimal(item.getUnitPrice()).multiply(new BigDecimal(item.getQuantity())) : new BigDecimal(item.getTotalPrice());
            totalPrice = totalPrice.add(curr);
        }
        return totalPrice.setScale(2, RoundingMode.HALF_EVEN).toString();
    }

    /**
     * One million micros make one dollar; 1e6 is an integer value, so this BigDecimal is exactly
     * 1000000.
     */
    private static final BigDecimal MICROS = new BigDecimal(1e6);

    private static String toDollars(long micros) {
        // Dividing by a power of ten always terminates, so divide without a scale does not throw;
        // e.g. 12345678 micros becomes 12.345678, which rounds half-even to "12.35".
        return new BigDecimal(micros)
                .divide(MICROS)
                .setScale(2, RoundingMode.HALF_EVEN).toString();
    }

    public static FullWalletRequest createFullWalletRequest(String description, int qty, double unit, double total, double walletCredit, String googleTransactionId) {
        // The unit price is rounded to cents before it is multiplied, so the line total matches
        // qty times the displayed unit price; e.g. unit 3.333 and qty 3 give 3.33 and a subtotal
        // of 9.99.
        String unitFormatted = String.format(Locale.ENGLISH, "%.2f", unit);
        double unitPriceRounded = Double.parseDouble(unitFormatted);
        double subTotal = qty * unitPriceRounded;

        List<LineItem> items = new ArrayList<>();

        items.add(LineItem
                .newBuilder()
                .setCurrencyCode("USD")
                .setDescription(description)
                .setQuantity(String.valueOf(qty))
                .setUnitPrice(String.format(Locale.ENGLISH, "%.2f", unitPriceRounded))
                .setTotalPrice(String.format(Locale.ENGLISH, "%.2f", subTotal))
                .build());

        // A positive gap between the requested total and the rounded subtotal gets its own line,
        // so the cart still sums to the requested total; e.g. 10.00 minus 9.99 adds 0.01. A
        // negative gap adds no line, and the cart then totals the subtotal.
        double error = total - subTotal;
        if (error > 0) {
            items.add(LineItem
                    .newBuilder()
                    .setCurrencyCode("USD")
                    .setDescription("Rounding corrections")
                    .setQuantity(String.valueOf(1))
                    .setUnitPrice(String.format(Locale.ENGLISH, "%.2f", error))
                    .setTotalPrice(String.format(Locale.ENGLISH, "%.2f", error))
                    .build());
        }

        // A positive credit goes in as a negative-priced line, so the summed total drops by it;
        // e.g. 10.00 with a credit of 2.50 totals 7.50.
        if (walletCredit > 0) {
            items.add(LineItem
                    .newBuilder()
                    .setCurrencyCode("USD")
                    .setDescription("Google Wallet Discount")
                    .setQuantity(String.valueOf(1))
                    .setUnitPrice(String.format(Locale.ENGLISH, "%.2f", -walletCredit))
                    .setTotalPrice(String.format(Locale.ENGLISH, "%.2f", -walletCredit))
                    .build());
        }

        String totalPrice = calculateCartTotal(items);
        return FullWalletRequest.newBuilder()
                                .setGoogleTransactionId(googleTransactionId)
                                .setCart(Cart.newBuilder()
                                        .setCurrencyCode("USD")
                                        .setTotalPrice(totalPrice)
                                        .setLineItems(items)
                                        .build())
                                .build();
    }

    public static NotifyTransactionStatusRequest createNotifyTransactionStatusRequest(
            String googleTransactionId, int status) {
        return NotifyTransactionStatusRequest.newBuilder()
                .setGoogleTransactionId(googleTransactionId)
                .setStatus(status)
                .build();
    }

}
