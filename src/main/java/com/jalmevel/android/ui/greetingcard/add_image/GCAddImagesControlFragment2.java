/*
 * Hosts the add-image controls of the greeting card flow: a horizontal template list plus caption,
 * choose-template, confirm and next buttons. It creates a GCAddImagesControlPresenter in onCreate
 * and implements GCAddImageControlView so the presenter can push templates, selection, orientation
 * and caption state into it. Bus events for group selection, template selection and rotation
 * arrive only while the fragment is resumed. The host activity must implement the listener
 * interfaces; the fragment forwards chosen templates, rotations, caption requests and next clicks
 * to it. Choose and confirm clicks run animators that swap the button rows and ask
 * GreetingCardActivity to refresh its done button.
 */
package com.jalmevel.android.ui.greetingcard.add_image;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Subscribe;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.events.TemplateGroupSelectedEvent;
import com.jalmevel.android.events.TemplateRotateEvent;
import com.jalmevel.android.events.TemplateSelectedEvent;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.data.TemplateItemHolder;
import com.jalmevel.android.ui.dialogs.CaptionCannotBeChangedDialog;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.greetingcard.GreetingCardActivity;
import com.jalmevel.android.views.PictureButton;
import com.jalmevel.android.views.animations.AddImageChooseTemplateAnimator;
import com.jalmevel.android.views.animations.AddImageConfirmTemplateAnimator;

import java.util.List;

public class GCAddImagesControlFragment2 extends TNBaseFlowFragment implements GCAddImageControlView {
	@BindView(R.id.add_image_recycler)
	RecyclerView recycler;
	@BindView(R.id.add_image_confirm_template)
	FrameLayout confirmTemplate;
	@BindView(R.id.add_image_caption)
	PictureButton addCaption;
	@BindView(R.id.add_image_choose_template)
	PictureButton chooseTemplate;
	@BindView(R.id.add_image_next)
	TextView next;
	@BindView(R.id.add_image_main_buttons)
	RelativeLayout mainButtons;
	@BindView(R.id.add_image_choose_layout)
	FrameLayout chooseLayout;

	/**
	 * Created in onCreate and released in onDestroy, so the presenter survives view destruction
	 * and recreation while views and adapter are replaced.
	 */
	GCAddImagesControlPresenter presenter;
	GCTemplatesAdapter adapter;

	Unbinder unbinder;
	/**
	 * The three listeners are the host activity itself, cast in onAttach.
	 */
	private SetTemplateListener setTemplateListener;
	private RotateCardListener rotateCardListener;
	private AddCaptionListener addCaptionListener;
	/**
	 * Toggled by rotation, and read when a caption is requested to choose the orientation code.
	 */
	boolean isLandscape;
	/**
	 * Kept apart from the button's enabled state so a value set before the views are bound can
	 * still be applied in onViewCreated.
	 */
	boolean isAddCaptionAllowed;
	/**
	 * Handed to the presenter on every onViewCreated; set by loadOrder and onNextClick, so a
	 * rebuilt view reloads the first card of the order.
	 */
	boolean isLoadPreviousOrder;
	/**
	 * True while the template picker is open; each change is made before refreshDoneVisibility is
	 * called.
	 */
	public boolean shouldShowDoneBtnOnToolbar = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TemplatesRepository templatesRepository = new TemplatesRepository();
		OrderRepository orderRepository = new OrderRepository();
		ProductRepository productRepository = new ProductRepository();
		// bindView makes the presenter's view() calls land on this fragment.
		presenter = new GCAddImagesControlPresenter(templatesRepository, orderRepository, productRepository);
		presenter.bindView(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// If any one cast fails, the same generic ClassCastException is thrown;
		// onNavButtonClickedListener is a field of the base flow fragment.
		try {
			setTemplateListener = (SetTemplateListener) activity;
			rotateCardListener = (RotateCardListener) activity;
			addCaptionListener = (AddCaptionListener) activity;
			onNavButtonClickedListener = (OnNavButtonClickedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement interfaces!");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gc_add_image, container, false);
		// Kept so onDestroyView can clear the bound fields and listeners.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter must exist before presenter.init, because the presenter's callbacks call
		// adapter methods. The presenter's BehaviorSubject keeps the load flag, so init's order
		// chain still sees it.
		initRecyclerView();
		presenter.setLoadPreviousOrder(isLoadPreviousOrder);
		presenter.init();
		// Applies a caption flag the presenter may have set before the buttons were bound.
		addCaption.setEnabled(isAddCaptionAllowed);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The @Subscribe handlers below fire only between onResume and onPause.
		ApplicationController.getBus().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		ApplicationController.getBus().unregister(this);
	}

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.HORIZONTAL, false
		);
		recycler.setLayoutManager(layoutManager);
		adapter = new GCTemplatesAdapter();
		recycler.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		// After this the bound fields are null, which is why setAddCaptionEnabled,
		// setCaptionButtonText and onDonePressed check them.
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		presenter.unbindView(this);
		super.onDestroy();
	}

	@OnClick(R.id.add_image_next)
	void onNextClick() {
		// Marks the order as already started, so a recreated view reloads the previous order's
		// card.
		isLoadPreviousOrder = true;
		if (onNavButtonClickedListener != null) {
			onNavButtonClickedListener.onNavButtonClicked();
		}
	}

	@OnClick(R.id.add_image_caption)
	void onAddCaptionClicked() {
		if (isAddCaptionAllowed) {
			// 1 = landscape, 2 = portrait
			int orientation = isLandscape ? 1 : 2;
			// Always passes true for isEmpty.
			addCaptionListener.addCaption(orientation, true);
		} else {
			// When captions are not allowed, the dialog's negative action asks the activity to
			// change the image and then closes the dialog.
			new CaptionCannotBeChangedDialog(getActivity())
					.setNegativeAction((dialog, which) -> {
						addCaptionListener.changeImage();
						dialog.dismiss();
					})
					.show();
		}
	}

	@OnClick(R.id.add_image_choose_template)
	void onChooseTemplateClick() {
		// The animator works on the bound views, so this may only run while the view is bound.
		AddImageChooseTemplateAnimator animator = new AddImageChooseTemplateAnimator(chooseTemplate, addCaption, next, chooseLayout, confirmTemplate, mainButtons);
		animator.animate();
		shouldShowDoneBtnOnToolbar = true;
		// Skipped once the fragment is detached; the cast requires the host to be
		// GreetingCardActivity.
		if (getActivity() != null) {
			((GreetingCardActivity) getActivity()).refreshDoneVisibility();
		}
	}

	@OnClick(R.id.add_image_confirm_template)
	void onConfirmTemplateClick() {
		// The dimension is converted to pixels and truncated to an int before it is passed as the
		// layout width.
		int width = (int) getResources().getDimension(R.dimen.gc_collage_container_width);

		AddImageConfirmTemplateAnimator animator = new AddImageConfirmTemplateAnimator.Builder()
				.addCaption(addCaption)
				.chooseLayout(chooseLayout)
				.chooseTemplate(chooseTemplate)
				.confirmTemplate(confirmTemplate)
				.mainButtons(mainButtons)
				.next(next)
				.layoutWidth(width)
				.build();
		animator.animate();
		shouldShowDoneBtnOnToolbar = false;
		if (getActivity() != null) {
			((GreetingCardActivity) getActivity()).refreshDoneVisibility();
		}
	}

	@Override
	public void setTemplates(List<TemplateItemHolder> templates) {
		// The adapter decides whether to reset the list or animate a diff.
		adapter.setTemplates(templates);
	}

	@Override
	public void setSelectedTemplate(Template template) {
		if (setTemplateListener != null) {
			setTemplateListener.setTemplate(template);
		}
		// UNKNOWN_POSITION lets the adapter select whichever bound row first carries this uuid;
		// template must be non-null here.
		adapter.setItemSelected(GCTemplatesAdapter.UNKNOWN_POSITION, template.getUuid());
	}

	@Override
	public void setLandscape(boolean isLandscape) {
		this.isLandscape = isLandscape;
		// The adapter only stores the flag, so rows already on screen change only when they are
		// bound again.
		adapter.setLandscape(isLandscape);
	}

	@Override
	public void setAddCaptionEnabled(boolean enabled) {
		isAddCaptionAllowed = enabled;
		if (addCaption != null) {
			addCaption.setEnabled(enabled);
		}
	}

	@Subscribe
	public void onTemplateGroupSelected(TemplateGroupSelectedEvent event) {
		// Pushing the group uuid into the presenter's subject makes its template chain load that
		// group's items.
		presenter.setTemplateGroup(event.getGroup().getUuid());
	}

	@Subscribe
	public void onTemplateSelected(TemplateSelectedEvent event) {
		if (setTemplateListener != null) {
			setTemplateListener.setTemplate(event.getTemplate());
		}
		// Unlike setSelectedTemplate, the event carries the exact row, so only that row is marked.
		adapter.setItemSelected(event.getPosition(), event.getTemplate().getUuid());
	}

	@Subscribe
	public void onTemplateRotate(TemplateRotateEvent event) {
		if (rotateCardListener != null) {
			rotateCardListener.rotateCard();
		}
		// Flips the local flag as well as the thumbnails, so a later caption request uses the new
		// orientation.
		isLandscape = !isLandscape;
		adapter.rotate();
	}

	public void loadOrder() {
		// Takes effect only at the next onViewCreated, where the flag is passed to the presenter.
		isLoadPreviousOrder = true;
	}

	/**
	 * Same flip as onTemplateRotate, without notifying the activity.
	 */
	public void rotateCollageThumbnails() {
		isLandscape = !isLandscape;
		adapter.rotate();
	}

	@Override
	public void setCaptionButtonText(boolean isEdit) {
		if (addCaption != null) {
			if (isEdit) {
				// Editing a caption re-enables the button and allows captions even if the order
				// had disabled them; the add branch leaves enabled state as it was.
				addCaption.setLabel(getString(R.string.edit_caption));
				addCaption.setEnabled(true);
				isAddCaptionAllowed = true;
			} else {
				addCaption.setLabel(getString(R.string.add_caption));
			}
		}
	}

	@Override
	public void setTemplatePickerVisible(boolean visible) {
		if (visible) {
			// Uses the full click handlers, so the animation and done-button update happen exactly
			// as for a tap.
			onChooseTemplateClick();
		} else {
			onConfirmTemplateClick();
		}
	}

	public void onDonePressed() {
		if (confirmTemplate != null) {
			// Goes through the listener set by the binder, which ends in onConfirmTemplateClick.
			confirmTemplate.callOnClick();
		}
	}

	public void imageWasChanged() {
		// The presenter records the change and enables captions.
		presenter.imageWasChanged();
	}

	public interface SetTemplateListener {
		void setTemplate(Template template);
	}

	public interface RotateCardListener {
		void rotateCard();

	}

	public interface AddCaptionListener {
		/**
		 * orientation is 1 for landscape and 2 for portrait.
		 */
		void addCaption(int orientation, boolean isEmpty);
		void changeImage();
	}
}
