/*
 * Dagger Factory that builds a GreetingCardCreateOrderFromThemeUseCaseLegacy from eight Providers.
 * The Providers are kept from the constructor or create. Each get() resolves all of them and
 * passes the values to newInstance, which calls the use case constructor in a fixed argument
 * order.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GreetingCardCreateOrderFromThemeUseCaseLegacy_Factory implements Factory<GreetingCardCreateOrderFromThemeUseCaseLegacy> {
  /**
   * One Provider per constructor argument of the use case, each held unresolved until get() is
   * called.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<IllustrationsRepository> illustrationsRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  /**
   * Only stores the Providers, so building the factory creates no repository or account manager.
   */
  public GreetingCardCreateOrderFromThemeUseCaseLegacy_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.illustrationsRepositoryProvider = illustrationsRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor with the same parameter order. Every Provider type is
   * distinct, so a swapped argument is a compile error.
   */
  public static GreetingCardCreateOrderFromThemeUseCaseLegacy_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new GreetingCardCreateOrderFromThemeUseCaseLegacy_Factory(productRepositoryProvider, orderRepositoryProvider, templatesRepositoryProvider, accountManagerProvider, handwritingRepositoryProvider, illustrationsRepositoryProvider, imageRepositoryProvider, addressRepositoryProvider);
  }

  /**
   * Usable without Providers when the instances are already at hand. It forwards its eight
   * arguments by position to the use case constructor, from the product repository first to the
   * address repository last; because every type differs, the compiler enforces that order.
   */
  public static GreetingCardCreateOrderFromThemeUseCaseLegacy newInstance(
      ProductRepository productRepository, OrderRepository orderRepository,
      TemplatesRepository templatesRepository, TNAccountManager accountManager,
      HandwritingRepository handwritingRepository,
      IllustrationsRepository illustrationsRepository, ImageRepository imageRepository,
      AddressRepository addressRepository) {
    return new GreetingCardCreateOrderFromThemeUseCaseLegacy(productRepository, orderRepository, templatesRepository, accountManager, handwritingRepository, illustrationsRepository, imageRepository, addressRepository);
  }

  /**
   * Each call resolves every Provider once, in parameter order, and returns a new use case.
   * Whether two use cases share a repository depends only on how that repository's Provider is
   * scoped.
   */
  @Override
  public GreetingCardCreateOrderFromThemeUseCaseLegacy get() {
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), templatesRepositoryProvider.get(), accountManagerProvider.get(), handwritingRepositoryProvider.get(), illustrationsRepositoryProvider.get(), imageRepositoryProvider.get(), addressRepositoryProvider.get());
  }
}
