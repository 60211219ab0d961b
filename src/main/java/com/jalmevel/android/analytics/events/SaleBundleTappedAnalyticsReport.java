/*
 * Builds the in-house analytics payload for a tap on a credit bundle in sale details. The
 * constructor captures the bundle's credit counts and price as strings when the report is created,
 * so later changes to the Bundle do not alter it. getInHouseData packs these with the sale handle,
 * and getAnalyticsDataForService wraps them under a fixed event name.
 */
package com.jalmevel.android.analytics.events;

import com.jalmevel.android.analytics.AnalyticsReport;
import com.jalmevel.android.analytics.AnalyticsService;
import com.jalmevel.android.analytics.data_types.AnalyticsData;
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData;
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;

import java.util.HashMap;
import java.util.Map;

public class SaleBundleTappedAnalyticsReport implements AnalyticsReport{
    private String handle;
    private String freeCredits;
    private String paidCredits;
    private String offeredCredits;
    private String price;

    /**
     * bundle is dereferenced at once, so a null bundle throws here; String.valueOf turns each
     * value into text, so a paid credit count of 50 is stored as "50".
     */
    public SaleBundleTappedAnalyticsReport(final String handle, final Bundle bundle) {
        this.handle = handle;
        this.freeCredits = bundle.getNumberOfFreeCreditsString();
        this.paidCredits = String.valueOf(bundle.getPaidCredits());
        this.offeredCredits = String.valueOf(bundle.getNumberOfCredits());
        this.price = String.valueOf(bundle.getBundlePriceServerValue());
    }

    private Map<String, String> getInHouseData(){
        final Map<String, String> eventInfoMap = new HashMap<>();
        eventInfoMap.put("saleHandle", handle);
        eventInfoMap.put("freeCredits", freeCredits);
        eventInfoMap.put("paidCredits", paidCredits);
        eventInfoMap.put("offeredCredits", offeredCredits);
        eventInfoMap.put("price", price);
        return eventInfoMap;
    }

    @Override
    public AnalyticsData getAnalyticsDataForService(final AnalyticsService service) {
        if (service == AnalyticsService.IN_HOUSE){
            // Unlike SaleAnalyticsReport, the event name is fixed here and not supplied by the
            // caller.
            return new InHouseAnalyticsData("saleDetailsCreditBundleTapped", getInHouseData());
        }else{
            throw new IllegalStateException("Unsupported Analytics Service");
        }
    }

    @Override
    public boolean reportsToService(final AnalyticsService service) {
        switch (service) {
            case IN_HOUSE:
                return true;
            default:
                return false;
        }
    }
}
