package ie.nordavex.extremepush.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import ie.nordavex.extremepush.PushConnector;
import ie.nordavex.extremepush.beacons.BeaconLocationReceiver;
import ie.nordavex.extremepush.google.GoogleConnectionManager;
import ie.nordavex.extremepush.network.ConnectionManager;
import ie.nordavex.extremepush.network.LocationsResponseHandler;
import ie.nordavex.extremepush.network.ResponseParser;
import ie.nordavex.extremepush.util.LocationUtils;
import ie.nordavex.extremepush.util.LogEventsUtils;
import ie.nordavex.extremepush.util.SharedPrefUtils;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Handles managing the creation and updating of a location's geofence.
 *
 */
public class LocationsCheckGeofence {

    public static final String TAG = "LocationsCheckGeofence";

    /**
     * Holds at most one geofence, the one built in createGeoFence. Null means it has not been set
     * up yet, which getListSize treats specially.
     */
    public static ArrayList mList;
    public static LocationsCheckGeofence lcg;
    /**
     * Null or older than two minutes makes checkOnProcess restart monitoring.
     */
    public static Long processStopped = null;
    public static boolean locationsPermissionNotSetFlag;

    /**
     * @return A singleton of the current class. Will create first if it doesn't exist already.
     */
    public static LocationsCheckGeofence getInstance(){
        // Created lazily on first call.
        if (lcg==null) lcg=new LocationsCheckGeofence();
        return lcg;
    }

    /**
     * Used to start as well as re-initialize the location monitoring.
     * Will create a geofence if none has been already created.
     */
    public void beginLocationMonitoring(){
        try {
            // Replays the cached locations through the same handler as a 200 response, so stored
            // locations are restored without a network request.
            if (SharedPrefUtils.getOldLocations(PushConnector.appContextHolder.get()) != null && !SharedPrefUtils.getOldLocations(PushConnector.appContextHolder.get()).equals("")) {
                LocationsResponseHandler locationsResponseHandler = new LocationsResponseHandler(PushConnector.appContextHolder.get());
                locationsResponseHandler.onSuccess(HttpURLConnection.HTTP_OK, null, SharedPrefUtils.getOldLocations(PushConnector.appContextHolder.get()));
            }

            // getListSize can call start() and return 1 while not connected. That skips this block
            // until a connection exists or the list is empty.
            if(getInstance().getListSize(PushConnector.appContextHolder.get()) == 0 && CoarseLocationProvider.getInstance().getLastKnownLocation()!=null) {
                createGeoFence(CoarseLocationProvider.getInstance().getLastKnownLocation());
                // The fence is placed at the last known location before the server is asked for
                // locations around it.
                ConnectionManager.getInstance().checkLocations(PushConnector.appContextHolder.get().getApplicationContext(), CoarseLocationProvider.getInstance().getLastKnownLocation());
            }

            // Only ever set to true in this class, never cleared.
            if (!LocationUtils.isLocationEnabled(PushConnector.appContextHolder.get())) {
                locationsPermissionNotSetFlag = true;
            }
        } catch (Exception e){
            LogEventsUtils.sendLogTextMessage(TAG, "Failed to begin location monitioring");
        }
    }

    /**
     * Ensures location monitoring is enabled. Otherwise will restart and inform Extreme Push
     * using our logging system.
     */
    public void checkOnProcess(){
        LogEventsUtils.sendLogTextMessage(TAG, "checking on process");
        // 1000*60*2 = 120,000 ms, two minutes.
        if (
                processStopped==null ||
                        (System.currentTimeMillis()-processStopped)>1000*60*2) {
            LogEventsUtils.sendLogTextMessage(TAG, "location monitoring process stopped. Restarting...");
            beginLocationMonitoring();
        }
    }

    /**
     * Will create a geofence at the current location provided.
     * @param lastLocation The current {@link Location} of the device.
     */
    public void createGeoFence(Location lastLocation){
        try {
            if(PushConnector.appContextHolder.get() != null && lastLocation != null){
                //create proximity alerts for fallback locations

                if (!TextUtils.isEmpty(SharedPrefUtils.getFallbackLocations(PushConnector.appContextHolder.get()))) {
                    LocationsResponseHandler locationsResponseHandler = new LocationsResponseHandler(PushConnector.appContextHolder.get());
                    locationsResponseHandler.createProximityAlerts(ResponseParser.parseLocations(SharedPrefUtils.getFallbackLocations(PushConnector.appContextHolder.get()), PushConnector.appContextHolder.get()));
                }

                SharedPrefUtils.setLastLocation(lastLocation, PushConnector.appContextHolder.get());

                // Replaced rather than appended, so after this the list holds exactly the new
                // fence.
                mList = new ArrayList();

                // The fixed request id means adding again replaces the previous fence instead of
                // adding a second one. Radius comes from preferences, in metres, and only exit
                // transitions fire.
                mList.add(new Geofence.Builder()
                        .setRequestId("XP_Location_GEO")

                        .setCircularRegion(
                                lastLocation.getLatitude(),
                                lastLocation.getLongitude(),
                                SharedPrefUtils.getLocationDistance(PushConnector.appContextHolder.get())
                        )
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build());

                // With an exit initial trigger, a device already outside the circle when the fence
                // is added gets an exit at once.
                GeofencingRequest geofencingRequest = new GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT).addGeofences(mList).build();

                Intent intent = new Intent(PushConnector.appContextHolder.get(), GeoLocationBroadcastReceiver.class);
                intent.setAction("location_check");
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
                // FLAG_MUTABLE is required on Android 12 and above so the system can add the geofencing event extras.
                int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
                PendingIntent pendingIntentGe = PendingIntent.getBroadcast(PushConnector.appContextHolder.get(), 0, intent, pendingFlags);

                // The completion result is ignored, so an asynchronous add failure is not logged.
                LocationServices.getGeofencingClient(PushConnector.appContextHolder.get()).addGeofences(geofencingRequest, pendingIntentGe).addOnCompleteListener(task -> { });

            }
        } catch (Exception e){
            LogEventsUtils.sendLogTextMessage(TAG, "failed to add geofences");
        }
    }

    /**
     * @return How many 'virtual' geofences are also active.
     * @param context valid {@link Context}
     */
    public int getListSize(final Context context){
        // Has side effects. With a null list and a connected API it creates an empty list and
        // returns 0. Otherwise it calls start() and returns 1, so callers act as if a fence exists
        // while connecting.
        if (mList == null) {
            if ((GoogleConnectionManager.isCreated() && GoogleConnectionManager.getInstance().isGoogleApiConnected())){
                mList = new ArrayList();
                return 0;
            }else{
                start(context);
                return 1;
            }
        }else return mList.size();
    }

    /**
     * Will remove the previous geofence belonging to the given id & creates a new geofence at the
     * current location.
     * @param contextReference A reference to a {@link Context}; when empty the Google API client is used.
     */
    public void removeAndReplaceOldGeo(final WeakReference contextReference){
        try {
            if (mList != null) {
                if (mList.size() > 0) {
                    List<String> geoList = new ArrayList<>();
                    // Only the first entry is removed, matching the single fence createGeoFence
                    // stores.
                    geoList.add(((Geofence)(mList.get(0))).getRequestId());

                    // Uses GeofencingClient when a context is available, otherwise the
                    // GoogleApiClient-based API.
                    if(contextReference != null && contextReference.get() != null) {
                        LocationServices.getGeofencingClient((Context) contextReference.get()).removeGeofences(geoList).addOnCompleteListener(task -> { });
                    }else {
                        LocationServices.GeofencingApi.removeGeofences(
                                GoogleConnectionManager.getInstance().getGoogleApi(),
                                geoList);
                    }
                    // Dropped locally without waiting for the removal result.
                    mList.remove(0);
                }
            }
            // Without a last known location no new fence is made, and the list stays empty.
            if(CoarseLocationProvider.getInstance().getLastKnownLocation() != null) {
                createGeoFence(CoarseLocationProvider.getInstance().getLastKnownLocation());
            }
        } catch (Exception e){
            LogEventsUtils.sendLogTextMessage(TAG, "Failed to begin replace geofences");
        }
    }

    /**
     * Connects to the Google API or creates the geofence when geo is enabled, and initialises
     * the beacon jobs when beacons are disabled.
     * @param context valid {@link Context}
     */
    public void start(final Context context){
        try {
            if(SharedPrefUtils.getGeoEnabled(context)) {
                if (!GoogleConnectionManager.isCreated()) {
                    GoogleConnectionManager.create(context);
                }
                // Connects only when neither connecting nor connected. Otherwise the fence is
                // created directly.
                if (!GoogleConnectionManager.getInstance().getGoogleApi().isConnecting() && !GoogleConnectionManager.getInstance().getGoogleApi().isConnected()) {
                    GoogleConnectionManager.getInstance().connect();
                } else {
                    // The last location may be null here, in which case createGeoFence does
                    // nothing.
                    createGeoFence(CoarseLocationProvider.getInstance().getLastKnownLocation());
                }
            }
            if (!SharedPrefUtils.getBeaconsEnabled(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BeaconLocationReceiver.getInstance().initJobs(context);
            }

        }catch (Exception e){
            LogEventsUtils.sendLogTextMessage(TAG, "failed to start location");
        }
    }
}
