/*
 * Moves between enum-valued screen states by running registered ScreenTransition objects against a
 * shared ScreenProvider. Callers register transitions with addTransition, then chain
 * doTransition().from(a).to(b), optionally add withTransition and andThen, and finish with commit,
 * which passes the request to actionRequest. actionRequest checks the request, picks a transition
 * and runs it in the direction that from selects. The provider can be replaced with setProvider,
 * and unbind stops every screen the provider holds.
 */
package com.jalmevel.android.ui.base.screen;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ScreenManager<P extends ScreenProvider, S extends Enum> {

    private P provider;

    private List<ScreenTransition<P, S>> transitions = new ArrayList<>();

    public ScreenManager(P provider) {
        this.provider = provider;
    }

    /**
     * Checks run in this order: missing states, an explicit transition that does not cover both
     * states, no matching registered transition, then a null provider. Each check throws before
     * any screen changes.
     */
    private void actionRequest(TransitionRequest request) {
        if (request.from == null || request.to == null) {
            throw new IllegalArgumentException("Both 'to' and 'from' states are required");
        }
        ScreenTransition<P, S> transition;
        if (request.transition != null) {
            if (request.transition.isAbleToCarryOutRequest(request.from, request.to)) {
                transition = request.transition;
            } else {
                throw new IllegalStateException("Supplied ScreenTransition does not match to & from");
            }
        } else {
            transition = findTransition(request);
        }
        if (transition == null) {
            throw new IllegalStateException("No registered ScreenTransition was found matching: "+request.from.toString()+"->"+request.to.toString());
        }
        if (provider == null) {
            throw new IllegalStateException("No ScreenProvider has been registered");
        }
        // Direction depends only on from: with first state A and second state B, a request from A
        // runs fromFirstToSecond and a request from B runs fromSecondToFirst.
        if (transition.firstState().equals(request.from)) {
            transition.fromFirstToSecond(provider, request.andThen);
        } else {
            transition.fromSecondToFirst(provider, request.andThen);
        }
    }

    @Nullable
    private ScreenTransition<P, S> findTransition(TransitionRequest request) {
        // Returns the first registered transition, in insertion order, whose two states include
        // both from and to, so an earlier overlapping registration wins over a later one.
        for (ScreenTransition<P, S> transition : transitions) {
            if ((transition.firstState().equals(request.from) || transition.secondState().equals(request.from))
                    && (transition.firstState().equals(request.to) || transition.secondState().equals(request.to))) {
                return transition;
            }
        }
        return null;
    }

    public ScreenManager<P, S> addTransition(ScreenTransition<P, S> transition) {
        transitions.add(transition);
        return this;
    }

    public TransitionRequest doTransition() {
        return new TransitionRequest();
    }

    public P getProvider() {
        return provider;
    }

    public void setProvider(P provider) {
        this.provider = provider;
    }

    public void unbind() {
        this.provider.stopAll();
    }

    public final class TransitionRequest {

        private ScreenTransition<P, S> transition;
        private S from;
        private S to;
        private Runnable andThen;

        public TransitionRequest andThen(Runnable andThen) {
            this.andThen = andThen;
            return this;
        }

        public void commit() {
            actionRequest(this);
        }

        public TransitionRequest from(S from) {
            this.from = from;
            return this;
        }

        public TransitionRequest to(S to) {
            this.to = to;
            return this;
        }

        public TransitionRequest withTransition(ScreenTransition<P, S> transition) {
            this.transition = transition;
            return this;
        }
    }
}
