/*
 * Supplies Hilt with factory methods for the app's screen presenters. Each method takes the
 * presenter's collaborators as parameters, which Dagger resolves from other bindings, and passes
 * them in order to the presenter's constructor. The module is installed in SingletonComponent, so
 * every parameter type must have a binding reachable there. No method carries a scope annotation,
 * so each injection request runs the method again and yields a new presenter. The methods share no
 * state and need no call order; Dagger generates the calls, and presenters draw on repositories
 * from both the legacy package and the root repositories package.
 */
package com.jalmevel.android.di.modules

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SaleRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.TemplatesRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerPresenter
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsPresenter
import com.jalmevel.android.ui.bday_set_reminder.BdaySetReminderPresenter
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.controls.ControlsPresenter
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterViewHolderPresenter
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewPresenter
import com.jalmevel.android.ui.credits.new_credits_screen.CreditBus
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulPresenter
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager
import com.jalmevel.android.ui.history.order_summary.OrderSummaryPresenter
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsPresenter
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus
import com.jalmevel.android.ui.history.order_summary.send_product.ProductSentPresenter
import com.jalmevel.android.ui.history.order_summary.send_product.SendProductPresenter
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryPresenter
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackPresenter
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontPresenter
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelinePresenter
import com.jalmevel.android.ui.instagram.login.InstagramLoginPresenter
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.paywall.ManageMembershipPresenter
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipPaywallPresenter
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor
import com.jalmevel.android.ui.sale.SalePresenter
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase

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
     * Dagger picks this method by its return type alone, so the method name has no effect on
     * injection, and a second binding for AddCreditNewPresenter in SingletonComponent would fail
     * the build as a duplicate binding. Its fourteen parameters mix legacy repositories with
     * PaymentRepositoryRefactored, CreditBus, TNAccountManager, two interactors and
     * MembershipPaywallUseCase.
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
        // Arguments follow the constructor's order, not the parameter list. productRepository,
        // sixth among the parameters, goes in eighth after countryRepository and tnAccountManager,
        // and creditBus moves from eighth to eleventh. Keep this call in step with the constructor
        // whenever either side changes.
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
     * Binds CreditLedgerPresenter from the account, legacy order and credits repositories, and
     * takes SubscriptionRepositoryRefactored rather than the legacy SubscriptionRepository that
     * most other factories here use.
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
        // The six collaborators go to the constructor in the same order as the parameters.
        return CreditLedgerPresenter(
            accountRepository,
            orderRepository,
            creditsRepository,
            analyticsRepository,
            creditsAnalyticsInteractor,
            subscriptionRepositoryRefactored
        )
    }

    /**
     * Not scoped, so each injection builds a fresh success presenter; anything that must outlive
     * one instance has to live in the injected objects, not in the presenter.
     */
    @Provides
    fun provideCreditPurchaseSuccessfulPresenter(
        accountManager: TNAccountManager,
        analyticsRepository: AnalyticsRepository,
        creditsRepository: CreditsRepository,
        paymentRepository: PaymentRepository,
        subscriptionRepository: SubscriptionRepository
    ): CreditPurchaseSuccessfulPresenter {
        // analyticsRepository and paymentRepository trade places here. The parameters list
        // analytics second and payment fourth, but the constructor receives payment second and
        // analytics fourth.
        return CreditPurchaseSuccessfulPresenter(
            accountManager,
            paymentRepository,
            creditsRepository,
            analyticsRepository,
            subscriptionRepository
        )
    }

    /**
     * OrderSummaryPresenter receives both OrderRepository and OrderRepositoryRefactored, and takes
     * the same HistoryCTABus and OrderEditingBus types as other history presenters here. Whether
     * they share one bus instance depends on how those buses are bound, not on this module.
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
        // The order matches the parameter list one for one, so the fourteen parameters read
        // straight across to the constructor.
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
     * Takes every dependency OrderSummaryPresenter takes, plus DeviceRepository,
     * ProductRepositoryRefactored, GreetingCardRepository and HistoryAnalyticsInteractor. Adding a
     * dependency to one of the two summary factories does not add it to the other.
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
        // All eighteen arguments are passed in declaration order, with deviceRepository first and
        // the history analytics interactor last.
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

    /**
     * Takes the same PremiumBus and MembershipAnalyticsInteractor types as
     * MembershipPaywallPresenter, and like the paywall uses GetUserCountryUseCase and
     * DeterminePaymentUseCase. Unlike the paywall, it also takes SubscriptionRepositoryRefactored.
     */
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
        // analyticsRepository, third among the parameters, is passed fifth, after the two
        // subscription repositories; the other arguments keep their positions.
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
     * The timeline presenter needs only the legacy and the refactored order repositories.
     */
    @Provides
    fun provideTimelinePresenter(
        orderRepository: OrderRepository,
        orderRepositoryRefactored: OrderRepositoryRefactored
    ): TimelinePresenter {
        // The legacy repository goes first and the refactored one second, the same order
        // ProductFrontPresenter uses below.
        return TimelinePresenter(orderRepository, orderRepositoryRefactored)
    }

    /**
     * Same two dependencies and argument order as TimelinePresenter. The factories stay separate
     * because Dagger keys each binding on its own return type.
     */
    @Provides
    fun provideProductFrontPresenter(
        orderRepository: OrderRepository,
        orderRepositoryRefactored: OrderRepositoryRefactored
    ): ProductFrontPresenter {
        return ProductFrontPresenter(orderRepository, orderRepositoryRefactored)
    }

    /**
     * Unlike the timeline and product front presenters, the envelope back presenter pairs the
     * legacy OrderRepository with the legacy ProductRepository and takes no refactored repository.
     */
    @Provides
    fun provideEnvelopeBackPresenter(
        orderRepository: OrderRepository,
        productRepository: ProductRepository
    ): EnvelopeBackPresenter {
        return EnvelopeBackPresenter(orderRepository, productRepository)
    }

    /**
     * Dagger matches parameters by type, not by name. Here illustrationRepository resolves to
     * ArtworkRepository and membershipsRepository to the legacy SubscriptionRepository, whatever
     * the names say.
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
        // The nine arguments keep the parameters' order, with HistoryCTABus last.
        return CTAButtonsPresenter(
            orderRepository, productRepository, illustrationRepository, imageRepository,
            membershipsRepository, promotionEnableUseCase, promotionsRepository, analyticsRepository,
            historyCTABus
        )
    }

    /**
     * SendProductPresenter depends only on OrderEditingBus, the same bus type given to
     * OrderSummaryPresenter, ShipmentSummaryPresenter and EditHistoryGCPresenter.
     */
    @Provides
    fun provideSendProductPresenter(orderEditingBus: OrderEditingBus): SendProductPresenter =
        SendProductPresenter(orderEditingBus)

    /**
     * The return type and several parameters are written by full name because they are not
     * imported. analyticsRepository here is the root-package AnalyticsRepository, not the imported
     * legacy one, so shortening it to the simple name would bind a different type. Buses lead the
     * constructor call, so the argument order differs widely from the parameters.
     */
    @Provides
    fun provideEditHistoryGCPresenter(
        productRepository: ProductRepository,
        postcardRepository: PostcardRepository,
        greetingCardRepository: GreetingCardRepository,
        orderRepository: OrderRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository,
        imageRepository: ImageRepository,
        addressRepository: AddressRepository,
        greetingCardBus: com.jalmevel.android.ui.greetingcard.GreetingCardBus,
        paymentBus: com.jalmevel.android.ui.payment.PaymentBus,
        orderEditingBus: OrderEditingBus,
        renderManager: com.jalmevel.android.graphics.rendering.RenderManager,
        controlsBus: ControlsBus
    ): com.jalmevel.android.ui.history.order_summary.edit_product.EditHistoryGCPresenter =
        com.jalmevel.android.ui.history.order_summary.edit_product.EditHistoryGCPresenter(
            controlsBus, greetingCardBus, orderEditingBus, paymentBus, postcardRepository, greetingCardRepository,
            orderRepository, productRepository, renderManager, imageRepository, analyticsRepository, addressRepository
        )

    /**
     * ConnectedAccountsPresenter receives ArtworkRepository first and AccountRepository second,
     * the reverse of the parameter list; analyticsRepository stays last.
     */
    @Provides
    fun provideConnectedAccountsPresenter(
        accountRepository: AccountRepository,
        artworkRepository: ArtworkRepository,
        analyticsRepository: AnalyticsRepository
    ): ConnectedAccountsPresenter =
        ConnectedAccountsPresenter(artworkRepository, accountRepository, analyticsRepository)

    /**
     * Builds the Instagram login presenter from AccountRepository alone.
     */
    @Provides
    fun provideInstagramLoginPresenter(
        accountRepository: AccountRepository
    ): InstagramLoginPresenter {
        return InstagramLoginPresenter(
            accountRepository
        )
    }

    /**
     * Takes both DeterminePromotionBundlePaymentUseCase and DeterminePaymentUseCase, alongside
     * PaymentRepository and ControlsBus. It shares the PremiumBus and
     * MembershipAnalyticsInteractor types with the membership management factory above.
     */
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
        // analyticsRepository and subscriptionRepository swap. Subscription is passed seventh and
        // analytics eighth, the reverse of their parameter positions; the rest keep their places.
        return MembershipPaywallPresenter(
            promotionsRepository, paymentRepository, controlsBus,
            determinePromotionBundlePaymentUseCase, experimentsRepository, productRepository,
            subscriptionRepository, analyticsRepository, determinePaymentUseCase, userCountryUseCase,
            premiumBus, analyticsInteractor
        )
    }

    /**
     * ProductSentPresenter takes the POPBus and OrderConfirmationUseCase types, as the canvas and
     * photo frame presenters below also do.
     */
    @Provides
    fun provideProductSentPresenter(
        orderRepository: OrderRepository,
        productRepository: ProductRepository,
        orderConfirmationUseCase: OrderConfirmationUseCase,
        popBus: POPBus
    ): ProductSentPresenter {
        // The four arguments go in parameter order.
        return ProductSentPresenter(
            orderRepository, productRepository, orderConfirmationUseCase, popBus
        )
    }

    /**
     * The largest factory here. The canvas repository, bus and gift box use cases, plus
     * DownloadManager, UploadOrderImagesUseCase, RafPopDialogUseCase and
     * ProductCheckoutBlocksUseCase, are written by full name because they are not imported, as is
     * the returned CanvasPresenter.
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
        uploadOrderImagesUseCase: com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase,
        canvasRepository: com.jalmevel.android.repositories.CanvasRepository,
        downloadManager: com.jalmevel.android.network.DownloadManager,
        canvasBus: com.jalmevel.android.ui.canvas.CanvasBus,
        popBus: POPBus,
        controlsBus: ControlsBus,
        rafPopDialogUseCase: com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase,
        productCheckoutBlocksUseCase: com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase,
        addCanvasGiftBoxUseCase: com.jalmevel.android.use_cases.refactored_product_flow.canvas.AddCanvasGiftBoxUseCase,
        removeCanvasGiftBoxUseCase: com.jalmevel.android.use_cases.refactored_product_flow.canvas.RemoveCanvasGiftBoxUseCase,
        paymentRepositoryRefactored: PaymentRepositoryRefactored,
        premiumBus: PremiumBus
    ): com.jalmevel.android.ui.canvas.CanvasPresenter {
        // The constructor groups its arguments differently from the parameters. imageRepository
        // and canvasRepository lead, downloadManager and the canvas and POP buses follow
        // addressRepository, and controlsBus and premiumBus come last. When adding a dependency,
        // match the constructor, not this parameter list.
        return com.jalmevel.android.ui.canvas.CanvasPresenter(
            imageRepository, canvasRepository, orderRepository, productRepository, paymentRepository,
            analyticsRepository, subscriptionRepository, promotionsRepository, addressRepository, downloadManager,
            canvasBus, popBus, determinePromotionBundlePaymentUseCase, orderConfirmationUseCase, uploadOrderImagesUseCase,
            userCountryUseCase, rafPopDialogUseCase, addCanvasGiftBoxUseCase, removeCanvasGiftBoxUseCase,
            productCheckoutBlocksUseCase, paymentRepositoryRefactored, controlsBus, premiumBus
        )
    }

    /**
     * Shares the canvas factory's payment and checkout dependencies: UploadOrderImagesUseCase,
     * DeterminePromotionBundlePaymentUseCase, RafPopDialogUseCase, ProductCheckoutBlocksUseCase
     * and PaymentRepositoryRefactored. It adds PhotoFrameBus and the legacy PhotoFrameRepository
     * and takes no gift box use cases.
     */
    @Provides
    fun providePhotoFramePresenter(
        productRepository: ProductRepository,
        promotionsRepository: PromotionsRepository,
        orderRepository: OrderRepository,
        analyticsRepository: AnalyticsRepository,
        paymentRepository: PaymentRepository,
        subscriptionRepository: SubscriptionRepository,
        uploadOrderImagesUseCase: com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        orderConfirmationUseCase: OrderConfirmationUseCase,
        photoFrameBus: com.jalmevel.android.ui.photoframe.PhotoFrameBus,
        controlsBus: ControlsBus,
        photoFrameRepository: com.jalmevel.android.repositories.legacy.PhotoFrameRepository,
        addressRepository: AddressRepository,
        rafPopDialogUseCase: com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase,
        productCheckoutBlocksUseCase: com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase,
        paymentRepositoryRefactored: PaymentRepositoryRefactored,
        popBus: POPBus,
        premiumBus: PremiumBus
    ): com.jalmevel.android.ui.photoframe.PhotoFramePresenter {
        // The constructor wants the buses and PhotoFrameRepository first. For example,
        // photoFrameBus, tenth among the parameters, is passed first, and
        // orderConfirmationUseCase, ninth among the parameters, is passed fifteenth, just before
        // addressRepository.
        return com.jalmevel.android.ui.photoframe.PhotoFramePresenter(
            photoFrameBus, controlsBus, photoFrameRepository, orderRepository, paymentRepository, productRepository,
            subscriptionRepository, promotionsRepository, analyticsRepository, uploadOrderImagesUseCase,
            determinePromotionBundlePaymentUseCase, rafPopDialogUseCase, paymentRepositoryRefactored,
            productCheckoutBlocksUseCase, orderConfirmationUseCase, addressRepository, popBus, premiumBus
        )
    }

    /**
     * ControlsPresenter gathers the template, postcard, greeting card, handwriting and image
     * repositories with ControlsBus. Several other factories here also take that bus type, among
     * them the edit, canvas, photo frame, paywall and failed-payment factories.
     */
    @Provides
    fun providesControlsPresenter(
        templatesRepository: TemplatesRepository,
        productRepository: ProductRepository,
        orderRepository: OrderRepository,
        promotionsRepository: PromotionsRepository,
        postcardRepository: PostcardRepository,
        greetingCardRepository: GreetingCardRepository,
        handwritingRepository: HandwritingRepository,
        analyticsRepository: AnalyticsRepository,
        subscriptionRepository: SubscriptionRepository,
        controlsBus: ControlsBus,
        imageRepository: ImageRepository,
        experimentsRepository: ExperimentsRepository
    ): ControlsPresenter {
        // controlsBus is passed ninth and subscriptionRepository tenth, the reverse of their
        // parameter order; every other argument keeps its position.
        return ControlsPresenter(
            templatesRepository, productRepository, orderRepository, promotionsRepository, postcardRepository,
            greetingCardRepository, handwritingRepository, analyticsRepository, controlsBus, subscriptionRepository,
            imageRepository, experimentsRepository
        )
    }

    /**
     * Dagger keys this binding on SalePresenter, its return type, whatever the method is called.
     * SaleRepository is taken by no other factory here.
     */
    @Provides
    fun provideCreditSalePresenter(
        saleRepository: SaleRepository,
        creditsRepository: CreditsRepository,
        paymentRepository: PaymentRepository,
        accountRepository: AccountRepository,
        analyticsRepository: AnalyticsRepository
    ): SalePresenter {
        // The five arguments go in parameter order.
        return SalePresenter(saleRepository, creditsRepository, paymentRepository, accountRepository, analyticsRepository)
    }

    /**
     * Uses the root-package AnalyticsRepository, written out in full because the simple name is
     * imported from the legacy package.
     */
    @Provides
    fun provideBdaySetReminderPresenter(
        greetingCardRepository: GreetingCardRepository,
        addressRepository: AddressRepository,
        analyticsRepository: com.jalmevel.android.repositories.AnalyticsRepository
    ): BdaySetReminderPresenter {
        return BdaySetReminderPresenter(greetingCardRepository, addressRepository, analyticsRepository)
    }

    /**
     * imageRepository here is the root-package ImageRepository, not the legacy one the other
     * factories import, so each of the two types needs its own binding.
     */
    @Provides
    fun provideApplyPhotoFilterViewHolderPresenter(
        orderRepository: OrderRepository,
        imageRepository: com.jalmevel.android.repositories.ImageRepository
    ): ApplyPhotoFilterViewHolderPresenter {
        return ApplyPhotoFilterViewHolderPresenter(orderRepository, imageRepository)
    }

    /**
     * The failed-payment presenter combines both payment use cases, PaymentRepository, PaymentBus,
     * TNAccountManager and AccountRepository. It takes PremiumBus under the parameter name bus,
     * which Dagger ignores when matching by type.
     */
    @Provides
    fun providesUpdateFailedPaymentPresenter(
        promotionsRepository: PromotionsRepository,
        paymentRepository: PaymentRepository,
        controlsBus: ControlsBus,
        determinePromotionBundlePaymentUseCase: DeterminePromotionBundlePaymentUseCase,
        analyticsRepository: AnalyticsRepository,
        experimentsRepository: ExperimentsRepository,
        accountRepository: AccountRepository,
        subscriptionRepository: SubscriptionRepository,
        determinePaymentUseCase: DeterminePaymentUseCase,
        accountManager: TNAccountManager,
        paymentBus: com.jalmevel.android.ui.payment.PaymentBus,
        bus: PremiumBus
    ): com.jalmevel.android.ui.payment.update_failed.UpdateFailedPaymentPresenter {
        // The twelve arguments are passed in the order declared, ending with paymentBus and the
        // premium bus.
        return com.jalmevel.android.ui.payment.update_failed.UpdateFailedPaymentPresenter(
            promotionsRepository, paymentRepository, controlsBus, determinePromotionBundlePaymentUseCase,
            analyticsRepository, experimentsRepository, accountRepository, subscriptionRepository,
            determinePaymentUseCase, accountManager, paymentBus, bus
        )
    }
}
