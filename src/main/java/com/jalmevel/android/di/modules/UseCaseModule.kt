/*
 * Builds the app's use cases through Hilt by handing injected repositories, managers and other use
 * cases to their constructors. Most providers are @Singleton, so one instance and whatever state
 * it holds is shared app-wide. The five without a scope (default stamp, complete order, postcard
 * copy, postcard create image and greeting card from product) produce a fresh instance at every
 * injection point. Some use cases feed others: ReportOrderForRAFUseCase goes into
 * CompletePaymentUseCase, SyncAddressesUseCase goes into CompleteOrderUseCase, and three gifting
 * use cases are combined into the cache refresh use case. Constructor arguments are positional and
 * in several providers differ from the parameter order, so a change to a constructor must be
 * matched here.
 */
package com.jalmevel.android.di.modules

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.MapRepository
import com.jalmevel.android.repositories.ReferFriendRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.account.GetUserStateUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import com.jalmevel.android.use_cases.gifting.GetGiftTagsUseCase
import com.jalmevel.android.use_cases.gifting.GetRecommendedGiftsUseCase
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateOrderFromProductUseCase
import com.jalmevel.android.use_cases.help_centre.GetHelpCentreArticlesUseCase
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase
import com.jalmevel.android.use_cases.postcard.PostcardAddImageNextUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCopyUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateDefaultStampUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateImageUseCase
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UseCaseModule {

    /**
     * Singleton that receives the singleton ReportOrderForRAFUseCase from the provider below, so
     * both paths share one instance; it takes both the legacy and the refactored account
     * repository.
     */
    @Singleton
    @Provides
    fun provideCompletePaymentUseCase(
        analyticsRepository: AnalyticsRepository,
        accountRepository: AccountRepository,
        accountRepositoryRefactored: AccountRepositoryRefactored,
        reportOrderForRAFUseCase: ReportOrderForRAFUseCase,
        payForBundleUseCase: PayForBundleUseCase
    ): CompletePaymentUseCase =
        CompletePaymentUseCase(
            analyticsRepository,
            accountRepository,
            accountRepositoryRefactored,
            reportOrderForRAFUseCase,
            payForBundleUseCase
        )

    /**
     * All eight repositories are passed in the same order as the parameters; each must be bindable
     * in the singleton component for this provider to resolve.
     */
    @Singleton
    @Provides
    fun provideDeterminePaymentUseCase(
        creditsRepository: CreditsRepository,
        paymentRepository: PaymentRepository,
        analyticsRepository: AnalyticsRepository,
        promotionsRepository: PromotionsRepository,
        productRepository: ProductRepository,
        subscriptionRepository: SubscriptionRepository,
        experimentsRepository: ExperimentsRepository,
        orderRepository: OrderRepository
    ): DeterminePaymentUseCase =
        DeterminePaymentUseCase(
            creditsRepository,
            paymentRepository,
            analyticsRepository,
            promotionsRepository,
            productRepository,
            subscriptionRepository,
            experimentsRepository,
            orderRepository
        )

    /**
     * Needs only the payment and promotions repositories, a smaller set than the general payment
     * use case above.
     */
    @Singleton
    @Provides
    fun provideDeterminePromotionBundlePaymentUseCase(
        paymentRepository: PaymentRepository,
        promotionsRepository: PromotionsRepository
    ): DeterminePromotionBundlePaymentUseCase =
        DeterminePromotionBundlePaymentUseCase(
            paymentRepository,
            promotionsRepository
        )

    /**
     * Combines country data with the account repository and TNAccountManager; the same manager
     * type is injected as prefsManager in the greeting card provider.
     */
    @Singleton
    @Provides
    fun provideGetUserCountryUseCase(
        countryRepository: CountryRepository,
        accountRepository: AccountRepository,
        accountManager: TNAccountManager
    ): GetUserCountryUseCase =
        GetUserCountryUseCase(
            countryRepository,
            accountRepository,
            accountManager
        )

    /**
     * Depends only on CountryRepository, the same repository the country use case above uses.
     */
    @Singleton
    @Provides
    fun provideGetUserStateUseCase(
        countryRepository: CountryRepository,
    ): GetUserStateUseCase = GetUserStateUseCase(countryRepository)

    /**
     * Singleton built from the promotions repository alone.
     */
    @Singleton
    @Provides
    fun providePostPaymentUseCase(
        promotionsRepository: PromotionsRepository
    ): PostPaymentUseCase =
        PostPaymentUseCase(promotionsRepository)

    /**
     * Constructor takes the order repository before the postcard repository, the reverse of the
     * parameter order. RenderManager comes from RenderManager.get(), called once at first
     * provision because the result is a singleton, not from the injection graph.
     */
    @Singleton
    @Provides
    fun providePostcardRenderUseCase(
        postcardRepository: PostcardRepository,
        orderRepository: OrderRepository
    ): PostcardRenderImagesUseCase =
        PostcardRenderImagesUseCase(
            orderRepository,
            postcardRepository,
            RenderManager.get()
        )

    /**
     * Promotions are passed before products, matching the parameter order.
     */
    @Singleton
    @Provides
    fun providePromotionEnableUseCase(
        promotionsRepository: PromotionsRepository,
        productRepository: ProductRepository
    ): PromotionEnableUseCase =
        PromotionEnableUseCase(promotionsRepository, productRepository)

    /**
     * Built only from other use cases, which it holds for the app's lifetime as a singleton.
     */
    @Singleton
    @Provides
    fun provideRefreshGiftsContentCacheUseCase(
        getRecommendedGiftsUseCase: GetRecommendedGiftsUseCase,
        getGiftTagsUseCase: GetGiftTagsUseCase,
        showGiftFlowUseCase: ShowGiftFlowUseCase
    ): RefreshGiftsContentCacheUseCase =
        RefreshGiftsContentCacheUseCase(
            getRecommendedGiftsUseCase,
            getGiftTagsUseCase,
            showGiftFlowUseCase
        )

    /**
     * Singleton shared by every consumer, including CompletePaymentUseCase above.
     */
    @Singleton
    @Provides
    fun provideReportOrderForRAFUseCas(
        referFriendRepository: ReferFriendRepository,
        accountRepositoryRefactored: AccountRepositoryRefactored
    ): ReportOrderForRAFUseCase =
        ReportOrderForRAFUseCase(
            referFriendRepository,
            accountRepositoryRefactored
        )

    /**
     * Singleton that is also injected into CompleteOrderUseCase below, so address syncing state is
     * shared between them.
     */
    @Singleton
    @Provides
    fun provideSyncAddressesUseCase(
        addressRepositoryRefactored: AddressRepositoryRefactored,
        accountRepository: AccountRepository,
        analyticsSender: AnalyticsSender
    ) : SyncAddressesUseCase =
        SyncAddressesUseCase(
            addressRepositoryRefactored,
            accountRepository,
            analyticsSender
        )

    /**
     * No dependencies; Hilt still keeps it as one shared instance.
     */
    @Singleton
    @Provides
    fun provideGetHelpCentreArticlesUseCase(): GetHelpCentreArticlesUseCase {
        return GetHelpCentreArticlesUseCase()
    }

    @Singleton
    @Provides
    fun providePostcardAddImageNextUseCase(
        templatesRepository: TemplatesRepository
    ): PostcardAddImageNextUseCase {
        return PostcardAddImageNextUseCase(
            templatesRepository
        )
    }

    /**
     * Unscoped, so each injection point gets its own instance.
     */
    @Provides
    fun providePostcardCreateStampUseCase(
        imageRepository: ImageRepository,
        illustrationsRepository: IllustrationsRepository,
        productRepository: ProductRepository
    ): PostcardCreateDefaultStampUseCase {
        return PostcardCreateDefaultStampUseCase(imageRepository, illustrationsRepository, productRepository)
    }

    /**
     * Unlike the render use case above, RenderManager is injected here through the graph;
     * arguments match the parameter order.
     */
    @Singleton
    @Provides
    fun provideUploadOrderImagesUseCase(
        orderRepository: OrderRepository,
        postcardRepository: PostcardRepository,
        greetingCardRepository: GreetingCardRepository,
        canvasRepository: CanvasRepository,
        photoFrameRepository: PhotoFrameRepository,
        renderManager: RenderManager,
        analyticsRepository: AnalyticsRepository
    ): UploadOrderImagesUseCase {
        return UploadOrderImagesUseCase(
            orderRepository, postcardRepository, greetingCardRepository, canvasRepository, photoFrameRepository,
            renderManager, analyticsRepository
        )
    }

    /**
     * Unscoped, with a new instance per injection point. Constructor order differs from the
     * parameters: the order repository comes first, and the legacy image repository comes before
     * analyticsSender. The image repository here is the legacy-package type, not the
     * ImageRepository imported at the top. Its SyncAddressesUseCase is the shared singleton from
     * the provider above.
     */
    @Provides
    fun provideCompleteOrderUseCase(
        creditsRepository: CreditsRepository,
        orderRepository: OrderRepository,
        promotionsRepository: PromotionsRepository,
        addressRepository: AddressRepository,
        addressRepositoryRefactored: AddressRepositoryRefactored,
        accountRepository: AccountRepository,
        analyticsRepository: AnalyticsRepository,
        productRepository: ProductRepository,
        canvasRepository: CanvasRepository,
        subscriptionRepository: SubscriptionRepository,
        analyticsSender: AnalyticsSender,
        imageRepository: com.jalmevel.android.repositories.legacy.ImageRepository,
        photoFrameRepository: PhotoFrameRepository,
        syncAddressesUseCase: SyncAddressesUseCase
    ): com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase {
        return com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase(
            orderRepository, creditsRepository, analyticsRepository, addressRepository, addressRepositoryRefactored,
            accountRepository, promotionsRepository, productRepository, canvasRepository, subscriptionRepository,
            imageRepository, analyticsSender, photoFrameRepository, syncAddressesUseCase
        )
    }

    /**
     * Unscoped; the constructor takes downloadManager fifth, before the illustrations and
     * templates repositories, unlike the parameter order.
     */
    @Provides
    fun providePostcardCopyUseCase(
        imageRepository: ImageRepository,
        orderRepository: OrderRepository,
        handwritingRepository: HandwritingRepository,
        mapRepository: MapRepository,
        illustrationsRepository: IllustrationsRepository,
        templatesRepository: TemplatesRepository,
        downloadManager: DownloadManager
    ): PostcardCopyUseCase {
        return PostcardCopyUseCase(
            imageRepository, orderRepository, handwritingRepository, mapRepository, downloadManager,
            illustrationsRepository, templatesRepository
        )
    }

    /**
     * Unscoped; arguments match the parameter order.
     */
    @Provides
    fun providePostcardCreateImageUseCase(
        imageRepository: ImageRepository,
        templatesRepository: TemplatesRepository,
        postcardRepository: PostcardRepository,
        subscriptionRepository: SubscriptionRepository
    ): PostcardCreateImageUseCase {
        return PostcardCreateImageUseCase(imageRepository, templatesRepository, postcardRepository, subscriptionRepository)
    }

    /**
     * Unscoped; the TNAccountManager parameter named prefsManager is passed fourth, matching both
     * parameter and constructor order.
     */
    @Provides
    fun provideGreetingCardCreateOrderFromProductUseCase(
        productRepository: ProductRepository,
        orderRepository: OrderRepository,
        templatesRepository: TemplatesRepository,
        prefsManager: TNAccountManager,
        handwritingRepository: HandwritingRepository,
        addressRepository: AddressRepository
    ): GreetingCardCreateOrderFromProductUseCase {
        return GreetingCardCreateOrderFromProductUseCase(
            productRepository, orderRepository, templatesRepository, prefsManager, handwritingRepository, addressRepository
        )
    }
}
