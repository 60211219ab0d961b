/*
 * Describes one UI block as immutable data, except contentTag and Content.theme, which are var and
 * can be replaced after the block is built.
 */
package com.jalmevel.android.ui.blocks.entities

import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.ui.history.history_tab.HistoryProductOrderUiData
import com.jalmevel.android.use_cases.blocks.BannerUi

/**
 * Every field but payload has a default, so callers must pass payload explicitly, even if only as
 * null.
 */
data class BlockItemUi(
    val uuid: String = "",
    val handle: String = "",
    val name: String = "",
    val active: Boolean = false,
    var contentTag: ContentTagUi? = null,
    val content: Content = Content(),
    val payload: Payload?
) {
    data class Content(
        val panel: Panel? = null,
        val banner: BannerUi? = null,
        var theme: ThemeItemUi? = null
    )

    data class Payload(
        val tagId: String = "",
        val themeId: String = "",
        val panelId: String = "",
        val position: Int = 0,
        val panel: Panel? = null,
        val historyProductOrderUiData: HistoryProductOrderUiData? = null
    )
}
