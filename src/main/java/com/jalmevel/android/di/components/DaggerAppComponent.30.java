package com.jalmevel.android.di.components;

import androidx.lifecycle.ViewModelProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.builders.FragmentBuilder_AccountBottomSheetFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChangeEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChangePasswordFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_CheckoutFragmentV2;
import com.jalmevel.android.di.builders.FragmentBuilder_ConnectedAccountsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_IncentiveOfferBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_MemberTabFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_PfAddImageControlsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SettingsOptionsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignInConflictFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpNameFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpPasswordFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SwitchPaymentMethodFragment;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.account.AccountBottomSheetFragment;
import com.jalmevel.android.ui.account.AccountBottomSheetFragment_MembersInjector;
import com.jalmevel.android.ui.account.settings.user.ChangeEmailFragment;
import com.jalmevel.android.ui.account.settings.user.ChangeEmailFragment_MembersInjector;
import com.jalmevel.android.ui.account.settings.user.ChangePasswordFragment;
import com.jalmevel.android.ui.account.settings.user.ChangePasswordFragment_MembersInjector;
import com.jalmevel.android.ui.account.settings.user.ConnectedAccountsFragment;
import com.jalmevel.android.ui.account.settings.user.ConnectedAccountsFragment_MembersInjector;
import com.jalmevel.android.ui.account.settings.user.SettingsOptionsFragment;
import com.jalmevel.android.ui.account.settings.user.SettingsOptionsFragment_MembersInjector;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferBottomSheetDialog;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.member_tab.MemberTabFragment;
import com.jalmevel.android.ui.member_tab.MemberTabFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment_MembersInjector;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpPasswordFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpPasswordFragment_MembersInjector;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment;
import com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment_MembersInjector;
import com.jalmevel.android.ui.photoframe.add_image.PFAddImageControlsFragment;
import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog;
import com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Holds one injector class per fragment type; each one reads every dependency from the shared
 * AppComponentImpl and keeps no bindings of its own. The per-fragment setter sets differ on
 * purpose, so check each one before merging or copying them.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Injects SettingsOptionsFragment with the android injector, the activity starter manager and
   * the view model factory. All three come from the parent component, so two fragments get the
   * same objects when the parent's providers return the same objects.
   */
  public static final class SettingsOptionsFragmentSubcomponentImpl implements FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent {
    private final SettingsOptionsFragmentSubcomponentImpl settingsOptionsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    /**
     * inject() ignores the returned instance, and this annotation lets that pass Error Prone's
     * unused-return check. The instance is handed back only so callers can chain.
     */
    @CanIgnoreReturnValue
    private SettingsOptionsFragment injectSettingsOptionsFragment(
        SettingsOptionsFragment instance) {
      // Fields are set from the most general supertype down. The DaggerFragment injector comes
      // first, then the BaseFragment field, then the fields declared on the fragment class itself.
      // Keep that order when adding a setter, so a subclass setter never runs before the supertype
      // fields it may read.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // The cast must match the parameter type of this setter. Settings fragments take the
      // concrete ViewModelFactory. A provider that returns some other ViewModelProvider.Factory
      // would fail here with ClassCastException at injection time, not at build time.
      SettingsOptionsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The fragment argument is taken only to satisfy the subcomponent's factory signature. Only
     * the parent reference is kept, and each inject() call receives its fragment separately.
     */
    private SettingsOptionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsOptionsFragment settingsOptionsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * This is the only public entry point. Calling it twice on the same fragment runs every setter
     * again and replaces the fields with fresh get() results.
     */
    @Override
    public void inject(SettingsOptionsFragment fragment) {
      injectSettingsOptionsFragment(fragment);
    }
  }

  public static final class ConnectedAccountsFragmentSubcomponentImpl implements FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent {
    private final ConnectedAccountsFragmentSubcomponentImpl connectedAccountsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private ConnectedAccountsFragment injectConnectedAccountsFragment(
        ConnectedAccountsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      ConnectedAccountsFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private ConnectedAccountsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ConnectedAccountsFragment connectedAccountsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ConnectedAccountsFragment fragment) {
      injectConnectedAccountsFragment(fragment);
    }
  }

  public static final class ChangePasswordFragmentSubcomponentImpl implements FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent {
    private final ChangePasswordFragmentSubcomponentImpl changePasswordFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      ChangePasswordFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private ChangePasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChangePasswordFragment changePasswordFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }
  }

  public static final class ChangeEmailFragmentSubcomponentImpl implements FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent {
    private final ChangeEmailFragmentSubcomponentImpl changeEmailFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      ChangeEmailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private ChangeEmailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChangeEmailFragment changeEmailFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChangeEmailFragment fragment) {
      injectChangeEmailFragment(fragment);
    }
  }

  public static final class SignUpNameFragmentSubcomponentImpl implements FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent {
    private final SignUpNameFragmentSubcomponentImpl signUpNameFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SignUpNameFragment injectSignUpNameFragment(SignUpNameFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // The sign-up flow setters declare the wider ViewModelProvider.Factory, so this cast is to
      // the interface. That is why these three fragments and SignInConflictFragment differ from
      // the settings fragments above, even though they use the same provider.
      SignUpNameFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SignUpNameFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SignUpNameFragment signUpNameFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SignUpNameFragment fragment) {
      injectSignUpNameFragment(fragment);
    }
  }

  public static final class SignUpPasswordFragmentSubcomponentImpl implements FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent {
    private final SignUpPasswordFragmentSubcomponentImpl signUpPasswordFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SignUpPasswordFragment injectSignUpPasswordFragment(SignUpPasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      SignUpPasswordFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SignUpPasswordFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SignUpPasswordFragment signUpPasswordFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SignUpPasswordFragment fragment) {
      injectSignUpPasswordFragment(fragment);
    }
  }

  public static final class SignUpEmailFragmentSubcomponentImpl implements FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent {
    private final SignUpEmailFragmentSubcomponentImpl signUpEmailFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SignUpEmailFragment injectSignUpEmailFragment(SignUpEmailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      SignUpEmailFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SignUpEmailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SignUpEmailFragment signUpEmailFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SignUpEmailFragment fragment) {
      injectSignUpEmailFragment(fragment);
    }
  }

  public static final class SignInConflictFragmentSubcomponentImpl implements FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent {
    private final SignInConflictFragmentSubcomponentImpl signInConflictFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SignInConflictFragment injectSignInConflictFragment(SignInConflictFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      SignInConflictFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SignInConflictFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SignInConflictFragment signInConflictFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SignInConflictFragment fragment) {
      injectSignInConflictFragment(fragment);
    }
  }

  /**
   * This dialog receives only the view model factory. It gets no android injector and no activity
   * starter manager, so it cannot inject child fragments or start activities through those fields.
   */
  public static final class GCPacksMessageOptionsBottomSheetDialogSubcomponentImpl implements FragmentBuilder_GCPacksMessageOptionsBottomSheetDialog.GCPacksMessageOptionsBottomSheetDialogSubcomponent {
    private final GCPacksMessageOptionsBottomSheetDialogSubcomponentImpl gCPacksMessageOptionsBottomSheetDialogSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private GCPacksMessageOptionsBottomSheetDialog injectGCPacksMessageOptionsBottomSheetDialog(
        GCPacksMessageOptionsBottomSheetDialog instance) {
      // This is the only field set for this dialog. If the dialog's class later gains BaseFragment
      // or DaggerFragment fields, matching setter calls must be added here, or those fields stay
      // unset.
      GCPacksMessageOptionsBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private GCPacksMessageOptionsBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        GCPacksMessageOptionsBottomSheetDialog gCPacksMessageOptionsBottomSheetDialogParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GCPacksMessageOptionsBottomSheetDialog fragment) {
      injectGCPacksMessageOptionsBottomSheetDialog(fragment);
    }
  }

  /**
   * Like the GC packs dialog, this class sets only the view model factory. It has no supertype
   * fields, so it has no ordering constraint.
   */
  public static final class IncentiveOfferBottomSheetDialogSubcomponentImpl implements FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent {
    private final IncentiveOfferBottomSheetDialogSubcomponentImpl incentiveOfferBottomSheetDialogSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private IncentiveOfferBottomSheetDialog injectIncentiveOfferBottomSheetDialog(
        IncentiveOfferBottomSheetDialog instance) {
      IncentiveOfferBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private IncentiveOfferBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncentiveOfferBottomSheetDialog incentiveOfferBottomSheetDialogParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncentiveOfferBottomSheetDialog fragment) {
      injectIncentiveOfferBottomSheetDialog(fragment);
    }
  }

  /**
   * This fragment is set up the same way as the bottom-sheet dialogs, with only the view model
   * factory. Despite its name, it gets none of the BaseFragment fields.
   */
  public static final class AccountBottomSheetFragmentSubcomponentImpl implements FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent {
    private final AccountBottomSheetFragmentSubcomponentImpl accountBottomSheetFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private AccountBottomSheetFragment injectAccountBottomSheetFragment(
        AccountBottomSheetFragment instance) {
      AccountBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private AccountBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountBottomSheetFragment accountBottomSheetFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AccountBottomSheetFragment fragment) {
      injectAccountBottomSheetFragment(fragment);
    }
  }

  /**
   * This is the reverse of the bottom sheets. It gets only the DaggerFragment android injector and
   * no view model factory or activity starter manager, so anything it needs beyond that must come
   * through its own child injection.
   */
  public static final class PFAddImageControlsFragmentSubcomponentImpl implements FragmentBuilder_PfAddImageControlsFragment.PFAddImageControlsFragmentSubcomponent {
    private final PFAddImageControlsFragmentSubcomponentImpl pFAddImageControlsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private PFAddImageControlsFragment injectPFAddImageControlsFragment(
        PFAddImageControlsFragment instance) {
      // This is the only setter for this fragment. It still has to run before the fragment asks
      // for child fragment injection, because the android injector field stays unset until then.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private PFAddImageControlsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PFAddImageControlsFragment pFAddImageControlsFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PFAddImageControlsFragment fragment) {
      injectPFAddImageControlsFragment(fragment);
    }
  }

  /**
   * This is the only fragment here that receives a repository directly as well as the view model
   * factory. Both come from the parent component, so the repository it holds depends on how the
   * parent scopes paymentRepositoryRefactoredProvider.
   */
  public static final class MemberTabFragmentSubcomponentImpl implements FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent {
    private final MemberTabFragmentSubcomponentImpl memberTabFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private MemberTabFragment injectMemberTabFragment(MemberTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // Both subclass fields are set after the supertype fields. Their relative order is the order
      // in which the fragment's own field setters run, and nothing between them depends on the
      // other.
      MemberTabFragment_MembersInjector.injectPaymentRepository(instance, (PaymentRepositoryRefactored) appComponentImpl.paymentRepositoryRefactoredProvider.get());
      MemberTabFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private MemberTabFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MemberTabFragment memberTabFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MemberTabFragment fragment) {
      injectMemberTabFragment(fragment);
    }
  }

  /**
   * This class sets only the view model factory, using the concrete ViewModelFactory cast. It
   * receives no BaseFragment fields, even though it lives in the payment flow next to fragments
   * that do.
   */
  public static final class SwitchPaymentMethodFragmentSubcomponentImpl implements FragmentBuilder_SwitchPaymentMethodFragment.SwitchPaymentMethodFragmentSubcomponent {
    private final SwitchPaymentMethodFragmentSubcomponentImpl switchPaymentMethodFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @CanIgnoreReturnValue
    private SwitchPaymentMethodFragment injectSwitchPaymentMethodFragment(
        SwitchPaymentMethodFragment instance) {
      SwitchPaymentMethodFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private SwitchPaymentMethodFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SwitchPaymentMethodFragment switchPaymentMethodFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SwitchPaymentMethodFragment fragment) {
      injectSwitchPaymentMethodFragment(fragment);
    }
  }

  /**
   * This class keeps only the parent reference and a self reference. Unlike the classes above, it
   * has no constructor, inject method or setter calls.
   */
  public static final class CheckoutFragmentV2SubcomponentImpl implements FragmentBuilder_CheckoutFragmentV2.CheckoutFragmentV2Subcomponent {
    private final CheckoutFragmentV2SubcomponentImpl checkoutFragmentV2SubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;
  }
}
