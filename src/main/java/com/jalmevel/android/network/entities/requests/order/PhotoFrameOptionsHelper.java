/*
 * The private option getters map an order code to a repository option handle and look that option
 * up with a blocking call. The public credit-cost and uuid getters read from the option found,
 * falling back to 0 or null when none exists. getProductOptions works in the other direction: it
 * resolves each option variant of an order product by uuid and folds the results into colour,
 * mount and inlay codes, starting from fixed defaults.
 */
package com.jalmevel.android.network.entities.requests.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.repositories.legacy.ProductRepository;

import java.util.List;

/**
 * Translates between the frame codes on an order ("JALMEVEL_6x4.5_BLACKFRAME", "normal",
 * "FLORALHEART") and the product option handles in the product repository.
 */
public class PhotoFrameOptionsHelper {

    /**
     * Result of getProductOptions; mount may be null when no recognised mount option is present.
     */
    public static class PhotoFrameProductOptions {
        public final String frameColour;
        public final String mount;
        public final String inlay;

        /**
         * The parameter order is colour, mount, inlay, and getProductOptions passes values in that
         * order, so swapping mount and inlay would mislabel both.
         */
        public PhotoFrameProductOptions(String frameColour, String mount, String inlay) {
            this.frameColour = frameColour;
            this.mount = mount;
            this.inlay = inlay;
        }
    }

    // Frame options
    private static final String OPTION_COLOUR = "FRAME_COLOUR";
    private static final String OPTION_INLAY = "FRAME_INLAY";
    private static final String OPTION_MOUNT = "FRAME_MOUNT";

    // Black frame = 6x4.5_BLACKFRAME
    public static final String FRAME_BLACK = "FRAME_BLACK";
    // White frame = 6x4.5_WHITEFRAME
    public static final String FRAME_WHITE = "FRAME_WHITE";

    // Normal inlay = normal
    private static final String INLAY_NORMAL = "INLAY_NORMAL";
    // Valentines inlay = valentines
    private static final String INLAY_VALENTINES = "INLAY_VALENTINES";

    // White heart = WHITEHEART
    private static final String MOUNT_WHITE_HEART = "MOUNT_WHITEHEART";
    // Patterned heart = PATTERNHEART
    private static final String MOUNT_PATTERN_HEART = "MOUNT_PATTERNHEART";
    // Floral heart = FLORALHEART
    private static final String MOUNT_FLORAL_HEART = "MOUNT_FLORALHEART";
    // None
    private static final String MOUNT_NONE = "MOUNT_NONE";

    /**
     * Source of every option lookup; both the handle lookups and the uuid lookups go through it.
     */
    private ProductRepository productRepository;

    public PhotoFrameOptionsHelper() {
        // Takes the repository from the application singleton, so ApplicationController.instance
        // must be set before this constructor runs.
        this.productRepository = ApplicationController.instance.getProductRepositoryObject();
    }

    public PhotoFrameOptionsHelper(ProductRepository productRepository){
        this.productRepository = productRepository;
    }

    @NonNull
    private String getFrameColourFromOption(ProductOption productOption) {
        // Any handle other than FRAME_WHITE, whether FRAME_BLACK or an unknown one, yields the
        // black frame code.
        return FRAME_WHITE.equals(productOption.getHandle()) ? "JALMEVEL_6x4.5_WHITEFRAME" : "JALMEVEL_6x4.5_BLACKFRAME";
    }

    @NonNull
    private String getInlayFromOption(ProductOption productOption) {
        // Only INLAY_VALENTINES gives "valentines"; every other handle falls back to "normal".
        return INLAY_VALENTINES.equals(productOption.getHandle()) ? "valentines" : "normal";
    }

    @Nullable
    private String getMountFromOption(ProductOption productOption) {
        // Starts at null, so MOUNT_NONE or any unrecognised handle returns no mount code. At most
        // one check can match, because a handle equals at most one constant.
        String result = null;
        if (MOUNT_FLORAL_HEART.equals(productOption.getHandle())){
            result = "FLORALHEART";
        }
        if (MOUNT_PATTERN_HEART.equals(productOption.getHandle())) {
            result = "PATTERNHEART";
        }

        if (MOUNT_WHITE_HEART.equals(productOption.getHandle())) {
            result = "WHITEHEART";
        }

        return result;
    }

    @Nullable
    private ProductOption getFrameColourOption(String frameColourHandle) {
        String colourHandle;
        // Only the exact black code maps to FRAME_BLACK; null, the white code or anything else
        // looks up FRAME_WHITE.
        if ("JALMEVEL_6x4.5_BLACKFRAME".equals(frameColourHandle)){
            colourHandle = FRAME_BLACK;
        } else {
            colourHandle = FRAME_WHITE;
        }
        return getProductOptionByHandle(colourHandle);
    }

    @Nullable
    private ProductOption getInlayOption(String inlayStyle) {
        // Only the exact string "normal" selects INLAY_NORMAL; any other style, including null,
        // selects INLAY_VALENTINES, which is the opposite default to getInlayFromOption.
        return getProductOptionByHandle("normal".equals(inlayStyle) ? INLAY_NORMAL : INLAY_VALENTINES);
    }

    @Nullable
    private ProductOption getMountOption(String mountStyle) {
        String mountHandle;
        // Defaults to MOUNT_NONE, and the later checks override it for FLORALHEART or
        // PATTERNHEART. For example, "PATTERNHEART" first sets MOUNT_NONE and then
        // MOUNT_PATTERN_HEART, while null stays MOUNT_NONE.
        if ("WHITEHEART".equals(mountStyle)) {
            mountHandle = MOUNT_WHITE_HEART;
        } else {
            mountHandle = MOUNT_NONE;
        }
        if ("FLORALHEART".equals(mountStyle)) {
            mountHandle = MOUNT_FLORAL_HEART;
        }
        if ("PATTERNHEART".equals(mountStyle)) {
            mountHandle = MOUNT_PATTERN_HEART;
        }
        return getProductOptionByHandle(mountHandle);
    }

    @Nullable
    private ProductOption getProductOptionByHandle(String optionHandle) {
        // blockingFirst() blocks the calling thread until the repository stream emits, so every
        // public getter in this class blocks.
        return productRepository.getProductOptionByHandleStream(optionHandle).blockingFirst();
    }

    @Nullable
    public int getFrameColourCreditCost(PhotoFrame photoFrame) {
        ProductOption productOption = getFrameColourOption(photoFrame.getFrameColour());
        // A missing option counts as 0 credits rather than causing a failure.
        return productOption != null ? productOption.getCreditCost() : 0;
    }

    @Nullable
    public String getFrameColourUuid(String frameColour) {
        ProductOption productOption = getFrameColourOption(frameColour);
        // Returns null when the repository has no matching option, so callers must handle a
        // missing uuid.
        return productOption != null ? productOption.getUuid() : null;
    }

    @Nullable
    public int getInlayCreditCost(PhotoFrame photoFrame) {
        ProductOption productOption = getInlayOption(photoFrame.getInlayStyle());
        return productOption != null ? productOption.getCreditCost() : 0;
    }

    @Nullable
    public String getInlayUuid(String inlayStyle) {
        ProductOption productOption = getInlayOption(inlayStyle);
        return productOption != null ? productOption.getUuid() : null;
    }

    @Nullable
    public int getMountCreditCost(PhotoFrame photoFrame) {
        // A PhotoFrame with no recognised mount maps to MOUNT_NONE, so the result is that option's
        // credit cost, or 0 if the repository lacks it.
        ProductOption productOption = getMountOption(photoFrame.getMount());
        return productOption != null ? productOption.getCreditCost() : 0;
    }

    @Nullable
    public String getMountUuid(String mountStyle) {
        ProductOption productOption = getMountOption(mountStyle);
        return productOption != null ? productOption.getUuid() : null;
    }

    public PhotoFrameProductOptions getProductOptions(ApiOrderProduct orderProduct) {
        List<ApiOrderProduct.ProductOptionVariant> productOptions = orderProduct.getProductOptions();

        // Defaults used when the order has no options or lacks an option of a given kind: black
        // frame, normal inlay and no mount.
        String colour = "JALMEVEL_6x4.5_BLACKFRAME";
        String inlay = "normal";
        String mount = null;

        if (productOptions == null) {
            return new PhotoFrameProductOptions(colour, mount, inlay);
        }

        for (ApiOrderProduct.ProductOptionVariant productOptionVariant : orderProduct.getProductOptions()) {
            // Each variant is looked up by its uuid, waiting for the first value. A null option is
            // skipped, which keeps the current value for its kind.
            ProductOption option = productRepository.getProductOptionByUuidStream(productOptionVariant.getUuid()).blockingFirst(null);
            if (option == null) {
                continue;
            }
            // Example: a FRAME_COLOUR option with handle FRAME_WHITE sets colour to
            // "JALMEVEL_6x4.5_WHITEFRAME".
            if (OPTION_COLOUR.equals(option.getOptionHandle())) {
                colour = getFrameColourFromOption(option);
            } else if (OPTION_INLAY.equals(option.getOptionHandle())) {
                inlay = getInlayFromOption(option);
            } else if (OPTION_MOUNT.equals(option.getOptionHandle())) {
                // When several variants of one kind appear, the last one wins. A mount with
                // MOUNT_NONE or an unknown handle resets mount to null, even if an earlier variant
                // had set it.
                mount = getMountFromOption(option);
            }
        }
        return new PhotoFrameProductOptions(colour, mount, inlay);
    }
}
