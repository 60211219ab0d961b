/*
 * Dagger members injector for HowToVideoPlayerActivity. It stores one Provider per dependency at
 * construction and resolves nothing until injectMembers runs. injectMembers then asks each
 * provider it uses for a value and writes that value into the activity. Fields declared on the
 * base activity are set through the static helpers of BaseActivity_MembersInjector, and the
 * activity's own viewModelFactory through injectViewModelFactory. The constructor and the static
 * create method take the providers in the same fixed order, and callers must pass them in that
 * order.
 */
package com.jalmevel.android.ui.postcard.how_to_videos;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.ThemesRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HowToVideoPlayerActivity_MembersInjector implements MembersInjector<HowToVideoPlayerActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private final Provider<ActivityStarterManager> activityStarterManagerProvider;

    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private final Provider<PromotionsRepository> promotionsRepositoryProvider;

    private final Provider<ThemesRepository> themesRepositoryProvider;

    private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Only stores the providers; because resolution is deferred, each later injection queries the
     * providers again rather than reusing values captured here.
     */
    public HowToVideoPlayerActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
            Provider<ActivityStarterManager> activityStarterManagerProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<SubscriptionRepository> subscriptionRepositoryProvider,
            Provider<PromotionsRepository> promotionsRepositoryProvider,
            Provider<ThemesRepository> themesRepositoryProvider,
            Provider<ExperimentsRepository> experimentsRepositoryProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
        this.activityStarterManagerProvider = activityStarterManagerProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.promotionsRepositoryProvider = promotionsRepositoryProvider;
        this.themesRepositoryProvider = themesRepositoryProvider;
        this.experimentsRepositoryProvider = experimentsRepositoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static entry point that forwards to the constructor unchanged, keeping the same argument
     * order.
     */
    public static MembersInjector<HowToVideoPlayerActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
            Provider<ActivityStarterManager> activityStarterManagerProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<SubscriptionRepository> subscriptionRepositoryProvider,
            Provider<PromotionsRepository> promotionsRepositoryProvider,
            Provider<ThemesRepository> themesRepositoryProvider,
            Provider<ExperimentsRepository> experimentsRepositoryProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new HowToVideoPlayerActivity_MembersInjector(androidInjectorProvider, productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, promotionsRepositoryProvider, themesRepositoryProvider, experimentsRepositoryProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(HowToVideoPlayerActivity instance) {
        // Each BaseActivity helper writes one field declared on the base class, so that class's
        // injection logic is reused here rather than repeated.
        BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
        BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
        BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
        BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The annotation records the exact field this helper writes. Being public and static, the
     * helper can be called without an injector instance.
     */
    @InjectedFieldSignature("com.jalmevel.android.ui.postcard.how_to_videos.HowToVideoPlayerActivity.viewModelFactory")
    public static void injectViewModelFactory(HowToVideoPlayerActivity instance,
                                              ViewModelFactory viewModelFactory) {
        // Plain field assignment, so viewModelFactory on the activity must not be private for this
        // line to compile.
        instance.viewModelFactory = viewModelFactory;
    }
}
