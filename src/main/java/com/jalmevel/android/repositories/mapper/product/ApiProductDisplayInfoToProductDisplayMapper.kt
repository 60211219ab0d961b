/*
 * Builds the app's ProductDisplayInfo from the network ApiProductDisplayInfo by copying 25
 * properties of the same name one to one. No default, conversion or check is applied, so whatever
 * the server sent, absent values included, reaches the result as it is. The class holds no state,
 * so one instance can serve any number of calls.
 */
package com.jalmevel.android.repositories.mapper.product

import com.jalmevel.android.modules.network.data.entities.product.display_info.ApiProductDisplayInfo
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiProductDisplayInfoToProductDisplayMapper : DataMapper<ApiProductDisplayInfo, ProductDisplayInfo> {
    override fun map(data: ApiProductDisplayInfo): ProductDisplayInfo {
        // Named arguments bind each value to its target by name, so reordering the constructor's
        // parameters is harmless. A property added to both types is not copied until it is listed
        // here: it takes its default, or the build fails if it has none.
        return ProductDisplayInfo(
            productHandle = data.productHandle,
            productTitle = data.productTitle,
            productPluralTitle = data.productPluralTitle,
            flowTitle = data.flowTitle,
            defaultTextLayout = data.defaultTextLayout,
            defaultMessagesForTextLayouts = data.defaultMessagesForTextLayouts,
            defaultFlapColour = data.defaultFlapColour,
            defaultTemplateHandle = data.defaultTemplateHandle,
            shouldShowBundledTemplateGroup = data.shouldShowBundledTemplateGroup,
            controlButtons = data.controlButtons,
            allowTemplateChange = data.allowTemplateChange,
            allowStampChange = data.allowStampChange,
            allowMapChange = data.allowMapChange,
            allowMessageChange = data.allowMessageChange,
            noButtonsDescription = data.noButtonsDescription,
            lockFirstIllustration = data.lockFirstIllustration,
            lockedIllustrationUUID = data.lockedIllustrationUUID,
            defaultMessage = data.defaultMessage,
            defaultCaptionMessage = data.defaultCaptionMessage,
            mapPlaceholderUrl = data.mapPlaceholderUrl,
            mapTextDescription = data.mapTextDescription,
            defaultFontId = data.defaultFontId,
            envelopeBackUrl = data.envelopeBackUrl,
            startAsPortrait = data.startAsPortrait,
            textEditorConfig = data.textEditorConfig
        )
    }
}
