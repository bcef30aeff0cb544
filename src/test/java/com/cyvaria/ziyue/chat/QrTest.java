package com.cyvaria.ziyue.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.activity.PersonInfoActivity;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.LoginInfo;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.google.zxing.client.android.decode.CaptureActivityHandler;
import com.libs.zxing.CaptureActivity;
import com.libs.zxing.MyQrActivity;
import com.libs.zxing.QrCodeEncoder;
import com.libs.zxing.QrTextActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The scanner (chat home "+" → 扫一扫), my QR code and the text of a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class QrTest {

    @BeforeClass
    public static void server() throws Exception {
        // One server for the class; each test registers its own accounts.
        ApiServer.start();
    }

    @After
    public void signOut() {
        ChatSession.closeAll();
    }

    /** Signs in and opens the scanner from the chat home; its preview surface comes up and the camera opens. */
    private static CaptureActivity scanner(LoginInfo account) {
        MainActivity main = ChatSession.main();
        ChatSession.login(main, account);
        main.new JsBridge(main).jump("{\"type\":\"CHAT_HOME\"}");
        ChatHomeActivity home = ChatSession.open(ChatHomeActivity.class, Screens.next(main));
        Screens.tap(home, "添加");
        PopupWindow popup = Shadows.shadowOf(home.getApplication()).getLatestPopupWindow();
        Screens.tap(popup.getContentView().findViewById(R.id.ll_add_scanner));
        CaptureActivity capture = ChatSession.open(CaptureActivity.class, Screens.next(home));
        SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
        // The fake surface never reports creation by itself; calling surfaceCreated on every
        // callback is what lets the scanner open the camera.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return capture;
    }

    /** The camera sees a QR code with this text. */
    private static void show(String text) {
        // Encodes the text as a 300 by 300 picture and feeds it to the decoder as if the camera
        // had seen it; false means the picture was not taken.
        assertTrue(CaptureActivityHandler.decodePicture(QrCodeEncoder.encode(text, 300, 300)));
        // The decoded result is handled asynchronously.
        ChatSession.settle();
    }

    /** B scans A's code: A's profile opens (not a friend: 添加到通讯录); 添加 sends A a request. */
    @Test
    public void scanPersonCodeOpensProfile() {
        LoginInfo a = ChatSession.register();
        LoginInfo b = ChatSession.register();
        CaptureActivity capture = scanner(b);
        // A code on the /qr/zy/ path followed by an account id is read as a person code.
        show("http://www.qrcode.example/qr/zy/" + a.ziyue_id);
        // The scanner finishes itself after it hands off to the profile.
        ChatSession.await(capture::isFinishing);
        PersonInfoActivity info = ChatSession.open(PersonInfoActivity.class, Screens.next(capture));
        // 设置, the word of the settings picture, takes no room when the code hides the picture for a stranger.
        assertEquals("PersonInfoActivity: 返回 | 详细资料 | " + ChatSession.name(a) + " | 账号：" + a.ziyue_id + " | 添加到通讯录 |", Screens.show(info));
        Screens.tap(info, "添加到通讯录");
        ChatSession.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** My code: 我的二维码 on the scanner shows my name, my account and the code picture. */
    @Test
    public void myQrCode() {
        LoginInfo a = ChatSession.register();
        CaptureActivity capture = scanner(a);
        capture.findViewById(R.id.barcode_notice).performClick();
        MyQrActivity mine = ChatSession.open(MyQrActivity.class, Screens.next(capture));
        ChatSession.await(() -> ((ImageView) mine.findViewById(R.id.iv_my_qr)).getDrawable() != null);
        assertEquals("MyQrActivity: 返回 | 我的二维码 | 操作 | " + ChatSession.name(a) + " | 账号: " + a.ziyue_id + " |", Screens.show(mine));
    }

    /** Text: a code with plain text opens 扫描结果 with the text. */
    @Test
    public void scanTextCodeShowsText() {
        CaptureActivity capture = scanner(ChatSession.register());
        show("周五下午三点开家长会");
        QrTextActivity text = ChatSession.open(QrTextActivity.class, Screens.next(capture));
        assertEquals("QrTextActivity: 返回 | 扫描结果 | 周五下午三点开家长会 |", Screens.show(text));
    }

    /** Other codes: a web link opens the browser; an app code of another kind is refused with a toast. */
    @Test
    public void scanLinkAndUnsupportedAppCode() {
        CaptureActivity capture = scanner(ChatSession.register());
        // Same host as a person code but another path, so it is refused with a toast and no screen
        // opens.
        show("http://www.qrcode.example/qr/order/1001");
        assertEquals("当前版本暂不支持该二维码", ShadowToast.getTextOfLatestToast());
        // A link outside the app's own code host goes to the browser through an ACTION_VIEW
        // intent.
        show("https://www.example.org/notice");
        Intent browser = Screens.next(capture);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/notice", browser.getDataString());
        assertNotNull(browser);
    }
}
