/*
 * Maps a context that may be null to the Instabug internal directory through DiskUtils; the result
 * may be null.
 */
package com.instabug.library.sessionreplay.di

import android.content.Context
import com.instabug.library.internal.storage.DiskUtils
import java.io.File

internal object InstabugDirectoryGetter : (Context?) -> File? {
    override fun invoke(context: Context?): File? = DiskUtils.getInstabugInternalDirectory(context)
}
