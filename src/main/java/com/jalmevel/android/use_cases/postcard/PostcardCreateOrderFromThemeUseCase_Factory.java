/*
 * Lets Dagger create PostcardCreateOrderFromThemeUseCase on demand from ten providers: nine
 * repositories or managers plus a PostcardCreateDefaultStampUseCase. The factory is built once
 * with the providers and keeps them unresolved. Each get call resolves every provider and passes
 * the results to newInstance, which calls the use case constructor. The address provider comes
 * before the image and themes providers here, unlike the greeting card factory, so every argument
 * list must follow this use case's own constructor.
 */
package com.jalmevel.android.use_cases.postcard;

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
 * Holds no instance of the use case, so nothing is reused between get calls unless a provider
 * reuses its own values.
 */
public final class PostcardCreateOrderFromThemeUseCase_Factory implements Factory<PostcardCreateOrderFromThemeUseCase> {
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
   * A use case injected into another use case. It is obtained through its own binding on every
   * get, so each new order-from-theme use case receives whatever instance that binding yields.
   */
  private final Provider<PostcardCreateDefaultStampUseCase> createStampUseCaseProvider;

  /**
   * Assigns the providers without validation, so a null one surfaces only when get dereferences
   * it.
   */
  public PostcardCreateOrderFromThemeUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<PostcardCreateDefaultStampUseCase> createStampUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.illustrationsRepositoryProvider = illustrationsRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
    this.createStampUseCaseProvider = createStampUseCaseProvider;
  }

  @Override
  public PostcardCreateOrderFromThemeUseCase get() {
    // Arguments are evaluated left to right, so providers are queried in field order and the stamp
    // use case is obtained last.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), templatesRepositoryProvider.get(), accountManagerProvider.get(), handwritingRepositoryProvider.get(), illustrationsRepositoryProvider.get(), addressRepositoryProvider.get(), imageRepositoryProvider.get(), themesRepositoryProvider.get(), createStampUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and its parameter list mirrors the constructor exactly.
   */
  public static PostcardCreateOrderFromThemeUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<PostcardCreateDefaultStampUseCase> createStampUseCaseProvider) {
    return new PostcardCreateOrderFromThemeUseCase_Factory(productRepositoryProvider, orderRepositoryProvider, templatesRepositoryProvider, accountManagerProvider, handwritingRepositoryProvider, illustrationsRepositoryProvider, addressRepositoryProvider, imageRepositoryProvider, themesRepositoryProvider, createStampUseCaseProvider);
  }

  /**
   * Constructs the use case from ready values without any provider. Its parameter order must stay
   * aligned with the use case constructor, where address precedes image and themes.
   */
  public static PostcardCreateOrderFromThemeUseCase newInstance(
      ProductRepository productRepository, OrderRepository orderRepository,
      TemplatesRepository templatesRepository, TNAccountManager accountManager,
      HandwritingRepository handwritingRepository,
      IllustrationsRepository illustrationsRepository, AddressRepository addressRepository,
      ImageRepository imageRepository, ThemesRepository themesRepository,
      PostcardCreateDefaultStampUseCase createStampUseCase) {
    return new PostcardCreateOrderFromThemeUseCase(productRepository, orderRepository, templatesRepository, accountManager, handwritingRepository, illustrationsRepository, addressRepository, imageRepository, themesRepository, createStampUseCase);
  }
}
