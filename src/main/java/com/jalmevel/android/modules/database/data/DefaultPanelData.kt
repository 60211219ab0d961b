package com.jalmevel.android.modules.database.data

import com.jalmevel.android.modules.database.entities.PanelEntity

/**
 * Bundled product panels, one per product code.
 */
object DefaultPanelData {

    /**
     * Type value shared by every default panel below.
     */
    private const val TYPE_PRODUCT = 2

    /**
     * Each entry uses its panel code as both uuid and handle, and its image is that code plus
     * ".png". The list is mutable and shared by all callers.
     */
    val defaultData: MutableList<PanelEntity> = mutableListOf(
        PanelEntity(
            uuid = "PANEL-PC-XMAS-19",
            handle = "PANEL-PC-XMAS-19",
            type = TYPE_PRODUCT,
            texts = listOf("product_pc_text1", "product_pc_text2"),
            imageUrl = "PANEL-PC-XMAS-19.png",
        ),
        PanelEntity(
            uuid = "PANEL-GC-XMAS-19",
            handle = "PANEL-GC-XMAS-19",
            type = TYPE_PRODUCT,
            texts = listOf("product_gc_text1", "product_gc_text2"),
            imageUrl = "PANEL-GC-XMAS-19.png",
        ),
        PanelEntity(
            uuid = "PANEL-CV-XMAS-19",
            handle = "PANEL-CV-XMAS-19",
            type = TYPE_PRODUCT,
            texts = listOf("product_ca_text1", "product_ca_text2"),
            imageUrl = "PANEL-CV-XMAS-19.png",
        ),
        PanelEntity(
            uuid = "PANEL-PF-XMAS-19",
            handle = "PANEL-PF-XMAS-19",
            type = TYPE_PRODUCT,
            texts = listOf("product_pf_text1", "product_pf_text2"),
            imageUrl = "PANEL-PF-XMAS-19.png",
        )
    )
}
