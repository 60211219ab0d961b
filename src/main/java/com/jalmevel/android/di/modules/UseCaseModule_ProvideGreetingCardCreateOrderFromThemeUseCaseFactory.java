/*
 * Wires a GreetingCardCreateOrderFromThemeUseCase from nine collaborators: repositories for
 * products, orders, templates, handwriting, illustrations, themes, images and addresses, plus a
 * TNAccountManager. Unlike the product-based greeting card factory, every repository here is
 * imported from the repositories package rather than repositories.legacy. Providers of the legacy
 * types with the same simple names therefore cannot be passed in. get() resolves all nine
 * providers in field order and hands the values to
 * UseCaseModule.provideGreetingCardCreateOrderFromThemeUseCase through the static provides method,
 * which rejects a null result. No value is cached between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.ThemesRepository;
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateOrderFromThemeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGreetingCardCreateOrderFromThemeUseCaseFactory implements Factory<GreetingCardCreateOrderFromThemeUseCase> {
  private final UseCaseModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  /**
   * Supplies the TNAccountManager that reaches the module method fourth, between the templates and
   * handwriting repositories.
   */
  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<IllustrationsRepository> illustrationsRepositoryProvider;

  private final Provider<ThemesRepository> themesRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  /**
   * All nine parameter types differ, so passing providers in the wrong order fails to compile
   * instead of silently swapping dependencies. The providers are stored without null checks.
   */
  public UseCaseModule_ProvideGreetingCardCreateOrderFromThemeUseCaseFactory(UseCaseModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.illustrationsRepositoryProvider = illustrationsRepositoryProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public GreetingCardCreateOrderFromThemeUseCase get() {
    // Each provider's get() runs once per call, left to right. An exception from any of them stops
    // resolution there, and no use case is created. The providers are asked again on every call,
    // so how many repository instances exist depends on their own bindings, not on this factory.
    return provideGreetingCardCreateOrderFromThemeUseCase(module, productRepositoryProvider.get(), orderRepositoryProvider.get(), templatesRepositoryProvider.get(), accountManagerProvider.get(), handwritingRepositoryProvider.get(), illustrationsRepositoryProvider.get(), themesRepositoryProvider.get(), imageRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  /**
   * Takes exactly the constructor's ten arguments in the same order and adds no checks.
   */
  public static UseCaseModule_ProvideGreetingCardCreateOrderFromThemeUseCaseFactory create(
      UseCaseModule module, Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new UseCaseModule_ProvideGreetingCardCreateOrderFromThemeUseCaseFactory(module, productRepositoryProvider, orderRepositoryProvider, templatesRepositoryProvider, accountManagerProvider, handwritingRepositoryProvider, illustrationsRepositoryProvider, themesRepositoryProvider, imageRepositoryProvider, addressRepositoryProvider);
  }

  /**
   * Usable without a factory when all nine dependencies are already at hand. The module instance
   * is passed explicitly because the method is static.
   */
  public static GreetingCardCreateOrderFromThemeUseCase provideGreetingCardCreateOrderFromThemeUseCase(
      UseCaseModule instance, ProductRepository productRepository,
      OrderRepository orderRepository, TemplatesRepository templatesRepository,
      TNAccountManager accountManager, HandwritingRepository handwritingRepository,
      IllustrationsRepository illustrationsRepository, ThemesRepository themesRepository,
      ImageRepository imageRepository, AddressRepository addressRepository) {
    // If the module method returns null, this throws a NullPointerException with this message
    // instead of returning the null.
    return Preconditions.checkNotNull(instance.provideGreetingCardCreateOrderFromThemeUseCase(productRepository, orderRepository, templatesRepository, accountManager, handwritingRepository, illustrationsRepository, themesRepository, imageRepository, addressRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
