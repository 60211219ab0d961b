/*
 * Classifies a drawn path as arrow, line, rectangle, oval or nothing by weighing the best arrow,
 * rectangle and oval matches from one ShapeMatcher against each other by score.
 */
package com.instabug.chat.annotation.recognition;

import android.graphics.Path;

public class ShapeRecognizer {

    public RecognitionResult recognize(Path input) {
        RecognitionResult result = new RecognitionResult();

        ShapeMatcher matcher = new ShapeMatcher(input);

        MatchScore ovalScore = matcher.findBestTemplateMatch(ShapeType.OVAL);
        MatchScore rotationScore = matcher.findBestRotation();
        MatchScore rectScore = matcher.findBestTemplateMatch(ShapeType.RECT);

        ShapeType shapeType;

        // Select highest score. The recognized shape will match this type. If the shape varies a lot from
        // the recognized type, no shape is recognized.
        if (rotationScore.score > rectScore.score && rotationScore.score > ovalScore.score) {
            // Either ratio above 0.5 rejects; exactly 0.5 passes.
            if (rotationScore.extraRatio > 0.5F || rotationScore.missingRatio > 0.5F) {
                result.shapeType = ShapeType.NONE;
            } else
                if (rotationScore.length < 100) {
                    shapeType = ShapeType.ARROW;

                    // Both pairs of half counts within 9 pixels of each other means the ink is
                    // evenly spread, read as a plain line rather than an arrow.
                    if (Math.abs(rotationScore.topCount - rotationScore.bottomCount) < 10 &&
                            Math.abs(rotationScore.rightCount - rotationScore.leftCount) < 10)
                        shapeType = ShapeType.LINE;

                    result.shapeType = shapeType;
                    result.angle = rotationScore.angle;
                } else {
                    result.shapeType = ShapeType.NONE;
                }
        } else if (rectScore.score > ovalScore.score) {
            if (rectScore.extraRatio > 0.5F || rectScore.missingRatio > 0.5F) {
                result.shapeType = ShapeType.NONE;
            } else {
                result.shapeType = ShapeType.RECT;
                result.angle = rectScore.angle;
                // Here score carries the winning template's position, not its match score; arrow,
                // line and NONE results leave it at 0.
                result.score = rectScore.position;
            }
        } else {
            if (ovalScore.extraRatio > 0.5F || ovalScore.missingRatio > 0.5F) {
                result.shapeType = ShapeType.NONE;
            } else {
                result.shapeType = ShapeType.OVAL;
                result.angle = ovalScore.angle;
                result.score = ovalScore.position;
            }
        }

        return result;
    }

    public static class RecognitionResult {
        public ShapeType shapeType;
        public int angle;
        public float score;
    }

}
