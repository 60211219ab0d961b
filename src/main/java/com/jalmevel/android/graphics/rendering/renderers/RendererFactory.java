/*
 * instanceof also matches subclasses. If one request type extends another, the order of the checks
 * decides which renderer it gets; the full stamp request is tested before the plain stamp one.
 * Each renderer is built with no arguments.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import com.jalmevel.android.graphics.rendering.requests.GreetingCardFrontFullRenderRequest;
import com.jalmevel.android.graphics.rendering.requests.GreetingCardFrontThumbRenderRequest;
import com.jalmevel.android.graphics.rendering.requests.PostcardFrontFullRenderRequest;
import com.jalmevel.android.graphics.rendering.requests.PostcardFrontThumbRenderRequest;
import com.jalmevel.android.graphics.rendering.requests.PostcardMessageRenderRequest;
import com.jalmevel.android.graphics.rendering.requests.RenderRequest;
import com.jalmevel.android.graphics.rendering.requests.StampFullRenderRequest;
import com.jalmevel.android.graphics.rendering.requests.StampRenderRequest;

/**
 * Picks the renderer for a render request by the request's type. Each call returns a new
 * renderer, so renders never share a renderer's state.
 */
public class RendererFactory {

    public Renderer2 getRenderer(RenderRequest request) {
        if (request instanceof PostcardFrontFullRenderRequest) {
            return new PostcardFrontFullRenderer();
        } else if (request instanceof PostcardFrontThumbRenderRequest) {
            return new PostcardFrontThumbnailRenderer();
        } else if (request instanceof PostcardMessageRenderRequest) {
            return new PostcardMessageRenderer();
        } else if (request instanceof GreetingCardFrontFullRenderRequest) {
            return new GreetingCardFrontFullRenderer();
        } else if (request instanceof GreetingCardFrontThumbRenderRequest) {
            return new GreetingCardFrontThumbRenderer();
        } else if (request instanceof StampFullRenderRequest) {
            return new StampFullRenderer();
        } else if (request instanceof StampRenderRequest) {
            return new StampRenderer();
        }
        // Any other request type ends here. So does null, which fails every instanceof, giving the
        // message "No renderer for null".
        throw new IllegalArgumentException("No renderer for " + request);
    }
}
