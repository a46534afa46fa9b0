/*
 * Stand-in for the RxHttp request library: holds the OkHttpClient and base URL set by init, and
 * turns a request into a cold RxJava 3 Observable that runs it with OkHttp on Schedulers.io() and
 * parses the response body with Gson.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class RxHttp {
    private static final Gson GSON = new Gson();
    private static OkHttpClient client;
    private static String baseUrl;

    /** The full request URL, already resolved against the base URL. */
    protected final String url;

    protected RxHttp(String url) {
        this.url = url;
    }

    /**
     * Sets the client used for every request and the base URL that relative URLs are appended to.
     */
    public static void init(OkHttpClient okHttpClient, String url) {
        client = okHttpClient;
        baseUrl = url;
    }

    /**
     * Starts a form-encoded POST. A url starting with http:// or https:// is used as is; any other
     * url is appended to the base URL with exactly one '/' between them.
     *
     * @throws IllegalStateException if init has not been called
     */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(resolve(url));
    }

    private static String resolve(String url) {
        if (client == null || baseUrl == null) {
            throw new IllegalStateException("RxHttp.init has not been called");
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** Builds the OkHttp request; called each time the Observable from asClass is subscribed. */
    protected abstract Request buildRequest();

    /**
     * Returns a cold Observable: each subscription sends the request on Schedulers.io(), then emits
     * the body parsed into type once and completes. A non-2xx status, an I/O error, a body that
     * does not parse or an empty body ends in onError instead. Disposing cancels the call.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.<T>create(emitter -> {
            Call call = client.newCall(buildRequest());
            emitter.setCancellable(call::cancel);
            T value;
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                value = GSON.fromJson(response.body().string(), type);
            } catch (Exception e) {
                emitter.tryOnError(e);
                return;
            }
            if (value == null) {
                emitter.tryOnError(new IOException("Empty response body from " + url));
                return;
            }
            emitter.onNext(value);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
