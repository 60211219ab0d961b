/*
 * Hosts the size slider, price blurb and next button, and relays slider picks and next clicks to a
 * CanvasChooseSizeControlsPresenter built from Hilt-provided repositories. Construction injects,
 * inflates and binds, then creates the presenter and the slider listener. In edit mode only the
 * layout is inflated. The presenter calls back through setSizeText and setSliderPosition, and
 * detaching from the window unbinds it.
 */
package com.jalmevel.android.ui.canvas.choose_size;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.views.seekbar.CanvasSizeSeekBar;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

public class CanvasChooseSizeControlsScreen extends RelativeLayout implements CanvasChooseSizeControlsView {

	/** Hilt's way into the singleton graph for this view, which is inflated from layouts. */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Injector {
		void inject(CanvasChooseSizeControlsScreen target);
	}
	@Inject
	OrderRepository orderRepository;
	@Inject
	CanvasRepository canvasRepository;
	@Inject
	ProductRepository productRepository;
	@BindView(R.id.cv_choose_size_slider)
	CanvasSizeSeekBar slider;
	@BindView(R.id.cv_choose_size_blurb)
	TextView blurb;
	private CanvasChooseSizeControlsPresenter presenter;

	public CanvasChooseSizeControlsScreen(Context context) {
		this(context, null);
	}

	public CanvasChooseSizeControlsScreen(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CanvasChooseSizeControlsScreen(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Injection comes first because initPresenter passes the injected repositories to the
		// presenter.
		EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
		initLayout();
		// In edit mode the views are not bound and slider stays null, so presenter and slider
		// setup are skipped.
		if (!isInEditMode()) {
			// The presenter is created before the slider listener that calls it.
			initPresenter();
			initSlider();
		}
	}

	private void initLayout() {
		// With attachToRoot true, inflate returns this layout itself, so the bindings are looked
		// up under this view.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_canvas_choose_size_controls, this, true);
		if (!isInEditMode()) {
			ButterKnife.bind(this, view);
		}
	}

	private void initPresenter() {
		presenter = new CanvasChooseSizeControlsPresenter(canvasRepository, orderRepository, productRepository);
		presenter.bindView(this);
		presenter.init();
	}

	private void initSlider() {
		List<String> items = new ArrayList<>();
		// Three blank labels give the slider positions 0 to 2, which the presenter maps to size
		// codes.
		items.add("");
		items.add("");
		items.add("");
		slider.setAdapter(items);
		slider.setOnItemClickListener((adapterView, view, i, l) -> {
			presenter.sizeSelected(i);
		});
	}

	@Override
	public void onDetachedFromWindow() {
		// presenter is null in edit mode, hence the check.
		if (presenter != null) presenter.unbindView(this);
		super.onDetachedFromWindow();
	}

	@OnClick(R.id.cv_choose_size_next)
	public void onNextClick() {
		presenter.next();
	}

	@Override
	public void setSizeText(int position, int credits) {
		String text;
		// Position 0 uses the 6x8 blurb, 2 the 12x16 blurb and anything else the 9x12 blurb;
		// credits fills the string's format argument.
		switch (position) {
			case 0: {
				text = getContext().getString(R.string.canvas_size_6x8_blurb, credits);
				break;
			}
			case 2: {
				text = getContext().getString(R.string.canvas_size_12x16_blurb, credits);
				break;
			}
			default: {
				text =  getContext().getString(R.string.canvas_size_9x12_blurb, credits);
			}
		}

		blurb.setText(text);
	}

	@Override
	public void setSliderPosition(int position) {
		slider.setSelection(position);
	}
}
