/*
 * Runs a two-step capture: a live CameraX preview in a fixed frame, then a pinch-and-pan crop of
 * the shot, with the result saved as a PNG in the app cache. CameraScreen holds the captured
 * bitmap and switches screens on whether it is set. startCamera binds preview and capture, sized
 * by getLargestBoundSize, to the PreviewView that TakePhotoScreen creates. The shutter takes the
 * PreviewView's current bitmap, ImageCropScreen zooms it through ZoomableBox, and
 * createZoomedBitmap turns the final scale and offsets into a crop. Retake clears the bitmap and
 * bumps a counter that reruns camera binding; rememberCameraPermissionState tracks camera
 * permission on its own.
 */
package com.jalmevel.android.ui.productflow.handwriting

import android.Manifest
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import java.io.File
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import android.util.Size
import android.view.Surface
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import com.google.common.util.concurrent.ListenableFuture
import com.jalmevel.android.R

/**
 * Scans handwriting with the camera: the photo is cropped to the card's message area, turned into
 * black ink on white and handed back to the caller as "captured_image_uri" (a file in the cache's handwriting_scans).
 * The caller may pass "aspect_ratio" and "is_landscape" for the crop.
 */
class HandwritingScanActivity : ComponentActivity() {

    /**
     * Crop-frame defaults: a ratio of 1 gives a square frame, and false selects the portrait frame
     * sizes.
     */
    var aspectRatio = 1.0f
    var isLandscape = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { HandwritingScanOnCreateContent() }
    }

    /**
     * Delegates to prepareHandwritingBitmap and returns its result unchanged.
     */
    fun processImage(bitmap: Bitmap): Bitmap = prepareHandwritingBitmap(bitmap)

    /**
     * Writes into the handwriting_scans folder, which mkdirs creates on demand and leaves alone
     * when it exists. The file name carries the current time in milliseconds, so two saves within
     * the same millisecond write to the same file.
     */
    fun saveBitmap(bitmap: Bitmap): Uri {
        // The editors and the paid-feature checks know a scan by its "handwriting_scans" folder.
        val file = File(File(cacheDir, "handwriting_scans").apply { mkdirs() }, "handwriting_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality argument 100 has no effect; use closes the stream even
        // when compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result is a file-scheme Uri pointing into this app's private cache directory.
        return Uri.fromFile(file)
    }
}

/**
 * Shows the camera while bm is null and the crop step once it holds a shot. Retake clears bm and
 * bumps restartCamera, which relaunches the effect and rebinds the camera to the newly created
 * PreviewView. Use Photo shows the loading dialog and passes the cropped bitmap to onImageCropped.
 */
@Composable
fun CameraScreen(
    aspectRatio: Float,
    isLandscape: Boolean,
    onImageCropped: (Bitmap) -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current


    // startCamera reads this when it builds its selector; nothing here changes it, so the back
    // camera is used.
    val lensFacing = remember { mutableStateOf(CameraSelector.LENS_FACING_BACK) }
    // A counter whose only job is to key the LaunchedEffect: each increment cancels and reruns
    // startCamera.
    val restartCamera = remember { mutableStateOf(0) }

    // Input short side size for both width and height in portrait mode or landscape mode
    // respectively. And zoomed preview width or height based on the orientation and aspect ratio.
    val shortSideSize = if (isLandscape) 250.dp else 300.dp

    val preview = remember { mutableStateOf<Preview?>(null) }
    val imageCapture = remember { mutableStateOf<ImageCapture?>(null) }
    val bm: MutableState<Bitmap?> = remember { mutableStateOf(null) }
    val showLoadingDialog = remember { mutableStateOf(false) }
    // Requested once and kept for the life of this composition; startCamera blocks on it with
    // get().
    val future: ListenableFuture<ProcessCameraProvider> = remember { ProcessCameraProvider.getInstance(context) }

    // Set by TakePhotoScreen's factory; startCamera reads it through a getter lambda so it sees
    // the view assigned after composition.
    var previewView: PreviewView? = null

    // Keyed on restartCamera, so it runs on first composition and again after each retake.
    LaunchedEffect(restartCamera.value) {
        startCamera(
            getPreviewView = { previewView },
            future,
            isLandscape,
            lensFacing,
            preview,
            imageCapture,
            context,
        )
    }

    Box(modifier = Modifier.fillMaxSize()) {
        if (bm.value == null) {
            // The shot is the frame the PreviewView currently shows, not an ImageCapture result;
            // if bitmap gives null, bm stays null and the camera screen remains.
            TakePhotoScreen(
                shortSideSize,
                aspectRatio,
                isLandscape,
                previewViewReady = { previewView = it },
                takePhotoRequest = {
                    bm.value = previewView?.bitmap
                },
                onClose = {
                    onClose()
                },
            )
        } else {

            // image crop live
            if (showLoadingDialog.value) {
                // Dismissing only hides the dialog; onImageCropped has already been called by
                // then.
                LoadingDialog {
                    showLoadingDialog.value = false
                }
            }

            // The !! holds because this branch is entered only when bm is non-null.
            ImageCropScreen(
                shortSideSize,
                aspectRatio,
                isLandscape,
                bm.value!!,
                {
                    // Clearing bm first brings back TakePhotoScreen with a fresh PreviewView; the
                    // counter bump then restarts binding for that view.
                    bm.value = null
                    restartCamera.value += 1
                },
                {
                    // The flag is set before the callback, so the dialog is up while the caller
                    // handles the bitmap.
                    showLoadingDialog.value = true
                    onImageCropped(it)
                },
            )
        }
    }
}

/**
 * Binds a CameraX Preview and ImageCapture, sharing one resolution selector, to the activity's
 * lifecycle and routes the preview to the PreviewView. If the view exists but has no surface
 * provider yet, the function reschedules itself on that view 500 ms later; if the view is null,
 * nothing is scheduled. Binding errors, including a context that is not a ComponentActivity, are
 * caught and only logged. The preview and imageCapture states are filled even when binding then
 * fails.
 */
private fun startCamera(
    getPreviewView: () -> PreviewView?,
    future: ListenableFuture<ProcessCameraProvider>,
    isLandscape: Boolean,
    lensFacing: MutableState<Int>,
    preview: MutableState<Preview?>,
    imageCapture: MutableState<ImageCapture?>,
    context: Context,
) {
    Log.i("123123", "startCamera called")
    val view = getPreviewView()
    // Covers both a null view and a view whose surfaceProvider is still null; the retry below can
    // only be posted in the second case.
    if (view?.surfaceProvider == null) {
        view?.postDelayed({
            startCamera(getPreviewView, future, isLandscape, lensFacing, preview, imageCapture, context)
        }, 500)
        return
    }

    // get() blocks the calling thread until the provider future completes.
    val cameraProvider = future.get()
    // Drops any earlier binding, so a restart after a retake does not bind the use cases a second
    // time.
    cameraProvider.unbindAll()

    // Filter cameraProvider.availableCameraInfos based on lens facing and get the largest camera
    // info
    val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing.value).build()
    // Takes the first available camera that the lens-facing selector accepts. The result is null
    // when there is no such camera, and then the fallback size below applies.
    val matchingCameraInfo = cameraProvider.availableCameraInfos.firstOrNull {
        cameraSelector.filter(listOf(it)).isNotEmpty()
    }

    // Used when no JPEG size of the right shape is found: 1080x1920 for landscape, 1920x1080 for
    // portrait.
    val size = getLargestBoundSize(matchingCameraInfo, isLandscape)
        ?: if (isLandscape) Size(1080, 1920) else Size(1920, 1080)

    // CameraX takes the closest supported size at or above this bound, otherwise the closest one
    // below it.
    val resolutionStrategy = ResolutionStrategy(
        size,
        ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER,
    )

    val resolutionSelector = ResolutionSelector.Builder()
        .setResolutionStrategy(resolutionStrategy)
        .build()

    // preview can be big as what we want
    preview.value = Preview.Builder()
        .setResolutionSelector(resolutionSelector)
        .setTargetRotation(Surface.ROTATION_0)
        .build()

    // Built with the same selector and rotation as the preview; the shot itself comes from
    // PreviewView.bitmap.
    imageCapture.value = ImageCapture.Builder()
        .setResolutionSelector(resolutionSelector)
        .setTargetRotation(Surface.ROTATION_0)
        .build()

    var surfaceAssigned = false

    try {
        // The provider is read again because the view returned by the getter can differ from the
        // one checked at the top.
        val previewSurfaceProvider = getPreviewView()?.surfaceProvider
        if (previewSurfaceProvider != null) {
            // The cast throws ClassCastException when LocalContext is not a ComponentActivity; the
            // catch below logs it.
            cameraProvider.bindToLifecycle(
                context as ComponentActivity,
                cameraSelector,
                preview.value!!,
                imageCapture.value!!,
            )
            // The surface provider is attached only after binding succeeds; surfaceAssigned
            // records that it was.
            preview.value?.let {
                it.setSurfaceProvider(previewSurfaceProvider)
                surfaceAssigned = true
            }
        }

        // Turns a missing provider into an exception so it lands in the same log entry as binding
        // failures.
        if (!surfaceAssigned) {
            throw IllegalStateException("PreviewView surface provider is not ready")
        }
    } catch (exc: Exception) {
        Log.e("123123", "Camera binding failed", exc)
    }
}

/**
 * Returns the largest JPEG output size, by pixel area, whose shape suits the orientation.
 * Landscape keeps width at least height, portrait keeps height at least width, so square sizes
 * pass both. Example: from 4032x3024, 1920x1080 and 3024x3024 in landscape, the areas 12192768,
 * 2073600 and 9144576 make 4032x3024 the result; in portrait only 3024x3024 passes.
 */
@OptIn(ExperimentalCamera2Interop::class)
fun getLargestBoundSize(
    matchingCameraInfo: CameraInfo?,
    isLandscape: Boolean,
): Size? {
    matchingCameraInfo?.let {
        val camera2Info = Camera2CameraInfo.from(it)

        camera2Info.getCameraCharacteristic(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
        )?.getOutputSizes(ImageFormat.JPEG)?.let { sizes ->
            if (sizes.isNotEmpty()) {
                val filteredSizes = mutableListOf<Size>()
                if (isLandscape) {
                    sizes.forEach { size ->
                        if (size.width >= size.height) {
                            filteredSizes.add(size)
                        }
                    }
                } else {
                    sizes.forEach { size ->
                        if (size.height >= size.width) {
                            filteredSizes.add(size)
                        }
                    }
                }

                // Linear scan for the maximum area; on equal areas the earlier size stays, because
                // only a strictly larger area replaces it.
                val largestSize = filteredSizes.iterator().let { iterator ->
                    if (iterator.hasNext()) {
                        var largest = iterator.next()
                        var largestArea = largest.width * largest.height
                        while (iterator.hasNext()) {
                            val nextSize = iterator.next()
                            val nextSizeArea = nextSize.width * nextSize.height
                            if (largestArea < nextSizeArea) {
                                largest = nextSize
                                largestArea = nextSizeArea
                            }
                        }
                        largest
                    } else {
                        null
                    }
                }

                if (largestSize != null) {
                    return largestSize
                }
            }
        }
    }
    // Reached when the camera info, its stream configuration map or its JPEG sizes are missing, or
    // no size passes the filter.
    return null
}

/**
 * Shows the shot in a frame the same size as the camera preview and lets the user pinch and pan it
 * through ZoomableBox. On Use Photo, createZoomedBitmap cuts out the visible region. Scale and
 * offsets are kept here so the Use Photo handler reads the latest gesture values; Retake only
 * calls back.
 */
@Composable
fun ImageCropScreen(
    shortSideSize: Dp,
    aspectRatio: Float,
    isLandscape: Boolean,
    bitmap: Bitmap,
    retake: () -> Unit,
    usePhoto: (Bitmap) -> Unit,
) {
    // Starts unzoomed and centred; ZoomableBox keeps scale within 1 to 3 and the offsets within
    // the scaled bounds.
    val scale = remember { mutableFloatStateOf(1f) }
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }

    // calculate boxWidth and boxHeight based on the orientation and aspect ratio
    val boxWidth = if (isLandscape) {
        // In landscape the short side is the height, so the width is stretched, e.g. 250dp * 1.33
        // = 332.5dp wide.
        shortSideSize * aspectRatio
    } else {
        shortSideSize
    }
    val boxHeight = if (isLandscape) {
        shortSideSize
    } else {
        // In portrait the height is stretched, e.g. 300dp * 1.33 = 399dp tall.
        shortSideSize * aspectRatio
    }

    Box(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize(),
    ) {
        // ZoomableBox fills the screen, so its pan limits come from the full screen size, not from
        // the framed image.
        ZoomableBox(
            scale = scale.floatValue,
            offsetX = offsetX.floatValue,
            offsetY = offsetY.floatValue,
            onTransform = { newScale, newOffsetX, newOffsetY ->
                scale.floatValue = newScale
                offsetX.floatValue = newOffsetX
                offsetY.floatValue = newOffsetY
            },
        ) {
            // Clip and border wrap the graphics layer, so the scaled and panned picture stays
            // inside the rounded frame while the frame itself does not move. ContentScale.Crop
            // fills the frame the way the preview's FILL_CENTER does.
            Image(
                painter = rememberAsyncImagePainter(bitmap),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 100.dp)
                    .size(boxWidth, boxHeight)
                    .clip(RoundedCornerShape(16.dp))
                    .border(4.dp, Color.White, RoundedCornerShape(16.dp))
                    .graphicsLayer(
                        scaleX = scale.floatValue,
                        scaleY = scale.floatValue,
                        translationX = offsetX.floatValue,
                        translationY = offsetY.floatValue,
                    ),
                contentScale = ContentScale.Crop,
            )
        }

        // display pinch to zoom instruction with retake button on left and use photo on right
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(26.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "Pinch image to zoom",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 20.sp,
                ),
            )

            Spacer(modifier = Modifier.height(60.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = "Retake",
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null,
                            onClick = retake,
                        )
                        .padding(8.dp)
                        .weight(1f),
                )

                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    text = "Use Photo",
                    style = MaterialTheme.typography.titleLarge,
                    color = Color.White,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember {
                                // The handler reads the state values at click time, so the crop
                                // uses the last gesture's scale and offsets.
                                MutableInteractionSource()
                            },
                            indication = null,
                            onClick = {
                                val bm = createZoomedBitmap(
                                    bitmap,
                                    scale.floatValue,
                                    offsetX.floatValue,
                                    offsetY.floatValue,
                                )

                                usePhoto(bm)
                            },
                        )
                        .padding(8.dp),
                )
            }
        }
    }
}

/**
 * Preview with a square 300dp frame, using a bundled drawable as the photo.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun ImageCropScreenPreview() {
    ImageCropScreen(
        shortSideSize = 300.dp,
        bitmap = BitmapFactory.decodeResource(LocalContext.current.resources, R.drawable.bg_paywall),
        retake = {},
        usePhoto = {},
        aspectRatio = 1f,
        isLandscape = false,
    )
}

/**
 * Same preview with ratio 1.3: a frame 300dp wide and 390dp tall.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun ImageCropScreenGCPreview() {
    ImageCropScreen(
        shortSideSize = 300.dp,
        bitmap = BitmapFactory.decodeResource(LocalContext.current.resources, R.drawable.bg_paywall),
        retake = {},
        usePhoto = {},
        aspectRatio = 1.3f,
        isLandscape = false,
    )
}

/**
 * Modal card with a spinner and the processing text. Back or an outside tap calls onDismiss, which
 * CameraScreen uses only to hide it.
 */
@Composable
fun LoadingDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = { onDismiss() }) {
        // Draw a rectangle shape with rounded corners inside the dialog
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
            ) {
                Row(modifier = Modifier.padding(16.dp)) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterVertically),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 6.dp,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = stringResource(R.string.handwriting_scan_activity_processing),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun LoadingDialogPreview() {
    LoadingDialog { }
}

/**
 * Lays out the title and close icon, the framed live preview, the hint and the shutter icon. The
 * PreviewView is created once by the AndroidView factory and handed out through previewViewReady
 * before any camera is bound to it. The frame uses the same size rule as ImageCropScreen, so the
 * crop step shows the shot at the same size.
 */
@Composable
fun TakePhotoScreen(
    shortSideSize: Dp,
    aspectRatio: Float,
    isLandscape: Boolean,
    previewViewReady: (PreviewView) -> Unit,
    takePhotoRequest: () -> Unit,
    onClose: () -> Unit,
) {

    // calculate boxWidth and boxHeight based on the orientation and aspect ratio
    val boxWidth = if (isLandscape) {
        shortSideSize * aspectRatio
    } else {
        shortSideSize
    }
    val boxHeight = if (isLandscape) {
        shortSideSize
    } else {
        shortSideSize * aspectRatio
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(top = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // add a title to Take Photo
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "Take Photo",
                color = Color.White,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.align(Alignment.TopCenter),
            )

            // Close icon that perform the onClose action on click and aligns on right
            Icon(
                painter = painterResource(id = R.drawable.ic_close), // the icons are bitmaps, which vectorResource cannot read
                contentDescription = "close",
                tint = Color.Unspecified,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 16.dp)
                    .clickable {
                        onClose()
                    },
            )
        }

        AndroidView(
            { context ->
                PreviewView(context).also {
                    // Handed out before the properties below are set; the caller only stores the
                    // reference.
                    previewViewReady(it)
                    // FILL_CENTER scales the stream to cover the frame and crops the overflow, so
                    // the frame shows no bars.
                    it.scaleType = PreviewView.ScaleType.FILL_CENTER
                    // COMPATIBLE renders the preview through a TextureView.
                    it.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                }
            },
            modifier = Modifier
                .size(boxWidth, boxHeight)
                .clip(RoundedCornerShape(16.dp))
                .border(4.dp, Color.White, RoundedCornerShape(16.dp)),
        )

        // add a text - Position message in between the 4 corners
        Text(
            text = "Position message in\nbetween the 4 corners",
            color = Color.White,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 20.sp,
            ),
            textAlign = TextAlign.Center,
        )

        // The click has no ripple because indication is null; it runs takePhotoRequest directly.
        Icon(
            painter = painterResource(id = R.drawable.ic_shutter),
            contentDescription = "take a photo",
            tint = Color.White,
            modifier = Modifier
                .size(60.dp)
                .align(Alignment.CenterHorizontally)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                    onClick = takePhotoRequest,
                ),
        )
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun TakePhotoScreenPreview() {
    // Portrait preview with a square 300dp frame.
    TakePhotoScreen(
        shortSideSize = 300.dp,
        aspectRatio = 1f,
        isLandscape = false,
        {},
        {},
        {},
    )
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun TakePhotoScreenPreviewGC() {
    // Portrait preview with ratio 1.33: a frame 300dp wide and 399dp tall.
    TakePhotoScreen(
        shortSideSize = 300.dp,
        aspectRatio = 1.33f,
        isLandscape = false,
        {},
        {},
        {},
    )
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun TakePhotoScreenPreviewGCLandscape() {
    // Landscape preview: a frame 332.5dp wide and 250dp tall.
    TakePhotoScreen(
        shortSideSize = 250.dp,
        aspectRatio = 1.33f,
        isLandscape = true,
        {},
        {},
        {},
    )
}

/**
 * Keeps camera-permission status in Compose state. It starts from checkSelfPermission and is
 * overwritten with the result of each request. The returned CameraPermissionState is remembered
 * once and shares that MutableState, so a grant or denial recomposes whatever reads it.
 */
@Composable
fun rememberCameraPermissionState(): CameraPermissionState {
    val context = LocalContext.current
    val hasPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED,
        )
    }

    val permissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            hasPermission.value = isGranted
        }

    // launch takes the permission name, since the RequestPermission contract expects a String
    // input.
    val permissionState = remember {
        CameraPermissionState(
            hasPermission = hasPermission,
            launchPermissionRequest = permissionLauncher::launch,
        )
    }

    return permissionState
}

/**
 * Maps the on-screen zoom to a crop. The window is the bitmap size divided by scale, centred and
 * then shifted against the pan by offset divided by scale. The crop is scaled back to the full
 * bitmap size and copied into a new bitmap. Example: a 1000x1300 bitmap at scale 2 with offsetX
 * 200 gives width 500 and x = 250 - 100 = 150.
 */
fun createZoomedBitmap(
    bitmap: Bitmap,
    scale: Float,
    offsetX: Float,
    offsetY: Float,
): Bitmap {
    // Scale must be at least 1: below 1 the window is larger than the bitmap, coerceIn gets a
    // negative upper bound and throws. ZoomableBox keeps it at 1 or more.
    val width = (bitmap.width / scale).toInt()
    val height = (bitmap.height / scale).toInt()
    // (bitmap.width - width) / 2 is integer division, done before the float offset is subtracted.
    // A positive offset, content dragged right, moves the window left.
    val x = ((bitmap.width - width) / 2 - offsetX / scale).toInt()
    val y = ((bitmap.height - height) / 2 - offsetY / scale).toInt()

    // Create a cropped bitmap based on the zoomed params
    val croppedBitmap = Bitmap.createBitmap(bitmap, x.coerceIn(0, bitmap.width - width), y.coerceIn(0, bitmap.height - height), width, height)

    // The filter flag applies bilinear filtering when the crop is enlarged back to full size.
    val scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, bitmap.width, bitmap.height, true)

    val matrix = Matrix()
    matrix.postRotate(90f)

    // Create a new bitmap with the original size
    val rotatedBitmap = Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, scaledBitmap.config ?: Bitmap.Config.ARGB_8888)
    // The target bitmap keeps scaledBitmap's config, or uses ARGB_8888 when that config is null.
    val canvas = Canvas(rotatedBitmap)
    canvas.translate(scaledBitmap.width / 2f, scaledBitmap.height / 2f)
    canvas.translate(-scaledBitmap.width / 2f, -scaledBitmap.height / 2f)
    canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
    // A new bitmap is returned; the input bitmap is not modified.
    return rotatedBitmap
}

/**
 * Fills its parent and turns pinch and pan gestures into a clamped scale and offset. The new
 * values are reported through onTransform after each gesture event. The incoming scale and offsets
 * only seed the holders on first composition; later changes to those parameters are not read.
 */
@Composable
fun ZoomableBox(
    scale: Float,
    offsetX: Float,
    offsetY: Float,
    onTransform: (Float, Float, Float) -> Unit,
    modifier: Modifier = Modifier,
    minScale: Float = 1f,
    maxScale: Float = 3f,
    content: @Composable ZoomableBoxScope.() -> Unit,
) {
    val scaleHolder = remember { mutableStateOf(scale) }
    val offsetXHolder = remember { mutableStateOf(offsetX) }
    val offsetYHolder = remember { mutableStateOf(offsetY) }
    // Measured size of the box, refreshed by onSizeChanged; the pan limits are derived from it.
    val sizeHolder = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = modifier
            .clip(shape = RectangleShape)
            .fillMaxSize()
            .onSizeChanged {
                sizeHolder.value = it
            }
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    // Keep the scale within bounds and the offsets within the scaled content
                    scaleHolder.value = maxOf(minScale, minOf(scaleHolder.value * zoom, maxScale))
                    // Content may move until its scaled edge meets the box edge. A width of 1000
                    // at scale 2 allows plus or minus 500; at scale 1 the limit is 0, so there is
                    // no panning. The offsets are clamped against the new scale, so zooming out
                    // pulls them back inside.
                    val maxX = (sizeHolder.value.width * (scaleHolder.value - 1)) / 2
                    val maxY = (sizeHolder.value.height * (scaleHolder.value - 1)) / 2
                    offsetXHolder.value = maxOf(-maxX, minOf(maxX, offsetXHolder.value + pan.x))
                    offsetYHolder.value = maxOf(-maxY, minOf(maxY, offsetYHolder.value + pan.y))
                    // Callers always receive the values after clamping.
                    onTransform(scaleHolder.value, offsetXHolder.value, offsetYHolder.value)
                }
            },
    ) {
        // Rebuilt on each recomposition of the box with the latest holder values.
        val boxScopeInstance =
            ZoomableBoxScopeImpl(scaleHolder.value, offsetXHolder.value, offsetYHolder.value)

        boxScopeInstance.content()
    }
}
