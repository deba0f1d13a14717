/*
 * Swaps the fragment's image and progress bar as an ImageLoader request runs: the image hides and
 * the bar shows when loading starts, and the image returns once the load ends.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadingVisibilityListener extends SimpleImageLoadingListener {
    final SlidePageFragment fragment;

    ImageLoadingVisibilityListener(SlidePageFragment slidePage) {
        this.fragment = slidePage;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The image stays hidden until the load ends, so only the progress bar shows.
        this.fragment.imageView.setVisibility(View.GONE);
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure, completion and cancellation all restore the same state, so the progress bar
        // never stays on screen after a load ends.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap imageFile) {
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.imageView.setVisibility(View.VISIBLE);
    }
}
