package com.jalmevel.android.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.builders.FragmentBuilder_CreditUpsellFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateBirthday;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersList;
import com.jalmevel.android.di.builders.FragmentBuilder_FeaturePaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingV2TrialFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFaqFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PhotoPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UnlimitedPaywallFragment;
import com.jalmevel.android.repositories.mapper.productflow.picker.PhotoFilterDbToUiMapper;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinator;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateBirthday;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog_MembersInjector;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList_MembersInjector;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersDialogViewModel;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersDialogViewModel_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersListViewModel;
import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersListViewModel_Factory;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment_MembersInjector;
import com.jalmevel.android.ui.credits.upsell.viewmodel.CreditUpsellViewModel;
import com.jalmevel.android.ui.credits.upsell.viewmodel.CreditUpsellViewModel_Factory;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.view.OnBoardingV2TrialFragment;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.view.OnBoardingV2TrialFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view.PaywallFaqFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view.PaywallFaqFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewmodel.PaywallFaqViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewmodel.PaywallFaqViewModel_Factory;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment;
import com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.photopicker.viewmodel.PhotoPickerViewModel;
import com.jalmevel.android.ui.productflow.picker.TextGeneratorAnalyticsInteractor;
import com.jalmevel.android.use_cases.credits.GetCreditUpsellBundlesUseCase;
import com.jalmevel.android.use_cases.credits.GetCreditUpsellBundlesUseCase_Factory;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase_Factory;
import com.jalmevel.android.use_cases.picker.GetPickerDesignsPagingDataUseCase;
import com.jalmevel.android.use_cases.picker.PickerIllustrationsDataSource;
import com.jalmevel.android.use_cases.picker.PickerLayoutsDataSource;
import com.jalmevel.android.use_cases.postcard.PostcardRenderStampUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFiltersForProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetTemplatesForProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageFilterUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderTemplateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignGroupsV2UseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetDesignsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.picker.GetTextGeneratorContentUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Holds one nested subcomponent per fragment type. Each subcomponent keeps its parent
 * AppComponentImpl so app-level bindings resolve through that one object.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  public static final class EventRemindersCreateBirthdaySubcomponentImpl implements FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so instances are created only from within DaggerAppComponent.
     */
    private EventRemindersCreateBirthdaySubcomponentImpl(AppComponentImpl appComponentImpl,
        EventRemindersCreateBirthday fragment) {
      this.appComponentImpl = appComponentImpl;

      // Runs inside the constructor, so all providers exist before inject can be called.
      initialize(fragment);
    }

    /**
     * Delegates to the private injector method, which sets the fragment's fields.
     */
    @Override
    public void inject(EventRemindersCreateBirthday fragment) {
      injectEventRemindersCreateBirthday(fragment);
    }
  }

  public static final class EventRemindersListSubcomponentImpl implements FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent {
    private final EventRemindersListSubcomponentImpl eventRemindersListSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersHelper> eventRemindersHelperProvider;

    private Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

    private Provider<EventRemindersListViewModel> eventRemindersListViewModelProvider;

    private EventRemindersListSubcomponentImpl(AppComponentImpl appComponentImpl,
        EventRemindersList fragment) {
      this.appComponentImpl = appComponentImpl;

      // Provider fields are assigned here once, before any inject call, and are not reassigned
      // afterwards.
      initialize(fragment);
    }

    private void initialize(final EventRemindersList fragment) {
      // Order matters here. Each factory captures the Provider references it is given at create
      // time. A provider used as an argument must already be assigned, or the factory would hold
      // null, for example the helper on the next line needing the two analytics providers above
      // it.
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // This provider chain belongs to the list subcomponent. The dialog subcomponent builds its
      // own, so nothing here is shared with it.
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // The same eventRemindersAnalyticsInteractorProvider object goes to both the helper and the
      // view model factory below. Keep them on one provider when changing either dependency.
      this.eventRemindersHelperProvider = EventRemindersHelper_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, christmasListAnalyticsInteractorProvider, appComponentImpl.eventReminderPrefsProvider, appComponentImpl.subscriptionRepositoryProvider, eventRemindersAnalyticsInteractorProvider);
      // Needs only the refactored address repository from the parent.
      this.saveEventRemindersUseCaseProvider = SaveEventRemindersUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      // Must stay last in initialize because it takes three providers assigned above.
      this.eventRemindersListViewModelProvider = EventRemindersListViewModel_Factory.create(eventRemindersHelperProvider, saveEventRemindersUseCaseProvider, eventRemindersAnalyticsInteractorProvider);
    }

    @Override
    public void inject(EventRemindersList fragment) {
      injectEventRemindersList(fragment);
    }

    /**
     * Returns the same instance it was given. inject ignores the return value, as the annotation
     * allows.
     */
    @CanIgnoreReturnValue
    private EventRemindersList injectEventRemindersList(EventRemindersList instance) {
      // Sets the fragment's android injector from the parent before the view model provider is
      // injected below.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Injects the Provider, not a view model. The fragment obtains an instance only when it
      // calls get().
      EventRemindersList_MembersInjector.injectViewModelProvider(instance, eventRemindersListViewModelProvider);
      return instance;
    }
  }

  public static final class EventRemindersDialogSubcomponentImpl implements FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent {
    private final EventRemindersDialogSubcomponentImpl eventRemindersDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersDialogViewModel> eventRemindersDialogViewModelProvider;

    private EventRemindersDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        EventRemindersDialog fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);
    }

    private void initialize(final EventRemindersDialog fragment) {
      // Built again rather than taken from the list subcomponent. Each subcomponent only sees its
      // own fields plus the parent's.
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // Takes both addressRepositoryProvider and addressRepositoryRefactoredProvider. They are
      // distinct bindings, so keep the argument order as the factory declares it.
      this.eventRemindersDialogViewModelProvider = EventRemindersDialogViewModel_Factory.create(eventRemindersAnalyticsInteractorProvider, appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider);
    }

    @Override
    public void inject(EventRemindersDialog fragment) {
      injectEventRemindersDialog(fragment);
    }

    @CanIgnoreReturnValue
    private EventRemindersDialog injectEventRemindersDialog(EventRemindersDialog instance) {
      // A new coordinator is created on every injection, so each dialog instance gets its own
      // coordinator and none is shared.
      EventRemindersDialog_MembersInjector.injectEventRemindersDialogCoordinator(instance, new EventRemindersDialogCoordinator());
      EventRemindersDialog_MembersInjector.injectViewModelProvider(instance, eventRemindersDialogViewModelProvider);
      return instance;
    }
  }

  public static final class OnBoardingV2TrialFragmentSubcomponentImpl implements FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent {
    private final OnBoardingV2TrialFragmentSubcomponentImpl onBoardingV2TrialFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private OnBoardingV2TrialFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OnBoardingV2TrialFragment fragment) {
      // No initialize call: every binding this fragment needs is read directly from
      // appComponentImpl at injection time.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OnBoardingV2TrialFragment fragment) {
      injectOnBoardingV2TrialFragment(fragment);
    }

    @CanIgnoreReturnValue
    private OnBoardingV2TrialFragment injectOnBoardingV2TrialFragment(
        OnBoardingV2TrialFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view model provider is an app-level assisted factory rather than a per-fragment chain.
      // That is why this subcomponent has no initialize step and its constructor only stores the
      // parent.
      OnBoardingV2TrialFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.onBoardingV2TrialViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class CreditUpsellFragmentSubcomponentImpl implements FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent {
    private final CreditUpsellFragmentSubcomponentImpl creditUpsellFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<GetCreditUpsellBundlesUseCase> getCreditUpsellBundlesUseCaseProvider;

    private Provider<CreditUpsellViewModel> creditUpsellViewModelProvider;

    private CreditUpsellFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CreditUpsellFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);
    }

    private void initialize(final CreditUpsellFragment fragment) {
      // Assigned before creditUpsellViewModelProvider, which captures it on the next line.
      this.getCreditUpsellBundlesUseCaseProvider = GetCreditUpsellBundlesUseCase_Factory.create(appComponentImpl.productRepositoryRefactoredProvider, appComponentImpl.creditsRepositoryRefactoredProvider, appComponentImpl.paymentRepositoryRefactoredProvider, appComponentImpl.subscriptionRepositoryProvider, appComponentImpl.provideCreditBundleDbToUiMapperProvider);
      this.creditUpsellViewModelProvider = CreditUpsellViewModel_Factory.create(getCreditUpsellBundlesUseCaseProvider, appComponentImpl.provideGetUserCountryUseCaseProvider, appComponentImpl.productFlowAnalyticsInteractorProvider);
    }

    @Override
    public void inject(CreditUpsellFragment fragment) {
      injectCreditUpsellFragment(fragment);
    }

    @CanIgnoreReturnValue
    private CreditUpsellFragment injectCreditUpsellFragment(CreditUpsellFragment instance) {
      // Only the view model provider is set for this fragment; no android injector is injected.
      CreditUpsellFragment_MembersInjector.injectViewModelProvider(instance, creditUpsellViewModelProvider);
      return instance;
    }
  }

  public static final class UnlimitedPaywallFragmentSubcomponentImpl implements FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent {
    private final UnlimitedPaywallFragmentSubcomponentImpl unlimitedPaywallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private UnlimitedPaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UnlimitedPaywallFragment fragment) {
      // Stores only the parent; all injected values are app-level providers.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(UnlimitedPaywallFragment fragment) {
      injectUnlimitedPaywallFragment(fragment);
    }

    @CanIgnoreReturnValue
    private UnlimitedPaywallFragment injectUnlimitedPaywallFragment(UnlimitedPaywallFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // PayPal and GPay helpers, and the view model provider, all come from app-level assisted
      // factories. Nothing in this subcomponent builds per-fragment providers.
      UnlimitedPaywallFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      UnlimitedPaywallFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      UnlimitedPaywallFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.unlimitedPaywallViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class PaywallFaqFragmentSubcomponentImpl implements FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent {
    private final PaywallFaqFragmentSubcomponentImpl paywallFaqFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<PaywallFaqViewModel> paywallFaqViewModelProvider;

    private PaywallFaqFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PaywallFaqFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);
    }

    private void initialize(final PaywallFaqFragment fragment) {
      // Depends only on app-level providers, so this single provider is the whole per-fragment
      // chain.
      this.paywallFaqViewModelProvider = PaywallFaqViewModel_Factory.create(appComponentImpl.provideGetUserCountryUseCaseProvider, appComponentImpl.payWallV3StringFormatterProvider);
    }

    @Override
    public void inject(PaywallFaqFragment fragment) {
      injectPaywallFaqFragment(fragment);
    }

    @CanIgnoreReturnValue
    private PaywallFaqFragment injectPaywallFaqFragment(PaywallFaqFragment instance) {
      PaywallFaqFragment_MembersInjector.injectViewModelProvider(instance, paywallFaqViewModelProvider);
      return instance;
    }
  }

  public static final class FeaturePaywallFragmentSubcomponentImpl implements FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent {
    private final FeaturePaywallFragmentSubcomponentImpl featurePaywallFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FeaturePaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FeaturePaywallFragment fragment) {
      // Stores only the parent; all injected values are app-level providers.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FeaturePaywallFragment fragment) {
      injectFeaturePaywallFragment(fragment);
    }

    @CanIgnoreReturnValue
    private FeaturePaywallFragment injectFeaturePaywallFragment(FeaturePaywallFragment instance) {
      // Same app-level helper factories as the unlimited paywall. This fragment does not get an
      // android injector set here.
      FeaturePaywallFragment_MembersInjector.injectPayPalHelper(instance, appComponentImpl.payPalBraintreeHelper_AssistedFactoryProvider);
      FeaturePaywallFragment_MembersInjector.injectGPayHelper(instance, appComponentImpl.gPayBraintreeHelper_AssistedFactoryProvider);
      FeaturePaywallFragment_MembersInjector.injectMViewModelProvider(instance, appComponentImpl.featurePaywallViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Per-fragment provider chain behind PhotoPickerViewModel. Providers that others depend on, such
   * as the design and stamp use cases, must be assigned before photoPickerViewModelProvider
   * captures them.
   */
  public static final class PhotoPickerFragmentSubcomponentImpl implements FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent {
    private final PhotoPickerFragmentSubcomponentImpl photoPickerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

    private Provider<PickerIllustrationsDataSource> pickerIllustrationsDataSourceProvider;

    private Provider<PickerLayoutsDataSource> pickerLayoutsDataSourceProvider;

    private Provider<GetPickerDesignsPagingDataUseCase> getPickerDesignsPagingDataUseCaseProvider;

    private Provider<GetFiltersForProductUseCase> getFiltersForProductUseCaseProvider;

    private Provider<PhotoFilterDbToUiMapper> photoFilterDbToUiMapperProvider;

    private Provider<UpdateOrderImageFilterUseCase> updateOrderImageFilterUseCaseProvider;

    private Provider<GetTemplatesForProductUseCase> getTemplatesForProductUseCaseProvider;

    private Provider<UpdateOrderTemplateUseCase> updateOrderTemplateUseCaseProvider;

    private Provider<UpdateGreetingCardMessageUseCase> updateGreetingCardMessageUseCaseProvider;

    private Provider<TextGeneratorAnalyticsInteractor> textGeneratorAnalyticsInteractorProvider;

    private Provider<GetDesignGroupsUseCase> getDesignGroupsUseCaseProvider;

    private Provider<GetDesignGroupsV2UseCase> getDesignGroupsV2UseCaseProvider;

    private Provider<GetTextGeneratorContentUseCase> getTextGeneratorContentUseCaseProvider;

    private Provider<GetDesignsUseCase> getDesignsUseCaseProvider;

    private Provider<PostcardRenderStampUseCase> postcardRenderStampUseCaseProvider;

    private Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider;

    private Provider<PostcardStampRenderUseCase> postcardStampRenderUseCaseProvider;

    /**
     * Depends on the providers declared above, so it is the last field to be assigned.
     */
    private Provider<PhotoPickerViewModel> photoPickerViewModelProvider;

  }
}
