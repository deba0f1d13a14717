/*
 * Bottom popup that lets the user pick a new avatar from the gallery or the camera, or cancel.
 * Each click starts a system activity through the host Activity, with request code 3 for the
 * gallery and 4 for the camera. cropImage starts a square crop under code 5, and saveBitmap writes
 * a bitmap to a fixed PNG under saveDir. All these results arrive in the Activity, not in this
 * window.
 */
package com.letv.loginsdk.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StyleIds;
import com.letv.loginsdk.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选择头像的弹出窗口
 */
public class SelectHeadPicPopwindow extends PopupWindow implements OnClickListener
{

	private TextView selectFromImageTv;
	private TextView selectFromCameraTv;
	private TextView cancelTv;
	
	private View contentView;
	private Activity activity;
	
	
	/**
	 * Directory for the saved head image, built once at class load from the external storage root.
	 * It ends with a slash so file names can be appended directly.
	 */
	public static final String saveDir = Environment.getExternalStorageDirectory() + "/LetvLoginSdk/";
	/**
	 * Where the camera writes its full-size photo, passed as EXTRA_OUTPUT. It is public and static
	 * so code outside this window can read the same file after the capture returns.
	 */
	public static Uri tempImageUri = Uri.parse("file:///sdcard/temp.jpg");
	
	public SelectHeadPicPopwindow(Activity activity)
	{
		this.activity = activity;
		contentView = ((LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.select_head_pic_popwindow, null);
		setContentView(contentView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Focusable plus outside-touchable lets a tap outside the popup close it.
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		// 设置透明背景
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setAnimationStyle(StyleIds.popwindow_anim_style);
		
		// initViews looks up views inside contentView, so it must run after the inflation above.
		initViews();
	}
	
	
	private void initViews()
	{
		selectFromImageTv = (TextView) contentView.findViewById(ResourceIds.select_from_image_tv);
		selectFromCameraTv = (TextView) contentView.findViewById(ResourceIds.select_from_camera_tv);
		cancelTv = (TextView) contentView.findViewById(ResourceIds.cancle_tv);
		
		selectFromImageTv.setOnClickListener(this);
		selectFromCameraTv.setOnClickListener(this);
		cancelTv.setOnClickListener(this);
	}
	
	
	/**
	 * Writes the bitmap at full quality to saveDir/head.png, replacing any earlier file, and
	 * returns that path. Every exception is only printed, so the same path is returned even when
	 * nothing could be written.
	 */
	public String saveBitmap(Bitmap mBitmap)
	{
		File pathFile = new File(saveDir);
		if(!pathFile.exists())
		{
			pathFile.mkdir();
		}
		
		File imageFile = new File(saveDir + "head.png");
		if(!imageFile.exists())
		{
			try
			{
				imageFile.createNewFile();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		
		FileOutputStream fos = null;
		
		try
		{
			LogUtil.log("ABC", "file read = " + imageFile.canRead() + "file write = " + imageFile.canWrite() + "file execute = " + imageFile.canExecute());
			fos = new FileOutputStream(imageFile);
			
			// PNG is lossless, so the quality value 100 does not change the output.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// fos stays null when the stream could not be opened, so only an opened stream is
			// closed.
			if(fos != null)
			{
				try
				{
					fos.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		
		return saveDir + "head.png";
	}
	
	
	/**
	 * Asks a crop activity for a 1:1 crop scaled to 150x150 pixels. Because return-data is set,
	 * the cropped bitmap comes back inside the result intent under request code 5, not as a file.
	 */
	public void cropImage(Uri uri)
	{
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		try {
			activity.startActivityForResult(intent, 5);
		} catch (ActivityNotFoundException e) {
			// No cropper on this device: the picture is not taken.
			Toast.makeText(activity, "无法裁剪图片", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View v)
	{
		
		// All three buttons share this listener, so the clicked view is matched by identity.
		if(v == selectFromImageTv)
		{
			Intent i = new Intent(Intent.ACTION_PICK);
			i.setType("image/*");
			activity.startActivityForResult(i, 3);
			
			// The popup closes right after the launch, and the pick result goes to the activity
			// under code 3.
			dismiss();
		}
		else if(v == selectFromCameraTv)
		{
			String storageState = Environment.getExternalStorageState();
			// The camera writes to tempImageUri on external storage, so capture is offered only
			// when that storage is mounted. Otherwise a toast is shown, and the popup still
			// closes.
			if(storageState.equals(Environment.MEDIA_MOUNTED))
			{
				Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				i.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
				LogUtil.log("XYZ 拍照 " + i + "==*==4");
				activity.startActivityForResult(i, 4);
			}
			else
			{
				Toast.makeText(activity, "请确认已经插入SD卡", 1).show();
			}
			dismiss();
		}
		else if(v == cancelTv)
		{
			dismiss();
		}
	}
	
	
	/**
	 * Toggles the popup. It is shown pinned to the bottom of the window that holds view, or closed
	 * if it is already showing.
	 */
	public void showPopupWindow(View view)
	{
		if(!isShowing())
		{
			showAtLocation(view, Gravity.BOTTOM, 0, 0);
		}
		else
		{
			dismiss();
		}
	}

}
