/*
 * Gives menu rows a press effect and routes taps: on ACTION_DOWN the row jumps left and grows, and
 * on any later action of the gesture it jumps back. Only on ACTION_UP does it navigate, picking
 * the target by position from a logged-in or guest table chosen by the adapter's loggedIn flag,
 * mirroring the icon tables in MenuAdapter.getView. One slot stays on the host activity, the
 * MineActivity slot falls back to LoginActivity without a session, and the rest start a fixed
 * activity.
 */
package com.letv.bigstar.platform.biz.menu.adpter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.letv.bigstar.platform.biz.MainActivityNew;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.attention.AttentionListActivity;
import com.letv.bigstar.platform.biz.MenuPopWindowManager;
import com.letv.bigstar.platform.biz.history.HistoryActivity;
import com.letv.bigstar.platform.biz.hotka.HotKaActivity;
import com.letv.bigstar.platform.biz.info.InfoActivity;
import com.letv.bigstar.platform.biz.login.LoginActivity;
import com.letv.bigstar.platform.biz.mine.MineActivity;

class MenuItemTouchListener implements android.view.View.OnTouchListener {

    /**
     * Read at touch time, so later changes to the adapter's loggedIn flag or context take effect
     * on the next touch.
     */
    final MenuAdapter adapter;
    final int position;

    MenuItemTouchListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            //加一个缩放动画
            AnimationSet set = new AnimationSet(true);

            //加一个向左移动动画: TranslateAnimation
            TranslateAnimation translate = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.f,
                    Animation.RELATIVE_TO_SELF, -0.1f,
                    Animation.RELATIVE_TO_SELF, 0.f,
                    Animation.RELATIVE_TO_SELF, 0.f);
            // A 1 ms duration makes the shift effectively instant; the row moves left by 10% of
            // its own width, 40 px for a 400 px row.
            translate.setDuration(1);
            set.addAnimation(translate);

            ScaleAnimation scale = new ScaleAnimation(
                    1.0f, 1.15f, 1.0f, 1.15f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(1);
            set.addAnimation(scale);
            // Keeps the row at its pressed offset and size, 1.15 times about its center, until the
            // reverse set below replaces this animation.
            set.setFillAfter(true);
            v.startAnimation(set);
        } else {
            //加一个缩放动画
            AnimationSet set = new AnimationSet(true);

            //加一个移回原位动画: TranslateAnimation
            TranslateAnimation translate = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -0.1f,
                    Animation.RELATIVE_TO_SELF, 0.f,
                    Animation.RELATIVE_TO_SELF, 0.f,
                    Animation.RELATIVE_TO_SELF, 0.f);
            // Every non-DOWN action, including MOVE and CANCEL, replays this reverse set from -10%
            // back to zero and 1.15 back to 1, so a cancelled press still restores the row.
            translate.setDuration(1);
            set.addAnimation(translate);

            ScaleAnimation scale = new ScaleAnimation(
                    1.15f, 1f, 1.15f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(1);
            set.addAnimation(scale);
            set.setFillAfter(true);
            v.startAnimation(set);
            // Navigation happens only on release; a CANCEL restores the row without opening
            // anything.
            if (action == MotionEvent.ACTION_UP) {
                // The adapter's context must be a MainActivityNew; otherwise this cast throws
                // ClassCastException.
                MainActivityNew mainActivity = (MainActivityNew) adapter.context;
                //跳转到制定Activity
                if (adapter.loggedIn) { //已登录
                    // Six slots match the logged-in titles; positions outside 0 to 5 fall through
                    // with no action.
                    switch (position) {
                        case 0:
                            MenuPopWindowManager.getInstance().dismiss();
                            // Position 0 closes the popup menu and reloads MainActivityNew's feed
                            // instead of opening an activity.
                            mainActivity.loadData(true);
                            break;
                        case 1:
                            Intent hotKa = new Intent(
                                    adapter.context,
                                    HotKaActivity.class);
                            adapter.context.startActivity(hotKa);
                            break;
                        case 2:
                            // The live UserManager state is checked again here, so if the session
                            // has ended since the adapter was built the tap does nothing.
                            if(UserManager.getInstance().isLoggedIn()){
                                Intent attentionList = new Intent(adapter.context, AttentionListActivity.class);
                                adapter.context.startActivity(attentionList);
                            }
                            break;
                        case 3:
                            Intent information = new Intent(
                                    adapter.context,
                                    InfoActivity.class);
                            adapter.context.startActivity(information);
                            break;
                        case 4:
                            // Checks the live session rather than the adapter flag, so a stale
                            // logged-in list still sends a logged-out user to login.
                            if(UserManager.getInstance().isLoggedIn()){
                                Intent my = new Intent(
                                        adapter.context,
                                        MineActivity.class);
                                adapter.context.startActivity(my);
                            }else{
                                // Without a login, LoginActivity is opened for a result with
                                // request code 10001, which reaches MainActivityNew.
                                Intent intent = new Intent(adapter.context, LoginActivity.class);
                                ((MainActivityNew)adapter.context).startActivityForResult(intent, 10001);
                            }
                            break;
                        case 5:
                            Intent history = new Intent(
                                    adapter.context,
                                    HistoryActivity.class);
                            adapter.context.startActivity(history);
                            break;
                    }
                } else { //未登录
                    // Five guest slots, shifted by one from position 2 on because this table has
                    // no AttentionListActivity slot; positions past 4 do nothing.
                    switch (position) {
                        case 0:
                            MenuPopWindowManager.getInstance().dismiss();
                            mainActivity.loadData(true);
                            break;
                        case 1:
                            Intent hotKa = new Intent(
                                    adapter.context,
                                    HotKaActivity.class);
                            adapter.context.startActivity(hotKa);
                            break;
                        case 2:
                            Intent information = new Intent(
                                    adapter.context,
                                    InfoActivity.class);
                            adapter.context.startActivity(information);
                            break;
                        case 3:
                            // Even on the guest list the live session is consulted, so a user who
                            // logged in after the adapter was built goes straight to MineActivity.
                            if(UserManager.getInstance().isLoggedIn()){
                                Intent my = new Intent(
                                        adapter.context,
                                        MineActivity.class);
                                adapter.context.startActivity(my);
                            }else{
                                Intent intent = new Intent(adapter.context, LoginActivity.class);
                                ((MainActivityNew)adapter.context).startActivityForResult(intent, 10001);
                            }
                            break;
                        case 4:
                            Intent history = new Intent(
                                    adapter.context,
                                    HistoryActivity.class);
                            adapter.context.startActivity(history);
                            break;
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the row's own touch handling also runs;
        // the click listener set in getView makes the row clickable, which keeps later events of
        // the gesture, including ACTION_UP, arriving here.
        return false;
    }
}
