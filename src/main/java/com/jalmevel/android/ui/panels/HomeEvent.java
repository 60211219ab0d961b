/*
 * Carries one message on HomeBus: an int code from HomeBus's constants plus at most one payload,
 * chosen by the constructor overload. Each overload delegates to the single-argument constructor
 * and then sets its own field, leaving the others null or false.
 */
package com.jalmevel.android.ui.panels;

import com.jalmevel.android.database.entities.ChallengeModel;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.promotions.Promotion;

public class HomeEvent {
    private int event;
    private String actionMeta;
    private Promotion promotion;
    /**
     * Stays false unless the boolean constructor was used.
     */
    private boolean isDraggingPanelsList;
    private Product product;
    private ChallengeModel challenge;

    public HomeEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public HomeEvent(int event, String actionMeta) {
        this(event);
        this.actionMeta = actionMeta;
    }

    public HomeEvent(int event, boolean isDraggingPanelsList) {
        this(event);
        this.isDraggingPanelsList = isDraggingPanelsList;
    }

    public boolean getIsDraggingPanelsList() {
        return isDraggingPanelsList;
    }

    /**
     * A bare null second argument matches the String, Promotion, Product and ChallengeModel
     * overloads alike, so a caller must cast it to pick one.
     */
    public HomeEvent(int event, Promotion promotion) {
        this(event);
        this.promotion = promotion;
    }

    public String getActionMeta() {
        return actionMeta;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public HomeEvent(int event, Product product) {
        this(event);
        this.product = product;
    }

    public HomeEvent(int event, ChallengeModel challenge) {
        this(event);
        this.challenge = challenge;
    }

    public Product getProduct() {
        return product;
    }

    public ChallengeModel getChallenge() {
        return challenge;
    }
}
