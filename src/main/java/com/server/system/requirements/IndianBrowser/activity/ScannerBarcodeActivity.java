/*
 * Runs the camera preview into a SurfaceView and passes each preview frame to a zxing reader,
 * putting the first decoded barcode text into scanResult. startCamera opens the camera once
 * permission is granted, called either from onResume or from the permission result. onPause
 * releases it, so the camera is held only while the activity is in the foreground. After a code is
 * found, the frame callback is removed and no further frames are decoded.
 */
package com.server.system.requirements.IndianBrowser.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.server.system.requirements.IndianBrowser.R;

import java.io.IOException;

/** Reads barcodes from the camera's preview frames and shows the first one found. */
public class ScannerBarcodeActivity extends Activity implements Camera.PreviewCallback {

    public SurfaceView cameraPreview;
    public TextView scanResult;
    public Camera camera;
    public final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        cameraPreview = findViewById(R.id.camera_preview);
        scanResult = findViewById(R.id.scan_result);
        // Without permission the camera stays closed until the user grants it; the guard in
        // startCamera keeps the result callback and the next onResume from opening it twice.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling the field lets the next onResume open the camera again.
            camera = null;
        }
        super.onPause();
    }

    public void startCamera() {
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(cameraPreview.getHolder());
        } catch (IOException e) {
            Log.e("Camera Error:: ", e.getMessage());
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    /** Decodes one NV21 preview frame; its first plane is the luminance that zxing reads. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            scanResult.setText(reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
            // The first code found stays on screen
            camera.setPreviewCallback(null);
        } catch (NotFoundException e) {
            // No code in this frame: wait for the next one
        } finally {
            // The reader is reset after every attempt, found or not, so no state carries into the
            // next frame.
            reader.reset();
        }
    }
}
