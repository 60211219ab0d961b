package com.jalmevel.android.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.builders.ActivityBuilder_CardTypeSelectorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ExpiredPaymentActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_PreHelpDeskActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_RelationshipPickerActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_TNPalette2021;
import com.jalmevel.android.di.builders.ActivityBuilder_TagSearchActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_TagsListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ThemesActivity;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.container.view.RelationshipPickerActivity;
import com.jalmevel.android.ui.address_book.relationship_picker.container.view.RelationshipPickerActivity_MembersInjector;
import com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel.RelationshipPickerActivityViewModel_AssistedFactory_Factory;
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerCoordinator;
import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerNavHelper;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity_MembersInjector;
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity;
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity_MembersInjector;
import com.jalmevel.android.ui.help_centre.HelpCentreActivity;
import com.jalmevel.android.ui.help_centre.HelpCentreActivity_MembersInjector;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity_MembersInjector;
import com.jalmevel.android.ui.themes.ThemesActivity;
import com.jalmevel.android.ui.themes.ThemesActivity_MembersInjector;
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Holder for the per-activity subcomponent implementations. Each one keeps a reference to a single
 * AppComponentImpl and takes every dependency from it, so objects scoped to the app component are
 * shared by all activities injected through these subcomponents.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Subcomponent for TNPalette2021, bound to one AppComponentImpl like the others below.
   */
  public static final class TNPalette2021SubcomponentImpl implements ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent {
    private final TNPalette2021SubcomponentImpl tNPalette2021SubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

  }

  /**
   * Subcomponent for CardSelectorActivity; all of its dependencies come from the AppComponentImpl
   * passed to the constructor.
   */
  public static final class CardSelectorActivitySubcomponentImpl implements ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent {

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is not stored. Only the instance later passed to inject() has its
     * fields set.
     */
    private CardSelectorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CardSelectorActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CardSelectorActivity arg0) {
      injectCardSelectorActivity(arg0);
    }
  }

  /**
   * Subcomponent for HelpCentreActivity. It sets the BaseActivity members plus the activity's own
   * ViewModelFactory.
   */
  public static final class HelpCentreActivitySubcomponentImpl implements ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent {
    private final HelpCentreActivitySubcomponentImpl helpCentreActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private HelpCentreActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        HelpCentreActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(HelpCentreActivity arg0) {
      injectHelpCentreActivity(arg0);
    }

    /**
     * Fields are set supertype first: the DaggerAppCompatActivity injector, then the BaseActivity
     * members, then HelpCentreActivity's own field. Keeping this order means superclass members
     * are in place before subclass members, as javax.inject expects. The instance is returned only
     * for chaining. The annotation lets inject() discard it without an error-prone warning.
     */
    @CanIgnoreReturnValue
    private HelpCentreActivity injectHelpCentreActivity(HelpCentreActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each cast assumes the provider yields exactly the named type. A mismatched binding
      // surfaces here as a ClassCastException while the activity is being injected.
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
      // This value and the activity starter manager come from AppComponentImpl methods rather than
      // providers. Whether repeated injections share an instance therefore depends on those
      // methods, not on this class.
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      HelpCentreActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ThemesActivity, with the same member set as HelpCentreActivity: the
   * BaseActivity fields plus a ViewModelFactory.
   */
  public static final class ThemesActivitySubcomponentImpl implements ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent {
    private final ThemesActivitySubcomponentImpl themesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ThemesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ThemesActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ThemesActivity arg0) {
      injectThemesActivity(arg0);
    }

    /**
     * Same supertype-first order as the other BaseActivity subclasses. If this activity gains a
     * field, add its setter after the BaseActivity block so the order is kept.
     */
    @CanIgnoreReturnValue
    private ThemesActivity injectThemesActivity(ThemesActivity instance) {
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
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      ThemesActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for TagSearchActivity; it injects the BaseActivity members and a
   * ViewModelFactory.
   */
  public static final class TagSearchActivitySubcomponentImpl implements ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent {
    private final TagSearchActivitySubcomponentImpl tagSearchActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TagSearchActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TagSearchActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TagSearchActivity arg0) {
      injectTagSearchActivity(arg0);
    }

    /**
     * The provider get() calls run once per injection. Whether two activities receive the same
     * repository object is decided by the provider's binding, not here.
     */
    @CanIgnoreReturnValue
    private TagSearchActivity injectTagSearchActivity(TagSearchActivity instance) {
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
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      TagSearchActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ExpiredPaymentActivity. It is the only BaseActivity subclass here that also
   * receives a payment repository and a coordinator.
   */
  public static final class ExpiredPaymentActivitySubcomponentImpl implements ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent {
    private final ExpiredPaymentActivitySubcomponentImpl expiredPaymentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ExpiredPaymentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ExpiredPaymentActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ExpiredPaymentActivity arg0) {
      injectExpiredPaymentActivity(arg0);
    }

    /**
     * Superclass members are written first, then the three ExpiredPaymentActivity fields as a
     * group at the end.
     */
    @CanIgnoreReturnValue
    private ExpiredPaymentActivity injectExpiredPaymentActivity(ExpiredPaymentActivity instance) {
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
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      ExpiredPaymentActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      // These two members exist only on ExpiredPaymentActivity. They are set after its
      // ViewModelFactory, and none of the other subcomponents supply them.
      ExpiredPaymentActivity_MembersInjector.injectPaymentRepositoryRefactored(instance, (PaymentRepositoryRefactored) appComponentImpl.paymentRepositoryRefactoredProvider.get());
      ExpiredPaymentActivity_MembersInjector.injectExpiredPaymentCoordinator(instance, appComponentImpl.expiredPaymentCoordinator());
      return instance;
    }
  }

  /**
   * Subcomponent for TagsListActivity; it injects the BaseActivity members and a ViewModelFactory.
   */
  public static final class TagsListActivitySubcomponentImpl implements ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent {
    private final TagsListActivitySubcomponentImpl tagsListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TagsListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TagsListActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TagsListActivity arg0) {
      injectTagsListActivity(arg0);
    }

    /**
     * Identical sequence to TagSearchActivity, apart from the final ViewModelFactory setter, which
     * targets TagsListActivity's own field.
     */
    @CanIgnoreReturnValue
    private TagsListActivity injectTagsListActivity(TagsListActivity instance) {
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
      BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, appComponentImpl.brightbackCancellationOfferUseCase());
      TagsListActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for RelationshipPickerActivity. Unlike the other activities, it does not receive
   * the BaseActivity repositories.
   */
  public static final class RelationshipPickerActivitySubcomponentImpl implements ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent {
    private final RelationshipPickerActivitySubcomponentImpl relationshipPickerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RelationshipPickerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RelationshipPickerActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RelationshipPickerActivity arg0) {
      injectRelationshipPickerActivity(arg0);
    }

    /**
     * Only three members are set: the Android injector, a coordinator and a view-model provider.
     * No BaseActivity repository or use case is injected by this method.
     */
    @CanIgnoreReturnValue
    private RelationshipPickerActivity injectRelationshipPickerActivity(
        RelationshipPickerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The coordinator comes from this subcomponent rather than from AppComponentImpl, so it is
      // built per injection instead of shared app-wide.
      RelationshipPickerActivity_MembersInjector.injectRelationshipPickerCoordinator(instance, relationshipPickerCoordinator());
      // The assisted factory's create() result is passed on as a raw Provider. This activity gets
      // that provider in place of the ViewModelFactory the other activities receive.
      RelationshipPickerActivity_MembersInjector.injectViewModelProvider(instance, (Provider) RelationshipPickerActivityViewModel_AssistedFactory_Factory.create());
      return instance;
    }

    /**
     * Unscoped. Every call builds a new coordinator wrapping a new nav helper, so no navigation
     * state carries over between activity instances.
     */
    private RelationshipPickerCoordinator relationshipPickerCoordinator() {
      return new RelationshipPickerCoordinator(new RelationshipPickerNavHelper());
    }
  }
}
