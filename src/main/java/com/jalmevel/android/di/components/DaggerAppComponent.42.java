package com.jalmevel.android.di.components;

import android.content.Context;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressListContainerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_AddressSearchFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CreditUpsellFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_DiscountedPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersAddAnniversaryPopup;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersAddBirthdayPopup;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateAnniversary;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateBirthday;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersCreateCustomEvent;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_EventRemindersList;
import com.jalmevel.android.di.builders.FragmentBuilder_FeaturePaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingV2TrialFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_OnBoardingVideoScreenFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFaqFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PaywallPanelFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PhotoPickerFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_QuickStartProductFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ReportErrorFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UnlimitedPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_UserProfileFragment;
import com.jalmevel.android.di.modules.AppModule;
import com.jalmevel.android.di.modules.BusModule;
import com.jalmevel.android.di.modules.DatabaseModule;
import com.jalmevel.android.di.modules.InterceptorsModule;
import com.jalmevel.android.di.modules.ManagerModule;
import com.jalmevel.android.di.modules.MapperModule;
import com.jalmevel.android.di.modules.NetworkModule;
import com.jalmevel.android.di.modules.PrefsModule;
import com.jalmevel.android.di.modules.PresenterModule;
import com.jalmevel.android.di.modules.RestApiModule;
import com.jalmevel.android.di.modules.UseCaseModule;
import com.jalmevel.android.modules.analytics.di.AnalyticsModule;
import com.jalmevel.android.modules.network.di.CmsApiModule;
import com.jalmevel.android.modules.network.di.HttpModule;
import com.jalmevel.android.modules.network.di.ThirdPartyApiModule;
import com.jalmevel.android.ui.address_book.address_form.main.view.AddressFormFragment;
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListContainerFragment;
import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddAnniversaryPopup;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddBirthdayPopup;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateAnniversary;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateBirthday;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateCustomEvent;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog;
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList;
import com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragment;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment;
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment;
import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment;
import com.jalmevel.android.ui.onboarding_v2.trial_screen.view.OnBoardingV2TrialFragment;
import com.jalmevel.android.ui.onboarding_v2.video_screen.view.OnBoardingVideoScreenFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view.PaywallFaqFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.PaywallFragment;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment;
import com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment;
import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Entry point for the whole application graph. Each create call returns a new, independent
   * AppComponent, so app-wide objects are shared only if the caller keeps and reuses one instance.
   */
  public static final class Factory implements AppComponent.Factory {
    /**
     * Private, so only code inside DaggerAppComponent can hand out a Factory.
     */
    private Factory() {}

    @Override
    public AppComponent create(Context application) {
      // A null Context throws NullPointerException here, before any module is built, instead of
      // failing later when a binding first needs it.
      Preconditions.checkNotNull(application);
      // Modules are passed by position, so this order has to match the parameter order of the
      // AppComponentImpl constructor. Four names appear twice. The imported NetworkModule,
      // RestApiModule, InterceptorsModule and DatabaseModule come from the di.modules package. The
      // fully qualified ones come from modules.network.di and modules.database.di, so swapping one
      // for its namesake passes a different type. Each create call builds fresh module instances,
      // so two components never share module state.
      return new AppComponentImpl(new PrefsModule(), new AppModule(), new NetworkModule(), new RestApiModule(), new ThirdPartyApiModule(), new InterceptorsModule(), new com.jalmevel.android.modules.network.di.NetworkModule(), new com.jalmevel.android.modules.network.di.RestApiModule(), new CmsApiModule(), new HttpModule(), new com.jalmevel.android.modules.network.di.InterceptorsModule(), new DatabaseModule(), new PresenterModule(), new UseCaseModule(), new BusModule(), new ManagerModule(), new com.jalmevel.android.modules.database.di.DatabaseModule(), new MapperModule(), new AnalyticsModule(), application);
    }
  }

  /**
   * Creates the per-fragment graph for UserProfileFragment. It keeps the parent AppComponentImpl,
   * so every subcomponent it creates takes app-level bindings from that one parent instead of
   * building its own.
   */
  public static final class UserProfileFragmentSubcomponentFactory implements FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so a factory can only be made inside this class, with its parent component already
     * in hand.
     */
    private UserProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_UserProfileFragment.UserProfileFragmentSubcomponent create(
        UserProfileFragment instance) {
      // A null fragment throws NullPointerException here. The fragment is handed to the new
      // subcomponent, so it must exist before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      // Each call builds a new subcomponent, so two fragments of the same type never share one.
      return new UserProfileFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Same shape as the UserProfileFragment factory, for AddressSearchFragment. A null fragment is
   * rejected before any subcomponent exists.
   */
  public static final class AddressSearchFragmentSubcomponentFactory implements FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddressSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AddressSearchFragment.AddressSearchFragmentSubcomponent create(
        AddressSearchFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddressSearchFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for AddressListContainerFragment, sharing the parent AppComponentImpl it
   * was given.
   */
  public static final class AddressListContainerFragmentSubcomponentFactory implements FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddressListContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AddressListContainerFragment.AddressListContainerFragmentSubcomponent create(
        AddressListContainerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddressListContainerFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for AddressFormFragment. Each create call yields a separate subcomponent
   * tied to one fragment instance.
   */
  public static final class AddressFormFragmentSubcomponentFactory implements FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddressFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_AddressFormFragment.AddressFormFragmentSubcomponent create(
        AddressFormFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddressFormFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for OnBoardingVideoScreenFragment, built on the shared parent component.
   */
  public static final class OnBoardingVideoScreenFragmentSubcomponentFactory implements FragmentBuilder_OnBoardingVideoScreenFragment.OnBoardingVideoScreenFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnBoardingVideoScreenFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_OnBoardingVideoScreenFragment.OnBoardingVideoScreenFragmentSubcomponent create(
        OnBoardingVideoScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OnBoardingVideoScreenFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for the EventRemindersAddAnniversaryPopup fragment. A null popup throws
   * before construction.
   */
  public static final class EventRemindersAddAnniversaryPopupSubcomponentFactory implements FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersAddAnniversaryPopupSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent create(
        EventRemindersAddAnniversaryPopup instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersAddAnniversaryPopupSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersAddBirthdayPopup, sharing the parent's app-level
   * bindings.
   */
  public static final class EventRemindersAddBirthdayPopupSubcomponentFactory implements FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersAddBirthdayPopupSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent create(
        EventRemindersAddBirthdayPopup instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersAddBirthdayPopupSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersCreateCustomEvent. A new subcomponent is made per
   * fragment instance.
   */
  public static final class EventRemindersCreateCustomEventSubcomponentFactory implements FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersCreateCustomEventSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent create(
        EventRemindersCreateCustomEvent instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersCreateCustomEventSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersCreateAnniversary, bound to the same parent as every
   * other factory made by that parent.
   */
  public static final class EventRemindersCreateAnniversarySubcomponentFactory implements FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersCreateAnniversarySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersCreateAnniversary.EventRemindersCreateAnniversarySubcomponent create(
        EventRemindersCreateAnniversary instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersCreateAnniversarySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersCreateBirthday. The argument must be non-null.
   */
  public static final class EventRemindersCreateBirthdaySubcomponentFactory implements FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersCreateBirthdaySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent create(
        EventRemindersCreateBirthday instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersCreateBirthdaySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersList, sharing the parent component.
   */
  public static final class EventRemindersListSubcomponentFactory implements FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersListSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent create(
        EventRemindersList instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersListSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for EventRemindersDialog. Each call returns a fresh subcomponent for the
   * given dialog.
   */
  public static final class EventRemindersDialogSubcomponentFactory implements FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EventRemindersDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent create(
        EventRemindersDialog instance) {
      Preconditions.checkNotNull(instance);
      return new EventRemindersDialogSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for OnBoardingV2TrialFragment, built on the shared parent component.
   */
  public static final class OnBoardingV2TrialFragmentSubcomponentFactory implements FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnBoardingV2TrialFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent create(
        OnBoardingV2TrialFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OnBoardingV2TrialFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for CreditUpsellFragment. A null fragment throws NullPointerException.
   */
  public static final class CreditUpsellFragmentSubcomponentFactory implements FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreditUpsellFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_CreditUpsellFragment.CreditUpsellFragmentSubcomponent create(
        CreditUpsellFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CreditUpsellFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for UnlimitedPaywallFragment, one of several paywall screens with their
   * own subcomponent.
   */
  public static final class UnlimitedPaywallFragmentSubcomponentFactory implements FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UnlimitedPaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent create(
        UnlimitedPaywallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UnlimitedPaywallFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for PaywallFaqFragment, sharing the parent's bindings.
   */
  public static final class PaywallFaqFragmentSubcomponentFactory implements FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaywallFaqFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent create(
        PaywallFaqFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaywallFaqFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for FeaturePaywallFragment. Its package is separate from the other
   * paywall fragments, but it follows the same rules.
   */
  public static final class FeaturePaywallFragmentSubcomponentFactory implements FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FeaturePaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_FeaturePaywallFragment.FeaturePaywallFragmentSubcomponent create(
        FeaturePaywallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FeaturePaywallFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for PhotoPickerFragment. Each call builds a new subcomponent for that
   * picker instance.
   */
  public static final class PhotoPickerFragmentSubcomponentFactory implements FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PhotoPickerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent create(
        PhotoPickerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PhotoPickerFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for QuickStartProductFragment, sharing the parent component.
   */
  public static final class QuickStartProductFragmentSubcomponentFactory implements FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private QuickStartProductFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent create(
        QuickStartProductFragment instance) {
      Preconditions.checkNotNull(instance);
      return new QuickStartProductFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for ReportErrorFragment. The fragment argument must be non-null.
   */
  public static final class ReportErrorFragmentSubcomponentFactory implements FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReportErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent create(
        ReportErrorFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReportErrorFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for DiscountedPaywallFragment, built on the shared parent component.
   */
  public static final class DiscountedPaywallFragmentSubcomponentFactory implements FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DiscountedPaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent create(
        DiscountedPaywallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DiscountedPaywallFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for PaywallFragment. It is distinct from PaywallPanelFragment below, and
   * each gets its own subcomponent type.
   */
  public static final class PaywallFragmentSubcomponentFactory implements FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent create(
        PaywallFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaywallFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent factory for PaywallPanelFragment. A null panel throws before any subcomponent is
   * built.
   */
  public static final class PaywallPanelFragmentSubcomponentFactory implements FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaywallPanelFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent create(
        PaywallPanelFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PaywallPanelFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }
}
