package com.jalmevel.android.ui.history.canvas;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.ui.canvas.CanvasActivity;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageLayoutHelper;
import com.jalmevel.android.ui.history.HistoryBaseHolder;
import com.jalmevel.android.utils.AddressFormatter;
import com.jalmevel.android.views.HistoryIconView;
import com.jalmevel.android.views.animations.ExpandCollapseAnimator;

import java.io.File;

/**
 * Card holder representing Canvas Cards
 */

public class HistoryCanvasHolder extends HistoryBaseHolder<CanvasOrder> implements HistoryCanvasView {

    /**
     * Every view bound below must exist in this layout, or binding fails when the holder is
     * created.
     */
    @LayoutRes
    public static final int LAYOUT = R.layout.home_list_item_cv;

    @BindView(R.id.history_canvas_top_icon)
    HistoryIconView icon;
    @BindView(R.id.history_canvas_top_line1)
    TextView line1View;
    @BindView(R.id.history_canvas_top_line2)
    TextView line2View;

    @BindView(R.id.history_canvas_canvas)
    FrameLayout canvasLayout;                //used for rotating
    @BindView(R.id.history_canvas_clipping_layout)
    FrameLayout clippingLayout;       //used for clipping edges of views.

    @BindView(R.id.history_canvas_shadow)
    ImageView shadowView;
    @BindView(R.id.history_canvas_image)
    ImageView imageView;             //the image preview
    @BindView(R.id.history_canvas_texture)
    ImageView textureView;           //the texture overlay

    @BindView(R.id.history_canvas_buttons)
    LinearLayout buttonsLayout;

    @BindView(R.id.history_canvas_button1)
    TextView button1View;
    @BindView(R.id.history_canvas_button2)
    TextView button2View;
    @BindView(R.id.history_canvas_button3)
    TextView button3View;
    @BindView(R.id.history_canvas_button4)
    TextView button4View;

    @BindView(R.id.history_canvas_envelope)
    RelativeLayout envelopeLayout;
    @BindView(R.id.history_canvas_address)
    TextView addressView;

    /**
     * Only size is passed to the layout helper, and it is used for both width and height.
     */
    @BindDimen(R.dimen.collage_container_width)
    int size;
    @BindDimen(R.dimen.collage_container_height)
    int height;

    private HistoryCanvasPresenter presenter;
    private ExpandCollapseAnimator buttonsAnimator;

    /**
     * Each holder creates its own presenter and repositories. context and bus are fields inherited
     * from HistoryBaseHolder.
     */
    public HistoryCanvasHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);

        ImageRepository imageRepository = new ImageRepository();
        OrderRepository orderRepository = new OrderRepository();
        AddressRepository addressRepository = new AddressRepository();
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        DownloadManager downloadManager = DownloadManager.get();

        presenter = new HistoryCanvasPresenter(imageRepository,
                orderRepository,
                downloadManager,
                addressRepository,
                analyticsRepository, bus);

        presenter.bindView(this);

        // Must come after ButterKnife.bind, because buttonsLayout is null until then.
        buttonsAnimator = new ExpandCollapseAnimator(buttonsLayout);
    }

    @Override
    public void bindData(CanvasOrder data) {
        presenter.setOrder(data);
    }

    /**
     * When a button is clicked, read the action tag from the button and send back to presenter
     *
     * @param button the button clicked
     */
    @OnClick({R.id.history_canvas_button1, R.id.history_canvas_button2, R.id.history_canvas_button3, R.id.history_canvas_button4})
    void onButtonClick(View button) {
        // The tag is an Integer set by setButtonsFromState or setViewAddressButtonText. The
        // unboxing cast throws if a button has no tag yet.
        int action = (int) button.getTag();
        presenter.action(action);
    }

    /**
     * Canvas clicked means either flip the card or rotate to address view. Presenter handles this
     */
    @OnClick(R.id.history_canvas_canvas)
    void onCanvasClick() {
        presenter.canvasClick();
    }

    /**
     * The envelope when clicked means user wants to go back to canvas view so post a delayed click
     * back to the canvas
     */
    @OnClick(R.id.history_canvas_envelope)
    void onEnvelopeClick() {
        // Action 2 toggles the address view. The 300 ms delay matches the envelope slide duration
        // used in showAddress and hideAddress.
        presenter.action(2);
        envelopeLayout.postDelayed(() -> presenter.canvasClick(), 300);
    }

    /** Logic from the state to set the right text in the buttons and the right action tag
     *
     * @param state the state the card should be in. See HistoryCanvasPresenter for list of states
     */
    @Override
    public void setButtonsFromState(int state) {
        // Action tags are 0 continue, 1 copy, 2 view address, 3 delete, 4 contact us, 5 cancel and
        // 6 edit address. Only states 0 to 4 change anything.
        switch (state) {
            case 0:    //will have 4 buttons, Continue, Copy, view address and delete
                button2View.setVisibility(View.VISIBLE);
                button4View.setVisibility(View.VISIBLE);
                button1View.setText(R.string.history_canvas_continue);
                button2View.setText(R.string.history_canvas_view_address);
                button3View.setText(R.string.history_canvas_copy);
                button4View.setText(R.string.history_canvas_delete);

                button1View.setTag(0);
                button2View.setTag(2);
                button3View.setTag(1);
                button4View.setTag(3);
                break;
            case 1: //will have 3 buttons, copy, cancel and view address
                // Button 2 is hidden and keeps its old tag. Only buttons 1, 3 and 4 show.
                button2View.setVisibility(View.GONE);
                button4View.setVisibility(View.VISIBLE);
                button1View.setText(R.string.history_canvas_copy);
                button3View.setText(R.string.history_canvas_view_address);
                button4View.setText(R.string.history_canvas_cancel);

                button1View.setTag(1);
                button3View.setTag(2);
                button4View.setTag(5);
                break;
            case 2:
            case 3://will have 3 buttons, copy , contact and view address
                button2View.setVisibility(View.GONE);
                button4View.setVisibility(View.VISIBLE);
                button1View.setText(R.string.history_canvas_copy);
                button3View.setText(R.string.history_canvas_view_address);
                button4View.setText(R.string.contact_us);

                button1View.setTag(1);
                button3View.setTag(2);
                button4View.setTag(4);
                break;
            case 4:
                button2View.setVisibility(View.GONE);
                // Only two buttons show here, so button 4 is hidden as well as button 2.
                button4View.setVisibility(View.GONE);
                button1View.setText(R.string.contact_us);
                button3View.setText(R.string.history_canvas_view_address);

                button1View.setTag(4);
                button3View.setTag(2);
                break;
        }
    }

    /** Set the Text View address button text based on state and button used
     *
     * @param state the state of the card; in state 0 the address button is button 2, otherwise button 3
     * @param viewingAddress true if viewing address, false if viewing canvas
     */
    @Override
    public void setViewAddressButtonText(int state, boolean viewingAddress) {
        String viewText;
        if (viewingAddress) {
            viewText = button2View.getContext().getString(R.string.history_canvas_view_canvas);
        } else {
            viewText = button2View.getContext().getString(R.string.history_canvas_view_address);
        }
        // This matches setButtonsFromState: the address toggle is button 2 in state 0 and button 3
        // in every other state.
        if (state == 0) {
            button2View.setText(viewText);
        } else {
            button3View.setText(viewText);
        }
        // In state 1, button 4 switches between cancel (5) and edit address (6) while the address
        // is shown.
        if (state == 1) {
            String cancelText;
            if (viewingAddress) {
                cancelText = button2View.getContext().getString(R.string.history_canvas_edit_address);
            } else {
                cancelText = button2View.getContext().getString(R.string.history_canvas_cancel);
            }
            int action;
            if (viewingAddress) {
                action = 6;
            } else {
                action = 5;
            }
            button4View.setText(cancelText);
            button4View.setTag(action);
        }
    }

    /** Show or hide the buttons with animation
     *
     * @param visible true if visible
     */
    @Override
    public void setButtonsVisible(boolean visible) {
        buttonsAnimator.setVisible(visible);
    }

    /** Set icon state
     *
     * @param state the status of the order
     */
    @Override
    public void setIcon(String state) {
        icon.setStatus(state);
    }

    /** Set line 1 text
     *
     * @param jobName the name to show, null if no name set
     */
    @Override
    public void setLine1(@Nullable String jobName) {
        String title;
        if (jobName == null) {
            title = line1View.getContext().getString(R.string.draft_to_zero);
        } else {
            title = line1View.getContext().getString(R.string.draft_to_one, jobName);
        }
        line1View.setText(title);
    }

    /** Set line 2 string
     *
     * @param options options for composing the string
     */
    @Override
    public void setLine2(HistoryCanvasFormatterOptions options) {
        HistoryCanvasFormatter formatter = new HistoryCanvasFormatter();
        String text = formatter.getLine2(line2View.getContext(), options);
        line2View.setText(text);
    }

    /** Set the bounds of the view as well as children 
     *
     * @param isLandscape true if card is in landscape
     * @param cardSize size of the card in px
     */
    @Override
    public void setLayoutBounds(boolean isLandscape, int cardSize) {

        CanvasAddImageLayoutHelper helper = new CanvasAddImageLayoutHelper(this.size, this.size);  //use helper from cards
        helper.setIsLandscape(isLandscape);
        helper.setSize(cardSize);

        FrameLayout.LayoutParams params;
        params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = helper.getViewPortWidth();
        params.height = helper.getViewPortHeight();
        imageView.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        params.width = helper.getWidth();
        params.height = helper.getHeight();
        textureView.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) clippingLayout.getLayoutParams();
        params.width = helper.getWidth();
        params.height = helper.getHeight();
        clippingLayout.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
        params.width = helper.getShadowWidth();
        params.height = helper.getShadowHeight();
        shadowView.setLayoutParams(params);

        params = (FrameLayout.LayoutParams) envelopeLayout.getLayoutParams();
        // Lifts the envelope by a ninth of the extra shadow height. Shadow height 900 and height
        // 810 give -90 / 9 = -10.
        params.topMargin = -(helper.getShadowHeight() - helper.getHeight()) / 9;
        envelopeLayout.setLayoutParams(params);

        // With the same 90 px difference, landscape gives a top margin of -15 and portrait gives
        // -30.
        int l = isLandscape ? 6 : 3;
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) canvasLayout.getLayoutParams();
        containerParams.topMargin = -(helper.getShadowHeight() - helper.getHeight()) / l;
        containerParams.height = helper.getShadowHeight();
        canvasLayout.setLayoutParams(containerParams);

        // The buttons start collapsed, both scaled to zero and gone, on every layout pass.
        buttonsLayout.setScaleY(0);
        buttonsLayout.setVisibility(View.GONE);
    }

    /** Set the preview image. Image path can either be network or file path
     *
     * @param imagePath network or file path of the image
     * @param isLandscape true if the image needs to be rotated by 90 degrees
     */
    @Override
    public void setImage(String imagePath, boolean isLandscape) {
        // A null path leaves whatever image the view already shows.
        if (imagePath != null) {
            // Any path containing "http" is loaded as a URL; anything else is treated as a local
            // file path.
            if (imagePath.contains("http")) {   //network images
                Picasso.get()
                        .load(imagePath)
                        .rotate(isLandscape ? 90 : 0)
                        .into(imageView);
            } else {
                File f = new File(imagePath);
                Picasso.get()
                        .load(f)
                        .rotate(isLandscape ? 90 : 0)
                        .into(imageView);
            }
        }
    }

    /** Set the Text for the address
     *
     * @param address address associated with the card
     */
    @Override
    public void setAddress(Address address) {
        AddressFormatter formatter = new AddressFormatter();
        String addressText = formatter.getFormattedAddress(address);
        addressView.setText(addressText);

    }

    /** Show the address overlay layout with animation 
     *
     * @param isLandscape true if rotation is required
     */
    @Override
    public void showAddress(boolean isLandscape) {
        int delay = 0;
        if (isLandscape) {   //rotate the card
            // The delay is reset to 0 because a view's animator keeps the 400 ms delay set by
            // hideAddress.
            canvasLayout.animate().rotation(90).setStartDelay(0).setDuration(300);
            delay = 300;        //wait for the rotation to finish
        }

        // 2000 px starts the envelope below the card so that it slides up into place.
        envelopeLayout.setTranslationY(2000);   //offscreen
        envelopeLayout.setVisibility(View.VISIBLE);
        envelopeLayout.animate().translationY(0).setDuration(300).setStartDelay(delay).setInterpolator(new AccelerateDecelerateInterpolator());               //animate in
    }

    /** Hide the address overlay with animation 
     *
     * @param isLandscape true if rotation needed
     */
    @Override
    public void hideAddress(boolean isLandscape) {
        // The start delay is reset to 0, because the envelope keeps the delay from its last
        // showAddress call.
        envelopeLayout.animate().translationY(2000).setStartDelay(0).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(() -> envelopeLayout.setVisibility(View.GONE));
        if (isLandscape){
            // Waits 400 ms, 100 ms past the 300 ms envelope slide, before rotating back.
            canvasLayout.animate().rotation(0).setStartDelay(400).setDuration(300);            //rotate if needed.
        }
    }

    /** When card is being reused, need to reset state of view
     *
     */
    @Override
    public void resetView() {
        // Rotation is reset too, because the landscape address view leaves the card at 90 degrees.
        envelopeLayout.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        canvasLayout.setRotation(0);
    }

    /** Starts the canvas activity
     *
     *
     */
    @Override
    public void startCanvasActivity() {
        Intent intent = new Intent(context, CanvasActivity.class);
        context.startActivity(intent);
    }

    /** Flips the card to the back, does nothing for canvas
     *
     */
    @Override
    public void flipToBack() {
    }
}
