// Stand-in for the old WeChat Open SDK (com.tencent.mm.sdk, not served by any registry): a request
// handed to the WeChat client through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    /** A request is sent only when its fields are filled in. */
    public abstract boolean checkArgs();
}
