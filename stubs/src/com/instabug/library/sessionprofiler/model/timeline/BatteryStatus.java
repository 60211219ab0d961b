// Stands in for the Instabug SDK internal com.instabug.library.sessionprofiler.model.timeline.BatteryStatus
// (com.instabug.library:instabug, not served): called members only. One battery sample: level in
// percent (-1 when unknown) and whether the device is charging.
package com.instabug.library.sessionprofiler.model.timeline;

public class BatteryStatus {
    private final float batteryLevel;
    private final boolean charging;

    public BatteryStatus(float batteryLevel, boolean charging) {
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    public float getBatteryLevel() {
        return batteryLevel;
    }

    public boolean isCharging() {
        return charging;
    }
}
