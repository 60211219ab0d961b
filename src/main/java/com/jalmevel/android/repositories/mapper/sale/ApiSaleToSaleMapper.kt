/*
 * Converts a network sale record into the app's Sale promotion object by copying its twenty-six
 * fields straight across, with no renaming, defaults or null handling.
 */
package com.jalmevel.android.repositories.mapper.sale

import com.jalmevel.android.modules.network.data.entities.sale.ApiSale
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiSaleToSaleMapper : DataMapper<ApiSale, Sale> {
    /**
     * The arguments are positional, so they must follow the order of Sale's constructor. If a Sale
     * property is added or reordered, this list has to change to match, or values of the same type
     * could land in the wrong slot without any compile error.
     */
    override fun map(data: ApiSale): Sale = Sale(
            data.uuid,
            data.handle,
            data.type,
            data.title,
            data.images,
            data.imagesPath,
            data.saleTitle,
            data.saleDescription,
            data.infoUrl,
            data.infoCopy,
            data.disclamerCopy,
            data.infoTextColour,
            data.supportTextUrl,
            data.countries,
            data.exceptCountries,
            data.end,
            data.ctaCopy,
            data.imageFileFormat,
            data.specialTag,
            data.specialTagIndex,
            data.saleBackgroundImage,
            data.saleHeaderImage,
            data.designType,
            data.isAutomatedSale,
            data.autosaleTimeFrameMin,
            data.autosaleTimeFrameMax
    )
}
