/*
 * Fetches text generator categories from the CMS client, running the call on the IO dispatcher so
 * that coroutine callers on the main thread suspend rather than block.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.cms.ApiTextCategory
import com.jalmevel.android.modules.network.http.CmsHttp

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class TextGeneratorRepository @Inject constructor(private val cmsHttp: CmsHttp) {

    suspend fun getTextGeneratorCategories(): Data<List<ApiTextCategory>> = withContext(Dispatchers.IO) {
        cmsHttp.getTextGeneratorCategories()
    }
}
