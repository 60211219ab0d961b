/*
 * Binds one help-centre article row and passes taps on it to the supplied listener.
 */
package com.jalmevel.android.ui.help_centre.home

import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.HelpCentreArticleRowBinding
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.visible

class ArticleViewHolder(
    private val binding: HelpCentreArticleRowBinding,
    private val selectedArticleListener: (ArticleUi) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    // Wraps every case-insensitive match of the query in <b> tags, using the casing of the first match;
    // returns an empty string when the title doesn't contain the query.
    private fun getBoldSearchTermTitle(title: String, searchQuery: String): String {
        return if (title.contains(searchQuery, true)) {
            // For title "Reset Password" and query "pass", split gives ["Reset ", "word"] and
            // startIndex is 6.
            val replacedParts = title.split(searchQuery, ignoreCase = true)
            val startIndex = title.indexOf(searchQuery, 0, true)
            val searchTermReplacement = "<b>" + title.substring(startIndex, startIndex + searchQuery.length) + "</b>"
            // Joining those parts with the replacement gives "Reset <b>Pass</b>word".
            replacedParts.joinToString(separator = searchTermReplacement)
        } else {
            ""
        }
    }

    /**
     * Sets text, visibility and listener on every call, since the holder may be reused for another
     * article.
     */
    fun bind(article: ArticleUi, searchMode: Boolean) {
        binding.articleName.text = article.title.toSpanned()
        binding.sectionName.text = article.folderName
        // The folder name shows only in search mode.
        binding.sectionName.visible(searchMode)

        binding.root.setOnClickListener {
            // Taps are dropped while ClickGuard reports a block, so the listener is not called for
            // them.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            selectedArticleListener(article)
        }
    }
}
