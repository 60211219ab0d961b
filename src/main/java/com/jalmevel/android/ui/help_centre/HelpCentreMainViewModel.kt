/*
 * Drives a help centre screen: it loads article folders, runs searches, expands one folder at a
 * time and turns taps into one-off UI actions. uiState carries loading, content or no-results,
 * searchState says whether the search field is open, and showSearchButton mirrors searchState. The
 * cached folders list is shared by loading, folder expansion and clearing a search, so
 * loadArticles must run before those paths or they show an empty list. previousSearchState and
 * latestQuery let the search field and its typed text come back after leaving an opened article.
 */
package com.jalmevel.android.ui.help_centre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.help_centre.contact.HelpCentreUiAction
import com.jalmevel.android.ui.help_centre.contact.HelpCentreUiState
import com.jalmevel.android.ui.help_centre.home.ArticleUi
import com.jalmevel.android.ui.help_centre.home.ArticlesFolderUi
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFolderArticlesUseCase
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreFoldersUseCase
import com.jalmevel.android.use_cases.help_centre.SearchHelpCentreArticlesUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HelpCentreMainViewModel @Inject constructor(
    val getHelpCentreFoldersUseCase: GetHelpCentreFoldersUseCase,
    val getHelpCentreArticlesUseCase: GetHelpCentreFolderArticlesUseCase,
    val searchHelpCentreArticlesUseCase: SearchHelpCentreArticlesUseCase,
    val analyticsInteractor: HelpCentreAnalyticsInteractor,
) : BaseViewModel() {
    /**
     * NoSearch hides the search field, while SearchField keeps a mutable query that
     * onBackButtonClick overwrites in place when restoring the field.
     */
    sealed class SearchState {
        object NoSearch : SearchState()
        data class SearchField(var query: String? = null) : SearchState()
    }

    private var folders: List<ArticlesFolderUi> = emptyList()
    private var previousSearchState: SearchState = SearchState.NoSearch
    private val mSearchState = SingleLiveEvent<SearchState>()
    val searchState: LiveData<SearchState> get() = mSearchState
    private val mUiState = MutableLiveData<HelpCentreUiState>()
    val uiState: LiveData<HelpCentreUiState> get() = mUiState
    private val mUiAction = MutableLiveData<HelpCentreUiAction>()
    val uiAction: LiveData<HelpCentreUiAction> get() = mUiAction
    /**
     * True exactly while searchState is NoSearch, so the search button hides whenever the field is
     * open.
     */
    val showSearchButton = MediatorLiveData<Boolean>().apply {
        addSource(searchState) { this.value = it is SearchState.NoSearch }
    }
    private var searchTerm: String? = null
    private var lastClickMillis: Long = 0
    private var latestQuery: String = ""

    /**
     * An empty query restores the cached folders at once; any other query shows Loading and then
     * either NoResults or the matches in search mode.
     */
    private fun searchArticles(query: String) {
        vmLaunch {
            if (query.isEmpty()) {
                mUiState.value = HelpCentreUiState.Content(folders, searchMode = false)
                return@vmLaunch
            }
            mUiState.postValue(HelpCentreUiState.Loading)
            val articles = searchHelpCentreArticlesUseCase.getAction(query)
            if (articles.isEmpty()) {
                mUiState.postValue(HelpCentreUiState.NoResults)
            } else {
                // All matches are wrapped in one synthetic folder with id 0, so the view renders
                // them through the same Content state as real folders.
                val folders = listOf(ArticlesFolderUi(0L, "Search", articles, true))
                mUiState.postValue(HelpCentreUiState.Content(folders, searchMode = true))
            }
        }
    }

    /**
     * Search is reset both before and after the fetch, so a search field opened while loading is
     * closed again when content arrives.
     */
    fun loadArticles(invokeSource: HelpCentreInvokeSource?) {
        analyticsInteractor.helpPageViewed(invokeSource)
        mSearchState.value = SearchState.NoSearch
        mUiState.value = HelpCentreUiState.Loading
        vmLaunch() {
            folders = getHelpCentreFoldersUseCase.getAction()
            mUiState.value = HelpCentreUiState.Content(folders, searchMode = false)
            mSearchState.value = SearchState.NoSearch
        }
    }

    fun onArticleContactUsTapped(article: ArticleUi?) {
        article?.let {
            analyticsInteractor.articleSubmitCtaTapped(it.id.toString(), it.title)
        }
        mUiAction.value = HelpCentreUiAction.ShowContactUsForm
    }

    fun onArticleSelected(article: ArticleUi) {
        mUiAction.value = HelpCentreUiAction.ViewArticle(article)
        // Saves the current search state for restoring on back, and keeps the older saved value if
        // the event holds none.
        previousSearchState = mSearchState.value ?: previousSearchState
        this.mSearchState.value = SearchState.NoSearch
        analyticsInteractor.articleTapped(article.id.toString(), article.title)
    }

    fun onBackButtonClick(inArticleView: Boolean) {
        if (inArticleView) {
            // Refills a saved SearchField with the last typed text: if the user typed "pay" and
            // then opened an article, back restores SearchField(query = "pay").
            mSearchState.value = previousSearchState.also {
                if (previousSearchState is SearchState.SearchField) {
                    (previousSearchState as SearchState.SearchField).query = latestQuery
                }
            }
            mUiAction.value = HelpCentreUiAction.NavigateBack
        } else {
            // Outside an article, the first back press closes an open search field and a later one
            // closes the screen.
            if (mSearchState.value is SearchState.SearchField) this.mSearchState.value =
                SearchState.NoSearch
            else mUiAction.value = HelpCentreUiAction.Close
        }
    }

    fun onContactUsClicked() {
        analyticsInteractor.helpCentreFloatingCtaTapped()
        mUiAction.value = HelpCentreUiAction.ShowContactUsForm
    }

    fun onLaunchDeepLink(deeplink: String) {
        mUiAction.value = HelpCentreUiAction.LaunchDeepLink(deeplink)
    }

    fun onSearchButtonClick() {
        mSearchState.value = SearchState.SearchField()
        analyticsInteractor.helpCentreSearchTapped()
    }

    fun onSearchFieldTextChange(query: String) {
        // Typed text is recorded only while content is shown and the field is open, so typing
        // during Loading or NoResults leaves latestQuery unchanged.
        if (uiState.value !is HelpCentreUiState.Content) return
        when (searchState.value) {
            is SearchState.SearchField -> {
                latestQuery = query
            }
            else -> return
        }
    }

    fun onSearchSubmit(query: String?) {
        // An identical repeated submit is ignored, while null only clears searchTerm, so
        // resubmitting the same query after a null runs the search again.
        if (searchTerm == query) return
        else {
            searchTerm = query
            if (query != null) {
                // Debounce the analytics event for rapid repeated submits
                if (System.currentTimeMillis() - lastClickMillis > 100L) {
                    lastClickMillis = System.currentTimeMillis()
                    analyticsInteractor.helpCentreSearchSubmitted(query)
                }
                searchArticles(query)
            }
        }
    }

    /**
     * Collapses every cached folder and then expands the one whose id matches; null does nothing,
     * and an id that is not cached expands nothing.
     */
    fun setOpenedFolder(openedFolder: ArticlesFolderUi?) {
        vmLaunch {
            if (openedFolder == null) return@vmLaunch
            folders.forEach {
                it.isExpanded = false
            }
            val foundedFolder = folders.find { it.id == openedFolder.id }
            // Reuses the cached articles when the folder is found and fetches them otherwise.
            val articles: List<ArticleUi> = foundedFolder?.articles ?: getHelpCentreArticlesUseCase.getAction(openedFolder)
            folders.forEach {
                if (it.id == openedFolder.id) {
                    it.isExpanded = true
                    it.articles = articles
                }
            }
            mUiState.postValue(HelpCentreUiState.Content(folders, searchMode = false))
        }
    }

}
