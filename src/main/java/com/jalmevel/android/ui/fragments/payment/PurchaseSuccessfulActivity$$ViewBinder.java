/*
 * ButterKnife-style binder for the purchase success screen. It looks up the message and icon
 * views, stores them on the activity, and routes taps on the done view to onDoneClick. bind
 * returns an InnerUnbinder that remembers the done view, so unbind can clear the fields and the
 * listener; unbind may run only once.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class PurchaseSuccessfulActivity$$ViewBinder<T extends PurchaseSuccessfulActivity> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description if the layout lacks the id, and
        // castView fails the same way for a view of the wrong type.
        view = finder.findRequiredView(source, R.id.tvMessage2, "field 'creditBalanceView'");
        target.creditBalanceView = (TextView) finder.castView(view, R.id.tvMessage2, "field 'creditBalanceView'");
        view = finder.findRequiredView(source, R.id.imvIcon, "field 'badge'");
        target.badge = (ImageView) finder.castView(view, R.id.imvIcon, "field 'badge'");
        view = finder.findRequiredView(source, R.id.tvDone, "method 'onDoneClick'");
        unbinder.doneView = view;
        // The debouncing listener suppresses rapid repeated taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onDoneClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PurchaseSuccessfulActivity> implements Unbinder
    {
        private T target;

        View doneView;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // A second unbind throws, because target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target)
        {
            target.creditBalanceView = null;
            target.badge = null;

            doneView.setOnClickListener(null);
        }
    }
}
