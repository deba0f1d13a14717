// Stand-in for ShareSDK's Platform: a named share target. share() sends nothing anywhere; it
// reports on the main thread through the listener: complete (with the shared fields) once
// ShareSDK.initSDK has run, an error before that.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (ShareSDK.context == null) {
                    l.onError(Platform.this, ACTION_SHARE, new IllegalStateException("ShareSDK.initSDK not called"));
                } else {
                    HashMap<String, Object> result = new HashMap<String, Object>(params.fields);
                    result.put("platform", name);
                    l.onComplete(Platform.this, ACTION_SHARE, result);
                }
            }
        });
    }

    public static class ShareParams {
        final HashMap<String, Object> fields = new HashMap<String, Object>();

        public void setTitle(String title) {
            fields.put("title", title);
        }

        public void setSite(String site) {
            fields.put("site", site);
        }

        public void setShareType(int shareType) {
            fields.put("shareType", shareType);
        }

        public void setTitleUrl(String titleUrl) {
            fields.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            fields.put("imageUrl", imageUrl);
        }

        public void setText(String text) {
            fields.put("text", text);
        }

        public void setUrl(String url) {
            fields.put("url", url);
        }
    }
}
