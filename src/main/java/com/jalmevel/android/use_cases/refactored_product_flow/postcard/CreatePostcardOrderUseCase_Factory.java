/*
 * Supplies CreatePostcardOrderUseCase instances to Dagger from seven providers: the product,
 * template, handwriting, address, artwork and image repositories plus a
 * CreatePostcardStampUseCase. The constructor and create() only keep the providers. get() resolves
 * all seven and passes them to newInstance, so each call builds a new use case from the current
 * provider values. The dependency set is the same as in
 * CreatePostcardOrderCoroutineUseCase_Factory, but here the stamp use case comes after the address
 * repository, so the two parameter lists are not interchangeable.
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
public final class CreatePostcardOrderUseCase_Factory implements Factory<CreatePostcardOrderUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider;

  private final Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  /**
   * Provider of the stamp-building use case. When it is backed by
   * CreatePostcardStampUseCase_Factory, each call to it also resolves that factory's artwork,
   * image and GetPostcardDefaultStamp providers.
   */
  private final Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  /**
   * All providers are stored as given with no null check, so a null provider only fails later,
   * when get() calls it.
   */
  public CreatePostcardOrderUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.templateRepositoryRefactoredProvider = templateRepositoryRefactoredProvider;
    this.handwritingRepositoryRefactoredProvider = handwritingRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.createPostcardStampUseCaseProvider = createPostcardStampUseCaseProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
  }

  @Override
  public CreatePostcardOrderUseCase get() {
    // Providers are queried left to right in the order product, template, handwriting, address,
    // stamp use case, artwork, image, which must match newInstance. If one throws, the ones before
    // it have already been called and no use case is built.
    return newInstance(productRepositoryRefactoredProvider.get(), templateRepositoryRefactoredProvider.get(), handwritingRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), createPostcardStampUseCaseProvider.get(), artworkRepositoryProvider.get(), imageRepositoryRefactoredProvider.get());
  }

  /**
   * Static way to obtain the factory. Like the constructor, it does not resolve any provider.
   */
  public static CreatePostcardOrderUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    return new CreatePostcardOrderUseCase_Factory(productRepositoryRefactoredProvider, templateRepositoryRefactoredProvider, handwritingRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, createPostcardStampUseCaseProvider, artworkRepositoryProvider, imageRepositoryRefactoredProvider);
  }

  /**
   * Builds the use case from resolved instances, passing each one straight to the constructor in
   * the same position.
   */
  public static CreatePostcardOrderUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      TemplateRepositoryRefactored templateRepositoryRefactored,
      HandwritingRepositoryRefactored handwritingRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      CreatePostcardStampUseCase createPostcardStampUseCase, ArtworkRepository artworkRepository,
      ImageRepositoryRefactored imageRepositoryRefactored) {
    return new CreatePostcardOrderUseCase(productRepositoryRefactored, templateRepositoryRefactored, handwritingRepositoryRefactored, addressRepositoryRefactored, createPostcardStampUseCase, artworkRepository, imageRepositoryRefactored);
  }
}
