/*
 * Parcelable factory for SocketResponse that rebuilds each instance by decoding the byte array the
 * parcel carries.
 */
package com.letv.bigstar.platform.biz.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class SocketResponseCreator implements Parcelable.Creator<SocketResponse> {
    @Override
    public SocketResponse createFromParcel(Parcel source) {
        return new SocketResponse(source);
    }
    
    @Override
    public SocketResponse[] newArray(int size) {
        return new SocketResponse[size];
    }
}
