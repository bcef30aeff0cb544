// Stand-in for the ZXing Android client module (compiled into the app, not served by any registry): picks how
// a scan result is handled. Here it parses the result with ZXing core and returns the parsed result.
package com.google.zxing.client.android.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

public final class ResultHandlerFactory {

    private ResultHandlerFactory() {
    }

    public static ParsedResult makeResultHandler(Activity activity, Result rawResult) {
        // Returns a ParsedResult, not ZXing's ResultHandler.
        return ResultParser.parseResult(rawResult);
    }
}
