package com.jalmevel.android.prefs;

import com.google.gson.Gson;
import com.jalmevel.android.objecttypes.promotions.Sale;

import rx.Observable;

public class SalePrefs extends BasePrefs {

    private static final String SALE_DETAILS = "pref.sale.details";

    private Gson gson;

    public SalePrefs(){
        gson = new Gson();
    }

    /**
     * Serialise the Sale data using GSON and save to prefs
     */
    public void saveSaleDetails(Sale details) {
        // Gson writes a null Sale as the text null, which getSaleDetails later parses back to
        // null.
        String serialised = gson.toJson(details);
        rxPrefs.getString(SALE_DETAILS).set(serialised);
    }

    public Observable<Sale> getSaleDetails() {
        //set default to an empty JSON string so GSON allows parse
        return rxPrefs.getString(SALE_DETAILS, "{}")
                .asObservable()
                .map(serialised -> gson.fromJson(serialised, Sale.class));
    }
}
