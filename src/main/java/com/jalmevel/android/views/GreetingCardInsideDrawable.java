/*
 * Fills a rectangle with a linear gradient from a darker shade of the given hex colour to the
 * colour itself, rebuilt for each size the drawable takes.
 */
package com.jalmevel.android.views;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.jalmevel.android.utils.TNColorUtils;

public class GreetingCardInsideDrawable extends PaintDrawable {

    public GreetingCardInsideDrawable(String hex, final boolean isLandscape) {
        if (hex == null) {
            throw new IllegalArgumentException("Hex is required for card inside");
        }

        final int colour = TNColorUtils.parseColor(hex);
        final int darker = TNColorUtils.getAdjustedColour(colour, 0.85F, 1F);

        ShaderFactory shaderFactory = new ShapeDrawable.ShaderFactory() {

            @Override
            public Shader resize(int width, int height) {

                // Landscape runs the gradient top to bottom and portrait left to right; CLAMP
                // repeats the end colours beyond the endpoints.
                return new LinearGradient(
                        0, 0, isLandscape ? 0 : width, isLandscape ? height : 0, darker, colour, Shader.TileMode.CLAMP);
            }
        };

        setShape(new RectShape());
        setShaderFactory(shaderFactory);
    }

}
