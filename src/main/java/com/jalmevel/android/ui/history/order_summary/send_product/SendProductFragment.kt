/*
 * Fragment that serves as the view for a SendProductPresenter. Injection runs when the instance is
 * constructed. The presenter is bound and initialised once the view exists, and it is unbound in
 * onDestroy. Finishing pops the host activity's fragment back stack instead of closing the
 * activity.
 */
package com.jalmevel.android.ui.history.order_summary.send_product

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.jalmevel.android.ApplicationController

import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class SendProductFragment : Fragment(), SendProductView {

    /** The application component's members injection for this SendProductFragment. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(fragment: SendProductFragment)
    }

    override fun showProgress(show: Boolean, messageType: ProgressMessage) {
    }

    @Inject
    internal lateinit var presenter: SendProductPresenter

    /**
     * Injection happens at construction, before any lifecycle callback, so presenter is already
     * set when onViewCreated reads it.
     */
    init {
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding comes before init, so anything init does against the view finds it attached.
        presenter.bindView(this)
        presenter.init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }


    override fun finish() {
        // When the fragment is detached, activity is null and nothing is popped.
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        const val TAG = "SendProductFragment"
    }
}
