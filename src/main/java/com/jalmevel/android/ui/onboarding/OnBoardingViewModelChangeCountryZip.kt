package com.jalmevel.android.ui.onboarding

import io.reactivex.functions.Function3

/**
 * Combines three sources into an empty string once each of them has emitted.
 */
public class OnBoardingViewModelChangeCountryZip<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
  /**
   * Ignores all three inputs. Only the fact that each source has emitted matters.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun apply(first: T1, second: T2, third: T3): R {
    // The cast is unchecked, so R must be String or a supertype.
    return "" as R
  }
}
