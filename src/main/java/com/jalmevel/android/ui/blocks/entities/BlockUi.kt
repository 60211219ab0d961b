/*
 * Describes one content block for the UI: its identity, type, items and an optional payload of
 * display settings, from which the block's orientation is taken.
 */
package com.jalmevel.android.ui.blocks.entities

import androidx.annotation.IntegerRes

data class BlockUi(
		val uuid: String = "",
		val handle: String = "",
		val name: String = "",
		val type: BlockType = BlockType.Unknown,
		var blockItems: List<BlockItemUi> = listOf(),
		val payload: Payload?,
		val active: Boolean = false,
		val position: Int = 0
) {
	/**
	 * Read once at construction and falls back to 1 when payload is null, so later changes to
	 * payload.orientation do not update it.
	 */
	val orientation: Int = payload?.orientation ?: 1

	data class Payload(
			val showAllIfEmpty: Boolean = false,
			val titleKey: String? = null,
			val subtitleKey: String? = null,
			val searchContentTagId: String? = null,
			var searchContentTag: ContentTagUi? = null,
			var orientation: Int = 1,
			var displayStyle: DisplayStyle = DisplayStyle.Default,
			val showShowAllButton: Boolean = true,
			val isRecommenderBlock: Boolean = false,
			@IntegerRes val backgroundColorRes: Int? = null
	)
}
