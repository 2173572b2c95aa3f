// Stand-in for the maker's network library (httpconnection.callback.UploadCallback): receives the
// answer to a file upload, parsed like any ResponseCallback.
package com.q1.common.net.httpconnection.callback;

public abstract class UploadCallback<T> extends ResponseCallback<T> {
}
