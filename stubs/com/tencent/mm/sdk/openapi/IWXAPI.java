// Stand-in for the old WeChat Open SDK (com.tencent.mm.sdk, not served by any registry): the app's
// handle on the WeChat client.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app with the WeChat client; false when no WeChat client is installed. */
    boolean registerApp(String appId);

    /**
     * Hands a request to the WeChat client; false when no WeChat client is installed or the
     * request is incomplete. The stand-in never completes a payment.
     */
    boolean sendReq(BaseReq req);
}
