/*
 * Builds PhotoPickerViewModel instances from nineteen Providers, one per view model constructor
 * argument. The constructor or the static create method stores the providers. get pulls one value
 * from each in a fixed order and passes them to newInstance, which calls the view model
 * constructor directly. newInstance can also take ready-made dependencies without touching any
 * provider. Apart from the final provider fields no state is kept, so each get builds a separate
 * view model.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.picker.TextGeneratorAnalyticsInteractor;
import com.jalmevel.android.use_cases.picker.GetPickerDesignsPagingDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFiltersForProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageFilterUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderTemplateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsV2UseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetTextGeneratorContentUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoPickerViewModel_Factory implements Factory<PhotoPickerViewModel> {
  /**
   * Argument one of nineteen. The fields, the constructor, get, create and newInstance all repeat
   * the view model constructor's parameter order, so adding or moving a dependency means editing
   * all five lists together.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  /**
   * Argument two, kept apart from the V2 provider below so the view model receives both group use
   * cases.
   */
  private final Provider<GetDesignGroupsUseCase> getDesignGroupsUseCaseProvider;

  /**
   * Argument three, requested right after the group use case at position two.
   */
  private final Provider<GetDesignGroupsV2UseCase> getDesignGroupsV2UseCaseProvider;

  /**
   * Argument four, typed GetPickerDesignsPagingDataUseCase; newInstance passes it by position, not
   * by name.
   */
  private final Provider<GetPickerDesignsPagingDataUseCase> getIllustrationsPagingDataUseCaseProvider;

  /**
   * Argument five, listed apart from the text generator analytics interactor at position sixteen.
   */
  private final Provider<GetTextGeneratorContentUseCase> getTextGeneratorContentUseCaseProvider;

  /**
   * Argument six; like every provider here, it is queried once per get call.
   */
  private final Provider<GetDesignsUseCase> getDesignsUseCaseProvider;

  /**
   * Argument seven; CreateOrderImageUseCase is requested only when get runs, not when the factory
   * is built.
   */
  private final Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

  /**
   * Argument eight, the first repository provider after ProductRepositoryRefactored at position
   * one.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  /**
   * Argument nine, obtained just before the analytics interactor at ten.
   */
  private final Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider;

  /**
   * Argument ten; its get runs after the first nine providers, so if it throws, the objects those
   * nine returned are left unused.
   */
  private final Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider;

  /**
   * Argument eleven; GetFiltersForProductUseCase sits between the analytics interactor and the
   * filter update use case in every list.
   */
  private final Provider<GetFiltersForProductUseCase> getFiltersForProductUseCaseProvider;

  /**
   * Argument twelve, directly after the filters lookup at eleven.
   */
  private final Provider<UpdateOrderImageFilterUseCase> updateOrderImageFilterUseCaseProvider;

  /**
   * Argument thirteen, the last of the update use cases before the image repository.
   */
  private final Provider<UpdateOrderTemplateUseCase> updateOrderTemplateUseCaseProvider;

  /**
   * Argument fourteen, the image repository, requested after the template update use case at
   * thirteen.
   */
  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  /**
   * Argument fifteen, just ahead of the second analytics interactor.
   */
  private final Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider;

  /**
   * Argument sixteen; it is separate from ProductFlowAnalyticsInteractor at ten, so the view model
   * receives two analytics interactors.
   */
  private final Provider<TextGeneratorAnalyticsInteractor> textGeneratorAnalyticsInteractorProvider;

  /**
   * Argument seventeen, the only repository provider here whose type lacks the Refactored suffix.
   */
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  /**
   * Argument eighteen, queried just before the order repository.
   */
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  /**
   * Argument nineteen, the last provider get queries.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  /**
   * Stores each provider without checking it. A null provider is accepted here and only fails with
   * a NullPointerException when get calls it.
   */
  public PhotoPickerViewModel_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<GetDesignGroupsUseCase> getDesignGroupsUseCaseProvider,
      Provider<GetDesignGroupsV2UseCase> getDesignGroupsV2UseCaseProvider,
      Provider<GetPickerDesignsPagingDataUseCase> getIllustrationsPagingDataUseCaseProvider,
      Provider<GetTextGeneratorContentUseCase> getTextGeneratorContentUseCaseProvider,
      Provider<GetDesignsUseCase> getDesignsUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider,
      Provider<GetFiltersForProductUseCase> getFiltersForProductUseCaseProvider,
      Provider<UpdateOrderImageFilterUseCase> updateOrderImageFilterUseCaseProvider,
      Provider<UpdateOrderTemplateUseCase> updateOrderTemplateUseCaseProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider,
      Provider<TextGeneratorAnalyticsInteractor> textGeneratorAnalyticsInteractorProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    // Plain assignments with no copying or validation, so the factory keeps these exact Provider
    // references for as long as it lives.
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.getDesignGroupsUseCaseProvider = getDesignGroupsUseCaseProvider;
    this.getDesignGroupsV2UseCaseProvider = getDesignGroupsV2UseCaseProvider;
    this.getIllustrationsPagingDataUseCaseProvider = getIllustrationsPagingDataUseCaseProvider;
    this.getTextGeneratorContentUseCaseProvider = getTextGeneratorContentUseCaseProvider;
    this.getDesignsUseCaseProvider = getDesignsUseCaseProvider;
    this.createOrderImageUseCaseProvider = createOrderImageUseCaseProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.updatePostcardStampUseCaseProvider = updatePostcardStampUseCaseProvider;
    this.productFlowAnalyticsInteractorProvider = productFlowAnalyticsInteractorProvider;
    this.getFiltersForProductUseCaseProvider = getFiltersForProductUseCaseProvider;
    this.updateOrderImageFilterUseCaseProvider = updateOrderImageFilterUseCaseProvider;
    this.updateOrderTemplateUseCaseProvider = updateOrderTemplateUseCaseProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
    this.updateGreetingCardMessageUseCaseProvider = updateGreetingCardMessageUseCaseProvider;
    this.textGeneratorAnalyticsInteractorProvider = textGeneratorAnalyticsInteractorProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  /**
   * Java evaluates the arguments left to right, so get asks the providers in field order, then
   * builds a new view model. Nothing is cached here, so two calls return two distinct
   * PhotoPickerViewModel objects, though they may share dependencies if a provider returns the
   * same instance twice. If, say, the eleventh provider throws, providers twelve to nineteen are
   * never asked and no view model is built.
   */
  @Override
  public PhotoPickerViewModel get() {
    return newInstance(productRepositoryRefactoredProvider.get(), getDesignGroupsUseCaseProvider.get(), getDesignGroupsV2UseCaseProvider.get(), getIllustrationsPagingDataUseCaseProvider.get(), getTextGeneratorContentUseCaseProvider.get(), getDesignsUseCaseProvider.get(), createOrderImageUseCaseProvider.get(), subscriptionRepositoryRefactoredProvider.get(), updatePostcardStampUseCaseProvider.get(), productFlowAnalyticsInteractorProvider.get(), getFiltersForProductUseCaseProvider.get(), updateOrderImageFilterUseCaseProvider.get(), updateOrderTemplateUseCaseProvider.get(), imageRepositoryRefactoredProvider.get(), updateGreetingCardMessageUseCaseProvider.get(), textGeneratorAnalyticsInteractorProvider.get(), artworkRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on each call and passes the
   * providers through unchanged, so the argument order must match the constructor's.
   */
  public static PhotoPickerViewModel_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<GetDesignGroupsUseCase> getDesignGroupsUseCaseProvider,
      Provider<GetDesignGroupsV2UseCase> getDesignGroupsV2UseCaseProvider,
      Provider<GetPickerDesignsPagingDataUseCase> getIllustrationsPagingDataUseCaseProvider,
      Provider<GetTextGeneratorContentUseCase> getTextGeneratorContentUseCaseProvider,
      Provider<GetDesignsUseCase> getDesignsUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider,
      Provider<GetFiltersForProductUseCase> getFiltersForProductUseCaseProvider,
      Provider<UpdateOrderImageFilterUseCase> updateOrderImageFilterUseCaseProvider,
      Provider<UpdateOrderTemplateUseCase> updateOrderTemplateUseCaseProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider,
      Provider<TextGeneratorAnalyticsInteractor> textGeneratorAnalyticsInteractorProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new PhotoPickerViewModel_Factory(productRepositoryRefactoredProvider, getDesignGroupsUseCaseProvider, getDesignGroupsV2UseCaseProvider, getIllustrationsPagingDataUseCaseProvider, getTextGeneratorContentUseCaseProvider, getDesignsUseCaseProvider, createOrderImageUseCaseProvider, subscriptionRepositoryRefactoredProvider, updatePostcardStampUseCaseProvider, productFlowAnalyticsInteractorProvider, getFiltersForProductUseCaseProvider, updateOrderImageFilterUseCaseProvider, updateOrderTemplateUseCaseProvider, imageRepositoryRefactoredProvider, updateGreetingCardMessageUseCaseProvider, textGeneratorAnalyticsInteractorProvider, artworkRepositoryProvider, addressRepositoryRefactoredProvider, orderRepositoryRefactoredProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * provider. The nineteen arguments go straight to the PhotoPickerViewModel constructor in the
   * same order.
   */
  public static PhotoPickerViewModel newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      GetDesignGroupsUseCase getDesignGroupsUseCase,
      GetDesignGroupsV2UseCase getDesignGroupsV2UseCase,
      GetPickerDesignsPagingDataUseCase getIllustrationsPagingDataUseCase,
      GetTextGeneratorContentUseCase getTextGeneratorContentUseCase,
      GetDesignsUseCase getDesignsUseCase, CreateOrderImageUseCase createOrderImageUseCase,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      UpdatePostcardStampUseCase updatePostcardStampUseCase,
      ProductFlowAnalyticsInteractor productFlowAnalyticsInteractor,
      GetFiltersForProductUseCase getFiltersForProductUseCase,
      UpdateOrderImageFilterUseCase updateOrderImageFilterUseCase,
      UpdateOrderTemplateUseCase updateOrderTemplateUseCase,
      ImageRepositoryRefactored imageRepositoryRefactored,
      UpdateGreetingCardMessageUseCase updateGreetingCardMessageUseCase,
      TextGeneratorAnalyticsInteractor textGeneratorAnalyticsInteractor,
      ArtworkRepository artworkRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored) {
    // Any change to the PhotoPickerViewModel constructor's parameter list has to be mirrored here
    // and in the four other lists above.
    return new PhotoPickerViewModel(productRepositoryRefactored, getDesignGroupsUseCase, getDesignGroupsV2UseCase, getIllustrationsPagingDataUseCase, getTextGeneratorContentUseCase, getDesignsUseCase, createOrderImageUseCase, subscriptionRepositoryRefactored, updatePostcardStampUseCase, productFlowAnalyticsInteractor, getFiltersForProductUseCase, updateOrderImageFilterUseCase, updateOrderTemplateUseCase, imageRepositoryRefactored, updateGreetingCardMessageUseCase, textGeneratorAnalyticsInteractor, artworkRepository, addressRepositoryRefactored, orderRepositoryRefactored);
  }
}
