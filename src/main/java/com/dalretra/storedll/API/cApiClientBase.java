/*
 * Builds a Retrofit instance for a base URL, using an OkHttp client with a 60-second connect
 * timeout and 30-second read and write timeouts, plus a lenient Gson converter. An empty URL
 * yields null instead, and a new client is created on every call.
 */
package com.dalretra.storedll.API;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class cApiClientBase {
    public static Retrofit getClient(String BaseURL){
        Retrofit retrofit = null;
        if (!BaseURL.isEmpty()) {
            if (!BaseURL.substring(BaseURL.length() - 1).equals("/")) {
                BaseURL = BaseURL + "/";
            }

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(BaseURL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
