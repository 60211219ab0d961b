package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.ThemeItemEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.modules.network.data.entities.assets.ApiTheme
import com.jalmevel.android.objecttypes.templates.ViewportSpec
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

@Deprecated(message = "This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
class ObjectTypeAdapters {
    /**
     * Theme type adapters
     */
    object ThemeAdapter {
        /**
         * Builds the UI model from a stored theme. thumbnailUrl is the fixed CDN path with the
         * stored file name appended as is. androidTemplate is read from the payload, so it is null
         * whenever the payload is null.
         */
        fun entityToTheme(entity: ThemeItemEntity) = ThemeItemUi(
            uuid = entity.uuid,
            illustrations = entity.illustrations.map {
                ThemeItemUi.Illustration(
                    id = it.id,
                    viewportIndex = it.viewportIndex
                )
            },
            thumbnailFileName = entity.thumbnailUrlFileName,
            thumbnailUrl = "https://cdn.cardmaker.example/shared/productThemes/" + entity.thumbnailUrlFileName,
            illustrationGroupIds = entity.illustrationGroupIds,
            templateGroupIds = entity.templateGroupIds,
            payload = entity.payload?.let {
                // Only built when the entity has a payload. Otherwise the UI payload is null.
                ThemeItemUi.Payload(
                    highlight = it.highlight,
                    isPremium = it.isPremium,
                    isWideAngleTheme = it.isPremium,
                    photoSelectionLocked = it.photoSelectionLocked,
                    preDownloadAssets = it.preDownloadAssets,
                    isCutoutTheme = it.isCutoutTheme
                )
            },
            androidTemplate = entity.payload?.androidTemplate,
            createdAt = entity.createdAt,
            templateHandle = entity.templateHandle,
            productHandle = entity.productHandle,
            orientation = entity.orientation
        )

        /**
         * Converts an API theme into a database row. Null lists are stored as empty lists and null
         * illustration entries are dropped. A missing thumbnail file name is stored as an empty
         * string, so these entity fields never hold null. The payload stays null when the API
         * sends none.
         */
        fun themeToEntity(theme: ApiTheme) = ThemeItemEntity(
            uuid = theme.themeId,
            productHandle = theme.productHandle,
            orientation = theme.orientation,
            thumbnailUrlFileName = theme.thumbnailFileName ?: "",
            templateHandle = theme.templateHandle,
            illustrations = theme.illustrations
                ?.filterNotNull()
                ?.map {
                    ThemeItemEntity.Illustration(
                        id = it.id,
                        viewportIndex = it.viewportIndex
                    )
                } ?: emptyList(),
            illustrationGroupIds = theme.illustrationGroupIds ?: emptyList(),
            templateGroupIds = theme.templateGroupIds ?: emptyList(),
            payload = theme.payload?.let { payload ->
                ThemeItemEntity.Payload(
                    highlight = payload.highlight,
                    isPremium = payload.isPremium,
                    isWideAngleTheme = payload.isPremium,
                    photoSelectionLocked = payload.photoSelectionLocked,
                    preDownloadAssets = payload.preDownloadAssets,
                    isCutoutTheme = payload.isCutoutTheme,
                    androidTemplate = payload.androidTemplate
                )
            },
            createdAt = theme.createdAt
        )
    }

    /**
     * Viewports type adapters
     */
    object ViewportsAdapter {
        /**
         * Copies the viewport bounds field by field, with no scaling or orientation change.
         */
        fun entityToViewport(entity: ViewPortEntity) = ViewportSpec(
            uuid = entity.uuid,
            groupUuid = entity.groupUuid,
            isLandscape = entity.isLandscape,
            left = entity.left,
            top = entity.top,
            right = entity.right,
            bottom = entity.bottom
        )
    }
}
