/*
 * Draws a filled circle tinted by a status string, with a product icon over it. The product comes
 * from a styled attribute read before initDrawable picks the icon, so the icon is fixed at
 * construction. setStatus changes the tint and redraws.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalmevel.android.R;

public class HistoryIconView extends View {

    public final static int ICON_POSTCARD = 0;
    public final static int ICON_GREETING_CARD = 1;
    public final static int ICON_PHOTO_FRAME = 2;
    public final static int ICON_CANVAS = 3;

    private String status = "Draft";
    /**
     * Replaced in the constructor by initAttrs, which falls back to 0 (ICON_POSTCARD) when the
     * attribute is unset.
     */
    private int product = ICON_CANVAS;

    private Paint paint;
    private RectF rect;

    private int draftColour;
    private int sentColour;
    private int cancelledColour;

    private VectorDrawableCompat drawable;

    public HistoryIconView(final Context context) {
        this(context, null);
    }

    public HistoryIconView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryIconView(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initAttrs has to run before initDrawable, which picks the icon from product.
        initAttrs(attrs);
        initValues();
        initDrawable();
    }

    public void setStatus(String status) {
        this.status = status == null ? "Draft" : status;
        invalidate();
    }

    public void setProduct(int product) {
        this.product = product;
    }

    private void initValues() {
        paint = new Paint();
        paint.setAntiAlias(true);
        rect = new RectF();

        draftColour = ContextCompat.getColor(getContext(), R.color.history_icon_draft);
        sentColour = ContextCompat.getColor(getContext(), R.color.history_icon_sent);
        cancelledColour = ContextCompat.getColor(getContext(), R.color.history_icon_cancelled);

    }

    private void initAttrs(AttributeSet attrs) {

        final Resources.Theme theme = getContext().getTheme();
        final TypedArray attrArray = theme.obtainStyledAttributes(
                attrs,
                R.styleable.HistoryIconView,
                0, 0);

        try {

            // Index 0 is the first attribute of the HistoryIconView styleable, and 0 is used when
            // it is unset. recycle sits in finally, so the array is released even if reading
            // throws.
            product = attrArray.getInt(0, 0);

        }
        finally {
            attrArray.recycle();
        }
    }

    private void initDrawable(){
        switch (this.product){
            case ICON_GREETING_CARD:
                this.drawable = VectorDrawableCompat.create(this.getResources(), R.drawable.icon_history_greeting_card, null);
                break;

            case ICON_PHOTO_FRAME:
                this.drawable = VectorDrawableCompat.create(this.getResources(), R.drawable.icon_history_photo_frame, null);
                break;

            case ICON_CANVAS:
                this.drawable = VectorDrawableCompat.create(this.getResources(), R.drawable.icon_history_canvas, null);
                break;

            // Any product value other than 1, 2 or 3, including 0, gets the postcard icon.
            default:
                this.drawable = VectorDrawableCompat.create(this.getResources(), R.drawable.icon_history_postcard, null);
                break;
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Uses the spec sizes whatever the measure mode, so the view takes the full size the
        // parent offers. rect becomes the box inside the padding.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        rect.set(
                getPaddingLeft(),
                getPaddingTop(),
                width - getPaddingRight(),
                height - getPaddingBottom()
        );

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(final Canvas canvas) {

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        final float centerX = Math.round(width * 0.5f);
        final float centerY = Math.round(height * 0.5f);
        // The circle is centred and fills the smaller side, e.g. an 80 by 60 canvas gives centre
        // (40, 30) and radius 30. The icon is stretched over the whole canvas, ignoring padding.
        final float radius = (width < height ? width : height) * 0.5f;

        paint.setColor(getIconColor());
        canvas.drawCircle(centerX, centerY, radius, paint);

        if (this.drawable != null) {
            this.drawable.setBounds(0,0,width,height);
            this.drawable.draw(canvas);
        }
    }

    private int getIconColor() {

        // "Rejected" gives the cancelled colour and "Draft", which is also what a null status
        // becomes, gives the draft colour. Any other string, e.g. "Sent", gives the sent colour.
        // Matching is exact and case-sensitive.
        return "Rejected".equals(status) ? cancelledColour : "Draft".equals(status) ? draftColour : sentColour;
    }

}
