/*
 * Hosts the login and register pages in a two-page ViewPager with a triangle marker under the
 * chosen tab. initViews builds the fragments in a fixed order, login at index 0 and register at
 * index 1. Every page change, by swipe or by tab tap, goes through updateTriangles to keep the
 * marker in step. An intent with the register action opens straight on the register page.
 */
package com.letv.bigstar.platform.biz.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.login.adapter.LoginFragmentPagerAdapter;
import com.letv.bigstar.platform.biz.login.fragment.LoginFragment;
import com.letv.bigstar.platform.biz.login.fragment.RegisterFragment;

import java.util.ArrayList;

public class LoginActivity extends BizBaseAct implements OnClickListener {
	private ArrayList<Fragment> fragments;
	private ViewPager viewPager;
	private ImageView leftTriangle;
	private ImageView rightTriangle;

	/**
	 * Index 0 shows only the left triangle and index 1 only the right; any other index leaves both
	 * as they are.
	 */
	private void updateTriangles(int selectedIndex) {
		switch (selectedIndex) {
		case 0:
			leftTriangle.setVisibility(View.VISIBLE);
			rightTriangle.setVisibility(View.INVISIBLE);
			break;
		case 1:
			leftTriangle.setVisibility(View.INVISIBLE);
			rightTriangle.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	private void initViews() {
		leftTriangle = (ImageView) findViewById(R.id.id_triangle_left);
		rightTriangle = (ImageView) findViewById(R.id.id_triangle_right);
		fragments = new ArrayList<Fragment>();
		LoginFragment loginFragment = new LoginFragment();
		RegisterFragment registerFragment = new RegisterFragment();
		fragments.add(loginFragment);
		fragments.add(registerFragment);
		viewPager = (ViewPager) findViewById(R.id.id_login_viewpager);
		viewPager.setAdapter(new LoginFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				updateTriangles(arg0);

			}
		});
		// This action string is the one LoginDialog.openRegister fires, so a register tap in the
		// dialog lands here on page 1.
		if ("com.letv.bigstar.action_register".equals(getIntent().getAction())) {
			viewPager.setCurrentItem(1);
			updateTriangles(1);
		}
		findViewById(R.id.id_close_img).setOnClickListener(this);
		findViewById(R.id.id_login_selector).setOnClickListener(this);
		findViewById(R.id.id_register_selector).setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity results are forwarded to the login page at index 0 only; the register page
		// never receives them.
		fragments.get(0).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_close_img:
			finish();
			break;
		case R.id.id_login_selector:
			// Sets the marker directly as well, since the pager sends no selection event when the
			// tapped page is already showing.
			viewPager.setCurrentItem(0);
			updateTriangles(0);
			break;
		case R.id.id_register_selector:
			viewPager.setCurrentItem(1);
			updateTriangles(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 让输入框 follow 软键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.login_activity);
		initViews();
	}
}
