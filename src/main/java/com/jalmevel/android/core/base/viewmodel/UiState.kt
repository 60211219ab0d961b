package com.jalmevel.android.core.base.viewmodel

/**
 * Marker interface for representing a [ComposeBaseViewModel]'s observable state.
 */
interface UiState {

    /**
     * A stateless UiState for view models that need no state.
     */
    object Empty : UiState
}
