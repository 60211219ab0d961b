/*
 * Reads two facts about the running app from Android system services: which package installed it,
 * and whether its own process is in the foreground. Both functions accept a null Context and then
 * return null or false rather than throwing.
 */
package com.instabug.library.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context

internal object AppUtils {
    @JvmStatic
    @SuppressLint("NewApi")
    fun getInstallerPackageName(context: Context?): String? {
        // A null context or a missing PackageManager yields null; otherwise the OS-version branch
        // below supplies the installer name, which may itself be null.
        return context?.takeIf { it.packageManager != null }?.let { ctx ->
            // Android 11 (API 30) and above expose the installer through InstallSourceInfo
            if (DeviceStateProvider.getOSVersion() >= 30) {
                ctx.packageManager.let {
                    try {
                        return@let it.getInstallSourceInfo(ctx.packageName)
                            .installingPackageName
                    } catch (error: Throwable) {
                        // Any Throwable from the newer API falls back to the deprecated lookup on
                        // the application context's package name.
                        return@let it.getInstallerPackageName(ctx.applicationContext.packageName)
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                ctx.packageManager.getInstallerPackageName(ctx.applicationContext.packageName)
            }
        }
    }

    @JvmStatic
    fun isAppForeground(context: Context?): Boolean {
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val packageName = context?.packageName
        // Returns true only when a running process has foreground importance and a process name
        // equal to the package name; a null or empty process list gives false.
        return am?.runningAppProcesses
            ?.takeIf { it.isNotEmpty() }
            ?.find { p ->
                p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && p.processName == packageName
            } != null
    }
}
