/*
 * Fetches theme collections from the legacy CMS api and wraps each response in a Data2 through a
 * shared mapper instance.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.responses.product.ProductThemesResponse;
import com.jalmevel.android.network.entities.responses.themes.ThemesCollectionsResponse;
import com.jalmevel.android.repositories.data.Data2;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated
public class CmsHttp extends BaseHttp{

    @Deprecated
    @NotNull
    public Single<Data2<ProductThemesResponse>> getThemeCollection(@Nullable String url) {
        // url is appended to a fixed CDN base, and because it is nullable, a null url becomes the
        // text null in the path.
        return legacyCmsApi.getThemesCollection("https://cdn.example/" + url).map(ThemeCollectionMapper.INSTANCE);
    }
    @Deprecated
    public Single<Data2<ThemesCollectionsResponse>> getThemeCollections(){
        return legacyCmsApi.getAllThemeCollections().map(ThemeCollectionsMapper.INSTANCE);
    }
}
