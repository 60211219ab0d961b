/*
 * Binds one address row's two text views and its checkbox into an AddressSelectItemHolder,
 * resolves two theme colours into its int fields, and attaches debouncing click listeners. Taps on
 * the checkbox and on the whole row both call onAddressClicked, and the edit control calls
 * onEditClick. The returned unbinder removes those three listeners and clears the view fields, and
 * it may be used once.
 */
package com.jalmevel.android.ui.address.select;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class AddressSelectItemHolder$$ViewBinder<T extends AddressSelectItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.addressMain, "field 'addressMain'");
    target.addressMain = (TextView) finder.castView(view, R.id.addressMain, "field 'addressMain'");
    view = finder.findRequiredView(source, R.id.addressTime, "field 'addressTime'");
    target.addressTime = (TextView) finder.castView(view, R.id.addressTime, "field 'addressTime'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onAddressClicked'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.checkBox, "field 'checkBox'");
    unbinder.checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClicked();
      }
    });
    // The row view has no field of its own; it is looked up only to receive the selection click,
    // so only the unbinder keeps a reference to it.
    view = finder.findRequiredView(source, R.id.address_row, "method 'onAddressClicked'");
    unbinder.addressRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.addressEdit, "method 'onEditClick'");
    unbinder.addressEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // The colours are resolved against the theme of the row's context when bind runs.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.primary = Utils.getColor(res, theme, R.color.colorPrimary);
    target.primaryText = Utils.getColor(res, theme, R.color.primaryText);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressSelectItemHolder> implements Unbinder {
    private T target;

    View checkBoxView;

    View addressRowView;

    View addressEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The colour ints are plain values, so they are left as they are.
     */
    protected void unbind(final T target) {
      target.addressMain = null;
      target.addressTime = null;
      checkBoxView.setOnClickListener(null);
      target.checkBox = null;
      addressRowView.setOnClickListener(null);
      addressEditView.setOnClickListener(null);
    }
  }
}
