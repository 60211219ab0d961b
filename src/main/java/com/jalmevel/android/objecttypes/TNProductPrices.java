/*
 * Holds per-product prices as ints together with an alert message, and picks one price from a
 * product type code.
 */
package com.jalmevel.android.objecttypes;

import android.text.TextUtils;

public class TNProductPrices extends TNObject {

    public int gcPrice;
    public int pcPrice;
    public int fcePrice;
    public int pfPrice;
    public int packPrice;
    public String alertMessage;

    /**
     * Compares the code without regard to case: "pc" gives pcPrice and "gc" gives gcPrice. An
     * empty code, a null code or any code other than PC, GC or PF (such as "FCE") falls back to
     * pcPrice.
     */
    public int getPriceByProductType(String productType) {
        if (TextUtils.isEmpty(productType)) {
            return pcPrice;
        } else if (productType.equalsIgnoreCase("PC")) {
            return  pcPrice;
        } else if (productType.equalsIgnoreCase("GC")) {
            return gcPrice;
        } else if (productType.equalsIgnoreCase("PF")) {
            return pfPrice;
        }
        return pcPrice;
    }
}
