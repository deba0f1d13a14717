/*
 * Binds each BannerRes to an image view in the banner row. Image width depends on the item count:
 * full screen width for a single banner, a fixed 282dp when there are several. The image field is
 * a JSON string; it is parsed into an ImageUrlView and its L address is loaded, with the server
 * address prefixed when the address is relative. Every bind attaches a BannerTouchListener with
 * that item's position. The listener reports taps through mBannerClickListener, which Banner sets.
 * The list is the reference Banner supplies, not a copy.
 */
package com.letv.bigstar.platform.lib.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.model.BannerRes;
import com.letv.bigstar.platform.biz.model.view.ImageUrlView;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.ImageUtils;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The constructor replaces this initial list with its argument.
     */
    private List<BannerRes> mBannerList = new ArrayList<BannerRes>();
    /**
     * Package-private because BannerTouchListener reads it on each tap. While it is null, taps are
     * ignored.
     */
    BannerClickListener mBannerClickListener;

    private static final int VIEW_TYPE_BANNER = 0;

    public BannerAdapter(Context context, List<BannerRes> bannerList) {
        mContext = context;
        mBannerList = bannerList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The cast requires banner_img's parent in banner_item to be a LinearLayout.
     */
    private void setBannerImageStyle(ImageView img, boolean isSingle) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        //动态改变图片宽度, 高度固定为100dp
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img.getLayoutParams();

        //只有一个图的时候，需要图片的宽度是屏幕宽度
        if (isSingle) {
            // The full display width in pixels.
            params.width = wm.getDefaultDisplay().getWidth();
        } else {
            //有至少2个的时候，需要图片的宽度小于屏幕宽度，以此来实现和其他的分隔开
            params.width = DeviceInfo.dip2px(mContext, 282f);
        }
        params.height = DeviceInfo.dip2px(mContext, 100f);
        img.setLayoutParams(params);
    }

    public BannerClickListener getBannerClickListener() {
        return mBannerClickListener;
    }

    public List<BannerRes> getBannerList() {
        return mBannerList;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the supplied list, so the list must be set before the
        // RecyclerView asks for items.
        return mBannerList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final BannerViewHolder holder = (BannerViewHolder) viewHolder;
        // getImg holds a JSON string describing the image, not a plain address.
        String bannerRes = mBannerList.get(position).getImg();

        //对于banner只有一个图的时候，图片的宽度需要撑满屏幕
        if (mBannerList.size() <= 1) {
            setBannerImageStyle(holder.bannerImg, true);
        } else {
            //对于有2张及以上的，宽度需要小于屏幕宽度，以此来分开每张图片的间隔
            setBannerImageStyle(holder.bannerImg, false);
        }

        // An empty url cancels the loader's earlier load into this view and shows the placeholder
        // color, so a recycled holder does not keep or later receive the previous banner's picture.
        ImageUtils.loadImage(holder.bannerImg, null, R.color.color_e0e0e0, R.color.color_e0e0e0);
        if (!StringUtil.isNullOrEmpty(bannerRes)) {
            //解析网络图片string,拿到img的L图
            ImageUrlView imageUrlView = JSON.parseObject(bannerRes, ImageUrlView.class);
            bannerRes = imageUrlView.getL();

            if (!StringUtil.isNull(bannerRes)) {
                //图片地址不含http时，在前面加上服务器地址
                if (!bannerRes.contains("http")) {
                    bannerRes = SystemConfig.SERVER_IP
                            + bannerRes;
                }

                ImageUtils.loadImage(holder.bannerImg, bannerRes, R.color.color_e0e0e0, R.color.color_e0e0e0);
            }
        }

        //特效,图片默认加灰色滤镜,按下时去掉
        holder.bannerImg.setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
        // Each bind replaces the previous listener. The position is fixed at bind time, so taps
        // stay correct only while items are rebound after list changes.
        holder.itemView.setOnTouchListener(new BannerTouchListener(this, holder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        BannerViewHolder holder = null;
        // getItemViewType is not overridden, so the type is always 0 and this case always runs.
        switch (i) {
            case VIEW_TYPE_BANNER:
                view = mInflater.inflate(R.layout.banner_item, null);
                holder = new BannerViewHolder(view);
                // BannerViewHolder does not look up its image itself, so it is assigned here right
                // after creation.
                holder.bannerImg = (ImageView) view.findViewById(R.id.banner_img);
                break;
        }
        return holder;
    }

    public void setBannerClickListener(BannerClickListener clickListener) {
        this.mBannerClickListener = clickListener;
    }

    /**
     * Stores the reference without notifying the RecyclerView. Banner.refreshBanner calls
     * notifyDataSetChanged afterwards.
     */
    public void setBannerList(List<BannerRes> bannerList) {
        this.mBannerList = bannerList;
    }


}
