/*
 * Mutable property reference bound to one presenter instance that reads and writes that
 * presenter's order property.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.objecttypes.products.GreetingCardOrder

import kotlin.jvm.internal.MutablePropertyReference0Impl

class GreetingCardInsidePresenterSubscribeToEditMessageS31(presenter: GreetingCardInsidePresenter) : MutablePropertyReference0Impl(presenter, GreetingCardInsidePresenter::class.java, "order", "getOrder()Lcom/jalmevel/android/objecttypes/products/GreetingCardOrder;", 0) {

    public override fun get(): Any? {
        // The getter reads from the bound receiver, so it follows whatever order the presenter
        // currently holds.
        return (this.receiver as GreetingCardInsidePresenter).order
    }

    /**
     * The value is cast to a non-null GreetingCardOrder, so passing null or another type fails the
     * cast.
     */
    public override fun set(value: Any?) {
        (this.receiver as GreetingCardInsidePresenter).order = value as GreetingCardOrder
    }

}
