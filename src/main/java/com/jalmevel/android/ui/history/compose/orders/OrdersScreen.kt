/*
 * Renders a paged list of order cards, an empty-state prompt when a finished load yields no
 * orders, and any dialog the view model's state carries. OrdersScreen reads uiState for the paging
 * flow and the dialog, and turns taps into OrdersUiAction posts. It handles one-off OrdersUiEvent
 * values from sideEffectFlow by launching the product flow or order history activity through one
 * shared result launcher. A refresh records the list's scroll position, reloads the paging data,
 * and scrolls back once the refresh load state is NotLoading. OrderCell wraps each card in a
 * RevealSwipe whose end-side action exists only when the order has a swipe action, and the
 * remaining composables are layout helpers and previews.
 */
package com.jalmevel.android.ui.history.compose.orders

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.jalmevel.android.R
import com.jalmevel.android.theme.ordersScreenBackground
import com.jalmevel.android.theme.tnBlack
import com.jalmevel.android.theme.tnRed
import com.jalmevel.android.theme.tnTeal
import com.jalmevel.android.theme.white
import com.jalmevel.android.ui.components.TNButton
import com.jalmevel.android.ui.dialogs.TNDialogCompose
import com.jalmevel.android.ui.history.compose.OrderHistoryComposeActivity
import com.jalmevel.android.ui.history.compose.SingleEventEffect
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import de.belravia.compose.RevealDirection
import de.belravia.compose.RevealSwipe
import de.belravia.compose.rememberRevealState

/**
 * Maps each swipe action to the text and drawable id shown behind a swiped cell; the newline
 * splits the text over two centred lines, and the when needs no else because its two cases are
 * exhaustive for the type.
 */
private fun getSwipeViewData(swipeAction: OrderSwipeAction) = when (swipeAction) {
    is OrderSwipeAction.HideOrder -> Pair("Hide\nOrder", R.drawable.ic_history_cta_bin)
    is OrderSwipeAction.DeleteDraft -> Pair("Delete\nDraft", R.drawable.ic_history_cta_delete_cancel)
}

/**
 * Shows a label and its value on one row, 8dp apart, each cut to one line with an ellipsis;
 * valueBold picks titleMedium shrunk to 14sp, otherwise the value uses the same labelMedium style
 * as the label.
 */
@Composable
fun OrderLabelValueRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    valueBold: Boolean = true,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            label,
            style = MaterialTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(
            modifier = Modifier.size(8.dp)
        )
        Text(
            value,
            style = if (valueBold) MaterialTheme.typography.titleMedium.copy(fontSize = 14.sp) else
                MaterialTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun OrdersScreen(viewModel: OrdersViewModel = hiltViewModel()) {

    val context = LocalContext.current
    val listState = rememberLazyListState()
    val uiState = viewModel.uiState.collectAsState()
    // data stays null until the state carries a paging flow; while it is null the list has zero
    // rows and the empty prompt is not shown.
    val data = uiState.value.data?.collectAsLazyPagingItems()
    // Index and pixel offset of the first visible row, written just before a refresh and read when
    // it finishes; restoreScrollPending marks that a restore is still owed.
    var listScrollPosition by remember { mutableIntStateOf(0) }
    var listScrollOffset by remember { mutableIntStateOf(0) }
    var restoreScrollPending by remember { mutableStateOf(false) }

    // One launcher serves both activities launched below, so a matching result code from either
    // one triggers the refresh request.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Refresh the orders when the launched screen returns one of these result codes
        if (result.resultCode == 4893 ||
            result.resultCode == 12010
        ) {
            // The request goes through the view model; this screen reloads paging data only in the
            // RefreshOrders event branch below.
            viewModel.postAction(OrdersUiAction.RefreshOrders)
        }
    }

    // SingleEventEffect hands over each side effect from the view model's flow, and the branches
    // below choose between navigation and refresh.
    SingleEventEffect(viewModel.sideEffectFlow) {
        when (it) {
            is OrdersUiEvent.StartProductFlow -> {
                val intent = Intent(
                    context,
                    ProductFlowActivity::class.java
                )
                intent.putExtra("product_handle", it.handle)
                intent.putExtra("product_group_handle", it.handle)
                // A missing order uuid is passed as an empty string, so the extra is always a
                // String.
                intent.putExtra("order_uuid", it.orderUuid ?: "")
                launcher.launch(intent)
            }

            is OrdersUiEvent.ShowOrder -> {
                val intent = Intent(
                    context,
                    OrderHistoryComposeActivity::class.java
                )
                intent.putExtra("order_uuid", it.orderUuid)
                intent.putExtra(
                    "shipment_uuid",
                    it.shipmentUuid
                )
                intent.putExtra(
                    "product_type",
                    it.productType
                )

                launcher.launch(intent)
            }

            OrdersUiEvent.RefreshOrders -> {
                // Position is captured before refresh() because reloading replaces the items and
                // the list may not stay where the user was; the pending flag is set before the
                // reload so the effect below can restore the position once loading ends.
                listScrollPosition = listState.firstVisibleItemIndex
                listScrollOffset = listState.firstVisibleItemScrollOffset
                restoreScrollPending = true
                data?.refresh()
            }
        }
    }

    // This runs again on every change of the refresh load state but scrolls only once it is
    // NotLoading after a requested refresh. Otherwise the list keeps its own restored position.
    LaunchedEffect(key1 = data?.loadState?.refresh) {
        // The flag check keeps an ordinary load from scrolling, and clearing it before scrolling
        // makes later NotLoading changes do nothing. Example: row 12 at offset 40 is saved, then
        // refresh goes Loading and then NotLoading, and only the second change scrolls back to row
        // 12 at offset 40.
        if (restoreScrollPending && data?.loadState?.refresh is LoadState.NotLoading) {
            restoreScrollPending = false
            listState.scrollToItem(listScrollPosition, listScrollOffset)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ordersScreenBackground)
    ) {

        // Both conditions are needed: null data gives null == 0, which is false, and a refresh
        // still Loading with zero items also keeps the list, so the empty prompt appears only
        // after a finished load with no orders.
        val isEmptyData = data?.itemCount == 0 && data.loadState.refresh is LoadState.NotLoading
        if (isEmptyData) {
            EmptyOrdersScreen(onButtonClicked = { viewModel.postAction(OrdersUiAction.OnEmptyScreenTapped) })
        } else {
            LazyColumn(
                state = listState, modifier = Modifier.fillMaxSize()
            ) {
                // Rows are keyed by order uuid so a refresh keeps each row matched to its order;
                // with null data the count is 0, so the fallback key lambda is never called.
                items(
                    count = data?.itemCount ?: 0,
                    key = data?.itemKey { it.orderUuid }
                        ?: { it } // supply a default lambda if data is null
                ) { index ->
                    data?.get(index)?.let {
                        // A null item, such as a paging placeholder not yet loaded, renders no
                        // row; each tap or delete posts the whole item to the view model.
                        OrderCell(
                            status = it.statusText,
                            statusTextColor = it.statusTextColor,
                            showAlertIcon = it.showAlertIcon,
                            image = it.image,
                            rotateThumbnail = it.shouldRotateThumbnailUi,
                            recipientName = it.addressName,
                            orderNumber = it.orderNumberText,
                            createdDate = it.createdDateText,
                            swipeAction = it.swipeAction,
                            onClickListener = { viewModel.postAction(OrdersUiAction.OnOrderTapped(it)) },
                            onDeleteListener = { viewModel.postAction(OrdersUiAction.OnOrderDeleteTapped(it)) }
                        )
                    }
                }
            }
        }
    }

    // A dialog is drawn over the screen whenever the state holds dialog data, and it goes away
    // when that data leaves the state.
    uiState.value.dialogData?.let {
        TNDialogCompose(it)
    }
}

/**
 * Draws one order card inside a swipe container; the click callback is bound to the card itself
 * and the delete callback to the revealed end action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderCell(
    status: String,
    statusTextColor: Color,
    showAlertIcon: Boolean = false,
    image: String,
    rotateThumbnail: Boolean = false,
    recipientName: String,
    orderNumber: String,
    createdDate: String,
    swipeAction: OrderSwipeAction? = null,
    onClickListener: () -> Unit,
    onDeleteListener: () -> Unit,
) {

    // An empty direction set leaves the cell unswipeable, so orders without a swipe action never
    // reveal the area behind the card.
    val state = rememberRevealState(
        directions = if (swipeAction != null) setOf(RevealDirection.EndToStart) else setOf()
    )

    // Only the end side has a click handler and hidden content, and that content stays empty when
    // swipeAction is null.
    RevealSwipe(
        backgroundStartActionLabel = "",
        backgroundEndActionLabel = "Delete",
        onBackgroundEndClick = {
            onDeleteListener()
            true
        },
        backgroundCardEndColor = Color.White,
        backgroundCardStartColor = Color.White,
        state = state,
        hiddenContentEnd = {
            if (swipeAction != null) {
                // Text and icon come from the mapping at the top of the file and are stacked in
                // red, icon above text.
                val viewData = getSwipeViewData(swipeAction)
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(viewData.second),
                        contentDescription = viewData.first,
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .height(24.dp)
                            .width(24.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = tnRed
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        text = viewData.first,
                        textAlign = TextAlign.Center,
                        color = tnRed
                    )
                }
            }
        }
    ) {
        // Padding comes before clickable, so the 16dp and 8dp margins around the card lie outside
        // the touch area.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable {
                    onClickListener()
                },
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = white),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // Arguments are passed by position, so their order must match OrderCellContent's
            // parameter list.
            OrderCellContent(
                rotateThumbnail,
                status,
                statusTextColor,
                recipientName,
                showAlertIcon,
                image,
                orderNumber,
                createdDate
            )
        }
    }
}

/**
 * Stacks a label over its value, each on one line with an ellipsis; the value uses titleMedium in
 * valueColor, which is black unless given.
 */
@Composable
internal fun OrderLabelValueColumn(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    valueColor: Color = tnBlack,
) {
    Column(
        modifier = modifier,

        verticalArrangement = Arrangement.Top,

        ) {
        Text(
            label,
            style = MaterialTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            value,
            style = MaterialTheme.typography.titleMedium.copy(color = valueColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
@Preview
fun OrderCellPreview() {

    // With swipeAction null the preview shows the card with no reveal area, and with the alert
    // icon and thumbnail rotation flags switched on.
    OrderCell(
        status = "On its way",
        statusTextColor = tnBlack,
        showAlertIcon = true,
        image = "https://images.example/thumbnails/sample-thumbnail.png",
        rotateThumbnail = true,
        recipientName = "Jane Sample",
        orderNumber = "34567890",
        createdDate = "30 Sept 26",
        swipeAction = null,
        onClickListener = {},
        onDeleteListener = {},
    )
}

@Composable
@Preview
fun OrderCellCancelledPreview() {

    // The same card in cancelled styling: red status text and both flags off.
    OrderCell(
        status = "Cancelled",
        statusTextColor = tnRed,
        showAlertIcon = false,
        image = "https://images.example/thumbnails/sample-thumbnail.png",
        rotateThumbnail = false,
        recipientName = "Jane Sample",
        orderNumber = "34567890",
        createdDate = "30 Sept 26",
        swipeAction = null,
        onClickListener = {},
        onDeleteListener = {},
    )
}

/**
 * Centres an icon, a two-line prompt and a 250dp button; OrdersScreen wires the button to
 * OnEmptyScreenTapped.
 */
@Composable
fun EmptyOrdersScreen(
    onButtonClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_card_sent),
                    contentDescription = "Icon",
                    modifier = Modifier
                        .padding(4.dp)
                        .width(50.dp)
                        .height(50.dp)
                        .align(Alignment.CenterHorizontally),
                    tint = tnTeal
                )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                textAlign = TextAlign.Center,
                text = "Send your first card\nto view your orders"
            )
            Spacer(modifier = Modifier.height(20.dp))
                TNButton(
                    text = "Send card",
                    modifier = Modifier
                        .width(250.dp)
                        .align(Alignment.CenterHorizontally),
                    onButtonClicked = onButtonClicked)

        }
    }
}

/**
 * Previews the empty-state layout with a button that does nothing.
 */
@Preview
@Composable
fun TnButtonPreview() {
    EmptyOrdersScreen(onButtonClicked = {})
}

@Preview
@Composable
fun DeleteActionPreview() {
    // Rebuilds the hidden swipe content of OrderCell from a fixed pair so that layout can be
    // previewed on its own.
    val viewData = Pair("Delete\ndraft", R.drawable.ic_history_cta_delete_cancel)
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(viewData.second),
            contentDescription = viewData.first,
            modifier = Modifier
                .padding(bottom = 10.dp)
                .height(24.dp)
                .width(24.dp)
                .align(Alignment.CenterHorizontally),
            tint = tnRed
        )
        Text(
            modifier = Modifier.padding(horizontal = 10.dp),
            text = viewData.first,
            textAlign = TextAlign.Center,
            color = tnRed
        )
    }
}
