/*
 * Drives the barcode scanner activity under Robolectric, opened with the intent that the home
 * screen's click on lay28 yields. The camera stays closed until the camera permission is granted.
 * The shadow camera then feeds it made-up preview frames. A flat grey frame leaves the prompt text
 * in place, while a frame whose luminance plane holds a rendered QR code shows the decoded text.
 * Pausing releases the camera and clears the activity's field.
 */
package com.server.system.requirements.IndianBrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.server.system.requirements.IndianBrowser.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Test
    public void theCameraStartsOnceAllowedAndTheFirstCodeInAFrameIsShown() throws Exception {
        // setup() runs create, start and resume, so the permission request has already gone out
        // when the assertions below run.
        ActivityController<ScannerBarcodeActivity> controller = Robolectric.buildActivity(
                ScannerBarcodeActivity.class, MainBrowserTest.click(MainBrowserTest.start(), R.id.lay28)).setup();
        ScannerBarcodeActivity scanner = controller.get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        // Without a grant no camera is opened, so the field is still null at this point.
        assertNull(scanner.camera);
        // The application grants the permission before the result callback runs, so any check the
        // activity makes there finds the permission held.
        shadowOf(scanner.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowCamera camera = shadowOf(scanner.camera);
        assertTrue(camera.isPreviewing());

        // An NV21 frame: a luminance plane of the preview's size, then the chroma half
        Camera.Size size = scanner.camera.getParameters().getPreviewSize();
        // For a 640×480 preview this is 307200 luminance bytes plus 153600 chroma bytes, 460800 in
        // all.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A value of 128 everywhere gives uniform mid grey with neutral chroma, so the frame holds
        // nothing to decode.
        Arrays.fill(frame, (byte) 128);
        camera.invokePreviewCallback(frame);
        assertEquals("Point the camera at a barcode", scanner.scanResult.getText().toString());

        // The code is encoded at the full preview size, so each matrix cell maps to exactly one
        // luminance byte.
        BitMatrix code = new QRCodeWriter().encode("https://example.org/scan", BarcodeFormat.QR_CODE, size.width, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is rewritten, row by row (index y·width+x), with dark
                // modules 0 and light ones 255; the chroma half keeps 128.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        camera.invokePreviewCallback(frame);
        assertEquals("https://example.org/scan", scanner.scanResult.getText().toString());

        // Pausing must both release the camera and null the field, so a later resume can open it
        // again.
        controller.pause();
        assertTrue(camera.isReleased());
        assertNull(scanner.camera);
    }
}
