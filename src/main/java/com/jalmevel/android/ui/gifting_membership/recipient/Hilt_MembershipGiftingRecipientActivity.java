/*
 * Injects MembershipGiftingRecipientActivity's dependencies once the activity's context becomes
 * available. The constructor registers a context-available listener that calls inject(). inject()
 * gets the activity's component, casts it to MembershipGiftingRecipientActivity_GeneratedInjector
 * and passes the activity itself in.
 */
package com.jalmevel.android.ui.gifting_membership.recipient;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MembershipGiftingRecipientActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_MembershipGiftingRecipientActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * The object must implement GeneratedComponentManagerHolder and must be a
   * MembershipGiftingRecipientActivity, or these casts throw ClassCastException.
   */
  @Override
  public void inject() {
    // The injected flag turns every call after the first into a no-op, whether the call comes from
    // the listener or from code that calls inject() directly.
    if (!injected) {
      injected = true;
      ((MembershipGiftingRecipientActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectMembershipGiftingRecipientActivity(UnsafeCasts.<MembershipGiftingRecipientActivity>unsafeCast(this));
    }
  }
}
