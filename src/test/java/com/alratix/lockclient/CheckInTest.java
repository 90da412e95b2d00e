/*
 * Drives the check-in screens end to end under Robolectric against the backend the base class
 * runs. A room card button leads through the co-resident form, both ID photos and a prompt to the
 * face upload screen. toMsgScreen chains cardButton, type and photograph to reach that screen, and
 * captureFace then finishes a face capture and hands its result back to it. The tests cover upload
 * success and failure, the form's input checks, adding co-residents by face or album photo,
 * deleting residents as manager or tenant, and the face screen's sound switch.
 */
package com.alratix.lockclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alratix.lockclient.app.AppConstant;
import com.alratix.lockclient.ui.MainActivity;
import com.alratix.lockclient.ui.hotel.CohabitActivity;
import com.alratix.lockclient.ui.hotel.FaceDetectExpActivity;
import com.alratix.lockclient.ui.hotel.IdentityActivity;
import com.alratix.lockclient.ui.hotel.KeyManageActivity;
import com.alratix.lockclient.ui.hotel.MsgActivity;
import com.alratix.lockclient.ui.hotel.PromptActivity;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class CheckInTest extends AppTest {

    /** The first room card's button with that id that shows; null when none does. */
    private static View shown(MainActivity main, int id) {
        // Only cards the pager currently holds as children are searched, so a card that is not
        // attached yields null even when its button would show.
        ViewPager pager = main.findViewById(R.id.fragment_home_recyclerview);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each card is assumed to contain this id; a card without it would throw on
            // getVisibility rather than be skipped.
            View button = pager.getChildAt(i).findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }

    /**
     * Turns the null from shown into a test failure, so callers can click the result without a
     * check.
     */
    private static View cardButton(MainActivity main, int id) {
        View button = shown(main, id);
        assertNotNull("no visible button", button);
        return button;
    }

    /** Types one character at a time, as a keyboard does. */
    private static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        // Clearing first makes the field hold exactly the given text. Appending one character at a
        // time sends the form each keystroke, as a keyboard would; toMsgScreen relies on this when
        // it checks that a typed lowercase x ends up upper case.
        edit.setText("");
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
    }

    /** Takes the ID photo of one side: the camera stand-in's caller gets a photo and RESULT_OK. */
    private static void photograph(IdentityActivity identity, int side) throws IOException {
        click(identity.findViewById(side));
        // The click starts the camera for a result. Robolectric records such a start in both its
        // for-result queue and its plain queue, so the next line drains the plain one; otherwise
        // later lookups would see the camera intent as the next started activity.
        ShadowActivity.IntentForResult camera = shadowOf(identity).getNextStartedActivityForResult();
        shadowOf(identity).getNextStartedActivity();
        // The screen is handed its photo as a file at the path it put in the "outputFilePath"
        // extra; three bytes are enough for it to find one there.
        Files.write(new File(camera.intent.getStringExtra("outputFilePath")).toPath(), new byte[]{1, 2, 3});
        // The result intent is empty because the screen reads the photo by path, not from the
        // result data.
        shadowOf(identity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** Cohabit, identity and prompt screens, up to the face upload screen. */
    private MsgActivity toMsgScreen(MainActivity main, int cardButton, String phone) throws IOException {
        click(cardButton(main, cardButton));
        CohabitActivity cohabit = next(main, CohabitActivity.class);
        type(cohabit, R.id.activity_cohabit_ed_1, "王五");
        // A null phone skips the field entirely, while "" still clears it; the album case passes
        // "" to add a resident whose phone is empty.
        if (phone != null) {
            type(cohabit, R.id.activity_cohabit_ed_2, phone);
        }
        type(cohabit, R.id.activity_cohabit_ed_3, "11010119900101123x");
        // The lowercase x typed last comes back as X, and this upper-case number is the one the
        // backend later stores for the resident.
        assertEquals("11010119900101123X", ((EditText) cohabit.findViewById(R.id.activity_cohabit_ed_3)).getText().toString());
        click(cohabit.findViewById(R.id.activity_cohabit_but));
        IdentityActivity identity = next(cohabit, IdentityActivity.class);
        // Both sides are photographed before continuing; cohabitAndIdentityInputsAreChecked shows
        // that one side alone is refused.
        photograph(identity, R.id.activity_identity_iv_1);
        photograph(identity, R.id.activity_identity_iv_2);
        click(identity.findViewById(R.id.activity_identity_but));
        PromptActivity prompt = next(identity, PromptActivity.class);
        Spanned text = (Spanned) ((TextView) prompt.findViewById(R.id.activity_prompt_tv)).getText();
        // The first RelativeSizeSpan in the prompt must cover exactly the typed name, so the name
        // is the enlarged part. Indexing [0] fails the test if the prompt has no span at all.
        RelativeSizeSpan big = text.getSpans(0, text.length(), RelativeSizeSpan.class)[0];
        assertEquals("王五", text.subSequence(text.getSpanStart(big), text.getSpanEnd(big)).toString());
        click(prompt.findViewById(R.id.activity_prompt_but));
        return next(prompt, MsgActivity.class);
    }

    /** The face capture screen behind the SDK: a completed capture, handed back to msg. */
    private static void captureFace(MsgActivity msg) {
        click(msg.findViewById(R.id.activity_msg_but));
        ShadowActivity.IntentForResult request = shadowOf(msg).getNextStartedActivityForResult();
        // Built from the request intent, so the face screen gets the same extras msg sent with it.
        FaceDetectExpActivity face = Robolectric.buildActivity(FaceDetectExpActivity.class, request.intent).setup().get();
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage", "ZmFjZQ==");
        // Calling onDetectCompletion directly skips real detection; the "bestImage" entry is what
        // the screen returns as its capture.
        face.onDetectCompletion(FaceStatusEnum.OK, "", images);
        assertTrue(face.isFinishing());
        // The face screen's result code and intent are forwarded to msg, closing the for-result
        // round trip.
        shadowOf(msg).receiveResult(request.intent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
    }

    @Test
    public void checkInWithIdAndFaceMarksTheRoomCheckedIn() throws Exception {
        signIn(ME);
        manage("1", "7", ME);
        MainActivity main = main();
        // The not-checked-in card shows button 4 (see HomeTest), which starts check-in for an
        // unoccupied stay.
        MsgActivity msg = toMsgScreen(main, R.id.fragment_home_item_but_4, null);
        // The album shortcut stays hidden on this route; it shows only when adding a co-resident
        // (managerAddsCoResidentsByFaceOrAlbumPhoto).
        assertEquals(View.GONE, msg.findViewById(R.id.title_add).getVisibility());
        captureFace(msg);
        // The upload runs asynchronously, so the success panel is polled for rather than checked
        // at once.
        waitUntil(() -> msg.findViewById(R.id.activity_msg_surress).getVisibility() == View.VISIBLE);
        assertEquals("上传成功", ((TextView) msg.findViewById(R.id.tv_2)).getText().toString());
        // A successful check-in leaves getSetPhonePwd at 1 in the shared user info.
        assertEquals(1, AppConstant.getmInfo().getSetPhonePwd());

        click(main.findViewById(R.id.fargment_home_sx));
        // After the refresh the card swaps its check-in button for button 3, the one HomeTest uses
        // to open the door.
        waitUntil(() -> shown(main, R.id.fragment_home_item_but_3) != null);
    }

    @Test
    public void refusedCheckInShowsTheRetryPanel() throws Exception {
        signIn(ME);
        manage("1", "7", ME);
        MsgActivity msg = toMsgScreen(main(), R.id.fragment_home_item_but_4, null);
        // With the backend stopped the upload request fails, which must bring up the retry panel
        // with its message.
        backend.stop();
        captureFace(msg);
        waitUntil(() -> msg.findViewById(R.id.activity_msg_but_1).getVisibility() == View.VISIBLE);
        assertEquals("上传失败，请重新上传", ((TextView) msg.findViewById(R.id.tv_2)).getText().toString());
    }

    @Test
    public void cohabitAndIdentityInputsAreChecked() throws Exception {
        MainActivity main = checkedInManager();
        click(cardButton(main, R.id.fragment_home_item_but_2));
        CohabitActivity cohabit = next(main, CohabitActivity.class);
        // Reached from button 2 (adding a co-resident), the form shows the phone field.
        assertEquals(View.VISIBLE, cohabit.findViewById(R.id.activity_cohabit_ed_2).getVisibility());
        type(cohabit, R.id.activity_cohabit_ed_2, "2380000000");
        click(cohabit.findViewById(R.id.activity_cohabit_but));
        // Name and ID are still empty here, yet the phone message appears, so a non-empty phone is
        // checked before name and ID.
        assertEquals("手机好为空或者错误!", toast());
        // An empty phone passes, and the check moves on to the empty name and ID.
        type(cohabit, R.id.activity_cohabit_ed_2, "");
        click(cohabit.findViewById(R.id.activity_cohabit_but));
        assertEquals("姓名或身份证不能为空!", toast());
        type(cohabit, R.id.activity_cohabit_ed_1, "王五");
        // A 10-character ID number is rejected, while the full 18-character one below is accepted.
        type(cohabit, R.id.activity_cohabit_ed_3, "1101011990");
        click(cohabit.findViewById(R.id.activity_cohabit_but));
        assertEquals("身份证填写错误!", toast());
        type(cohabit, R.id.activity_cohabit_ed_3, "110101199001011234");
        click(cohabit.findViewById(R.id.activity_cohabit_but));
        IdentityActivity identity = next(cohabit, IdentityActivity.class);
        photograph(identity, R.id.activity_identity_iv_1);
        // Only one side was photographed, so the screen shows a toast and must not move on to the
        // prompt.
        click(identity.findViewById(R.id.activity_identity_but));
        assertEquals("请上传图片", toast());
        Intent started = shadowOf(identity).getNextStartedActivity();
        // The started intent may be absent or implicit, so only a start of PromptActivity counts
        // as a failure.
        assertTrue(started == null || started.getComponent() == null
                || !PromptActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void managerAddsCoResidentsByFaceOrAlbumPhoto() throws Exception {
        MainActivity main = checkedInManager();
        MsgActivity byFace = toMsgScreen(main, R.id.fragment_home_item_but_2, "13700000003");
        captureFace(byFace);
        // The second resident is added on the same main screen, so the first upload must have
        // finished before it starts.
        waitUntil(() -> "上传成功".equals(((TextView) byFace.findViewById(R.id.tv_2)).getText().toString()));

        MsgActivity byAlbum = toMsgScreen(main, R.id.fragment_home_item_but_2, "");
        assertEquals(View.VISIBLE, byAlbum.findViewById(R.id.title_add).getVisibility());
        click(byAlbum.findViewById(R.id.title_add));
        // Tapping the album shortcut opens a picker for a result rather than face capture.
        ShadowActivity.IntentForResult pick = shadowOf(byAlbum).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(app.getCacheDir(), "album.jpg");
        Files.write(photo.toPath(), new byte[]{4, 5, 6});
        // The picked photo is returned as a file Uri in the result data, which the screen reads
        // and uploads.
        shadowOf(byAlbum).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> "上传成功".equals(((TextView) byAlbum.findViewById(R.id.tv_2)).getText().toString()));

        String people = post("con/v1/stay/show/all/with/people", map("stayRoomId", "7"));
        // The face-verified resident is stored with the upper-cased ID and isReal "1"; the
        // response itself is the failure message, so a mismatch shows what came back.
        assertTrue(people, people.contains("\"phone\":\"13700000003\",\"identityId\":\"11010119900101123X\",\"name\":\"王五\",\"isReal\":\"1\""));
        // The album-added resident is stored with an empty phone.
        assertTrue(people, people.contains("\"phone\":\"\""));
    }

    private static RecyclerView waitForRows(KeyManageActivity keys, int rows) {
        RecyclerView list = keys.findViewById(R.id.activity_key_manage_recyclerview);
        // Both counts must match: the adapter having the rows is not enough until they are laid
        // out, and the tests index them with getChildAt.
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** The residents screen of stay room 7, which I manage and live in, with these co-residents (phone, name) added. */
    private KeyManageActivity myResidents(String... phonesAndNames) throws IOException {
        MainActivity main = checkedInManager();
        for (int i = 0; i < phonesAndNames.length; i += 2) {
            // Residents are added straight through the backend, all with the same ID number; the
            // arguments must come in pairs, since an odd count would index past the end.
            post("con/v1/stay/add/with/people", map("stayRoomId", "7", "phone", phonesAndNames[i], "cnName", phonesAndNames[i + 1], "identityId", "110101199001011234"));
        }
        // Button 1 on the checked-in manager card opens its residents list.
        click(cardButton(main, R.id.fragment_home_item_but_1));
        return next(main, KeyManageActivity.class);
    }

    @Test
    public void managerDeletesResidentsUntilTheListIsEmpty() throws Exception {
        KeyManageActivity keys = myResidents("13700000003", "王五");
        // Two rows: the manager, in row 0, and the added co-resident.
        RecyclerView list = waitForRows(keys, 2);
        View wang = list.getChildAt(1);
        assertEquals("王五 13700000003", ((TextView) wang.findViewById(R.id.key_manage_adapter_item_name)).getText().toString());
        // The 18-character ID number shows its first 4 and last 4 characters, with 18 - 8 = 10
        // masking characters between them.
        assertEquals("证件号：1101**********1234", ((TextView) wang.findViewById(R.id.key_manage_adapter_item_time_start)).getText().toString());
        // The image marks a resident who is not verified; the manager's own row hides it.
        assertEquals("unverified", View.VISIBLE, wang.findViewById(R.id.key_manage_adapter_item_image).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.key_manage_adapter_item_image).getVisibility());

        wang.performLongClick();
        click(waitForDialog("确定要删除此同住人信息?").getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("删除成功！");
        // After the first delete, the single remaining row is deleted too, which leaves the list
        // empty and brings up the not-found toast.
        waitForRows(keys, 1).getChildAt(0).performLongClick();
        click(waitForDialog("确定要删除此同住人信息?").getButton(DialogInterface.BUTTON_POSITIVE));
        waitForRows(keys, 0);
        waitForToast("未找到同住人!");
    }

    @Test
    public void managerDeletesOneOfTwoCoResidentsWithoutAPhone() throws Exception {
        // The two co-residents share an empty phone and differ only by name, so the delete has to
        // act on the chosen row, not on the phone.
        KeyManageActivity keys = myResidents("", "王五", "", "赵六");
        waitForRows(keys, 3).getChildAt(1).performLongClick();
        click(waitForDialog("确定要删除此同住人信息?").getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("删除成功！");
        RecyclerView list = waitForRows(keys, 2);
        // The row text is the name, a space, then the phone, so an empty phone leaves a trailing
        // space.
        assertEquals("赵六 ", ((TextView) list.getChildAt(1).findViewById(R.id.key_manage_adapter_item_name)).getText().toString());
    }

    @Test
    public void tenantIsWarnedOffDeleting() throws Exception {
        tenantOfLakeRoom(ME);
        MainActivity main = main();
        // On a tenant's card, button 5 opens the residents list.
        click(cardButton(main, R.id.fragment_home_item_but_5));
        KeyManageActivity keys = next(main, KeyManageActivity.class);
        waitForRows(keys, 2).getChildAt(0).performLongClick();
        // A tenant's long click gives the refusal toast instead of the delete dialog.
        assertEquals("非管理员不可删除！", toast());
    }

    private static ImageView soundView(FaceDetectExpActivity face) {
        // The first child of the content view is the layout root, and the first ImageView directly
        // under it is taken as the sound switch.
        ViewGroup root = (ViewGroup) ((ViewGroup) face.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ImageView) {
                return (ImageView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no sound switch");
    }

    @Test
    public void faceScreenKeepsTheSoundSettingAndReturnsItsCapture() {
        FaceDetectExpActivity face = Robolectric.buildActivity(FaceDetectExpActivity.class).setup().get();
        ImageView sound = soundView(face);
        // A fresh install starts with the disabled-sound icon.
        assertEquals(R.mipmap.ic_disable_sound_ext, shadowOf(sound.getDrawable()).getCreatedFromResId());
        click(sound);
        assertEquals(R.mipmap.ic_enable_sound_ext, shadowOf(sound.getDrawable()).getCreatedFromResId());
        // Clicking flips the icon and stores true under "sound", which the next instance reads
        // back at setup.
        assertTrue(SPUtils.getSharedBooleanData(app, "sound"));
        FaceDetectExpActivity again = Robolectric.buildActivity(FaceDetectExpActivity.class).setup().get();
        assertEquals(R.mipmap.ic_enable_sound_ext, shadowOf(soundView(again).getDrawable()).getCreatedFromResId());

        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage", "ZmFjZQ==");
        face.onDetectCompletion(FaceStatusEnum.OK, "", images);
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // The capture comes back in the "iamgedata" extra with RESULT_OK.
        assertEquals("ZmFjZQ==", shadowOf(face).getResultIntent().getStringExtra("iamgedata"));

        // A timeout still finishes with RESULT_OK but with an empty "iamgedata", plus the timeout
        // toast.
        again.onDetectCompletion(FaceStatusEnum.Error_DetectTimeout, "", new HashMap<>());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("iamgedata"));
        assertEquals("人脸图像采集超时", toast());
        assertNotNull(again);
    }
}
