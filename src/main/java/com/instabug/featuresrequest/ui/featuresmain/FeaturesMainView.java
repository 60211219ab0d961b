/*
 * Actions the main features screen exposes so its presenter can close it or open the search
 * screen.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import com.instabug.library.core.ui.BaseContract;

public interface FeaturesMainView extends BaseContract.View {

    void finish();

    void openSearch();


}
