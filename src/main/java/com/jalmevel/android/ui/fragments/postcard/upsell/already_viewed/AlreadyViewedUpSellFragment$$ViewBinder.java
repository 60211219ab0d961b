/*
 * Binder for the already-viewed upsell fragment. It looks up the info text view and wires the send
 * and done buttons to showUpSellProducts and done through debounced listeners. The returned
 * InnerUnbinder keeps both buttons so unbind can detach their listeners and clear the field; it
 * throws if called a second time.
 */
package com.jalmevel.android.ui.fragments.postcard.upsell.already_viewed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalmevel.android.R;

public class AlreadyViewedUpSellFragment$$ViewBinder<T extends AlreadyViewedUpSellFragment> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // If any of the three ids is missing from the inflated layout, findRequiredView fails and
        // names the field or method in its message.
        view = finder.findRequiredView(source, R.id.tv_already_viewed_upSell_txt, "field 'upSellInfoTv'");
        target.upSellInfoTv = (TextView) finder.castView(view, R.id.tv_already_viewed_upSell_txt, "field 'upSellInfoTv'");
        view = finder.findRequiredView(source, R.id.btn_send_already_viewed_up_sell, "method 'showUpSellProducts'");
        unbinder.sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.showUpSellProducts();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_done_already_viewed_up_sell, "method 'done'");
        unbinder.doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.done();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AlreadyViewedUpSellFragment> implements Unbinder
    {
        private T target;

        /**
         * Held only so unbind can remove the listeners; the fragment itself keeps no reference to
         * these buttons.
         */
        View sendView;
        View doneView;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target)
        {
            // Clearing the field stops the fragment from holding on to the destroyed view.
            target.upSellInfoTv = null;

            sendView.setOnClickListener(null);
            doneView.setOnClickListener(null);
        }
    }
}
