package com.jalmevel.android.core.viewstate

/**
 * State of the screen, more like a view model that can be observed
 */
interface ViewState
