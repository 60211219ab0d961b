/*
 * Declares the app-wide Dagger component: Dagger generates a class that merges the listed modules
 * into one graph and implements each inject method by setting the @Inject members of the object
 * passed in. A caller builds the component through Factory.create, which adds the given Context to
 * the graph, and then hands objects to the matching inject method. Bindings scoped @Singleton,
 * such as the DatabaseModule providers, are built on first request and then shared by every later
 * inject call on the same component.
 */
package com.jalmevel.android.di.components

import android.content.Context

import com.jalmevel.android.AppLifecycleObserver
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.vertical_credit_screen.VerticalCreditTappedAnalyticsReport
import com.jalmevel.android.analytics.manage_membership.ManageMembershipUpgradeAnalyticsReport
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.di.builders.ActivityBuilder
import com.jalmevel.android.di.builders.FragmentBuilder
import com.jalmevel.android.di.modules.AppInitializersModule
import com.jalmevel.android.di.modules.AppModule
import com.jalmevel.android.di.modules.BusModule
import com.jalmevel.android.di.modules.DatabaseModule
import com.jalmevel.android.di.modules.ManagerModule
import com.jalmevel.android.di.modules.MapperModule
import com.jalmevel.android.di.modules.NetworkModule
import com.jalmevel.android.di.modules.PrefsModule
import com.jalmevel.android.di.modules.PresenterModule
import com.jalmevel.android.di.modules.UseCaseModule
import com.jalmevel.android.di.modules.ViewModelModule
import com.jalmevel.android.modules.analytics.di.AnalyticsModule
import com.jalmevel.android.modules.analytics.di.AppAssistedInjectModule
import com.jalmevel.android.modules.analytics.di.WorkerBindingModule
import com.jalmevel.android.network.AddHeadersInterceptor
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity
import com.jalmevel.android.ui.account.settings.user.SettingsActivityNew
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.ui.address_book.address_search.PostcodeSearchAdapter
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment
import com.jalmevel.android.ui.canvas.CanvasActivity
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageScreen
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeScreen
import com.jalmevel.android.ui.canvas.gift_box.add_note.CanvasGiftBoxNoteScreen
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen
import com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen
import com.jalmevel.android.ui.controls.ControlsFragment
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragment
import com.jalmevel.android.ui.fragments.imagePicker.grid.ImagePickerItemVH
import com.jalmevel.android.ui.fragments.imagePicker.tabs.ImagePickerTabVH
import com.jalmevel.android.ui.fragments.payment.CreditPurchaseSuccessfulActivity
import com.jalmevel.android.ui.help_centre.HelpCentreActivity
import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment
import com.jalmevel.android.ui.history.order_summary.OrderSummaryActivity
import com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsLayout
import com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryActivity
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackFragment
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontFragment
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelineLayout
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferActivity
import com.jalmevel.android.ui.main.missing_name.MissingNameActivity
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity
import com.jalmevel.android.ui.onboarding.CountrySelectionFragment
import com.jalmevel.android.ui.onboarding.ForgotPasswordFragment
import com.jalmevel.android.ui.onboarding.IntroCollageScreenFragment
import com.jalmevel.android.ui.onboarding.OnBoardingActivity
import com.jalmevel.android.ui.onboarding.SignInFragment
import com.jalmevel.android.ui.onboarding.SignUpConfirmationFragment
import com.jalmevel.android.ui.onboarding.TrialHomeScreenFragment
import com.jalmevel.android.ui.onboarding_v2.container.view.OnBoardingV2Activity
import com.jalmevel.android.ui.panels.list.ProductPanelVH
import com.jalmevel.android.ui.payment.add.AddPaymentMethodFragment
import com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardScreen
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity
import com.jalmevel.android.ui.paywall.ManageMembershipActivity
import com.jalmevel.android.ui.paywall.MembershipPaywallActivity
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2Activity
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.UnlimitedPlanV2Adapter
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity
import com.jalmevel.android.ui.photoframe.add_address.PFAddAddressControlsFragment
import com.jalmevel.android.ui.photoframe.confimation.PhotoFrameConfirmationControlsScreen
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutRecipientsWrapperAdapter
import com.jalmevel.android.ui.productflow.main.view.adapters.HorizontalPickerAdapter
import com.jalmevel.android.ui.referfriend.RafPopDialog
import com.jalmevel.android.ui.referfriend.ReferFriendFragment
import com.jalmevel.android.ui.referfriend.ReferFriendShareReceiver
import com.jalmevel.android.utils.TermsURLUtil

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        PrefsModule::class,
        AndroidInjectionModule::class,  // for dagger.android
        AppModule::class,
        AppInitializersModule::class,
        NetworkModule::class,
        com.jalmevel.android.modules.network.di.NetworkModule::class,
        DatabaseModule::class,
        PresenterModule::class,
        UseCaseModule::class,
        BusModule::class,
        ManagerModule::class,
        ViewModelModule::class,
        FragmentBuilder::class,
        ActivityBuilder::class,
        com.jalmevel.android.modules.database.di.DatabaseModule::class,
        MapperModule::class,
        AnalyticsModule::class,
        WorkerBindingModule::class,
        AppAssistedInjectModule::class
    ]
)
interface AppComponent : AndroidInjector<ApplicationController> {

    /**
     * The lifecycle observer has its own method rather than being reached through the application,
     * so it receives members only from a call to this overload.
     */
    fun inject(observer: AppLifecycleObserver)

    fun inject(event: VerticalCreditTappedAnalyticsReport)

    fun inject(event: ManageMembershipUpgradeAnalyticsReport)

    fun inject(manager: Translator)

    /**
     * Only the interceptor instance passed here gets its members; any other AddHeadersInterceptor
     * object stays uninjected until it is passed in too.
     */
    fun inject(addHeadersInterceptor: AddHeadersInterceptor)

    fun inject(downloadManager: DownloadManager)

    fun inject(repo: AnalyticsRepository)

    fun inject(activity: CreditLedgerActivity)

    fun inject(activity: ConnectedAccountsActivity)

    fun inject(activity: SettingsActivityNew)

    /**
     * Takes the base activity type, so a subclass passed here gets only the members declared in
     * TNBaseActivity and its parents; members the subclass adds itself stay unset.
     */
    fun inject(activity: TNBaseActivity)

    /**
     * dagger.android has no injector type for adapters, view holders or layouts, so classes like
     * this one rely on an explicit inject method here to receive their members.
     */
    fun inject(adapter: PostcodeSearchAdapter)

    fun inject(fragment: AddressSearchFragment)

    fun inject(activity: CanvasActivity)

    fun inject(screen: CanvasAddAddressScreen)

    fun inject(screen: CanvasAddImageScreen)

    fun inject(screen: CanvasChooseSizeControlsScreen)

    fun inject(screen: CanvasChooseSizeScreen)

    fun inject(screen: CanvasGiftBoxNoteScreen)

    fun inject(screen: FlowConfirmationControlsScreen)

    fun inject(factory: FlowConfirmationControlsPresenterFactory)

    fun inject(screen: FlowProgressScreen)

    fun inject(fragment: ControlsFragment)

    fun inject(fragment: AddCreditNewFragment)

    /**
     * Each view holder instance needs its own call, since injection sets members on the single
     * object passed in; a reused holder keeps the values set on its first injection.
     */
    fun inject(viewHolder: ImagePickerItemVH)

    fun inject(viewHolder: ImagePickerTabVH)

    fun inject(activity: CreditPurchaseSuccessfulActivity)

    fun inject(activity: HelpCentreActivity)

    fun inject(fragment: ContactUsFormFragment)

    fun inject(activity: OrderSummaryActivity)

    fun inject(activity: CTAButtonsLayout)

    fun inject(activity: ReportIssueActivity)

    fun inject(activity: ShipmentSummaryActivity)

    fun inject(fragment: EnvelopeBackFragment)

    fun inject(fragment: ProductFrontFragment)

    fun inject(activity: TimelineLayout)

    fun inject(activity: IncentiveOfferActivity)

    fun inject(screen: MissingNameActivity)

    fun inject(activity: NestedPanelsActivity)

    fun inject(fragment: CountrySelectionFragment)

    fun inject(fragment: ForgotPasswordFragment)

    fun inject(fragment: IntroCollageScreenFragment)

    fun inject(activity: OnBoardingActivity)

    fun inject(fragment: SignInFragment)

    fun inject(screen: SignUpConfirmationFragment)

    fun inject(fragment: TrialHomeScreenFragment)

    fun inject(activity: OnBoardingV2Activity)

    fun inject(view: ProductPanelVH)

    fun inject(screen: AddPaymentMethodFragment)

    fun inject(screen: RegisterPaymentCardScreen)

    fun inject(fragment: SwitchPaymentMethodFragment)

    fun inject(screen: CheckoutFragmentV2)

    fun inject(activity: ExpiredPaymentActivity)

    fun inject(activity: ManageMembershipActivity)

    fun inject(activity: MembershipPaywallActivity)

    fun inject(activity: FreeTrialPaywallV2Activity)

    fun inject(adapter: UnlimitedPlanV2Adapter)

    fun inject(activity: PhotoFrameActivity)

    fun inject(screen: PFAddAddressControlsFragment)

    fun inject(screen: PhotoFrameConfirmationControlsScreen)

    fun inject(adapter: CheckoutRecipientsWrapperAdapter)

    fun inject(adapter: HorizontalPickerAdapter)

    fun inject(view: RafPopDialog)

    fun inject(fragment: ReferFriendFragment)

    /**
     * Receivers can also be injected by dagger.android, but this one is listed explicitly, so its
     * members are set only when code calls this method with the receiver instance.
     */
    fun inject(broadcastReceiver: ReferFriendShareReceiver)

    /**
     * Injection sets members on the passed instance only; another TermsURLUtil instance would need
     * its own call.
     */
    fun inject(util: TermsURLUtil)

    /**
     * Dagger generates the implementation of this factory, reached through the generated
     * DaggerAppComponent.factory(); a factory takes all bound inputs in one create call, unlike a
     * builder.
     */
    @Component.Factory
    interface Factory {

        // @BindsInstance puts this exact Context into the graph, so any binding that asks for
        // Context, such as provideStorIOContentResolver in DatabaseModule, receives it; singletons
        // built from it keep it referenced for the component's lifetime.
        fun create(@BindsInstance application: Context): AppComponent
    }
}
