// Stands in for the Instabug SDK internal com.instabug.library.sessionprofiler.model.timeline.ConnectionInfo
// (com.instabug.library:instabug, not served): called members only. One connectivity sample: the
// network's name (e.g. "WiFi", "no_connection") and the mobile carrier, when known.
package com.instabug.library.sessionprofiler.model.timeline;

public class ConnectionInfo {
    private String networkName;
    private String carrier;

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCarrier() {
        return carrier;
    }
}
