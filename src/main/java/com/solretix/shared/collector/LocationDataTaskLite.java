/*
 * Reports one device location to a LocationDataService on construction, picking the more recent of
 * the last known GPS and network fixes. It then forwards any later fix that reaches its
 * LocationListener callback. The constructor only reads cached fixes and does not request updates
 * itself.
 */
package com.solretix.shared.collector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.solretix.shared.collector.DeviceDataServices.LocationDataService;
import com.solretix.shared.collector.nativedataobjects.LocationData;
import com.solretix.shared.collector.nativedataobjects.NativeData;
import com.solretix.shared.utils.CardinalEvent;

public class LocationDataTaskLite implements LocationListener {
    public LocationDataService dataService;
    public LocationManager locationManager;

    @SuppressLint("MissingPermission")
    public LocationDataTaskLite(NativeData nativeData, Context context) {
        CardinalEvent.getInstance();
        this.getClass().getSimpleName();

        // NativeData serves as the LocationDataService, so every reported fix lands in the object
        // passed in.
        dataService = nativeData;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        // A missing fix counts as time 0. For example GPS at 5000 ms and network at 4000 ms gives
        // 1000 > 0, so GPS is reported; with no network fix, GPS wins whenever its time is
        // positive.
        long GPSLocationTime = 0;
        if (null != locationGPS) { GPSLocationTime = locationGPS.getTime(); }

        long NetworkLocationTime = 0;

        if (null != locationNetwork) {
            NetworkLocationTime = locationNetwork.getTime();
        }

        // GPS wins only when strictly newer. Ties and a missing GPS fix pick network, which is
        // null when neither provider has a fix, so nothing is reported then.
        if ( 0 < GPSLocationTime - NetworkLocationTime ) {
            LocationData obj = new LocationData(locationGPS);
            dataService.onLocationDataReady(obj);
        }
        else if (null != locationNetwork)
        {
            LocationData obj = new LocationData(locationNetwork);
            dataService.onLocationDataReady(obj);

        }
    }

    @Override
    public void onLocationChanged(Location location)
    {
        LocationData obj = new LocationData(location);
        dataService.onLocationDataReady(obj);
    }

    /**
     * Provider enable, disable and status changes are ignored.
     */
    @Override
    public void onProviderDisabled(String provider)
    {
    }

    @Override
    public void onProviderEnabled(String provider)
    {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {
    }

}
