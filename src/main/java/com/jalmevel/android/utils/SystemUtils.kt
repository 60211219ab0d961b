package com.jalmevel.android.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.graphics.templates.Template
import com.jalmevel.android.graphics.templates.TemplateManager
import com.jalmevel.android.objecttypes.TNAddress
import timber.log.Timber
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Small helpers over the platform: network state, streams and files, the vibrator, memory, and
 * views.
 */
object SystemUtils {

    fun interface TextViewModificationCallback {
        fun doModifications(v: TextView)
    }

    @JvmStatic
    fun getClazz(obj: Any): Class<*> = obj.javaClass

    @JvmStatic
    fun closeClosable(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Timber.w(e)
        }
    }

    @JvmStatic
    fun isConnectedToNetwork(): Boolean = isConnectedToNetwork(ApplicationController.appContext)

    @JvmStatic
    fun isConnectedToNetwork(context: Context?): Boolean =
        context != null && NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun isKitKat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    @JvmStatic
    fun hasL(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun vibratePhone(context: Context, milliseconds: Int) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * A value laid out for a card [example] pixels big, for one [actual] pixels big.
     */
    @JvmStatic
    fun scaleValueByExample(value: Int, example: Int, actual: Int): Int =
        if (example == 0) value else Math.round(value.toFloat() * actual / example)

    /**
     * Whether the comma-separated [list] holds [tag] as one of its items.
     */
    @JvmStatic
    fun contains(list: String?, tag: String?): Boolean {
        if (list.isNullOrEmpty() || tag.isNullOrEmpty()) return false
        return list.split(',').any { it.trim() == tag }
    }

    /**
     * At most [limit] characters of [text]; a limit of 0 or less leaves it whole.
     */
    @JvmStatic
    fun applyLimitToText(text: String?, limit: Int): String? =
        if (text == null || limit <= 0 || text.length <= limit) text else text.substring(0, limit)

    /**
     * The image at a content or file uri, or at a plain path; null when it can't be opened.
     */
    @JvmStatic
    fun openImageStream(context: Context, uri: String): InputStream? = try {
        val parsed = Uri.parse(uri)
        if (parsed.scheme == null || parsed.scheme == "file") {
            FileInputStream(parsed.path ?: uri)
        } else {
            context.contentResolver.openInputStream(parsed)
        }
    } catch (e: Exception) {
        Timber.w(e, "Can't open %s", uri)
        null
    }

    /**
     * The app's heap budget in megabytes.
     */
    @JvmStatic
    fun getMemoryClass(context: Context): Int =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass

    @JvmStatic
    fun deleteFile(file: File?): Boolean = file != null && file.exists() && file.delete()

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * The file path behind a media uri, or null when the provider has none.
     */
    @JvmStatic
    fun getRealPathFromURI(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: Exception) {
            Timber.w(e, "No path for %s", uri)
            null
        }
    }

    /**
     * Runs the callback on the view, when it is a TextView, and on every TextView inside it.
     */
    @JvmStatic
    fun forAllTextViews(view: View, callback: TextViewModificationCallback) {
        if (view is TextView) {
            callback.doModifications(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                forAllTextViews(view.getChildAt(i), callback)
            }
        }
    }

    /** The card template at the given place in the template list. */
    @JvmStatic
    fun getTemplateByIndex(context: Context, index: Int): Template? =
        TemplateManager.getInstance(context.applicationContext).getTemplate(index)

    /** The card template with the given uuid, or null. */
    @JvmStatic
    fun getTemplateByUUID(context: Context, uuid: String?): Template? =
        TemplateManager.getInstance(context.applicationContext).getTemplateFromUUID(uuid)

    /** Drops what a card's addresses hold that cannot be serialized (their contact photos); returns the same list. */
    @JvmStatic
    fun removeNonSerializableObjectsFromAddresses(addresses: ArrayList<TNAddress>?): ArrayList<TNAddress>? {
        addresses?.forEach { it.cachedBitmap = null }
        return addresses
    }

    /** The text a template shows in the given field until the user writes one ("" when it has none). */
    @JvmStatic
    fun getTempateDefaultText(template: Template?, fieldType: Template.FieldType): String =
        template?.getField(fieldType)?.defaultValue ?: ""
}
