/*
 * A ScrollView that stacks the adapter's items in a vertical LinearLayout, with PAD empty rows
 * above and below so the first and last items can reach the middle slot. Its height is set to five
 * item heights, taken from the first child. currentItem maps to the scroll offset currentItem *
 * itemHeight; code, taps and the end of a drag all change it through setCurrentItem, which clamps,
 * notifies the changing listeners and scrolls. A data change in the adapter rebuilds every row
 * through the registered observer.
 */
package com.obradex.alliance.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obradex.alliance.adapter.WheelViewAdapter;
import com.obradex.alliance.listener.OnWheelChangedListener;
import com.obradex.alliance.listener.OnWheelClickedListener;
import com.obradex.alliance.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items, five in sight; the middle one, between two lines, is the
 * current item. Dragging and letting go settles on the nearest item; tapping an item selects it.
 */
public class WheelView extends ScrollView {

    private static final int VISIBLE_ITEMS = 5;
    /**
     * Empty rows on each side: 5 / 2 = 2, so item 0 sits in the middle slot at scroll 0.
     */
    private static final int PAD = VISIBLE_ITEMS / 2;

    private final LinearLayout itemsLayout;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private WheelViewAdapter adapter;
    private int currentItem;
    /**
     * Height of one row in pixels, measured from the first child; 0 until the first measure, so
     * earlier scrolls go to 0.
     */
    private int itemHeight;
    /**
     * True from the first drag move until the finger lifts; while set, layout leaves the scroll
     * position alone.
     */
    private boolean scrolling;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (adapter != null) {
            // The old adapter is let go so its changes no longer rebuild this wheel.
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        adapter.registerDataSetObserver(dataObserver);
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item (kept within the adapter's range) and tells the changing listeners. */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With an empty adapter count - 1 is -1, and the max makes the index 0.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        // Scrolls even when the index is unchanged, so a drag that ends near the same item snaps
        // back onto it.
        scrollTo(0, currentItem * itemHeight);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private void rebuild() {
        itemsLayout.removeAllViews();
        // Leading empty rows; item i ends up as child i + PAD.
        for (int i = 0; i < PAD; i++) {
            itemsLayout.addView(adapter.getEmptyItem(null, itemsLayout));
        }
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            final int index = i;
            View item = adapter.getItem(i, null, itemsLayout);
            item.setOnClickListener(v -> {
                // A tap selects through the same path as code, so changing listeners fire before
                // clicking listeners.
                setCurrentItem(index);
                for (OnWheelClickedListener listener : clickingListeners) {
                    listener.onItemClicked(this, index);
                }
            });
            itemsLayout.addView(item);
        }
        for (int i = 0; i < PAD; i++) {
            itemsLayout.addView(adapter.getEmptyItem(null, itemsLayout));
        }
        // Re-clamps the current item to the new count, e.g. going from 31 days to 28 moves index
        // 30 to 27.
        setCurrentItem(currentItem);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every row is taken to share the first child's height, and the wheel is five of them
        // tall.
        itemHeight = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0).getMeasuredHeight() : 0;
        setMeasuredDimension(getMeasuredWidth(), itemHeight * VISIBLE_ITEMS);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!scrolling) {
            // Restores the offset after rows change height or count, but not mid-drag, where it
            // would fight the finger.
            scrollTo(0, currentItem * itemHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE && !scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
            scrolling = false;
            if (itemHeight > 0) {
                // Rounds to the nearest row: scroll 130 with 48-pixel rows gives 2.7, so item 3.
                setCurrentItem(Math.round(getScrollY() / (float) itemHeight));
            }
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        return handled;
    }

    /** No coasting: letting go settles on the nearest item at once. */
    @Override
    public void fling(int velocityY) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The middle slot starts PAD rows below the visible top; e.g. 40-pixel rows put the lines
        // at scroll + 80 and scroll + 120.
        int top = getScrollY() + PAD * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
