/*
 * Adds one AppInitializer per service to a Dagger multibound set in the singleton graph. Each
 * @Binds @IntoSet method makes Dagger inject the concrete initializer with its own dependencies
 * and add it to the set, so whoever injects Set<AppInitializer> receives every initializer bound
 * here. The module holds only abstract @Binds methods, so it is never instantiated, and its
 * methods have no bodies.
 */
package com.jalmevel.android.di.modules

import com.jalmevel.android.di.appInitializer.AmplifyInitializer
import com.jalmevel.android.di.appInitializer.AmplitudeInitializer
import com.jalmevel.android.di.appInitializer.AppInitializer
import com.jalmevel.android.di.appInitializer.AppsFlyerInitializer
import com.jalmevel.android.di.appInitializer.AssetSaverInitializer
import com.jalmevel.android.di.appInitializer.BranchIoInitializer
import com.jalmevel.android.di.appInitializer.BugsnagInitializer
import com.jalmevel.android.di.appInitializer.CalligraphyInitializer
import com.jalmevel.android.di.appInitializer.CountryDataManagerInitializer
import com.jalmevel.android.di.appInitializer.DortatixInitializer
import com.jalmevel.android.di.appInitializer.FacebookInitalizer
import com.jalmevel.android.di.appInitializer.FeatureFlaggingInitializer
import com.jalmevel.android.di.appInitializer.FirebaseInitializer
import com.jalmevel.android.di.appInitializer.FrescoInitializer
import com.jalmevel.android.di.appInitializer.GenericInitializer
import com.jalmevel.android.di.appInitializer.GooglePayInitializer
import com.jalmevel.android.di.appInitializer.GooglePlacesInitializer
import com.jalmevel.android.di.appInitializer.InstabugInitializer
import com.jalmevel.android.di.appInitializer.RxJavaDebugInitializer
import com.jalmevel.android.di.appInitializer.StripeInitializer
import com.jalmevel.android.di.appInitializer.TimberInitializer
import com.jalmevel.android.di.appInitializer.TnTemplateManagerInitializer
import com.jalmevel.android.di.appInitializer.XtremePushInitializer
import com.jalmevel.android.di.appInitializer.ZendeskInitializer

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * The Set<AppInitializer> that ApplicationController runs in onCreate. Dagger keeps the order of
 * the bindings below, so the initializers run in this order.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppInitializersModule {

    @Binds
    @IntoSet
    abstract fun bindBugsnagInitializer(initializer: BugsnagInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindCalligraphyInitializer(initializer: CalligraphyInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindFacebookInitializer(initializer: FacebookInitalizer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindFirebaseInitializer(initializer: FirebaseInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindFrescoInitializer(initializer: FrescoInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindGooglePlacesInitializer(initializer: GooglePlacesInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindGooglePayInitializer(initializer: GooglePayInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindAmplitudeInitializer(initializer: AmplitudeInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindTimberInitializer(initializer: TimberInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindCountryDataManagerInitializer(initializer: CountryDataManagerInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindTnTemplateManagerInitializer(initializer: TnTemplateManagerInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindRxJavaDebugInitializer(initializer: RxJavaDebugInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindAssetSaverInitializer(initializer: AssetSaverInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindAppsFlyerInitializer(initializer: AppsFlyerInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindGenericInitializer(initializer: GenericInitializer): AppInitializer

    /**
     * ZendeskInitializer takes TNAccountManager through its constructor, so building the set also
     * resolves an account manager from the graph. The initializer carries no scope annotation, and
     * neither does this binding, so each injection of the set builds a new ZendeskInitializer. Its
     * init reads the manager's stored name and email at the moment it runs.
     */
    @Binds
    @IntoSet
    abstract fun bindZendeskInitializer(initializer: ZendeskInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindAmplifyInitializer(initializer: AmplifyInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindInstabugInitializer(initializer: InstabugInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindXtremePushInitializer(initializer: XtremePushInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindDortatixInitializer(initializer: DortatixInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindFeatureFlaggingInitializer(initializer: FeatureFlaggingInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindStripeInitializer(initializer: StripeInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindBranchIoInitializer(initializer: BranchIoInitializer): AppInitializer
}
