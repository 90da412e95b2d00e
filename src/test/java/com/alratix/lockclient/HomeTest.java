/*
 * Exercises the main screen against the test backend. The cases are tab and pager sync, exiting on
 * a second back press, the update dialog, and the home page's room cards: their count, refresh,
 * empty state and which buttons show for role and check-in. Location and weather, opening the door
 * over Bluetooth with its one-time password, and early checkout are covered too. card pages
 * through the ViewPager to find a room by its name, and restartBackend rewrites the seed data
 * before a case that needs other server answers.
 */
package com.alratix.lockclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.alratix.lockclient.ui.MainActivity;
import com.alratix.lockclient.ui.hotel.ReservationActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

public class HomeTest extends AppTest {

    @After
    public void clearFix() {
        // Some tests set this property to give the app a location fix; it is cleared after each
        // test so a later test in the same JVM sees no fix.
        System.clearProperty("location.fix");
    }

    /** The room card whose room name is that, paged to. */
    private static View card(MainActivity main, String roomName) {
        ViewPager pager = main.findViewById(R.id.fragment_home_recyclerview);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Moving without animation lays out the page at once; all attached children are
            // checked because the pager also keeps neighbouring pages.
            pager.setCurrentItem(page, false);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View card = pager.getChildAt(i);
                if (roomName.equals(((TextView) card.findViewById(R.id.fragment_home_item_tv_2)).getText().toString())) {
                    return card;
                }
            }
        }
        throw new AssertionError("no card " + roomName);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void bluetooth(boolean on) {
        // Sets the enabled state of Robolectric's default Bluetooth adapter; when it is off,
        // opening the door reports the lock as not found.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    @Test
    public void mainScreenKeepsTabsAndPagerInStepAndExitsOnSecondBack() {
        signIn(ME);
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.activity_main_tablayout);
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        assertEquals(2, tabs.getTabCount());
        assertTrue(tabs.getTabAt(0).getCustomView().isSelected());
        // Selecting a tab moves the pager, and moving the pager selects the tab, so both
        // directions are checked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
        // The seeded server version matches the app's, so no update dialog should appear.
        assertNull("same version: no update offered", dialog());

        // The first back press only shows the exit hint; a second one right after finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdateDialogAndAForcedOneCantBeRefused() throws Exception {
        // The first seeded version is made newer and forced, and the server is restarted with that
        // seed.
        restartBackend(seed -> {
            JsonObject v = seed.getAsJsonArray("versions").get(0).getAsJsonObject();
            v.addProperty("name", "v1.10.0");
            v.addProperty("isForce", 1);
            v.addProperty("detail", "新增开门记录");
        });
        signIn(ME);
        main();
        // The wait is for a dialog that has the version field, so another dialog showing first
        // does not satisfy it.
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.tvVersion) != null);
        AlertDialog update = (AlertDialog) dialog();
        assertEquals("v1.10.0", ((TextView) update.findViewById(R.id.tvVersion)).getText().toString());
        // The size comes from the seed's size field, converted to megabytes (ProfileTest shows 5 *
        // 1024 * 1024 bytes reading "5.0MB").
        assertEquals("15.19MB", ((TextView) update.findViewById(R.id.tvSize)).getText().toString());
        assertEquals("新增开门记录", ((TextView) update.findViewById(R.id.tvContent)).getText().toString());
        // A forced update hides the cancel button, and back must not dismiss the dialog either.
        assertEquals(View.GONE, update.findViewById(R.id.btnCancel).getVisibility());
        update.onBackPressed();
        assertTrue(update.isShowing());
    }

    @Test
    public void myRoomsAreCountedAndRefreshed() throws Exception {
        signIn(ME);
        manage("1", "7", ME);
        MainActivity main = main();
        // tv_1 shows the current card's position followed by a slash, and tv_2 the total number of
        // rooms.
        assertEquals("1/", text(main, R.id.fragment_home_ll_tv_1));
        assertEquals("1", text(main, R.id.fragment_home_ll_tv_2));

        manage("1", "8", ME);
        // The second room exists on the server only after the screen loaded, so it appears only
        // once the refresh button is tapped.
        click(main.findViewById(R.id.fargment_home_sx));
        waitUntil(() -> text(main, R.id.fragment_home_ll_tv_2).equals("2"));
        ((ViewPager) main.findViewById(R.id.fragment_home_recyclerview)).setCurrentItem(1);
        assertEquals("2/", text(main, R.id.fragment_home_ll_tv_1));
        View card = card(main, "智慧生活馆A-10002");
        assertEquals("示例路1号示例园区", ((TextView) card.findViewById(R.id.fragment_home_item_tv_1)).getText().toString());
        assertEquals("共3晚", ((TextView) card.findViewById(R.id.fragment_home_item_tv_5)).getText().toString());
        assertEquals("12月18日", ((TextView) card.findViewById(R.id.fragment_home_item_tv_3)).getText().toString());
        assertEquals("14:00", ((TextView) card.findViewById(R.id.fragment_home_item_tv_6)).getText().toString());

        // With the backend stopped, a refresh must report the failure as a toast.
        backend.stop();
        click(main.findViewById(R.id.fargment_home_sx));
        waitForToast("房间获取失败");
    }

    @Test
    public void noRoomsShowsTheEmptyStateThatLinksToReservations() {
        // This phone has no rooms, so the empty-state panel shows in place of the pager.
        signIn("13700000003");
        MainActivity main = main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_home_rl_1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_home_recyclerview).getVisibility());
        click(main.findViewById(R.id.fragment_home_reservation_tv));
        assertEquals(ReservationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardButtonsFollowCheckInAndRole() throws Exception {
        // Three rooms: one as tenant, room 7 as manager and checked in, and room 8 as manager but
        // not checked in.
        tenantOfLakeRoom(ME);
        manage("1", "7", ME);
        checkIn("7", "张三");
        manage("1", "8", ME);
        MainActivity main = main();

        View manager = card(main, "智慧生活馆A-10001");
        // A checked-in manager sees the open-door button 3 and the checkout text tv_8, but neither
        // the tenant button 6 nor the check-in button 4.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.fragment_home_item_but_3).getVisibility());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.fragment_home_item_tv_8).getVisibility());
        assertEquals(View.GONE, manager.findViewById(R.id.fragment_home_item_but_6).getVisibility());
        assertEquals(View.GONE, manager.findViewById(R.id.fragment_home_item_but_4).getVisibility());

        View notCheckedIn = card(main, "智慧生活馆A-10002");
        // A stay that is not checked in shows only the check-in button 4.
        assertEquals(View.VISIBLE, notCheckedIn.findViewById(R.id.fragment_home_item_but_4).getVisibility());
        assertEquals(View.GONE, notCheckedIn.findViewById(R.id.fragment_home_item_but_3).getVisibility());
        assertEquals(View.GONE, notCheckedIn.findViewById(R.id.fragment_home_item_but_6).getVisibility());
        assertEquals(View.GONE, notCheckedIn.findViewById(R.id.fragment_home_item_tv_8).getVisibility());

        View tenant = card(main, "湖畔公寓B-2002");
        // A tenant's card shows button 6 and neither door opening nor checkout.
        assertEquals(View.VISIBLE, tenant.findViewById(R.id.fragment_home_item_but_6).getVisibility());
        assertEquals(View.GONE, tenant.findViewById(R.id.fragment_home_item_but_3).getVisibility());
        assertEquals(View.GONE, tenant.findViewById(R.id.fragment_home_item_tv_8).getVisibility());
    }

    @Test
    public void locationFixShowsPlaceAndForecast() {
        // The fix is given as latitude, longitude, city and district separated by commas; the
        // label joins city and district.
        System.setProperty("location.fix", "39.91,116.40,北京市,东城区");
        // The first forecast day for that city is edited in the running backend's seed before
        // sign-in, so the forecast request returns these values.
        JsonObject today = backend.seed.getAsJsonObject("weather").getAsJsonArray("北京市").get(0).getAsJsonObject();
        today.addProperty("iconDay", "302");
        today.addProperty("textDay", "雷阵雨");
        signIn(ME);
        MainActivity main = main();
        // Weather arrives asynchronously; an empty today label means it has not been applied yet.
        waitUntil(() -> text(main, R.id.fargment_home_today).length() > 0);
        assertEquals("北京市东城区", text(main, R.id.fargment_home_location));
        assertEquals("今天 -5℃ ~ 6℃", text(main, R.id.fargment_home_today));
        assertEquals("雷阵雨", text(main, R.id.fargment_home_today_weather));
        // Index 0 of getCompoundDrawables is the drawable at the left, where the weather icon
        // goes.
        assertNotNull(((TextView) main.findViewById(R.id.fargment_home_today_weather)).getCompoundDrawables()[0]);
        assertEquals("明天 -6℃ ~ 4℃", text(main, R.id.fargment_home_tomorrow));
        assertEquals("多云", text(main, R.id.fargment_home_tomorrow_weather));
        assertNotNull(((TextView) main.findViewById(R.id.fargment_home_tomorrow_weather)).getCompoundDrawables()[0]);
    }

    @Test
    public void failedFixSaysSoAndARefusedForecastLocatesAgain() {
        signIn(ME);
        MainActivity main = main();
        // With no fix set, the location label shows the failure text.
        assertEquals("定位失败", text(main, R.id.fargment_home_location));

        // The first screen is paused and stopped so the fresh instance starts with the fix now
        // set.
        mainScreen.pause().stop();
        System.setProperty("location.fix", "22.54,113.93,深圳市,南山区");
        MainActivity again = main();
        // Two or more forecast requests show that a refused forecast makes the screen locate and
        // ask again.
        waitUntil(() -> backend.requests.stream().filter("mobile/v1/weather/3d"::equals).count() >= 2);
        assertEquals("深圳市南山区", text(again, R.id.fargment_home_location));
        // No forecast was accepted, so the today label stays empty.
        assertEquals("", text(again, R.id.fargment_home_today));
    }

    @Test
    public void doorOpensAndOffersAOneTimePassword() throws Exception {
        MainActivity main = checkedInManager();
        bluetooth(true);
        click(card(main, "智慧生活馆A-10001").findViewById(R.id.fragment_home_item_but_3));
        AlertDialog opened = waitForDialog("开门成功");
        // Each attempt to open the door is reported to the backend; a success is reported with
        // status "SUC".
        waitUntil(() -> backend.openReports.size() == 1);
        assertEquals("SUC", backend.openReports.get(0).get("status").getAsString());

        // The negative button of the success dialog asks for a one-time password, shown as exactly
        // six digits.
        click(opened.getButton(DialogInterface.BUTTON_NEGATIVE));
        AlertDialog password = waitForDialog("开门密码");
        assertTrue(((TextView) password.findViewById(android.R.id.message)).getText().toString().matches("\\d{6}"));

        password.dismiss();
        click(card(main, "智慧生活馆A-10001").findViewById(R.id.fragment_home_item_but_3));
        AlertDialog again = waitForDialog("开门成功");
        // The backend is stopped only after the door opens, so only the password request fails.
        backend.stop();
        click(again.getButton(DialogInterface.BUTTON_NEGATIVE));
        waitForToast("密码获取失败！");
    }

    @Test
    public void lockOutOfReachAndOtherLockFailuresAreToldApart() throws Exception {
        MainActivity main = checkedInManager();
        // Bluetooth off gives the lock-not-found dialog and a "FALL" report.
        bluetooth(false);
        click(card(main, "智慧生活馆A-10001").findViewById(R.id.fragment_home_item_but_3));
        waitForDialog("未检测到门锁，请走近后重试~");
        waitUntil(() -> backend.openReports.size() == 1);
        assertEquals("FALL", backend.openReports.get(0).get("status").getAsString());

        // The restart clears the first stay's lockData, so the sign-in, room and check-in must be
        // set up again on the new backend before the door fails for a reason other than distance.
        restartBackend(seed -> seed.getAsJsonArray("stays").get(0).getAsJsonObject().addProperty("lockData", ""));
        signIn(ME);
        manage("1", "7", ME);
        checkIn("7", "张三");
        // The dialog from the first attempt is still showing and is closed before the next click.
        dialog().dismiss();
        bluetooth(true);
        click(card(main, "智慧生活馆A-10001").findViewById(R.id.fragment_home_item_but_3));
        waitForDialog("开门失败");
        waitUntil(() -> backend.openReports.size() == 1);
        assertEquals("FALL", backend.openReports.get(0).get("status").getAsString());
    }

    @Test
    public void earlyCheckoutEndsTheStayAndReloadsTheRooms() throws Exception {
        MainActivity main = checkedInManager();
        // tv_8 on a checked-in manager card asks to check out early.
        click(card(main, "智慧生活馆A-10001").findViewById(R.id.fragment_home_item_tv_8));
        AlertDialog confirm = waitForDialog("您确定要提前退房?");
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("退房成功！");
        // Room 7 was the only room, so once it ends and the rooms reload, the empty state shows.
        waitUntil(() -> main.findViewById(R.id.fragment_home_rl_1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void refusedCheckoutShowsTheReason() throws Exception {
        MainActivity main = checkedInManager();
        // Room 7 is handed to another phone on the backend, so the server refuses the checkout and
        // its reason is shown as a toast.
        manage("1", "7", "13700000003");
        click(card(main, "智慧生活馆A-10001").findViewById(R.id.fragment_home_item_tv_8));
        click(waitForDialog("您确定要提前退房?").getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("仅管理人可操作");
    }
}
