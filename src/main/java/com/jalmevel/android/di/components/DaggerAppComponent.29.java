package com.jalmevel.android.di.components;
import androidx.lifecycle.ViewModelProvider;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.di.builders.FragmentBuilder_EditBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_FamilyAccountFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FamilyAccountFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpContactUsBottomSheet;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteConfirmationFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteErrorActivity;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_InviteGetStartedFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipGiftingFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipGiftingPanelFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MembershipGiftingPaywallFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_MyPermissionFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_TextEditorFragment;
import com.jalmevel.android.ui.account.settings.user.MyPermissionFragment;
import com.jalmevel.android.ui.account.settings.user.MyPermissionFragment_MembersInjector;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFormFragment;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFragment;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog;
import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteErrorFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteErrorFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment_MembersInjector;
import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment_MembersInjector;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingFormFragment;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingFormFragment_MembersInjector;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPanelFragment;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPanelFragment_MembersInjector;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPaywallFragment;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPaywallFragment_MembersInjector;
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet;
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet_MembersInjector;
import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment;
import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment_MembersInjector;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Holds one subcomponent per fragment or dialog type. Each keeps a single reference to the
 * enclosing app component and draws every dependency from that component's providers and methods,
 * so none of them carries state of its own.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * This form fragment gets only its view-model factory. The Android injector and the activity
   * starter are not set by this subcomponent, so nothing in it can rely on them being filled here.
   */
  public static final class ContactUsFormFragmentSubcomponentImpl implements FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContactUsFormFragmentSubcomponentImpl contactUsFormFragmentSubcomponentImpl = this;

    /**
     * The instance passed at creation is not stored. Fields are filled only when inject is called,
     * so creating the subcomponent alone leaves the fragment untouched.
     */
    private ContactUsFormFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactUsFormFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Returns nothing because the fragment is updated in place. Callers keep using the reference
     * they already hold.
     */
    @Override
    public void inject(ContactUsFormFragment arg0) {
      injectContactUsFormFragment(arg0);
    }

    /**
     * The returned instance is the same object that was passed in. Discarding it, as inject does,
     * loses nothing.
     */
    @CanIgnoreReturnValue
    private ContactUsFormFragment injectContactUsFormFragment(ContactUsFormFragment instance) {
      // The provider hands back an untyped value, so it is cast to the exact type the fragment's
      // field declares. If the two ever disagree, the failure is a ClassCastException at injection
      // time, not a build error.
      ContactUsFormFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Like the contact form, this bottom sheet receives just the view-model factory. The
   * base-fragment injectors are not applied to it.
   */
  public static final class ContactUsBottomSheetSubcomponentImpl implements FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContactUsBottomSheetSubcomponentImpl contactUsBottomSheetSubcomponentImpl = this;

    private ContactUsBottomSheetSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactUsBottomSheet arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContactUsBottomSheet arg0) {
      injectContactUsBottomSheet(arg0);
    }

    @CanIgnoreReturnValue
    private ContactUsBottomSheet injectContactUsBottomSheet(ContactUsBottomSheet instance) {
      ContactUsBottomSheet_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This dialog is injected the same way as the contact bottom sheet: view-model factory only, no
   * Android injector or activity starter.
   */
  public static final class EditBottomSheetDialogSubcomponentImpl implements FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final EditBottomSheetDialogSubcomponentImpl editBottomSheetDialogSubcomponentImpl = this;

    private EditBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        EditBottomSheetDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(EditBottomSheetDialog arg0) {
      injectEditBottomSheetDialog(arg0);
    }

    @CanIgnoreReturnValue
    private EditBottomSheetDialog injectEditBottomSheetDialog(EditBottomSheetDialog instance) {
      EditBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This form fragment receives the two base-fragment members only. No view-model factory is
   * injected for it, so it cannot read one that this subcomponent supplies.
   */
  public static final class FamilyAccountFormFragmentSubcomponentImpl implements FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FamilyAccountFormFragmentSubcomponentImpl familyAccountFormFragmentSubcomponentImpl = this;

    private FamilyAccountFormFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FamilyAccountFormFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FamilyAccountFormFragment arg0) {
      injectFamilyAccountFormFragment(arg0);
    }

    @CanIgnoreReturnValue
    private FamilyAccountFormFragment injectFamilyAccountFormFragment(
        FamilyAccountFormFragment instance) {
      // Fields are set in supertype-first order: the Android injector from the Dagger fragment
      // base, then the activity starter from the base fragment, then whatever the concrete
      // fragment declares. Keep that order when adding members, so the concrete type's own fields
      // are always written last.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      return instance;
    }
  }

  public static final class FamilyAccountFragmentSubcomponentImpl implements FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FamilyAccountFragmentSubcomponentImpl familyAccountFragmentSubcomponentImpl = this;

    private FamilyAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        FamilyAccountFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FamilyAccountFragment arg0) {
      injectFamilyAccountFragment(arg0);
    }

    @CanIgnoreReturnValue
    private FamilyAccountFragment injectFamilyAccountFragment(FamilyAccountFragment instance) {
      // This fragment gets the full set: the Android injector, the activity starter, then the
      // view-model factory declared on the fragment itself.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      FamilyAccountFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class InviteErrorFragmentSubcomponentImpl implements FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteErrorFragmentSubcomponentImpl inviteErrorFragmentSubcomponentImpl = this;

    private InviteErrorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteErrorFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteErrorFragment arg0) {
      injectInviteErrorFragment(arg0);
    }

    @CanIgnoreReturnValue
    private InviteErrorFragment injectInviteErrorFragment(InviteErrorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // Each call to get() asks the provider again. Whether every fragment receives the same
      // factory depends on how that provider is scoped, not on this line.
      InviteErrorFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class InviteConfirmationFragmentSubcomponentImpl implements FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteConfirmationFragmentSubcomponentImpl inviteConfirmationFragmentSubcomponentImpl = this;

    private InviteConfirmationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteConfirmationFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteConfirmationFragment arg0) {
      injectInviteConfirmationFragment(arg0);
    }

    @CanIgnoreReturnValue
    private InviteConfirmationFragment injectInviteConfirmationFragment(
        InviteConfirmationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      InviteConfirmationFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class InviteFormFragmentSubcomponentImpl implements FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteFormFragmentSubcomponentImpl inviteFormFragmentSubcomponentImpl = this;

    private InviteFormFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteFormFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteFormFragment arg0) {
      injectInviteFormFragment(arg0);
    }

    @CanIgnoreReturnValue
    private InviteFormFragment injectInviteFormFragment(InviteFormFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      InviteFormFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class InviteGetStartedFragmentSubcomponentImpl implements FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteGetStartedFragmentSubcomponentImpl inviteGetStartedFragmentSubcomponentImpl = this;

    private InviteGetStartedFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteGetStartedFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteGetStartedFragment arg0) {
      injectInviteGetStartedFragment(arg0);
    }

    @CanIgnoreReturnValue
    private InviteGetStartedFragment injectInviteGetStartedFragment(
        InviteGetStartedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      InviteGetStartedFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The invite dialog is also given only the view-model factory. The fragment subcomponents below
   * additionally get the Android injector and the activity starter.
   */
  public static final class InviteBottomSheetDialogSubcomponentImpl implements FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final InviteBottomSheetDialogSubcomponentImpl inviteBottomSheetDialogSubcomponentImpl = this;

    private InviteBottomSheetDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        InviteBottomSheetDialog arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InviteBottomSheetDialog arg0) {
      injectInviteBottomSheetDialog(arg0);
    }

    @CanIgnoreReturnValue
    private InviteBottomSheetDialog injectInviteBottomSheetDialog(InviteBottomSheetDialog instance) {
      InviteBottomSheetDialog_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class MembershipGiftingPanelFragmentSubcomponentImpl implements FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MembershipGiftingPanelFragmentSubcomponentImpl membershipGiftingPanelFragmentSubcomponentImpl = this;

    private MembershipGiftingPanelFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MembershipGiftingPanelFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipGiftingPanelFragment arg0) {
      injectMembershipGiftingPanelFragment(arg0);
    }

    @CanIgnoreReturnValue
    private MembershipGiftingPanelFragment injectMembershipGiftingPanelFragment(
        MembershipGiftingPanelFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // This cast targets ViewModelProvider.Factory rather than the app's ViewModelFactory,
      // matching the field type this fragment declares. The value comes from the same
      // viewModelFactoryProvider the other fragments use.
      MembershipGiftingPanelFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class MembershipGiftingFormFragmentSubcomponentImpl implements FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MembershipGiftingFormFragmentSubcomponentImpl membershipGiftingFormFragmentSubcomponentImpl = this;

    private MembershipGiftingFormFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MembershipGiftingFormFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipGiftingFormFragment arg0) {
      injectMembershipGiftingFormFragment(arg0);
    }

    @CanIgnoreReturnValue
    private MembershipGiftingFormFragment injectMembershipGiftingFormFragment(
        MembershipGiftingFormFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      // The view-model factory goes in before the account manager. Both are plain field writes, so
      // neither depends on the other being present first.
      MembershipGiftingFormFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      // This is the only type here that also receives the account manager. It is read from the app
      // component's TNAccountManager provider and set after the view-model factory.
      MembershipGiftingFormFragment_MembersInjector.injectAccountManager(instance, (TNAccountManager) appComponentImpl.provideTNAccountManagerProvider.get());
      return instance;
    }
  }

  public static final class MembershipGiftingPaywallFragmentSubcomponentImpl implements FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MembershipGiftingPaywallFragmentSubcomponentImpl membershipGiftingPaywallFragmentSubcomponentImpl = this;

    private MembershipGiftingPaywallFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MembershipGiftingPaywallFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MembershipGiftingPaywallFragment arg0) {
      injectMembershipGiftingPaywallFragment(arg0);
    }

    @CanIgnoreReturnValue
    private MembershipGiftingPaywallFragment injectMembershipGiftingPaywallFragment(
        MembershipGiftingPaywallFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      MembershipGiftingPaywallFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class TextEditorFragmentSubcomponentImpl implements FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TextEditorFragmentSubcomponentImpl textEditorFragmentSubcomponentImpl = this;

    private TextEditorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        TextEditorFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TextEditorFragment arg0) {
      injectTextEditorFragment(arg0);
    }

    @CanIgnoreReturnValue
    private TextEditorFragment injectTextEditorFragment(TextEditorFragment instance) {
      // The text editor follows the full fragment pattern, with the two base members set before
      // its own view-model factory.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      TextEditorFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }

  public static final class MyPermissionFragmentSubcomponentImpl implements FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MyPermissionFragmentSubcomponentImpl myPermissionFragmentSubcomponentImpl = this;

    private MyPermissionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MyPermissionFragment arg0Instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MyPermissionFragment arg0) {
      injectMyPermissionFragment(arg0);
    }

    @CanIgnoreReturnValue
    private MyPermissionFragment injectMyPermissionFragment(MyPermissionFragment instance) {
      // The permission fragment is set up the same way: the base members first, then its own
      // view-model factory, cast to the app's ViewModelFactory type.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectActivityStarterManager(instance, appComponentImpl.activityStarterManager());
      MyPermissionFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelFactory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }
}
