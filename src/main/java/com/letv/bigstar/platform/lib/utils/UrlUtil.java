/*
 * Turns images and videos, referenced by content URIs or file paths, into bitmaps, thumbnails,
 * paths and extensions. getBitmapFromUri resolves a URI to its media-store file path and passes it
 * to getBitmapFromUrl, which shrinks the image, makes it square and rotates it by the angle
 * BitmapTools reports. getExtensionNameFromUri likewise feeds getRealPathFromURI into
 * getExtensionName. getUriFromBitmap goes the other way and stores a bitmap in the media store.
 */
package com.letv.bigstar.platform.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

public class UrlUtil {
	/**
	 * 一个图片预览例子
	 *  如果是本地图片，则用此方法获取图片
	 */
	public static Bitmap getBitmapFromUri(Context ctx, Uri muri){
		Bitmap bm = null;
        // Takes the file path from the DATA column of the first row, and closes the cursor before
        // any decoding starts.
        Cursor cursor = ctx.getContentResolver().query(muri, null, null, null, null);  
        if (cursor != null)  
        {  
            String path;
            try {
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } finally {
                cursor.close();
            }
            bm=getBitmapFromUrl(ctx, path);
        }
		return bm;
	}
	
	
	public static Bitmap getBitmapFromUrl(Context ctx,String path){
		String degree = Integer.toString(BitmapTools.readPictureDegree(path));
		Bitmap bm = null;
		if (null != path) {
			BitmapFactory.decodeFile(path);
			
			Bitmap newBitmap = BitmapTools.getBitmap(path,300,300);
			// Both sides are scaled to the larger one, so a 200x300 bitmap becomes 300x300 and the
			// narrower side is stretched.
			int length = newBitmap.getHeight()<newBitmap.getWidth() ? newBitmap.getWidth():newBitmap.getHeight();
			Bitmap bm1 = Bitmap.createScaledBitmap(newBitmap, length, length, true);
			int i = !TextUtils.isEmpty(degree) ? Integer
					.parseInt(degree) : 0;
			// A nonzero angle such as 90 rotates the square bitmap a quarter turn; 0 leaves it
			// unrotated.
			if (i != 0) {
				// 按图片的旋转角度摆正
				Matrix matrix = new Matrix();
				int bitmapWidth = bm1.getWidth();
				int bitmapHeight = bm1.getHeight();
				matrix.setRotate(i);
				bm1 = Bitmap.createBitmap(bm1, 0, 0, bitmapWidth,
						bitmapHeight, matrix, true);
			}
			bm = bm1;
		}
		return bm;
	}
	
	public static String getExtensionNameFromUri(Activity ctx, Uri muri){
		String path = getRealPathFromURI(ctx, muri);
		return getExtensionName(path);
	}
	
	/**
	 * Returns the text after the last dot, so 'a.jpg' gives 'jpg'; a name with no dot or a
	 * trailing dot, and null or empty input, come back unchanged.
	 */
	public static String getExtensionName(String filename) {    
        if ((filename != null) && (filename.length() > 0)) {    
            int dot = filename.lastIndexOf('.');    
            if ((dot >-1) && (dot < (filename.length() - 1))) {    
                return filename.substring(dot + 1);    
            }    
        }    
        return filename;    
    } 
	
	public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight, so the sample size can be chosen
		// before any pixels are decoded.
		options.inJustDecodeBounds = true;
		bitmap = BitmapFactory.decodeFile(imagePath, options);
		options.inJustDecodeBounds = false;
		int h = options.outHeight;
		int w = options.outWidth;
		int beWidth = w / width;
		int beHeight = h / height;
		int be = 1;
		// The smaller ratio keeps both sides at least the target size: 4000x3000 toward 200x200
		// gives ratios 20 and 15, so 15 is used. A ratio of 0 from a small image becomes 1.
		if (beWidth < beHeight) {
			be = beWidth;
		} else {
			be = beHeight;
		}
		if (be <= 0) {
			be = 1;
		}
		options.inSampleSize = be;
		bitmap = BitmapFactory.decodeFile(imagePath, options);
		// extractThumbnail crops to exactly width by height and recycles the sampled bitmap.
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return bitmap;
	}

	public static Bitmap getVideoThumbnail(String videoPath, int width,
			int height, int kind) {
		Bitmap bitmap = null;
		// kind picks the thumbnail size class ThumbnailUtils produces, and the result is then
		// cropped to width by height.
		bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
		if (bitmap != null) {
			System.out.println("w"+bitmap.getWidth());
			System.out.println("h"+bitmap.getHeight());
		}
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return bitmap;
	}

	/**
	 * 通过uri获取文件的绝对路径
	 * 
	 * @param contentUri
	 */
	public static String getRealPathFromURI(Activity ctx, Uri contentUri) {
		String path = null;
		Cursor cursor = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATA };
			CursorLoader cursorLoader = new CursorLoader(ctx, contentUri, proj, null, null,  null);
			// loadInBackground runs the query on the calling thread. Any failure, such as a
			// missing DATA column, falls back to the path part of the URI.
			cursor = cursorLoader.loadInBackground();
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		} catch (Exception e) {
			path = contentUri.getPath();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * 通过bitmap 得到uri路径
	 * @param inImage
	 */
	public static Uri getUriFromBitmap(Context ctx, Bitmap inImage) {
		// insertImage stores the bitmap in the media store and returns its URI as a string, or
		// null when the insert fails.
		String path = MediaStore.Images.Media.insertImage(
				ctx.getContentResolver(), inImage, null, null);
		if (path == null) {
			return null;
		}
		return Uri.parse(path);
	}

}
