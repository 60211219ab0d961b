/*
 * Saves the path of a rendered full-size postcard front onto its postcard order once rendering is
 * done.
 */
package com.jalmevel.android.graphics.rendering.post_render;

import android.annotation.SuppressLint;

import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.utils.StringUtils;

public class PostcardFrontFullPostRenderAction implements PostRenderAction  {
    private PostcardRepository postcardRepository;
    private PostcardOrder order;

    public PostcardFrontFullPostRenderAction(PostcardRepository postcardRepository, PostcardOrder order) {
        this.postcardRepository = postcardRepository;
        this.order = order;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean doAction(String value) {
        // An empty path is answered with false, and the order is left unchanged.
        if (StringUtils.isEmpty(value)) {
            return false;
        }

        // blockingGet holds the caller until the repository finishes. No subscribeOn is set here,
        // so the work runs on the returned source's scheduler or on the calling thread.
        postcardRepository.saveFullPathToOrder(order, value).blockingGet();

        return true;
    }

}
