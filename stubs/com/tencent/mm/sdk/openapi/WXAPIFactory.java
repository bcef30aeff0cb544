// Stand-in for the old WeChat Open SDK (com.tencent.mm.sdk, not served by any registry): makes the
// handle on the WeChat client. Registration succeeds only when the device has the WeChat client
// (package com.tencent.mm) installed; nothing is ever sent to it, so no WeChat payment is made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        // appId is ignored in this stub; the real factory keeps it in the handle it makes.
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Only a complete request reaches an installed client; the client never answers here.
            return req != null && req.checkArgs() && registerApp(null);
        }
    }
}
