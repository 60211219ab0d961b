package com.jalmevel.android.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.builders.FragmentBuilder_AddRelationshipBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressEmptyListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_BlocksFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreArticleFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactUsSuccessFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreHomeFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipDiscountV2Fragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallV3MainFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_RelationshipPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ThemesFragment;
import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.prefs.ChristmasListPreference;
import com.jalmevel.android.prefs.ChristmasListPreference_Factory;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.address_list.empty_list.view.AddressEmptyListFragment;
import com.jalmevel.android.ui.address_book.address_list.empty_list.view.AddressEmptyListFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel.AddressEmptyListViewModel;
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel.AddressEmptyListViewModel_Factory;
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressListFragment;
import com.jalmevel.android.ui.address_book.address_list.main.view.AddressListFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel;
import com.jalmevel.android.ui.address_book.address_list.main.viewmodel.AddressListViewModel_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.events_calendar.EventsCalendarAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog;
import com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view.AddRelationshipBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment;
import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel.RelationshipPickerViewModel;
import com.jalmevel.android.ui.address_book.relationship_picker.main.viewmodel.RelationshipPickerViewModel_Factory;
import com.jalmevel.android.ui.blocks.BlocksFragment;
import com.jalmevel.android.ui.blocks.BlocksFragment_MembersInjector;
import com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment;
import com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment_MembersInjector;
import com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment;
import com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment_MembersInjector;
import com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment;
import com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.PayWallV3MainFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.PayWallV3MainFragment_MembersInjector;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountPaywallV2Fragment;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountPaywallV2Fragment_MembersInjector;
import com.jalmevel.android.ui.themes.ThemesFragment;
import com.jalmevel.android.ui.themes.ThemesFragment_MembersInjector;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase;
import com.jalmevel.android.use_cases.address.AddressDeleteUseCase_Factory;
import com.jalmevel.android.use_cases.address.AddressListCalendarPanelUseCase_Factory;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase_Factory;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetSelectedShipmentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetSelectedShipmentMethodUseCase_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * This holds one subcomponent implementation per fragment or dialog type. Each one keeps a
 * reference to the shared AppComponentImpl and draws app-wide bindings from it.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * This injects AddressListFragment. It builds its providers once in the constructor, so repeated
   * inject calls on one instance reuse the same providers.
   */
  public static final class AddressListFragmentSubcomponentImpl implements FragmentBuilder_AddressListFragment.AddressListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddressListFragmentSubcomponentImpl addressListFragmentSubcomponentImpl = this;

    private Provider<GetSelectedShipmentMethodUseCase> getSelectedShipmentMethodUseCaseProvider;

    private Provider<ChristmasListPreference> christmasListPreferenceProvider;

    private Provider<AddressBookAnalyticsInteractor> addressBookAnalyticsInteractorProvider;

    private Provider<AddressDeleteUseCase> addressDeleteUseCaseProvider;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

    private Provider<EventsCalendarAnalyticsInteractor> eventsCalendarAnalyticsInteractorProvider;

    private Provider<AddressListViewModel> addressListViewModelProvider;

    /**
     * The providers have to exist before inject can run, which is why the constructor calls
     * initialize.
     */
    private AddressListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddressListFragment addressListFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(addressListFragmentParam);

    }

    private ChristmasListAnalyticsInteractor christmasListAnalyticsInteractor() {
      // This reads the app-wide analytics sender at each call, so every caller gets a new
      // interactor wrapping whatever that provider returns then.
      return new ChristmasListAnalyticsInteractor((AnalyticsSender) appComponentImpl.analyticsSenderProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddressListFragment addressListFragmentParam) {
      // The assignment order matters because the last statement reads every provider set above it.
      // Moving the view model provider higher would capture null fields.
      this.getSelectedShipmentMethodUseCaseProvider = GetSelectedShipmentMethodUseCase_Factory.create(appComponentImpl.getShipmentMethodsUseCaseProvider, appComponentImpl.getCurrentOrderWithProductsUseCaseProvider);
      this.christmasListPreferenceProvider = ChristmasListPreference_Factory.create(appComponentImpl.applicationProvider);
      this.addressBookAnalyticsInteractorProvider = AddressBookAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.addressDeleteUseCaseProvider = AddressDeleteUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideSyncAddressesUseCaseProvider);
      // Nothing caches this provider, so each view model built through it gets its own
      // ChristmasListAnalyticsInteractor.
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.saveEventRemindersUseCaseProvider = SaveEventRemindersUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      this.eventsCalendarAnalyticsInteractorProvider = EventsCalendarAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // The arguments must follow the order of the view model factory's parameters. Five of them
      // are this subcomponent's own providers, which is why initialize assigns those first. Any
      // provider still null here would be passed as null. AddressListCalendarPanelUseCase needs
      // nothing, so its factory is built inline and never kept in a field.
      this.addressListViewModelProvider = AddressListViewModel_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideDeliveryInfoProvider, appComponentImpl.provideTNAccountManagerProvider, appComponentImpl.deviceRepositoryProvider, getSelectedShipmentMethodUseCaseProvider, appComponentImpl.analyticsRepositoryProvider, appComponentImpl.referFriendViewModelProvider, christmasListPreferenceProvider, appComponentImpl.subscriptionRepositoryProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider, addressBookAnalyticsInteractorProvider, addressDeleteUseCaseProvider, AddressListCalendarPanelUseCase_Factory.create(), christmasListAnalyticsInteractorProvider, saveEventRemindersUseCaseProvider, eventsCalendarAnalyticsInteractorProvider);
    }

    @Override
    public void inject(AddressListFragment fragment) {
      injectAddressListFragment(fragment);
    }

    /**
     * This returns the same instance it was given. inject discards the result.
     */
    @CanIgnoreReturnValue
    private AddressListFragment injectAddressListFragment(AddressListFragment instance) {
      // Members go in class-hierarchy order, DaggerFragment's android injector before the
      // fragment's own fields. Fields a subclass receives may then rely on the superclass ones
      // being set already.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The fragment gets the provider, not a view model. Nothing is built at injection time, and
      // no instance is cached in between, so each get() the fragment makes constructs a new
      // AddressListViewModel with new use cases and interactors.
      AddressListFragment_MembersInjector.injectViewModelProvider(instance, addressListViewModelProvider);
      // This builds a separate interactor for the fragment on every injection. It is never the
      // instance the view model receives through christmasListAnalyticsInteractorProvider, though
      // both read analyticsSenderProvider.
      AddressListFragment_MembersInjector.injectChristmasListAnalyticsInteractor(instance, christmasListAnalyticsInteractor());
      return instance;
    }
  }

  /**
   * This injects AddressEmptyListFragment with an android injector and a view model provider built
   * over app-wide bindings.
   */
  public static final class AddressEmptyListFragmentSubcomponentImpl implements FragmentBuilder_AddressEmptyListFragment.AddressEmptyListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddressEmptyListFragmentSubcomponentImpl addressEmptyListFragmentSubcomponentImpl = this;

    private Provider<AddressBookAnalyticsInteractor> addressBookAnalyticsInteractorProvider;

    private Provider<AddressEmptyListViewModel> addressEmptyListViewModelProvider;

    private AddressEmptyListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddressEmptyListFragment addressEmptyListFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(addressEmptyListFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddressEmptyListFragment addressEmptyListFragmentParam) {
      this.addressBookAnalyticsInteractorProvider = AddressBookAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      // The analytics interactor provider must be assigned above this line, or the view model
      // factory would receive null.
      this.addressEmptyListViewModelProvider = AddressEmptyListViewModel_Factory.create(addressBookAnalyticsInteractorProvider, appComponentImpl.analyticsRepositoryProvider, appComponentImpl.provideTNAccountManagerProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider);
    }

    @Override
    public void inject(AddressEmptyListFragment fragment) {
      injectAddressEmptyListFragment(fragment);
    }

    @CanIgnoreReturnValue
    private AddressEmptyListFragment injectAddressEmptyListFragment(
        AddressEmptyListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // As with the address list, the fragment gets the provider, so each view model is built only
      // when the fragment asks for one.
      AddressEmptyListFragment_MembersInjector.injectViewModelProvider(instance, addressEmptyListViewModelProvider);
      return instance;
    }
  }

  /**
   * This injects RelationshipPickerFragment. Its only local binding is the view model provider,
   * over the two address repositories and the analytics repository.
   */
  public static final class RelationshipPickerFragmentSubcomponentImpl implements FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final RelationshipPickerFragmentSubcomponentImpl relationshipPickerFragmentSubcomponentImpl = this;

    private Provider<RelationshipPickerViewModel> relationshipPickerViewModelProvider;

    private RelationshipPickerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RelationshipPickerFragment relationshipPickerFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(relationshipPickerFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RelationshipPickerFragment relationshipPickerFragmentParam) {
      // Arguments follow the view model factory's parameter order.
      this.relationshipPickerViewModelProvider = RelationshipPickerViewModel_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.analyticsRepositoryProvider);
    }

    @Override
    public void inject(RelationshipPickerFragment fragment) {
      injectRelationshipPickerFragment(fragment);
    }

    @CanIgnoreReturnValue
    private RelationshipPickerFragment injectRelationshipPickerFragment(
        RelationshipPickerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RelationshipPickerFragment_MembersInjector.injectViewModelProvider(instance, relationshipPickerViewModelProvider);
      return instance;
    }
  }

  /**
   * This injects AddRelationshipBottomSheetDialog. It keeps no providers, and everything comes
   * from appComponentImpl when inject runs.
   */
  public static final class AddRelationshipBottomSheetDialogSubcomponentImpl implements FragmentBuilder_AddRelationshipBottomSheetDialog.AddRelationshipBottomSheetDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AddRelationshipBottomSheetDialogSubcomponentImpl addRelationshipBottomSheetDialogSubcomponentImpl = this;

    private AddRelationshipBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        AddRelationshipBottomSheetDialog addRelationshipBottomSheetDialogParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AddRelationshipBottomSheetDialog dialog) {
      injectAddRelationshipBottomSheetDialog(dialog);
    }

    @CanIgnoreReturnValue
    private AddRelationshipBottomSheetDialog injectAddRelationshipBottomSheetDialog(
        AddRelationshipBottomSheetDialog instance) {
      // This dialog gets only the view model factory, with no android injector. The factory is
      // fetched afresh on each injection, so whether dialogs share one instance depends on
      // appComponentImpl's provider.
      AddRelationshipBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects HelpCentreHomeFragment with only a view model factory. No android injector is set
   * on it.
   */
  public static final class HelpCentreHomeFragmentSubcomponentImpl implements FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final HelpCentreHomeFragmentSubcomponentImpl helpCentreHomeFragmentSubcomponentImpl = this;

    private HelpCentreHomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HelpCentreHomeFragment helpCentreHomeFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(HelpCentreHomeFragment fragment) {
      injectHelpCentreHomeFragment(fragment);
    }

    @CanIgnoreReturnValue
    private HelpCentreHomeFragment injectHelpCentreHomeFragment(HelpCentreHomeFragment instance) {
      HelpCentreHomeFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects HelpCentreArticleFragment with only a view model factory, the same as the help
   * centre home fragment.
   */
  public static final class HelpCentreArticleFragmentSubcomponentImpl implements FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final HelpCentreArticleFragmentSubcomponentImpl helpCentreArticleFragmentSubcomponentImpl = this;

    private HelpCentreArticleFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HelpCentreArticleFragment helpCentreArticleFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(HelpCentreArticleFragment fragment) {
      injectHelpCentreArticleFragment(fragment);
    }

    @CanIgnoreReturnValue
    private HelpCentreArticleFragment injectHelpCentreArticleFragment(
        HelpCentreArticleFragment instance) {
      HelpCentreArticleFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects ContactUsSuccessFragment with only a view model factory.
   */
  public static final class ContactUsSuccessFragmentSubcomponentImpl implements FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContactUsSuccessFragmentSubcomponentImpl contactUsSuccessFragmentSubcomponentImpl = this;

    private ContactUsSuccessFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactUsSuccessFragment contactUsSuccessFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContactUsSuccessFragment fragment) {
      injectContactUsSuccessFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ContactUsSuccessFragment injectContactUsSuccessFragment(
        ContactUsSuccessFragment instance) {
      ContactUsSuccessFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects ThemesFragment with the android injector, the BaseFragment activity starter
   * manager and a view model factory, in that order.
   */
  public static final class ThemesFragmentSubcomponentImpl implements FragmentBuilder_ThemesFragment.ThemesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ThemesFragmentSubcomponentImpl themesFragmentSubcomponentImpl = this;

    private ThemesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ThemesFragment themesFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ThemesFragment fragment) {
      injectThemesFragment(fragment);
    }

    @CanIgnoreReturnValue
    private ThemesFragment injectThemesFragment(ThemesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // activityStarterManager() is called once per injection, and the result is stored in
      // BaseFragment's field before the fragment's own view model factory.
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      ThemesFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects BlocksFragment with the same three members as ThemesFragment, in the same order.
   */
  public static final class BlocksFragmentSubcomponentImpl implements FragmentBuilder_BlocksFragment.BlocksFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final BlocksFragmentSubcomponentImpl blocksFragmentSubcomponentImpl = this;

    private BlocksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BlocksFragment blocksFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BlocksFragment fragment) {
      injectBlocksFragment(fragment);
    }

    @CanIgnoreReturnValue
    private BlocksFragment injectBlocksFragment(BlocksFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      BlocksFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This injects PayWallV3MainFragment. It keeps no providers of its own.
   */
  public static final class PayWallV3MainFragmentSubcomponentImpl implements FragmentBuilder_PaywallV3MainFragment.PayWallV3MainFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private PayWallV3MainFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PayWallV3MainFragment payWallV3MainFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PayWallV3MainFragment fragment) {
      injectPayWallV3MainFragment(fragment);
    }

    @CanIgnoreReturnValue
    private PayWallV3MainFragment injectPayWallV3MainFragment(PayWallV3MainFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // This fragment gets appComponentImpl's provider object itself, with nothing built here.
      // Unlike the other paywall fragment below, it receives neither a ViewModelFactory nor an
      // activity starter manager.
      PayWallV3MainFragment_MembersInjector.injectViewModelProvider(instance, appComponentImpl.payWallV3MainViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * This injects MembershipDiscountPaywallV2Fragment with the android injector, the activity
   * starter manager and a view model factory.
   */
  public static final class MembershipDiscountPaywallV2FragmentSubcomponentImpl implements FragmentBuilder_MembershipDiscountV2Fragment.MembershipDiscountPaywallV2FragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MembershipDiscountPaywallV2FragmentSubcomponentImpl membershipDiscountPaywallV2FragmentSubcomponentImpl = this;

    private MembershipDiscountPaywallV2FragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MembershipDiscountPaywallV2Fragment membershipDiscountPaywallV2FragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipDiscountPaywallV2Fragment fragment) {
      injectMembershipDiscountPaywallV2Fragment(fragment);
    }

    @CanIgnoreReturnValue
    private MembershipDiscountPaywallV2Fragment injectMembershipDiscountPaywallV2Fragment(
        MembershipDiscountPaywallV2Fragment instance) {
      // The superclass members are set before the fragment's own factory, the same ordering used
      // for the themes and blocks fragments.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      MembershipDiscountPaywallV2Fragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }
}
