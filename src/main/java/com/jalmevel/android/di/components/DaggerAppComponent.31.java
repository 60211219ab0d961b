package com.jalmevel.android.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowAddImageFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowLoadingFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowMainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ProductFlowPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingFeedbackFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RatingSelectionFragment;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment;
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.loading.view.ProductFlowLoadingFragment;
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment;
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.main.viewmodel.ProductFlowMainViewModel;
import com.jalmevel.android.ui.productflow.main.viewmodel.ProductFlowMainViewModel_Factory;
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerFragment;
import com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerFragment_MembersInjector;
import com.jalmevel.android.ui.rating.RatingFeedbackFragment;
import com.jalmevel.android.ui.rating.RatingFeedbackFragment_MembersInjector;
import com.jalmevel.android.ui.rating.RatingSelectionFragment;
import com.jalmevel.android.ui.rating.RatingSelectionFragment_MembersInjector;
import com.jalmevel.android.use_cases.refactored_product_flow.CurrentMembershipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CurrentMembershipUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCutoutBackgroundDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCutoutBackgroundDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetEditorFlowDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetEditorFlowDataUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFlowControlsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFlowControlsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetMessageFontsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetMessageFontsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetPickerProductOptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetPickerProductOptionsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetSelectedImagePositionUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetSelectedImagePositionUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.HasMissingImagesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.HasMissingImagesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderBackgroundUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderBackgroundUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderOrientationUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderOrientationUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedFeaturesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedFeaturesUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedGiftUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedShipmentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedShipmentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.UpdateSelectedShipmentMethodCostUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.UpdateSelectedShipmentMethodCostUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.ShouldShowControlsTooltipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.ShouldShowControlsTooltipUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateInsideColourUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateInsideColourUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardStampUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardStampUseCase_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Subcomponent implementations for the product flow and rating fragments, which wire their
 * dependencies and inject members into each fragment.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Injects rating selection fragments with the app-wide Android injector, activity starter
   * manager and view model factory. It keeps no state of its own beyond the app component.
   */
  public static final class RatingSelectionFragmentSubcomponentImpl implements FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment passed here is not kept; only the instance given to inject() receives members.
     */
    private RatingSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, RatingSelectionFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RatingSelectionFragment fragment) {
      // The returned instance is not needed here because injection changes the fragment in place.
      injectRatingSelectionFragment(fragment);
    }

    @CanIgnoreReturnValue
    private RatingSelectionFragment injectRatingSelectionFragment(RatingSelectionFragment instance) {
      // Members are set from the most general injector to the most specific, so base-class fields
      // are in place before the fragment's own fields.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // The factory is fetched from the app component's provider on every injection, not once per
      // subcomponent.
      RatingSelectionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Injects rating feedback fragments with the same three members as the selection fragment, all
   * taken from the app component.
   */
  public static final class RatingFeedbackFragmentSubcomponentImpl implements FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent {
    private final RatingFeedbackFragmentSubcomponentImpl ratingFeedbackFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RatingFeedbackFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, RatingFeedbackFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RatingFeedbackFragment fragment) {
      injectRatingFeedbackFragment(fragment);
    }

    @CanIgnoreReturnValue
    private RatingFeedbackFragment injectRatingFeedbackFragment(RatingFeedbackFragment instance) {
      // The Android injector is set first, as for every fragment here, so child injection can
      // resolve through it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      RatingFeedbackFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Loading fragments receive only the Android injector: no activity starter manager and no view
   * model factory.
   */
  public static final class ProductFlowLoadingFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowLoadingFragment.ProductFlowLoadingFragmentSubcomponent {
    private final ProductFlowLoadingFragmentSubcomponentImpl productFlowLoadingFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowLoadingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProductFlowLoadingFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ProductFlowLoadingFragment fragment) {
      injectProductFlowLoadingFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ProductFlowLoadingFragment injectProductFlowLoadingFragment(ProductFlowLoadingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * The only subcomponent that builds its own providers. Every use case below is created per
   * subcomponent instance, while repositories, analytics interactors and the shared use cases come
   * from the app component.
   */
  public static final class ProductFlowMainFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowMainFragment.ProductFlowMainFragmentSubcomponent {
    /**
     * These fields are not final because initialize() assigns them after construction. They stay
     * null until it runs.
     */
    private Provider<RemoveUnsupportedShipmentMethodUseCase> removeUnsupportedShipmentMethodUseCaseProvider;

    private Provider<RemoveUnsupportedGiftUseCase> removeUnsupportedGiftUseCaseProvider;

    private Provider<RemoveUnsupportedFeaturesUseCase> removeUnsupportedFeaturesUseCaseProvider;

    private Provider<GetFlowControlsUseCase> getFlowControlsUseCaseProvider;

    private Provider<CurrentMembershipUseCase> currentMembershipUseCaseProvider;

    private Provider<GetSelectedImagePositionUseCase> getSelectedImagePositionUseCaseProvider;

    private Provider<OrderFrontNextUseCase> orderFrontNextUseCaseProvider;

    private Provider<CreatePostcardStampUseCase> createPostcardStampUseCaseProvider;

    private Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider;

    private Provider<GetMessageFontsUseCase> getMessageFontsUseCaseProvider;

    private Provider<GetPickerProductOptionsUseCase> getPickerProductOptionsUseCaseProvider;

    private Provider<GetCutoutBackgroundDataUseCase> getCutoutBackgroundDataUseCaseProvider;

    private Provider<GetEditorFlowDataUseCase> getEditorFlowDataUseCaseProvider;

    private Provider<HasMissingImagesUseCase> hasMissingImagesUseCaseProvider;

    private Provider<ShouldShowControlsTooltipUseCase> shouldShowControlsTooltipUseCaseProvider;

    private Provider<UpdateOrderBackgroundUseCase> updateOrderBackgroundUseCaseProvider;

    private Provider<UpdateInsideColourUseCase> updateInsideColourUseCaseProvider;

    private Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider;

    private Provider<UpdateOrderOrientationUseCase> updateOrderOrientationUseCaseProvider;

    private Provider<ProductFlowMainViewModel> productFlowMainViewModelProvider;

    private final ProductFlowMainFragmentSubcomponentImpl productFlowMainFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowMainFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProductFlowMainFragment arg0) {
      this.appComponentImpl = appComponentImpl;
      // Must follow the assignment above, because initialize() reads providers from
      // appComponentImpl.
      initialize(arg0);

    }

    /**
     * Each provider must be assigned before any later line passes it to a factory. The field's
     * value is read at call time, so moving a line earlier would hand a null provider to the
     * factory.
     */
    private void initialize(final ProductFlowMainFragment arg0) {
      this.updateOrderOrientationUseCaseProvider = UpdateOrderOrientationUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider, appComponentImpl.canvasRepositoryRefactoredProvider, appComponentImpl.photoFrameRepositoryRefactoredProvider);
      this.updateInsideColourUseCaseProvider = UpdateInsideColourUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider);
      // Assigned before the shipment method removal provider on the next line, which takes it as a
      // dependency.
      this.updateSelectedShipmentMethodCostUseCaseProvider = UpdateSelectedShipmentMethodCostUseCase_Factory.create(appComponentImpl.productCheckoutStringFormatterProvider, appComponentImpl.getShipmentMethodsUseCaseProvider, appComponentImpl.paymentRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider);
      // Depends on the cost provider built just above.
      this.removeUnsupportedShipmentMethodUseCaseProvider = RemoveUnsupportedShipmentMethodUseCase_Factory.create(appComponentImpl.getShipmentMethodsUseCaseProvider, appComponentImpl.saveSelectedShipmentMethodUseCaseProvider, updateSelectedShipmentMethodCostUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider);
      this.removeUnsupportedGiftUseCaseProvider = RemoveUnsupportedGiftUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.paymentRepositoryRefactoredProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.checkoutRecipientsUseCaseProvider, appComponentImpl.giftRepositoryProvider, appComponentImpl.provideGetUserCountryUseCaseProvider);
      // Combines the shipment method and gift removal providers, so it must come after both.
      this.removeUnsupportedFeaturesUseCaseProvider = RemoveUnsupportedFeaturesUseCase_Factory.create(removeUnsupportedShipmentMethodUseCaseProvider, removeUnsupportedGiftUseCaseProvider);
      this.getFlowControlsUseCaseProvider = GetFlowControlsUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider, appComponentImpl.subscriptionRepositoryProvider, appComponentImpl.themesRepositoryRefactoredProvider, appComponentImpl.giftRepositoryProvider);
      this.currentMembershipUseCaseProvider = CurrentMembershipUseCase_Factory.create(appComponentImpl.subscriptionRepositoryProvider);
      this.getSelectedImagePositionUseCaseProvider = GetSelectedImagePositionUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.imageRepositoryRefactoredProvider);
      this.orderFrontNextUseCaseProvider = OrderFrontNextUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.themesRepositoryRefactoredProvider);
      // Built before the membership feature removal provider, which takes it as an argument.
      this.createPostcardStampUseCaseProvider = CreatePostcardStampUseCase_Factory.create(appComponentImpl.artworkRepositoryProvider, appComponentImpl.imageRepositoryRefactoredProvider, appComponentImpl.getPostcardDefaultStampProvider);
      this.removeMembershipFeaturesUseCaseProvider = RemoveMembershipFeaturesUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.imageRepositoryRefactoredProvider, appComponentImpl.templateRepositoryRefactoredProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider, appComponentImpl.canvasRepositoryRefactoredProvider, appComponentImpl.photoFrameRepositoryRefactoredProvider, createPostcardStampUseCaseProvider, appComponentImpl.postcardStampRenderUseCaseProvider);
      this.getMessageFontsUseCaseProvider = GetMessageFontsUseCase_Factory.create(appComponentImpl.handwritingRepositoryRefactoredProvider);
      this.getPickerProductOptionsUseCaseProvider = GetPickerProductOptionsUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider);
      this.getCutoutBackgroundDataUseCaseProvider = GetCutoutBackgroundDataUseCase_Factory.create(appComponentImpl.blocksRepositoryProvider);
      // Aggregates the fonts, picker options and cutout background providers from the three lines
      // above.
      this.getEditorFlowDataUseCaseProvider = GetEditorFlowDataUseCase_Factory.create(getMessageFontsUseCaseProvider, getPickerProductOptionsUseCaseProvider, getCutoutBackgroundDataUseCaseProvider);
      // Assigned before the tooltip provider, which depends on it.
      this.hasMissingImagesUseCaseProvider = HasMissingImagesUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider);
      this.shouldShowControlsTooltipUseCaseProvider = ShouldShowControlsTooltipUseCase_Factory.create(appComponentImpl.greetingCardPrefsProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider, hasMissingImagesUseCaseProvider);
      this.updateOrderBackgroundUseCaseProvider = UpdateOrderBackgroundUseCase_Factory.create(appComponentImpl.themesRepositoryRefactoredProvider, appComponentImpl.artworkRepositoryProvider, appComponentImpl.createOrderImageUseCaseProvider);
      // Must be the last assignment: it takes nearly every local provider plus many from the app
      // component. The themes repository is passed both directly and indirectly through the front,
      // flow controls and background use cases.
      this.productFlowMainViewModelProvider = ProductFlowMainViewModel_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, updateOrderOrientationUseCaseProvider, appComponentImpl.updateOrderMessageLayoutUseCaseProvider, appComponentImpl.updateOrderMessageFontUseCaseProvider, updateInsideColourUseCaseProvider, removeUnsupportedFeaturesUseCaseProvider, getFlowControlsUseCaseProvider, appComponentImpl.startAddressBookFlowUseCaseProvider, appComponentImpl.addOrderAddressesCoroutinesUseCaseProvider, appComponentImpl.updateOrderPostageDateUseCaseProvider, currentMembershipUseCaseProvider, getSelectedImagePositionUseCaseProvider, orderFrontNextUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, appComponentImpl.photoCutoutsAnalyticsInteractorProvider, appComponentImpl.addSelectedGiftUseCaseProvider, appComponentImpl.provideRefreshGiftsContentCacheUseCaseProvider, removeMembershipFeaturesUseCaseProvider, getEditorFlowDataUseCaseProvider, shouldShowControlsTooltipUseCaseProvider, updateOrderBackgroundUseCaseProvider, appComponentImpl.themesRepositoryRefactoredProvider);
    }

    @Override
    public void inject(ProductFlowMainFragment fragment) {
      injectProductFlowMainFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ProductFlowMainFragment injectProductFlowMainFragment(ProductFlowMainFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The fragment receives the provider itself, not a view model, so nothing in this graph is
      // built until the fragment calls get().
      ProductFlowMainFragment_MembersInjector.injectViewModelProvider(instance, productFlowMainViewModelProvider);
      return instance;
    }
  }

  /**
   * Picker fragments take their view model source from the app component, not from a local
   * provider graph.
   */
  public static final class ProductFlowPickerFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowPickerFragment.ProductFlowPickerFragmentSubcomponent {
    private final ProductFlowPickerFragmentSubcomponentImpl productFlowPickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProductFlowPickerFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ProductFlowPickerFragment fragment) {
      injectProductFlowPickerFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ProductFlowPickerFragment injectProductFlowPickerFragment(
        ProductFlowPickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Passes the app component's assisted factory provider unresolved, so the fragment decides
      // when to obtain the factory.
      ProductFlowPickerFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowPickerViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Add-image fragments are wired like picker fragments, with an app-level assisted factory
   * provider and no local providers.
   */
  public static final class ProductFlowAddImageFragmentSubcomponentImpl implements FragmentBuilder_ProductFlowAddImageFragment.ProductFlowAddImageFragmentSubcomponent {
    private final ProductFlowAddImageFragmentSubcomponentImpl productFlowAddImageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProductFlowAddImageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProductFlowAddImageFragment arg0) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ProductFlowAddImageFragment fragment) {
      injectProductFlowAddImageFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ProductFlowAddImageFragment injectProductFlowAddImageFragment(
        ProductFlowAddImageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Like the picker, the provider is handed over without calling get().
      ProductFlowAddImageFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.productFlowAddImageViewModel_AssistedFactoryProvider);
      return instance;
    }
  }
}
