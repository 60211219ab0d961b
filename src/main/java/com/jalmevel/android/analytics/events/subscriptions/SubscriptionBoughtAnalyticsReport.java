/*
 * Builds the analytics report for a bought subscription, for the in-house service only. The
 * constructor captures the subscription handle and the product's handle.
 * getAnalyticsDataForService wraps them in a two-entry map under the fixed event name
 * SubscriptionBought. Callers should check reportsToService before asking for data, because any
 * other service throws IllegalStateException.
 */
package com.jalmevel.android.analytics.events.subscriptions;

import com.jalmevel.android.analytics.AnalyticsReport;
import com.jalmevel.android.analytics.AnalyticsService;
import com.jalmevel.android.analytics.data_types.AnalyticsData;
import com.jalmevel.android.analytics.data_types.AnalyticsDataInHouse;
import com.jalmevel.android.objecttypes.products.info.Product;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionBoughtAnalyticsReport implements AnalyticsReport {

    private String subscriptionHandle;
    private String productHandle;

    public SubscriptionBoughtAnalyticsReport(String subscriptionHandle, Product product) {
        this.subscriptionHandle = subscriptionHandle;
        // A null product gives an empty productHandle instead of null, so that map value is never
        // null.
        this.productHandle = product != null? product.getHandle() : "";
    }

    @Override
    public boolean reportsToService(AnalyticsService service) {
        switch (service) {
            case IN_HOUSE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public AnalyticsData getAnalyticsDataForService(AnalyticsService service) {
        if (service == AnalyticsService.IN_HOUSE) {
            String event = "SubscriptionBought";
            return new AnalyticsDataInHouse(event, getInHouseData());
        } else {
            throw new IllegalStateException("Unsupported Analytics Service");
        }
    }

    private Map<String, String> getInHouseData() {
        Map<String, String> extra = new HashMap<>();

        extra.put("productHandle", productHandle);
        extra.put("subscriptionHandle", subscriptionHandle);

        return extra;
    }
}
