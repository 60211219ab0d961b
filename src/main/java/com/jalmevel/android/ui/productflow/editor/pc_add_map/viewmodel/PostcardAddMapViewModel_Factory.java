/*
 * Builds PostcardAddMapViewModel instances for Dagger from four providers: special places, map
 * data read, map data update, and analytics. The providers are stored once, either by the
 * constructor or through create, and stay untouched until get is called. Each get then resolves
 * all four providers and passes the results, in constructor order, to newInstance, which invokes
 * the view model's constructor. The factory caches nothing, so each get yields a new view model.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel;

import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardMapDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetSpecialPlacesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardMapDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostcardAddMapViewModel_Factory implements Factory<PostcardAddMapViewModel> {
  /**
   * Providers are held rather than instances, so no dependency is resolved when the factory is
   * built, only inside get.
   */
  private final Provider<GetSpecialPlacesUseCase> getSpecialPlacesUseCaseProvider;

  private final Provider<GetPostcardMapDataUseCase> getPostcardMapDataUseCaseProvider;

  private final Provider<UpdatePostcardMapDataUseCase> updatePostcardMapDataUseCaseProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Only assigns fields; it performs no null checks and calls no provider.
   */
  public PostcardAddMapViewModel_Factory(
      Provider<GetSpecialPlacesUseCase> getSpecialPlacesUseCaseProvider,
      Provider<GetPostcardMapDataUseCase> getPostcardMapDataUseCaseProvider,
      Provider<UpdatePostcardMapDataUseCase> updatePostcardMapDataUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.getSpecialPlacesUseCaseProvider = getSpecialPlacesUseCaseProvider;
    this.getPostcardMapDataUseCaseProvider = getPostcardMapDataUseCaseProvider;
    this.updatePostcardMapDataUseCaseProvider = updatePostcardMapDataUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public PostcardAddMapViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones from
    // being resolved and no view model is created.
    return newInstance(getSpecialPlacesUseCaseProvider.get(), getPostcardMapDataUseCaseProvider.get(), updatePostcardMapDataUseCaseProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static PostcardAddMapViewModel_Factory create(
      Provider<GetSpecialPlacesUseCase> getSpecialPlacesUseCaseProvider,
      Provider<GetPostcardMapDataUseCase> getPostcardMapDataUseCaseProvider,
      Provider<UpdatePostcardMapDataUseCase> updatePostcardMapDataUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new PostcardAddMapViewModel_Factory(getSpecialPlacesUseCaseProvider, getPostcardMapDataUseCaseProvider, updatePostcardMapDataUseCaseProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies; get funnels through here, so the
   * constructor call exists in one place.
   */
  public static PostcardAddMapViewModel newInstance(
      GetSpecialPlacesUseCase getSpecialPlacesUseCase,
      GetPostcardMapDataUseCase getPostcardMapDataUseCase,
      UpdatePostcardMapDataUseCase updatePostcardMapDataUseCase,
      ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new PostcardAddMapViewModel(getSpecialPlacesUseCase, getPostcardMapDataUseCase, updatePostcardMapDataUseCase, analyticsInteractor);
  }
}
