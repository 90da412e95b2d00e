/*
 * Tests the reservations screen under Robolectric. Each test signs in through the inherited
 * helpers, opens ReservationActivity from the home screen's empty-state link, and waits for the
 * list that loads in the background. It then follows a row into ProcessActivity. The tests cover
 * four things: listing the user's stays, assigning a manager phone and seeing that change both in
 * the list and in the assignee's own room query, the empty-list and unreachable-server toasts, and
 * phone checks that run before any request is sent.
 */
package com.alratix.lockclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratix.lockclient.bean.StayGetBean;
import com.alratix.lockclient.ui.MainActivity;
import com.alratix.lockclient.ui.hotel.ProcessActivity;
import com.alratix.lockclient.ui.hotel.ReservationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReservationTest extends AppTest {

    /** The reservations screen, opened from the home screen's empty state. */
    private ActivityController<ReservationActivity> reservations() {
        MainActivity main = main();
        click(main.findViewById(R.id.fragment_home_reservation_tv));
        // The click only records the start request on the shadow. The screen is then built from
        // that same Intent, so it gets whatever extras the home screen put there.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReservationActivity.class, intent).setup();
    }

    /**
     * Reads view `id` in the i-th child the RecyclerView has laid out. Child indexes are positions
     * among attached rows, so this is only meaningful after a wait on getChildCount.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void staysAreListedAndChosenForTheirManager() throws Exception {
        signIn(ME);
        ActivityController<ReservationActivity> controller = reservations();
        ReservationActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.activity_reservation_recyclerview);
        // The rows arrive after a network reply, so the test polls instead of asserting right
        // after setup. It expects exactly two stays for this account.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("智慧生活馆A-10001", row(list, 0, R.id.reservation_adapter_item_room));
        assertEquals("示例路1号示例园区", row(list, 0, R.id.reservation_adapter_item_place));
        assertEquals("12月18日 - 12月21日", row(list, 0, R.id.reservation_adapter_item_time));
        // Row 0 starts with no manager, so the later assignment shows up as a visible change.
        assertEquals("未设置管理人", row(list, 0, R.id.reservation_adapter_item_manager));

        click(list.getChildAt(0));
        ProcessActivity process = next(screen, ProcessActivity.class);
        // A row without a manager opens ProcessActivity in check-in mode ("blrz"). The chosen stay
        // travels as the serialized "bean" extra.
        assertEquals("blrz", process.getIntent().getStringExtra("type"));
        assertEquals("7", ((StayGetBean.DetailEntity) process.getIntent().getSerializableExtra("bean")).getStayRoomId());
        assertEquals("办理入住", ((TextView) process.findViewById(R.id.title_tv)).getText().toString());
        ((EditText) process.findViewById(R.id.activity_blrz_ed)).setText("13700000003");
        click(process.findViewById(R.id.activity_blrz_but));
        waitForToast("办理成功");
        // After the success toast the screen closes itself. The failure case below shows that it
        // stays open otherwise.
        assertTrue(process.isFinishing());

        // The test relies on the screen fetching the list again on resume. The wait passes only
        // once row 0's manager column contains the assigned phone.
        controller.pause().resume();
        waitUntil(() -> list.getChildCount() == 2 && row(list, 0, R.id.reservation_adapter_item_manager).contains("13700000003"));
        click(list.getChildAt(0));
        ProcessActivity change = next(screen, ProcessActivity.class);
        // The same row, now with a manager, opens ProcessActivity with a different title, which is
        // the edit flow.
        assertEquals("修改入住信息", ((TextView) change.findViewById(R.id.title_tv)).getText().toString());

        signIn("13700000003");
        // Signed in as the new manager, the raw owner-rooms reply must name the room. This checks
        // that the server stored the assignment, not just the list text.
        assertTrue(post("con/v1/stay/find/owner/rooms", map()).contains("智慧生活馆A-10001"));
    }

    @Test
    public void noStaysOrNoServerWarn() {
        signIn("13700000003");
        reservations();
        waitForToast("暂无预订信息!");
        backend.stop();
        // With the server stopped, a fresh screen with no Intent extras must report the connection
        // failure instead of an empty list.
        Robolectric.buildActivity(ReservationActivity.class).setup();
        waitForToast("网络连接失败，请检查网络");
    }

    @Test
    public void managerPhoneIsCheckedAndARefusalIsShown() throws Exception {
        signIn(ME);
        ActivityController<ReservationActivity> controller = reservations();
        RecyclerView list = controller.get().findViewById(R.id.activity_reservation_recyclerview);
        waitUntil(() -> list.getChildCount() == 2);
        click(list.getChildAt(1));
        ProcessActivity process = next(controller.get(), ProcessActivity.class);
        EditText phone = process.findViewById(R.id.activity_blrz_ed);
        Button button = process.findViewById(R.id.activity_blrz_but);
        // A snapshot of the served-request count. It lets the test prove that the rejected inputs
        // below never reach the network.
        int served = backend.requests.size();
        click(button);
        assertEquals("手机号为空或者错误！", toast());
        // Eleven digits starting with 1 are still refused, so the client's phone rule is stricter
        // than length and leading digit.
        phone.setText("12345678901");
        click(button);
        assertEquals("手机号为空或者错误！", toast());
        assertEquals(served, backend.requests.size());

        phone.setText("13700000003");
        backend.stop();
        click(button);
        waitForToast("办理失败");
        // A failed request leaves ProcessActivity open, unlike the success path.
        assertFalse(process.isFinishing());
    }
}
