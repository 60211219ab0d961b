/*
 * Shows a counter dialog for the send-to-self setting, with plus and minus buttons and a
 * blank-inside checkbox, split into view and presenter. Construction inflates the layout, binds
 * the widgets with ButterKnife, fetches AddressRepository through a Hilt entry point, and starts
 * the presenter before building the AlertDialog. Clicks go to the presenter, which writes to the
 * repository. The repository's count stream then calls back into the SendToSelfView methods here.
 * Callers use show to display the dialog and stop to release subscriptions and bindings.
 */
package com.jalmevel.android.ui.address_book.send_to_self

import android.content.Context
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import butterknife.Unbinder

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.repositories.legacy.AddressRepository
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class SendToSelfDialog(context: Context) : SendToSelfView {
    private val dialog: AlertDialog
    /**
     * Optional callback run whenever the dialog is dismissed, including through the Done button.
     */
    private var onDismissListener: (() -> Unit)? = null

    private val presenter: SendToSelfPresenter
    private var unbinder: Unbinder

    @BindView(R.id.sts_count)
    lateinit var count: TextView

    @BindView(R.id.sts_inc)
    lateinit var increase: ImageView

    @BindView(R.id.sts_dec)
    lateinit var decrease: ImageView

    @BindView(R.id.sts_blank)
    lateinit var blank: CheckBox

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_send_to_self, null)

        // Binding must come before presenter.init, because init subscribes to the count stream and
        // its results write to these widgets.
        unbinder = ButterKnife.bind(this, view)
        // The repository is pulled from the application's singleton component through an entry
        // point, since this class is built directly with new rather than injected.
        presenter = SendToSelfPresenter(addressRepository = EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).addressRepository())
        presenter.bindView(this)
        // init resets the stored count to 1 each time a dialog is constructed.
        presenter.init()
        // The listener field is read at dismiss time, so a listener set after construction is
        // still called.
        dialog = AlertDialog.Builder(context)
            .setView(view)
            .setOnDismissListener { onDismissListener?.invoke() }
            .create()
    }

    @OnClick(R.id.sts_inc)
    fun onIncrease() = presenter.changeCount(1)

    @OnClick(R.id.sts_dec)
    fun onDecrease() = presenter.changeCount(-1)

    @OnCheckedChanged(R.id.sts_blank)
    fun onBlankSwitched(isChecked: Boolean) = presenter.blankInside(isChecked)

    @OnClick(R.id.buttonDone)
    fun onDoneClicked() = dialog.dismiss()

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Refreshes the checkbox from the stored value before the dialog appears.
     */
    fun show() {
        presenter.show()
        dialog.show()
    }

    /**
     * Subscriptions are cleared before unbinding, so the count callback cannot reach unbound
     * views.
     */
    fun stop() {
        presenter.clearSubscriptions()
        unbinder.unbind()
    }

    override fun setCount(count: Int) {
        this.count.text = count.toString()
    }

    /**
     * Writes only when the state actually changes.
     */
    override fun setDecreaseEnabled(enabled: Boolean) {
        if (decrease.isEnabled != enabled) {
            decrease.isEnabled = enabled
        }
    }

    override fun setIncreaseEnabled(enabled: Boolean) {
        if (increase.isEnabled != enabled) {
            increase.isEnabled = enabled
        }
    }

    override fun setIsBlank(isBlank: Boolean) {
        blank.isChecked = isBlank
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun addressRepository(): AddressRepository
    }
}
