/*
 * Builds PostcardAddMessageViewModel instances for Dagger from fifteen providers covering a
 * saved-state handle, five repositories, seven use cases, a string formatter and an analytics
 * interactor. The providers are fixed at construction, directly or through create, and stay
 * untouched until get is called. get then resolves every provider in constructor-parameter order
 * and passes the results to newInstance, which invokes the view model's constructor. The factory
 * holds no other state and caches nothing, so each get yields a separate view model.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.MembershipFeatureEnabledUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardMessageRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMessageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostcardAddMessageViewModel_Factory implements Factory<PostcardAddMessageViewModel> {
  /**
   * Supplies the SavedStateHandle passed as the view model's first constructor argument; the
   * handle it returns is whatever the enclosing component binds for that type.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This provider and the four repository providers after it are read only in get, so each
   * repository's lifetime is decided by its own binding, not by this factory.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  /**
   * This field begins the seven use case providers, ending with the gifts-cache one; like the
   * repositories, they are resolved only inside get.
   */
  private final Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider;

  private final Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

  private final Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCaseProvider;

  private final Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCaseProvider;

  private final Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider;

  private final Provider<MembershipFeatureEnabledUseCase> membershipFeatureEnabledUseCaseProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider;

  /**
   * Provider for the ProductFlowStringFormatter that the view model receives under the parameter
   * name formatter.
   */
  private final Provider<ProductFlowStringFormatter> formatterProvider;

  /**
   * PostcardAddMapViewModel_Factory also takes this type, so whether both view models receive the
   * same interactor depends on the scope of its binding.
   */
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Stores all fifteen providers without calling any of them, so creating the factory does not
   * resolve a single dependency.
   */
  public PostcardAddMessageViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider,
      Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider,
      Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCaseProvider,
      Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCaseProvider,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
      Provider<MembershipFeatureEnabledUseCase> membershipFeatureEnabledUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
      Provider<ProductFlowStringFormatter> formatterProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    // Each assignment copies one parameter into the field of the same name; there are no null
    // checks, so a null provider only fails later, when get calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.updateOrderImageUseCaseProvider = updateOrderImageUseCaseProvider;
    this.postcardStampRenderUseCaseProvider = postcardStampRenderUseCaseProvider;
    this.postcardMessageRenderUseCaseProvider = postcardMessageRenderUseCaseProvider;
    this.updatePostcardMessageUseCaseProvider = updatePostcardMessageUseCaseProvider;
    this.startAddressBookFlowUseCaseProvider = startAddressBookFlowUseCaseProvider;
    this.membershipFeatureEnabledUseCaseProvider = membershipFeatureEnabledUseCaseProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.refreshGiftsContentCacheUseCaseProvider = refreshGiftsContentCacheUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public PostcardAddMessageViewModel get() {
    // Calls get on all fifteen providers left to right before the view model exists. If, for
    // example, the membership use case provider (eleventh) throws, the last four providers are
    // never called and no view model is created. Every provider is resolved on every call,
    // including those the view model may not use right away.
    return newInstance(savedStateHandleProvider.get(), productRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get(), postcardRepositoryRefactoredProvider.get(), updateOrderImageUseCaseProvider.get(), postcardStampRenderUseCaseProvider.get(), postcardMessageRenderUseCaseProvider.get(), updatePostcardMessageUseCaseProvider.get(), startAddressBookFlowUseCaseProvider.get(), membershipFeatureEnabledUseCaseProvider.get(), addressRepositoryRefactoredProvider.get(), refreshGiftsContentCacheUseCaseProvider.get(), formatterProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the fifteen providers in the identical order.
   */
  public static PostcardAddMessageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider,
      Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider,
      Provider<PostcardMessageRenderUseCase> postcardMessageRenderUseCaseProvider,
      Provider<UpdatePostcardMessageUseCase> updatePostcardMessageUseCaseProvider,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
      Provider<MembershipFeatureEnabledUseCase> membershipFeatureEnabledUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
      Provider<ProductFlowStringFormatter> formatterProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new PostcardAddMessageViewModel_Factory(savedStateHandleProvider, productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, artworkRepositoryProvider, postcardRepositoryRefactoredProvider, updateOrderImageUseCaseProvider, postcardStampRenderUseCaseProvider, postcardMessageRenderUseCaseProvider, updatePostcardMessageUseCaseProvider, startAddressBookFlowUseCaseProvider, membershipFeatureEnabledUseCaseProvider, addressRepositoryRefactoredProvider, refreshGiftsContentCacheUseCaseProvider, formatterProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies; get funnels through here, so the
   * constructor call exists in one place and code outside the factory can build the view model
   * without providers.
   */
  public static PostcardAddMessageViewModel newInstance(SavedStateHandle savedStateHandle,
      ProductRepositoryRefactored productRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored, ArtworkRepository artworkRepository,
      PostcardRepositoryRefactored postcardRepositoryRefactored,
      UpdateOrderImageUseCase updateOrderImageUseCase,
      PostcardStampRenderUseCase postcardStampRenderUseCase,
      PostcardMessageRenderUseCase postcardMessageRenderUseCase,
      UpdatePostcardMessageUseCase updatePostcardMessageUseCase,
      StartAddressBookFlowUseCase startAddressBookFlowUseCase,
      MembershipFeatureEnabledUseCase membershipFeatureEnabledUseCase,
      AddressRepositoryRefactored addressRepositoryRefactored,
      RefreshGiftsContentCacheUseCase refreshGiftsContentCacheUseCase,
      ProductFlowStringFormatter formatter, ProductFlowAnalyticsInteractor analyticsInteractor) {
    // Forwards every argument positionally with no transformation, so the view model receives
    // exactly the instances passed here.
    return new PostcardAddMessageViewModel(savedStateHandle, productRepositoryRefactored, orderRepositoryRefactored, artworkRepository, postcardRepositoryRefactored, updateOrderImageUseCase, postcardStampRenderUseCase, postcardMessageRenderUseCase, updatePostcardMessageUseCase, startAddressBookFlowUseCase, membershipFeatureEnabledUseCase, addressRepositoryRefactored, refreshGiftsContentCacheUseCase, formatter, analyticsInteractor);
  }
}
