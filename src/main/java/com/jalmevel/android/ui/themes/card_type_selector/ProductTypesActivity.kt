/*
 * Shows the product types available for one theme and sends the user's choice on to the matching
 * screen. The theme options arrive as an intent extra and are handed to both view models. The
 * activity then follows two streams: ProductTypesViewModel's state fills the header image and the
 * product list, while ThemesViewModel's actions toggle a loading state or start the next activity.
 * Row taps go to ThemesViewModel and come back as actions, so a selection passes from adapter to
 * view model to observer. Every forward navigation closes this screen without the back transition
 * that the overridden finish plays.
 */
package com.jalmevel.android.ui.themes.card_type_selector

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.database.assets.ThemeItemsAssetSaverParams
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity
import com.jalmevel.android.ui.postcard.PostcardActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.themes.ThemesViewAction
import com.jalmevel.android.ui.themes.ThemesViewModel
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.kotlin.onFailListener
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import javax.inject.Inject

class ProductTypesActivity : BaseActivity() {

    /**
     * Read from the intent in onCreate and stays null if the extra is missing; besides seeding
     * both view models, it supplies the thumbnail filename for the offline image fallback.
     */
    private var themeInfoOptions: ThemeInfoOptionsUi? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Both view models are assigned in initViewModel, which must run before initObservers or any
     * other access, or the lateinit read throws.
     */
    lateinit var viewModel: ProductTypesViewModel

    lateinit var themesViewModel: ThemesViewModel

    /**
     * Calls the base finish directly, skipping the override below, so forward navigation closes
     * this screen without the back_enter/back_exit transition.
     */
    private fun finishWithoutAnimation() {
        super.finish()
    }

    private fun initListeners() {

        val backButton = findViewById<ImageView>(R.id.product_type_selector_back_btn)
        backButton.setOnClickListener {
            // The tap is ignored while ClickGuard reports clicks as blocked; otherwise the
            // overridden finish runs, with its back transition.
            if (!ClickGuard.isClickBlocked()) finish()
        }
    }

    private fun initObservers() {
        // Only the Content state is handled, and any other state leaves the screen unchanged; each
        // Content emission reloads the theme image and rebuilds the list adapter.
        viewModel.viewState.observe(this, Observer { viewState ->

            /// TODO use when statement
            if (viewState is ProductTypesViewState.Content) {

                setupImage(viewState.theme?.thumbnailFullUrl)
                initProductsList(viewState.products)
            }
        })

        themesViewModel.viewAction.observe(this, Observer { viewAction ->
            when (viewAction) {
                is ThemesViewAction.StartProductWithTheme -> startProduct(viewAction.productType, viewAction.contentTag)
                is ThemesViewAction.StartPlainProduct ->  startProductFlowByHandle(viewAction.productType.toHandle())
                is ThemesViewAction.ShowProgress -> {
                    // One show flag drives all four views: the progress animation and its title go
                    // through visible, and the list and the screen title go through invisible.
                    visible(
                        findViewById<LottieAnimationView>(R.id.product_type_selector_progress_bar),
                        viewAction.show
                    )
                    visible(
                        findViewById<TextView>(R.id.product_type_selector_progress_bar_title),
                        viewAction.show
                    )
                    invisible(
                        findViewById<RecyclerView>(R.id.product_type_list),
                        viewAction.show
                    )
                    invisible(findViewById<TextView>(R.id.cards_selector_title), viewAction.show)
                }
                is ThemesViewAction.StartProductFlow -> {
                    startNewProductFlow(
                            viewAction.productHandle,
                            viewAction.productGroupHandle,
                            viewAction.theme,
                            viewAction.gcPackOption
                    )
                }
            }
        })

    }

    private fun initProductsList(products: List<ThemeProductUi>?) {

        // A null list leaves the RecyclerView untouched; otherwise a new layout manager and
        // adapter are set each time, so the list follows the latest state.
        products?.let {

            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            findViewById<RecyclerView>(R.id.product_type_list).layoutManager = layoutManager

            findViewById<RecyclerView>(R.id.product_type_list).adapter = ProductTypesAdapter(
                products,
                {
                    findViewById<MotionLayout>(R.id.activity_product_type_selector_root).transitionToEnd()
                    findViewById<RecyclerView>(R.id.product_type_list).smoothScrollToPosition(products.indexOf(it))
                },
                {
                    // Plain taps go to ThemesViewModel, and the action it produces returns through
                    // the viewAction observer.
                    themesViewModel.onProductClick(it)
                }
            )

            // Only a list of exactly one CardPack row gets the cut-off check, e.g. [CardPack] is
            // checked but [CardPack, Postcard] is not.
            if (products.size == 1 && products[0].productType == Consumable.CardPack) {
                scrollScreenIfCardPackPanelIsCutoff(layoutManager)
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProductTypesViewModel::class.java)
        themesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ThemesViewModel::class.java)
    }

    private fun scrollScreenIfCardPackPanelIsCutoff(layoutManager: LinearLayoutManager) {
        // Waits for a layout pass, because which rows are fully visible is unknown until the list
        // has been measured.
        findViewById<RecyclerView>(R.id.product_type_list).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, so the check runs once and not on every later layout.
                findViewById<RecyclerView>(R.id.product_type_list).viewTreeObserver.removeOnGlobalLayoutListener(this)
                // NO_POSITION means no row is fully on screen, e.g. a single tall CardPack row
                // partly hidden; moving the MotionLayout to its end state gives the list more
                // room.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
                    findViewById<MotionLayout>(R.id.activity_product_type_selector_root).transitionToEnd()
                }
            }

        })
    }

    private fun setViews() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.tn_teal_pale_2)
    }

    /**
     * Initialize the theme image based on the url,
     * and since the device is intent in this activity,
     * use another fallback from internal storage to
     * replace the internet one in case it fails the download
     */
    fun setupImage(url: String?, fallback: Boolean = true) {
        // With fallback true, a failed load waits 100 ms on the main looper and then retries from
        // the local save path with fallback false, so each call retries at most once.
        Glide.with(this)
            .load(url)
            .onFailListener {
                if (fallback) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // The filename comes from themeInfoOptions rather than from the url
                            // that failed, so the retry uses the theme passed in the intent.
                            val path = ThemeItemsAssetSaverParams(this).getSavePath()
                            setupImage(
                                "$path/${themeInfoOptions?.theme?.thumbnailFilename.orEmpty()}",
                                fallback = false
                            )

                        }, 100
                    )
                }
            }
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(findViewById<ImageView>(R.id.theme_image))
    }

    private fun startGC(contentTag: ContentTagUi?) {
        val i = Intent(this, GreetingCardActivity::class.java)
        // A null tag or handle is sent as an empty string, so GreetingCardActivity always receives
        // a value under this key.
        i.putExtra("started_from", "THEMES_SCREEN")
        i.putExtra("theme_group_handle", contentTag?.handle.orEmpty())
        startActivity(i)
        finishWithoutAnimation()
    }

    private fun startPC(contentTag: ContentTagUi?) {
        startActivity(
            Intent(
                this,
                PostcardActivity::class.java
            )
        )
        finishWithoutAnimation()
    }

    /**
     * Forwards all four arguments as intent extras, null ones included, and closes this screen
     * without the back transition.
     */
    private fun startNewProductFlow(
        productHandle: String?,
        productGroupHandle: String?,
        theme: ThemeItemUi?,
        gcPackOption: String?
    ) {
        val i = Intent(this, ProductFlowActivity::class.java)
        i.putExtra("product_handle", productHandle)
        i.putExtra("product_group_handle", productGroupHandle)
        i.putExtra("theme", theme)
        i.putExtra("gc_pack_selected_option", gcPackOption)
        startActivity(i)
        finishWithoutAnimation()
    }

    /**
     * Any close that goes through finish, such as the back button listener, plays the
     * back_enter/back_exit transition after the base finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
    }

    companion object {
        const val THEME_INFO_OPTIONS = "themeInfoOptions"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_type_selector)
        // The cast is to a nullable type, so a missing extra gives null instead of throwing.
        themeInfoOptions = intent.getSerializableExtra(THEME_INFO_OPTIONS) as ThemeInfoOptionsUi?
        setViews()
        initListeners()
        // Order matters: initViewModel assigns the lateinit fields that initObservers and the
        // calls below use, and the selected theme reaches ThemesViewModel before
        // ProductTypesViewModel.init runs.
        initViewModel()
        initObservers()
        with(themesViewModel) {
            setSelectedTheme(themeInfoOptions?.theme)
        }
        viewModel.init(themeInfoOptions)
    }

    fun startProduct(productType: Consumable, contentTag: ContentTagUi?) {
        // GreetingCard and CardPack both open GreetingCardActivity; Postcard and every other type
        // open PostcardActivity.
        when (productType) {
            Consumable.Postcard -> startPC(contentTag)
            Consumable.GreetingCard -> startGC(contentTag)
            Consumable.CardPack -> startGC(contentTag)
            else -> startPC(contentTag)
        }
    }
}
