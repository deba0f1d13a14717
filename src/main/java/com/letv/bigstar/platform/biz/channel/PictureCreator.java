/*
 * Rebuilds Picture objects from a Parcel by reading one string into url; reading happens in Parcel
 * order, so it has to match what the Picture wrote.
 */
package com.letv.bigstar.platform.biz.channel;

import android.os.Parcel;
import android.os.Parcelable;

final class PictureCreator implements Parcelable.Creator<Picture>
{

	@Override
	public Picture createFromParcel(Parcel source)
	{
		return createPicture(source);
	}

	public Picture createPicture (Parcel source)
	{
		Picture picture=new Picture();
		picture.url=source.readString();
		return picture;
	}
	
	@Override
	public Picture[] newArray(int size)
	{
		return newPictureArray(size);
	}
	
	public Picture[] newPictureArray(int size)
	{
		return new Picture[size];
	}
}
