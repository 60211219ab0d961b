/*
 * Hosts the postcard add-image controls: a horizontal template list, caption, template and next
 * buttons, and a template picker that animates in and out. Clicks go straight to the presenter.
 * The presenter calls back through the PCAddImageControlsView methods to fill the list, mark the
 * selection, set orientation and change button labels. onViewCreated builds the animators and
 * adapter before binding the presenter, because those callbacks use them. onDestroyView unbinds
 * the presenter, and the presenter registers each of its subscriptions with
 * unsubscribeOnUnbindView.
 */
package com.jalmevel.android.ui.postcard.add_image;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.views.PictureButton;
import com.jalmevel.android.views.animations.AddImageChooseTemplateAnimator;
import com.jalmevel.android.views.animations.AddImageConfirmTemplateAnimator;

import java.util.List;

public class PCAddImageControlsFragment extends TNBaseFlowFragment implements PCAddImageControlsView {

    /**
     * Built once in onCreate and rebound to each new view in onViewCreated.
     */
    private PCAddImageControlsPresenter presenter;
    private PCTemplatesAdapter adapter;
    /**
     * animatorIn shows the template picker and animatorOut hides it. Both hold the bound views, so
     * both are rebuilt for each new view.
     */
    private AddImageChooseTemplateAnimator animatorIn;
    private AddImageConfirmTemplateAnimator animatorOut;

    @BindView(R.id.pc_add_image_recycler)               RecyclerView recycler;
    @BindView(R.id.pc_add_image_add_caption)            PictureButton addCaption;
    @BindView(R.id.pc_add_image_choose_template)        PictureButton chooseTemplate;
    @BindView(R.id.pc_add_image_next)                   TextView next;
    @BindView(R.id.pc_add_image_confirm_template)       FrameLayout confirmTemplate;
    @BindView(R.id.pc_add_image_main_buttons)           RelativeLayout mainButtons;
    @BindView(R.id.pc_add_image_choose_layout)          FrameLayout chooseLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The repositories and presenter are created in onCreate, not onCreateView. They therefore
        // survive view recreation; the view is bound in onViewCreated and unbound in onDestroyView.
        TemplatesRepository templatesRepository = new TemplatesRepository();
        ProductRepository productRepository = new ProductRepository();
        OrderRepository orderRepository = new OrderRepository();
        PromotionsRepository promotionsRepository = new PromotionsRepository();
        PostcardRepository postcardRepository = new PostcardRepository();
        PostcardBus bus = PostcardBus.get();

        presenter = new PCAddImageControlsPresenter(templatesRepository, productRepository, orderRepository,
                promotionsRepository, postcardRepository, bus);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pc_add_image_controls, container, false);
        // Binds the seven fields and the four @OnClick handlers to the views in root.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's callbacks use the animators and the adapter, so these come before
        // bindView and init.
        initAnimators();
        initRecyclerView();
        presenter.bindView(this);
        presenter.init();
    }

    private void initAnimators() {
        // getDimension returns a float in pixels and the cast truncates it, so 300.75 becomes 300.
        // Only the confirm animator takes this width.
        int layoutWidth = (int) getResources().getDimension(R.dimen.gc_collage_container_width);
        animatorIn = new AddImageChooseTemplateAnimator(chooseTemplate, addCaption,
                next, chooseLayout, confirmTemplate, mainButtons);
        animatorOut = new AddImageConfirmTemplateAnimator.Builder()
                .addCaption(addCaption)
                .chooseLayout(chooseLayout)
                .chooseTemplate(chooseTemplate)
                .confirmTemplate(confirmTemplate)
                .mainButtons(mainButtons)
                .next(next)
                .layoutWidth(layoutWidth)
                .build();
    }

    private void initRecyclerView() {
        // Horizontal and not reversed, so templates appear in list order along one row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(manager);
        adapter = new PCTemplatesAdapter();
        recycler.setAdapter(adapter);
    }

    @Override public void onDestroyView() {
        // The presenter is unbound before super, so it lets go of this view while the bound views
        // still exist.
        presenter.unbindView(this);
        super.onDestroyView();
    }

    public void hideKeyboard() {
        // Nothing happens without an activity or a bound next view. next's window token only
        // identifies the window whose keyboard is closed, and flag 0 adds no extra conditions.
        if (getActivity() != null && next != null){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null){
                imm.hideSoftInputFromWindow(next.getWindowToken(), 0);
            }
        }
    }

    @OnClick(R.id.pc_add_image_add_caption)
    void onAddCaptionClicked() {
        presenter.addCaption();
    }

    @OnClick(R.id.pc_add_image_choose_template)
    void onChooseTemplateClick() {
        presenter.chooseTemplate();
    }

    @OnClick(R.id.pc_add_image_confirm_template)
    void onConfirmTemplateClick() {
        presenter.confirmTemplate();
    }

    @OnClick(R.id.pc_add_image_next)
    void onNextClick() {
        presenter.next();
    }
    /**
     * These callbacks pass presenter data straight to the adapter, so they depend on
     * initRecyclerView having run.
     */
    @Override public void setTemplates(List<Template> templates) {
        adapter.setTemplates(templates);
    }

    @Override public void setSelectedTemplate(Template t) {
        adapter.setItemSelected(t);
    }

    @Override public void setLandscape(boolean landscape) {
        adapter.setLandscape(landscape);
    }

    @Override public void setCaptionButtonText(boolean hasSelectedImages) {
        // A null addCaption, as before the view is bound, skips the label update.
        if (addCaption == null) {
            return;
        }

        if (hasSelectedImages) {
            addCaption.setLabel(getString(R.string.edit_caption));
        } else {
            addCaption.setLabel(getString(R.string.add_caption));
        }
    }

    @Override
    public void setIsFixedTemplateButton(boolean isFixed) {
        // A fixed template turns this button into a rotate action with a rotate icon. Otherwise it
        // opens the layout choice.
        if (isFixed){
            chooseTemplate.setLabel(getString(R.string.pc_rotate));
            chooseTemplate.setImageResource(R.drawable.icon_flow_rotate_pc);
        } else {
            chooseTemplate.setLabel(getString(R.string.choose_layout));
            chooseTemplate.setImageResource(R.drawable.icon_flow_edit_template);
        }
    }

    @Override
    public void setTemplatePickerVisible(boolean visible) {
        // true plays animatorIn and false plays animatorOut.
        if (visible) {
            animatorIn.animate();
        } else {
            animatorOut.animate();
        }
    }
}
