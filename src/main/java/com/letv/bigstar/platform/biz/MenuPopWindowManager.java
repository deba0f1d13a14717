/*
 * Builds and shows the full-screen menu popup from one shared instance, and supplies the row entry
 * and exit animations. show inflates the menu layout, wires the close and settings buttons,
 * installs the entry layout animation and a new MenuAdapter, then drops the window below the
 * anchor shifted up by the header height. Closing goes through MenuPopupWindow.dismiss, which
 * calls applyExitAnimation and refreshes the adapter; the MenuAnimationListener installed there
 * closes the window when the rows finish. popupWindow and adapter are replaced on every show and
 * are null before the first one.
 */
package com.letv.bigstar.platform.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.menu.adpter.MenuAdapter;
import com.letv.bigstar.platform.biz.setting.SettingActivity;

/**
 * 菜单弹出窗口
 */
public class MenuPopWindowManager {
	
	/**
	 * Created lazily by getInstance with no lock.
	 */
	private static MenuPopWindowManager instance = null;
	
	/**
	 * Set by show() and used by the settings button to start SettingActivity.
	 */
	private Context context;
	MenuPopupWindow popupWindow;
	
	private ListView listView;
	
	MenuAdapter adapter;
	
	private MenuPopWindowManager() {
	}

	public static MenuPopWindowManager getInstance() {
		if (instance == null) {
			instance = new MenuPopWindowManager();
		}
		return instance;
	}
	
	/**
	 * Each row fades from 0 to 1 and slides in from 40% of its own width to the left over 200 ms.
	 * The 0.5 delay starts each row 100 ms (half of 200) after the previous one.
	 */
	private void applyEnterAnimation(ViewGroup listView2) {
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(200);
		set.addAnimation(animation);
		Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.4f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(200);
		set.addAnimation(translateAnimation);
		LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
		listView2.setLayoutAnimation(controller);
	}

	/**
	 * Mirror of the entry animation: rows fade out and slide 40% left over 100 ms, each starting
	 * 50 ms apart, beginning with the last row (ORDER_REVERSE). It only installs the controller,
	 * which runs when the list next draws; MenuPopupWindow.dismiss refreshes the adapter right
	 * after calling this.
	 */
	void applyExitAnimation(MenuPopupWindow popupWindow, ViewGroup listView2) {
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);
		Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -0.4f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(100);
		set.addAnimation(translateAnimation);
		// Ties the end of the exit animation to finishDismiss, which actually closes the window.
		listView2.setLayoutAnimationListener(new MenuAnimationListener(MenuPopWindowManager.this, popupWindow));
		// Keeps the rows in their faded-out end state until the window is gone, so they do not
		// flash back before closing.
		set.setFillAfter(true);
		LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
		controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
		listView2.setLayoutAnimation(controller);
	}

	/**
	 * Must run before dismiss or the getters. Each call builds a new window and adapter and
	 * overwrites the previous references without closing a window that is already showing.
	 */
	public void show(Activity parent, View anchor) {
		this.context = parent;
		
		View view = LayoutInflater.from(parent).inflate(R.layout.menu_layout2, null);

		listView = (ListView) view.findViewById(R.id.id_main_page_menu_content);
		
		popupWindow = new MenuPopupWindow(MenuPopWindowManager.this, view, listView);

		view.findViewById(R.id.id_main_page_menu_header_close_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through the overridden dismiss, so the exit animation plays before the
				// window closes.
				popupWindow.dismiss();
			}
		});
		
		view.findViewById(R.id.id_main_page_menu_header_settings_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SettingActivity.class);
				context.startActivity(intent);
				// SettingActivity is started first; the menu then animates out over it.
				popupWindow.dismiss();
			}
		});
		
		// Installed before the adapter is set, so the first layout of the rows plays the entry
		// animation.
		applyEnterAnimation(listView);
		
		adapter = new MenuAdapter(parent);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		// A non-null background lets the window respond to outside touches and the back key on
		// older platform versions. Those paths call the overridden dismiss, so they animate too.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		int height = parent.getResources().getDimensionPixelSize(R.dimen.head_height);
		// A negative y offset lifts the window above the anchor's bottom edge. For example, a 120
		// px head_height gives showAsDropDown(anchor, 0, -120).
		popupWindow.showAsDropDown(anchor, 0, 0 - height);
	}

	/**
	 * Animated close through MenuPopupWindow; requires an earlier show.
	 */
	public void dismiss() {
		popupWindow.dismiss();
	}

	public MenuPopupWindow getPopupWindow() {
		return popupWindow;
	}

	public MenuAdapter getAdapter() {
		return adapter;
	}
	
}
