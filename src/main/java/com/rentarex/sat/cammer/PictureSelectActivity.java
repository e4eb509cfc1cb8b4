/*
 * Both sources end in the same place: onActivityResult writes whatever came back into a new file
 * under the cache directory, then finishes with that file's path. A cancelled request, or one
 * without data, returns without writing anything. An IOException shows a toast and keeps the
 * screen open with no result set.
 */
package com.rentarex.sat.cammer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选择一张图片,把图片路径放在 image_Path 里返回
 */
public class PictureSelectActivity extends BaseActivity {
    /**
     * The request codes tell onActivityResult whether to read a bitmap extra or to stream a
     * content URI.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedToolBar(false);
        setContentView(R.layout.activity_picture_select);
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns a content URI in data.getData(), which is read later through
                // the content resolver.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker gives RESULT_CANCELED, so nothing is written and this
        // screen stays open.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        //图片存到缓存目录
        File file = new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the output file on both success and failure. The timestamp in
        // the file name gives each pick its own file.
        try (OutputStream out = new FileOutputStream(file)) {
            // Any request code other than REQUEST_CAMERA, including REQUEST_ALBUM, falls through
            // to the stream copy.
            if (requestCode == REQUEST_CAMERA) {
                //没有指定输出文件时,相机返回缩略图
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream, so the
                    // whole image is not held in memory at once.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            showToast("图片读取失败");
            return;
        }
        // Reached only when the copy finished without an IOException.
        setResult(RESULT_OK, new Intent().putExtra("image_Path", file.getAbsolutePath()));
        finish();
    }
}
