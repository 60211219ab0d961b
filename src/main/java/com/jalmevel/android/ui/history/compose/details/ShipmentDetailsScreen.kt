/*
 * Shows an order's shipment details in Compose and turns the view model's one-shot side effects
 * into activities, bottom sheets and dialogs. ShipmentDetailsScreen collects uiState from
 * ShipmentDetailsViewModel and passes it to the stateless ShipmentDetailsScreenSub, which sends
 * taps back as ShipmentDetailsUiAction values through postAction. Side effects from sideEffectFlow
 * either start the address form or product flow through one shared result launcher, or show
 * fragments on the host AppCompatActivity's fragment manager. Returning from a launched activity,
 * or a callback from the event reminders dialog, posts ReloadData so the state is fetched again.
 */
package com.jalmevel.android.ui.history.compose.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.NavController
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.views.BottomSheetModalDialog
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.theme.AppComposeTheme
import com.jalmevel.android.theme.ordersScreenBackground
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog
import com.jalmevel.android.ui.components.TNButton
import com.jalmevel.android.ui.components.TNOutlineButton
import com.jalmevel.android.ui.dialogs.TNDialogCompose
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet
import com.jalmevel.android.ui.history.compose.SingleEventEffect
import com.jalmevel.android.ui.history.compose.details.card_preview.CardPreviewDialog
import com.jalmevel.android.ui.history.compose.details.views.ShipmentAction
import com.jalmevel.android.ui.history.compose.details.views.ShipmentDetailsAddress
import com.jalmevel.android.ui.history.compose.details.views.ShipmentDetailsFooter
import com.jalmevel.android.ui.history.compose.details.views.ShipmentDetailsOrderCard
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.utils.ComposeUtils
import com.jalmevel.android.views.compose.JalmevelAppBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun ShipmentDetailsScreen(
    navController: NavController,
    model: ShipmentDetailsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Nullable, and every branch that needs it uses a safe call or cast, so effects needing an
    // activity do nothing when it is null.
    val activity = ComposeUtils.rememberActivityOrNull()
    val state by model.uiState.collectAsState()
    val sideEffectFlow = model.sideEffectFlow

    // One launcher serves both the address form and the product flow, and its callback ignores the
    // result code and data, so any return, including a cancel, triggers ReloadData.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            model.postAction(ShipmentDetailsUiAction.ReloadData)
        }
    )

    // Each value emitted on the flow is handled by this when, whose branches cover the side effect
    // types shown here.
    com.jalmevel.android.ui.history.compose.SingleEventEffect(sideEffectFlow) {
        when (it) {
            is ShipmentDetailsSideEffect.EditAddress -> {
                val intent = Intent(context, AddressFormActivity::class.java)
                // The extras keys are plain strings, so they have to match the keys the target
                // activity reads.
                intent.putExtra("form_options", it.addressOptions)
                launcher.launch(intent)
            }
            is ShipmentDetailsSideEffect.ShowContactCsBottomSheet -> {
                (activity as? AppCompatActivity)?.apply {
                    ContactUsBottomSheet().also { frag ->
                        val bundle = Bundle()
                        // When cardSerialId is null the sheet gets an empty bundle rather than a
                        // default id.
                        it.cardSerialId?.let { serialId -> bundle.putLong("order_serial_id", serialId) }
                        frag.arguments = bundle

                        frag.show(supportFragmentManager, "ContactUsBottomSheet")
                    }
                }
            }
            is ShipmentDetailsSideEffect.StartProductFlow -> {
                val intent = Intent(context, ProductFlowActivity::class.java)
                intent.putExtra("product_handle", it.productHandle)
                intent.putExtra("product_group_handle", it.groupHandle)
                intent.putExtra("order_uuid", it.orderUuid)
                launcher.launch(intent)
            }
            is ShipmentDetailsSideEffect.StartEventReminderDialog -> {
                // If the host is not an AppCompatActivity, null is passed and
                // showEventRemindersPopup returns without showing anything.
                showEventRemindersPopup(activity as? AppCompatActivity, it.address, it.events) {
                    model.postAction(ShipmentDetailsUiAction.ReloadData)
                }
            }
            is ShipmentDetailsSideEffect.ShowCardPreviewDialog -> {
                // Shadows the outer activity with its AppCompatActivity cast for the rest of this
                // branch.
                val activity = activity as? AppCompatActivity
                activity?.apply {
                    // Registered before the dialog is shown, with the activity as lifecycle owner.
                    // A later registration for the same key replaces this one. Only the
                    // "copy_card" event is acted on, and it is replayed as a CopyOrder tap. Any
                    // other event value is ignored.
                    supportFragmentManager.setFragmentResultListener("order_preview_result", this) { _, bundle ->
                        when (bundle.getString("event")) {
                            "copy_card" -> {
                                model.postAction(ShipmentDetailsUiAction.ShipmentActionTap(ShipmentAction.CopyOrder))
                            }
                        }
                    }
                    CardPreviewDialog().also { frag ->
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "dialog_params",
                            CardPreviewDialog.DialogParams(
                                orderId = it.order,
                                cardId = it.cardUuid,
                                addressId = it.addressUuid,
                            )
                        )
                        frag.arguments = bundle
                        frag.show(supportFragmentManager, "OrderPreviewDialog")
                    }
                }
            }
        }
    }

    // All state and callbacks are passed in, so the sub-composable holds no reference to the view
    // model or navigation.
    ShipmentDetailsScreenSub(
        state = state,
        onAction = { model.postAction(it) },
        onBack = {
            if (!navController.popBackStack()) {
                activity?.apply {
                    setResult(4893)
                    finish()
                }
            }
        }
    )
}

@Preview
@Composable
fun ShipmentDetailsScreenPreview() {
    // The preview renders only an empty theme, because no sample state is built.
    AppComposeTheme {

    }
}

@Composable
fun ShipmentDetailsScreenSub(
    state: ShipmentDetailsUiState,
    onAction: (ShipmentDetailsUiAction) -> Unit,
    onBack: () -> Unit,
) {
    // In the column below, verticalScroll comes before padding, so the scaffold insets apply
    // inside the scrolling content. The background comes after padding, so it fills only the
    // padded area.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            JalmevelAppBar(title = "Order", popAction = onBack)
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding)
                .background(ordersScreenBackground),
            verticalArrangement = Arrangement.Top,
        ) {
            // The order card is drawn only when headerData exists. timelineData is passed as is
            // and may be empty or null.
            state.headerData?.let {
                ShipmentDetailsOrderCard(headerData = it, timelineData = state.timelineData)
            }

            ShipmentDetailsButtons { onAction(ShipmentDetailsUiAction.ShipmentActionTap(it)) }

            Spacer(modifier = Modifier.height(16.dp))
            // addressData may be null. A missing line becomes "", and any "null" text is removed,
            // so "null Smith" becomes " Smith". line1 feeds the name and line2 to line4 shift down
            // into addressLine1 to addressLine3.
            with(state.addressData) {
                ShipmentDetailsAddress(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .fillMaxWidth(),
                    firstNameAndLastName = (this?.line1 ?: "").replace("null", ""),
                    addressLine1 = (this?.line2 ?: "").replace("null", ""),
                    addressLine2 = (this?.line3 ?: "").replace("null", ""),
                    addressLine3 = (this?.line4 ?: "").replace("null", ""),
                )
            }

            val minutesLeftToEdit = state.minutesLeftToEdit
            val shipmentStatus = state.shipmentStatus
            // The three lambdas are positional, so their order (edit address, cancel question,
            // contact support) must match the footer's parameter order.
            ShipmentDetailsFooter(
                minutesLeftToEdit,
                shipmentStatus,
                { onAction(ShipmentDetailsUiAction.ShipmentActionTap(ShipmentAction.EditOrderOption.EditAddress)) },
                { onAction(ShipmentDetailsUiAction.ShipmentActionTap(ShipmentAction.CancelCardQuestion)) },
                { onAction(ShipmentDetailsUiAction.ShipmentActionTap(ShipmentAction.ContactCS)) },
            )

            // These dialogs are shown whenever their state data is non-null, so hiding them
            // depends on the view model clearing that data.
            state.bottomSheetModalDialogData?.let {
                BottomSheetModalDialog(data = it)
            }
            state.dialogData?.let {
                TNDialogCompose(dialogData = it)
            }
        }
    }
}

@Composable
private fun ShipmentDetailsButtons(
    modifier: Modifier = Modifier,
    onActionTapListener: ((ShipmentAction) -> Unit)
) {
    // Both buttons have weight 1f, so they split the row width equally after the 12dp gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        TNButton(
            text = "Order again",
            modifier = Modifier.weight(1f),
            onButtonClicked = { onActionTapListener(ShipmentAction.CopyOrder) }
        )
        TNOutlineButton(
            modifier = Modifier.weight(1f),
            text = "Add reminder",
            onButtonClicked = { onActionTapListener(ShipmentAction.AddEventReminder) }
        )
    }
}

private fun showEventRemindersPopup(
    activity: AppCompatActivity?,
    address: AddressEntity?,
    events: List<Events.Event>?,
    toDoNext: (() -> Unit)? = null
) {
    // Does nothing when activity is null. Exceptions thrown inside go to
    // CoroutineUtils.exceptionHandler rather than crashing the scope.
    activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
        // whenResumed suspends until the activity is resumed, so the fragment is never shown while
        // the activity is paused or stopped.
        activity.whenResumed {
            // A non-empty nickName wins over firstName. For example, nickName "" with firstName
            // "Ann" gives "Ann", and both null gives "". A null uuid becomes "".
            val addressUi: Events.AddressUi? = address?.let {
                Events.AddressUi(
                    addressUuid = it.uuid ?: "",
                    firstName = (if (!TextUtils.isEmpty(it.nickName)) it.nickName else it.firstName) ?: "",
                    relationshipHandle = it.relationshipHandle,
                    imageUrl = it.imageUrl,
                )
            }
            // Both callback arguments are ignored; the callback only signals that follow-up work
            // should run.
            val dialog = EventRemindersDialog { _, _ ->
                toDoNext?.invoke()
            }
            dialog.arguments = Bundle().apply {
                putParcelable("KEY_EVENT_REMINDERS_ADDRESS", addressUi)
                // A null events list stores a null array under the key.
                putParcelableArray("KEY_EVENT_REMINDERS_LIST", events?.toTypedArray())
            }
            // lifecycleScope already runs on the main dispatcher, so this switch only makes the
            // main-thread requirement of show explicit.
            withContext(Dispatchers.Main) {
                dialog.show(activity.supportFragmentManager, "EventRemindersSheetDialog")
            }
        }
    }
}
