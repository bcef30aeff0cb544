/*
 * Drives the screens of the "me" section under Robolectric against a local ApiServer, which is
 * started for this class and stopped after its last test. Each test signs up with its own phone
 * number through Session.signUp and builds a screen with Robolectric.buildActivity(...).setup().
 * It compares the text from Screens.show with an expected line, then taps views and follows the
 * started intents into the next screen. Checks that depend on the server or on background work are
 * passed to Session.waitFor as lambdas. A value one of those lambdas must set is kept in a
 * one-element array, because a lambda can capture only effectively final locals.
 */
package com.cyvaria.ziyue.tierb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvaria.ziyue.Camera;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Screens;
import com.cyvaria.ziyue.activity.MyFeedBackHistoryActivity;
import com.cyvaria.ziyue.activity.PhotoPickDetailActivity;
import com.cyvaria.ziyue.activity.UserinfoActivity;
import com.cyvaria.ziyue.fragment.AvatarPickerDialogFragment;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.home.ui.FeedBackActivity;
import com.cyvaria.ziyue.home.ui.SettingActivity;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.stub.server.ApiServer;
import com.cyvaria.ziyue.user.ui.EditNameActivity;
import com.cyvaria.ziyue.user.ui.EditPhoneActivity;
import com.cyvaria.ziyue.utils.AppUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Settings (log out), binding an e-mail, feedback and its history: screens of the "me" page. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    /**
     * stop is called before start, so the class runs against a server started anew, and stopServer
     * ends it after the last test.
     */
    @BeforeClass
    public static void server() throws Exception {
        ApiServer.stop();
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /**
     * Logs out from the settings screen: 退出 opens a ConfirmDialogFragment whose tv_confirm does
     * the logout. Afterwards a newly built login screen is expected to prefill et_username with
     * the number that just signed out.
     */
    @Test
    public void settingsLogOut() {
        Session.signUp("13800000081");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("SettingActivity: 返回 | 设置 | 免打扰 | 声音 | 震动 | 意见反馈 | 关于我们 | 帮助 | QQ | 微信 | 邮箱 | 手机号码 | 修改密码 | 退出 |",
                Screens.show(settings));
        Screens.tap(settings, "退出");
        // Gives the dialog's fragment a chance to be added before the lookup, since
        // findFragmentByTag returns null until the fragment transaction has run.
        Screens.idle(100);
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                settings.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        // The condition reads AppUtils.isLoggedIn, so it holds only once the confirmed logout has
        // cleared the signed-in state.
        Session.waitFor(settings, () -> !AppUtils.isLoggedIn());
        assertEquals("13800000081", ((EditText) Robolectric.buildActivity(com.cyvaria.ziyue.login.ui.LoginActivity.class).setup().get().findViewById(R.id.et_username)).getText().toString());
    }

    /**
     * Each row is clicked through its inner rl_setting_item view. Screens.next is read straight
     * after each click, so the intent checked is the one that click started: homework first, then
     * leave.
     */
    @Test
    public void schoolToolsOpenHomeworkAndLeave() {
        Session.signUp("13800000072");
        com.cyvaria.ziyue.tool.ui.SchoolToolActivity tools = Robolectric.buildActivity(com.cyvaria.ziyue.tool.ui.SchoolToolActivity.class).setup().get();
        assertEquals("SchoolToolActivity: 返回 | 学校工具 | 作业 | 请假 |", Screens.show(tools));
        tools.findViewById(R.id.siv_homework).findViewById(R.id.rl_setting_item).performClick();
        assertEquals(com.cyvaria.ziyue.school.ui.HomeworkActivity.class.getName(), Screens.next(tools).getComponent().getClassName());
        tools.findViewById(R.id.siv_leave).findViewById(R.id.rl_setting_item).performClick();
        assertEquals(com.cyvaria.ziyue.school.ui.LeaveActivity.class.getName(), Screens.next(tools).getComponent().getClassName());
    }

    /**
     * Edits the profile reached from the me page. It changes the phone number through
     * EditPhoneActivity, then sets the avatar from the album and from the camera. Each avatar is
     * checked against the server record or the uploaded bytes. The id returned by signUp is the
     * key for both PersonDao and fetchPerson. The expected name 用户0111 is 用户 followed by the last
     * four digits of the sign-up number.
     */
    @Test
    public void editProfileFromMePage() throws Exception {
        String me = Session.signUp("13800000111");
        // The static tab is assigned before TabHost is built; the test then expects the page's
        // text to hold the person's name and a 头像 entry.
        TabHost.tab = new com.cyvaria.ziyue.home.fragment.SelfPagerFragment();
        TabHost page = Robolectric.buildActivity(TabHost.class).setup().get();
        Session.waitFor(page, () -> Screens.texts(page).contains("用户0111"));
        Screens.tap(page, "头像");
        // UserinfoActivity is built from the intent that the 头像 tap started, so it receives
        // whatever extras the me page put in that intent.
        UserinfoActivity profile = Robolectric.buildActivity(UserinfoActivity.class, Screens.next(page)).setup().get();
        Session.waitFor(profile, () -> Screens.texts(profile).contains("13800000111"));
        String shown = Screens.show(profile);
        assertTrue(shown, shown.startsWith("UserinfoActivity: 返回 | 个人资料 | 用户0111 | 13800000111 | 头像 | "));

        profile.findViewById(R.id.tv_userinfo_name).performClick();
        assertEquals(EditNameActivity.class.getName(), Screens.next(profile).getComponent().getClassName());
        profile.findViewById(R.id.tv_userinfo_phone).performClick();
        Intent asked = Screens.next(profile);
        assertEquals(EditPhoneActivity.class.getName(), asked.getComponent().getClassName());
        // Built from the intent the profile sent, as a real launch would be. Once this screen
        // finishes, the still-open profile must show the new number 13900000111.
        EditPhoneActivity phone = Robolectric.buildActivity(EditPhoneActivity.class, asked).setup().get();
        ((EditText) phone.findViewById(R.id.et_edit_phone)).setText("13900000111");
        assertEquals("EditPhoneActivity: 返回 | 修改电话 | 保存 | 13900000111 |", Screens.show(phone));
        Screens.tap(phone, "保存");
        Session.waitFor(phone, phone::isFinishing);
        Session.waitFor(profile, () -> Screens.texts(profile).contains("13900000111"));

        // 个人资料 → avatar → 相册: the picked picture is uploaded as the person's avatar.
        Screens.tap(profile, "头像");
        Screens.idle(100);
        AvatarPickerDialogFragment dialog = (AvatarPickerDialogFragment) profile.getSupportFragmentManager().findFragmentByTag("avatarFragment");
        Screens.tap(dialog.getDialog().findViewById(R.id.bt_dialog_avatar_picture));
        asked = Screens.next(profile);
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers RESULT_OK and the URI to the profile's onActivityResult for the
        // ACTION_PICK intent it asked with.
        Shadows.shadowOf(profile).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        // headPic is null-checked before endsWith because the condition may run before any avatar
        // has been saved locally.
        Session.waitFor(profile, () -> {
            Person local = new PersonDao(profile).getById(me);
            return local.headPic != null && local.headPic.endsWith("avatar.png");
        });
        // Reads the person from the server itself, so the comparison below sets the locally saved
        // headPic against what the server holds.
        Person onServer = com.cyvaria.ziyue.live.Session.<Person>call(sub -> PersonService.getInstance().fetchPerson(sub, me));
        assertEquals(new PersonDao(profile).getById(me).headPic, onServer.headPic);

        // 头像 → 拍照 (the phone's SD card mounted): the camera's picture is uploaded as the avatar; the server has its bytes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.tap(profile, "头像");
        Screens.idle(100);
        dialog = (AvatarPickerDialogFragment) profile.getSupportFragmentManager().findFragmentByTag("avatarFragment");
        Screens.tap(dialog.getDialog().getWindow().getDecorView(), "拍照");
        // Camera.shoot returns the photo bytes given to the profile. These must equal the bytes
        // downloaded from the new headPic URL.
        byte[] photo = Camera.shoot(profile, 30, 30);
        // No null check is needed here: the album step already set headPic, and this condition
        // waits for it to change to the camera file's name.
        Session.waitFor(profile, () -> new PersonDao(profile).getById(me).headPic.endsWith("preMyPhoto.jpg"));
        try (java.io.InputStream in = new java.net.URL(new PersonDao(profile).getById(me).headPic).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    /**
     * The screens and shown arrays are parallel: shown[i] is the prefix expected for screens[i],
     * so both must keep the same order and length. Matching a prefix lets a screen with a list,
     * such as the city picker, show more after its title. EditNameActivity is expected to prefill
     * 用户0092, taken from the sign-up number 13800000092.
     */
    @Test
    public void screensShowTheirTitleAndLeaveByTheBackArrow() {
        Session.signUp("13800000092");
        Activity[] screens = {Robolectric.buildActivity(com.cyvaria.ziyue.home.ui.AboutActivity.class).setup().get(),
                Robolectric.buildActivity(com.cyvaria.ziyue.home.ui.BindPhoneActivity.class).setup().get(),
                Robolectric.buildActivity(EditNameActivity.class).setup().get(),
                Robolectric.buildActivity(com.cyvaria.ziyue.user.ui.EditPasswordActivity.class).setup().get(),
                Robolectric.buildActivity(com.cyvaria.ziyue.position.ChooseCityActivity.class).setup().get()};
        String[] shown = {"AboutActivity: 返回 | 关于我们 | ", "BindPhoneActivity: 返回 | 绑定手机 | 获取验证码 | 提交 |",
                "EditNameActivity: 返回 | 修改姓名 | 保存 | 用户0092 |", "EditPasswordActivity: 返回 | 修改密码 | 保存 |",
                "ChooseCityActivity: 返回 | 选择城市 | 定位城市 | "};
        for (int i = 0; i < screens.length; i++) {
            String screen = Screens.show(screens[i]);
            assertTrue(screen, screen.startsWith(shown[i]));
            // Tapping 返回 must finish each screen, which isFinishing checks right after the tap.
            Screens.tap(screens[i], "返回");
            assertTrue(screen, screens[i].isFinishing());
        }
    }

    /**
     * Binds an e-mail using the code that ApiServer.lastSmsCode returns for the address. The code
     * is typed only after the server has one for it, since the request started by bt_code may not
     * have reached the server yet.
     */
    @Test
    public void bindEmail() {
        Session.signUp("13800000091");
        com.cyvaria.ziyue.home.ui.BindEmailActivity bind = Robolectric.buildActivity(com.cyvaria.ziyue.home.ui.BindEmailActivity.class).setup().get();
        assertEquals("BindEmailActivity: 返回 | 绑定邮箱 | 获取验证码 | 提交 |", Screens.show(bind));
        ((EditText) bind.findViewById(R.id.et_email)).setText("parent@mail.example");
        bind.findViewById(R.id.bt_code).performClick();
        Session.waitFor(bind, () -> ApiServer.lastSmsCode("parent@mail.example") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(ApiServer.lastSmsCode("parent@mail.example"));
        bind.findViewById(R.id.bt_commit).performClick();
        Session.waitFor(bind, bind::isFinishing);
        // The screen is expected to report RESULT_OK through setResult by the time it finishes.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(bind).getResultCode());
        // Settings opened again show the phone (signed up with) and the e-mail as bound.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Checks both rows: the phone, bound by signing up, and the e-mail bound just now.
        Session.waitFor(settings, () -> bound(settings, R.id.siv_phone) && bound(settings, R.id.siv_email));
    }

    /**
     * True when the row's tv_setting_item_icon shows a drawable created from
     * R.mipmap.platform_bind; a row without a drawable counts as unbound. Robolectric's drawable
     * shadow records the resource id a drawable was created from, which is how the icon is
     * identified.
     */
    private static boolean bound(Activity settings, int row) {
        ImageView icon = (ImageView) settings.findViewById(row).findViewById(R.id.tv_setting_item_icon);
        return icon.getDrawable() != null && Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.platform_bind;
    }

    /**
     * Submits text-only feedback, then follows the screen that submitting opens into the history,
     * which must list the submitted text.
     */
    @Test
    public void feedbackThenHistory() {
        Session.signUp("13800000101");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertEquals("FeedBackActivity: 返回 | 问题反馈 | 我的反馈 | 选择文件 | 提交 |", Screens.show(feedback));
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加更多书法课程");
        Screens.tap(feedback, "提交");
        // 提交反馈成功 opens the history.
        Intent[] next = new Intent[1];
        // The intent is stored while the condition runs, so the intent that met it is the one
        // asserted and used to build the history.
        Session.waitFor(feedback, () -> (next[0] = Screens.next(feedback)) != null);
        assertEquals(MyFeedBackHistoryActivity.class.getName(), next[0].getComponent().getClassName());

        MyFeedBackHistoryActivity history = Robolectric.buildActivity(MyFeedBackHistoryActivity.class, next[0]).setup().get();
        Session.waitFor(history, () -> Screens.texts(history).contains("希望增加更多书法课程"));
        String shown = Screens.show(history);
        assertTrue(shown, shown.startsWith("MyFeedBackHistoryActivity: 返回 | 我的反馈 | "));
        Screens.tap(history, "返回");
        assertTrue(history.isFinishing());
    }

    /**
     * Submits feedback with photos and no text. Two pictures are added through the picker's camera
     * tile and one is removed from its detail screen. Once submitted, the history's image group
     * must be shown.
     */
    @Test
    public void photoOnlyFeedback() throws Exception {
        Session.signUp("13800000102");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Screens.tap(feedback, "选择文件");
        // The picker's camera tile (the phone's SD card mounted): a phone-sized photo, then through the
        // group's add tile (its last) a small one.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Camera.shootInPicker(feedback, 1600, 1200);
        // The group's first child is the tile row, and its last child is the add tile, so tapping
        // index getChildCount() - 1 adds a picture.
        ViewGroup row = (ViewGroup) ((ViewGroup) feedback.findViewById(R.id.imageGroup)).getChildAt(0);
        Screens.tap(row.getChildAt(row.getChildCount() - 1));
        Camera.shootInPicker(feedback, 40, 30);
        // Both pictures and the add tile whole on the 360 px form, each (360 - 2 * 8 - 3 * 8) / 4 = 80 px square.
        row = (ViewGroup) ((ViewGroup) feedback.findViewById(R.id.imageGroup)).getChildAt(0);
        assertEquals(3, row.getChildCount());
        for (int i = 0; i < 3; i++) {
            int[] at = new int[2];
            row.getChildAt(i).getLocationInWindow(at);
            assertEquals("tile " + i + " at " + at[0], "80x80", row.getChildAt(i).getWidth() + "x" + row.getChildAt(i).getHeight());
            // Each tile's left edge plus its 80 px width must stay within 360, so no tile is cut
            // off at the right.
            assertTrue("tile " + i + " at " + at[0], at[0] + 80 <= 360);
        }
        // The first picture's detail: 删除 it, then leave by 返回; the form keeps one picture and the add tile.
        Screens.tap(row.getChildAt(0));
        Intent asked = Screens.next(feedback);
        PhotoPickDetailActivity detail = Robolectric.buildActivity(PhotoPickDetailActivity.class, asked).setup().get();
        Screens.tap(detail, "删除");
        Screens.tap(detail, "返回");
        assertTrue(detail.isFinishing());
        // Whatever result intent the detail set is passed back to the form through receiveResult,
        // so the form can apply the deletion.
        Shadows.shadowOf(feedback).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(detail).getResultIntent());
        Screens.idle(100);
        // Two children remain: the kept picture and the add tile.
        assertEquals(2, ((ViewGroup) ((ViewGroup) feedback.findViewById(R.id.imageGroup)).getChildAt(0)).getChildCount());
        Screens.tap(feedback, "提交");
        Intent[] next = new Intent[1];
        Session.waitFor(feedback, () -> (next[0] = Screens.next(feedback)) != null);
        MyFeedBackHistoryActivity history = Robolectric.buildActivity(MyFeedBackHistoryActivity.class, next[0]).setup().get();
        // Only whether the history's imageGroup is shown is checked, since this feedback has no
        // text to search for.
        Session.waitFor(history, () -> history.findViewById(R.id.imageGroup) != null && history.findViewById(R.id.imageGroup).isShown());
    }
}
