// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The device data the SDK
// collects: this keeps what it is given (the configuration, the security warnings, the last location)
// and sends nothing; the SDK that would send it cannot be reached.
package com.solretix.shared.collector.nativedataobjects;

import android.content.Context;

import com.solretix.shared.collector.DeviceDataServices.LocationDataService;
import com.solretix.shared.models.parameters.CardinalConfigurationParameters;

public class NativeData implements LocationDataService {
    private Context context;
    private CardinalConfigurationParameters configurationParameters;
    private SecurityWarnings securityWarnings;
    private LocationData locationData;

    public void configure(Context context, CardinalConfigurationParameters configurationParameters) {
        this.context = context;
        this.configurationParameters = configurationParameters;
    }

    public void setSecurityWarnings(SecurityWarnings securityWarnings) {
        this.securityWarnings = securityWarnings;
    }

    public SecurityWarnings getSecurityWarnings() {
        return securityWarnings;
    }

    @Override
    public void onLocationDataReady(LocationData locationData) {
        this.locationData = locationData;
    }

    public LocationData getLocationData() {
        return locationData;
    }
}
