// Stand-in for the ads SDK's background query-info task: runs the load of sq off the caller.
package viewcompat;

import android.content.Context;

import adload.LoadCallback;
import adrequest.AdKind;
import adrequest.RequestConfig;

import com.google.android.gms.internal.ads.sq;

public class DeferredTask implements Runnable {
    public final Context context;
    public final AdKind kind;
    public final RequestConfig config;
    public final Object extra;
    public final LoadCallback callback;
    public final int mode;

    public DeferredTask(Context context, AdKind kind, RequestConfig config, Object extra,
                        LoadCallback callback, int mode) {
        this.context = context;
        this.kind = kind;
        this.config = config;
        this.extra = extra;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        new sq(context, kind, config == null ? null : config.details, extra, mode).q(callback);
    }
}
