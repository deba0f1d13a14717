/*
 * Registration screen with three pages (mobile, email and message), shown in a ViewPager and
 * selected through a TabHost. onCreate creates the three fragments in that order and adds one tab
 * per page, with labels from the register_tabs string array. It attaches a
 * RegisterTabChangeListener to the tabs and a RegisterPageChangeListener to the pager. The title
 * bar's back button finishes the activity.
 */
package com.letv.component.login.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginDrawables;
import com.letv.component.login.LoginViewIds;
import com.letv.component.login.MiscResources;
import com.letv.component.login.StringResources;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.view.TitleView;
import com.letv.component.login.view.TitleView.TitleButtonClickListener;

import java.util.ArrayList;

/**
 * 注册界面，在手机、邮箱、短信注册页之间切换
 */
public class LetvRegisterActivity extends BaseActivity {


    /**
     * Filled in onCreate from a string array. The three tabs read indices 0 to 2, so the array
     * needs at least three entries. Because the field is static, it holds the most recently loaded
     * array across instances.
     */
    protected static String[] tabTitles;

    /**
     * 切换注册页的tab
     */
    TabHost tabHost;

    TabHost.OnTabChangeListener tabChangeListener = new RegisterTabChangeListener(this);

    /**
     * 承载各注册页的ViewPager
     */
    ViewPager viewPager;

    /**
     * Pages in tab order: mobile, email, message.
     */
    private ArrayList<Fragment> fragments;
    /**
     * titleButtonClick
     */

    private TitleButtonClickListener titleClickListener = new RegisterTitleClickListener(this);

    /**
     * Inflates one tab indicator view with no parent and sets its label.
     */
    private View createTabView(String label) {
        View view = getLayoutInflater().inflate(LayoutResources.login_register_tab, null);
        final TextView tabTextView = (TextView) view.findViewById(LoginViewIds.tab_text);
        tabTextView.setText(label);
        return view;
    }

    private TitleView titleView;

    private void initTitleBar() {
        titleView = (TitleView) findViewById(LoginViewIds.title_view);
        titleView.setTitle(StringResources.register);
        titleView.setTitleButtonClickListener(titleClickListener);
        titleView.setLeftIcon(LoginDrawables.login_btn_back_selecter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.login_register_activity);
        tabTitles = getResources().getStringArray(MiscResources.register_tabs);

        viewPager = (ViewPager) findViewById(LoginViewIds.viewpager);

        tabHost = (TabHost) findViewById(LoginViewIds.tab_host);
        tabHost.setup();

        //界面元素的创建
        fragments = new ArrayList<Fragment>();
        RegisterMobileFragment mobileFragment = new RegisterMobileFragment();
        RegisterEmailFragment emailFragment = new RegisterEmailFragment();
        RegisterMessageFragment messageFragment = new RegisterMessageFragment();
        fragments.add(mobileFragment);
        fragments.add(emailFragment);
        fragments.add(messageFragment);

        // A single factory supplies the content for all three tabs.
        TabHost.TabContentFactory tabContentFactory = new RegisterTabContentFactory(this);

        //手机Tab
        TabHost.TabSpec phoneTabSpec = tabHost.newTabSpec("PAGETAG");
        phoneTabSpec.setIndicator(createTabView(tabTitles[0]));
        phoneTabSpec.setContent(tabContentFactory);
        tabHost.addTab(phoneTabSpec);

        //邮箱Tab
        TabHost.TabSpec emailTabSpec = tabHost.newTabSpec("PAGETAG");
        emailTabSpec.setIndicator(createTabView(tabTitles[1]));
        emailTabSpec.setContent(tabContentFactory);
        tabHost.addTab(emailTabSpec);

        //短信Tab
        TabHost.TabSpec messageTabSpec = tabHost.newTabSpec("PAGETAG");
        messageTabSpec.setIndicator(createTabView(tabTitles[2]));
        messageTabSpec.setContent(tabContentFactory);
        tabHost.addTab(messageTabSpec);

        //默认加载第一个
        tabHost.setCurrentTab(0);
        tabHost.setOnTabChangedListener(tabChangeListener);

        // The adapter receives the support fragment manager and the fragment list in tab order.
        RegisterPagerAdapter mAdapter = new RegisterPagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(new RegisterPageChangeListener(this));
        initTitleBar();

        // Adds 48, 45 and 2 dp to the top of the visible window frame and reads the screen height
        // in pixels. At density 2, if dp2px scales by density, a 24 px top gives 96 + 90 + 4 + 24
        // = 214.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int top = frame.top;
        int contentViewTop = LoginHelper.dp2px(this, 48.0F) + LoginHelper.dp2px(this, 45.0F) + LoginHelper.dp2px(this, 2.0F) + top;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

    }
}
