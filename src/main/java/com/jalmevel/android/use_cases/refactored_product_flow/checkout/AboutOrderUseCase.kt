/*
 * Declares the input and result types for a single-result reactive use case that describes an
 * order from its uuid; subclasses supply the work.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.use_cases.ReactiveUseCase

abstract class AboutOrderUseCase : ReactiveUseCase.SingleUseCase<AboutOrderUseCase.Params, AboutOrderUseCase.AboutOrderResult> {

  data class Params(val orderUuid: String)

  /**
   * The defaults describe an order with no customisations that is a single greeting card with no
   * pack.
   */
  data class AboutOrderResult(
    //generic
    val productType: String = "",
    val hasCustomStamp: Boolean = false,
    val hasCustomMap: Boolean = false,
    val hasCustomText: Boolean = false,
    val hasCustomSticker: Boolean = false,
    val hasCustomFilter: Boolean = false,
    //GC specifics
    val isSingleGc: Boolean = true,
    val gcInsideColorHandle: String = "",
    val gcPackNumberOfCards: Int = 0,
    val gcPackDiscountPercentage: Int = 0,
    //canvas
    val hasCanvasGiftbox: Boolean = false
  )

}
