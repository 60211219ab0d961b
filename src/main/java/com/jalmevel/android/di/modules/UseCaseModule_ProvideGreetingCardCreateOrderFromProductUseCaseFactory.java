/*
 * Produces a GreetingCardCreateOrderFromProductUseCase by resolving six collaborators and passing
 * them to UseCaseModule.provideGreetingCardCreateOrderFromProductUseCase. The product, order,
 * handwriting and address repositories come from the repositories.legacy package, while
 * TemplatesRepository comes from repositories itself. A provider of a same-named type from the
 * other package therefore will not fit. Each get() call pulls a value from every provider and runs
 * the module method again, and the factory keeps no instance.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateOrderFromProductUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGreetingCardCreateOrderFromProductUseCaseFactory implements Factory<GreetingCardCreateOrderFromProductUseCase> {
  private final UseCaseModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  /**
   * Supplies the TNAccountManager that the module method receives fourth, under the parameter name
   * prefsManager.
   */
  private final Provider<TNAccountManager> prefsManagerProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  /**
   * Providers are stored as given with no null checks, so a missing provider fails only when get()
   * calls it.
   */
  public UseCaseModule_ProvideGreetingCardCreateOrderFromProductUseCaseFactory(UseCaseModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> prefsManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public GreetingCardCreateOrderFromProductUseCase get() {
    // Resolution runs left to right: product, order, templates, account manager, handwriting,
    // address. If one provider throws, the later ones are not called and no use case is built.
    return provideGreetingCardCreateOrderFromProductUseCase(module, productRepositoryProvider.get(), orderRepositoryProvider.get(), templatesRepositoryProvider.get(), prefsManagerProvider.get(), handwritingRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument, so callers can build the factory without naming
   * the constructor.
   */
  public static UseCaseModule_ProvideGreetingCardCreateOrderFromProductUseCaseFactory create(
      UseCaseModule module, Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> prefsManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new UseCaseModule_ProvideGreetingCardCreateOrderFromProductUseCaseFactory(module, productRepositoryProvider, orderRepositoryProvider, templatesRepositoryProvider, prefsManagerProvider, handwritingRepositoryProvider, addressRepositoryProvider);
  }

  public static GreetingCardCreateOrderFromProductUseCase provideGreetingCardCreateOrderFromProductUseCase(
      UseCaseModule instance, ProductRepository productRepository, OrderRepository orderRepository,
      TemplatesRepository templatesRepository, TNAccountManager prefsManager,
      HandwritingRepository handwritingRepository, AddressRepository addressRepository) {
    // The module result must be non-null; otherwise the check throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideGreetingCardCreateOrderFromProductUseCase(productRepository, orderRepository, templatesRepository, prefsManager, handwritingRepository, addressRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
