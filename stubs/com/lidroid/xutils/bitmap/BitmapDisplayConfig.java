// Stand-in for xUtils' BitmapDisplayConfig: the display options of one load; the code passes it
// through without setting any, so it carries none.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
