/*
 * Exercises the host profile screen and the screens reached from it or from the mine tab: follow,
 * video chat, album, blocking, the blacklist, reports and the follow and fans lists. Each test
 * opens the hub, reaches a list and opens PersonalDetailActivity through open, which clicks a
 * view, launches the started intent and waits for the nickname. Results are then checked against
 * the server through api(). The recommend helper taps a suitable label, host maps a member id back
 * to one of the seeded devices, and blackHas reads the server's block flag for an id.
 */
package com.spring.happy.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.spring.happy.AppTestCase;
import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.bean.BlackListBean;
import com.spring.happy.common.BlackListActivity;
import com.spring.happy.common.RelationActivity;
import com.spring.happy.common.ReportActivity;
import com.spring.happy.common.SettingActivity;
import com.spring.happy.conversation.ChatVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.anchor.profile.NearbyView;
import app.anchor.profile.ProfileFragment;
import app.anchor.profile.RecommendAnchorFragment;
import app.award.ui.FansFragment;
import app.award.ui.FansListFragment;
import app.chat.room.nearby.fragment.ChatBridge;
import app.net.client.RetrofitClient;

/** The host profile's jobs: the profile and its buttons, the blacklist, the report, relations. */
public class HostProfileJobsTest extends AppTestCase {
    // 1. From the recommend list: info and photos; follow then unfollow; video chat rings the host; the album; 拉黑.
    @Test
    public void profileFromTheRecommendList() {
        member("13800000010", "1", "Bob");
        MainActivity main = hub();
        RecommendAnchorFragment recommend = recommend(main);
        String id = String.valueOf(recommend.anchors.get(0).getMemberId());
        // The first recommended host's device is looked up so photos and messages can be checked
        // from its side.
        Device host = host(id);
        // The returned path must later appear in the profile's photo list and first in the album.
        String photo = releasePhoto(host);
        PersonalDetailActivity profile = open(recommend.getView().findViewById(R.id.anchor_item_0));
        waitFor(() -> profile.photoList.contains(photo));
        assertEquals(View.VISIBLE, profile.bannerView.getVisibility());
        assertTrue(texts(profile.getWindow().getDecorView()).contains("ID号：" + id));

        // The first pass follows and the second unfollows. profile.followed becomes true for "1"
        // and false for "0", and checkOnline returns the same string.
        for (String state : new String[]{"1", "0"}) {
            // The follow entry sits in a dialog opened by backIcon, so each pass opens it again.
            click(profile.backIcon);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewFollow));
            waitFor(() -> profile.followed == state.equals("1"));
            assertEquals(state, api().checkOnline(RetrofitClient.fields("memberId", id)).blockingFirst().getDatas());
        }

        newcomerCoins();
        host.im("login");
        click(profile.chatButton);
        Intent call = waitForStarted();
        assertEquals(ChatVideoActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(id, call.getStringExtra("videoCallOtherId"));
        assertTrue(host.im("fetch", "after", "0").contains("邀请你视频通话"));

        click(find(profile.getWindow().getDecorView(), "TA的相册"));
        // The album must hold as many photos as the profile's list, with the released one first.
        PhotoListActivity album = (PhotoListActivity) launch(nextStarted());
        waitFor(() -> album.mPhotoList.size() == profile.photoList.size());
        assertEquals(photo, album.mPhotoList.get(0).getPhotoPath());

        click(profile.blockButton);
        // A block is confirmed by the server answering "1" for this id.
        waitFor(() -> "1".equals(blackHas(id)));
    }

    // 2. Two members blocked from their profiles (nearby list); 黑名单 lists both; one unblocked.
    @Test
    public void blacklistFromSettings() {
        // The location permission is granted before the hub opens, so the nearby list loads
        // without the empty state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        member("13800000011", "1", "Bob");
        MainActivity main = hub();
        NearbyView home = tab(main, 1);
        click(find(home.magicIndicator, "附近"));
        ChatBridge nearby = (ChatBridge) home.fragments.get(1);
        // At least two rows are needed, because two different members are blocked.
        waitFor(() -> nearby.recyclerView.getChildCount() >= 2);
        for (int i = 0; i < 2; i++) {
            PersonalDetailActivity profile = open(nearby.recyclerView.getChildAt(i));
            waitFor(() -> profile.nicknameText.length() > 0);
            click(profile.blockButton);
            waitFor(() -> "1".equals(blackHas(profile.targetId)));
        }

        ProfileFragment mine = tab(main, 3);
        click(mine.settingButton);
        SettingActivity settings = (SettingActivity) launch(nextStarted());
        click(settings.blackListItem);
        BlackListActivity blacklist = (BlackListActivity) launch(nextStarted());
        waitFor(() -> blacklist.blackList.size() == 2);
        List<String> shown = texts(blacklist.recyclerView);
        assertTrue(shown.contains(blacklist.blackList.get(0).getNickname()) && shown.contains(blacklist.blackList.get(1).getNickname()));
        // The first entry is unblocked and the second kept, so the server must end with only the
        // second member's id.
        String kept = blacklist.blackList.get(1).getBlackMemberId();
        click(blacklist.recyclerView.getChildAt(0).findViewById(R.id.btn_unblock));
        waitFor(() -> blacklist.blackList.size() == 1);
        List<BlackListBean.DatasBean> onServer = api().getBlackList(RetrofitClient.fields("pageIndex", "1")).blockingFirst().getDatas();
        assertEquals(1, onServer.size());
        assertEquals(kept, onServer.get(0).getBlackMemberId());
    }

    // 3. The report from the profile's menu: a short reason refused; a long one with a picture sent.
    @Test
    public void reportWithAPicture() throws IOException {
        // Storage and camera permissions are granted up front so picking a picture raises no
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        member("13800000012", "1", "Bob");
        MainActivity main = hub();
        RecommendAnchorFragment recommend = recommend(main);
        PersonalDetailActivity profile = open(recommend.getView().findViewById(R.id.anchor_item_0));
        click(profile.backIcon);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewReport));
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广告诈骗") != null);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广告诈骗"));
        ReportActivity report = (ReportActivity) launch(nextStarted());

        report.reasonEdit.setText("发广告");
        // subtitleView acts as the submit control. The short reason is refused with a toast, and
        // nothing is recorded under reports.
        click(report.subtitleView);
        assertEquals("至少输入10个字", ShadowToast.getTextOfLatestToast());
        assertTrue(this.<List<?>>held("reports").isEmpty());

        // The uploader must exist before a picture is picked, or the pick has nothing to deliver
        // to.
        waitFor(() -> report.uploader != null);
        click(report.picRecyclerView.getChildAt(0));
        // A PNG is written from picture() into the activity's cache dir and handed to the report
        // through pick.
        File file = new File(report.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture());
        }
        pick(report, file);
        waitFor(() -> report.picPaths.size() == 1);
        report.reasonEdit.setText("他一直发广告，让我去别的网站充值");
        click(report.subtitleView);
        // After a valid submit the activity finishes, and only then is the held report read.
        waitFor(report::isFinishing);
        Object held = this.<List<?>>held("reports").get(0);
        // The held report is read by reflection: owner must be the profile's target id, and datas
        // holds the reason and the picture path.
        Map<?, ?> datas = ReflectionHelpers.getField(held, "datas");
        assertEquals(profile.targetId, ReflectionHelpers.getField(held, "owner"));
        assertEquals("他一直发广告，让我去别的网站充值", datas.get("reason"));
        assertEquals(report.picPaths.get(0), datas.get("pictures"));
        assertTrue(answers(report.picPaths.get(0)));
    }

    // 4. The mine tab's 关注 and 粉丝 lists; following back from the fans list makes the follow mutual.
    @Test
    public void relationsFromTheMineTab() {
        String me = member("13800000013", "1", "Bob").getId();
        Device fan = device("13900000001");
        // A fan follows this member and this member follows another host, so each list starts with
        // exactly one entry.
        fan.api.favoriteSet(RetrofitClient.fields("memberId", me, "type", "1")).blockingFirst();
        String followed = device("13900000002").member.getId();
        api().favoriteSet(RetrofitClient.fields("memberId", followed, "type", "1")).blockingFirst();
        MainActivity main = hub();
        ProfileFragment mine = tab(main, 3);

        click(mine.relationFollowLayout);
        RelationActivity follows = (RelationActivity) launch(nextStarted());
        // Tab 0 of RelationActivity is the follow list and tab 1 the fans list.
        FansListFragment followList = (FansListFragment) follows.tabFragments.get(0);
        waitFor(() -> followList.fans.size() == 1);
        assertEquals(followed, followList.fans.get(0).getMemberId());
        waitFor(() -> texts(followList.recyclerView).contains("已关注"));

        click(mine.relationFansLayout);
        RelationActivity fans = (RelationActivity) launch(nextStarted());
        FansFragment fansList = (FansFragment) fans.tabFragments.get(1);
        waitFor(() -> fansList.fansList.size() == 1);
        assertEquals(fan.member.getId(), fansList.fansList.get(0).getMemberId());
        // Following the fan back turns the row's label to mutual, and the server's checkOnline for
        // the fan returns "1".
        click(find(fansList.recyclerView, "关注TA"));
        waitFor(() -> texts(fansList.recyclerView).contains("互相关注"));
        assertEquals("1", api().checkOnline(RetrofitClient.fields("memberId", fan.member.getId())).blockingFirst().getDatas());

        click(mine.relationFollowLayout);
        FansListFragment both = (FansListFragment) ((RelationActivity) launch(nextStarted())).tabFragments.get(0);
        // The follow list now holds two members with the fan first; the mutual row and the one-way
        // row each show their own label.
        waitFor(() -> both.fans.size() == 2 && both.recyclerView.getChildCount() == 2);
        assertEquals(fan.member.getId(), both.fans.get(0).getMemberId());
        assertTrue(texts(both.recyclerView.getChildAt(0)).contains("互相关注"));
        assertTrue(texts(both.recyclerView.getChildAt(1)).contains("已关注"));

        // A load-more that fails ends its indicator, and the next one asks for the same page.
        server.stop();
        // Swiping up on the stopped server starts a load-more that fails, and the page counter
        // must stay at 1.
        swipeUp(both.refreshLayout);
        waitFor(() -> !both.refreshLayout.isLoading());
        assertEquals(1, both.page);
    }

    /** The recommend list showing hosts: of the five labels drawn at random, one that women hosts carry is tapped. */
    private RecommendAnchorFragment recommend(MainActivity main) {
        RecommendAnchorFragment recommend = (RecommendAnchorFragment) ((NearbyView) tab(main, 1)).fragments.get(0);
        waitFor(() -> recommend.labels.size() == 5);
        int label = 0;
        // If none of the four names is among the five labels, labels.get eventually throws
        // IndexOutOfBoundsException.
        while (!List.of("温柔", "可爱", "阳光", "活泼").contains(recommend.labels.get(label).getName())) {
            label++;
        }
        click(recommend.rv_label.findViewHolderForLayoutPosition(label).itemView);
        waitFor(() -> !recommend.anchors.isEmpty());
        return recommend;
    }

    /**
     * Clicks the view, launches the intent it started and waits until the profile has filled in a
     * nickname.
     */
    private PersonalDetailActivity open(View item) {
        click(item);
        PersonalDetailActivity profile = (PersonalDetailActivity) launch(nextStarted());
        waitFor(() -> profile.nicknameText.length() > 0);
        return profile;
    }

    /**
     * Tries the devices from 13900000001 to 13900000006 in order and returns the first whose
     * member id matches; otherwise the test fails.
     */
    private Device host(String id) {
        for (int i = 1; i <= 6; i++) {
            Device host = device("1390000000" + i);
            if (host.member.getId().equals(id)) {
                return host;
            }
        }
        throw new AssertionError("no seeded host " + id);
    }

    /**
     * Returns the server's block flag string for the id; callers treat "1" as blocked.
     */
    private String blackHas(String id) {
        return api().getBlackHas(RetrofitClient.fields("memberId", id)).blockingFirst().getDatas().getData();
    }
}
