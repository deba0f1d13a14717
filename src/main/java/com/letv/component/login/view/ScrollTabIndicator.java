/*
 * Horizontal tab strip tied to a ViewPager. Once both setViewPager and setAdapter have been
 * called, in either order, layoutTabs builds one tab per page from the ItemViewBinder, plus a
 * coloured indicator bar and a divider line. The strip registers itself as the pager's page-change
 * listener and forwards every callback to an optional outer listener. Page changes and tab clicks
 * both go through selectTab, which marks the chosen tab and asks the binder to rebind the new and
 * previous tab. Indicator moves are posted to the indicator view, with scrollOffset and
 * currentPage as shared state.
 */
package com.letv.component.login.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.letv.component.login.ColorResources;
import com.letv.component.login.adapter.ItemViewBinder;
import com.letv.component.login.utils.UiUtils;

import java.util.ArrayList;

public class ScrollTabIndicator extends HorizontalScrollView implements
        OnPageChangeListener {
    private final String TAG; // 标签
    private final LinearLayout tabContainer;// 里面容纳的是tabRow和对应的选项指示器
    private final LinearLayout tabRow;// 里面容纳的tab选项
    private Context context;
    private ViewPager viewPager = null;
    private ItemViewBinder adapter = null;
    private final ArrayList<View> tabViews = new ArrayList<View>();// 存储每个子view
    /**
     * Running pixel offset: each updateIndicator call adds (target page − currentPage) × tab
     * width, so it stays right only if currentPage is updated after every such call.
     */
    int scrollOffset;// 初始的偏移量
    ImageView indicatorImage;// 指示器图片
    int currentPage;// 当前的页面
    private int pageCount; // 页面的个数
    private int screenSize; // 屏幕的大小
    OnPageChangeListener listener;
    /**
     * True from SCROLL_STATE_DRAGGING until SCROLL_STATE_IDLE; SCROLL_STATE_SETTLING leaves it
     * unchanged.
     */
    boolean dragging;// 是否在拖动
    private final int maxVisibleTabs = 8;// 最多可以显示的标签

    public ScrollTabIndicator(Context context) {
        this(context, null);
    }

    public ScrollTabIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ScrollTabIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.TAG = "ScrollTabIndicator";
        this.pageCount = 0;
        this.currentPage = 0;
        this.screenSize = 0;
        this.scrollOffset = 0;
        this.dragging = false;

        this.context = context;
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        // Taking the smaller dimension gives the same tab widths in portrait and landscape; a
        // 1080x1920 screen gives 1080.
        this.screenSize = Math.min(UiUtils.getScreenWidth(context),
                UiUtils.getScreenHeight(context));

        this.tabContainer = new LinearLayout(context);
        this.tabContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabContainer.setOrientation(LinearLayout.VERTICAL);

        this.tabRow = new LinearLayout(context);
        this.tabRow.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tabRow.setOrientation(LinearLayout.HORIZONTAL);

        indicatorImage = new ImageView(context);
        // Only the vertical container is the scroll view's direct child; layoutTabs fills it.
        addView(tabContainer);
    }

    /**
     * 根据设备最大子view数目，确定每个标签的宽度，绑定点击事件
     */
    private void layoutTabs() {
        // Everything is torn down first so layoutTabs can run again after a new adapter or pager
        // without duplicate children. The indicator must leave its old parent before it can be
        // added again.
        tabContainer.removeAllViews();
        tabRow.removeAllViews();
        if (indicatorImage.getParent() != null) {
            ((ViewGroup) indicatorImage.getParent()).removeView(indicatorImage);
        }
        tabViews.clear();
        // The pageCount check also keeps the width division below from dividing by zero.
        if (adapter == null || pageCount == 0)
            return;
        // Example: screenSize 1080 with 12 pages gives 135 px tabs, so the row is wider than the
        // screen and scrolls; with 4 pages each tab is 270 px.
        final int width;
        // 如果页面数大于选项个数，宽度就是屏幕宽度/最大选项数
        if (pageCount > maxVisibleTabs) {
            width = screenSize / maxVisibleTabs;
        } else {
            // 如果总页面数小于等于最大选项数，则用总的屏幕宽度除以总页面数。
            width = screenSize / pageCount;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The loop reads the adapter's count afresh, while the width above used the pageCount
        // saved in setViewPager.
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; ++i) {
            // Final copy of i for the click handler to capture.
            final int current = i;
            /**
             * 创建对应的视图
             */
            View view = adapter.createView(i);
            view.setLayoutParams(params);
            tabRow.addView(view);
            view.setFocusable(true);
            /**
             * 添加到显示数组
             */
            tabViews.add(view);
            /**
             * 给每个标签加上一个点击监听器
             */
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The outer listener is given the current item index as the scroll state,
                        // once before and once after the switch.
                        listener.onPageScrollStateChanged(viewPager
                                .getCurrentItem());
                    }

                    if (viewPager.getCurrentItem() == current) {
                        // 如果当前页面就是要点击的页面，就选择此标签
                        selectTab(current);
                    } else {// 如果当前页面不是要点击的页面。
                        // 设置指示器位置
                        updateIndicator(current, width);
                        // 切换到对应页面
                        viewPager.setCurrentItem(current, true);
                        // Set only after updateIndicator, which needs the old currentPage to
                        // compute the offset.
                        currentPage = current;// 记录切换之后的页面。
                    }
                    if (listener != null) {
                        listener.onPageScrollStateChanged(viewPager
                                .getCurrentItem());
                    }
                }
            });
        }

        tabContainer.addView(tabRow);// 添加第一个横栏

        LinearLayout indicatorLayr = new LinearLayout(context);
        // The indicator strip is 4 px tall and the divider 2 px, both in raw pixels.
        indicatorLayr.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 4));
        indicatorLayr.setOrientation(LinearLayout.VERTICAL);
        indicatorImage
                .setLayoutParams(new FrameLayout.LayoutParams(width,
                        LayoutParams.MATCH_PARENT));
        // Uses a colour resource as the image, the same colour as the divider.
        indicatorImage.setImageResource(ColorResources.login_color_ff0eafa1);
        indicatorLayr.addView(indicatorImage);
        tabContainer.addView(indicatorLayr);// 添加中间的绿色方块

        View cuttingLine = new View(context);
        cuttingLine.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 2));
        cuttingLine
                .setBackgroundColor(getResources().getColor(ColorResources.login_color_ff0eafa1));
        tabContainer.addView(cuttingLine); // 添加下面的绿色横线

        // 更新指示器
        updateIndicator(viewPager.getCurrentItem(), width);
        // Set after the indicator call above, which moved the offset by (current item − old
        // currentPage) × width; for example 0 to 3 at 270 px adds 810.
        currentPage = viewPager.getCurrentItem();
        // selectTab binds nothing here because num already equals currentPage, so the current tab
        // is bound next with no previous view.
        selectTab(currentPage);
        // 对指定号的页面进行绑定view。
        adapter.bindView(tabRow.getChildAt(currentPage), null, currentPage, 0);

    }

    /**
     * 选择对应的标签
     */
    public void selectTab(int num) {
        // current counts alongside i, so exactly the tab at num is selected; a num outside the row
        // selects none.
        int current = 0;
        // 只有指定位置的标签处于选中状态
        for (int i = 0, len = tabRow.getChildCount(); i < len; ++i) {
            tabRow.getChildAt(i).setSelected(current == num);
            ++current;
        }
        // For a num outside the row, curView is null and getMeasuredWidth below throws
        // NullPointerException.
        View curView = tabRow.getChildAt(num);
        View preView = tabRow.getChildAt(currentPage);
        // Rebinds only on a change, passing both views and indices so the binder can update the
        // old tab and the new one.
        if (num != currentPage) {// 看指定位置是否是当前位置
            adapter.bindView(curView, preView, num, currentPage);// 不是当前位置，就绑定新的数据。
        }
        final int curWidth = curView.getMeasuredWidth();
        int scrollTo = curView.getLeft() - (getWidth() / 2) + (curWidth / 2);
        // Updated last so the bind above receives the previous index.
        currentPage = num;
    }

    /**
     * 更新指示器
     */
    protected void updateIndicator(int position, int diff) {
        // 偏移量 += (目标页面 - 当前页面) * 标签的宽度
        scrollOffset += (position - currentPage) * diff;
        // 更新指示器在水平滚动视图中的位置
        indicatorImage.post(new IndicatorUpdater(this));
    }

    public OnPageChangeListener getListener() {
        return listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Only after a layout change, and only once a pager is set and tabs exist.
        if (changed) {
            // Re-selecting after a relayout brings the tabs in line with the pager.
            if (viewPager != null && tabRow.getChildCount() > 0) {
                selectTab(viewPager.getCurrentItem());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
        // Settling leaves dragging as it was.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            dragging = true;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            dragging = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
        // Posted to the indicator view, so the move runs later on the UI thread with the position
        // and fraction captured now.
        indicatorImage.post(new PageScrollUpdater(this, position, offset));
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
        // Swipes and programmatic page changes both pass through selectTab, so tab state follows
        // the pager.
        selectTab(position);
    }

    public void setAdapter(ItemViewBinder adapter) {
        this.adapter = adapter;
        // Whichever of setAdapter and setViewPager is called second builds the tabs.
        if (viewPager != null && this.adapter != null) {
            layoutTabs();
        }
    }

    public void setListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The pager must be non-null and already have an adapter, since getAdapter().getCount()
        // runs before any check.
        pageCount = this.viewPager.getAdapter().getCount();
        // Replaces any listener already set on the pager; other code can receive the callbacks
        // through setListener instead.
        this.viewPager.setOnPageChangeListener(this);
        if (this.viewPager != null && adapter != null) {
            layoutTabs();
        }
    }
}
