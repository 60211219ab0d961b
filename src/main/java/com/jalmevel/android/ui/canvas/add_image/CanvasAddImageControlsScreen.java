/*
 * RelativeLayout for the canvas image controls. It inflates its layout, binds the rotate and photo
 * buttons, and builds its presenter with the bus from CanvasBus.get() and a new CanvasRepository.
 * Button clicks are forwarded to the presenter. It also tracks detachment, so attaching to a
 * window again rebinds the presenter and restarts its canvas subscription.
 */
package com.jalmevel.android.ui.canvas.add_image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.views.PictureButton;

public class CanvasAddImageControlsScreen extends RelativeLayout implements CanvasAddImageControlsView {

    @BindView(R.id.cv_add_image_rotate) PictureButton rotate;
    @BindView(R.id.cv_add_image_select_photo) PictureButton photo;

    private CanvasAddImageControlsPresenter presenter;
    /**
     * Set when the view leaves a window while it has a presenter. onAttachedToWindow uses it to
     * tell a reattach from the first attach.
     */
    private boolean detached;

    public CanvasAddImageControlsScreen(Context context) {
        this(context, null);
    }

    public CanvasAddImageControlsScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasAddImageControlsScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        initLayout();
        // This is skipped in the layout editor preview, which leaves presenter null.
        if(!isInEditMode()) initPresenter();
    }

    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_canvas_add_image_controls, this, true);
        if(!isInEditMode()) ButterKnife.bind(this, view);
    }

    private void initPresenter() {
        CanvasBus bus = CanvasBus.get();
        CanvasRepository repository = new CanvasRepository();
        presenter = new CanvasAddImageControlsPresenter(bus, repository);
        presenter.bindView(this);
        // bindView must come first, because init() subscribes and its callbacks write through
        // view().
        presenter.init();
    }

    @OnClick(R.id.cv_add_image_rotate) void onRotateClick(){
        presenter.rotate();
    }

    @OnClick(R.id.cv_add_image_select_photo) void onAddPhotoClick(){
        presenter.addPhoto();
    }

    @OnClick(R.id.cv_add_image_next) void onNextClicked(){
        presenter.next();
    }

    @Override
    public void setOrientation(boolean isLandscape) {
    }

    @Override
    public void setEditPhotoText() {
        photo.setLabel(getResources().getString(R.string.canvas_edit_photo));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach detached is false, since the constructor has already run init().
        // Only a later reattach rebinds the presenter and subscribes again.
        if (presenter != null && detached) {
            detached = false;
            presenter.bindView(this);
            presenter.init();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (presenter != null) {
            presenter.unbindView(this);
            detached = true;
        }
        super.onDetachedFromWindow();
    }

}
