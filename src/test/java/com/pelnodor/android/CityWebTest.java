package com.pelnodor.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnodor.android.event.ShareEvent;
import com.pelnodor.android.ui.CarHotMessageDetailActivity;
import com.pelnodor.android.ui.HouseDetailActivity;
import com.pelnodor.android.ui.HouseHotMessageDetailActivity;
import com.pelnodor.android.ui.ImageGalleryActivity;
import com.pelnodor.android.ui.MainActivity;
import com.pelnodor.android.ui.MapDetailActivity;
import com.pelnodor.android.ui.MapScaleActivity;
import com.pelnodor.android.ui.SharedSimpleWebUrlActivity;
import com.pelnodor.android.ui.SimpleWebHtmlActivity;
import com.pelnodor.android.ui.SimpleWebUrlActivity;
import com.pelnodor.android.ui.TitleBarActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.pelnodor.android.Backend.next;
import static com.pelnodor.android.Backend.page;
import static com.pelnodor.android.Backend.tapAndIdle;
import static com.pelnodor.android.TravelTest.click;
import static com.pelnodor.android.TravelTest.fromHome;
import static com.pelnodor.android.TravelTest.link;
import static com.pelnodor.android.TravelTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** City map, in-app web pages, the image gallery and the house / car hot-news banners. */
@RunWith(RobolectricTestRunner.class)
public class CityWebTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void mapZoomAndShareAPlace() throws Exception {
        Activity map = fromHome("地图");
        Backend.waitFor(() -> page(web(map)).contains("市中心主要场所"));
        tapAndIdle(web(map), link(web(map), "查看地图"));
        Activity scale = next();
        assertTrue(scale instanceof MapScaleActivity);
        assertEquals(View.GONE, ((TitleBarActivity) scale).getTitleBar().getVisibility());
        Backend.waitFor(() -> page(web(scale)).contains("📍市民服务中心"));
        assertTrue(web(scale).getSettings().getBuiltInZoomControls());

        tapAndIdle(web(scale), link(web(scale), "📍市民服务中心"));
        Activity place = next();
        assertTrue(place instanceof MapDetailActivity);
        Backend.waitFor(() -> page(web(place)).contains("办理各类便民业务"));
        click(rightButton(place));
        Fragment share = ((MapDetailActivity) place).getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        assertEquals("http://www.cityportal.example/zj201701/map/index.php/Share/getDetail/id/20", ((ShareEvent) field(share, "shareInfo")).shareUrl);
    }

    @Test
    public void webPagesInsideTheApp() throws Exception {
        Backend.login("13800000001", "123456");
        Activity line = TravelTest.openLine();
        // a #webView link: a page of the app's own server, with the user's token and no home button
        tapAndIdle(web(line), link(web(line), "江心岛"));
        Activity site = next();
        assertTrue(site instanceof SimpleWebUrlActivity);
        assertEquals("http://www.cityportal.example/zj201701/travel/index.php/Share/getSitesById/siteid/9"
                + "?userToken=5f1c2a7e9b3d4c60a8e2f47b1d9c0e31#webView", shadowOf(web(site)).getLastLoadedUrl());
        assertNull(rightButton(site));
        // a link of another host opens without the token and with a button home
        tapAndIdle(web(site), "http://www.example.org/news?id=1");
        Activity foreign = next();
        assertEquals("http://www.example.org/news?id=1", shadowOf(web(foreign)).getLastLoadedUrl());
        click(rightButton(foreign));
        Intent home = shadowOf(foreign).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // an #innerLink: a page with a share button
        tapAndIdle(web(line), link(web(line), "线路分享页"));
        Activity shared = next();
        assertTrue(shared instanceof SharedSimpleWebUrlActivity);
        click(rightButton(shared));
        Fragment share = ((SharedSimpleWebUrlActivity) shared).getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        assertEquals("http://www.cityportal.example/zj201701/travel/index.php/Share/getLineById/lineid/5#innerLink",
                ((ShareEvent) field(share, "shareInfo")).shareUrl);
    }

    @Test
    public void liveScheduleShowsServerHtml() throws Exception {
        Activity live = fromHome("直播");
        Backend.waitFor(() -> page(web(live)).contains("频道"));
        // a channel loads in place; its schedule link (live + getDetail) opens the server's HTML
        tapAndIdle(web(live), link(web(live), "城市新闻频道"));
        Backend.waitFor(() -> page(web(live)).contains("节目单"));
        tapAndIdle(web(live), link(web(live), "节目单"));
        Activity schedule = next();
        assertTrue(schedule instanceof SimpleWebHtmlActivity);
        Backend.waitFor(() -> page(web(schedule)).contains("节目单"));
    }

    @Test
    public void noteGalleryPagesThroughItsPictures() throws Exception {
        Activity note = TravelTest.openNote();
        tapAndIdle(web(note), link(web(note), "查看图集"));
        Activity gallery = next();
        assertTrue(gallery instanceof ImageGalleryActivity);
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void houseHotNewsBanner() throws Exception {
        Activity house = fromHome("房产");
        ViewGroup marquee = (ViewGroup) ((ViewGroup) house.findViewById(R.id.house_hot_message_fragment)).getChildAt(0);
        Backend.waitFor(() -> marquee.getChildCount() == 1);
        TextView item = (TextView) marquee.findViewById(R.id.item_hot_message_tv);
        assertEquals("城东新区楼盘本周开盘", item.getText().toString());
        click(item);
        Activity detail = next();
        assertTrue(detail instanceof HouseHotMessageDetailActivity);
        Backend.waitFor(() -> page(web(detail)).contains("首批房源本周六开盘"));
        tapAndIdle(web(detail), link(web(detail), "查看详情"));
        assertEquals(HouseDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void carHotNewsBanner() throws Exception {
        Activity car = fromHome("汽车");
        ViewGroup marquee = (ViewGroup) ((ViewGroup) car.findViewById(R.id.car_hot_message_fragment)).getChildAt(0);
        Backend.waitFor(() -> marquee.getChildCount() == 1);
        click(marquee.getChildAt(0));
        Activity detail = next();
        assertTrue(detail instanceof CarHotMessageDetailActivity);
        Backend.waitFor(() -> page(web(detail)).contains("新款到店，欢迎试驾"));
    }

    /** The title bar's right image button, or null when the screen set none. */
    static View rightButton(Activity activity) {
        ViewGroup bar = (ViewGroup) ((TitleBarActivity) activity).getTitleBar().findViewById(R.id.llBarContent);
        View last = bar.getChildAt(bar.getChildCount() - 1);
        return last instanceof ImageButton && last.getVisibility() == View.VISIBLE ? last : null;
    }

    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
