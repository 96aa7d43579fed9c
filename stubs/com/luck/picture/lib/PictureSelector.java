// Stand-in for PictureSelector 2 (com.luck.picture.lib): a pick opens the system picker
// (ACTION_GET_CONTENT for images or videos) with startActivityForResult, and
// obtainMultipleResult turns what the picker returned into LocalMedia, one per item.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Where picked images are read for their size. */
    private static Context appContext;
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) result.add(media(clip.getItemAt(i).getUri()));
        } else if (data.getData() != null) {
            result.add(media(data.getData()));
        }
        return result;
    }

    private static LocalMedia media(Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        if (appContext != null) {
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            } catch (Exception | OutOfMemoryError notAnImage) {
                // a video, or unreadable: no size
            }
        }
        // Videos and unreadable items get size 0 here, while PictureSelector reports a video's own
        // size.
        return new LocalMedia(uri.toString(), Math.max(0, bounds.outWidth), Math.max(0, bounds.outHeight));
    }
}
