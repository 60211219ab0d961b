/*
 * Stores the chosen pack message option as the address repository's sendToSelfBlank flag:
 * BlankMessage sets it to true and WriteMessage sets it to false.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageOption
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single

import javax.inject.Inject

class UpdateGcPackMessageOptionUseCase @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<UpdateGcPackMessageOptionUseCase.Params, Boolean> {

    data class Params(val option: GcPackMessageOption)

    override fun getAction(params: Params): Single<Boolean> {
        /**
         * The flag is written as soon as getAction runs, not when the Single is subscribed to. The
         * Single then always emits true. As a when expression with no else, it has to cover every
         * GcPackMessageOption subtype to compile.
         */
        return when (params.option) {
            is GcPackMessageOption.BlankMessage -> {
                addressRepositoryRefactored.sendToSelfBlank = true
                Single.just(true)
            }
            is GcPackMessageOption.WriteMessage -> {
                addressRepositoryRefactored.sendToSelfBlank = false
                Single.just(true)
            }
        }
    }
}
