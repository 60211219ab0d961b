/*
 * Plain holder of per-user state: a user id, a count of cards sent, and whether a prompt was shown
 * and a rating given.
 */
package com.jalmevel.android.objecttypes;

public class PromptUserInfo {

    public String userId;
    public int cardSent;
    public boolean promptShown;
    public boolean didRate;

    /**
     * Leaves userId null, cardSent 0 and both flags false.
     */
    public PromptUserInfo() {

    }

    public PromptUserInfo(String userId, int cardSent, boolean promptShown, boolean didRate) {
        this.userId = userId;
        this.cardSent = cardSent;
        this.promptShown = promptShown;
        this.didRate = didRate;
    }
}
