/*
 * Floating heart effect. Each addHeart call adds an ImageView with a randomly chosen drawable at
 * the bottom center. The heart fades and grows in, then moves along a random curve to the top edge
 * while fading out, and is removed when its animation ends. The drawables, interpolators and one
 * shared LayoutParams are prepared once in init. The size cached in onMeasure fixes the start
 * point and bounds the random points, and it stays 0 until the first measure pass.
 */
package com.cyvaria.ziyue.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyvaria.ziyue.R;

import java.util.Random;

@TargetApi(14)
public class PeriscopeLayout extends RelativeLayout {
    private Drawable[] drawables;
    private Interpolator[] interpolators;
    private Interpolator linearInterpolator = new LinearInterpolator(); //线性差值器，匀速
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();//加速差值器
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();//减速差值器
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();//一开始加速后面减速

    /**
     * One instance is shared by every heart, so all of them start at the bottom center with the
     * same size.
     */
    private LayoutParams itemLayoutParams; //view参数
    private Random random = new Random();
    private int drawableWidth;
    private int drawableHeight;
    private int measuredWidth;
    private int measuredHeight;

    public PeriscopeLayout(Context context) {
        super(context);
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        //解析资源图片
        drawables = new Drawable[6];
        // Only this first drawable's intrinsic size is read, and it is used for every color.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.love_red);
        drawables[0] = drawable1;
        drawables[1] = getResources().getDrawable(R.mipmap.love_yellow);
        drawables[2] = getResources().getDrawable(R.mipmap.love_blue);
        drawables[3] = getResources().getDrawable(R.mipmap.love_green);
        drawables[4] = getResources().getDrawable(R.mipmap.love_purple);
        drawables[5] = getResources().getDrawable(R.mipmap.love_rosa);

        //图片的宽高
        drawableHeight = drawable1.getIntrinsicHeight();
        drawableWidth = drawable1.getIntrinsicWidth();
        //设置一个view的参数
        itemLayoutParams = new LayoutParams(drawableWidth, drawableHeight);
        itemLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);
        itemLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);

        //动画差值器数组
        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    /**
     * Caches the measured size for the path calculations, which run outside layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    /**
     * The drawable index is drawn from 0..5, one per entry of drawables. The view is added before
     * its animator starts so that it is on screen for the first frame.
     */
    public void addHeart() {
        ImageView child = new ImageView(getContext());
        child.setImageDrawable(drawables[random.nextInt(6)]);
        child.setLayoutParams(itemLayoutParams);
        addView(child);
        Animator animator = createHeartAnimator(child);
        ViewRemoveListener viewRemoveListener = new ViewRemoveListener(child);
        animator.addListener(viewRemoveListener);
        animator.start();
    }

    //创建心的动画
    private Animator createHeartAnimator(View target) {
        // The 500 ms fade-in plays first, then the 3000 ms path. The random interpolator set on
        // the outer set is passed down to its child animations, so it also replaces the fade-in's
        // linear interpolator.
        AnimatorSet scaleAnimator = createAlphaScaleAnimator(target);
        ValueAnimator pathAnimator = createPathAnimator(target);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(scaleAnimator); //先动第一个
        set.playSequentially(scaleAnimator, pathAnimator); //两个依次动
        set.setInterpolator(interpolators[random.nextInt(4)]);//随机设置差值器方式
        set.setTarget(target);
        return set;
    }

    //心的缩放以及透明度
    private AnimatorSet createAlphaScaleAnimator(View target) {
        //透明度
        Animator alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f);
        //x,y轴缩放
        Animator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f);
        Animator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f);
        // Alpha and both scales go from 0.2 to 1 together.
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(alpha, scaleX, scaleY);
        set.setTarget(target);

        return set;
    }

    //心的路径动画
    private ValueAnimator createPathAnimator(View target) {
        // 初始值
        PointF start = new PointF((measuredWidth - drawableWidth) / 2, measuredHeight - drawableHeight);
        // 随机生成pointF1，pointF2
        PointF point1 = createRandomPoint(2); //2限制范围
        PointF point2 = createRandomPoint(1);
        //生成随机结束点
        PointF end = new PointF(random.nextInt(getWidth()), 0);
        // The evaluator built from the two random points supplies each PointF between start and
        // end. Start is the heart's top-left corner when it sits centered on the bottom edge; e.g.
        // a width of 600, a height of 1000 and a 60x60 drawable give (270, 940). The end is a
        // random x on the top edge.
        BezierEvaluator evaluator = new BezierEvaluator(point1, point2);
        // 贝塞尔曲线动画
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, start, end);
        animator.addUpdateListener(new PathUpdateListener(target));
        animator.setTarget(target);
        animator.setDuration(3000);
        return animator;
    }

    //设置随机点 上面用了2个
    private PointF createRandomPoint(int count) {
        // x falls in [0, width-100) and y in [0, height-100) divided by count; e.g. a height of
        // 1000 with count 2 gives y from 0 to 449.
        PointF pointF = new PointF();
        pointF.x = random.nextInt(measuredWidth - 100);//100边距
        pointF.y = random.nextInt(measuredHeight - 100) / count;
        return pointF;
    }

    //路径动画监听
    private class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public PathUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // setX/setY place the view's corner at the evaluated point. Alpha runs from 1 to 0
            // across the path, overriding the value reached by the fade-in.
            PointF pointF = (PointF) animation.getAnimatedValue();
            view.setX(pointF.x);
            view.setY(pointF.y);
            view.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    //移除view的动画监听，不然野蛮生长
    private class ViewRemoveListener extends AnimatorListenerAdapter {
        private View view;

        public ViewRemoveListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Removing each finished heart keeps the number of children limited to the hearts
            // still animating.
            removeView(view);
        }
    }
}
