/*
 * Downloads an image over HTTP on a shared pool of worker threads and shows it in an ImageView on
 * the main thread. load tags the view with the URL, stores the URL and submits this task to the
 * pool. The pool calls execute, which fetches the bitmap through downloadBitmap and posts a
 * DisplayTask that calls showResult. The URL tag is how stale results are dropped: the view keeps
 * only the latest URL given to it, and a bitmap for any other URL is ignored.
 */
package com.letv.component.login.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.letv.component.core.task.BaseTask;
import com.letv.component.core.task.ThreadPoolFactory;
import com.letv.component.core.task.ThreadPoolOptions;

import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

// Loads a bitmap from a URL and shows it in an ImageView
public class AsyncImageLoader extends BaseTask {

    /**
     * Bound to the main looper in the constructor, so posted runnables run on the UI thread
     * whichever thread created the loader.
     */
    private Handler handler;
    private String url;
    public ImageView imageView;

    public AsyncImageLoader() {
        handler = new Handler(Looper.getMainLooper());
    }

    static {
        // Configures the one pool that every loader instance shares: five threads named with the
        // "bitmapLoader" prefix and no retry on failure; sharedPool is inherited from BaseTask.
        ThreadPoolOptions options = new ThreadPoolOptions();
        options.threadPriority = 6;
        options.threadCount = 5;
        options.waitTimeout = 1000;
        options.retryOnFailure = false;
        options.namePrefix = "bitmapLoader";
        sharedPool = ThreadPoolFactory.create(options);
    }

    @Override
    public boolean execute() {
        boolean ret = false;
        // A task cancelled before it starts returns false and touches nothing; past this check it
        // posts a display step even when the download failed, passing a null holder.
        if (!cancelled) {
            final ImageHolder holder = fetchBitmap();
            runOnUiThread(new DisplayTask(this, holder));
            ret = true;
        }
        return ret;
    }

    protected ImageHolder fetchBitmap() {
        ImageHolder holder = null;
        if (!isCancelled()) {

            try {
                Bitmap bitmap = downloadBitmap(url);
                // decodeStream returns null for data it cannot decode; the holder then stays null
                // and nothing is displayed.
                if (bitmap != null) {
                    holder = new ImageHolder();
                    holder.text = url;
                    holder.bitmap = bitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return holder;
    }

    private void runOnUiThread(Runnable r) {
        // On the main thread the runnable runs at once instead of being queued behind other
        // messages.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            handler.post(r);
        } else {
            r.run();
        }
    }

    protected void showResult(ImageHolder holder) {
        Object imageViewUrl = imageView.getTag();
        // Because load overwrites the tag, a view reused for another URL rejects this result: tag
        // "b.png" against a holder from "a.png" leaves the view unchanged.
        if (holder != null && holder.text.equals(imageViewUrl)) {
            imageView.setImageBitmap(holder.bitmap);
        }
    }

    Bitmap downloadBitmap(String url) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        HttpParams params = new BasicHttpParams();
        // The proxy is used only when both system properties are set; a non-numeric port throws
        // before the try, and fetchBitmap's catch prints it.
        if (host != null && port != null) {
            HttpHost proxy = new HttpHost(host, Integer.valueOf(port));
            params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        final AndroidHttpClient client = AndroidHttpClient.newInstance("Android");
        final HttpGet getRequest = new HttpGet(url);
        getRequest.setParams(params);
        try {
            HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();
            // Any non-200 status, redirects included, returns null without reading the body; the
            // outer finally still closes the client.
            if (statusCode != HttpStatus.SC_OK) {
                return null;
            }
            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;

                try {
                    inputStream = entity.getContent();
                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    return bitmap;
                } finally {
                    if (inputStream != null)
                        inputStream.close();
                    if (fileOutputStream != null)
                        fileOutputStream.close();
                    entity.consumeContent();
                }
            }
        } catch (Exception e) {
            // On any exception the request is aborted to drop the connection, and control falls
            // through to return null.
            getRequest.abort();
        } finally {
            if (client != null) {
                client.close();
            }
        }
        return null;
    }

    public void load(ImageView view, String url) {
        this.imageView = view;
        // The tag must be set before the task is submitted, so that showResult can compare the
        // result's URL against it.
        view.setTag(url);
        this.url = url;
        sharedPool.submit(this);
    }

}
