/*
 * Shows one Panel: its image loaded from app storage, a coloured blob behind it, an HTML title and
 * call-to-action text. newInstance serializes the Panel into the arguments. It is applied in
 * onViewCreated and again on each onResume. It is also the payload of the ProductClickedEvent
 * posted when the image or call-to-action is tapped.
 */
package com.jalmevel.android.ui.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.events.ProductClickedEvent;
import com.jalmevel.android.objecttypes.homescreen.Panel;
import com.jalmevel.android.views.BubbleImageView;

import java.io.File;

import rx.subscriptions.CompositeSubscription;

public class SinglePanelFragment extends Fragment {
	public static final String TAG_PANEL = "SerializedPanel";
	private CompositeSubscription compositeSubscription = new CompositeSubscription();
	@BindView(R.id.product_image)
	BubbleImageView image;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.cta)
	TextView callToActionButton;
	private Unbinder unbinder;
	private Panel panel;

	/**
	 * Picasso keeps only a weak reference to a Target, so this field holds it until the load ends.
	 * The null check covers a bitmap that arrives after the views were unbound.
	 */
	Target picassoTarget = new Target() {
		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			if (bitmap != null && image != null) {
				image.setImageBitmap(bitmap);
			}
		}

		@Override
		public void onBitmapFailed(Exception e, Drawable errorDrawable) {
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {
		}
	};

	public static SinglePanelFragment newInstance(Panel panel) {
		SinglePanelFragment fragment = new SinglePanelFragment();
		Bundle args = new Bundle();
		// Panel must be Serializable, because the fragment manager can recreate the fragment from
		// these arguments.
		args.putSerializable(TAG_PANEL, panel);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_single_product, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Panel panel = (Panel) getArguments().getSerializable(TAG_PANEL);
		setContentUi(panel);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set by the first setContentUi, so each resume reloads the image and resets the texts
		// from the stored panel.
		if (this.panel != null) {
			setContentUi(this.panel);
		}
	}

	@Override
	public void onDestroyView() {
		compositeSubscription.unsubscribe();
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R.id.product_image, R.id.cta})
	void onCallToActionClick() {
		// If the arguments held no panel, panel is still null here and the event carries null.
		ApplicationController.getBus().post(new ProductClickedEvent(panel));
	}

	private void setContentUi(Panel panel) {
		if (panel != null) {
			this.panel = panel;
			setupImage(panel);
			setupText(panel);
			setupCallToActionButton(panel);
		}
	}

	private void setupText(Panel panel) {
		// Only the first entry of getTexts() is used, rendered as HTML, so the list must hold at
		// least one entry.
		title.setText(Html.fromHtml(panel.getTexts().get(0)));
		if (panel.getText1Color() != null) {
			// Spaces are removed before parsing, e.g. "# FF 00 00" becomes "#FF0000".
			// Color.parseColor throws IllegalArgumentException for a string it cannot read.
			String titleColor = panel.getText1Color().replace(" ", "");
			title.setTextColor(Color.parseColor(titleColor));
		}
	}

	private void setupImage(Panel panel) {
		// The image is read from <filesDir>/panels/<uuid>.png. If loading fails, the image is left
		// as it was, because onBitmapFailed does nothing.
		String panelsDirectory = ApplicationController.getAppContext().getFilesDir().getAbsolutePath()
				+ File.separator + "panels" + File.separator;

		File file = new File(panelsDirectory + panel.getUuid() + ".png");
		Picasso.get()
			.load(file)
			.into(picassoTarget);

		// getBackground must be a colour string that Color.parseColor accepts, such as "#RRGGBB"
		// or "#AARRGGBB", or this throws.
		int blobColour = Color.parseColor(panel.getBackground());
		image.setBlobColour(blobColour);
	}

	private void setupCallToActionButton(Panel panel) {
		callToActionButton.setText(Html.fromHtml(panel.getCtaTitle()));
	}
}
