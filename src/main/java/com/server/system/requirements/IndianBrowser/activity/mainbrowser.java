/*
 * Runs the home screen of an in-app browser: a navigation drawer, five switchable tabs, a set of
 * feature tiles, an address bar, a banner ad, an interstitial ad, a one-time welcome dialog and a
 * store version check. onCreate sets these up in a fixed order: the ads first, then the toolbar,
 * drawer listener and bottom menu buttons, then the tabs, the version lookup, the address bar and
 * finally the tiles. Tiles and the address bar launch other activities, either by an ACTION_VIEW
 * intent limited to this app's package or by an explicit intent, often to chormesiteweb with a
 * "URL" extra. Each tile also writes the static Shortcuts.first and Shortcuts.second targets,
 * which the first two bottom menu buttons replay later. The interstitialAd field is shared by the
 * browse tab label, the third menu button and the ad's dismiss listener; when an ad is shown, that
 * listener is what finally selects the browse tab.
 */
package com.server.system.requirements.IndianBrowser.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;
import com.server.system.requirements.IndianBrowser.R;

import java.io.IOException;

import lal.adhish.gifprogressbar.GifView;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import unnamed.Shortcuts;

/**
 * The activity is registered as the drawer's item listener in onCreate, so
 * onNavigationItemSelected receives every tap on the navigation menu.
 */
@SuppressLint("WrongConstant")
public class mainbrowser extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Feature tiles bound in bindNavigationLayouts; each gets one click handler that records
     * shortcut targets and then launches its feature.
     */
    public LinearLayout gameLayout;
    public LinearLayout liveTvLayout;
    public LinearLayout newsLayout;
    public LinearLayout flipkartLayout;
    public LinearLayout amazonLayout;
    public LinearLayout insuranceLayout;
    public LinearLayout shoppingLayout;
    public LinearLayout shareChatLayout;
    public LinearLayout translateLayout;
    public LinearLayout emiCalculatorLayout;
    public LinearLayout barcodeScannerLayout;
    public LinearLayout topSitesLayout;
    public LinearLayout helpAboutLayout;
    public LinearLayout aadharLayout;
    public LinearLayout panLayout;
    public LinearLayout voterLayout;
    public LinearLayout dlLayout;
    /**
     * Address-bar launch button; onCreate makes it visible, and the text watcher gives it a click
     * handler once the field holds text.
     */
    public ImageView startButton;
    public EditText urlEditText;
    public LinearLayout facebookBrowserLayout;
    public LinearLayout facebookViewLayout;
    public LinearLayout twitterLayout;
    public LinearLayout statusSaverLayout;
    /**
     * Created only inside loadBannerAd, which onCreate calls only while a network is available, so
     * this can still be null when onDestroy runs.
     */
    public AdView bannerAdView;
    /**
     * Created in onCreate before any handler that reads it is attached, which is why the browse
     * label and third menu handlers call isAdLoaded on it without a null check.
     */
    public InterstitialAd interstitialAd;
    /**
     * Shared by the status-saver tile and the update dialog; each assigns a new intent to it
     * before starting it.
     */
    public Intent marketIntent;
    /**
     * Set to true just before BrowserActivity is launched from the fourth or fifth bottom menu
     * button; nothing in this class sets them back to false.
     */
    public static boolean openFromMenu4 = false, openFromMenu5 = false;
    public Toolbar toolbar;
    /**
     * The label, icon and layout fields run in parallel by tab: browse, my state, shopping, news,
     * application. For any one tab, all three always change together.
     */
    public TextView browseTabText, myStateTabText, shoppingTabText, newsTabText, applicationTabText;
    public LinearLayout browseTabLayout, myStateTabLayout, shoppingTabLayout, newsTabLayout, applicationTabLayout;
    public ImageView browseTabIcon, myStateTabIcon, shoppingTabIcon, newsTabIcon, applicationTabIcon;
    /**
     * Assigned by each showAdDialog call and dismissed by the delayed runnable that then shows the
     * interstitial.
     */
    public AlertDialog loadingDialog;
    public LinearLayout bannerBottomLayout;
    /**
     * Installed version name, read in onCreate; it stays null if the package lookup fails, and
     * VersionCheckTask then offers no update.
     */
    public String versionName;
    /**
     * Default shared preferences; they hold the flag that limits the welcome dialog to one
     * showing.
     */
    public SharedPreferences preferences;

    /**
     * Marks the browse tab as current. Its label gets the selectedtext color and the others get
     * selected_menu. Its marker icon shows while the others become INVISIBLE, so they keep their
     * space. Its content layout shows while the others become GONE and take no room. initTabs must
     * have run first, because every view used here is one of the fields it fills.
     */
    public final void selectBrowseTab() {

        browseTabText.setTextColor(getResources().getColor(R.color.selectedtext));
        myStateTabText.setTextColor(getResources().getColor(R.color.selected_menu));
        shoppingTabText.setTextColor(getResources().getColor(R.color.selected_menu));
        newsTabText.setTextColor(getResources().getColor(R.color.selected_menu));
        applicationTabText.setTextColor(getResources().getColor(R.color.selected_menu));

        browseTabIcon.setVisibility(View.VISIBLE);
        myStateTabIcon.setVisibility(View.INVISIBLE);
        shoppingTabIcon.setVisibility(View.INVISIBLE);
        newsTabIcon.setVisibility(View.INVISIBLE);
        applicationTabIcon.setVisibility(View.INVISIBLE);

        browseTabLayout.setVisibility(View.VISIBLE);
        myStateTabLayout.setVisibility(View.GONE);
        shoppingTabLayout.setVisibility(View.GONE);
        newsTabLayout.setVisibility(View.GONE);
        applicationTabLayout.setVisibility(View.GONE);

    }

    /**
     * Binds every feature tile and wires its click. Launches come in three kinds. In-app pages go
     * to chormesiteweb with a "URL" extra and request code 1. Web links use ACTION_VIEW limited to
     * this package. Native features start their own activity class directly. Each handler that
     * writes Shortcuts.second stores exactly the value that the next handler in this method stores
     * as first, so the second menu button reaches the tile after the one last used.
     */
    public final void bindNavigationLayouts() {
        facebookBrowserLayout = findViewById(R.id.lay1);
        facebookViewLayout = findViewById(R.id.lay2);
        twitterLayout = findViewById(R.id.lay3);
        statusSaverLayout = findViewById(R.id.lay4);
        gameLayout = findViewById(R.id.lay5);

        liveTvLayout = findViewById(R.id.lay7);
        newsLayout = findViewById(R.id.lay8);
        amazonLayout = findViewById(R.id.lay9);
        flipkartLayout = findViewById(R.id.lay10);
        insuranceLayout = findViewById(R.id.lay11);
        shoppingLayout = findViewById(R.id.lay12);
        shareChatLayout = findViewById(R.id.lay25);
        translateLayout = findViewById(R.id.lay26);
        emiCalculatorLayout = findViewById(R.id.lay27);
        barcodeScannerLayout = findViewById(R.id.lay28);
        topSitesLayout = findViewById(R.id.lay29);
        helpAboutLayout = findViewById(R.id.lay32);
        aadharLayout = findViewById(R.id.lay33);
        panLayout = findViewById(R.id.lay34);
        voterLayout = findViewById(R.id.lay35);
        dlLayout = findViewById(R.id.lay36);


        facebookBrowserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores a bare class name rather than a URL, so the first menu button resolves it
                // to the component <package>.activity.BrowserActivity.
                Shortcuts.first = "BrowserActivity";
                Shortcuts.second = "https://www.facebook.com/";
                Intent intent = new Intent(mainbrowser.this, BrowserActivity.class);
                startActivity(intent);
            }
        });

        facebookViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.second = "https://twitter.com/login";
                Shortcuts.first = "https://www.facebook.com/";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/"));
                // Limiting the view intent to this package keeps the link inside the app; if no
                // activity in this package accepts it, startActivity throws
                // ActivityNotFoundException.
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        twitterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "https://twitter.com/login";
                Shortcuts.second = "https://play.google.com/store/apps/details?id=com.example.indianstatussaver";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/login"));
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        statusSaverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the store web link, so replaying this shortcut from the first menu button
                // opens the store page through the in-package view intent, not the companion app.
                Shortcuts.first = "https://play.google.com/store/apps/details?id=com.example.indianstatussaver";
                Shortcuts.second = "chormesiteweb";

                // Launch the companion app if installed, otherwise open its store page
                marketIntent = getPackageManager().getLaunchIntentForPackage("com.example.indianstatussaver");
                // getLaunchIntentForPackage returns null when that package is not installed or has
                // no launch activity, and a null result selects the store fallback.
                if (marketIntent != null) {
                    startActivity(marketIntent);
                } else {
                    marketIntent = new Intent(Intent.ACTION_VIEW);
                    // The toast is shown before the store is tried, so it appears even when the
                    // store then opens.
                    Toast.makeText(mainbrowser.this, "Please Download This App For Use This Feature", Toast.LENGTH_SHORT).show();
                    marketIntent.setData(Uri.parse("market://details?id=com.example.indianstatussaver"));
                    // A market: link needs a store app to handle it; without one the exception is
                    // caught and a second toast explains why nothing opened.
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        gameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                Shortcuts.second = "chormesiteweb";
                // The page address is passed under the extra key "URL" with request code 1, the
                // same key and code used by every tile that opens chormesiteweb.
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "http://pages.example/indianbrowser/pages/playgame.html");
                startActivityForResult(intent, 1);
            }
        });


        liveTvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                // Replaying a stored "chormesiteweb" from a menu button starts that activity by
                // class name alone, with no "URL" extra, because only the name is kept.
                Shortcuts.second = "chormesiteweb";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "http://pages.example/indianbrowser/pages/livetvnews.html");
                startActivityForResult(intent, 1);
            }
        });

        newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                // This second target is a web link, so the second menu button opens it through the
                // in-package view intent, just as the next tile does.
                Shortcuts.second = "https://www.amazon.in/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=YOUR_AFFILIATE_TAG&linkId=YOUR_LINK_ID&language=en_IN";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "https://news.google.com/topics/CAAqJggKIiBDQkFTRWdvSUwyMHZNRFZxYUdjU0FtaHBHZ0pKVGlnQVAB?hl=hi&gl=IN&ceid=IN%3Ahi");
                startActivityForResult(intent, 1);
            }
        });

        amazonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "https://www.amazon.in/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=YOUR_AFFILIATE_TAG&linkId=YOUR_LINK_ID&language=en_IN";
                Shortcuts.second = "https://www.flipkart.com/?affid=YOUR_AFFILIATE_ID";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.in/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=YOUR_AFFILIATE_TAG&linkId=YOUR_LINK_ID&language=en_IN"));
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        flipkartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "https://www.flipkart.com/?affid=YOUR_AFFILIATE_ID";
                // A class name again, so a replay from the second menu button builds the component
                // name rather than a view intent.
                Shortcuts.second = "chormesiteweb";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.flipkart.com/?affid=YOUR_AFFILIATE_ID"));
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        shoppingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                Shortcuts.second = "https://sharechat.com/";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "http://pages.example/indianbrowser/pages/shopping.html");
                startActivityForResult(intent, 1);
            }
        });

        shareChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "https://sharechat.com/";
                Shortcuts.second = "chormesiteweb";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sharechat.com/"));
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        translateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only first is written here, so Shortcuts.second keeps whatever the previously
                // clicked tile stored.
                Shortcuts.first = "chormesiteweb";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "https://translate.google.co.in/");
                startActivityForResult(intent, 1);
            }
        });

        insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                // Stores the emical class name, so a replay builds the component
                // <package>.activity.emical.
                Shortcuts.second = "emical";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "https://www.insurance.com/");
                startActivityForResult(intent, 1);
            }
        });
        emiCalculatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "emical";
                Shortcuts.second = "ScannerBarcodeActivity";
                // Native tools start their activity directly, not for a result.
                Intent intent = new Intent(mainbrowser.this, emical.class);
                startActivity(intent);
            }
        });

        barcodeScannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "ScannerBarcodeActivity";
                Shortcuts.second = "chormesiteweb";
                // The scanner class name stored just above matches this class, which a component
                // replay needs in order to resolve.
                Intent intent = new Intent(mainbrowser.this, ScannerBarcodeActivity.class);
                startActivity(intent);
            }
        });

        topSitesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                Shortcuts.second = "chormesiteweb";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "http://pages.example/indianbrowser/pages/mytopsites.html");
                startActivityForResult(intent, 1);
            }
        });

        helpAboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                Shortcuts.second = "chormesiteweb";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "http://pages.example/indianbrowser/pages/helpandabout.html");
                startActivityForResult(intent, 1);
            }
        });

        aadharLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the pan, voter and driving-licence tiles below, this handler changes only
                // first, so second is left as the previous tile set it.
                Shortcuts.first = "chormesiteweb";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "http://pages.example/indianbrowser/pages/aadhar.html");
                startActivityForResult(intent, 1);
            }
        });

        panLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "http://pages.example/indianbrowser/pages/pan.html");
                startActivityForResult(intent, 1);
            }
        });

        voterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "http://pages.example/indianbrowser/pages/voter.html");
                startActivityForResult(intent, 1);
            }
        });

        dlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Shortcuts.first = "chormesiteweb";
                Intent intent = new Intent(getApplicationContext(), chormesiteweb.class);
                intent.putExtra("URL", "http://pages.example/indianbrowser/pages/dl.html");
                startActivityForResult(intent, 1);
            }
        });

    }

    /**
     * Opens the publisher's store listing; the id comes from the publication string resource. The
     * network check runs first, so an offline user gets a toast and no intent, and a device with
     * no handler for the link lands in the catch.
     */
    public final void openDeveloperPage() {

        if (isNetworkAvailable()) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.publication) + "&hl=en");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    public final void rateApp() {

        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        // The listing is built from this app's own package name at runtime, so each build links to
        // its own page.
        rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
        startActivity(rateIntent);
    }

    public final void shareApp() {
        // Sends plain text with the app name as the subject and "name : store link" as the body,
        // for whichever share target handles ACTION_SEND.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(android.content.Intent.ACTION_SEND);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_name) + " : " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    public void toggleDrawer() {
        // The drawer is looked up on every call; it must exist in the layout set in onCreate and
        // it opens from the start edge.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Returns true while the active network is connected or still connecting. getActiveNetworkInfo
     * returns null when there is no default network, which gives false. onCreate uses this to
     * decide about the banner, and openDeveloperPage uses it to decide about the store link.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Creates a 50dp-high banner for the placement id in the banner_fb string. It is added to
     * banner_container before loading, so it has a parent to draw in. Load errors are logged with
     * their message and code, and the other callbacks do nothing.
     */
    public final void loadBannerAd() {
        bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd(bannerAdView.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {
                        Log.e("Banner Error:: ", error.getErrorMessage() + " " + error.getErrorCode());
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                })
                .build());
        bannerAdView.loadAd();
    }

    public final void loadInterstitialAd() {
        // Uses the placement id in the interstitial_fb string. Loading is asynchronous, so
        // isAdLoaded stays false until an ad arrives, and until then the tab gates switch tabs
        // immediately.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Interstitials are shown only by the browse tab's gates, so
                                // dismissing one returns to the browse tab. It is then requested
                                // again, so a later tab switch can show a fresh one.
                                resetTabSelection(mainbrowser.this);
                                interstitialAd.loadAd();
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onError(Ad ad, AdError error) {
                                // A failed load is only logged; no ad is then ready, so the gates
                                // keep switching tabs directly.
                                Log.e("Interstitial Error:: ", error.getErrorMessage() + " " + error.getErrorCode());
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        })
                        .build()
        );
        interstitialAd.loadAd();


    }


    /**
     * Binds the five tab labels, icons and content layouts, puts them in the browse-selected state
     * and gives each label a click handler. It must run after loadInterstitialAd, because the
     * browse label's handler reads interstitialAd.
     */
    public final void initTabs() {
        browseTabLayout = findViewById(R.id.ll_browse);
        myStateTabLayout = findViewById(R.id.ll_mystate);
        shoppingTabLayout = findViewById(R.id.ll_Shopping);
        newsTabLayout = findViewById(R.id.ll_News);
        applicationTabLayout = findViewById(R.id.ll_application);

        browseTabText = findViewById(R.id.txt_1);
        myStateTabText = findViewById(R.id.txt_2);
        shoppingTabText = findViewById(R.id.txt_3);
        newsTabText = findViewById(R.id.txt_4);
        applicationTabText = findViewById(R.id.txt_5);

        browseTabIcon = findViewById(R.id.img_1);
        myStateTabIcon = findViewById(R.id.img_2);
        shoppingTabIcon = findViewById(R.id.img_3);
        newsTabIcon = findViewById(R.id.img_4);
        applicationTabIcon = findViewById(R.id.img_5);


        // Produces the same starting state that selectBrowseTab produces.
        browseTabText.setTextColor(getResources().getColor(R.color.selectedtext));
        myStateTabText.setTextColor(getResources().getColor(R.color.selected_menu));
        shoppingTabText.setTextColor(getResources().getColor(R.color.selected_menu));
        newsTabText.setTextColor(getResources().getColor(R.color.selected_menu));
        applicationTabText.setTextColor(getResources().getColor(R.color.selected_menu));

        browseTabIcon.setVisibility(View.VISIBLE);
        myStateTabIcon.setVisibility(View.INVISIBLE);
        shoppingTabIcon.setVisibility(View.INVISIBLE);
        newsTabIcon.setVisibility(View.INVISIBLE);
        applicationTabIcon.setVisibility(View.INVISIBLE);

        browseTabLayout.setVisibility(View.VISIBLE);
        myStateTabLayout.setVisibility(View.GONE);
        shoppingTabLayout.setVisibility(View.GONE);
        newsTabLayout.setVisibility(View.GONE);
        applicationTabLayout.setVisibility(View.GONE);

        browseTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no ad ready, the switch happens at once. With an ad ready, the switch is
                // deferred: the loading dialog shows, the ad appears after 3000 ms, and the tab
                // changes only when the ad's dismiss callback calls resetTabSelection.
                if (!interstitialAd.isAdLoaded()) {
                    resetTabSelection(mainbrowser.this);
                } else {
                    showAdDialog();

                    // Show the interstitial after the loading dialog has been visible for a moment
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Both conditions are checked again when the runnable fires three
                            // seconds later, and the dialog is dismissed only on the branch that
                            // shows the ad.
                            if (interstitialAd != null) {
                                if (interstitialAd.isAdLoaded()) {
                                    loadingDialog.dismiss();
                                    interstitialAd.show();
                                }
                            }
                        }
                    }, 3000);
                }


            }
        });


        // The other four labels switch at once with no ad gate. Each handler sets the same fifteen
        // view states, and its own tab is the only highlighted one.
        myStateTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                browseTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                myStateTabText.setTextColor(getResources().getColor(R.color.selectedtext));
                shoppingTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                newsTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                applicationTabText.setTextColor(getResources().getColor(R.color.selected_menu));

                browseTabIcon.setVisibility(View.INVISIBLE);
                myStateTabIcon.setVisibility(View.VISIBLE);
                shoppingTabIcon.setVisibility(View.INVISIBLE);
                newsTabIcon.setVisibility(View.INVISIBLE);
                applicationTabIcon.setVisibility(View.INVISIBLE);

                browseTabLayout.setVisibility(View.GONE);
                myStateTabLayout.setVisibility(View.VISIBLE);
                shoppingTabLayout.setVisibility(View.GONE);
                newsTabLayout.setVisibility(View.GONE);
                applicationTabLayout.setVisibility(View.GONE);


            }
        });

        shoppingTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                browseTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                myStateTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                shoppingTabText.setTextColor(getResources().getColor(R.color.selectedtext));
                newsTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                applicationTabText.setTextColor(getResources().getColor(R.color.selected_menu));

                browseTabIcon.setVisibility(View.INVISIBLE);
                myStateTabIcon.setVisibility(View.INVISIBLE);
                shoppingTabIcon.setVisibility(View.VISIBLE);
                newsTabIcon.setVisibility(View.INVISIBLE);
                applicationTabIcon.setVisibility(View.INVISIBLE);

                browseTabLayout.setVisibility(View.GONE);
                myStateTabLayout.setVisibility(View.GONE);
                shoppingTabLayout.setVisibility(View.VISIBLE);
                newsTabLayout.setVisibility(View.GONE);
                applicationTabLayout.setVisibility(View.GONE);


            }
        });

        newsTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                browseTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                myStateTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                shoppingTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                newsTabText.setTextColor(getResources().getColor(R.color.selectedtext));
                applicationTabText.setTextColor(getResources().getColor(R.color.selected_menu));

                browseTabIcon.setVisibility(View.INVISIBLE);
                myStateTabIcon.setVisibility(View.INVISIBLE);
                shoppingTabIcon.setVisibility(View.INVISIBLE);
                newsTabIcon.setVisibility(View.VISIBLE);
                applicationTabIcon.setVisibility(View.INVISIBLE);

                browseTabLayout.setVisibility(View.GONE);
                myStateTabLayout.setVisibility(View.GONE);
                shoppingTabLayout.setVisibility(View.GONE);
                newsTabLayout.setVisibility(View.VISIBLE);
                applicationTabLayout.setVisibility(View.GONE);


            }
        });

        applicationTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                browseTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                myStateTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                shoppingTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                newsTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                applicationTabText.setTextColor(getResources().getColor(R.color.selectedtext));

                browseTabIcon.setVisibility(View.INVISIBLE);
                myStateTabIcon.setVisibility(View.INVISIBLE);
                shoppingTabIcon.setVisibility(View.INVISIBLE);
                newsTabIcon.setVisibility(View.INVISIBLE);
                applicationTabIcon.setVisibility(View.VISIBLE);

                browseTabLayout.setVisibility(View.GONE);
                myStateTabLayout.setVisibility(View.GONE);
                shoppingTabLayout.setVisibility(View.GONE);
                newsTabLayout.setVisibility(View.GONE);
                applicationTabLayout.setVisibility(View.VISIBLE);


            }
        });


    }


    /**
     * setSupportActionBar is called before the toolbar's child views are looked up and wired.
     */
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The menu icon is looked up inside the toolbar rather than the whole activity, and
        // tapping it toggles the drawer.
        ImageView menuImage = toolbar.findViewById(R.id.ivToolBarBack);
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDrawer();
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handles rate, share and more, and ignores any other id. Returning false leaves the
        // tapped item unmarked as selected in the navigation view.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.rate) {
            rateApp();
        } else if (itemId == R.id.share) {
            shareApp();
        } else if (itemId == R.id.more) {
            openDeveloperPage();
        }
        return false;
    }

    /**
     * Builds a new dialog from dialog_ad with an animated image and stores it in loadingDialog,
     * where the delayed runnable can dismiss it. It is not cancelable, so back presses and outside
     * taps cannot close it.
     */
    public void showAdDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_ad, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        GifView gifView = dialogView.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        loadingDialog = dialogBuilder.create();
        // The window exists once create() has run, so the transparent background is set between
        // create() and show(), leaving only the layout visible.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer; only with the drawer already closed does it finish the
        // activity.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        // Order matters below: the interstitial is created before initTabs and before the third
        // menu button is wired, so their handlers always find it, and versionName is read before
        // VersionCheckTask starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainbrowser_drawer);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // When offline, the bottom banner strip is hidden entirely and no AdView is created.
        bannerBottomLayout = findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            bannerBottomLayout.setVisibility(View.GONE);
        }

        loadInterstitialAd();
        setupToolbar();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings icon opens Settings_Activity as an ordinary activity.
                startActivity(new Intent(mainbrowser.this, Settings_Activity.class));
            }
        });

        // Shortcut targets are either a URL or the simple name of an activity in this package
        findViewById(R.id.layout_menu1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shortcut targets hold either a URL or the simple class name of an activity. The
                // literal "URL", in any case, only shows a prompt. A valid URL opens inside this
                // app. Anything else becomes a component named "<package>.activity.<name>", so a
                // stored name such as "chormesiteweb" must match a class in that subpackage exactly.
                boolean isurl = URLUtil.isValidUrl(Shortcuts.first);
                if (Shortcuts.first.equalsIgnoreCase("URL")) {
                    Toast.makeText(mainbrowser.this, "Please Select Url", Toast.LENGTH_SHORT).show();
                } else if (isurl) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Shortcuts.first));
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName(getPackageName(), getPackageName() + ".activity." + Shortcuts.first);
                    intent.setComponent(componentName);
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.layout_menu2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the first menu button, but replays Shortcuts.second with the same three
                // outcomes.
                boolean isurl = URLUtil.isValidUrl(Shortcuts.second);
                if (Shortcuts.second.equalsIgnoreCase("URL")) {
                    Toast.makeText(mainbrowser.this, "Please Select Url", Toast.LENGTH_SHORT).show();
                } else if (isurl) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Shortcuts.second));
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName(getPackageName(), getPackageName() + ".activity." + Shortcuts.second);
                    intent.setComponent(componentName);
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.layout_menu3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same gate as the browse label: with no ad loaded it selects the browse
                // tab inline; otherwise the loading dialog and delayed interstitial run, and the
                // dismiss callback performs the switch.
                if (!interstitialAd.isAdLoaded()) {
                    browseTabText.setTextColor(getResources().getColor(R.color.selectedtext));
                    myStateTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                    shoppingTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                    newsTabText.setTextColor(getResources().getColor(R.color.selected_menu));
                    applicationTabText.setTextColor(getResources().getColor(R.color.selected_menu));

                    browseTabIcon.setVisibility(View.VISIBLE);
                    myStateTabIcon.setVisibility(View.INVISIBLE);
                    shoppingTabIcon.setVisibility(View.INVISIBLE);
                    newsTabIcon.setVisibility(View.INVISIBLE);
                    applicationTabIcon.setVisibility(View.INVISIBLE);

                    browseTabLayout.setVisibility(View.VISIBLE);
                    myStateTabLayout.setVisibility(View.GONE);
                    shoppingTabLayout.setVisibility(View.GONE);
                    newsTabLayout.setVisibility(View.GONE);
                    applicationTabLayout.setVisibility(View.GONE);
                } else {
                    showAdDialog();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (interstitialAd != null) {
                                if (interstitialAd.isAdLoaded()) {
                                    loadingDialog.dismiss();
                                    interstitialAd.show();
                                }
                            }
                        }
                    }, 3000);
                }

            }
        });

        findViewById(R.id.layout_menu4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menus four and five open the same activity and differ only in which static flag
                // they set.
                openFromMenu4 = true;
                Intent intent = new Intent(mainbrowser.this, BrowserActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.layout_menu5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFromMenu5 = true;
                Intent intent = new Intent(mainbrowser.this, BrowserActivity.class);
                startActivity(intent);
            }
        });


        initTabs();
        try {
            // If the installed package cannot be found, the stack trace is printed and versionName
            // stays null.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs the store lookup off the main thread; its result comes back in onPostExecute on the
        // main thread.
        new VersionCheckTask().execute();

        startButton = findViewById(R.id.btnStart);
        startButton.setVisibility(View.VISIBLE);
        urlEditText = findViewById(R.id.textUrl);
        urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only IME_NULL, which is how a hardware Enter key arrives, triggers navigation;
                // other editor actions reach the default branch and return false.
                switch (actionId) {
                    case EditorInfo.IME_NULL:
                        // Inputs that do not look like an address become a Google search
                        String url = urlEditText.getText().toString();
                        // Traces: "a.b c" has a dot and a space, and "abc" is under four
                        // characters, so both become a search URL here; "ab.cd" passes through
                        // unchanged.
                        if ((url.contains(".") && url.contains(" ")) || url.length() < 4) {
                            url = "https://www.google.com/search?q=" + Uri.encode(urlEditText.getText().toString());
                        }

                        if (url.contains(".com") || url.contains(".")) {

                            if (!url.contains("http://") && !url.contains("https://")
                                    && !urlEditText.getText().toString().contentEquals("")) {
                                url = "http://" + urlEditText.getText().toString();
                            }
                        } else if (!urlEditText.getText().toString().contentEquals("")) {
                            url = "https://www.google.com/search?q=" + Uri.encode(urlEditText.getText().toString());
                        }
                        // The view intent is limited to this package, so the page opens in this
                        // app's own handler for web links.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setPackage(getPackageName());
                        startActivity(intent);
                        // After the launch the field is emptied and loses focus, so the address
                        // bar is blank on return.
                        urlEditText.setText("");
                        urlEditText.clearFocus();

                        // Returning false even after handling leaves the key event unconsumed.
                        return false;
                    default:
                        break;
                }
                return false;
            }
        });


        urlEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Every non-empty change installs a fresh click listener that replaces the
                // previous one. The listener reads the field when clicked, so it always uses the
                // current text. Both branches keep the button visible.
                if (!text.toString().equals("")) {
                    startButton.setVisibility(View.VISIBLE);
                    startButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = urlEditText.getText().toString();
                            if ((url.contains(".") && url.contains(" ")) || url.length() < 4) {
                                url = "https://www.google.com/search?q=" + Uri.encode(urlEditText.getText().toString());
                            }

                            if (url.contains(".com") || url.contains(".")) {

                                if (!url.contains("http://") && !url.contains("https://")
                                        && !urlEditText.getText().toString().contentEquals("")) {
                                    url = "http://" + urlEditText.getText().toString();
                                }
                            } else if (!urlEditText.getText().toString().contentEquals("")) {
                                url = "https://www.google.com/search?q=" + Uri.encode(urlEditText.getText().toString());
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                            urlEditText.setText("");
                            urlEditText.clearFocus();
                        }
                    });
                } else {
                    startButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        // Tile handlers bound here write the shortcut targets that menu buttons one and two read.
        bindNavigationLayouts();


        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is read with false as its default, so a fresh install shows the dialog.
        Boolean welcomeScreenShown = preferences.getBoolean("welcomeScreenShown", false);

        if (!welcomeScreenShown) {
            String whatsNewTitle = getResources().getString(R.string.whatsNewTitle);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            dialogBuilder.setTitle(whatsNewTitle)
                    .setMessage(getResources().getString(R.string.whatsNewText))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    })
                    .show();

            // The flag is saved right after show(), not in the OK handler, so the dialog counts as
            // seen however it is closed; commit writes to storage synchronously.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("welcomeScreenShown", true);
            editor.commit();
        }

    }

    /**
     * Static entry point used by the interstitial's dismiss listener and the browse label; it only
     * forwards to selectBrowseTab on the given activity.
     */
    public static void resetTabSelection(mainbrowser activity) {
        activity.selectBrowseTab();

    }

    /**
     * Returns the given activity's interstitial field, which is null only before that activity's
     * loadInterstitialAd has run.
     */
    public static InterstitialAd getInterstitialAd(mainbrowser mainbrowser) {
        return mainbrowser.interstitialAd;
    }

    @Override
    public void onDestroy() {
        // Both ads are destroyed before super.onDestroy; the banner needs the null check because
        // an offline start never creates it.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    // Reads the latest published version from the store page
    public class VersionCheckTask extends AsyncTask<Void, String, String> {
        /**
         * Fetches this package's store page with a 30000 ms timeout, a desktop browser user agent
         * and a search-engine referrer. A failed request or any IOException prints its trace and
         * returns null.
         */
        @Override
        public String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                Connection request = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                request.timeout(30000);
                request.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                request.referrer("http://www.google.com");
                Element page = request.get();

                if (page != null) {
                    // Looks at every element whose own text contains "Current Version". Each
                    // sibling's text overwrites newVersion, so the last sibling of the last match
                    // wins, and a page with no match returns null.
                    for (Element ele : page.getElementsContainingOwnText("Current Version")) {
                        if (ele.siblingElements() != null) {
                            for (Element versionElement : ele.siblingElements()) {
                                newVersion = versionElement.text();
                            }
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return newVersion;
        }

        @Override
        public void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Versions are compared as floats, so both strings must parse as a single number.
                // For example, "1.2" is less than "1.3", but "1.10" parses as 1.1, which is less
                // than "1.9". A missing local version, or one that is no single number, such as
                // "1.2.3", offers no update.
                boolean newer = false;
                try {
                    newer = versionName != null && Float.valueOf(versionName) < Float.valueOf(onlineVersion);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (newer) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(mainbrowser.this);
                    builder.setTitle("Update App");
                    builder.setMessage("A new version of Indian Browser is available. Please update to New version And Get New Features.");
                    // Not cancelable, so the user must tap one of the two buttons to close it.
                    builder.setCancelable(false);
                    builder.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            marketIntent = new Intent(Intent.ACTION_VIEW);
                            // Opens the store listing for a fixed package id through whatever app
                            // handles the web link, then cancels the dialog; "Update Later" only
                            // cancels it.
                            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.server.system.requirements.IndianBrowser"));
                            startActivity(marketIntent);
                            dialog.cancel();
                        }
                    });
                    builder.setNegativeButton("Update Later", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    }


}
