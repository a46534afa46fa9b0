/*
 * Sets up the libraries that need the application before any screen runs. The HTTP requests go to
 * ApiConfig.baseUrl unless the system property bqb.manage.scq.baseUrl names another server.
 */
package bqb.manage.scq.util;

import android.app.Application;

import bqb.manage.scq.entity.ApiConfig;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.param.RxHttp;

public class ThirdPartyInit {
    public static final String BASE_URL_PROPERTY = "bqb.manage.scq.baseUrl";

    public static void init(Application app) {
        RxHttp.init(new OkHttpClient(), System.getProperty(BASE_URL_PROPERTY, ApiConfig.baseUrl));
    }
}
