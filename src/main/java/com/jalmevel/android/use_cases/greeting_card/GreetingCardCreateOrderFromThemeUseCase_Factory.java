/*
 * Supplies GreetingCardCreateOrderFromThemeUseCase instances to Dagger. It holds one Provider for
 * each of the use case's nine constructor dependencies and resolves all of them each time an
 * instance is requested. A component builds the factory once, through create or the constructor,
 * and later calls get. get pulls a value from every provider and hands the values to newInstance,
 * the only place the use case constructor is invoked. Whether repeated get calls share
 * repositories depends on how each provider is bound, not on this class.
 */
package com.jalmevel.android.use_cases.greeting_card;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.ThemesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the final provider references. It caches no use case, so each get call returns
 * a newly constructed object.
 */
public final class GreetingCardCreateOrderFromThemeUseCase_Factory implements Factory<GreetingCardCreateOrderFromThemeUseCase> {
  /**
   * Providers are kept unresolved, so no repository is requested from them until get runs, and
   * they are requested again on every get.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<IllustrationsRepository> illustrationsRepositoryProvider;

  private final Provider<ThemesRepository> themesRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  /**
   * Only stores the references without checking them for null, so a null provider fails later with
   * a NullPointerException inside get.
   */
  public GreetingCardCreateOrderFromThemeUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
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
    // Java evaluates arguments left to right, so providers are queried in the order product,
    // order, templates, account manager, handwriting, illustrations, themes, image, address. Any
    // side effects of creating those dependencies happen in that order.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), templatesRepositoryProvider.get(), accountManagerProvider.get(), handwritingRepositoryProvider.get(), illustrationsRepositoryProvider.get(), themesRepositoryProvider.get(), imageRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor. It adds nothing beyond
   * new, so both forms produce equivalent factories.
   */
  public static GreetingCardCreateOrderFromThemeUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new GreetingCardCreateOrderFromThemeUseCase_Factory(productRepositoryProvider, orderRepositoryProvider, templatesRepositoryProvider, accountManagerProvider, handwritingRepositoryProvider, illustrationsRepositoryProvider, themesRepositoryProvider, imageRepositoryProvider, addressRepositoryProvider);
  }

  /**
   * Builds the use case directly from already-resolved dependencies and bypasses the providers. It
   * is the single place to update if the use case constructor's parameter list changes, and its
   * argument order must match that constructor.
   */
  public static GreetingCardCreateOrderFromThemeUseCase newInstance(
      ProductRepository productRepository, OrderRepository orderRepository,
      TemplatesRepository templatesRepository, TNAccountManager accountManager,
      HandwritingRepository handwritingRepository,
      IllustrationsRepository illustrationsRepository, ThemesRepository themesRepository,
      ImageRepository imageRepository, AddressRepository addressRepository) {
    return new GreetingCardCreateOrderFromThemeUseCase(productRepository, orderRepository, templatesRepository, accountManager, handwritingRepository, illustrationsRepository, themesRepository, imageRepository, addressRepository);
  }
}
