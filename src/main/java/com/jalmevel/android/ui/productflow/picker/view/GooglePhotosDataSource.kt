/*
 * Pages Google Photos media items for the picker through the Paging library's RxJava source, keyed
 * by page token strings. loadSingle fetches each page from AccountRepository on the io scheduler,
 * using the stored access token. toLoadResult then wraps the reply as a forward-only page. When
 * the reply has no next token, paging stops and empty items are appended to that last page.
 * Failures are returned as LoadResult.Error.
 */
package com.jalmevel.android.ui.productflow.picker.view

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse
import com.jalmevel.android.repositories.legacy.AccountRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GooglePhotosDataSource(private val accountRepository: AccountRepository, private val accessToken: String) : RxPagingSource<String, MediaItemsResponse.MediaItem>() {

    // Empty placeholder items appended after the last page
    private fun getEndDummyData(): List<MediaItemsResponse.MediaItem> {
        val list = ArrayList<MediaItemsResponse.MediaItem>()
        // Always adds exactly 21 default-constructed items.
        for (i in 0 until 21) {
            list.add(MediaItemsResponse.MediaItem())
        }
        return list
    }

    private fun toLoadResult(data: MediaItemsResponse?, hasReachedEnd: Boolean): LoadResult<String, MediaItemsResponse.MediaItem> {

        val items = if (hasReachedEnd) {
            val newList = (data?.mediaItems?.toMutableList() ?: mutableListOf())
            newList.addAll(getEndDummyData())
            newList
        } else {
            data?.mediaItems ?: emptyList()
        }

        // A null next key tells the pager there are no more pages, so loading stops after this
        // one.
        val nextKey = if (hasReachedEnd) null
        else data?.nextPageToken

        return LoadResult.Page(
                data = items,
                prevKey = null, //as of now we will always go forward so no need to handle previous pages
                nextKey = nextKey)
    }

    override fun getRefreshKey(state: PagingState<String, MediaItemsResponse.MediaItem>): String? {
        // Refresh always restarts from the first page
        return ""
    }

    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, MediaItemsResponse.MediaItem>> {

        // A null key, as on the first load, is sent as an empty token.
        return accountRepository.getGooglePhotosItems(accessToken, params.key ?: "")
                .subscribeOn(Schedulers.io())
                .map {
                    // A null or empty next token marks the end, and so does a null result. For
                    // example, a reply with 10 items and no token gives a page of 31 items with
                    // nextKey null. A null result gives 21 empty items.
                    toLoadResult(it.result, it?.result?.nextPageToken.isNullOrEmpty())
                }
                .onErrorReturn { LoadResult.Error(it) }
    }
}
