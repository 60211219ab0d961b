/*
 * Screen that lists theme groups in a two-column grid under a collapsing app bar with a header
 * image, title and description. It receives a presenter by Hilt field injection when it is
 * constructed, binds itself to it in onCreate and unbinds in onDestroy. The presenter drives the
 * screen through the ThemeGroupsScreen methods: title, header, groups, loading, navigation and
 * closing. Back presses, the toolbar's up button and header info taps all go to the presenter
 * rather than being handled here. The shared-element enter transition is postponed at startup and
 * resumed in this class only when a header image finishes loading.
 */
package com.jalmevel.android.ui.greetingcard.theme_groups

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity
import com.jalmevel.android.ui.greetingcard.themes.ThemesActivityLegacy
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.TnViewUtils
import com.jalmevel.android.views.GridSpacingItemDecoration
import java.io.File
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Deprecated("Using TagsListActivity instead.")
class ThemeGroupsActivity : TNBaseActivity(), ThemeGroupsScreen {

  /** The application component's members injection for this ThemeGroupsActivity. */
  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface Injector {
    fun inject(activity: ThemeGroupsActivity)
  }
  /**
   * Set by the init block, so it is ready before any lifecycle method uses it.
   */
  @Inject internal lateinit var presenter: ThemeGroupsPresenter

  /**
   * Nullable: the intent extra may be absent, and the presenter receives it as is.
   */
  private var collectionHandle: String? = null
  /**
   * Set in initAnimation, which must therefore run before initPresenter reads it.
   */
  private lateinit var panelUuid: String
  private lateinit var adapter: ThemeGroupsAdapter
  /**
   * -1 means the app bar's total scroll range has not been measured yet. The first offset callback
   * fills it in.
   */
  private var scrollRange = -1
  /**
   * True while the bar is fully collapsed and the collapsed toolbar shows screenTitle.
   */
  private var isShow = false
  /**
   * Kept so the offset listener can show the latest title when the bar collapses.
   */
  private var screenTitle = ""
  private var infoItem: MenuItem? = null


  /**
   * Injection happens during construction, before onCreate. It needs the application instance to
   * be already available.
   */
  init {
    EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
  }

  /**
   * The order matters. initAnimation reads the extras that initPresenter passes on, and initViews
   * creates the adapter that setGroups uses. If the presenter were bound first, those lateinit
   * fields could be read while uninitialized.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_theme_groups)
    initToolbar()
    initAnimation()
    initViews()
    initPresenter()
    initListeners()
  }

  override fun onDestroy() {
    // Unbinding comes before super.onDestroy, so the presenter drops this view before the activity
    // is torn down.
    this.presenter.unbindView(this)
    super.onDestroy()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.gc_browse_menu, menu)
    infoItem = menu.findItem(R.id.menu_info)
    // This menu button opens the info page directly with the presenter's infoUrl. The header info
    // icon instead goes through presenter.onInfoClick. Both !! calls throw if the menu has no
    // menu_info item or the item has no action view.
    infoItem!!.actionView.setOnClickListener {
      showInfo(ThemeGroupsPresenter.infoUrl)
    }
    return true
  }

  /**
   * super is not called, so nothing closes the screen here; closing is left to the presenter.
   */
  override fun onBackPressed() {
    this.presenter.onBackPressed()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when {
      item.itemId == android.R.id.home -> {
        this.presenter.onBackPressed()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  /**
   * The info URL is passed under the HTML data key, with the greeting card string as the page
   * title.
   */
  override fun showInfo(infoUrl: String) {
    val intent = Intent(this@ThemeGroupsActivity, WebViewActivity::class.java)
    intent.putExtra(WebViewActivity.INTENT_KEY_TITLE,
        resources.getString(R.string.greeting_card))
    intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, infoUrl)
    startActivity(intent)
  }

  private fun initListeners() {
    findViewById<ImageView>(R.id.theme_groups_header_info).setOnClickListener { _ ->
      this.presenter.onInfoClick()
    }
  }

  private fun initViews() {
    val adapter = ThemeGroupsAdapter()
    this.adapter = adapter

    // The span count of 2 is also passed to the spacing decoration below. Change both together, or
    // the spacing will not match the columns.
    val gridLayoutManager = GridLayoutManager(this@ThemeGroupsActivity, 2,
        GridLayoutManager.VERTICAL,
        false)

    findViewById<RecyclerView>(R.id.groups_list).isNestedScrollingEnabled = false
    findViewById<RecyclerView>(R.id.groups_list).layoutManager = gridLayoutManager
    findViewById<RecyclerView>(R.id.groups_list).addItemDecoration(
        GridSpacingItemDecoration(2, DisplayUtils.convertDpToPixel(20), true))
    findViewById<RecyclerView>(R.id.groups_list).adapter = adapter
  }

  private fun initPresenter() {
    this.presenter.bindView(this)
    this.presenter.init(collectionHandle, panelUuid)
  }

  private fun initToolbar() {
    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    // The extra is read as "expand", but the bar is expanded only when it is false. A deep-link
    // launch therefore starts with the bar collapsed.
    val shouldExpand = intent.getBooleanExtra(IS_DEEP_LINK, false)
    findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(
        !shouldExpand)

    initializeCollapsingToolbar()
  }

  private fun initializeCollapsingToolbar() {
    // The typeface is loaded from the app's assets and applied to both the collapsed and the
    // expanded title.
    val typeface = Typeface.createFromAsset(applicationContext.assets,
        "fonts/Austral-Sans_Blur-Regular.ttf")
    findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setCollapsedTitleTypeface(
        typeface)
    findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setExpandedTitleTypeface(
        typeface)
    // The title starts as a single space. The real title arrives later through setTitle.
    findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = " "
    findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(
        object : AppBarLayout.OnOffsetChangedListener {
          override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            // The range is cached on the first callback and never measured again.
            if (scrollRange == -1) {
              scrollRange = appBarLayout!!.totalScrollRange
            }
            // The bar is fully collapsed when the offset cancels the range. With a range of 300,
            // an offset of -300 gives 0, and the collapsed toolbar then shows screenTitle.
            if (scrollRange + verticalOffset == 0) {
              findViewById<CollapsingToolbarLayout>(
                  R.id.collapsing_toolbar).title = screenTitle
              isShow = true
            } else if (isShow) {
              isShow = false
            }
          }
        })
  }

  private fun initAnimation() {
    collectionHandle = intent.getStringExtra(COLLECTION_HANDLE)
    // The !! throws if the intent carries no extras at all. A missing panel UUID becomes the empty
    // string.
    panelUuid = intent.extras!!.getString(EXTRA_PANEL_UUID, "")

    // Entry waits until a header image listener calls startPostponedEnterTransition.
    postponeEnterTransition()

    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    val titleTextView = TnViewUtils.getTitleTextView(toolbar)
    // Gives the toolbar's title view the shared transition name, so it can take part in the
    // shared-element transition with the previous screen.
    if (titleTextView != null) titleTextView.transitionName = getString(R.string.shared_title)

    val transitionSet = TransitionSet()
    transitionSet.addTransition(ChangeBounds())

    // The same ChangeBounds set is used for shared enter, shared return and exit.
    window.sharedElementEnterTransition = transitionSet
    window.sharedElementReturnTransition = transitionSet
    window.exitTransition = transitionSet
  }

  /**
   * Loads filesDir/themes/fileName. If the file is missing, nothing is shown and the postponed
   * transition is not resumed here.
   */
  override fun setHeaderImage(fileName: String) {
    val imagePath = "${ApplicationController.getFilesDirPath()}/themes/$fileName"
    val file = File(imagePath)
    if (file.exists()) {
      val controllerListener = object : BaseControllerListener<ImageInfo>() {
        // Runs once the image is displayed. It resumes the postponed entry and expands the bar
        // with animation.
        override fun onFinalImageSet(id: String?,
                                     imageInfo: ImageInfo?,
                                     anim: Animatable?) {
          startPostponedEnterTransition()
          findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true, true)
        }
      }

      val uri = Uri.fromFile(file)
      val controller = Fresco.newDraweeControllerBuilder().apply {
        setUri(uri)
        setControllerListener(controllerListener)
      }.build()
      findViewById<SimpleDraweeView>(R.id.view_panel_image).controller = controller
    }
  }

  /**
   * Same flow as setHeaderImage, but it reads filesDir/panels/<panelUuid>.png; a UUID of abc reads
   * panels/abc.png.
   */
  override fun setHeaderImageFromPanel(panelUuid: String) {
    val imagePath = StringBuilder().apply {
      append(ApplicationController.getFilesDirPath())
      append(File.separator)
      append("panels")
      append(File.separator)
      append(panelUuid)
      append(".png")
    }
    val file = File(imagePath.toString())

    if (file.exists()) {
      val controllerListener = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?,
                                     imageInfo: ImageInfo?,
                                     anim: Animatable?) {
          startPostponedEnterTransition()
          findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true, true)
        }
      }

      val uri = Uri.fromFile(file)
      val controller = Fresco.newDraweeControllerBuilder().apply {
        setUri(uri)
        setControllerListener(controllerListener)
      }.build()
      findViewById<SimpleDraweeView>(R.id.view_panel_image).controller = controller
    }
  }

  /**
   * The title goes to the collapsing toolbar, the header text and screenTitle, so the collapse
   * listener can show it again later.
   */
  override fun setTitle(title: String) {
    this.screenTitle = title
    findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = title
    findViewById<TextView>(R.id.theme_groups_header_title).text = title
  }

  override fun setHeaderDescription(description: String) {
    findViewById<AppCompatTextView>(R.id.theme_groups_header_description).text = description
  }

  override fun setGroups(groups: List<ThemeGroup>) {
    this.adapter.setThemeGroups(groups)
  }

  override fun expandAppBar(expand: Boolean) {
    findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(expand, true)
  }

  /**
   * createOwn opens the card editor with the group title as its handle. Otherwise it opens the
   * legacy themes list with the group's id and title. Both routes use the same enter and exit
   * animations.
   */
  override fun moveToThemesScreen(themeGroup: ThemeGroup, createOwn: Boolean) {
    if (createOwn) {
      val intent = Intent(this@ThemeGroupsActivity, GreetingCardActivity::class.java)
      intent.putExtra("started_from", "GC_BROWSE")
      intent.putExtra("theme_group_handle", themeGroup.title)
      startActivity(intent)
      overridePendingTransition(R.anim.enter, R.anim.exit)
    } else {
      val intent = Intent(this@ThemeGroupsActivity, ThemesActivityLegacy::class.java)
      intent.putExtra("INTENT_INITIAL_GROUP_ID", themeGroup.id)
      intent.putExtra("THEME_GROUP_HANDLE", themeGroup.title)
      startActivity(intent)
      overridePendingTransition(R.anim.enter, R.anim.exit)
    }
  }

  override fun cancelActivity() {
    // A non-empty panel UUID means the screen was opened with a shared-element transition. It then
    // closes with finishAfterTransition to play the return animation; otherwise it closes with a
    // plain finish.
    val cancelled = !StringUtils.isEmpty(
        intent.extras!!.getString(EXTRA_PANEL_UUID, ""))
    if (cancelled) {
      finishAfterTransition()
    } else {
      finish()
    }
  }

  override fun showLoading(isLoading: Boolean) {
    // Enabling the refresh layout only while loading means the user cannot start a pull-to-refresh
    // from this screen.
    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = isLoading
    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = isLoading
  }

  companion object {
    const val EXTRA_PANEL_UUID = "panel_uuid_for_transition"
    const val COLLECTION_HANDLE = "collection_handle"
    const val IS_DEEP_LINK = "is_deep+link"
  }
}
