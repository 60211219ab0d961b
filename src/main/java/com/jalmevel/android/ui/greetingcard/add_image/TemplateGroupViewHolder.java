/*
 * Shows one template group as a list row: bind writes the group's name and loads its thumbnail PNG
 * from app-private storage with Picasso, and a click on the row layout posts a
 * TemplateGroupSelectedEvent with the bound group on the application bus. Butter Knife fills the
 * image and title fields in the constructor, before any bind, and the selection and orientation
 * flags passed to bind are not used here.
 */
package com.jalmevel.android.ui.greetingcard.add_image;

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
import com.jalmevel.android.events.TemplateGroupSelectedEvent;
import com.jalmevel.android.objecttypes.templates.TemplateGroup;
import com.jalmevel.android.repositories.data.TemplateItemHolder;
import com.jalmevel.android.utils.DisplayUtils;

import java.io.File;

public class TemplateGroupViewHolder extends TemplateItemBaseViewHolder {
    @BindView(R.id.template_group_image)
    ImageView image;
    @BindView(R.id.template_group_title)
    TextView title;

    private Context context;
    private TemplateGroup group;

    public TemplateGroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
    }

    @Override
    public void bind(TemplateItemHolder item, boolean isSelected, boolean isLandscape) {
        // Kept so a later click reports the group this row currently shows.
        group = item.getGroup();

        title.setText(group.getName());

        File f = getImageFile(group);
        // A width of 0 lets Picasso keep the aspect ratio while scaling the height to 90 dp.
        Picasso.with(context).load(f).resize(0, DisplayUtils.convertDpToPixel(90)).into(image);
    }

    @Override
    public void unbind() {

    }

    private File getImageFile(TemplateGroup group) {
        // Example: a group with uuid u resolves to filesDir/templates/gc/group_thumbs/u.png.
        String path = context.getFilesDir().getAbsolutePath() +
                File.separator + "templates" +
                File.separator + "gc" +
                File.separator + "group_thumbs" +
                File.separator + group.getUuid() + ".png";

        return new File(path);
    }

    @OnClick(R.id.template_group_layout)
    void onGroupClick() {
        ApplicationController.getBus().post(new TemplateGroupSelectedEvent(group));
    }
}
