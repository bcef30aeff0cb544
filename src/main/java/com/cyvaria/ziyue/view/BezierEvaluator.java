/*
 * Cubic Bézier evaluator for point animations between the animator's start and end values.
 */
package com.cyvaria.ziyue.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线估值器: 起点和终点由动画给出, 两个控制点由构造时给出
 */
class BezierEvaluator implements TypeEvaluator<PointF> {

    private final PointF point1;
    private final PointF point2;

    BezierEvaluator(PointF point1, PointF point2) {
        this.point1 = point1;
        this.point2 = point2;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        // With u = 1 - t the weights u³, 3u²t, 3ut² and t³ sum to 1; at t = 0 the result is start,
        // and at t = 1 it is end.
        float u = 1 - t;
        // A new point each call, so frames never share one object.
        PointF point = new PointF();
        point.x = u * u * u * start.x
                + 3 * u * u * t * point1.x
                + 3 * u * t * t * point2.x
                + t * t * t * end.x;
        point.y = u * u * u * start.y
                + 3 * u * u * t * point1.y
                + 3 * u * t * t * point2.y
                + t * t * t * end.y;
        return point;
    }
}
