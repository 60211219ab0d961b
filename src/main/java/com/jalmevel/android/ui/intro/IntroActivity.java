/*
 * Plays a full-screen intro video and hands every playback and button event to IntroPresenter,
 * which answers through the IntroView methods here. onCreate binds the views, builds the presenter
 * and starts a 100 ms poll of the playback position. Each onResume has the presenter hide the
 * system bars, configure the video view and start playback. Skip goes straight to MainActivity,
 * while sign-up and sign-in open SignActivity, and any return from it leads on to MainActivity.
 */
package com.jalmevel.android.ui.intro;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Activity which displays the intro video along and lets the user create an account or
 * sign in if they already have one
 */
public class IntroActivity extends TNBaseActivity implements IntroView {

    /**
     * Both the sign-up and sign-in launches use this code, so onActivityResult treats a return
     * from either the same way.
     */
    public static final int REQUEST_CODE_SIGN = 4242;

    private IntroPresenter presenter;
    /**
     * Holds the progress poll so onDestroy can stop it.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    @BindView(R.id.activity_intro_skip_button)
    TextView skipButton;

    @BindView(R.id.activity_intro_sign_up_button)
    TextView signUpButton;

    @BindView(R.id.activity_intro_video_overlay)
    View videoOverlay;

    @BindView(R.id.activity_intro_video)
    VideoView videoView;

    @BindView(R.id.activity_intro_video_overlay_logo)
    ImageView jalmevelLogo;

    @BindView(R.id.activity_intro_video_placeholder)
    ImageView videoPlaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Views are bound before subscribeToVideoProgress, because its filter reads videoView on
        // every tick.
        ButterKnife.bind(this);
        initPresenter();
        subscribeToVideoProgress();
    }

    private void initPresenter() {
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        presenter = new IntroPresenter(analyticsRepository);
        presenter.bindView(this);
        presenter.init();
    }

    /**
     * Runs on every onResume through the presenter, so the listeners and the video URI are set
     * again each time the screen returns.
     */
    public void initVideoView() {
        videoView.setOnErrorListener((mediaPlayer, what, extra) ->  {
            presenter.onErrorPlayingVideo(what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not also fire the
            // completion listener for it.
            return true;
        });

        videoView.setOnCompletionListener(mediaPlayer ->  {
            presenter.onVideoCompleted();
        });

        videoView.setOnTouchListener((v, motionEvent) ->  {
            presenter.onVideoViewTouched(videoView.isPlaying(), videoView.getCurrentPosition());
            // Returning false leaves the touch unconsumed; the presenter only needs the playing
            // state and the position at the moment of the touch.
            return false;
        });

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        int videoResId = isTablet ? R.raw.onboarding_tablet : R.raw.onboarding;
        String path = "android.resource://" + getPackageName() + "/" + videoResId;
        videoView.setVideoURI(Uri.parse(path));
    }

    private void subscribeToVideoProgress() {
        // Ticks every 100 ms on the main thread and drops ticks while the video is not playing.
        // Each remaining tick reports position and duration in milliseconds to the presenter,
        // which uses them to drive the logo, the skip button and the placeholder.
        Subscription sub = Observable.interval(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .timeInterval()
                .filter(timed -> videoView.isPlaying())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(timed -> {
                            presenter.onVideoProgress(videoView.getCurrentPosition(), videoView.getDuration());
                        },
                        e -> {
                        });
        compositeSubscription.add(sub);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onViewVisible();
    }

    @Override
    protected void onDestroy() {
        // Stops the poll before the views it reads are torn down.
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void hideSystemUI() {
        // Immersive full-screen flags let the layout draw under the system bars and hide the
        // status bar, so the video fills the screen.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void startMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing means Back from MainActivity does not return to the intro.
        finish();
    }

    @Override
    public void pauseVideo() {
        videoView.pause();
    }

    @Override
    public void playVideo(int startPosition) {
        // Seeking first makes playback resume from the position the presenter saved, or from 0
        // after the video has completed.
        videoView.seekTo(startPosition);
        videoView.start();
    }

    @Override
    public void showSkipButton() {
        // The button starts at 90% size and grows to full size over 500 ms as it appears.
        skipButton.setScaleX(0.9f);
        skipButton.setScaleY(0.9f);
        skipButton.setVisibility(View.VISIBLE);
        skipButton.animate()
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(500);
    }

    @Override
    public void showLogo(boolean show) {
        if (show) {
            // Showing dims the video with a half-transparent overlay and fades the logo in over
            // 200 ms; hiding fades both out.
            videoOverlay.animate().alpha(0.5f).setDuration(200);
            jalmevelLogo.animate().alpha(1.0f).setDuration(200);
        } else {
            videoOverlay.animate().alpha(0f).setDuration(200);
            jalmevelLogo.animate().alpha(0f).setDuration(200);
        }
    }

    @Override
    public void animateSignUpButton() {
        // The button shrinks to 80% over 400 ms, then the end listener scales it back to full size
        // over another 400 ms.
        signUpButton
                .animate()
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(400)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        signUpButton.animate().scaleX(1f).scaleY(1f).setDuration(400);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    @OnClick(R.id.activity_intro_skip_button)
    void onSkipClick() {
        presenter.onSkipClick();
    }

    @OnClick(R.id.activity_intro_sign_up_button)
    void onSignUpClick() {
        presenter.onSignUpClick();
    }

    @OnClick(R.id.activity_intro_sign_in_button)
    void onSignInClick() {
        presenter.onSignInClick();
    }

    @Override
    public void startSignUpScreen() {
        Intent intent = new Intent(this, SignActivity.class);
        // Sign-up and sign-in both launch SignActivity; only the extra_sign_state value differs, 4
        // here and 3 for sign-in.
        intent.putExtra("extra_sign_state", 4);
        startActivityForResult(intent, REQUEST_CODE_SIGN);
    }
    @Override
    public void startSignInScreen() {
        Intent intent = new Intent(this, SignActivity.class);
        intent.putExtra("extra_sign_state", 3);
        startActivityForResult(intent, REQUEST_CODE_SIGN);
    }

    @Override
    public void showVideoPlaceHolder(boolean show) {
        if (show) {
            videoPlaceholder.setVisibility(View.VISIBLE);
            videoPlaceholder.setAlpha(1f);
        } else {
            // Alpha is zeroed at once, so the 100 ms animation only serves to deliver the end
            // callback that sets the view to GONE.
            videoPlaceholder.setAlpha(0f);
            videoPlaceholder.animate().setDuration(100).alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    videoPlaceholder.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // Cancellation also hides the view, so the placeholder cannot stay laid out
                    // after an interrupted fade.
                    videoPlaceholder.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so backing out of SignActivity also continues to
        // MainActivity.
        if (requestCode == REQUEST_CODE_SIGN) {
            presenter.onBackFromSignInOrSignUp();
        }
    }
}
