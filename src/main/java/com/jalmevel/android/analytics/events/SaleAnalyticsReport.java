/*
 * Builds the analytics payload for a sale event, using the event name and sale handle given by the
 * caller. Only the in-house service is served. Callers should check reportsToService before
 * calling getAnalyticsDataForService, because the latter throws for any other service.
 */
package com.jalmevel.android.analytics.events;

import com.jalmevel.android.analytics.AnalyticsReport;
import com.jalmevel.android.analytics.AnalyticsService;
import com.jalmevel.android.analytics.data_types.AnalyticsData;
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData;

import java.util.HashMap;
import java.util.Map;

public class SaleAnalyticsReport implements AnalyticsReport{
    private String event;
    private String handle;

    public SaleAnalyticsReport(final String event, final String handle) {
        this.event = event;
        this.handle = handle;
    }

    /**
     * Puts the handle under the "saleHandle" key; a null handle is stored as a null value, which
     * HashMap permits.
     */
    private Map<String, String> getInHouseData(){
        final Map<String, String> eventInfoMap = new HashMap<>();
        eventInfoMap.put("saleHandle", handle);
        return eventInfoMap;
    }


    @Override
    public AnalyticsData getAnalyticsDataForService(final AnalyticsService service) {
        // Any service other than IN_HOUSE throws IllegalStateException, matching reportsToService
        // returning false for it.
        if (service == AnalyticsService.IN_HOUSE){
            return new InHouseAnalyticsData(event, getInHouseData());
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
