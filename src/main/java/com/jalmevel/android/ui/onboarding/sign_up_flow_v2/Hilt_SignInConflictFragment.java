package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SignInConflictFragment: its BaseFragment already holds the fragment component; this
 * injects SignInConflictFragment itself in onAttach.
 */
public abstract class Hilt_SignInConflictFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_SignInConflictFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignInConflictFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSignInConflictFragment(UnsafeCasts.<SignInConflictFragment>unsafeCast(this));
    }
  }
}
