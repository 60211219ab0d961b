/*
 * Supplies the thanks page's content and trigger: showThanks forwards to the ThanksPageView held
 * through the presenter's view reference, and getTitle and getSubtitle choose their text by the
 * survey's type. Both getters need an attached view, because type 2 text is localized through that
 * view. They return an empty string when the view or the survey is null.
 */
package com.instabug.survey.ui.survey.thankspage;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

import java.lang.ref.Reference;

public final class ThanksPagePresenter extends BasePresenter {
    public ThanksPagePresenter(BaseContract.View view) {
        super(view);
    }


    /**
     * Asks the attached thanks view, if any, to show the thanks page.
     */
    public final void showThanks() {
        // The reference comes from BasePresenter; both it and the view it holds can be null once
        // the view is gone, so each is checked before the call.
        Reference mViewRef = this.view;
        ThanksPageView thanksView;
        if (mViewRef != null) {
            thanksView = (ThanksPageView) mViewRef.get();
            if (thanksView != null) {
                thanksView.showThanks();
            }
        }
    }

    /**
     * Get the title of survey
     *
     * @param survey the passed survey
     * @return the survey title
     */
    public final String getTitle(Survey survey) {
        ThanksPageView thanksPageView = (ThanksPageView) view.get();
        if (thanksPageView != null && survey != null) {
            // Type 0 turns a missing thank-you title into an empty string, type 1 returns the
            // stored title as is, and any type other than 0, 1 or 2 gives an empty string.
            switch (survey.getType()) {
                case 0:
                    return survey.getThankYouTitle() == null ? "" : survey.getThankYouTitle();
                case 2:
                    // Type 2 ignores the survey's own title: the custom-text key is passed with
                    // the view's localized resource string as the default.
                    return PlaceHolderUtils.getPlaceHolder(
                            InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_TITLE,
                            thanksPageView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_title));
                case 1:
                    return survey.getThankYouTitle();
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Get the subtitle of survey
     *
     * @param survey the passed survey
     * @return the survey subtitle
     */
    public final String getSubtitle(Survey survey) {
        ThanksPageView thanksPageView = (ThanksPageView) view.get();
        if (thanksPageView != null && survey != null) {
            // Same branching as getTitle, applied to the thank-you message and the store-rating
            // subtitle key.
            switch (survey.getType()) {
                case 0:
                    return survey.getThankYouMessage() == null ? "" : survey.getThankYouMessage();
                case 2:
                    return PlaceHolderUtils.getPlaceHolder(
                            InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_SUBTITLE,
                            thanksPageView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_subtitle));
                case 1:
                    return survey.getThankYouMessage();
                default:
                    return "";
            }
        }
        return "";
    }
}
