/*
 * Shows details for one ThemeProduct, read from the fragment arguments, with a shared-element
 * image transition from the product list. Dagger injects the factory in onAttach, onCreate then
 * fetches the activity-scoped ThemesViewModel, and onViewCreated fills the views and subscribes to
 * progress updates, so that call order must hold. The continue button hands the product to the
 * view model and the back button navigates up; card-pack products also report in-house events. An
 * optional ThemeInfoOptions argument can raise the product image to 252dp.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater

import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.themes.ThemeProduct
import com.jalmevel.android.ui.themes.ThemesDialogViewAction
import com.jalmevel.android.ui.themes.ThemesViewModel
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.kotlin.visible

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_theme_product_info.view.*

import kotlin.math.roundToInt

class ThemeProductInfoFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mainViewModel: ThemesViewModel

    override fun onAttach(context: Context) {
        // Injection must finish before onCreate, because initViewModels reads the lateinit
        // viewModelFactory and would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // One transition object serves both enter and return, so the image animates the same way
        // in both directions, fixed at 300 ms.
        val imageMove =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.image_move).apply {
                duration = 300
            }
        sharedElementEnterTransition = imageMove
        sharedElementReturnTransition = imageMove
        return inflater.inflate(R.layout.fragment_theme_product_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a ThemeProduct argument no view is filled, but the progress observer is still
        // registered; the options argument is only used to pick the image size.
        val theme =
            arguments?.getSerializable(THEME_PRODUCT) as ThemeProduct?
        val themeInfoOptions =
            arguments?.getSerializable("themeInfoOptions") as ThemeInfoOptions?
        theme?.also { setViews(it, themeInfoOptions) }
        initObservers()
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // requireView is not called after that point; only ShowProgress actions are handled and
        // all others are ignored.
        mainViewModel.dialogAction.observe(viewLifecycleOwner, Observer { viewAction ->
        if (viewAction is ThemesDialogViewAction.ShowProgress) {
            requireView().theme_product_start.invisible(viewAction.show)
            requireView().progress_bar.visible(viewAction.show, View.INVISIBLE)
        }
    }) }

    private fun initViewModels() {
        // The view model is scoped to the activity, so this screen shares its instance and
        // dialogAction stream with other fragments that get it from the same activity; the
        // exception fires only when no activity is attached.
        mainViewModel =
            activity?.let { ViewModelProviders.of(it, viewModelFactory).get(ThemesViewModel::class.java) } ?: throw Exception(
                "Invalid parent fragment"
            )
    }

    private fun setViews(theme: ThemeProduct, themeInfoOptions: ThemeInfoOptions?) {
        // This runs on every view creation, so coming back to a recreated view reports the event
        // again.
        if(theme.productType==Consumable.CardPack) {
            mainViewModel.reportInHouseEvent("gcPacksInfoScreenViewed")
        }

        requireView().product_image.setImageResource(theme.productImageWide)
        requireView().theme_product_name.text = theme.texts.title
        requireView().theme_product_description.text = theme.texts.description
        requireView().theme_product_bullet_point_1.text = theme.texts.bulletOne
        requireView().theme_product_bullet_point_2.text = theme.texts.bulletTwo
        requireView().theme_product_bullet_point_3.text = theme.texts.bulletThree
        requireView().theme_product_start.setOnClickListener {
            // The product is only passed on when ClickGuard does not block the tap.
            if (!ClickGuard.isClickBlocked())
                mainViewModel.onProductInfoContinueClick(theme)
        }

        requireView().theme_product_back.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                if(theme.productType==Consumable.CardPack) {
                    mainViewModel.reportInHouseEvent("gcPacksInfoBackTapped")
                }

                findNavController().navigateUp()
            }
        }

        // A null options object or a false flag keeps the image height from the layout.
        if(themeInfoOptions?.largerThemes == true) {
            this.setLargerProductImageView()
        }
    }

    companion object {
        const val THEME_PRODUCT = "theme_product"
    }

    // Sets the product image height to 252dp
    private fun setLargerProductImageView() = with(Resources.getSystem().displayMetrics) {

        // Example: a density of 2.0 gives 504 px, and 2.625 gives 661.5, which rounds to 662 px;
        // the density comes from the system resources, not the fragment's context.
        val logicalDensity = density
        val params = requireView().product_image.layoutParams
        params.height = (252 * logicalDensity).roundToInt()

        // Assigning the params back to the view makes it lay out again; changing the height field
        // alone would not apply the new size.
        requireView().product_image.layoutParams = params
    }
}
