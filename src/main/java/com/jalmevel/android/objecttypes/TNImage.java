/*
 * Holds one photo or sticker for the editor: its source (uri, optional bitmap), its slot number,
 * the transform matrix and view sizes taken from the editor, sticker placement, filter handle and
 * an order uuid. Instances come only from Builder, whose fields the private constructor copies one
 * by one; builder() and newBuilder() are interchangeable. copyImage and getCopy build new
 * instances, each with a fresh random uuid and a new Matrix copied from this one, and they differ
 * in which fields they carry over. Most state is private behind getters; uuid, uri, bitmap and the
 * rendering fields are public and written directly.
 */
package com.jalmevel.android.objecttypes;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.jalmevel.android.views.imageManipulation.ImageDetailsProvider;
import com.jalmevel.android.views.stickersView.enities.TextStickerData;

import java.util.UUID;

public class TNImage extends TNObject {
    /**
     * Identity compared first by equals; every copy gets a new random value, so a copy never
     * matches its source.
     */
    public String uuid;
    private String imageName;
    private int imagePosition;
    public Uri uri;
    private boolean isSelected;
    public Bitmap bitmap;
    /**
     * May be null when the builder got none; it is stored by reference, so a caller that mutates
     * the Matrix it passed in changes this image too, while copies wrap it in a new Matrix.
     */
    private Matrix matrix;
    /**
     * The viewport and intrinsic image sizes are filled by the builder or by setImageDetails;
     * copyImage keeps only the viewport pair.
     */
    private int viewportWidth;
    private int viewportHeight;
    private int imageWidth;
    private int imageHeight;
    private String orderUuid;
    private boolean isSticker;
    /**
     * May be null; getStickerPoint then reports the origin instead.
     */
    private PointF stickerPoint;
    private float stickerScale;
    private boolean isPaid;
    private boolean isDeleted;
    private String photoFilterHandle;
    private TextStickerData textStickerData;
    private String analyticsIllustrationName;

    /**
     * The first postcard editor's placement of the image in its TouchImageView (rotation, zoom,
     * pan and the view's size in pixels) and the frame/caption options, read when the front is
     * rendered by TNImageRenderingManager. Not copied by copyImage/getCopy.
     */
    public float rotationDegrees;
    public float scaleFactor;
    public float translationX;
    public float translationY;
    public int timvWidth;
    public int timvHeight;
    public boolean withFrame;
    public boolean hasCaption;

    /**
     * Carries over only uri, matrix, viewport size and filter handle, and sets the slot to the
     * given value. Image size, bitmap, name, order uuid, sticker fields and flags fall back to
     * defaults. For example, copyImage(5) on the image in slot 2 gives slot 5, the same uri and a
     * new uuid.
     */
    public TNImage copyImage(int position) {
        return TNImage.builder()
                .imagePosition(position)
                .uuid(UUID.randomUUID().toString())
                .uri(uri)
                .matrix(new Matrix(matrix))
                .viewportWidth(viewportWidth)
                .viewportHeight(viewportHeight)
                .photoFilterHandle(photoFilterHandle)
                .build();
    }

    /**
     * Same carry-over as copyImage(int), but it keeps this image's slot.
     */
    public TNImage copyImage() {
        return TNImage.builder()
                .imagePosition(imagePosition)
                .uuid(UUID.randomUUID().toString())
                .uri(uri)
                .matrix(new Matrix(matrix))
                .viewportWidth(viewportWidth)
                .viewportHeight(viewportHeight)
                .photoFilterHandle(photoFilterHandle)
                .build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Compares uuid, uri, imageName, bitmap, orderUuid, analyticsIllustrationName, matrix,
     * imagePosition and photoFilterHandle. Two nulls count as equal. Sizes, sticker fields, flags
     * and the public rendering fields are ignored, so two images that differ only in sticker
     * placement are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final TNImage tnImage = (TNImage) o;
        if (uuid != null ? !uuid.equals(tnImage.uuid) : tnImage.uuid != null) {
            return false;
        }

        if (uri != null ? !uri.equals(tnImage.uri) : tnImage.uri != null) {
            return false;
        }

        if (imageName != null ? !imageName.equals(tnImage.imageName) : tnImage.imageName != null) {
            return false;
        }

        if (bitmap != null ? !bitmap.equals(tnImage.bitmap) : tnImage.bitmap != null) {
            return false;
        }

        if (orderUuid != null ? !orderUuid.equals(tnImage.orderUuid) : tnImage.orderUuid != null) {
            return false;
        }

        if (analyticsIllustrationName != null ? !analyticsIllustrationName.equals(tnImage.analyticsIllustrationName) : tnImage.analyticsIllustrationName != null) {
            return false;
        }

        if (matrix != null ? !matrix.equals(tnImage.matrix) : tnImage.matrix != null) {
            return false;
        }

        if (imagePosition != tnImage.imagePosition) {
            return false;
        }
        return photoFilterHandle != null ? photoFilterHandle.equals(tnImage.photoFilterHandle) : tnImage.photoFilterHandle == null;
    }

    public String getAnalyticsIllustrationName() {
        return analyticsIllustrationName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The fullest copy: it ties the image to the given order uuid and keeps image size and sticker
     * data. The same PointF and TextStickerData objects are handed on, so mutating them affects
     * both images. Bitmap, name, paid, selected and deleted flags and the analytics name are not
     * carried.
     */
    public TNImage getCopy(String orderUuid) {

        return TNImage.builder()
                .imagePosition(imagePosition)
                .orderUuid(orderUuid)
                .uuid(UUID.randomUUID().toString())
                .uri(uri)
                .matrix(new Matrix(matrix))
                .viewportWidth(viewportWidth)
                .viewportHeight(viewportHeight)
                .imageWidth(imageWidth)
                .imageHeight(imageHeight)
                .isSticker(isSticker)
                .stickerPoint(stickerPoint)
                .stickerScale(stickerScale)
                .textStickerData(textStickerData)
                .photoFilterHandle(photoFilterHandle)
                .build();
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImageName() {
        return imageName;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    /**
     * Returns an empty string rather than null when there is no uri.
     */
    public String getPath() {
        if (uri == null) {
            return "";
        }
        return uri.getPath();
    }

    @Nullable
    public String getPhotoFilterHandle() {
        return photoFilterHandle;
    }

    /**
     * When unset, each call returns a new origin point, so writes to it are lost. A stored point
     * is returned itself, so writes to that one change this image.
     */
    public PointF getStickerPoint() {
        if (stickerPoint == null) {
            return new PointF(0f, 0f);
        }
        return stickerPoint;
    }

    public float getStickerScale() {
        return stickerScale;
    }

    public TextStickerData getTextStickerData() {
        return textStickerData;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUuid() {
        return uuid;
    }

    public int getViewportHeight() {
        return viewportHeight;
    }

    public int getViewportWidth() {
        return viewportWidth;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSticker() {
        return isSticker;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Takes a snapshot of the four sizes from the provider at call time. Later changes in the view
     * are not seen until this is called again. The matrix is left as it is.
     */
    public void setImageDetails(ImageDetailsProvider imageView) {
        imageWidth = imageView.getImageIntrinsicWidth();
        imageHeight = imageView.getImageIntrinsicHeight();
        viewportWidth = imageView.getViewportWidth();
        viewportHeight = imageView.getViewportHeight();
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Every builder field is copied, and unset ones keep Java defaults (0, false, null);
     * stickerScale, for example, is 0 unless given. The public rendering fields are not in the
     * builder and start at their defaults.
     */
    private TNImage(Builder builder) {
        imagePosition = builder.imagePosition;
        uuid = builder.uuid;
        uri = builder.uri;
        imageName = builder.imageName;
        bitmap = builder.bitmap;
        orderUuid = builder.orderUuid;
        isSelected = builder.isSelected;
        isPaid = builder.isPaid;
        analyticsIllustrationName = builder.analyticsIllustrationName;
        setMatrix(builder.matrix);
        viewportWidth = builder.viewportWidth;
        viewportHeight = builder.viewportHeight;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
        isSticker = builder.isSticker;
        isDeleted = builder.isDeleted;
        stickerPoint = builder.stickerPoint;
        stickerScale = builder.stickerScale;
        photoFilterHandle = builder.photoFilterHandle;
        textStickerData = builder.textStickerData;
    }

    /**
     * Each setter returns the same builder. build() can be called more than once, and each call
     * gives a new TNImage that shares the same object references.
     */
    public static final class Builder {
        private int imagePosition;
        private String uuid;
        private Uri uri;
        private String imageName;
        private Bitmap bitmap;
        private Matrix matrix;
        private int viewportWidth;
        private int viewportHeight;
        private int imageWidth;
        private int imageHeight;
        private String orderUuid;
        private boolean isSticker;
        private PointF stickerPoint;
        private float stickerScale;
        private boolean isPaid;
        private boolean isSelected;
        private boolean isDeleted;
        private String photoFilterHandle;
        private TextStickerData textStickerData;
        private String analyticsIllustrationName;

        private Builder() {
        }

        public Builder analyticsIllustrationName(String analyticsIllustrationName) {
            this.analyticsIllustrationName = analyticsIllustrationName;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public TNImage build() {
            return new TNImage(this);
        }

        public Builder imageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Builder imageName(String imageName) {
            this.imageName = imageName;
            return this;
        }

        public Builder imagePosition(int imagePosition) {
            this.imagePosition = imagePosition;
            return this;
        }

        public Builder imageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
            return this;
        }

        public Builder isDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
            return this;
        }

        public Builder isPaid(boolean isPaid) {
            this.isPaid = isPaid;
            return this;
        }

        public Builder isSelected(boolean isSelected) {
            this.isSelected = isSelected;
            return this;
        }

        public Builder isSticker(boolean isSticker) {
            this.isSticker = isSticker;
            return this;
        }

        public Builder matrix(Matrix matrix) {
            this.matrix = matrix;
            return this;
        }

        public Builder orderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
            return this;
        }

        public Builder photoFilterHandle(String photoFilterHandle) {
            this.photoFilterHandle = photoFilterHandle;
            return this;
        }

        public Builder stickerPoint(PointF stickerPoint) {
            this.stickerPoint = stickerPoint;
            return this;
        }

        public Builder stickerScale(float stickerScale) {
            this.stickerScale = stickerScale;
            return this;
        }

        public Builder textStickerData(TextStickerData textStickerData) {
            this.textStickerData = textStickerData;
            return this;
        }

        public Builder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder viewportHeight(int viewportHeight) {
            this.viewportHeight = viewportHeight;
            return this;
        }

        public Builder viewportWidth(int viewportWidth) {
            this.viewportWidth = viewportWidth;
            return this;
        }
    }
}
