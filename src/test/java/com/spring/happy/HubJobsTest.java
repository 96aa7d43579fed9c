/*
 * Drives the main hub activity tab by tab under Robolectric. Each test prepares members and data
 * on the server through helper calls and device API clients, then opens the hub with hub() and
 * picks a tab with tab(main, n). It clicks views and polls with waitFor until both the screen and
 * the server reflect the action. Results are checked on both sides: widget text and visibility,
 * and the server's data read back through api() or a host device's api. The private row and ids
 * helpers reduce a feed row to its holder and an anchor list to member ids.
 */
package com.spring.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.LoginByAuthCodeBean;
import com.spring.happy.bean.NearbyBean;
import com.spring.happy.bean.RecommendAnchorsBean;
import com.spring.happy.common.BeautyPreviewActivity;
import com.spring.happy.common.HelpCenterActivity;
import com.spring.happy.common.PrivateChatSettingActivity;
import com.spring.happy.common.TaskActivity;
import com.spring.happy.conversation.ChatVideoActivity;
import com.spring.happy.dialog.BottomCommentDialog;
import com.spring.happy.common.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.adapter.TikTokAdapter;
import app.anchor.profile.NearbyView;
import app.anchor.profile.ProfileFragment;
import app.anchor.profile.RecommendAnchorFragment;
import app.chat.room.nearby.fragment.ChatBridge;
import app.client.core.main.fragment.AnchorView;
import app.net.client.RetrofitClient;

/** The hub's tabs: each job from the hub as the app opens it, against the server stand-in. */
public class HubJobsTest extends AppTestCase {

    // The video feed: the hosts' videos listed, a like and a comment reach the server, a blank
    // comment is refused, a swipe plays the row that is shown, and 视频聊天 rings the host.
    @Test
    public void videoFeedLikesCommentsAndSwipes() {
        // The host posts two videos before the member signs in, so the feed has two rows to swipe
        // between; each loop name becomes both the file name and the description.
        Device host = device("13900000001");
        for (String name : new String[]{"a", "b"}) {
            host.api.releaseVideoShow(RetrofitClient.fields("videoPath", server.baseUrl() + "files/" + name + ".mp4",
                    "videoFirstPhotoUrl", "", "describe", name)).blockingFirst();
        }
        member("13500135001", "1", "Bob");
        newcomerCoins();
        host.im("login");
        MainActivity main = hub();
        AnchorView feed = tab(main, 0);
        // Both conditions are needed: two videos loaded, and exactly one attached child, because
        // row(feed) reads child 0 as the row on screen.
        waitFor(() -> feed.getVideos().size() == 2 && feed.getRecyclerView().getChildCount() == 1);
        TikTokAdapter.VideoViewHolder first = row(feed);
        assertEquals("@小雨", first.nicknameText.getText().toString());
        assertEquals("视频聊天", first.followText.getText().toString());

        click(first.likeIcon);
        // The like is checked twice: the row's counter becomes 1, then the server's first
        // recommended video on page 1 reports a like total of 1.
        waitFor(() -> "1".equals(first.likeText.getText().toString()));
        assertEquals("1", api().getRecommendVideo(RetrofitClient.fields("pageIndex", "1")).blockingFirst()
                .getDatas().get(0).getLikeTotal());

        click(first.commentIcon);
        View dialog = feed.getCommentDialog();
        // The bar in the comment dialog opens a second dialog holding the input, so from here
        // getLatestDialog() returns that input dialog.
        click(dialog.findViewById(R.id.ll_comment_bottom));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.edit_content);
        // Two spaces count as blank, so the send is refused with a toast before anything reaches
        // the server.
        input.setText("  ");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_comment_send));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("好看");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_comment_send));
        String videoId = feed.getVideos().get(0).getId();
        // Polled because the post is asynchronous; the id is that of the feed's first video, the
        // one being commented on.
        waitFor(() -> host.api.getVideoComment("1", videoId).blockingFirst().getDatas().size() == 1);
        assertEquals("好看", host.api.getVideoComment("1", videoId).blockingFirst().getDatas().get(0).getContent());
        // A reply typed to that comment and closed unsent stays in the dialog as its draft.
        BottomCommentDialog comments = feed.getCommentDialog();
        waitFor(() -> comments.comments.size() == 1);
        // Clicking comment 0 opens the reply input, which is expected to be the latest dialog once
        // idle(0) has run.
        comments.commentList.performItemClick(null, 0, 0);
        idle(0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_content)).setText("同感");
        // Dismissing without sending must carry the typed text back into the comment dialog's
        // commentView.
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> "同感".contentEquals(comments.commentView.getText()));
        // The comment dialog is closed so the swipe below acts on the feed.
        feed.getCommentDialog().dismiss();

        swipeUp(feed.getRecyclerView());
        // After the swipe, the current position is 1 and child 0 holds the second video; the
        // shared video view must then sit in that row's player container.
        waitFor(() -> feed.getCurrentPosition() == 1);
        TikTokAdapter.VideoViewHolder second = row(feed);
        assertEquals(1, second.position);
        assertSame(second.playerContainer, feed.getVideoView().getParent());

        // Audio and camera permissions are granted just before the call button is pressed; nothing
        // earlier relies on them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        host.im("login");
        click(second.actionLayout);
        // The started intent must target ChatVideoActivity with the host's member id, and the
        // host's message fetch from 0 must contain the invitation text.
        Intent call = waitForStarted();
        assertEquals(ChatVideoActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(host.member.getId(), call.getStringExtra("videoCallOtherId"));
        assertTrue(host.im("fetch", "after", "0").contains("邀请你视频通话"));

        // The host takes the row shown down and the feed is refreshed: the list shrinks to one row.
        host.api.deleteVideo(RetrofitClient.fields("videoId", feed.getVideos().get(1).getId())).blockingFirst();
        // onRefresh is called directly instead of through a pull gesture; the wait checks the list
        // and the recycler together, so the deleted row is also gone from the screen.
        feed.onRefresh(feed.getRefreshLayout());
        waitFor(() -> feed.getVideos().size() == 1 && feed.getRecyclerView().getChildCount() == 1);
    }

    // Recommend: a label's hosts fill the slots as the server lists them; a slot opens that host's profile.
    @Test
    public void recommendListsALabelsHostsAndOpensAProfile() {
        // Each test uses its own member number, so no follow, block or greeting carries over
        // between tests.
        member("13500135002", "1", "Bob");
        // A host with every look label, so that each of the five labels the app draws at random lists a host.
        String looks = api().getLabelList("visualizeLabel").blockingFirst().getDatas().stream()
                .map(LabelBean.DatasBean::getId).collect(Collectors.joining(","));
        // The joined label ids are stored as the hobbies of a seeded host, making that host match
        // every look label.
        device("13900000002").api.updateMemberInfo(RetrofitClient.fields("hobbies", looks)).blockingFirst();
        MainActivity main = hub();
        NearbyView home = tab(main, 1);
        RecommendAnchorFragment recommend = (RecommendAnchorFragment) home.fragments.get(0);
        waitFor(() -> recommend.labelAdapter.getItemCount() == 5);
        for (int i = 0; i < 5; i++) {
            String label = ((LabelBean.DatasBean) recommend.labelAdapter.getData().get(i)).getId();
            List<String> hosts = ids(api().getRecommendList(RetrofitClient.fields("pageIndex", "1", "visualizeLabel", label))
                    .blockingFirst().getDatas());
            // The selected label's hosts are already shown, so tapping it would prove nothing, and
            // a label with no hosts is skipped. For example, if label 0 is selected and label 1
            // has no hosts, label 2 is tested.
            if (i == recommend.selectedPosition || hosts.isEmpty()) {
                continue;
            }
            click(recommend.rv_label.findViewHolderForLayoutPosition(i).itemView);
            waitFor(() -> ids(recommend.anchors).equals(hosts));
            // Slot ids are taken to run consecutively from anchor_item_0. With three hosts,
            // anchor_item_0 + 2 must be visible.
            assertEquals(View.VISIBLE, recommend.rootView.findViewById(R.id.anchor_item_0 + hosts.size() - 1).getVisibility());
            click(recommend.rootView.findViewById(R.id.anchor_item_0));
            Intent profile = nextStarted();
            assertEquals(PersonalDetailActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals(hosts.get(0), profile.getStringExtra("TARGET_ID"));
            return;
        }
        throw new AssertionError("no other label with hosts");
    }

    /**
     * Keeps list order, so comparing two id lists checks order as well as membership.
     */
    private static List<String> ids(List<RecommendAnchorsBean.DatasBean> anchors) {
        return anchors.stream().map(RecommendAnchorsBean.DatasBean::getMemberId).collect(Collectors.toList());
    }

    // Nearby: without the location permission it asks for it; with it and a fix, the member's city
    // reaches the server, the server's hosts are listed and a row opens the profile.
    @Test
    public void nearbyAsksForLocationThenListsHosts() {
        member("13500135003", "1", "Bob");
        MainActivity main = hub();
        NearbyView home = tab(main, 1);
        click(find(home.rootView, "附近"));
        ChatBridge nearby = (ChatBridge) home.fragments.get(1);
        // Before the permission is granted, the fragment shows its empty layout and hides the
        // list.
        waitFor(() -> nearby.emptyLayout != null);
        assertEquals(View.VISIBLE, nearby.emptyLayout.getVisibility());
        assertEquals(View.GONE, nearby.refreshLayout.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Asked before any fix is known, the location client waits for one; asked again, it is stopped first.
        click(nearby.locationButton);
        // The fix is set only after the first click, so the second click is the one that can read
        // it.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HostGeocoder.address = new Address(Locale.CHINA);
        HostGeocoder.address.setLocality("深圳");
        HostGeocoder.address.setAdminArea("广东");
        click(nearby.locationButton);
        waitFor(() -> nearby.adapter.getItemCount() > 0);
        // No update listener may stay registered once the fix has been used.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        assertEquals(View.VISIBLE, nearby.refreshLayout.getVisibility());
        // The server's city must equal the address's locality, not its admin area.
        waitFor(() -> "深圳".equals(api().getMemberDetail(RetrofitClient.fields()).blockingFirst().getDatas().getCity()));
        List<NearbyBean.DatasBean> listed = api().getNearby(1).blockingFirst().getDatas();
        // The adapter must hold exactly the rows the server returns for page 1.
        assertEquals(listed.size(), nearby.beanList.size());

        click(nearby.recyclerView.getChildAt(0));
        Intent profile = nextStarted();
        assertEquals(PersonalDetailActivity.class.getName(), profile.getComponent().getClassName());
        // Row 0 on screen must open the first host the server lists.
        assertEquals(listed.get(0).getMemberId(), profile.getStringExtra("TARGET_ID"));
    }

    // The mine tab: the member's data from the server, a banner page, and each menu entry's screen.
    @Test
    public void mineTabShowsTheMemberAndOpensItsScreens() {
        LoginByAuthCodeBean.DatasBean me = member("13500135004", "1", "Bob");
        // A seeded host follows this member with type 1, so the fans count reads 1 while the
        // favorites count stays 0.
        device("13900000002").api.favoriteSet(RetrofitClient.fields("memberId", me.getId(), "type", "1")).blockingFirst();
        MainActivity main = hub();
        ProfileFragment mine = tab(main, 3);
        // The banner must hold two pages before its first page can be clicked.
        waitFor(() -> "1".equals(mine.fansText.getText().toString()) && mine.bannerAdapter.getItemCount() == 2);
        assertEquals("Bob", mine.nicknameText.getText().toString());
        assertTrue(mine.userIdText.getText().toString().contains(me.getId()));
        assertEquals("0", mine.favoriteText.getText().toString());
        // The balance text must match the server's money string exactly.
        assertEquals(api().getMemberAccount().blockingFirst().getDatas().getMoney(), mine.moneyText.getText().toString());

        // The first child of the banner's first child is clicked as the first page; it opens
        // WebViewActivity with its title extra.
        click(((ViewGroup) ((ViewGroup) mine.banner).getChildAt(0)).getChildAt(0));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人福利", web.getStringExtra("webView_title"));

        // Menu entries 0 to 3 open these activities in order; entry 4 only shows a toast, so it
        // has no class here.
        Class<?>[] screens = {TaskActivity.class, PrivateChatSettingActivity.class, BeautyPreviewActivity.class, HelpCenterActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(mine.tagContainer.getChildAt(i).findViewById(R.id.linear_item));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        click(mine.tagContainer.getChildAt(4).findViewById(R.id.linear_item));
        assertEquals("该功能待开放...", ShadowToast.getTextOfLatestToast());
    }

    // The greetings: a new member takes the newcomer gift, greets the cards shown, and the server
    // has no one left to greet.
    @Test
    public void newMemberTakesTheGiftAndGreets() {
        member("13500135005", "1", "Bob");
        // NEW_USER is committed before the hub opens, so the newcomer gift dialog is expected at
        // startup.
        prefs().edit().putString("NEW_USER", "1").commit();
        // The count is read before the hub opens, since greeting everyone leaves the server with
        // none.
        int toGreet = api().querySayHelloMember().blockingFirst().getDatas().size();
        MainActivity main = hub();
        waitFor(() -> main.newGiftDialog != null && main.newGiftDialog.isShow());
        // The balance already reads 50 while the gift dialog is showing, before the receive button
        // is pressed.
        assertEquals("50", api().getMemberAccount().blockingFirst().getDatas().getMoney());
        click(main.newGiftDialog.findViewById(R.id.ll_gift_receive));
        waitFor(() -> main.helloDialog != null && main.helloDialog.isShow());
        assertEquals(toGreet, main.helloDialog.avatarContainer.getChildCount());
        // The container must be at least two avatar widths wide, so more than one card fits in its
        // laid-out width.
        assertTrue(main.helloDialog.avatarContainer.getWidth() >= 2 * main.helloDialog.avatarContainer.getChildAt(0).getWidth());
        click(main.helloDialog.confirmText);
        waitFor(() -> !main.helloDialog.isShow());
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api().querySayHelloMember().blockingFirst().getDatas().size());
        // A successful greeting also stores SAY_HELLO as true in prefs.
        assertTrue(prefs().getBoolean("SAY_HELLO", false));
    }

    /**
     * Returns the holder stored as the tag of the first attached child; after a swipe, that is the
     * row now shown.
     */
    private static TikTokAdapter.VideoViewHolder row(AnchorView feed) {
        return (TikTokAdapter.VideoViewHolder) feed.getRecyclerView().getChildAt(0).getTag();
    }
}
