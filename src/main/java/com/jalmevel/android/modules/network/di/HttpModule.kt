/*
 * Binds each network client as an app-wide singleton, built over one service chosen by its
 * qualifier. Twelve take the @RestApiService RestApi. Three (app settings, CMS and map) take the
 * @CmsApiService CMSApi. Two (FreshDesk and refer-a-friend) take the @ThirdPartyApiService
 * RestApi3rdParty, and one takes the ApolloClient. The qualifier decides which service instance,
 * and so which OkHttp and Retrofit stack, carries a client's calls.
 */
package com.jalmevel.android.modules.network.di

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.jalmevel.android.modules.network.api.CMSApi
import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.api.RestApi3rdParty
import com.jalmevel.android.modules.network.http.AddressHttp
import com.jalmevel.android.modules.network.http.AnalyticsHttp
import com.jalmevel.android.modules.network.http.AppSettingsHttp
import com.jalmevel.android.modules.network.http.AssetsHttp
import com.jalmevel.android.modules.network.http.BundlesHttp
import com.jalmevel.android.modules.network.http.CmsHttp
import com.jalmevel.android.modules.network.http.DatoCmsGraphqlHttp
import com.jalmevel.android.modules.network.http.DeviceHttp
import com.jalmevel.android.modules.network.http.ExperimentHttp
import com.jalmevel.android.modules.network.http.FreshDeskHttp
import com.jalmevel.android.modules.network.http.GiftContentHttp
import com.jalmevel.android.modules.network.http.MapHttp
import com.jalmevel.android.modules.network.http.MembershipHttp
import com.jalmevel.android.modules.network.http.OrderHttp
import com.jalmevel.android.modules.network.http.PaymentHttp
import com.jalmevel.android.modules.network.http.ProductHttp
import com.jalmevel.android.modules.network.http.ReferFriendHttp
import com.jalmevel.android.modules.network.http.UserHttp
import com.jalmevel.android.modules.network.prefs.TokenPrefs
import com.jalmevel.android.modules.network.prefs.UserPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One client per API area, each over the service of its host: the app's REST API, the CMS, the
 * third-party API or GraphQL.
 */
@InstallIn(SingletonComponent::class)
@Module
class HttpModule {

    /**
     * Most clients take only their service; the few that also need preferences or a Context get
     * them as further parameters.
     */
    @Provides
    @Singleton
    fun provideAddressHttp(@RestApiService api: RestApi): AddressHttp = AddressHttp(api)

    /**
     * Besides the REST service, analytics gets UserPrefs and a Context, which carries no qualifier
     * here.
     */
    @Provides
    @Singleton
    fun provideAnalyticsHttp(@RestApiService api: RestApi, userPrefs: UserPrefs, context: Context): AnalyticsHttp =
        AnalyticsHttp(api, userPrefs, context)

    /**
     * This is the CMSApi from CmsApiModule, whose Retrofit runs over its own client with the
     * timeout and Chucker interceptors.
     */
    @Provides
    @Singleton
    fun provideAppSettingsHttp(@CmsApiService api: CMSApi): AppSettingsHttp = AppSettingsHttp(api)

    @Provides
    @Singleton
    fun provideAssetsHttp(@RestApiService api: RestApi): AssetsHttp = AssetsHttp(api)

    @Provides
    @Singleton
    fun provideBundlesHttp(@RestApiService api: RestApi): BundlesHttp = BundlesHttp(api)

    @Provides
    @Singleton
    fun provideCmsHttp(@CmsApiService api: CMSApi): CmsHttp = CmsHttp(api)

    /**
     * ApolloClient has no qualifier; GraphqlModule provides it on a plain OkHttpClient, without
     * the interceptors the CMS client adds.
     */
    @Provides
    @Singleton
    fun provideDatoCmsGraphqlHttp(apolloClient: ApolloClient): DatoCmsGraphqlHttp = DatoCmsGraphqlHttp(apolloClient)

    /**
     * DeviceHttp and UserHttp are the two clients that also get TokenPrefs.
     */
    @Provides
    @Singleton
    fun provideDeviceHttp(@RestApiService api: RestApi, tokenPrefs: TokenPrefs): DeviceHttp = DeviceHttp(api, tokenPrefs)

    @Provides
    @Singleton
    fun provideExperimentHttp(@RestApiService api: RestApi): ExperimentHttp = ExperimentHttp(api)

    @Provides
    @Singleton
    fun provideFreshDeskHttp(@ThirdPartyApiService api: RestApi3rdParty): FreshDeskHttp = FreshDeskHttp(api)

    @Provides
    @Singleton
    fun provideGiftContentHttp(@RestApiService api: RestApi): GiftContentHttp = GiftContentHttp(api)

    /**
     * MapHttp reads through the same CMSApi as CmsHttp and AppSettingsHttp.
     */
    @Provides
    @Singleton
    fun provideMapHttp(@CmsApiService api: CMSApi): MapHttp = MapHttp(api)

    @Provides
    @Singleton
    fun provideMembershipHttp(@RestApiService api: RestApi): MembershipHttp = MembershipHttp(api)

    @Provides
    @Singleton
    fun provideOrderHttp(@RestApiService api: RestApi): OrderHttp = OrderHttp(api)

    @Provides
    @Singleton
    fun providePaymentHttp(@RestApiService api: RestApi): PaymentHttp = PaymentHttp(api)

    @Provides
    @Singleton
    fun provideProductHttp(@RestApiService api: RestApi): ProductHttp = ProductHttp(api)

    /**
     * This takes the same third-party service as FreshDeskHttp, not the app's REST API.
     */
    @Provides
    @Singleton
    fun provideReferFriendHttp(@ThirdPartyApiService api: RestApi3rdParty): ReferFriendHttp = ReferFriendHttp(api)

    /**
     * Uses the same TokenPrefs binding that DeviceHttp and InterceptorsModule's
     * AddHeadersInterceptor take.
     */
    @Provides
    @Singleton
    fun provideUserHttp(@RestApiService api: RestApi, tokenPrefs: TokenPrefs): UserHttp = UserHttp(api, tokenPrefs)
}
