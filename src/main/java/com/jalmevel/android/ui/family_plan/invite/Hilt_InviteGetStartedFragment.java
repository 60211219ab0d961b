/*
 * Injects InviteGetStartedFragment's fields through the component held by BaseFragment. It reaches
 * that component by casting this to GeneratedComponentManagerHolder and the result to the
 * fragment's injector interface.
 */
package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for InviteGetStartedFragment: its BaseFragment already holds the fragment component; this
 * injects InviteGetStartedFragment itself in onAttach.
 */
public abstract class Hilt_InviteGetStartedFragment extends BaseFragment {
  /**
   * Keeps repeated inject calls from injecting the fields more than once.
   */
  private boolean injected = false;

  public Hilt_InviteGetStartedFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set first, so a nested inject during injection does nothing.
      injected = true;
      ((InviteGetStartedFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectInviteGetStartedFragment(UnsafeCasts.<InviteGetStartedFragment>unsafeCast(this));
    }
  }
}
