package web;

import android.net.Uri;
import android.webkit.WebView;

import app.adapter.ReplyProxy;

public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
