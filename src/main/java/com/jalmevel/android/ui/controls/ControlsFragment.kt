/*
 * Shows a horizontal row of control buttons and a second horizontal picker list whose adapter is
 * swapped between templates, handwriting styles, inside colours, message templates and photo
 * filters. ControlsPresenter drives it through the ControlsView callbacks: it fills the adapters
 * with data, chooses which picker is attached and switches between the button row and the picker
 * through two animators. The fragment holds the current flow step and product type, keeps them
 * across recreation in the saved-state bundle, and hands the step to presenter.init only after
 * onViewCreated has built animators, adapters and listeners. Taps on the confirm area and the main
 * button are routed back to the presenter.
 */
package com.jalmevel.android.ui.controls

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.data.TemplateItemHolder
import com.jalmevel.android.ui.base.reactive.ReactiveActivityProvider
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterAdapter
import com.jalmevel.android.ui.controls.templates.TemplatesAdapter
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingStyleAdapter
import com.jalmevel.android.ui.greetingcard.add_message.inside_colour.InsideColourAdapter
import com.jalmevel.android.ui.greetingcard.add_message.message_template.MessageTemplateAdapter
import com.jalmevel.android.utils.SpeedyLinearLayoutManager
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.views.CustomViewTooltip
import com.jalmevel.android.views.animations.AddImageChooseTemplateAnimator
import com.jalmevel.android.views.animations.AddImageConfirmTemplateAnimator
import com.jalmevel.android.views.imageManipulation.TNViewPort2
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Implements ControlsView so the presenter can push data and view-state changes into it; the
 * fragment itself holds almost no logic beyond picking adapters and animations.
 */
class ControlsFragment : Fragment(), ControlsView {

    /** The application component's members injection for this ControlsFragment. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        /**
         * Fills the injected fields of the given fragment, here the presenter.
         */
        fun inject(fragment: ControlsFragment)
    }
    /**
     * Set by the init block at construction, so it is already usable in onCreate, before any view
     * exists.
     */
    @Inject
    internal lateinit var presenter: ControlsPresenter
    private lateinit var adapter: ControlsAdapter
    /**
     * Read once by HandwritingStyleAdapter in initRecyclerViews, so a change made after the view
     * is created does not reach the fonts adapter until the view is rebuilt; it is written to and
     * restored from the saved-state bundle.
     */
    var productType: String = "PC"
    /**
     * The step passed to presenter.init in onViewCreated; setFlowStep updates it and
     * onSaveInstanceState persists it.
     */
    private var currentFlowStep: ControlsUseCase = ControlsUseCase.PC_ADD_IMAGE
    /**
     * These adapters and animators are only created in onViewCreated, so any callback reaching
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var templatesAdapter: TemplatesAdapter
    private lateinit var fontsAdapter: HandwritingStyleAdapter
    private lateinit var icAdapter: InsideColourAdapter
    private lateinit var mtAdapter: MessageTemplateAdapter
    private lateinit var applyPhotoFilterRvAdapter: ApplyPhotoFilterAdapter
    private lateinit var animateTemplatesIn: AddImageChooseTemplateAnimator
    private lateinit var animateTemplatesOut: AddImageConfirmTemplateAnimator

    // The views of controls_fragment, looked up in the inflated layout.
    private val rv_style_action_buttons: RecyclerView get() = requireView().findViewById(R.id.rv_style_action_buttons)
    /**
     * Each getter runs requireView and findViewById on every access, so it throws
     * IllegalStateException when the fragment has no view; the delayed runnables below check view
     * for that reason.
     */
    private val pc_add_image_next: MaterialButton get() = requireView().findViewById(R.id.pc_add_image_next)
    private val add_image_choose_layout: ConstraintLayout get() = requireView().findViewById(R.id.add_image_choose_layout)
    private val add_image_confirm_template: FrameLayout get() = requireView().findViewById(R.id.add_image_confirm_template)
    private val controls_main_view: ConstraintLayout get() = requireView().findViewById(R.id.controls_main_view)
    private val choose_layout_recycler: RecyclerView get() = requireView().findViewById(R.id.choose_layout_recycler)
    private val description_text: TextView get() = requireView().findViewById(R.id.description_text)

    /**
     * Runs at construction time, so injection happens before any lifecycle callback.
     */
    init {
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    private fun initAnimators() {
        resources.getDimension(R.dimen.gc_collage_container_width)
        // Used for the switch to the picker state, the confirm animator for the switch back to the
        // buttons; both receive the same five views.
        animateTemplatesIn = AddImageChooseTemplateAnimator(
            rv_style_action_buttons,
            pc_add_image_next,
            add_image_choose_layout,
            add_image_confirm_template,
            controls_main_view
        )
        animateTemplatesOut = AddImageConfirmTemplateAnimator.Builder()
            .chooseLayout(add_image_choose_layout)
            .confirmTemplate(add_image_confirm_template)
            .controlsList(rv_style_action_buttons)
            .mainControls(controls_main_view)
            .next(pc_add_image_next)
            .build()
    }

    private fun initClickListeners() {
        // The attached adapter is compared by identity to pick the confirm action; if none of them
        // matches, the tap does nothing.
        add_image_confirm_template.setOnClickListener {
            // The confirm action depends on which picker is currently shown
            when {
                choose_layout_recycler.adapter == templatesAdapter -> presenter.confirmTemplate()
                choose_layout_recycler.adapter == fontsAdapter -> presenter.onHandwritingButtonConfirmTapped()
                choose_layout_recycler.adapter == mtAdapter -> presenter.onMessageLayoutSelected()
                choose_layout_recycler.adapter == icAdapter -> presenter.onFlapColorSelected()
                // Photo filters share the template confirm call with the templates picker.
                choose_layout_recycler.adapter == applyPhotoFilterRvAdapter -> presenter.confirmTemplate()
            }
        }
        pc_add_image_next.setOnClickListener { presenter.next() }
    }

    private fun initRecyclerViews() {
        // The button row gets this manager because bounceControlsScrollView and
        // showPhotoFiltersTooltip scroll it with smoothScrollToPosition.
        val controlsLayoutManager =
            SpeedyLinearLayoutManager(requireActivity().baseContext, LinearLayoutManager.HORIZONTAL, false, 300f)
        val templatesLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The hosting activity must implement ReactiveActivityProvider, or this cast throws
        // ClassCastException; the same link is given to every picker adapter.
        val link = (activity as ReactiveActivityProvider).activityLink
        adapter = ControlsAdapter()
        templatesAdapter = TemplatesAdapter(link)
        fontsAdapter = HandwritingStyleAdapter(productType, link)
        icAdapter = InsideColourAdapter(link)
        mtAdapter = MessageTemplateAdapter(link)
        applyPhotoFilterRvAdapter = ApplyPhotoFilterAdapter(requireActivity(), link)
        rv_style_action_buttons.layoutManager = controlsLayoutManager
        rv_style_action_buttons.adapter = adapter
        choose_layout_recycler.layoutManager = templatesLayoutManager
        // Templates are the picker shown first, until a change*Selected callback swaps the
        // adapter.
        choose_layout_recycler.adapter = templatesAdapter
    }

    internal fun showCustomTooltipForPhotoFilters(photoFilterIndex: Int) {
        // findViewByPosition returns null when that position is not currently laid out, which is
        // why showPhotoFiltersTooltip scrolls to it first.
        CustomViewTooltip.on(this, rv_style_action_buttons.layoutManager?.findViewByPosition(photoFilterIndex))
            .autoHide(true, 3000)
            .corner(30)
            .position(CustomViewTooltip.Position.TOP)
            .align(CustomViewTooltip.ALIGN.END)
            .text(context?.resources?.getString(R.string.check_out_our_photo_filters))
            .color(ContextCompat.getColor(requireContext(), R.color.tn_black))
            .clickToHide(true)
            .show()
    }

    /**
     * After one second the row scrolls to its last button and about 200 ms later back to the
     * first; with 6 buttons it scrolls to index 5, then to 0. The inner runnable is posted before
     * the first scroll starts but runs later because of its delay.
     */
    override fun bounceControlsScrollView() {
        Handler().postDelayed({
            if (::adapter.isInitialized && view != null) {
                val lastControlsIndex = adapter.itemCount - 1
                Handler().postDelayed({
                    if (view != null) rv_style_action_buttons.smoothScrollToPosition(0)
                }, 200)
                rv_style_action_buttons.smoothScrollToPosition(lastControlsIndex)
            }
        }, 1000)
    }

    override fun changeFontSelected() {
        choose_layout_recycler.adapter = fontsAdapter
    }

    override fun changeInsideColorSelected() {
        choose_layout_recycler.adapter = icAdapter
    }

    override fun changeMessageLayoutSelected() {
        choose_layout_recycler.adapter = mtAdapter
    }

    override fun changePhotoFiltersSelected() {
        choose_layout_recycler.adapter = applyPhotoFilterRvAdapter
    }

    override fun changeTemplateSelected(isPostcard: Boolean) {
        choose_layout_recycler.adapter = templatesAdapter
    }

    override fun getCurrentProductType(): String {
        return productType
    }

    /**
     * State is restored before bindView so that the later presenter.init call in onViewCreated
     * gets the saved step rather than the default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // onSaveInstanceState always writes both keys, so a non-null bundle here holds a
            // ControlsUseCase under SAVED_STATE.
            currentFlowStep =
                savedInstanceState.getSerializable(SAVED_STATE) as ControlsUseCase
            productType = savedInstanceState.getString(SAVED_PRODUCT_TYPE)
                ?: "PC"
        }
        presenter.bindView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.controls_fragment, container, false)

    override fun onDestroy() {
        // Pairs with bindView in onCreate, so the presenter stops calling into this fragment once
        // it is destroyed.
        presenter.clearSubscriptions()
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The photo-filter adapter is rebuilt in every onViewCreated, so its disposables are
        // released together with the view that used it.
        applyPhotoFilterRvAdapter.clearDisposables()
        super.onDestroyView()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVED_STATE, currentFlowStep)
        outState.putString(SAVED_PRODUCT_TYPE, productType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the animators and adapters need the inflated views, and presenter.init
        // comes last so the callbacks it triggers find the adapters already set.
        initAnimators()
        initRecyclerViews()
        initClickListeners()
        presenter.init(currentFlowStep)
    }

    /**
     * Tapping OK asks the presenter to show the photo filters picker.
     */
    override fun photoFiltersArePremiumDialog() {
        AlertDialog.Builder(requireActivity())
            .setMessage(resources.getString(R.string.photo_filters_premium_dialog_txt))
            .setPositiveButton(
                resources.getString(R.string.base_okay),
                DialogInterface.OnClickListener { _, _ ->
                    presenter.showPhotoFiltersPicker()
                })
            .create().show()
    }

    override fun resetFontsToCurrentState() {
        fontsAdapter.notifyDataSetChanged()
    }

    override fun setControls(controls: List<ControlButtonModel>) {
        adapter.setControls(controls)
    }

    /**
     * Buttons runs the confirm animator and Picker the choose animator, while Payment leaves the
     * views as they are.
     */
    override fun setControlsViewState(switchToState: ControlsViewState, switchFromState: ControlsViewState) {
        when (switchToState) {
            ControlsViewState.Buttons -> animateTemplatesOut.animateNew()
            ControlsViewState.Picker -> animateTemplatesIn.animateNew()
            ControlsViewState.Payment -> {}
        }
    }

    /**
     * The step is always stored, so it is saved and used on the next view creation, but the
     * presenter only hears of it when updateUI is true.
     */
    fun setFlowStep(flowStep: ControlsUseCase, updateUI: Boolean) {
        currentFlowStep = flowStep
        if (updateUI) presenter.setFlowStep(flowStep)
    }

    override fun setInsideColours(colours: List<ProductOption>) {
        icAdapter.setItems(colours)
    }

    override fun setMainButtonText(stringResId: Int) {
        pc_add_image_next.text = getString(stringResId)
    }

    override fun setMessageTemplates(templates: List<ProductOption>) {
        mtAdapter.setTemplates(templates)
    }

    override fun setPhotoFilters(photoFilterModels: List<PhotoFilterModel>) {
        applyPhotoFilterRvAdapter.photoFilterModels = photoFilterModels
        // The photo filters layout is made visible only once the filter models have arrived.
        presenter.setPhotoFiltersLayoutVisibility(true)
    }

    override fun setPremiumTemplatesEnabled(
        componentEnabled: Boolean,
        freeTrialFlowEnabled: Boolean,
        isPremiumUser: Boolean
    ) {
        // The three flags are set first and a single notifyDataSetChanged then rebinds every
        // template with all of them.
        templatesAdapter.hasComponentEnabled = componentEnabled
        templatesAdapter.hasFreeTrialFlowEnabled = freeTrialFlowEnabled
        templatesAdapter.isPremiumUser = isPremiumUser
        templatesAdapter.notifyDataSetChanged()
    }

    override fun setSelectedTemplate(template: Template) {
        templatesAdapter.setItemSelected(template)
    }

    override fun setStyles(styles: List<HandwritingStyle>) {
        fontsAdapter.setStyles(styles)
    }

    override fun setTemplates(templates: List<TemplateItemHolder>, isPostcard: Boolean) {
        // The adapter is given a mutable copy, so the caller's list is not the one it keeps.
        templatesAdapter.setTemplateHolders(templates.toMutableList())
    }

    override fun setTemplatesOrientation(isLandscape: Boolean, isPostcard: Boolean) {
        templatesAdapter.setLandscape(isLandscape)
    }

    override fun setTextDescription(description: String?) {
        description_text.text = description
    }

    /**
     * After one second, if the button row has a photo filters button (position not -1), a one-shot
     * scroll listener is added and the row scrolls to it. The listener removes itself on the first
     * scroll state change and shows the tooltip only when that first change is SETTLING; it is
     * added before the scroll starts so that first change is not missed.
     */
    fun showPhotoFiltersTooltip() {
        Handler().postDelayed({
            if (::adapter.isInitialized && view != null) {
                val photoFiltersButtonPosition: Int = adapter.getPhotoFiltersButtonPosition()
                if (photoFiltersButtonPosition != -1) {
                    rv_style_action_buttons.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                showCustomTooltipForPhotoFilters(photoFiltersButtonPosition)
                            }
                            rv_style_action_buttons.removeOnScrollListener(this)
                        }
                    })
                    rv_style_action_buttons.smoothScrollToPosition(photoFiltersButtonPosition)
                }
            }
        }, 1000)
    }

    /**
     * OK dismisses the dialog and then moves to the next empty viewport; the hosting activity must
     * implement TNViewPort2.ViewPortClickable or the cast throws.
     */
    override fun showPopulateAllImagesAlertDialog() {
        AlertDialog
            .Builder(requireActivity())
            .setTitle(getString(R.string.images_missing_title))
            .setMessage(getString(R.string.images_missing))
            .setPositiveButton(
                getString(R.string.base_ok),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    val activity = requireActivity()
                    (activity as TNViewPort2.ViewPortClickable).clickNextEmptyViewPort()
                }
            )
            .show()
    }

    override fun showTextDescription(show: Boolean, description: String?) {
        // A null or empty description becomes an empty string before HTML parsing, and the
        // description and the button row are never visible at the same time.
        description_text.text = Html.fromHtml(if (StringUtils.isEmpty(description)) "" else description)
        description_text.visibility = if (show) View.VISIBLE else View.GONE
        rv_style_action_buttons.visibility = if (show) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Bundle keys for the flow step and product type written in onSaveInstanceState and read
         * in onCreate.
         */
        const val SAVED_STATE = "saved_state"
        const val SAVED_PRODUCT_TYPE = "saved_product_type"
    }
}
