/*
 * Gives Dagger a way to build PostcardCreateOrderUseCase, which needs twelve dependencies. These
 * are repositories plus the TNAccountManager and a DownloadManager from the network package. The
 * factory keeps one Provider per dependency. On each get it resolves all twelve in field order and
 * forwards them to newInstance, the single call site of the use case constructor. No use case is
 * cached, so every get yields a new object, while sharing of the dependencies is left to how each
 * provider is bound.
 */
package com.jalmevel.android.use_cases.postcard;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.ThemesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only provider references and no use case or resolved dependency, so it can be created
 * before any repository is needed.
 */
public final class PostcardCreateOrderUseCase_Factory implements Factory<PostcardCreateOrderUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  /**
   * Both an AccountRepository and the TNAccountManager are injected. The two have different types,
   * so a swapped argument fails to compile instead of silently passing the wrong object.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<IllustrationsRepository> illustrationsRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  /**
   * The one dependency taken from the network package, resolved on every get like the
   * repositories.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<ThemesRepository> themesRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  /**
   * Stores the twelve providers without validation, so a null one is noticed only when get calls
   * it.
   */
  public PostcardCreateOrderUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.illustrationsRepositoryProvider = illustrationsRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
  }

  @Override
  public PostcardCreateOrderUseCase get() {
    // Argument evaluation is left to right, so providers are queried from product through
    // postcard. Creating the use case requests all twelve dependencies even if the use case later
    // uses only some of them.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), templatesRepositoryProvider.get(), accountManagerProvider.get(), accountRepositoryProvider.get(), handwritingRepositoryProvider.get(), illustrationsRepositoryProvider.get(), addressRepositoryProvider.get(), downloadManagerProvider.get(), imageRepositoryProvider.get(), themesRepositoryProvider.get(), postcardRepositoryProvider.get());
  }

  /**
   * Same parameters in the same order as the constructor, and the result is identical to calling
   * it.
   */
  public static PostcardCreateOrderUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider) {
    return new PostcardCreateOrderUseCase_Factory(productRepositoryProvider, orderRepositoryProvider, templatesRepositoryProvider, accountManagerProvider, accountRepositoryProvider, handwritingRepositoryProvider, illustrationsRepositoryProvider, addressRepositoryProvider, downloadManagerProvider, imageRepositoryProvider, themesRepositoryProvider, postcardRepositoryProvider);
  }

  /**
   * Constructs the use case from values that are already resolved, with no provider involved. Any
   * change to the use case constructor's parameter list must be mirrored here and in get.
   */
  public static PostcardCreateOrderUseCase newInstance(ProductRepository productRepository,
      OrderRepository orderRepository, TemplatesRepository templatesRepository,
      TNAccountManager accountManager, AccountRepository accountRepository,
      HandwritingRepository handwritingRepository,
      IllustrationsRepository illustrationsRepository, AddressRepository addressRepository,
      DownloadManager downloadManager, ImageRepository imageRepository,
      ThemesRepository themesRepository, PostcardRepository postcardRepository) {
    return new PostcardCreateOrderUseCase(productRepository, orderRepository, templatesRepository, accountManager, accountRepository, handwritingRepository, illustrationsRepository, addressRepository, downloadManager, imageRepository, themesRepository, postcardRepository);
  }
}
