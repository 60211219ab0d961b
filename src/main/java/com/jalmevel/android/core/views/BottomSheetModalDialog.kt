/*
 * Shows a Material 3 modal bottom sheet with one full-width text row per item, in list order.
 * Tapping a row passes that item to the optional callback, and dismissing the sheet passes null,
 * so a caller can tell a choice from a cancel.
 */
package com.jalmevel.android.core.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A modal bottom sheet listing [ModalDialogData.items]; a tap hands the item to the callback, a
 * dismiss hands it null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetModalDialog(data: ModalDialogData) {
    // With no callback set, neither a dismiss nor a tap reports anything, and the tap does not
    // close the sheet by itself.
    ModalBottomSheet(onDismissRequest = { data.callback?.invoke(null) }) {
        Column(modifier = Modifier.padding(bottom = 24.dp)) {
            // An empty item list leaves a sheet holding only the bottom padding.
            data.items.forEach { item ->
                Text(
                    text = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { data.callback?.invoke(item) }
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                )
            }
        }
    }
}
