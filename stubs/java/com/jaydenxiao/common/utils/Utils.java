// Stand-in for the com.jaydenxiao.common utilities (not served here).
package com.jaydenxiao.common.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Utils {
    private Utils() {
    }

    /** The map as a JSON request body. */
    public static RequestBody getRequestBody(Map map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
