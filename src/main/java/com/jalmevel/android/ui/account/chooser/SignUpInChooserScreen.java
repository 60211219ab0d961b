/*
 * Layout that lets the user pick between signing in and signing up. Every constructor calls
 * `init`, which inflates and binds the layout, then sets the toolbar's back action, then fetches
 * the sign bus. A back press posts a `BackClickEvent` on the application bus. A button click posts
 * a `SignRouterEvent` carrying the choice on the sign bus.
 */
package com.jalmevel.android.ui.account.chooser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.events.signup.BackClickEvent;
import com.jalmevel.android.ui.account.router.SignBus;
import com.jalmevel.android.ui.account.router.SignRouterEvent;
import com.jalmevel.android.views.Toolbar;

public class SignUpInChooserScreen extends LinearLayout {

    private SignBus router;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public SignUpInChooserScreen(Context context) {
        super(context);
        init();
    }

    public SignUpInChooserScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignUpInChooserScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @OnClick({R.id.sign_chooser_in_button, R.id.sign_chooser_up_button})
    void onChoose(View v) {

        // 1 routes to sign up, 0 to sign in
        int coicePlace = v.getId() == R.id.sign_chooser_up_button
                ? 1
                : 0;

        SignRouterEvent screen = new SignRouterEvent(coicePlace);
        router.post(screen);
    }

    /**
     * Order matters: `initLayout` binds `toolbar`, which `initToolbar` then uses. Calling
     * `initToolbar` first would fail on a null field.
     */
    private void init() {
        initLayout();
        initToolbar();
        initRouter();
    }

    private void initToolbar() {
        toolbar.setBackListener(() -> ApplicationController.getBus().post(new BackClickEvent()));
    }

    private void initLayout() {
        // Inflating with this view as root and attach set to true adds the layout as children of
        // this LinearLayout. It returns this view, which is then used for binding.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_sign_chooser, this, true);
        ButterKnife.bind(this, view);
    }

    private void initRouter() {
        // The bus from `SignBus.get()` receives the chosen screen in `onChoose`; it is fetched
        // before any click can call `post`.
        router = SignBus.get();
    }
}
