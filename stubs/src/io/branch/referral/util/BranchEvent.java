// Stand-in for the Branch SDK's BranchEvent (see io.branch.referral.Branch): logging keeps the event and
// sends nothing.
package io.branch.referral.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchEvent {
    private static final List<BranchEvent> logged = new ArrayList<>();

    private final BRANCH_STANDARD_EVENT event;
    private String description;
    private Double revenue;
    private Double tax;
    private final Map<String, String> customData = new HashMap<>();

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this.event = event;
    }

    public BranchEvent setDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchEvent setRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public BranchEvent setTax(double tax) {
        this.tax = tax;
        return this;
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        customData.put(key, value);
        return this;
    }

    /**
     * Branch's logEvent sends the event to its servers; this stub only adds it to a static list
     * and returns true.
     */
    public boolean logEvent(Context context) {
        synchronized (logged) {
            logged.add(this);
        }
        return true;
    }
}
