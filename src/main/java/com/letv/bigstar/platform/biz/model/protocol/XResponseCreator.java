/*
 * Parcelable factory for XResponse; each instance is rebuilt by decoding the parcel's byte array.
 */
package com.letv.bigstar.platform.biz.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class XResponseCreator implements Parcelable.Creator<XResponse> {
    @Override
    public XResponse createFromParcel(Parcel source) {
        return new XResponse(source);
    }
    
    @Override
    public XResponse[] newArray(int size) {
        return new XResponse[size];
    }
}
