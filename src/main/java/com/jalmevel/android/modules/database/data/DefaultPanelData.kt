package com.jalmevel.android.modules.database.data

import com.jalmevel.android.modules.database.entities.PanelEntity

/**
 * Bundled product panels, one per product code, each with a fixed height of 480.
 */
object DefaultPanelData {

    /**
     * Type value shared by every default panel below.
     */
    private const val TYPE_PRODUCT = 2

    /**
     * Each entry uses its panel code as both uuid and serverId, and its thumbnail is that code
     * plus ".png". The final null is positional after named arguments. Kotlin accepts this only
     * while every named argument sits in its own parameter position, so reordering PanelEntity's
     * constructor changes which field that null sets. The list is mutable and shared by all
     * callers.
     */
    val defaultData: MutableList<PanelEntity> = mutableListOf(
        PanelEntity(
            uuid = "PANEL-PC-XMAS-19",
            serverId = "PANEL-PC-XMAS-19",
            type = TYPE_PRODUCT,
            textLayouts = listOf("product_pc_text1", "product_pc_text2"),
            thumbnail = "PANEL-PC-XMAS-19.png",
            backgroundColor = null,
            thumbnailColor = null,
            whiteColor = null,
            iphone4BackgroundColor = null,
            ctaImage = "panel_cta_default",
            category ="PRODUCT",
            product = "PC",
            fixedHeight = 480,
            null,
        ),
        PanelEntity(
            uuid = "PANEL-GC-XMAS-19",
            serverId = "PANEL-GC-XMAS-19",
            type = TYPE_PRODUCT,
            textLayouts = listOf("product_gc_text1", "product_gc_text2"),
            thumbnail = "PANEL-GC-XMAS-19.png",
            backgroundColor = null,
            thumbnailColor = null,
            whiteColor = null,
            iphone4BackgroundColor = null,
            ctaImage = "panel_cta_default",
            category ="PRODUCT",
            product = "GC",
            fixedHeight = 480,
            null,
        ),
        PanelEntity(
            uuid = "PANEL-CV-XMAS-19",
            serverId = "PANEL-CV-XMAS-19",
            type = TYPE_PRODUCT,
            textLayouts = listOf("product_ca_text1", "product_ca_text2"),
            thumbnail = "PANEL-CV-XMAS-19.png",
            backgroundColor = null,
            thumbnailColor = null,
            whiteColor = null,
            iphone4BackgroundColor = null,
            ctaImage = "panel_cta_default",
            category ="PRODUCT",
            product = "CV-MEDIUM",
            fixedHeight = 480,
            null,
        ),
        PanelEntity(
            uuid = "PANEL-PF-XMAS-19",
            serverId = "PANEL-PF-XMAS-19",
            type = TYPE_PRODUCT,
            textLayouts = listOf("product_pf_text1", "product_pf_text2"),
            thumbnail = "PANEL-PF-XMAS-19.png",
            backgroundColor = null,
            thumbnailColor = null,
            whiteColor = null,
            iphone4BackgroundColor = null,
            ctaImage = "panel_cta_default",
            category ="PRODUCT",
            product = "PF",
            fixedHeight = 480,
            null,
        )
    )
}
