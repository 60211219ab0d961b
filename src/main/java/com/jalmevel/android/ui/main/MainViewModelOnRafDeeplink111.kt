/*
 * Publishes a request to open a web view, passing the entry point's cta and url in that order.
 */
package com.jalmevel.android.ui.main

import com.jalmevel.android.use_cases.refer_friend.MentionMeEntryPoint

suspend fun MainViewModel.onRafDeeplink111(dashboardUrlData: MentionMeEntryPoint){
    mViewAction.value = MainUiAction.StartWebViewActivity(
        dashboardUrlData.cta,
        dashboardUrlData.url
    )
}
