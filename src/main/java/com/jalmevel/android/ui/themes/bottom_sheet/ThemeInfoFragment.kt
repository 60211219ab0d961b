/*
 * Shows a theme's image above a horizontal list of its products and hands product clicks to a
 * ThemesViewModel scoped to the host activity. onAttach injects the factory, onCreate fetches the
 * shared view model, and onViewCreated reads the serialized ThemeInfoOptions, builds the views,
 * then subscribes to dialogAction. The view model answers clicks through dialogAction, and
 * ShowThemeProductInfo navigates onward with the last clicked product image as a shared element.
 * The theme image loads from its URL first and, on failure, once more from a local file path.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.database.assets.ThemeItemsAssetSaverParams
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.themes.ThemeProduct
import com.jalmevel.android.ui.themes.ThemesDialogViewAction
import com.jalmevel.android.ui.themes.ThemesViewModel
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.kotlin.onFailListener
import com.jalmevel.android.utils.kotlin.visible

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_theme_info.view.*

import kotlin.math.roundToInt

class ThemeInfoFragment : Fragment() {

    /**
     * Assigned in onCreate, so it is ready before onViewCreated and is shared with other fragments
     * of the same activity.
     */
    lateinit var mainViewModel: ThemesViewModel

    /**
     * Main-looper handler that chains the hint scroll steps one after another.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null when the argument is missing, and then no product adapter is built.
     */
    private var themeInfoOptions: ThemeInfoOptions? = null

    /**
     * Set only by productInfoClickListener and kept until the next such click, so it may hold the
     * image from an earlier info click.
     */
    var selectedImage: View? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Scrolls the list forth and back twice to hint that it can be scrolled
    private fun animateProductsList() {
        // Skips the hint once the list is already scrolled more than 20 px.
        if (requireView().theme_products_list.computeHorizontalScrollOffset() > 20) return

        // With a list 1080 px wide this gives 180, so the steps move +180, -180, +180, -180 px,
        // each 300 ms, ending where they began.
        var distanceToMove = requireView().theme_products_list.width / 6
        smoothScroll(distanceToMove, 300) {
            distanceToMove = -distanceToMove
            smoothScroll(distanceToMove, 300) {
                distanceToMove = -distanceToMove
                smoothScroll(distanceToMove, 300) {
                    distanceToMove = -distanceToMove
                    smoothScroll(distanceToMove, 300) {}
                }
            }
        }
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so actions stop arriving once the view is destroyed, which
        // keeps the requireView calls below valid.
        mainViewModel.dialogAction.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is ThemesDialogViewAction.ShowThemeProductInfo -> moveToThemeProductInfo(action.themeProduct)
                is ThemesDialogViewAction.ShowProgress -> {
                    // The list and the progress bar are both driven by the same show flag.
                    requireView().theme_products_list.invisible(action.show)
                    requireView().progress_bar.visible(action.show, View.INVISIBLE)
                }
                is ThemesDialogViewAction.ShowProductsListAnimation -> {
                    animateProductsList()
                }
            }
        })
    }

    private fun initProductsList() {
        // Returns without setting an adapter when the options or their product list are null.
        val adapter = ThemeProductsAdapter(
            themeInfoOptions?.themeProducts ?: return,
            onProductClickListener = { themeProduct: ThemeProduct ->
                if (themeProduct.productType == Consumable.CardPack) {
                    mainViewModel.onProductInfoClick(themeProduct)
                } else {
                    mainViewModel.onProductClick(themeProduct)
                }
            },
            productInfoClickListener = { themeProduct: ThemeProduct, view: View ->
                selectedImage = view.findViewById<ImageView>(R.id.view_product_image)
                mainViewModel.onProductInfoClick(themeProduct)
            }
        )
        requireView().theme_products_list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().theme_products_list.adapter = adapter
    }

    private fun initViewModels() {
        // Throws when the fragment has no activity, because the view model has to be shared at
        // activity scope.
        mainViewModel = activity?.let { it ->
            ViewModelProviders.of(it, viewModelFactory).get(ThemesViewModel::class.java)
        } ?: throw Exception("Invalid parent fragment")
    }

    private fun initViews() {
        // Postpones first, so the enter transition waits until the list and image set up below
        // have been laid out.
        prepareEnterTransition()
        initProductsList()
        if (themeInfoOptions?.largerThemes == true) {
            setLargerThemeView()
        }
        setupImage(themeInfoOptions?.theme?.thumbnailFullUrl)
    }

    private fun prepareEnterTransition() {
        postponeEnterTransition()
        val viewTreeObserver = requireView().theme_products_list.viewTreeObserver
        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself, so the postponed transition is started only
                    // once. Returning true lets the frame draw.
                    view?.theme_products_list?.viewTreeObserver?.removeOnPreDrawListener(this)
                    startPostponedEnterTransition()
                    return true
                }
            }
        )
    }

    private fun setLargerThemeView() {
        // System density turns dp into px. At density 2.0 the container becomes 416 px and the
        // background 540 px.
        val scale = Resources.getSystem().displayMetrics.density
        val product_theme_image_container_params = requireView().theme_image_container.layoutParams
        val height208 = (208 * scale).roundToInt()
        product_theme_image_container_params.height = height208
        requireView().theme_image_container.layoutParams = product_theme_image_container_params
        val theme_background_params = requireView().theme_background.layoutParams
        val height270dp = (270 * scale).roundToInt()
        theme_background_params.height = height270dp
        requireView().theme_background.layoutParams = theme_background_params
    }

    /**
     * The first call passes fallback = true. A failure retries after 100 ms with the local save
     * path and fallback = false, so there is at most one retry.
     */
    fun setupImage(url: String?, fallback: Boolean = true) {
        Glide.with(this)
            .load(url)
            .onFailListener {
                if (fallback) {
                    Handler().postDelayed({
                        // The view may be gone by the time the delay ends, and the retry is then
                        // dropped.
                        if (view == null) return@postDelayed
                        val savePath = ThemeItemsAssetSaverParams(requireContext()).savePath
                        val fileUrl = themeInfoOptions
                            ?.theme
                            ?.thumbnailFilename
                            ?: ""

                        setupImage("$savePath/$fileUrl", false)
                    }, 100)
                }
            }
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(requireView().theme_image)
    }

    /**
     * The callback is timed by the handler and not by the end of the scroll. It fires after
     * duration ms even if the view is gone.
     */
    fun smoothScroll(distanceToMove: Int, duration: Int, scrollDoneCallback: () -> Unit) {
        view?.theme_products_list?.smoothScrollBy(
            distanceToMove, 0,
            AccelerateDecelerateInterpolator(),
            duration
        )
        handler.postDelayed({ scrollDoneCallback() }, duration.toLong())
    }

    fun moveToThemeProductInfo(themeProduct: ThemeProduct) {
        // Extras are null when no image was remembered, and navigation then runs without a shared
        // element.
        val extras = selectedImage?.let {
            FragmentNavigatorExtras(
                it to getString(R.string.shared_product_info_imageview)
            )
        }
        findNavController().navigate(
            R.id.action_themeInfoFragment_to_themeProductInfoFragment,
            bundleOf("theme_product" to themeProduct, THEME_INFO_OPTIONS to themeInfoOptions),
            null,
            extras
        )
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so viewModelFactory is set before onCreate uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_theme_info, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        themeInfoOptions = arguments?.getSerializable(THEME_INFO_OPTIONS) as ThemeInfoOptions?
        initViews()
        initListeners()
        // Registered after initViews, so action handlers find the list already configured.
        initObservers()
        mainViewModel.onThemeInfoScreenViewed()
    }

    private fun initListeners() {

    }

    companion object {
        /**
         * Argument key read in onViewCreated and reused when forwarding options in
         * moveToThemeProductInfo.
         */
        const val THEME_INFO_OPTIONS = "themeInfoOptions"
    }
}
