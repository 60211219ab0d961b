package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for InviteFormFragment: its BaseFragment already holds the fragment component; this injects
 * InviteFormFragment itself in onAttach.
 */
public abstract class Hilt_InviteFormFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_InviteFormFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InviteFormFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectInviteFormFragment(UnsafeCasts.<InviteFormFragment>unsafeCast(this));
    }
  }
}
