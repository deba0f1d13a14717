// Stand-in for xUtils' BitmapUtils: loads an image (http(s) URL or file path) on a background
// thread, through an optional memory and disk cache, and shows it in the view on the main
// thread (ImageView content, otherwise the view's background), or hands it to the callback.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int instances;

    private final Context context;
    /** Each instance keeps its own disk cache folder, numbered in the order they are made. */
    private final int index;
    private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The uri each view waits for, so a recycled view shows only its latest image. */
    private final Map<View, String> pending = new WeakHashMap<View, String>();
    private boolean memoryCacheEnabled = true;
    private boolean diskCacheEnabled = true;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (BitmapUtils.class) {
            index = instances++;
        }
    }

    public void configMemoryCacheEnabled(boolean enabled) {
        memoryCacheEnabled = enabled;
    }

    public void configDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
    }

    public void clearMemoryCache() {
        memoryCache.evictAll();
    }

    public void clearDiskCache() {
        File[] files = diskDir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, null, null);
    }

    public <T extends View> void display(T container, String uri, BitmapDisplayConfig config) {
        display(container, uri, config, null);
    }

    public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
        display(container, uri, null, callBack);
    }

    /**
     * The config argument is never read here, unlike xUtils, where a BitmapDisplayConfig sets the
     * images shown while loading and on failure and the size the bitmap is decoded to. In this
     * stub a failed load with no callback leaves the view as it was, and the bitmap is decoded at
     * full size.
     */
    public <T extends View> void display(final T container, final String uri, BitmapDisplayConfig config,
            final BitmapLoadCallBack<T> callBack) {
        synchronized (pending) {
            pending.put(container, uri);
        }
        Bitmap cached = memoryCacheEnabled && uri != null ? memoryCache.get(uri) : null;
        if (cached != null) {
            deliver(container, uri, cached, callBack);
            return;
        }
        POOL.execute(new Runnable() {
            public void run() {
                final Bitmap bitmap = load(uri);
                MAIN.post(new Runnable() {
                    public void run() {
                        deliver(container, uri, bitmap, callBack);
                    }
                });
            }
        });
    }

    private <T extends View> void deliver(T container, String uri, Bitmap bitmap, BitmapLoadCallBack<T> callBack) {
        synchronized (pending) {
            if (uri == null || !uri.equals(pending.get(container))) {
                return;
            }
            pending.remove(container);
        }
        if (callBack != null) {
            if (bitmap != null) {
                callBack.onLoadCompleted(container, uri, bitmap);
            } else {
                callBack.onLoadFailed(container, uri);
            }
        } else if (bitmap != null) {
            if (container instanceof ImageView) {
                ((ImageView) container).setImageBitmap(bitmap);
            } else {
                container.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            }
        }
    }

    private Bitmap load(String uri) {
        if (uri == null) {
            return null;
        }
        try {
            File cacheFile = new File(diskDir(), Integer.toHexString(uri.hashCode()));
            Bitmap bitmap = null;
            if (diskCacheEnabled && cacheFile.isFile()) {
                bitmap = BitmapFactory.decodeFile(cacheFile.getPath());
            }
            if (bitmap == null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
                InputStream in = new URL(uri).openStream();
                byte[] data = readAll(in);
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null && diskCacheEnabled) {
                    diskDir().mkdirs();
                    OutputStream out = new FileOutputStream(cacheFile);
                    out.write(data);
                    out.close();
                }
            } else if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(uri);
            }
            if (bitmap != null && memoryCacheEnabled) {
                memoryCache.put(uri, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private File diskDir() {
        return new File(context.getCacheDir(), "xBitmapCache" + index);
    }
}
