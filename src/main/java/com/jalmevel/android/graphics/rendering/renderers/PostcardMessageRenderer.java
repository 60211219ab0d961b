/*
 * Draws a postcard's message text onto a fixed 1252×1339 white bitmap, saves it as a JPG and
 * returns its Uri. The constructor wraps the application context and prepares a paint and a size
 * helper with the default font asset. Each render call then overwrites the paint's colour,
 * typeface and text size and rebuilds the size helper, so these fields hold only the last call's
 * settings. The text is laid out in a 1222-pixel-wide block, centred vertically and shifted 10
 * pixels from the left.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.graphics.TextSizeHelper;
import com.jalmevel.android.graphics.rendering.requests.PostcardMessageRenderRequest;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.EditorValues;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.TNColorUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

class PostcardMessageRenderer extends Renderer2<PostcardMessageRenderRequest> {

    private ContextWrapper context;
    private TextPaint paint;
    private TextSizeHelper sizeHelper;

    public PostcardMessageRenderer() {
        initContext();
        initPaint();
        initTextSizeHelper();
    }

    private void initContext() {
        context = ViewPumpContextWrapper.wrap(ApplicationController.appContext);
    }

    private void initPaint() {
        // The colour set here is replaced in render by the request's editor text colour.
        int textColor = ContextCompat.getColor(context, R.color.tn_blue);

        paint = new TextPaint();
        paint.setColor(textColor);
        paint.setTypeface(getTypeFace());
    }

    private void initTextSizeHelper() {
        sizeHelper = TextSizeHelper.newBuilder()
                .width(1252)
                .height(1339)
                .typeface(getTypeFace())
                .build();
    }

    @Override
    public Uri render(PostcardMessageRenderRequest request) {

        EditorValues values = request.getEditorValues();
        // Missing EditorValues fall back to the defaults, so the colour and alignment read below
        // always exist.
        if (values == null) values = EditorValues.Companion.getDefaultValues();

        int textColor = TNColorUtils.parseColor(values.getTextColor());
        paint.setColor(textColor);

        // A null message becomes an empty string, so the size helper and the layout always receive
        // text.
        String message = request.getMessage() != null ? request.getMessage() : "";

        Typeface typeface = getTypefaceFromCard(request.getStyle());

        paint.setTypeface(typeface);

        // The helper is rebuilt on each call because the request's typeface can differ, and text
        // must be measured in the same font it is drawn in so the chosen size fits the 1252×1339
        // area.
        sizeHelper = TextSizeHelper.newBuilder()
                .width(1252)
                .height(1339)
                .typeface(typeface)
                .build();
        int fontSize = sizeHelper.getTextSize(message);
        paint.setTextSize(fontSize);

        Bitmap b = Bitmap.createBitmap(1252, 1339, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);

        // A layout width of 1222 plus the 10-pixel shift below leaves 20 pixels free at the right
        // edge; the alignment comes from the editor values.
        StaticLayout staticLayout = new StaticLayout(message, paint, 1222, values.getEditorAlignmentData(), 1.0F, 0.0F, true);

        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.WHITE);
        // A new ARGB_8888 bitmap starts transparent, so the white fill gives the JPG an opaque
        // background behind the text.
        canvas.drawRect(0, 0, b.getWidth(), b.getHeight(), bgPaint);

        // The subtraction and halving are integer math before the float assignment, so a layout
        // 340 high gives (1339 - 340) / 2 = 499, not 499.5.
        float translateY = (1339 - staticLayout.getHeight()) / 2;

        canvas.translate(10, translateY);
        staticLayout.draw(canvas);

        Uri uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(context, b, request.getImageName());
        b.recycle();
        return uri;
    }

    private Typeface getTypefaceFromCard(HandwritingStyle style) {
        AssetManager am = context.getAssets();
        // A null style uses the default font asset; otherwise the style's font file is loaded from
        // the fonts/ folder.
        return Typeface.createFromAsset(am, style == null ? "fonts/Montserrat-Light.otf" : "fonts/" + style.getFontFile());
    }

    private Typeface getTypeFace() {
        AssetManager am = context.getAssets();
        return Typeface.createFromAsset(am, "fonts/Montserrat-Light.otf");
    }
}
