/*
 * Screen for editing the message of a greeting card from a past order. onCreate sets the layout,
 * injects the presenter through a Hilt entry point, then wires the toolbar, builds the top view
 * and controls fragment, and binds the presenter with the ORDER_ID and CARD_ID extras. That order
 * matters: the presenter must be injected before the toolbar listeners or initPresenter use it.
 * After that the presenter drives the screen through the EditHistoryGCView callbacks: done button
 * visibility, progress dialog, result dialogs and finishing. onDestroy unbinds it.
 */
package com.jalmevel.android.ui.history.order_summary.edit_product

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.ui.base.GCFlowViewMode
import com.jalmevel.android.ui.controls.ControlsFragment
import com.jalmevel.android.ui.controls.ControlsUseCase
import com.jalmevel.android.ui.dialogs.EditProductFailedDialog
import com.jalmevel.android.ui.dialogs.OrderHistoryCtaDialogs
import com.jalmevel.android.ui.greetingcard.top_view.GCTopScreen
import com.jalmevel.android.views.Toolbar

import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class EditHistoryGCActivity : TNBaseActivity(), EditHistoryGCView {

    /** The application component's members injection for this EditHistoryGCActivity. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        /**
         * Called from onCreate through EntryPoints, because the activity gets its presenter from
         * the application-level component.
         */
        fun inject(activity: EditHistoryGCActivity)
    }
    /**
     * Nullable so onDestroy can drop the reference. It may hold a fragment the fragment manager
     * restored after recreation.
     */
    private var controlsFragment: ControlsFragment? = null
    /**
     * Set in initFragments. onDestroy calls stop on it, which relies on onCreate having run
     * initFragments.
     */
    private lateinit var gcTopScreen: GCTopScreen
    private var updateOrderDialog: ProgressDialog? = null

    @Inject
    lateinit var presenter: EditHistoryGCPresenter

    /**
     * The toolbar back arrow and the system back button both go to presenter.onBackPressed, so the
     * presenter decides what back means.
     */
    private fun initToolbar() {
        findViewById<Toolbar>(R.id.gc_toolbar).setBackListener(object : Toolbar.OnBackClickListener {
            override fun onBackClick() {
                this@EditHistoryGCActivity.presenter.onBackPressed()
            }
        })
        findViewById<Toolbar>(R.id.gc_toolbar).setDoneListener {
            presenter.done()
        }
    }

    private fun initFragments() {
        gcTopScreen = GCTopScreen(this)
        gcTopScreen.setViewMode(GCFlowViewMode.OnlyMessageEditableGreetingCard)

        // Reuses a fragment already registered under the tag, for example after recreation, so a
        // second controls fragment is not created.
        controlsFragment =
            if (supportFragmentManager.findFragmentByTag("ControlsFragment") != null) {
                supportFragmentManager.findFragmentByTag("ControlsFragment") as ControlsFragment
            } else {
                ControlsFragment()
            }

        controlsFragment!!.productType = "PC"
    }

    private fun initPresenter() {
        presenter.bindView(this)
        val activity = activityLink
        // Missing extras are passed to the presenter as empty strings rather than null.
        val orderId = intent?.getStringExtra("ORDER_ID") ?: ""
        val cardId = intent?.getStringExtra("CARD_ID") ?: ""
        presenter.init(activity, orderId, cardId)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_greeting_card_history_editor)
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)

        initToolbar()
        initFragments()
        initPresenter()

        // Runs after initPresenter. It sets the product type to "GC", replacing the value set in
        // initFragments, and selects the history add-message flow step without the second flag.
        controlsFragment?.let {
            it.productType = "GC"
            it.setFlowStep(ControlsUseCase.GC_HISTORY_ADD_MESSAGE, false)
        }

        val rlFragmentContainer = findViewById<FrameLayout>(R.id.rlFragmentContainer)
        rlFragmentContainer.addView(gcTopScreen)

        // Adds the fragment only if it is not attached yet. commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        if (!controlsFragment!!.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_controls_container, controlsFragment!!, "ControlsFragment")
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        controlsFragment = null
        gcTopScreen.stop()
        presenter.unbindView(this)
    }

    override fun setDoneVisible(visible: Boolean) {
        findViewById<Toolbar>(R.id.gc_toolbar).setDoneVisible(visible)
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * The dialog is created once, lazily, and reused for every show and hide. A first call with
     * false creates it and dismisses it straight away.
     */
    override fun showUpdateOrderDialog(show: Boolean) {
        if (updateOrderDialog == null) {
            updateOrderDialog = ProgressDialog(this)
            updateOrderDialog!!.setTitle(getString(R.string.update_order_loading_title))
            updateOrderDialog!!.setMessage(getString(R.string.update_order_loading_message))
        }
        when (show) {
            true -> updateOrderDialog!!.show()
            false -> updateOrderDialog!!.dismiss()
        }
    }

    override fun showEditProductFailedDialog(onPositiveClickListener: DialogInterface.OnClickListener) {
        EditProductFailedDialog(this).setPositiveAction(onPositiveClickListener).show()
    }

    /**
     * The listener is handed to the success dialog, which decides when to invoke it.
     */
    override fun showEditProductSuccessDialog(listener: () -> Unit) {
        OrderHistoryCtaDialogs.EditProductSuccessDialog(this, listener).show()
    }
}
