package com.jalmevel.android.ui.productflow.navigation

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.esafirm.imagepicker.features.ImagePicker
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.FeatureNavigation
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.payment.StripeHelper
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.startActivity
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.views.stickersView.enities.TextStickerData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductFlowCoordinator(
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val stripeHelper: StripeHelper,
    private val featureNavigation: FeatureNavigation
) : Coordinator() {

    //region - fields
    private var isCutoutFlow = false
    private var isGiftFirstFlow = false
    private var isLandscape = false
    private var numberOfAddresses = 0
    private var productDisplayInfo: ProductEntity.DisplayInfo? = null
    private var sharedUserSelectedImageUri: Uri? = null
    /**
     * Set by init. Reading these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productGroupHandle: String
    lateinit var productHandle: String
    lateinit var currentEditorStep: ProductFlowStep
    private var currentProductStep: ProductFlowStep = ProductFlowStep.OrderLoadingScreen
    //endregion

    fun init(
        productHandle: String,
        groupHandle: String,
        theme: ThemeItemUi?,
        contentTags: List<String>?,
        sharedImageUri: Uri?
    ) {
        this.productHandle = productHandle
        productGroupHandle = groupHandle
        // Resets the step so that a repeated init starts from the loading screen again.
        currentProductStep = ProductFlowStep.OrderLoadingScreen
        isCutoutFlow = theme?.payload?.isCutoutTheme == true
        analyticsInteractor.productFlowStart(productHandle, productGroupHandle, contentTags)
        // Must follow the isCutoutFlow assignment above, because the first editor step depends on
        // it.
        currentEditorStep = getInitialEditorStep(productGroupHandle, isCutoutFlow)
        // The flow starts from a gift when the launching intent carries one
        isGiftFirstFlow = getActivity()?.intent?.getSerializableExtra("selected_gift") as? GiftUi != null
        sharedUserSelectedImageUri = sharedImageUri
        loadProductEntity()
        initPickImageLauncher()
        // Requires an attached activity: if getActivity() returns null the cast throws, so init
        // must run after the coordinator has an activity.
        stripeHelper.init(getActivity() as ComponentActivity)
    }

    private fun startPaymentMethodPicker(
        isMembershipFlow: Boolean,
        listener: PaymentMethodPickerFragment.PaymentMethodListener? = null
    ) {
        // The result listener goes on the fragment currently shown, before navigating, so it is in
        // place when the picker returns. With no child fragment, navigation still happens but
        // nothing receives the result.
        getNavHostFragment()?.childFragmentManager?.fragments?.firstOrNull()
            ?.apply {
                setFragmentResultListener(
                    "payment_method_picker_result",
                    PaymentMethodPickerResultListener(this, listener)
                )
            }

        getNavController()?.navigate(
            R.id.paymentMethodPickerFragment,
            bundleOf("is_membership_flow" to isMembershipFlow)
        )
    }

    private fun startWebviewScreen(title: String, url: String) {
        getActivity()?.let { featureNavigation.startWebView(it, title, url) }
    }

    private fun startStampEdit() {
        val postcardFragment =
            getNavHostFragment()?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        // `!= false` allows stamp changes while display info is still null, so only an explicit
        // false blocks them.
        if (productDisplayInfo?.allowStampChange != false) {
            when (val fragment = postcardFragment?.currentEditorFragment) {
                is PostcardAddMessageFragment -> fragment.startStampEdit()
            }
        }
    }

    private fun startMessageEdit() {
        val postcardFragment =
            getNavHostFragment()?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        // Each editor action only reaches the first child fragment when it is a
        // ProductFlowMainFragment, and only if its current editor is one of the listed types.
        // Otherwise the call does nothing.
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is PostcardAddMessageFragment -> fragment.startMessageEditRequest()
            is GreetingCardAddMessageFragment -> fragment.startMessageEditRequest()
        }

        // Logged even when no message editor is showing.
        analyticsInteractor.addMessageTapped()
    }

    private fun startHandwritingFlow() {
        val postcardFragment =
            getNavHostFragment()?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is PostcardAddMessageFragment -> fragment.startHandwritingFlow()
            is GreetingCardAddMessageFragment -> fragment.startHandwritingFlow()
        }
    }

    private fun startHandwritingScanner() {
        val postcardFragment =
            getNavHostFragment()?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is PostcardAddMessageFragment -> fragment.startHandwritingScan()
            is GreetingCardAddMessageFragment -> fragment.startHandwritingScan()
        }
    }

    private fun startProductFlow() {
        getActivity()?.let {
            // Replaces this activity with a new one that gets only the two handles. Theme, content
            // tags and the shared image are not passed on.
            it.finish()
            it.startActivity(Intent(it, ProductFlowActivity::class.java).apply {
                putExtra("product_handle", productHandle)
                putExtra("product_group_handle", productGroupHandle)
            })
        }
    }

    private fun updateEditorFlowControls(step: ProductFlowStep) {
        // Callers must pass a FlowEditorStep: any other step makes the cast throw
        // ClassCastException.
        getNavHostFragment()?.childFragmentManager?.fragments?.firstOrNull { it is ProductFlowMainFragment }
            ?.let {
                (it as ProductFlowMainFragment).setControlsForStep(step as ProductFlowStep.FlowEditorStep)
            }
    }

    private fun startVideoDialog(featureVideo: FeatureVideo) {
        analyticsInteractor.howToVideoSeen(featureVideo.handle)
        getNavController()?.navigate(
            R.id.videoDialogFragment,
            bundleOf("feature_video" to featureVideo),
            getDefaultNavigationOptions(currentProductStep)
        )
    }

    private fun updateTextStickerEditor(data: TextStickerData) {
        val postcardFragment =
            getNavHostFragment()?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is ProductFlowAddImageFragment -> fragment.updateEditorTextStickerData(data)
        }
    }

    private fun startStickerEdit() {
        val postcardFragment =
            getNavHostFragment()?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is ProductFlowAddImageFragment -> fragment.startEditorStickerTab()
        }
    }

    private fun startTextStickerEdit() {
        val postcardFragment =
            getNavHostFragment()?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        when (val fragment = postcardFragment?.currentEditorFragment) {
            is ProductFlowAddImageFragment -> fragment.startEditorTextStickerTab()
        }
    }


    private fun startShipmentMethodPicker() {
        getNavController()?.navigate(R.id.shipmentMethodsPickerFragment)
    }

    private fun startPaymentMethodLimit() {
        startGenericDialog(
            dialogData = DialogData(
                title = getStringResource(R.string.dialog_payment_methods_limit_title),
                message = getStringResource(R.string.dialog_payment_methods_limit_subtitle),
                positiveBtnText = getStringResource(R.string.ok_btn)
            ),
            {
                // Only the positive button opens payment method management. Any other tap just
                // closes the dialog.
                if (it == DialogTap.Positive) {
                    getActivity()?.let {
                        it.startActivity(ManagePaymentMethodsActivity::class.java)
                    }
                }
            })
    }

    private fun startScheduledFlowerDeliveryDialog() {
        getNavController()?.navigate(R.id.scheduledFlowerDeliveryDialog)
    }

    private fun startShareImageIntent() {
        // Without a shared image there is nothing to load.
        val sharedUri = sharedUserSelectedImageUri ?: return
        val postcardFragment =
            getNavHostFragment()?.childFragmentManager?.fragments?.get(0) as? ProductFlowMainFragment
        val currentEditorFragment = postcardFragment?.currentEditorFragment
        // The shared image is only handed to the add-image editor. Any other editor leaves it
        // unused.
        if (currentEditorFragment is ProductFlowAddImageFragment) {
            ImagePicker.getImage(
                currentEditorFragment.requireContext(), sharedUri,
                ProductFlowShareImageCallback(currentEditorFragment, this)
            )
        }
    }

    private fun subscribeToCurrentOrder(onNext: () -> Unit) {
        // Only the first emitted order is read. An empty stream reaches RxV2ErrorHandler and
        // onNext is never called.
        orderRepositoryRefactored.getCurrentOrderStream()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLandscape = it.isOrderLandscape
                // Counts the order's addresses, e.g. an order with 3 recipients gives 3.
                numberOfAddresses = it.orderAddress.size

                onNext()
            }, RxV2ErrorHandler())
            .apply { addDisposable(this) }
    }
}
