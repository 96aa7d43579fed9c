package app.ui.net;

import app.net.client.RetrofitClient;

/**
 * Another name the presenters use for the app's one HTTP client, app.net.client.RetrofitClient.
 */
public final class RetrofitManager {
    private RetrofitManager() {
    }

    public static RetrofitClient getInstance() {
        // Hands back RetrofitClient.getInstance() itself, the same client the other names give.
        return RetrofitClient.getInstance();
    }
}
