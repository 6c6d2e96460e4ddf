/*
 * Builds Retrofit service proxies whose HTTP traffic is logged and whose JSON goes through a
 * lenient Gson. create(service) reads the service interface's public BASE_URL field and may swap
 * its scheme and host for the galtalor.api.origin system property. It pairs that URL with a fresh
 * OkHttpClient and a Gson built from the adapter fields. Those adapters read JSON null as an empty
 * string, zero or false, and write null values as the same defaults. Every request made through a
 * created service passes LogInterceptor, which logs through showLog while doLog is set.
 */
package com.galtalor.lib.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galtalor.lib.rx.RxApiInterface;
import com.galtalor.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetManager {

    /**
     * Timeout in seconds, applied separately to connect, write and read in getOkHttpClient.
     */
    private static final int DEFAULT_TIMEOUT = 10;
    private static String BASE_URL = "http://203.0.113.10:8080/wnxg-platform/";
    private static final String TAG = "NetManager";
    /**
     * Gate for showLog; when false the interceptor still buffers text and JSON bodies but writes
     * nothing to logcat.
     */
    private static boolean doLog = true;
    private RxApiInterface rxApiInterface;
    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization runs that only once even across threads.
     */
    private static class SingletonHolder {
        private static final NetManager INSTANCE = new NetManager();
    }

    public static NetManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Turns JSON null into "" on read and a null String into "" on write; a number token is
     * returned as its text, since nextString accepts numbers.
     */
    private TypeAdapter<String> STRING = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter jsonWriter, String value) throws IOException {
            if (value == null) {
                jsonWriter.value("");
            } else {
                jsonWriter.value(value);
            }
        }

        @Override
        public String read(JsonReader jsonReader) throws IOException {
            String aBoolean = "";
            // The null token must be consumed with nextNull, otherwise the reader stays on it and
            // the next read in the object fails; every adapter here follows this peek-then-consume
            // pattern.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                aBoolean = jsonReader.nextString();
            }
            return aBoolean;
        }
    };


    private TypeAdapter<Long> LONG = new TypeAdapter<Long>() {
        @Override
        public void write(JsonWriter jsonWriter, Long value) throws IOException {
            if (value == null) {
                jsonWriter.value(Long.valueOf(0));
            } else {
                jsonWriter.value(value);
            }
        }
        @Override
        public Long read(JsonReader jsonReader) throws IOException {
            // JSON null becomes 0L; nextLong also parses a quoted number such as "42".
            Long aBoolean = 0l;
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                aBoolean = jsonReader.nextLong();
            }
            return aBoolean;
        }
    };

    /**
     * Only Boolean.class is registered with this adapter in create, so primitive boolean fields
     * keep Gson's built-in handling.
     */
    private TypeAdapter<Boolean> BOOLEAN = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter jsonWriter, Boolean value) throws IOException {
            if (value == null) {
                jsonWriter.value(false);
            } else {
                jsonWriter.value(value);
            }
        }
        @Override
        public Boolean read(JsonReader jsonReader) throws IOException {
            Boolean aBoolean = false;
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                aBoolean = jsonReader.nextBoolean();
            }
            return aBoolean;
        }
    };

    private TypeAdapter<Integer> INTEGER = new TypeAdapter<Integer>() {

        @Override
        public void write(JsonWriter jsonWriter, Integer value) throws IOException {
            if (value == null) {
                jsonWriter.value(Integer.valueOf(0));
            } else {
                jsonWriter.value(value);
            }
        }

        @Override
        public Integer read(JsonReader jsonReader) throws IOException {
            Integer aBoolean = 0;
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                // nextInt accepts a quoted integer like "7" but throws on a fraction such as 1.5
                // or on a value outside int range.
                aBoolean = jsonReader.nextInt();
            }
            return aBoolean;
        }
    };
    private TypeAdapter<Double> DOUBLE = new TypeAdapter<Double>() {

        @Override
        public void write(JsonWriter jsonWriter, Double value) throws IOException {
            // Same null-to-zero rule as the other adapters, written as one conditional.
            jsonWriter.value(value == null ? Double.valueOf(0.0) : value);
        }

        @Override
        public Double read(JsonReader jsonReader) throws IOException {
            Double aDouble = 0.0;
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                aDouble = jsonReader.nextDouble();
            }
            return aDouble;
        }

    };
    private TypeAdapter<Float> FLOAT = new TypeAdapter<Float>() {

        @Override
        public void write(JsonWriter jsonWriter, Float value) throws IOException {
            if (value == null) {
                jsonWriter.value(Float.valueOf(0));
            } else {
                jsonWriter.value(value);
            }
        }

        @Override
        public Float read(JsonReader jsonReader) throws IOException {
            Float aFloat = 0.0f;
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                // Reads the token as text and parses it, so both 2.5 and "2.5" give 2.5f; text
                // that is not a number throws NumberFormatException.
                aFloat = Float.valueOf(jsonReader.nextString());
            }
            return aFloat;
        }

    };

    /**
     * Each call builds a new Gson, OkHttpClient and Retrofit, so every returned proxy has its own
     * client and connection pool.
     */
    public <S> S create(Class<S> service) {
        // Each numeric adapter is registered for the boxed and the primitive class, so int and
        // Integer fields share the null-to-zero rule.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, INTEGER)
                .registerTypeAdapter(int.class, INTEGER)
                //double类型
                .registerTypeAdapter(Double.class, DOUBLE)
                .registerTypeAdapter(double.class, DOUBLE)
                //long类型
                .registerTypeAdapter(Long.class, LONG)
                .registerTypeAdapter(long.class, LONG)

                //float类型
                .registerTypeAdapter(Float.class, FLOAT)
                .registerTypeAdapter(float.class, FLOAT)


                //String 类型
                .registerTypeAdapter(String.class, STRING)
                //boolean类型
                .registerTypeAdapter(Boolean.class, BOOLEAN)
                .enableComplexMapKeySerialization()
                .serializeNulls()
                .create();
        // Retrofit tries converter factories in the order added, so String and primitive bodies
        // are handled as plain text by the scalars converter and only other types reach Gson.
        return new Retrofit.Builder()
                .client(getOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(getBaseUrl(service))
                .build()
                .create(service);
    }

    /**
     * BASE_URL must be a public field of the service type; since it is static, the argument passed
     * to field.get is ignored.
     */
    private <S> String getBaseUrl(Class<S> service) { // 反射拿取baseurl
        String baseUrl = "";
        try {
            Field field = service.getField("BASE_URL");
            LogUtils.logDebug(TAG + "——" + (String) field.get(service));
            baseUrl = (String) field.get(service);
            // galtalor.api.origin (e.g. http://127.0.0.1:PORT) points every service at one server.
            String origin = System.getProperty("galtalor.api.origin");
            if (origin != null) baseUrl = baseUrl.replaceFirst("^https?://[^/]+", origin);
        } catch (Exception e) {
            // A missing field, a non-String value or any other failure surfaces as
            // IllegalArgumentException naming the service, so create fails before Retrofit is
            // built.
            throw new IllegalArgumentException("Cannot read BASE_URL of " + service.getName(), e);
        }
        return baseUrl;
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, so it runs once per call and sees the final
        // response after OkHttp's own redirects and retries.
        builder.interceptors().add(new LogInterceptor());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    private static class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.currentTimeMillis();
            showLog(String.format("%s-URL: %s %n", chain.request().method(), chain.request().url()));
            showLog("request:" + request.toString());
            long t2 = System.nanoTime();
            okhttp3.Response response = chain.proceed(chain.request());
            // Wall-clock time in seconds with one decimal: 1234 ms logs as "CostTime: 1.2s".
            showLog(String.format("CostTime: %.1fs", (System.currentTimeMillis() - t1) / 1000d));
            long t3 = System.nanoTime();
            // t2 and t3 come from nanoTime, which measures elapsed time regardless of clock
            // changes; 1,500,000 ns logs as 1.5ms.
            showLog(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                    response.request().url(), (t3 - t2) / 1e6d, response.headers()));
            MediaType mediaType = response.body().contentType();
            if (mediaType == null || !("text".equals(mediaType.type()) || mediaType.subtype().contains("json"))) {
                return response;
            }
            // string() reads the whole body and closes it, so the original response can no longer
            // be handed on.
            String content = response.body().string();
            showLog("response body:" + content);
            // Rebuilds the response around the buffered text so Retrofit's converters can still
            // read the body.
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    }

    private static void showLog(String message) {
        // All output shares the logcat tag APPDEBUG, with TAG prefixed to the message.
        if (doLog) Log.d("APPDEBUG", TAG + "——" + message);
    }
}
