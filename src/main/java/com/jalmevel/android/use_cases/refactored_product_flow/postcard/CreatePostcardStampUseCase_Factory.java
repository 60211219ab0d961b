/*
 * Supplies CreatePostcardStampUseCase instances to Dagger from three providers: the artwork
 * repository, the image repository and a GetPostcardDefaultStamp. get() resolves them in that
 * order and hands them to newInstance, so each call builds a new stamp use case.
 * GetPostcardDefaultStamp_Factory builds its objects from product and artwork repositories. When
 * it backs the third provider, the artwork repository is requested both directly here and through
 * that dependency, and whether these are the same instance depends on the artwork binding.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePostcardStampUseCase_Factory implements Factory<CreatePostcardStampUseCase> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  /**
   * Unlike the other two fields, this one yields a use case rather than a repository, and get()
   * calls it last.
   */
  private final Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider;

  public CreatePostcardStampUseCase_Factory(Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
    this.getPostcardDefaultStampProvider = getPostcardDefaultStampProvider;
  }

  @Override
  public CreatePostcardStampUseCase get() {
    return newInstance(artworkRepositoryProvider.get(), imageRepositoryRefactoredProvider.get(), getPostcardDefaultStampProvider.get());
  }

  public static CreatePostcardStampUseCase_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<GetPostcardDefaultStamp> getPostcardDefaultStampProvider) {
    return new CreatePostcardStampUseCase_Factory(artworkRepositoryProvider, imageRepositoryRefactoredProvider, getPostcardDefaultStampProvider);
  }

  public static CreatePostcardStampUseCase newInstance(ArtworkRepository artworkRepository,
      ImageRepositoryRefactored imageRepositoryRefactored,
      GetPostcardDefaultStamp getPostcardDefaultStamp) {
    return new CreatePostcardStampUseCase(artworkRepository, imageRepositoryRefactored, getPostcardDefaultStamp);
  }
}
