// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib): the settings of one
// pick. The system picker takes only the kind of media and whether several may be chosen; the
// picker's own screens (style, preview, camera button, crop, compression, video length) are not
// there, so those settings are kept as set.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Each setter just stores its value and returns this; only mimeType, selectionMode and
 * maxSelectNum reach the pick.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 1, minSelectNum, selectionMode = PictureConfig.SINGLE;
    private int aspectRatioX, aspectRatioY, minimumCompressSize, videoMinSecond, videoMaxSecond;
    private boolean weChatStyle, previewImage, camera, enableCrop, compress, hideBottomControls, freeStyleCrop, showCropFrame;
    private ImageEngine imageEngine;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        this.weChatStyle = weChatStyle;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        minSelectNum = min;
        return this;
    }

    /** PictureConfig.SINGLE for one item. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        previewImage = preview;
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean crop) {
        enableCrop = crop;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        hideBottomControls = hide;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) {
        freeStyleCrop = freeStyle;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        showCropFrame = show;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        videoMinSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        videoMaxSecond = seconds;
        return this;
    }

    /** Opens the system picker; its answer comes to the activity's onActivityResult with this code. */
    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker enforces neither maxSelectNum nor minSelectNum: once multiple choice
        // is allowed, the user may pick any number, and the results are not trimmed, unlike the
        // library, which caps and checks the count.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE && maxSelectNum > 1);
        selector.activity.startActivityForResult(pick, requestCode);
    }
}
