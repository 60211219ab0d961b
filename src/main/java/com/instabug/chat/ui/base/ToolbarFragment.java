/*
 * A base fragment whose screen is a toolbar above a view stub, where subclasses provide the title,
 * the content layout, the setup logic and the right-button action. initViews wires both toolbar
 * buttons, colors the toolbar, inflates the subclass layout into the stub, then calls setupContent
 * and sets the title. On API levels above 34 it pads the toolbar and content for window insets and
 * sizes a status bar filler. Theme styling uses the presenter's theme when one exists.
 */
package com.instabug.chat.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.instabug.bug.R;
import com.instabug.chat.util.WindowInsetsUtilsKt;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.model.IBGTheme;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.SystemServiceUtils;
import com.instabug.library.util.ThemeApplier;

import kotlin.Unit;

public abstract class ToolbarFragment extends InstabugBaseFragment {

    public View toolbar;
    public TextView titleView;
    protected ImageButton leftButton;
    protected ImageButton rightButton;

    public abstract String getToolbarTitle();

    public abstract void setupContent(View view, Bundle savedInstanceState);

    public abstract @LayoutRes
    int getContentLayout();

    public abstract void onRightButtonClicked();

    /**
     * Gives the presenter's theme, or null when there is no presenter or it reports no theme; the
     * ThemeApplier calls below receive that null unchanged.
     */
    public IBGTheme resolveTheme() {
        BaseContract.Presenter presenter = this.presenter;
        if (presenter != null && presenter.getTheme() != null) {
            return this.presenter.getTheme();
        }
        return null;
    }

    /**
     * Hides the soft keyboard before delegating to the activity's back handling; with no attached
     * activity it only logs a warning.
     */
    public void handleCloseClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SystemServiceUtils.hideInputMethod(activity);
            activity.onBackPressed();
        } else {
            Log.w("ToolbarFragment", "onCloseButtonClicked can't be executed due to null getActivity() reference");
        }
    }

    /**
     * Does nothing while rootView is null, and looks the title view up again instead of reading
     * the titleView field.
     */
    public void setTitleText(String text) {
        if (rootView == null) {
            return;
        }
        TextView titleView = findViewById(R.id.instabug_fragment_title);
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_fragment_toolbar;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        rightButton = findViewById(R.id.instabug_btn_toolbar_right);
        toolbar = findViewById(R.id.instabug_toolbar);
        titleView = findViewById(R.id.instabug_fragment_title);

        // The buttons and the toolbar are each null-checked before they are used.
        if (rightButton != null) {
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keyboard is hidden only when an activity is attached, but
                    // onRightButtonClicked runs either way.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        SystemServiceUtils.hideInputMethod(activity);
                    }
                    onRightButtonClicked();
                }
            });
        }

        leftButton = findViewById(R.id.instabug_btn_toolbar_left);

        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleCloseClick();
                }
            });
        }

        if (toolbar != null) {
            toolbar.setBackgroundColor(InstabugCore.getPrimaryColor());
        }
        ThemeApplier.applyTitleStyle(titleView, resolveTheme());

        // Inset padding on the toolbar applies only above UPSIDE_DOWN_CAKE (API 34), the same
        // threshold used for the content below.
        if (toolbar != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowInsetsUtilsKt.applyInsetsPadding(toolbar, true, false, true, false);
        }

        // The layout resource and the inflate listener must both be set before inflate() is
        // called, or the stub inflates nothing and the listener never fires.
        ViewStub childContent = findViewById(R.id.instabug_content);
        if (childContent != null) childContent.setLayoutResource(getContentLayout());
        if (childContent != null) {
            childContent.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub viewStub, View inflatedView) {
                    if (Build.VERSION.SDK_INT > 34) {
                        // the status bar filler takes the status bar's height and the primary color
                        View statusBarFiller = findViewById(R.id.status_bar_filler);
                        if (statusBarFiller == null || inflatedView == null) {
                            return;
                        }
                        // For each insets callback the filler is shown and its height becomes the
                        // top inset clamped at zero: a top of 63 gives 63, and a negative value
                        // gives 0.
                        WindowInsetsUtilsKt.applyInsetsPadding(inflatedView, true, false, true, true, insets -> {
                            statusBarFiller.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = statusBarFiller.getLayoutParams();
                            layoutParams.height = Math.max(insets.top, 0);
                            statusBarFiller.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
                            return Unit.INSTANCE;
                        });
                    }
                }
            });

            childContent.inflate();
        }

        // setupContent runs only after the stub has been inflated, so the subclass's content views
        // are already in the hierarchy when it runs.
        setupContent(view, savedInstanceState);
        setTitleText(getToolbarTitle());

        //Apply theme colors to screen background
        ThemeApplier.setScreenBackground(view, resolveTheme());
    }
}
