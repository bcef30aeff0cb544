/*
 * Hides which platform scroller drives a fling: create returns a wrapper around OverScroller on
 * Gingerbread and later, and around the older Scroller before that. Callers start a fling, then
 * poll computeScrollOffset and read getCurrX and getCurrY while it returns true, and can stop the
 * motion with forceFinished. Both wrappers pass each call to the single scroller they own.
 */
package com.cyvaria.ziyue.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

public abstract class ScrollerProxy {

    public static ScrollerProxy create(Context context){
        // The version check happens when the proxy is created, so the returned object keeps one
        // scroller type for its whole life.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new PreGingerScroller(context);
        } else {
            return new GingerScroller(context);
        }
    }

    public abstract boolean computeScrollOffset();

    /**
     * overX and overY give how far the fling may run past the min and max bounds.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static class GingerScroller extends  ScrollerProxy {
        private OverScroller scroller;
        public GingerScroller(Context context){
            this.scroller = new OverScroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return this.scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            // OverScroller accepts the overscroll distances, so a fling here can pass the bounds
            // by up to those amounts.
            this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public void forceFinished(boolean finished) {
            this.scroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return this.scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return this.scroller.getCurrY();
        }


    }

    private static class PreGingerScroller extends  ScrollerProxy {
        private  Scroller scroller;
        public PreGingerScroller(Context context){
            this.scroller = new Scroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return this.scroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            // Scroller has no overscroll, so overX and overY are dropped and the fling stays
            // within the bounds.
            this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        @Override
        public void forceFinished(boolean finished) {
            this.scroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return this.scroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return this.scroller.getCurrY();
        }
    }
}
