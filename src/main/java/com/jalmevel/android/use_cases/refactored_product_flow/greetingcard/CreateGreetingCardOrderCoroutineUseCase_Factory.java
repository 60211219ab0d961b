/*
 * Assembles CreateGreetingCardOrderCoroutineUseCase objects from eight dependencies: the product,
 * template, handwriting, address, subscription, artwork and image repositories plus a
 * GcDefaultMessageUseCase. The constructor or create stores one provider per dependency. get asks
 * all eight for a value and passes them to newInstance, which forwards them to the use case
 * constructor in the same order. It needs the same inputs as
 * CreateGreetingCardOrderUseCase_Factory plus the subscription repository, which is placed sixth.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateGreetingCardOrderCoroutineUseCase_Factory implements Factory<CreateGreetingCardOrderCoroutineUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<TemplateRepositoryRefactored> templateRepositoryProvider;

  private final Provider<HandwritingRepositoryRefactored> handwritingRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  /**
   * GcDefaultMessageUseCase_Factory in this package implements Factory of this type, so it fits
   * this slot. If it fills the slot, each get here also asks that factory's product repository
   * provider.
   */
  private final Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider;

  /**
   * The subscription repository provider is the one input this factory has that the non-coroutine
   * variant lacks.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryProvider;

  public CreateGreetingCardOrderCoroutineUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.gcDefaultMessageUseCaseProvider = gcDefaultMessageUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  /**
   * The eight provider calls run left to right in field order on every call. Nothing is cached, so
   * two calls yield two distinct use case objects.
   */
  @Override
  public CreateGreetingCardOrderCoroutineUseCase get() {
    return newInstance(productRepositoryProvider.get(), templateRepositoryProvider.get(), handwritingRepositoryProvider.get(), addressRepositoryProvider.get(), gcDefaultMessageUseCaseProvider.get(), subscriptionRepositoryProvider.get(), artworkRepositoryProvider.get(), imageRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static CreateGreetingCardOrderCoroutineUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider) {
    return new CreateGreetingCardOrderCoroutineUseCase_Factory(productRepositoryProvider, templateRepositoryProvider, handwritingRepositoryProvider, addressRepositoryProvider, gcDefaultMessageUseCaseProvider, subscriptionRepositoryProvider, artworkRepositoryProvider, imageRepositoryProvider);
  }

  /**
   * The artwork and image repositories come after the subscription repository here. A new
   * dependency must go in at the matching position in the fields, get, create and the use case
   * constructor.
   */
  public static CreateGreetingCardOrderCoroutineUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      TemplateRepositoryRefactored templateRepositoryRefactored,
      HandwritingRepositoryRefactored handwritingRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      GcDefaultMessageUseCase gcDefaultMessageUseCase,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      ArtworkRepository artworkRepository, ImageRepositoryRefactored imageRepositoryRefactored) {
    return new CreateGreetingCardOrderCoroutineUseCase(productRepositoryRefactored, templateRepositoryRefactored, handwritingRepositoryRefactored, addressRepositoryRefactored, gcDefaultMessageUseCase, subscriptionRepositoryRefactored, artworkRepository, imageRepositoryRefactored);
  }
}
