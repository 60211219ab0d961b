/*
 * Displays one greeting-card template thumbnail and tracks its selection, orientation and download
 * state. bind loads the landscape or portrait thumbnail from app storage, turns and scales the
 * image and selection marker to match, dims templates whose full image is not downloaded and
 * subscribes to their download progress; rotateCollageThumbnails animates an orientation change in
 * place. A click shows a downloading hint while the full image is missing, else posts a rotate
 * event on the application bus when already selected, or selects the row and posts a selection
 * event. Progress subscriptions collect in a CompositeSubscription that only unbind clears.
 */
package com.jalmevel.android.ui.greetingcard.add_image;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.events.TemplateRotateEvent;
import com.jalmevel.android.events.TemplateSelectedEvent;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.data.TemplateItemHolder;
import com.jalmevel.android.utils.DisplayUtils;
import com.jalmevel.android.utils.rx.RxErrorHandler;
import com.jalmevel.android.views.CircleProgressBar;
import com.jalmevel.android.views.animations.StillDownloadingAnimator;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

class TemplateViewHolder extends TemplateItemBaseViewHolder {
    @BindView(R.id.template_selected)
    ImageView selected;
    @BindView(R.id.template_image)
    ImageView image;
    @BindView(R.id.template_rotate)
    ImageView rotate;
    @BindView(R.id.template_title)
    TextView title;
    @BindView(R.id.template_downloading_text)
    TextView downloading;
    @BindView(R.id.template_progress)
    CircleProgressBar progress;

    private Context context;
    private CompositeSubscription subscriptions;
    private Template template;
    /**
     * Decides in onTemplateClicked whether a click rotates or selects; only setSelected changes
     * it.
     */
    private boolean isSelected;
    private boolean isLandscape;

    TemplateViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        subscriptions = new CompositeSubscription();
    }

    public void bind(TemplateItemHolder item, boolean isSelected, boolean isLandscape) {
        template = item.getTemplate();
        this.isLandscape = isLandscape;
        setSelected(isSelected);

        title.setText(template.getName());

        File file = getImageFile(template, isLandscape);
        // Portrait example: the view turns -90° and shrinks to 0.75 while Picasso turns the bitmap
        // 90°, so the two turns sum to zero; landscape uses 0° and full scale.
        float scale = isLandscape ? 1f : 0.75f;
        image.setRotation(isLandscape ? 0 : -90);
        image.setScaleX(scale);
        image.setScaleY(scale);

        selected.setRotation(isLandscape ? 0 : -90f);
        selected.setScaleX(scale);
        selected.setScaleY(scale);

        Picasso.with(context).load(file)
                .rotate(isLandscape ? 0 : 90)
                .resize(DisplayUtils.convertDpToPixel(107), DisplayUtils.convertDpToPixel(80))
                .into(image);

        // Half opacity marks a template whose full image is not yet downloaded.
        float alpha = template.isFullImageDownloaded() ? 1f : 0.5f;
        image.setAlpha(alpha);

        rotate.setImageResource(isLandscape ? R.drawable.template_arrow_anticlockwise : R.drawable.template_arrow_clockwise);

        // Progress is only followed for undownloaded templates; a downloaded one hides the bar and
        // opens no subscription.
        if (!template.isFullImageDownloaded()) {
            progress.setVisibility(View.VISIBLE);
            subscribeToDownloadProgress();
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    public void rotateCollageThumbnails(boolean isLandscape, float scale) {
        this.isLandscape = isLandscape;

        // rotationBy adds to the current angle: going to landscape, +90 brings the -90 set by bind
        // back to 0, and going to portrait, -90 takes 0 to -90.
        float rotate = isLandscape ? 90 : -90; // other direction
        // Transient state stops RecyclerView from recycling the view while it animates; both end
        // and cancel clear it, so it cannot stay set.
        image.setHasTransientState(true);
        image.animate()
                .scaleX(scale)
                .scaleY(scale)
                .rotationBy(rotate)
                .setDuration(700)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        image.setHasTransientState(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        image.setHasTransientState(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
        selected.animate().rotationBy(rotate).setDuration(700).scaleX(scale).scaleY(scale);

        this.rotate.setImageResource(isLandscape ? R.drawable.template_arrow_anticlockwise : R.drawable.template_arrow_clockwise);

        File file = getImageFile(template, isLandscape);
        Picasso.with(context).load(file)
                .rotate(isLandscape ? 0 : 90)
                .resize(DisplayUtils.convertDpToPixel(107), DisplayUtils.convertDpToPixel(80))
                .into(image);
    }

    private void subscribeToDownloadProgress() {
        // Sampling passes at most the latest value each 100 ms, and observeOn moves updates to the
        // main thread, where the progress bar may be touched; completion forces the bar to 100.
        Subscription s = DownloadManager.get()
                .getDownloadProgress(template.getUuid())
                .sample(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((i) -> progress.setProgress(i),
                        new RxErrorHandler(),
                        () -> {
                            progress.setProgress(100);
                        });
        // Never cleared here, so binding again before unbind keeps the earlier template's
        // subscription alive.
        subscriptions.add(s);
    }

    public void unbind() {
        subscriptions.clear();
    }

    @OnClick(R.id.template_layout)
    void onTemplateClicked() {
        // Order matters: the download check comes first, so a template without its full image can
        // be neither rotated nor selected.
        if (!template.isFullImageDownloaded()) {
            showDownloadingHint();
        } else if (isSelected) {
            ApplicationController.getBus().post(new TemplateRotateEvent());
        } else {
            // Only this row is marked here; the event carries the layout position and template for
            // whoever handles it on the bus.
            setSelected(true);
            ApplicationController.getBus().post(new TemplateSelectedEvent(getLayoutPosition(), template));
        }
    }

    private void showDownloadingHint() {
        String text = isLandscape ? "Downloading..." : "Wait...";
        downloading.setText(text);
        StillDownloadingAnimator animation = new StillDownloadingAnimator(downloading, progress);
        animation.animate();
    }

    private void setSelected(boolean selected) {
        // Null checks cover fields that the unbinder has already cleared; isSelected is still
        // updated either way.
        if (this.selected != null) {
            this.selected.setSelected(selected);
            this.selected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        if (rotate != null) {
            this.rotate.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        if (image != null) {
            this.image.setSelected(selected);
        }
        isSelected = selected;
    }

    private File getImageFile(Template item, boolean landscape) {
        // Example: uuid u in portrait resolves to filesDir/templates/gc/u/thumb/portrait.png.
        String name = landscape ? "landscape.png" : "portrait.png";
        String path = context.getFilesDir().getAbsolutePath() +
                File.separator + "templates" +
                File.separator + "gc" +
                File.separator + item.getUuid() +
                File.separator + "thumb" +
                File.separator + name;

        return new File(path);
    }
}
