/*
 * A single class that serves many unrelated callback interfaces by storing an integer `kind` and
 * one `target` object, both set by the chosen constructor. Each interface method casts `target` to
 * the type it expects, so a method called on an instance built for a different kind fails with a
 * ClassCastException. The font methods pick the closest entry by weight and italic, then build a
 * Typeface by copying the data to a temporary file. Other groups forward menu, window-inset,
 * WebView-boundary, ad-loading, metrics and messaging callbacks to the target, and one constructor
 * clears restored preferences.
 */
package app.compat;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import adconfig.ConfigRegistry;
import adexec.AdExecutors;
import adload.LoadCallback;
import adrequest.AdKind;
import adrequest.RequestConfig;
import adresult.AdInfo;
import api.ConnectionFailedCallback;
import app.ui.AdShowHelper;
import boundary.BoundaryUtil;

import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.j21;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.jv0;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.q70;
import com.google.android.gms.internal.ads.sq;
import com.google.android.gms.internal.ads.uo0;
import com.google.android.gms.internal.ads.v60;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.messaging.FirebaseMessaging;

import common.ConnectionStatus;
import connection.ConnectionListenerWrapper;
import content.ContextHelper;
import coordinator.ChildParams;
import fontprovider.FontInfo;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import fontstyle.EntryStyleAccessor;
import inputcontent.PlatformContentInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import listeners.ResultCallback;
import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import messaging.TopicsSyncer;
import metrics.MetricsHost;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import storage.ContextDirs;
import tasks.SuccessListener;
import text.TextViewHelper;
import timing.LatencyListener;
import typeface.StyleAccessor;
import typeface.TypefaceStore;
import util.FileUtils;
import util.Snapshot;
import util.SnapshotSource;
import util.StateNode;
import viewcompat.ContentInfoSource;
import viewcompat.DeferredTask;
import viewcompat.InsetsImpl;
import viewcompat.WindowInsetsListener;
import viewcompat.WindowInsetsWrapper;
import webkit.ProviderFactory;

public class CompatDelegate implements MenuPresenterCallback, MenuCallback,
                                       WindowInsetsListener, ContentInfoSource, ProviderFactory,
                                       jv0, j21, ConnectionFailedCallback, SnapshotSource, SuccessListener,
                                       LatencyListener, ResultCallback
{
    /**
     * Selects the role of this instance; only toString branches on it, and every other method
     * relies on the caller having used the matching constructor.
     */
    public int kind;

    /**
     * Its runtime type depends on the constructor, e.g. SharedPreferences for kind 21, ContentInfo
     * for kind 5, a map for the integer-only constructor.
     */
    public Object target;

    // Kind 9 holds a plain map, every other kind a concurrent one.
    public CompatDelegate(int kind) {
        this.kind = kind;
        if (kind != 9) {
            // createFromFamily casts target to ConcurrentHashMap, so it works only on instances
            // built here with a kind other than 9.
            target = new ConcurrentHashMap<>();
            return;
        }
        target = new HashMap<>();
    }

    /**
     * Stores the object without any check; the toggle-group constructor uses this with kind 18.
     */
    public CompatDelegate(int kind, Object object) {
        this.kind = kind;
        target = object;
    }

    /**
     * Opens the preferences privately, then clears them if they look restored from a backup.
     */
    public CompatDelegate(Context context) {
        kind = 21;
        target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // Runs after target is assigned because the restore check reads and may clear these
        // preferences.
        checkRestoredState(context);
    }

    public CompatDelegate(TextView textView) {
        kind = 8;
        // Rejects null explicitly so the failure names the argument instead of surfacing later
        // inside the helper.
        if (textView == null) throw new NullPointerException("textView cannot be null");
        target = new TextViewHelper(textView);
    }

    // Wraps URI content; the platform-backed holder is used from API 25 on.
    public CompatDelegate(Uri clip,
                          ClipDescription description, Uri metaData) {
        kind = 6;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new PlatformContentInfo(clip, description, metaData);
        } else {
            target = new androidx.activity.result.c_2(clip, description, metaData, 6, 0);
        }
    }

    public CompatDelegate(ContentInfo info) {
        kind = 5;
        // getClass() acts as a null check, throwing a NullPointerException before a null is
        // stored.
        info.getClass();
        target = info;
    }

    @Override
    public final String toString() {
        // Only kind 5 prints the wrapped ContentInfo; every other kind falls back to the default
        // Object text.
        switch (kind) {
            case 5:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    public CompatDelegate(SwipeDismissBehavior behavior) {
        kind = 19;
        // Null check on the behavior before its fields are written.
        behavior.getClass();
        final float alphaStartSwipeDistance = 0.1F;
        // Both constants already lie within 0..1, so the clamps store exactly 0.1 and 0.6.
        behavior.f = Math.min(Math.max(0.0F, alphaStartSwipeDistance), 1.0F);
        final float alphaEndSwipeDistance = 0.6F;
        behavior.g = Math.min(Math.max(0.0F, alphaEndSwipeDistance), 1.0F);
        behavior.d = 0;
    }

    public CompatDelegate(MaterialButtonToggleGroup group) {
        this(18, group);
    }

    @Override
    public final void checkAndRefresh(Object result) {
        TopicsSyncer syncer = (TopicsSyncer) result;
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        // A sync is scheduled only when e() is true and the syncer's store has a pending entry.
        if (messaging.e() && syncer.store.peek() != null) {
            synchronized (syncer) {
                // The flag is read under the syncer's monitor; if a sync is already scheduled
                // nothing more is queued, otherwise an immediate sync (delay 0) is requested.
                if (syncer.syncScheduled) {
                    return;
                }
            }
            syncer.scheduleSync(0L);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        final q70 loader = (q70) target;
        final String errorMessage = e.getMessage();

        synchronized (loader) {
            // The message may be null; it is wrapped with the value 1 and handed to p1 while
            // holding the loader's monitor.
            loader.p1(new v60(errorMessage, 1));
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus status) {
        ((ConnectionListenerWrapper) target).onConnectionFailed(status);
    }


    @Override
    public final void onResult(Object info) {
        final q70 loader = (q70) target;

        // The successful ad info is wrapped with the value 14 before being passed to the same p1
        // path as failures.
        final c10 result = new c10(14, (AdInfo) info);

        synchronized (loader) {
            loader.p1(result);
        }
    }

    @Override
    public final Object snapshot() {
        final StateNode node = (StateNode) this.target;
        // The snapshot is built from the node's parent, not from the node itself.
        return new Snapshot(node.parent);
    }

    @Override
    public final void recordError(int keyId, long startTime, String message) {
        ((MetricsHost) target).recorder.logError(keyId, System.currentTimeMillis() - startTime, null, null, message);
    }

    @Override
    public final void recordDuration(int keyId, long startTime) {
        ((MetricsHost) target).recorder.logDuration(keyId, System.currentTimeMillis() - startTime);
    }

    @Override
    public final void submit(uo0 formError) {
        ((AdShowHelper) target).showAdIfAllowed(formError);
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        // Work happens only when the insets differ from the stored ones; identical insets return
        // immediately without a relayout.
        if (!Objects.equals(coordinatorLayout.D, windowInsets)) {
            coordinatorLayout.D = windowInsets;
            boolean hasInsets = windowInsets.getTopInset() > 0;
            coordinatorLayout.E = hasInsets;
            // The layout must draw when there is a top inset or a background; it is marked
            // will-not-draw only when both are absent.
            coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
            InsetsImpl insetsImpl = windowInsets.impl;
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                int i = 0;
                while (true) {
                    if (i < childCount) {
                        View child = coordinatorLayout.getChildAt(i);
                        if (child.getFitsSystemWindows()) {
                            ChildParams params = (ChildParams) child.getLayoutParams();
                            if (params.behavior != null && insetsImpl.isConsumed()) {
                                break;
                            }
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            }
            // A new layout pass applies the stored insets; the same insets object is returned
            // either way, not consumed here.
            coordinatorLayout.requestLayout();
        }
        return windowInsets;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) target).getSource();
    }

    public Typeface createFromUris(Context context, final FontInfo[] fonts, int style) {
        // An empty array yields null before any stream is opened.
        if (fonts.length < 1) {
            return null;
        }
        final FontInfo font = findBestFont(style, fonts);
        // Stays null when openInputStream throws, and the finally block still runs closeQuietly on
        // it.
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(font.uri);
            return createFromStream(context, inputStream);
        } catch (final IOException unused) {
            // Any I/O failure while opening or copying gives null instead of propagating.
            return null;
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw object from the factory is converted to the boundary interface by
        // BoundaryUtil.castTo before returning.
        return (WebViewProviderBoundaryInterface)
                BoundaryUtil.castTo(WebViewProviderBoundaryInterface.class,
                    ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    @Override
    public final String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface)
                BoundaryUtil.castTo(StaticsBoundaryInterface.class,
                        ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    public Typeface createFromFamily(Context context, FontFamilyEntry family, Resources resources,
                                     int style) {
        final StyleAccessor accessor = new EntryStyleAccessor(this);
        // The same weight and italic scoring as findBestFont is applied to the family's file
        // entries; no entries gives null.
        final FontFileEntry entry = (FontFileEntry) findBestMatch(family.entries, style, accessor);
        if (entry == null) {
            return null;
        } else {
            final int resourceId = entry.resourceId;
            String fileName = entry.fileName;
            Typeface typeface = TypefaceStore.impl.createFromResources(context, resources, resourceId, fileName, style);
            if (typeface != null) {
                // Only successful creations are cached, under a key built from resources, id, file
                // name, 0 and the requested style.
                String cacheKey = TypefaceStore.createKey(resources, resourceId, fileName, 0, style);
                TypefaceStore.cache.put(cacheKey, typeface);
            }
            long nativeInstance = 0;
            if (typeface != null) {
                try {
                    // Reads the platform Typeface's private native handle by reflection; if the
                    // field is missing or inaccessible the error is logged and the typeface is
                    // still returned.
                    final Field declaredField = Typeface.class.getDeclaredField("native_instance");
                    declaredField.setAccessible(true);
                    nativeInstance = ((Number) declaredField.get(typeface)).longValue();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                }
            }
            // A handle of 0 means none was read, so the family is recorded only for a real handle,
            // keyed by that handle.
            if (nativeInstance != 0) {
                ((ConcurrentHashMap) target).put(nativeInstance, family);
            }
            return typeface;
        }
    }

    public Typeface createFromResources(Context context, Resources resources,
                                        final int id, String resourcePath, int mode) {
        // The resource bytes are copied into a temporary file because Typeface is created from a
        // file path here.
        File tempFile = FileUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            // A failed copy returns null without calling createFromFile.
            return FileUtils.copyResourceToFile(tempFile, resources, id) ? Typeface.createFromFile(tempFile.getPath()) : null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // The temporary file is deleted on every path once the typeface has been created or
            // has failed.
            tempFile.delete();
        }
    }

    /**
     * The caller owns the input stream; this method copies it but does not close it, which
     * createFromUris does in its finally block.
     */
    public Typeface createFromStream(Context context, InputStream inputStream) {
        File outputFile = FileUtils.getTempFile(context);
        if (outputFile == null) {
            return null;
        }
        try {
            return FileUtils.copyToFile(outputFile, inputStream) ? Typeface.createFromFile(outputFile.getPath()) : null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            outputFile.delete();
        }
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        ((WindowDelegate) target).closeMenu(menu);
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        Window.Callback callback = ((WindowDelegate) target).getWindowCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        // Reports the submenu as handled even when no window callback exists.
        return true;
    }

    @Override
    public final boolean hasOverflowMenu(MenuModel menu, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) target;
        androidx.appcompat.widget.q_2 listener = actionMenuView.Q;
        // True only when a listener is set and the toolbar that the listener adapter wraps reports
        // true from W.s().
        return listener != null && ((Toolbar) ((CallbackAdapter) listener).target).W.s();
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Forwards only if a callback L is set; otherwise the mode change is dropped.
        MenuCallback callback = ((ActionMenuView) target).L;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    public final void checkRestoredState(Context context) {
        Object lock = ContextHelper.lock;
        File noBackupDir = ContextDirs.getNoBackupDir(context);
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, later runs keep the stored preferences untouched.
        if (file.exists()) {
            return;
        }

        try {
            // createNewFile returns false if the file appeared in the meantime, and then nothing
            // is cleared.
            if (file.createNewFile()) {
                // Stored state without the marker file means the data came back from a restore.
                boolean empty;
                synchronized (this) {
                    empty = ((SharedPreferences) target).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clear();
                }
            }
        } catch (IOException e) {
            // A failure to create the marker leaves the preferences as they are and is logged only
            // at debug level.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    public final synchronized void clear() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    public static String buildKey(String first, String second) {
        // Joins with fixed separators, e.g. ("a", "b") gives "a|T|b|*"; the 5 reserves space for
        // the "|T|" and "|*" characters.
        return new StringBuilder(String.valueOf(first).length() + 5 + String.valueOf(second).length())
                .append(first).append("|T|").append(second).append("|*").toString();
    }

    public FontInfo findBestFont(int style, FontInfo[] fonts) {
        // A CallbackAdapter of kind 4 supplies weight and italic for FontInfo entries.
        final StyleAccessor accessor = new CallbackAdapter(4, this);
        return (FontInfo) findBestMatch(fonts, style, accessor);
    }

    public static Object findBestMatch(Object[] entries, int style, StyleAccessor accessor) {
        // Targets weight 700 when the BOLD bit is set, otherwise 400.
        int targetWeight = 400;
        if ((style & Typeface.BOLD) != 0) {
            targetWeight = 700;
        }
        final boolean wantItalic = (style & Typeface.ITALIC) != 0;
        int bestScore = Integer.MAX_VALUE;
        Object best = null;
        for (Object candidate : entries) {
            // Weight distance is doubled so even a 1-unit weight difference (score 2) outweighs an
            // italic mismatch (penalty 1); e.g. for bold-italic, a 700 upright font scores 1 and
            // beats a 600 italic one at 200.
            final int absW = Math.abs(accessor.getWeight(candidate) - targetWeight) * 2;
            final boolean italic = accessor.isItalic(candidate);
            int italicPenalty = italic == wantItalic ? 0 : 1;
            int score = absW + italicPenalty;
            // Strict comparison keeps the earliest candidate on ties; an empty array returns null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    public static void loadBannerAd(Context context, RequestConfig config, LoadCallback callback) {
        final AdKind adKind = AdKind.BANNER;
        // jh.a(context) runs before the flags are read.
        jh.a(context);
        // When both flags are true the load is deferred to the background executor; otherwise it
        // starts on the calling thread.
        if (((Boolean) li.j.m()).booleanValue() && ((Boolean) ConfigRegistry.instance.flags.get(jh.ia)).booleanValue()) {
            AdExecutors.background.execute(new DeferredTask(context, adKind, config, null, callback, 2));
        } else {
            // Only this direct path unwraps the config, passing null details when the config is
            // null.
            new sq(context, adKind, config == null ? null : config.details, null, 0).q(callback);
        }
    }
}
