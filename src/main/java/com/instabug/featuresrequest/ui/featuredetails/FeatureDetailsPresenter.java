/*
 * Drives a feature-request details screen. It loads the feature's comments on an IO thread through
 * the timeline repository, which reports back through onSuccess or onError, and posts the result
 * to the main thread before it touches the view. Vote toggling changes the feature object in
 * place, writes it to the cache, starts the features service and posts the feature on the event
 * bus before the view is updated. The view is read once from the base presenter's reference, so
 * each view call is null-guarded.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.cache.FeatureRequestsCache;
import com.instabug.featuresrequest.eventbus.FeatureRequestEventBus;
import com.instabug.featuresrequest.models.CommentsResponse;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.service.FeaturesService;
import com.instabug.featuresrequest.network.timelinerepository.TimelineRepository;
import com.instabug.featuresrequest.network.timelinerepository.TimelineRepositoryCallback;
import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONException;

public class FeatureDetailsPresenter extends BasePresenter implements BaseContract.Presenter, TimelineRepositoryCallback {

    /**
     * Read from the base presenter's reference at construction and never reassigned; it may be
     * null, hence the checks before each use.
     */
    public final FeatureDetailsView view;
    /**
     * Assigned only when the view has a fragment context at construction; fetchFeature calls it
     * without a check.
     */
    public TimelineRepository timelineRepository;

    public FeatureDetailsPresenter(FeatureDetailsView view) {
        super(view);
        this.view = (FeatureDetailsView) super.view.get();
        // The view context is cast to Fragment, so the view must supply a Fragment as its context.
        if (view.getViewContext() != null && ((Fragment) view.getViewContext()).getContext() != null) {
            timelineRepository = TimelineRepository.getInstance();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The repository result is cast to CommentsResponse, so any other result type fails here.
        updateFeature((CommentsResponse) result);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public final void startFeaturesService() {
        if (view == null) {
            return;
        }

        // The service is started only while the fragment is attached to a context.
        if (((Fragment) view.getViewContext()).getContext() != null) {
            FeaturesService.getInstance().start();
        }
    }

    public void toggleVote(final FeatureRequest feature) {
        // Flipping the vote moves the count by one and records the vote type, e.g. a voted feature
        // with 5 votes becomes unvoted with 4 and USER_UN_VOTED.
        if (feature.isVoted()) {
            feature.setVoted(false);
            feature.setVotesCount(feature.getVotesCount() - 1);
            feature.setVoteType(FeatureRequest.VoteType.USER_UN_VOTED);
            try {
                FeatureRequestsCache.save(feature);
            } catch (JSONException e) {
                // A failed cache write is ignored
            }
            // Runs after the cache write, so the saved feature already holds the new vote state
            // when the service starts and the bus is posted.
            startFeaturesService();
            FeatureRequestEventBus.getInstance().post(feature);
        } else {
            feature.setVoted(true);
            feature.setVotesCount(feature.getVotesCount() + 1);
            feature.setVoteType(FeatureRequest.VoteType.USER_VOTED_UP);

            try {
                FeatureRequestsCache.save(feature);
            } catch (JSONException e) {
                // A failed cache write is ignored
            }
            startFeaturesService();
            FeatureRequestEventBus.getInstance().post(feature);
        }

        // Both branches end here, so the view shows the new vote state either way.
        if (view != null) {
            view.updateFeatureVote(feature);
        }
    }

    public void refreshView() {
        if (view != null) {
            view.refreshView();
        }
    }

    public void fetchFeature(final long featureId) {
        // The network call runs off the main thread; its outcome arrives through onSuccess or
        // onError on this presenter.
        PoolProvider.postIOTask(() -> timelineRepository.getFeatureComments(FeatureDetailsPresenter.this, featureId));
    }

    public void updateFeature(CommentsResponse response) {
        // Switches to the main thread because the rest of this method updates the view.
        PoolProvider.postMainThreadTask(() -> {
            // Only a response code of 200 with a view present leads to showing details; any other
            // code, or a null view, falls back to refreshView.
            if (view != null && response.getResponseCode() == 200) {
                FeatureDetailsData featureDetailsData = new FeatureDetailsData();
                if (featureDetailsData.getFeature() == null) {
                    return;
                }
                FeatureRequest featureRequest = featureDetailsData.getFeature();
                // The comment count comes from the size of the returned comment list.
                featureRequest.setCommentsCount(response.getComments().size());
                view.showFeatureDetails(featureDetailsData);
            } else {
                refreshView();
            }
        });
    }
}
