package com.jalmevel.android.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.graphics.templates.TemplateManager;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;

import java.util.ArrayList;

/**
 * Lays out views stored through addContentView on the first draw, when its own size is known.
 * Sizes, positions and font sizes are scaled from the template's full size to this view's size.
 */
public class InnerCardView extends RelativeLayout {
    private boolean initViewContentsDone;
    private TemplateManager templateManager;

    /** Collection of all contents placed onto card */
    private ArrayList<ContentHolder> contents;

    /**
     * Holds values in template units, as passed to addContentView.
     */
    private static class ContentHolder {
        View view;
        int width;
        int height;
        int xPos;
        int yPos;
        private int fontSize;
        private boolean fixedToInitialSize;

        public ContentHolder(View view, int width, int height, int xPos,
                int yPos, int fontSize, boolean fixedToInitialSize) {
            super();
            this.view = view;
            this.width = width;
            this.height = height;
            this.xPos = xPos;
            this.yPos = yPos;
            this.fontSize = fontSize;
            this.fixedToInitialSize = fixedToInitialSize;
        }
    }

    /** Create card */
    public InnerCardView(Context context) {
        super(context);
        init(context);
    }

    /** Create card */
    public InnerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Create card */
    public InnerCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is deferred to drawing because getWidth/getHeight are still 0 before the first
     * layout pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initViewContentsDone)
            initViewContents();
    }

    /** Common initialization method */
    private void init(Context context) {
        templateManager = TemplateManager.getInstance(context.getApplicationContext());
        // A layout without a background skips onDraw, where the stored contents are laid out.
        setWillNotDraw(false);
    }

    /**
     * Store view to collection of objects that will be placed onto card once it
     * will be created
     * 
     * @param view
     *            View
     * @param width
     *            View width
     * @param height
     *            View height
     * @param xPos
     *            X position
     * @param yPos
     *            Y position
     * @param fontSize
     *            Font size
     * @param fixedToInitialSize
     *            If true, size is same as initial
     */
    public void addContentView(View view, int width, int height, int xPos, int yPos,
            int fontSize, boolean fixedToInitialSize) {
        if (contents == null)
            contents = new ArrayList<ContentHolder>();
        contents.add(new ContentHolder(view, width, height, xPos, yPos, fontSize, fixedToInitialSize));
    }

    /**
     * Clears all content on card. When clear is called, layouts and textviews
     * must be inflated again, because they no longer exists.
     */
    public void clearContent() {
        // Resets the flag so the next draw lays out whatever is added afterward.
        contents = new ArrayList<ContentHolder>();
        initViewContentsDone = false;
        // Flush stored views
        removeAllViews();
    }

    /** Inits scaled contents based on previously stored views. */
    private void initViewContents() {
        // With no stored contents, the flag stays false and layout is retried on every draw.
        if (contents != null) {
            final int postCardWidth = templateManager.getWidth(TemplateManager.Size.Full);
            final int postCardHeight = templateManager.getHeight(TemplateManager.Size.Full);
            final int height = this.getHeight();
            final float density = this.getContext().getResources().getDisplayMetrics().scaledDensity;
            for (int i = 0; i < contents.size(); i++) {
                final ContentHolder holder = contents.get(i);

                // Scale font size to the card height
                SystemUtils.forAllTextViews(holder.view, new SystemUtils.TextViewModificationCallback() {
                    @Override
                    public void doModifications(TextView v) {
                        // The character counter keeps its own text size.
                        if (v.getId() != R.id.editTextWatcherCharCount) {
                            final float textSize = SystemUtils.scaleValueByExample(holder.fontSize,
                                    postCardHeight, height);
                            // setTextSize(float) takes sp, so the scaled pixel size is divided by
                            // scaledDensity. For example, 30 px at scaledDensity 2 is 15 sp.
                            v.setTextSize(textSize / density);
                        }
                    }
                });

                int sHeight = SystemUtils.scaleValueByExample(holder.height, postCardHeight,
                        getHeight());
                int sWidth = SystemUtils.scaleValueByExample(holder.width, postCardWidth,
                        getWidth());

                // The height comes from a measure at the exact scaled width, capped at the scaled
                // height.
                if (holder.fixedToInitialSize) {
                    // Measure at the scaled width to fix the height
                    holder.view.measure(MeasureSpec.makeMeasureSpec(sWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(sHeight, MeasureSpec.AT_MOST));
                    sHeight = holder.view.getMeasuredHeight();
                } else {
                    // Without a fixed size, the height follows the content.
                    sHeight = LayoutParams.WRAP_CONTENT;
                }

                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sWidth,
                        sHeight);

                // Get configured position
                final int sLeft = SystemUtils.scaleValueByExample(holder.xPos, postCardWidth,
                        getWidth());
                final int sTop = SystemUtils.scaleValueByExample(holder.yPos, postCardHeight,
                        height);
                params.setMargins(sLeft, sTop, 0, 0);
                // Each stored view can be added only once, because a view that already has a
                // parent cannot be added again. The initViewContentsDone flag prevents a second
                // pass.
                addView(holder.view, params);
            }

            // Re-apply text of all text views
            RunOn.mainThread(new Runnable() {
                @Override
                public void run() {
                    SystemUtils.forAllTextViews(InnerCardView.this,
                            new SystemUtils.TextViewModificationCallback() {
                                @Override
                                public void doModifications(TextView v) {
                                    v.setText(v.getText());
                                }
                            });
                }
            });

            // Set only after every stored view has been added.
            initViewContentsDone = true;
        }
    }
}
