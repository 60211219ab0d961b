/*
 * Dagger factory for HowToVideoPlayerViewModel: get resolves the manager provider and delegates to
 * newInstance, while create wraps a provider in a new factory.
 */
package com.jalmevel.android.ui.postcard.how_to_videos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToVideoPlayerViewModel_Factory implements Factory<HowToVideoPlayerViewModel> {
    private final Provider<PCHowToVideosManager> pcHowToVideosManagerProvider;

    public HowToVideoPlayerViewModel_Factory(
            Provider<PCHowToVideosManager> pcHowToVideosManagerProvider) {
        this.pcHowToVideosManagerProvider = pcHowToVideosManagerProvider;
    }

    @Override
    public HowToVideoPlayerViewModel get() {
        // The manager is fetched on every call, and newInstance always uses new, so each get
        // returns a distinct view model.
        return newInstance(pcHowToVideosManagerProvider.get());
    }

    public static HowToVideoPlayerViewModel_Factory create(
            Provider<PCHowToVideosManager> pcHowToVideosManagerProvider) {
        return new HowToVideoPlayerViewModel_Factory(pcHowToVideosManagerProvider);
    }

    public static HowToVideoPlayerViewModel newInstance(PCHowToVideosManager pcHowToVideosManager) {
        return new HowToVideoPlayerViewModel(pcHowToVideosManager);
    }
}
