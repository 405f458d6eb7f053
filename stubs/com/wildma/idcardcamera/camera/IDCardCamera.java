// Stand-in for the IDCardCamera library (com.wildma.idcardcamera.camera.IDCardCamera), written from
// this app's calls: it takes the photo with the system camera, for a result whose request code is
// the card side, and keeps the picture the camera returns (its "data" bitmap) in the app's cache.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;

    // where the photo of the last opened camera is kept
    private static String imagePath;

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /**
     * Each photo gets a new file in the app's cache.
     */
    public void openCamera(int type) {
        File dir = new File(activity.getCacheDir(), "idcard");
        dir.mkdirs();
        File file = new File(dir, "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
        imagePath = file.getAbsolutePath();
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), type);
    }

    /**
     * Saves the camera's picture and gives its path, or null when the result carries none.
     */
    public static String getImagePath(Intent data) {
        if (imagePath == null) {
            return null;
        }
        if (data == null || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return imagePath;
    }
}
