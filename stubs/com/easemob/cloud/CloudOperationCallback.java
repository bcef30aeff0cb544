// Stand-in for the Easemob chat SDK 2.x (not served by any registry): callback of a file transfer.
package com.easemob.cloud;

public interface CloudOperationCallback {

    void onSuccess(String result);

    void onError(String msg);

    void onProgress(int progress);
}
