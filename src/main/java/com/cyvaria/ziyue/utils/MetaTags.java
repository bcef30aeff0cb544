/*
 * Fetches a web page with OkHttp and reads its meta tags into a map from name (or property) to
 * content; the static getters then read the competition keys from that map. fetchMetaTags builds
 * the request and adds the token header only when the host and port match ownUrl. It then enqueues
 * the call, and onResponse parses the body and calls back on OkHttp's thread. A single client is
 * created lazily under a lock and shared by all calls.
 */
package com.cyvaria.ziyue.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 读取网页里的 meta 标签(name/property -> content)，竞赛页面用它告诉客户端这一页是什么、能做什么:
 * <pre>
 * &lt;meta name="type" content="competition"&gt;   竞赛页面
 * &lt;meta name="bt" content="标题"&gt;             业务标题
 * &lt;meta name="bid" content="id"&gt;              业务id
 * &lt;meta name="comment" content="true"&gt;        可以评论
 * &lt;meta name="share" content="true"&gt;          可以分享
 * &lt;meta name="enroll" content="true"&gt;         可以报名
 * &lt;meta name="enrollVol" content="..."&gt;       报名的分卷
 * </pre>
 */
public class MetaTags {

    public static final String KEY_TYPE = "type";
    public static final String KEY_TITLE = "bt";
    public static final String KEY_BUSINESS_ID = "bid";
    public static final String KEY_COMMENT = "comment";
    public static final String KEY_SHARE = "share";
    public static final String KEY_ENROLL = "enroll";
    public static final String KEY_ENROLL_VOLUME = "enrollVol";

    public static final String TYPE_COMPETITION = "competition";

    /**
     * This matches each "<meta " tag up to the first '>', ignoring case. A '>' inside an attribute
     * value ends the match early.
     */
    private static final Pattern META_PATTERN = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * This takes the first name= or property= attribute with a quoted value. The value may contain
     * neither kind of quote.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("(?:name|property)\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONTENT_PATTERN = Pattern.compile("content\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    private static OkHttpClient client;

    /**
     * 元标签读取完成的回调，在网络线程里调用
     */
    public interface MetaCallback {
        void onMetaLoaded(HashMap<String, String> map);
    }

    /**
     * It is synchronized so that concurrent first calls create only one client, which then keeps
     * its connection pool for later calls.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * 异步请求 url，把页面的 meta 标签交给 callback；登录 token 只发给与 ownUrl 同一主机和端口的页面。
     * url 不是网址或者请求失败时不回调
     */
    public static void fetchMetaTags(String url, String ownUrl, final MetaCallback callback) {
        Request request;
        try {
            // OkHttp throws IllegalArgumentException for a string that is not an http or https
            // URL; such a url is dropped without a request.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        HttpUrl own = HttpUrl.parse(ownUrl);
        if (own != null && own.host().equals(request.url().host()) && own.port() == request.url().port()) {
            // A null token becomes an empty header value.
            request = request.newBuilder().header("token", AppUtils.getToken() == null ? "" : AppUtils.getToken()).build();
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String html;
                try {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // The body is read inside the try so that the finally closes the response on
                    // both paths.
                    html = response.body().string();
                } finally {
                    response.close();
                }
                if (callback != null) {
                    // parse runs on OkHttp's callback thread, so any UI work in the callback has
                    // to be moved to the main thread by the callback itself.
                    callback.onMetaLoaded(parse(html));
                }
            }
        });
    }

    /**
     * 从 html 里取出所有带 name(或 property) 和 content 的 meta 标签
     */
    public static HashMap<String, String> parse(String html) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(html)) {
            return map;
        }
        Matcher meta = META_PATTERN.matcher(html);
        while (meta.find()) {
            String tag = meta.group();
            Matcher name = NAME_PATTERN.matcher(tag);
            Matcher content = CONTENT_PATTERN.matcher(tag);
            // A tag needs both attributes; one with only a name is skipped. A repeated name
            // overwrites the earlier one, so of two "bt" tags the second wins.
            if (name.find() && content.find()) {
                map.put(name.group(1), content.group(1));
            }
        }
        return map;
    }

    public static boolean isCompetition(HashMap<String, String> map) {
        // A null map gives false, and the type is compared ignoring case, so "Competition" also
        // counts.
        return map != null && TYPE_COMPETITION.equalsIgnoreCase(map.get(KEY_TYPE));
    }

    public static String getBt(HashMap<String, String> map) {
        return map == null ? null : map.get(KEY_TITLE);
    }

    public static String getBid(HashMap<String, String> map) {
        return map == null ? null : map.get(KEY_BUSINESS_ID);
    }

    public static boolean isCommentEnabled(HashMap<String, String> map) {
        return isTrue(map, KEY_COMMENT);
    }

    public static boolean isShareEnabled(HashMap<String, String> map) {
        return isTrue(map, KEY_SHARE);
    }

    public static boolean isEnrollEnabled(HashMap<String, String> map) {
        return isTrue(map, KEY_ENROLL);
    }

    public static String getEnrollVolume(HashMap<String, String> map) {
        return map == null ? null : map.get(KEY_ENROLL_VOLUME);
    }

    private static boolean isTrue(HashMap<String, String> map, String key) {
        if (map == null) {
            return false;
        }
        String value = map.get(key);
        // Only "true" in any case, or "1", counts; a missing key, "yes" or "0" gives false.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
