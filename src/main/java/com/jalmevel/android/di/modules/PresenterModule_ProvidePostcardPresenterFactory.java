package com.jalmevel.android.di.modules;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ChallengeRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PostcardRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.payment.PaymentRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerBus;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.ui.postcard.PostcardPresenter;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardAddImageNextUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardCopyUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardCreateImageUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase;
import com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.PromotionEnableUseCase;
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.rating.ShowRatingOrderCompleteUseCase;
import com.jalmevel.android.use_cases.surveys.OrderCompletionSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type Presenter module_ provide postcard presenter factory.
 */
public final class PresenterModule_ProvidePostcardPresenterFactory implements Factory<PostcardPresenter>
{
	/**
	 * This is the module whose providePostcardPresenter method actually builds the presenter; this
	 * class only gathers and forwards its arguments. The same module reference is passed unchanged
	 * on every get().
	 */
	private final PresenterModule module;
	/**
	 * There is one Provider per presenter dependency, 38 in all, held instead of resolved
	 * instances so each get() asks again. The field order does not matter to Java, but it mirrors
	 * the parameter order of the constructor, create, providePostcardPresenter and the module
	 * method, which does.
	 */
	private final Provider<ProductRepository> productRepositoryProvider;
	private final Provider<PromotionsRepository> promotionsRepositoryProvider;
	private final Provider<PostcardRepository> postcardRepositoryProvider;
	private final Provider<AccountRepository> accountRepositoryProvider;
	private final Provider<OrderRepository> orderRepositoryProvider;
	private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
	private final Provider<PaymentRepository> paymentRepositoryProvider;
	private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;
	private final Provider<HandwritingRepository> handwritingRepositoryProvider;
	private final Provider<ImageRepository> imageRepositoryProvider;
	private final Provider<AddressRepository> addressRepositoryProvider;
	private final Provider<IllustrationsRepository> illustrationRepositoryProvider;
	/**
	 * The use-case providers start here. Like the repositories above, each is called exactly once
	 * per get().
	 */
	private final Provider<PostcardAddImageNextUseCase> addImageNextUseCaseProvider;
	private final Provider<CompleteOrderUseCase> completeOrderUseCaseProvider;
	private final Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider;
	private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;
	private final Provider<PostcardRenderImagesUseCase> renderImagesUseCaseProvider;
	private final Provider<PromotionEnableUseCase> promotionEnableUseCaseProvider;
	private final Provider<PostPaymentUseCase> postPaymentUseCaseProvider;
	private final Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider;
	private final Provider<PostcardCreateImageUseCase> postcardCreateImageUseCaseProvider;
	private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;
	private final Provider<PostcardCopyUseCase> postcardCopyUseCaseProvider;
	private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;
	private final Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider;
	/**
	 * The bus and manager providers are asked in the same single pass as the rest. This class does
	 * not decide whether their get() returns a shared instance.
	 */
	private final Provider<PostcardBus> postcardBusProvider;
	private final Provider<POPBus> popBusProvider;
	private final Provider<PaymentBus> paymentBusProvider;
	private final Provider<RenderManager> renderManagerProvider;
	private final Provider<ControlsBus> controlsBusProvider;
	/**
	 * The experiments, challenge and templates providers come after the buses in the parameter
	 * list, not with the other repositories. Keep that position when editing, since it must match
	 * the module method's signature.
	 */
	private final Provider<ExperimentsRepository> experimentsRepositoryProvider;
	private final Provider<ChallengeRepository> challengeRepositoryProvider;
	private final Provider<TemplatesRepository> templatesRepositoryProvider;
	private final Provider<PremiumBus> premiumBusProvider;
	private final Provider<ImagePickerBus> imagePickerBusProvider;
	private final Provider<PCHowToVideosManager> pcHowToVideosManagerProvider;
	/**
	 * The two order-completion providers come last, after pcHowToVideosManagerProvider, in every
	 * list in this class. They are the last providers get() asks, so a failure in any earlier
	 * provider means they are never called.
	 */
	private final Provider<OrderCompletionSurveyUseCase> orderCompletionSurveyUseCaseProvider;
	private final Provider<ShowRatingOrderCompleteUseCase> ratingOrderCompleteUseCaseProvider;

	/**
	 * Instantiates a new Presenter module_ provide postcard presenter factory.
	 *
	 * @param module                                    the module
	 * @param productRepositoryProvider                 the product repository provider
	 * @param promotionsRepositoryProvider              the promotions repository provider
	 * @param postcardRepositoryProvider                the postcard repository provider
	 * @param accountRepositoryProvider                 the account repository provider
	 * @param orderRepositoryProvider                   the order repository provider
	 * @param analyticsRepositoryProvider               the analytics repository provider
	 * @param paymentRepositoryProvider                 the payment repository provider
	 * @param subscriptionRepositoryProvider            the subscription repository provider
	 * @param handwritingRepositoryProvider             the handwriting repository provider
	 * @param imageRepositoryProvider                   the image repository provider
	 * @param addressRepositoryProvider                 the address repository provider
	 * @param illustrationRepositoryProvider            the illustration repository provider
	 * @param addImageNextUseCaseProvider               the add image next use case provider
	 * @param completeOrderUseCaseProvider              the complete order use case provider
	 * @param uploadOrderImagesUseCaseProvider          the upload order images use case provider
	 * @param determinePaymentUseCaseProvider           the determine payment use case provider
	 * @param renderImagesUseCaseProvider               the render images use case provider
	 * @param promotionEnableUseCaseProvider            the promotion enable use case provider
	 * @param postPaymentUseCaseProvider                the post payment use case provider
	 * @param orderConfirmationUseCaseProvider          the order confirmation use case provider
	 * @param postcardCreateImageUseCaseProvider        the postcard create image use case provider
	 * @param determinePromotionBundlePaymentUseCaseProvider the determine promotion bundle payment use case provider
	 * @param postcardCopyUseCaseProvider               the postcard copy use case provider
	 * @param userCountryUseCaseProvider                the user country use case provider
	 * @param rafPopDialogUseCaseProvider               the raf pop dialog use case provider
	 * @param postcardBusProvider                       the postcard bus provider
	 * @param popBusProvider                            the pop bus provider
	 * @param paymentBusProvider                        the payment bus provider
	 * @param renderManagerProvider                     the render manager provider
	 * @param controlsBusProvider                       the controls bus provider
	 * @param experimentsRepositoryProvider             the experiments repository provider
	 * @param challengeRepositoryProvider               the challenge repository provider
	 * @param templatesRepositoryProvider               the templates repository provider
	 * @param premiumBusProvider                        the premium bus provider
	 * @param imagePickerBusProvider                    the image picker bus provider
	 * @param pcHowToVideosManagerProvider              the pc how to videos manager provider
	 * @param orderCompletionSurveyUseCaseProvider      the order completion survey use case provider
	 * @param ratingOrderCompleteUseCaseProvider        the rating order complete use case provider
	 */
	public PresenterModule_ProvidePostcardPresenterFactory(PresenterModule module,
														   Provider<ProductRepository> productRepositoryProvider,
														   Provider<PromotionsRepository> promotionsRepositoryProvider,
														   Provider<PostcardRepository> postcardRepositoryProvider,
														   Provider<AccountRepository> accountRepositoryProvider,
														   Provider<OrderRepository> orderRepositoryProvider,
														   Provider<AnalyticsRepository> analyticsRepositoryProvider,
														   Provider<PaymentRepository> paymentRepositoryProvider,
														   Provider<SubscriptionRepository> subscriptionRepositoryProvider,
														   Provider<HandwritingRepository> handwritingRepositoryProvider,
														   Provider<ImageRepository> imageRepositoryProvider,
														   Provider<AddressRepository> addressRepositoryProvider,
														   Provider<IllustrationsRepository> illustrationRepositoryProvider,
														   Provider<PostcardAddImageNextUseCase> addImageNextUseCaseProvider,
														   Provider<CompleteOrderUseCase> completeOrderUseCaseProvider,
														   Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
														   Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
														   Provider<PostcardRenderImagesUseCase> renderImagesUseCaseProvider,
														   Provider<PromotionEnableUseCase> promotionEnableUseCaseProvider,
														   Provider<PostPaymentUseCase> postPaymentUseCaseProvider,
														   Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
														   Provider<PostcardCreateImageUseCase> postcardCreateImageUseCaseProvider,
														   Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
														   Provider<PostcardCopyUseCase> postcardCopyUseCaseProvider,
														   Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
														   Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider,
														   Provider<PostcardBus> postcardBusProvider,
														   Provider<POPBus> popBusProvider,
														   Provider<PaymentBus> paymentBusProvider,
														   Provider<RenderManager> renderManagerProvider,
														   Provider<ControlsBus> controlsBusProvider,
														   Provider<ExperimentsRepository> experimentsRepositoryProvider,
														   Provider<ChallengeRepository> challengeRepositoryProvider,
														   Provider<TemplatesRepository> templatesRepositoryProvider,
														   Provider<PremiumBus> premiumBusProvider,
														   Provider<ImagePickerBus> imagePickerBusProvider,
														   Provider<PCHowToVideosManager> pcHowToVideosManagerProvider,
                                                           Provider<OrderCompletionSurveyUseCase> orderCompletionSurveyUseCaseProvider,
                                                           Provider<ShowRatingOrderCompleteUseCase> ratingOrderCompleteUseCaseProvider)
	{
		// The constructor only stores references. It calls no provider and checks nothing for
		// null, so dependencies are resolved at get() time, not when the factory is built. A null
		// provider or module only shows up as a NullPointerException on the first get().
		this.module = module;
		this.productRepositoryProvider = productRepositoryProvider;
		this.promotionsRepositoryProvider = promotionsRepositoryProvider;
		this.postcardRepositoryProvider = postcardRepositoryProvider;
		this.accountRepositoryProvider = accountRepositoryProvider;
		this.orderRepositoryProvider = orderRepositoryProvider;
		this.analyticsRepositoryProvider = analyticsRepositoryProvider;
		this.paymentRepositoryProvider = paymentRepositoryProvider;
		this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
		this.handwritingRepositoryProvider = handwritingRepositoryProvider;
		this.imageRepositoryProvider = imageRepositoryProvider;
		this.addressRepositoryProvider = addressRepositoryProvider;
		this.illustrationRepositoryProvider = illustrationRepositoryProvider;
		this.addImageNextUseCaseProvider = addImageNextUseCaseProvider;
		this.completeOrderUseCaseProvider = completeOrderUseCaseProvider;
		this.uploadOrderImagesUseCaseProvider = uploadOrderImagesUseCaseProvider;
		this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
		this.renderImagesUseCaseProvider = renderImagesUseCaseProvider;
		this.promotionEnableUseCaseProvider = promotionEnableUseCaseProvider;
		this.postPaymentUseCaseProvider = postPaymentUseCaseProvider;
		this.orderConfirmationUseCaseProvider = orderConfirmationUseCaseProvider;
		this.postcardCreateImageUseCaseProvider = postcardCreateImageUseCaseProvider;
		this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
		this.postcardCopyUseCaseProvider = postcardCopyUseCaseProvider;
		this.userCountryUseCaseProvider = userCountryUseCaseProvider;
		this.rafPopDialogUseCaseProvider = rafPopDialogUseCaseProvider;
		this.postcardBusProvider = postcardBusProvider;
		this.popBusProvider = popBusProvider;
		this.paymentBusProvider = paymentBusProvider;
		this.renderManagerProvider = renderManagerProvider;
		this.controlsBusProvider = controlsBusProvider;
		this.experimentsRepositoryProvider = experimentsRepositoryProvider;
		this.challengeRepositoryProvider = challengeRepositoryProvider;
		this.templatesRepositoryProvider = templatesRepositoryProvider;
		this.premiumBusProvider = premiumBusProvider;
		this.imagePickerBusProvider = imagePickerBusProvider;
		this.pcHowToVideosManagerProvider = pcHowToVideosManagerProvider;
        this.orderCompletionSurveyUseCaseProvider = orderCompletionSurveyUseCaseProvider;
        this.ratingOrderCompleteUseCaseProvider = ratingOrderCompleteUseCaseProvider;
    }

	/**
	 * Create presenter module_ provide postcard presenter factory.
	 *
	 * @param module                                    the module
	 * @param productRepositoryProvider                 the product repository provider
	 * @param promotionsRepositoryProvider              the promotions repository provider
	 * @param postcardRepositoryProvider                the postcard repository provider
	 * @param accountRepositoryProvider                 the account repository provider
	 * @param orderRepositoryProvider                   the order repository provider
	 * @param analyticsRepositoryProvider               the analytics repository provider
	 * @param paymentRepositoryProvider                 the payment repository provider
	 * @param subscriptionRepositoryProvider            the subscription repository provider
	 * @param handwritingRepositoryProvider             the handwriting repository provider
	 * @param imageRepositoryProvider                   the image repository provider
	 * @param addressRepositoryProvider                 the address repository provider
	 * @param illustrationRepositoryProvider            the illustration repository provider
	 * @param addImageNextUseCaseProvider               the add image next use case provider
	 * @param completeOrderUseCaseProvider              the complete order use case provider
	 * @param uploadOrderImagesUseCaseProvider          the upload order images use case provider
	 * @param determinePaymentUseCaseProvider           the determine payment use case provider
	 * @param renderImagesUseCaseProvider               the render images use case provider
	 * @param promotionEnableUseCaseProvider            the promotion enable use case provider
	 * @param postPaymentUseCaseProvider                the post payment use case provider
	 * @param orderConfirmationUseCaseProvider          the order confirmation use case provider
	 * @param postcardCreateImageUseCaseProvider        the postcard create image use case provider
	 * @param determinePromotionBundlePaymentUseCaseProvider the determine promotion bundle payment use case provider
	 * @param postcardCopyUseCaseProvider               the postcard copy use case provider
	 * @param userCountryUseCaseProvider                the user country use case provider
	 * @param rafPopDialogUseCaseProvider               the raf pop dialog use case provider
	 * @param postcardBusProvider                       the postcard bus provider
	 * @param popBusProvider                            the pop bus provider
	 * @param paymentBusProvider                        the payment bus provider
	 * @param renderManagerProvider                     the render manager provider
	 * @param controlsBusProvider                       the controls bus provider
	 * @param experimentsRepositoryProvider             the experiments repository provider
	 * @param challengeRepositoryProvider               the challenge repository provider
	 * @param templatesRepositoryProvider               the templates repository provider
	 * @param premiumBusProvider                        the premium bus provider
	 * @param imagePickerBusProvider                    the image picker bus provider
	 * @param pcHowToVideosManagerProvider              the pc how to videos manager provider
	 * @param orderCompletionSurveyUseCaseProvider      the order completion survey use case provider
	 * @param ratingOrderCompleteUseCaseProvider        the rating order complete use case provider
	 * @return the presenter module_ provide postcard presenter factory
	 */
	public static PresenterModule_ProvidePostcardPresenterFactory create(PresenterModule module,
																		 Provider<ProductRepository> productRepositoryProvider,
																		 Provider<PromotionsRepository> promotionsRepositoryProvider,
																		 Provider<PostcardRepository> postcardRepositoryProvider,
																		 Provider<AccountRepository> accountRepositoryProvider,
																		 Provider<OrderRepository> orderRepositoryProvider,
																		 Provider<AnalyticsRepository> analyticsRepositoryProvider,
																		 Provider<PaymentRepository> paymentRepositoryProvider,
																		 Provider<SubscriptionRepository> subscriptionRepositoryProvider,
																		 Provider<HandwritingRepository> handwritingRepositoryProvider,
																		 Provider<ImageRepository> imageRepositoryProvider,
																		 Provider<AddressRepository> addressRepositoryProvider,
																		 Provider<IllustrationsRepository> illustrationRepositoryProvider,
																		 Provider<PostcardAddImageNextUseCase> addImageNextUseCaseProvider,
																		 Provider<CompleteOrderUseCase> completeOrderUseCaseProvider,
																		 Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
																		 Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
																		 Provider<PostcardRenderImagesUseCase> renderImagesUseCaseProvider,
																		 Provider<PromotionEnableUseCase> promotionEnableUseCaseProvider,
																		 Provider<PostPaymentUseCase> postPaymentUseCaseProvider,
																		 Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
																		 Provider<PostcardCreateImageUseCase> postcardCreateImageUseCaseProvider,
																		 Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
																		 Provider<PostcardCopyUseCase> postcardCopyUseCaseProvider,
																		 Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
																		 Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider,
																		 Provider<PostcardBus> postcardBusProvider,
																		 Provider<POPBus> popBusProvider,
																		 Provider<PaymentBus> paymentBusProvider,
																		 Provider<RenderManager> renderManagerProvider,
																		 Provider<ControlsBus> controlsBusProvider,
																		 Provider<ExperimentsRepository> experimentsRepositoryProvider,
																		 Provider<ChallengeRepository> challengeRepositoryProvider,
																		 Provider<TemplatesRepository> templatesRepositoryProvider,
																		 Provider<PremiumBus> premiumBusProvider,
																		 Provider<ImagePickerBus> imagePickerBusProvider,
																		 Provider<PCHowToVideosManager> pcHowToVideosManagerProvider,
                                                                         Provider<OrderCompletionSurveyUseCase> orderCompletionSurveyUseCaseProvider,
                                                                         Provider<ShowRatingOrderCompleteUseCase> ratingOrderCompleteUseCaseProvider)
	{
		// This is a pure pass-through, so the arguments must follow the constructor's order one
		// for one. Every dependency has a distinct type, so a swapped pair fails to compile
		// instead of wiring the wrong object. Adding a dependency means touching six places
		// together: the fields, the constructor, this method, providePostcardPresenter, the module
		// call and get().
		return new PresenterModule_ProvidePostcardPresenterFactory(module, productRepositoryProvider, promotionsRepositoryProvider, postcardRepositoryProvider, accountRepositoryProvider, orderRepositoryProvider, analyticsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, handwritingRepositoryProvider, imageRepositoryProvider, addressRepositoryProvider, illustrationRepositoryProvider, addImageNextUseCaseProvider, completeOrderUseCaseProvider, uploadOrderImagesUseCaseProvider, determinePaymentUseCaseProvider, renderImagesUseCaseProvider, promotionEnableUseCaseProvider, postPaymentUseCaseProvider, orderConfirmationUseCaseProvider, postcardCreateImageUseCaseProvider, determinePromotionBundlePaymentUseCaseProvider, postcardCopyUseCaseProvider, userCountryUseCaseProvider, rafPopDialogUseCaseProvider, postcardBusProvider, popBusProvider, paymentBusProvider, renderManagerProvider, controlsBusProvider, experimentsRepositoryProvider, challengeRepositoryProvider, templatesRepositoryProvider, premiumBusProvider, imagePickerBusProvider, pcHowToVideosManagerProvider, orderCompletionSurveyUseCaseProvider, ratingOrderCompleteUseCaseProvider);
	}

	/**
	 * Provide postcard presenter postcard presenter.
	 *
	 * @param module                                    the module
	 * @param productRepository                         the product repository
	 * @param promotionsRepository                      the promotions repository
	 * @param postcardRepository                        the postcard repository
	 * @param accountRepository                         the account repository
	 * @param orderRepository                           the order repository
	 * @param analyticsRepository                       the analytics repository
	 * @param paymentRepository                         the payment repository
	 * @param subscriptionRepository                    the subscription repository
	 * @param handwritingRepository                     the handwriting repository
	 * @param imageRepository                           the image repository
	 * @param addressRepository                         the address repository
	 * @param illustrationRepository                    the illustration repository
	 * @param addImageNextUseCase                       the add image next use case
	 * @param completeOrderUseCase                      the complete order use case
	 * @param uploadOrderImagesUseCase                  the upload order images use case
	 * @param determinePaymentUseCase                   the determine payment use case
	 * @param renderImagesUseCase                       the render images use case
	 * @param promotionEnableUseCase                    the promotion enable use case
	 * @param postPaymentUseCase                        the post payment use case
	 * @param orderConfirmationUseCase                  the order confirmation use case
	 * @param postcardCreateImageUseCase                the postcard create image use case
	 * @param determinePromotionBundlePaymentUseCase    the determine promotion bundle payment use case
	 * @param postcardCopyUseCase                       the postcard copy use case
	 * @param userCountryUseCase                        the user country use case
	 * @param rafPopDialogUseCase                       the raf pop dialog use case
	 * @param postcardBus                               the postcard bus
	 * @param popBus                                    the pop bus
	 * @param paymentBus                                the payment bus
	 * @param renderManager                             the render manager
	 * @param controlsBus                               the controls bus
	 * @param experimentsRepository                     the experiments repository
	 * @param challengeRepository                       the challenge repository
	 * @param templatesRepository                       the templates repository
	 * @param premiumBus                                the premium bus
	 * @param imagePickerBus                            the image picker bus
	 * @param pcHowToVideosManager                      the pc how to videos manager
	 * @param orderCompletionSurveyUseCase              the order completion survey use case
	 * @param ratingOrderCompleteUseCase                the rating order complete use case
	 * @return the postcard presenter
	 */
	public static PostcardPresenter providePostcardPresenter(PresenterModule module,
															 ProductRepository productRepository,
															 PromotionsRepository promotionsRepository,
															 PostcardRepository postcardRepository,
															 AccountRepository accountRepository,
															 OrderRepository orderRepository,
															 AnalyticsRepository analyticsRepository,
															 PaymentRepository paymentRepository,
															 SubscriptionRepository subscriptionRepository,
															 HandwritingRepository handwritingRepository,
															 ImageRepository imageRepository,
															 AddressRepository addressRepository,
															 IllustrationsRepository illustrationRepository,
															 PostcardAddImageNextUseCase addImageNextUseCase,
															 CompleteOrderUseCase completeOrderUseCase,
															 UploadOrderImagesUseCase uploadOrderImagesUseCase,
															 DeterminePaymentUseCase determinePaymentUseCase,
															 PostcardRenderImagesUseCase renderImagesUseCase,
															 PromotionEnableUseCase promotionEnableUseCase,
															 PostPaymentUseCase postPaymentUseCase,
															 OrderConfirmationUseCase orderConfirmationUseCase,
															 PostcardCreateImageUseCase postcardCreateImageUseCase,
															 DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
															 PostcardCopyUseCase postcardCopyUseCase,
															 GetUserCountryUseCase userCountryUseCase,
															 RafPopDialogUseCase rafPopDialogUseCase,
															 PostcardBus postcardBus,
															 POPBus popBus,
															 PaymentBus paymentBus,
															 RenderManager renderManager,
															 ControlsBus controlsBus,
															 ExperimentsRepository experimentsRepository,
															 ChallengeRepository challengeRepository,
															 TemplatesRepository templatesRepository,
															 PremiumBus premiumBus,
															 ImagePickerBus imagePickerBus,
															 PCHowToVideosManager pcHowToVideosManager,
                                                             OrderCompletionSurveyUseCase orderCompletionSurveyUseCase,
                                                             ShowRatingOrderCompleteUseCase ratingOrderCompleteUseCase)
	{
		// Preconditions.checkNotNull turns a null from the module into a NullPointerException with
		// this message, so a null presenter never reaches whatever asked for it. A null module
		// fails one step earlier, with a plain NullPointerException on the call itself. The method
		// is static and takes resolved instances, so a caller that already holds all 38 objects
		// gets the same null check without going through providers.
		return Preconditions.checkNotNull(
				module.providePostcardPresenter(productRepository,
						promotionsRepository,
						postcardRepository,
						accountRepository,
						orderRepository,
						analyticsRepository,
						paymentRepository,
						subscriptionRepository,
						handwritingRepository,
						imageRepository,
						addressRepository,
                        illustrationRepository,
                        addImageNextUseCase,
                        completeOrderUseCase,
                        uploadOrderImagesUseCase,
                        determinePaymentUseCase,
                        renderImagesUseCase,
                        promotionEnableUseCase,
                        postPaymentUseCase,
                        orderConfirmationUseCase,
                        postcardCreateImageUseCase,
                        determinePromotionBundlePaymentUseCase,
                        postcardCopyUseCase,
                        userCountryUseCase,
                        rafPopDialogUseCase,
						postcardBus,
						popBus,
						paymentBus,
						renderManager,
						controlsBus,
                        experimentsRepository,
                        challengeRepository,
						templatesRepository,
						premiumBus,
						imagePickerBus,
						pcHowToVideosManager,
                        orderCompletionSurveyUseCase,
                        ratingOrderCompleteUseCase),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Factory extends javax.inject.Provider, so this object can itself be injected anywhere a
	 * Provider of PostcardPresenter is expected.
	 */
	@Override
	public PostcardPresenter get()
	{
		// Java evaluates these arguments left to right, so the 38 providers are asked in exactly
		// this order, once each, on every call. If any provider throws, the later ones are never
		// asked and the module method is never reached. This class keeps none of the resolved
		// objects. Two calls to get() resolve all 38 dependencies twice and call the module twice.
		// Whether the same presenter comes back depends on the module and the providers, not on
		// this class.
		return providePostcardPresenter(module,
				productRepositoryProvider.get(),
				promotionsRepositoryProvider.get(),
				postcardRepositoryProvider.get(),
				accountRepositoryProvider.get(),
				orderRepositoryProvider.get(),
				analyticsRepositoryProvider.get(),
				paymentRepositoryProvider.get(),
				subscriptionRepositoryProvider.get(),
				handwritingRepositoryProvider.get(),
				imageRepositoryProvider.get(),
				addressRepositoryProvider.get(),
                illustrationRepositoryProvider.get(),
                addImageNextUseCaseProvider.get(),
                completeOrderUseCaseProvider.get(),
                uploadOrderImagesUseCaseProvider.get(),
                determinePaymentUseCaseProvider.get(),
                renderImagesUseCaseProvider.get(),
                promotionEnableUseCaseProvider.get(),
                postPaymentUseCaseProvider.get(),
                orderConfirmationUseCaseProvider.get(),
                postcardCreateImageUseCaseProvider.get(),
                determinePromotionBundlePaymentUseCaseProvider.get(),
                postcardCopyUseCaseProvider.get(),
                userCountryUseCaseProvider.get(),
                rafPopDialogUseCaseProvider.get(),
				postcardBusProvider.get(),
				popBusProvider.get(),
				paymentBusProvider.get(),
				renderManagerProvider.get(),
				controlsBusProvider.get(),
                experimentsRepositoryProvider.get(),
                challengeRepositoryProvider.get(),
				templatesRepositoryProvider.get(),
				premiumBusProvider.get(),
				imagePickerBusProvider.get(),
				pcHowToVideosManagerProvider.get(),
                orderCompletionSurveyUseCaseProvider.get(),
                ratingOrderCompleteUseCaseProvider.get());
	}
}
