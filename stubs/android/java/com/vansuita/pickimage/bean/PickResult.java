// Stand-in for PickImage's result bean (com.vansuita.pickimage), which no registry serves: the members the app reads.
package com.vansuita.pickimage.bean;

import android.net.Uri;

public class PickResult {
    private Uri uri;
    private String path;
    private Exception error;

    public PickResult(Uri uri, String path, Exception error) {
        this.uri = uri;
        this.path = path;
        this.error = error;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public Exception getError() {
        return error;
    }
}
