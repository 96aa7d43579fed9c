/*
 * Gift panel shown in a chat. initView binds the grid and buttons and reads both user ids from
 * preferences. It then subscribes through the GiftViewCallback presenter to the gift list and to
 * this member's detail, whose response reaches showBalance through AnchorDetailCallback. Tapping a
 * grid item checks only that gift and records its position. initLocalData wires the send and
 * recharge buttons. onGiftSent stores the new balance and posts a GiftSendSuccessEvent describing
 * the sent gift.
 */
package app.chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.event.GiftSendSuccessEvent;

import app.common.util.toast.ToastUtils;
import app.widget.adapter.base.grid.BaseGridAdapter;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.net.client.RetrofitClient;
import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import bus.event.core.EventDispatcher;
import runtime.internal.checks.NullChecks;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GiftPanelFragment extends BaseFragment2 implements ChatGiftView {
    /**
     * Index of the gift checked by default when showGifts receives a list.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * The click handler and onGiftSent index this list by adapter position.
     */
    public List<ChatGiftBean.Data> gifts = new ArrayList();
    public GiftAdapter giftAdapter;
    public TextView balanceView;
    public TextView actionView;
    public RecyclerView recyclerView;
    public TextView titleView;
    /**
     * Position of the last tapped gift; it starts at 0, matching DEFAULT_POSITION.
     */
    public int selectedPosition;
    public String userId = "";
    public String otherUserId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_panel;
    }

    @Override
    public void initView() {
        this.recyclerView = rootView.findViewById(R.id.rv_anchor_info);
        //送信btn,赠送
        this.titleView = rootView.findViewById(R.id.tv_confirm_send);
        //充値Btn,充值
        this.actionView = rootView.findViewById(R.id.tv_recharge);
        //我的金幣,数量
        this.balanceView = rootView.findViewById(R.id.tv_balance);
        // USERID is this member's id, sent below as memberId for the balance request; USERID_OTHER
        // is the chat partner's id.
        String e = getPref("USERID", "");
        NullChecks.checkExpressionNotNull(e, "getField(Constant.KEY_USERID, \"\")");
        this.userId = e;
        String field = getPref("USERID_OTHER", "");
        NullChecks.checkExpressionNotNull(field, "getField(Constant.KEY_USERID_CHATTER, \"\")");
        this.otherUserId = field;
        // Four gifts per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);

        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }
        this.giftAdapter = new GiftAdapter(R.layout.item_anchor_detail, this.gifts);
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(this.giftAdapter);
        }
        // requireNonNull throws NullPointerException if the presenter has no model yet, before any
        // request is made.
        Objects.requireNonNull(((GiftViewCallback) this.presenter).model);
        ((GiftViewCallback) this.presenter).subscribe(RetrofitClient.getInstance().createApi().getChatGift(), new ChatGiftDataCallback((GiftViewCallback) this.presenter));
        GiftViewCallback presenter = (GiftViewCallback) this.presenter;
        String str = this.userId;
        Objects.requireNonNull(presenter);
        NullChecks.checkParameterNotNull(str, "userID");
        // The detail fetched for the member's own id supplies the balance shown in showBalance.
        presenter.subscribe(presenter.model.getMemberDetail(RetrofitClient.fields("memberId", str)), new AnchorDetailCallback(presenter));
        if (this.giftAdapter != null) {
            this.giftAdapter.onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(BaseGridAdapter<?, ?> baseGridAdapter, View view, int position) {
                    NullChecks.checkParameterNotNull(baseGridAdapter, "adapter");
                    NullChecks.checkParameterNotNull(view, "view");
                    selectedPosition = position;
                    // Walks every gift from 0 to size and checks only the tapped one. An empty
                    // list gives size -1 and skips the loop. For example, with 3 gifts and a tap
                    // on 1, the flags become false, true, false.
                    int size = gifts.size() - 1;
                    if (size >= 0) {
                        int i = 0;
                        while (true) {
                            int i2 = i + 1;
                            //設置當前選中,选中
                            gifts.get(i).setChecked(i == position);
                            if (i2 > size) {
                                break;
                            }
                            i = i2;
                        }
                    }
                    if (giftAdapter != null) {
                        // Redraws every item so both the old and new selection backgrounds update.
                        giftAdapter.notifyDataSetChanged();
                    }
                }
            };
        }
    }

    @Override
    public void initLocalData() {
        if (this.titleView != null) {
            // The null checks skip wiring when a button is missing from the layout.
            this.titleView.setOnClickListener(new GiftSendClickListener(this));
        }
        if (this.actionView != null) {
            this.actionView.setOnClickListener(new WalletOpenClickListener(this));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is given this fragment, and AnchorDetailCallback reaches showBalance
        // through presenter.view.
        return new GiftViewCallback(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void showGifts(List<ChatGiftBean.Data> list) {
        NullChecks.checkParameterNotNull(list, "data");
        // The first gift is pre-checked, matching the initial selectedPosition of 0.
        if (!list.isEmpty()) {
            list.get(DEFAULT_POSITION).setChecked(true);
        }
        if (this.giftAdapter != null) {
            this.giftAdapter.setList(list);
        }
    }

    @Override
    public void showBalance(AnchorDetailBean.DatasBean datasBean) {
        if (this.balanceView != null) {
            // A null bean shows "0", then checkNotNull fails, so nothing is saved.
            this.balanceView.setText(datasBean == null ? "0" : datasBean.getMoney());
        }
        NullChecks.checkNotNull(datasBean);
        // MY_MONEY holds the latest balance, and onGiftSent replaces it with the balance after a
        // send.
        savePref("MY_MONEY", datasBean.getMoney());
    }

    @Override
    public void showSendError(String str) {
        NullChecks.checkParameterNotNull(str, "msg");
        ToastUtils.show(NullChecks.concat("发送失败", str));
    }

    @Override
    public void onGiftSent(String str, int i) {
        // str is the balance after sending and i is the sent gift's index in gifts; an index
        // outside the list throws IndexOutOfBoundsException.
        NullChecks.checkParameterNotNull(str, "money");
        if (this.balanceView != null) {
            this.balanceView.setText(str);
        }
        savePref("MY_MONEY", str);
        GiftSendSuccessEvent giftSendSuccessEvent = new GiftSendSuccessEvent();
        ChatGiftBean.Data data = this.gifts.get(i);
        giftSendSuccessEvent.setGiftPath(data.getImagePath());
        giftSendSuccessEvent.setGiftEffect(data.getEffects());
        giftSendSuccessEvent.setGiftName(data.getName());
        // Each event reports a single gift.
        giftSendSuccessEvent.setGiftNum("1");
        EventDispatcher.getDefault().post(giftSendSuccessEvent);
    }
}
