/*
 * Saves the path of a rendered full-size greeting card front onto its order, as the post-render
 * step for that output.
 */
package com.jalmevel.android.graphics.rendering.post_render;

import android.annotation.SuppressLint;

import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

public class GreetingCardFrontFullPostRenderAction implements PostRenderAction  {
    private GreetingCardOrder order;
    private GreetingCardRepository greetingCardRepository;

    public GreetingCardFrontFullPostRenderAction(GreetingCardOrder order, GreetingCardRepository greetingCardRepository) {
        this.order = order;
        this.greetingCardRepository = greetingCardRepository;
    }


    @SuppressLint("CheckResult")
    @Override
    public boolean doAction(String value) {
        // An empty path is answered with false, and nothing is written to the order.
        if (StringUtils.isEmpty(value)) {
            return false;
        }

        // The save is subscribed on the IO scheduler, but blockingGet makes this call wait until
        // it ends, so true comes back only after the save has run.
        greetingCardRepository.saveFullImagePathToOrder(order, value)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .blockingGet();
        return true;
    }

}
