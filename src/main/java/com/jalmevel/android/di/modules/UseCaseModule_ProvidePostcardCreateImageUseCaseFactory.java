/*
 * Supplies the postcard image-creation use case to Dagger's object graph. The factory holds a
 * UseCaseModule and four providers, for the image, templates, postcard and subscription
 * repositories. Each get resolves all four providers and hands the results to the module's
 * providePostcardCreateImageUseCase, which may not return null. The static create and
 * providePostcardCreateImageUseCase methods let wiring code build the factory, or run the module
 * method directly with dependencies it already has.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.use_cases.postcard.PostcardCreateImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePostcardCreateImageUseCaseFactory implements Factory<PostcardCreateImageUseCase> {
  /**
   * Module whose provide method does the actual construction; the factory only gathers its
   * arguments.
   */
  private final UseCaseModule module;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  /**
   * PostcardRepository and SubscriptionRepository here come from the legacy repositories package,
   * not the main one.
   */
  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public UseCaseModule_ProvidePostcardCreateImageUseCaseFactory(UseCaseModule module,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.module = module;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  public static UseCaseModule_ProvidePostcardCreateImageUseCaseFactory create(UseCaseModule module,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new UseCaseModule_ProvidePostcardCreateImageUseCaseFactory(module, imageRepositoryProvider, templatesRepositoryProvider, postcardRepositoryProvider, subscriptionRepositoryProvider);
  }

  public static PostcardCreateImageUseCase providePostcardCreateImageUseCase(UseCaseModule instance,
      ImageRepository imageRepository, TemplatesRepository templatesRepository,
      PostcardRepository postcardRepository, SubscriptionRepository subscriptionRepository) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null, so callers never receive a null use case.
    return Preconditions.checkNotNull(instance.providePostcardCreateImageUseCase(imageRepository, templatesRepository, postcardRepository, subscriptionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PostcardCreateImageUseCase get() {
    // Every call resolves the four providers again, left to right in argument order, and calls the
    // module method again; whether that yields a fresh use case depends on the providers and the
    // module.
    return providePostcardCreateImageUseCase(module, imageRepositoryProvider.get(), templatesRepositoryProvider.get(), postcardRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }
}
