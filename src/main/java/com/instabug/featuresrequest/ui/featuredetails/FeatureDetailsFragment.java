/*
 * Shows one feature request with its comment list, with a presenter that fetches comments and
 * reports back through the view callbacks. newInstance puts the request into the arguments bundle,
 * onCreate reads it back and creates the presenter, and initViews finds the views, binds the
 * request and asks the presenter for comments by request id. bindFeatureRequest fills the header,
 * hides commenting and disables voting for completed requests, then posts a VoteViewUpdater that
 * restyles the toolbar vote button. setComments and showNoComments switch between the list and the
 * empty state, and a vote click sets voteChanged so that onDestroy asks the listener to refresh
 * its list.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.apm.ApmDelayedTask;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.CommentsResponse;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.models.ListItem;
import com.instabug.featuresrequest.models.StatusItem;
import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;
import com.instabug.featuresrequest.ui.base.featureslist.FeatureListListener;
import com.instabug.featuresrequest.ui.custom.FeatureRequestBaseFragment;
import com.instabug.featuresrequest.ui.custom.FeatureRequestsButton;
import com.instabug.featuresrequest.utils.DateFormatter2;
import com.instabug.featuresrequest.utils.ListViewUtils;
import com.instabug.featuresrequest.utils.StatusFormatter;
import com.instabug.featuresrequest.utils.TextExpandUtils;
import com.instabug.featuresrequest.utils.ViewExtensionsKt;
import com.instabug.library.util.AttrResolver;

import java.util.ArrayList;

public class FeatureDetailsFragment extends FeatureRequestBaseFragment<FeatureDetailsPresenter> implements FeatureDetailsView, View.OnClickListener {

    /**
     * Passed negated as an argument to TextExpandUtils.setExpandableText each time the description
     * is bound.
     */
    public boolean descriptionExpanded = false;
    public FeatureRequest featureRequest;
    public TextView titleView;
    public TextView statusView;
    public TextView ownerView;
    public TextView dateView;
    public TextView descriptionView;
    public TextView commentCountView;
    public LinearLayout voteActionLayout;
    public FeatureListListener listener;
    public LinearLayout addCommentLayout;
    public ImageView voteIcon;
    public TextView voteCountView;
    public LinearLayout noCommentsLayout;
    public ListView commentsList;
    /**
     * Backs the comments adapter and is scanned by updateAddCommentState; setComments replaces it
     * with a new list rather than clearing it.
     */
    public ArrayList<ListItem> comments = new ArrayList<>();
    public CommentsAdapter commentsAdapter;
    /**
     * Set by every vote click, even when the presenter or request is missing; onDestroy reads it
     * to decide whether the list screen must reload.
     */
    public boolean voteChanged = false;

    /**
     * The request is serialized into the arguments under "key_feature", which onCreate reads back;
     * the listener is assigned directly on the instance and is not part of the arguments.
     */
    public static FeatureDetailsFragment newInstance(FeatureRequest featureRequest, FeatureListListener listener) {
        Bundle args = new Bundle();
        args.putSerializable("key_feature", featureRequest);
        FeatureDetailsFragment fragment = new FeatureDetailsFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ib_fr_features_details_fragment;
    }

    @Override
    public String getTitleText() {
        return getLocalizedString(R.string.feature_requests_details);
    }

    @Override
    public FeatureRequestsButton createBackAction() {
        // The presenter is created in onCreate, so the click is ignored if it does not exist yet.
        return new FeatureRequestsButton(R.drawable.ibg_core_ic_back, R.string.feature_request_go_back, () -> {
            if (presenter != null) {
                presenter.onBackClicked();
            }
        }, FeatureRequestsButton.ButtonType.ICON);
    }

    @Override
    public void addVoteAction() {
        // The flag is set before the null checks, then the presenter receives the current request.
        actionButtons.add(new FeatureRequestsButton(-1, R.string.ib_feature_rq_str_votes, () -> {
            voteChanged = true;
            if (presenter != null && featureRequest != null) {
                presenter.onVoteClicked(featureRequest);
            }
        }, FeatureRequestsButton.ButtonType.VOTE));
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The presenter field, created in onCreate, is cast to the concrete type so that
        // fetchComments can be called.
        FeatureDetailsPresenter presenter = (FeatureDetailsPresenter) this.presenter;


        // The vote views come from the toolbar, not the fragment view; when the toolbar is absent
        // they stay null and VoteViewUpdater returns without styling anything.
        if (toolbarLayout != null) {
            voteActionLayout = toolbarLayout.findViewById(R.id.ib_feature_request_toolbar_vote_action_layout);
            voteCountView = toolbarLayout.findViewById(R.id.ib_toolbar_vote_count);
            voteIcon = toolbarLayout.findViewById(R.id.ib_toolbar_vote_icon);
        }
        descriptionView = view.findViewById(R.id.ib_fr_tv_feature_details_desc);
        titleView = view.findViewById(R.id.ib_fr_details_title);
        statusView = view.findViewById(R.id.instabug_txt_feature_request_status);
        dateView = view.findViewById(R.id.ib_txt_feature_request_date);
        ownerView = view.findViewById(R.id.ib_txt_feature_request_owner);
        TextView addCommentButton = view.findViewById(R.id.tv_add_comment);
        commentCountView = view.findViewById(R.id.ib_features_request_comment_count);
        noCommentsLayout = view.findViewById(R.id.ib_fr_details_no_comments_layout);
        ImageView noCommentsIcon = view.findViewById(R.id.ib_fr_details_no_comments_icon);
        commentsList = view.findViewById(R.id.instabug_feature_details_comments_list);

        addCommentLayout = view.findViewById(R.id.addCommentLayoutContainer);
        // Only on API levels newer than UPSIDE_DOWN_CAKE (API 34) does the main layout receive
        // inset padding.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            LinearLayout mainLayout = this.findViewById(R.id.ib_fr_tv_feature_details_main_layout);
            if (mainLayout != null) {
                ViewExtensionsKt.applyInsetsPadding(mainLayout, true, false, true, true);
            }
        }

        // The tint colour is resolved from a theme attribute, which needs a Context.
        if (noCommentsIcon != null && getContext() != null) {
            noCommentsIcon.setColorFilter(
                    AttrResolver.getColor(getContext(), R.attr.ib_fr_no_comments_icon_color));
        }


        if (addCommentButton != null) {
            addCommentButton.setOnClickListener(this);
        }
        // This adapter wraps the initial empty list; setComments later installs a new list and a
        // new adapter.
        commentsAdapter = new CommentsAdapter(comments, this);
        if (commentsList != null) {
            commentsList.setAdapter(commentsAdapter);
        }

        // Binding and fetching happen only when both exist; without a request in the arguments the
        // screen stays unfilled and no comments are requested.
        if (presenter != null && featureRequest != null) {
            //IMPORTANT Initiating bind by fetching data
            bindFeatureRequest(featureRequest);
            presenter.fetchComments(featureRequest.getId());
            this.presenter = presenter;
        }
    }

    /**
     * Called from initViews and incrementVoteCount; it stores the request as the current one
     * before filling any view.
     */
    public void bindFeatureRequest(FeatureRequest request) {
        featureRequest = request;
        if (titleView != null) {
            titleView.setText(request.getTitle());
        }
        if (descriptionView != null) {
            // Empty, null or the literal text "null" in any letter case (for example "NULL") hides
            // the description instead of showing it.
            if (request.getDescription() != null && !request.getDescription().equalsIgnoreCase("null") && !TextUtils.isEmpty(request.getDescription())) {
                descriptionView.setVisibility(View.VISIBLE);
                TextExpandUtils.setExpandableText(descriptionView, request.getDescription(), getLocalizedString(R.string.feature_request_str_more), getLocalizedString(R.string.feature_request_str_less), !descriptionExpanded, new ApmDelayedTask(this, 15));
            } else {
                descriptionView.setVisibility(View.GONE);
            }
        }
        // Both views must exist; if either is null, neither visibility nor enabled state changes.
        if (addCommentLayout != null && voteActionLayout != null) {
            if (request.isCompleted()) {
                addCommentLayout.setVisibility(View.GONE);
                voteActionLayout.setEnabled(false);
            } else {
                addCommentLayout.setVisibility(View.VISIBLE);
                voteActionLayout.setEnabled(true);
            }
        }

        // The remaining steps format strings and resolve colours through a Context, so a detached
        // fragment updates only the title, description and completion state, and the vote button
        // is not restyled.
        if (getContext() == null) {
            return;
        }
        if (ownerView != null) {
            if (request.getCreatorName() != null && !request.getCreatorName().equalsIgnoreCase("null") && !TextUtils.isEmpty(request.getCreatorName())) {
                ownerView.setText(getLocalizedString(R.string.feature_request_owner, request.getCreatorName()));
            } else {
                ownerView.setText(getLocalizedString(R.string.feature_request_owner_anonymous));
            }
        }
        if (commentCountView != null) {
            // The count comes from the request itself, so it changes only when the request's count
            // is changed and the request is bound again.
            String commentLabel = getLocalizedString(R.string.feature_request_comments_count, request.getCommentsCount());
            commentCountView.setText((commentLabel));
        }

        StatusFormatter.applyStatus(request.getStatus(), request.getColorCode(), statusView, getContext());
        if (dateView != null) {
            dateView.setText(DateFormatter2.formatDate(getContext(), request.getDate()));
        }
        if (voteActionLayout != null) {
            // Posting defers the styling to the layout's message queue; the updater checks again
            // that the fragment is still attached when it runs.
            voteActionLayout.post(new VoteViewUpdater(this, request));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add-comment button registers this listener; AddCommentFragment is added on top
        // of the back stack under "add_comment", so Back returns to this screen.
        if (v.getId() == R.id.tv_add_comment) {
            if (getActivity() != null && featureRequest != null) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.instabug_fragment_container, AddCommentFragment.newInstance(featureRequest.getId()))
                        .addToBackStack("add_comment")
                        .commit();
            }
        }
    }

    @Override
    public void setComments(CommentsResponse response) {
        // Without a list view the response is dropped.
        if (commentsList == null) {
            return;
        }
        // A fresh list and adapter are installed each time, so earlier comments are discarded;
        // items are added after the adapter is attached, so notifyDataSetChanged is needed to
        // render them.
        comments = new ArrayList<>();
        commentsAdapter = new CommentsAdapter(comments, this);
        commentsList.setAdapter(commentsAdapter);
        comments.addAll(response.getComments());
        commentsAdapter.notifyDataSetChanged();
        if (noCommentsLayout != null) {
            noCommentsLayout.setVisibility(View.GONE);
        }
        commentsList.invalidate();
        // ListViewUtils resizes the list to its new contents after the data change.
        adjustCommentsListHeight();
    }

    @Override
    public void updateVoteViews(FeatureRequest request) {
        if (voteActionLayout != null) {
            voteActionLayout.post(new VoteViewUpdater(this, request));
        }
    }

    /**
     * setComments hides this layout again when comments arrive.
     */
    @Override
    public void showNoComments() {
        if (noCommentsLayout != null) {
            noCommentsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void adjustCommentsListHeight() {
        ListViewUtils.adjustHeight(commentsList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            featureRequest = (FeatureRequest) getArguments().getSerializable("key_feature");
        }
        // Created here so that initViews, which runs later, finds a presenter to fetch comments.
        presenter = new FeatureDetailsPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list screen is asked to refresh only when a vote was clicked and a listener was
        // given.
        if (listener == null || !voteChanged) {
            return;
        }
        listener.refreshList();
    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Applies the status of the first StatusItem in the comments: Completed hides commenting and
     * disables voting, any other status shows and enables them; it stops there only when both
     * views exist, otherwise it keeps scanning without changing anything.
     */
    @Override
    public void updateAddCommentState() {
        if (comments.size() > 0) {
            for (int i = 0; i < comments.size(); i++) {
                ListItem item = comments.get(i);
                if (item instanceof StatusItem) {
                    if (addCommentLayout != null && voteActionLayout != null) {
                        if (((StatusItem) item).getStatus() == FeatureRequest.FeatureRequestStatus.Completed) {
                            addCommentLayout.setVisibility(View.GONE);
                            voteActionLayout.setEnabled(false);
                        } else {
                            addCommentLayout.setVisibility(View.VISIBLE);
                            voteActionLayout.setEnabled(true);
                        }
                        return;
                    }
                }
            }

        }
    }

    /**
     * Increments the request's comment count, not its vote count: a count of 3 becomes 4, the
     * header is rebound so the label shows the new count, and the comments are fetched again.
     */
    public void incrementVoteCount() {
        if (featureRequest == null) {
            return;
        }
        if (presenter == null) {
            return;
        }
        FeatureDetailsPresenter presenter1 = (FeatureDetailsPresenter) this.presenter;
        featureRequest.setCommentsCount(featureRequest.getCommentsCount() + 1);
        bindFeatureRequest(featureRequest);
        presenter1.fetchComments(featureRequest.getId());
        presenter = presenter1;
    }
}
