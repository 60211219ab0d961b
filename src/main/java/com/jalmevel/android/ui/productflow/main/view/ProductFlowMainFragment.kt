/*
 * Runs the product editor screen. It holds a non-swipeable pager of editor pages, a row of
 * controls and a horizontal picker row that replace each other, a bottom-sheet photo picker, and
 * two text-editor child fragments. User input is sent to the ViewModel as ViewActions through
 * postAction. The ViewModel answers with ViewStates, which decide which row shows and what mode
 * the screen is in, and with ViewEvents, which open the picker, the editors or a feature tooltip.
 * Both are rendered below. The lateinit adapters and the bottom-sheet behaviour are assigned only
 * in initialiseView's helpers, so rendering and the public methods that touch them must run after
 * it.
 */
package com.jalmevel.android.ui.productflow.main.view

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.FragmentProductFlowMainBinding
import com.jalmevel.android.databinding.ViewFeaturePreviewTooltipBinding
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.editor.ProductEditorAdapter
import com.jalmevel.android.ui.productflow.main.view.adapters.HorizontalPickerAdapter
import com.jalmevel.android.ui.productflow.main.view.adapters.ProductFlowControlsAdapter
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.ui.productflow.main.viewmodel.ProductFlowMainViewModel
import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewAction
import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewEvent
import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewState
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.ui.productflow.photopicker.view.OnImageSelectedListener
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment
import com.jalmevel.android.ui.productflow.photopicker.view.PickerTab
import com.jalmevel.android.ui.productflow.photopicker.view.PickerType
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment
import com.jalmevel.android.ui.text_editors.text_sticker_editor.TextStickerEditorFragment
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.ShouldShowControlsTooltipUseCaseV2
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.SpacesItemDecoration
import com.jalmevel.android.utils.TnPhotoFilterProvider
import com.jalmevel.android.utils.kotlin.dpToPx
import com.jalmevel.android.utils.kotlin.post
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.utils.kotlin.setDebouncingClickListener
import com.jalmevel.android.views.CustomViewTooltip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements OnImageSelectedListener so the photo picker child can ask to re-open the sheet at
 * half height after an image is picked.
 */
@Suppress("KotlinConstantConditions")
@AndroidEntryPoint
class ProductFlowMainFragment :
    Hilt_ProductFlowMainFragment<
            ProductFlowMainViewState,
            ProductFlowMainViewEvent,
            ProductFlowMainViewAction,
            ProductFlowMainViewModel,
            FragmentProductFlowMainBinding
            >(),
    OnImageSelectedListener {

    // Created in initialiseHorizontalPicker. Data from HorizontalPickerVisibleState and selections
    // from HorizontalPickerSelection events reach the row through it.
    lateinit var mPickerAdapter: HorizontalPickerAdapter
    // Attached to binding.pickerFragment and starts hidden. It moves only between hidden and
    // half-expanded, through updateImagePickerState.
    lateinit var bottomSheetBehaviorImagePicker: BottomSheetBehavior<LinearLayout>
    // The single feature tooltip this fragment tracks. It is closed on Next, on a horizontal
    // controls scroll of 10 px or more, when the picker opens, and by its own Try button.
    private var tooltipBig: CustomViewTooltip? = null

    @Inject
    lateinit var tnPhotoFilterProvider: TnPhotoFilterProvider

    @Inject
    lateinit var imageRepositoryRefactored: ImageRepositoryRefactored
    override val viewModel: ProductFlowMainViewModel by viewModels()

    private lateinit var editorAdapter: ProductEditorAdapter

    // A click reports an action and an optional event. The action is forwarded only when it is a
    // ProductFlowMainViewAction, and a non-null event is also wrapped in OnControlClicked. One
    // click can therefore post two actions, the plain action first.
    private val mControlsAdapter: ProductFlowControlsAdapter =
        ProductFlowControlsAdapter { action, event ->
            if (action is ProductFlowMainViewAction)
                postAction(action)
            event?.let {
                postAction(ProductFlowMainViewAction.OnControlClicked(event))
            }
        }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductFlowMainBinding =
        FragmentProductFlowMainBinding.inflate(inflater, container, false)

    // Finds the control by its handle, then anchors the tooltip to that control's on-screen view.
    // If the layout manager has not laid out that position, findViewByPosition gives null and
    // nothing is shown. Before showing, it scrolls the item after the control into view: a control
    // at position 3 scrolls to position 4.
    private fun applyControlsTooltip(controlsInfo: ShouldShowControlsTooltipUseCaseV2.ControlsInfo) {
        // Stops a second tooltip from stacking on a visible one. A closed or never-shown tooltip
        // lets a new one be built.
        if (tooltipBig != null && tooltipBig!!.isVisible) return // Do not show again if already visible
        val pos = mControlsAdapter.getItemPositionByHandle(controlsInfo.handle)
        val view: View? = binding.recyclerviewProductFlowControls.layoutManager?.findViewByPosition(pos)
        view?.let {
            binding.recyclerviewProductFlowControls.scrollToPosition(pos+1)
            val _binding = ViewFeaturePreviewTooltipBinding.inflate(layoutInflater)
            val requestOptions = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(10))
            Glide.with(this@ProductFlowMainFragment)
                .load(controlsInfo.drawableResource)
                .apply(requestOptions)
                .into(_binding.image)
            _binding.title.text = controlsInfo.title
            _binding.subtitle.text = controlsInfo.subtitle
            // Try closes the tooltip first, so the next call to this method is not blocked by the
            // visibility check.
            _binding.buttonTry.setOnClickListener {
                tooltipBig?.close()
                postAction(ProductFlowMainViewAction.OnFeatureTooltipTryItTap(controlsInfo))
            }
            // The tooltip does not hide on a timer, so it stays until it is tapped, Try is
            // pressed, or closeBigTooltip runs.
            tooltipBig = CustomViewTooltip.on(it)
                .customView(_binding.root)
                .autoHide(false, 0L)
                .cornerInDp(30)
                .position(CustomViewTooltip.Position.TOP)
                .color(430)
                .clickToHide(true)
                .withShadow(true)
            tooltipBig?.show()
        }
    }

    private fun closeBigTooltip() {
        tooltipBig?.close()
    }

    // Extra pixels added to both text editors' heights. On API 30 and above it is always 50 dp.
    // Below API 30 it is 85 dp when the lowercased manufacturer contains "oneplus" and 50 dp
    // otherwise. For example, a OnePlus device on API 29 gets 85 dp.
    private val editorHeight: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DisplayUtils.convertDpToPixel(50)
        } else {
            DisplayUtils.convertDpToPixel(
                if (Build.MANUFACTURER.lowercase().also { Timber.d("Device manufacturer is: $it") }
                        .contains("oneplus")) 85 else 50
            )
        }

    // Only RESULT_OK is handled. When the "selected_recipients" extra is missing or not a Set, an
    // empty set is saved instead, so SaveSelectedAddresses is still posted.
    val startAddressListActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val res =
                it.data?.getSerializableExtra("selected_recipients") as? Set<String>
            postAction(ProductFlowMainViewAction.SaveSelectedAddresses(res ?: mutableSetOf()))
        }
    }

    // Saves a one-element set with the new address's uuid. The value is "" when the "address"
    // extra is missing or is not an AddressUi.
    val startAddressBookFormActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val res =
                it.data?.getSerializableExtra("address") as? AddressUi
            postAction(ProductFlowMainViewAction.SaveSelectedAddresses(setOf(res?.uuid ?: "")))
        }
    }

    // The result code is not checked here. A cancelled flow, or one without "selected_gift", still
    // posts OnGiftSelected with null.
    val startGiftFlow = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val res =
            it.data?.getSerializableExtra("selected_gift") as? GiftUi
        postAction(ProductFlowMainViewAction.OnGiftSelected(res))
    }

    // Enabled from the start. The ViewModel's handleBackClick gets the first chance, and
    // OnBackClicked is posted only when it returns false.
    private val callback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!viewModel.handleBackClick()) {
                    postAction(ProductFlowMainViewAction.OnBackClicked)
                }
            }
        }

    override fun initialiseListeners() {
        // ClickGuard blocks both buttons during its guard window. Next also closes any open
        // tooltip before posting.
        binding.buttonNext.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                closeBigTooltip()
                postAction(ProductFlowMainViewAction.OnNextClicked)
            }
        }
        binding.buttonChangeImage.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(ProductFlowMainViewAction.OnPickerModeSelected(PickerTab.Photos))
            }
        }
    }

    // The back callback is tied to viewLifecycleOwner, so it is removed when the view is
    // destroyed. The text editors are committed at once, while the photo picker's transaction is
    // queued.
    override fun initialiseView() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        initialiseViewPager()
        initializeTextEditors()
        initialiseImagePicker()
        initialiseControls()
        initialiseHorizontalPicker()
    }

    // itemAnimator is null, so the row has no RecyclerView item animations. The row is reset to
    // position 0 each time it is shown.
    private fun initialiseHorizontalPicker() {
        mPickerAdapter = HorizontalPickerAdapter(
            imageRepositoryRefactored,
            tnPhotoFilterProvider
        ) { data, pos ->
            postAction(ProductFlowMainViewAction.OnPickerItemSelected(data, pos))
        }
        binding.recyclerviewPicker.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = mPickerAdapter
        }
    }

    // After recreation the existing picker is found by tag and reused. Its listeners are set again
    // each time, because Kotlin lambdas are held only in memory.
    private fun initialiseImagePicker(){
        // Initialize the photo picker fragment
        val productFlowPickerFragment =
            childFragmentManager.findFragmentByTag("ProductFlowPickerFragment")
        val newPickerFragment =
            productFlowPickerFragment as? PhotoPickerFragment ?: PhotoPickerFragment()
        newPickerFragment.apply {
            onImageSelectedListener = this@ProductFlowMainFragment
            // Asks the activity's coordinator to confirm and remove handwriting, then runs the
            // picker's callback. If the host is not a ProductFlowActivity, nothing happens.
            onAskToRemoveHandwriting = { handwritingRemoved ->
                val productFlowActivity = activity as? ProductFlowActivity
                productFlowActivity?.productFlowCoordinator?.showRemoveHandwritingDialogAndRemove {
                    handwritingRemoved()
                }
            }
        }
        // The add uses commitAllowingStateLoss, so it runs later. Until then, showPicker and
        // SetViewportPosition find no fragment in the container and do nothing.
        if (productFlowPickerFragment == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.product_flow_picker_fragment,
                    newPickerFragment,
                    "ProductFlowPickerFragment"
                )
                .commitAllowingStateLoss()
        }
        // peekHeight is 1000 px. The sheet starts hidden until showPicker or
        // onImageSelectedListener changes its state.
        bottomSheetBehaviorImagePicker = BottomSheetBehavior.from(binding.pickerFragment)
        bottomSheetBehaviorImagePicker.peekHeight = 1000
        bottomSheetBehaviorImagePicker.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehaviorImagePicker.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The picker's tooltip is closed whenever the sheet becomes hidden, including
                    // hides started by a drag.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        newPickerFragment.closeTooltip()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }
        )
    }

    // The handle comes from the host activity's intent, falling back to "" when it is absent.
    private fun initialiseViewPager() {
        val product_group_handle = requireActivity().intent.getStringExtra("product_group_handle") ?: ""
        editorAdapter = ProductEditorAdapter(
            this@ProductFlowMainFragment,
            product_group_handle
        )
        // State saving is off and swipes are disabled, so the page changes only through
        // setEditorStep. offscreenPageLimit equal to itemCount keeps every page created.
        binding.editorViewPager.isSaveEnabled = false
        binding.editorViewPager.isUserInputEnabled = false
        binding.editorViewPager.adapter = editorAdapter
        binding.editorViewPager.offscreenPageLimit = editorAdapter.itemCount
    }

    // commitNow makes each fragment findable by tag straight away. That is needed for the sticker
    // listener set at the end of this method, and the null checks stop duplicates after
    // recreation.
    private fun initializeTextEditors() {
        // Initialize text sticker editor
        if (childFragmentManager.findFragmentByTag("TextStickerEditorFragment") == null) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.product_flow_sticker_text_editor_fragment,
                    TextStickerEditorFragment(),
                    "TextStickerEditorFragment"
                )
                .commitNowAllowingStateLoss()
        }
        // Initialize text editor
        if (childFragmentManager.findFragmentByTag("TextEditorFragment") == null) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.product_flow_text_editor_fragment,
                    TextEditorFragment(),
                    "TextEditorFragment"
                )
                .commitNowAllowingStateLoss()
        }
        // Set listener for text sticker data changed
        val stickerEditorFragment =
            childFragmentManager.findFragmentByTag("TextStickerEditorFragment")
        // The is check already excludes null. Any other fragment under this tag gets no listener.
        if (stickerEditorFragment != null && stickerEditorFragment is TextStickerEditorFragment) {
            stickerEditorFragment.setTextStickerDataChanged {
                postAction(ProductFlowMainViewAction.UpdateTextStickerData(it))
            }
        }
    }

    fun showOverlayOnControlsForGcInsideHighlight(shouldShow: Boolean = true, todoDismiss: (() -> Unit)? = null){
        val activity = activity as? ProductFlowActivity
        if (shouldShow) {
            binding.vBlackFg1.apply {
                val listener: (View) -> Unit = {
                    binding.vBlackFg1.gone()
                    activity?.showBlackOverlayOnToolbar(false)
                    todoDismiss?.invoke()
                }
                setDebouncingClickListener(listener)
                visible()
                if (activity != null) {
                    activity.showBlackOverlayOnToolbar {
                        listener(activity.window.decorView.rootView)
                    }
                }
            }
        } else {
            binding.vBlackFg1.gone()
            activity?.showBlackOverlayOnToolbar(false)
        }
    }

    // Does nothing if the picker fragment is not yet in its container. When showing, it sets the
    // viewport, type and tab before expanding. Expansion to half height happens only if the sheet
    // is not already half or fully open, after 100 ms. Hiding is posted, so the picker's tooltip
    // closes and the sheet hides on the next loop.
    private fun showPicker(
        show: Boolean,
        pickerType: PickerType = PickerType.Layout,
        tab: PickerTab = PickerTab.Layout,
        viewport: Int = 0
    ) {
        val productFlowPickerFragment =
            childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment)
        if (productFlowPickerFragment != null && productFlowPickerFragment is PhotoPickerFragment) {
            if (show) {
                post {
                    closeBigTooltip()
                }
                productFlowPickerFragment.setViewportPosition(viewport)
                productFlowPickerFragment.setTypeAndTab(
                    pickerType,
                    tab
                )
                if (bottomSheetBehaviorImagePicker.state != BottomSheetBehavior.STATE_HALF_EXPANDED
                    && bottomSheetBehaviorImagePicker.state != BottomSheetBehavior.STATE_EXPANDED
                ) {
                    postDelayed(100L) {
                        updateImagePickerState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    }
                }
            } else {
                post {
                    productFlowPickerFragment.closeTooltip()
                    updateImagePickerState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
        }
    }

    // Sets the sticker editor's height to height plus editorHeight. For example, 800 px with a 150
    // px editorHeight gives 950 px. The log reads the view's height before the new params are laid
    // out.
    private fun showStickerTextEditor(show: Boolean, height: Int) {
        if (show) {
            binding.stickerEditorView.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.height = height + editorHeight
                layoutParams = params
                Timber.d("Height of the sticker editor view: ${binding.stickerEditorView.height}")
                visible(true)
            }
        } else {
            binding.stickerEditorView.apply {
                gone(true)
            }
        }
    }
    // Same sizing as the sticker editor, applied to the text editor view: the requested height
    // plus editorHeight.
    private fun showTextEditor(show: Boolean, height: Int) {
        if (show) {
            binding.editorView.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.height = height + editorHeight
                layoutParams = params
                Timber.d("Height of the editor view: ${binding.editorView.height}")
                visible(true)
            }
        } else {
            binding.editorView.apply {
                gone(true)
            }
        }
    }

    // Items get 6 dp spacing. Any scroll callback with a horizontal step of 10 px or more closes
    // the tooltip, while smaller steps leave it open.
    private fun initialiseControls() {
        binding.recyclerviewProductFlowControls.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = mControlsAdapter
            addItemDecoration(SpacesItemDecoration(dpToPx(6f), false))
        }
        binding.recyclerviewProductFlowControls.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (Math.abs(dx) >= 10) {
                    closeBigTooltip()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun updateControlsData(data: List<ProductFlowControlUi>) {
        mControlsAdapter.setData(data)
    }

    private fun updateHorizontalPickerData(data: List<HorizontalPickerUiData>) {
        mPickerAdapter.setData(data)
    }

    // Image editing hides the keyboard, the picker and the controls row. Next is relabelled for
    // zooming out, and the change-image button appears.
    private fun handleImageEditorMode() {
        KeyboardUtils.hideKeyboard(requireActivity())
        showPicker(false)
        binding.recyclerviewProductFlowControls.gone(true)
        binding.buttonNext.text = resources.getString(R.string.btn_zoom_out)
        binding.buttonChangeImage.visible(true)
    }

    // An updatePosition of -1 means the whole list is replaced. Any other value updates only that
    // item. The Next label is refreshed from the ViewModel either way.
    private fun handleMainControls(viewState: ProductFlowMainViewState.MainControlsData) {
        if (viewState.updatePosition != -1) {
            mControlsAdapter.updateAtPosition(viewState.data, viewState.updatePosition)
        } else {
            updateControlsData(viewState.data)
        }
        binding.buttonNext.text = viewModel.getCorrectCtaCopy()
    }

    // Returns to controls: the keyboard and picker are closed, the picker row is swapped back for
    // the controls, and the change-image button is hidden.
    private fun handleDefaultMode() {
        KeyboardUtils.hideKeyboard(requireActivity())
        showPicker(false)
        updateHorizontalPickerVisibility(false, mutableListOf())
        binding.buttonChangeImage.gone(true)
    }

    // The picker row and the controls row are never shown together. Showing the picker loads its
    // data and scrolls to the first item. Hiding it leaves the adapter's data unchanged.
    private fun updateHorizontalPickerVisibility(
        visible: Boolean,
        data: List<HorizontalPickerUiData>
    ) {
        if (visible) {
            updateHorizontalPickerData(data)
            binding.recyclerviewPicker.scrollToPosition(0)
            binding.recyclerviewProductFlowControls.gone(true)
            binding.recyclerviewPicker.visible(true)
            binding.buttonNext.text = viewModel.getCorrectCtaCopy()
        } else {
            binding.recyclerviewPicker.gone(true)
            binding.recyclerviewProductFlowControls.visible(true)
            binding.buttonNext.text = viewModel.getCorrectCtaCopy()
        }
    }

    // The tooltip is shown after 100 ms. If the control's view is still not laid out then,
    // applyControlsTooltip shows nothing. Events not matched here are ignored.
    override fun renderViewEvent(viewEvent: ProductFlowMainViewEvent) {
        if (viewEvent is ProductFlowMainViewEvent.ShowControlsTooltipV2) {
            postDelayed(100L) {
                applyControlsTooltip(viewEvent.controlsInfo)
            }
        } else if (viewEvent is ProductFlowMainViewEvent.ShowPicker) {
            showPicker(
                true,
                viewEvent.pickerType,
                viewEvent.tab,
                viewEvent.viewportPosition
            )
        } else if (viewEvent is ProductFlowMainViewEvent.HorizontalPickerSelection) {
            mPickerAdapter.selectAtPosition(viewEvent.position)
        } else if (viewEvent is ProductFlowMainViewEvent.ShowTextEditor) {
            showTextEditor(
                viewEvent.show,
                viewEvent.height
            )
        } else if (viewEvent is ProductFlowMainViewEvent.ShowStickerTextEditor) {
            showStickerTextEditor(
                viewEvent.show,
                viewEvent.height
            )
        } else if (viewEvent is ProductFlowMainViewEvent.SetViewportPosition) {
            // Updates only the picker's viewport, without opening the sheet. It is skipped if the
            // picker fragment is not attached yet.
            val productFlowPickerFragment =
                childFragmentManager.findFragmentById(R.id.product_flow_picker_fragment)
            if (productFlowPickerFragment != null && productFlowPickerFragment is PhotoPickerFragment) {
                productFlowPickerFragment.setViewportPosition(viewEvent.position)
            }
        }
    }

    // States not matched here change nothing on screen.
    override fun renderViewState(viewState: ProductFlowMainViewState) {
        if (viewState is ProductFlowMainViewState.MainControlsData)
            handleMainControls(viewState)
        else if (viewState is ProductFlowMainViewState.HorizontalPickerVisibleState)
            updateHorizontalPickerVisibility(
                true,
                viewState.data
            )
        else if (viewState is ProductFlowMainViewState.DefaultState)
            handleDefaultMode()
        else if (viewState is ProductFlowMainViewState.ImageEditorMode)
            handleImageEditorMode()
    }

    // Re-opens the sheet at half height after a pick. Unlike showPicker, it does so without delay
    // and without checking the current state.
    override fun onImageSelectedListener() {
        updateImagePickerState(BottomSheetBehavior.STATE_HALF_EXPANDED)
    }

    private fun updateImagePickerState(state: Int) {
        bottomSheetBehaviorImagePicker.state = state
    }

    // Only forwards the step to the ViewModel. The pager page itself moves through setEditorStep.
    fun setControlsForStep(step: ProductFlowStep.FlowEditorStep) {
        postAction(ProductFlowMainViewAction.UpdateEditorStep(step))
    }

    fun setEditorMode(mode: EditorMode) {
        postAction(ProductFlowMainViewAction.UpdateEditorMode(mode))
    }

    // The page index is step.position, with animation. With user input disabled, this is the only
    // way the pager changes page.
    fun setEditorStep(step: ProductFlowStep.FlowEditorStep) {
        binding.editorViewPager.setCurrentItem(step.position, true)
    }

    // Posts to the main looper, so it can be called from any thread. The change runs after work
    // already queued there.
    fun enableControls(shouldEnable: Boolean) {
        Handler(Looper.getMainLooper()).post {
            mControlsAdapter.enableControls(shouldEnable)
        }
    }

    // editorAdapter is lateinit, so reading this before initialiseView has run throws
    // UninitializedPropertyAccessException.
    val currentEditorFragment: Fragment? get() {
        return editorAdapter.getCurrentFragment(binding.editorViewPager.currentItem)
    }
}
