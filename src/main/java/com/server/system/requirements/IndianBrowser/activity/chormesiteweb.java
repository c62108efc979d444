/*
 * Shows one page in an Activity-hosted WebView, loading the "URL" intent extra when a network is
 * present and a bundled error page otherwise. onCreate connects the WebView to a download listener
 * that hands files to the system DownloadManager, and to a WebViewClient that drives the progress
 * bar, keeps two URL prefixes in the view and sends every other link to a Chrome custom tab. It
 * also sets a WebChromeClient for geolocation prompts, full-screen video and file uploads. The
 * file chooser and onActivityResult share filePathCallback and cameraPhotoPath under request code
 * 1: the chooser stores the pending callback, and the result handler answers it once and clears
 * it. A banner ad loads only when online at creation and is destroyed in onDestroy.
 */
package com.server.system.requirements.IndianBrowser.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.server.system.requirements.IndianBrowser.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Hosts the WebView; the public fields are read and written by the anonymous clients built in
 * onCreate, partly through the static accessors below.
 */
@SuppressLint({"WrongConstant"})
public class chormesiteweb extends Activity {
    // Read only in the pre-Lollipop branch of onActivityResult, which returns early while it is
    // null.
    public ValueCallback<Uri> uploadMessage;
    // Pending upload callback from onShowFileChooser; at most one is held, because a new chooser
    // request first answers the old one with null, and onActivityResult resets it to null after
    // answering.
    public ValueCallback<Uri[]> filePathCallback;
    public ProgressBar progressBar;
    public WebView webView;
    // Holds "file:" plus the absolute path of the temp image the camera is asked to write; used as
    // the upload result when the camera returns no data intent.
    public String cameraPhotoPath;
    public AdView adView;




    // These static accessors let the anonymous inner classes reach fields through the activity
    // instance; each reads or writes one field, and the setters return the value just assigned.
    public static ProgressBar getProgressBar(chormesiteweb activity) {
        return activity.progressBar;
    }

    public static WebView getWebView(chormesiteweb activity) {
        return activity.webView;
    }

    public static ValueCallback getFilePathCallback(chormesiteweb activity) {
        return activity.filePathCallback;
    }

    public static ValueCallback setFilePathCallback(chormesiteweb activity, ValueCallback callback) {
        return activity.filePathCallback = callback;
    }

    // Unlike the other accessors this has a side effect: each call creates a new empty file on
    // disk.
    public static File getPhotoFile(chormesiteweb activity) throws IOException {
        return activity.createImageFile();
    }

    public static String getCameraPhotoPath(chormesiteweb activity) {
        return activity.cameraPhotoPath;
    }

    public static String setCameraPhotoPath(chormesiteweb activity, String path) {
        return activity.cameraPhotoPath = path;
    }

    // Shown or hidden in onCreate by connectivity; the ad view itself goes into banner_container,
    // not this layout.
    public LinearLayout bottomBannerContainer;


    // The prefix carries the current time to the second, as img_yyyyMMdd_HHmmss_, and
    // createTempFile appends a random number before ".jpg", so two calls within the same second
    // still get distinct files; throws IOException if the Pictures directory cannot be written.
    public final File createImageFile() throws IOException {
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        String prefix = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(prefix, ".jpg", storageDir);
    }

    // True only while an active network is connected or connecting, false when there is none;
    // onCreate calls it twice, so the banner decision and the page-load decision can differ if
    // connectivity changes in between.
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    // Builds a 50dp-high banner whose placement id comes from the banner_fb string resource,
    // attaches it to banner_container, and loads it with a listener that only logs errors.
    public final void setupBannerAd() {
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("Banner Error:: ",adError.getErrorMessage() + " " +adError.getErrorCode());

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        adView.loadAd();
    }
    // Request code 1 is the one used by every chooser launch in onShowFileChooser. On Lollipop and
    // later, a successful result with a data intent passes its data string; a successful result
    // without data uses the saved camera path; every other outcome, including cancel or another
    // request code, passes null. Each path clears filePathCallback so the callback is answered
    // exactly once and the WebView can open another chooser.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (resultCode == RESULT_OK && requestCode == 1) {
                if (this.filePathCallback == null) {
                    return;
                }

                Uri[] results;
                // A camera capture with EXTRA_OUTPUT usually returns no data intent, so the path
                // saved before launch is what identifies the photo.
                if (data == null) {
                    if (this.cameraPhotoPath != null) {
                        Uri photoUri = Uri.parse(this.cameraPhotoPath);
                        results = new Uri[]{photoUri};
                        this.filePathCallback.onReceiveValue(results);
                        this.filePathCallback = null;
                        return;
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                        this.filePathCallback.onReceiveValue(results);
                        this.filePathCallback = null;
                        return;
                    }
                }
            }

            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        } else if (requestCode == 1) {
            if (this.uploadMessage == null) {
                return;
            }

            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            this.uploadMessage.onReceiveValue(result);
            this.uploadMessage = null;
        }

    }

    // Walks back through the WebView's history first and leaves the activity only when there is
    // nothing left to go back to.
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_webactivity);


        // The banner is decided once here; it does not reappear if the network returns later.
        bottomBannerContainer = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            // Display the banner only if the network is available
            setupBannerAd();
            bottomBannerContainer.setVisibility(View.VISIBLE);
        } else {
            // Hide the banner container if the network is not available
            bottomBannerContainer.setVisibility(View.GONE);
        }


        // May be null when the extra is missing; it is used only in the online branch below.
        String url = this.getIntent().getStringExtra("URL");


        this.webView = this.findViewById(R.id.web_view);
        this.progressBar = this.findViewById(R.id.pb);
        // Created once and reused by every onReceivedError call, which resets its title, message
        // and button each time.
        final AlertDialog errorDialog = (new AlertDialog.Builder(this)).create();
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        // Together with the cache settings below, no form data is kept and each load is fetched
        // from the network instead of the cache.
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setAppCacheEnabled(false);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Enables long-press menus on the page, which onCreateContextMenu fills for images.
        this.registerForContextMenu(this.webView);
        // Offline, the bundled asset page is shown with a toast instead of the requested URL.
        if (!isNetworkAvailable()) {
            this.webView.loadUrl("file:///android_asset/error.html");
            Toast.makeText(this.getApplicationContext(), "No Internet!", Toast.LENGTH_SHORT).show();
        } else {
            this.webView.loadUrl(url);
        }

        // Copies the page's cookies and user agent onto the download so the server sees the same
        // session; the file name is guessed from the URL, Content-Disposition and MIME type, and
        // used both as the notification title and as the file name in the public Downloads
        // directory.
        this.webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimetype);
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading via Digital India");
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager)chormesiteweb.this.getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
                Toast.makeText(chormesiteweb.this, "Downloading File...", Toast.LENGTH_LONG).show();

            }
        });
        // The progress bar is visible from onPageStarted until onPageFinished or until progress
        // reaches 100, whichever comes first.
        this.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                getProgressBar(chormesiteweb.this).setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                getProgressBar(chormesiteweb.this).setVisibility(View.VISIBLE);
            }

            // On a load error the user sees a toast, the view switches to the bundled error page,
            // and a dialog appears whose OK button also closes the activity.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(chormesiteweb.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                errorDialog.setTitle("Error");
                getWebView(chormesiteweb.this).loadUrl("file:///android_asset/error.html");
                errorDialog.setMessage(description);
                errorDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        errorDialog.dismiss();
                        chormesiteweb.this.finish();
                    }
                });
                errorDialog.show();
            }

            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                if (requestUrl.startsWith("http://first-site.example") || requestUrl.startsWith("https://second-site.example")) {
                    getWebView(chormesiteweb.this).loadUrl(requestUrl);
                    view.loadUrl(requestUrl);
                    return true;
                } else {
                    // Any other site opens in a Chrome custom tab
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    // Pins the tab's intent to the Chrome package.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    builder.setShowTitle(true);
                    builder.setToolbarColor(ContextCompat.getColor(chormesiteweb.this, R.color.colorPrimary));
                    builder.addDefaultShareMenuItem();
                    customTabsIntent.launchUrl(chormesiteweb.this, Uri.parse(requestUrl));
                    return true;
                }
            }
        });
        // The four fields hold full-screen state between onShowCustomView and onHideCustomView, so
        // each undoes what the other saved.
        this.webView.setWebChromeClient(new WebChromeClient() {
            public CustomViewCallback customViewCallback;
            public View customView;
            public int originalOrientation;
            public int originalSystemUiVisibility;

            // A poster bitmap is returned only while a custom view is showing; otherwise null
            // leaves the WebView's default.
            public Bitmap getDefaultVideoPoster() {
                return this.customView == null ? null : BitmapFactory.decodeResource(chormesiteweb.this.getApplicationContext().getResources(), R.drawable.video_poster);
            }

            // Allow grants the origin; Deny and dismissing the dialog both refuse. The third
            // argument false means the choice is not retained, so the prompt can return on a later
            // request.
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                new AlertDialog.Builder(chormesiteweb.this)
                        .setTitle("Location")
                        .setMessage(origin + " wants to use your location.")
                        .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }

            // Reverses onShowCustomView: removes the overlay, restores the saved system UI flags
            // and orientation, then tells the WebView the view is hidden.
            public void onHideCustomView() {
                ((FrameLayout)chormesiteweb.this.getWindow().getDecorView()).removeView(this.customView);
                this.customView = null;
                chormesiteweb.this.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
                chormesiteweb.this.setRequestedOrientation(this.originalOrientation);
                this.customViewCallback.onCustomViewHidden();
                this.customViewCallback = null;
            }

            // Progress runs from 0 to 100; hiding at 100 covers loads where the bar should go
            // before onPageFinished fires.
            public void onProgressChanged(WebView view, int newProgress) {
                getProgressBar(chormesiteweb.this).setProgress(newProgress);
                if (newProgress == 100) {
                    getProgressBar(chormesiteweb.this).setVisibility(View.GONE);
                }

            }

            // A second call while a custom view is already showing leaves full screen instead of
            // showing the new view. The decor view is cast to FrameLayout so the video overlays
            // the whole window.
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                if (this.customView != null) {
                    onHideCustomView();
                } else {
                    this.customView = view;
                    this.originalSystemUiVisibility = chormesiteweb.this.getWindow().getDecorView().getSystemUiVisibility();
                    this.originalOrientation = chormesiteweb.this.getRequestedOrientation();
                    this.customViewCallback = customViewCallback;
                    ((FrameLayout)chormesiteweb.this.getWindow().getDecorView()).addView(this.customView,
                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    chormesiteweb.this.getWindow().getDecorView().setSystemUiVisibility(3846);
                }
            }

            // Answers any earlier pending callback with null, then stores the new one. When a
            // camera app exists and a temp file can be created, the chooser offers the camera as
            // an initial option beside an any-type content picker; with no camera app or a failed
            // file creation, only the content picker is offered. Returning true tells the WebView
            // this activity now owns the callback.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (getFilePathCallback(chormesiteweb.this) != null) {
                    getFilePathCallback(chormesiteweb.this).onReceiveValue(null);
                }

                setFilePathCallback(chormesiteweb.this, callback);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile;
                if (takePictureIntent.resolveActivity(chormesiteweb.this.getPackageManager()) != null) {
                    try {
                        photoFile = getPhotoFile(chormesiteweb.this);
                        takePictureIntent.putExtra("PhotoPath", getCameraPhotoPath(chormesiteweb.this));
                    } catch (IOException exception) {
                        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        contentIntent.setType("*/*");
                        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent);
                        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                        chormesiteweb.this.startActivityForResult(chooserIntent, 1);
                        return true;
                    }

                    // EXTRA_OUTPUT tells the camera where to write; the path is saved with a
                    // "file:" prefix so Uri.parse in onActivityResult yields a file URI.
                    if (photoFile != null) {
                        setCameraPhotoPath(chormesiteweb.this, "file:" + photoFile.getAbsolutePath());
                        Uri photoUri = Uri.fromFile(photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    }
                } else {
                    Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentIntent.setType("*/*");
                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                    chormesiteweb.this.startActivityForResult(chooserIntent, 1);
                    return true;
                }

                Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentIntent.setType("*/*");
                Intent[] initialIntents = new Intent[]{takePictureIntent};
                Intent chooserIntent = (new Intent(Intent.ACTION_CHOOSER))
                        .putExtra(Intent.EXTRA_INTENT, contentIntent);

                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
                chormesiteweb.this.startActivityForResult(chooserIntent, 1);
                return true;
            }
        });
    }

    // Adds a menu item only when the long-pressed element is an image or a linked image; getExtra
    // on the hit test result then holds the image URL.
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, view, menuInfo);
        final WebView.HitTestResult hitTestResult = this.webView.getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.setHeaderTitle("Download Selected Image");
            menu.add(0, 1, 0, "Save/Download Image").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    String imageUrl = hitTestResult.getExtra();
                    // isValidUrl rejects extras that are not URLs; this request sets no title or
                    // destination, so DownloadManager applies its own defaults. Returning false
                    // does not consume the click.
                    if (URLUtil.isValidUrl(imageUrl)) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        ((DownloadManager)chormesiteweb.this.getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                        Toast.makeText(chormesiteweb.this, "Image Downloaded Successfully.", Toast.LENGTH_LONG).show();
                        return false;
                    } else {
                        Toast.makeText(chormesiteweb.this, "Sorry.. Something Went Wrong.", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            });
        }
    }

    // adView stays null when the device was offline at creation, because setupBannerAd never ran.
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
