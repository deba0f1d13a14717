package com.letv.component.login.view;

/**
 * Moves the indicator to the current offset and keeps it in view.
 */
class IndicatorUpdater implements Runnable {
    final ScrollTabIndicator indicator;

    IndicatorUpdater(ScrollTabIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        indicator.indicatorImage.setTranslationX(indicator.scrollOffset);
        indicator.smoothScrollTo(indicator.scrollOffset - indicator.getWidth() / 2, 0);
    }
}
