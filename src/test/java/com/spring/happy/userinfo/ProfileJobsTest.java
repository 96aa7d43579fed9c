/*
 * Robolectric tests that drive the profile tab's screens end to end for a newly registered member,
 * then check toasts, shown text and what the server side holds. Each step clicks a view, takes the
 * intent it started and launches that activity. settings() and editor() give the shared entry
 * path, and addThenDeleteFirst() runs the same add-and-delete flow on the photo and video grids.
 * Screens opened for a result are handed back through returnResult() so the opener can act on
 * their answer. The mine field keeps the profile fragment so a test can reopen a screen from it
 * later.
 */
package com.spring.happy.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.AppTestCase;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.common.AboutActivity;
import com.spring.happy.common.FeedbackActivity;
import com.spring.happy.common.OnlineStatusActivity;
import com.spring.happy.common.PhotoViewerActivity;
import com.spring.happy.common.SettingActivity;
import com.spring.happy.login.LoginActivity;
import com.spring.happy.widget.UserInfoBirthdayDialog;
import com.spring.happy.widget.UserInfoBottomDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.anchor.profile.ProfileFragment;
import app.net.client.RetrofitClient;
import xyz.doikki.videoplayer.player.VideoView;

/** The mine tab's jobs: settings, profile editor, photo wall, videos, voice signature, verification. */
public class ProfileJobsTest extends AppTestCase {
    /**
     * Set by settings() or directly by the verification test; realPersonThenFaceVerification
     * clicks its authLayout a second time to reopen the auth center.
     */
    private ProfileFragment mine;

    /**
     * Registers a member with the given mobile and sex and the nickname "Sam", opens the tab at
     * index 3 and launches the screen its settings button starts.
     */
    private SettingActivity settings(String mobile, String sex) {
        member(mobile, sex, "Sam");
        mine = tab(hub(), 3);
        click(mine.settingButton);
        return (SettingActivity) launch(nextStarted());
    }

    private UserInfoEditActivity editor(SettingActivity settings) {
        click(settings.userInfoItem);
        UserInfoEditActivity editor = (UserInfoEditActivity) launch(nextStarted());
        // The editor fills these two fields after it opens, so tests that read shown data or
        // upload photos wait for both first.
        waitFor(() -> editor.anchorDetail != null && editor.uploadManager != null);
        return editor;
    }

    private static void toast(String text) {
        // String.valueOf turns a missing toast into the text "null", so the check can run before
        // any toast exists and keeps polling until the latest toast matches.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private AnchorDetailBean.DatasBean me() {
        // Reads the member's details straight from the server, so assertions check what was saved
        // and not only what a screen shows.
        return api().getMemberDetail(RetrofitClient.fields()).blockingFirst().getDatas();
    }

    private static void grant(String... permissions) {
        // Grants the permissions on the Robolectric application, so the screens find them already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A grid ending in its add cell: each file added through the picker, then the first deleted in delete mode. */
    private static void addThenDeleteFirst(Activity screen, RecyclerView grid, List<?> cells, int deleteId, File... files) {
        // The grid starts with only its add cell; the loop relies on that cell staying last, at
        // index size minus one.
        waitFor(() -> cells.size() == 1);
        for (File file : files) {
            int before = cells.size();
            click(grid.getChildAt(before - 1));
            pick(screen, file);
            waitFor(() -> cells.size() == before + 1);
        }
        grid.getChildAt(0).performLongClick();
        click(grid.getChildAt(0).findViewById(deleteId));
        // Each file adds one cell and the delete removes one. With two files the count goes 1, 2,
        // 3 and then back to 2, which is files.length.
        waitFor(() -> cells.size() == files.length);
    }

    // Settings: feedback refused empty, then sent and held; an online status chosen and read back; logout.
    @Test
    public void settingsFeedbackOnlineStatusAndLogout() {
        SettingActivity settings = settings("13800001301", "1");
        click(settings.aboutItem);
        click(((AboutActivity) launch(nextStarted())).feedbackButton);
        FeedbackActivity feedback = (FeedbackActivity) launch(nextStarted());
        click(feedback.submitButton);
        // Submitting with no content must give this toast and leave the screen open.
        toast("请输入您的意见或建议~");
        feedback.contentEdit.setText("视频有点卡");
        feedback.contactEdit.setText("13800001301");
        click(feedback.submitButton);
        toast("提交成功");
        assertTrue(feedback.isFinishing());
        // The stored feedback records what the screen sent, so the check reads the content from
        // that record's datas map.
        List<?> held = held("feedbacks");
        assertEquals("视频有点卡", ((Map<?, ?>) ReflectionHelpers.getField(held.get(0), "datas")).get("content"));

        click(settings.onlineStatusItem);
        OnlineStatusActivity status = (OnlineStatusActivity) launch(nextStarted());
        waitFor(() -> status.statusList.size() == 4);
        // Picks the third of the four statuses; reopening the screen must show that same entry
        // checked.
        click(status.recyclerView.getChildAt(2));
        toast("修改成功");
        click(settings.onlineStatusItem);
        OnlineStatusActivity again = (OnlineStatusActivity) launch(nextStarted());
        waitFor(() -> again.statusList.size() == 4);
        assertTrue(again.statusList.get(2).isChecked());
        assertEquals("勿扰", again.statusList.get(2).getName());
        Map<String, ?> members = held("members");
        // The stored member is found under the USERID kept in preferences, and its profile map
        // must hold the chosen status id as onlineMood.
        Map<?, ?> profile = ReflectionHelpers.getField(members.get(prefs().getString("USERID", "")), "p");
        assertEquals(again.statusList.get(2).getId(), profile.get("onlineMood"));

        click(settings.logoutItem);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // The default "x" tells a removed key apart from one cleared to "". The assert passes only
        // if logout stores an empty token.
        assertEquals("", prefs().getString("TOKEN", "x"));
    }

    // Profile editor: a new member's first open; nickname blank refused then saved; signature,
    // height, birthday and hobbies saved, shown back on the next open and held by the server.
    @Test
    public void profileEditorSavesAndShowsBack() {
        SettingActivity settings = settings("13800001302", "1");
        UserInfoEditActivity editor = editor(settings);
        assertEquals("Sam", editor.nicknameText.getText().toString());
        // A new member has no photos, so this one entry is the add cell.
        assertEquals(1, editor.photoAdapter.data.size());

        click(editor.nicknameText);
        Intent request = nextStarted();
        NicknameEditActivity nickname = (NicknameEditActivity) launch(request);
        nickname.nicknameInput.setText("  ");
        // The subtitle view acts as the save button: blank spaces are refused with a toast, and a
        // real name ends the screen with a result.
        click(nickname.subtitleView);
        toast("昵称不能为空");
        nickname.nicknameInput.setText("Sammy");
        click(nickname.subtitleView);
        returnResult(editor, request, nickname);

        click(editor.signatureText);
        request = nextStarted();
        SelfSignatureEditActivity signature = (SelfSignatureEditActivity) launch(request);
        signature.signatureEdit.setText("喜欢爬山");
        click(signature.subtitleView);
        returnResult(editor, request, signature);

        click(editor.heightText);
        UserInfoBottomDialog height = popup();
        // Offset 25 on the first wheel is the height that the checks below expect to read back as
        // 175cm and 175.
        turn(height.picker.optionsWv1, 25);
        click(height.confirmView);
        toast("更新成功");

        click(editor.birthdayText);
        UserInfoBirthdayDialog birthday = popup();
        // Turning by 1996 minus the wheel's start year lands on 1996. Month offset 3 and day
        // offset 14 then give 1996-04-15, as asserted after reopening.
        turn(birthday.yearWheel, 1996 - birthday.yearWheel.startYear);
        turn(birthday.monthWheel, 3);
        turn(birthday.dayWheel, 14);
        // The height save already showed the same success toast, so without this reset toast()
        // would match the old one straight away.
        ShadowToast.reset();
        click(birthday.confirmView);
        toast("更新成功");

        click(editor.hobbyEditText);
        request = nextStarted();
        HobbyLabelActivity hobbies = (HobbyLabelActivity) launch(request);
        // The hobby screen loads its labels before showing them; the second and third labels are
        // the two saved hobbies checked below.
        waitFor(() -> hobbies.labels.size() == 8);
        click(hobbies.recyclerView.getChildAt(1));
        click(hobbies.recyclerView.getChildAt(2));
        click(hobbies.confirmButton);
        returnResult(editor, request, hobbies);

        UserInfoEditActivity again = editor(settings);
        List<String> shown = texts(again.getWindow().getDecorView());
        // Every saved value, plus the sign text derived from the birthday, must appear somewhere
        // in the reopened editor's views.
        for (String text : new String[]{"Sammy", "喜欢爬山", "175cm", "1996-04-15", "白羊座", "音乐", "电影"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        AnchorDetailBean.DatasBean me = me();
        assertEquals("Sammy", me.getNickname());
        assertEquals("175", me.getHeight());
        assertEquals(2, me.getHobbiesList().size());

        // A saved hobby that the labels no longer list: taking a shown label off takes that label off.
        List<AnchorDetailBean.DatasBean.HobbiesListBean> saved = new ArrayList<>(me.getHobbiesList());
        // An entry with id 999 matches no listed label, so only the two real hobbies count as
        // selected. Clicking label 1 then removes it and leaves label 2 alone.
        saved.add(0, new AnchorDetailBean.DatasBean.HobbiesListBean());
        saved.get(0).setId("999");
        HobbyLabelActivity stale = (HobbyLabelActivity) launch(new Intent(again, HobbyLabelActivity.class)
                .putExtra("hobbyLabel", (Serializable) saved));
        waitFor(() -> stale.selectedLabels.size() == 2);
        click(stale.recyclerView.getChildAt(1));
        assertEquals(List.of(stale.labels.get(2)), stale.selectedLabels);

        // Only the day turned: the year and month are the ones the wheels show.
        click(again.birthdayText);
        UserInfoBirthdayDialog dayOnly = popup();
        // Day offset 9 is day 10. The year and month come from whatever the other two wheels show.
        turn(dayOnly.dayWheel, 9);
        click(dayOnly.confirmView);
        assertEquals(dayOnly.yearWheel.getSelectedItemData() + "-" + dayOnly.monthWheel.getSelectedItemData() + "-10",
                again.birthdayText.getText().toString());
    }

    // Photo wall: two photos added, one deleted; the server lists one; the viewer opens it.
    @Test
    public void photoWallAddsDeletesAndViews() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserInfoEditActivity editor = editor(settings("13800001303", "2"));
        click(editor.photoLinkText);
        Intent request = nextStarted();
        PhotoWallActivity wall = (PhotoWallActivity) launch(request);
        // The picker needs storage and camera permissions, which are granted at the start of the
        // test. After two adds and one delete, one photo is left next to the add cell.
        addThenDeleteFirst(wall, wall.recyclerView, wall.photoList, R.id.delete, png("one.png"), png("two.png"));
        List<?> listed = api().getPhotoList(RetrofitClient.fields("pageIndex", "1")).blockingFirst().getDatas();
        assertEquals(1, listed.size());

        // Clicking the remaining photo opens the viewer; the wait ends once its pager's image has
        // a drawable loaded.
        click(wall.recyclerView.getChildAt(0));
        PhotoViewerActivity viewer = (PhotoViewerActivity) launch(nextStarted());
        waitFor(() -> find(viewer.viewPager, ImageView.class).getDrawable() != null);
        wall.onBackPressed();
        returnResult(editor, request, wall);
        // Back in the editor, its grid shows the one photo plus the add cell.
        assertEquals(2, editor.photoAdapter.data.size());
    }

    // Video show: two videos added, one deleted; the one left plays.
    @Test
    public void videoShowAddsDeletesAndPlays() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserInfoEditActivity editor = editor(settings("13800001304", "2"));
        click(editor.videoLinkText);
        VideoShowListActivity videos = (VideoShowListActivity) launch(nextStarted());
        addThenDeleteFirst(videos, videos.recyclerView, videos.videoList, R.id.tvDeleteMode,
                video("one.mp4"), video("two.mp4"));
        List<VideoListBean.DatasBean> listed = api().getVideoList(
                RetrofitClient.fields("memberId", editor.userId, "pageIndex", "1")).blockingFirst().getDatas();
        assertEquals(1, listed.size());

        // A video whose first frame can't be read is left out, and the list stays as it was.
        File noFrame = new File(videos.getFilesDir(), "noframe.mp4");
        java.nio.file.Files.write(noFrame.toPath(), new byte[]{1});
        // With one video left, child 1 is the add cell. A one-byte file yields no frame, so after
        // a short idle the list still has two entries.
        click(videos.recyclerView.getChildAt(1));
        pick(videos, noFrame);
        idle(100);
        assertEquals(2, videos.videoList.size());

        click(videos.recyclerView.getChildAt(0));
        Activity player = launch(nextStarted());
        waitFor(() -> find(player.getWindow().getDecorView(), android.widget.VideoView.class) != null);
        ShadowVideoView screen = shadowOf(find(player.getWindow().getDecorView(), android.widget.VideoView.class));
        // Stripping everything up to the last slash keeps the stored file name; the URI the
        // player's view got must end with it.
        assertTrue(screen.getVideoURIString().endsWith(listed.get(0).getVideoPath().replaceAll(".*/", "")));
        // The Robolectric VideoView never prepares on its own, so its prepared listener is called
        // by hand before the player must report playing.
        screen.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(find(player.getWindow().getDecorView(), VideoView.class).isPlaying());
    }

    // Voice signature: recorded, previewed, saved; the editor shows it under review, the server holds it.
    @Test
    public void voiceSignatureRecordedPreviewedSaved() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        UserInfoEditActivity editor = editor(settings("13800001305", "2"));
        click(editor.voiceStatusText);
        Intent request = nextStarted();
        VoiceSignActivity voice = (VoiceSignActivity) launch(request);
        waitFor(() -> voice.ossClient != null);
        // The first click starts recording, the second stops it, and the third starts the preview;
        // the status text moves from recording to pause and back to preview.
        click(voice.playButton);
        assertEquals("录制中...", voice.statusText.getText().toString());
        // The host's recorder writes no file: the take goes where the recorder would write it.
        Files.write(new File(voice.audioPath).toPath(), "a take".getBytes());
        // The take must reach two recorded seconds before the stop click.
        waitFor(() -> voice.recordedSeconds >= 2);
        click(voice.playButton);
        click(voice.playButton);
        assertEquals("暂停", voice.statusText.getText().toString());
        // The preview plays out during this idle, which sets hasPlayed and restores the preview
        // label.
        idle(1500);
        assertTrue(voice.hasPlayed);
        assertEquals("试听", voice.statusText.getText().toString());
        click(voice.submitButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        returnResult(editor, request, voice);
        assertEquals("审核中", editor.voiceStatusText.getText().toString());
        // The duration is shown as the seconds followed by two apostrophes, so 3 seconds reads
        // 3''.
        assertEquals(voice.recordedSeconds + "''", editor.voiceDurationText.getText().toString());
        assertTrue(me().getVoiceSignature().endsWith(".amr"));
    }

    // Verification: real-person with its photo; then face verification refused while the profile is
    // incomplete and accepted once it is.
    @Test
    public void realPersonThenFaceVerification() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        member("13800001306", "2", "Ann");
        // The test writes the gender preference directly, because member() alone does not set it.
        prefs().edit().putString("GENDER", "2").commit(); // as registration stores it
        mine = tab(hub(), 3);
        click(mine.authLayout);
        AuthCenterActivity center = (AuthCenterActivity) launch(nextStarted());
        waitFor(() -> center.realAuthEnabled);
        click(center.realAuthButton);
        AuthRealActivity real = (AuthRealActivity) launch(nextStarted());
        waitFor(() -> real.uploader != null);
        click(real.actionLayout); // the avatar the camera's photo is compared with
        pick(real, png("me.png"));
        // The avatar becomes an http URL once its upload has finished, and the progress bar is
        // hidden by then.
        waitFor(() -> real.currentAvatar.startsWith("http"));
        assertEquals(View.GONE, real.progressBar.getVisibility());
        click(real.statusText);
        // Confirming the dialog opens a screen whose done button must be clicked and its result
        // returned before the camera is started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDone));
        Intent request = nextStarted();
        Activity grant = launch(request);
        click(grant.findViewById(R.id.tvDone));
        returnResult(real, request, grant);
        // The camera writes its photo where the app asked it to.
        Intent camera = startedForResult(real, MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(real.filePath);
        photo.getParentFile().mkdirs();
        Files.copy(png("shot.png").toPath(), photo.toPath());
        shadowOf(real).receiveResult(camera, Activity.RESULT_OK, null);
        request = waitForStarted();
        Activity result = launch(request);
        assertTrue(texts(result.getWindow().getDecorView()).contains("当前头像已通过真人认证"));
        click(result.findViewById(R.id.tvDone));
        returnResult(real, request, result);
        assertTrue(real.isFinishing());

        click(mine.authLayout);
        AuthCenterActivity again = (AuthCenterActivity) launch(nextStarted());
        // The auth center must show the verified status and enable face verification before the
        // test goes on.
        waitFor(() -> again.beautyEnabled && "已认证".equals(again.authStatusText.getText().toString()));
        click(again.beautyButton);
        AuthBeautyActivity face = (AuthBeautyActivity) launch(nextStarted());
        // With no birthday or height saved the profile counts as incomplete, and choosing a gender
        // is refused with a toast.
        waitFor(() -> "未完善".equals(face.personalInfoText.getText().toString()));
        click(face.genderLayout);
        toast("请先完善用户资料");

        // The profile completed (photo, birthday, height), as the profile editor saves it.
        api().updateMemberInfo(RetrofitClient.fields("photo", real.currentAvatar, "birthday", "1995-5-5",
                "height", "165")).blockingFirst();
        click(again.beautyButton);
        AuthBeautyActivity complete = (AuthBeautyActivity) launch(nextStarted());
        waitFor(() -> "已完善".equals(complete.personalInfoText.getText().toString()));
        click(complete.genderLayout);
        toast("申请已提交，请耐心等待审核😊");
        assertTrue(complete.isFinishing());
        // After the application is submitted, the server reports the face verification status as
        // "0".
        assertEquals("0", api().FaceAuthStatusInfo().blockingFirst().getDatas().getStatus());
    }
}
