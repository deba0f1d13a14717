/*
 * Shows a horizontally scrolling row of banner images and opens a web page when one is tapped. The
 * view inflates banner_layout and finds a MainRecyclerView in it. It gives that list a horizontal
 * LinearLayoutManager, a BannerAdapter and a 1dp gap decoration. Callers call setBannerList and
 * then refreshBanner to show new data. A tap travels from BannerTouchListener through the
 * adapter's listener to BannerClickForwarder. The forwarder looks the index up in mBannerList and
 * calls goToWebActivity. mBannerList is read directly by the forwarder and by SpaceItemDecoration,
 * so those two always see the latest stored list.
 */
package com.letv.bigstar.platform.lib.widget.banner;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.login.ResponseListener;
import com.letv.bigstar.platform.biz.login.UserStatusRequest;
import com.letv.bigstar.platform.biz.mainpage.MainRecyclerView;
import com.letv.bigstar.platform.biz.model.BannerRes;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.List;

public class Banner extends RelativeLayout {
    public static final int BANNER_WEB = 0;
    public static final int BANNER_ACTIVITY = 1;
    /**
     * Field initializers run before the constructor body, so the forwarder already exists when
     * init() hands it to the adapter.
     */
    private BannerClickListener mBannerClickListener = new BannerClickForwarder(this);

    private View mRootView;
    private BannerAdapter mBannerAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Package-private so BannerClickForwarder and SpaceItemDecoration can read it. It stays null
     * until setBannerList is called.
     */
    List<BannerRes> mBannerList;
    private MainRecyclerView mBannerContainer;
    private LayoutInflater mInflater;
    private Context mContext;

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Banner(Context context) {
        super(context);
        init(context);
    }

    /**
     * Called by BannerClickForwarder on a tap and by UserStatusCallback after a status reply. The
     * banner's type, id, title, url, image and description are passed unchanged to
     * BannerWebViewActivity.
     */
    final void goToWebActivity(BannerRes br) {
        if (!StringUtil.isNullOrEmpty(br)) {
            BannerWebViewActivity.launchWebActivity(mContext, br.getType(), br.getId(),
                    br.getTitle(), br.getUrl(), br.getImg(), br.getDescription());
        }
    }

    private void init(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then attached with addView, so this view's
        // addView gives it its layout params.
        mRootView = mInflater.inflate(R.layout.banner_layout, null);
        mBannerContainer = (MainRecyclerView) mRootView.findViewById(R.id.banner_container);
        // The gap is 1dp converted to pixels for this device.
        mBannerContainer.addItemDecoration(new SpaceItemDecoration(this, DeviceInfo.dip2px(mContext, 1.0F)));
        addView(mRootView);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBannerContainer.setHasFixedSize(true);
        mBannerContainer.setLayoutManager(mLinearLayoutManager);
        // mBannerList is still unset here because setBannerList can only run after construction.
        // refreshBanner later hands the real list to the adapter.
        mBannerAdapter = new BannerAdapter(mContext, mBannerList);
        mBannerAdapter.setBannerClickListener(mBannerClickListener);
        mBannerContainer.setAdapter(mBannerAdapter);
    }

    private void setUserStatus(BannerRes bannerRes, String userCode) {
        ResponseListener listener = new UserStatusCallback(this, bannerRes);
        UserStatusRequest request = new UserStatusRequest(mContext, listener);
        request.execute(userCode);
    }

    public List<BannerRes> getBannerList() {
        return mBannerList;
    }

    /**
     * Passes the current list reference to the adapter, then rebinds every item. Widths, images
     * and the positions held by touch listeners are all refreshed.
     */
    public void refreshBanner() {
        mBannerAdapter.setBannerList(mBannerList);
        mBannerAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the reference. The adapter keeps showing the old list until refreshBanner runs,
     * while taps and spacing already use this one.
     */
    public void setBannerList(List<BannerRes> bannerList) {
        this.mBannerList = bannerList;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        mBannerContainer.setSwipeRefreshLayout(swipeRefreshLayout);
    }
}
