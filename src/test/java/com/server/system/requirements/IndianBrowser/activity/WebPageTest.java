/*
 * Exercises the chormesiteweb web-page activity under Robolectric. Each test opens it from the
 * home screen's intent, takes the WebView's client, chrome client and download listener from
 * ShadowWebView, and calls their callbacks directly. Assertions check the last loaded URL, started
 * intents, toasts, dialogs, DownloadManager requests and view visibility. Connectivity is set on
 * the shadow ConnectivityManager before opening, because during setup the activity chooses between
 * the top-sites page and the bundled error page.
 */
package com.server.system.requirements.IndianBrowser.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.server.system.requirements.IndianBrowser.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * The URL loaded when online; the progress and error tests also pass it as the page's URL.
     */
    static final String TOP_SITES = "http://pages.example/indianbrowser/pages/mytopsites.html";

    /** Opens the top sites row from the home screen. */
    static chormesiteweb open() {
        Intent page = MainBrowserTest.click(MainBrowserTest.start(), R.id.lay29);
        // setup() takes the activity through resume, so the WebView is configured and its first
        // load is made before the caller gets it.
        return Robolectric.buildActivity(chormesiteweb.class, page).setup().get();
    }

    @Test
    public void onlineTheRowsPageLoadsWithTheBanner() {
        chormesiteweb activity = open();
        // Robolectric's default connectivity reports a connected network, so the online page loads
        // and the bottom banner is shown.
        assertEquals(TOP_SITES, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.baannnerbottom).getVisibility());
    }

    @Test
    public void offlineTheErrorPageLoads() {
        // A null active network reads as offline. It has to be set before open(), because the page
        // choice is made during setup.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        chormesiteweb activity = open();
        assertEquals("file:///android_asset/error.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.baannnerbottom).getVisibility());
    }

    @Test
    public void ownSitesStayInThePageOthersOpenACustomTab() {
        chormesiteweb activity = open();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Both calls return true: this site is loaded into the same WebView, and no activity is
        // started for it.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://second-site.example/news"));
        assertEquals("https://second-site.example/news", shadowOf(activity.webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/"));
        // getNextStartedActivity takes the intent off the queue, so each launch is checked once.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.org/", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        // An outside link is handed to a Chrome VIEW intent and leaves the WebView's page
        // unchanged.
        assertEquals("https://second-site.example/news", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void downloadsAndSavedImagesAreEnqueued() {
        chormesiteweb activity = open();
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("https://example.org/file.pdf",
                "Mozilla/5.0", "attachment; filename=file.pdf", "application/pdf", 10);
        // Each download start enqueues one DownloadManager request.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("Downloading File...", ShadowToast.getTextOfLatestToast());

        // A faked image hit result stands for a long press on a picture.
        shadowOf(activity.webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://example.org/a.png"));
        longPressAndSave(activity);
        assertEquals(2, shadowOf(downloads).getRequestCount());
        assertEquals("Image Downloaded Successfully.", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "not a url"));
        longPressAndSave(activity);
        assertEquals(2, shadowOf(downloads).getRequestCount());
        assertEquals("Sorry.. Something Went Wrong.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a real context menu, lets the activity fill it for the WebView, then fires the item
     * with id 1, the one the tests above expect to enqueue the image.
     */
    static void longPressAndSave(chormesiteweb activity) {
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        activity.onCreateContextMenu(menu, activity.webView, null);
        menu.performIdentifierAction(1, 0);
    }

    @Test
    public void aPickedFileReachesThePageAndACancelGivesNull() {
        chormesiteweb activity = open();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        final List<Uri[]> received = new ArrayList<>();
        Uri picked = Uri.parse("content://files/photo.jpg");

        // The callback appends each delivered Uri array to received, so its indexes follow the
        // order of the chooser rounds; the params argument is null.
        chrome.onShowFileChooser(activity.webView, received::add, null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // receiveResult routes the result to the activity's onActivityResult, which must hand the
        // picked Uri to the stored callback.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received.get(0));

        chrome.onShowFileChooser(activity.webView, received::add, null);
        // A cancel still answers the callback, with null, so index 1 exists and holds null.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(received.get(1));

        // With a camera app, the chooser offers it too, and a taken photo reaches the page
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registering a resolver for ACTION_IMAGE_CAPTURE makes the package manager report a
        // camera app, which adds a capture intent to the chooser.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The public pictures directory is created before the chooser opens, so a photo file can
        // be made there.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        chrome.onShowFileChooser(activity.webView, received::add, null);
        chooser = shadowOf(activity).getNextStartedActivity();
        // The capture intent is the chooser's first initial intent, and its EXTRA_OUTPUT carries
        // the Uri the photo is written to.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // RESULT_OK with no data intent is the camera's answer, so the activity must deliver the
        // photo Uri it prepared; the two are compared by path.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), received.get(2)[0].getPath());
    }

    @Test
    public void locationPromptAllowsOnlyOnAllow() {
        chormesiteweb activity = open();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        final List<Boolean> answers = new ArrayList<>();
        // Three rounds in turn: the allow button, the deny button, and 0, which here marks the
        // round where the dialog is cancelled instead of clicked.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, 0}) {
            chrome.onGeolocationPermissionsShowPrompt("https://maps.example",
                    (origin, allow, retain) -> answers.add(allow));
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            if (button == 0) {
                prompt.cancel();
            } else {
                prompt.getButton(button).performClick();
            }
            // Idling the main looper runs the queued dialog handlers, so the answer is recorded
            // before the next prompt.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the allow button gives true; deny and cancel both report false.
        assertEquals(List.of(true, false, false), answers);
    }

    @Test
    public void progressErrorAndFullScreenVideo() {
        chormesiteweb activity = open();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // Starting a page shows the progress bar, and progress 100 hides it again.
        client.onPageStarted(activity.webView, TOP_SITES, null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        chrome.onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        View video = new View(activity);
        final boolean[] hidden = {false};
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        // The full-screen view is attached to the window's decor view; hiding it detaches it and
        // runs the callback given with it.
        assertEquals(activity.getWindow().getDecorView(), video.getParent());
        assertNotNull(chrome.getDefaultVideoPoster());
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);

        // An error toasts the description after "Oh no! " and loads the bundled error page. It
        // also shows a dialog whose positive button finishes the activity once the looper runs.
        client.onReceivedError(activity.webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", TOP_SITES);
        assertEquals("Oh no! net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        assertEquals("file:///android_asset/error.html", shadowOf(activity.webView).getLastLoadedUrl());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInThePageElseCloses() {
        chormesiteweb activity = open();
        // With history, back calls goBack once and the activity stays; without history, back
        // finishes it.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
