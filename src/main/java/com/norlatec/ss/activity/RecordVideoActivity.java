/*
 * Sends the device camera app to record a video or take a photo, and returns what it made to the
 * caller. Both outputs are saved in the app's files directory. Their base file name comes from the
 * current time in milliseconds. onActivityResult copies or writes the files and puts their paths
 * in a result intent, then closes with RESULT_OK. An IOException keeps the screen open with a
 * toast.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录制视频: the device camera records a video, or takes a photo. A video comes back as "path" with
 * its thumbnail as "imagePath" and "type" 0; a photo comes back as "path" with "type" 1.
 */
public class RecordVideoActivity extends BaseActivity {
    /**
     * Request codes sent with each camera intent. onActivityResult uses them to tell a returning
     * video from a photo.
     */
    private final int REQUEST_CAPTURE_VIDEO = 1;
    private final int REQUEST_CAPTURE_PHOTO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.record_video, R.id.take_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_video:
                // Hands recording to whatever camera app answers the standard capture action. Its
                // answer arrives in onActivityResult.
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CAPTURE_VIDEO);
                break;
            case R.id.take_photo:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE_PHOTO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one that returns no intent, leaves the screen open with no
        // result set.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The same base name is used for the video and its thumbnail, so they pair up. A name N
        // gives N.mp4 and N.jpg in the files directory.
        String name = String.valueOf(System.currentTimeMillis());
        Intent result = new Intent();
        try {
            if (requestCode == REQUEST_CAPTURE_VIDEO) {
                File video = new File(getFilesDir(), name + ".mp4");
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(video)) {
                    byte[] buffer = new byte[8192];
                    // Copies the camera's content URI into the private file in 8192-byte chunks.
                    // It stops when read returns -1 at end of stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // The thumbnail is taken from the content URI, not from the copied file. The frame
                // at time 0 is passed to saveImage.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(this, data.getData());
                result.putExtra("path", video.getAbsolutePath());
                result.putExtra("imagePath", saveImage(retriever.getFrameAtTime(0), name));
                result.putExtra("type", 0);
                retriever.release();
            } else if (requestCode == REQUEST_CAPTURE_PHOTO) {
                // Without an output URI, the standard image-capture result carries a small Bitmap
                // under the "data" extra. That Bitmap is what gets saved here.
                result.putExtra("path", saveImage((Bitmap) data.getExtras().get("data"), name));
                result.putExtra("type", 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
            showToast("Recording failed");
            return;
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to name.jpg in the files directory and returns its
     * absolute path. Write errors propagate as IOException.
     */
    private String saveImage(Bitmap bitmap, String name) throws IOException {
        File image = new File(getFilesDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return image.getAbsolutePath();
    }
}
