/*
 * Sealed base type for container activity actions; it declares no members itself.
 */
package com.jalmevel.android.ui.payment.manage.container.viewstates

import com.jalmevel.android.core.viewstate.ViewAction

sealed class ManagePaymentMethodsActivityViewAction : ViewAction
