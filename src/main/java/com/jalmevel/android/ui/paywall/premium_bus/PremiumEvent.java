/*
 * Carries a single paywall event: an integer code plus, at most, one payload object chosen by the
 * constructor. Each constructor sets the code and a single payload field, so every other payload
 * field keeps its default (null or false). Receivers read getEventCode() to decide which getter
 * holds meaningful data.
 */
package com.jalmevel.android.ui.paywall.premium_bus;

import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent;
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions;
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions;
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel;

public class PremiumEvent {
    /**
     * Final and set by every constructor, so each event always has a code even when it has no
     * payload.
     */
    private final int code;
    private PlanSetModel planSet;
    private boolean showMore;
    private TnPremiumComponent component;
    private MembershipActivityOptions options;
    private FreeTrialPaywallActivityOptions freeTrialOptions;

    /**
     * Code-only event: every payload getter on it returns null.
     */
    public PremiumEvent(int code) {
        this.code = code;
    }

    /**
     * Only getOptions() returns a value for events built here; getFreeTrialOptions(),
     * getComponent() and getPlanSet() return null.
     */
    public PremiumEvent(int code, MembershipActivityOptions options) {
        this.code = code;
        this.options = options;
    }

    public PremiumEvent(int code, FreeTrialPaywallActivityOptions freeTrialOptions) {
        this.code = code;
        this.freeTrialOptions = freeTrialOptions;
    }

    public MembershipActivityOptions getOptions() {
        return options;
    }

    public FreeTrialPaywallActivityOptions getFreeTrialOptions() {
        return freeTrialOptions;
    }

    /**
     * For this constructor only getComponent() is filled; the other payload getters return null.
     */
    public PremiumEvent(int code, TnPremiumComponent tnPremiumComponent) {
        this.code = code;
        this.component = tnPremiumComponent;
    }

    public TnPremiumComponent getComponent() {
        return component;
    }

    public int getEventCode() {
        return this.code;
    }

    public PlanSetModel getPlanSet() {
        return planSet;
    }

    /**
     * Only getPlanSet() is filled; for example new
     * PremiumEvent(PremiumBus.EVENT_MEMBERSHIP_PLAN_CLICKED, plans) gives getPlanSet() == plans
     * and getComponent() == null.
     */
    public PremiumEvent(int code, PlanSetModel planSet) {
        this.code = code;
        this.planSet = planSet;
    }

    /**
     * Stores only the code and the flag, so every object getter on such an event returns null.
     */
    public PremiumEvent(int code, boolean showMore) {
        this.code = code;
        this.showMore = showMore;
    }
}
