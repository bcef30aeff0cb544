/*
 * Drives the app's shell with Robolectric against a local API server that starts once for the
 * class. The launch tests cover SplashActivity's timed and skipped launches and the guide pager.
 * The other tests cover MainActivity's portal WebView and the object it registers under "zyx".
 * Tests reach that object through the shadow WebView and call its methods as page script would.
 * They then check the next started activity, toasts, dialogs, stored preferences and the headers
 * sent with each load. Accounts.reset runs around every test, and the open helper sets the current
 * page for bridge calls that depend on its host.
 */
package com.cyvaria.ziyue.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.home.ui.GuideActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.home.ui.SplashActivity;
import com.cyvaria.ziyue.login.Accounts;
import com.cyvaria.ziyue.login.Wait;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.PayTask;
import com.cyvaria.ziyue.Service.DownloadService;
import com.cyvaria.ziyue.activity.MatchDetailActivity;
import com.cyvaria.ziyue.activity.NoticeDetailActivity;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.fragment.ShareDialogFragment;
import com.cyvaria.ziyue.fragment.WarnDialog;
import com.cyvaria.ziyue.http.ActivityApi;
import com.cyvaria.ziyue.login.api.LoginService;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.picture.PicturePagerActivity;
import com.cyvaria.ziyue.position.ChooseCityActivity;
import com.cyvaria.ziyue.school.ui.HomeworkDetailActivity;
import com.cyvaria.ziyue.school.ui.LeaveDetailActivity;
import com.cyvaria.ziyue.school.ui.ScoreDetailActivity;
import com.cyvaria.ziyue.utils.RetrofitClient;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** The app shell: launcher, guide, the portal in MainActivity and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * The URL MainActivity loads at start; pages under it count as the portal's own host, which
     * get the token header and may pay.
     */
    static final String PORTAL = "http://m.portal.example/";

    /**
     * Starts the server once; tests read its baseUrl and its share counts.
     */
    @BeforeClass
    public static void server() throws Exception {
        ApiServer.start();
    }

    /**
     * Runs both before and after each test, so a test neither inherits nor leaves behind accounts
     * state.
     */
    @Before
    @After
    public void fresh() {
        Accounts.reset();
    }

    /**
     * Runs MainActivity through setup, then idles 100 so work posted during setup gets its chance
     * to run before the test inspects the activity.
     */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(100);
        return main;
    }

    static WebView web(MainActivity main) {
        return (WebView) main.findViewById(R.id.wv_web);
    }

    /**
     * Returns the object MainActivity registered under the name zyx, whose methods the tests call
     * directly as the page's JavaScript would.
     */
    static MainActivity.JsBridge bridge(MainActivity main) {
        return (MainActivity.JsBridge) Shadows.shadowOf(web(main)).getJavascriptInterface("zyx");
    }

    /** The user follows a link to url: the page loads and the WebView reports it started. */
    static void open(MainActivity main, String url) {
        ShadowWebView web = Shadows.shadowOf(web(main));
        // Completes the current page's load through the client callbacks first, so the activity's
        // WebViewClient has seen a finished page before the link is followed.
        web.performSuccessfulPageLoadClientCallbacks();
        // The activity's own client decides what is loaded for the link and with which headers.
        web.getWebViewClient().shouldOverrideUrlLoading(web(main), url);
        Screens.idle(10);
    }

    static String nextScreen(android.app.Activity from) {
        // Each call consumes the started intent it returns, so a second call sees only activities
        // started after the first.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherShowsGuideOnceThenMain() {
        // "skip" on a fresh install: the portal opens, and nothing opens after it
        SplashActivity quick = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a fresh install, skip goes straight to MainActivity and bypasses the guide.
        Screens.tap(quick, "跳过");
        assertEquals(MainActivity.class.getName(), nextScreen(quick));
        // Idling past the splash delay shows skip also cancelled the timed jump.
        Screens.idle(3100);
        assertNull(nextScreen(quick));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without skip the splash waits: nothing at 2900, the guide by 2900 + 200 = 3100, so the
        // delay lies between those.
        Screens.idle(2900);
        assertNull(nextScreen(splash));
        Screens.idle(200);
        Intent next = Screens.next(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.vp_guider);
        // Four guide pages; index 3 below is the last.
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps without animation, so the last page's view is laid out at once.
        pager.setCurrentItem(3, false);
        Screens.idle(100);
        // Clicks whichever pager children have click listeners, since the pager's child order need
        // not follow page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(MainActivity.class.getName(), nextScreen(guide));
        // The default true makes this fail if finishing the guide never wrote the key.
        assertFalse(PreferenceUtils.getBoolean("guide_2_0", true));

        // later launches: straight to the portal, at once through "skip"
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the guide flag cleared, the timed jump now goes to MainActivity.
        Screens.idle(3100);
        assertEquals(MainActivity.class.getName(), nextScreen(second));
        SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.tap(skipped, "跳过");
        assertEquals(MainActivity.class.getName(), nextScreen(skipped));
        Screens.idle(3100);
        assertNull(nextScreen(skipped));
    }

    @Test
    public void portalCarriesTokenAfterLoginAndBackTwiceExits() {
        MainActivity main = main();
        ShadowWebView web = Shadows.shadowOf(web(main));
        assertEquals(PORTAL, web.getLastLoadedUrl());
        // Before login the portal header is present with an empty token, not absent.
        assertEquals("", web.getLastAdditionalHttpHeaders().get("token"));

        // the portal's login link opens the login screen; after logging in, portal pages carry the token
        String phone = Accounts.registered("secret1");
        Accounts.signOut();
        // let the portal's start-up requests answer first: a late "not logged in" answer signs out
        Wait.until(() -> false, 500);
        // A LOGIN jump from the page opens LoginActivity.
        bridge(main).jump("{\"type\":\"LOGIN\"}");
        Intent next = Screens.next(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.bt_login).performClick();
        // LoginActivity finishes itself once the login succeeds.
        assertTrue(Wait.until(login::isFinishing));
        web.getWebViewClient().shouldOverrideUrlLoading(web(main), PORTAL + "me");
        assertEquals(PORTAL + "me", web.getLastLoadedUrl());
        assertEquals(AppUtils.getToken(), web.getLastAdditionalHttpHeaders().get("token"));
        // Rules out the header check above passing on two empty strings.
        assertFalse(AppUtils.getToken().isEmpty());
        // pages of other hosts get no token
        web.getWebViewClient().shouldOverrideUrlLoading(web(main), "http://www.other.example/");
        assertEquals("http://www.other.example/", web.getLastLoadedUrl());
        // A missing header map and an empty one both count as no token.
        assertTrue(web.getLastAdditionalHttpHeaders() == null || web.getLastAdditionalHttpHeaders().isEmpty());

        // Back, as the WebView hands its keys to its OnKeyListener (Robolectric's WebView does not)
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed and only shows the press-again toast.
        assertTrue(main.onKey(web(main), KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出易学", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second Back with no idle in between finishes the activity.
        main.onKey(web(main), KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(shadows = DeviceWebView.class)
    public void portalFillsTheScreenAndBackAsksBeforeLeaving() {
        // visible attaches the window, so layout gives views real sizes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.idle(100);
        View screen = main.findViewById(android.R.id.content);
        WebView web = web(main);
        assertEquals(screen.getWidth(), web.getWidth());
        // The message shows both heights on failure; the 0.8 bound allows other views on the
        // screen but fails on a collapsed WebView, e.g. 801 of 1000 passes.
        assertTrue(web.getHeight() + " of " + screen.getHeight(), web.getHeight() > screen.getHeight() * 0.8);
        // Back goes to the page, which has the window's focus
        ShadowToast.reset();
        // Down and up go through the activity's dispatch, unlike the direct onKey call in the
        // previous test.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出易学", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /**
     * A WebView as on a device, where its provider lets the View take the frame its layout gives it,
     * take focus as a View of that size does, and hand keys to its OnKeyListener. Robolectric's
     * WebView has no provider behind it: it keeps a 0x0 frame, takes no focus and drops every key.
     */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        /**
         * The WebView behind this shadow, injected by Robolectric.
         */
        @RealObject
        WebView real;

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // The parameter types must match View's method exactly, or findSpecial fails and the
            // test gets an AssertionError.
            return (boolean) asView("setFrame", boolean.class, new Class<?>[]{int.class, int.class, int.class, int.class}, left, top, right, bottom);
        }

        @Implementation
        protected boolean requestFocus(int direction, Rect previouslyFocusedRect) {
            return (boolean) asView("requestFocus", boolean.class, new Class<?>[]{int.class, Rect.class}, direction, previouslyFocusedRect);
        }

        @Implementation
        protected boolean dispatchKeyEvent(KeyEvent event) {
            return (boolean) asView("dispatchKeyEvent", boolean.class, new Class<?>[]{KeyEvent.class}, event);
        }

        /** Runs View's own method on the WebView, as WebView's super call. */
        private Object asView(String name, Class<?> returns, Class<?>[] parameters, Object... arguments) {
            try {
                // privateLookupIn gives a lookup with full access as WebView, which findSpecial
                // needs to call View's implementation without dispatching back to WebView's
                // override; it also reaches View's protected setFrame.
                return MethodHandles.privateLookupIn(WebView.class, MethodHandles.lookup())
                        .findSpecial(View.class, name, MethodType.methodType(returns, parameters), WebView.class)
                        .bindTo(real).invokeWithArguments(arguments);
            } catch (Throwable e) {
                // Any failure, including one thrown by the View method itself, fails the test as
                // an AssertionError.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void cityIsDetectedAtStartAndChosenCityReloadsPortal() {
        // Sets the location that start-up detection picks up; the finally clears it even if
        // start-up throws, so later tests never see it.
        System.setProperty("ziyue.location", "成都市,武侯区");
        MainActivity main;
        try {
            main = main();
        } finally {
            System.clearProperty("ziyue.location");
        }
        // The detected 成都市 must be stored as cityCode 510100.
        assertEquals("510100", PreferenceUtils.getString("cityCode"));
        bridge(main).jump("{\"type\":\"LOCATION\"}");
        Intent next = Screens.next(main);
        assertEquals(ChooseCityActivity.class.getName(), next.getComponent().getClassName());
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, next).setup().get();
        assertTrue(Screens.texts(choose), Screens.texts(choose).contains("选择城市"));
        // a finger on C of the letter bar: the header C shows above its cities, 长沙 among them
        View letters = choose.findViewById(R.id.letter_view);
        // Action 0 is ACTION_DOWN; y is the middle of the third of 27 equal bands, e.g. 67.5 on a
        // bar 729 high with bands of 27, which the test expects the bar to map to C.
        letters.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, letters.getHeight() * 2.5f / 27, 0));
        Screens.idle(0);
        // Screens.texts joins the visible texts with " | "; the C header must follow 选择城市
        // directly, with 长沙 among the entries after it.
        assertTrue(Screens.texts(choose), Screens.texts(choose).matches(".*选择城市 \\| C \\| ([^|A-Z]+ \\| )*长沙 \\| .*"));
        // a tap in the middle of the T the bar draws (a capital stands about 0.7 of the text size above its baseline):
        // the T cities, 台州 first (the X cities end the list, which cannot bring them to its top)
        float[] drawnT = new float[1];
        // Draws onto a canvas that records where T is placed instead of painting. drawText's y is
        // the baseline, so subtracting 0.35 of the text size (half of 0.7) gives the letter's
        // middle, e.g. baseline 300 at size 40 gives 286.
        letters.draw(new Canvas(Bitmap.createBitmap(letters.getWidth(), letters.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.equals("T")) {
                    drawnT[0] = y - paint.getTextSize() * 0.35f;
                }
            }
        });
        int[] at = new int[2];
        letters.getLocationInWindow(at);
        // Window coordinates: the bar's window offset plus its horizontal centre and T's middle.
        float x = at[0] + letters.getWidth() / 2f, y = at[1] + drawnT[0];
        // Down at time 0, then up (action 1) at time 50, both through the root view, so the touch
        // is routed as a real tap would be.
        letters.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, x, y, 0));
        letters.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, 1, x, y, 0));
        Screens.idle(0);
        assertTrue(Screens.texts(choose), Screens.texts(choose).matches(".*选择城市 \\| T \\| 台州 \\| .*"));
        // a tap on the header's free space (list position 0) chooses no city
        ((ListView) choose.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        assertFalse(choose.isFinishing());
        GridView hot = (GridView) choose.findViewById(R.id.gv_hot_city);
        // Checks that grid position 1 is 上海 before tapping it.
        assertEquals("上海", ((TextView) hot.getAdapter().getView(1, null, hot).findViewById(R.id.tv_city_name)).getText().toString());
        hot.performItemClick(null, 1, 1);
        assertTrue(choose.isFinishing());
        // Robolectric does not deliver the result itself; this hands the chooser's code and data
        // to MainActivity as the answer to the request made with next.
        Shadows.shadowOf(main).receiveResult(next, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        assertEquals("310100", PreferenceUtils.getString("cityCode"));
        assertEquals("上海", PreferenceUtils.getString("cityName"));
        ShadowWebView web = Shadows.shadowOf(web(main));
        assertEquals(PORTAL, web.getLastLoadedUrl());
        // Choosing 上海 stores its code and name, and the portal reloads with that code in the
        // location header.
        assertEquals("310100", web.getLastAdditionalHttpHeaders().get("location"));
    }

    @Test
    public void portalImagesOpenInPagerAtTheirPosition() {
        MainActivity main = main();
        String base = ApiServer.baseUrl();
        // position 1 selects the second of the two images; that image has only a smallUrl.
        bridge(main).showImages("{\"position\":1,\"images\":[{\"smallUrl\":\"" + base + "static/s1.png\",\"bigUrl\":\""
                + base + "static/b1.png\"},{\"smallUrl\":\"" + base + "static/s2.png\"}]}");
        Intent next = Screens.next(main);
        assertEquals(PicturePagerActivity.class.getName(), next.getComponent().getClassName());
        PicturePagerActivity pictures = Robolectric.buildActivity(PicturePagerActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) pictures.findViewById(R.id.vp_picture);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Tapping the shown image closes the pager.
        pager.findViewById(R.id.iv_pager_image).performClick();
        assertTrue(pictures.isFinishing());
    }

    private static void shareOn(MainActivity main, String platform) {
        // Lets the share dialog fragment commit before it is looked up by tag.
        Screens.idle(10);
        ShareDialogFragment dialog = (ShareDialogFragment) main.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        Screens.tap(dialog.getView(), platform);
    }

    @Test
    public void portalShareCountsActivityAndPrizeShares() {
        Accounts.registered("secret1");
        MainActivity main = main();
        // Reading the count first makes the check relative, so earlier shares of a1 do not matter.
        int before = ApiServer.shareCount("activity", "a1");
        // The next QQ share reports completion, so the app's completion handling runs.
        ShareSDK.setNextComplete(QQ.NAME, null, null);
        bridge(main).share("{\"shareType\":\"ACTIVITY\",\"activityId\":\"a1\",\"shareTitle\":\"冬令营\",\"shareUrl\":\"" + PORTAL + "activity/a1\"}");
        shareOn(main, "QQ");
        assertTrue(Wait.until(() -> ApiServer.shareCount("activity", "a1") == before + 1));

        // the quiz prize page: the share is counted and the page reloaded with the token
        ShadowWebView web = Shadows.shadowOf(web(main));
        // Puts the WebView on an other-host prize page. After the EXAM share the app reloads this
        // URL, and the checks below show it adds the token although other hosts normally get none.
        web.getWebViewClient().shouldOverrideUrlLoading(web(main), "http://www.other.example/prize");
        int prizes = ApiServer.shareCount("prize", null);
        ShareSDK.setNextComplete(Wechat.NAME, null, null);
        bridge(main).share("{\"shareType\":\"EXAM\",\"shareTitle\":\"疯狂答题\",\"shareUrl\":\"" + PORTAL + "quiz\"}");
        shareOn(main, "微信");
        // Waits for a load with headers, since the other-host load above left them missing or
        // empty.
        assertTrue(Wait.until(() -> web.getLastAdditionalHttpHeaders() != null && !web.getLastAdditionalHttpHeaders().isEmpty()));
        assertEquals(prizes + 1, ApiServer.shareCount("prize", null));
        assertEquals(AppUtils.getToken(), web.getLastAdditionalHttpHeaders().get("token"));
        assertEquals("http://www.other.example/prize", web.getLastLoadedUrl());
    }

    @Test
    public void portalPaysOrderWithAlipayOnlyFromPortalPages() {
        Accounts.registered("secret1");
        // Creates an order for a1 on the server first, so the bridge pays an order the server
        // knows.
        Order order = RetrofitClient.getRetrofit().create(ActivityApi.class).joinActivity("a1", 1, 0, null)
                .toBlocking().single().value;
        MainActivity main = main();
        ShadowWebView web = Shadows.shadowOf(web(main));
        String pay = "{\"orderId\":\"" + order.orderId + "\",\"successUrl\":\"" + PORTAL + "paid\"}";
        // Only one result is queued: status 9000 must bring the success toast, and the later
        // payment gets the cancelled answer.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        // another site's page may not pay
        open(main, "http://www.other.example/pay");
        ShadowToast.reset();
        // From another host the bridge shows nothing, not even a failure, and the queued result is
        // left for the portal page's payment.
        bridge(main).payByAlipay(pay);
        Screens.idle(100);
        assertNull(ShadowToast.getTextOfLatestToast());

        open(main, PORTAL + "order/" + order.orderId);
        bridge(main).payByAlipay(pay);
        assertTrue(Wait.until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        // On success the WebView loads the successUrl.
        assertEquals(PORTAL + "paid", web.getLastLoadedUrl());

        open(main, PORTAL + "order/" + order.orderId);
        ShadowToast.reset();
        bridge(main).payByAlipay(pay); // the payment stand-in answers "cancelled"
        assertTrue(Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        bridge(main).payByWx(pay); // no WeChat client on the device
        assertTrue(Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The portal's login page signs phone in through the bridge. */
    static LoginInfo portalLogin(MainActivity main, String phone) {
        // Logs in over the API to get a LoginInfo, then opens the portal's login page and passes
        // that info as JSON to the bridge, as the page would.
        LoginInfo info = RetrofitClient.getRetrofit().create(LoginService.class).login(phone, "secret1")
                .toBlocking().single().value;
        open(main, PORTAL + "login");
        bridge(main).login(new Gson().toJson(info));
        assertTrue(Wait.until(AppUtils::isLoggedIn));
        return info;
    }

    @Test
    public void portalLogsInAndOutThroughTheBridge() {
        String phone = Accounts.registered("secret1");
        Accounts.signOut();
        MainActivity main = main();
        LoginInfo info = portalLogin(main, phone);
        // Bridge login must store token and id, sign the chat client in as chatUsername, and tag
        // push with person_ plus the id.
        assertEquals(info.token, AppUtils.getToken());
        assertEquals(info.id, AppUtils.getPersonId());
        assertEquals(info.chatUsername, EMChatManager.getInstance().getCurrentUser());
        assertTrue(Wait.until(() -> JPushInterface.getTags().contains("person_" + info.id)));
        open(main, PORTAL + "me");
        ShadowWebView web = Shadows.shadowOf(web(main));
        assertEquals(info.token, web.getLastAdditionalHttpHeaders().get("token"));

        bridge(main).logout();
        Screens.idle(10);
        assertFalse(AppUtils.isLoggedIn());
        assertEquals("", AppUtils.getToken());
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertEquals(main.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
        open(main, PORTAL + "me");
        // After logout the portal header is back to the empty token, as before login.
        assertEquals("", web.getLastAdditionalHttpHeaders().get("token"));
    }

    @Test
    public void olderVersionIsOfferedTheUpdateDownload() {
        PackageInfo installed = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Version code 0 makes the installed app older than the one the server offers, so start-up
        // must show the update dialog.
        installed.versionCode = 0;
        // Reports external storage as mounted before start-up reaches the update path.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MainActivity main = main();
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.0 版本", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("正在后台下载中，请耐心等待", ShadowToast.getTextOfLatestToast());
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // DownloadService receives the apk URL, built from the server base, in the download_url
        // extra.
        assertEquals(ApiServer.baseUrl() + "app/ziyue-1.apk", service.getStringExtra("download_url"));
        // The downloader's service, which the download binds, is declared in the manifest.
        com.liulishuo.filedownloader.FileDownloader.getImpl().bindService();
        // bindService's intent resolves to a service only if the manifest declares one for it;
        // null fails the test.
        Intent downloader = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(downloader, 0));
    }

    @Test
    public void pushNotificationsOpenTheirScreens() {
        // Each row holds the push type, the expected screen, the extra that must carry push_id
        // (null skips that check) and an extra that must be true (null skips).
        String[][] routes = {
                {"HOMEWORK", HomeworkDetailActivity.class.getName(), "homework_id", "isReceiver"},
                {"LEAVE", LeaveDetailActivity.class.getName(), "leaveId", "isReceiver"},
                {"SCORE", ScoreDetailActivity.class.getName(), "scoreId", null},
                {"INFORMATION", NoticeDetailActivity.class.getName(), "informationID", null},
                {"APPLY", ChatHomeActivity.class.getName(), null, null},
                {"FRIEND_APPLY", ChatHomeActivity.class.getName(), null, null},
                {"COMPETITION", MatchDetailActivity.class.getName(), "web_url", null},
        };
        for (String[] route : routes) {
            // A fresh MainActivity per push, with push_id p- plus the type, e.g. p-LEAVE, so a
            // wrong id is caught.
            Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra("PUSH_TYPE", route[0]).putExtra("push_id", "p-" + route[0]);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
            Intent next = Screens.next(main);
            // The push type is the failure message, naming the row that failed.
            assertEquals(route[0], route[1], next.getComponent().getClassName());
            if (route[2] != null) {
                assertEquals(route[0], "p-" + route[0], next.getStringExtra(route[2]));
            }
            if (route[3] != null) {
                assertTrue(route[0], next.getBooleanExtra(route[3], false));
            }
        }
        // a chat notification, tapped while the portal is open
        org.robolectric.android.controller.ActivityController<MainActivity> running =
                Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent delivers the push to an activity that is already running, not as its launch
        // intent.
        running.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("PUSH_TYPE", "CHAT").putExtra("conversation_id", "zy1"));
        Intent next = Screens.next(running.get());
        assertEquals(ChatHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zy1", next.getStringExtra("conversation_id"));
    }

    private static String warnAndConfirm(MainActivity main) {
        // The lookup by tag needs the warn dialog to be showing already; the method returns its
        // text after pressing confirm.
        WarnDialog warn = (WarnDialog) main.getSupportFragmentManager().findFragmentByTag("WarnDialogFragment");
        String text = ((TextView) warn.getDialog().findViewById(R.id.tv_content)).getText().toString();
        warn.getDialog().findViewById(R.id.tv_confirm).performClick();
        return text;
    }

    @Test
    public void chatServerSignOutLeadsToLogin() {
        // signed in through the portal's bridge, then signed out by a login elsewhere
        String phone = Accounts.registered("secret1");
        Accounts.signOut();
        MainActivity main = main();
        portalLogin(main, phone);
        // Disconnect code -1014 must sign the app out and bring the other-device warning, whose
        // confirm opens LoginActivity.
        EMChatManager.getInstance().disconnect(-1014);
        assertTrue(Wait.until(() -> EMChatManager.getInstance().getCurrentUser() == null));
        assertFalse(AppUtils.isLoggedIn());
        assertTrue(warnAndConfirm(main).startsWith("您的账户在另一台设备上登录"));
        assertEquals(LoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());

        // Signs in again, since the first case left the app signed out.
        Accounts.registered("secret1");
        MainActivity again = main();
        // Code -1023 must bring the removed-account message instead.
        EMChatManager.getInstance().disconnect(-1023);
        assertTrue(Wait.until(() -> EMChatManager.getInstance().getCurrentUser() == null));
        assertFalse(AppUtils.isLoggedIn());
        assertEquals("您的帐号已被移除，如有疑问请联系客服", warnAndConfirm(again));
        assertEquals(LoginActivity.class.getName(), Screens.next(again).getComponent().getClassName());
    }
}
