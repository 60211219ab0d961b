/*
 * Wraps a list of add-something attribute rows into the data object that the add-something block
 * displays. It is a stateless singleton, so one instance serves every call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object AddSomethingUpdateLambda :
    Lambda<CheckoutUiBlockData.CheckoutAddSomethingData>(1),
    Function1<List<CheckoutUiBlockAttributeData.AddSomethingAttributesData>, CheckoutUiBlockData.CheckoutAddSomethingData> {
    /**
     * The list is passed through unchanged; an empty list yields data with no rows.
     */
    override fun invoke(attributes: List<CheckoutUiBlockAttributeData.AddSomethingAttributesData>): CheckoutUiBlockData.CheckoutAddSomethingData {
        return CheckoutUiBlockData.CheckoutAddSomethingData(list = attributes)
    }
}
