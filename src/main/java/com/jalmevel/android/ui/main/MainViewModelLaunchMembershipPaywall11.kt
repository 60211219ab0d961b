/*
 * Passes the given action straight to setAction on the MainViewModel receiver.
 */
package com.jalmevel.android.ui.main

fun MainViewModel.launchMembershipPaywall11(action: MainUiAction){
    setAction(action)
}
