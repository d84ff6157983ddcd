/*
 * Animation that spins a view one full turn about the vertical axis through its centre over two
 * seconds, slowing toward the end.
 */
package com.obberex.app.bric.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class RotateYAnimation extends Animation {
    public Camera camera = new Camera();
    public int pivotX;
    public int pivotY;

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // Saving and restoring the camera keeps each frame's rotation from building on the
        // previous frame's.
        camera.save();
        // interpolatedTime runs from 0 to 1, so the angle runs from 0 to 360 degrees; halfway
        // through it is 180.
        camera.rotateY(interpolatedTime * 360);
        camera.getMatrix(matrix);
        // preTranslate moves the pivot to the origin before the rotation and postTranslate moves
        // it back, so the view turns about the pivot instead of its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        camera.restore();
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width / 2;
        // The pivot is (width/2, height/2), so a 100×200 view turns about (50, 100), its centre.
        pivotY = height / 2;
        setDuration(2000);
        setInterpolator(new DecelerateInterpolator());
    }
}
