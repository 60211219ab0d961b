/*
 * Lets the presenter fill a template row and watch its taps without touching Android widgets.
 */
package com.jalmevel.android.ui.greetingcard.add_message.message_template

import io.reactivex.Flowable

interface MessageTemplateView {
    val viewClicksObservable: Flowable<*>
    fun setSelected(selected: Boolean)
    fun setIcon(path: String)
    fun setTitle(title: String)
}
