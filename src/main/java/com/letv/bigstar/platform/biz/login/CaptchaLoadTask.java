/*
 * Downloads a captcha image in the background and hands it to the login screens. doInBackground
 * fetches the single URL parameter with a fresh client, reads the body into memory, decodes it and
 * pairs it with the id taken from that client. A non-200 status or any exception yields null.
 * onPostExecute stores the id on the owning helper and posts the bitmap as message what=1 to its
 * callbackHandler. LoginHandler and RegisterHandler both put a what=1 bitmap into their captcha
 * ImageView.
 */
package com.letv.bigstar.platform.biz.login;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class CaptchaLoadTask extends AsyncTask<String, Void, CaptchaData> {

    final LoginHelper owner;

    CaptchaLoadTask(LoginHelper helper) {
        super();
        this.owner = helper;
    }

    @Override
    protected CaptchaData doInBackground(String... params) {
        String url = params[0];
        HttpGet get = new HttpGet(url);
        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        try {
            response = client.execute(get);
            final StatusLine statusLine = response.getStatusLine();
            final int statusCode = statusLine.getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                return null;
            } else {
                final CaptchaData captchaIdCookieBitmap = new CaptchaData(owner);
                // Read after execute, so the helper sees the client as this response left it; the
                // same client is shut down in the outer finally.
                captchaIdCookieBitmap.cookie = owner.extractCaptchaId(client);
                HttpEntity entity = response.getEntity();
                InputStream inputStream = null;
                ByteArrayOutputStream ba = new ByteArrayOutputStream();
                try {
                    inputStream = entity.getContent();
                    byte[] b = new byte[1024];
                    int read = 0;
                    // Copies the body in 1024-byte chunks until read returns -1; a short read
                    // writes only the bytes actually read.
                    while ((read = inputStream.read(b)) != -1) {
                        ba.write(b, 0, read);
                    }

                } finally {
                    if (null != ba) {
                        ba.close();
                    }
                    if (null != inputStream) {
                        inputStream.close();
                    }
                }

                byte[] data = ba.toByteArray();
                // decodeByteArray returns null for bytes that aren't an image, and onPostExecute
                // then drops the result.
                captchaIdCookieBitmap.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                return captchaIdCookieBitmap;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early returns, so each task releases its
            // connections.
            client.getConnectionManager().shutdown();
        }
        return null;
    }

    @Override
    protected void onPostExecute(CaptchaData result) {
        super.onPostExecute(result);
        // Both checks must pass before captchaId changes, so a failed load keeps the previous id
        // and the image already shown.
        if (result != null) {
            if (result.bitmap != null) {
                owner.captchaId = result.cookie;
                if (owner.callbackHandler != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result.bitmap;
                    owner.callbackHandler.sendMessage(msg);
                }

            }
        }
    }

}
