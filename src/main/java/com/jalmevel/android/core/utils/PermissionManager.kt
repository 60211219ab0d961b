/*
 * Runs runtime permission requests for a fragment and reports the outcome through callbacks.
 * Callers chain request and rationale, then call checkPermission or checkDetailedPermission.
 * handlePermissionRequest then either reports success at once, shows a rationale dialog, shows a
 * prompt that opens app settings, or launches the system request. Each delivered result is written
 * to a private shared-preferences file as a per-permission denied flag. The flag, together with
 * the fragment's rationale check, tells a never-asked permission apart from one denied for good.
 * After a result is delivered, the pending list, the rationale and both callbacks are reset.
 */
package com.jalmevel.android.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jalmevel.android.core.R
import java.lang.ref.WeakReference

/**
 * The fragment is held through a WeakReference; once it has been collected, checks do nothing and
 * no callback fires.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
@StabilityInferred(parameters = 0)
class PermissionManager @RequiresApi(Build.VERSION_CODES.JELLY_BEAN) private constructor(private val fragment: WeakReference<Fragment>) {
    /**
     * Collects permissions across request calls, keeping duplicates, until a result is delivered
     * and cleanUp empties it.
     */
    private val requiredPermissions = mutableListOf<String>()
    /**
     * The launcher is registered once, when the manager is built; if the fragment is already gone
     * it is null and requestPermissions launches nothing. Results from the system dialog are
     * always reported with requested set to true.
     */
    private val permissionCheck = fragment.get()?.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> sendResultAndCleanUp(result, true) }

    /**
     * Both callbacks start as no-ops, and each check method sets only one of them, so the other
     * one receives the result without effect.
     */
    private var callback: ((granted: Boolean, requested: Boolean) -> Unit) = { _, _ ->  }
    private var detailedCallback: ((results: Map<String, Boolean>) -> Unit) = { _ -> }
    private var rationale: String? = null

    /**
     * With no requested permissions, all() is true, so the check reports granted with an empty
     * result map.
     */
    private fun areAllPermissionsGranted(fragment: Fragment): Boolean {
        return requiredPermissions.all { permission ->
            hasPermission(fragment.requireContext(), permission)
        }
    }

    private fun cleanUp() {
        requiredPermissions.clear()
        rationale = null
        callback = { _, _ ->   }
        detailedCallback = { _ -> }
    }

    private fun clearIsDeniedBefore(permission: String, fragment: Fragment) {
        clearPermissionDenied(fragment.requireContext(), permission)
    }

    private fun displayRationale(fragment: Fragment) {
        val finalRationale = rationale ?: fragment.getString(R.string.dialog_permission_default_message)
        // The dialog cannot be cancelled, so its only exit is the positive button, which launches
        // the system request.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.getString(R.string.dialog_permission_title))
            .setMessage(finalRationale)
            .setCancelable(false)
            .setPositiveButton(fragment.getString(R.string.dialog_permission_button_positive)) { _, _ ->
                requestPermissions()
            }
            .show()
    }

    /**
     * Shown when a permission was denied before and the system no longer offers a rationale;
     * opening settings does not itself deliver any result to the callbacks.
     */
    private fun displaySettingsPrompt(fragment: Fragment) {
        val finalRationale = rationale ?: fragment.getString(R.string.dialog_permission_default_message)
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.getString(R.string.dialog_permission_title))
            .setMessage(finalRationale)
            .setPositiveButton(fragment.getString(R.string.dialog_permission_button_settings)) { _, _ ->
                val activity = fragment.activity ?: return@setPositiveButton
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI opens this app's own details page in system settings.
                    data = Uri.fromParts("package", fragment.context?.packageName, null)
                }
                activity.startActivity(intent)
            }
            .setNegativeButton(fragment.getString(R.string.dialog_permission_button_negative)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun getPermissionList(): Array<String> = requiredPermissions.toTypedArray()

    private fun handlePermissionRequest() {
        fragment.get()?.let {
            // The order of the cases matters. On a first request, rationale is false and no denied
            // flag is stored, so the system request runs. After one denial, rationale is true and
            // the dialog is shown. After a permanent denial, rationale is false but the flag is
            // true, so the settings prompt is shown.
            when {
                areAllPermissionsGranted(it) -> sendPositiveResultWithoutRequesting()
                shouldShowPermissionRationale(it) -> displayRationale(it)
                shouldShowSettingsPrompt(it) -> displaySettingsPrompt(it)
                else -> requestPermissions()
            }
        }
    }

    private fun isDeniedBefore(permission: String, fragment: Fragment): Boolean = isPermissionDeniedBefore(fragment.requireContext(), permission)

    /**
     * A granted permission clears its stored denied flag and a denied one sets it; nothing is
     * recorded if the fragment has been collected.
     */
    private fun recordGrantsAndDenials(grantResults: Map<String, Boolean>) {
        val thisFragment = fragment.get() ?: return
        grantResults.forEach { (permission, result) ->
            when (result) {
                true -> clearIsDeniedBefore(permission, thisFragment)
                else -> setIsDeniedBefore(permission, thisFragment)
            }
        }
    }

    private fun requestPermissions() {
        permissionCheck?.launch(getPermissionList())
    }

    private fun sendPositiveResultWithoutRequesting() {
        val permissionList = getPermissionList()
        // Every permission is already granted, so each one maps to true without asking the user.
        val results = permissionList.associateWith { true }
        // Reported as "requested" when any of the permissions had been denied before
        val permissionsBlocked: Boolean = fragment.get()?.let { thisFragment ->
            permissionList.any { isDeniedBefore(it, thisFragment) }
        } ?: false

        // For example, if CAMERA was flagged as denied and later granted in settings, the callback
        // receives (true, true) and the flag is then cleared.
        sendResultAndCleanUp(results, permissionsBlocked)
    }

    /**
     * The flags are recorded before the callbacks run, and cleanUp runs last so the same manager
     * can start a new check afterwards.
     */
    private fun sendResultAndCleanUp(grantResults: Map<String, Boolean>, didRequestJustNow: Boolean) {
        recordGrantsAndDenials(grantResults)
        callback(grantResults.all { it.value }, didRequestJustNow)
        detailedCallback(grantResults)
        cleanUp()
    }

    private fun setIsDeniedBefore(permission: String, fragment: Fragment) {
        markPermissionDenied(fragment.requireContext(), permission)
    }

    private fun shouldShowPermissionRationale(fragment: Fragment): Boolean = requiredPermissions.any {
        fragment.shouldShowRequestPermissionRationale(it)
    }

    /**
     * A permission needs the settings route only when no rationale is offered and it was denied
     * earlier.
     */
    private fun shouldShowSettingsPrompt(fragment: Fragment) = requiredPermissions.any {
        fragment.shouldShowRequestPermissionRationale(it).not() && isDeniedBefore(it, fragment)
    }

    fun checkDetailedPermission(callback: (results: Map<String, Boolean>) -> Unit) {
        this.detailedCallback = callback
        handlePermissionRequest()
    }

    /**
     * Perform a simple check of whether or not the permission has been granted.
     *
     * @param callback [callback] Indicates that the permission was granted
     * (and did not need to prompt the user) or that the user granted/denied the permission
     * after being prompted.
     */
    fun checkPermission(callback: (granted: Boolean, requested: Boolean) -> Unit) {
        this.callback = callback
        handlePermissionRequest()
    }

    /**
     * Custom text used by both dialogs in place of the default message; it is cleared after each
     * result.
     */
    fun rationale(description: String): PermissionManager {
        rationale = description
        return this
    }

    /**
     * Appends the given permissions to the pending list and returns the manager for chaining.
     */
    fun request(vararg permission: String): PermissionManager {
        requiredPermissions.addAll(permission)
        return this
    }

    companion object {
        /**
         * Each permission gets its own key, the prefix followed by the permission name.
         */
        private const val PREFS_KEY_PREFIX = "prefs.permissions.permission.denied."
        private const val PREFS_FILE_NAME = "prefs.permissions"

        @Suppress("NOTHING_TO_INLINE")
        inline fun canRequestNotificationPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /**
         * Writes false rather than removing the key, which reads the same as an unset key in
         * isPermissionDeniedBefore.
         */
        fun clearPermissionDenied(context: Context, permission: String) {
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            ).run {
                val edit = edit()
                edit.putBoolean(PREFS_KEY_PREFIX + permission, false)
                edit.apply()
            }
        }

        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        fun from(fragment: Fragment) = PermissionManager(WeakReference(fragment))

        /**
         * On API 34 and above, both the full image permission and the user-selected-visual
         * permission are returned; on API 33, only READ_MEDIA_IMAGES. Earlier levels fall back to
         * READ_EXTERNAL_STORAGE.
         */
        fun getImagesPermissionHandle() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        fun getPushPermissionHandle() = Manifest.permission.POST_NOTIFICATIONS

        fun hasCalendarPermission(context: Context): Boolean = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED

        /**
         * Returns true only when every permission in the version-specific list is granted; on API
         * 34 and above, both must be granted.
         */
        fun hasImagesPermission(context: Context): Boolean {
            getImagesPermissionHandle().forEach { permission ->
                if (!hasPermission(context, permission)) return false
            }
            return true
        }

        fun hasPermission(context: Context, permission: String): Boolean = ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

        /**
         * An unknown permission or a missing key reads as never denied.
         */
        fun isPermissionDeniedBefore(context: Context, permission: String): Boolean = context.getSharedPreferences(
            PREFS_FILE_NAME,
            Context.MODE_PRIVATE
        )
            .getBoolean(PREFS_KEY_PREFIX + permission, false)

        fun markPermissionDenied(context: Context, permission: String) {
            context.getSharedPreferences(
                PREFS_FILE_NAME,
                Context.MODE_PRIVATE
            ).run {
                val edit = edit()
                edit.putBoolean(PREFS_KEY_PREFIX + permission, true)
                edit.apply()
            }
        }

        /**
         * Static equivalent of the instance settings-prompt check, for a single permission from an
         * Activity.
         */
        fun shouldShowSettingsPrompt(activity: Activity, permission: String): Boolean = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) && isPermissionDeniedBefore(activity, permission)
    }
}
