package com.cyvaria.ziyue.view.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container (after Chris Banes' Android-PullToRefresh): a vertical layout holding a
 * header, the refreshable view and a footer. Pulling down at the top of the content refreshes,
 * pulling up at its end loads more, as the mode permits. The owner ends a refresh with
 * {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The header and footer move at half the finger's speed.
     */
    private static final float FRICTION = 2.0f;

    /**
     * Read on every touch event, so a change applies from the next event.
     */
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * The end that is being pulled or is refreshing: PULL_FROM_START or PULL_FROM_END.
     */
    private Mode currentMode = Mode.PULL_FROM_START;
    /**
     * While true, both touch handlers return false, so the content gets every touch and no new
     * pull starts.
     */
    private boolean refreshing = false;

    private final T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;

    private OnRefreshListener<T> onRefreshListener;

    private final int touchSlop;
    private float initialMotionX;
    private float initialMotionY;
    /**
     * Set once a move passes the slop at a ready end. From then on this view intercepts and
     * handles the gesture.
     */
    private boolean beingDragged = false;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerLayout = new LoadingLayout(context, true);
        // Height 0 here; the LoadingLayout sets its own height from the pull.
        addView(headerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // The wrapper also holds an empty view, when a subclass sets one.
        refreshableViewWrapper = new FrameLayout(context);
        // This runs inside the superclass constructor, before the subclass's field initialisers,
        // so implementations must not rely on their own fields.
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1: the wrapper fills what the header and footer leave.
        addView(refreshableViewWrapper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

        footerLayout = new LoadingLayout(context, false);
        addView(footerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // The layouts now have params, so reset can set height 0 and hide them.
        headerLayout.reset();
        footerLayout.reset();
    }

    /**
     * Creates the view that scrolls inside this container.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the content shows its start, so a downward pull refreshes.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * Whether the content shows its end, so an upward pull loads more.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /**
     * Children from a layout go into the refreshable view (which must then be a ViewGroup that
     * takes children); the header, wrapper and footer stay here.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Each own child is assigned to its field before it is added, so this identity test holds
        // during construction.
        if (child == headerLayout || child == footerLayout || child == refreshableViewWrapper) {
            super.addView(child, index, params);
        } else if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /**
     * The labels of the header (includeStart), of the footer (includeEnd) or of both.
     */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // A new proxy on each call, holding only the chosen layouts.
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (includeStart) {
            proxy.addLayout(headerLayout);
        }
        if (includeEnd) {
            proxy.addLayout(footerLayout);
        }
        return proxy;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts a refresh as a pull from the start would (or from the end when the mode only permits
     * that): shows the header and calls the listener.
     */
    public final void setRefreshing() {
        // BOTH, PULL_FROM_START and DISABLED refresh from the start; only PULL_FROM_END refreshes
        // from the end.
        setRefreshing(mode.permitsPullFromStart() || !mode.permitsPullFromEnd() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
    }

    /**
     * Starts a refresh as a pull from the given end would: PULL_FROM_START calls
     * onPullDownToRefresh, PULL_FROM_END calls onPullUpToRefresh. Does nothing while refreshing.
     */
    public final void setRefreshing(Mode from) {
        if (refreshing) {
            return;
        }
        // Any value other than PULL_FROM_END, including BOTH and DISABLED, refreshes from the
        // start.
        startRefreshing(from == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START);
    }

    /**
     * Ends the refresh: hides the header and the footer and accepts pulls again.
     */
    public final void onRefreshComplete() {
        // Both layouts are hidden, whichever end was refreshing.
        refreshing = false;
        beingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
    }

    private void startRefreshing(Mode from) {
        // Set before the listener runs, so a setRefreshing call from inside the listener returns
        // at once.
        refreshing = true;
        currentMode = from;
        // Only one end shows at a time, so the other end is hidden first.
        if (from == Mode.PULL_FROM_START) {
            footerLayout.reset();
            headerLayout.refreshing();
        } else {
            headerLayout.reset();
            footerLayout.refreshing();
        }
        if (onRefreshListener != null) {
            if (from == Mode.PULL_FROM_START) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the whole gesture to the content.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionX = event.getX();
                initialMotionY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfPulled(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // True from the move that starts a pull. The content then gets ACTION_CANCEL, and the rest
        // of the gesture comes to onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the content did not take the touch, e.g. an empty list.
                initialMotionX = event.getX();
                initialMotionY = event.getY();
                beingDragged = false;
                // Claims the gesture only when a pull could start at some end, so that the later
                // moves arrive here.
                return (mode.permitsPullFromStart() && isReadyForPullStart())
                        || (mode.permitsPullFromEnd() && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfPulled(event);
                }
                if (beingDragged) {
                    // Half the finger's travel from where the pull began: 151 px down gives 75.5,
                    // which rounds to 76.
                    int distance = Math.round((event.getY() - initialMotionY) / FRICTION);
                    if (currentMode == Mode.PULL_FROM_START) {
                        // A move back past the starting point gives 0, which hides the header but
                        // keeps the drag going.
                        headerLayout.onPull(Math.max(0, distance));
                    } else {
                        // For the footer the pull is upward, which is a negative distance.
                        footerLayout.onPull(Math.max(0, -distance));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    LoadingLayout layout = currentMode == Mode.PULL_FROM_START ? headerLayout : footerLayout;
                    // Released far enough: refresh; otherwise the layout goes back.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && layout.getLayoutParams().height >= layout.getRefreshHeight()) {
                        startRefreshing(currentMode);
                    } else {
                        layout.reset();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * A vertical move past the touch slop starts a pull at an end that the mode permits and that
     * the content shows.
     */
    private void startDragIfPulled(MotionEvent event) {
        float dy = event.getY() - initialMotionY;
        float dx = event.getX() - initialMotionX;
        // The vertical travel must exceed both the slop and the horizontal travel: dy 30 with dx
        // 40 never starts a pull.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // With BOTH and content that shows both ends at once, the direction of the move decides.
        if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
            currentMode = Mode.PULL_FROM_START;
            beingDragged = true;
        } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            currentMode = Mode.PULL_FROM_END;
            beingDragged = true;
        }
        if (beingDragged) {
            // The pull is measured from here, so the layout does not jump by the slop.
            initialMotionY = event.getY();
        }
    }

    /**
     * Which ends can be pulled.
     */
    public enum Mode {
        /**
         * DISABLED makes both touch handlers return false. BOTH permits either end.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * Called when a pull is released far enough (or {@link #setRefreshing()} is called): a pull
     * down at the start refreshes, a pull up at the end loads more.
     */
    public interface OnRefreshListener<V extends View> {

        /**
         * Called once the header shows its refreshing state. The refresh lasts until
         * onRefreshComplete.
         */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The same callbacks as {@link OnRefreshListener}, under the name some callers use.
     */
    public interface OnRefreshListener2<V extends View> extends OnRefreshListener<V> {
    }
}
