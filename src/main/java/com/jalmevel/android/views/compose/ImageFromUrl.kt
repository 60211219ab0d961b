package com.jalmevel.android.views.compose

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the image at url (a remote address or a local file path), loaded off the main thread.
 * Nothing is drawn while it loads or when it cannot be loaded.
 */
@Composable
fun ImageFromUrl(modifier: Modifier = Modifier, url: String?, contentScale: ContentScale = ContentScale.Fit) {
    val context = LocalContext.current
    var bitmap by remember(url) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(url) {
        if (url.isNullOrEmpty()) return@LaunchedEffect
        bitmap = withContext(Dispatchers.IO) {
            runCatching { Glide.with(context.applicationContext).asBitmap().load(url).submit().get() }.getOrNull()
        }
    }
    bitmap?.let {
        Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = modifier, contentScale = contentScale)
    }
}
