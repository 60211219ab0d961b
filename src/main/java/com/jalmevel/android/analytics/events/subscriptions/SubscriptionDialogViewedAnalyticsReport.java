/*
 * Builds the in-house analytics report for a subscription dialog being shown. The event name is
 * fixed at construction: buy mode gives BuyItViewed, and otherwise TryItViewed. The data map
 * carries the product handle and the component string. Only IN_HOUSE is supported; asking for any
 * other service throws IllegalStateException, so reportsToService should gate the call.
 */
package com.jalmevel.android.analytics.events.subscriptions;

import com.jalmevel.android.analytics.AnalyticsReport;
import com.jalmevel.android.analytics.AnalyticsService;
import com.jalmevel.android.analytics.data_types.AnalyticsData;
import com.jalmevel.android.analytics.data_types.AnalyticsDataInHouse;
import com.jalmevel.android.objecttypes.products.info.Product;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionDialogViewedAnalyticsReport implements AnalyticsReport {

    private final boolean dialogBuyMode;
    private String component;
    private String productHandle;
    private String event = "";

    public SubscriptionDialogViewedAnalyticsReport(boolean dialogBuyMode, String component,
                                                   Product product) {
        this.dialogBuyMode = dialogBuyMode;
        this.component = component;
        // A null product yields an empty string, not null, in the map.
        this.productHandle = product != null? product.getHandle() : "";
        // Must run after dialogBuyMode is assigned, because it reads that field to pick the event
        // name.
        initEventValue();
    }

    private void initEventValue() {
        if (dialogBuyMode) {
            event = "BuyItViewed";
        } else {
            event = "TryItViewed";
        }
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
            return new AnalyticsDataInHouse(event, getInHouseData());
        } else {
            throw new IllegalStateException("Unsupported Analytics Service");
        }
    }

    private Map<String, String> getInHouseData() {
        Map<String, String> extra = new HashMap<>();
        extra.put("productHandle", productHandle);
        // The component is stored under the key feature, not component, so readers of the map must
        // use that key.
        extra.put("feature", component);
        return extra;
    }
}
