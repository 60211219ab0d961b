// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. Told when a location fix is
// ready (LocationDataTaskLite calls it).
package com.solretix.shared.collector.DeviceDataServices;

import com.solretix.shared.collector.nativedataobjects.LocationData;

public interface LocationDataService {
    void onLocationDataReady(LocationData locationData);
}
