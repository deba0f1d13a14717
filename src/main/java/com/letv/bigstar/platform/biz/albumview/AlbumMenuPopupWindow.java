/*
 * Shows a full-screen popup menu for one image URL, with a bottom panel that slides in and offers
 * save and cancel. The constructor inflates the layout, wires both buttons and sets the window's
 * size, focus, animation and background. It also attaches a MenuTouchListener that closes the menu
 * on taps above the panel. Saving asks ImageLoader for the bitmap asynchronously, writes it to
 * storage under a name taken from the URL, inserts it into the system gallery and requests a media
 * rescan, with a toast for success or failure. The menu appears only when showAtBottom is called.
 */
package com.letv.bigstar.platform.biz.albumview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.utils.BitmapTools;
import com.letv.bigstar.platform.lib.utils.FileUtils;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;

/**
 * 相册长按菜单
 * 
 */
public class AlbumMenuPopupWindow extends PopupWindow {
    Context context;
    /**
     * Package-visible so that MenuTouchListener can find the bottom panel inside this view.
     */
    View contentView;
    private LinearLayout bottomLayout;
    private TextView saveButton;
    private TextView cancelButton;
    /**
     * Replaced by the constructor argument, so it holds whatever URL the caller passed.
     */
    private String imageUrl = "";

    /**
     * 构造函数
     * 
     * @param context
     *            Context
     */
    public AlbumMenuPopupWindow(Context context, String url) {
        super(context);
        this.context = context;
        this.imageUrl = url;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are not applied; the window
        // size is set explicitly below.
        contentView = inflater.inflate(R.layout.album_menu_popwindow, null);

        bottomLayout = (LinearLayout) contentView.findViewById(R.id.layout_bottom);
        saveButton = (TextView) contentView.findViewById(R.id.text_save);
        cancelButton = (TextView) contentView.findViewById(R.id.text_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save starts before dismiss; saveImage loads the bitmap asynchronously, so
                // the menu closes without waiting for the save attempt to end.
                saveImage();
                dismiss();
            }
        });

        setContentView(contentView);
        // 设置PopupWindow的宽度和高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Filling the screen puts the area above the panel inside contentView, which lets the
        // touch listener see taps there.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 获取焦点
        setFocusable(true);
        // 设置PopupWindow的动画
        setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.popup_window_bg));
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // Taps that no child consumes reach this listener, which dismisses the menu when the
        // finger lifts above the panel.
        contentView.setOnTouchListener(new MenuTouchListener(this));
    }

    private String getFileName(String url) {
        String fileName = "";
        if (!StringUtil.isNullOrEmpty(url)) {
            fileName = url.substring(url.lastIndexOf('/'));
        }
        return fileName;
    }

    /**
     * loadImage fetches the image from cache or network without blocking the calling thread.
     */
    final void saveImage() {
        // Completion hands the bitmap to saveBitmap and failure shows the failed toast; a
        // cancelled load has no callback here, so it shows nothing.
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                saveBitmap(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveBitmap(Bitmap bitmap) {
        try {
            // On IOException the stack trace is printed and a failure toast is shown.
            boolean isSuccess = BitmapTools.saveBitmap(FileUtils.getSdcardRootDir(), getFileName(imageUrl), bitmap);
            if (isSuccess) {
                Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
                // Only after a successful file write is the same bitmap also inserted through
                // MediaStore, with a fixed title and an empty description.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "szGlobal_id", ""); // 将图片插入到系统图库
                // Both branches point the rescan at the external storage root rather than at the
                // saved file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 系统图库扫描更新
                    MediaScannerConnection.scanFile(context,
                            new String[] { Environment.getExternalStorageDirectory() .toString() }, null, null);
                } else {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }

            } else {
                Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示从底部弹出的菜单
     */
    public void showAtBottom(Context context, View anchor) {
        // The window is full-screen, so bottom gravity with zero offsets places it over the whole
        // anchor window.
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // This animation moves only the bottom panel; the window-level AnimBottom style is applied
        // separately.
        Animation an = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        bottomLayout.startAnimation(an);// 启动动画
    }

}
