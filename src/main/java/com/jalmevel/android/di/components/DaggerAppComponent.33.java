package com.jalmevel.android.di.components;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.builders.FragmentBuilder_CancelMembershipFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CardEnvelopeReviewFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChristmasListFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FlowerShopFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftDetailsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftVariantDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_GiftsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GreetingCardPackSelectionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingV2RelationshipsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_YourChristmasListFragment;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.ChristmasListStringFormatter_Factory;
import com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel.ChristmasListViewModel;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui.YourChristmasListFragment;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui.YourChristmasListFragment_MembersInjector;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel.YourChristmasListViewModel;
import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel.YourChristmasListViewModel_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersAnalyticsInteractor_Factory;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper;
import com.jalmevel.android.ui.address_book.event_reminders.EventRemindersHelper_Factory;
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragment;
import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragment_MembersInjector;
import com.jalmevel.android.ui.cancel_membership.main.viewmodel.CancelMembershipViewModel;
import com.jalmevel.android.ui.cancel_membership.main.viewmodel.CancelMembershipViewModel_Factory;
import com.jalmevel.android.ui.gifting.browsing.view.GiftsFragment;
import com.jalmevel.android.ui.gifting.browsing.view.GiftsFragment_MembersInjector;
import com.jalmevel.android.ui.gifting.details.view.GiftDetailsFragment;
import com.jalmevel.android.ui.gifting.details.view.GiftDetailsFragment_MembersInjector;
import com.jalmevel.android.ui.gifting.flower_shop.view.FlowerShopFragment;
import com.jalmevel.android.ui.gifting.flower_shop.view.FlowerShopFragment_MembersInjector;
import com.jalmevel.android.ui.gifting.flower_shop.viewmodel.FlowerShopViewModel;
import com.jalmevel.android.ui.gifting.flower_shop.viewmodel.FlowerShopViewModel_Factory;
import com.jalmevel.android.ui.gifting.variants.view.GiftVariantDialog;
import com.jalmevel.android.ui.gifting.variants.view.GiftVariantDialog_MembersInjector;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view.OnBoardingV2RelationshipsFragment;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view.OnBoardingV2RelationshipsFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_model.OnBoardingRelationshipsViewModel;
import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view_model.OnBoardingRelationshipsViewModel_Factory;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel.CardEnvelopeReviewViewModel;
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel.CardEnvelopeReviewViewModel_Factory;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageSelectionFragment;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageSelectionFragment_MembersInjector;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel;
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel_Factory;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneUseCase;
import com.jalmevel.android.use_cases.event_reminders.ChristmasEventMarkAsDoneUseCase_Factory;
import com.jalmevel.android.use_cases.event_reminders.SaveEventRemindersUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGcPackMessageOptionUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGcPackMessageOptionUseCase_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Each nested class is a per-fragment subcomponent. App-wide bindings are read from the shared
 * AppComponentImpl, and only the providers a single fragment needs are built here.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  public static final class GcPackMessageSelectionFragmentSubcomponentImpl implements FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent {
    private Provider<GcPackMessageSelectionViewModel> gcPackMessageSelectionViewModelProvider;

    private Provider<UpdateGcPackMessageOptionUseCase> updateGcPackMessageOptionUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    /**
     * appComponentImpl must be assigned before initialize runs, because initialize reads its
     * provider fields. Swapping the two lines would throw a NullPointerException on the first
     * factory call.
     */
    private GcPackMessageSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GcPackMessageSelectionFragment gcPackMessageSelectionFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(gcPackMessageSelectionFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final GcPackMessageSelectionFragment gcPackMessageSelectionFragmentParam) {
      this.updateGcPackMessageOptionUseCaseProvider = UpdateGcPackMessageOptionUseCase_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider);
      this.gcPackMessageSelectionViewModelProvider = GcPackMessageSelectionViewModel_Factory.create(updateGcPackMessageOptionUseCaseProvider);
    }

    @Override
    public void inject(GcPackMessageSelectionFragment arg0) {
      injectGcPackMessageSelectionFragment(arg0);
    }

    /**
     * The returned instance only allows chaining. The inject override ignores it, which is why the
     * return value may be discarded.
     */
    @CanIgnoreReturnValue
    private GcPackMessageSelectionFragment injectGcPackMessageSelectionFragment(GcPackMessageSelectionFragment instance) {
      // Only the view model provider is set here. Unlike most subcomponents in this class, no
      // android injector is passed to this fragment.
      GcPackMessageSelectionFragment_MembersInjector.injectViewModelProvider(instance, gcPackMessageSelectionViewModelProvider);
      return instance;
    }
  }

  /**
   * The view model provider is built once per subcomponent and handed to the fragment as a
   * Provider. A view model instance is only created when the fragment calls get().
   */
  public static final class CardEnvelopeReviewFragmentSubcomponentImpl implements FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent {
    private final CardEnvelopeReviewFragmentSubcomponentImpl cardEnvelopeReviewFragmentSubcomponentImpl = this;

    private Provider<CardEnvelopeReviewViewModel> cardEnvelopeReviewViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private CardEnvelopeReviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CardEnvelopeReviewFragment cardEnvelopeReviewFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(cardEnvelopeReviewFragmentParam);

    }

    /**
     * The three arguments are positional and must follow the parameter order of
     * CardEnvelopeReviewViewModel_Factory.create. Providers of the same type in the wrong slot
     * would still compile but would wire the wrong dependency.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CardEnvelopeReviewFragment cardEnvelopeReviewFragmentParam) {
      this.cardEnvelopeReviewViewModelProvider = CardEnvelopeReviewViewModel_Factory.create(appComponentImpl.orderRepositoryRefactoredProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.provideAddressFormatterProvider);
    }

    @Override
    public void inject(CardEnvelopeReviewFragment arg0) {
      injectCardEnvelopeReviewFragment(arg0);
    }

    /**
     * The DaggerFragment base members are injected before the fragment's own view model provider.
     */
    @CanIgnoreReturnValue
    private CardEnvelopeReviewFragment injectCardEnvelopeReviewFragment(
        CardEnvelopeReviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CardEnvelopeReviewFragment_MembersInjector.injectViewModelProvider(instance, cardEnvelopeReviewViewModelProvider);
      return instance;
    }
  }

  public static final class FlowerShopFragmentSubcomponentImpl implements FragmentBuilder_FlowerShopFragment.FlowerShopFragmentSubcomponent {
    private final FlowerShopFragmentSubcomponentImpl flowerShopFragmentSubcomponentImpl = this;

    private Provider<FlowerShopViewModel> flowerShopViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private FlowerShopFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FlowerShopFragment flowerShopFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(flowerShopFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FlowerShopFragment flowerShopFragmentParam) {
      // All three dependencies come from the app component, so this subcomponent adds no wiring of
      // its own beyond the view model factory.
      this.flowerShopViewModelProvider = FlowerShopViewModel_Factory.create(appComponentImpl.flowerShopBlocksUseCaseProvider, appComponentImpl.giftingUpSellsAnalyticsInteractorProvider, appComponentImpl.giftFlowFormatterProvider);
    }

    @Override
    public void inject(FlowerShopFragment arg0) {
      injectFlowerShopFragment(arg0);
    }

    @CanIgnoreReturnValue
    private FlowerShopFragment injectFlowerShopFragment(FlowerShopFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      FlowerShopFragment_MembersInjector.injectViewModelProvider(instance, flowerShopViewModelProvider);
      return instance;
    }
  }

  /**
   * There is no initialize step. The fragment receives the assisted factory provider owned by the
   * app component, so this subcomponent keeps no providers of its own.
   */
  public static final class GiftsFragmentSubcomponentImpl implements FragmentBuilder_GiftsFragment.GiftsFragmentSubcomponent {
    private final GiftsFragmentSubcomponentImpl giftsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GiftsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftsFragment giftsFragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GiftsFragment arg0) {
      injectGiftsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private GiftsFragment injectGiftsFragment(GiftsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // This passes an assisted factory provider, not a plain view model provider. Any runtime
      // arguments for the view model are supplied by the fragment when it calls the factory.
      GiftsFragment_MembersInjector.injectMViewModelProvider(instance, appComponentImpl.giftsViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * Like the gifts subcomponent, this one keeps no state. The view model comes from the app-level
   * assisted factory.
   */
  public static final class GiftDetailsFragmentSubcomponentImpl implements FragmentBuilder_GiftDetailsFragment.GiftDetailsFragmentSubcomponent {
    private final GiftDetailsFragmentSubcomponentImpl giftDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GiftDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftDetailsFragment giftDetailsFragmentParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GiftDetailsFragment arg0) {
      injectGiftDetailsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private GiftDetailsFragment injectGiftDetailsFragment(GiftDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GiftDetailsFragment_MembersInjector.injectMViewModelProvider(instance, appComponentImpl.giftDetailsViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  /**
   * This dialog receives only its assisted factory provider and no android injector.
   */
  public static final class GiftVariantDialogSubcomponentImpl implements FragmentBuilder_GiftVariantDialog.GiftVariantDialogSubcomponent {
    private final GiftVariantDialogSubcomponentImpl giftVariantDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GiftVariantDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        GiftVariantDialog giftVariantDialogParam) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GiftVariantDialog arg0) {
      injectGiftVariantDialog(arg0);
    }

    @CanIgnoreReturnValue
    private GiftVariantDialog injectGiftVariantDialog(GiftVariantDialog instance) {
      GiftVariantDialog_MembersInjector.injectMViewModelProvider(instance, appComponentImpl.giftVariantViewModel_AssistedFactoryProvider);
      return instance;
    }
  }

  public static final class OnBoardingV2RelationshipsFragmentSubcomponentImpl implements FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent {
    private final OnBoardingV2RelationshipsFragmentSubcomponentImpl onBoardingV2RelationshipsFragmentSubcomponentImpl = this;

    private Provider<OnBoardingRelationshipsViewModel> onBoardingRelationshipsViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private OnBoardingV2RelationshipsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OnBoardingV2RelationshipsFragment onBoardingV2RelationshipsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(onBoardingV2RelationshipsFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnBoardingV2RelationshipsFragment onBoardingV2RelationshipsFragmentParam) {
      // This uses addressRepositoryProvider, not addressRepositoryRefactoredProvider, which the
      // product flow subcomponents use.
      this.onBoardingRelationshipsViewModelProvider = OnBoardingRelationshipsViewModel_Factory.create(appComponentImpl.addressRepositoryProvider, appComponentImpl.onBoardingV2AnalyticsInteractorProvider);
    }

    @Override
    public void inject(OnBoardingV2RelationshipsFragment arg0) {
      injectOnBoardingV2RelationshipsFragment(arg0);
    }

    @CanIgnoreReturnValue
    private OnBoardingV2RelationshipsFragment injectOnBoardingV2RelationshipsFragment(
        OnBoardingV2RelationshipsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      OnBoardingV2RelationshipsFragment_MembersInjector.injectViewModelProvider(instance, onBoardingRelationshipsViewModelProvider);
      return instance;
    }
  }

  /**
   * This subcomponent builds a small dependency chain locally: analytics interactors, then the
   * helper, then the mark-as-done use case, then the view model.
   */
  public static final class YourChristmasListFragmentSubcomponentImpl implements FragmentBuilder_YourChristmasListFragment.YourChristmasListFragmentSubcomponent {
    private final YourChristmasListFragmentSubcomponentImpl yourChristmasListFragmentSubcomponentImpl = this;

    private Provider<YourChristmasListViewModel> yourChristmasListViewModelProvider;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersHelper> eventRemindersHelperProvider;

    private Provider<ChristmasEventMarkAsDoneUseCase> christmasEventMarkAsDoneUseCaseProvider;

    private final AppComponentImpl appComponentImpl;

    private YourChristmasListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        YourChristmasListFragment yourChristmasListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(yourChristmasListFragmentParam);

    }

    /**
     * The assignment order follows the dependency order. christmasListAnalyticsInteractorProvider
     * and eventRemindersAnalyticsInteractorProvider feed eventRemindersHelperProvider, which feeds
     * christmasEventMarkAsDoneUseCaseProvider, which feeds yourChristmasListViewModelProvider.
     * Moving any line above one it depends on would capture a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final YourChristmasListFragment yourChristmasListFragmentParam) {
      this.christmasListAnalyticsInteractorProvider = ChristmasListAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider);
      this.eventRemindersAnalyticsInteractorProvider = EventRemindersAnalyticsInteractor_Factory.create(appComponentImpl.analyticsSenderProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.subscriptionRepositoryProvider);
      // The helper takes providers from both the app component and this subcomponent, so it can
      // only be built after both analytics interactor providers are assigned.
      this.eventRemindersHelperProvider = EventRemindersHelper_Factory.create(appComponentImpl.addressRepositoryRefactoredProvider, christmasListAnalyticsInteractorProvider, appComponentImpl.eventReminderPrefsProvider, appComponentImpl.subscriptionRepositoryProvider, eventRemindersAnalyticsInteractorProvider);
      this.christmasEventMarkAsDoneUseCaseProvider = ChristmasEventMarkAsDoneUseCase_Factory.create(appComponentImpl.eventReminderMarkAsDoneUseCaseProvider, eventRemindersHelperProvider);
      // The string formatter factory is created inline with no arguments. Nothing else in this
      // subcomponent shares it.
      this.yourChristmasListViewModelProvider = YourChristmasListViewModel_Factory.create(ChristmasListStringFormatter_Factory.create(), appComponentImpl.addressRepositoryProvider, appComponentImpl.addressRepositoryRefactoredProvider, appComponentImpl.getContentTagsUseCaseProvider, christmasEventMarkAsDoneUseCaseProvider, christmasListAnalyticsInteractorProvider);
    }

    @Override
    public void inject(YourChristmasListFragment arg0) {
      injectYourChristmasListFragment(arg0);
    }

    @CanIgnoreReturnValue
    private YourChristmasListFragment injectYourChristmasListFragment(
        YourChristmasListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      YourChristmasListFragment_MembersInjector.injectViewModelProvider(instance, yourChristmasListViewModelProvider);
      return instance;
    }
  }

  public static final class CancelMembershipFragmentSubcomponentImpl implements FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent {
    private final CancelMembershipFragmentSubcomponentImpl cancelMembershipFragmentSubcomponentImpl = this;

    private Provider<CancelMembershipViewModel> cancelMembershipViewModelProvider;

    private final AppComponentImpl appComponentImpl;

    private CancelMembershipFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CancelMembershipFragment cancelMembershipFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(cancelMembershipFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CancelMembershipFragment cancelMembershipFragmentParam) {
      // The six arguments are positional. subscriptionRepositoryProvider and
      // subscriptionRepositoryRefactoredProvider are separate bindings and must stay in the slots
      // that CancelMembershipViewModel_Factory.create expects.
      this.cancelMembershipViewModelProvider = CancelMembershipViewModel_Factory.create(appComponentImpl.provideTNAccountManagerProvider, appComponentImpl.creditsRepositoryProvider, appComponentImpl.accountRepositoryProvider, appComponentImpl.provideGetUserCountryUseCaseProvider, appComponentImpl.subscriptionRepositoryProvider, appComponentImpl.subscriptionRepositoryRefactoredProvider);
    }

    @Override
    public void inject(CancelMembershipFragment arg0) {
      injectCancelMembershipFragment(arg0);
    }

    @CanIgnoreReturnValue
    private CancelMembershipFragment injectCancelMembershipFragment(
        CancelMembershipFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CancelMembershipFragment_MembersInjector.injectViewModelProvider(instance, cancelMembershipViewModelProvider);
      return instance;
    }
  }

  /**
   * This subcomponent declares the same helper and analytics providers as the "your christmas
   * list" subcomponent, plus a provider for SaveEventRemindersUseCase. The two subcomponents share
   * no provider instances.
   */
  public static final class ChristmasListFragmentSubcomponentImpl implements FragmentBuilder_ChristmasListFragment.ChristmasListFragmentSubcomponent {
    private final ChristmasListFragmentSubcomponentImpl christmasListFragmentSubcomponentImpl = this;

    private Provider<ChristmasListViewModel> christmasListViewModelProvider;

    private Provider<ChristmasListAnalyticsInteractor> christmasListAnalyticsInteractorProvider;

    private Provider<EventRemindersAnalyticsInteractor> eventRemindersAnalyticsInteractorProvider;

    private Provider<EventRemindersHelper> eventRemindersHelperProvider;

    private Provider<SaveEventRemindersUseCase> saveEventRemindersUseCaseProvider;

    private final AppComponentImpl appComponentImpl;
  }
}
