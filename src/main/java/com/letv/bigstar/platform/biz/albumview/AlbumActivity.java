/*
 * Shows a swipeable gallery of the pictures passed in the launching intent, with a "current/total"
 * counter and a back button that closes the screen. onCreate inflates the layout before initViews
 * looks the views up. initViews fills a SlidePagerAdapter with the picture list, attaches it,
 * jumps to the requested page and hands counter updates to PageCounterListener.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.channel.Picture;
import com.letv.bigstar.platform.lib.widget.RoundProgressBar;

import java.util.ArrayList;

public class AlbumActivity extends BizBaseAct {

    private RoundProgressBar progressBar;

    private void initViews() {
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        final TextView countText = (TextView) findViewById(R.id.text_count);
        final ImageButton backBtn = (ImageButton) findViewById(R.id.back);
        progressBar = (RoundProgressBar) findViewById(R.id.progressbar);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final SlidePagerAdapter adapter = new SlidePagerAdapter(this, getSupportFragmentManager());

        if (getIntent() != null) {
            ArrayList<Picture> pictures = getIntent().getExtras().getParcelableArrayList("AlbumActivity.extra.pictures");
            // The position is 1-based and defaults to the first picture. It is shown as-is in the
            // counter, and one is subtracted for the pager index: position 3 of 5 shows "3/5" and
            // opens page index 2.
            int position = getIntent().getIntExtra("AlbumActivity.extra.position", 1);
            int size = pictures.size();
            countText.setText(position + "/" + size);

            // The list is set before the adapter is attached, so the pager's first count already
            // reflects every picture.
            adapter.setPictures(pictures);
            pager.setAdapter(adapter);
            pager.setCurrentItem(position - 1);
            pager.setOnPageChangeListener(new PageCounterListener(this, countText, size));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        initViews();
    }


}
