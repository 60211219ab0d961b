/*
 * Samples device state for the session profiler's timeline models: battery level and charging,
 * network type and carrier, memory use, screen orientation and storage use. Platform services come
 * from lazily created properties built on the application context. getBatteryStatus and
 * getOrientation throw NullContextException when there is no context. Other failed readings fall
 * back to sentinel values such as -1 or "no_connection" instead of throwing, and getOrientation
 * defaults to portrait. The companion's toPercent and toMegabytes convert raw readings into the
 * stored units.
 */
package com.instabug.library.sessionprofiler

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.telephony.TelephonyManager
import com.instabug.library.BuildFieldsProvider
import com.instabug.library.Instabug
import com.instabug.library.sessionprofiler.model.timeline.BatteryStatus
import com.instabug.library.sessionprofiler.model.timeline.ConnectionInfo
import com.instabug.library.sessionprofiler.model.timeline.Orientation
import com.instabug.library.sessionprofiler.model.timeline.ResourceUsage
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.nullRetryLazy
import com.instabug.library.util.weakRetryLazy
import java.io.File

internal class SessionProfiler {

    // Context property using lazy delegation
    private val context: Context? by nullRetryLazy { Instabug.getApplicationContext() }

    // ActivityManager property using lazy delegation
    private val activityManager: ActivityManager? by weakRetryLazy {
        (context ?: throw NullContextException())
            .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }

    // External cache directory property using lazy delegation
    private val externalCacheDir: File? by weakRetryLazy {
        (context ?: throw NullContextException()).externalCacheDir
    }

    // ConnectivityManager property using lazy delegation
    private val connectivityManager: ConnectivityManager? by weakRetryLazy {
        (context ?: throw NullContextException())
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    // TelephonyManager property using lazy delegation
    private val telephonyManager: TelephonyManager? by weakRetryLazy {
        (context ?: throw NullContextException())
            .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    /**
     * It returns device batteryLevel and charging state
     * The device counts as charging when the broadcasted status is charging or full
     * If the status can't be read, it counts as charging
     * @return the battery status where the batteryLevel is a percentage between 0.0 , 100.0,
     * or (-1, true) if the battery status couldn't be obtained
     */
    internal fun getBatteryStatus(): BatteryStatus {
        try {
            val batteryStatusFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // With a null receiver, registerReceiver registers nothing and only returns the
            // current sticky ACTION_BATTERY_CHANGED intent, or null if there is none.
            val batteryStatus: Intent? = (context ?: throw NullContextException())
                .registerReceiver(null, batteryStatusFilter) // Use the non-nullable context here

            if (batteryStatus != null) {
                val batteryLevel: Float = getBatteryLevel(batteryStatus)
                // Stays true only if reading the status extra throws; a missing extra reads as -1,
                // which matches neither constant and gives false.
                var isBatteryCharging = true
                try {
                    val status: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

                    // Full counts as charging too, so a device at 100% that reports full returns
                    // true.
                    isBatteryCharging =
                        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                } catch (e: Exception) {
                    InstabugSDKLogger.e(
                        "IBG-Core",
                        "Got error while obtaining battery state",
                        e
                    )
                }
                return BatteryStatus(batteryLevel, isBatteryCharging)
            } else {
                InstabugSDKLogger.d("IBG-Core", "Couldn't obtain battery status")
            }
        } catch (e: NullContextException) {
            // Rethrown before the generic handler so a missing context reaches the caller instead
            // of becoming the (-1, true) fallback.
            throw e
        } catch (e: Exception) {
            InstabugSDKLogger.e("IBG-Core", "Got error while obtaining battery status", e)
        }
        // Reached when the sticky intent is null or any other exception occurs.
        return BatteryStatus(-1f, true)
    }

    /**
     * It gets network info from [ConnectivityManager]
     */
    @SuppressLint("MissingPermission")
    internal fun getNetworkInfo(): ConnectionInfo {
        val connectionInfo = ConnectionInfo()
        var networkName = "no_connection"

        // Set up front so every path below that finds nothing usable still returns
        // "no_connection".
        connectionInfo.setNetworkName("no_connection")
        connectivityManager?.let {
            // API level Q and above reads NetworkCapabilities of the active network; older levels
            // read the deprecated NetworkInfo.
            if (BuildFieldsProvider.provideBuildVersion() >= Build.VERSION_CODES.Q) {
                it.getNetworkCapabilities(it.activeNetwork)?.let { networkCapabilities ->
                    networkName = when {
                        // Cellular is checked before WiFi, so a network reporting both transports
                        // is named "Cellular".
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                        else -> return@let
                    }
                    // Only reached for cellular or WiFi; any other transport returns from the
                    // inner let and keeps "no_connection".
                    connectionInfo.setNetworkName(networkName)
                }
            } else {
                @Suppress("DEPRECATION")
                it.activeNetworkInfo?.let { networkInfoInternal ->
                    when (networkInfoInternal.type) {
                        ConnectivityManager.TYPE_WIFI -> {
                            networkName = "WiFi"
                            connectionInfo.setNetworkName(networkName)
                        }

                        // On mobile, the carrier comes from TelephonyManager and falls back to
                        // "unknown" when the manager is missing, returns null or throws; the
                        // network name is the radio subtype name, such as "LTE".
                        ConnectivityManager.TYPE_MOBILE -> {
                            val networkOperatorName: String = runCatching {
                                telephonyManager?.networkOperatorName
                            }.getOrNull() ?: "unknown"
                            connectionInfo.setCarrier(networkOperatorName)
                            networkName = networkInfoInternal.subtypeName
                            connectionInfo.setNetworkName(networkName)
                        }

                        else -> {}
                    }
                }
            }
        }
        return connectionInfo
    }

    /**
     * It returns used and total memory in megabytes
     */
    fun getMemoryUsage(): ResourceUsage {
        // Falls back to ResourceUsage(-1, -1) when no ActivityManager is available.
        val resourceUsage: ResourceUsage = activityManager?.let { am ->
            val outInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(outInfo)

            // Total minus available gives the memory in use, e.g. 4,294,967,296 total and
            // 1,073,741,824 available bytes give 3072 MB used of 4096 MB.
            val availableMemory: Long = outInfo.totalMem - outInfo.availMem
            ResourceUsage(
                toMegabytes(availableMemory),
                toMegabytes(outInfo.totalMem)
            )
        } ?: ResourceUsage(-1, -1)

        return resourceUsage
    }

    /**
     * It returns Orientation of device, landscape or portrait
     */
    @Throws(NullContextException::class)
    internal fun getOrientation(): Orientation {
        // Throws when there is no context; only ORIENTATION_LANDSCAPE maps to landscape, so
        // portrait, undefined or any other value reports portrait.
        val orientationState: Int =
            (context
                ?: throw NullContextException()).resources.configuration.orientation
        var orientation: Orientation? = null

        if (orientationState == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = Orientation.forLandscape()
        }
        return orientation ?: Orientation.forPortrait()
    }

    /**
     * @return StorageUsage
     */
    fun getStorageUsage(): ResourceUsage {
        var storageUsage: ResourceUsage? = null
        // Measures the filesystem that holds the external cache directory; a null or nonexistent
        // directory yields ResourceUsage(-1).
        externalCacheDir?.let {
            it.takeIf { file -> file.exists() }?.let { directory ->
                val availableStorage: Long = directory.totalSpace - directory.freeSpace
                storageUsage = ResourceUsage(toMegabytes(availableStorage))
            }
        }
        return storageUsage ?: ResourceUsage(-1)
    }

    /**
     * Example: level 45 with scale 100 gives 0.45, which toPercent turns into 45.0.
     */
    private fun getBatteryLevel(batteryStatus: Intent): Float {
        try {
            val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // level is converted to Float first, so the division is floating point rather than
            // integer.
            val batteryLevelPercent: Float = (level).toFloat() / scale
            return toPercent(batteryLevelPercent)
        } catch (e: Exception) {
            InstabugSDKLogger.e(
                "IBG-Core",
                "Got error while obtaining battery level",
                e
            )
        }
        // Returned only when reading the extras throws.
        return -1.0f
    }

    /**
     * Signals a missing application context; getBatteryStatus rethrows it and getOrientation
     * declares it.
     */
    internal class NullContextException : Exception()

    companion object {
        /**
         * Expects a fraction from 0 to 1, e.g. 0.8 becomes 80.0.
         */
        fun toPercent(battery: Float): Float {
            return battery * 100
        }

        /**
         * Integer division truncates at each step, e.g. 1,572,864 bytes give 1 and anything under
         * 1,048,576 bytes gives 0.
         */
        fun toMegabytes(bytes: Long): Long {
            return bytes / 1024 / 1024
        }
    }
}
