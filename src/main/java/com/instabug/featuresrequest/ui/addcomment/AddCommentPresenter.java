/*
 * Connects the add-comment view to TimelineRepository. It caches the stored email on an IO thread,
 * prefills the name and email, decides from settings whether email is required, and submits
 * comments. Repository callbacks are moved to the main thread before the view is touched.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.util.Patterns;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.models.FeatureRequest2;
import com.instabug.featuresrequest.network.timelinerepository.TimelineRepository;
import com.instabug.featuresrequest.network.timelinerepository.TimelineRepositoryCallback;
import com.instabug.featuresrequest.settings.FeatureRequestsSettings;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONObject;

public class AddCommentPresenter extends BasePresenter implements TimelineRepositoryCallback {

    public final AddCommentView commentView;

    public volatile String cachedEmail; // written on an IO thread, read from other threads
    /**
     * Created only when the view context is a Fragment that already has a context; while it is
     * null, submitComment sends nothing.
     */
    public TimelineRepository repository;

    public AddCommentPresenter(AddCommentView view) {
        super(view);
        // Warms cachedEmail in the background so getCurrentEmail can usually skip reading the
        // store directly.
        PoolProvider.postIOTask(() -> cachedEmail = InstabugCore.getEnteredEmail());
        this.commentView = this.view.get();
        // getViewContext must return a Fragment here, or the cast throws ClassCastException.
        if (view.getViewContext() != null && ((Fragment) view.getViewContext()).getContext() != null)
            repository = TimelineRepository.getInstance();
    }

    public String getCurrentEmail() {
        // Falls back to a direct read when the background task has not yet finished or found
        // nothing.
        return cachedEmail != null ? cachedEmail : InstabugCore.getEnteredEmail();
    }

    public String getUsername() {
        return InstabugCore.getEnteredUsername();
    }

    /**
     *  applies the email required requirement based on project settings
     */
    public void applyEmailRequirement() {
        if (commentView != null) {
            // The hint asterisk depends only on the comments flag, while isEmailRequired also
            // needs voting.
            commentView.setEmailRequired(FeatureRequestsSettings.getInstance().isCommentsEnabled());
        }
    }


    public boolean isEmailRequired() {
        return FeatureRequestsSettings.getInstance().isCommentsEnabled() && FeatureRequestsSettings.getInstance().isVotingEnabled();
    }

    public void onPostClicked() {
        if (commentView != null) {
            commentView.postComment();
        }
    }

    public void onBackClicked() {
        if (commentView != null) {
            commentView.closeScreen();
        }
    }

    public void fetchUserInfo() {
        // Reads the name and email on an IO thread, then applies them on the main thread only if
        // the view still has a context. The anonymous placeholder email is shown as an empty
        // field. If email is required and the stored email neither matches the pattern nor is the
        // placeholder, onPostClicked runs the view's validation right away.
        PoolProvider.postIOTask(()-> {
            final String userName = getUsername();
            final String email = getCurrentEmail();

            PoolProvider.postMainThreadTask(()-> {
                if (commentView != null && commentView.getViewContext() != null) {
                    if (userName != null) {
                        commentView.setName(userName);
                    }
                    if (email != null) {
                        if (email.equals(Constants.ANONYMOUS_EMAIL)) {
                            commentView.setEmail("");
                        } else {
                            commentView.setEmail(email);
                        }
                    }
                }
                applyEmailRequirement();

                if (FeatureRequestsSettings.getInstance().isCommentsEnabled() && isEmailRequired() && commentView != null && email != null) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        if (!email.equals(Constants.ANONYMOUS_EMAIL)) {
                            onPostClicked();
                        }
                    }
                }
            });
        });
    }

    public void submitComment(FeatureRequest2 featureRequest) {
        if (commentView != null) {
            if (FeatureRequestsSettings.getInstance().isVotingEnabled()) {
                // The name and email are persisted only when voting is on, which matches the
                // fields being hidden when it is off.
                InstabugCore.setEnteredUsername(commentView.getName());
                InstabugCore.setEnteredEmail(commentView.getEmail());
            }

            commentView.showProgress();
        }
        if (repository != null)
            repository.addComment(featureRequest, this);
    }

    @Override
    public void onSuccess(Object aVoid) {
        // The repository's response must be a JSONObject, or this cast throws ClassCastException.
        JSONObject timeLineResponse = (JSONObject) aVoid;
        onTimelineResponse(timeLineResponse);
    }

    @Override
    public void onError(final Throwable throwable) {
        // Posted to the main thread so the dialog and the toast are handled there, whichever
        // thread delivered the error.
        PoolProvider.postMainThreadTask(() -> {
            if (commentView != null) {
                commentView.hideProgress();
                commentView.showAddCommentError();
            }
        });
    }

    public void onTimelineResponse(JSONObject timelineResponse) {
        // On success the progress dialog is hidden before the view closes the screen.
        PoolProvider.postMainThreadTask(() -> {
            if (commentView != null) {
                commentView.hideProgress();
                commentView.onAddCommentSuccess();
            }
        });
    }
}
