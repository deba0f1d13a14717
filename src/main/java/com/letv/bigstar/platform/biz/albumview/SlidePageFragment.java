/*
 * Shows one full-size picture in the gallery pager. The URL JSON for the picture is kept in the
 * fragment arguments, so it survives recreation. onCreateView reads it, turns relative paths into
 * server URLs and loads the original image asynchronously into a zoomable view, with listeners
 * that receive this fragment. A tap closes the hosting activity and a long press goes to
 * SlideLongClickListener.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.widget.RoundProgressBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class SlidePageFragment extends Fragment {

    /**
     * Static, so every instance shares it, and each call to newInstance overwrites it with the
     * latest context.
     */
    private static Context appContext;
    private String picUrl = "";
    /**
     * Package-private, so classes in this package that are handed the fragment can reach the
     * progress bar and image view. Both are set in onCreateView.
     */
    RoundProgressBar progressBar;
    TouchImageView imageView;
    String imageUrl = "";

    public SlidePageFragment() {
    }

    public static SlidePageFragment newInstance(Context context, String picUrl) {
        appContext = context;
        Bundle args = new Bundle();
        args.putString("slidepagefragment.picurl", picUrl);

        SlidePageFragment fragment = new SlidePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.album_fragment_slide_page, container, false);

        imageView = (TouchImageView) rootView.findViewById(R.id.pic);
        progressBar = (RoundProgressBar) rootView.findViewById(R.id.progressbar);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        imageView.setOnLongClickListener(new SlideLongClickListener(this));

        Bundle args = getArguments();
        if (args != null) {
            // The argument is a JSON object parsed into ImageUrlView. getS yields the s path and
            // getO yields the image that is actually loaded.
            picUrl = args.getString("slidepagefragment.picurl");

            ImageUrlView imageUrlView = null;
            imageUrlView = JSON.parseObject(picUrl, ImageUrlView.class);
            String s = imageUrlView.getS();
            imageUrl = imageUrlView.getO();

            // A path with no "http" in it is taken as relative and gets the server prefix:
            // "/a.jpg" becomes SystemConfig.SERVER_IP + "/a.jpg".
            if (!s.contains("http")) {
                s = SystemConfig.SERVER_IP + s;
            }
            if (!imageUrl.contains("http")) {
                imageUrl = SystemConfig.SERVER_IP + imageUrl;
            }
            DisplayImageOptions options;
            // The image is cached in memory and on disk, is not downscaled, and is decoded at full
            // ARGB_8888 quality. The view is cleared before loading, so a reused page never
            // flashes the previous picture.
            options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                    .considerExifParams(true).imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .resetViewBeforeLoading(true).build();

            ImageLoader.getInstance().displayImage(imageUrl, imageView, options,
                    new ImageLoadingVisibilityListener(this),
                    new ImageLoadingProgressUpdater(this));
        }

        return rootView;
    }
}
