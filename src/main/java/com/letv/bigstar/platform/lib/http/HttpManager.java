/*
 * Sends the app's HTTP traffic through xUtils: GETs addressed by an encoded path, JSON POSTs built
 * from CSDRequestData, multipart avatar uploads, file downloads and image loads. One lazily
 * created HttpUtils is shared by the GET, POST and upload paths. currentAjaxCallBack remembers
 * only the latest of those so stopCurrentRequest can mark it interrupted. Cookie is read from
 * shared preferences at class load, sent on POSTs and uploads, and replaced by PostRequestCallBack
 * after a login. Each request kind has a pre-filter that, on server code "501", starts auto-login
 * with a listener that resends the same request.
 */
package com.letv.bigstar.platform.lib.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.entity.CSDRequest;
import com.letv.bigstar.platform.lib.http.entity.CSDRequestData;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

public class HttpManager {

    private static final String TAG = "httplog";

    /**
     * Each new GET, POST or upload overwrites this, so stopCurrentRequest reaches only the most
     * recently started request.
     */
    private static RequestCallBack<String> currentAjaxCallBack;

    /**
     * Created by whichever of requestGET, requestPost or updateHeadImage runs first. Only the GET
     * and upload paths set the 30-second socket timeout when creating it, so if a POST creates it
     * first, it keeps the xUtils default.
     */
    private static HttpUtils httpUtils;

    /**
     * Maps a download url to its handler so stopDownLoad can cancel it. Starting the same url
     * again replaces the earlier entry.
     */
    private static HashMap<String, HttpHandler> downloadsMap = new HashMap<String, HttpHandler>();

    /**
     * A null value means no saved token, and then POSTs and uploads go out without a cookie
     * header.
     */
    public static String Cookie = SharedPreferencesUtil.getStringValue(BaseApplication.getInstance(), "dakaServerToken", null);

    public static void clearCookie() {
        Cookie = null;
    }

    /**
     * Ensures a bigstardown folder exists under external storage, while the file itself is written
     * to target as given. Each download uses its own HttpUtils rather than the shared one. If
     * starting fails, the exception is only logged and the callback is not told.
     */
    public static void downloadFile(Context context, String url, String target, HttpCallBackDownLoad callback) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(path + File.separator + "bigstardown");
        if (!dir.exists()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HttpUtils utils = new HttpUtils();
        try {
            HttpHandler handler = utils.download(url, target, true, true, new DownloadCallBack(callback, url));
            downloadsMap.put(url, handler);
        } catch (Exception e) {
            LogGloble.exceptionPrint(e);
        }
    }

    /**
     * Returns true when a GET response must not reach doSucess. That happens either when the
     * parsed entity is null or empty by StringUtil (a server-error toast is shown) or when its
     * code is "501", which starts auto-login with a GetLoginListener holding the same path, params
     * and callback. Any other code, such as "200", returns false.
     */
    public static boolean getCallBackPreFilter(String result, String urlLast, RequestParams requestParams, HttpCallBack callBack) {
        CSDResponse baseEntity = MyJSON.parseObject(result, CSDResponse.class);
        boolean serviceError = false;
        if (StringUtil.isNullOrEmpty(baseEntity)) {
            serviceError = true;
            ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "服务器异常");
        } else if ("501".equals(baseEntity.getCode())) {
            serviceError = true;
            UserManager.getInstance().autoLogin(BaseApplication.getInstance(), new GetLoginListener(urlLast,requestParams,callBack));
        }
        return serviceError;
    }

    /**
     * Builds "Android|1.2.0|BOCMBC_V01.1A/<model>/BTWapView", and uses Android00 when Build.MODEL
     * is empty. For example, model X1 gives "Android|1.2.0|BOCMBC_V01.1A/X1/BTWapView".
     */
    private static String getUserAgent() {
        StringBuffer ua = new StringBuffer();
        ua.append("Android|");
        ua.append("1.2.0").append("|");
        String model = Build.MODEL;
        ua.append("BOCMBC_V01.1A/");
        if ("".equals(model)) {
            ua.append("Android00");
        } else {
            ua.append(model);
        }
        ua.append("/BTWapView");
        return ua.toString();
    }

    /**
     * Only the empty-response check of the other pre-filters, without the "501" auto-login branch.
     */
    public static boolean httpCallBackPreFilter(String result, String urlLast) {
        CSDResponse baseEntity = MyJSON.parseObject(result, CSDResponse.class);
        boolean serviceError = false;
        if (StringUtil.isNullOrEmpty(baseEntity)) {
            serviceError = true;
            ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "服务器异常");
        }
        return serviceError;
    }

    /**
     * An absent active network, or any exception while asking ConnectivityManager, yields false.
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        } catch (final Exception ex) {
            Log.e("ART", ex.getMessage());
        }
        return false;
    }

    /**
     * POST counterpart of getCallBackPreFilter. On "501", PostLoginListener later calls
     * requestPost again, which reads Cookie at send time and so uses whatever the login stored.
     */
    public static boolean postCallBackPreFilter(String result, CSDRequestData request, HttpCallBack callBack) {
        CSDResponse baseEntity = MyJSON.parseObject(result, CSDResponse.class);
        boolean serviceError = false;
        if (StringUtil.isNullOrEmpty(baseEntity)) {
            serviceError = true;
            ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "服务器异常");
        } else if ("501".equals(baseEntity.getCode())) {
            serviceError = true;
            UserManager.getInstance().autoLogin(BaseApplication.getInstance(), new PostLoginListener(request, callBack));
        }
        return serviceError;
    }

    public static void requestBitmap(ImageView imageView, String url, int resID) {
        new BitmapLoadyTask(imageView, resID).executeImage(url);
    }

    public static void requestBitmapReStart(ImageView imageView, String url, int resID) {
        new BitmapLoadyTask(imageView, resID, true).executeImage(url);
    }

    /**
     * Replaces null values with "" in place and recurses into nested maps and into maps held
     * inside lists. For example, {a:null, b:{c:null}, d:[{e:null}]} becomes {a:"", b:{c:""},
     * d:[{e:""}]}. List elements that are null or not maps are left unchanged.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void requestFilter(Map<String, ? extends Object> params) {
        Iterator<? extends Entry<String, ? extends Object>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, ? extends Object> entry = it.next();
            if (entry.getValue() == null) {
                ((Entry) entry).setValue("");
            } else if (entry.getValue() instanceof Map) {
                Map m = (Map) entry.getValue();
                requestFilter(m);
            } else if (entry.getValue() instanceof List) {
                List l = (List) entry.getValue();
                for (Object o : l) {
                    if (o instanceof Map<?, ?>) {
                        Map m = (Map) o;
                        requestFilter(m);
                    }
                }
            }
        }
    }

    /**
     * get请求
     *
     **/
    public static void requestGET(String urlLast, final RequestParams requestParams, final HttpCallBack callBack) {
        LogGloble.i(TAG, "urlLast = " + urlLast);
        // A path rejected by StringUtil.isNull ends the call with no callback, so the caller sees
        // neither success nor failure.
        if (StringUtil.isNull(urlLast)) {
            LogGloble.i(TAG, "请求参数异常 = ");
            return;
        }
        String url = "";
        try {
            // The whole path is URL-encoded, separators included, before it is appended; for
            // example, "a/b" becomes "a%2Fb".
            url = SystemConfig.SERVER_URL + URLEncoder.encode(urlLast, HTTP.UTF_8);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return;
        }
        // requestParams must be non-null, because this header is added to the caller's own object.
        requestParams.addHeader("Content-type", "application/x-java-serialized-object");
        try {
            if (httpUtils == null) {
                httpUtils = new HttpUtils();
                httpUtils.configSoTimeout(30000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        currentAjaxCallBack = new GetRequestCallBack(urlLast, callBack, requestParams);
        httpUtils.send(HttpMethod.GET, url, requestParams, currentAjaxCallBack);
    }

    /**
     * post请求
     *
     **/
    public static void requestPost(CSDRequestData request, final HttpCallBack callBack) {

        // Nulls in the caller's params map are rewritten to "" before serialization, which changes
        // that map itself.
        requestFilter(request.getParams());
        // Unlike requestGET, the path from readUrl is appended without encoding.
        String url = SystemConfig.SERVER_URL + request.readUrl();
        CSDRequest csdRequest = new CSDRequest();
        csdRequest.setRequest(request);

        //json转String放到srt
        String str = MyJSON.toJSONString(csdRequest);
        LogGloble.d(TAG, "url = " + url + "\n    " + str);

        try {
            // An encoding error is only printed, so the callback receives nothing.
            StringEntity entity = new StringEntity(str, HTTP.UTF_8);
            if (httpUtils == null) {
                httpUtils = new HttpUtils();
            }
            RequestParams requestParams = new RequestParams();
            if (Cookie != null) {
                requestParams.addHeader("cookie", Cookie);
            }
            requestParams.setBodyEntity(entity);

            currentAjaxCallBack = new PostRequestCallBack(request, callBack);
            httpUtils.send(HttpMethod.POST, url, requestParams, currentAjaxCallBack);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前请求中断
     **/
    public static void stopCurrentRequest() {
        // Only marks the callback. The callbacks in this package check isInterrupt and then skip
        // both the failure toast and the success handling.
        if (currentAjaxCallBack != null) {
            currentAjaxCallBack.setInterrupt(true);
        }
    }

    public static void stopDownLoad(String url) {
        // url must be one whose downloadFile call succeeded; otherwise get returns null.
        downloadsMap.get(url).cancel();
    }

    /**
     * 更换头像请求
     **/
    public static void updateHeadImage(final Request request, final String urlLast, final File file, final HttpCallBack callBack) {
        try {
            // Every failure in this method, including a null file at file.getName, is caught by
            // the outer try and only logged.
            if (StringUtil.isNull(urlLast)) {
                LogGloble.i(TAG, "请求参数异常 = ");
                return;
            }
            String url = SystemConfig.SERVER_URL + urlLast;
            LogGloble.i(TAG, "url = " + url);
            RequestParams params = new RequestParams();

            if (Cookie != null) {
                params.addHeader("cookie", Cookie);
            }
            // The body is multipart: "params" carries the Request as JSON and "Filedata" carries
            // the file, sent with an image content type.
            params.addBodyParameter("params", MyJSON.toJSONString(request));
            params.addBodyParameter("Filedata", file, file.getName(), "image/*", HTTP.UTF_8);

            try {
                if (httpUtils == null) {
                    httpUtils = new HttpUtils();
                    httpUtils.configSoTimeout(30000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            currentAjaxCallBack = new UpdateImageCallBack(callBack, urlLast, request, file);
            httpUtils.send(HttpMethod.POST, url, params,
                    currentAjaxCallBack);
        } catch (Exception e) {
            LogGloble.exceptionPrint(e);
        }
    }

    /**
     * Upload counterpart of the other pre-filters. On "501", UpdateImageLoginListener uploads the
     * same file with the same request again after login.
     */
    public static boolean updateImageCallBackPreFilter(String result, final Request request, final String urlLast, final File file,
                                                        final HttpCallBack callBack) {
        CSDResponse baseEntity = MyJSON.parseObject(result, CSDResponse.class);
        boolean serviceError = false;
        if (StringUtil.isNullOrEmpty(baseEntity)) {
            serviceError = true;
            ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "服务器异常");
        } else if ("501".equals(baseEntity.getCode())) {
            serviceError = true;
            UserManager.getInstance().autoLogin(BaseApplication.getInstance(), new UpdateImageLoginListener(request, urlLast, file, callBack));
        }
        return serviceError;
    }
}
