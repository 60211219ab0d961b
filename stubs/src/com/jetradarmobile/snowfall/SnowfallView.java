// Stand-in for android-snowfall's SnowfallView (com.jetradarmobile:android-snowfall, not served): a
// decoration view that draws a still scatter of white snowflakes.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {
    private static final int FLAKES = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Same seed each draw keeps the flakes still; android-snowfall animates them and takes
        // count and size from XML attributes.
        Random random = new Random(7);
        float unit = getResources().getDisplayMetrics().density;
        for (int i = 0; i < FLAKES; i++) {
            canvas.drawCircle(random.nextFloat() * getWidth(), random.nextFloat() * getHeight(),
                    (1 + random.nextInt(3)) * unit, paint);
        }
    }
}
