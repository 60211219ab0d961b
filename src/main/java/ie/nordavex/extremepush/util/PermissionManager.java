/*
 * Asks the user for runtime permissions: location, Bluetooth scanning or posting notifications.
 * checkPermissions inspects only the first one or two entries of the array it is given. If either
 * is not granted, it shows an explanation dialog whose OK button starts the request, or it
 * requests directly when no explanation is called for. The answer arrives in the activity's
 * onRequestPermissionsResult under the given request code. A shared-preference flag records that
 * notification permission has been asked for, and canCheckPermission reads that flag.
 */
package ie.nordavex.extremepush.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionManager {

    /**
     * Order matters, since checkPermissions looks only at indices 0 and 1.
     */
    public static String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static String[] beaconPermissions = {
            Manifest.permission.BLUETOOTH_SCAN
    };

    public static String[] notificationPermission = {
            Manifest.permission.POST_NOTIFICATIONS
    };

    /**
     * Request codes that tell results apart in onRequestPermissionsResult; they are public and not
     * final, so any code can reassign them.
     */
    public static int PERMISSION_REQUEST_LOCATION = 20;
    public static int PERMISSION_REQUEST_Beacon = 21;
    public static int PERMISSION_REQUEST_Notification = 22;
    /**
     * Returns a new instance on every call; the class keeps no instance state, so this is
     * equivalent to constructing it directly.
     */
    public static PermissionManager getInstance() {
        return new PermissionManager();
    }

    /**
     * True when the system advises showing a rationale or when the notification-request flag is
     * unset. The flag read here is always the notification one, whatever permission is passed.
     */
    public boolean canCheckPermission(Activity activity, String permission){
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return true;
        } else {
            if(!SharedPrefUtils.getRequestedFirstNotification(activity)) {
                return true;
            }
        }
        return false;
    }

    public void checkPermissions(Activity activity, int request_code, String[] permissions, String title, String explainationMessage) {

        try {
            // The flag is set before the grant check, so it is recorded even when the permission
            // is already granted. An empty array throws ArrayIndexOutOfBoundsException, which is
            // not caught.
            if (Manifest.permission.POST_NOTIFICATIONS.equals(permissions[0])) {
                SharedPrefUtils.setRequestedFirstNotification(true, activity);
            }
            // A third or later permission in the array is never checked, though all of them are
            // passed to the request.
            if (ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED ||( permissions.length >1 && ContextCompat.checkSelfPermission(activity, permissions[1]) != PackageManager.PERMISSION_GRANTED)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]) ||( permissions.length >1 && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[1]))
                ) {
                    //The user has denied the permission before,
                    //so explain it in a dialog before asking again
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setMessage(explainationMessage);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity,
                                    permissions,
                                    request_code);
                        }
                    });
                    // "Not now" only closes the dialog; no request is made, so
                    // onRequestPermissionsResult is not called.
                    builder.setNegativeButton("Not now", new DialogInterface.OnClickListener() {

                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }

                    });

                    builder.show();

                } else {

                    ActivityCompat.requestPermissions(activity,
                            permissions,
                            request_code);
                }
            }
        } catch (java.lang.NoSuchMethodError error){
            // Only NoSuchMethodError is caught and logged; any other exception reaches the caller.
            LogEventsUtils.sendLogTextMessage("PermissionManager", error.getMessage());
        }
    }
}
