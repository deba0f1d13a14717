/*
 * Wraps the caller's adapter so that every list row becomes a SwipeRow holding the row view, with
 * its menu laid out just past the right edge; scrolling the row left reveals the menu. On each
 * down event the touch code notes the target row, turns a mostly horizontal drag beyond the touch
 * slop into a swipe, tracks the finger through the row's offset, and on release animates the row
 * open or closed. openRow tracks at most one open row, and touching any other row closes it and
 * swallows that whole gesture. Recycled rows are reset to closed because the offset belongs to the
 * view, not to the data position.
 */
package com.letv.bigstar.platform.lib.widget.swipemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 行可左滑露出菜单的 ListView。左滑超过菜单宽度一半松手则展开，否则收回；
 * 点击菜单项回调 OnMenuItemClickListener，返回 false 时收起菜单。
 */
public class SwipeMenuListView extends ListView {

    /**
     * Return true to keep the menu open after the click; returning false, or having no listener at
     * all, closes the row.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Start fires once, when a drag becomes a swipe; end fires on release or cancel of that swipe,
     * after the open or close animation has started.
     */
    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    /**
     * Open fires only when a different row becomes the open row; close fires only when the row
     * being closed is the open row.
     */
    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnSwipeListener swipeListener;
    private OnMenuStateChangeListener menuStateChangeListener;
    /**
     * Used only for closing animations; null leaves the animator's default in place.
     */
    private Interpolator closeInterpolator;
    /**
     * The scaled minimum drag distance, in pixels, before a move can count as a swipe.
     */
    private final int touchSlop;
    /**
     * downX is reset to the finger position when a swipe starts, so the offset is measured from
     * there.
     */
    private float downX;
    private float downY;
    /**
     * True from the move that started a swipe until up or cancel.
     */
    private boolean swiping;
    /**
     * Set when the down event only closed another open row; it makes onTouchEvent swallow the rest
     * of that gesture.
     */
    private boolean consumeTouch;
    /**
     * The row under the last down event, or null when the touch hit no SwipeRow.
     */
    private SwipeRow touchRow;
    /**
     * The single row treated as open, or null when none is.
     */
    private SwipeRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.menuStateChangeListener = listener;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        this.closeInterpolator = interpolator;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The list holds the wrapper, whose getWrappedAdapter gives back the caller's adapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                consumeTouch = false;
                touchRow = rowAt(ev);
                // Touching the open row itself, its menu included, passes through, so menu item
                // clicks still work.
                if (openRow != null && openRow != touchRow) {
                    // 点到别处：收起已展开的行，这次触摸不再传下去
                    closeRow(openRow);
                    consumeTouch = true;
                    // Intercepting the down sends the rest of the gesture to this list's
                    // onTouchEvent, where consumeTouch swallows it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a swipe starts, intercepting takes the rest of the gesture away from the
                // row's child views.
                if (startSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event of a gesture whose down closed another row is swallowed, so the list neither
        // scrolls nor clicks.
        if (consumeTouch) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A swipe can also begin here, for moves that reach onTouchEvent without having
                // been intercepted.
                if (swiping || startSwipe(ev)) {
                    // The offset is the offset at swipe start plus leftward travel since then, so
                    // dragging right closes an open row: with startOffset 0 and the finger 60px
                    // left of the swipe start, the offset becomes 60, clamped by setOffset.
                    touchRow.setOffset(touchRow.startOffset + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // With a 200px menu, an offset of 101 opens the row and 100 closes it.
                    if (touchRow.offset > touchRow.menuWidth() / 2) {
                        openRow(touchRow);
                    } else {
                        closeRow(touchRow);
                    }
                    if (swipeListener != null) {
                        swipeListener.onSwipeEnd(touchRow.position);
                    }
                    // Returning here skips ListView's own handling of the release, so a swipe does
                    // not also fire an item click.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Returns whether the gesture is a swipe, promoting it once horizontal travel beats both the
     * touch slop and the vertical travel. Drags either way qualify, and touches outside any row or
     * on a row with an empty menu never swipe. With a slop of 16, dx 20 and dy 5 start a swipe,
     * while dx 20 and dy 25 do not.
     */
    private boolean startSwipe(MotionEvent ev) {
        float dx = downX - ev.getX();
        if (swiping || touchRow == null || touchRow.menuWidth() == 0) {
            return swiping;
        }
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            swiping = true;
            // Recording the current offset and resetting downX keeps the slop distance out of the
            // offset, and lets an already open row continue from where it is.
            touchRow.startOffset = touchRow.offset;
            downX = ev.getX();
            // Asks the parents not to take over the gesture in the middle of a swipe.
            requestDisallowInterceptTouchEvent(true);
            if (swipeListener != null) {
                swipeListener.onSwipeStart(touchRow.position);
            }
        }
        return swiping;
    }

    private SwipeRow rowAt(MotionEvent ev) {
        // A child that is not a SwipeRow, or a point on no item, gives null.
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (position == INVALID_POSITION) {
            return null;
        }
        // Child indexes count from the first visible position.
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeRow ? (SwipeRow) child : null;
    }

    void openRow(SwipeRow row) {
        // Animates to fully open; a row that is already open does not get a second onMenuOpen.
        row.animateTo(row.menuWidth(), null);
        if (openRow != row && menuStateChangeListener != null) {
            menuStateChangeListener.onMenuOpen(row.position);
        }
        openRow = row;
    }

    void closeRow(SwipeRow row) {
        // Always animates to 0, but clears openRow and reports onMenuClose only if this row was
        // the open one.
        row.animateTo(0, closeInterpolator);
        if (openRow == row) {
            openRow = null;
            if (menuStateChangeListener != null) {
                menuStateChangeListener.onMenuClose(row.position);
            }
        }
    }

    /**
     * 一行：内容在左，菜单排在内容右侧，offset 为左移的像素
     */
    class SwipeRow extends ViewGroup {
        /**
         * The caller's row view, swapped on reuse through setContent.
         */
        View content;
        final SwipeMenu menu;
        final LinearLayout menuView;
        /**
         * The adapter position last bound to this row, used in listener callbacks.
         */
        int position;
        /**
         * The current left scroll in pixels, kept within [0, menuWidth] by setOffset.
         */
        int offset;
        /**
         * The offset captured when the current swipe began.
         */
        int startOffset;

        SwipeRow(View content, SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.menu = menu;
            menuView = new LinearLayout(getContext());
            // One centered TextView per menu item, in order, each as wide as its item and as tall
            // as the row.
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView itemView = new TextView(getContext());
                itemView.setGravity(Gravity.CENTER);
                itemView.setText(item.getTitle());
                itemView.setTextColor(item.getTitleColor());
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                itemView.setBackgroundDrawable(item.getBackground());
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuItemClickListener == null
                                || !menuItemClickListener.onMenuItemClick(position, SwipeRow.this.menu, index)) {
                            closeRow(SwipeRow.this);
                        }
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
            // The content is added after the menu view but at index 0, so it becomes the first
            // child.
            setContent(content);
        }

        void setContent(View newContent) {
            // The view is swapped only when the adapter returns a different one; the new content
            // always goes back to index 0.
            if (content != newContent) {
                if (content != null) {
                    removeView(content);
                }
                content = newContent;
                addView(content, 0);
            }
        }

        /**
         * Summed on every call, so changes to item widths are picked up; a menu with no items
         * gives 0.
         */
        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        void setOffset(int newOffset) {
            // Clamps the value: with a menuWidth of 200, 250 becomes 200 and -30 becomes 0.
            offset = Math.max(0, Math.min(newOffset, menuWidth()));
            // scrollTo shifts all children, so the content slides left while the menu, laid out
            // past the right edge, slides into view.
            scrollTo(offset, 0);
        }

        /**
         * Runs for 200 ms from the current offset to the target, and each frame goes through
         * setOffset, so the clamp still applies.
         */
        void animateTo(int target, Interpolator interpolator) {
            ValueAnimator animator = ValueAnimator.ofInt(offset, target);
            animator.setDuration(200);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            LayoutParams lp = content.getLayoutParams();
            // A fixed positive height in the content's layout params is used exactly; any other
            // value lets the content measure its own height.
            int childHeightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(widthMeasureSpec, childHeightSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // The row takes the full given width and the content's height, and the menu is sized
            // to exactly menuWidth by that height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            // The content fills the row's width and the menu starts at x = width, outside the view
            // until scrolled: a 1080px row with a 200px menu places the menu at 1080 to 1280.
            content.layout(0, 0, width, content.getMeasuredHeight());
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), content.getMeasuredHeight());
        }
    }

    /**
     * 包装调用方的 Adapter，把每行放进 SwipeRow
     */
    class MenuAdapter implements WrapperListAdapter {
        /**
         * The caller's adapter; every ListAdapter call except getView is forwarded to it
         * unchanged.
         */
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a SwipeRow when ListView offers one, or else builds a new row with a fresh
            // menu from menuCreator; either way the returned row records the position.
            SwipeRow row;
            if (convertView instanceof SwipeRow) {
                row = (SwipeRow) convertView;
                // The row's current content goes back to the caller's adapter as its convertView,
                // so the caller's own recycling still works.
                row.setContent(adapter.getView(position, row.content, row));
                // A reused view shows new data, so it is forced closed; if it was the open row,
                // openRow is cleared without an onMenuClose call.
                if (row == openRow) {
                    openRow = null;
                }
                // Jumps straight to 0, without animation.
                row.setOffset(0);
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                // With no creator the menu stays empty, so menuWidth is 0 and this row never
                // swipes.
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                // Menus are built only for new rows; a reused row keeps the menu it was built
                // with, whatever its new position.
                row = new SwipeRow(adapter.getView(position, null, parent), menu);
                row.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Forwarding view types means ListView offers a convertView only from rows of the same
            // caller view type.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
