/*
 * Shows a two-column grid of greeting card themes and acts as the ThemesScreen view for
 * ThemesPresenter. onCreate builds the toolbar and grid before it binds the presenter and reads
 * the intent extras, so themesAdapter exists before the presenter can call back into setThemes or
 * resetLoading. The presenter drives the screen through the ThemesScreen methods: titles, theme
 * lists, the premium dialog and navigation. Back and up presses are routed to the presenter and
 * never finish the activity directly. Results for REQUEST_START_GC clear the loading state and may
 * close this screen as well.
 */
package com.jalmevel.android.ui.greetingcard.themes

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.GridLayoutManager

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.dialogs.GcBrowsePremiumDialog
import com.jalmevel.android.ui.greetingcard.theme_groups.ThemeGroupsPresenter
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.views.GridSpacingItemDecoration

import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class ThemesActivityLegacy : TNBaseActivity(), ThemesScreen {

    /** The application component's members injection for this ThemesActivityLegacy. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        /**
         * Called from the init block because members are injected from the application-level entry
         * point, not by an activity injector.
         */
        fun inject(activity: ThemesActivityLegacy)
    }
    /**
     * Assigned in initViews; any call to setThemes or resetLoading before onCreate reaches
     * initViews would throw UninitializedPropertyAccessException.
     */
    internal lateinit var themesAdapter: ThemesLegacyAdapter

    @Inject
    internal lateinit var presenter: ThemesPresenter

    /**
     * Overwritten in initPresenter with the intent extra, which is null when the extra is absent.
     */
    private var themeGroupHandle: String? = ""
    private var recipientIds: ArrayList<String> = ArrayList()
    /**
     * Request code matched in onActivityResult.
     */
    private val REQUEST_START_GC = 42429
    private var isFromBirthdayReminderDialog = false

    init {
        // Runs during construction, before onCreate, so presenter is already injected when
        // initPresenter binds it.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    private fun initPresenter() {
        presenter.bindView(this)
        themeGroupHandle = intent.getStringExtra(THEME_GROUP_HANDLE)
        // Falls back to an empty list when the extra is missing, so the presenter never gets null
        // recipients.
        recipientIds = intent.getStringArrayListExtra(RECIPIENT_IDS) ?: ArrayList()

        val initialGroupId = intent.getStringExtra(INITIAL_GROUP_ID)
        isFromBirthdayReminderDialog = intent.getBooleanExtra(IS_FROM_BIRTHDAY_REMINDER, false)
        // INITIAL_GROUP_ID is a required extra; if it is missing, the !! throws a
        // NullPointerException during onCreate.
        presenter.init(initialGroupId!!, recipientIds)
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Safe to assert because the support action bar was set on the line above; the built-in
        // title is hidden because the group title goes into the toolbarTitle TextView.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViews() {
        themesAdapter = ThemesLegacyAdapter(this)
        val themes_list = findViewById<RecyclerView>(R.id.themesList)
        themes_list.layoutManager = GridLayoutManager(this, 2)
        themes_list.adapter = themesAdapter
        // The span count of 2 must match the GridLayoutManager above; spacing is 10dp converted to
        // pixels, including outer edges.
        themes_list.addItemDecoration(GridSpacingItemDecoration(2, DisplayUtils.convertDpToPixel(10), true))
        // No item animator, so a notifyItemChanged from resetProgressInTheme redraws the cell
        // without a change animation.
        themes_list.itemAnimator = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themes_legacy)
        initToolbar()
        initViews()
        initPresenter()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.gc_browse_menu, menu)
        val infoItem = menu.findItem(R.id.menu_info)
        // The info item is inflated but hidden; its click listener goes on the action view, not
        // through onOptionsItemSelected.
        infoItem.isVisible = false
        infoItem.actionView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showInfo(ThemeGroupsPresenter.infoUrl)
            }
        })
        return true
    }

    /**
     * The URL is passed under the HTML data key, together with the greeting card title.
     */
    fun showInfo(infoUrl: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.INTENT_KEY_TITLE, resources.getString(R.string.greeting_card))
        intent.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, infoUrl)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Toolbar up is treated the same as the back button: the presenter decides, with
                // false meaning the caller is not asked to close.
                presenter.onBackPressed(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loading is always reset for this request; RESULT_OK then also closes this screen with
        // closeParent true, and result code 8475 reports a preview-only outcome to the presenter.
        if (requestCode == REQUEST_START_GC) {
            resetLoading()
            if (resultCode == RESULT_OK) {
                presenter.onBackPressed(true)
            }

            if (resultCode == 8475) {
                presenter.onThemeOnlyPreviewed()
            }
        }
    }

    override fun onDestroy() {
        // Unbinds the presenter and clears the list's adapter before the activity is torn down.
        presenter.unbindView(this)
        findViewById<RecyclerView>(R.id.themesList).adapter = null
        super.onDestroy()
    }

    /**
     * Opens the product flow for the created order with both handles fixed to "GC", then finishes
     * so back does not return here.
     */
    override fun moveToGreetingCardActivity(orderUuid: String) {
        val intent = Intent(this, ProductFlowActivity::class.java)
        intent.putExtra("product_handle", "GC")
        intent.putExtra("product_group_handle", "GC")
        intent.putExtra("order_uuid", orderUuid)
        startActivity(intent)
        finish()
    }

    override fun cancelActivity(closeParent: Boolean) {
        // RESULT_OK tells this activity's caller to close as well, the same way REQUEST_START_GC
        // results are handled above.
        if (closeParent) {
            setResult(RESULT_OK)
        }
        finish()
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
    }

    /**
     * Hides the spinner on the selected theme and lets the presenter accept a new click.
     */
    override fun resetLoading() {
        themesAdapter.resetProgressInTheme()
        presenter.resetClick()
    }

    override fun setThemeGroupTitle(title: String) {
        findViewById<TextView>(R.id.toolbarTitle).text = title
    }

    override fun setThemes(themes: List<Theme>) {
        // The premium badge flag is read from the presenter on every update and applied to all
        // items.
        themesAdapter.setThemes(themes, presenter.getPremiumBadgeStatus())
    }

    /**
     * super is not called, so the activity only closes when the presenter calls cancelActivity.
     */
    override fun onBackPressed() {
        presenter.onBackPressed(false)
    }

    /**
     * Confirming marks the dialog as seen and continues creating the card; cancelling undoes the
     * pending selection like resetLoading before dismissing.
     */
    override fun showPremiumDialog(theme: Theme) {
        val premiumDialog = GcBrowsePremiumDialog(this)
        premiumDialog.setPositiveBtnListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                premiumDialog.dismiss()
                presenter.setDialogSeen()
                presenter.createAndLaunchGC(theme)
            }
        })
        premiumDialog.setNegativeBtnListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                themesAdapter.resetProgressInTheme()
                presenter.resetClick()
                premiumDialog.dismiss()
            }
        })
        premiumDialog.show()
    }

    companion object {
        /**
         * Intent extra keys read in initPresenter; the value of INITIAL_GROUP_ID differs from its
         * constant name, so callers must use the constant.
         */
        const val THEME_GROUP_HANDLE = "THEME_GROUP_HANDLE"
        const val RECIPIENT_IDS = "RECIPIENT_IDS"
        const val GC_BROWSE = "GC_BROWSE"
        const val INITIAL_GROUP_ID = "INTENT_INITIAL_GROUP_ID"
        const val IS_FROM_BIRTHDAY_REMINDER = "IS_FROM_BIRTHDAY_REMINDER"
    }
}
