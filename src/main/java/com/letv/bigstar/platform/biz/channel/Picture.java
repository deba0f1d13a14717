/*
 * Only url goes into the Parcel, so any new field has to be written here and read back in the same
 * order by the creator.
 */
package com.letv.bigstar.platform.biz.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册中的一张图片；url 为 ImageUrlView 的 JSON。只写 url，与 PictureCreator 的读取一致。
 */
public class Picture implements Parcelable {

	public static final Parcelable.Creator<Picture> CREATOR = new PictureCreator();

	String url;

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrlJson() {
		return url;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
	}
}
