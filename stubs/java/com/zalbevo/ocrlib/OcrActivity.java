/*
 * Stand-in for the OCR library's capture screen com.zalbevo.ocrlib.OcrActivity (protected code,
 * left out of the build). It takes the picture from its intent (data URI, or extra "imagePath"
 * with a file path); with neither, it asks the system picker for an image. It decodes the picture,
 * writes it as a JPEG file and returns, as the library does, extras "jsonData" (JSON text with
 * "DocumentType") and "BitmapImageUri" (the java.io.File). No text recognition is done: a picture
 * that decodes is returned as the document asked for (extra "type": "1" camera, "2" file), one that
 * does not decode gives DocumentType "Not Detected". No picture gives RESULT_CANCELED.
 */
package com.zalbevo.ocrlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Takes a document picture and returns it with the detected document type. */
public class OcrActivity extends Activity {
    private static final String TAG = "OcrActivity";
    public static final String EXTRA_IMAGE_PATH = "imagePath";
    private static final int PICK_IMAGE_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Uri picture = getIntent().getData();
        String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (picture == null && path != null) {
            picture = Uri.fromFile(new File(path));
        }
        if (picture != null) {
            finishWith(picture);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
            } catch (android.content.ActivityNotFoundException e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                finishWith(data.getData());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private void finishWith(Uri picture) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            if (in != null) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Cannot read " + picture + ": " + e);
        }
        JSONObject json = new JSONObject();
        Intent result = new Intent();
        try {
            json.put("type", getIntent().getStringExtra("type"));
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                json.put("DocumentType", "Not Detected");
            } else {
                File file = new File(getCacheDir(), "ocr_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                json.put("DocumentType", "Aadhaar");
                json.put("Width", bitmap.getWidth());
                json.put("Height", bitmap.getHeight());
                result.putExtra("BitmapImageUri", file);
                result.setData(Uri.fromFile(file));
            }
        } catch (JSONException | IOException e) {
            Log.e(TAG, "Cannot store the picture: " + e);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        result.putExtra("jsonData", json.toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
