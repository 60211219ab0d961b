package com.jalmevel.android.di.components;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.builders.ActivityBuilder_AddressFormActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AddressListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CancelMembershipActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ChristmasListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_EventsCalendarActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MainActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ManagePaymentMethodsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_OnBoardingV2Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_ProductFlowActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ReferFriendActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_UserProfileActivity;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity;
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.address_form.container.viewmodel.AddressFormActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.address_form.navigation.AddressFormCoordinator;
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity;
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity;
import com.jalmevel.android.ui.address_book.christmas_list.container.ui.ChristmasListActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel.ChristmasListActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.navigation.ChristmasListCoordinator;
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity;
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.events_calendar.navigation.EventsCalendarCoordinator;
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerNavHelper;
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity;
import com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel.UserProfileActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinator;
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity;
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity_MembersInjector;
import com.jalmevel.android.ui.cancel_membership.container.viewmodel.CancelMembershipActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.cancel_membership.navigation.CancelMembershipCoordinator;
import com.jalmevel.android.ui.main.MainActivity;
import com.jalmevel.android.ui.main.MainActivity_MembersInjector;
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity;
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity_MembersInjector;
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity;
import com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity_MembersInjector;
import com.jalmevel.android.ui.payment.manage.container.viewmodel.ManagePaymentMethodsActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.payment.manage.navigation.ManagePaymentMethodsCoordinator;
import com.jalmevel.android.ui.referfriend.container.ui.ReferFriendActivity;
import com.jalmevel.android.ui.referfriend.container.ui.ReferFriendActivity_MembersInjector;
import com.jalmevel.android.ui.referfriend.container.viewmodel.ReferFriendActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.referfriend.navigation.ReferFriendCoordinator;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneForOrderUseCase;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Holds one subcomponent implementation per activity. Each resolves that activity's dependencies
 * through the shared AppComponentImpl, which is passed in at construction and kept as the only
 * link back to app-level bindings.
 */
@DaggerGenerated
public final class DaggerAppComponent {

    /**
     * Injects MainActivity. It fills the same BaseActivity fields as
     * AddressListActivitySubcomponentImpl, then MainActivity's own fields.
     */
    public static final class MainActivitySubcomponentImpl implements ActivityBuilder_MainActivity.MainActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        /**
         * The constructor is private, so instances can only be created from inside
         * DaggerAppComponent.
         */
        private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Injection runs superclass fields first: the DaggerAppCompatActivity injector, then the
         * BaseActivity fields, then MainActivity's own fields. Keep this order when adding
         * bindings so that a subclass field never depends on a superclass field that is still
         * unset. The same instance is returned, and callers may ignore the return value.
         */
        @CanIgnoreReturnValue
        private MainActivity injectMainActivity(MainActivity instance) {
            // The dispatching injector must be set first, because the activity uses it to inject
            // its own fragments.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // Each provider's get() is called once per injection, at injection time. The cast
            // narrows the provider's result to the type the injector method takes.
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            // This is built by an app component method on each injection, not read from a provider
            // field.
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            MainActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
            // The home screen coordinator is resolved by this subcomponent, not by the app
            // component, so it belongs to this activity's injection.
            MainActivity_MembersInjector.injectHomeScreenCoordinator(instance, homeScreenCoordinator());
            MainActivity_MembersInjector.injectAccountRepository(instance, (AccountRepositoryRefactored) appComponentImpl.accountRepositoryRefactoredProvider.get());
            MainActivity_MembersInjector.injectDebuggingAnalyticsInteractor(instance, appComponentImpl.debugingAnalyticsInteractor());
            return instance;
        }

        /**
         * This is the entry point the activity's injector calls. The injected instance returned by
         * the helper is not needed here.
         */
        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }
    }

    /**
     * ReferFriendActivity receives only the dispatching injector, a coordinator and a view-model
     * provider. None of the BaseActivity repositories are set on it.
     */
    public static final class ReferFriendActivitySubcomponentImpl implements ActivityBuilder_ReferFriendActivity.ReferFriendActivitySubcomponent {
        private final ReferFriendActivitySubcomponentImpl referFriendActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private ReferFriendActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ReferFriendActivity referFriendActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private ReferFriendActivity injectReferFriendActivity(ReferFriendActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // A new coordinator is created on every injection, so a recreated activity never
            // shares coordinator state with an earlier instance.
            ReferFriendActivity_MembersInjector.injectReferFriendCoordinator(instance, new ReferFriendCoordinator());
            // The factory is passed as a raw Provider so that it matches the parameter type of
            // injectViewModelProvider. The view model itself is not created here, only when the
            // activity asks the provider for it.
            ReferFriendActivity_MembersInjector.injectViewModelProvider(instance, (Provider) ReferFriendActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(ReferFriendActivity arg0) {
            injectReferFriendActivity(arg0);
        }
    }

    /**
     * CancelMembershipActivity gets the same three bindings as ReferFriendActivity: the injector,
     * a fresh coordinator and a view-model provider.
     */
    public static final class CancelMembershipActivitySubcomponentImpl implements ActivityBuilder_CancelMembershipActivity.CancelMembershipActivitySubcomponent {
        private final CancelMembershipActivitySubcomponentImpl cancelMembershipActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private CancelMembershipActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CancelMembershipActivity cancelMembershipActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private CancelMembershipActivity injectCancelMembershipActivity(CancelMembershipActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // A fresh coordinator is created per injection, so its state does not outlive the
            // activity instance.
            CancelMembershipActivity_MembersInjector.injectCancelMembershipCoordinator(instance, new CancelMembershipCoordinator());
            CancelMembershipActivity_MembersInjector.injectViewModelProvider(instance, (Provider) CancelMembershipActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(CancelMembershipActivity arg0) {
            injectCancelMembershipActivity(arg0);
        }
    }

    /**
     * ChristmasListActivity gets the injector, a new coordinator and its view-model provider.
     */
    public static final class ChristmasListActivitySubcomponentImpl implements ActivityBuilder_ChristmasListActivity.ChristmasListActivitySubcomponent {
        private final ChristmasListActivitySubcomponentImpl christmasListActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private ChristmasListActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ChristmasListActivity christmasListActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private ChristmasListActivity injectChristmasListActivity(ChristmasListActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            ChristmasListActivity_MembersInjector.injectChristmasListCoordinator(instance, new ChristmasListCoordinator());
            ChristmasListActivity_MembersInjector.injectViewModelProvider(instance, (Provider) ChristmasListActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(ChristmasListActivity arg0) {
            injectChristmasListActivity(arg0);
        }
    }

    /**
     * EventsCalendarActivity gets the injector, a new coordinator and a view-model provider held
     * by the app component.
     */
    public static final class EventsCalendarActivitySubcomponentImpl implements ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent {
        private final EventsCalendarActivitySubcomponentImpl eventsCalendarActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private EventsCalendarActivitySubcomponentImpl(AppComponentImpl appComponentImpl, EventsCalendarActivity eventsCalendarActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private EventsCalendarActivity injectEventsCalendarActivity(EventsCalendarActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            EventsCalendarActivity_MembersInjector.injectEventsCalendarCoordinator(instance, new EventsCalendarCoordinator());
            // Unlike most screens here, the provider is a field of the app component rather than a
            // fresh create() result. Every injection of this screen therefore receives that same
            // provider object.
            EventsCalendarActivity_MembersInjector.injectViewModelProvider(instance, appComponentImpl.eventsCalendarActivityViewModel_AssistedFactoryProvider);
            return instance;
        }

        @Override
        public void inject(EventsCalendarActivity arg0) {
            injectEventsCalendarActivity(arg0);
        }
    }

    /**
     * ManagePaymentMethodsActivity needs a coordinator that depends on an app-level helper, so a
     * local factory method builds it.
     */
    public static final class ManagePaymentMethodsActivitySubcomponentImpl implements ActivityBuilder_ManagePaymentMethodsActivity.ManagePaymentMethodsActivitySubcomponent {
        private final ManagePaymentMethodsActivitySubcomponentImpl managePaymentMethodsActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private ManagePaymentMethodsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ManagePaymentMethodsActivity managePaymentMethodsActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        /**
         * A new coordinator is built on each call, wrapping whatever stripeHelper() returns from
         * the app component at that moment.
         */
        private ManagePaymentMethodsCoordinator managePaymentMethodsCoordinator() {
            return new ManagePaymentMethodsCoordinator(appComponentImpl.stripeHelper());
        }

        @CanIgnoreReturnValue
        private ManagePaymentMethodsActivity injectManagePaymentMethodsActivity(ManagePaymentMethodsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            ManagePaymentMethodsActivity_MembersInjector.injectManagePaymentMethodsCoordinator(instance, managePaymentMethodsCoordinator());
            ManagePaymentMethodsActivity_MembersInjector.injectViewModelProvider(instance, (Provider) ManagePaymentMethodsActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(ManagePaymentMethodsActivity arg0) {
            injectManagePaymentMethodsActivity(arg0);
        }
    }

    /**
     * UserProfileActivity gets the injector, a coordinator with its own navigation helper and a
     * view-model provider.
     */
    public static final class UserProfileActivitySubcomponentImpl implements ActivityBuilder_UserProfileActivity.UserProfileActivitySubcomponent {
        private final UserProfileActivitySubcomponentImpl userProfileActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private UserProfileActivitySubcomponentImpl(AppComponentImpl appComponentImpl, UserProfileActivity userProfileActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        /**
         * Each coordinator gets its own RelationshipPickerNavHelper. No helper instance is shared
         * with the address form screen or across injections.
         */
        private UserProfileCoordinator userProfileCoordinator() {
            return new UserProfileCoordinator(new RelationshipPickerNavHelper());
        }

        @CanIgnoreReturnValue
        private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            UserProfileActivity_MembersInjector.injectUserProfileCoordinator(instance, userProfileCoordinator());
            UserProfileActivity_MembersInjector.injectViewModelProvider(instance, (Provider) UserProfileActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(UserProfileActivity arg0) {
            injectUserProfileActivity(arg0);
        }
    }

    /**
     * AddressFormActivity has the same shape as UserProfileActivity: the injector, a coordinator
     * with a new nav helper and a view-model provider.
     */
    public static final class AddressFormActivitySubcomponentImpl implements ActivityBuilder_AddressFormActivity.AddressFormActivitySubcomponent {
        private final AddressFormActivitySubcomponentImpl addressFormActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private AddressFormActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AddressFormActivity addressFormActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        /**
         * A new nav helper is created per coordinator, separate from the one
         * UserProfileCoordinator receives.
         */
        private AddressFormCoordinator addressFormCoordinator() {
            return new AddressFormCoordinator(new RelationshipPickerNavHelper());
        }

        @CanIgnoreReturnValue
        private AddressFormActivity injectAddressFormActivity(AddressFormActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            AddressFormActivity_MembersInjector.injectAddressFormCoordinator(instance, addressFormCoordinator());
            AddressFormActivity_MembersInjector.injectViewModelProvider(instance, (Provider) AddressFormActivityViewModel_AssistedFactory_Factory.create());
            return instance;
        }

        @Override
        public void inject(AddressFormActivity arg0) {
            injectAddressFormActivity(arg0);
        }
    }

    /**
     * AddressListActivity receives only the injector and the BaseActivity fields, in the same
     * order as MainActivity's first block.
     */
    public static final class AddressListActivitySubcomponentImpl implements ActivityBuilder_AddressListActivity.AddressListActivitySubcomponent {
        private final AddressListActivitySubcomponentImpl addressListActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private AddressListActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AddressListActivity addressListActivity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private AddressListActivity injectAddressListActivity(AddressListActivity instance) {
            // The dispatching injector is set before the BaseActivity fields, matching the
            // superclass-first order used for MainActivity.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, (ProductRepositoryRefactored) appComponentImpl.productRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
            BaseActivity_MembersInjector.injectAnalyticsRepository(instance, (AnalyticsRepository) appComponentImpl.analyticsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepository(instance, (SubscriptionRepository) appComponentImpl.subscriptionRepositoryProvider.get());
            BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, (SubscriptionRepositoryRefactored) appComponentImpl.subscriptionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectPromotionsRepository(instance, (PromotionsRepository) appComponentImpl.promotionsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, (PromotionRepositoryRefactored) appComponentImpl.promotionRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, (AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get());
            BaseActivity_MembersInjector.injectExperimentsRepository(instance, (ExperimentsRepository) appComponentImpl.experimentsRepositoryProvider.get());
            BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, (CreditsRepositoryRefactored) appComponentImpl.creditsRepositoryRefactoredProvider.get());
            // This is the last BaseActivity field. AddressListActivity has no fields of its own to
            // inject after it.
            BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
            return instance;
        }

        @Override
        public void inject(AddressListActivity arg0) {
            injectAddressListActivity(arg0);
        }
    }

    /**
     * OnBoardingV2Activity takes both its coordinator and its view-model provider from the app
     * component, not from local construction.
     */
    public static final class OnBoardingV2ActivitySubcomponentImpl implements ActivityBuilder_OnBoardingV2Activity.OnBoardingV2ActivitySubcomponent {
        private final OnBoardingV2ActivitySubcomponentImpl onBoardingV2ActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private OnBoardingV2ActivitySubcomponentImpl(AppComponentImpl appComponentImpl, OnBoardingV2Activity onBoardingV2Activity) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private OnBoardingV2Activity injectOnBoardingV2Activity(OnBoardingV2Activity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // The coordinator comes from an app component method rather than a new local instance,
            // unlike most other screens here.
            OnBoardingV2Activity_MembersInjector.injectOnBoardingV2Coordinator(instance, appComponentImpl.onBoardingV2Coordinator());
            // The provider is an app component field, so all injections of this screen share one
            // provider object.
            OnBoardingV2Activity_MembersInjector.injectViewModelProvider(instance, appComponentImpl.onBoardingV2ActivityViewModel_AssistedFactoryProvider);
            return instance;
        }

        @Override
        public void inject(OnBoardingV2Activity arg0) {
            injectOnBoardingV2Activity(arg0);
        }
    }

    /**
     * This subcomponent builds the Christmas mark-as-done use case for the product flow.
     */
    public static final class ProductFlowActivitySubcomponentImpl implements ActivityBuilder_ProductFlowActivity.ProductFlowActivitySubcomponent {
        private final ProductFlowActivitySubcomponentImpl productFlowActivitySubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * A new use case is built on each call from three parts: the address repository from its
         * provider, the app-level mark-as-done use case and this subcomponent's reminders helper.
         */
        private ChristmasEventMarkAsDoneForOrderUseCase christmasEventMarkAsDoneForOrderUseCase() {
            return new ChristmasEventMarkAsDoneForOrderUseCase((AddressRepositoryRefactored) appComponentImpl.addressRepositoryRefactoredProvider.get(), appComponentImpl.eventReminderMarkAsDoneUseCase(), eventRemindersHelper());

        }

    }

}
