/*
 * Result contract for ApiRequest: success carries the response body and headers, failure carries a
 * message.
 */
package com.talsania.user;

import java.util.HashMap;

interface ResponseCallback {
    void onSuccess(String tag, String response, HashMap<String, Object> headers);

    void onError(String tag, String message);
}
