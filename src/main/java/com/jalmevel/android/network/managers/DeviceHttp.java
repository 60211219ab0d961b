/*
 * Reads, registers and updates the device record, converting each API result through
 * mapDefaultResponse into a Data of DeviceResponse or DataError. Updates are sent as patch bodies
 * built from replace operations, each keyed by a field path.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.responses.device.DeviceResponse;
import com.jalmevel.android.objecttypes.Device;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.Single;

public class DeviceHttp extends BaseHttp {

    public Single<Data<DeviceResponse, DataError>> getDevice() {
        return api.getDevice()
                .map(this::mapDefaultResponse);
    }

    public Single<Data<DeviceResponse, DataError>> registerDevice(Device device) {
        return api.registerDevice(device)
                .map(this::mapDefaultResponse);
    }

    public Single<Data<DeviceResponse, DataError>> updateDeviceAppVersion(String appVersion) {
        ApiPatchRequestBody body = ApiPatchRequestBody.builder().addReplaceOperation("/appVersion", appVersion).build();
        return api.updateDevice(body)
                .map(this::mapDefaultResponse);
    }

    /**
     * Both marketing fields go into one body as two replace operations, in this order, and are
     * sent to a separate endpoint from the app version update. Each method builds its own body, so
     * the two kinds of change never share a request.
     */
    public Single<Data<DeviceResponse, DataError>> updateDeviceInstallationSource(String utmSource, String utmCampaign) {
        ApiPatchRequestBody body = ApiPatchRequestBody.builder()
                .addReplaceOperation("/utmSource", utmSource)
                .addReplaceOperation("/utmCampaign", utmCampaign)
                .build();
        return api.updateDeviceWithMarketingData(body)
                .map(this::mapDefaultResponse);
    }

}
