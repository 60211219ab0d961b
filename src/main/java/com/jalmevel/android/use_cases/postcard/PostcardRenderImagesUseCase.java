/*
 * Starts front-side renders for a postcard order and reports when they finish. getAction loads the
 * order once by UUID and drops it unless it is a PostcardOrder. It then switches to the
 * computation scheduler and there issues thumb and/or full render requests to the RenderManager,
 * according to the RenderParams flags. The returned Flowable emits true at once when nothing was
 * requested; otherwise it follows the render status stream. A non-postcard order makes the stream
 * complete without emitting anything.
 */
package com.jalmevel.android.use_cases.postcard;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.graphics.rendering.RenderParams;
import com.jalmevel.android.graphics.rendering.post_render.PostcardFrontFullPostRenderAction;
import com.jalmevel.android.graphics.rendering.post_render.PostcardFrontThumbPostRenderAction;
import com.jalmevel.android.graphics.rendering.requests.PostcardFrontFullRenderRequest;
import com.jalmevel.android.graphics.rendering.requests.PostcardFrontThumbRenderRequest;
import com.jalmevel.android.graphics.rendering.requests.RenderRequest;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.use_cases.ReactiveUseCase;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class PostcardRenderImagesUseCase
        implements ReactiveUseCase.FlowableUseCase<RenderParams, Boolean> {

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
    public Flowable<Boolean> getAction(RenderParams renderParams) {
        return orderRepository.getOrderByUuidOnceRefactored(renderParams.getOrderUuid())
                .toFlowable()
                .filter(PostcardRenderImagesUseCase::isPostcardOrder)
                .cast(PostcardOrder.class)
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerComputationV2())
                .map(order -> renderForOrder(renderParams, order))
                .flatMap(this::observeRenderStatus)
                ;
    }

    private List<RenderRequest> renderForOrder(RenderParams params, PostcardOrder order) throws Exception {
        return render(order, params.getRenderThumb(), params.getRenderFull());
    }

    /**
     * render adds the thumb request before the full one, so the observed request is the thumb
     * whenever both flags are set. A true is emitted for every finished status the stream reports,
     * and the result completes only when the status stream does.
     */
    private Flowable<Boolean> observeRenderStatus(List<RenderRequest> requests) {
        if (requests.isEmpty()) {
            // No render was started, either because both flags were false or because the images
            // gave nothing to render, so the work counts as done.
            return Flowable.just(true);
        }

        // Only the first request's status is observed
        return Flowable.just(requests.get(0))
            .flatMap(this::requestStatusStream)
            .filter(PostcardRenderImagesUseCase::isFinished)
            .map(PostcardRenderImagesUseCase::alwaysTrue);
    }

    private static boolean isPostcardOrder(Order2 order) {
        return order instanceof PostcardOrder;
    }

    private List<RenderRequest> render(PostcardOrder order, boolean renderThumb, boolean renderFull) {
        List<RenderRequest> requests = new ArrayList<>();
        // Only the first postcard in the order is examined, and renderThumb and renderFull read
        // the same index.
        Postcard postcard = order.getPostcards().get(0);
        boolean containsPlaceholder = false;
        // The loop stops at the first image with a non-null URI and a non-empty path, clearing the
        // flag; if no image qualifies, the last pass leaves it true. Example: images [no URI,
        // "/a.jpg"] set true, then false and break, so rendering proceeds; [no URI, no URI] leaves
        // true and nothing renders.
        for (TNImage image : postcard.getImages()) {
            if (image.getUri() != null && !image.getUri().getPath().isEmpty()) {
                containsPlaceholder = false;
                break;
            } else {
                containsPlaceholder = true;
            }
        }
        // An empty image list leaves the flag false, so the isEmpty check is what stops rendering
        // in that case.
        if (!postcard.getImages().isEmpty() && !containsPlaceholder) {
            if (renderThumb) {
                requests.add(renderThumb(order));
            }
            if (renderFull) {
                requests.add(renderFull(order));
            }
        }
        return requests;
    }

    private RenderRequest renderFull(PostcardOrder product) {
        Postcard postcard =  product.getPostcards().get(0);
        Template template = postcard.getTemplate();
        RenderRequest renderRequest = new PostcardFrontFullRenderRequest(template, postcard);
        PostcardFrontFullPostRenderAction postAction = new PostcardFrontFullPostRenderAction(postcardRepository, product);
        // The request is handed to the RenderManager together with a post-render action built from
        // the postcard repository and the whole order. The request is then returned so its UUID
        // can be used later to follow its status.
        renderManager.requestRender(renderRequest, postAction);
        return renderRequest;
    }

    private RenderRequest renderThumb(PostcardOrder product) {
        Postcard postcard =  product.getPostcards().get(0);
        Template template = postcard.getTemplate();
        RenderRequest renderRequest = new PostcardFrontThumbRenderRequest(template, postcard);
        PostcardFrontThumbPostRenderAction postAction = new PostcardFrontThumbPostRenderAction(postcardRepository, product);
        renderManager.requestRender(renderRequest, postAction);
        return renderRequest;
    }

    private Flowable<Integer> requestStatusStream(RenderRequest request) {
        // The status stream is keyed by the request's UUID, which is the same request object
        // passed to requestRender in renderThumb or renderFull.
        return renderManager.getRenderStatusStream(request.getUuid());
    }

    // Status 4 marks the render as done
    private static boolean isFinished(Integer status) {
        return status == 4;
    }

    /**
     * The status value is ignored; subscribers only learn that a finished status arrived.
     */
    private static Boolean alwaysTrue(Integer status) {
        return true;
    }

}
