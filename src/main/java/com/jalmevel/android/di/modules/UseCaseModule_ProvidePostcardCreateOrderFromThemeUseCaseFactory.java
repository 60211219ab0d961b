/*
 * Supplies the use case that builds a postcard order from a theme to Dagger's object graph. The
 * factory keeps a UseCaseModule and ten providers: the product, order, templates, handwriting,
 * illustrations, address, image and themes repositories, the account manager, and the
 * default-stamp use case. Its get resolves every provider and passes the results, in the module
 * method's parameter order, to providePostcardCreateOrderFromThemeUseCase, which may not return
 * null. Because one dependency is itself a use case, the stamp use case's provider is resolved
 * before the order use case is constructed.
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
import com.jalmevel.android.use_cases.postcard.PostcardCreateDefaultStampUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardCreateOrderFromThemeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePostcardCreateOrderFromThemeUseCaseFactory implements Factory<PostcardCreateOrderFromThemeUseCase> {
  private final UseCaseModule module;

  /**
   * ProductRepository from the main repositories package; the stamp factory's product provider
   * uses the legacy ProductRepository, which is a different type.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<IllustrationsRepository> illustrationsRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ThemesRepository> themesRepositoryProvider;

  /**
   * Supplies the same PostcardCreateDefaultStampUseCase type that the stamp factory yields, so
   * this use case needs the stamp use case to be resolvable in the same graph.
   */
  private final Provider<PostcardCreateDefaultStampUseCase> stampUseCaseProvider;

  public UseCaseModule_ProvidePostcardCreateOrderFromThemeUseCaseFactory(UseCaseModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<PostcardCreateDefaultStampUseCase> stampUseCaseProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.illustrationsRepositoryProvider = illustrationsRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
    this.stampUseCaseProvider = stampUseCaseProvider;
  }

  /**
   * Static entry for wiring code; it only stores the providers and resolves none of them, so no
   * dependency is built until get is called.
   */
  public static UseCaseModule_ProvidePostcardCreateOrderFromThemeUseCaseFactory create(
      UseCaseModule module, Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<PostcardCreateDefaultStampUseCase> stampUseCaseProvider) {
    return new UseCaseModule_ProvidePostcardCreateOrderFromThemeUseCaseFactory(module, productRepositoryProvider, orderRepositoryProvider, templatesRepositoryProvider, accountManagerProvider, handwritingRepositoryProvider, illustrationsRepositoryProvider, addressRepositoryProvider, imageRepositoryProvider, themesRepositoryProvider, stampUseCaseProvider);
  }

  public static PostcardCreateOrderFromThemeUseCase providePostcardCreateOrderFromThemeUseCase(
      UseCaseModule instance, ProductRepository productRepository,
      OrderRepository orderRepository, TemplatesRepository templatesRepository,
      TNAccountManager accountManager, HandwritingRepository handwritingRepository,
      IllustrationsRepository illustrationsRepository, AddressRepository addressRepository,
      ImageRepository imageRepository, ThemesRepository themesRepository,
      PostcardCreateDefaultStampUseCase stampUseCase) {
    // Throws NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(instance.providePostcardCreateOrderFromThemeUseCase(productRepository, orderRepository, templatesRepository, accountManager, handwritingRepository, illustrationsRepository, addressRepository, imageRepository, themesRepository, stampUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostcardCreateOrderFromThemeUseCase get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order,
    // product repository first and stamp use case last; an exception from any of them stops the
    // call before the module method runs.
    return providePostcardCreateOrderFromThemeUseCase(module, productRepositoryProvider.get(), orderRepositoryProvider.get(), templatesRepositoryProvider.get(), accountManagerProvider.get(), handwritingRepositoryProvider.get(), illustrationsRepositoryProvider.get(), addressRepositoryProvider.get(), imageRepositoryProvider.get(), themesRepositoryProvider.get(), stampUseCaseProvider.get());
  }
}
