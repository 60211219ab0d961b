// Stand-in for Paging's Compose support (androidx.paging:paging-compose, not served): LazyPagingItems
// collects a Flow<PagingData> through paging-common's PagingDataPresenter and shows its items and load
// states as Compose state; collectAsLazyPagingItems() and itemKey() as the orders list calls them.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import java.io.Serializable

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {

    // Each page event is presented after the presenter has applied it, so its snapshot is current.
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            items = snapshot()
        }
    }

    // The presented items, read by composition so that it recomposes when pages change.
    private var items: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())

    val itemCount: Int get() = items.size

    // Nothing has loaded before the first PagingData arrives, so the list starts as refreshing.
    var loadState: CombinedLoadStates by mutableStateOf(
        CombinedLoadStates(
            refresh = LoadState.Loading,
            prepend = LoadState.NotLoading(false),
            append = LoadState.NotLoading(false),
            source = LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
        )
    )
        private set

    /** The item at [index], or null for a placeholder; tells the pager which item is in view. */
    operator fun get(index: Int): T? {
        presenter[index]
        return items[index]
    }

    internal fun peekItem(index: Int): T? = items[index]

    fun refresh() = presenter.refresh()

    internal suspend fun collectPagingData() {
        flow.collectLatest { presenter.collectFrom(it) }
    }

    internal suspend fun collectLoadState() {
        presenter.loadStateFlow.collect { if (it != null) loadState = it }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val lazyPagingItems = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(lazyPagingItems) { lazyPagingItems.collectPagingData() }
    LaunchedEffect(lazyPagingItems) { lazyPagingItems.collectLoadState() }
    return lazyPagingItems
}

// Key of a row whose item is not loaded yet; serializable so that the lazy list can save it.
private data class PlaceholderKey(private val index: Int) : Serializable

/** A lazy list key function: [key] of the loaded item, without asking the pager to load around it. */
fun <T : Any> LazyPagingItems<T>.itemKey(key: (item: T) -> Any): (index: Int) -> Any = { index ->
    peekItem(index)?.let(key) ?: PlaceholderKey(index)
}
