/*
 * Sealed base type for container activity events; it declares no members itself.
 */
package com.jalmevel.android.ui.payment.manage.container.viewstates

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class ManagePaymentMethodsActivityViewEvent : ViewEvent
