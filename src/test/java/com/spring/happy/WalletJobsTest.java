/*
 * Runs three flows end to end from the app's mine tab: the wallet screen with its balance, pay
 * dialog and record lists; the withdraw form with its amount and SMS code checks; and the task
 * centre with its sign-in. Each test first builds server-side records through api() and Device
 * calls, blocking on each, so the screens have them to show. It then clicks into each activity the
 * previous click started and waits for the texts or states that should follow. The test passes
 * only if they appear.
 */
package com.spring.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.spring.happy.common.ChargeRecordActivity;
import com.spring.happy.common.TaskActivity;
import com.spring.happy.common.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.anchor.profile.ProfileFragment;
import app.net.client.RetrofitClient;

/** Wallet, withdraw and task centre, each from the mine tab, against the server stand-in. */
public class WalletJobsTest extends AppTestCase {
    // The wallet: the server's balance and options; payments never succeed; awards, income and
    // bills list what a sign-in, a received gift and a call earned or spent.
    @Test
    public void walletShowsTheServersAccountAndRecords() {
        String me = member("13811110000", "1", "Tom").getId();
        MainActivity main = hub();
        Device girl = device("13900000001");
        Device man = device("13900000005");
        // Each setup call blocks with blockingFirst, so the server holds the record before the
        // next step runs.
        api().signIn().blockingFirst();
        api().getNewGiftBag().blockingFirst();
        man.api.getNewGiftBag().blockingFirst();
        man.api.giveGift(RetrofitClient.fields("anchorId", me, "giftId", "1", "number", "1")).blockingFirst();
        girl.im("login");
        // The call runs in order: this member applies, the other device accepts and returns the
        // room id, and stopping that room ends the call.
        api().applyChat(RetrofitClient.fields("anchorId", girl.member.getId())).blockingFirst();
        String room = girl.api.acceptChat(RetrofitClient.fields("memberId", me)).blockingFirst().getDatas().getData();
        api().stopChatMember(room).blockingFirst();
        // The balance is read after all setup, so the figure the wallet must show already includes
        // the sign-in, the gift and the call.
        String money = api().getMemberAccount().blockingFirst().getDatas().getMoney();

        click(((ProfileFragment) tab(main, 3)).walletLayout);
        WalletActivity wallet = (WalletActivity) launch(nextStarted());
        View screen = wallet.getWindow().getDecorView();
        // The check polls instead of asserting once, because the wallet fills in its balance after
        // launch.
        waitFor(() -> money.contentEquals(((TextView) screen.findViewById(R.id.tv_award_22)).getText()));
        waitForTexts(screen, "60", "￥6", "6480", "￥648");
        click(screen.findViewById(R.id.btn_pay_03));
        // The dialog is saved here and used again after the second pay click, so that click must
        // show this same Dialog object.
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.tv_pay_now));
        // Paying without ticking the agreement is refused before any pay type is tried.
        assertEquals("请阅读并同意支付协议", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.read));
        click(pay.findViewById(R.id.tv_pay_now));
        // The default pay type needs an app that the test device lacks, so the payment stops at
        // this toast.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.btn_pay_03));
        click(pay.findViewById(R.id.app_rl_pay_type_alipay));
        click(pay.findViewById(R.id.tv_pay_now));
        // The second pay type also takes no money, so the balance must still equal the one read
        // before.
        assertEquals(money, api().getMemberAccount().blockingFirst().getDatas().getMoney());
        click(screen.findViewById(R.id.btn_award_03));
        ChargeRecordActivity records = (ChargeRecordActivity) launch(nextStarted());
        // The charge records list stays empty because none of the payments above succeeded.
        waitFor(() -> records.emptyLayout.isShown());

        click(find(screen, "奖励"));
        click(find(screen, "每日签到"));
        waitForTexts(screen, "连续签到第1天", "+10");
        assertTrue(onScreen(find(screen, "连续签到第1天")));
        click(find(screen, "收益"));
        waitForTexts(screen, "阿杰赠送玫瑰x1", "+10");
        assertTrue(onScreen(find(screen, "阿杰赠送玫瑰x1")));
        click(wallet.rightText);
        Activity bills = launch(nextStarted());
        // The text "00:0" leaves the last digit of the call's duration unchecked, because its
        // exact length depends on timing.
        waitForTexts(bills.getWindow().getDecorView(), "与小雨视频通话 00:0", "-30");
    }

    // Withdraw: an amount off the rules refused, a wrong SMS code refused, then the right one
    // takes the amount off the server's balance and leaves a withdraw record.
    @Test
    public void withdrawTakesAValidAmountWithTheSmsCode() {
        member("13822220000", "2", "Amy");
        MainActivity main = hub();
        // The gift bag is opened so the withdraw screen has a balance to offer, checked as (￥50)
        // below.
        api().getNewGiftBag().blockingFirst();
        click(((ProfileFragment) tab(main, 3)).walletLayout);
        View wallet = launch(nextStarted()).getWindow().getDecorView();
        click(find(wallet, "收益"));
        click(find(wallet, "去提现"));
        Activity withdraw = launch(nextStarted());
        waitForTexts(withdraw.getWindow().getDecorView(), "(￥50)");

        EditText amount = withdraw.findViewById(R.id.et_money);
        EditText code = withdraw.findViewById(R.id.et_code);
        // An amount of 30 is meant to fail the rules. An amount of 50, the whole balance, is used
        // afterwards.
        amount.setText("30");
        ((EditText) withdraw.findViewById(R.id.et_zfb_num)).setText("13822220000");
        ((EditText) withdraw.findViewById(R.id.et_real_name)).setText("王芳");
        click(withdraw.findViewById(R.id.tv_get_code));
        // The count reaching two marks the code that this click asked for, which is then read from
        // index 1.
        waitFor(() -> smsCodes("13822220000").size() == 2);
        String sent = smsCodes("13822220000").get(1);
        code.setText(sent);
        click(withdraw.findViewById(R.id.tv_submit));
        // The amount is checked before the code, so even the right code gets this toast.
        assertEquals("填写提现金额错误，请查看《提现规则》", ShadowToast.getTextOfLatestToast());

        amount.setText("50");
        // This picks any code but the sent one: 2222 when 1111 was sent, and 1111 otherwise.
        code.setText(sent.equals("1111") ? "2222" : "1111");
        click(withdraw.findViewById(R.id.tv_submit));
        // A valid amount first shows a confirm dialog, and only its sure button sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        code.setText(sent);
        click(withdraw.findViewById(R.id.tv_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // On success the form finishes itself, and the toast is checked only after that.
        waitFor(withdraw::isFinishing);
        assertEquals("申请成功，已为您提交审核", ShadowToast.getTextOfLatestToast());

        click(find(wallet, "去提现"));
        Activity again = launch(nextStarted());
        // Reopening from the wallet view kept from before shows ￥0, which proves the 50 came off
        // the balance.
        waitForTexts(again.getWindow().getDecorView(), "(￥0)");
        click(find(again.getWindow().getDecorView(), "提现记录"));
        Activity record = launch(nextStarted());
        waitForTexts(record.getWindow().getDecorView(), "钻石提现(审核中)", "-50");
    }

    // Task centre: the server's tasks with their states, sign-in adds to the balance, and a
    // finished task's popup opens the task centre.
    @Test
    public void taskCentreListsTasksSignsInAndOpensFromTheTaskPopup() {
        String me = member("13833330000", "1", "Bob").getId();
        // IM is set up and connected before the gift is sent, because the gift is the event that
        // brings up the task popup below.
        imSdk();
        MainActivity main = hub();
        waitFor(() -> imConnected);
        Device man = device("13900000005");
        man.api.getNewGiftBag().blockingFirst();
        man.api.giveGift(RetrofitClient.fields("anchorId", me, "giftId", "1", "number", "1")).blockingFirst();
        // The loop polls until the latest dialog is showing and holds the go-to-task button, so
        // any other dialog shown earlier is passed over.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvGotoTask) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvGotoTask));
        // Only the started intent is checked here. The task activity from the popup is never
        // launched.
        assertEquals(TaskActivity.class.getName(), nextStarted().getComponent().getClassName());

        ProfileFragment mine = tab(main, 3);
        click(mine.tagContainer.getChildAt(0).findViewById(R.id.linear_item));
        TaskActivity tasks = (TaskActivity) launch(nextStarted());
        View screen = tasks.getWindow().getDecorView();
        waitForTexts(screen, "新手任务", "完善资料", "日常任务", "收到礼物", "已完成", "去完成", "未签到");
        // Going two parents up from the label reaches the gift task's row, so the 已完成 found there
        // belongs to that task alone.
        View gift = (View) find(screen, "收到礼物").getParent().getParent();
        assertNotNull(find(gift, "已完成"));
        // The balance is read just before signing in, so the difference is the sign-in's alone:
        // for example, 100 before must give 110 after.
        String before = api().getMemberAccount().blockingFirst().getDatas().getMoney();
        click(tasks.signInButton);
        waitFor(() -> "已签到".contentEquals(tasks.signInButton.getText()));
        assertEquals(Long.parseLong(before) + 10, Long.parseLong(api().getMemberAccount().blockingFirst().getDatas().getMoney()));
    }
}
