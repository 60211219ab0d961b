/*
 * Embeds a fragment-rendered shipment order preview in Compose by hosting a FragmentContainerView
 * through AndroidView. The container id and the fragment tag are remembered per order, card and
 * address, so changing any of them gives a new container and a new tag. The update block adds the
 * fragment only when none exists under the current tag. The disposable effect removes that
 * fragment when the tag changes or the view leaves composition.
 */
package com.jalmevel.android.ui.history.compose.details.views

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

/**
 * Displays the shipment order preview by delegating rendering to the [ShipmentOrderPreviewFragment].
 */
@Composable
fun ShipmentOrderPreview(
    orderServerUuid: String?,
    cardId: String?,
    addressId: String?,
    modifier: Modifier = Modifier
) {
    // A null or blank order id renders nothing and creates no fragment.
    if (orderServerUuid.isNullOrBlank()) return

    val context = LocalContext.current
    // If the context is not a FragmentActivity, there is no fragment manager and nothing renders.
    val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager ?: return

    // A generated id keeps this container distinct from other views on screen.
    val containerId = remember(orderServerUuid, cardId, addressId) { View.generateViewId() }
    val fragmentTag = remember(orderServerUuid, cardId, addressId) {
        "shipment_order_preview_${orderServerUuid}_${cardId}_${addressId}"
    }

    DisposableEffect(fragmentTag) {
        onDispose {
            fragmentManager.findFragmentByTag(fragmentTag)?.let { fragment ->
                fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { viewContext ->
            FragmentContainerView(viewContext).apply {
                id = containerId
            }
        },
        update = { container ->
            // Only attach the fragment once per tag
            if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
                // Allowing state loss lets the commit run even after the activity has saved its
                // state.
                fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(
                        container.id,
                        ShipmentOrderPreviewFragment.newInstance(
                            orderServerUuid = orderServerUuid,
                            cardId = cardId,
                            addressId = addressId
                        ),
                        fragmentTag
                    )
                    .commitAllowingStateLoss()
            }
        }
    )
}
