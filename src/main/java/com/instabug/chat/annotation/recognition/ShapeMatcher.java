/*
 * Rasterizes a normalized input and template candidates onto 28 by 28 bitmaps and counts
 * overlapping, missing and extra pixels to score each fit. The constructor normalizes the input
 * once and records its length and its red pixel counts per half, which every later score reuses.
 * scoreCandidate changes the color of the shared paint on each call. findBestRotation turns the
 * arrow template a full circle, findBestTemplateMatch turns every rectangle or oval template half
 * a circle, both in 10 degree steps.
 */
package com.instabug.chat.annotation.recognition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeMatcher {

    public final Path inputPath;
    public final Paint paint = new Paint();

    public final float pathLength;

    /**
     * Input pixels drawn in red at stroke width 2: the total, and how many fall in the upper,
     * lower, left and right halves.
     */
    public int pixelCount;
    public int topCount;
    public int bottomCount;
    public int leftCount;
    public int rightCount;

    public ShapeMatcher(Path path) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);

        inputPath = PathNormalizer.normalize(path);
        pathLength = new PathMeasure(inputPath, false).getLength();

        // Count the number of input pixels as well as the number of pixels in each half
        Bitmap bitmap = Bitmap.createBitmap(28, 28, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.RED);
        canvas.drawPath(inputPath, paint);

        int[] pixels = new int[28 * 28];
        bitmap.getPixels(pixels, 0, 28, 0, 0, 28, 28);

        for (int i = 0; i < 28 * 28; i++) {
            if (pixels[i] == Color.RED) {
                pixelCount++;

                // Row-major index: the first 28 * 14 = 392 entries are rows 0 to 13, and i % 28 is
                // the column.
                if (i < 28 * 14)
                    topCount++;
                else
                    bottomCount++;

                if (i % 28 < 14)
                    leftCount++;
                else
                    rightCount++;
            }
        }

    }

    public MatchScore findBestRotation() {
        ArrayList scores = new ArrayList();
        Path arrowPath = ShapeTemplates.createArrowPath();

        // 36 angles from 0 to 350 are stored in order, so the score for angle a sits at index a /
        // 10.
        for (int angle = 0; angle < 360; angle = angle + 10) {
            Path candidatePath = PathNormalizer.rotateAndNormalize(arrowPath, angle);

            MatchScore rotScore = scoreCandidate(candidatePath, inputPath);

            rotScore.angle = angle;
            scores.add(rotScore);
        }

        MatchScore bestScore = (MatchScore) Collections.max(scores);

        // Special case for vertical or horizontal arrows
        int angle = bestScore.angle;
        // Within 20 degrees of horizontal the best match stands as is.
        if ((angle <= 20 && angle >= 0) || (angle >= 340 && angle <= 360)) return bestScore;

        if ((angle <= 200) && (angle >= 160)) return bestScore;

        // Positive angles turn clockwise on screen, so below 180 the template's head at its right
        // end points downward, above 180 upward; the match stands when the input's heavier half
        // agrees, e.g. 60 with more bottom pixels.
        if ((angle > 180) && (bestScore.dominantSide() == MatchScore.Side.TOP))
            return bestScore;

        if ((angle < 180) && (bestScore.dominantSide() == MatchScore.Side.BOTTOM))
            return bestScore;

        // Get score for opposite angle
        MatchScore oppositeScore;

        // Otherwise the head is taken to be at the other end: best 60 with more top pixels returns
        // index (60 + 180) / 10 = 24, the score for 240.
        if (bestScore.angle < 180)
            oppositeScore = (MatchScore) scores.get((bestScore.angle + 180) / 10);
        else
            oppositeScore = (MatchScore) scores.get((bestScore.angle - 180) / 10);


        for (MatchScore score : (ArrayList<MatchScore>) scores) {
            float value = score.score;
        }

        return oppositeScore;
    }

    // Raw score is average comparison of overlapping pixels, missing pixels and extra pixels.
    // Doesn't apply any special modifications.
    public final MatchScore scoreCandidate(Path candidatePath, Path input) {
        // A fresh transparent bitmap per call, so no candidate sees another's ink.
        Bitmap bitmap = Bitmap.createBitmap(28, 28, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Draw candidate first
        paint.setColor(Color.BLACK);
        canvas.drawPath(candidatePath, paint);

        int[] pixels = new int[28 * 28];
        bitmap.getPixels(pixels, 0, 28, 0, 0, 28, 28);

        int candidatePixels = 0;

        for (int i = 0; i < 28 * 28; i++) {
            if (pixels[i] == Color.BLACK) {
                candidatePixels++;
            }
        }

        // Now draw path with 50% white transparency and same linewidth
        paint.setColor(0x80FFFFFF);
        // Half-white over opaque black blends to mid gray (overlap); over transparency it stays
        // 0x80FFFFFF (input only); black left alone is candidate only.
        canvas.drawPath(input, paint);

        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, 28, 28);

        MatchScore score = new MatchScore();

        float missingPixels = 0;
        float extraPixels = 0;
        int overlapPixels = 0;

        for (int i = 0; i < 28 * 28; i++) {
            if (pixels[i] == 0xFF808080) {
                overlapPixels++;
            } else if (pixels[i] == 0x80FFFFFF) {
                extraPixels++;
            } else if (pixels[i] == Color.BLACK) {
                missingPixels++;
            }
        }

        score.overlap = overlapPixels;

        // Extra pixels are measured against the input's red count, missing ones against the
        // candidate's; an input with no red pixels gives NaN or infinite ratios, not an exception.
        score.extraRatio = extraPixels / pixelCount;
        score.missingRatio = missingPixels / candidatePixels;
        float overlapRatio = (float) overlapPixels / candidatePixels;

        // Example: 100 candidate pixels with 80 overlapping and 20 missing, and 10 extra against
        // 90 input pixels, give (0.8 + 0.8 + 0.889) / 3, about 0.83.
        score.score = (overlapRatio + (1 - score.missingRatio + (1 - score.extraRatio))) / 3;

        // Input-wide values, so every candidate carries the same counts and length.
        score.leftCount = leftCount;
        score.topCount = topCount;
        score.rightCount = rightCount;
        score.bottomCount = bottomCount;

        score.length = pathLength;

        return score;
    }

    public MatchScore findBestTemplateMatch(ShapeType shapeType) {
        ArrayList scores = new ArrayList();
        List templatePaths = ShapeTemplates.getTemplates(shapeType);

        if (templatePaths == null || templatePaths.isEmpty())
            return (MatchScore) Collections.max(scores);

        for (TemplatePath templatePath : (List<TemplatePath>) templatePaths) {

            // Half a turn suffices because rectangles and ellipses look the same after 180
            // degrees; each template yields up to 18 scores.
            for (int angle = 0; angle < 180; angle = angle + 10) {
                Path candidatePath = PathNormalizer.rotateAndNormalize(templatePath.path, angle);
                MatchScore rotScore = scoreCandidate(candidatePath, inputPath);

                rotScore.angle = angle;
                rotScore.position = templatePath.position;

                scores.add(rotScore);

                // A zero-position oval template is only tried at its first angle.
                if (shapeType == ShapeType.OVAL && templatePath.position == 0)
                    break;
            }
        }

        // Best by overlap; its position tells which template width won.
        MatchScore bestScore = (MatchScore) Collections.max(scores);
        for (MatchScore score : (ArrayList<MatchScore>) scores) {
            float value = score.score;
        }
        return bestScore;
    }

}
