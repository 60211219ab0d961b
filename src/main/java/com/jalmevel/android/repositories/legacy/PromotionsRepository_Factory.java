/*
 * Supplies PromotionsRepository from eight providers: analytics, promotion preferences, a
 * promotion HTTP client, promotion and user-code DAOs, a download manager, the ProductRepository
 * and a gifting analytics interactor. create() captures the providers. get() resolves each one
 * once and hands the values to newInstance(), which calls the PromotionsRepository constructor.
 * @ScopeMetadata names javax.inject.Singleton, but the factory holds no instance, so two calls to
 * get() still build two repositories.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.PromotionsDao;
import com.jalmevel.android.modules.database.daos.UserCodesDao;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.managers.PromotionHttp;
import com.jalmevel.android.prefs.PromotionPrefs;
import com.jalmevel.android.ui.paywall.MembershipGiftingAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope string is metadata only. Nothing in this class reads it, and get() constructs a new
 * object on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PromotionsRepository_Factory implements Factory<PromotionsRepository> {
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private final Provider<PromotionPrefs> promotionPrefsProvider;

    private final Provider<PromotionHttp> promotionHttpProvider;

    private final Provider<PromotionsDao> promotionsDaoProvider;

    private final Provider<DownloadManager> downloadManagerProvider;

    /**
     * ProductRepository is the type that ProductRepository_Factory builds. When that factory backs
     * this provider, each get() here first builds a whole product repository, with its own eight
     * dependencies, before this repository exists.
     */
    private final Provider<ProductRepository> productRepositoryProvider;

    private final Provider<UserCodesDao> userCodesDaoProvider;

    private final Provider<MembershipGiftingAnalyticsInteractor> membershipGiftingAnalyticsInteractorProvider;

    /**
     * The providers are stored without null checks, so a null one goes unnoticed until get()
     * dereferences it. The parameter order must match create() and newInstance().
     */
    public PromotionsRepository_Factory(
            Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<PromotionPrefs> promotionPrefsProvider,
            Provider<PromotionHttp> promotionHttpProvider,
            Provider<PromotionsDao> promotionsDaoProvider,
            Provider<DownloadManager> downloadManagerProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<UserCodesDao> userCodesDaoProvider,
            Provider<MembershipGiftingAnalyticsInteractor> membershipGiftingAnalyticsInteractorProvider) {
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.promotionPrefsProvider = promotionPrefsProvider;
        this.promotionHttpProvider = promotionHttpProvider;
        this.promotionsDaoProvider = promotionsDaoProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.userCodesDaoProvider = userCodesDaoProvider;
        this.membershipGiftingAnalyticsInteractorProvider = membershipGiftingAnalyticsInteractorProvider;
    }

    @Override
    public PromotionsRepository get() {
        // Providers are resolved left to right, analytics first and the gifting interactor last.
        // An exception from any of them stops the chain before the later providers are queried and
        // before the constructor runs.
        return newInstance(
                analyticsRepositoryProvider.get(),
                promotionPrefsProvider.get(),
                promotionHttpProvider.get(),
                promotionsDaoProvider.get(),
                downloadManagerProvider.get(),
                productRepositoryProvider.get(),
                userCodesDaoProvider.get(),
                membershipGiftingAnalyticsInteractorProvider.get());
    }

    public static PromotionsRepository_Factory create(
            Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<PromotionPrefs> promotionPrefsProvider,
            Provider<PromotionHttp> promotionHttpProvider,
            Provider<PromotionsDao> promotionsDaoProvider,
            Provider<DownloadManager> downloadManagerProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<UserCodesDao> userCodesDaoProvider,
            Provider<MembershipGiftingAnalyticsInteractor> membershipGiftingAnalyticsInteractorProvider) {
        return new PromotionsRepository_Factory(
                analyticsRepositoryProvider,
                promotionPrefsProvider,
                promotionHttpProvider,
                promotionsDaoProvider,
                downloadManagerProvider,
                productRepositoryProvider,
                userCodesDaoProvider,
                membershipGiftingAnalyticsInteractorProvider);
    }

    /**
     * Takes ready objects instead of providers, so callers can build a repository without Dagger.
     * The arguments go to the constructor unchanged and unchecked.
     */
    public static PromotionsRepository newInstance(
            AnalyticsRepository analyticsRepository,
            PromotionPrefs promotionPrefs,
            PromotionHttp promotionHttp,
            PromotionsDao promotionsDao,
            DownloadManager downloadManager,
            ProductRepository productRepository,
            UserCodesDao userCodesDao,
            MembershipGiftingAnalyticsInteractor membershipGiftingAnalyticsInteractor) {
        // All eight parameter types are distinct, so a mismatch between this call and the
        // PromotionsRepository constructor is a compile error, not a silent swap.
        return new PromotionsRepository(
                analyticsRepository,
                promotionPrefs,
                promotionHttp,
                promotionsDao,
                downloadManager,
                productRepository,
                userCodesDao,
                membershipGiftingAnalyticsInteractor);
    }
}
