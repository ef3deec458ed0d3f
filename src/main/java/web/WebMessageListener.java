/*
 * Single callback that receives a posted WebMessage together with its view, origin, main-frame
 * flag and reply proxy.
 */
package web;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;

public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy);
}
