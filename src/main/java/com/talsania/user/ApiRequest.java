/*
 * Builds an okhttp request from a method, a URL and the map given to setParams, runs it
 * asynchronously, and reports the result to a ResponseCallback on the main thread. Parameters go
 * into the query string for GET and HEAD and into a form body for any other method. URL and build
 * errors reach onError the same way network failures do, so callers handle a single error path.
 */
package com.talsania.user;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends one HTTP request through okhttp and answers on the UI thread. */
class ApiRequest {
    /**
     * One client serves all instances, so every request shares its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    final Activity activity;
    private HashMap<String, Object> params = new HashMap<>();

    ApiRequest(Activity activity) {
        this.activity = activity;
    }

    // every caller passes type 0: request parameters, in the query of a GET or HEAD, else in a form body
    void setParams(HashMap<String, Object> params, int type) {
        // Keeps the caller's map itself rather than a copy, and startRequest reads it when it
        // builds the request.
        this.params = params;
    }

    void startRequest(String method, String url, final String tag, final ResponseCallback callback) {
        Request request;
        try {
            // HttpUrl.parse returns null instead of throwing when it can't read the text, for
            // example a URL without http or https, and the throw sends that case into the catch.
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("Malformed URL");
            }
            RequestBody body = null;
            // okhttp rejects a request body on GET and HEAD, so their parameters are moved into
            // the URL instead.
            boolean get = "GET".equalsIgnoreCase(method) || "HEAD".equalsIgnoreCase(method);
            if (get) {
                HttpUrl.Builder builder = parsed.newBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // String.valueOf sends a null value as the text null and a Long 5 as 5.
                    builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
                parsed = builder.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
                body = form.build();
            }
            // Request.Builder throws for an empty method name or for a body that doesn't fit the
            // method, and the catch below reports it.
            request = new Request.Builder().url(parsed).method(method, body).build();
        } catch (final RuntimeException e) {
            // Posting to the main looper keeps onError asynchronous, so it runs after startRequest
            // has returned, as it does on the network path.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(tag, String.valueOf(e.getMessage()));
                }
            });
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(tag, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final HashMap<String, Object> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                final String text;
                try {
                    // Every HTTP status, including error codes, reaches onSuccess, and a missing
                    // body becomes an empty string.
                    text = response.body() == null ? "" : response.body().string();
                } catch (final IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    // Closing in finally frees the connection whether or not the body read worked.
                    response.close();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(tag, text, headers);
                    }
                });
            }
        });
    }
}
