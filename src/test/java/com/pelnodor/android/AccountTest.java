package com.pelnodor.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.CacheClearEvent;
import com.pelnodor.android.ui.AboutActivity;
import com.pelnodor.android.ui.AccountInfoModifyActivity;
import com.pelnodor.android.ui.FavoriteActivity;
import com.pelnodor.android.ui.FeedbackActivity;
import com.pelnodor.android.ui.ForgotPasswordActivity;
import com.pelnodor.android.ui.FriendsActivity;
import com.pelnodor.android.ui.GuideActivity;
import com.pelnodor.android.ui.LoginActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.ModifyPasswordActivity;
import com.pelnodor.android.ui.MyReservActivity;
import com.pelnodor.android.ui.MyWalletActivity;
import com.pelnodor.android.ui.RegisterActivity;
import com.pelnodor.android.ui.SettingActivity;
import com.pelnodor.android.ui.TitleBarActivity;
import com.pelnodor.android.ui.UpdateVersionDialogActivity;
import com.pelnodor.android.ui.UploadAvatarPhotoActivity;
import com.pelnodor.android.ui.UserCenterActivity;
import com.pelnodor.android.ui.UserProtocolActivity;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.pelnodor.android.Backend.idle;
import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.press;
import static com.pelnodor.android.Backend.tapAndIdle;
import static com.pelnodor.android.Backend.type;
import static com.pelnodor.android.Backend.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, passwords, profile, avatar, member centre, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static final String PHONE = "13800000001";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void logInFromTheMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // logged out, the mine tab leads to the login screen
        press(main.findViewById(R.id.mine_btn));
        LoginActivity login = (LoginActivity) next(LoginActivity.class);
        type(login, R.id.phone, PHONE);
        type(login, R.id.password, "123456");
        press(login.findViewById(R.id.submit));
        Backend.waitFor(login::isFinishing);
        assertEquals("张明", AccountPrefs.getInstance().getAccount().getRealName());
        assertNotNull(EventBus.getDefault().getStickyEvent(CacheClearEvent.class));
        // pushes for this user reach this phone
        assertEquals(text(user(PHONE), "token"), RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", 0).getString("alias", null));
        // logged in, the same tab opens the member centre
        press(main.findViewById(R.id.mine_btn));
        next(UserCenterActivity.class);
    }

    @Test
    public void loginChecksFieldsAndAnswers() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, PHONE);
        press(login.findViewById(R.id.submit));
        assertEquals(((TextView) login.findViewById(R.id.password)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "654321");
        press(login.findViewById(R.id.submit));
        Backend.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AccountPrefs.getInstance().isLoggedOut());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(rightButton(login));
        RegisterActivity register = (RegisterActivity) next(RegisterActivity.class);
        type(register, R.id.phone_edit, "13900000009");
        TextView send = (TextView) register.findViewById(R.id.send_sms_code_btn);
        press(send);
        Backend.waitFor(() -> !send.isEnabled());
        assertEquals("119", send.getText().toString().replaceAll("\\D", ""));
        type(register, R.id.sms_code_edit, smsCode("13900000009"));
        type(register, R.id.password_edit, "pass99");
        type(register, R.id.password_repeat_edit, "pass99");
        ((CheckBox) register.findViewById(R.id.protocol_check_box)).setChecked(true);
        press(register.findViewById(R.id.submit_btn));
        Backend.waitFor(register::isFinishing);
        assertEquals("13900000009", AccountPrefs.getInstance().getAccount().getPhone());
        assertEquals("pass99", text(user("13900000009"), "password"));
    }

    @Test
    public void registerRules() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone_edit, PHONE);
        press(register.findViewById(R.id.send_sms_code_btn));
        Backend.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.phone_edit, "13900000008");
        type(register, R.id.sms_code_edit, "000000");
        type(register, R.id.password_edit, "pass1");
        type(register, R.id.password_repeat_edit, "pass2");
        press(register.findViewById(R.id.submit_btn));
        assertEquals(register.getString(R.string.register_info_password_repeat_invalidate), ShadowToast.getTextOfLatestToast());
        type(register, R.id.password_repeat_edit, "pass1");
        press(register.findViewById(R.id.submit_btn));
        assertEquals(register.getString(R.string.register_btn_user_protocol_must_checked), ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.protocol_check_box)).setChecked(true);
        press(register.findViewById(R.id.submit_btn));
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user("13900000008"));
        // the protocol page comes from the app's assets
        press(register.findViewById(R.id.protocol_btn));
        UserProtocolActivity protocol = (UserProtocolActivity) next(UserProtocolActivity.class);
        assertEquals("file:///android_asset/www/user_protocol.html",
                shadowOf((WebView) protocol.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(login.findViewById(R.id.forgot_password));
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) next(ForgotPasswordActivity.class);
        type(forgot, R.id.phone, PHONE);
        press(forgot.findViewById(R.id.send_sms_code));
        Backend.waitFor(() -> smsCode(PHONE) != null);
        type(forgot, R.id.sms_code, smsCode(PHONE));
        type(forgot, R.id.password, "newpass");
        type(forgot, R.id.password_repeat, "newpass");
        press(forgot.findViewById(R.id.submit));
        Backend.waitFor(forgot::isFinishing);
        assertEquals(forgot.getString(R.string.forgot_pwd_reset_success), ShadowToast.getTextOfLatestToast());
        assertEquals("newpass", text(user(PHONE), "password"));
    }

    @Test
    public void editProfileAndChangePassword() throws Exception {
        UserCenterActivity centre = memberCentre();
        AccountInfoModifyActivity info = (AccountInfoModifyActivity) follow(centre, "个人资料", AccountInfoModifyActivity.class);
        TextView name = (TextView) info.findViewById(R.id.account_name_edit);
        // the stored name shows at once; the server's reply lands when the loading dialog goes
        Backend.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        assertEquals("张明", name.getText().toString());
        // the reply's token is kept as the token, not as the name
        assertEquals(text(user(PHONE), "token"), AccountPrefs.getInstance().getAccount().getToken());
        assertEquals("张明", AccountPrefs.getInstance().getAccount().getRealName());
        type(info, R.id.account_name_edit, "张小明");
        press(info.findViewById(R.id.send_sms_code_button));
        Backend.waitFor(() -> smsCode(PHONE) != null);
        type(info, R.id.sms_code_edit, smsCode(PHONE));
        press(info.findViewById(R.id.submit_account_info));
        Backend.waitFor(info::isFinishing);
        assertEquals(info.getString(R.string.info_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("张小明", text(user(PHONE), "realName"));

        // the title-bar button leads to the password change, with the phone filled in
        press(rightButton(info));
        ModifyPasswordActivity modify = (ModifyPasswordActivity) next(ModifyPasswordActivity.class);
        assertEquals(PHONE, ((TextView) modify.findViewById(R.id.phone)).getText().toString());
        press(modify.findViewById(R.id.send_sms_code));
        Backend.waitFor(() -> smsCode(PHONE) != null);
        type(modify, R.id.sms_code, smsCode(PHONE));
        type(modify, R.id.password, "changed1");
        type(modify, R.id.password_repeat, "changed1");
        press(modify.findViewById(R.id.submit));
        Backend.waitFor(modify::isFinishing);
        assertEquals("changed1", text(user(PHONE), "password"));
    }

    @Test
    public void changeTheAvatarFromTheGallery() throws Exception {
        UserCenterActivity centre = memberCentre();
        WebView web = web(centre);
        tapAndIdle(web, link(web, "设置头像"));
        Intent pick = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(UploadAvatarPhotoActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<UploadAvatarPhotoActivity> sheet = Robolectric.buildActivity(UploadAvatarPhotoActivity.class, pick).setup();
        UploadAvatarPhotoActivity upload = sheet.get();
        // the camera writes into a new media row; a cancelled shot uploads nothing
        press(upload.findViewById(R.id.capture_btn));
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(upload).receiveResult(camera, Activity.RESULT_CANCELED, null);
        press(upload.findViewById(R.id.pick_btn));
        Intent gallery = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        sheet.pause().stop();
        shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the picked picture is taken up when the sheet shows again
        sheet.restart().resume();
        Backend.waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertTrue(text(user(PHONE), "avatar").startsWith("/Public/Uploads/avatar/1_"));
    }

    @Test
    public void memberCentreLinksAndSettingsGear() throws Exception {
        UserCenterActivity centre = memberCentre();
        WebView web = web(centre);
        assertTrue(page(web).contains("张明 13800000001"));
        follow(centre, "我的预约", MyReservActivity.class);
        follow(centre, "我的收藏", FavoriteActivity.class);
        follow(centre, "我的钱包", MyWalletActivity.class);
        follow(centre, "我的好友", FriendsActivity.class);
        follow(centre, "意见反馈", FeedbackActivity.class);
        press(rightButton(centre));
        next(SettingActivity.class);
    }

    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        Backend.login(PHONE, "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        press(settings.findViewById(R.id.setting_clear));
        ConfirmDialog confirm = (ConfirmDialog) settings.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName());
        assertNotNull(confirm);
        settings.onPositive(confirm);
        idle();
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        // the loading dialog goes a second after the caches are cleared
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));

        press(settings.findViewById(R.id.setting_logout));
        assertTrue(AccountPrefs.getInstance().isLoggedOut());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", 0).getString("alias", null));
        // the main screen first, the login on top of it
        next(LoginActivity.class);
        next(MainActivity.class);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsVersionAboutAndGuide() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        press(settings.findViewById(R.id.setting_update));
        Backend.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject release = backend.server.data().getAsJsonObject("release");
        release.addProperty("version", "2.3.0");
        release.addProperty("mustdownFlg", "1");
        // the main screen checks quietly on start and shows a newer release
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UpdateVersionDialogActivity dialog = (UpdateVersionDialogActivity) next(UpdateVersionDialogActivity.class);
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.desc)).getText().toString());
        // a forced update keeps Back
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isFinishing());
        press(dialog.findViewById(R.id.confirm));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("http://www.cityportal.example/download/app.apk"), download.getData());

        press(settings.findViewById(R.id.setting_about));
        AboutActivity about = (AboutActivity) next(AboutActivity.class);
        assertEquals(about.getString(R.string.about_app_name_version, "2.2.1"),
                ((TextView) about.findViewById(R.id.about_app_name_version)).getText().toString());
        press(settings.findViewById(R.id.setting_new));
        next(GuideActivity.class);
    }

    @Test
    public void sendFeedback() throws Exception {
        UserCenterActivity centre = memberCentre();
        FeedbackActivity feedback = (FeedbackActivity) follow(centre, "意见反馈", FeedbackActivity.class);
        press(feedback.findViewById(R.id.feedback_radio_interface));
        press(rightButton(feedback));
        assertEquals(((TextView) feedback.findViewById(R.id.feedback_content)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_content, "地图加载慢");
        press(rightButton(feedback));
        Backend.waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_send_success), ShadowToast.getTextOfLatestToast());
        JsonObject advice = backend.server.data().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("2", text(advice, "adviceType"));
        assertEquals("地图加载慢", text(advice, "advice"));
    }

    @Test
    public void loggedOutRequestRedirectsToLogin() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.feedback_content, "text");
        press(rightButton(feedback));
        assertEquals(feedback.getString(R.string.re_sign_in), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    // ---- helpers (LinksAndPushTest uses them too) ----

    static UserCenterActivity memberCentre() throws Exception {
        Backend.login(PHONE, "123456");
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        WebView web = web(centre);
        Backend.waitFor(() -> page(web).contains("会员中心"));
        return centre;
    }

    static Activity follow(Activity from, String title, Class<? extends Activity> expected) {
        WebView web = web(from);
        tapAndIdle(web, link(web, title));
        return next(expected);
    }

    static Activity next(Class<? extends Activity> expected) {
        return Robolectric.buildActivity(expected, nextIntent(expected)).setup().get();
    }

    static Intent nextIntent(Class<? extends Activity> expected) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static View rightButton(TitleBarActivity activity) throws Exception {
        for (String name : new String[]{"rightImageButton", "rightTextButton"}) {
            java.lang.reflect.Field field = SimpleTitleBar.class.getDeclaredField(name);
            field.setAccessible(true);
            if (field.get(activity.getTitleBar()) != null) {
                return (View) field.get(activity.getTitleBar());
            }
        }
        return null;
    }

    private String smsCode(String phone) {
        JsonObject codes = backend.server.data().getAsJsonObject("smsCodes");
        return codes.has(phone) ? text(codes.getAsJsonObject(phone), "code") : null;
    }

    private JsonObject user(String phone) {
        for (JsonElement user : backend.server.data().getAsJsonArray("users")) {
            if (phone.equals(text(user.getAsJsonObject(), "phone"))) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    static String link(WebView web, String title) {
        Matcher m = Pattern.compile("href=\"([^\"]*)\">" + Pattern.quote(title)).matcher(page(web));
        assertTrue("no link " + title, m.find());
        return m.group(1).replace("&amp;", "&");
    }
}
