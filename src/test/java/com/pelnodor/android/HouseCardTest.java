package com.pelnodor.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnodor.android.ui.CardCommentActivity;
import com.pelnodor.android.ui.HouseActivity;
import com.pelnodor.android.ui.HouseDetailActivity;
import com.pelnodor.android.ui.HouseRegisterActivity;
import com.pelnodor.android.ui.HouseRegisterScheduleActivity;
import com.pelnodor.android.ui.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.tap;
import static com.pelnodor.android.Backend.type;
import static com.pelnodor.android.CarCardTest.click;
import static com.pelnodor.android.CarCardTest.fromHome;
import static com.pelnodor.android.CarCardTest.like;
import static com.pelnodor.android.CarCardTest.link;
import static com.pelnodor.android.CarCardTest.next;
import static com.pelnodor.android.CarCardTest.openBooking;
import static com.pelnodor.android.CarCardTest.toast;
import static com.pelnodor.android.CarCardTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house card: search and help, a house's detail, favourite and viewing, comments, membership. */
@RunWith(RobolectricTestRunner.class)
public class HouseCardTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void searchByTypeAndPriceThenOpenAHouse() throws Exception {
        HouseActivity house = (HouseActivity) fromHome("房产");
        WebView results = web(house);
        Backend.waitFor(() -> page(results).contains("城东新区楼盘") && page(results).contains("城南商业广场"));
        pick(house, R.id.btn_info, "住宅");
        Backend.waitFor(() -> !page(results).contains("城南商业广场"));
        assertTrue(page(results).contains("城东新区楼盘") && page(results).contains("西湖花园"));
        pick(house, R.id.btn_price, "8000元/㎡以下");
        Backend.waitFor(() -> !page(results).contains("城东新区楼盘"));
        assertEquals("8000元/㎡以下", ((TextView) house.findViewById(R.id.btn_price)).getText().toString());
        assertEquals("住宅", ((TextView) house.findViewById(R.id.btn_info)).getText().toString());
        tap(results, link(results, "西湖花园"));
        HouseDetailActivity detail = (HouseDetailActivity) next();
        Backend.waitFor(() -> page(web(detail)).contains("西环路9号"));
    }

    @Test
    public void unfavouriteAndBookAViewingThenRateIt() throws Exception {
        Backend.login("13800000001", "123456");
        JsonArray likes = backend.server.data().getAsJsonArray("likes");
        likes.add(like("houseCard", "6"));
        HouseDetailActivity detail = openHouse("城东新区楼盘");
        View fav = ((ViewGroup) detail.findViewById(R.id.fav_btn_container)).getChildAt(0);
        Backend.waitFor(fav::isSelected);
        click((View) fav.getParent());
        Backend.waitFor(() -> !fav.isSelected());
        assertFalse(likes.toString().contains("houseCard"));

        Dialog dialog = openBooking(detail, "HouseBookingDialog");
        click(dialog.findViewById(R.id.positive_button));
        Backend.waitFor(() -> !dialog.isShowing());
        assertEquals("预约成功，售楼处将尽快与您联系", toast());
        JsonObject booking = backend.server.data().getAsJsonObject("houses").getAsJsonArray("bookings").get(0).getAsJsonObject();
        assertEquals("6 张明 13800000001", booking.get("house_id").getAsString() + " " + booking.get("name").getAsString()
                + " " + booking.get("mobile").getAsString());

        // booked: the comment screen asks to rate the viewing with a choice
        click(detail.findViewById(R.id.toolbar_comment));
        CardCommentActivity comment = (CardCommentActivity) next();
        RadioGroup choose = (RadioGroup) comment.findViewById(R.id.choose_radio_group);
        Backend.waitFor(() -> choose.getVisibility() == View.VISIBLE);
        choose.check(R.id.choose_normal);
        ((RatingBar) comment.findViewById(R.id.guide_rating_bar)).setRating(3);
        click(comment.getTitleBar().findViewById(R.id.bRightButton));
        Backend.waitFor(comment::isFinishing);
        JsonObject stored = backend.server.data().getAsJsonObject("houses").getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("6 2 3", stored.get("ref").getAsString() + " " + stored.get("choose").getAsString() + " " + stored.get("score").getAsString());
    }

    @Test
    public void applyForMembershipThenSeeItsProgress() throws Exception {
        HouseActivity house = (HouseActivity) fromHome("房产");
        // logged out, the membership button leads to the login screen
        click(house.findViewById(R.id.third_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), CarCardTest.nextIntent().getComponent().getClassName());
        Backend.login("13800000001", "123456");
        click(house.findViewById(R.id.third_button));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        HouseRegisterActivity form = (HouseRegisterActivity) next();
        type(form, R.id.house_register_name, "张明");
        ((Spinner) form.findViewById(R.id.gender_sector)).setSelection(0);
        type(form, R.id.house_register_idcard, "11010119900307123X");
        type(form, R.id.house_register_company, "城市科技");
        type(form, R.id.house_register_address, "城东路1号");
        click(form.findViewById(R.id.submit));
        Backend.waitFor(form::isFinishing);
        assertEquals("申请已提交\n我们将在5个工作日内完成审核", toast());
        JsonArray members = backend.server.data().getAsJsonObject("houses").getAsJsonArray("members");
        JsonObject member = members.get(members.size() - 1).getAsJsonObject();
        assertEquals("张明 0 11010119900307123X  城市科技", member.get("name").getAsString() + " " + member.get("sex").getAsString() + " "
                + member.get("idcard").getAsString() + " " + member.get("mobile").getAsString() + " " + member.get("company").getAsString());

        // the application now shows its progress: step 1
        click(house.findViewById(R.id.third_button));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        HouseRegisterScheduleActivity schedule = (HouseRegisterScheduleActivity) next();
        ListView steps = (ListView) schedule.findViewById(R.id.step_indicator_list);
        assertEquals(5, steps.getCount());
        assertTrue(stepMarked(steps, 1) && !stepMarked(steps, 0));
    }

    @Test
    public void registerFormNeedsEveryFieldButThePhoneAndCodesTheGender() throws Exception {
        Backend.login("13800000001", "123456");
        HouseRegisterActivity.open(RuntimeEnvironment.getApplication());
        HouseRegisterActivity form = (HouseRegisterActivity) next();
        JsonArray members = backend.server.data().getAsJsonObject("houses").getAsJsonArray("members");
        type(form, R.id.house_register_name, "王芳");
        ((Spinner) form.findViewById(R.id.gender_sector)).setSelection(1);
        type(form, R.id.house_register_idcard, "123");
        type(form, R.id.house_register_company, "城市科技");
        type(form, R.id.phone, "13900000003");
        // an empty field: its hint is shown and nothing is sent
        click(form.findViewById(R.id.submit));
        Backend.waitFor(() -> form.getString(R.string.house_register_address).equals(toast()));
        // the server's refusal keeps the form open
        type(form, R.id.house_register_address, "城南路2号");
        click(form.findViewById(R.id.submit));
        Backend.waitFor(() -> "请填写正确的身份证号".equals(toast()));
        assertFalse(form.isFinishing());
        assertEquals(1, members.size());
        type(form, R.id.house_register_idcard, "110101199003071234");
        click(form.findViewById(R.id.submit));
        Backend.waitFor(form::isFinishing);
        JsonObject member = members.get(members.size() - 1).getAsJsonObject();
        assertEquals("王芳 1 13900000003 城南路2号", member.get("name").getAsString() + " " + member.get("sex").getAsString() + " "
                + member.get("mobile").getAsString() + " " + member.get("address").getAsString());
    }

    static HouseDetailActivity openHouse(String title) throws Exception {
        HouseActivity house = (HouseActivity) fromHome("房产");
        Backend.waitFor(() -> page(web(house)).contains(title));
        tap(web(house), link(web(house), title));
        HouseDetailActivity detail = (HouseDetailActivity) next();
        Backend.waitFor(() -> page(web(detail)).contains(title));
        return detail;
    }

    /** Opens a condition button's list and picks the option. */
    static void pick(Activity house, int button, String option) throws Exception {
        // until the options have come, a tap asks for them again
        Backend.waitFor(() -> {
            click(house.findViewById(button));
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) popup.getContentView();
        for (int i = 0; i < options.getCount(); i++) {
            if (option.equals(options.getItemAtPosition(i))) {
                shadowOf(options).performItemClick(i);
                assertFalse(popup.isShowing());
                return;
            }
        }
        throw new AssertionError(option);
    }

    static boolean stepMarked(ListView steps, int position) {
        View row = steps.getAdapter().getView(position, null, steps);
        return ((android.widget.ImageView) row.findViewById(R.id.status)).getDrawable() != null;
    }
}
