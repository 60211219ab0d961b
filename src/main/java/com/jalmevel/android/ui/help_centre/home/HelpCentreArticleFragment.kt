/*
 * Shows one help-centre article chosen elsewhere and lets the user contact support about it.
 * onViewCreated wires the contact button first, then subscribes to the activity-scoped view
 * model's uiAction stream. Each ViewArticle action fills the title, body and date and stores the
 * article in currentArticle. The click handler reads currentArticle, so a tap before any
 * ViewArticle arrives sends null to the view model.
 */
package com.jalmevel.android.ui.help_centre.home

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentHelpCentreArticleBinding
import com.jalmevel.android.ui.help_centre.HelpCentreMainViewModel
import com.jalmevel.android.ui.help_centre.contact.HelpCentreUiAction
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.toSpanned
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpCentreArticleFragment : Hilt_HelpCentreArticleFragment(R.layout.fragment_help_centre_article) {

    /**
     * Scoped to the activity, so this fragment shares one view model instance, and its uiAction
     * stream, with other fragments in the same activity.
     */
    private val mainViewModel: HelpCentreMainViewModel by activityViewModels()
    private var currentArticle: ArticleUi? = null

    private val binding: FragmentHelpCentreArticleBinding by viewBinding(FragmentHelpCentreArticleBinding::bind)

    private fun initListener() {
        binding.contactUsButton.setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            mainViewModel.onArticleContactUsTapped(currentArticle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
        initObservers()
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the binding is never touched without a view; actions other than ViewArticle are ignored.
        mainViewModel.uiAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is HelpCentreUiAction.ViewArticle -> {
                    currentArticle = action.article
                    binding.articleTitle.text = action.article.title
                    binding.articleContent.text = action.article.description.toSpanned()
                    // Without LinkMovementMethod, link spans in the converted body would show but
                    // not react to taps.
                    binding.articleContent.movementMethod = LinkMovementMethod.getInstance()
                    // Prefers updatedAt when positive, else createdAt when positive, else null;
                    // for example updatedAt 0 and createdAt positive shows createdAt.
                    val date = if (action.article.updatedAt > 0) action.article.updatedAt
                    else if (action.article.createdAt > 0) action.article.createdAt
                    else null
                    // A null date sets the text to null, which clears any date left from an
                    // earlier article.
                    binding.articleWrittenBy.text =
                        date?.let {
                            DateFormatter(date)
                                .getCurrentDateWithDayNumberSuffix()
                        }
                }
                else -> {}
            }
        }
    }
}
