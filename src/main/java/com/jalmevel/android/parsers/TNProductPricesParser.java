/*
 * Supplies fallback product prices built with TNProductPrices' builder.
 */
package com.jalmevel.android.parsers;

import com.jalmevel.android.objecttypes.credits.TNProductPrices;

/**
 * Parses JSONObjects related to product prices
 */
public class TNProductPricesParser extends TNBaseJsonObjectParser {
    private static final int DEFAULT_PC_PRICE = 1;
    private static final int DEFAULT_GC_PRICE = 2;
    public static final int DEFAULT_PF_PRICE = 10;

    public static TNProductPrices getDefaultProductPrices() {
        // PC costs 1 and PF 10; fce, greeting card and pack all share the GC price of 2, and the
        // alert message is fixed to Default.
        return TNProductPrices.builder()
                .postcardPrice(DEFAULT_PC_PRICE)
                .fcePrice(DEFAULT_GC_PRICE)
                .greetingCardPrice(DEFAULT_GC_PRICE)
                .photoFramePrice(DEFAULT_PF_PRICE)
                .packPrice(DEFAULT_GC_PRICE)
                .alertMessage("Default")
                .build();
    }
}
