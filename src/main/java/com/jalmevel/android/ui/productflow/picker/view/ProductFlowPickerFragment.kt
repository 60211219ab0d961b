/*
 * Runs an image picker screen: a row of source tabs above either a four-column image grid or a
 * two-column folder grid, driven by a view model through states and one-off events.
 * renderViewState and renderViewEvent pass data to handlers that fill the adapters and toggle
 * which of the grid, the folder grid, the permission button and the grey placeholder rows is
 * visible. User input flows back the other way as ProductFlowPickerViewAction objects sent through
 * postAction: tab selection, grid and folder taps, done and the permission result. initialiseView
 * sets up the adapters and placeholder rows that later rendering uses.
 */
package com.jalmevel.android.ui.productflow.picker.view

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.utils.PermissionManager
import com.jalmevel.android.databinding.FragmentProductFlowPickerBinding
import com.jalmevel.android.databinding.ItemImagePickerTabBinding
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.ui.productflow.picker.view.adapters.GooglePhotosPagingAdapter
import com.jalmevel.android.ui.productflow.picker.view.adapters.ProductFlowPickerDeviceFolderAdapter
import com.jalmevel.android.ui.productflow.picker.view.adapters.ProductFlowPickerGridAdapter
import com.jalmevel.android.ui.productflow.picker.viewmodel.ProductFlowPickerViewModel
import com.jalmevel.android.ui.productflow.picker.viewstate.ProductFlowPickerViewAction
import com.jalmevel.android.ui.productflow.picker.viewstate.ProductFlowPickerViewEvent
import com.jalmevel.android.ui.productflow.picker.viewstate.ProductFlowPickerViewState
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductFlowPickerFragment :
    Hilt_ProductFlowPickerFragment<ProductFlowPickerViewState, ProductFlowPickerViewEvent, ProductFlowPickerViewAction, ProductFlowPickerViewModel, FragmentProductFlowPickerBinding>() {

    /**
     * TAG is public so other code can refer to this fragment by a fixed string.
     */
    companion object {
        const val TAG = "ProductFlowPickerFragment"

        /**
         * Number of grey placeholder tab cards shown while the real tabs are still absent.
         */
        private const val NUM_TAB_PLACEHOLDERS = 10
        /**
         * Column count of the image grid, also used to size the grid placeholder squares so they
         * line up with the real cells.
         */
        private const val GRID_ADAPTER_SPAN_COUNT = 4
        private const val GRID_FOLDER_ADAPTER_SPAN_COUNT = 2
    }

    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * Built at construction time and used by triggerStoragePermissionRequest to ask for image
     * access.
     */
    private val permissionManager = PermissionManager.from(this)

    // Created lazily: downloadManager is only injected after construction
    private val gridAdapter: ProductFlowPickerGridAdapter by lazy {
        ProductFlowPickerGridAdapter(downloadManager) {
            postAction(ProductFlowPickerViewAction.OnGridClicked(it))
        }
    }

    /**
     * Each tap on a folder cell is sent to the view model as OnFolderClicked carrying that folder.
     */
    private val deviceFolderAdapter: ProductFlowPickerDeviceFolderAdapter =
        ProductFlowPickerDeviceFolderAdapter {
            postAction(ProductFlowPickerViewAction.OnFolderClicked(it))
        }

    /**
     * Scoped to this fragment and handed to the base class through the viewModel override.
     */
    private val pickerViewModel: ProductFlowPickerViewModel by viewModels()

    /**
     * The image grid is made invisible rather than gone, so it keeps its layout space while the
     * folder grid sits in its place.
     */
    private fun handleDeviceFoldersViewState(folders: List<PickerFolderUiData>) {
        deviceFolderAdapter.setData(folders)
        binding.recyclerViewGrid.invisible()
        binding.recyclerViewGridFolders.visible()
    }

    /**
     * Only the grid placeholders are sure to appear; the tab placeholders show only if no tabs
     * exist yet.
     */
    private fun handleLoadingViewState() {
        binding.recyclerViewGrid.invisible()
        binding.storagePermissionButton.gone()
        showLoadingIndicator(true)
    }

    /**
     * Rebuilds the tabs and fills the grid from the first tab's items. If that first tab is the
     * Device type, grid visibility is left to the permission check; otherwise the grid is shown at
     * once. An empty list leaves the grid data unchanged but still shows the grid, because a null
     * first tab is not Device.
     */
    private fun handlePickerDataViewState(viewState: ProductFlowPickerViewState.PickerData) {
        populateTabLayout(viewState.mData)

        val deviceTab = viewState.mData.firstOrNull()
        if (deviceTab?.type == PickerTabUiData.ArtWorkType.Device) {
            handleStoragePermissionButtonVisibility()
        }

        if (viewState.mData.isNotEmpty()) {
            gridAdapter.setData(viewState.mData[0].gridData)
        }

        if (deviceTab?.type != PickerTabUiData.ArtWorkType.Device) {
            binding.recyclerViewGrid.visible()
        }
        showLoadingIndicator(false)
    }

    /**
     * With needsStoragePermission false the button is always hidden and the grid shown; forceShow
     * shows the button even when access is held. With the defaults and image access already held,
     * shouldShow is false, so the grid appears.
     */
    private fun handleStoragePermissionButtonVisibility(
        needsStoragePermission: Boolean = true,
        forceShow: Boolean = false
    ) {
        val shouldShow =
            needsStoragePermission && (forceShow || !PermissionManager.hasImagesPermission(requireContext()))
        if (shouldShow) {
            binding.recyclerViewGrid.invisible()
            showLoadingIndicator(false)
            binding.storagePermissionButton.visible()
        } else {
            binding.recyclerViewGrid.visible()
            showLoadingIndicator(false)
            binding.storagePermissionButton.gone()
        }
    }

    /**
     * The loop runs for i = 1 to 4 and adds one square per grid column. For example, on a 1080 px
     * wide screen with an 8 px margin, each square is 1080 / 4 - 16 = 254 px, and 4 × (254 + 16)
     * fills the 1080 px width.
     */
    private fun initGridLoadingIndicator() {
        for (i in 1 until GRID_ADAPTER_SPAN_COUNT + 1) {
            val margin =
                resources.getDimensionPixelSize(R.dimen.horizontal_margin_grid_placehoders)
            val imageSize = resources.displayMetrics.widthPixels / GRID_ADAPTER_SPAN_COUNT - margin * 2

            val gridPlaceHolder = View(context)
            gridPlaceHolder.setBackgroundColor(
                ContextCompat.getColor(
                    gridPlaceHolder.context,
                    R.color.grey_60_transparent
                )
            )
            val layoutParams = LinearLayout.LayoutParams(imageSize, imageSize)
            layoutParams.setMargins(margin, 0, margin, 0)
            gridPlaceHolder.layoutParams = layoutParams

            binding.loadingViewInternalLayout.addView(gridPlaceHolder)
        }
    }

    /**
     * Both grids get fixed-size hints and their own span counts. Their visibility is toggled
     * later, not their adapters, except for the paging swap in renderViewEvent.
     */
    private fun initPickerGridView() {
        binding.recyclerViewGridFolders.let {
            it.setHasFixedSize(true)
            it.layoutManager = GridLayoutManager(binding.root.context, GRID_FOLDER_ADAPTER_SPAN_COUNT)
            it.adapter = deviceFolderAdapter
        }

        binding.recyclerViewGrid.let {
            it.setHasFixedSize(true)
            it.layoutManager = GridLayoutManager(binding.root.context, GRID_ADAPTER_SPAN_COUNT)
            it.adapter = gridAdapter
        }
    }

    /**
     * The real tab item layout is inflated so the placeholders match the size of a real tab. The
     * local binding shadows the fragment's binding, which is why the add call uses this.binding.
     */
    private fun initTabLoadingIndicator() {
        for (i in 1 until NUM_TAB_PLACEHOLDERS + 1) {
            val margin = resources.getDimensionPixelSize(R.dimen.horizontal_margin_tab_placehoders)

            val binding = ItemImagePickerTabBinding.inflate(layoutInflater)
            val cardView = binding.root
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(margin, 0, margin, 0)
            cardView.layoutParams = layoutParams

            binding.tabViewIcon.setBackgroundColor(
                ContextCompat.getColor(
                    binding.cardviewTab.context,
                    R.color.grey_60_transparent
                )
            )

            this.binding.loadingTabViewInternalLayout.addView(cardView)
        }
    }

    /**
     * Old tabs are removed at once. The new ones are added in a message posted to the main looper
     * with zero delay, so they appear only after the current call returns.
     */
    private fun populateTabLayout(items: List<PickerTabUiData>) {
        binding.tabLayout.removeAllTabs()
        Handler(Looper.getMainLooper()).postDelayed({
            val inflater = LayoutInflater.from(requireContext())

            items.forEach {
                val tabBinding = ItemImagePickerTabBinding.inflate(inflater)

                // Each tab uses the inflated card as its custom view, so selectedTabUi can find
                // cardview_tab inside it.
                val tab = binding.tabLayout.newTab()
                tab.customView = tabBinding.root

                // The same placeholder drawable is shown while the icon loads and if the load
                // fails.
                Glide.with(requireContext())
                    .load(it.tabIconUrl)
                    .placeholder(it.tabIconPlaceholder)
                    .error(it.tabIconPlaceholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(tabBinding.tabViewIcon)

                // On an empty TabLayout, addTab selects the first tab added, which fires
                // onTabSelected and posts OnTabClicked(0).
                binding.tabLayout.addTab(tab)
            }
        }, 0)
    }

    /**
     * A 6 px card stroke marks the selected tab and 0 removes it; nothing happens if the custom
     * view has no such card.
     */
    private fun selectedTabUi(select: Boolean, tab: TabLayout.Tab) {
        tab.customView?.findViewById<MaterialCardView>(R.id.cardview_tab)?.apply {
            this.strokeWidth = if (select) {
                6
            } else {
                0
            }
        }
    }

    /**
     * Stays true until the posted runnable in populateTabLayout has added tabs.
     */
    private fun shouldShowTabLoadingIndicator() = binding.tabLayout.tabCount == 0

    private fun showGridLoadingIndicator(show: Boolean) {
        if (show) {
            binding.gridLoadingIndicator.visible()
        } else {
            binding.gridLoadingIndicator.gone()
        }
    }

    /**
     * The grid placeholders follow show directly, while the tab placeholders also need the tab
     * layout to be empty.
     */
    private fun showLoadingIndicator(show: Boolean) {
        showTabLoadingIndicator(show && shouldShowTabLoadingIndicator())
        showGridLoadingIndicator(show)
    }

    private fun showTabLoadingIndicator(show: Boolean) {
        if (show) {
            binding.tabLoadingIndicator.visible()
        } else {
            binding.tabLoadingIndicator.gone()
        }
    }

    /**
     * Returns early when image access is already held, so no prompt appears. Partial access, where
     * isGranted is true but hasAllAccess is false, is reported as denied.
     */
    private fun triggerStoragePermissionRequest() {

        if (PermissionManager.hasImagesPermission(
                requireContext()
            )
        ) return

        permissionManager.request(*PermissionManager.getImagesPermissionHandle().toTypedArray())
            .rationale(getString(R.string.storage_permission_request_rationale))
            .checkPermission { isGranted, hasAllAccess ->
                if (isGranted && hasAllAccess) {
                    postAction(ProductFlowPickerViewAction.OnStoragePermissionGranted)
                } else {
                    postAction(ProductFlowPickerViewAction.OnStoragePermissionDenied)
                }
            }
    }

    /**
     * ClickGuard blocks rapid repeated taps on the permission and done buttons.
     */
    override fun initialiseListeners() {
        binding.storagePermissionButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                triggerStoragePermissionRequest()
            }
        }

        binding.btnDone.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(ProductFlowPickerViewAction.OnDoneClicked)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapping the tab that is already selected posts nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) { }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { selectedTabUi(false, it) }
            }

            // Only the tab index is sent; the view model replies with a SetSelectedTab event
            // carrying that tab's data.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    selectedTabUi(true, tab)
                    postAction(ProductFlowPickerViewAction.OnTabClicked(tab.position))
                }
            }
        })
    }

    override fun initialiseView() {
        initTabLoadingIndicator()
        initGridLoadingIndicator()
        initPickerGridView()
    }

    override val viewModel: ProductFlowPickerViewModel
        get() = pickerViewModel

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProductFlowPickerBinding.inflate(inflater, container, false)

    /**
     * The permission check runs before the empty-data check, so for an empty tab its call to hide
     * the loading placeholders is overridden and they stay visible. The adapter swap runs on the
     * view lifecycle scope and is cancelled with the view. Any paging adapter is replaced by
     * gridAdapter before new data is set, and the grid scrolls back to the top for the new tab.
     */
    override fun renderViewEvent(viewEvent: ProductFlowPickerViewEvent) {
        when (viewEvent) {
            is ProductFlowPickerViewEvent.SetSelectedTab -> {
                binding.recyclerViewGridFolders.invisible()
                binding.recyclerViewGrid.visible()
                handleStoragePermissionButtonVisibility(needsStoragePermission = viewEvent.requiredPermission)
                if (viewEvent.data.isEmpty()) {
                    showLoadingIndicator(true)
                }
                viewLifecycleOwner.lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
                    if (binding.recyclerViewGrid.adapter is GooglePhotosPagingAdapter) {
                        binding.recyclerViewGrid.adapter = gridAdapter
                    }

                    gridAdapter.setData(viewEvent.data)
                    binding.recyclerViewGrid.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * RequestStoragePermission only starts the request; its outcome returns later through the
     * permission callback as an action.
     */
    override fun renderViewState(viewState: ProductFlowPickerViewState) {
        when (viewState) {
            is ProductFlowPickerViewState.Loading -> {
                handleLoadingViewState()
            }
            is ProductFlowPickerViewState.RequestStoragePermission -> {
                triggerStoragePermissionRequest()
            }
            is ProductFlowPickerViewState.PickerData -> {
                handlePickerDataViewState(viewState)
            }
            is ProductFlowPickerViewState.PickerFoldersData -> {
                handleDeviceFoldersViewState(viewState.folders)
            }
        }
    }

}
