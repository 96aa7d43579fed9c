package app.ui.main.api;

import app.net.client.RetrofitClient;

/**
 * Another name the screens use for the app's one HTTP client, app.net.client.RetrofitClient.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static RetrofitClient getInstance() {
        // Hands back RetrofitClient.getInstance() itself, the same client the other names give.
        return RetrofitClient.getInstance();
    }
}
