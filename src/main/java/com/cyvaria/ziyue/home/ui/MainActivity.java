/*
 * Hosts the app's main web page in a WebView and links it to native screens and services.
 * initViews registers broadcast receivers and chat listeners, starts location and update checks,
 * and loads homeUrl with token and location headers; loadPage attaches those headers only for URLs
 * on the home host. Page scripts call JsBridge, exposed as window.zyx, to open screens, share,
 * pay, log in or out and go back; the payment and login calls act only while currentPageUrl, set
 * in onPageStarted, is on the home host. Push intents from creation or onNewIntent open detail
 * screens, and onDestroy removes what initViews registered.
 */
package com.cyvaria.ziyue.home.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;

import cn.sharesdk.framework.PlatformActionListener;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.google.gson.Gson;
import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Service.DownloadService;
import com.cyvaria.ziyue.activity.MatchDetailActivity;
import com.cyvaria.ziyue.activity.NoticeDetailActivity;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.chat.ChatHelper;
import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.listener.ConnectionEventAdapter;
import com.cyvaria.ziyue.chat.listener.ContactEventAdapter;
import com.cyvaria.ziyue.chat.listener.GroupEventAdapter;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.manager.ExecutorProvider;
import com.cyvaria.ziyue.fragment.ShareDialogFragment;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.fragment.WarnDialog;
import com.cyvaria.ziyue.home.api.VersionService;
import com.cyvaria.ziyue.live.manager.LiveManager;
import com.cyvaria.ziyue.live.ui.LivePlayerActivity;
import com.cyvaria.ziyue.live.ui.PrepareLiveActivity;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.model.PayInfo;
import com.cyvaria.ziyue.model.PushType;
import com.cyvaria.ziyue.model.ShareModel;
import com.cyvaria.ziyue.model.StreamStatus;
import com.cyvaria.ziyue.model.VersionModel;
import com.cyvaria.ziyue.model.WebImage;
import com.cyvaria.ziyue.model.WebJump;
import com.cyvaria.ziyue.picture.PicturePagerActivity;
import com.cyvaria.ziyue.position.ChooseCityActivity;
import com.cyvaria.ziyue.push.tags.PushTags;
import com.cyvaria.ziyue.recharge.api.RechargeApi;
import com.cyvaria.ziyue.school.ui.HomeworkDetailActivity;
import com.cyvaria.ziyue.school.ui.LeaveDetailActivity;
import com.cyvaria.ziyue.school.ui.ScoreDetailActivity;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BadgeUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;
import com.cyvaria.ziyue.utils.CommonUtils;
import com.cyvaria.ziyue.utils.LocationHelper;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.utils.StorageDirs;
import com.cyvaria.ziyue.video.ui.VideoActivity;
import com.cyvaria.ziyue.view.AppWebView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnKeyListener, TitledConfirmDialogFragment.OnConfirmListener {

    /**
     * Request code for the city picker; the jump handler and onActivityResult both use the literal
     * 1000, which has the same value.
     */
    public static int cityRequestCode = 1000;

    @Bind(R.id.srl_web)
    SwipeRefreshLayout mSrlWeb;

    @Bind(R.id.wv_web)
    AppWebView mWebView;

    @Bind(R.id.fl_video)
    FrameLayout mFlVideo;

    @Bind(R.id.pb_web)
    ProgressBar mPbWeb;

    /**
     * Time in milliseconds of the back press that last showed the exit toast; a second press
     * within 2000 ms of it exits the app.
     */
    private long lastBackPressTime = 0;
    public String homeUrl = "http://m.portal.example/";
    /**
     * Full-screen view the WebView hands over for video; non-null only while it is shown, which is
     * what initStatusBar tests.
     */
    private View customView;
    /**
     * Callback received with customView, called in onHideCustomView to tell the WebView the view
     * is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Kept so each listener is added once and removed by the same reference; null means not
     * registered.
     */
    private ChatConnectionListener connectionListener;
    private GroupChangeListener groupListener;
    private JsBridge jsBridge;
    private PageChromeClient pageChromeClient;
    private TokenReceiver tokenReceiver;

    /**
     * Scroll position saved just before a JS call opens another screen, and restored in onResume
     * while savedScrollY is above zero.
     */
    private int savedScrollX;
    private int savedScrollY;

    /**
     * Last page that began loading; written by the WebView client and read by JsBridge methods,
     * which run on a WebView background thread, so the field is volatile.
     */
    private volatile String currentPageUrl;

    /**
     * Headers sent only with home-host requests: token and location (city code), kept current by
     * TokenReceiver and by city selection.
     */
    Map<String, String> extraHeaders;

    IWXAPI wxApi;

    /**
     * Page shown after the pay-success broadcast; set by the two payment calls from the JSON the
     * page sends.
     */
    String payReturnUrl;

    /** 版本号信息 */
    VersionModel versionInfo;
    /** 是否显示下载进度 */
    boolean showProgress;
    private LoginStateReceiver loginReceiver;

    Handler handler = new PayResultHandler(this);

    @Override
    protected void initBeforeView() {
        // Handles the push data of the launching intent; intents delivered later arrive through
        // onNewIntent.
        if (getIntent() != null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        dispatchPush(intent);
    }

    /**
     * Picks a screen by the PUSH_TYPE extra, matching it against each PushType name (and the plain
     * string COMPETITION); push_id carries the item id, or for COMPETITION a web URL, under the
     * key each screen expects. No extra or an unmatched type starts nothing.
     */
    private void dispatchPush(Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra("PUSH_TYPE"))) {
            return;
        }
        if (PushType.HOMEWORK.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
            Intent i = new Intent(this, HomeworkDetailActivity.class);
            i.putExtra("homework_id", intent.getStringExtra("push_id"));
            i.putExtra("isForword", true);
            i.putExtra("isReceiver", true);
            startActivity(i);

        } else if (PushType.LEAVE.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
            Intent i = new Intent(this, LeaveDetailActivity.class);
            i.putExtra("leaveId", intent.getStringExtra("push_id"));
            i.putExtra("isReceiver", true);
            i.putExtra("isUnread", true);
            startActivity(i);

        } else if (PushType.SCORE.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
            Intent i = new Intent(this, ScoreDetailActivity.class);
            i.putExtra("scoreId", intent.getStringExtra("push_id"));
            startActivity(i);

        } else if (PushType.INFORMATION.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
            Intent i = new Intent(this, NoticeDetailActivity.class);
            i.putExtra("informationID", intent.getStringExtra("push_id"));
            i.putExtra(NoticeDetailActivity.KEY_IS_FORWARD, true);
            startActivity(i);

        } else if (PushType.APPLY.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
            Intent i = new Intent(this, ChatHomeActivity.class);
            // APPLY, CHAT and FRIEND_APPLY all open ChatHomeActivity, passing the PushType value
            // itself as the extra.
            i.putExtra("PUSH_TYPE", PushType.APPLY);
            startActivity(i);

        } else if (PushType.CHAT.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
            // 消除未读消息数
            BaseApplication.chatManager.getNotifier().reset();
            Intent i = new Intent(this, ChatHomeActivity.class);
            i.putExtra("PUSH_TYPE", PushType.CHAT);
            i.putExtra("conversation_id", intent.getStringExtra("conversation_id"));
            // The chat type is forwarded as the Serializable it arrived as, without conversion.
            i.putExtra("chat_type", intent.getSerializableExtra("chat_type"));
            startActivity(i);

        } else if ("COMPETITION".equals(intent.getStringExtra("PUSH_TYPE"))) {
            Intent i = new Intent(this, MatchDetailActivity.class);
            i.putExtra("web_url", intent.getStringExtra("push_id"));
            startActivity(i);

        } else if (PushType.FRIEND_APPLY.getName().equals(intent.getSerializableExtra("PUSH_TYPE"))) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(106);
            Intent i = new Intent(this, ChatHomeActivity.class);
            i.putExtra("PUSH_TYPE", PushType.FRIEND_APPLY);
            startActivity(i);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    // 监听登录、登出及支付广播
    class LoginStateReceiver extends BroadcastReceiver {
        /**
         * Login registers chat listeners and refreshes push tags; logout removes the listeners;
         * the new-message action is registered but has no effect here; pay success loads the saved
         * return page.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            } else if ("com.cyvaria.ziyue.login.success".equals(intent.getAction())) {
                registerChatListeners();
                PushTags.fetchTags();
            } else if ("com.cyvaria.ziyue.logout.success".equals(intent.getAction())) {
                unregisterChatListeners();
            } else if ("com.cyvaria.ziyue.new.message".equals(intent.getAction())) {
                // 新消息在此不做处理
            } else if ("com.cyvaria.ziyue.order.pay.success".equals(intent.getAction())) {
                // payReturnUrl comes from the latest payment call and is loaded without the extra
                // headers.
                mWebView.loadUrl(payReturnUrl);
            }
        }
    }

    @Override
    protected void initViews() {
        // Leaves MainActivity as the only activity on the stack.
        ActivityStack.getInstance().finishOthers(MainActivity.class);

        // Registered once and unregistered in onDestroy, which also resets the field to null.
        if (loginReceiver == null) {
            loginReceiver = new LoginStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.cyvaria.ziyue.login.success");
            filter.addAction("com.cyvaria.ziyue.logout.success");
            filter.addAction("com.cyvaria.ziyue.new.message");
            filter.addAction("com.cyvaria.ziyue.order.pay.success");
            registerReceiver(loginReceiver, filter);
        }

        // Chat listeners are registered now only for a session already logged in; otherwise the
        // login-success broadcast registers them later.
        if (AppUtils.isLoggedIn()) {
            registerChatListeners();
        }

        // Any exception thrown while requesting location is swallowed, so a location failure never
        // stops setup.
        try {
            LocationHelper.requestLocation(new CityPickerListener(this));
        } catch (Exception e) {
            // 定位失败时忽略
        }

        checkVersion();

        if (AppUtils.isLoggedIn())
            PushTags.fetchTags();

        mSrlWeb.setOnRefreshListener(this);
        mWebView.setOnKeyListener(this);
        // Headers are built before the first load, from the stored token and city code.
        extraHeaders = new HashMap<>();
        extraHeaders.put("token", AppUtils.getToken());
        extraHeaders.put("location", PreferenceUtils.getString("cityCode"));
        // JavaScript must be on for page scripts to reach JsBridge at all.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true); // 是否开启本地DOM存储
        mWebView.getSettings().setUserAgentString(AppUtils.getUserAgent());
        jsBridge = new JsBridge(this);
        // Page scripts call the bridge as window.zyx.methodName(...); only methods marked
        // @JavascriptInterface are reachable.
        mWebView.addJavascriptInterface(jsBridge, "zyx");
        mWebView.setWebViewClient(new PageWebViewClient());
        pageChromeClient = new PageChromeClient();
        mWebView.setWebChromeClient(pageChromeClient);
        // homeUrl is on the home host by definition, so it is loaded with the headers directly.
        mWebView.loadUrl(homeUrl, extraHeaders);

        // A second receiver for login and logout, heard alongside LoginStateReceiver; this one
        // only refreshes the token header.
        tokenReceiver = new TokenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cyvaria.ziyue.login.success");
        filter.addAction("com.cyvaria.ziyue.logout.success");
        registerReceiver(tokenReceiver, filter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current URL through loadPage so home-host pages get fresh
        // headers; the spinner stops in onProgressChanged at 100.
        loadPage(mWebView, mWebView.getUrl());
    }

    /**
     * 加载页面，仅对首页所在主机附带请求头
     */
    private void loadPage(WebView view, String url) {
        if (isHomeHost(url)) {
            view.loadUrl(url, extraHeaders);
        } else {
            view.loadUrl(url);
        }
    }

    /**
     * False for null or for URLs Uri finds no host in, such as about:blank or a relative path;
     * otherwise hosts are compared ignoring case, so scheme, port and path do not matter.
     */
    private boolean isHomeHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String homeHost = Uri.parse(homeUrl).getHost();
        return host != null && homeHost != null && host.equalsIgnoreCase(homeHost);
    }

    /**
     * Only a back key ACTION_DOWN is handled and consumed; every other key and the key-up return
     * false so the WebView handles them.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 拦截返回键
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK) {
            // A full-screen video is closed first, and the same press then still goes on to
            // navigate back or exit.
            if (initStatusBar()) {
                initWindow();
            }
            // A URL containing home=true counts as a root page, as does one with no history; there
            // the press leads to double-press exit, elsewhere it goes back one page.
            if (mWebView.getUrl().contains("home=true") || !mWebView.canGoBack()) {
                // Example: a press at 10000 ms shows the toast and records 10000; a press at 11500
                // (1500 ms later) exits, while one at 12500 only shows the toast again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(this, "再按一次退出易学", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // 退出前清空页面
                    mWebView.loadUrl(null);
                    finish();
                    // Finishes every activity on the stack, not only this one.
                    ActivityStack.getInstance().finishAllActivities();
                }
            } else {
                if (mWebView.canGoBack())
                    mWebView.goBack();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1000 with RESULT_OK is handled; name and code must both be non-empty, then
        // both are saved, the location header changes and the current page reloads so the server
        // sees the new city.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1000:
                    if (data != null) {
                        String cityName = data.getStringExtra("cityName");
                        String cityCode = data.getStringExtra("cityCode");
                        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityCode)) {
                            PreferenceUtils.putString2("cityCode", cityCode);
                            PreferenceUtils.putString2("cityName", cityName);
                            extraHeaders.put("location", cityCode);
                            loadPage(mWebView, mWebView.getUrl());
                        }
                    }
                    break;
            }
        }
        // super runs for every result, whether handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存用户信息
     *
     * @param loginInfo 用户信息
     */
    private void saveLoginInfo(LoginInfo loginInfo) {
        // Called from JsBridge.login; stores each login field under its own preference key before
        // the profile load.
        PreferenceUtils.putString2("username", loginInfo.username);
        PreferenceUtils.putString2("personId", loginInfo.id);
        PreferenceUtils.putString2("token", loginInfo.token);
        PreferenceUtils.putString2("ziyue_id", loginInfo.ziyue_id);
        PreferenceUtils.putString2("chat_id", loginInfo.chatUsername);
        // PersonInfoSubscriber receives both this activity and the loginInfo, and handles the
        // profile loaded for loginInfo.id.
        PersonInfoManager.loadPersonById(new PersonInfoSubscriber(this, loginInfo), loginInfo.id);
    }


    /**
     * 登录聊天服务器
     *
     * @param chatId  聊天账号
     * @param chatPwd 聊天密码
     */
    void loginChat(String chatId, String chatPwd) {
        // The chat login result goes to ChatLoginCallback, which is given this activity.
        EMChatManager.getInstance().login(chatId, chatPwd, new ChatLoginCallback(this));
    }

    /**
     * 显示分享窗口
     *
     * @param model 分享所需信息
     */
    private void showShareDialog(ShareModel model, PlatformActionListener listener) {
        // A dialog already added under the tag is reused and only given new content; otherwise a
        // new one is added under that tag, so repeated shares do not stack dialogs.
        ShareDialogFragment existingFragment = (ShareDialogFragment) getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        ShareDialogFragment shareDialogFragment = existingFragment;
        if (shareDialogFragment == null) {
            shareDialogFragment = new ShareDialogFragment();
        }
        android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (existingFragment == null) {
            fragmentTransaction.add(shareDialogFragment, "ShareDialogFragment");
            fragmentTransaction.commit();
        }
        shareDialogFragment.setShareContent(model, listener);
        fragmentTransaction.show(shareDialogFragment);
    }

    /**
     * True while a full-screen video view is showing.
     */
    public boolean initStatusBar() {
        return customView != null;
    }

    /**
     * Leaves full-screen video and forces portrait; onHideCustomView returns at once if no view is
     * shown.
     */
    public void initWindow() {
        pageChromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        // The WebView is resumed and paused only on API levels above 11.
        if (Build.VERSION.SDK_INT > 11) {
            mWebView.onResume();
        }
        //恢复跳转前的滚动位置
        if (savedScrollY > 0) {
            mWebView
                    .scrollTo(savedScrollX, savedScrollY);
            // Reset so a position is restored only once; with savedScrollY at zero nothing is
            // restored, including X.
            savedScrollY = 0;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (Build.VERSION.SDK_INT > 11) {
            mWebView.onPause();
        }
        super.onPause();
    }

    /**
     * 检查更新
     */
    private void checkVersion() {
        // Sends the installed versionCode and the platform name; VersionCheckSubscriber handles
        // the reply.
        VersionService.getInstance().checkUpdate(new VersionCheckSubscriber(this), AppUtils.getPackageInfo().versionCode, "ANDROID");
    }

    /**
     * 显示更新认证窗口
     *
     * @param versionModel 更新所需信息
     */
    void showUpdateDialog(VersionModel versionModel, boolean show) {
        // The tag lookup reuses an added dialog, as in showShareDialog; show then decides whether
        // it can be dismissed.
        TitledConfirmDialogFragment existingFragment = (TitledConfirmDialogFragment) getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        TitledConfirmDialogFragment dialogFragment = existingFragment;
        if (dialogFragment == null) {
            dialogFragment = new TitledConfirmDialogFragment();
        }
        android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (existingFragment == null) {
            fragmentTransaction.add(dialogFragment, "ConfirmDialogFragment");
            fragmentTransaction.commit();
        }

        // When show is false, back and outside touch cannot dismiss it; true allows both.
        // getDialog is null until the fragment creates its dialog, so the fragment's own
        // cancelable flag is set as well.
        if (dialogFragment.getDialog() != null) {
            dialogFragment.getDialog().setCancelable(show);
            dialogFragment.getDialog().setCanceledOnTouchOutside(show);
        }

        dialogFragment.setCancelable(show);
        // No title, the update description as the message, then cancel and confirm labels;
        // confirming calls onConfirm below.
        dialogFragment.setTexts(null, versionModel.updateDescription, getString(R.string.cancel), "确定");
        dialogFragment.setConfirmListener(this);
        fragmentTransaction.show(dialogFragment);
    }

    @Override
    public void onConfirm() {
        // Relies on versionInfo and showProgress being set. With external storage mounted,
        // DownloadService fetches the URL in the background; otherwise the URL is handed to any
        // app that can view it, such as a browser.
        if (StorageDirs.isExternalStorageMounted()) {
            Toast.makeText(this, "正在后台下载中，请耐心等待", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(this, DownloadService.class);
            i.putExtra("download_url", versionInfo.downloadUrl);
            i.putExtra("show_progress", showProgress);
            startService(i);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.downloadUrl)));
        }
    }

    /**
     * 注册聊天事件监听器
     */
    private void registerChatListeners() {
        // Connection and group listeners are added only when not held, so repeated logins do not
        // add them twice.
        if (connectionListener == null) {
            connectionListener = new ChatConnectionListener();
            EMChatManager.getInstance().addConnectionListener(connectionListener);
        }
        // Unlike the other two, the contact listener is set on every call without a guard.
        EMContactManager.getInstance().setContactListener(new ContactChangeListener());
        if (groupListener == null) {
            groupListener = new GroupChangeListener();
            EMGroupManager.getInstance().addGroupChangeListener(groupListener);
        }
    }

    /**
     * 删除聊天事件监听器
     */
    private void unregisterChatListeners() {
        // Each listener is removed only if held, so a second call or a call before registering
        // changes nothing; the contact listener is removed together with the group listener.
        if (connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
            connectionListener = null;
        }
        if (groupListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(groupListener);
            EMContactManager.getInstance().removeContactListener();
            groupListener = null;
        }
    }

    /**
     * 当前正在聊天的会话被解散或被移除后提示用户并退出聊天页面
     */
    private void notifyChatClosed(String groupId, String title) {
        // Acts only when an open ChatActivity shows exactly this id: it shows the message and
        // closes that screen. Callers pass group ids and contact usernames, both compared with the
        // conversation id.
        if (ChatActivity.currentInstance != null
                && null != groupId
                && groupId.equals(ChatActivity.currentInstance.getConversationId())) {
            Toast.makeText(this, title, Toast.LENGTH_LONG).show();
            ChatActivity.currentInstance.finish();
        }
    }

    /**
     * Handles disconnects caused by the account; only codes -1023 and -1014 lead to any action.
     */
    class ChatConnectionListener extends ConnectionEventAdapter {

        private ChatConnectionListener() {
        }

        /**
         * 打开聊天消息提醒, 按用户保存的提醒设置 (免打扰时仍不提醒)
         */
        static void enableChatNotify() {
            // Reads the current options, changes only the notification flag to the saved setting,
            // and writes them back.
            EMChatOptions options = EMChatManager.getInstance().getChatOptions();
            options.setNotificationEnable(ChatManager.getInstance().getModel().getSettingMsgNotification());
            EMChatManager.getInstance().setChatOptions(options);
        }

        /**
         * 关闭聊天消息提醒; 保存的提醒设置不变
         */
        static void disableChatNotify() {
            // Same read-modify-write, with notification forced off.
            EMChatOptions options = EMChatManager.getInstance().getChatOptions();
            options.setNotificationEnable(false);
            EMChatManager.getInstance().setChatOptions(options);
        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(int error) {
            // Both cases broadcast logout first, which makes the receivers remove chat listeners
            // and refresh the token header, then move the account handling to the UI thread
            // because it finishes activities and shows a dialog.
            if (error == -1023) {
                // 帐号已经被移除
                // 清除本地数据，并跳转到登录页面
                BroadcastUtils.sendBroadcasts(MainActivity.this, "com.cyvaria.ziyue.logout.success");
                MainActivity.this.runOnUiThread(this::handleAccountRemoved);
            } else if (error == -1014) {
                // 帐号在其他设备登录
                // 清除本地数据，并跳转到登录页面
                BroadcastUtils.sendBroadcasts(MainActivity.this, "com.cyvaria.ziyue.logout.success");
                MainActivity.this.runOnUiThread(this::handleLoginElsewhere);
            }
        }

        /**
         * 显示帐号已经被移除
         */
        final void handleAccountRemoved() {
            // The two handlers differ only in the flag passed to ChatManager.logout and in which
            // dialog appears.
            AppUtils.logout();

            // 环信退出
            ExecutorProvider.getInstance().execute(() -> ChatManager.getInstance().logout(true, null));

            // 清除Activity任务栈
            ActivityStack.getInstance().finishOthers(MainActivity.class);

            // 提示弹窗
            showAccountRemovedDialog();
        }

        /**
         * 显示帐号在其他设备登录
         */
        final void handleLoginElsewhere() {
            AppUtils.logout();

            // 环信退出
            ExecutorProvider.getInstance().execute(() -> ChatManager.getInstance().logout(false, null));

            // 清除Activity任务栈
            ActivityStack.getInstance().finishOthers(MainActivity.class);

            // 显示弹窗
            showLoginElsewhereDialog();
        }
    }

    /**
     * 显示 “帐号已被移除”弹窗
     */
    private void showAccountRemovedDialog() {
        // Both warning dialogs share the tag WarnDialogFragment, so a later event reuses any
        // dialog already shown and replaces its text and confirm action.
        WarnDialog existingDialog = (WarnDialog) getSupportFragmentManager().findFragmentByTag("WarnDialogFragment");
        WarnDialog warnDialog = existingDialog;
        if (warnDialog == null) {
            warnDialog = new WarnDialog();
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        warnDialog.setData(null, "您的帐号已被移除，如有疑问请联系客服",
                getString(R.string.make_sure));
        // Confirming opens the login screen.
        warnDialog.setConfirmListener(this::gotoLoginAfterRemoval);
        if (existingDialog == null) {
            transaction.add(warnDialog, "WarnDialogFragment");
            transaction.commit();
        }
        transaction.show(warnDialog);
    }

    /**
     * 跳转至登录页面
     */
    final void gotoLoginAfterRemoval() {
        navigateTo(LoginActivity.class);
    }


    /**
     * 显示 账号在其它设备登录 弹窗
     */
    private void showLoginElsewhereDialog() {
        // Same flow as showAccountRemovedDialog, with the logged-in-elsewhere message.
        WarnDialog existingDialog = (WarnDialog) getSupportFragmentManager().findFragmentByTag("WarnDialogFragment");
        WarnDialog warnDialog = existingDialog;
        if (warnDialog == null) {
            warnDialog = new WarnDialog();
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        warnDialog.setData(null, "您的账户在另一台设备上登录！如非本人操作，请立即修改密码，并请重新登录！",
                getString(R.string.make_sure));
        warnDialog.setConfirmListener(this::gotoLoginAfterKickout);
        if (existingDialog == null) {
            transaction.add(warnDialog, "WarnDialogFragment");
            transaction.commit();
        }
        transaction.show(warnDialog);
    }

    /**
     * 跳转至登录页面
     */
    final void gotoLoginAfterKickout() {
        navigateTo(LoginActivity.class);
    }

    /**
     * Turns contact changes into app broadcasts so other screens refresh; accepted and refused
     * invitations do nothing.
     */
    class ContactChangeListener extends ContactEventAdapter {

        private ContactChangeListener() {
        }

        @Override
        public void onContactAdded(List<String> usernames) {
            // 发送广播，刷新ui
            Intent i = new Intent("com.cyvaria.ziyue.on.contact.added");
            sendBroadcast(i);
        }

        @Override
        public void onContactDeleted(List<String> usernames) {
            // 关闭与被删除联系人的聊天页面
            MainActivity.this.runOnUiThread(() -> notifyRemovedFromFriends(usernames));
            // 发送广播，刷新ui
            Intent i = new Intent("com.cyvaria.ziyue.on.contact.deleted");
            sendBroadcast(i);
        }

        /**
         * Closes the open chat if it is with a removed user; a null list and null names are
         * skipped. The raw List is iterated as Strings.
         */
        final void notifyRemovedFromFriends(List usernames) {
            if (usernames != null) {
                for (String username : (List<String>) usernames) {
                    if (username != null) {
                        notifyChatClosed(username, "你已被他从好友列表里移除");
                    }
                }
            }
        }

        @Override
        public void onContactInvited(InviteMessage message) {
            BadgeUtils.updateUnreadCount(); // 更新未读消息数
            Intent i = new Intent("com.cyvaria.ziyue.on.contact.invited");
            sendBroadcast(i);
        }

        @Override
        public void onContactAgreed(InviteMessage message) {

        }

        @Override
        public void onContactRefused(String username) {
        }
    }

    /**
     * Handles only removal from a group and group dissolution: each broadcasts so lists refresh,
     * then closes the chat if it shows that group.
     */
    private class GroupChangeListener extends GroupEventAdapter {

        @Override
        public void onGroupChanged() {
        }

        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String
                reason) {
        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            // 被移出群组时退出聊天页面
            Intent i = new Intent("com.cyvaria.ziyue.on.group.user.removed");
            MainActivity.this.sendBroadcast(i);
            notifyChatClosed(groupId, "你已被移出该群组");
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            // 告知群组被解散
            Intent i = new Intent("com.cyvaria.ziyue.on.group.destroy");
            MainActivity.this.sendBroadcast(i);
            notifyChatClosed(groupId, "该群已被解散");
        }
    }

    /**
     * js交互类
     */
    public class JsBridge {
        /**
         * The activity passed in initViews, used to build intents. Bridge methods are called on a
         * WebView background thread, so back() posts its work to the UI thread.
         */
        final MainActivity context;

        public JsBridge(MainActivity context) {
            this.context = context;
        }

        /**
         * 显示图片
         */
        @JavascriptInterface
        public void showImages(String data) {
            //保存此时的滚动条位置
            savedScrollY = mWebView.getScrollY();
            savedScrollX = mWebView.getScrollX();

            // data is JSON for WebImage: the image list and the index that PicturePagerActivity
            // opens at.
            WebImage webImage = new Gson().fromJson(data, WebImage.class);
            startActivity(PicturePagerActivity.newIntent(context, webImage.images, webImage.position));
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void share(String data) {
            // Gson returns null for input such as "null", and then no dialog is shown.
            final ShareModel shareModel = new Gson().fromJson(data,
                    ShareModel.class);
            if (shareModel != null) {
                showShareDialog(shareModel, new ShareActionListener(this, shareModel));
            }
        }

        /**
         * 跳转
         *
         * @param data 跳转信息的JSON字符串
         */
        @JavascriptInterface
        public void jump(String data) {
            //保存此时的滚动条位置
            savedScrollY = mWebView.getScrollY();
            savedScrollX = mWebView.getScrollX();

            // data is JSON for WebJump: type picks the target, businessId names the item, data
            // carries chat or live fields and msg an optional toast. A null result or null type
            // does nothing.
            WebJump webJump = new Gson().fromJson(data, WebJump.class);
            if (webJump == null || webJump.type == null) return;
            switch (webJump.type) {
                case LOGIN:
                    navigateTo(LoginActivity.class);
                    break;
                case ACTIVITY:
                    startActivity(ActivityDetailActivity.createIntent(context, webJump.businessId));
                    break;
                case ARTICLE:
                    startActivity(ArticleActivity.createIntent(context, webJump.businessId));
                    break;
                case VIDEO:
                    startActivity(VideoActivity.createIntent(context, webJump.businessId));
                    break;
                case EXAM:
                    navigateTo(CrazyAnswerActivity.class);
                    break;
                case LOCATION:
                    // The picked city comes back through onActivityResult under request code 1000.
                    startActivityForResult(new Intent(MainActivity.this, ChooseCityActivity.class), 1000);
                    break;
                case CHAT_HOME:
                    // Chat and live targets require the islogin preference to be true; otherwise a
                    // login prompt toast is shown.
                    if (PreferenceUtils.getBoolean("islogin", false)) {
                        navigateTo(ChatHomeActivity.class);
                    } else {
                        showToast("请先登陆");
                    }
                    break;
                case CHAT_ROOM:
                    if (PreferenceUtils.getBoolean("islogin", false)) {
                        String chat_type = webJump.data.chat_type;
                        String conversation_id = webJump.data.conversation_id;
                        // Both fields must be non-empty; chat_type must equal a ConversationType
                        // constant name, since valueOf throws for any other string.
                        if (!TextUtils.isEmpty(chat_type)
                                && !TextUtils.isEmpty(conversation_id)) {
                            Intent i = new Intent(MainActivity.this, ChatActivity.class);
                            i.putExtra("chat_type", ConversationType.valueOf(chat_type));
                            i.putExtra("conversation_id", conversation_id);
                            startActivity(i);
                        } else {
                            // Returning here also skips the msg toast at the end.
                            return;
                        }
                    } else {
                        showToast("请先登陆");
                    }
                    break;
                case LIVE:
                    if (PreferenceUtils.getBoolean("islogin", false)) {
                        // Live streaming needs API 18 (Android 4.3) or newer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            LiveManager.getInstance().loadLiveInfo(new LiveInfoSubscriber(this, MainActivity.this), AppUtils.getPersonId());
                        } else {
                            // 系统版本过低，无法开启直播
                            AppUtils.showToast("您的手机系统版本过低，请先升级系统至4.3或以上版本");
                        }
                    } else {
                        showToast("请先登陆");
                    }
                    break;
                case LIVE_ROOM:
                    if (PreferenceUtils.getBoolean("islogin", false)) {
                        LiveInfo liveInfo = webJump.data;
                        if (liveInfo != null) {
                            // A stream in CONNECT state opens the player directly; any other state
                            // opens the prepare screen for that banner id.
                            if (liveInfo.streamStatus == StreamStatus.CONNECT) {
                                startActivity(LivePlayerActivity.createIntent(MainActivity.this, liveInfo));
                            } else {
                                startActivity(PrepareLiveActivity.createIntent(
                                        MainActivity.this, liveInfo.bannerId));
                            }
                        }
                    } else {
                        showToast("请先登陆");
                    }
                    break;
                default:
                    break;
            }
            // msg is shown after any type, handled or not, unless a branch returned early.
            if (!TextUtils.isEmpty(webJump.msg)) {
                showToast(webJump.msg);
            }
        }

        /**
         * 微信支付
         */
        @JavascriptInterface
        public void payByWx(String data) {
            // Payment acts only when the page that began loading last is on the home host; any
            // other page gets a silent return.
            if (!isHomeHost(currentPageUrl)) {
                return;
            }
            PayInfo info = new Gson().fromJson(data, PayInfo.class);
            // Saved so the pay-success broadcast can load the result page.
            payReturnUrl = info.successUrl;
            wxApi = WXAPIFactory.createWXAPI(MainActivity.this, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            RechargeApi.getInstance().payOrderWeixin(new WxPaySubscriber(this, MainActivity.this, false), info.orderId);
        }

        /**
         * 支付宝支付
         */
        @JavascriptInterface
        public void payByAlipay(String data) {
            if (!isHomeHost(currentPageUrl)) {
                return;
            }
            PayInfo info = new Gson().fromJson(data, PayInfo.class);
            payReturnUrl = info.successUrl;
            RechargeApi.getInstance().payOrderAli(new AlipayPaySubscriber(this, MainActivity.this, false), info.orderId);
        }

        /**
         * 回退
         */
        @JavascriptInterface
        public void back() {
            // WebView methods must run on the UI thread, so the work is posted there.
            MainActivity.this.runOnUiThread(this::handleBack);
        }

        /**
         * Same root test as onKey, but at a root page it finishes this activity at once, with no
         * double-press step and without finishing the other activities.
         */
        final void handleBack() {
            if (initStatusBar()) {
                initWindow();
            }
            if (mWebView.getUrl()
                    .contains("home=true")
                    || !mWebView.canGoBack()) {
                // 退出前清空页面
                mWebView.loadUrl(null);
                finish();
            } else {
                if (mWebView.canGoBack())
                    mWebView.goBack();
            }
        }

        @JavascriptInterface
        public void login(String data) {
            // Login data is accepted only from a home-host page, then stored through
            // saveLoginInfo.
            if (!isHomeHost(currentPageUrl)) {
                return;
            }
            LoginInfo loginInfo = new Gson().fromJson(data, LoginInfo.class);
            saveLoginInfo(loginInfo);
        }

        /**
         * Not limited to the home host. The broadcast reaches LoginStateReceiver, which removes
         * chat listeners, and TokenReceiver, which re-reads the token header; local data is then
         * cleared and the chat session closed.
         */
        @JavascriptInterface
        public void logout() {
            // 发送广播，更新ui
            Intent i = new Intent("com.cyvaria.ziyue.logout.success");
            sendBroadcast(i);
            // 清空用户信息
            AppUtils.logout();

            // 环信退出
            ChatHelper.getInstance()
                    .logout(false, new LogoutCallback(this));
        }
    }

    /**
     * 控制页面交互
     */
    private class PageWebViewClient extends WebViewClient {

        /**
         * Every link loads inside this WebView through loadPage, so home-host links keep the
         * headers; returning true stops the WebView's own load of the URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            loadPage(view, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded for the home-host check in the payment and login bridge calls.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView wv, int errorCode, String desc, String failingUrl) {
            // A failed load re-enables pull-to-refresh so the user can retry; a load reaching 100
            // disables it again.
            mSrlWeb.setEnabled(true);
            super.onReceivedError(wv, errorCode, desc, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    /**
     * 控制页面加载
     */
    private class PageChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the load is done: pull-to-refresh is disabled, the bar hidden and any spinner
            // stopped.
            if (newProgress == 100) {
                mSrlWeb.setEnabled(false);
                mPbWeb.setVisibility(View.GONE);
                if (mSrlWeb.isRefreshing()) {
                    mSrlWeb.setRefreshing(false);
                }
            } else {
                // 4 and 8 are View.INVISIBLE and View.GONE; a hidden bar is shown again, then set
                // to the progress.
                if (4 == mPbWeb.getVisibility() || 8 == mPbWeb.getVisibility()) {
                    mPbWeb.setVisibility(View.VISIBLE);
                }
                mPbWeb.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mWebView.setVisibility(View.INVISIBLE);
            mSrlWeb.setEnabled(false);
            // With a view already shown, the new one is declined at once through its callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The video view goes into mFlVideo, the view and callback are kept for
            // onHideCustomView, and the window goes full screen.
            mFlVideo.addView(view);
            customView = view;
            customViewCallback = callback;
            mFlVideo.setVisibility(View.VISIBLE);
            CommonUtils.setFullScreen(MainActivity.this, true);
        }

        @Override
        public void onHideCustomView() {
            // Nothing to hide when no view is shown, so initWindow can call this freely.
            if (customView == null)
                return;

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            mFlVideo.removeView(customView);
            customView = null;
            mFlVideo.setVisibility(View.GONE);
            // The WebView is told the view is gone only after it has left the layout.
            customViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);
            CommonUtils.setFullScreen(MainActivity.this, false);
        }

    }

    /**
     * Undoes initViews: chat listeners, both receivers and the WebView; fields are nulled after
     * unregistering so a receiver is never unregistered twice.
     */
    @Override
    protected void onDestroy() {
        unregisterChatListeners();
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        mWebView.destroy();
        if (tokenReceiver != null) {
            unregisterReceiver(tokenReceiver);
            tokenReceiver = null;
        }
        // The base class unbinds the views, so it runs after mWebView is destroyed.
        super.onDestroy();
    }

    /**
     * 更新登录token
     */
    class TokenReceiver extends BroadcastReceiver {
        /**
         * On login or logout the token header is re-read, so the next home-host load sends the
         * current token; nothing changes while extraHeaders is null.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            } else if (("com.cyvaria.ziyue.login.success".equals(intent.getAction())
                    || "com.cyvaria.ziyue.logout.success".equals(intent.getAction()))
                    && extraHeaders != null) {
                extraHeaders.put("token", AppUtils.getToken());
            }
        }
    }
}
