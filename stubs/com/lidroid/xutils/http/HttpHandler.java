// Stand-in for xUtils' HttpHandler: runs one request on a background thread (a text answer, or
// a download into a file) and reports start, progress and result on the main thread, unless
// cancelled.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class HttpHandler<T> implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final RequestParams params;
    private final RequestCallBack<T> callBack;
    private final int timeout;
    private final File target;
    private final boolean autoResume;
    private final boolean autoRename;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    /** target is null for a text request, otherwise the file a download goes to. */
    public HttpHandler(String method, String url, RequestParams params, RequestCallBack<T> callBack, int timeout,
            File target, boolean autoResume, boolean autoRename) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.callBack = callBack;
        this.timeout = timeout;
        this.target = target;
        this.autoResume = autoResume;
        this.autoRename = autoRename;
    }

    public void cancel() {
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    public void start() {
        post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(this, "xutils-http").start();
    }

    @Override
    public void run() {
        // Each request is tried only once here, and an IOException goes straight to onFailure;
        // xUtils retries a failed request as many times as the retry count set on HttpUtils.
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method);
            long resumeFrom = target != null && autoResume && target.isFile() ? target.length() : 0;
            if (resumeFrom > 0) {
                conn.setRequestProperty("Range", "bytes=" + resumeFrom + "-");
            }
            if (params != null) {
                for (String[] h : params.headers) {
                    conn.addRequestProperty(h[0], h[1]);
                }
                if (!"GET".equals(method) && params.hasBody()) {
                    params.writeBody(conn);
                }
            }
            final int code = conn.getResponseCode();
            if (code >= 300) {
                fail(new HttpException(code, conn.getResponseMessage()), conn.getResponseMessage());
                return;
            }
            Object result = target == null ? readText(conn) : download(conn, code == 206 ? resumeFrom : 0);
            List<Header> headers = new ArrayList<Header>();
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null) {
                    for (String v : e.getValue()) {
                        headers.add(new BasicHeader(e.getKey(), v));
                    }
                }
            }
            @SuppressWarnings("unchecked")
            final ResponseInfo<T> info = new ResponseInfo<T>((T) result, headers.toArray(new Header[0]));
            post(new Runnable() {
                public void run() {
                    callBack.onSuccess(info);
                }
            });
        } catch (IOException e) {
            fail(new HttpException(e), String.valueOf(e.getMessage()));
        }
    }

    private String readText(HttpURLConnection conn) throws IOException {
        String charset = "UTF-8";
        String type = conn.getContentType();
        if (type != null && type.contains("charset=")) {
            charset = type.substring(type.indexOf("charset=") + 8).split(";")[0].trim();
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out, -1, 0);
        in.close();
        return out.toString(charset);
    }

    private File download(HttpURLConnection conn, long offset) throws IOException {
        File file = target;
        String disposition = conn.getHeaderField("Content-Disposition");
        if (autoRename && disposition != null && disposition.contains("filename=")) {
            String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
            file = new File(target.getParentFile(), new File(name).getName());
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        long total = conn.getContentLength() < 0 ? -1 : conn.getContentLength() + offset;
        InputStream in = conn.getInputStream();
        OutputStream out = new FileOutputStream(file, offset > 0);
        try {
            copy(in, out, total, offset);
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    private void copy(InputStream in, OutputStream out, final long total, long current) throws IOException {
        byte[] buf = new byte[8192];
        long lastReport = 0;
        for (int n; (n = in.read(buf)) != -1; ) {
            if (cancelled) {
                throw new IOException("cancelled");
            }
            out.write(buf, 0, n);
            current += n;
            long now = System.currentTimeMillis();
            if (target != null && (now - lastReport >= 300 || current == total)) {
                lastReport = now;
                final long done = current;
                post(new Runnable() {
                    public void run() {
                        // Progress is posted here only for downloads, and isUploading is always
                        // false; xUtils also reports the progress of a request body's upload with
                        // isUploading set to true.
                        callBack.onLoading(total, done, false);
                    }
                });
            }
        }
    }

    private void fail(final HttpException error, final String msg) {
        post(new Runnable() {
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }

    private void post(final Runnable r) {
        MAIN.post(new Runnable() {
            public void run() {
                if (!cancelled && callBack != null) {
                    r.run();
                }
            }
        });
    }
}
