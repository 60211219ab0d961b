/*
 * Robolectric tests of the home tab against a local backend. splash() runs SplashScreenActivity
 * and waits both for the screen it starts and for the downloaded blocks, panels and products in
 * the database. home() signs in, runs the splash twice and builds MainActivity from the second
 * splash's intent, then waits until the home list holds both panels and themes. Each test reads
 * the home list's rows by position, taps them, and checks the intent read from
 * shadowOf(...).nextStartedActivity, which consumes it. Screens that return a choice hand their
 * result back through receiveResult before MainActivity starts the next screen. Deep-link tests
 * pass the link to the splash, and the intent it starts goes on to MainActivity.
 */
package com.jalmevel.android.ui.blocks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jalmevel.android.R
import com.jalmevel.android.ui.member_tab.Members
import com.jalmevel.android.TestApp
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.tap
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.blocks.adapters.BlockWrapperAdapter
import com.jalmevel.android.ui.blocks.adapters.TagsAdapter
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity
import com.jalmevel.android.ui.panels.list.PanelsAdapter
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import com.jalmevel.android.ui.themes.PagedThemesAdapter
import com.jalmevel.android.ui.themes.ThemesActivity
import com.jalmevel.android.ui.themes.ThemesAdapter
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity
import io.split.android.client.SplitClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The home tab: the blocks that the start downloads from the backend, and what tapping them starts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {

    companion object {
        /**
         * One backend for every test in the class, started before the first and stopped after the
         * last.
         */
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Runs the splash until it starts the next screen, and until the start's downloads (blocks, panels, products) are stored. */
    private fun splash(launch: Intent? = null): Intent {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        var next: Intent? = null
        // nextStartedActivity consumes the intent, so the copy kept in next is the only one; the
        // poll ends once there is one.
        until("the splash's next screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val db = AppDatabase.getInstance(TestApp.app).openHelper.readableDatabase
        until("the backend's blocks, panels and products stored") {
            // All three queries must find a row. The block uuid and product handle are values the
            // backend serves, and any row in panels counts.
            listOf("SELECT 1 FROM blocks WHERE uuid = 'block-occasions'", "SELECT 1 FROM panels", "SELECT 1 FROM products WHERE handle = 'CARDPACK'")
                .all { query -> db.query(query).use { it.moveToFirst() } }
        }
        return next!!
    }

    /** A signed-in user's second start (the first seeds the bundled blocks while it downloads the backend's). */
    private fun home(email: String): MainActivity {
        // The first splash() only seeds and downloads; the second one's next intent opens
        // MainActivity, so the home list reads the stored blocks.
        signIn(backend, email)
        splash()
        val main = Robolectric.buildActivity(MainActivity::class.java, splash()).setup().get()
        // The list is a ConcatAdapter, so this polls until some part is a non-empty PanelsAdapter
        // and some wrapped ThemesAdapter has themes.
        until("the backend's blocks on home") {
            (blocks(main)?.adapter as? ConcatAdapter)?.adapters.orEmpty().let { rows ->
                rows.any { it is PanelsAdapter && it.itemCount > 0 } && rows.any { ((it as? BlockWrapperAdapter<*>)?.innerAdapter as? ThemesAdapter)?.themes?.isNotEmpty() == true }
            }
        }
        return main
    }

    /**
     * The nav host must hold exactly one BlocksFragment, or single() throws.
     */
    private fun blocksFragment(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_main_activity)!!
        .childFragmentManager.fragments.filterIsInstance<BlocksFragment>().single()

    private fun blocks(main: MainActivity) = main.findViewById<RecyclerView>(R.id.blocks_recycler)

    /** Lays out the row at [position] of the home list and returns its view; each new state of the blocks rebuilds the list, so it scrolls until the row shows. */
    private fun row(main: MainActivity, position: Int): View {
        val recycler = blocks(main)
        // The scroll repeats on every poll because a rebuilt list can drop the row again before
        // its holder binds.
        until("row $position laid out") { recycler.scrollToPosition(position); recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A view's place in its window and its size. */
    private fun box(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.toList() + listOf(view.width, view.height)

    @Test
    fun homeShowsTheBackendBlocksAndAPanelStartsItsProduct() {
        val main = home("home-blocks@example.com")
        // An empty list means blankPictures found no unfilled picture in the toolbar.
        assertEquals(emptyList<String>(), Members.blankPictures(main.findViewById(R.id.toolbar_main))) // the logo in the toolbar
        // As these tests use them: row 0 opens the tag search, row 1 holds the tag chips, row 2
        // the themes, row 3 the panels, and row 4 a panel of nested panels.
        val rows = (blocks(main).adapter as ConcatAdapter).adapters
        val tags = (rows[1] as BlockWrapperAdapter<*>).innerAdapter as TagsAdapter
        assertEquals(listOf("birthday", "thank-you"), tags.contentTags.map { it.handle })
        // Rendering row 1 lays out its chip list, so the chips' holders can be read by position.
        val chips = row(main, 1).findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Birthday", "Thank you"), (0..1).map { chips.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tag_name).text.toString() })
        // each chip is drawn in its tag's colour, around its word
        assertEquals(listOf("#ff7eb6", "#ffd166").map(Color::parseColor), (0..1).map { chips.findViewHolderForAdapterPosition(it)!!.itemView.let { chip ->
            Bitmap.createBitmap(chip.width, chip.height, Bitmap.Config.ARGB_8888).also { chip.draw(Canvas(it)) }.getPixel(chip.width / 2, 2) } })
        // Order follows the backend's themes block, so the expected list is compared as is.
        val themes = (rows[2] as BlockWrapperAdapter<*>).innerAdapter as ThemesAdapter
        assertEquals(listOf("theme-pc-thanks", "theme-gc-birthday"), themes.themes.map { it.themeId })
        // thumbnails come from the host the backend setting names, not from a fixed CDN host
        assertEquals("${backend.baseUrl()}/assets/shared/productThemes/theme-pc-thanks-thumb.png", themes.themes[0].thumbnailFullUrl)
        assertEquals(2, (rows[3] as PanelsAdapter).itemCount)
        // a block shows its list, and a panel its words and its picture (over its empty video surface), within the row
        for (position in 1..2) row(main, position).let { block -> assertTrue(block.findViewById<View>(R.id.recycler_view).bottom in 1..block.height) }
        val panel = row(main, 3) as ViewGroup
        val title = panel.findViewById<TextView>(R.id.view_panel_title)
        assertEquals("Send a real card", title.text.toString())
        // A ViewGroup draws later children on top, so the image's higher index puts it over the
        // video surface.
        assertTrue(title.bottom <= panel.height && panel.indexOfChild(panel.findViewById(R.id.view_panel_image)) > panel.indexOfChild(panel.findViewById(R.id.view_panel_video)))

        // The tap goes to the panel's card and not to the row itself.
        tap(panel.findViewById<View>(R.id.panel_card))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ProductFlowActivity::class.java.name, started.component!!.className)
        assertEquals("PC", started.getStringExtra("product_handle"))
    }

    /** The "Thank you" chip lists its designs on every opening; "Show all" on the Popular row lists its tag's. */
    @Test
    fun aTagChipAndShowAllListTheirTagsDesigns() {
        val main = home("home-chip@example.com")
        repeat(30) { // the list filled on every opening
            // Chip 1 is "Thank you"; each round reopens the list from a new tap and consumes its
            // intent, so every opening is checked by itself.
            tap(row(main, 1).findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView)
            assertEquals(listOf("theme-pc-thanks"), listed(shadowOf(main).nextStartedActivity))
        }
        // show_more on the themes row lists the same two themes in the backend's order.
        tap(row(main, 2).findViewById<View>(R.id.show_more))
        assertEquals(listOf("theme-pc-thanks", "theme-gc-birthday"), listed(shadowOf(main).nextStartedActivity))
    }

    /** Opens the themes screen that [intent] starts and returns the designs it lists. */
    private fun listed(intent: Intent): List<String> {
        // Builds the themes screen from the intent and waits until its first item is bound.
        val list = Robolectric.buildActivity(ThemesActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.themes_list)
        until("the tag's designs listed") { list.findViewHolderForAdapterPosition(0) != null }
        // snapshot() reads the items the paging adapter has loaded, not only the ones on screen.
        return (list.adapter as PagedThemesAdapter).snapshot().items.map { it.themeId }
    }

    @Test
    fun aNestedPanelsPanelShowsItsPanelsAndTheChosenOneRuns() {
        val main = home("home-nested@example.com")
        // Row 4's panel opens NestedPanelsActivity; its single nested panel, once chosen, decides
        // what main starts.
        tap(row(main, 4).findViewById<View>(R.id.panel_card))
        val nestedIntent = shadowOf(main).nextStartedActivity
        assertEquals(NestedPanelsActivity::class.java.name, nestedIntent.component!!.className)
        val nested = Robolectric.buildActivity(NestedPanelsActivity::class.java, nestedIntent).setup().get()
        val list = nested.findViewById<RecyclerView>(R.id.nested_panels_list)
        until("the nested panels") { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // NestedPanelsActivity reports the choice as a result, and main only starts the product
        // once that result is delivered here.
        shadowOf(main).receiveResult(nestedIntent, shadowOf(nested).resultCode, shadowOf(nested).resultIntent)
        // peekNextStartedActivity does not consume, so the intent is still there for the next
        // line.
        until("the screen the choice opens") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity // the nested panel's own action: a greeting card
        assertEquals(ProductFlowActivity::class.java.name, started.component!!.className)
        assertEquals("GC", started.getStringExtra("product_handle"))
    }

    @Test
    fun quickStartOffersTheProductsAndStartsTheChosenOne() {
        val main = home("home-quick@example.com")
        tap(main.findViewById<View>(R.id.quick_start_button))
        // The picker lives in BlocksFragment's child fragment manager under this tag; !! fails the
        // test if the tap did not show it.
        val picker = blocksFragment(main).childFragmentManager.findFragmentByTag("QuickStartProductFragment")!!
        tap(picker.requireView().findViewById<View>(R.id.gc_panel))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ProductFlowActivity::class.java.name, started.component!!.className)
        assertEquals("GC", started.getStringExtra("product_handle"))
    }

    @Test
    fun aThemeOnHomeOpensTheCardSelector() {
        val main = home("home-theme@example.com")
        var picture: View? = null
        // The row may be rebuilt while loading, so each poll looks the picture up again; isShown
        // also needs every ancestor visible.
        until("the second theme's picture") { picture = row(main, 2).findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.theme_image); picture?.isShown == true }
        tap(picture!!)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CardSelectorActivity::class.java.name, started.component!!.className)
        val selector = Robolectric.buildActivity(CardSelectorActivity::class.java, started).setup().get()
        // The selector loads the theme's products asynchronously, so this waits for their card to
        // show.
        until("the theme's products") { selector.findViewById<View>(R.id.theme_product_card_contents)?.isShown == true }
        assertFalse(selector.findViewById<View>(R.id.product_type_selector_progress_bar_title).isShown) // "Loading…" is gone once they show
        // the theme's picture and the first product's name lie within the window
        for (id in listOf(R.id.theme_image, R.id.view_product_title)) assertTrue(selector.findViewById<View>(id).let { box(it)[1] + it.height <= it.rootView.height })
        tap(selector.findViewById<View>(R.id.theme_product_card_contents))
        val flow = shadowOf(selector).nextStartedActivity
        assertEquals(ProductFlowActivity::class.java.name, flow.component!!.className)
        assertEquals("GC", flow.getStringExtra("product_handle"))
        // The theme travels as a serialized ThemeItemUi, so the id is read after the cast.
        assertEquals("theme-gc-birthday", (flow.getSerializableExtra("theme") as ThemeItemUi).themeId)
    }

    @Test
    fun aSearchOnHomeListsTheThemesOfTheChosenTag() {
        val main = home("home-search@example.com")
        // Row 0, the search row, opens TagSearchActivity for a result.
        tap(row(main, 0))
        val searchIntent = shadowOf(main).nextStartedActivity
        assertEquals(TagSearchActivity::class.java.name, searchIntent.component!!.className)
        val search = Robolectric.buildActivity(TagSearchActivity::class.java, searchIntent).setup().get()
        // Before anything is typed, the list shows the popular tags.
        until("the popular tags") { search.findViewById<RecyclerView>(R.id.tags_list).findViewHolderForAdapterPosition(0) != null }
        val results = search.findViewById<RecyclerView>(R.id.tags_list)
        assertTrue(search.findViewById<View>(R.id.tags_search_results_title).bottom <= results.top) // "Popular occasions" heads the list
        val popular = (0 until results.adapter!!.itemCount).map { results.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tag_name).text.toString() }
        assertEquals(popular.distinct(), popular) // each tag once, though the backend's tag blocks are two
        // The field is the SearchView's own EditText, found by appcompat's id.
        val field = search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        assertTrue(field.isShown && field.hint.isNotBlank())
        field.setText("bday")
        // Idling lets the filter run on the typed text before the count is read.
        idle()
        assertEquals(1, results.adapter!!.itemCount) // "bday" is an alias of the birthday tag alone
        assertEquals("Birthday", results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tag_name).text.toString())
        tap(results.findViewHolderForAdapterPosition(0)!!.itemView)
        // As with nested panels, main only acts on the chosen tag once the search's result is
        // delivered.
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        until("the screen the choice opens") { shadowOf(main).peekNextStartedActivity() != null }
        val themesIntent = shadowOf(main).nextStartedActivity
        assertEquals(ThemesActivity::class.java.name, themesIntent.component!!.className)
        val themes = Robolectric.buildActivity(ThemesActivity::class.java, themesIntent).setup().get()
        val list = themes.findViewById<RecyclerView>(R.id.themes_list)
        // The title and the first item load separately, so both are polled.
        until("the tag's title and themes") {
            themes.findViewById<android.widget.TextView>(R.id.toolbarTitle).text.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null
        }
        assertEquals("Birthday", themes.findViewById<android.widget.TextView>(R.id.toolbarTitle).text.toString())
        assertEquals(1, list.adapter!!.itemCount) // the backend's themes with the birthday tag
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.theme_image))
        val selector = shadowOf(themes).nextStartedActivity
        assertEquals(CardSelectorActivity::class.java.name, selector.component!!.className)
        // The chosen theme reaches the selector inside CardSelectorScreenParams; !! fails if the
        // options or theme are missing.
        assertEquals("theme-gc-birthday", (selector.getSerializableExtra("params") as CardSelectorScreenParams).themeInfoOptions!!.theme!!.themeId)
    }

    @Test
    fun aSearchWithoutMatchesOffersThePopularTagsLedByThePostcard() {
        val main = home("home-nomatch@example.com")
        tap(row(main, 0))
        val searchIntent = shadowOf(main).nextStartedActivity
        val search = Robolectric.buildActivity(TagSearchActivity::class.java, searchIntent).setup().get()
        until("the popular tags") { search.findViewById<RecyclerView>(R.id.tags_list).findViewHolderForAdapterPosition(0) != null }
        // onEditorAction with IME_ACTION_SEARCH submits the query the way the keyboard's search
        // key would.
        search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).apply { setText("zzzz"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        idle()
        assertEquals(false, search.isFinishing) // nothing matched, so submitting returns nothing
        val results = search.findViewById<RecyclerView>(R.id.tags_list)
        // Tapping the first popular tag, the Postcard tag, goes back to main as a result.
        tap(results.findViewHolderForAdapterPosition(0)!!.itemView)
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        until("the screen the choice opens") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity // the Postcard tag opens its product, not a themes list
        assertEquals(ProductFlowActivity::class.java.name, started.component!!.className)
        assertEquals("PC", started.getStringExtra("product_handle"))
    }

    @Test
    fun theBrowseDeepLinkListsTheOccasionsAndOneListsItsThemes() {
        signIn(backend, "home-browse@example.com")
        splash()
        // The link is given to the splash, and the intent the splash starts carries it on to
        // MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, splash(Intent(Intent.ACTION_VIEW, Uri.parse("tn://gcbrowse"))))
            .setup().get()
        until("the screen the link opens") { shadowOf(main).peekNextStartedActivity() != null }
        val tagsIntent = shadowOf(main).nextStartedActivity
        assertEquals(TagsListActivity::class.java.name, tagsIntent.component!!.className)
        val tagsList = Robolectric.buildActivity(TagsListActivity::class.java, tagsIntent).setup().get()
        val list = tagsList.findViewById<RecyclerView>(R.id.tag_panels_list)
        // Waits for the occasions list to bind before counting or measuring.
        until("the occasions") { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, list.adapter!!.itemCount) // the backend's panel-style occasions block
        // Title, then subtitle, then list must stack without overlapping.
        assertTrue(tagsList.findViewById<View>(R.id.tags_list_title).bottom <= tagsList.findViewById<View>(R.id.tags_list_subtitle).top)
        assertTrue(tagsList.findViewById<View>(R.id.tags_list_subtitle).bottom <= list.top)
        val tile = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The tile's picture is set after binding, so this waits until a drawable is present.
        until("the occasion's picture") { tile.findViewById<ImageView>(R.id.tag_image).drawable != null }
        assertEquals(box(tile.findViewById(R.id.tag_container)), box(tile.findViewById(R.id.tag_image))) // the picture fills its card
        tap(tile)
        val themes = shadowOf(tagsList).nextStartedActivity
        assertEquals(ThemesActivity::class.java.name, themes.component!!.className)
        // A tile's tag reaches ThemesActivity as the only tag in ThemesScreenParams.
        assertEquals("love", (themes.getSerializableExtra("params") as ThemesScreenParams).tags.single().handle)
        // its related chip, Birthday, narrows the love designs to those carrying both tags
        val screen = Robolectric.buildActivity(ThemesActivity::class.java, themes).setup().get()
        val designs = screen.findViewById<RecyclerView>(R.id.themes_list)
        val chips = screen.findViewById<RecyclerView>(R.id.tags_list)
        until("the love designs and the related chip") { designs.findViewHolderForAdapterPosition(0) != null && chips.findViewHolderForAdapterPosition(0) != null }
        // the premium love design shows its badge, a picture with a size
        val love = (designs.adapter as PagedThemesAdapter).snapshot().items.indexOfFirst { it.themeId == "theme-gc-love" }
        val badge = designs.findViewHolderForAdapterPosition(love)!!.itemView.findViewById<ImageView>(R.id.premium_badge)
        assertTrue(Members.seen(badge) && badge.drawable.let { it != null && it.intrinsicWidth > 0 && it.intrinsicHeight > 0 })
        val chip = chips.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(chip.findViewById<TextView>(R.id.tag_name).text.toString().equals("Birthday", ignoreCase = true))
        tap(chip)
        // Tapping the chip reloads the paged list, so this polls until it holds only the design
        // with both tags.
        until("the designs with both tags") { (designs.adapter as PagedThemesAdapter).snapshot().items.map { it.themeId } == listOf("theme-gc-birthday") }
    }

    /** The card-pack link opens the pack selector, whose continue starts a pack of ten. */
    @Test
    fun theCardPackLinkStartsAPackOfTen() {
        // The flag is turned on for this test only; the finally block clears it even on failure,
        // so later tests, such as the next one, run without it.
        SplitClient.setTestTreatment("product-cardpacks", "on", null)
        try {
            signIn(backend, "home-cardpack@example.com")
            splash()
            val main = Robolectric.buildActivity(MainActivity::class.java, splash(Intent(Intent.ACTION_VIEW, Uri.parse("tn://product/CARDPACK"))))
                .setup().get()
            until("the screen the link opens") { shadowOf(main).peekNextStartedActivity() != null }
            val started = shadowOf(main).nextStartedActivity
            assertEquals(CardPickerDestination.CARD_PICKER_CARD_PACK, (started.getSerializableExtra("params") as CardSelectorScreenParams).pickerDestination)
            val selector = Robolectric.buildActivity(CardSelectorActivity::class.java, started).setup().get()
            // Waits for the pack's options to bind before tapping continue.
            until("the pack's options") { selector.findViewById<RecyclerView>(R.id.product_type_list)?.findViewHolderForAdapterPosition(0) != null }
            tap(selector.findViewById<View>(R.id.product_type_continue_btn))
            val flow = shadowOf(selector).nextStartedActivity
            assertEquals(ProductFlowActivity::class.java.name, flow.component!!.className)
            assertEquals("CARDPACK", flow.getStringExtra("product_handle"))
            assertEquals("1b2c3d4e-6f7a-4b8c-9d0e-2f3a4b5c6d7e", flow.getStringExtra("gc_pack_selected_option")) // the CARDPACK_SIZE_10 variant
        } finally {
            SplitClient.clearTestTreatments()
        }
    }

    @Test
    fun withoutTheCardPackFlagThePackLinkOpensNothing() {
        signIn(backend, "home-nocardpack@example.com")
        splash()
        val main = Robolectric.buildActivity(MainActivity::class.java, splash(Intent(Intent.ACTION_VIEW, Uri.parse("tn://product/CARDPACK"))))
            .setup().get()
        // Nothing is expected to start, so there is nothing to poll for; idling twenty steps gives
        // the link time to act before the check.
        idle(20)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    /** A tag link lists that tag's themes; a tag the app doesn't have opens nothing. */
    @Test
    fun aTagLinkListsItsThemesAndAnUnknownTagOpensNothing() {
        signIn(backend, "home-taglink@example.com")
        splash()
        // The unknown tag comes first, so the null check sees only its own MainActivity.
        val unknown = Robolectric.buildActivity(MainActivity::class.java, splash(Intent(Intent.ACTION_VIEW, Uri.parse("tn://tag/no-such-tag"))))
            .setup().get()
        idle(20)
        assertEquals(null, shadowOf(unknown).nextStartedActivity)
        // The controller is kept, not just the activity, so the screen can be destroyed at the
        // end.
        val home = Robolectric.buildActivity(MainActivity::class.java, splash(Intent(Intent.ACTION_VIEW, Uri.parse("tn://tag/birthday")))).setup()
        val main = home.get()
        until("the screen the link opens") { shadowOf(main).peekNextStartedActivity() != null }
        val themes = shadowOf(main).nextStartedActivity
        assertEquals(ThemesActivity::class.java.name, themes.component!!.className)
        assertEquals("birthday", (themes.getSerializableExtra("params") as ThemesScreenParams).tags.single().handle)
        home.pause().stop().destroy() // the user leaves home: its loading must not answer in the next test's start
    }

    @Test
    fun theThemeDeepLinkOpensTheCardSelectorForThatTheme() {
        signIn(backend, "home-themelink@example.com")
        splash()
        // The controller is kept so the screen can be destroyed after the check, as in the tag
        // link test.
        val home = Robolectric.buildActivity(MainActivity::class.java, splash(Intent(Intent.ACTION_VIEW, Uri.parse("tn://theme/theme-gc-birthday")))).setup()
        val main = home.get()
        until("the screen the link opens") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CardSelectorActivity::class.java.name, started.component!!.className)
        assertEquals("theme-gc-birthday", (started.getSerializableExtra("params") as CardSelectorScreenParams).themeInfoOptions!!.theme!!.themeId)
        home.pause().stop().destroy() // the user leaves home: its loading must not answer in the next test's start
    }
}
