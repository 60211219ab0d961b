package com.jalmevel.android.ui.family_plan.account;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FamilyAccountFragment: its BaseFragment already holds the fragment component; this
 * injects FamilyAccountFragment itself in onAttach.
 */
public abstract class Hilt_FamilyAccountFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_FamilyAccountFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FamilyAccountFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectFamilyAccountFragment(UnsafeCasts.<FamilyAccountFragment>unsafeCast(this));
    }
  }
}
