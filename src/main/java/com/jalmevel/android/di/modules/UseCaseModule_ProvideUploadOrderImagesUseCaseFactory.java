/*
 * Supplies UploadOrderImagesUseCase for Dagger by delegating to
 * UseCaseModule.provideUploadOrderImagesUseCase with seven dependencies, ranging from repositories
 * to a RenderManager. Providers are captured at construction and resolved only inside get. They
 * are passed in a fixed order to the static helper, which calls the module and rejects a null
 * result. The factory itself keeps no instance, so each get call yields a freshly provided use
 * case.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded scope is javax.inject.Singleton, yet get below still calls the module on every
 * invocation; reusing one instance has to be done by whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideUploadOrderImagesUseCaseFactory implements Factory<UploadOrderImagesUseCase> {
  /**
   * Receiver for the provides method; unlike the dependencies it is held directly rather than
   * through a Provider.
   */
  private final UseCaseModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<CanvasRepository> canvasRepositoryProvider;

  private final Provider<PhotoFrameRepository> photoFrameRepositoryProvider;

  private final Provider<RenderManager> renderManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Stores the module and seven providers without resolving or null-checking them, so any failure
   * can only appear once get runs.
   */
  public UseCaseModule_ProvideUploadOrderImagesUseCaseFactory(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider,
      Provider<RenderManager> renderManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
    this.photoFrameRepositoryProvider = photoFrameRepositoryProvider;
    this.renderManagerProvider = renderManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public UploadOrderImagesUseCase get() {
    // Arguments are evaluated left to right, so the order repository is resolved first and
    // analytics last; a throwing provider stops the remaining ones and the module method is
    // skipped.
    return provideUploadOrderImagesUseCase(module, orderRepositoryProvider.get(), postcardRepositoryProvider.get(), greetingCardRepositoryProvider.get(), canvasRepositoryProvider.get(), photoFrameRepositoryProvider.get(), renderManagerProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * Same as the constructor, exposed as a static method for wiring code.
   */
  public static UseCaseModule_ProvideUploadOrderImagesUseCaseFactory create(UseCaseModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider,
      Provider<RenderManager> renderManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new UseCaseModule_ProvideUploadOrderImagesUseCaseFactory(module, orderRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider, canvasRepositoryProvider, photoFrameRepositoryProvider, renderManagerProvider, analyticsRepositoryProvider);
  }

  public static UploadOrderImagesUseCase provideUploadOrderImagesUseCase(UseCaseModule instance,
      OrderRepository orderRepository, PostcardRepository postcardRepository,
      GreetingCardRepository greetingCardRepository, CanvasRepository canvasRepository,
      PhotoFrameRepository photoFrameRepository, RenderManager renderManager,
      AnalyticsRepository analyticsRepository) {
    // Throws when the module returns null instead of handing a null use case on to its dependents.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUploadOrderImagesUseCase(orderRepository, postcardRepository, greetingCardRepository, canvasRepository, photoFrameRepository, renderManager, analyticsRepository));
  }
}
