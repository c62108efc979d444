/*
 * Shows web pages and a list of the open ones, keeping each page as a Session in the static
 * ActiveSessions list rather than in this activity. Every intent goes through handleIntent, which
 * opens a page, shows the list or reselects the newest page. onSessionSelected moves a session's
 * WebView into pageContainer, and onListChanged rebuilds sessionList with one WhitelistItemHolder
 * row per session, each row calling back here through WhitelistListener. shownSession links them:
 * it decides which row gets the accent and what back does.
 */
package com.server.system.requirements.IndianBrowser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.server.system.requirements.IndianBrowser.R;

import unnamed.ActiveSessions;
import unnamed.Session;
import unnamed.WhitelistItemHolder;
import unnamed.WhitelistListener;

/**
 * The app's own browser. Each opened page is a Session kept in ActiveSessions, so pages outlive
 * this activity; the list of open pages is shown from the home screen's menu 4.
 */
public class BrowserActivity extends AppCompatActivity implements WhitelistListener {

    /** The search page that the home screen's URL bar uses. */
    public static final String SEARCH_PAGE = "https://www.google.com/";

    public FrameLayout pageContainer;
    public LinearLayout sessionList;
    /**
     * Null until a page is shown, and null again after the shown page is removed.
     */
    public Session shownSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        pageContainer = findViewById(R.id.page_container);
        sessionList = findViewById(R.id.session_list);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Order matters: a data URL opens a new page even if a menu flag is set. A used flag is
     * cleared so that later plain intents don't repeat it. Otherwise the newest session is
     * reselected, or the search page is opened when no session exists.
     */
    public void handleIntent(Intent intent) {
        if (intent.getData() != null) {
            openPage(intent.getDataString());
        } else if (mainbrowser.openFromMenu4) {
            mainbrowser.openFromMenu4 = false;
            onListChanged();
            sessionList.setVisibility(View.VISIBLE);
            pageContainer.setVisibility(View.GONE);
        } else if (mainbrowser.openFromMenu5) {
            mainbrowser.openFromMenu5 = false;
            openPage(SEARCH_PAGE);
        } else if (ActiveSessions.size() > 0) {
            onSessionSelected(ActiveSessions.get(ActiveSessions.size() - 1));
        } else {
            openPage(SEARCH_PAGE);
        }
    }

    public void openPage(String url) {
        WebView webView = new WebView(getApplicationContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        Session session = new Session(webView);
        ActiveSessions.add(session);
        onSessionSelected(session);
    }

    @Override
    public void onSessionSelected(Session session) {
        shownSession = session;
        pageContainer.removeAllViews();
        // addView rejects a view that already has a parent, so a WebView left in another container
        // is detached first.
        if (session.webView.getParent() != null) {
            ((ViewGroup) session.webView.getParent()).removeView(session.webView);
        }
        pageContainer.addView(session.webView);
        sessionList.setVisibility(View.GONE);
        pageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListChanged() {
        sessionList.removeAllViews();
        for (Session session : ActiveSessions.getAll()) {
            WhitelistItemHolder holder = new WhitelistItemHolder(this, session, this);
            holder.setDomain(session.webView.getUrl());
            if (session == shownSession) {
                holder.applyAccentColor();
            } else {
                holder.applyPrimaryTextColor();
            }
            sessionList.addView(holder.getItemView());
        }
    }

    @Override
    public void onSessionRemoved(Session session) {
        // Only the shown page is taken off screen; the list is rebuilt from ActiveSessions after
        // the removal.
        if (session == shownSession) {
            pageContainer.removeAllViews();
            shownSession = null;
        }
        ActiveSessions.remove(session);
        onListChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the list over a shown page, then steps back in that page's history,
        // and only then leaves.
        if (sessionList.getVisibility() == View.VISIBLE && shownSession != null) {
            sessionList.setVisibility(View.GONE);
            pageContainer.setVisibility(View.VISIBLE);
        } else if (shownSession != null && shownSession.webView.canGoBack()) {
            shownSession.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
