/*
 * Maps a context that may be null to the internal attachment directory through AttachmentManager;
 * the result may be null.
 */
package com.instabug.library.sessionreplay.di

import android.content.Context
import com.instabug.library.internal.storage.AttachmentManager
import java.io.File

internal object AttachmentDirectoryGetter : (Context?) -> File? {
    override fun invoke(context: Context?): File? =
        AttachmentManager.getAttachmentInternalDirectory(context)
}
