package com.jalmevel.android.network.managers

import com.jalmevel.android.network.entities.responses.product.ProductThemesResponse
import com.jalmevel.android.network.entities.responses.themes.ThemesCollectionsResponse
import com.jalmevel.android.repositories.data.Data2
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * The CMS answers that CmsHttp maps: a body on success, else the server's error (or the empty
 * error when a successful answer has no body).
 */
private fun <T> Response<T>.toData2(): Data2<T> {
    val body = body()
    return when {
        isSuccessful && body != null -> Data2.success(body)
        isSuccessful -> Data2.error(ErrorBuilder().emptyDataError)
        else -> Data2.error(ErrorBuilder().getServerDataError(this))
    }
}

object ThemeCollectionMapper : Function<Response<ProductThemesResponse>, Data2<ProductThemesResponse>> {
    override fun apply(response: Response<ProductThemesResponse>): Data2<ProductThemesResponse> = response.toData2()
}

object ThemeCollectionsMapper : Function<Response<ThemesCollectionsResponse>, Data2<ThemesCollectionsResponse>> {
    override fun apply(response: Response<ThemesCollectionsResponse>): Data2<ThemesCollectionsResponse> = response.toData2()
}
