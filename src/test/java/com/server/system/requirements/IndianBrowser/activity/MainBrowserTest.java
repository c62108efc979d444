/*
 * Tests the mainbrowser home screen through its views. Each test starts a fresh activity with
 * Robolectric, clicks views, then reads what the click produced: the recorded intent, the visible
 * tab, the latest toast or the latest dialog. Wherever the screen waits, as for the ad dialog and
 * the drawer animation, the main looper's clock is advanced by hand. The network is switched off
 * through the ConnectivityManager shadow to check offline behaviour.
 */
package com.server.system.requirements.IndianBrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.server.system.requirements.IndianBrowser.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Shortcuts;

@RunWith(RobolectricTestRunner.class)
public class MainBrowserTest {
    /**
     * Used both as the package of intents that must open in this app and as the prefix of activity
     * class names.
     */
    static final String PACKAGE = "com.server.system.requirements.IndianBrowser";
    /**
     * Home rows that must each start an activity when clicked.
     */
    static final int[] ROWS = {R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4, R.id.lay5, R.id.lay7, R.id.lay8,
            R.id.lay9, R.id.lay10, R.id.lay11, R.id.lay12, R.id.lay25, R.id.lay26, R.id.lay27, R.id.lay28,
            R.id.lay29, R.id.lay32, R.id.lay33, R.id.lay34, R.id.lay35, R.id.lay36};
    /**
     * Paired with TABS by index: clicking label i shows only tab i.
     */
    static final int[] TAB_LABELS = {R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4, R.id.txt_5};
    static final int[] TABS = {R.id.ll_browse, R.id.ll_mystate, R.id.ll_Shopping, R.id.ll_News, R.id.ll_application};

    @Before
    public void freshShortcuts() {
        // A target left by another test would make the shortcut buttons start something before any
        // row is clicked.
        Shortcuts.first = "URL";
        Shortcuts.second = "URL";
    }

    static mainbrowser start() {
        return Robolectric.buildActivity(mainbrowser.class).setup().get();
    }

    static Intent click(mainbrowser activity, int id) {
        activity.findViewById(id).performClick();
        // Null when the click started nothing; each call consumes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Exactly the given tab is VISIBLE, and all the others are GONE.
     */
    static void assertOnlyTabShown(mainbrowser activity, int shown) {
        for (int tab : TABS) {
            assertEquals(tab == shown ? View.VISIBLE : View.GONE, activity.findViewById(tab).getVisibility());
        }
    }

    @Test
    public void homeScreenStartsWithBrowseTabBarsAndBanner() {
        mainbrowser activity = start();
        assertSame(activity.toolbar, activity.findViewById(R.id.toolbar));
        assertNotNull(activity.getSupportActionBar());
        assertOnlyTabShown(activity, R.id.ll_browse);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.baannnerbottom).getVisibility());
        // With a network, the banner holds one child and the interstitial has loaded.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        assertTrue(activity.interstitialAd.isAdLoaded());
    }

    @Test
    public void offlineStartHidesBanner() {
        // No active network makes the home screen hide the banner area on start.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        assertEquals(View.GONE, start().findViewById(R.id.baannnerbottom).getVisibility());
    }

    @Test
    public void eachTabLabelShowsItsOwnTab() {
        mainbrowser activity = start();
        // Runs from the last label down to index 1; the browse label is left out because it shows
        // the ad dialog first, which is tested below.
        for (int i = TAB_LABELS.length - 1; i > 0; i--) {
            activity.findViewById(TAB_LABELS[i]).performClick();
            assertOnlyTabShown(activity, TABS[i]);
        }
    }

    @Test
    public void browseLabelAndHomeMenuShowTheAdDialogThenReturnToBrowse() {
        for (int gate : new int[]{R.id.txt_1, R.id.layout_menu3}) {
            mainbrowser activity = start();
            // Switching to News first makes the return to browse visible in the assertions.
            activity.findViewById(R.id.txt_4).performClick();
            activity.findViewById(gate).performClick();
            // While the dialog shows, the News tab stays up.
            assertTrue(activity.loadingDialog.isShowing());
            assertOnlyTabShown(activity, R.id.ll_News);
            // Three seconds of clock time are enough for the dialog to close and the browse tab to
            // show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(activity.loadingDialog.isShowing());
            assertOnlyTabShown(activity, R.id.ll_browse);

            // The dismissed ad is requested again: the next press shows a fresh one, then returns
            activity.findViewById(R.id.txt_4).performClick();
            activity.findViewById(gate).performClick();
            assertTrue(activity.loadingDialog.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertOnlyTabShown(activity, R.id.ll_browse);
        }
    }

    @Test
    public void rowsStartTheirTargets() {
        mainbrowser activity = start();
        assertEquals(emical.class.getName(), click(activity, R.id.lay27).getComponent().getClassName());

        // A site row asks for ACTION_VIEW inside this package, which resolves to the app's
        // BrowserActivity rather than an outside browser.
        Intent site = click(activity, R.id.lay2);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.facebook.com/", site.getDataString());
        assertEquals(PACKAGE, site.getPackage());
        assertEquals(BrowserActivity.class.getName(),
                activity.getPackageManager().resolveActivity(site, 0).activityInfo.name);

        // Some rows open chormesiteweb instead, with the page in a URL extra.
        Intent page = click(activity, R.id.lay8);
        assertEquals(chormesiteweb.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").startsWith("https://news.google.com/"));

        // A row for another app opens its store page and shows a toast.
        Intent store = click(activity, R.id.lay4);
        assertEquals("market://details?id=com.example.indianstatussaver", store.getDataString());
        assertEquals("Please Download This App For Use This Feature", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyRowRecordsShortcutNamesThatResolve() {
        mainbrowser activity = start();
        for (int row : ROWS) {
            assertNotNull(click(activity, row));
            for (String target : new String[]{Shortcuts.first, Shortcuts.second}) {
                // A target that is not an activity name must be a URL that the shortcut buttons open
                if (!target.equals("URL") && !URLUtil.isValidUrl(target)) {
                    // For example "emical" becomes PACKAGE + ".activity.emical", which must
                    // resolve to a declared activity.
                    Intent named = new Intent().setClassName(PACKAGE, PACKAGE + ".activity." + target);
                    assertNotNull(target, activity.getPackageManager().resolveActivity(named, 0));
                }
            }
        }
    }

    @Test
    public void shortcutButtonsReopenTheRecordedTargets() {
        mainbrowser activity = start();
        // With nothing recorded, menu 1 starts nothing and asks for a URL by toast; menu 2 also
        // starts nothing.
        assertNull(click(activity, R.id.layout_menu1));
        assertEquals("Please Select Url", ShadowToast.getTextOfLatestToast());
        assertNull(click(activity, R.id.layout_menu2));

        // The facebook row records facebook for menu 1 and the twitter login page for menu 2.
        click(activity, R.id.lay2);
        Intent first = click(activity, R.id.layout_menu1);
        assertEquals("https://www.facebook.com/", first.getDataString());
        assertEquals(PACKAGE, first.getPackage());
        assertEquals("https://twitter.com/login", click(activity, R.id.layout_menu2).getDataString());

        // The EMI row records two activity names instead: emical and ScannerBarcodeActivity.
        click(activity, R.id.lay27);
        assertEquals(PACKAGE + ".activity.emical", click(activity, R.id.layout_menu1).getComponent().getClassName());
        assertEquals(PACKAGE + ".activity.ScannerBarcodeActivity",
                click(activity, R.id.layout_menu2).getComponent().getClassName());
    }

    @Test
    public void urlBarOpensAddressesAndSearchesInThisApp() {
        mainbrowser activity = start();
        EditText url = activity.findViewById(R.id.textUrl);
        String[][] cases = {
                {"example.com", "http://example.com"},
                {"indian browser", "https://www.google.com/search?q=indian%20browser"},
                {"news india.gov", "https://www.google.com/search?q=news%20india.gov"},
                {"ab", "https://www.google.com/search?q=ab"},
                {"https://example.org/a", "https://example.org/a"}};
        for (String[] c : cases) {
            url.setText(c[0]);
            url.onEditorAction(EditorInfo.IME_NULL);
            Intent typed = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[1], typed.getDataString());
            assertEquals(PACKAGE, typed.getPackage());
            // The field is emptied after Enter, so the button path below types the text again.
            assertEquals("", url.getText().toString());

            url.setText(c[0]);
            // The start button maps the text the same way as Enter.
            assertEquals(c[1], click(activity, R.id.btnStart).getDataString());
        }
    }

    @Test
    public void drawerTogglesAndItsItemsRun() {
        mainbrowser activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The toolbar icon toggles the drawer. Back closes an open drawer instead of finishing;
        // with the drawer closed, back finishes, as the last step checks.
        activity.findViewById(R.id.ivToolBarBack).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.ivToolBarBack).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.ivToolBarBack).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        android.view.Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.rate, 0);
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
                shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Indian Browser : "));
        menu.performIdentifierAction(R.id.more, 0);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .startsWith("https://play.google.com/store/apps/developer?id="));

        // Offline, the more item starts nothing and shows a toast instead.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        menu.performIdentifierAction(R.id.more, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * DrawerLayout animates through its drag helper, which moves only when computeScroll runs; 20
     * steps of 50 ms advance one second of clock, calling it at each step.
     */
    static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void whatsNewShowsOnceAndAgainAfterClearingItInSettings() {
        mainbrowser activity = start();
        // The what's-new dialog shows on the first start.
        Dialog whatsNew = ShadowDialog.getLatestDialog();
        assertTrue(whatsNew.isShowing());
        whatsNew.dismiss();
        start();
        // A second start shows no new dialog, so the latest dialog is still the dismissed one.
        assertSame(whatsNew, ShadowDialog.getLatestDialog());

        Intent settings = click(activity, R.id.iv_setting);
        Settings_Activity screen = Robolectric.buildActivity(Settings_Activity.class, settings).setup().get();
        // The seen flag is checked by now; unchecking it makes the next start show the dialog
        // again.
        CheckBoxPreference seen = (CheckBoxPreference) screen.findPreference("welcomeScreenShown");
        assertTrue(seen.isChecked());
        seen.setChecked(false);
        start();
        assertTrue(ShadowDialog.getLatestDialog() != whatsNew && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void versionCheckOffersAnUpdateOnlyForANewerVersion() {
        mainbrowser activity = start();
        // With the what's-new dialog dismissed, any latest dialog that is showing must be a new
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        for (String same : new String[]{"1.0", "", "1.2.3"}) {
            activity.new VersionCheckTask().onPostExecute(same);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Without the app's own version name nothing is compared, so no dialog opens even for 1.1.
        activity.versionName = null;
        activity.new VersionCheckTask().onPostExecute("1.1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.versionName = "1.0";
        // 1.1 against 1.0 is newer and opens the update dialog.
        activity.new VersionCheckTask().onPostExecute("1.1");
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the button's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
