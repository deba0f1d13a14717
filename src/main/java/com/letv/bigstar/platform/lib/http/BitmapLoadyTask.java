/*
 * Downloads one image on a background thread and sets it as an ImageView's background, showing a
 * placeholder resource while loading. onPreExecute raises the static isRequesting flag,
 * doInBackground fetches the first URL over HttpURLConnection and clears the flag in its finally
 * block, and onPostExecute applies the result. Because the flag is static, executeImage on any
 * instance skips starting a download while another instance's request is in flight.
 */
package com.letv.bigstar.platform.lib.http;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.letv.bigstar.platform.lib.log.LogGloble;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoadyTask extends AsyncTask<String, Void, Drawable> {
    private ImageView imageView;
    /**
     * Shared by every instance; true from onPreExecute until doInBackground's finally block runs.
     */
    private static boolean isRequesting = false;

    private int loadingResId;

    private BitmapLoadyTask() {
    }

    public BitmapLoadyTask(ImageView imageView, int loadingResId) {
        this.imageView = imageView;
        this.loadingResId = loadingResId;

    }

    public BitmapLoadyTask(ImageView imageView, int loadingResId, boolean isSingInHead) {
        this.imageView = imageView;
        this.loadingResId = loadingResId;
        // This constructor resets the shared flag, so the next executeImage starts even if an
        // earlier request is still running.
        isRequesting = false;

    }

    @Override
    protected Drawable doInBackground(String... params) {

        Drawable drawable = null;

        String urlStr = params[0];
        HttpURLConnection connection = null;
        InputStream iStream = null;

        try {
            URL url = new URL(urlStr);

            connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(20 * 1000);// 更改超时时间
            connection.setRequestProperty("Content-Type", "UTF-8");

            int responseCode = connection.getResponseCode();
            // Any status other than 200 returns null, and the finally block still closes and
            // disconnects.
            if (responseCode != 200) {
                return drawable;
            }
            iStream = connection.getInputStream();

            // Decodes the stream straight into a drawable; any network or decode exception is
            // caught below and leaves drawable null.
            drawable = new BitmapDrawable(iStream);

        } catch (Exception e) {
            LogGloble.exceptionPrint(e);
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (Exception e) {
                    LogGloble.exceptionPrint(e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }

            isRequesting = false;

        }
        return drawable;

    }

    public void executeImage(String parms) {

        if (!isRequesting) {
            execute(parms);
        }

    }

    @Override
    protected void onPostExecute(Drawable result) {

        // Runs on the UI thread with whatever doInBackground returned, which is null after a
        // non-200 reply or an exception.
        imageView.setBackground(result);

    }

    @Override
    protected void onPreExecute() {
        // Set on the UI thread before the background work begins.
        isRequesting = true;
        super.onPreExecute();

        imageView.setBackgroundResource(loadingResId);

    }

}
