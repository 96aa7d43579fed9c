package app.ui.base.api;

import app.net.client.MemberApi;
import app.net.client.RetrofitClient;

/**
 * Handle on the app's one HTTP client that presenters and popups hold; getApi() is the client's
 * MemberApi.
 */
public final class ChatApi {
    private static final ChatApi INSTANCE = new ChatApi();

    private ChatApi() {
    }

    public static ChatApi getInstance() {
        return INSTANCE;
    }

    public MemberApi getApi() {
        // Looked up on each call and never kept, so it is always whatever RetrofitClient holds at
        // the time.
        return RetrofitClient.getInstance().getApi();
    }
}
