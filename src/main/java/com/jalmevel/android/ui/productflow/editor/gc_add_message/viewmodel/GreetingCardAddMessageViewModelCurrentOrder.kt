/*
 * Suspends until currentOrder emits; an empty result throws NullPointerException, so an order must
 * already exist.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel

import com.jalmevel.android.modules.database.entities.OrderEntity
import kotlinx.coroutines.rx2.awaitSingleOrNull

internal suspend fun GreetingCardAddMessageViewModel.getCurrentOrderObj(): OrderEntity =
    orderRepositoryRefactored.currentOrder.awaitSingleOrNull()!!
