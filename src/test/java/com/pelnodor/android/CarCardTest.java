package com.pelnodor.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnodor.android.bean.CarBrand;
import com.pelnodor.android.bean.CommentType;
import com.pelnodor.android.bean.ReserveType;
import com.pelnodor.android.event.ReserveEvent;
import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.router.UrlRouter;
import com.pelnodor.android.ui.CarActivity;
import com.pelnodor.android.ui.CarDetailActivity;
import com.pelnodor.android.ui.CarShopCenterActivity;
import com.pelnodor.android.ui.CarShopDetailActivity;
import com.pelnodor.android.ui.CardCommentActivity;
import com.pelnodor.android.ui.MyReservActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

import static com.pelnodor.android.Backend.find;
import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.routeFromHome;
import static com.pelnodor.android.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car card: brands → dealers → models and help, a model's detail and favourite, booking, the points shop, comments. */
@RunWith(RobolectricTestRunner.class)
public class CarCardTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void brandThenDealerThenModelOpensItsDetail() throws Exception {
        CarActivity car = (CarActivity) fromHome("汽车");
        ListView brands = (ListView) car.findViewById(R.id.car_brand_list_fragment);
        Backend.waitFor(() -> brands.getCount() == 6);
        // the list holds initials and brands: pick the brand 江城
        int jiangcheng = 0;
        while (!(brands.getItemAtPosition(jiangcheng) instanceof CarBrand) || !"江城".equals(((CarBrand) brands.getItemAtPosition(jiangcheng)).brandName)) {
            jiangcheng++;
        }
        shadowOf(brands).performItemClick(jiangcheng);
        DrawerLayout drawer = (DrawerLayout) car.findViewById(R.id.drawer_layout);
        // the drawer is unlocked and set opening (views are not drawn here, so it never settles)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.RIGHT));
        ListView dealers = (ListView) car.findViewById(R.id.car_dealer_list_fragment);
        Backend.waitFor(() -> dealers.getCount() == 2);
        // its second dealer, then the first of the brand's models
        shadowOf(dealers).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) car.getSupportFragmentManager().findFragmentByTag("CarDealerSerialListDialog")).getDialog();
        ListView serials = (ListView) dialog.findViewById(android.R.id.list);
        assertEquals(2, serials.getCount());
        shadowOf(serials).performItemClick(0);
        assertEquals(CarDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("31#42#江城汽车城南店", EventBus.getDefault().getStickyEvent(TagEvent.class).tag);
    }

    @Test
    public void titleBarOpensReservationsAndHelp() throws Exception {
        Backend.login("13800000001", "123456");
        CarActivity car = (CarActivity) fromHome("汽车");
        click(car.findViewById(R.id.first_button));
        assertEquals(MyReservActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals(ReserveType.car, EventBus.getDefault().getStickyEvent(ReserveEvent.class).reserveType);
        click(car.findViewById(R.id.second_button));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SimpleWebContentActivity help = (SimpleWebContentActivity) next();
        Backend.waitFor(() -> page(web(help)).contains("汽车卡帮助"));
    }

    @Test
    public void modelDetailShowsAndFavouriteToggles() throws Exception {
        Backend.login("13800000001", "123456");
        JsonArray likes = backend.server.data().getAsJsonArray("likes");
        likes.add(like("carCard", "31"));
        CarDetailActivity detail = openModel();
        Backend.waitFor(() -> page(web(detail)).contains("城市SUV") && page(web(detail)).contains("1.5T发动机"));
        // the stored favourite shows, a tap drops it, another takes it again
        View fav = ((ViewGroup) detail.findViewById(R.id.fav_btn_container)).getChildAt(0);
        Backend.waitFor(fav::isSelected);
        click((View) fav.getParent());
        Backend.waitFor(() -> !fav.isSelected());
        assertEquals("已取消收藏", toast());
        click((View) fav.getParent());
        Backend.waitFor(fav::isSelected);
        JsonObject like = likes.get(likes.size() - 1).getAsJsonObject();
        assertEquals("carCard 31 城市SUV", like.get("module").getAsString() + " " + like.get("id").getAsString() + " " + like.get("title").getAsString());
    }

    @Test
    public void bookingWithTheDealerIsStored() throws Exception {
        Backend.login("13800000001", "123456");
        CarDetailActivity detail = openModel();
        Dialog dialog = openBooking(detail, "CarBookingDialog");
        assertEquals("张明", ((TextView) dialog.findViewById(R.id.real_name)).getText().toString());
        assertEquals("13800000001", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        click(dialog.findViewById(R.id.positive_button));
        Backend.waitFor(() -> !dialog.isShowing());
        assertEquals("预约成功，江城汽车将尽快与您联系", toast());
        JsonObject booking = backend.server.data().getAsJsonObject("cars").getAsJsonArray("bookings").get(0).getAsJsonObject();
        assertEquals("31 41 张明 13800000001", booking.get("serial_id").getAsString() + " " + booking.get("dealer_id").getAsString()
                + " " + booking.get("name").getAsString() + " " + booking.get("mobile").getAsString());
    }

    @Test
    public void bookingNeedsNameAndPhoneAndShowsTheServersRefusal() throws Exception {
        Backend.login("13800000001", "123456");
        CarDetailActivity detail = openModel();
        Dialog dialog = openBooking(detail, "CarBookingDialog");
        JsonArray bookings = backend.server.data().getAsJsonObject("cars").getAsJsonArray("bookings");
        // an empty name, then an empty phone: nothing is sent, the field's hint is shown
        ((TextView) dialog.findViewById(R.id.real_name)).setText(" ");
        click(dialog.findViewById(R.id.positive_button));
        assertEquals(detail.getString(R.string.hint_realname), toast());
        ((TextView) dialog.findViewById(R.id.real_name)).setText("张明");
        ((TextView) dialog.findViewById(R.id.phone)).setText("");
        click(dialog.findViewById(R.id.positive_button));
        assertEquals(detail.getString(R.string.hint_register_phone), toast());
        // a refused booking keeps the dialog open with the server's reason
        ((TextView) dialog.findViewById(R.id.phone)).setText("12345");
        click(dialog.findViewById(R.id.positive_button));
        Backend.waitFor(() -> "请填写正确的手机号".equals(toast()));
        assertTrue(dialog.isShowing());
        assertEquals(0, bookings.size());
    }

    @Test
    public void pointsShopExchangesGoods() throws Exception {
        Backend.login("13800000001", "123456");
        // goods the shop does not have: the server's word, and no goods screen
        Activity shop = openShop();
        tap(web(shop), link(web(shop), "车载充电器").replace("/id/51", "/id/99"));
        Backend.waitFor(() -> "商品不存在".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        CarShopDetailActivity goods = (CarShopDetailActivity) openGoods("车载充电器").get();
        Backend.waitFor(() -> page(web(goods)).contains("双USB快充"));
        // before any dealer link the call button opens nothing
        click(goods.findViewById(R.id.shop_call));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the page's dealer link is what the call button opens
        tap(web(goods), link(web(goods), "江城汽车"));
        click(goods.findViewById(R.id.shop_call));
        assertTrue(nextIntent().getData().toString().contains("carCard/index.php/Share/getDealer/id/41"));
        click(goods.findViewById(R.id.shop_exchange));
        Backend.waitFor(goods::isFinishing);
        assertTrue(toast().startsWith("兑换成功，剩余 600 积分"));
        JsonObject cars = backend.server.data().getAsJsonObject("cars");
        assertEquals("51", cars.getAsJsonArray("exchanges").get(0).getAsJsonObject().get("goods").getAsString());
    }

    @Test
    public void goodsAreExchangedOnlyByTheButtonAndNotBeyondThePoints() throws Exception {
        Backend.login("13800000001", "123456");
        ActivityController<? extends Activity> goods = openGoods("保养套餐");
        Backend.waitFor(() -> page(web(goods.get())).contains("机油机滤"));
        // leaving the screen (its loading ends, it saves and closes) exchanges nothing
        goods.pause().saveInstanceState(new Bundle()).stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        JsonArray exchanges = backend.server.data().getAsJsonObject("cars").getAsJsonArray("exchanges");
        Activity again = openGoods("保养套餐").get();
        click(again.findViewById(R.id.shop_exchange));
        Backend.waitFor(() -> "积分不足，还差 700 积分".equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals(0, exchanges.size());
    }

    @Test
    public void commentOnAModelIsPublished() throws Exception {
        Backend.login("13800000001", "123456");
        // not booked: the server asks for a written comment
        CardCommentActivity comment = openComment();
        assertEquals(View.GONE, comment.findViewById(R.id.choose_radio_group).getVisibility());
        ((RatingBar) comment.findViewById(R.id.guide_rating_bar)).setRating(4);
        ((TextView) comment.findViewById(R.id.comment_edit)).setText("空间大，油耗低");
        click(comment.getTitleBar().findViewById(R.id.bRightButton));
        Backend.waitFor(comment::isFinishing);
        assertEquals(comment.getString(R.string.add_success), toast());
        JsonObject stored = backend.server.data().getAsJsonObject("cars").getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("31 4 空间大，油耗低", stored.get("ref").getAsString() + " " + stored.get("score").getAsString() + " " + stored.get("comment").getAsString());
    }

    @Test
    public void commentNeedsALoginAndTextAndIsTakenOnce() throws Exception {
        // logged out: the comment screen closes at once
        CardCommentActivity.startComment(RuntimeEnvironment.getApplication(), CommentType.carCard, "31");
        assertTrue(next().isFinishing());
        Backend.login("13800000001", "123456");
        JsonArray comments = backend.server.data().getAsJsonObject("cars").getAsJsonArray("comments");
        CardCommentActivity comment = openComment();
        click(comment.getTitleBar().findViewById(R.id.bRightButton));
        assertEquals(comment.getString(R.string.empty_comment), toast());
        ((TextView) comment.findViewById(R.id.comment_edit)).setText("不错");
        click(comment.getTitleBar().findViewById(R.id.bRightButton));
        Backend.waitFor(comment::isFinishing);
        // a second comment on the same model is refused, and the screen stays
        CardCommentActivity again = openComment();
        ((TextView) again.findViewById(R.id.comment_edit)).setText("再评一次");
        click(again.getTitleBar().findViewById(R.id.bRightButton));
        Backend.waitFor(() -> "您已经评价过了".equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals(1, comments.size());
    }

    /** A goods link in the points shop opens its detail. */
    static ActivityController<? extends Activity> openGoods(String name) throws Exception {
        Activity shop = openShop();
        tap(web(shop), link(web(shop), name));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextController();
    }

    /** The car title bar's booking button opens the points shop. */
    static Activity openShop() throws Exception {
        CarActivity car = (CarActivity) fromHome("汽车");
        click(car.findViewById(R.id.third_button));
        Activity shop = next();
        assertTrue(shop instanceof CarShopCenterActivity);
        Backend.waitFor(() -> page(web(shop)).contains("我的积分"));
        return shop;
    }

    /** A model at a dealer, opened from a page link in the form the app's router takes (…#car#running). */
    static CarDetailActivity openModel() throws Exception {
        assertTrue(new UrlRouter().dispatch(RuntimeEnvironment.getApplication(),
                "http://www.cityportal.example/zj201701/carCard/index.php/api/getCarDetail?serialId=31&dealerId=41&dealerName=江城汽车#car#running"));
        return (CarDetailActivity) next();
    }

    static CardCommentActivity openComment() throws Exception {
        click(openModel().findViewById(R.id.toolbar_comment));
        CardCommentActivity comment = (CardCommentActivity) next();
        Backend.waitFor(() -> comment.findViewById(R.id.comment_edit) != null);
        return comment;
    }

    static Dialog openBooking(FragmentActivity detail, String tag) {
        click(detail.findViewById(R.id.toolbar_book));
        return ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    // ---- helpers shared by the card tests ----

    /** Builds the main screen, takes the home page's link with that title and opens it through the app's router. */
    static Activity fromHome(String title) throws Exception {
        routeFromHome(title);
        return next();
    }

    static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Builds the activity the app started last. */
    static Activity next() throws Exception {
        return nextController().get();
    }

    static ActivityController<? extends Activity> nextController() throws Exception {
        Intent intent = nextIntent();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** A favourite of the first seed user, as the server stores it. */
    static JsonObject like(String module, String id) {
        JsonObject like = new JsonObject();
        like.addProperty("user", "1");
        like.addProperty("module", module);
        like.addProperty("id", id);
        return like;
    }

    /** A tap, then the main looper runs (taps closer together than that are dropped by the app's click filter). */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, once the app's posted messages have run. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first link of the page whose text starts with the words. */
    static String link(WebView web, String words) {
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\"[^>]*>" + words).matcher(page(web));
        assertTrue(words, link.find());
        return link.group(1).replace("&amp;", "&");
    }

    static WebView web(Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }
}
