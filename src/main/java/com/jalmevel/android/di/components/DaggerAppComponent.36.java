package com.jalmevel.android.di.components;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.builders.ActivityBuilder_AddCreditNewActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MissingNameActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_DiscountedPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallPanelFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PhotoPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_QuickStartProductFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ReportErrorFragment;
import com.jalmevel.android.repositories.mapper.productflow.picker.PhotoFilterDbToUiMapper;
import com.jalmevel.android.repositories.mapper.productflow.picker.PhotoFilterDbToUiMapper_Factory;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity;
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity;
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment;
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment_MembersInjector;
import com.jalmevel.android.ui.main.quick_start_product.viewmodel.QuickStartProductViewModel;
import com.jalmevel.android.ui.main.quick_start_product.viewmodel.QuickStartProductViewModel_Factory;
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment;
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment_MembersInjector;
import com.jalmevel.android.ui.main.report_problem.viewmodel.ReportErrorViewModel_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.PaywallFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.PaywallFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment;
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.photopicker.viewmodel.PhotoPickerViewModel;
import com.jalmevel.android.ui.productflow.photopicker.viewmodel.PhotoPickerViewModel_Factory;
import com.jalmevel.android.ui.productflow.picker.TextGeneratorAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.picker.TextGeneratorAnalyticsInteractor_Factory;
import com.jalmevel.android.use_cases.picker.GetPickerDesignsPagingDataUseCase;
import com.jalmevel.android.use_cases.picker.GetPickerDesignsPagingDataUseCase_Factory;
import com.jalmevel.android.use_cases.picker.PickerIllustrationsDataSource;
import com.jalmevel.android.use_cases.picker.PickerIllustrationsDataSource_Factory;
import com.jalmevel.android.use_cases.picker.PickerLayoutsDataSource;
import com.jalmevel.android.use_cases.picker.PickerLayoutsDataSource_Factory;
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFiltersForProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFiltersForProductUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.GetTemplatesForProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetTemplatesForProductUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageFilterUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageFilterUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderTemplateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderTemplateUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsV2UseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsV2UseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignsUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetTextGeneratorContentUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetTextGeneratorContentUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-screen subcomponents that inject fragments and build activity subcomponents, all
 * sharing the one AppComponentImpl passed to them.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Built for one PhotoPickerFragment. The picker's use cases are wired into providers local to
   * this subcomponent, while repositories and analytics come from the shared AppComponentImpl.
   */
  public static final class PhotoPickerFragmentSubcomponentImpl implements FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent {
    private Provider<GetDesignGroupsUseCase> getDesignGroupsUseCaseProvider;

    private Provider<GetDesignGroupsV2UseCase> getDesignGroupsV2UseCaseProvider;

    private Provider<PickerIllustrationsDataSource> pickerIllustrationsDataSourceProvider;

    private Provider<PickerLayoutsDataSource> pickerLayoutsDataSourceProvider;

    private Provider<GetPickerDesignsPagingDataUseCase> getPickerDesignsPagingDataUseCaseProvider;

    private Provider<GetTextGeneratorContentUseCase> getTextGeneratorContentUseCaseProvider;

    private Provider<GetDesignsUseCase> getDesignsUseCaseProvider;

    private Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

    private Provider<PostcardRenderStampUseCase> postcardRenderStampUseCaseProvider;

    private Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

    private Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider;

    private Provider<PhotoFilterDbToUiMapper> photoFilterDbToUiMapperProvider;

    private Provider<GetFiltersForProductUseCase> getFiltersForProductUseCaseProvider;

    private Provider<UpdateOrderImageFilterUseCase> updateOrderImageFilterUseCaseProvider;

    private Provider<UpdateOrderTemplateUseCase> updateOrderTemplateUseCaseProvider;

    private Provider<GetTemplatesForProductUseCase> getTemplatesForProductUseCaseProvider;

    private Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider;

    private Provider<TextGeneratorAnalyticsInteractor> textGeneratorAnalyticsInteractorProvider;

    private Provider<PhotoPickerViewModel> photoPickerViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * Order matters here: each provider must be assigned before a later line passes it on, or the
     * later factory would capture a null field. For example, the paging use case needs both picker
     * data sources set first, the stamp update needs the order image and stamp render providers,
     * and the view model comes last because it takes almost all of them.
     */
    private void initialize(final PhotoPickerFragment photoPickerFragmentParam) {
      this.getDesignGroupsUseCaseProvider = GetDesignGroupsUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.artworkRepositoryProvider);
      this.getDesignGroupsV2UseCaseProvider = GetDesignGroupsV2UseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.artworkRepositoryProvider, appComponentImpl.blocksRepositoryProvider);
      this.pickerIllustrationsDataSourceProvider = PickerIllustrationsDataSource_Factory.create(appComponentImpl.artworkRepositoryProvider);
      this.pickerLayoutsDataSourceProvider = PickerLayoutsDataSource_Factory.create(appComponentImpl.artworkRepositoryProvider);
      // Reads the two picker data source fields, so it must stay below the lines that set them.
      this.getPickerDesignsPagingDataUseCaseProvider = GetPickerDesignsPagingDataUseCase_Factory.create(pickerIllustrationsDataSourceProvider, pickerLayoutsDataSourceProvider);
      this.getTextGeneratorContentUseCaseProvider = GetTextGeneratorContentUseCase_Factory.create(appComponentImpl.textGeneratorRepositoryProvider, appComponentImpl.orderRepositoryRefactoredProvider);
      this.getDesignsUseCaseProvider = GetDesignsUseCase_Factory.create(appComponentImpl.artworkRepositoryProvider);
      this.createOrderImageUseCaseProvider = CreateOrderImageUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.imageRepositoryRefactoredProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider);
      this.postcardRenderStampUseCaseProvider = PostcardRenderStampUseCase_Factory.create(appComponentImpl.orderRepositoryProvider, appComponentImpl.postcardRepositoryProvider, appComponentImpl.provideRenderManagerProvider);
      // Wraps the older stamp render use case built just above, which is wired to the older order
      // and postcard repositories rather than the refactored ones.
      this.postcardStampRenderUseCaseProvider = PostcardStampRenderUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, postcardRenderStampUseCaseProvider);
      // Depends on createOrderImageUseCaseProvider and postcardStampRenderUseCaseProvider, both of
      // which must already be set.
      this.updatePostcardStampUseCaseProvider = UpdatePostcardStampUseCase_Factory.create(createOrderImageUseCaseProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, postcardStampRenderUseCaseProvider);
      this.photoFilterDbToUiMapperProvider = PhotoFilterDbToUiMapper_Factory.create(appComponentImpl.provideTnPhotoFilterProvider);
      // Uses the mapper provider from the line above.
      this.getFiltersForProductUseCaseProvider = GetFiltersForProductUseCase_Factory.create(appComponentImpl.applicationProvider, appComponentImpl.photoFiltersRepositoryProvider, appComponentImpl.imageRepositoryRefactoredProvider, photoFilterDbToUiMapperProvider);
      this.updateOrderImageFilterUseCaseProvider = UpdateOrderImageFilterUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.imageRepositoryRefactoredProvider, appComponentImpl.productFlowAnalyticsInteractorProvider);
      this.updateOrderTemplateUseCaseProvider = UpdateOrderTemplateUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.postcardRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider, appComponentImpl.canvasRepositoryRefactoredProvider, appComponentImpl.photoFrameRepositoryRefactoredProvider, appComponentImpl.artworkRepositoryProvider, appComponentImpl.imageRepositoryRefactoredProvider);
      this.getTemplatesForProductUseCaseProvider = GetTemplatesForProductUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.templateRepositoryRefactoredProvider);
      this.updateGreetingCardMessageUseCaseProvider = UpdateGreetingCardMessageUseCase_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.greetingCardRepositoryRefactoredProvider);
      this.textGeneratorAnalyticsInteractorProvider = TextGeneratorAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // Nineteen arguments in a fixed order that must match the factory's parameter list. Swapping
      // two providers of the same type would still compile but would wire the wrong dependency.
      this.photoPickerViewModelProvider = PhotoPickerViewModel_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.orderRepositoryRefactoredProvider, getDesignGroupsUseCaseProvider, getDesignGroupsV2UseCaseProvider, getPickerDesignsPagingDataUseCaseProvider, getTextGeneratorContentUseCaseProvider, getDesignsUseCaseProvider, createOrderImageUseCaseProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider, updatePostcardStampUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider, getFiltersForProductUseCaseProvider, updateOrderImageFilterUseCaseProvider, updateOrderTemplateUseCaseProvider, appComponentImpl.imageRepositoryRefactoredProvider, getTemplatesForProductUseCaseProvider, updateGreetingCardMessageUseCaseProvider, textGeneratorAnalyticsInteractorProvider);
    }

    /**
     * Returns the same instance it was given, so inject() can ignore the result.
     */
    @CanIgnoreReturnValue
    private PhotoPickerFragment injectPhotoPickerFragment(PhotoPickerFragment instance) {
      // Sets the Android injector that the DaggerFragment base uses, so that fragments nested
      // under this one can be injected as well.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The fragment receives the provider itself rather than a view model, so it decides when to
      // ask for an instance.
      PhotoPickerFragment_MembersInjector.injectMViewModelProvider(instance, photoPickerViewModelProvider);
      return instance;
    }

    /**
     * Private, so only code inside DaggerAppComponent can build it. All providers are set during
     * construction, so inject() always sees a fully wired graph.
     */
    private PhotoPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PhotoPickerFragment photoPickerFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(photoPickerFragmentParam);
    }

    @Override
    public void inject(PhotoPickerFragment photoPickerFragment) {
      injectPhotoPickerFragment(photoPickerFragment);
    }
  }

  /**
   * Built for one QuickStartProductFragment. Its view model depends only on the main screen
   * analytics interactor.
   */
  public static final class QuickStartProductFragmentSubcomponentImpl implements FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent {
    private final QuickStartProductFragmentSubcomponentImpl quickStartProductFragmentSubcomponentImpl = this;

    private Provider<QuickStartProductViewModel> quickStartProductViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not read. The only dependency comes from AppComponentImpl.
     */
    private void initialize(final QuickStartProductFragment quickStartProductFragmentParam) {
      this.quickStartProductViewModelProvider = QuickStartProductViewModel_Factory.create(appComponentImpl.mainScreenAnalyticsInteractorProvider);
    }

    /**
     * Only the view model provider is set here. Unlike the photo picker and paywall fragments, no
     * Android injector is assigned to this fragment.
     */
    @CanIgnoreReturnValue
    private QuickStartProductFragment injectQuickStartProductFragment(
        QuickStartProductFragment instance) {
      QuickStartProductFragment_MembersInjector.injectMViewModelProvider(instance, quickStartProductViewModelProvider);
      return instance;
    }

    private QuickStartProductFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        QuickStartProductFragment quickStartProductFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(quickStartProductFragmentParam);
    }

    @Override
    public void inject(QuickStartProductFragment quickStartProductFragment) {
      injectQuickStartProductFragment(quickStartProductFragment);
    }
  }

  /**
   * Keeps no provider fields, because the view model has no dependencies.
   */
  public static final class ReportErrorFragmentSubcomponentImpl implements FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent {
    private final ReportErrorFragmentSubcomponentImpl reportErrorFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private ReportErrorFragment injectReportErrorFragment(ReportErrorFragment instance) {
      // A new view model factory is created on every inject call, so each injected fragment gets
      // its own factory.
      ReportErrorFragment_MembersInjector.injectMViewModelProvider(instance, ReportErrorViewModel_Factory.create());
      return instance;
    }

    private ReportErrorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ReportErrorFragment reportErrorFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ReportErrorFragment reportErrorFragment) {
      injectReportErrorFragment(reportErrorFragment);
    }
  }

  /**
   * Built for one DiscountedPaywallFragment. Everything it injects comes from AppComponentImpl, so
   * all instances of this fragment share the same assisted factory providers.
   */
  public static final class DiscountedPaywallFragmentSubcomponentImpl implements FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent {
    private final DiscountedPaywallFragmentSubcomponentImpl discountedPaywallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private DiscountedPaywallFragment injectDiscountedPaywallFragment(
        DiscountedPaywallFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The PayPal and Google Pay helpers are injected as assisted factory providers. The fragment
      // has to supply the assisted arguments itself when it builds a helper.
      DiscountedPaywallFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      DiscountedPaywallFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      DiscountedPaywallFragment_MembersInjector.injectMProvider(instance, appComponentImpl.discountedPaywallViewModel_AssistedFactoryProvider);
      return instance;
    }

    private DiscountedPaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DiscountedPaywallFragment discountedPaywallFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DiscountedPaywallFragment discountedPaywallFragment) {
      injectDiscountedPaywallFragment(discountedPaywallFragment);
    }
  }

  /**
   * Built for one PaywallFragment. It injects only the Android injector and the shared paywall
   * view model factory provider.
   */
  public static final class PaywallFragmentSubcomponentImpl implements FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent {
    private final PaywallFragmentSubcomponentImpl paywallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private PaywallFragment injectPaywallFragment(PaywallFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PaywallFragment_MembersInjector.injectMProvider(instance, appComponentImpl.paywallViewModel_AssistedFactoryProvider);
      return instance;
    }

    private PaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaywallFragment paywallFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PaywallFragment paywallFragment) {
      injectPaywallFragment(paywallFragment);
    }
  }

  /**
   * Built for one PaywallPanelFragment. It takes the same two payment helper factories as the
   * discounted paywall, but they are assigned after the view model factory rather than before it.
   */
  public static final class PaywallPanelFragmentSubcomponentImpl implements FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent {
    private final PaywallPanelFragmentSubcomponentImpl paywallPanelFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private PaywallPanelFragment injectPaywallPanelFragment(PaywallPanelFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      PaywallPanelFragment_MembersInjector.injectMProvider(instance, appComponentImpl.paywallPanelViewModel_AssistedFactoryProvider);
      PaywallPanelFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      PaywallPanelFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      return instance;
    }

    private PaywallPanelFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaywallPanelFragment paywallPanelFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PaywallPanelFragment paywallPanelFragment) {
      injectPaywallPanelFragment(paywallPanelFragment);
    }
  }

  /**
   * Creates a new AddCreditNewActivity subcomponent for each activity instance it is given, all
   * bound to the same AppComponentImpl.
   */
  public static final class AddCreditNewActivitySubcomponentFactory implements ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddCreditNewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_AddCreditNewActivity.AddCreditNewActivitySubcomponent create(
        AddCreditNewActivity addCreditNewActivity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(addCreditNewActivity);
      return new AddCreditNewActivitySubcomponentImpl(appComponentImpl, addCreditNewActivity);
    }
  }

  /**
   * Creates a new MissingNameActivity subcomponent for each activity instance it is given, all
   * bound to the same AppComponentImpl.
   */
  public static final class MissingNameActivitySubcomponentFactory implements ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MissingNameActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent create(
        MissingNameActivity missingNameActivity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(missingNameActivity);
      return new MissingNameActivitySubcomponentImpl(appComponentImpl, missingNameActivity);
    }
  }
}
