/*
 * Builds a theme's UI model from the network response, choosing a product type and an orientation
 * from either a greeting-card check or the theme's position in a list. The two-argument map does
 * the work, and the one-argument form passes index 0. Optional lists become empty lists, null
 * illustrations are dropped, and SEO content is picked for the payload's user country with
 * fallbacks.
 */
package com.jalmevel.android.repositories.mapper.assets

import com.jalmevel.android.BackendUrl
import com.jalmevel.android.modules.network.data.entities.assets.ApiTheme
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.utils.kotlin.withLandscapeSuffix
import java.util.Locale

/**
 * Converts an [ApiTheme] network response object into a [ThemeItemUi] UI object.
 */
object ApiThemeToThemeUiMapper : DataMapper<ApiTheme, ThemeItemUi> {

    /**
     * Lowercases the description and the thumbnail file name and joins them with '_', so a null
     * part appears as "null" in the string. A match on the fixed theme id or on either substring
     * sends map down its fixed branch.
     */
    private fun isGreetingCard(theme: ApiTheme): Boolean {
        val detailNameLower = theme.description?.lowercase(Locale.ROOT)
        val productHandleLower = theme.thumbnailFileName?.lowercase(Locale.ROOT)
        val identifier = "${detailNameLower}_${productHandleLower}"

        return theme.themeId == "5f78bb98-8359-49f5-8799-b9de4520ebc1" ||
            identifier.contains("cyo") ||
            identifier.contains("personalised_card")
    }

    private fun resolveProductTypeAndOrientation(theme: ApiTheme, index: Int): Pair<String, Boolean> {
        // Two out of every three indexes get "PC", portrait unless orientation is locked, and
        // every third index (2, 5, 8, ...) gets "GC".
        return if (index % 3 < 2) {
            val isLocked = theme.payload?.orientationLocked == true
            "PC" to !isLocked
        } else {
            val isLocked = theme.payload?.orientationLocked == true
            val isPortrait = if (isLocked) {
                false
            } else {
                // GC indexes are grouped into rows of three, and the row number modulo 5 makes
                // rows 3 and 4 portrait: index 11 gives row 3, so portrait, while index 5 gives
                // row 1, so landscape.
                val column = (index / 3) % 5
                column >= 3
            }
            "GC" to isPortrait
        }
    }

    private fun resolveSeoContent(
        seoContent: Map<String, ApiTheme.ApiPayload.SeoContentItem?>,
        region: String,
    ): ApiTheme.ApiPayload.SeoContentItem? {
        // Tries the exact region key first, then any key whose '|'-separated parts equal the
        // region ignoring case (region "de" matches "AT|DE"), then the first value. A null stored
        // under the exact key also falls through to the next step.
        return seoContent[region]
            ?: seoContent.entries
                .firstOrNull { (key, _) ->
                    key.split("|").any { it.equals(region, ignoreCase = true) }
                }
                ?.value
            ?: seoContent.values.firstOrNull()
    }

    private fun ApiTheme.ApiPayload.SeoContentItem.toUi():
        ThemeItemUi.Payload.SeoContentUi =
        ThemeItemUi.Payload.SeoContentUi(
            name = name,
            title = title,
            description = description,
            metaDescription = metaDescription,
        )

    override fun map(obj: ApiTheme): ThemeItemUi {
        return map(obj, 0)
    }

    override fun map(theme: ApiTheme, index: Int): ThemeItemUi {
        // Greeting cards skip the index rule and are always landscape, because isLandscape is the
        // inverse of isPortrait.
        val (productType, isPortrait) = if (isGreetingCard(theme)) {
            "GC" to false
        } else {
            resolveProductTypeAndOrientation(theme, index)
        }

        return ThemeItemUi(
            themeId = theme.themeId,
            payload = theme.payload?.let { payload ->
                ThemeItemUi.Payload(
                    highlight = payload.highlight,
                    isPremium = payload.isPremium,
                    orientationLocked = payload.orientationLocked,
                    photoSelectionLocked = payload.photoSelectionLocked,
                    preDownloadAssets = payload.preDownloadAssets,
                    isCutoutTheme = payload.isCutoutTheme,
                    seoContent = payload.seoContent
                        ?.let { seoContent ->
                            resolveSeoContent(
                                seoContent = seoContent,
                                region = payload.userCountry,
                            )
                        }
                        ?.toUi(),
                )
            },
            productHandle = theme.productHandle,
            thumbnailFullUrl = "${BackendUrl.get("https://assets.cdn.example", "/assets")}/shared/productThemes/${theme.thumbnailFileName}",
            thumbnailLandscapeFullUrl = "${BackendUrl.get("https://assets.cdn.example", "/assets")}/shared/landscapeProductThemes/${theme.thumbnailFileName?.withLandscapeSuffix()}",
            illustrations = theme.illustrations?.mapNotNull { illustration ->
                illustration?.let {
                    ThemeItemUi.Illustration(
                        id = it.id,
                        viewportIndex = it.viewportIndex,
                    )
                }
            } ?: emptyList(),
            illustrationGroupIds = theme.illustrationGroupIds ?: emptyList(),
            templateGroupIds = theme.templateGroupIds ?: emptyList(),
            templateHandle = theme.templateHandle,
            templateHandleFallback = theme.payload?.androidTemplate,
            productType = productType,
            isLandscape = !isPortrait,
            createdAt = theme.createdAt,
        )
    }
}
