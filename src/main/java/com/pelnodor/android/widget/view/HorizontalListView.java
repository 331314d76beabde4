package com.pelnodor.android.widget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right. Every layout pass shows the adapter items that fall inside
 * [nextX, nextX + width); dragging and flinging move nextX.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    boolean dataChanged;
    boolean lowDataNotified;
    boolean touchBlocked;
    int firstAdapterIndex;
    int nextX;
    OnClickListener clickListener;
    final GestureDetector gestureDetector;

    private int maxX = Integer.MAX_VALUE;
    private final Scroller scroller;
    private final DataSetObserver dataObserver = new HorizontalListViewDataObserver(this);
    private ScrollState scrollState = ScrollState.SCROLL_STATE_IDLE;
    private OnScrollStateChangedListener scrollStateListener;
    private final Rect hitRect = new Rect();

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HorizontalListViewGestureListener(this));
        setOnTouchListener(new HorizontalListViewTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null)
            adapter.unregisterDataSetObserver(dataObserver);
        adapter = listAdapter;
        if (adapter != null)
            adapter.registerDataSetObserver(dataObserver);
        resetList();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("setSelection is not supported");
    }

    /**
     * AdapterView refuses plain click listeners; this one runs for taps that hit no item.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        scrollStateListener = listener;
    }

    void setCurrentScrollState(ScrollState state) {
        if (scrollState != state && scrollStateListener != null)
            scrollStateListener.onScrollStateChanged(state);
        scrollState = state;
    }

    /**
     * While the list scrolls, the parent may not take the touch stream away.
     */
    void setParentScrollAble(boolean scrolling) {
        ViewParent parent = getParent();
        if (parent != null)
            parent.requestDisallowInterceptTouchEvent(scrolling);
    }

    void releaseTouchState() {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setPressed(false);
    }

    void resetList() {
        removeAllViewsInLayout();
        scroller.forceFinished(true);
        nextX = 0;
        firstAdapterIndex = 0;
        maxX = Integer.MAX_VALUE;
        setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
    }

    /**
     * Keeps nextX inside the content after a drag step of the given distance.
     */
    void applyScrollDistance(int distance) {
        if (distance < 0 && nextX < 0)
            nextX = 0;
        else if (distance > 0 && nextX > maxX)
            nextX = maxX;
    }

    /**
     * The index of the child under (x, y), or -1.
     */
    int getChildIndex(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(hitRect);
            if (hitRect.contains(x, y))
                return i;
        }
        return -1;
    }

    /**
     * A touch that stops a running fling only stops it; it does not click.
     */
    boolean handleDown(MotionEvent e) {
        touchBlocked = !scroller.isFinished();
        scroller.forceFinished(true);
        setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
        return true;
    }

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        setCurrentScrollState(ScrollState.SCROLL_STATE_FLING);
        requestLayout();
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null)
            return;
        dataChanged = false;
        if (scroller.computeScrollOffset())
            nextX = scroller.getCurrX();
        if (nextX < 0 || nextX > maxX) {
            nextX = nextX < 0 ? 0 : maxX;
            scroller.forceFinished(true);
        }

        removeAllViewsInLayout();
        int width = right - left;
        int height = bottom - top;
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int itemLeft = 0;
        firstAdapterIndex = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null)
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            child.measure(widthSpec, heightSpec);
            int childWidth = child.getMeasuredWidth();
            if (itemLeft + childWidth > nextX && itemLeft < nextX + width) {
                if (firstAdapterIndex < 0)
                    firstAdapterIndex = i;
                addViewInLayout(child, -1, params, true);
                child.layout(itemLeft - nextX, 0, itemLeft - nextX + childWidth, height);
            }
            itemLeft += childWidth;
        }
        if (firstAdapterIndex < 0)
            firstAdapterIndex = 0;
        maxX = Math.max(0, itemLeft - width);

        if (!scroller.isFinished())
            post(new HorizontalListViewLayoutRunnable(this));
        else if (scrollState == ScrollState.SCROLL_STATE_FLING)
            setCurrentScrollState(ScrollState.SCROLL_STATE_IDLE);
    }
}
