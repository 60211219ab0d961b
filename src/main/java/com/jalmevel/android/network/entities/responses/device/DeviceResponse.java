package com.jalmevel.android.network.entities.responses.device;

/**
 * Basic device response body
 */
@Deprecated
public class DeviceResponse {
}
