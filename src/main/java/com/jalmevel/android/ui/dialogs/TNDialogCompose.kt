/*
 * Shows a modal dialog built from a DialogData. It stacks an optional icon, an optional Lottie
 * animation, a title, a description, an always-present positive button and an optional negative
 * button. Each button tap, and any dismiss request, is sent through dialogData.callback as a
 * DialogTap value. LottieAnimation hosts a classic Lottie view inside Compose, and the two
 * previews show the dialog with and without the negative button.
 */
package com.jalmevel.android.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.airbnb.lottie.LottieAnimationView
import com.jalmevel.android.R
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.ui.components.TNButton
import com.jalmevel.android.ui.components.TNOutlineButton

@Composable
fun LottieAnimation(animationJson: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember keeps a single LottieAnimationView across recompositions, so the factory hands back
    // this same view instead of building a new one.
    val lottieView = remember { LottieAnimationView(context) }
    AndroidView(
        modifier = modifier,
        factory = { lottieView },
        update = { view ->
            view.setAnimation(animationJson)
            view.playAnimation()
        }
    )
}

@Preview
@Composable
fun PreviewTNDialog() {
    // This preview fills both CTAs, so it exercises the two-button branch.
    val data = DialogData(
        icon = R.drawable.ic_warning,
        title = "Title",
        description = "Description",
        positiveCta = "Ok",
        negativeCta = "No, Thanks"
    )
    // MaterialTheme supplies the shapes, colors and typography that TNDialogCompose reads.
    MaterialTheme {
        TNDialogCompose(data)
    }
}

@Preview
@Composable
fun PreviewTNDialogPositiveOnly() {
    // negativeCta is left at its default here, which shows the positive-only layout.
    val data = DialogData(
        icon = R.drawable.ic_warning,
        title = "Title",
        description = "Description",
        positiveCta = "Ok",
    )
    MaterialTheme {
        TNDialogCompose(data)
    }
}

@Composable
fun TNDialogCompose(dialogData: DialogData) {
    // A back press or an outside tap only reports DialogTap.Outside. The dialog stays on screen
    // until the caller stops composing it, and nothing is reported when callback is null.
    Dialog(onDismissRequest = { dialogData.callback?.invoke(DialogTap.Outside) }) {
        // Draw a surface with the theme's medium shape inside the dialog
        Surface(
            modifier = Modifier.width(350.dp),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.surface
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 14.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(Modifier.height(8.dp))
                dialogData.icon?.let {
                    // Color.Unspecified keeps the drawable's own colors instead of tinting it.
                    Icon(
                        painterResource(it),
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = Color.Unspecified
                    )
                }
                // Icon and animation are independent, so when both are set the 150dp animation
                // sits below the 48dp icon.
                dialogData.animation?.let { LottieAnimation(animationJson = it, modifier = Modifier.size(150.dp).align(
                    Alignment.CenterHorizontally)
                ) }
                dialogData.title?.let { title ->
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        text = title,
                        style = MaterialTheme.typography.h5
                    )
                }
                // The description gets 16dp above it in total: an 8dp spacer plus 8dp of top
                // padding.
                dialogData.description?.let { text ->
                    Spacer(Modifier.height(8.dp))
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        text = text,
                        style = MaterialTheme.typography.body1
                    )
                }
                // The 32dp gap comes before the buttons whichever optional fields are present.
                Spacer(Modifier.height(32.dp))
                // The positive button is always drawn, and its label falls back to "Ok" when
                // positiveCta is null.
                TNButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    text = dialogData.positiveCta ?: "Ok",
                    onButtonClicked = {
                        dialogData.callback?.invoke(DialogTap.Positive)
                    }
                )
                // With a negative label there are 16dp between the buttons and 16dp below them.
                // Without one, the elvis branch adds only the 16dp bottom spacer. The let block
                // ends in a Spacer that returns Unit, so the elvis branch runs only when
                // negativeCta is null.
                dialogData.negativeCta?.let {
                    Spacer(Modifier.height(16.dp))
                    TNOutlineButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        text = it,
                        onButtonClicked = {
                            dialogData.callback?.invoke(DialogTap.Negative)
                        }
                    )
                    Spacer(Modifier.height(16.dp))
                } ?: Spacer(Modifier.height(16.dp))
            }
        }
    }
}
