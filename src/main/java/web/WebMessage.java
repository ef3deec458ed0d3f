/*
 * Each constructor fills one payload and leaves the other null, so callers can tell the kinds
 * apart by which field is non-null.
 */
package web;

/**
 * A message posted by a page: either string data or an array buffer.
 */
public final class WebMessage {
    public final String data;
    public final byte[] arrayBuffer;

    public WebMessage(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public WebMessage(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
