package com.jalmevel.android.di.modules

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.prefs.PostcardPrefs
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.repositories.ChallengeRepository
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.MapRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SaleRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerPresenter
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsPresenter
import com.jalmevel.android.ui.bday_set_reminder.BdaySetReminderPresenter
import com.jalmevel.android.ui.canvas.CanvasBus
import com.jalmevel.android.ui.canvas.CanvasPresenter
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.controls.ControlsPresenter
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterViewHolderPresenter
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewPresenter
import com.jalmevel.android.ui.credits.new_credits_screen.CreditBus
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerBus
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulPresenter
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.greetingcard.GreetingCardPresenter
import com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressPresenter
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBus
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsidePresenter
import com.jalmevel.android.ui.greetingcard.postdate_confirmation.GCPostDateConfirmationPresenter
import com.jalmevel.android.ui.greetingcard.theme_groups.ThemeGroupsPresenter
import com.jalmevel.android.ui.greetingcard.themes.ThemesPresenter
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager
import com.jalmevel.android.ui.history.order_summary.OrderSummaryPresenter
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsPresenter
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus
import com.jalmevel.android.ui.history.order_summary.edit_product.EditHistoryGCPresenter
import com.jalmevel.android.ui.history.order_summary.edit_product.EditHistoryPCPresenter
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus
import com.jalmevel.android.ui.history.order_summary.send_product.ProductSentPresenter
import com.jalmevel.android.ui.history.order_summary.send_product.SendProductPresenter
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryPresenter
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackPresenter
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontPresenter
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelinePresenter
import com.jalmevel.android.ui.instagram.login.InstagramLoginPresenter
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.update_failed.UpdateFailedPaymentPresenter
import com.jalmevel.android.ui.paywall.ManageMembershipPresenter
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipPaywallPresenter
import com.jalmevel.android.ui.paywall.free_trial_paywall.FreeTrialPaywallPresenter
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.ui.photoframe.PhotoFrameBus
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter
import com.jalmevel.android.ui.postcard.PostcardBus
import com.jalmevel.android.ui.postcard.PostcardPresenter
import com.jalmevel.android.ui.postcard.add_message.PCAddMessagePresenter
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.ui.sale.SalePresenter
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.postcard.PostcardAddImageNextUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCopyUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCreateImageUseCase
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase
import com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.AddCanvasGiftBoxUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.RemoveCanvasGiftBoxUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase
import com.jalmevel.android.use_cases.surveys.OrderCompletionSurveyUseCase
import com.jalmevel.android.utils.StampPreferencesManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Presenter Injection to Dagger2 bindings
 */

@Module
@InstallIn(SingletonComponent::class)
class PresenterModule {

    /**
     * This binding has no scope annotation, so every injection point gets a fresh presenter even
     * though the module is installed in SingletonComponent.
     */
    @Provides
    fun providesAddCreditNewPresenter(
        creditsRepository: CreditsRepository,
        accountRepository: AccountRepository,
        paymentRepository: PaymentRepository,
        paymentRepositoryRefactored: PaymentRepositoryRefactored,
        analyticsRepository: AnalyticsRepository,
        productRepository: ProductRepository,
        countryRepository: CountryRepository,
        creditBus: CreditBus,
        tnAccountManager: TNAccountManager,
        subscriptionRepository: SubscriptionRepository,
        promotionsRepository: PromotionsRepository,
        creditsAnalyticsInteractor: CreditsAnalyticsInteractor,
        membershipPaywallUseCase: MembershipPaywallUseCase,
        purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor
    ): AddCreditNewPresenter {
        // Arguments are passed by position in the constructor's order, not the order of this
        // provider's parameters. Here countryRepository and tnAccountManager come before
        // productRepository, and creditBus comes after promotionsRepository. Reordering the
        // provider's parameters changes nothing for Dagger, but these arguments must track the
        // constructor.
        return AddCreditNewPresenter(
            creditsRepository,
            accountRepository,
            paymentRepository,
            paymentRepositoryRefactored,
            analyticsRepository,
            countryRepository,
            tnAccountManager,
            productRepository,
            subscriptionRepository,
            promotionsRepository,
            creditBus,
            creditsAnalyticsInteractor,
            membershipPaywallUseCase,
            purchaseAnalyticsInteractor
        )
    }

    /**
     * This mixes the legacy repositories with SubscriptionRepositoryRefactored. The legacy
     * SubscriptionRepository is not requested here, unlike the credit purchase presenters.
     */
    @Provides
    fun providesCreditLedgerPresenter(
        accountRepository: AccountRepository,
        orderRepository: OrderRepository,
        creditsRepository: CreditsRepository,
        analyticsRepository: AnalyticsRepository,
        creditsAnalyticsInteractor: CreditsAnalyticsInteractor,
        subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored
    ): CreditLedgerPresenter {
        return CreditLedgerPresenter(
            accountRepository,
            orderRepository,
            creditsRepository,
            analyticsRepository,
            creditsAnalyticsInteractor,
            subscriptionRepositoryRefactored
        )
    }

    @Provides
    fun provideCreditPurchaseSuccessfulPresenter(
        accountManager: TNAccountManager,
        analyticsRepository: AnalyticsRepository,
        creditsRepository: CreditsRepository,
        paymentRepository: PaymentRepository,
        subscriptionRepository: SubscriptionRepository
    ): CreditPurchaseSuccessfulPresenter {
        // paymentRepository moves to second position to match the constructor. The provider's
        // parameter order has no effect on injection.
        return CreditPurchaseSuccessfulPresenter(
            accountManager,
            paymentRepository,
            creditsRepository,
            analyticsRepository,
            subscriptionRepository
        )
    }

    /**
     * HistoryCTABus and OrderEditingBus are also requested by the shipment summary, CTA button and
     * send-product presenters. These presenters share one bus instance only if that bus's own
     * binding is scoped, since nothing here caches it.
     */
    @Provides
    fun provideOrderSummaryPresenter(
        addressRepository: AddressRepository,
        productRepository: ProductRepository,
        orderRepository: OrderRepository,
        orderRepositoryRefactored: OrderRepositoryRefactored,
        historyCTABus: HistoryCTABus,
        cancelShipmentsManager: CancelShipmentsManager,
        resendShipmentManager: ResendShipmentManager,
        postcardRepository: PostcardRepository,
        paymentRepository: PaymentRepository,
        analyticsRepository: AnalyticsRepository,
        postPaymentUseCase: PostPaymentUseCase,
        determinePaymentUseCase: DeterminePaymentUseCase,
        accountRepository: AccountRepository,
        orderEditingBus: OrderEditingBus
    ): OrderSummaryPresenter {
        return OrderSummaryPresenter(
            addressRepository,
            productRepository,
            orderRepository,
            orderRepositoryRefactored,
            historyCTABus,
            cancelShipmentsManager,
            resendShipmentManager,
            postcardRepository,
            paymentRepository,
            analyticsRepository,
            postPaymentUseCase,
            determinePaymentUseCase,
            accountRepository,
            orderEditingBus
        )
    }

    /**
     * This provider requests both the legacy and the refactored order and product repositories, so
     * all four types need a binding in the graph for the component to build.
     */
    @Provides
    fun provideShipmentSummaryPresenter(
        deviceRepository: DeviceRepository,
        addressRepository: AddressRepository,
        productRepository: ProductRepository,
        orderRepository: OrderRepository,
        orderRepositoryRefactored: OrderRepositoryRefactored,
        productRepositoryRefactored: ProductRepositoryRefactored,
        greetingCardRepository: GreetingCardRepository,
        historyCTABus: HistoryCTABus,
        cancelShipmentsManager: CancelShipmentsManager,
        resendShipmentManager: ResendShipmentManager,
        postcardRepository: PostcardRepository,
        paymentRepository: PaymentRepository,
        analyticsRepository: AnalyticsRepository,
        postPaymentUseCase: PostPaymentUseCase,
        determinePaymentUseCase: DeterminePaymentUseCase,
        accountRepository: AccountRepository,
        orderEditingBus: OrderEditingBus,
        analyticsInteractor: HistoryAnalyticsInteractor
    ): ShipmentSummaryPresenter {
        return ShipmentSummaryPresenter(
            deviceRepository,
            addressRepository,
            productRepository,
            orderRepository,
            orderRepositoryRefactored,
            productRepositoryRefactored,
            greetingCardRepository,
            historyCTABus,
            cancelShipmentsManager,
            resendShipmentManager,
            postcardRepository,
            paymentRepository,
            analyticsRepository,
            postPaymentUseCase,
            determinePaymentUseCase,
            accountRepository,
            orderEditingBus,
            analyticsInteractor
        )
    }

    @Provides
    fun provideManageMembershipPresenter(
        experimentsRepository: ExperimentsRepository,
        productRepository: ProductRepository,
        analyticsRepository: AnalyticsRepository,
        subscriptionRepository: SubscriptionRepository,
        subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
        determinePaymentUseCase: DeterminePaymentUseCase,
        userCountryUseCase: GetUserCountryUseCase,
        premiumBus: PremiumBus,
        analyticsInteractor: MembershipAnalyticsInteractor
    ): ManageMembershipPresenter {
        // Both subscription repositories come before analyticsRepository here, following the
        // constructor rather than the parameter list above.
        return ManageMembershipPresenter(
            experimentsRepository,
            productRepository,
            subscriptionRepository,
            subscriptionRepositoryRefactored,
            analyticsRepository,
            determinePaymentUseCase,
            userCountryUseCase,
            premiumBus,
            analyticsInteractor
        )
    }

    /**
     * The timeline and product-front presenters take the same pair of order repositories, the
     * legacy and the refactored one.
     */
    @Provides
    fun provideTimelinePresenter(
        orderRepository: OrderRepository,
        orderRepositoryRefactored: OrderRepositoryRefactored
    ): TimelinePresenter {
        return TimelinePresenter(orderRepository, orderRepositoryRefactored)
    }

    @Provides
    fun provideProductFrontPresenter(
        orderRepository: OrderRepository,
        orderRepositoryRefactored: OrderRepositoryRefactored
    ): ProductFrontPresenter {
        return ProductFrontPresenter(orderRepository, orderRepositoryRefactored)
    }

    /**
     * Unlike its sibling shipment views, this presenter needs the legacy ProductRepository and
     * does not use the refactored order repository.
     */
    @Provides
    fun provideEnvelopeBackPresenter(
        orderRepository: OrderRepository,
        productRepository: ProductRepository
    ): EnvelopeBackPresenter {
        return EnvelopeBackPresenter(orderRepository, productRepository)
    }

    /**
     * illustrationRepository is satisfied by the ArtworkRepository binding and
     * membershipsRepository by the legacy SubscriptionRepository. The parameter names play no part
     * in which object is injected.
     */
    @Provides
    fun provideCTAButtonsPresenter(
        orderRepository: OrderRepository,
        productRepository: ProductRepository,
        illustrationRepository: ArtworkRepository,
        imageRepository: ImageRepository,
        membershipsRepository: SubscriptionRepository,
        promotionEnableUseCase: PromotionEnableUseCase,
        promotionsRepository: PromotionsRepository,
        analyticsRepository: AnalyticsRepository,
        historyCTABus: HistoryCTABus
    ): CTAButtonsPresenter {
        return CTAButtonsPresenter(
            orderRepository, productRepository, illustrationRepository, imageRepository,
            membershipsRepository, promotionEnableUseCase, promotionsRepository, analyticsRepository,
            historyCTABus
        )
    }

    @Provides
    fun provideSendProductPresenter(orderEditingBus: OrderEditingBus): SendProductPresenter =
        SendProductPresenter(orderEditingBus)

    /**
     * The constructor takes artworkRepository before accountRepository, the reverse of this
     * parameter list. The two types differ, so a swapped pair fails to compile rather than
     * injecting the wrong object.
     */
    @Provides
    fun provideConnectedAccountsPresenter(
        accountRepository: AccountRepository,
        artworkRepository: ArtworkRepository,
        analyticsRepository: AnalyticsRepository
    ): ConnectedAccountsPresenter =
        ConnectedAccountsPresenter(artworkRepository, accountRepository, analyticsRepository)

    @Provides
    fun provideApplyPhotoFilterViewHolderPresenter(
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository
    ): ApplyPhotoFilterViewHolderPresenter {
        return ApplyPhotoFilterViewHolderPresenter(
            orderRepository, imageRepository
        )
    }

    @Provides
    fun provideBdaySetReminderPresenter(
        greetingCardRepository: com.jalmevel.android.repositories.GreetingCardRepository,
        addressRepository: com.jalmevel.android.repositories.AddressRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository
    ): BdaySetReminderPresenter {
        return BdaySetReminderPresenter(
            greetingCardRepository, addressRepository, analyticsRepository
        )
    }

    /**
     * creditsRepository is requested but not passed on: the presenter's constructor no longer takes it.
     */
    @Provides
    fun provideCanvasPresenter(
        creditsRepository: CreditsRepository,
        productRepository: ProductRepository,
        promotionsRepository: PromotionsRepository,
        orderRepository: OrderRepository,
        analyticsRepository: AnalyticsRepository,
        paymentRepository: PaymentRepository,
        subscriptionRepository: SubscriptionRepository,
        imageRepository: ImageRepository,
        addressRepository: AddressRepository,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        userCountryUseCase: GetUserCountryUseCase,
        orderConfirmationUseCase: OrderConfirmationUseCase,
        uploadOrderImagesUseCase: UploadOrderImagesUseCase,
        canvasRepository: CanvasRepository,
        downloadManager: DownloadManager,
        canvasBus: CanvasBus,
        popBus: POPBus,
        controlsBus: ControlsBus,
        rafPopDialogUseCase: RafPopDialogUseCase,
        productCheckoutBlocksUseCase: ProductCheckoutBlocksUseCase,
        addCanvasGiftBoxUseCase: AddCanvasGiftBoxUseCase,
        removeCanvasGiftBoxUseCase: RemoveCanvasGiftBoxUseCase,
        paymentRepositoryRefactored: PaymentRepositoryRefactored,
        premiumBus: PremiumBus
    ): CanvasPresenter {
        return CanvasPresenter(
            imageRepository, canvasRepository, orderRepository, productRepository, paymentRepository,
            analyticsRepository, subscriptionRepository, promotionsRepository, addressRepository,
            downloadManager, canvasBus, popBus, determinePromotionBundlePaymentUseCase,
            orderConfirmationUseCase, uploadOrderImagesUseCase, userCountryUseCase,
            rafPopDialogUseCase, addCanvasGiftBoxUseCase, removeCanvasGiftBoxUseCase,
            productCheckoutBlocksUseCase, paymentRepositoryRefactored, controlsBus, premiumBus
        )
    }

    @Provides
    fun provideCreditSalePresenter(
        saleRepository: SaleRepository,
        creditsRepository: com.jalmevel.android.repositories.CreditsRepository,
        paymentRepository: PaymentRepository,
        accountRepository: com.jalmevel.android.repositories.AccountRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository
    ): SalePresenter {
        return SalePresenter(
            saleRepository, creditsRepository, paymentRepository, accountRepository,
            analyticsRepository
        )
    }

    @Provides
    fun provideEditHistoryGCPresenter(
        productRepository: com.jalmevel.android.repositories.ProductRepository,
        postcardRepository: com.jalmevel.android.repositories.PostcardRepository,
        greetingCardRepository: com.jalmevel.android.repositories.GreetingCardRepository,
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository,
        addressRepository: com.jalmevel.android.repositories.AddressRepository,
        greetingCardBus: GreetingCardBus,
        paymentBus: PaymentBus,
        orderEditingBus: OrderEditingBus,
        renderManager: RenderManager,
        controlsBus: ControlsBus
    ): EditHistoryGCPresenter {
        return EditHistoryGCPresenter(
            controlsBus, greetingCardBus, orderEditingBus, paymentBus, postcardRepository,
            greetingCardRepository, orderRepository, productRepository, renderManager,
            imageRepository, analyticsRepository, addressRepository
        )
    }

    @Provides
    fun provideEditHistoryPCPresenter(
        productRepository: com.jalmevel.android.repositories.ProductRepository,
        postcardRepository: com.jalmevel.android.repositories.PostcardRepository,
        greetingCardRepository: com.jalmevel.android.repositories.GreetingCardRepository,
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository,
        addressRepository: com.jalmevel.android.repositories.AddressRepository,
        postcardBus: PostcardBus,
        paymentBus: PaymentBus,
        orderEditingBus: OrderEditingBus,
        renderManager: RenderManager,
        controlsBus: ControlsBus
    ): EditHistoryPCPresenter {
        return EditHistoryPCPresenter(
            controlsBus, postcardBus, orderEditingBus, paymentBus, postcardRepository,
            greetingCardRepository, orderRepository, productRepository, renderManager,
            imageRepository, analyticsRepository, addressRepository
        )
    }

    @Provides
    fun provideGCPostDateConfirmationPresenter(
        greetingCardRepository: com.jalmevel.android.repositories.GreetingCardRepository,
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        controlsBus: ControlsBus
    ): GCPostDateConfirmationPresenter {
        return GCPostDateConfirmationPresenter(
            controlsBus, greetingCardRepository, orderRepository
        )
    }

    @Provides
    fun provideGcInsideScreenPresenter(
        greetingCardRepository: com.jalmevel.android.repositories.GreetingCardRepository,
        handwritingRepository: HandwritingRepository,
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository,
        productRepository: com.jalmevel.android.repositories.ProductRepository,
        greetingCardBus: GreetingCardBus,
        orderEditingBus: OrderEditingBus,
        handwritingBus: HandwritingBus,
        controlsBus: ControlsBus
    ): GreetingCardInsidePresenter {
        return GreetingCardInsidePresenter(
            greetingCardRepository, handwritingRepository, orderRepository, productRepository,
            imageRepository, handwritingBus, greetingCardBus, orderEditingBus, controlsBus
        )
    }

    @Provides
    fun provideGreetingCardPresenter(
        creditsRepository: com.jalmevel.android.repositories.CreditsRepository,
        productRepository: com.jalmevel.android.repositories.ProductRepository,
        promoRepo: com.jalmevel.android.repositories.PromotionsRepository,
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        paymentRepository: com.jalmevel.android.repositories.payment.PaymentRepository,
        subsRepository: com.jalmevel.android.repositories.SubscriptionRepository,
        templatesRepo: TemplatesRepository,
        greetingCardRepo: com.jalmevel.android.repositories.GreetingCardRepository,
        handwritingRepo: HandwritingRepository,
        themesRepository: ThemesRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository,
        promotionEnableUseCase: PromotionEnableUseCase,
        determinePaymentUseCase: DeterminePaymentUseCase,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        postPaymentUseCase: PostPaymentUseCase,
        completeOrderUseCase: CompleteOrderUseCase,
        orderConfirmationUseCase: OrderConfirmationUseCase,
        uploadOrderImagesUseCase: UploadOrderImagesUseCase,
        accountRepository: com.jalmevel.android.repositories.AccountRepository,
        userCountryUseCase: GetUserCountryUseCase,
        greetingCardBus: GreetingCardBus,
        grossbyEventBus: POPBus,
        addressRepository: com.jalmevel.android.repositories.AddressRepository,
        downloadManager: DownloadManager,
        renderManager: RenderManager,
        controlsBus: ControlsBus,
        tnAccountManager: TNAccountManager,
        experimentsRepository: ExperimentsRepository,
        challengeRepository: ChallengeRepository,
        rafPopDialogUseCase: RafPopDialogUseCase,
        premiumBus: PremiumBus,
        orderCompletionSurveyUseCase: OrderCompletionSurveyUseCase,
        ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase
    ): GreetingCardPresenter {
        return GreetingCardPresenter(
            controlsBus, greetingCardBus, grossbyEventBus, orderRepository, greetingCardRepo,
            handwritingRepo, paymentRepository, creditsRepository, productRepository,
            imageRepository, addressRepository, subsRepository, promoRepo, analyticsRepository,
            templatesRepo, themesRepository, downloadManager, renderManager, promotionEnableUseCase,
            determinePaymentUseCase, determinePromotionBundlePaymentUseCase, rafPopDialogUseCase,
            postPaymentUseCase, completeOrderUseCase, orderConfirmationUseCase,
            uploadOrderImagesUseCase, accountRepository, userCountryUseCase, tnAccountManager,
            experimentsRepository, challengeRepository, premiumBus, orderCompletionSurveyUseCase,
            ratingOrderCompleteUseCase
        )
    }

    @Provides
    fun provideInstagramLoginPresenter(
        accountRepository: AccountRepository
    ): InstagramLoginPresenter {
        return InstagramLoginPresenter(
            accountRepository
        )
    }

    @Provides
    fun provideMembershipPaywallPresenter(
        promotionsRepository: PromotionsRepository,
        paymentRepository: PaymentRepository,
        controlsBus: ControlsBus,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        experimentsRepository: ExperimentsRepository,
        productRepository: ProductRepository,
        analyticsRepository: AnalyticsRepository,
        subscriptionRepository: SubscriptionRepository,
        determinePaymentUseCase: DeterminePaymentUseCase,
        userCountryUseCase: GetUserCountryUseCase,
        premiumBus: PremiumBus,
        analyticsInteractor: MembershipAnalyticsInteractor
    ): MembershipPaywallPresenter {
        return MembershipPaywallPresenter(
            promotionsRepository, paymentRepository, controlsBus,
            determinePromotionBundlePaymentUseCase, experimentsRepository, productRepository,
            subscriptionRepository, analyticsRepository, determinePaymentUseCase, userCountryUseCase,
            premiumBus, analyticsInteractor
        )
    }

    @Provides
    fun providePhotoFramePresenter(
        productRepository: ProductRepository,
        promotionsRepository: PromotionsRepository,
        orderRepository: OrderRepository,
        analyticsRepository: AnalyticsRepository,
        paymentRepository: PaymentRepository,
        subscriptionRepository: SubscriptionRepository,
        uploadOrderImagesUseCase: UploadOrderImagesUseCase,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        orderConfirmationUseCase: OrderConfirmationUseCase,
        photoFrameBus: PhotoFrameBus,
        controlsBus: ControlsBus,
        photoFrameRepository: PhotoFrameRepository,
        addressRepository: AddressRepository,
        rafPopDialogUseCase: RafPopDialogUseCase,
        productCheckoutBlocksUseCase: ProductCheckoutBlocksUseCase,
        paymentRepositoryRefactored: PaymentRepositoryRefactored,
        popBus: POPBus,
        premiumBus: PremiumBus
    ): PhotoFramePresenter {
        return PhotoFramePresenter(
            photoFrameBus, controlsBus, photoFrameRepository, orderRepository, paymentRepository,
            productRepository, subscriptionRepository, promotionsRepository, analyticsRepository,
            uploadOrderImagesUseCase, determinePromotionBundlePaymentUseCase, rafPopDialogUseCase,
            paymentRepositoryRefactored, productCheckoutBlocksUseCase, orderConfirmationUseCase,
            addressRepository, popBus, premiumBus
        )
    }

    @Provides
    fun providePostcardPresenter(
        productRepository: com.jalmevel.android.repositories.ProductRepository,
        promotionsRepository: com.jalmevel.android.repositories.PromotionsRepository,
        postcardRepository: com.jalmevel.android.repositories.PostcardRepository,
        accountRepository: com.jalmevel.android.repositories.AccountRepository,
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        paymentRepository: com.jalmevel.android.repositories.payment.PaymentRepository,
        subscriptionRepository: com.jalmevel.android.repositories.SubscriptionRepository,
        handwritingRepository: HandwritingRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository,
        addressRepository: com.jalmevel.android.repositories.AddressRepository,
        illustrationRepository: IllustrationsRepository,
        addImageNextUseCase: PostcardAddImageNextUseCase,
        completeOrderUseCase: CompleteOrderUseCase,
        uploadOrderImagesUseCase: UploadOrderImagesUseCase,
        determinePaymentUseCase: DeterminePaymentUseCase,
        renderImagesUseCase: PostcardRenderImagesUseCase,
        promotionEnableUseCase: PromotionEnableUseCase,
        postPaymentUseCase: PostPaymentUseCase,
        orderConfirmationUseCase: OrderConfirmationUseCase,
        postcardCreateImageUseCase: PostcardCreateImageUseCase,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        postcardCopyUseCase: PostcardCopyUseCase,
        userCountryUseCase: GetUserCountryUseCase,
        rafPopDialogUseCase: RafPopDialogUseCase,
        postcardBus: PostcardBus,
        popBus: POPBus,
        paymentBus: PaymentBus,
        renderManager: RenderManager,
        controlsBus: ControlsBus,
        experimentsRepository: ExperimentsRepository,
        challengeRepository: ChallengeRepository,
        templatesRepository: TemplatesRepository,
        premiumBus: PremiumBus,
        imagePickerBus: ImagePickerBus,
        pcHowToVideosManager: PCHowToVideosManager,
        orderCompletionSurveyUseCase: OrderCompletionSurveyUseCase,
        ratingOrderCompleteUseCase: ShowRatingOrderCompleteUseCase
    ): PostcardPresenter {
        return PostcardPresenter(
            controlsBus, postcardBus, popBus, paymentBus, postcardRepository, orderRepository,
            paymentRepository, productRepository, accountRepository, renderManager, imageRepository,
            subscriptionRepository, analyticsRepository, handwritingRepository, promotionsRepository,
            addressRepository, illustrationRepository, addImageNextUseCase, determinePaymentUseCase,
            completeOrderUseCase, uploadOrderImagesUseCase, renderImagesUseCase,
            promotionEnableUseCase, postPaymentUseCase, orderConfirmationUseCase,
            postcardCreateImageUseCase, determinePromotionBundlePaymentUseCase, rafPopDialogUseCase,
            postcardCopyUseCase, userCountryUseCase, experimentsRepository, challengeRepository,
            templatesRepository, premiumBus, imagePickerBus, pcHowToVideosManager,
            orderCompletionSurveyUseCase, ratingOrderCompleteUseCase
        )
    }

    @Provides
    fun provideProductSentPresenter(
        orderRepository: OrderRepository,
        productRepository: ProductRepository,
        orderConfirmationUseCase: OrderConfirmationUseCase,
        popBus: POPBus
    ): ProductSentPresenter {
        return ProductSentPresenter(
            orderRepository, productRepository, orderConfirmationUseCase, popBus
        )
    }

    @Provides
    fun provideThemeGroupsPresenter(
        productRepository: com.jalmevel.android.repositories.ProductRepository,
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        templatesRepository: TemplatesRepository,
        handwritingRepository: HandwritingRepository,
        illustrationsRepository: IllustrationsRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository,
        themeRepository: ThemesRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        promotionsRepository: com.jalmevel.android.repositories.PromotionsRepository,
        greetingCardBus: GreetingCardBus,
        tnAccountManager: TNAccountManager,
        addressRepository: com.jalmevel.android.repositories.AddressRepository
    ): ThemeGroupsPresenter {
        return ThemeGroupsPresenter(
            productRepository, orderRepository, templatesRepository, tnAccountManager,
            handwritingRepository, illustrationsRepository, imageRepository, themeRepository,
            analyticsRepository, promotionsRepository, addressRepository, greetingCardBus
        )
    }

    @Provides
    fun provideThemesPresenter(
        themeRepository: ThemesRepository,
        productRepository: com.jalmevel.android.repositories.ProductRepository,
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        templatesRepository: TemplatesRepository,
        handwritingRepository: HandwritingRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository,
        illustrationRepository: IllustrationsRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        promotionsRepository: com.jalmevel.android.repositories.PromotionsRepository,
        subscriptionRepository: com.jalmevel.android.repositories.SubscriptionRepository,
        greetingCardBus: GreetingCardBus,
        addressRepository: com.jalmevel.android.repositories.AddressRepository,
        tnAccountManager: TNAccountManager
    ): ThemesPresenter {
        return ThemesPresenter(
            themeRepository, productRepository, orderRepository, templatesRepository,
            tnAccountManager, handwritingRepository, analyticsRepository, illustrationRepository,
            imageRepository, subscriptionRepository, promotionsRepository, addressRepository,
            greetingCardBus
        )
    }

    @Provides
    fun providesControlsPresenter(
        templatesRepository: com.jalmevel.android.repositories.legacy.TemplatesRepository,
        productRepository: ProductRepository,
        orderRepository: OrderRepository,
        promotionsRepository: PromotionsRepository,
        postcardRepository: PostcardRepository,
        greetingCardRepository: GreetingCardRepository,
        handwritingRepository: com.jalmevel.android.repositories.legacy.HandwritingRepository,
        analyticsRepository: AnalyticsRepository,
        subscriptionRepository: SubscriptionRepository,
        controlsBus: ControlsBus,
        imageRepository: ImageRepository,
        experimentsRepository: ExperimentsRepository
    ): ControlsPresenter {
        return ControlsPresenter(
            templatesRepository, productRepository, orderRepository, promotionsRepository,
            postcardRepository, greetingCardRepository, handwritingRepository, analyticsRepository,
            controlsBus, subscriptionRepository, imageRepository, experimentsRepository
        )
    }

    @Provides
    fun providesFreeTrialPaywallPresenter(
        subscriptionRepository: com.jalmevel.android.repositories.SubscriptionRepository,
        determinePaymentUseCase: DeterminePaymentUseCase,
        paymentBus: PaymentBus,
        experimentsRepository: ExperimentsRepository,
        promotionsRepository: com.jalmevel.android.repositories.PromotionsRepository,
        paymentRepository: com.jalmevel.android.repositories.payment.PaymentRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        accountRepository: com.jalmevel.android.repositories.AccountRepository,
        controlsBus: ControlsBus,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        bus: PremiumBus
    ): FreeTrialPaywallPresenter {
        return FreeTrialPaywallPresenter(
            subscriptionRepository, determinePaymentUseCase, paymentBus, experimentsRepository,
            accountRepository, promotionsRepository, paymentRepository, analyticsRepository,
            controlsBus, determinePromotionBundlePaymentUseCase, bus
        )
    }

    @Provides
    fun providesGCAddAddressPresenter(
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        greetingCardRepository: com.jalmevel.android.repositories.GreetingCardRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository,
        addressRepository: com.jalmevel.android.repositories.AddressRepository,
        promotionsRepository: com.jalmevel.android.repositories.PromotionsRepository,
        accountManager: TNAccountManager,
        controlsBus: ControlsBus,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        bus: GreetingCardBus
    ): GCAddAddressPresenter {
        return GCAddAddressPresenter(
            orderRepository, greetingCardRepository, imageRepository, addressRepository,
            promotionsRepository, accountManager, controlsBus, analyticsRepository, bus
        )
    }

    /**
     * The stamp manager is built here, as its other users build it; it has no binding of its own.
     */
    @Provides
    fun providesPCAddMessagePresenter(
        controlsBus: ControlsBus,
        bus: PostcardBus,
        mapRepository: MapRepository,
        orderRepository: com.jalmevel.android.repositories.OrderRepository,
        postcardRepository: com.jalmevel.android.repositories.PostcardRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository,
        handwritingRepository: HandwritingRepository,
        promotionsRepository: com.jalmevel.android.repositories.PromotionsRepository,
        subscriptionRepository: com.jalmevel.android.repositories.SubscriptionRepository,
        experimentsRepository: ExperimentsRepository,
        renderManager: RenderManager,
        handwritingBus: HandwritingBus,
        productRepository: com.jalmevel.android.repositories.ProductRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        pcHowToVideosManager: PCHowToVideosManager,
        postcardPrefs: PostcardPrefs
    ): PCAddMessagePresenter {
        return PCAddMessagePresenter(
            controlsBus, bus, mapRepository, orderRepository, postcardRepository,
            StampPreferencesManager(), imageRepository, handwritingRepository, promotionsRepository,
            subscriptionRepository, experimentsRepository, renderManager, handwritingBus,
            postcardPrefs, productRepository, analyticsRepository, pcHowToVideosManager
        )
    }

    @Provides
    fun providesUpdateFailedPaymentPresenter(
        promotionsRepository: com.jalmevel.android.repositories.PromotionsRepository,
        paymentRepository: com.jalmevel.android.repositories.payment.PaymentRepository,
        controlsBus: ControlsBus,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        experimentsRepository: ExperimentsRepository,
        accountRepository: com.jalmevel.android.repositories.AccountRepository,
        subscriptionRepository: com.jalmevel.android.repositories.SubscriptionRepository,
        determinePaymentUseCase: DeterminePaymentUseCase,
        accountManager: TNAccountManager,
        bus: PaymentBus,
        premiumBus: PremiumBus
    ): UpdateFailedPaymentPresenter {
        return UpdateFailedPaymentPresenter(
            promotionsRepository, paymentRepository, controlsBus,
            determinePromotionBundlePaymentUseCase, analyticsRepository, experimentsRepository,
            accountRepository, subscriptionRepository, determinePaymentUseCase, accountManager, bus,
            premiumBus
        )
    }
}
