// Stand-in for JazzyViewPager (com.jfeinstein.jazzyviewpager, no served artifact): a Support Library
// ViewPager whose pages move with a transition effect (ZoomIn: the pages shrink as they leave the
// middle) and, when fading is on, fade out as they leave it; the pages registered by position are
// the ones the effect is drawn on.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

public class JazzyViewPager extends ViewPager {
    public enum TransitionEffect {
        Standard, ZoomIn
    }

    private static final float ZOOM_MIN = 0.5f;

    private final SparseArray<Object> mObjs = new SparseArray<Object>();
    private TransitionEffect mEffect = TransitionEffect.Standard;
    private boolean mFadeEnabled;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transform(page, position);
            }
        });
    }

    public void setTransitionEffect(TransitionEffect effect) {
        mEffect = effect;
    }

    public void setFadeEnabled(boolean enabled) {
        mFadeEnabled = enabled;
    }

    /** Registers the page object (a fragment or a view) shown at a position. */
    public void setObjectForPosition(Object obj, int position) {
        mObjs.put(position, obj);
    }

    private boolean isRegistered(View page) {
        if (mObjs.size() == 0) {
            return true;
        }
        for (int i = 0; i < mObjs.size(); i++) {
            Object obj = mObjs.valueAt(i);
            if (obj == page || (obj instanceof android.support.v4.app.Fragment
                    && ((android.support.v4.app.Fragment) obj).getView() == page)) {
                return true;
            }
        }
        return false;
    }

    private void transform(View page, float position) {
        float away = Math.min(1f, Math.abs(position));
        if (!isRegistered(page)) {
            return;
        }
        float scale = mEffect == TransitionEffect.ZoomIn ? 1f - (1f - ZOOM_MIN) * away : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(mFadeEnabled ? 1f - away : 1f);
    }
}
