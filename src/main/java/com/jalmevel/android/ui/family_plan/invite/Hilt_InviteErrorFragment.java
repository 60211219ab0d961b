package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for InviteErrorFragment: its BaseFragment already holds the fragment component; this
 * injects InviteErrorFragment itself in onAttach.
 */
public abstract class Hilt_InviteErrorFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_InviteErrorFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InviteErrorFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectInviteErrorFragment(UnsafeCasts.<InviteErrorFragment>unsafeCast(this));
    }
  }
}
