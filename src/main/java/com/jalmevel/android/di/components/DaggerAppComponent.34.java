package com.jalmevel.android.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListContainerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressSearchFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChristmasListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_EventsCalendarFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ManagePaymentMethodsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OccasionPanelsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UserProfileFragment;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListStringFormatter_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment;
import com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel.ChristmasListViewModel;
import com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel.ChristmasListViewModel_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper_Factory;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarStringFormatter_Factory;
import com.jalmevel.android.ui.address_book.events_calendar.main.ui.EventsCalendarFragment;
import com.jalmevel.android.ui.address_book.events_calendar.main.ui.EventsCalendarFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel.EventsCalendarViewModel;
import com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel.EventsCalendarViewModel_Factory;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.user_profiles.UserProfileStringFormatter_Factory;
import com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragment;
import com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel.UserProfileViewModel;
import com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel.UserProfileViewModel_Factory;
import com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment;
import com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel.OccasionPanelsViewModel;
import com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel.OccasionPanelsViewModel_Factory;
import com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment;
import com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment_MembersInjector;
import com.jalmevel.android.ui.payment.manage.main.viewmodel.ManagePaymentMethodsViewModel;
import com.jalmevel.android.ui.payment.manage.main.viewmodel.ManagePaymentMethodsViewModel_Factory;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase_Factory;
import com.jalmevel.android.use_cases.blocks.GetCreateYourOwnDefaultBlockUseCase;
import com.jalmevel.android.use_cases.blocks.GetCreateYourOwnDefaultBlockUseCase_Factory;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForAddressUseCase;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForAddressUseCase_Factory;
import com.jalmevel.android.use_cases.gifting.GetProfileSuggestedGiftsUseCase;
import com.jalmevel.android.use_cases.gifting.GetProfileSuggestedGiftsUseCase_Factory;
import com.jalmevel.android.use_cases.profile_picture.AddProfilePictureUseCase;
import com.jalmevel.android.use_cases.profile_picture.AddProfilePictureUseCase_Factory;
import com.jalmevel.android.use_cases.profile_picture.RemoveProfilePictureUseCase;
import com.jalmevel.android.use_cases.profile_picture.RemoveProfilePictureUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.DeletePaymentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.DeletePaymentMethodUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsSortedUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsSortedUseCase_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Fragment subcomponents. Each one builds its fragment's view-model provider chain out of the
 * app-wide providers held by AppComponentImpl and hands that chain to the fragment on injection.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Subcomponent for ChristmasListFragment. Its providers are built once per subcomponent
   * instance, in the constructor, and are not shared with any other subcomponent.
   */
  public static final class ChristmasListFragmentSubcomponentImpl
      implements FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent {
    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersHelper> eventRemindersHelperProvider;

    private Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

    private Provider<ChristmasListViewModel> christmasListViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * initialize must run after appComponentImpl is assigned, because every factory below reads
     * providers from it.
     */
    private ChristmasListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChristmasListFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    /**
     * Order matters here. Each factory stores the Provider reference it gets at create time, so a
     * field passed on must already be assigned. Moving a line above the one that sets its input
     * would hand that factory a null provider.
     */
    private void initialize(final ChristmasListFragment arg0Param) {
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // Depends on both interactor providers assigned just above, so it must stay after them.
      this.eventRemindersHelperProvider = EventRemindersHelper_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, christmasListAnalyticsInteractorProvider, appComponentImpl.eventReminderPrefsProvider, appComponentImpl.subscriptionRepositoryProvider, eventRemindersAnalyticsInteractorProvider);
      this.saveEventRemindersUseCaseProvider = SaveEventRemindersUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      // The string formatter factory takes no arguments, so a fresh factory is created inline
      // rather than kept in a field.
      this.christmasListViewModelProvider = ChristmasListViewModel_Factory.create(ChristmasListStringFormatter_Factory.create(), appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, eventRemindersHelperProvider, saveEventRemindersUseCaseProvider, christmasListAnalyticsInteractorProvider);
    }

    @Override
    public void inject(ChristmasListFragment arg0) {
      injectChristmasListFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ChristmasListFragment injectChristmasListFragment(ChristmasListFragment instance) {
      // The dispatching injector is fetched from the app component on every injection, not cached
      // in this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ChristmasListFragment_MembersInjector.injectViewModelProvider(instance, christmasListViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for OccasionPanelsFragment. The tags-panel use case comes from the app component,
   * and only the create-your-own block use case is built here.
   */
  public static final class OccasionPanelsFragmentSubcomponentImpl
      implements FragmentBuilder_OccasionPanelsFragment.OccasionPanelsFragmentSubcomponent {
    private final OccasionPanelsFragmentSubcomponentImpl occasionPanelsFragmentSubcomponentImpl = this;

    private Provider<GetCreateYourOwnDefaultBlockUseCase> getCreateYourOwnDefaultBlockUseCaseProvider;

    private Provider<OccasionPanelsViewModel> occasionPanelsViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private OccasionPanelsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OccasionPanelsFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    private void initialize(final OccasionPanelsFragment arg0Param) {
      // Must be assigned before the view-model factory on the next line, which captures this
      // field.
      this.getCreateYourOwnDefaultBlockUseCaseProvider = GetCreateYourOwnDefaultBlockUseCase_Factory.create(appComponentImpl.blocksRepositoryProvider, appComponentImpl.getContentTagsUseCaseProvider, appComponentImpl.templatesRepositoryProvider);
      this.occasionPanelsViewModelProvider = OccasionPanelsViewModel_Factory.create(appComponentImpl.getTagsPanelBlockUseCaseProvider, getCreateYourOwnDefaultBlockUseCaseProvider);
    }

    @Override
    public void inject(OccasionPanelsFragment arg0) {
      injectOccasionPanelsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private OccasionPanelsFragment injectOccasionPanelsFragment(OccasionPanelsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      OccasionPanelsFragment_MembersInjector.injectViewModelProvider(instance, occasionPanelsViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for EventsCalendarFragment. Only the analytics interactor is built locally, and
   * the rest of the view model's inputs are app-wide providers.
   */
  public static final class EventsCalendarFragmentSubcomponentImpl
      implements FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent {
    private final EventsCalendarFragmentSubcomponentImpl eventsCalendarFragmentSubcomponentImpl = this;

    private Provider<EventsCalendarAnalyticsInteractor> eventsCalendarAnalyticsInteractorProvider;

    private Provider<EventsCalendarViewModel> eventsCalendarViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private EventsCalendarFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EventsCalendarFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    private void initialize(final EventsCalendarFragment arg0Param) {
      this.eventsCalendarAnalyticsInteractorProvider = EventsCalendarAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // Needs eventsCalendarAnalyticsInteractorProvider from the line above, so the two lines
      // cannot be swapped.
      this.eventsCalendarViewModelProvider = EventsCalendarViewModel_Factory.create(EventsCalendarStringFormatter_Factory.create(), appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.eventReminderMarkAsDoneUseCaseProvider, appComponentImpl.getContentTagsUseCaseProvider, eventsCalendarAnalyticsInteractorProvider);
    }

    @Override
    public void inject(EventsCalendarFragment arg0) {
      injectEventsCalendarFragment(arg0);
    }

    @CanIgnoreReturnValue
    private EventsCalendarFragment injectEventsCalendarFragment(EventsCalendarFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      EventsCalendarFragment_MembersInjector.injectViewModelProvider(instance, eventsCalendarViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for ManagePaymentMethodsFragment. The sorted-list and delete use cases are built
   * here, and the remaining view-model inputs come from the app component.
   */
  public static final class ManagePaymentMethodsFragmentSubcomponentImpl
      implements FragmentBuilder_ManagePaymentMethodsFragment.ManagePaymentMethodsFragmentSubcomponent {
    private final ManagePaymentMethodsFragmentSubcomponentImpl managePaymentMethodsFragmentSubcomponentImpl = this;

    private Provider<GetPaymentMethodsSortedUseCase> getPaymentMethodsSortedUseCaseProvider;

    private Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

    private Provider<ManagePaymentMethodsViewModel> managePaymentMethodsViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private ManagePaymentMethodsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ManagePaymentMethodsFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    private void initialize(final ManagePaymentMethodsFragment arg0Param) {
      this.getPaymentMethodsSortedUseCaseProvider = GetPaymentMethodsSortedUseCase_Factory.create(appComponentImpl.paymentRepositoryRefactoredProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider);
      // Delete takes the payment DAO, the HTTP provider and the repository provider together. The
      // repository provider is also passed to the view model directly, so both reach the same
      // app-level provider.
      this.deletePaymentMethodUseCaseProvider = DeletePaymentMethodUseCase_Factory.create(appComponentImpl.providePaymentMethodsDaoProvider, appComponentImpl.paymentHttpProvider, appComponentImpl.paymentRepositoryRefactoredProvider);
      // Reads both local use-case providers, so it has to come after the two lines above.
      this.managePaymentMethodsViewModelProvider = ManagePaymentMethodsViewModel_Factory.create(getPaymentMethodsSortedUseCaseProvider, appComponentImpl.selectPaymentMethodUseCaseProvider, appComponentImpl.getStripePaymentMethodSetupTokenUseCaseProvider, appComponentImpl.paymentRepositoryRefactoredProvider, deletePaymentMethodUseCaseProvider, appComponentImpl.managePaymentMethodsAnalyticsInteractorProvider);
    }

    @Override
    public void inject(ManagePaymentMethodsFragment arg0) {
      injectManagePaymentMethodsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private ManagePaymentMethodsFragment injectManagePaymentMethodsFragment(
        ManagePaymentMethodsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ManagePaymentMethodsFragment_MembersInjector.injectViewModelProvider(instance, managePaymentMethodsViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for UserProfileFragment. The event-reminder chain (two analytics interactors,
   * helper, save use case) repeats the wiring in ChristmasListFragmentSubcomponentImpl. These are
   * separate provider objects, so a change to that wiring has to be made in both places to stay
   * consistent.
   */
  public static final class UserProfileFragmentSubcomponentImpl
      implements FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent {
    private final UserProfileFragmentSubcomponentImpl userProfileFragmentSubcomponentImpl = this;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersHelper> eventRemindersHelperProvider;

    private Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

    private Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

    private Provider<UserProfileAnalyticsInteractor> userProfileAnalyticsInteractorProvider;

    private Provider<AddProfilePictureUseCase> addProfilePictureUseCaseProvider;

    private Provider<RemoveProfilePictureUseCase> removeProfilePictureUseCaseProvider;

    private Provider<GetAreGiftsSupportedForAddressUseCase> getAreGiftsSupportedForAddressUseCaseProvider;

    private Provider<GetProfileSuggestedGiftsUseCase> getProfileSuggestedGiftsUseCaseProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private UserProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserProfileFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
      initialize(arg0Param);
    }

    /**
     * Same rule as the other initialize methods: any provider passed into a later factory must
     * already be assigned when that factory is created.
     */
    private void initialize(final UserProfileFragment arg0Param) {
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // Uses the two interactor providers created on the two lines above.
      this.eventRemindersHelperProvider = EventRemindersHelper_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, christmasListAnalyticsInteractorProvider, appComponentImpl.eventReminderPrefsProvider, appComponentImpl.subscriptionRepositoryProvider, eventRemindersAnalyticsInteractorProvider);
      this.saveEventRemindersUseCaseProvider = SaveEventRemindersUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      // The address delete, add-picture and remove-picture use cases all take the app's
      // sync-addresses provider, so each of them is wired to the same address sync source.
      this.addressDeleteUseCaseProvider = AddressDeleteUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideSyncAddressesUseCaseProvider);
      this.userProfileAnalyticsInteractorProvider = UserProfileAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.addProfilePictureUseCaseProvider = AddProfilePictureUseCase_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideSyncAddressesUseCaseProvider, appComponentImpl.orderRepositoryRefactoredProvider);
      this.removeProfilePictureUseCaseProvider = RemoveProfilePictureUseCase_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideSyncAddressesUseCaseProvider);
      // Must precede getProfileSuggestedGiftsUseCaseProvider, which takes this provider as its
      // third argument.
      this.getAreGiftsSupportedForAddressUseCaseProvider = GetAreGiftsSupportedForAddressUseCase_Factory.create(appComponentImpl.giftRepositoryProvider, appComponentImpl.provideGetUserCountryUseCaseProvider);
      this.getProfileSuggestedGiftsUseCaseProvider = GetProfileSuggestedGiftsUseCase_Factory.create(appComponentImpl.giftRepositoryProvider, appComponentImpl.apiGiftToUiMapperProvider, getAreGiftsSupportedForAddressUseCaseProvider);
      // Seventeen dependencies, supplied in the positional order
      // UserProfileViewModel_Factory.create declares. Local providers and app-wide ones are mixed
      // here, so every local field used must be set above this line.
      // eventRemindersAnalyticsInteractorProvider is passed both here and inside
      // eventRemindersHelperProvider.
      this.userProfileViewModelProvider = UserProfileViewModel_Factory.create(UserProfileStringFormatter_Factory.create(), appComponentImpl.giftFlowFormatterProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.getContentTagsUseCaseProvider, eventRemindersHelperProvider, appComponentImpl.eventReminderMarkAsDoneUseCaseProvider, saveEventRemindersUseCaseProvider, eventRemindersAnalyticsInteractorProvider, appComponentImpl.giftingUpSellsAnalyticsInteractorProvider, addressDeleteUseCaseProvider, userProfileAnalyticsInteractorProvider, addProfilePictureUseCaseProvider, removeProfilePictureUseCaseProvider, getAreGiftsSupportedForAddressUseCaseProvider, getProfileSuggestedGiftsUseCaseProvider, appComponentImpl.getThemeProductsUseCaseProvider);
    }

    @Override
    public void inject(UserProfileFragment arg0) {
      injectUserProfileFragment(arg0);
    }

    @CanIgnoreReturnValue
    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      UserProfileFragment_MembersInjector.injectViewModelProvider(instance, userProfileViewModelProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for AddressSearchFragment. It builds no providers of its own, so there is no
   * initialize step.
   */
  public static final class AddressSearchFragmentSubcomponentImpl
      implements FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent {
    private final AddressSearchFragmentSubcomponentImpl addressSearchFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AddressSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddressSearchFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AddressSearchFragment arg0) {
      injectAddressSearchFragment(arg0);
    }

    @CanIgnoreReturnValue
    private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Unlike the other fragments, the view-model provider here is the app component's own field.
      // Every AddressSearchFragment injection receives that same provider object, instead of one
      // built per subcomponent.
      AddressSearchFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.addressSearchViewModelProvider);
      return instance;
    }
  }

  public static final class AddressListContainerFragmentSubcomponentImpl
      implements FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent {
    private final AddressListContainerFragmentSubcomponentImpl addressListContainerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;
  }
}
