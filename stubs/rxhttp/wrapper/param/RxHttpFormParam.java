/*
 * Stand-in for the RxHttp request library: a POST request whose fields are sent as an
 * application/x-www-form-urlencoded (UTF-8) body.
 */
package rxhttp.wrapper.param;

import okhttp3.FormBody;
import okhttp3.Request;

public class RxHttpFormParam extends RxHttp {
    private final FormBody.Builder form = new FormBody.Builder();

    RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * Adds a form field with the value String.valueOf(value); a null value is sent as an empty
     * string. Fields are sent in the order they were added.
     */
    public RxHttpFormParam add(String key, Object value) {
        form.add(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
