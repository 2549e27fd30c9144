/*
 * Lets the user lay stickers over a photo and save the result as one picture. onCreate loads the
 * photo from the intent's data URI into ivPhoto. Each sticker press starts ImageSelectActivity for
 * a result, and each OK result adds one more centred ImageView to flEditor, so stickers stack in
 * the order they were picked. Save draws whatever flEditor shows, so photo and stickers land in
 * the file as laid out on screen. If storage permission is missing, the press only requests it,
 * and onRequestPermissionsResult runs the save once it is granted.
 */
package com.zenvatix.independence_day.photo_editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the photo given as the intent's data, puts the stickers picked in ImageSelectActivity
 * over it, and saves photo and stickers as one JPEG into the saved-pictures folder.
 */
public class EditorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Ties the sticker picker's result back to onActivityResult; results with any other request
     * code are ignored there.
     */
    private static final int REQUEST_STICKER = 1;

    /**
     * Frame that holds the photo and every added sticker; onActivityResult adds children to it and
     * save draws it into the bitmap.
     */
    private FrameLayout flEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        flEditor = (FrameLayout) findViewById(R.id.flEditor);
        ImageView ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        // fit() decodes the photo at the view's size, not at the camera's.
        Picasso.with(this).load(getIntent().getData()).fit().centerInside().into(ivPhoto);

        findViewById(R.id.btnSticker).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSticker:
                startActivityForResult(new Intent(this, ImageSelectActivity.class), REQUEST_STICKER);
                break;
            case R.id.btnSave:
                // Without the permission this press does not save; the save then runs from
                // onRequestPermissionsResult on a grant, so the user does not press again.
                if (Dangerous_Permissions.isRWPermissionsGranted(this)) {
                    save();
                } else {
                    Dangerous_Permissions.requestRWPermission(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no intent, adds nothing.
        if (requestCode == REQUEST_STICKER && resultCode == RESULT_OK && data != null) {
            ImageView ivSticker = new ImageView(this);
            // A missing extra falls back to id 0.
            ivSticker.setImageResource(data.getIntExtra(ImageSelectActivity.EXTRA_IMAGE_ID, 0));
            // Each sticker gets its natural size and sits at the frame's centre; later children
            // draw last, so a new sticker covers earlier ones.
            flEditor.addView(ivSticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both checks are needed: the code must be this activity's storage request, and a denial
        // leaves the permission ungranted, so nothing is saved.
        if (requestCode == Dangerous_Permissions.CALLBACK_RW_PERMISSION
                && Dangerous_Permissions.isRWPermissionsGranted(this)) {
            save();
        }
    }

    /**
     * Draws the photo with its stickers into a time-stamped JPEG in the saved-pictures folder,
     * then returns to StartActivity, which lists it.
     */
    private void save() {
        // The bitmap matches flEditor's laid-out size, and createBitmap rejects a zero width or
        // height. For example, a 1080x1500 frame gives 1080*1500*4 = 6,480,000 bytes at ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(flEditor.getWidth(), flEditor.getHeight(), Bitmap.Config.ARGB_8888);
        flEditor.draw(new Canvas(bitmap));

        File dir = StartActivity.getSavedPicturesDir(this);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // below fails with an IOException.
        dir.mkdirs();
        // The name resolves to the second, so two saves in the same second share a name, and
        // FileOutputStream overwrites the earlier file.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // try-with-resources closes the stream on both the success and failure paths; 90 is the
        // JPEG quality out of 100.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "IMG_" + name + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            // On failure the editor stays open with its stickers, so the user can try again.
            return;
        }
        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        // Leaves the editor; StartActivity, if it is below, lists the folder again in onResume and
        // so shows the new file.
        finish();
    }
}
