/*
 * Connects the settings screen's views to SettingsActivity. bind looks up each view by id, stores
 * the checkboxes, the password row and its separator into the activity's fields, and attaches
 * listeners that call the activity's handler methods. Every view that gets a listener is also
 * recorded in an InnerUnbinder, which bind returns; its unbind later detaches those listeners and
 * nulls the activity's fields. bind needs the activity's layout in place, because any lookup that
 * fails stops binding with the quoted description.
 */
package com.jalmevel.android.ui.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  /**
   * Holds the target and every view given a listener, so unbind can detach them without looking
   * the views up again; bind fills these fields as it goes.
   */
  protected static class InnerUnbinder<T extends SettingsActivity> implements Unbinder {
    private T target;

    View pushNotificationsView;

    View stampView;

    View mapsView;

    View extraMagicView;

    View changePasswordRowView;

    View stampRowView;

    View changeEmailView;

    View changeCountryView;

    View signOutView;

    View pushNotificationsRowView;

    View mapRowView;

    View extraMagicRowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: the first call clears the bindings and drops the target, so a second call finds
     * it null and throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind: each recorded view loses the listener bind set, and each activity field bind
     * filled goes back to null. Row views only got listeners, so there is no field to clear for
     * them.
     */
    protected void unbind(T target) {
      pushNotificationsView.setOnClickListener(null);
      target.notificationsCheckBox = null;

      stampView.setOnClickListener(null);
      target.stampCheckBox = null;

      ((CompoundButton) mapsView).setOnCheckedChangeListener(null);
      target.mapsCheckBox = null;

      extraMagicView.setOnClickListener(null);
      target.extraMagicCheckBox = null;

      changePasswordRowView.setOnClickListener(null);
      target.changePasswordContainer = null;
      target.changePasswordViewSeparator = null;

      stampRowView.setOnClickListener(null);

      changeEmailView.setOnClickListener(null);

      changeCountryView.setOnClickListener(null);

      signOutView.setOnClickListener(null);

      pushNotificationsRowView.setOnClickListener(null);

      mapRowView.setOnClickListener(null);

      extraMagicRowView.setOnClickListener(null);
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view can be recorded in it as soon as its listener is
    // attached; createUnbinder is the hook for a different unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description in its message when the id is absent from
    // source, and castView then casts the found view to the field's type, CheckBox here.
    view = finder.findRequiredView(source, R.id.cbPushNotifications, "field 'notificationsCheckBox' and method 'onChangePushNotifications'");
    target.notificationsCheckBox = finder.castView(view, R.id.cbPushNotifications, "field 'notificationsCheckBox'");
    unbinder.pushNotificationsView = view;
    // The click listener is debouncing, and the checkbox has already flipped its own checked state
    // by the time onChangePushNotifications reads it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePushNotifications();
      }
    });
    view = finder.findRequiredView(source, R.id.cbStamp, "field 'stampCheckBox' and method 'onStampSettingClick'");
    target.stampCheckBox = finder.castView(view, R.id.cbStamp, "field 'stampCheckBox'");
    unbinder.stampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStampSettingClick();
      }
    });
    // Maps reacts to checked-state changes, not clicks, so its handler also runs when code calls
    // setChecked on this box, as the map row's click does.
    view = finder.findRequiredView(source, R.id.cbMaps, "field 'mapsCheckBox' and method 'onMapsCheckedChanged'");
    target.mapsCheckBox = finder.castView(view, R.id.cbMaps, "field 'mapsCheckBox'");
    unbinder.mapsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMapsCheckedChanged(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cbExtraMagic, "field 'extraMagicCheckBox' and method 'onExtraMagicClick'");
    target.extraMagicCheckBox = finder.castView(view, R.id.cbExtraMagic, "field 'extraMagicCheckBox'");
    unbinder.extraMagicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraMagicClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlChangePassword, "field 'changePasswordContainer' and method 'onChangePassword'");
    target.changePasswordContainer = finder.castView(view, R.id.rlChangePassword, "field 'changePasswordContainer'");
    unbinder.changePasswordRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
    // The separator gets no handler; it is stored only so the activity can hide it together with
    // the password row.
    view = finder.findRequiredView(source, R.id.rlChangePassword_view_separator, "field 'changePasswordViewSeparator'");
    target.changePasswordViewSeparator = view;
    // The stamp row reuses onStampSettingClick, so tapping the row or the box does the same
    // toggle.
    view = finder.findRequiredView(source, R.id.rlStamp, "method 'onStampSettingClick'");
    unbinder.stampRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStampSettingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlChangeEmail, "method 'onChangeEmail'");
    unbinder.changeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.account_change_country_layout, "method 'onChangeCountryClick'");
    unbinder.changeCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCountryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlSignOut, "method 'onSignOut'");
    unbinder.signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOut();
      }
    });
    view = finder.findRequiredView(source, R.id.rlPushNotifications, "method 'onChangePushNotificationsContainerClick'");
    unbinder.pushNotificationsRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePushNotificationsContainerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlMap, "method 'onMapClick'");
    unbinder.mapRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlExtraMagic, "method 'onExtraMagicLineClick'");
    unbinder.extraMagicRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraMagicLineClick();
      }
    });
    return unbinder;
  }

  /** Creates an unbinder instance for the given target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

}
