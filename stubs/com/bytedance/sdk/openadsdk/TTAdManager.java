/* Stand-in for the Pangle ad SDK: hands out ad loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    /** Returns a new loader that builds its placeholder views with the given context. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
