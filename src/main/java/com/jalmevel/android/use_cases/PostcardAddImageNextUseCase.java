/*
 * Checks whether the first postcard of an order has an image for every viewport of its template.
 * It emits SUCCESS or MISSING_IMAGES. The template is loaded once by the postcard's template uuid.
 */
package com.jalmevel.android.use_cases;

import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.utils.rx.RxV1Data;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PostcardAddImageNextUseCase extends UseCase<PostcardOrder, Integer> {

    private TemplatesRepository templatesRepository;

    public static final int SUCCESS = 0;
    public static final int MISSING_IMAGES = 1;

    public PostcardAddImageNextUseCase(TemplatesRepository templatesRepository) {
        this.templatesRepository = templatesRepository;
    }

    @Override
    public Observable<Integer> getAction(PostcardOrder order) {
        // Only the first postcard is checked. An empty postcard list makes get(0) throw before any
        // Observable is built.
        Postcard postcard = order.getPostcards().get(0);
        String templateUuid = postcard.getTemplateUuid();

        return RxV1Data.of(templatesRepository.getTemplateByUuidOnce(templateUuid))
                .map(template -> areAllImagesPresent(template, postcard.getImages()) ? SUCCESS : MISSING_IMAGES);
    }

    /**
     * Viewport positions are expected as 0 through count minus one. Example: with 2 viewports,
     * images at positions 0 and 1 pass, while images at 1 and 2 fail because 0 is missing. Extra
     * images are ignored, and null or no images always fail.
     */
    private boolean areAllImagesPresent(Template template, List<TNImage> images) {
        if (images == null || images.isEmpty()) {
            return false;
        } else {
            List<Integer> positions = new ArrayList<>();
            for (TNImage image : images) {
                positions.add(image.getImagePosition());
            }
            for (int i = 0; i < template.getViewportGroup().getViewportCount(); i++) {
                if (!positions.contains(i)) return false;
            }
            return true;
        }
    }

}
