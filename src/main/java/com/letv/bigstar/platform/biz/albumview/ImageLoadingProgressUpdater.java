/*
 * Passes ImageLoader download progress to the fragment's progress bar.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageLoadingProgressUpdater implements ImageLoadingProgressListener {
    final SlidePageFragment fragment;

    ImageLoadingProgressUpdater(SlidePageFragment slidePage) {
        this.fragment = slidePage;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // The maximum is set before the progress, so current is measured against this total;
        // current 512 of total 2048 fills a quarter of the bar.
        this.fragment.progressBar.setMax(total);
        this.fragment.progressBar.setProgress(current);
    }
}
