/*
 * Plain holder pairing a bitmap, initially null, with text, initially empty.
 */
package com.letv.component.login.utils;

import android.graphics.Bitmap;

class ImageHolder {
    Bitmap bitmap = null;
    String text = "";
}
