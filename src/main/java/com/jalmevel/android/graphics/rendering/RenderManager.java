/*
 * Tracks render progress per uuid and runs renders. Each uuid maps to a BehaviorSubject of integer
 * status codes. requestRender creates or reuses that subject and marks it underway. It then takes
 * a renderer from RendererFactory, renders on the calling thread and pushes success or failure.
 * The two-argument requestRender then runs a PostRenderAction on the resulting path and pushes its
 * outcome. Subjects stay in the map once added.
 */
package com.jalmevel.android.graphics.rendering;

import android.net.Uri;

import com.amplitude.api.Amplitude;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalmevel.android.graphics.rendering.post_render.PostRenderAction;
import com.jalmevel.android.graphics.rendering.renderers.Renderer2;
import com.jalmevel.android.graphics.rendering.renderers.RendererFactory;
import com.jalmevel.android.graphics.rendering.requests.RenderRequest;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

public class RenderManager {
    /**
     * Public so observers of getRenderStatusStream can spot a finished post-render step. The other
     * codes are private: 0 underway, 1 success, 2 failed, 3 post-render underway, 5 post-render
     * failed.
     */
    public static final int POST_RENDER_DONE = 4;

    private static final int RENDER_SUCCESSFUL = 1;
    private static final int RENDER_UNDERWAY = 0;
    private static final int RENDER_FAILED = 2;
    private static final int POST_RENDER_UNDERWAY = 3;
    private static final int POST_RENDER_FAILED = 5;

    private static RenderManager instance;

    /**
     * Created on the first call. An instance made with the public constructor has its own map, so
     * its statuses are not seen through get().
     */
    public static RenderManager get() {
        if (instance == null) {
            instance = new RenderManager();
        }
        return instance;
    }

    private Map<String, BehaviorSubject<Integer>> renderStatuses;
    private RendererFactory factory;

    public RenderManager() {
        renderStatuses = new HashMap<>();
        factory = new RendererFactory();
    }

    /**
     * Drops the status for a uuid with no subject instead of creating one. Both requestRender
     * methods create the subject first, so their calls reach it.
     */
    private void notifyRenderCompleted(final String uuid, final int status) {
        if (!renderStatuses.containsKey(uuid)) {
            return;
        }
        renderStatuses.get(uuid).onNext(status);
    }

    /**
     * An unknown uuid gets a new subject whose latest value is RENDER_FAILED, so subscribers see a
     * failure at once. A later requestRender reuses that subject, so these subscribers also get its
     * updates. LATEST backpressure keeps only the newest status for slow subscribers.
     */
    public Flowable<Integer> getRenderStatusStream(final String uuid) {
        if (renderStatuses.containsKey(uuid)) {
            return renderStatuses.get(uuid).toFlowable(BackpressureStrategy.LATEST);
        }

        BehaviorSubject<Integer> bs = BehaviorSubject.createDefault(RENDER_SUCCESSFUL);
        bs.onNext(RENDER_FAILED);
        renderStatuses.put(uuid, bs);

        return bs.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Reuses any earlier subject for this uuid. The status is set to RENDER_UNDERWAY at once, so new
     * subscribers start there. Rendering runs on the calling thread, and the Flowable
     * emits one path, or "" after a failure.
     */
    public <T extends RenderRequest> Flowable<String> requestRender(T renderRequest) {
        if (!renderStatuses.containsKey(renderRequest.getUuid())) {
            renderStatuses.put(renderRequest.getUuid(), BehaviorSubject.createDefault(RENDER_SUCCESSFUL));
        }
        renderStatuses.get(renderRequest.getUuid()).onNext(RENDER_UNDERWAY);

        Renderer2 renderer = factory.getRenderer(renderRequest);
        String path = "";

        try {
            Uri uri = renderer.render(renderRequest);
            notifyRenderCompleted(renderRequest.getUuid(), RENDER_SUCCESSFUL);
            path = uri.getPath();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            notifyRenderCompleted(renderRequest.getUuid(), RENDER_FAILED);
        }
        // path is fixed before anyone subscribes, so each subscriber gets the same value and no
        // render runs again.
        return Flowable.just(path);
    }

    /**
     * Runs the render and then the action on the caller's thread. A failed render still runs the
     * action, with an empty path. A subscriber that sees every value gets 0, then 1 or 2, then 3,
     * then 4 or 5.
     */
    public <T extends RenderRequest> void requestRender(T renderRequest, PostRenderAction action) {
        if (!renderStatuses.containsKey(renderRequest.getUuid())) {
            renderStatuses.put(renderRequest.getUuid(), BehaviorSubject.createDefault(RENDER_SUCCESSFUL));
        }
        renderStatuses.get(renderRequest.getUuid()).onNext(RENDER_UNDERWAY);

        Renderer2 renderer = factory.getRenderer(renderRequest);
        String path = "";

        try {
            Uri uri = renderer.render(renderRequest);
            renderStatuses.get(renderRequest.getUuid()).onNext(RENDER_SUCCESSFUL);
            path = uri.getPath();
        } catch (Exception e) {
            // Wraps the cause so the recorded report carries the message "Render failed".
            FirebaseCrashlytics.getInstance().recordException(new Exception("Render failed", e));
            Amplitude.getInstance().logEvent("debug_renderFailed");
            e.printStackTrace();
            notifyRenderCompleted(renderRequest.getUuid(), RENDER_FAILED);
        }
        renderStatuses.get(renderRequest.getUuid()).onNext(POST_RENDER_UNDERWAY);

        int postRenderResult = action.doAction(path) ? POST_RENDER_DONE : POST_RENDER_FAILED;
        notifyRenderCompleted(renderRequest.getUuid(), postRenderResult);
    }
}
