/*
 * Shows one template row and turns taps into PostcardBus events. bind stores the template and
 * orientation, sets the selection visuals, then lays out the thumbnail and selection overlay for
 * landscape or portrait and loads the thumbnail file from app storage with Picasso.
 * onTemplateClicked reads the isSelected, isLandscape and template fields stored by the latest
 * bind, so it always acts on whatever this recycled holder currently shows.
 */
package com.jalmevel.android.ui.postcard.add_image;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.ui.postcard.PostcardEvent;

import java.io.File;

class PCTemplatesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pc_template_image)
    ImageView image;
    @BindView(R.id.pc_template_selected)
    ImageView selected;
    @BindView(R.id.pc_template_rotate)
    ImageView rotate;
    @BindView(R.id.pc_template_title)
    TextView title;

    private boolean isLandscape;
    private boolean isSelected;
    private Template template;
    private Context context;

    /**
     * ButterKnife.bind fills the annotated view fields and click handler; the Context is kept for
     * building file paths in getImageFile.
     */
    PCTemplatesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public void bind(Template template, boolean isSelected, boolean isLandscape) {
        this.template = template;
        this.isLandscape = isLandscape;
        setSelected(isSelected);
        title.setText(template.getName());

        File file = getImageFile(template, isLandscape);
        // Landscape keeps rotation 0 and scale 1 x 1, while portrait turns the image and overlay
        // -90 degrees and scales them to 0.75 wide by 0.85 tall.
        float scaleX = isLandscape ? 1f : .75f;
        float scaleY = isLandscape ? 1f : .85f;

        image.setRotation(isLandscape ? 0 : -90);
        image.setScaleX(scaleX);
        image.setScaleY(scaleY);

        selected.setRotation(isLandscape ? 0 : -90);
        selected.setScaleX(scaleX);
        selected.setScaleY(scaleY);

        rotate.setImageResource(isLandscape ? R.drawable.template_arrow_anticlockwise : R.drawable
                .template_arrow_clockwise);
        // In portrait the bitmap is turned +90 degrees while the ImageView is turned -90, so the
        // two turns offset each other on screen.
        Picasso.get()
               .load(file)
               .rotate(isLandscape ? 0 : 90)
               .into(image);
    }

    private void setSelected(boolean isSelected) {
        // Each view is null-checked before use, and isSelected is recorded either way.
        if (selected != null) {
            selected.setSelected(isSelected);
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // selected.
            selected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }

        if (rotate != null) {
            rotate.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }

        if (image != null) {
            image.setSelected(isSelected);
        }

        this.isSelected = isSelected;
    }

    private File getImageFile(Template template, boolean isLandscape) {
        // The path is filesDir/templates/gc/<uuid>/thumb/ followed by landscape.png or
        // portrait.png; the file's existence is not checked here.
        String fileName = isLandscape ? "landscape.png" : "portrait.png";
        String path = context.getFilesDir()
                             .getAbsolutePath() + File.separator + "templates" + File.separator + "gc" + File
                .separator + template.getUuid() + File.separator + "thumb" + File.separator + fileName;
        return new File(path);
    }

    @OnClick(R.id.pc_template_layout)
    void onTemplateClicked() {
        PostcardBus bus = PostcardBus.get();

        // Tapping the selected template flips its orientation; tapping another one selects it
        if (isSelected) {
            // The event carries the opposite of the orientation stored by the last bind.
            bus.post(new PostcardEvent(12, !isLandscape));
        } else {
            bus.post(new PostcardEvent(13, template));
        }
    }
}
