/*
 * Runs the screen for editing the message on a postcard from order history, as a thin view for
 * EditHistoryPCPresenter. Hilt fills the presenter through an entry point, and the toolbar back
 * and done buttons plus system back go to the presenter. The presenter calls back through the
 * EditHistoryPCView methods to show dialogs, toggle the done button, update the address, open an
 * email chooser or start the address form. Calls in onCreate must stay in order: inject, then set
 * up fragments, then bind the presenter. Keyboard events show, size or hide a text editor
 * fragment, and onDestroy drops the fragment references and unbinds the presenter.
 */
package com.jalmevel.android.ui.history.order_summary.edit_product

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormActivity
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.base.PCFlowViewMode
import com.jalmevel.android.ui.controls.ControlsFragment
import com.jalmevel.android.ui.controls.ControlsUseCase
import com.jalmevel.android.ui.dialogs.EditProductFailedDialog
import com.jalmevel.android.ui.dialogs.OrderHistoryCtaDialogs
import com.jalmevel.android.ui.history.HistoryContactUsEmailBuilder
import com.jalmevel.android.ui.postcard.add_message.PCAddMessageFragment
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.Toolbar
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class EditHistoryPCActivity : TNBaseActivity(), EditHistoryPCView {

    /** The application component's members injection for this EditHistoryPCActivity. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: EditHistoryPCActivity)
    }

    /**
     * Set only by inject in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: EditHistoryPCPresenter

    private var controlsFragment: ControlsFragment? = null

    private var addMessageFragment: PCAddMessageFragment? = null

    /**
     * Built on the first call to showUpdateOrderDialog and reused after that, so the same dialog
     * is shown and dismissed.
     */
    lateinit var updateOrderDialog: ProgressDialog

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_postcard_history_editor)
        // Must run before initPresenter and before any toolbar click, since both read the lateinit
        // presenter.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
        initToolbar()
        initFragments()
        initPresenter()

        // Runs on every creation, restores included, so a restored controls fragment also gets the
        // PC product type and the add-message flow step.
        controlsFragment?.apply {
            productType = "PC"
            setFlowStep(ControlsUseCase.PC_HISTORY_ADD_MESSAGE, false)
        }
        // Fragments are added only on a fresh start; after recreation the manager restores them
        // under these tags, initFragments has already picked them up, and adding them again would
        // stack duplicates. commitAllowingStateLoss lets the commit go through even after state
        // has been saved.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.rlFragmentContainer, addMessageFragment!!, "PCAddImageFragment")
                .add(R.id.fl_controls_fragment_holder, controlsFragment!!, "ControlsFragment")
                .commitAllowingStateLoss()
        }
    }

    /**
     * The message fragment reuses an instance already registered under the "PCAddImageFragment"
     * tag, otherwise a new one opens in LimitedEditabilityPostcard mode. The
     * controls fragment reuses an instance already registered under the "ControlsFragment" tag,
     * otherwise a new one is made.
     */
    private fun initFragments() {
        // Uses the same tag that onCreate adds the fragment under, so the lookup finds it after
        // recreation.
        addMessageFragment = supportFragmentManager.findFragmentByTag("PCAddImageFragment")
                as? PCAddMessageFragment ?: PCAddMessageFragment().apply {
            arguments = Bundle().apply {
                putSerializable("view_mode", PCFlowViewMode.LimitedEditabilityPostcard)
            }
        }

        controlsFragment =
            if (supportFragmentManager.findFragmentByTag("ControlsFragment") != null) {
                // A hard cast, so a fragment of another type under this tag throws
                // ClassCastException.
                supportFragmentManager.findFragmentByTag("ControlsFragment") as ControlsFragment
            } else {
                ControlsFragment()
            }
        controlsFragment?.productType = "PC"
    }

    override fun onKeyboardDismissed() {
        hideTextEditor()
    }

    override fun onTextEditorKeyboardOpened() {
        // Passes the current keyboardHeight so the editor holder can be sized to sit above the
        // keyboard.
        setShowInCorrectHeightTextEditor(keyboardHeight)
    }

    private fun initPresenter() {
        presenter.bindView(this)
        // Missing ORDER_ID or CARD_ID extras reach the presenter as empty strings, not null.
        presenter.init(
            activityLink,
            intent?.getStringExtra("ORDER_ID") ?: "",
            intent?.getStringExtra("CARD_ID") ?: ""
        )
    }

    override fun finishActivity() {
        finish()
    }

    private fun initToolbar() {
        // Toolbar back goes through the presenter, like system back, so both paths act the same.
        findViewById<Toolbar>(R.id.postcardToolbar).setBackListener(object : Toolbar.OnBackClickListener {
            override fun onBackClick() {
                presenter.onBackPressed()
            }
        })
        findViewById<Toolbar>(R.id.postcardToolbar).setDoneListener {
            presenter.done()
        }
    }

    override fun setDoneVisible(visible: Boolean) {
        findViewById<Toolbar>(R.id.postcardToolbar).setDoneVisible(visible)
    }

    override fun updateAddress(address: Address) {
        addMessageFragment?.let {
            it.setAddress(address)
        }
    }

    override fun startContactUsEmailIntent(cardId: String) {
        val contactUsBuilder = HistoryContactUsEmailBuilder(this, TNAccountManager(), cardId = cardId)
        val intent = Intent(Intent.ACTION_SEND)
        // EXTRA_EMAIL takes the address list from the builder, and the subject and body come from
        // the same card id.
        intent.type = "plain/text"
        intent.putExtra(Intent.EXTRA_EMAIL, contactUsBuilder.getEmails())
        intent.putExtra(Intent.EXTRA_SUBJECT, contactUsBuilder.getSubject())
        intent.putExtra(Intent.EXTRA_TEXT, contactUsBuilder.getBody())
        // Wrapped in a chooser so the user picks which app sends the message.
        startActivity(Intent.createChooser(intent, getString(R.string.contact_jalmevel)))
    }

    override fun showEditAddressFailDialog(positiveButtonClickListener: () -> Unit) {
        OrderHistoryCtaDialogs.EditAddressFailedDialog(this, { positiveButtonClickListener() }).show()
    }

    override fun showEditProductFailedDialog(onPositiveClickListener: DialogInterface.OnClickListener) {
        EditProductFailedDialog(this).setPositiveAction(onPositiveClickListener).show()
    }

    override fun showEditProductSuccessDialog(listener: () -> Unit) {
        OrderHistoryCtaDialogs.EditProductSuccessDialog(this, listener).show()
    }

    override fun showUpdateOrderDialog(show: Boolean) {
        // The check stops the dialog from being built again on later calls, so a dismiss acts on
        // the one that was shown.
        if (!::updateOrderDialog.isInitialized) {
            updateOrderDialog = ProgressDialog(this)
            updateOrderDialog.setTitle(getString(R.string.update_order_loading_title))
            updateOrderDialog.setMessage(getString(R.string.update_order_loading_message))
        }
        if (show) {
            updateOrderDialog.show()
        } else {
            updateOrderDialog.dismiss()
        }
    }

    /**
     * super is not called, so back does not finish the activity on its own; it closes only when
     * the presenter calls finishActivity.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun startEditAddressActivity(formOptions: AddressBookFormViewModel.AddressFormOptions) {
        val intent = Intent(this, AddressBookFormActivity::class.java)
        intent.putExtra("form_options", formOptions)
        // Request code 443 tags the result from the address form when it returns to this activity.
        startActivityForResult(intent, 443)
    }

    private fun setShowInCorrectHeightTextEditor(height: Int) {
        // Adds the editor fragment only once; later keyboard openings just show the holder again
        // and resize it.
        if (supportFragmentManager.findFragmentByTag("TextEditorFragment") == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_text_sticker_editor, TextEditorFragment(),
                    "TextEditorFragment").commit()
        }
        findViewById<View>(R.id.textStickerEditor).visible()
        // Size the editor holder to sit above the keyboard
        findViewById<View>(R.id.fl_text_sticker_editor).apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Height is 60 dp in pixels plus the keyboard height; for example, if the
                // conversion gives 120 px and the keyboard is 800 px, the holder becomes 920 px
                // tall.
                this.height = DisplayUtils.convertDpToPixel(60) + height
            }
        }
    }

    private fun hideTextEditor() {
        // Does nothing if the editor was never added; otherwise it hides the holder and resets the
        // editor view.
        val fragment = supportFragmentManager.findFragmentByTag("TextEditorFragment")
        fragment?.let {
            findViewById<View>(R.id.textStickerEditor).gone()
            (it as TextEditorFragment).resetView()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard and the editor on pause so neither stays open when the screen comes
        // back.
        KeyboardUtils.hideKeyboard(this)
        hideTextEditor()
    }

    override fun onDestroy() {
        // Drops the fragment references and unbinds the presenter before super.onDestroy, so the
        // presenter stops calling into this destroyed view.
        controlsFragment = null
        addMessageFragment = null
        presenter.unbindView(this)
        super.onDestroy()
    }
}
