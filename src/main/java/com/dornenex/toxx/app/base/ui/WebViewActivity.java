/*
 * Shows a web page whose address comes in the "url" intent extra, inside a WebView under a title
 * bar with a back area and a progress bar. onCreate binds the layout by hand and closes the
 * activity if no url is given. It then installs a chrome client, which hides the progress bar and
 * passes page titles to updateTitle, and a view client. The view client keeps http and https links
 * inside the WebView, hands other links to an ACTION_VIEW intent, and closes the activity. The
 * back key walks the WebView history before the default handling runs.
 */
package com.dornenex.toxx.app.base.ui;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.dornenex.toxx.R;

import com.dornenex.toxx.databinding.ActivityWebViewBinding;
import unnamed.ClickHandler2;

/**
 * 通用的web页面
 */
public final class WebViewActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate before any listener is installed; onKeyDown and updateTitle read it, so
     * they depend on onCreate having run.
     */
    public ActivityWebViewBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached; setContentView attaches it further down.
        View root = layoutInflater.inflate(R.layout.activity_web_view, null, false);
        ActivityWebViewBinding inflated = null;
        // id of the first required child view that could not be found
        int missingId = R.id.progressWebView;
        // missingId is moved on before each lookup, so whichever findChildViewById returns null
        // leaves it naming exactly that view, and the chain stops there.
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(root, R.id.progressWebView);
        if (progressBar != null) {
            missingId = R.id.textWebViewTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.textWebViewTitle);
            if (titleView != null) {
                missingId = R.id.viewWebViewBackClickArea;
                View backClickArea = ViewBindings.findChildViewById(root, R.id.viewWebViewBackClickArea);
                if (backClickArea != null) {
                    missingId = R.id.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.webView);
                    if (webView != null) {
                        inflated = new ActivityWebViewBinding((CoordinatorLayout) root, progressBar, titleView, backClickArea, webView);
                    }
                }
            }
        }
        // Reached only when one of the four views is absent; for example, a layout without
        // R.id.webView leaves missingId at R.id.webView, and the message ends with its resource
        // name.
        if (inflated == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = inflated;
        // The binding is stored before the clients below are created, because their callbacks read
        // it.
        setContentView(binding.getRoot());

        binding.backClickArea.setOnClickListener((new ClickHandler2(this)));

        // Without a url there is nothing to load, so the activity closes; the back listener is
        // already set, but the WebView clients are never installed.
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            finish();
            return;
        }

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, and the bar hides only on the final report.
                if (newProgress == 100) {
                    binding.progressBar.hide();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String it) {
                // Titles go through updateTitle, which blanks any title that starts with "http".
                updateTitle(WebViewActivity.this, it);
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request form is reduced to its URL string and routed through the String
                // overload, so both callback forms share one decision; a null request or URI
                // passes null on.
                String requestUrl = null;
                if (request != null) {
                    Uri uri = request.getUrl();
                    if (uri != null) {
                        requestUrl = uri.toString();
                    }
                }
                return this.shouldOverrideUrlLoading(binding.webView, requestUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Network URLs return false, so the WebView loads them itself; everything else,
                // including null, goes to the external-intent branch.
                if (url != null && URLUtil.isNetworkUrl(url)) {
                    return false;
                } else {
                    // A null url makes checkNotNull throw, and startActivity throws when no app
                    // handles the URI; both are caught, finish is skipped, and the activity stays
                    // open.
                    try {
                        Intrinsics.checkNotNull(url);
                        if (StringsKt.startsWith(url, "toxx", false)) {
                            Intrinsics.checkNotNullParameter(url, "original");
                            String replaced = StringsKt.replace(url, "toxx://noteedit?", "toxx://noteedit/content?", false);
                            Intrinsics.checkNotNullParameter(replaced, "str");
                            Uri parse = Uri.parse(replaced);
                            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(this)");
                            startActivity((new Intent("android.intent.action.VIEW", parse)));
                        } else {
                            Intrinsics.checkNotNullParameter(url, "str");
                            Uri parse = Uri.parse(url);
                            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(this)");
                            Intent intent = new Intent("android.intent.action.VIEW", parse);
                            // Other schemes get FLAG_ACTIVITY_NEW_TASK, so the target app opens in
                            // its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        // Runs only after startActivity returned normally, so this page closes
                        // once the link has been handed off.
                        finish();
                    } catch (Exception e) {
                        
                    }

                    // True stops the WebView from loading the URL itself, whether or not the
                    // hand-off worked.
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Sets the title again when loading ends; a null view gives a null title, which
                // clears the text.
                updateTitle(WebViewActivity.this, view == null ? null : view.getTitle());
            }
        });

        WebSettings settings = binding.webView.getSettings();
        // JavaScript and DOM storage are on, and mixed content is blocked, so an https page cannot
        // load http resources.
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setDomStorageEnabled(true);
        // Any exception from setRenderPriority is caught, so it skips only this one setting.
        try {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        } catch (Exception e) {
            
        }

        // Password saving, file access and file-URL access are all turned off before any page
        // loads.
        settings.setSavePassword(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        // Loading starts only after all clients and settings are in place.
        binding.webView.loadUrl(url);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation closes the activity directly instead of walking the WebView history.
        this.finish();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Back first steps through the WebView's own history; only when there is none does the key
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Static helper used by both clients. A null title, or one starting with "http"
     * (case-sensitive) such as a bare web address, clears the text; any other title is shown as it
     * is.
     */
    public static final void updateTitle(WebViewActivity activity, String title) {
        String tmp;
        if (title == null) {
            tmp = null;
        } else if (StringsKt.startsWith(title, "http", false)) {
            tmp = null;
        } else {
            tmp = title;
        }

        ((TextView) activity.binding.titleView).setText(tmp);
    }
}
