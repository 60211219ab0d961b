/*
 * Custom RelativeLayout that holds the canvas address controls. It inflates its own layout, binds
 * its buttons with ButterKnife, and creates, binds and starts a CanvasAddAddressControlsPresenter
 * during construction. Clicks are forwarded to the presenter, which calls back through
 * setAddressButtonText and setPostageDate. The presenter is unbound when the view leaves the
 * window.
 */
package com.jalmevel.android.ui.canvas.add_address;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.views.PictureButton;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class CanvasAddAddressControlsScreen extends RelativeLayout implements CanvasAddAddressControlsView {

    /** The legacy account repository of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AccountRepository accountRepository();
    }

    private CanvasAddAddressControlsPresenter presenter;

    @BindView(R.id.cv_add_address_postage) PictureButton postage;
    @BindView(R.id.cv_add_address_select_address) PictureButton address;

    public CanvasAddAddressControlsScreen(Context context) {
        this(context, null);
    }

    public CanvasAddAddressControlsScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init() runs once per instance whichever constructor
     * the inflater calls.
     */
    public CanvasAddAddressControlsScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initLayout();
        // In the layout editor preview, no presenter is created and nothing is bound, so the view
        // renders without touching any repository.
        if (!isInEditMode()) initPresenter();
    }

    private void initLayout() {
        // Because attachToRoot is true, the layout's children are added to this view, and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_canvas_add_address_controls, this, true);

        if (!isInEditMode()) ButterKnife.bind(this, view);
    }

    private void initPresenter() {
        presenter = new CanvasAddAddressControlsPresenter();
        // The view is bound before init(), so the first canvas emission has a view to update.
        presenter.bindView(this);
        presenter.init();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The null check is needed because preview mode never creates a presenter.
        if (presenter != null) presenter.unbindView(this);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.cv_add_address_postage)
    void onSetPostageClick() {
        presenter.setPostage();
    }

    @OnClick(R.id.cv_add_address_select_address)
    void onSelectAddressClick() {
        presenter.selectAddress();
    }

    @OnClick(R.id.cv_add_address_next)
    void onNextClick() {
        presenter.next();
    }

    @Override
    public void setAddressButtonText(boolean hasAddress) {
        String newText = getResources().getString(hasAddress ? R.string.canvas_edit_address : R.string.canvas_add_address);

        address.setLabel(newText);
    }

    @Override
    public void setPostageDate(Long postageDate) {
        // postageDate is unboxed here, so it must not be null. The presenter always passes a
        // primitive long.
        String postageDateStr = DateUtils.formatDateTime(getContext(), postageDate, DateUtils.FORMAT_ABBREV_MONTH);
        postage.setDate(postageDateStr);
    }
}
