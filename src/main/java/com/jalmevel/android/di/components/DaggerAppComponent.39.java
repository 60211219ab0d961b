package com.jalmevel.android.di.components;

import com.jalmevel.android.di.builders.FragmentBuilder_ChangeEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ChangePasswordFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_ConnectedAccountsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_EditBottomSheetDialog;
import com.jalmevel.android.di.builders.FragmentBuilder_FamilyAccountFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_FamilyAccountFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreArticleFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactFormFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreContactUsSuccessFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_HelpCentreHomeFragment;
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
import com.jalmevel.android.di.builders.FragmentBuilder_SettingsOptionsFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignInConflictFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpEmailFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpNameFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_SignUpPasswordFragment;
import com.jalmevel.android.di.builders.FragmentBuilder_TextEditorFragment;
import com.jalmevel.android.ui.account.settings.user.ChangeEmailFragment;
import com.jalmevel.android.ui.account.settings.user.ChangePasswordFragment;
import com.jalmevel.android.ui.account.settings.user.ConnectedAccountsFragment;
import com.jalmevel.android.ui.account.settings.user.MyPermissionFragment;
import com.jalmevel.android.ui.account.settings.user.SettingsOptionsFragment;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFormFragment;
import com.jalmevel.android.ui.family_plan.account.FamilyAccountFragment;
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog;
import com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog;
import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteErrorFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment;
import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingFormFragment;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPanelFragment;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPaywallFragment;
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet;
import com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment;
import com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment;
import com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment;
import com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment;
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpPasswordFragment;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Holds one factory per fragment or dialog type. Each factory keeps the AppComponentImpl it was
 * built with and has a private constructor, so only code inside DaggerAppComponent can create one.
 * Other code reaches a factory only through the Factory interface it implements.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Builds subcomponents for HelpCentreArticleFragment. The shared appComponentImpl is the only
   * state that outlives a create call, so nothing carries over from one fragment instance to the
   * next.
   */
  public static final class HelpCentreArticleFragmentSubcomponentFactory implements FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so the owning AppComponentImpl is always supplied from inside this class and is
     * never swapped afterwards, because the field is final.
     */
    private HelpCentreArticleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent create(
        HelpCentreArticleFragment helpCentreArticleFragment) {
      // Preconditions.checkNotNull throws NullPointerException for a null fragment. A missing
      // instance therefore fails here, before any subcomponent exists. Keep the check ahead of the
      // constructor call.
      Preconditions.checkNotNull(helpCentreArticleFragment);
      // Each call returns a new object. Two calls with the same fragment give two distinct
      // subcomponents that share only appComponentImpl.
      return new HelpCentreArticleFragmentSubcomponentImpl(appComponentImpl, helpCentreArticleFragment);
    }
  }

  /**
   * Builds subcomponents for HelpCentreHomeFragment. It follows the same pattern as the article
   * factory: one shared parent and a new subcomponent per call.
   */
  public static final class HelpCentreHomeFragmentSubcomponentFactory implements FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HelpCentreHomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpCentreHomeFragment.HelpCentreHomeFragmentSubcomponent create(
        HelpCentreHomeFragment helpCentreHomeFragment) {
      // A null home fragment throws here, so HelpCentreHomeFragmentSubcomponentImpl is never built
      // without its fragment.
      Preconditions.checkNotNull(helpCentreHomeFragment);
      return new HelpCentreHomeFragmentSubcomponentImpl(appComponentImpl, helpCentreHomeFragment);
    }
  }

  /**
   * Builds subcomponents for ContactUsSuccessFragment. The interface is declared under
   * FragmentBuilder_HelpCentreContactUsSuccessFragment, and the parameter type of create decides
   * which fragment it serves.
   */
  public static final class ContactUsSuccessFragmentSubcomponentFactory implements FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactUsSuccessFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpCentreContactUsSuccessFragment.ContactUsSuccessFragmentSubcomponent create(
        ContactUsSuccessFragment contactUsSuccessFragment) {
      Preconditions.checkNotNull(contactUsSuccessFragment);
      return new ContactUsSuccessFragmentSubcomponentImpl(appComponentImpl, contactUsSuccessFragment);
    }
  }

  /**
   * Builds subcomponents for ContactUsFormFragment. The interface comes from
   * FragmentBuilder_HelpCentreContactFormFragment, so the builder name and the fragment name
   * differ.
   */
  public static final class ContactUsFormFragmentSubcomponentFactory implements FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactUsFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpCentreContactFormFragment.ContactUsFormFragmentSubcomponent create(
        ContactUsFormFragment contactUsFormFragment) {
      Preconditions.checkNotNull(contactUsFormFragment);
      return new ContactUsFormFragmentSubcomponentImpl(appComponentImpl, contactUsFormFragment);
    }
  }

  /**
   * Builds subcomponents for ContactUsBottomSheet, via the interface under
   * FragmentBuilder_HelpContactUsBottomSheet.
   */
  public static final class ContactUsBottomSheetSubcomponentFactory implements FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactUsBottomSheetSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_HelpContactUsBottomSheet.ContactUsBottomSheetSubcomponent create(
        ContactUsBottomSheet contactUsBottomSheet) {
      Preconditions.checkNotNull(contactUsBottomSheet);
      return new ContactUsBottomSheetSubcomponentImpl(appComponentImpl, contactUsBottomSheet);
    }
  }

  /**
   * Builds subcomponents for EditBottomSheetDialog. The dialog is checked for null like every
   * fragment here.
   */
  public static final class EditBottomSheetDialogSubcomponentFactory implements FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_EditBottomSheetDialog.EditBottomSheetDialogSubcomponent create(
        EditBottomSheetDialog editBottomSheetDialog) {
      Preconditions.checkNotNull(editBottomSheetDialog);
      return new EditBottomSheetDialogSubcomponentImpl(appComponentImpl, editBottomSheetDialog);
    }
  }

  /**
   * Builds subcomponents for FamilyAccountFormFragment, one per fragment instance.
   */
  public static final class FamilyAccountFormFragmentSubcomponentFactory implements FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyAccountFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent create(
        FamilyAccountFormFragment familyAccountFormFragment) {
      Preconditions.checkNotNull(familyAccountFormFragment);
      return new FamilyAccountFormFragmentSubcomponentImpl(appComponentImpl, familyAccountFormFragment);
    }
  }

  /**
   * Builds subcomponents for FamilyAccountFragment, one per fragment instance.
   */
  public static final class FamilyAccountFragmentSubcomponentFactory implements FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FamilyAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent create(
        FamilyAccountFragment familyAccountFragment) {
      Preconditions.checkNotNull(familyAccountFragment);
      return new FamilyAccountFragmentSubcomponentImpl(appComponentImpl, familyAccountFragment);
    }
  }

  /**
   * Builds subcomponents for InviteErrorFragment. Its interface is declared under
   * FragmentBuilder_InviteErrorActivity, while create takes an InviteErrorFragment. The parameter
   * type of create is what ties the two together, so renaming either side has to keep the pair
   * matched.
   */
  public static final class InviteErrorFragmentSubcomponentFactory implements FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent create(
        InviteErrorFragment inviteErrorFragment) {
      // The same null rule applies even though the builder name says Activity. Only an
      // InviteErrorFragment instance gets past this line.
      Preconditions.checkNotNull(inviteErrorFragment);
      return new InviteErrorFragmentSubcomponentImpl(appComponentImpl, inviteErrorFragment);
    }
  }

  /**
   * Builds subcomponents for InviteConfirmationFragment, one per fragment instance.
   */
  public static final class InviteConfirmationFragmentSubcomponentFactory implements FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteConfirmationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent create(
        InviteConfirmationFragment inviteConfirmationFragment) {
      Preconditions.checkNotNull(inviteConfirmationFragment);
      return new InviteConfirmationFragmentSubcomponentImpl(appComponentImpl, inviteConfirmationFragment);
    }
  }

  /**
   * Builds subcomponents for InviteFormFragment, one per fragment instance.
   */
  public static final class InviteFormFragmentSubcomponentFactory implements FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent create(
        InviteFormFragment inviteFormFragment) {
      Preconditions.checkNotNull(inviteFormFragment);
      return new InviteFormFragmentSubcomponentImpl(appComponentImpl, inviteFormFragment);
    }
  }

  /**
   * Builds subcomponents for InviteGetStartedFragment, one per fragment instance.
   */
  public static final class InviteGetStartedFragmentSubcomponentFactory implements FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteGetStartedFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent create(
        InviteGetStartedFragment inviteGetStartedFragment) {
      Preconditions.checkNotNull(inviteGetStartedFragment);
      return new InviteGetStartedFragmentSubcomponentImpl(appComponentImpl, inviteGetStartedFragment);
    }
  }

  /**
   * Builds subcomponents for InviteBottomSheetDialog, one per dialog instance.
   */
  public static final class InviteBottomSheetDialogSubcomponentFactory implements FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InviteBottomSheetDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_InviteBottomSheetDialog.InviteBottomSheetDialogSubcomponent create(
        InviteBottomSheetDialog inviteBottomSheetDialog) {
      Preconditions.checkNotNull(inviteBottomSheetDialog);
      return new InviteBottomSheetDialogSubcomponentImpl(appComponentImpl, inviteBottomSheetDialog);
    }
  }

  /**
   * Builds subcomponents for MembershipGiftingPanelFragment. Each gifting screen has its own
   * factory, so the panel, form and paywall never share a subcomponent.
   */
  public static final class MembershipGiftingPanelFragmentSubcomponentFactory implements FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingPanelFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent create(
        MembershipGiftingPanelFragment membershipGiftingPanelFragment) {
      Preconditions.checkNotNull(membershipGiftingPanelFragment);
      return new MembershipGiftingPanelFragmentSubcomponentImpl(appComponentImpl, membershipGiftingPanelFragment);
    }
  }

  /**
   * Builds subcomponents for MembershipGiftingFormFragment. It is separate from the panel and
   * paywall factories around it.
   */
  public static final class MembershipGiftingFormFragmentSubcomponentFactory implements FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingFormFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent create(
        MembershipGiftingFormFragment membershipGiftingFormFragment) {
      Preconditions.checkNotNull(membershipGiftingFormFragment);
      return new MembershipGiftingFormFragmentSubcomponentImpl(appComponentImpl, membershipGiftingFormFragment);
    }
  }

  /**
   * Builds subcomponents for MembershipGiftingPaywallFragment. It is separate from the panel and
   * form factories.
   */
  public static final class MembershipGiftingPaywallFragmentSubcomponentFactory implements FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MembershipGiftingPaywallFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent create(
        MembershipGiftingPaywallFragment membershipGiftingPaywallFragment) {
      Preconditions.checkNotNull(membershipGiftingPaywallFragment);
      return new MembershipGiftingPaywallFragmentSubcomponentImpl(appComponentImpl, membershipGiftingPaywallFragment);
    }
  }

  /**
   * Builds subcomponents for TextEditorFragment, one per fragment instance.
   */
  public static final class TextEditorFragmentSubcomponentFactory implements FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TextEditorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent create(
        TextEditorFragment textEditorFragment) {
      Preconditions.checkNotNull(textEditorFragment);
      return new TextEditorFragmentSubcomponentImpl(appComponentImpl, textEditorFragment);
    }
  }

  /**
   * Builds subcomponents for MyPermissionFragment. It is one of the account settings factories
   * that follow.
   */
  public static final class MyPermissionFragmentSubcomponentFactory implements FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MyPermissionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent create(
        MyPermissionFragment myPermissionFragment) {
      Preconditions.checkNotNull(myPermissionFragment);
      return new MyPermissionFragmentSubcomponentImpl(appComponentImpl, myPermissionFragment);
    }
  }

  /**
   * Builds subcomponents for SettingsOptionsFragment, one per fragment instance.
   */
  public static final class SettingsOptionsFragmentSubcomponentFactory implements FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsOptionsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SettingsOptionsFragment.SettingsOptionsFragmentSubcomponent create(
        SettingsOptionsFragment settingsOptionsFragment) {
      Preconditions.checkNotNull(settingsOptionsFragment);
      return new SettingsOptionsFragmentSubcomponentImpl(appComponentImpl, settingsOptionsFragment);
    }
  }

  /**
   * Builds subcomponents for ConnectedAccountsFragment, one per fragment instance.
   */
  public static final class ConnectedAccountsFragmentSubcomponentFactory implements FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ConnectedAccountsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent create(
        ConnectedAccountsFragment connectedAccountsFragment) {
      Preconditions.checkNotNull(connectedAccountsFragment);
      return new ConnectedAccountsFragmentSubcomponentImpl(appComponentImpl, connectedAccountsFragment);
    }
  }

  /**
   * Builds subcomponents for ChangePasswordFragment, one per fragment instance.
   */
  public static final class ChangePasswordFragmentSubcomponentFactory implements FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent create(
        ChangePasswordFragment changePasswordFragment) {
      Preconditions.checkNotNull(changePasswordFragment);
      return new ChangePasswordFragmentSubcomponentImpl(appComponentImpl, changePasswordFragment);
    }
  }

  /**
   * Builds subcomponents for ChangeEmailFragment, one per fragment instance.
   */
  public static final class ChangeEmailFragmentSubcomponentFactory implements FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangeEmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent create(
        ChangeEmailFragment changeEmailFragment) {
      Preconditions.checkNotNull(changeEmailFragment);
      return new ChangeEmailFragmentSubcomponentImpl(appComponentImpl, changeEmailFragment);
    }
  }

  /**
   * Builds subcomponents for SignUpNameFragment. Each sign-up step (name, password, email) has its
   * own factory, so no step's subcomponent is reused by another.
   */
  public static final class SignUpNameFragmentSubcomponentFactory implements FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpNameFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent create(
        SignUpNameFragment signUpNameFragment) {
      Preconditions.checkNotNull(signUpNameFragment);
      return new SignUpNameFragmentSubcomponentImpl(appComponentImpl, signUpNameFragment);
    }
  }

  /**
   * Builds subcomponents for SignUpPasswordFragment. It is kept apart from the name and email
   * steps.
   */
  public static final class SignUpPasswordFragmentSubcomponentFactory implements FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpPasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent create(
        SignUpPasswordFragment signUpPasswordFragment) {
      Preconditions.checkNotNull(signUpPasswordFragment);
      return new SignUpPasswordFragmentSubcomponentImpl(appComponentImpl, signUpPasswordFragment);
    }
  }

  /**
   * Builds subcomponents for SignUpEmailFragment. It is kept apart from the name and password
   * steps.
   */
  public static final class SignUpEmailFragmentSubcomponentFactory implements FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SignUpEmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent create(
        SignUpEmailFragment signUpEmailFragment) {
      Preconditions.checkNotNull(signUpEmailFragment);
      return new SignUpEmailFragmentSubcomponentImpl(appComponentImpl, signUpEmailFragment);
    }
  }

  /**
   * Holds the shared AppComponentImpl for the SignInConflictFragment subcomponent factory
   * interface it implements.
   */
  public static final class SignInConflictFragmentSubcomponentFactory implements FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private like the other factory constructors, so only DaggerAppComponent supplies the parent
     * component.
     */
    private SignInConflictFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

  }
}
