/*
 * Share helpers built on ShareSDK. share opens the SDK's platform picker, shareToPlatform sends
 * straight to one given platform, and showShareDialog hands the content to the app's own
 * ShareDialogFragment. All three first cut the title to 50 characters and the description to 100,
 * and the first two fall back to a default image when none is given. LoginCheckClickListener wraps
 * a click so it runs only for a logged-in user and otherwise opens the login screen.
 */
package com.cyvaria.ziyue.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.fragment.ShareDialogFragment;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.ShareModel;

import java.util.HashMap;

/**
 * @ClassName: ShareUtils
 * @Description: 第三方分享工具类
 */
public class ShareUtils {
    public static void share(Context context, String title, String desc, String sharePicUrl, String shareUrl, View.OnClickListener clickListener, PlatformActionListener platformActionListener) {
        // A title of 80 characters keeps its first 50; null or short values pass unchanged.
        if (!(TextUtils.isEmpty(title)) && title.length() > 50) {
            title = title.substring(0, 50);
        }
        if (!(TextUtils.isEmpty(desc)) && desc.length() > 100) {
            desc = desc.substring(0, 100);
        }
        // The SDK is initialized before the share object is built.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        if (platformActionListener != null) {
            // Without a listener, share results are not reported back to the caller.
            oks.setCallback(platformActionListener);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(shareUrl);//QZone所需组件
        oks.setText(desc);
        oks.setUrl(shareUrl);
        // Keeps every share supplied with an image URL even when the caller has none.
        if (TextUtils.isEmpty(sharePicUrl)) {
            sharePicUrl = "https://t.static.example/assets/image/favicon.png";
        }
        oks.setImageUrl(sharePicUrl);//安卓平台单独使用
        oks.setSiteUrl(shareUrl);//QZone所需组件
        // The extra app entry in the picker appears only when a click listener is given, and it is
        // wrapped so tapping it requires login; the same resource is decoded for both logo
        // arguments.
        if (clickListener != null) {
            oks.setCustomerLogo(
                    BitmapFactory.decodeResource(AppUtils.getAppContext().getResources(), R.drawable.ssdk_oks_logo_ziyue),
                    BitmapFactory.decodeResource(AppUtils.getAppContext().getResources(), R.drawable.ssdk_oks_logo_ziyue),
                    "子曰行", new LoginCheckClickListener(clickListener));
        }
        oks.show(context);
    }


    /**
     * 分享到指定平台
     */
    public static void shareToPlatform(Context context, String title, String desc, String sharePicUrl, String shareUrl, PlatformActionListener platformActionListener, Platform platform) {
        if (!(TextUtils.isEmpty(title)) && title.length() > 50) {
            title = title.substring(0, 50);
        }
        if (!(TextUtils.isEmpty(desc)) && desc.length() > 100) {
            desc = desc.substring(0, 100);
        }
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        if (platformActionListener != null) {
            oks.setCallback(platformActionListener);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(shareUrl);//QZone所需组件
        oks.setText(desc);
        oks.setUrl(shareUrl);
        if (TextUtils.isEmpty(sharePicUrl)) {
            sharePicUrl = "https://t.static.example/assets/image/favicon.png";
        }
        oks.setImageUrl(sharePicUrl);//安卓平台单独使用
        oks.setSiteUrl(shareUrl);//QZone所需组件
        // The parameter map is taken after all setters above have run, and share sends it to the
        // one platform without showing the picker.
        HashMap<Platform, HashMap<String, Object>> shareContentMap = new HashMap<>();
        shareContentMap.put(platform, oks.getShareParamsMap());
        oks.share(shareContentMap);
    }

    /**
     * Runs the wrapped listener only when AppUtils.isLoggedIn is true; otherwise it starts the
     * login screen and shows a toast.
     */
    public static class LoginCheckClickListener implements View.OnClickListener {
        private final View.OnClickListener clickListener;


        public LoginCheckClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            if (AppUtils.isLoggedIn()) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            } else {
                Intent intent = new Intent(AppUtils.getAppContext(), LoginActivity.class);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.getAppContext().startActivity(intent);
                Toast.makeText(AppUtils.getAppContext(), "请先登录", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void showShareDialog(String shareTitle, String shareDescription, String sharePicture, String shareUrl, PlatformActionListener platformActionListener, View.OnClickListener clickListener, FragmentManager fragmentManager) {
        if (!(TextUtils.isEmpty(shareTitle)) && shareTitle.length() > 50) {
            shareTitle = shareTitle.substring(0, 50);
        }
        if (!(TextUtils.isEmpty(shareDescription)) && shareDescription.length() > 100) {
            shareDescription = shareDescription.substring(0, 100);
        }
        // A dialog already added under this tag is reused, so repeated calls do not stack a second
        // fragment.
        ShareDialogFragment existingFragment = (ShareDialogFragment) fragmentManager.findFragmentByTag("ShareDialogFragment");
        ShareDialogFragment shareDialogFragment = existingFragment;
        if (shareDialogFragment == null) {
            shareDialogFragment = new ShareDialogFragment();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (existingFragment == null) {
            fragmentTransaction.add(shareDialogFragment, "ShareDialogFragment");
            fragmentTransaction.commit();
        }
        // The content is set on the fragment object directly, so a reused dialog also gets the new
        // values; the picture gets no default here.
        ShareModel entity = new ShareModel();
        entity.shareTitle = shareTitle;
        entity.shareDescription = shareDescription;
        entity.sharePicture = sharePicture;
        entity.shareUrl = shareUrl;
        shareDialogFragment.setShareContent(entity, platformActionListener, clickListener);
        fragmentTransaction.show(shareDialogFragment);
    }

}
