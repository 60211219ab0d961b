package com.jalmevel.android.core.base.viewmodel

/**
 * Marker interface for representing a user's intent to interact with the
 * Screen. Types which implement this interface are passed to
 * [ComposeBaseViewModel.postAction].
 */
interface UiAction
