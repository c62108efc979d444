/*
 * Drives BrowserActivity the way the home screen does: a real mainbrowser is started, its URL bar
 * or menu rows are used, and the intent it starts is handed to one BrowserActivity controller.
 * That controller is created on the first delivery and gets later intents through newIntent.
 * Assertions read the static ActiveSessions list, the page container and the session rows.
 * Robolectric's WebView shadows record loaded URLs, back calls and destruction.
 */
package com.server.system.requirements.IndianBrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.server.system.requirements.IndianBrowser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActiveSessions;
import unnamed.Session;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    mainbrowser home;
    /**
     * Null until the first delivery; keeping one controller per test means later intents reach the
     * same activity.
     */
    ActivityController<BrowserActivity> controller;

    @Before
    public void noOpenPages() {
        // ActiveSessions is static, so it is emptied before each test to start with no pages.
        ActiveSessions.destroyAll();
        home = MainBrowserTest.start();
    }

    /** The intent that the home screen sends for a typed address, resolved as the system does. */
    Intent typed(String address) {
        EditText url = home.findViewById(R.id.textUrl);
        url.setText(address);
        url.onEditorAction(EditorInfo.IME_NULL);
        // Enter in the URL bar starts the intent; getNextStartedActivity takes it off the recorded
        // queue.
        return resolved(shadowOf(home).getNextStartedActivity());
    }

    Intent resolved(Intent intent) {
        ResolveInfo target = home.getPackageManager().resolveActivity(intent, 0);
        // Gives the intent the class the package manager picks, so the built activity reports that
        // component name.
        return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    /** Delivers the intent as the single-task browser receives it. */
    BrowserActivity deliver(Intent intent) {
        if (controller == null) {
            controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        } else {
            controller.newIntent(intent);
        }
        return controller.get();
    }

    /**
     * Leaves two pages open with the second one shown, then opens the list through menu 4; the
     * shown page's row is the one with the accent color.
     */
    BrowserActivity twoPagesThenTheList() {
        deliver(typed("example.com"));
        deliver(typed("example.org"));
        return deliver(MainBrowserTest.click(home, R.id.layout_menu4));
    }

    static TextView domain(BrowserActivity browser, int row) {
        return browser.sessionList.getChildAt(row).findViewById(R.id.whitelist_item_domain);
    }

    @Test
    public void typedAddressesOpenPagesAsSessions() {
        BrowserActivity browser = deliver(typed("example.com"));
        assertEquals(BrowserActivity.class.getName(), browser.getComponentName().getClassName());
        assertEquals("http://example.com", shadowOf(ActiveSessions.get(0).webView).getLastLoadedUrl());
        assertSame(ActiveSessions.get(0).webView, browser.pageContainer.getChildAt(0));

        deliver(typed("example.org"));
        assertEquals(2, ActiveSessions.size());
        // The newer page replaces the older one in the container while both stay in
        // ActiveSessions.
        assertSame(ActiveSessions.get(1).webView, browser.pageContainer.getChildAt(0));
    }

    @Test
    public void menu4ListsThePagesAndATapSelectsOne() {
        BrowserActivity browser = twoPagesThenTheList();
        assertFalse(mainbrowser.openFromMenu4);
        assertEquals(View.VISIBLE, browser.sessionList.getVisibility());
        assertEquals(2, browser.sessionList.getChildCount());
        // A row's text is its WebView's URL.
        assertEquals("http://example.com", domain(browser, 0).getText().toString());
        int accent = ContextCompat.getColor(browser, R.color.colorAccent);
        assertEquals(accent, domain(browser, 1).getCurrentTextColor());
        assertTrue(accent != domain(browser, 0).getCurrentTextColor());

        browser.sessionList.getChildAt(0).performClick();
        assertEquals(View.GONE, browser.sessionList.getVisibility());
        assertSame(ActiveSessions.get(0).webView, browser.pageContainer.getChildAt(0));
        // The tapped first row now carries the accent, since its page is the one shown.
        assertEquals(accent, domain(browser, 0).getCurrentTextColor());
    }

    @Test
    public void cancelIconAndLongPressRemoveAndDestroyPages() {
        BrowserActivity browser = twoPagesThenTheList();
        Session first = ActiveSessions.get(0);
        Session second = ActiveSessions.get(1);
        browser.sessionList.getChildAt(0).findViewById(R.id.whitelist_item_cancel).performClick();
        assertEquals(1, ActiveSessions.size());
        // Removal also destroys the page's WebView.
        assertTrue(shadowOf(first.webView).wasDestroyCalled());
        assertEquals(1, browser.sessionList.getChildCount());

        browser.sessionList.getChildAt(0).performLongClick();
        assertEquals(0, ActiveSessions.size());
        assertTrue(shadowOf(second.webView).wasDestroyCalled());
        assertEquals(0, browser.sessionList.getChildCount());
        // The container empties only now: the first removal took a page that was not shown, while
        // this one took the shown page.
        assertEquals(0, browser.pageContainer.getChildCount());
    }

    @Test
    public void menu5AndTheBrowserRowOpenTheSearchPage() {
        deliver(resolved(MainBrowserTest.click(home, R.id.lay1)));
        assertEquals(1, ActiveSessions.size());
        deliver(MainBrowserTest.click(home, R.id.lay1));
        // The first delivery found no pages and opened the search page; this one reselects that
        // page instead of adding another.
        assertEquals(1, ActiveSessions.size());

        // Menu 5 opens a second search page even though one already exists.
        BrowserActivity browser = deliver(MainBrowserTest.click(home, R.id.layout_menu5));
        assertFalse(mainbrowser.openFromMenu5);
        assertEquals(2, ActiveSessions.size());
        WebView page = ActiveSessions.get(1).webView;
        assertEquals("https://www.google.com/", shadowOf(page).getLastLoadedUrl());
        assertSame(page, browser.pageContainer.getChildAt(0));
    }

    @Test
    public void backClosesTheListThenGoesBackThenLeaves() {
        BrowserActivity browser = twoPagesThenTheList();
        browser.onBackPressed();
        assertEquals(View.GONE, browser.sessionList.getVisibility());
        WebView page = ActiveSessions.get(1).webView;
        // With history, back steps back in the page rather than leaving; once no history is left,
        // back finishes the activity.
        shadowOf(page).setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        shadowOf(page).setCanGoBack(false);
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void activeSessionsInsertAtAPositionAndDestroyAll() {
        Session a = new Session(new WebView(RuntimeEnvironment.getApplication()));
        Session b = new Session(new WebView(RuntimeEnvironment.getApplication()));
        Session c = new Session(new WebView(RuntimeEnvironment.getApplication()));
        ActiveSessions.add(a);
        ActiveSessions.add(c);
        // Inserting at 1 shifts c to index 2.
        ActiveSessions.insert(b, 1);
        assertEquals(1, ActiveSessions.indexOf(b));
        assertSame(c, ActiveSessions.get(2));
        // Removing while looping over getAll is expected to work, and removal destroys the
        // session, as the check on a's WebView below shows.
        for (Session session : ActiveSessions.getAll()) {
            if (session == a) {
                ActiveSessions.remove(a);
            }
        }
        assertEquals(2, ActiveSessions.size());
        ActiveSessions.destroyAll();
        assertEquals(0, ActiveSessions.size());
        for (Session session : new Session[]{a, b, c}) {
            assertTrue(shadowOf(session.webView).wasDestroyCalled());
        }
    }
}
