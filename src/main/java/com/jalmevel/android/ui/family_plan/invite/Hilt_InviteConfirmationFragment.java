/*
 * Injects InviteConfirmationFragment's fields through the component that BaseFragment already
 * holds. That component is reached by casting this to GeneratedComponentManagerHolder and its
 * result to the fragment's injector interface.
 */
package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for InviteConfirmationFragment: its BaseFragment already holds the fragment component; this
 * injects InviteConfirmationFragment itself in onAttach.
 */
public abstract class Hilt_InviteConfirmationFragment extends BaseFragment {
  /**
   * Makes repeated inject calls, for example one on each attach, inject the fields only once.
   */
  private boolean injected = false;

  public Hilt_InviteConfirmationFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a re-entrant call returns at once.
      injected = true;
      ((InviteConfirmationFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectInviteConfirmationFragment(UnsafeCasts.<InviteConfirmationFragment>unsafeCast(this));
    }
  }
}
