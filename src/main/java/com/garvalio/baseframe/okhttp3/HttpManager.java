package com.garvalio.baseframe.okhttp3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests asynchronously and answers on the main thread. Replies are JSON
 * {"code", "msg", "data"}: 900 hands over data (JSON text, or the text itself for a string, "" for
 * null) and msg; any other code hands over msg as the text to show. A request cancelled through
 * OkHttpUtils.cancelTag is not answered.
 */
public class HttpManager {
    public static final int SUCCESS = 900;
    /**
     * Code given when no reply could be read.
     */
    public static final int FAILURE = -1;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public HttpManager(Context context) {
    }

    public void doPOST(int requestId, HttpCallback callback, String url, Map<String, String> map, String token) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        enqueue(requestId, callback, request(requestId, resolveUrl(url), token).post(body.build()));
    }

    public void doPOST(int requestId, HttpCallback callback, String url, Map<String, String> map,
                       Map<String, File> files, String token) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
            }
        }
        enqueue(requestId, callback, request(requestId, resolveUrl(url), token).post(body.build()));
    }

    public void doGET(int requestId, HttpCallback callback, String url, Map<String, String> map, String token) {
        HttpUrl.Builder builder = HttpUrl.get(resolveUrl(url)).newBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(requestId, callback, request(requestId, builder.build().toString(), token).get());
    }

    /**
     * With the system property chengcheng.server set (e.g. http://127.0.0.1:8080), the URL's scheme,
     * host and port are replaced by it, and its path and query kept. Unset, the URL is used as
     * written.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty("chengcheng.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.get(url);
        String query = httpUrl.encodedQuery();
        return server.replaceAll("/+$", "") + httpUrl.encodedPath() + (query == null ? "" : "?" + query);
    }

    private Request.Builder request(int requestId, String url, String token) {
        Request.Builder builder = new Request.Builder().url(url).tag(requestId);
        if (token != null && !token.isEmpty()) {
            builder.header("token", token);
        }
        return builder;
    }

    private void enqueue(final int requestId, final HttpCallback callback, Request.Builder request) {
        OkHttpUtils.getInstance().getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                deliver(callback, requestId, FAILURE, "网络连接失败，请稍后重试", "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (call.isCanceled()) {
                    return;
                }
                int code = FAILURE;
                String returnStr = "服务器异常，请稍后重试";
                String msg = "";
                try {
                    JSONObject obj = new JSONObject(body);
                    code = obj.optInt("code", FAILURE);
                    msg = obj.optString("msg");
                    if (code == SUCCESS) {
                        Object data = obj.opt("data");
                        returnStr = data == null || data == JSONObject.NULL ? "" : data.toString();
                    } else {
                        returnStr = msg;
                    }
                } catch (Exception e) {
                    code = FAILURE;
                }
                deliver(callback, requestId, code, returnStr, msg);
            }
        });
    }

    private static void deliver(final HttpCallback callback, final int requestId, final int code,
                                final String returnStr, final String msg) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.httpCallBack(requestId, code, returnStr, msg);
            }
        });
    }
}
