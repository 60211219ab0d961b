/*
 * Carries a confirmed credit purchase (credit count, total price and bundle id), fixed at
 * construction and read back through getters.
 */
package com.jalmevel.android.events;

public class AddCreditsConfirmEvent {
    private int numberOfCredits;
    private double totalPrice;
    private String bundleId;

    public AddCreditsConfirmEvent(int numberOfCredits, double postPrice, String bundleId) {
        this.numberOfCredits = numberOfCredits;
        // The constructor's postPrice argument is what is stored and returned as the total price.
        this.totalPrice = postPrice;
        this.bundleId = bundleId;
    }

    public int getNumberOfCredits() {
        return numberOfCredits;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getBundleId() {
        return bundleId;
    }
}
