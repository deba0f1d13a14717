/*
 * Lets a carousel stop its automatic paging and start it again at a given interval.
 */
package com.letv.bigstar.platform.base;

/**
 * 轮播页的自动翻页：手指按下时停，抬起后按间隔（毫秒）继续
 */
public interface AutoScroller {

    void stopAutoScroll();

    void startAutoScroll(int intervalMillis);
}
