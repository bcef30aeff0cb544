// Stand-in for the Easemob chat SDK 2.x (not served by any registry): callback of an operation
// (log in, send, download) that reports success, failure or progress.
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
