/*
 * Shows a full-screen menu list: onCreate sets the layout, injects the annotated ListView, then
 * initViews wires the top bar and gives the list a MenuAdapter. The list gets its layout animation
 * before the adapter is attached, so its rows fade and slide in on first display. The back key and
 * the top bar's left image both close the activity.
 */
package com.letv.bigstar.platform.biz.menu;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.menu.adpter.MenuAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MenuActivity extends BizBaseAct {

    private MenuAdapter menuAdapter;

    @ViewInject(R.id.id_main_page_menu_content)
    private ListView menuListView;

    /**
     * 查找界面元素
     */
    private void initViews() {
        // 顶部title bar
        getTopbar().setLeftImage(R.drawable.main_back);
        getTopbar().setLeftImageListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
        getTopbar().setRightImage(R.drawable.set);
        getTopbar().setRightImageListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }

        });

        // 加载列表项动画效果
        setupListAnimation();
        menuAdapter = new MenuAdapter(this);
        menuListView.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * 列表项加载动画
     */
    private void setupListAnimation() {
        AnimationSet set = new AnimationSet(true);
        Animation scale = new AlphaAnimation(0.0f, 1.0f);
        scale.setDuration(200);
        set.addAnimation(scale);
        // Each row starts 40% of its own width to the left and slides back to zero; for a 500 px
        // row that is a 200 px start offset.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -0.4f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f);
        translate.setDuration(200);
        set.addAnimation(translate);
        // A delay of 0.5 starts each row half of the 200 ms duration after the previous one, so
        // the third row (index 2) begins at 200 ms.
        LayoutAnimationController controller = new LayoutAnimationController(
                set, 0.5f);
        menuListView.setLayoutAnimation(controller);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_layout);
        // Must follow setContentView, since injection looks up the annotated ids in the inflated
        // layout, and must precede initViews, which dereferences menuListView.
        ViewUtils.inject(this);
        initViews();
    }
}
