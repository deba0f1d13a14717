package com.letv.component.login.view;

/**
 * Follows a page swipe: the indicator sits between the page and the next one by the offset.
 */
class PageScrollUpdater implements Runnable {
    final ScrollTabIndicator indicator;
    final int position;
    final float offset;

    PageScrollUpdater(ScrollTabIndicator indicator, int position, float offset) {
        this.indicator = indicator;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public void run() {
        int width = indicator.indicatorImage.getWidth();
        indicator.indicatorImage.setTranslationX((position + offset) * width);
    }
}
