/*
 * Builds the UI model for a credit bundle card from a stored bundle. Apart from the id, which is
 * copied straight across, every shown text and the icon come from the injected
 * CreditUpsellFormatter.
 */
package com.jalmevel.android.repositories.mapper.credit

import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.credits.compose.CreditBundleUi
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFormatter

import javax.inject.Inject

class CreditBundleDbToUiMapper @Inject constructor(
    private val formatter: CreditUpsellFormatter,
) : DataMapper<BundleEntity, CreditBundleUi> {

    /**
     * A new AddCreditViewModel is created on every call, so no two mapped bundles share one
     * instance.
     */
    override fun map(obj: BundleEntity): CreditBundleUi = CreditBundleUi(
        id = obj.bundleId,
        title = formatter.getTitle(obj),
        price = formatter.getPrice(obj),
        discount = formatter.getSaving(obj),
        pricePerCredit = formatter.getPricePerCredit(obj),
        addCreditVm = AddCreditViewModel(),
        drawableRes = formatter.getIcon(obj)
    )
}
