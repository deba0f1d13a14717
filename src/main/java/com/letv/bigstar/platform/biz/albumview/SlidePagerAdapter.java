/*
 * Feeds the gallery pager one SlidePageFragment per picture, built on demand from that picture's
 * image-URL JSON. It extends the state-saving fragment adapter, so off-screen pages can be
 * destroyed and later rebuilt through getItem.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.facebook.common.internal.Lists;
import com.letv.bigstar.platform.biz.channel.Picture;

import java.util.ArrayList;

public class SlidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount returns 0 until setPictures is called.
     */
    private ArrayList<Picture> pictures = Lists.newArrayList(new Picture[0]);
    private Context context;

    public SlidePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    /**
     * Replaces the list reference itself. AlbumActivity calls it before attaching the adapter to
     * the pager.
     */
    public void setPictures(ArrayList<Picture> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Fragment getItem(int position) {
        return SlidePageFragment.newInstance(context, pictures.get(position).getImageUrlJson());
    }
}
