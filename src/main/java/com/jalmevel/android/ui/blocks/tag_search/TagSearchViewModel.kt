/*
 * Drives a tag search screen by fuzzy-matching the user's text against a catalogue of content
 * tags. init starts two coroutines: one fills the full tag list and the other the popular list.
 * Each text change ranks the catalogue, stores the matches in filteredTags and emits a Content
 * state with either the matches or the popular tags. Submit, results-title click and tag tap then
 * turn that stored state into SetResults actions. A search run before the catalogue loads ranks an
 * empty list and falls back to the popular tags.
 */
package com.jalmevel.android.ui.blocks.tag_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.instabug.library.Instabug
import com.jalmevel.android.core.SingleLiveEvent
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUiType
import com.jalmevel.android.use_cases.blocks.GetHomescreenTagsUseCase
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import com.jalmevel.android.utils.translate
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import me.xdrop.fuzzywuzzy.FuzzySearch
import javax.inject.Inject

@HiltViewModel
class TagSearchViewModel @Inject constructor(
    private val getHomescreenTagsUseCase: GetHomescreenTagsUseCase,
    private val getContentTagsUseCase: GetContentTagsUseCase,
    private val tagSearchAnalyticsInteractor: TagSearchAnalyticsInteractor
) : BaseViewModel() {

    private val mViewState = SingleLiveEvent<TagSearchState>()
    val viewState: LiveData<TagSearchState>
        get() = mViewState

    private val mViewAction = SingleLiveEvent<TagSearchAction>()
    val viewAction: LiveData<TagSearchAction>
        get() = mViewAction


    /**
     * Full catalogue to rank against; it stays empty until loadAllContentTags finishes.
     */
    private var tags: List<ContentTagUi> = emptyList()
    /**
     * Ranked matches from the most recent text change, which later submit and title-click calls
     * read back; it is empty for an empty query.
     */
    private var filteredTags: List<ContentTagUi> = mutableListOf()
    /**
     * Fallback list shown for an empty query or a query with no matches.
     */
    private var popularTags: List<ContentTagUi> = emptyList()


    /** Ranks the tags against the search term, keeps the good matches and sorts them. */
    private fun getTagsMatchRanks(tags: List<ContentTagUi>, searchTerm: String): List<TagMatchRank> =
        tags.map {
            // Each alias is scored separately so the best-scoring alias can be recorded on the
            // tag.
            val aliasesWithRanks = it.aliases.map { alias -> alias to rank(alias, searchTerm) }
            val titleRank = rank(it.handle, searchTerm)
            // A tag with no aliases gets an alias score of 0, so only its handle can make it pass
            // the filter.
            val aliasesRank = aliasesWithRanks.maxOfOrNull { tag -> tag.second } ?: 0
            val tagMatchRank = TagMatchRank(it, titleRank, aliasesRank)
            // The alias is recorded only when it strictly beats the handle; on a tie the tag is
            // kept unchanged.
            val t = if (tagMatchRank.aliasesMaxMatchRank > tagMatchRank.titleMatchRank) {
                val highestAliasRank = aliasesWithRanks.maxByOrNull { tag -> tag.second }
                it.copy(matchingSearchAlias = highestAliasRank?.first)
            } else {
                it
            }
            tagMatchRank.copy(tag = t)
        }
            .filter { maxOf(it.titleMatchRank, it.aliasesMaxMatchRank) > 80 }
            .sortedWith(
                compareBy<TagMatchRank> { it.tag.tagType.position }
                    .thenByDescending { maxOf(it.titleMatchRank, it.aliasesMaxMatchRank) }
                    .thenByDescending { it.titleMatchRank }
                    .thenByDescending { it.aliasesMaxMatchRank }
                    .thenBy { it.tag.title }
            )

    private fun loadAllContentTags() {
        viewModelScope.launch(exceptionHandler) {
            // The whole list is replaced in one assignment, so a search never sees a partly loaded
            // catalogue.
            tags = getContentTagsUseCase.getAction(GetContentTagsUseCase.Params(includeProducts = true))
        }
    }

    private fun loadHomescreenTags() {
        viewModelScope.launch(exceptionHandler) {
            // A fixed product tag is built here and inserted at index 0 of the loaded popular
            // tags, so it always leads that list.
            val tag = ContentTagUi(
                tagType = ContentTagUiType.Product("tn://product/" + Consumable.Postcard.toHandle()),
                title = "Postcard",
                handle = "Postcard",
                aliases = listOf("Photocard")

            )
            popularTags = getHomescreenTagsUseCase.getAction()
            popularTags = popularTags.toMutableList().also { it.add(0, tag) }.toList()

            // If nothing has been searched yet, this replays an empty search so the popular list
            // is shown once it arrives.
            if (filteredTags.isEmpty()) onSearchFieldTextChange("")
        }
    }

    /**
     * A prefix match scores 100 and text not found at all scores 0. Containment without a prefix
     * returns null, which rank replaces with the fuzzy score.
     */
    private fun subStringRank(searchTerm: String, query: String) =
        when {
            searchTerm.startsWith(query, ignoreCase = true) -> 100
            searchTerm.contains(query, ignoreCase = true) -> null
            else -> 0
        }

    private fun rank(searchTerm: String, query: String): Int {
        val r = FuzzySearch.weightedRatio(searchTerm, query)

        val szToQ = subStringRank(searchTerm, query) ?: maxOf(1, r)

        // A fuzzy score above 80 can raise the result. For handle "Postcard": query "post" gives
        // 100, "card" gives max(1, r), and "xyz" gives 0 unless r exceeds 80.
        return if (r > 80) maxOf(szToQ, r) else szToQ
    }

    fun init() {
        loadAllContentTags()
        loadHomescreenTags()
    }

    fun onClearTextTapped() {
        tagSearchAnalyticsInteractor.searchCancelTapped()
    }

    fun onResultsTitleClick(query: String) {
        // The action is sent only when the last text change produced matches, and it is capped at
        // the first 10.
        if (filteredTags.isNotEmpty()) {
            mViewAction.value = TagSearchAction.SetResults(tags = filteredTags.take(10), searchTerm = query)
        }
    }

    /** Called upon query change */
    fun onSearchFieldTextChange(query: String) {

        // Typing is reported to analytics only for queries longer than 3 characters.
        if (query.length > 3) {
            tagSearchAnalyticsInteractor.searchTypedInProgress(query)
        }

        // An empty query skips ranking entirely.
        filteredTags = if (query.isEmpty()) emptyList() else getTagsMatchRanks(tags, query).map { it.tag }

        // The title depends on the query and the matches: popular for an empty query, a not-found
        // message when nothing matched, otherwise a suggestions title with the query text
        // substituted.
        val title = when {
            query.isEmpty() -> "tag_search_title_popular".translate()
            filteredTags.isEmpty() -> "tag_search_not_found_see_popular_v2".translate()
            else -> "tag_search_suggested_results_v2".translate().replace("{searchTerm}", query)
        }

        if (filteredTags.isNotEmpty()) {
            mViewState.value = TagSearchState.Content(
                tags = filteredTags,
                title = title
            )
        } else {
            // With no matches the popular tags are shown instead. Only a non-empty query logs the
            // failed-search event.
            mViewState.value = TagSearchState.Content(
                tags = popularTags,
                title = title
            )
            if (query.isNotEmpty()) Instabug.logUserEvent("failed_search_screen")
        }
    }

    /** Called when the search is submitted. */
    fun onSearchSubmit(query: String?) {
        if (filteredTags.isNotEmpty()) {
            tagSearchAnalyticsInteractor.searchTermSubmitted(query.orEmpty())
            // An exact, case-insensitive title match among product tags wins as a single result.
            // Otherwise the top 10 matches are sent, and a null query never matches a title.
            val tag = filteredTags.filter { it.tagType is ContentTagUiType.Product }.firstOrNull {
                it.title.equals(query, ignoreCase = true)
            }

            if (tag != null) {
                mViewAction.value = TagSearchAction.SetResults(tags = listOf(tag), searchTerm = query.orEmpty())
            } else {
                mViewAction.value = TagSearchAction.SetResults(filteredTags.take(10), query.orEmpty())
            }

        }
    }

    /** Called upon tag tap. */
    fun onTagTapped(tag: ContentTagUi) {
        tagSearchAnalyticsInteractor.searchTermTapped(tag.handle)
        // A tap sends just that tag and passes no search term.
        mViewAction.value = TagSearchAction.SetResults(tags = listOf(tag))
    }
}
