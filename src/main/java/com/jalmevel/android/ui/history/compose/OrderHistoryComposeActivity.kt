/*
 * Activity that shows order history as a Compose navigation graph. onCreate sets the content,
 * which reads the order, shipment and product type extras from the launching intent. When both ids
 * are blank it records a Crashlytics exception and finishes. Otherwise it starts at the order's
 * shipments list or goes straight to shipment details. A back press reports RESULT_NEEDS_REFRESH
 * to the caller.
 */
package com.jalmevel.android.ui.history.compose

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.theme.AppComposeTheme
import com.jalmevel.android.ui.history.compose.details.ShipmentDetailsScreen
import com.jalmevel.android.ui.history.compose.shipments.ShipmentsScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderHistoryComposeActivity : Hilt_OrderHistoryComposeActivity() {

    companion object {
        /**
         * Result code set on each back press, so the calling screen receives it whenever the user
         * leaves through onBackPressed.
         */
        const val RESULT_NEEDS_REFRESH = 4893
        /**
         * These extra keys match the route placeholder names used in the navigation graph below.
         */
        const val ORDER_UUID = "order_uuid"
        const val SHIPMENT_UUID = "shipment_uuid"
        const val PRODUCT_TYPE = "product_type"
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super runs, so it is already in place when the activity
        // finishes.
        setResult(RESULT_NEEDS_REFRESH)
        super.onBackPressed()
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OrderHistoryComposeContent()
        }
    }
    @Composable
    private fun OrderHistoryComposeContent() {
        val navController = rememberNavController()
        // Missing extras become empty strings, so the blank checks below treat absent and empty
        // values alike.
        val shipmentUuid = intent.getStringExtra(SHIPMENT_UUID) ?: ""
        val orderUuid = intent.getStringExtra(ORDER_UUID) ?: ""
        val productType = intent.getStringExtra(PRODUCT_TYPE) ?: ""
        // A shipment id alone is enough to continue, because it opens the details screen without
        // needing the order id.
        if (shipmentUuid.isBlank() && orderUuid.isBlank()) {
            FirebaseCrashlytics.getInstance().recordException(
                Exception("History nav - Order UUID is null or empty")
            )
            finish()
        } else {
            // With order extra "o1" and no shipment extra, the graph starts at "shipments/o1".
            // With shipment "s1" and product type "p", it starts at "shipment_details/p/s1"
            // whatever the order id is.
            AppComposeTheme {
                // Open the shipment details directly when a shipment is given, otherwise the order's shipments
                NavHost(
                    navController = navController,
                    startDestination = if (shipmentUuid.isBlank()) "shipments/$orderUuid" else "shipment_details/$productType/$shipmentUuid"

                ) {
                    composable(
                        route = "shipments/{order_uuid}",
                        arguments = listOf(
                            navArgument("order_uuid") {
                                type = NavType.StringType
                                // The default falls back to the intent extra when a navigation to
                                // this route does not carry the argument.
                                defaultValue = orderUuid
                            }
                        )
                    ) {
                        ShipmentsScreen(navController)
                    }
                    composable(
                        route = "shipment_details/{product_type}/{shipment_uuid}",
                        arguments = listOf(
                            navArgument("product_type") {
                                type = NavType.StringType
                                defaultValue = productType
                            },
                            navArgument("shipment_uuid") {
                                type = NavType.StringType
                                defaultValue = shipmentUuid
                            }
                        )
                    ) {
                        ShipmentDetailsScreen(navController)
                    }
                }
            }
        }
    }

}
