/*
 * Shows one of three paged income lists (gift, chat or video chat) in a pull-to-refresh list, with
 * the list chosen once by the "type" argument. initView reads the type and attaches the matching
 * adapter. lazyLoad and onRefresh reset that type's page to 1 and request it from IncomePresenter,
 * while onLoadMore advances the page first. The show callbacks replace the data on page 1, or show
 * the empty layout, and append on later pages; then they stop whichever refresh or load-more
 * indicator is running. The page counter is the only state tying a request to how its reply is
 * shown.
 */
package app.award.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.bean.IncomeChatBean;
import com.spring.happy.bean.IncomeGiftBean;
import com.spring.happy.bean.IncomeVideoChatBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseFragment2;
import app.ui.base.BasePresenter;
import app.widget.refresh.layout.core.api.RefreshPanel;
import app.widget.refresh.layout.core.listener.PhotoPageCallback;
import app.widget.refresh.layout.core.listener.RefreshListener;

public final class ChatListFragment extends BaseFragment2
        implements ChatListView, PhotoPageCallback, RefreshListener {
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public ChatListAdapter chatAdapter;
    public IncomeGiftAdapter giftAdapter;
    public VideoChatAdapter videoChatAdapter;
    public List<IncomeGiftBean.DatasBean> giftList = new ArrayList<>();
    public List<IncomeChatBean.DatasBean> chatList = new ArrayList<>();
    public List<IncomeVideoChatBean.DatasBean> videoChatList = new ArrayList<>();
    /**
     * Page counters start at 1 so the first reply of each type is treated as a fresh list; each
     * counter is changed only by its own type's branches.
     */
    public int giftPage = 1;
    public int chatPage = 1;
    public int videoChatPage = 1;
    /**
     * Empty until initView runs; while it matches none of the three names, every switch below does
     * nothing.
     */
    public String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public void initView() {
        this.emptyLayout = this.rootView.findViewById(R.id.ll_empty);
        this.smartRefreshLayout = this.rootView.findViewById(R.id.refreshLayout);
        this.recyclerView = this.rootView.findViewById(R.id.recyclerView);
        // All three adapters are built over the lists above, but only the one matching the type is
        // attached to the RecyclerView.
        this.giftAdapter = new IncomeGiftAdapter(R.layout.item_income_record, this.giftList);
        this.chatAdapter = new ChatListAdapter(R.layout.item_income_record, this.chatList);
        this.videoChatAdapter = new VideoChatAdapter(R.layout.item_income_record, this.videoChatList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.hostActivity);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing "type" key yields null, which String.valueOf turns into the text "null", so no
        // adapter is set.
        Object typeArgument = this.requireArguments().get("type");
        String value = String.valueOf(typeArgument);
        this.type = value;
        // Each case number is paired with an equals check, so a string that shares the number but
        // differs falls through to the plain break.
        switch (value.hashCode()) {
            case 3172656:
                if (value.equals("gift")) {
                    this.recyclerView.setAdapter(this.giftAdapter);
                    break;
                }
                break;
            case 1332438643:
                if (value.equals("videoChat")) {
                    this.recyclerView.setAdapter(this.videoChatAdapter);
                    break;
                }
                break;
            case 3052376:
                if (value.equals("chat")) {
                    this.recyclerView.setAdapter(this.chatAdapter);
                    break;
                }
                break;
        }
        // The fragment handles both gestures itself, through onRefresh and onLoadMore.
        this.smartRefreshLayout.setOnRefreshListener(this);
        this.smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts in the loading methods rely on this being an IncomePresenter.
        return new IncomePresenter(this);
    }

    @Override
    public void onLoadMore(RefreshPanel refreshLayout) {
        String currentType = this.type;
        switch (currentType.hashCode()) {
            case 3172656:
                if (currentType.equals("gift")) {
                    IncomePresenter chatListPresenter = (IncomePresenter) this.presenter;
                    // The page is advanced before the request, so when the reply arrives giftPage
                    // is above 1 and showGiftIncome appends rather than replaces. For example,
                    // from page 1 the request asks for "2".
                    int nextPage = this.giftPage + 1;
                    this.giftPage = nextPage;
                    chatListPresenter.loadGiftIncome(String.valueOf(nextPage));
                    break;
                }
                break;
            case 1332438643:
                if (currentType.equals("videoChat")) {
                    IncomePresenter chatListPresenter2 = (IncomePresenter) this.presenter;
                    int nextPage = this.videoChatPage + 1;
                    this.videoChatPage = nextPage;
                    chatListPresenter2.loadVideoChatIncome(String.valueOf(nextPage));
                    break;
                }
                break;
            case 3052376:
                if (currentType.equals("chat")) {
                    IncomePresenter chatListPresenter3 = (IncomePresenter) this.presenter;
                    int nextPage = this.chatPage + 1;
                    this.chatPage = nextPage;
                    chatListPresenter3.loadChatIncome(String.valueOf(nextPage));
                    break;
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshPanel refreshLayout) {
        String currentType = this.type;
        switch (currentType.hashCode()) {
            case 3172656:
                if (currentType.equals("gift")) {
                    // Resetting the page to 1 makes the reply replace the list rather than extend
                    // it; pages are sent to the presenter as strings.
                    this.giftPage = 1;
                    ((IncomePresenter) this.presenter).loadGiftIncome(String.valueOf(1));
                    break;
                }
                break;
            case 1332438643:
                if (currentType.equals("videoChat")) {
                    this.videoChatPage = 1;
                    ((IncomePresenter) this.presenter).loadVideoChatIncome(String.valueOf(1));
                    break;
                }
                break;
            case 3052376:
                if (currentType.equals("chat")) {
                    this.chatPage = 1;
                    ((IncomePresenter) this.presenter).loadChatIncome(String.valueOf(1));
                    break;
                }
                break;
        }
    }

    @Override
    public void lazyLoad() {
        // Sends the same first-page request as onRefresh; it also resets the counter in case it
        // was advanced earlier.
        String currentType = this.type;
        switch (currentType.hashCode()) {
            case 3172656:
                if (currentType.equals("gift")) {
                    this.giftPage = 1;
                    ((IncomePresenter) this.presenter).loadGiftIncome(String.valueOf(1));
                    break;
                }
                break;
            case 1332438643:
                if (currentType.equals("videoChat")) {
                    this.videoChatPage = 1;
                    ((IncomePresenter) this.presenter).loadVideoChatIncome(String.valueOf(1));
                    break;
                }
                break;
            case 3052376:
                if (currentType.equals("chat")) {
                    this.chatPage = 1;
                    ((IncomePresenter) this.presenter).loadChatIncome(String.valueOf(1));
                    break;
                }
                break;
        }
    }

    @Override
    public void showChatIncome(List<IncomeChatBean.DatasBean> list) {
        // Page 1 replaces the whole list, and a null or empty reply instead shows the empty layout
        // and hides the refresh layout. Any later page appends, so a reply at chatPage 3 adds its
        // rows after those of pages 1 and 2.
        if (this.chatPage == 1) {
            if (list == null || list.isEmpty()) {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.smartRefreshLayout.setVisibility(View.GONE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
                this.smartRefreshLayout.setVisibility(View.VISIBLE);
                this.chatAdapter.setData(list);
            }
        } else {
            this.chatAdapter.addData(list);
        }
        // Both checks run because the reply may answer either a load-more or a refresh; after the
        // lazy first load, neither indicator may be active.
        if (this.smartRefreshLayout.isLoading()) {
            this.smartRefreshLayout.finishLoadMore();
        }
        if (this.smartRefreshLayout.isRefreshing()) {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showGiftIncome(List<IncomeGiftBean.DatasBean> list) {
        // The same first-page rule as showChatIncome applies here: on page 1, null or empty shows
        // the empty layout.
        if (this.giftPage == 1) {
            if (list == null || list.isEmpty()) {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.smartRefreshLayout.setVisibility(View.GONE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
                this.smartRefreshLayout.setVisibility(View.VISIBLE);
                this.giftAdapter.setData(list);
            }
        } else {
            this.giftAdapter.addData(list);
        }
        if (this.smartRefreshLayout.isLoading()) {
            this.smartRefreshLayout.finishLoadMore();
        }
        if (this.smartRefreshLayout.isRefreshing()) {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Mirrors showChatIncome, keyed on videoChatPage and using the video chat adapter.
     */
    @Override
    public void showVideoIncome(List<IncomeVideoChatBean.DatasBean> list) {
        if (this.videoChatPage == 1) {
            if (list == null || list.isEmpty()) {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.smartRefreshLayout.setVisibility(View.GONE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
                this.smartRefreshLayout.setVisibility(View.VISIBLE);
                this.videoChatAdapter.setData(list);
            }
        } else {
            this.videoChatAdapter.addData(list);
        }
        if (this.smartRefreshLayout.isLoading()) {
            this.smartRefreshLayout.finishLoadMore();
        }
        if (this.smartRefreshLayout.isRefreshing()) {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Left empty; in this class, requests are sent only from lazyLoad, onRefresh and onLoadMore.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initLocalData() {
    }
}
