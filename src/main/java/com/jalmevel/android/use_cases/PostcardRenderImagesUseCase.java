/*
 * Loads one postcard order by its UUID and queues render jobs for the first postcard's front
 * thumbnail, its full front image, or both. getAction takes the order stream, moves work onto the
 * computation scheduler, runs the thumbnail step and then the full step as side effects, and maps
 * the order to true. Each render request is passed to the render manager together with a
 * post-render action built from the postcard repository and the same order. The two booleans in
 * the params decide independently which of the two requests are made.
 */
package com.jalmevel.android.use_cases;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.graphics.rendering.post_render.PostcardFrontFullPostRenderAction;
import com.jalmevel.android.graphics.rendering.post_render.PostcardFrontThumbPostRenderAction;
import com.jalmevel.android.graphics.rendering.requests.PostcardFrontFullRenderRequest;
import com.jalmevel.android.graphics.rendering.requests.PostcardFrontThumbRenderRequest;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.utils.rx.RxV1Data;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostcardRenderImagesUseCase extends UseCase<PostcardRenderImagesUseCase.PostcardRenderImageParams, Boolean> {

    private OrderRepository orderRepository;
    private PostcardRepository postcardRepository;
    private RenderManager renderManager;

    public PostcardRenderImagesUseCase(OrderRepository orderRepository,
                                       PostcardRepository postcardRepository,
                                       RenderManager renderManager) {
        this.orderRepository = orderRepository;
        this.postcardRepository = postcardRepository;
        this.renderManager = renderManager;
    }

    @Override
    public Observable<Boolean> getAction(PostcardRenderImageParams param) {
        // take(1) completes the stream after the first order, so a repository stream that emits
        // again on later changes cannot queue the renders a second time; the true is emitted only
        // after both requestRender calls have returned.
        return RxV1Data.of(orderRepository.getOrderByUuidStreamRefactored(PostcardOrder.class, param.orderUuid))
                .take(1) // ensure it finishes
                .observeOn(Schedulers.computation())
                .doOnNext(order -> renderThumb(order, param.renderThumb))
                .doOnNext(order -> renderFull(order, param.renderFull))
                .map(o -> true);
    }

    /**
     * Skipped entirely when doRender is false, so the full render can be requested alone.
     */
    private void renderThumb(PostcardOrder order, boolean doRender) {
        if (doRender) {
            // Only the first postcard of the order is rendered; an order with no postcards makes
            // get(0) throw, which the stream reports as an error instead of emitting true.
            Postcard pc = order.getPostcards().get(0);
            Template template = pc.getTemplate();
            PostcardFrontThumbRenderRequest thumbRequest = new PostcardFrontThumbRenderRequest(template, pc);
            PostcardFrontThumbPostRenderAction thumbPostAction = new PostcardFrontThumbPostRenderAction(postcardRepository, order);
            renderManager.requestRender(thumbRequest, thumbPostAction);
        }
    }

    private void renderFull(PostcardOrder order, boolean doRender) {
        if (doRender) {
            Postcard pc = order.getPostcards().get(0);
            Template template = pc.getTemplate();
            PostcardFrontFullRenderRequest fullRequest = new PostcardFrontFullRenderRequest(template, pc);
            PostcardFrontFullPostRenderAction fullPostAction = new PostcardFrontFullPostRenderAction(postcardRepository, order);
            renderManager.requestRender(fullRequest, fullPostAction);
        }
    }

    /**
     * Builds the params for getAction; doThumb and doFull map to the thumbnail and full renders in
     * that order.
     */
    public static PostcardRenderImageParams getParams(String uuid, boolean doThumb, boolean doFull) {
        return new PostcardRenderImageParams(uuid, doThumb, doFull);
    }

    public static class PostcardRenderImageParams {
        public final String orderUuid;
        final boolean renderThumb;
        final boolean renderFull;

        PostcardRenderImageParams(String uuid, boolean doThumb, boolean doFull) {
            orderUuid = uuid;
            renderThumb = doThumb;
            renderFull = doFull;
        }
    }
}
