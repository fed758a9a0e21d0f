/*
 * Turns a view about the horizontal axis through a pivot point while moving it along the depth
 * axis. Each frame builds its matrix from a Camera that initialize creates, so initialize must run
 * before the first frame.
 */
package com.example.shopat.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 描述：绕 X 轴的 3D 旋转动画，reverse 为 true 时向屏幕内推远，否则由远拉回
 */
public class Rotate3dxAnimation extends Animation {

    private final float fromDegrees, toDegrees, centerX, centerY, depthZ;
    private final boolean reverse;
    private Camera camera;

    public Rotate3dxAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
                              float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        // Depth grows from 0 to depthZ when reverse is true and shrinks from depthZ to 0
        // otherwise; at time 0.5 both are at half of depthZ.
        camera.translate(0, 0, depthZ * (reverse ? interpolatedTime : 1 - interpolatedTime));
        // The angle moves linearly with time, so going from 0 to 90 degrees gives 45 at time 0.5.
        camera.rotateX(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the camera's matrix and back after it makes the
        // turn happen around centerX and centerY rather than around the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
