// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib.config): the request code of
// a pick (the app also tests for 188 itself) and the single-choice mode.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
