/*
 * Records which of a fixed group of Android permissions the host app holds, as true flags in a
 * Permissions object that getPermissions returns. One constructor checks only the permission names
 * the caller lists, and recognises a different set of names on API 23 (Android 6.0) and later than
 * on earlier versions. The other constructor checks the whole group. All checks run once, inside
 * the constructors, so the flags show the grants at construction time and a new manager is needed
 * to see later changes.
 */
package com.solretix.cardinalmobilesdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Manages permissions based on the Android Version and Permissions list
 */
public class PermissionManager {

    /**
     * permissionList is null when the one-argument constructor was used.
     */
    public Context context;
    public List<String> permissionList;
    /**
     * Created during field initialisation, before either constructor body runs, so the
     * constructors can write flags into it at once.
     */
    public Permissions permissions = new Permissions();

    /**
     * Constructor for the Permission Manager
     *
     * @param context        , app context for the application to get permissions from
     * @param permissionList , List of permissions specifically requested from the Application
     *                       will be checked against the permissions the application actually has
     */
    @SuppressLint("NewApi")
    public PermissionManager(Context context, List<String> permissionList) {

        // permissionList must be non-null, and so must each entry, because the loop iterates it
        // and a switch on a null String throws NullPointerException. The list is stored by
        // reference, so later changes by the caller show in this field but do not rerun the
        // checks.
        this.context = context;
        this.permissionList = permissionList;

        // SDK_INT is compared with M, API 23, the level where Android began granting dangerous
        // permissions at run time. Both branches use ContextCompat.checkSelfPermission, so the
        // branch only decides which names are recognised.
        int buildVersion = Build.VERSION.SDK_INT;

        if (buildVersion >= Build.VERSION_CODES.M) {
            // Each entry must match a full permission string such as android.permission.READ_SMS
            // exactly, including case. An unknown name matches no case and is ignored, and a
            // duplicate entry only repeats a check.
            for (String permission :
                    permissionList) {
                // This branch recognises nine names. android.permission.BLUETOOTH is not among
                // them, so on API 23 and later an entry for it leaves hasBluetoothPermission
                // unchanged.
                switch (permission) {
                    case "android.permission.READ_PHONE_STATE":
                        // A denied result skips the assignment rather than writing false, so this
                        // code never clears a flag.
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                            permissions.hasReadPhoneState = true;
                        }

                        // Each case ends with break. Without it, a READ_PHONE_STATE entry would
                        // fall into the next case and also check and set coarse location.
                        break;
                    case "android.permission.ACCESS_COARSE_LOCATION":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            permissions.hasAcessCoarseLocation = true;
                        }

                        break;
                    case "android.permission.ACCESS_FINE_LOCATION":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            permissions.hasAcessFineLocation = true;
                        }

                        break;
                    case "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)) {
                            permissions.hasAcessLocationExtraCommands = true;
                        }

                        break;
                    case "android.permission.READ_CONTACTS":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)) {
                            permissions.hasReadContacts = true;
                        }

                        break;
                    case "android.permission.GET_ACCOUNTS":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS)) {
                            permissions.hasGetAccounts = true;
                        }
                        break;
                    case "android.permission.READ_SMS":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)) {
                            permissions.hasReadSMS = true;
                        }
                        break;
                    case "android.permission.READ_CALL_LOG":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG)) {
                            permissions.hasReadCallLog = true;
                        }
                        break;
                    case "android.permission.READ_EXTERNAL_STORAGE":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            permissions.hasReadExternalStorage = true;
                        }
                        break;
                }
            }
        } else {
            // This pre-M branch recognises the same nine names plus android.permission.BLUETOOTH,
            // ten in all. Before API 23, permissions are granted at install time, so these checks
            // reflect what the manifest declared.
            for (String permission :
                    permissionList) {
                switch (permission) {
                    case "android.permission.READ_PHONE_STATE":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                            permissions.hasReadPhoneState = true;
                        }
                        break;
                    // hasBluetoothPermission is the one flag that the list constructor can set
                    // only on devices below API 23.
                    case "android.permission.BLUETOOTH":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH)) {
                            permissions.hasBluetoothPermission = true;
                        }
                        break;
                    case "android.permission.ACCESS_COARSE_LOCATION":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            permissions.hasAcessCoarseLocation = true;
                        }
                        break;
                    case "android.permission.ACCESS_FINE_LOCATION":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            permissions.hasAcessFineLocation = true;
                        }
                        break;
                    case "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)) {
                            permissions.hasAcessLocationExtraCommands = true;
                        }

                        break;
                    case "android.permission.READ_CONTACTS":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)) {
                            permissions.hasReadContacts = true;
                        }
                        break;
                    case "android.permission.GET_ACCOUNTS":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS)) {
                            permissions.hasGetAccounts = true;
                        }
                        break;
                    case "android.permission.READ_SMS":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)) {
                            permissions.hasReadSMS = true;
                        }
                        break;
                    case "android.permission.READ_CALL_LOG":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG)) {
                            permissions.hasReadCallLog = true;
                        }
                        break;
                    case "android.permission.READ_EXTERNAL_STORAGE":
                        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            permissions.hasReadExternalStorage = true;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Checks all ten permissions on every Android version, BLUETOOTH included, and leaves
     * permissionList null.
     */
    public PermissionManager(Context context) {
        this.context = context;
        // The first check passes the context argument and the rest pass this.context. Both are the
        // same object, because it was assigned just above.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            permissions.hasReadPhoneState = true;
        }
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissions.hasAcessCoarseLocation = true;
        }
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissions.hasAcessFineLocation = true;
        }
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)) {
            permissions.hasAcessLocationExtraCommands = true;
        }
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_CONTACTS)) {
            permissions.hasReadContacts = true;
        }
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.context, Manifest.permission.GET_ACCOUNTS)) {
            permissions.hasGetAccounts = true;
        }
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_SMS)) {
            permissions.hasReadSMS = true;
        }
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_CALL_LOG)) {
            permissions.hasReadCallLog = true;
        }
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions.hasReadExternalStorage = true;
        }
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this.context, Manifest.permission.BLUETOOTH)) {
            permissions.hasBluetoothPermission = true;
        }
    }

    /**
     * Returns the granted permissions
     *
     * @return Permissions
     */
    public Permissions getPermissions() {
        // Returns the live Permissions object, not a copy, so a caller that changes a flag changes
        // what later calls return.
        return permissions;
    }
}
