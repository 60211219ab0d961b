/*
 * Holds the fixed handle and UUID that identify the default shipment method.
 */
package com.jalmevel.android.database.data;

public class DefaultShipmentMethodData {

    public static final String HANDLE = "DEFAULT";
    public static final String DEFAULT_SHIPMENT_METHOD_UUID = "0c4eebb5-76e2-4215-8efe-70f5cf79ae08";
}
