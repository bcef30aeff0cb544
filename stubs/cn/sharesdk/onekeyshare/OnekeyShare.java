// Stand-in for ShareSDK's OnekeyShare 2.x (not served by any registry): collects the share content and
// shares it to a platform. show() opens no menu: the entry picked is the one a test named through
// setNextChoice (a platform name or the custom entry's label); with none the menu closes unpicked.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private static String nextChoice;

    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;
    private boolean ssoDisabled;
    private String customerLabel;
    private View.OnClickListener customerListener;

    public OnekeyShare() {
    }

    /** Test hook: the entry the user picks in the next show() menu (a platform NAME or the custom label). */
    public static synchronized void setNextChoice(String platformNameOrLabel) {
        nextChoice = platformNameOrLabel;
    }

    private static synchronized String takeChoice() {
        String choice = nextChoice;
        nextChoice = null;
        return choice;
    }

    public void setCallback(PlatformActionListener l) {
        callback = l;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    /** Adds a custom entry to the menu; picking it calls l. */
    public void setCustomerLogo(Bitmap enableLogo, Bitmap disableLogo, String label, View.OnClickListener l) {
        customerLabel = label;
        customerListener = l;
    }

    public HashMap<String, Object> getShareParamsMap() {
        return params;
    }

    public void show(Context context) {
        String choice = takeChoice();
        if (choice == null) {
            return;
        }
        if (choice.equals(customerLabel) && customerListener != null) {
            customerListener.onClick(new View(context));
            return;
        }
        Platform platform = ShareSDK.getPlatform(choice);
        if (platform != null) {
            shareTo(platform, params);
        }
    }

    /** Shares each platform's content straight to it, with no menu. */
    public void share(HashMap<Platform, HashMap<String, Object>> data) {
        for (Map.Entry<Platform, HashMap<String, Object>> entry : data.entrySet()) {
            shareTo(entry.getKey(), entry.getValue());
        }
    }

    private void shareTo(Platform platform, HashMap<String, Object> content) {
        platform.SSOSetting(ssoDisabled);
        platform.setPlatformActionListener(callback);
        platform.share(content);
    }
}
