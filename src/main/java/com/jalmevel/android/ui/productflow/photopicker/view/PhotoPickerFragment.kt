/*
 * Hosts a tabbed picker for device photos, illustrations, stickers, filters, layouts, borders,
 * stamps and pre-written texts. Taps on buttons, tabs and list items, and the device image
 * picker's result, become PhotoPickerViewAction objects posted to the view model. The view model
 * answers with view states, which swap the visible panel and give the shared imagesList a new
 * layout manager and adapter, and with view events for dialogs. Paged content arrives as
 * Flow<PagingData>, and each kind is collected in its own job that is cancelled whenever a new
 * flow replaces it. Tabs are addressed by fixed indices: 0 layouts, 1 borders, 2 photos, 3
 * illustrations, 4 stickers, 5 filters, 6 texts.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import android.annotation.SuppressLint
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.NativeImagePickerLauncher
import com.esafirm.imagepicker.features.registerNativeImagePicker
import com.esafirm.imagepicker.model.Image
import com.google.android.material.tabs.TabLayout
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.databinding.FragmentPhotoPickerBinding
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.ui.productflow.ProductFlowAlertDialogs
import com.jalmevel.android.ui.productflow.photopicker.view.adapters.DesignImagesAdapter
import com.jalmevel.android.ui.productflow.photopicker.view.adapters.DesignTagsAdapter
import com.jalmevel.android.ui.productflow.photopicker.view.adapters.DesignTextsAdapter
import com.jalmevel.android.ui.productflow.photopicker.view.adapters.FilterImagesAdapter
import com.jalmevel.android.ui.productflow.photopicker.view.adapters.PagedDesignImagesAdapter
import com.jalmevel.android.ui.productflow.photopicker.view.adapters.PagedLayoutsImagesAdapter
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.PreWrittenMessage
import com.jalmevel.android.ui.productflow.photopicker.viewmodel.PhotoPickerViewModel
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewAction
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewEvent
import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewState
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.views.CustomViewTooltip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoPickerFragment : Hilt_PhotoPickerFragment<PhotoPickerViewState, PhotoPickerViewEvent, PhotoPickerViewAction, PhotoPickerViewModel, FragmentPhotoPickerBinding>() {

    /**
     * Scoped to this fragment, so the picker state lives as long as the fragment does.
     */
    override val viewModel: PhotoPickerViewModel by viewModels()

    /**
     * The last tooltip shown, kept so closeTooltip and the sticker and filter renderers can close
     * it; null until a tooltip is first shown.
     */
    private var tooltip: CustomViewTooltip? = null

    @Inject
    lateinit var downloadManager: DownloadManager

    var onImageSelectedListener: OnImageSelectedListener? = null
    /**
     * The handler receives one argument, the zero-argument action that completes the removal;
     * renderViewEvent passes it in for AskToRemoveHandwriting.
     */
    var onAskToRemoveHandwriting: (((() -> Unit) -> Unit))? = null


    /**
     * One tag adapter serves every tab; each renderer refills it through setDesignTags, and a tag
     * tap becomes OnTagSelected.
     */
    private val tagsAdapter = DesignTagsAdapter {
        postAction(PhotoPickerViewAction.OnTagSelected(it))
    }

    /**
     * These three adapters need the injected downloadManager, which is not set while property
     * initializers run, so initialiseView creates them; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imagesAdapter: DesignImagesAdapter
    internal lateinit var pagedImagesAdapter: PagedDesignImagesAdapter
    /**
     * Stickers get their own instance rather than sharing pagedImagesAdapter, so each keeps the
     * paging data submitted by its own job.
     */
    internal lateinit var pagedStickersAdapter: PagedDesignImagesAdapter
    private val textsAdapter = DesignTextsAdapter { message -> postAction(PhotoPickerViewAction.OnTextSelected(message)) }
    /**
     * Layouts and borders use the same adapter class, but each has its own listener, so their
     * clicks can be told apart.
     */
    private val filtersAdapter = FilterImagesAdapter(PhotoPickerFragmentFiltersAdapterListener(this))
    val pagedLayoutsAdapter = PagedLayoutsImagesAdapter(PhotoPickerFragmentPagedLayoutsListener(this))
    val pagedBordersAdapter = PagedLayoutsImagesAdapter(PhotoPickerFragmentPagedBordersListener(this))

    /**
     * Created as a property initializer, so the launcher exists from the moment the fragment is
     * constructed. A null image means the picker closed without a choice.
     */
    val devicePhotosPickerNative: NativeImagePickerLauncher = registerNativeImagePicker { image: Image? ->
        if (image != null) {
            // OnDoneClicked is posted before OnImageSelected, so the view model receives the close
            // request first and the selection second.
            if (viewModel.shouldCloseAfterSelection()) {
                postAction(PhotoPickerViewAction.OnDoneClicked)
            }
            // A device image has no separate id or thumbnail, so the uuid and the URL both use the
            // picked URI.
            val designImage = DesignImageUi(
                type = DesignImageUi.ImageType.Device,
                uuid = image.uri.toString(),
                imageUrl = image.uri.toString(),
                orientation = image.orientation,
                saveParams = null
            )
            // Index 0 is passed because a device image does not come from any of the adapter
            // lists.
            postAction(PhotoPickerViewAction.OnImageSelected(0, designImage))
        } else {
            // Recorded on the view model so it can tell the user already dismissed the picker.
            viewModel.mHasAlreadyCancelledPicker = true
        }
    }

    /**
     * One job per paged flow. The setPaged methods cancel the old job before starting a new one,
     * so only one collector submits into each adapter at a time.
     */
    private var getDesignsPagingDataJob: Job? = null
    private var getLayoutsPagingDataJob: Job? = null
    private var getBordersPagingDataJob: Job? = null
    private var getStickersPagingDataJob: Job? = null

    /**
     * Inflated without the container, so no parent layout params are applied at inflation.
     */
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPhotoPickerBinding.inflate(inflater)

    /**
     * Until a tab state arrives, imagesList shows the non-paged imagesAdapter in a 4-column grid.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initialiseView() {
        imagesAdapter = DesignImagesAdapter(downloadManager) { index, image -> postAction(PhotoPickerViewAction.OnImageSelected(index, image)) }
        pagedImagesAdapter = PagedDesignImagesAdapter(downloadManager) { image, index -> postAction(PhotoPickerViewAction.OnImageSelected(index, image)) }
        pagedStickersAdapter = PagedDesignImagesAdapter(downloadManager) { image, index -> postAction(PhotoPickerViewAction.OnImageSelected(index, image)) }

        with(binding.designContent.tagsList) {
            // The tags list keeps a fixed size and has nested scrolling turned off, so it does not
            // take part in the parent's coordinated scrolling.
            setHasFixedSize(true)
            adapter = tagsAdapter
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        setRecyclerViewLayoutManager(true, 4, imagesAdapter)
    }

    /**
     * Every button handler first checks ClickGuard, so rapid repeat taps are dropped. It then
     * closes any open tooltip before posting its action.
     */
    override fun initialiseListeners() {
        with(binding.btnDone) {
            setOnClickListener {
                if (ClickGuard.isClickBlocked()) return@setOnClickListener
                closeTooltip()
                postAction(PhotoPickerViewAction.OnDoneClicked)
            }
        }

        with(binding.btnUndo) {
            setOnClickListener {
                if (ClickGuard.isClickBlocked()) return@setOnClickListener
                closeTooltip()
                postAction(PhotoPickerViewAction.OnUndoClicked)
            }
        }

        with(binding.tabLayout) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                // The renderers call selectTab. When that changes the selection, it also fires
                // this callback, so the view model receives OnTabSelected for those programmatic
                // changes too.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.also {
                        closeTooltip()
                        postAction(PhotoPickerViewAction.OnTabSelected(it.position))
                    }
                }

                // Unselect and reselect are ignored, so tapping the current tab posts nothing.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        binding.photosDefault.buttonDevicePhotos.setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            closeTooltip()
            postAction(PhotoPickerViewAction.OnDevicePhotoClicked)
        }
    }

    /**
     * region Public API
     */
    fun setTypeAndTab(pickerType: PickerType, tab: PickerTab) {
        // Type is posted before tab, so the view model handles the tab request with the new picker
        // type already in place.
        postAction(PhotoPickerViewAction.SetPickerType(pickerType))
        postAction(PhotoPickerViewAction.SetPickerTab(tab))
    }

    fun setViewportPosition(position: Int) {
        postAction(PhotoPickerViewAction.OnSelectedViewPortPosition(position))
    }
    // endregion

    override fun renderViewEvent(viewEvent: PhotoPickerViewEvent) {
        // Only two events are handled. The apply-text choice goes to a dialog, and handwriting
        // removal goes to the host's handler.
        when (viewEvent) {
            is PhotoPickerViewEvent.ShowApplyTextDialog -> {
                showApplyTextDialog(viewEvent.applyToAllCallback)
            }
            is PhotoPickerViewEvent.AskToRemoveHandwriting -> {
                // If no handler is set, handwritingRemoved never runs. The handler gets a callback that
                // it must invoke to confirm.
                onAskToRemoveHandwriting?.invoke { viewEvent.handwritingRemoved() }
            }
        }
    }

    /**
     * Tab states reconfigure the panels. PickerUiData sets the lock icons and tags and restarts
     * all four paged collections. The Picker*UiData states restart only the one collection they
     * carry.
     */
    override fun renderViewState(viewState: PhotoPickerViewState) {
        when (viewState) {
            is PhotoPickerViewState.SetPickerType -> {
                setPickerTypeUi(viewState.pickerType)
            }
            is PhotoPickerViewState.PhotosTab -> {
                setPhotoTab()
            }
            is PhotoPickerViewState.IllustrationsTab -> {
                setIllustrationTab(viewState.groups)
            }
            is PhotoPickerViewState.StickersTab -> {
                setStickerTab(viewState.stickerGroups, viewState.showTooltip, viewState.tooltipText)
            }
            is PhotoPickerViewState.FilterTab -> {
                setFiltersTab(viewState.emptyImage, viewState.filters, viewState.showTooltip, viewState.tooltipText)
            }
            is PhotoPickerViewState.LayoutTab -> {
                setLayoutsTab(viewState.layoutGroups)
            }
            is PhotoPickerViewState.BordersTab -> {
                setBordersTab(viewState.bordersGroups)
            }
            is PhotoPickerViewState.StampTab -> {
                setStampTab(viewState.stampGroups, viewState.stamps)
            }
            is PhotoPickerViewState.TextTab -> {
                setTextsTab(viewState.textTags)
            }
            is PhotoPickerViewState.PickerUiData -> {
                setMembershipLocks(viewState.showLocks)
                setDesignTags(viewState.layoutGroups)
                setPagedDesignImages(viewState.designsPagingData)
                setPagedDesignLayouts(viewState.layoutsPagingData)
                setPagedDesignBorders(viewState.bordersPagingData)
                setPagedStickers(viewState.stickersPagingData)
            }
            is PhotoPickerViewState.PickerImagesUiData -> {
                setPagedDesignImages(viewState.designsPagingData)
            }
            is PhotoPickerViewState.PickerStickerUiData -> {
                setPagedStickers(viewState.stickersPagingData)
            }
            is PhotoPickerViewState.PickerLayoutUiData -> {
                setPagedDesignLayouts(viewState.layoutsPagingData)
            }
            is PhotoPickerViewState.PickerBorderUiData -> {
                setPagedDesignBorders(viewState.bordersPagingData)
            }
        }
    }

    /**
     * region RenderMethods
     */
    private fun setPickerTypeUi(pickerType: PickerType) {
        // Texts type hides the whole tab bar and shows undo. Stamps hides tabs 0, 1, 4 and 5. Tab
        // 6 shows only for Texts. Example: for Stamps only tabs 2 and 3 stay visible; for any
        // other type all but tab 6 show. getTabAt returns null for a missing index, so those calls
        // are skipped.
        val isTextType = pickerType is PickerType.Texts
        val isStampType = pickerType is PickerType.Stamps
        binding.title.text = getText(
            if (isTextType) R.string.image_picker_text_generator_title
            else R.string.image_picker_selection_title
        )
        binding.btnUndo.visible(isTextType)
        binding.tabLayout.visible(!isTextType)
        binding.tabLayout.getTabAt(6)?.view?.visible(isTextType)
        binding.tabLayout.getTabAt(5)?.view?.visible(!isStampType)
        binding.tabLayout.getTabAt(0)?.view?.visible(!isStampType)
        binding.tabLayout.getTabAt(1)?.view?.visible(!isStampType)
        binding.tabLayout.getTabAt(4)?.view?.visible(!isStampType)
    }

    /**
     * Only adds the lock icon to tabs 4 and 5. A later false value leaves any icons already set in
     * place.
     */
    private fun setMembershipLocks(showLocks: Boolean) {
        if (showLocks) {
            val lockDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_crown_lock_purple, null)
            with(binding.tabLayout) {
                getTabAt(4)?.icon = lockDrawable
                getTabAt(5)?.icon = lockDrawable
            }
        }
    }

    /**
     * Shows the photos panel in place of the designs panel and turns off nested scrolling on the
     * hidden images list.
     */
    private fun setPhotoTab() {
        ViewCompat.setNestedScrollingEnabled(binding.designContent.imagesList, false)

        binding.photosDefault.root.visible()
        binding.photosDefault.emptyTitle.setText(getPhotoTabMessage())
        binding.designContent.root.invisible()

        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(2))
    }

    /**
     * The message depends on the platform release. Up to 29 uses message 1, 30 to 32 message 2,
     * and 33 and above message 3; for example, SDK 31 shows message 2.
     */
    private fun getPhotoTabMessage(): String {
        return when (Build.VERSION.SDK_INT) {
            in 0..29 -> getString(R.string.str_add_photos_message_1)
            in 30..32 -> getString(R.string.str_add_photos_message_2)
            else -> getString(R.string.str_add_photos_message_3)
        }
    }

    /**
     * Illustrations use the paged images adapter in a 3-column grid with the tag row visible.
     */
    private fun setIllustrationTab(groups: List<DesignTagUi>) {
        binding.designContent.tagsList.visible()
        setRecyclerViewLayoutManager(true, 3, pagedImagesAdapter)
        ViewCompat.setNestedScrollingEnabled(binding.designContent.imagesList, true)

        binding.photosDefault.root.invisible()
        binding.designContent.root.visible()

        setDesignTags(groups)
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(3))
    }

    /**
     * Stickers use their own paged adapter in a 3-column grid. When a tooltip is requested, any
     * visible one is closed first.
     */
    private fun setStickerTab(stickerGroups: List<DesignTagUi>, showTooltip: Boolean, tooltipText: String?) {
        binding.designContent.tagsList.visible()
        ViewCompat.setNestedScrollingEnabled(binding.designContent.imagesList, true)
        setRecyclerViewLayoutManager(true, 3, pagedStickersAdapter)

        binding.photosDefault.root.invisible()
        binding.designContent.root.visible()

        setDesignTags(stickerGroups)

        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(4))

        if (showTooltip) {
            tooltip?.takeIf { it.isVisible }?.close()
            binding.tabLayout.getTabAt(4)?.view?.also {
                // Waits 400 ms before showing the tooltip on the stickers tab. A null text becomes
                // an empty string.
                postDelayed(200L * 2) {
                    showTooltip(it, tooltipText ?: "")
                }
            }
        }
    }

    /**
     * With emptyImage true, the photos panel shows a filter hint and tab 5 is not selected.
     * Otherwise the filters appear in a horizontal list, where the span of 3 is ignored. The
     * tooltip logic runs in both cases.
     */
    private fun setFiltersTab(emptyImage: Boolean, filters: List<DesignImageUi>, showTooltip: Boolean, tooltipText: String?) {
        if (emptyImage) {
            binding.designContent.tagsList.gone()
            binding.designContent.root.invisible()

            binding.photosDefault.root.visible()
            binding.photosDefault.emptyTitle.setText(getString(R.string.str_add_photo_filter_text))

        } else {
            binding.designContent.tagsList.gone()

            // Passing false gives a horizontal LinearLayoutManager in place of the grid.
            setRecyclerViewLayoutManager(false, 3, filtersAdapter)
            ViewCompat.setNestedScrollingEnabled(binding.designContent.imagesList, true)

            binding.photosDefault.root.invisible()
            binding.designContent.root.visible()

            filtersAdapter.setData(filters)
            // Returns to the first filter, so a new filter list does not open mid-scroll.
            binding.designContent.imagesList.scrollToPosition(0)

            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(5))
        }

        if (showTooltip) {
            tooltip?.takeIf { it.isVisible }?.close()
            binding.tabLayout.getTabAt(5)?.view?.also {
                postDelayed(200L * 2) {
                    showTooltip(it, tooltipText ?: "")
                }
            }
        }
    }

    /**
     * The tag row is hidden on this tab, but the tag adapter is still refilled with the layout
     * groups.
     */
    private fun setLayoutsTab(groups: List<DesignTagUi>) {
        binding.designContent.tagsList.gone()
        ViewCompat.setNestedScrollingEnabled(binding.designContent.imagesList, true)
        setRecyclerViewLayoutManager(true, 3, pagedLayoutsAdapter)

        binding.photosDefault.root.invisible()
        binding.designContent.root.visible()

        setDesignTags(groups)
        binding.designContent.imagesList.scrollToPosition(0)

        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
    }

    /**
     * Borders show the tag row and use pagedBordersAdapter in a 3-column grid, starting from the
     * top.
     */
    private fun setBordersTab(groups: List<DesignTagUi>) {
        binding.designContent.tagsList.visible()
        ViewCompat.setNestedScrollingEnabled(binding.designContent.imagesList, true)
        setRecyclerViewLayoutManager(true, 3, pagedBordersAdapter)

        binding.photosDefault.root.invisible()
        binding.designContent.root.visible()

        setDesignTags(groups)
        binding.designContent.imagesList.scrollToPosition(0)

        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
    }

    private fun setStampTab(groups: List<DesignTagUi>, designs: List<DesignImageUi>) {
        // The stamps show in the designs panel, in place of the Photos panel, as a 4-column grid.
        binding.designContent.tagsList.visible()
        binding.photosDefault.root.invisible()
        binding.designContent.root.visible()
        // Unlike the other tabs, stamps select no tab and leave the nested scrolling flag
        // unchanged.
        setRecyclerViewLayoutManager(true, 4, imagesAdapter)
        setDesignTags(groups)
        setDesignImages(designs)
    }

    /**
     * Texts use a 3-column grid. The messages shown come from the first selected tag, or an empty
     * list if no tag is selected.
     */
    private fun setTextsTab(tags: List<DesignTagUi>) {
        binding.designContent.tagsList.visible()

        setRecyclerViewLayoutManager(true, 3, textsAdapter)
        ViewCompat.setNestedScrollingEnabled(binding.designContent.imagesList, true)

        binding.photosDefault.root.invisible()
        binding.designContent.root.visible()

        setDesignTags(tags)

        val texts = tags.firstOrNull { it.isSelected }?.preWrittenMessages ?: emptyList()

        setDesignTexts(texts)

        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(6))
    }

    private fun setDesignTags(groups: List<DesignTagUi>) {
        tagsAdapter.setData(groups)
    }

    @Deprecated(message = "non paged images, will be removed soon")
    private fun setDesignImages(designs: List<DesignImageUi>) {
        // Resets the scroll, so the new list starts at its first item.
        imagesAdapter.setData(designs)
        binding.designContent.imagesList.scrollToPosition(0)
    }

    /**
     * The collection runs in lifecycleScope with the shared exception handler. It ends when the
     * job is cancelled here or when that scope ends. collectLatest abandons an unfinished
     * submitData as soon as a newer PagingData is emitted.
     */
    private fun setPagedDesignImages(designsPagingData: Flow<PagingData<DesignImageUi>>) {
        getDesignsPagingDataJob?.cancel()

        getDesignsPagingDataJob = lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
            designsPagingData.collectLatest { pagedImagesAdapter.submitData(it) }
        }
    }

    /**
     * Same cancel-then-collect pattern as setPagedDesignImages, feeding pagedLayoutsAdapter.
     */
    private fun setPagedDesignLayouts(layoutsPagingData: Flow<PagingData<DesignImageUi>>) {
        getLayoutsPagingDataJob?.cancel()

        getLayoutsPagingDataJob = lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
            layoutsPagingData.collectLatest { pagedLayoutsAdapter.submitData(it) }
        }
    }

    /**
     * Same pattern, feeding pagedBordersAdapter.
     */
    private fun setPagedDesignBorders(bordersPagingData: Flow<PagingData<DesignImageUi>>) {
        getBordersPagingDataJob?.cancel()

        getBordersPagingDataJob = lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
            bordersPagingData.collectLatest { pagedBordersAdapter.submitData(it) }
        }
    }

    /**
     * Same pattern, feeding pagedStickersAdapter.
     */
    private fun setPagedStickers(stickersPagingData: Flow<PagingData<DesignImageUi>>) {
        getStickersPagingDataJob?.cancel()

        getStickersPagingDataJob = lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
            stickersPagingData.collectLatest { pagedStickersAdapter.submitData(it) }
        }
    }

    private fun setDesignTexts(texts: List<PreWrittenMessage>) {
        textsAdapter.setData(texts)
        binding.designContent.imagesList.scrollToPosition(0)
    }

    /**
     * Builds a new layout manager on every call, because a RecyclerView cannot share one between
     * adapters of different shapes. When isGrid is false, span is ignored and the list is
     * horizontal and not reversed.
     */
    private fun setRecyclerViewLayoutManager(isGrid: Boolean, span: Int, mAdapter: RecyclerView.Adapter<*>) {
        with(binding.designContent) {
            val layoutManager = if (isGrid) GridLayoutManager(requireContext(), span)
            else LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            imagesList.apply {
                this.layoutManager = layoutManager
                adapter = mAdapter
            }
        }
    }
    // endregion

    /**
     * region External Callbacks
     */
    private fun showApplyTextDialog(applyToAllCallback: (Boolean, Boolean) -> Unit) {
        // Both buttons pass true as the second argument. Only the first argument differs: true for
        // the first action and false for the second.
        val dialog = ProductFlowAlertDialogs.ApplyAllTextDialog(
            requireContext(),
            { applyToAllCallback(true, true) },
            { applyToAllCallback(false, true) }
        )

        dialog.show()
    }
    // endregion

    /**
     * region Tooltip
     */
    private fun showTooltip(view: View, text: String) {
        // The tooltip sits above the view, hides itself after 5000 ms or on a tap, and is stored
        // in tooltip so it can be closed early.
        tooltip = CustomViewTooltip.on(view)
            .autoHide(true, 5000)
            .corner(30)
            .position(CustomViewTooltip.Position.TOP)
            .text(text)
            .textColor(resources.getColor(R.color.tn_black))
            .textSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            .color(resources.getColor(R.color.white))
            .clickToHide(true)
            .withShadow(true)
            .also {
                it.show()
            }
    }

    /**
     * Public so other code can dismiss the tooltip. Does nothing when no tooltip has been shown.
     */
    fun closeTooltip() {
        tooltip?.close()
    }
    // endregion
}
