/*
 * Supplies CreatePostcardOrderCoroutineUseCase instances to Dagger from seven providers: the
 * product, template, handwriting, address, artwork and image repositories plus a
 * CreatePostcardStampUseCase. Only the providers are stored. get() pulls one value from each and
 * passes them to newInstance, which invokes the use case constructor, so each get() builds a new
 * use case. When the stamp use case is supplied through CreatePostcardStampUseCase_Factory,
 * resolving it also resolves that factory's artwork, image and GetPostcardDefaultStamp providers.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.HandwritingRepositoryRefactored;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.TemplateRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePostcardOrderCoroutineUseCase_Factory implements Factory<CreatePostcardOrderCoroutineUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<TemplateRepositoryRefactored> templateRepositoryProvider;

  private final Provider<HandwritingRepositoryRefactored> handwritingRepositoryProvider;

  /**
   * This is the one provider here that yields a use case rather than a repository. It sits fourth,
   * after handwriting, whereas CreatePostcardOrderUseCase_Factory places it after the address
   * repository.
   */
  private final Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryProvider;

  public CreatePostcardOrderCoroutineUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryProvider,
      Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.createPostcardStampUseCaseProvider = createPostcardStampUseCaseProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public CreatePostcardOrderCoroutineUseCase get() {
    // The argument order here is product, template, handwriting, stamp use case, address, artwork,
    // image, and it must stay aligned with newInstance and the use case constructor. Providers are
    // queried left to right. An exception from any one of them aborts the build, with the earlier
    // ones already resolved.
    return newInstance(productRepositoryProvider.get(), templateRepositoryProvider.get(), handwritingRepositoryProvider.get(), createPostcardStampUseCaseProvider.get(), addressRepositoryProvider.get(), artworkRepositoryProvider.get(), imageRepositoryProvider.get());
  }

  public static CreatePostcardOrderCoroutineUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryProvider,
      Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider) {
    return new CreatePostcardOrderCoroutineUseCase_Factory(productRepositoryProvider, templateRepositoryProvider, handwritingRepositoryProvider, createPostcardStampUseCaseProvider, addressRepositoryProvider, artworkRepositoryProvider, imageRepositoryProvider);
  }

  /**
   * Lets a caller build the use case from concrete instances without going through providers. Each
   * argument goes straight to the constructor in the same position.
   */
  public static CreatePostcardOrderCoroutineUseCase newInstance(
      ProductRepositoryRefactored productRepository,
      TemplateRepositoryRefactored templateRepository,
      HandwritingRepositoryRefactored handwritingRepository,
      CreatePostcardStampUseCase createPostcardStampUseCase,
      AddressRepositoryRefactored addressRepository, ArtworkRepository artworkRepository,
      ImageRepositoryRefactored imageRepository) {
    return new CreatePostcardOrderCoroutineUseCase(productRepository, templateRepository, handwritingRepository, createPostcardStampUseCase, addressRepository, artworkRepository, imageRepository);
  }
}
