package com.jalmevel.android.di.components;

import com.jalmevel.android.di.builders.ActivityBuilder_AboutActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_AlreadyCodeRedeemedErrorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_BaseActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CardTypeSelectorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_CurrencyMismatchErrorActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_DevToolsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ExpiredPaymentActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyAccountActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyPlansPaywallActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FamilyRecipientActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_FreeTrialPaywallV2Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_FreeTrialPaywallV3Activity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipDiscountActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipGiftingActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipGiftingRecipientActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_MembershipPromotionActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_NestedPanelsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_OnboardingActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_PreHelpDeskActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_PromotionsActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_RelationshipPickerActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_SaleActivityA;
import com.jalmevel.android.di.builders.ActivityBuilder_SplashScreenActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_TNPalette2021;
import com.jalmevel.android.di.builders.ActivityBuilder_TagSearchActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_TagsListActivity;
import com.jalmevel.android.di.builders.ActivityBuilder_ThemesActivity;
import com.jalmevel.android.ui.account.about.AboutActivity;
import com.jalmevel.android.ui.activities.BaseActivity;
import com.jalmevel.android.ui.address_book.relationship_picker.container.view.RelationshipPickerActivity;
import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity;
import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity;
import com.jalmevel.android.ui.dev_tools.DevToolsActivity;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallActivity;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingActivity;
import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity;
import com.jalmevel.android.ui.help_centre.HelpCentreActivity;
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity;
import com.jalmevel.android.ui.onboarding.OnBoardingActivity;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2Activity;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.view.FreeTrialPaywallV3Activity;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountActivity;
import com.jalmevel.android.ui.promotions.AlreadyCodeRedeemedErrorActivity;
import com.jalmevel.android.ui.promotions.CurrencyMismatchErrorActivity;
import com.jalmevel.android.ui.promotions.MembershipPromotionActivity;
import com.jalmevel.android.ui.promotions.PromotionsActivity;
import com.jalmevel.android.ui.splash.SplashScreenActivity;
import com.jalmevel.android.ui.themes.ThemesActivity;
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity;
import com.jalmevel.android.utils.TNPalette2021;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/*
 * Factories that create the activity subcomponents for the app's screens.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Builds the subcomponent that injects one AboutActivity instance. Every factory in this class
   * follows the same shape: it keeps the parent component, rejects a null activity, and returns a
   * fresh subcomponent.
   */
  public static final class AboutActivitySubcomponentFactory implements ActivityBuilder_AboutActivity.AboutActivitySubcomponent.Factory {
    /**
     * The parent graph, shared by every subcomponent this factory creates. Each subcomponent
     * resolves its app-wide bindings through this reference, so they all see the same
     * parent-scoped objects.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can build this factory.
     * Other code receives it through the Factory interface and never constructs it directly.
     */
    private AboutActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_AboutActivity.AboutActivitySubcomponent create(AboutActivity arg0) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      // Without this check, the null would only surface later, during injection, far from the
      // caller that passed it.
      Preconditions.checkNotNull(arg0);
      // Each call builds a new subcomponent bound to this one activity. Two instances of the same
      // screen, or one instance recreated after a configuration change, never share a subcomponent
      // or its activity-scoped objects.
      return new AboutActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlreadyCodeRedeemedErrorActivitySubcomponentFactory implements ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlreadyCodeRedeemedErrorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_AlreadyCodeRedeemedErrorActivity.AlreadyCodeRedeemedErrorActivitySubcomponent create(AlreadyCodeRedeemedErrorActivity arg0) {
      // Same null rule as the other factories: a null activity throws here and no subcomponent is
      // built.
      Preconditions.checkNotNull(arg0);
      return new AlreadyCodeRedeemedErrorActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The parameter type is BaseActivity itself, so this factory only accepts an object whose
   * declared type matches the binding for BaseActivity. Any type-keyed lookup decides which
   * activities reach this factory, not the factory itself.
   */
  public static final class BaseActivitySubcomponentFactory implements ActivityBuilder_BaseActivity.BaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_BaseActivity.BaseActivitySubcomponent create(BaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The builder is named ActivityBuilder_CardTypeSelectorActivity, but the activity it binds is
   * CardSelectorActivity, from the card_type_selector host package. A search by either name must
   * allow for the other.
   */
  public static final class CardSelectorActivitySubcomponentFactory implements ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CardSelectorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent create(CardSelectorActivity arg0) {
      // The null check runs before the subcomponent is built, as in every other factory.
      Preconditions.checkNotNull(arg0);
      return new CardSelectorActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class CurrencyMismatchErrorActivitySubcomponentFactory implements ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CurrencyMismatchErrorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_CurrencyMismatchErrorActivity.CurrencyMismatchErrorActivitySubcomponent create(CurrencyMismatchErrorActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrencyMismatchErrorActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class DevToolsActivitySubcomponentFactory implements ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DevToolsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent create(DevToolsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DevToolsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Binds ExpiredPaymentActivity. The subcomponent lives only as long as the reference to it, and
   * the parent component outlives it, so parent-held objects must not keep this activity alive.
   */
  public static final class ExpiredPaymentActivitySubcomponentFactory implements ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ExpiredPaymentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_ExpiredPaymentActivity.ExpiredPaymentActivitySubcomponent create(ExpiredPaymentActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExpiredPaymentActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FamilyAccountActivitySubcomponentFactory implements ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyAccountActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent create(FamilyAccountActivity arg0) {
      // A null FamilyAccountActivity throws here; the subcomponent constructor never sees a null.
      Preconditions.checkNotNull(arg0);
      return new FamilyAccountActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FamilyPlansPaywallActivitySubcomponentFactory implements ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyPlansPaywallActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent create(FamilyPlansPaywallActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FamilyPlansPaywallActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FamilyRecipientActivitySubcomponentFactory implements ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyRecipientActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent create(FamilyRecipientActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FamilyRecipientActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The V2 and V3 paywall activities each have their own factory and subcomponent. Changing one
   * has no effect on the other's graph.
   */
  public static final class FreeTrialPaywallV2ActivitySubcomponentFactory implements ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeTrialPaywallV2ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FreeTrialPaywallV2Activity.FreeTrialPaywallV2ActivitySubcomponent create(FreeTrialPaywallV2Activity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FreeTrialPaywallV2ActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class FreeTrialPaywallV3ActivitySubcomponentFactory implements ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FreeTrialPaywallV3ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_FreeTrialPaywallV3Activity.FreeTrialPaywallV3ActivitySubcomponent create(FreeTrialPaywallV3Activity arg0) {
      // A null V3 paywall activity throws here, the same as the V2 path.
      Preconditions.checkNotNull(arg0);
      return new FreeTrialPaywallV3ActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * This factory is declared under ActivityBuilder_PreHelpDeskActivity, yet the activity it
   * accepts and injects is HelpCentreActivity. Renaming either side means keeping the builder's
   * Factory interface and this create signature in step.
   */
  public static final class HelpCentreActivitySubcomponentFactory implements ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HelpCentreActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent create(HelpCentreActivity arg0) {
      // The null check applies to HelpCentreActivity, the type actually injected, not to any class
      // named after the builder.
      Preconditions.checkNotNull(arg0);
      return new HelpCentreActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class MembershipDiscountActivitySubcomponentFactory implements ActivityBuilder_MembershipDiscountActivity.MembershipDiscountActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipDiscountActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MembershipDiscountActivity.MembershipDiscountActivitySubcomponent create(MembershipDiscountActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MembershipDiscountActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Gifting and gifting-recipient are separate activities with separate subcomponents. Objects
   * scoped to one are never visible to the other.
   */
  public static final class MembershipGiftingActivitySubcomponentFactory implements ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent create(MembershipGiftingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MembershipGiftingActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class MembershipGiftingRecipientActivitySubcomponentFactory implements ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingRecipientActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent create(MembershipGiftingRecipientActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MembershipGiftingRecipientActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class MembershipPromotionActivitySubcomponentFactory implements ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipPromotionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent create(MembershipPromotionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MembershipPromotionActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class NestedPanelsActivitySubcomponentFactory implements ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NestedPanelsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_NestedPanelsActivity.NestedPanelsActivitySubcomponent create(NestedPanelsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NestedPanelsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * The builder spells the name ActivityBuilder_OnboardingActivity, but the bound class is
   * OnBoardingActivity, with a capital B. The two spellings must stay matched to their own
   * declarations.
   */
  public static final class OnBoardingActivitySubcomponentFactory implements ActivityBuilder_OnboardingActivity.OnBoardingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnBoardingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_OnboardingActivity.OnBoardingActivitySubcomponent create(OnBoardingActivity arg0) {
      // A null OnBoardingActivity throws here and no subcomponent is created.
      Preconditions.checkNotNull(arg0);
      return new OnBoardingActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class PromotionsActivitySubcomponentFactory implements ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromotionsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_PromotionsActivity.PromotionsActivitySubcomponent create(PromotionsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromotionsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Binds RelationshipPickerActivity from the relationship_picker container view package.
   */
  public static final class RelationshipPickerActivitySubcomponentFactory implements ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RelationshipPickerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent create(RelationshipPickerActivity arg0) {
      // The null check runs first, so RelationshipPickerActivitySubcomponentImpl is only ever
      // constructed with a non-null activity.
      Preconditions.checkNotNull(arg0);
      return new RelationshipPickerActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class SaleActivitySubcomponentFactory implements ActivityBuilder_SaleActivityA.SaleActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SaleActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static final class SplashScreenActivitySubcomponentFactory implements ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_SplashScreenActivity.SplashScreenActivitySubcomponent create(SplashScreenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashScreenActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Unlike every other factory in this class, the argument here is TNPalette2021 from the utils
   * package, not a class from the ui packages. The null check and the
   * one-new-subcomponent-per-call rule still apply unchanged.
   */
  public static final class TNPalette2021SubcomponentFactory implements ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TNPalette2021SubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_TNPalette2021.TNPalette2021Subcomponent create(TNPalette2021 arg0) {
      // A null TNPalette2021 throws here, so TNPalette2021SubcomponentImpl never receives a null
      // instance.
      Preconditions.checkNotNull(arg0);
      // Each TNPalette2021 instance gets its own subcomponent, even though the parent component
      // reference is shared.
      return new TNPalette2021SubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * TagSearchActivity and TagsListActivity both come from the blocks package but get separate
   * subcomponents. Neither sees objects scoped to the other.
   */
  public static final class TagSearchActivitySubcomponentFactory implements ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TagSearchActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent create(TagSearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TagSearchActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class TagsListActivitySubcomponentFactory implements ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TagsListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent create(TagsListActivity arg0) {
      // A null TagsListActivity is rejected before construction.
      Preconditions.checkNotNull(arg0);
      return new TagsListActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  /**
   * Binds ThemesActivity. The card selector under the themes package has its own factory and
   * subcomponent, so scoped objects are not shared between the two screens.
   */
  public static final class ThemesActivitySubcomponentFactory implements ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ThemesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent create(ThemesActivity arg0) {
      // The null check comes first. The subcomponent built next holds this activity for its whole
      // lifetime.
      Preconditions.checkNotNull(arg0);
      return new ThemesActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }
}
