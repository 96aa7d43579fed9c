// Stand-in for PictureSelector's OnImageCompleteCallback (com.luck.picture.lib.listener): told when
// an image engine starts and stops loading.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
