/*
 * Runs a permission request on behalf of another activity and reports RESULT_OK or
 * RESULT_CANCELED. Callers start it with startActivityForResult, which puts the permission names
 * in an extra. onResume reads them and either finishes at once when the checker reports nothing
 * missing or asks the system. onRequestPermissionsResult finishes with RESULT_OK when every result
 * is granted. Otherwise it cancels, or it shows a dialog that can open the app's settings page.
 * The requiresCheck flag ties these callbacks together across resumes.
 */
package com.jalmevel.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;

/**
 * Requests the permissions passed in the intent extras and reports the outcome as the activity result.
 * <p>
 * See {@link android.Manifest.permission} for valid permission strings.
 */
public class TNPermissionsActivity extends AppCompatActivity {
    /**
     * Results that arrive with any other request code take the not-granted branch.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x00;
    private static final String EXTRA_PERMISSIONS = "com.jalmevel.android.EXTRA_PERMISSIONS";
    private static final String PACKAGE_URL_SCHEME = "package:";
    private TNPermissionsChecker checker;
    /**
     * True when the next onResume should check permissions. It is cleared after a denial so that
     * the resume following the system prompt does not ask again at once.
     */
    private boolean requiresCheck;
    private TNAccountManager accountManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);

        checker = new TNPermissionsChecker(this);
        requiresCheck = true;

        accountManager = new TNAccountManager(this);
    }

    private void allPermissionsGranted() {
        setResult(RESULT_OK);
        finish();
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty result means the request was interrupted, so nothing was granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    private String getFirstDeniedPermission(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // Walks both arrays together and stops at the shorter one, so different lengths never
        // index past either array; returns null when nothing was denied.
        for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return permissions[i];
            }
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            requiresCheck = true;
            allPermissionsGranted();
        } else {
            requiresCheck = false;
            String deniedPermission = getFirstDeniedPermission(permissions, grantResults);
            if (deniedPermission != null
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission)) {
                // A denied permission with no rationale is treated as permanently denied. The
                // first such denial only records a count of 1 and cancels; every later one shows
                // the settings dialog. The same count is used whatever permission was requested.
                if (accountManager.getRequestStoragePermissionCount() == 0) {
                    accountManager.setRequestStoragePermissionCount(1);
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    showMissingPermissionDialog();
                }
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a denial this is skipped once and then re-armed, so a later resume, such as
        // returning from the settings page, checks the permissions again.
        if (requiresCheck) {
            String[] permissions = getPermissions();
            if (checker.lacksPermissions(permissions)) {
                requestPermissions(permissions);
            } else {
                allPermissionsGranted();
            }
        } else {
            requiresCheck = true;
        }
    }

    /**
     * Puts the names under EXTRA_PERMISSIONS, the key getPermissions reads, and starts this
     * activity so the caller gets the outcome under its own requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent starter = new Intent(activity, TNPermissionsActivity.class);
        starter.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, starter, requestCode, null);
    }


    /**
     * Display dialog if permission is permanently denied. This will send the user to the permission
     * settings page
     */
    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.request_storage_permission_msg)
                .setPositiveButton(R.string.allow_access, (dialog, which) -> startAppSettings())
                .setNegativeButton(R.string.pay_with_credits_cancel, (dialog, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .show();
    }

    /**
     * start settings activity with the permission activity for the given package
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI names this app so the settings action opens its details page. This
        // activity stays open behind it, and coming back runs onResume with requiresCheck set,
        // which checks again.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }
}
