/*
 * Serves as both an RxJava Predicate and a Play services task failure listener around one wrapped
 * function. test uses classId to choose between the paywall check and the AddCreditNewPresenter
 * check, while onFailure ignores classId and reports to ProductGalleryAdapter's page handler.
 */
package com.jalmevel.android.ui.paywall

import com.google.android.gms.tasks.OnFailureListener
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewPresenter
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.ProductGalleryAdapter
import io.reactivex.functions.Predicate

class MembershipPaywallPredicate3(
    private val function: (Any?) -> Any?,
    private val classId: Int
) : Predicate<Any>, OnFailureListener {
    override fun onFailure(p0: Exception) {
        ProductGalleryAdapter.ProductGalleryPageVH.lambda0(function, p0)
    }

    override fun test(p0: Any): Boolean {
        return when(classId) {
            0 -> MembershipPaywallPresenter.lambda5(function, p0)
            else -> AddCreditNewPresenter.lambda0(function,p0)
        }
    }

}
