// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked item. Its
// path is what the system picker returned (a content URI). The stand-in neither crops nor
// compresses, so isCut() and isCompressed() are false and their paths are the picked one.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final int width, height;

    public LocalMedia(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCropImageWidth() {
        return 0;
    }

    public int getCropImageHeight() {
        return 0;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return path;
    }
}
