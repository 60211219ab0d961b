/*
 * Assembles a PostcardCopyUseCase from image, order, handwriting, map, illustration and template
 * repositories and a DownloadManager, leaving construction to
 * UseCaseModule.providePostcardCopyUseCase. OrderRepository and HandwritingRepository come from
 * repositories.legacy, while the other four repositories come from repositories, so the provider
 * types must match those exact packages. The static provides method is where the null check
 * happens, and both get() and any direct caller go through it.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.IllustrationsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.MapRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.use_cases.postcard.PostcardCopyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PostcardCopyUseCase from six repositories covering images, orders, handwriting, maps,
 * illustrations and templates, and the download manager. This factory stores providers only, so no repository is resolved
 * until get() runs.
 */
public final class UseCaseModule_ProvidePostcardCopyUseCaseFactory implements Factory<PostcardCopyUseCase> {
  private final UseCaseModule module;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  private final Provider<IllustrationsRepository> illustrationsRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  /**
   * The DownloadManager comes from the network package. It is the only dependency here that is not
   * a repository, and it is passed last to the module method.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  /**
   * Fields are assigned straight from the arguments with no null checks, so a null provider fails
   * only when get() calls it.
   */
  public UseCaseModule_ProvidePostcardCopyUseCaseFactory(UseCaseModule module,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.module = module;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.illustrationsRepositoryProvider = illustrationsRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public PostcardCopyUseCase get() {
    // Providers are called left to right in field order, from the image repository through to the
    // download manager. If one throws, the rest are skipped. The factory holds no partial state,
    // so it stays usable for another attempt.
    return providePostcardCopyUseCase(module, imageRepositoryProvider.get(), orderRepositoryProvider.get(), handwritingRepositoryProvider.get(), mapRepositoryProvider.get(), illustrationsRepositoryProvider.get(), templatesRepositoryProvider.get(), downloadManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight arguments in the same order.
   */
  public static UseCaseModule_ProvidePostcardCopyUseCaseFactory create(UseCaseModule module,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<IllustrationsRepository> illustrationsRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new UseCaseModule_ProvidePostcardCopyUseCaseFactory(module, imageRepositoryProvider, orderRepositoryProvider, handwritingRepositoryProvider, mapRepositoryProvider, illustrationsRepositoryProvider, templatesRepositoryProvider, downloadManagerProvider);
  }

  /**
   * Callers that already hold all seven dependencies can use this without a factory. All seven
   * dependency types are distinct, so misordered arguments fail to compile.
   */
  public static PostcardCopyUseCase providePostcardCopyUseCase(UseCaseModule instance,
      ImageRepository imageRepository, OrderRepository orderRepository,
      HandwritingRepository handwritingRepository, MapRepository mapRepository,
      IllustrationsRepository illustrationsRepository, TemplatesRepository templatesRepository,
      DownloadManager downloadManager) {
    // A null return from the module method is turned into a NullPointerException with this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.providePostcardCopyUseCase(imageRepository, orderRepository, handwritingRepository, mapRepository, illustrationsRepository, templatesRepository, downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
