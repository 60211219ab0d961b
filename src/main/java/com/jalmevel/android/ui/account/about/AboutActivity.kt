/*
 * Shows an about screen with a back-arrow toolbar, three tappable rows and the app version.
 * onCreate sets the layout as content before the other setup steps, which all reach views through
 * the one lazily inflated binding. Each row's listener acts only while ClickGuard.isClickBlocked()
 * returns false.
 */
package com.jalmevel.android.ui.account.about

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityAboutBinding
import com.jalmevel.android.ui.help_centre.HelpCentreInvokeSource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    /**
     * NONE skips locking; the binding is read only from lifecycle and click callbacks here.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initializeToolbar()
        initializeListeners()
        setVersionText()
    }

    private fun initializeToolbar() {
        setSupportActionBar(binding.toolbarAbout)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The arrow is routed to the back-press dispatcher instead of up navigation.
        binding.toolbarAbout.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setVersionText() {
        val manager = packageManager
        try {
            val info = manager.getPackageInfo(packageName, 0)
            // A versionName of "2.3.1+45" becomes "2.3.1"; a null versionName shows "N/A".
            val versionCode = info.versionName?.substringBefore("+") ?: "N/A"
            binding.versionTextView.visibility = View.VISIBLE
            binding.versionTextView.text = "Version $versionCode"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // On a failed lookup the label is hidden instead of shown without a version.
            binding.versionTextView.visibility = View.GONE
        }
    }

    private fun initializeListeners() {
        binding.commonQuestionsRow.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                startHelp(HelpCentreInvokeSource.AccountSection)
            }
        }

        binding.contactUsRow.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                startContactUs()
            }
        }

        binding.rateUsRow.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                goToPlayStore()
            }
        }
    }
}
