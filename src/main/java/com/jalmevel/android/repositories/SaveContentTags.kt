/*
 * Maps API content tags to database form with ApiContentTagToDbMapper and saves the whole list in
 * one saveTags call on the repository's contentTagsDao.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.responses.assets.ApiContentTag
import com.jalmevel.android.repositories.mapper.artwork.ApiContentTagToDbMapper

internal suspend fun ArtworkRepository.saveContentTags(tags: List<ApiContentTag>) {
    contentTagsDao.saveTags(ApiContentTagToDbMapper.mapList(tags).toMutableList())
}
