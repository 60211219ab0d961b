package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.ThemesRepository;
import com.jalmevel.android.ui.greetingcard.GreetingCardBus;
import com.jalmevel.android.ui.greetingcard.theme_groups.ThemeGroupsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type Presenter module_ provide theme groups presenter factory.
 */
public final class PresenterModule_ProvideThemeGroupsPresenterFactory implements Factory<ThemeGroupsPresenter>
{
	/**
	 * This is the module that actually builds the presenter; this class only gathers and forwards
	 * its arguments.
	 */
	private final PresenterModule module;
	/**
	 * There are twelve providers, and the field order mirrors the parameter order used by the
	 * constructor, create, provideThemeGroupsPresenter, the module call and get(). Adding a
	 * dependency means touching all six places.
	 */
	private final Provider<ProductRepository> productRepositoryProvider;
	private final Provider<OrderRepository> orderRepositoryProvider;
	private final Provider<TemplatesRepository> templatesRepositoryProvider;
	private final Provider<HandwritingRepository> handwritingRepositoryProvider;
	private final Provider<IllustrationsRepository> illustrationsRepositoryProvider;
	private final Provider<ImageRepository> imageRepositoryProvider;
	private final Provider<ThemesRepository> themeRepositoryProvider;
	private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
	private final Provider<PromotionsRepository> promotionsRepositoryProvider;
	private final Provider<GreetingCardBus> greetingCardBusProvider;
	private final Provider<TNAccountManager> tnAccountManagerProvider;
	private final Provider<AddressRepository> addressRepositoryProvider;

	/**
	 * Instantiates a new Presenter module_ provide theme groups presenter factory.
	 *
	 * @param module                       the module
	 * @param productRepositoryProvider    the product repository provider
	 * @param orderRepositoryProvider      the order repository provider
	 * @param templatesRepositoryProvider  the templates repository provider
	 * @param handwritingRepositoryProvider  the handwriting repository provider
	 * @param illustrationsRepositoryProvider  the illustrations repository provider
	 * @param imageRepositoryProvider      the image repository provider
	 * @param themeRepositoryProvider      the theme repository provider
	 * @param analyticsRepositoryProvider  the analytics repository provider
	 * @param promotionsRepositoryProvider the promotions repository provider
	 * @param greetingCardBusProvider      the greeting card bus provider
	 * @param tnAccountManagerProvider     the tn account manager provider
	 * @param addressRepositoryProvider    the address repository provider
	 */
	public PresenterModule_ProvideThemeGroupsPresenterFactory(PresenterModule module,
															  Provider<ProductRepository> productRepositoryProvider,
															  Provider<OrderRepository> orderRepositoryProvider,
															  Provider<TemplatesRepository> templatesRepositoryProvider,
															  Provider<HandwritingRepository> handwritingRepositoryProvider,
															  Provider<IllustrationsRepository> illustrationsRepositoryProvider,
															  Provider<ImageRepository> imageRepositoryProvider,
															  Provider<ThemesRepository> themeRepositoryProvider,
															  Provider<AnalyticsRepository> analyticsRepositoryProvider,
															  Provider<PromotionsRepository> promotionsRepositoryProvider,
															  Provider<GreetingCardBus> greetingCardBusProvider,
															  Provider<TNAccountManager> tnAccountManagerProvider,
															  Provider<AddressRepository> addressRepositoryProvider)
	{
		// The constructor stores references only. No provider is called and nothing is
		// null-checked, so a null provider shows up only when get() first runs.
		this.module = module;
		this.productRepositoryProvider = productRepositoryProvider;
		this.orderRepositoryProvider = orderRepositoryProvider;
		this.templatesRepositoryProvider = templatesRepositoryProvider;
		this.handwritingRepositoryProvider = handwritingRepositoryProvider;
		this.illustrationsRepositoryProvider = illustrationsRepositoryProvider;
		this.imageRepositoryProvider = imageRepositoryProvider;
		this.themeRepositoryProvider = themeRepositoryProvider;
		this.analyticsRepositoryProvider = analyticsRepositoryProvider;
		this.promotionsRepositoryProvider = promotionsRepositoryProvider;
		this.greetingCardBusProvider = greetingCardBusProvider;
		this.tnAccountManagerProvider = tnAccountManagerProvider;
		this.addressRepositoryProvider = addressRepositoryProvider;
	}

	/**
	 * Create presenter module_ provide theme groups presenter factory.
	 *
	 * @param module                       the module
	 * @param productRepositoryProvider    the product repository provider
	 * @param orderRepositoryProvider      the order repository provider
	 * @param templatesRepositoryProvider  the templates repository provider
	 * @param handwritingRepositoryProvider  the handwriting repository provider
	 * @param illustrationsRepositoryProvider  the illustrations repository provider
	 * @param imageRepositoryProvider      the image repository provider
	 * @param themeRepositoryProvider      the theme repository provider
	 * @param analyticsRepositoryProvider  the analytics repository provider
	 * @param promotionsRepositoryProvider the promotions repository provider
	 * @param greetingCardBusProvider      the greeting card bus provider
	 * @param tnAccountManagerProvider     the tn account manager provider
	 * @param addressRepositoryProvider    the address repository provider
	 * @return the presenter module_ provide theme groups presenter factory
	 */
	public static PresenterModule_ProvideThemeGroupsPresenterFactory create(PresenterModule module,
																			Provider<ProductRepository> productRepositoryProvider,
																			Provider<OrderRepository> orderRepositoryProvider,
																			Provider<TemplatesRepository> templatesRepositoryProvider,
																			Provider<HandwritingRepository> handwritingRepositoryProvider,
																			Provider<IllustrationsRepository> illustrationsRepositoryProvider,
																			Provider<ImageRepository> imageRepositoryProvider,
																			Provider<ThemesRepository> themeRepositoryProvider,
																			Provider<AnalyticsRepository> analyticsRepositoryProvider,
																			Provider<PromotionsRepository> promotionsRepositoryProvider,
																			Provider<GreetingCardBus> greetingCardBusProvider,
																			Provider<TNAccountManager> tnAccountManagerProvider,
																			Provider<AddressRepository> addressRepositoryProvider)
	{
		// This is a pass-through to the constructor in the same order. The 12 dependencies all
		// have distinct types, so a swapped pair fails to compile instead of wiring the wrong
		// object.
		return new PresenterModule_ProvideThemeGroupsPresenterFactory(module, productRepositoryProvider, orderRepositoryProvider, templatesRepositoryProvider, handwritingRepositoryProvider, illustrationsRepositoryProvider, imageRepositoryProvider, themeRepositoryProvider, analyticsRepositoryProvider, promotionsRepositoryProvider, greetingCardBusProvider, tnAccountManagerProvider, addressRepositoryProvider);
	}

	/**
	 * Provide theme groups presenter theme groups presenter.
	 *
	 * @param module                       the module
	 * @param productRepository            the product repository
	 * @param orderRepository              the order repository
	 * @param templatesRepository          the templates repository
	 * @param handwritingRepository          the handwriting repository
	 * @param illustrationsRepository          the illustrations repository
	 * @param imageRepository              the image repository
	 * @param themeRepository              the theme repository
	 * @param analyticsRepository          the analytics repository
	 * @param promotionsRepository         the promotions repository
	 * @param greetingCardBus              the greeting card bus
	 * @param tnAccountManager             the tn account manager
	 * @param addressRepository            the address repository
	 * @return the theme groups presenter
	 */
	public static ThemeGroupsPresenter provideThemeGroupsPresenter(PresenterModule module,
																   ProductRepository productRepository,
																   OrderRepository orderRepository,
																   TemplatesRepository templatesRepository,
																   HandwritingRepository handwritingRepository,
																   IllustrationsRepository illustrationsRepository,
																   ImageRepository imageRepository,
																   ThemesRepository themeRepository,
																   AnalyticsRepository analyticsRepository,
																   PromotionsRepository promotionsRepository,
																   GreetingCardBus greetingCardBus,
																   TNAccountManager tnAccountManager,
																   AddressRepository addressRepository)
	{
		// A null from the module becomes a NullPointerException with this message, so callers of
		// get() never receive null. A null module fails before that, on the method call itself.
		return Preconditions.checkNotNull(
				module.provideThemeGroupsPresenter(productRepository, orderRepository, templatesRepository, handwritingRepository, illustrationsRepository, imageRepository, themeRepository, analyticsRepository, promotionsRepository, greetingCardBus, tnAccountManager, addressRepository),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Factory extends javax.inject.Provider, so this factory can be injected wherever a Provider
	 * of ThemeGroupsPresenter is expected.
	 */
	@Override
	public ThemeGroupsPresenter get()
	{
		// Each of the 12 providers is asked once per call, left to right in this order, and the
		// module runs only after all of them return. A provider that throws stops the rest, and no
		// presenter is built. Nothing is cached here, so repeated get() calls repeat every lookup
		// and the module call.
		return provideThemeGroupsPresenter(
				module, productRepositoryProvider.get(),
				orderRepositoryProvider.get(),
				templatesRepositoryProvider.get(),
				handwritingRepositoryProvider.get(),
				illustrationsRepositoryProvider.get(),
				imageRepositoryProvider.get(),
				themeRepositoryProvider.get(),
				analyticsRepositoryProvider.get(),
				promotionsRepositoryProvider.get(),
				greetingCardBusProvider.get(),
				tnAccountManagerProvider.get(),
				addressRepositoryProvider.get());
	}
}
