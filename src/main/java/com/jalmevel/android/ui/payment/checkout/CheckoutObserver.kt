package com.jalmevel.android.ui.payment.checkout

import androidx.lifecycle.Observer

/**
 * Forwards UI states to the fragment when [classId] is 0, and UI actions otherwise.
 */
class CheckoutObserver(
  val fragment: CheckoutFragment,
  val classId: Int
) :
    Observer<Any> {
  override fun onChanged(value: Any) {
    when (classId) {
          // Any classId other than 0 is treated as actions; a value of the wrong type throws
          // ClassCastException.
          0 -> return CheckoutFragment.onUiStateChanged(fragment, value as CheckoutUIState)
      else -> return CheckoutFragment.onUiActions(fragment, value as CheckoutUiActions)
    }
  }
}
