/*
 * Start callback handed to TTAdSdk.start; success and failure are both ignored.
 */
package com.app.debugger;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkCallback implements TTAdSdk.Callback {

    @Override
    public void success() {
    }

    @Override
    public void fail(
            int code,
            String message
    ) {
    }
}
