package com.jalmevel.android.modules.network.di

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.jalmevel.android.BackendUrl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * The GraphQL client for the CMS content queries. Queries go as plain POSTs carrying the query text.
 */
@InstallIn(SingletonComponent::class)
@Module
object GraphqlModule {

    @Provides
    @Singleton
    fun provideApolloOkHttpClient(): OkHttpClient = OkHttpClient()

    /**
     * No normalized cache is set up, so the context goes unused and every fetch policy reaches the
     * network.
     */
    @Provides
    @Singleton
    fun provideApolloClient(okHttpClient: OkHttpClient, @ApplicationContext context: Context): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(BackendUrl.get("https://graphql.cms.example/", "/graphql"))
            .okHttpClient(okHttpClient)
            .build()
}
