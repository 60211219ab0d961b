/*
 * Turns deep-link path segments into a request to open the gifts screen, published through
 * mViewAction.
 */
package com.jalmevel.android.ui.main

import com.jalmevel.android.ui.gifting.host.GiftScreenParams

suspend fun MainViewModel.handleGiftBrowsingDeepLink1(deeplinkPathSegments: List<String>){
    // A leading "tag" segment carries no id of its own
    val themeId = deeplinkPathSegments.firstOrNull().takeUnless { it == "tag" }
    // Is null when the path has fewer than two segments; for example, ["tag", "mum"] gives no
    // category and "mum" as the tag.
    val theme = deeplinkPathSegments.getOrNull(1)
    val foundTheme = getThemeUseCase.getAction("5f78bb98-8359-49f5-8799-b9de4520ebc1")

    mViewAction.value = MainUiAction.StartGiftsScreen(
        GiftScreenParams(
            categoryToFilterIn = themeId,
            tagToPreSelect = theme,
            theme = foundTheme,
        )
    )

}
