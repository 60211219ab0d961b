/*
 * Sealed base type for container activity states; it declares no members itself.
 */
package com.jalmevel.android.ui.payment.manage.container.viewstates

import com.jalmevel.android.core.viewstate.ViewState

sealed class ManagePaymentMethodsActivityViewState : ViewState
