// Stand-in for Glide's entry point (com.bumptech.glide): Glide.with(...) gives the requests of a
// screen (RequestManager); see RequestBuilder for the loading.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(android.app.Fragment fragment) {
        return new RequestManager(fragment.getActivity());
    }
}
