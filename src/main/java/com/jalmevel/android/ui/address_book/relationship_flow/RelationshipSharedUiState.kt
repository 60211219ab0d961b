/*
 * Sealed base type for the states RelationshipSharedViewModel publishes through uiState.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

sealed class RelationshipSharedUiState
