package com.jalmevel.android.ui.onboarding.sign_up_flow_v2;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SignUpEmailFragment: its BaseFragment already holds the fragment component; this
 * injects SignUpEmailFragment itself in onAttach.
 */
public abstract class Hilt_SignUpEmailFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_SignUpEmailFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignUpEmailFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSignUpEmailFragment(UnsafeCasts.<SignUpEmailFragment>unsafeCast(this));
    }
  }
}
