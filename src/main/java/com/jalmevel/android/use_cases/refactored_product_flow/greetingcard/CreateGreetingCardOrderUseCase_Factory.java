/*
 * Assembles CreateGreetingCardOrderUseCase objects from seven dependencies: the product, template,
 * handwriting, address, artwork and image repositories plus a GcDefaultMessageUseCase. The
 * constructor or create stores the providers. get resolves all of them each time it runs, and
 * newInstance hands the resolved values to the use case constructor in the same positional order.
 * Its inputs are those of CreateGreetingCardOrderCoroutineUseCase_Factory without the subscription
 * repository.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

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
public final class CreateGreetingCardOrderUseCase_Factory implements Factory<CreateGreetingCardOrderUseCase> {
  /**
   * Each field holds a provider, so its dependency is not looked up until get is called.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider;

  private final Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  /**
   * A use case rather than a repository fills this slot. Any Factory of GcDefaultMessageUseCase,
   * such as GcDefaultMessageUseCase_Factory, matches the type.
   */
  private final Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  public CreateGreetingCardOrderUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.templateRepositoryRefactoredProvider = templateRepositoryRefactoredProvider;
    this.handwritingRepositoryRefactoredProvider = handwritingRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.gcDefaultMessageUseCaseProvider = gcDefaultMessageUseCaseProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
  }

  /**
   * Calls the seven providers left to right in field order and returns a fresh use case each time.
   * A provider that throws aborts the build before the constructor runs.
   */
  @Override
  public CreateGreetingCardOrderUseCase get() {
    return newInstance(productRepositoryRefactoredProvider.get(), templateRepositoryRefactoredProvider.get(), handwritingRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), gcDefaultMessageUseCaseProvider.get(), artworkRepositoryProvider.get(), imageRepositoryRefactoredProvider.get());
  }

  /**
   * Returns a new factory that holds the seven providers as given, the same as the public
   * constructor.
   */
  public static CreateGreetingCardOrderUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<TemplateRepositoryRefactored> templateRepositoryRefactoredProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    return new CreateGreetingCardOrderUseCase_Factory(productRepositoryRefactoredProvider, templateRepositoryRefactoredProvider, handwritingRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, gcDefaultMessageUseCaseProvider, artworkRepositoryProvider, imageRepositoryRefactoredProvider);
  }

  /**
   * All seven parameter types differ, so a misordered call fails to compile rather than silently
   * swapping dependencies.
   */
  public static CreateGreetingCardOrderUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      TemplateRepositoryRefactored templateRepositoryRefactored,
      HandwritingRepositoryRefactored handwritingRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      GcDefaultMessageUseCase gcDefaultMessageUseCase, ArtworkRepository artworkRepository,
      ImageRepositoryRefactored imageRepositoryRefactored) {
    return new CreateGreetingCardOrderUseCase(productRepositoryRefactored, templateRepositoryRefactored, handwritingRepositoryRefactored, addressRepositoryRefactored, gcDefaultMessageUseCase, artworkRepository, imageRepositoryRefactored);
  }
}
