/*
 * Tests CompatDelegate under Robolectric, building it through a different constructor in each test
 * and checking one behaviour: font matching, key building, clearing restored preferences,
 * temporary font files, window-inset handling, overflow-menu lookup, banner-load scheduling and
 * ContentInfo printing. The last two tests drive PasswordToggle and TextClearer through
 * ActionClickListener. The tests share only the application. The banner test swaps the static
 * background executor and sets li.j.value, and it restores both in a finally block so later tests
 * see the defaults.
 */
package app.compat;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ClipData;
import android.content.SharedPreferences;
import android.graphics.Insets;
import android.text.method.PasswordTransformationMethod;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsets;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import adconfig.ConfigRegistry;
import adexec.AdExecutors;
import app.ui.ActionClickListener;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.li;
import fontprovider.FontInfo;
import textfield.PasswordToggle;
import textfield.TextClearer;
import viewcompat.WindowInsetsWrapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatDelegateTest {
    /**
     * Robolectric supplies a new application for each test, so the preferences and cache files
     * touched here start empty.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The first argument is null because these cases judge fonts by weight and slant alone.
     */
    static FontInfo font(int weight, boolean italic) {
        return new FontInfo(null, weight, italic);
    }

    @Test
    public void bestFontWeighsWeightOverSlantAndKeepsFirstOnTie() {
        CompatDelegate d = new CompatDelegate(0);
        FontInfo up700 = font(700, false), it600 = font(600, true), up400 = font(400, false), it400 = font(400, true);
        // For request 3 the upright 700 wins even though it sits second in the array, so closeness
        // in weight outranks a matching slant.
        assertSame(up700, d.findBestFont(3, new FontInfo[]{it600, up700}));
        // Weights are equal here, so slant decides and the italic 400 wins over the upright 400.
        assertSame(it400, d.findBestFont(2, new FontInfo[]{up400, it400}));
        // The 400 and the 1000 score alike for request 1, and the one earlier in the array is
        // kept.
        assertSame(up400, d.findBestFont(1, new FontInfo[]{up400, font(1000, false)}));
        assertNull(d.findBestFont(0, new FontInfo[0]));
    }

    @Test
    public void buildKey() {
        // The parts are joined with pipes around a fixed T and a trailing star.
        assertEquals("a|T|b|*", CompatDelegate.buildKey("a", "b"));
        // A null first part is written as the text null rather than failing.
        assertEquals("null|T|b|*", CompatDelegate.buildKey(null, "b"));
    }

    @Test
    public void restoredPreferencesAreClearedOnlyWithoutMarker() {
        SharedPreferences prefs = app.getSharedPreferences("com.google.android.gms.appid", 0);
        prefs.edit().putString("k", "v").commit();
        // No marker file exists in the no-backup dir yet, so construction empties the preferences
        // and then writes the marker.
        new CompatDelegate(app);
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(new File(app.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").exists());
        // The marker is now present, so a second construction leaves the new entry alone.
        prefs.edit().putString("k", "v").commit();
        new CompatDelegate(app);
        assertEquals("v", prefs.getString("k", null));
    }

    @Test
    public void createFromStreamDeletesTempFile() {
        new CompatDelegate(0).createFromStream(app, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Three bytes cannot form a font, so this covers the failure path: no cache file starting
        // with .font may be left behind.
        assertEquals(0, app.getCacheDir().list((dir, name) -> name.startsWith(".font")).length);
    }

    /**
     * Each call builds a new object, so two calls with the same px give instances that are
     * distinct but equal.
     */
    static WindowInsetsWrapper top(int px) {
        return new WindowInsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, px, 0, 0)).build());
    }

    @Test
    public void equalInsetsDoNoWork() {
        CoordinatorLayout layout = new CoordinatorLayout(app);
        CompatDelegate d = new CompatDelegate(1, layout);
        WindowInsetsWrapper first = top(24);
        d.onApplyWindowInsets(layout, first);
        assertTrue(layout.E);
        // Measuring and laying out clear the pending layout request, so the later
        // isLayoutRequested check only sees requests made by the delegate.
        layout.measure(0, 0);
        layout.layout(0, 0, 0, 0);
        WindowInsetsWrapper same = top(24);
        // Insets equal to the stored ones are passed back unchanged, the first object stays in
        // layout.D and no layout is requested.
        assertSame(same, d.onApplyWindowInsets(layout, same));
        assertSame(first, layout.D);
        assertFalse(layout.isLayoutRequested());
        // A zero top inset differs from 24, so the layout is updated and asks for a new layout.
        d.onApplyWindowInsets(layout, top(0));
        assertFalse(layout.E);
        assertTrue(layout.isLayoutRequested());
    }

    @Test
    public void overflowMenuNeedsListener() {
        ActionMenuView menuView = new ActionMenuView(app);
        CompatDelegate d = new CompatDelegate(1, menuView);
        // The menu view has no callback yet, so the answer is false.
        assertFalse(d.hasOverflowMenu(null, null));
        Toolbar toolbar = new Toolbar(app);
        toolbar.W.overflowShowing = true;
        // The CallbackAdapter wraps a toolbar whose overflow is marked as showing, and that is
        // what turns the answer to true.
        menuView.Q = new CallbackAdapter(0, toolbar);
        assertTrue(d.hasOverflowMenu(null, null));
    }

    @Test
    public void bannerLoadGoesToBackgroundOnlyWhenBothFlagsHold() {
        Executor saved = AdExecutors.background;
        List<Runnable> queued = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        // Queued work runs only when the test calls it, which shows whether the load was sent to
        // the background or failed on the spot.
        AdExecutors.background = queued::add;
        try {
            // With default flags the failure is reported straight away through the callback.
            CompatDelegate.loadBannerAd(app, null, failures::add);
            li.j.value = true;
            ConfigRegistry.instance.flags.put(jh.ia, false);
            // One flag alone still fails on the spot: two failures and nothing queued.
            CompatDelegate.loadBannerAd(app, null, failures::add);
            assertEquals(2, failures.size());
            assertTrue(queued.isEmpty());
            ConfigRegistry.instance.flags.put(jh.ia, true);
            // With both flags set, the call queues work and reports nothing yet; running the
            // queued task gives the third failure.
            CompatDelegate.loadBannerAd(app, null, failures::add);
            assertEquals(2, failures.size());
            queued.get(0).run();
            assertEquals(3, failures.size());
        } finally {
            AdExecutors.background = saved;
            li.j.value = false;
        }
    }

    @Test
    public void contentInfoToString() {
        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_APP).build();
        // The platform ContentInfo's own string is wrapped in ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{" + info + "}", new CompatDelegate(info).toString());
    }

    @Test
    public void passwordToggleKeepsCursor() {
        EditText field = new EditText(app);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor sits mid-word, at offset 3 of the six characters.
        field.setSelection(3);
        CheckBox icon = new CheckBox(app);
        ActionClickListener toggle = new ActionClickListener(9, new PasswordToggle(field, icon));
        // The first click removes the masking, keeps the cursor at 3 and checks the icon; the
        // second click puts both back.
        toggle.onClick(null);
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(icon.isChecked());
        toggle.onClick(null);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(icon.isChecked());
    }

    @Test
    public void clearEmptiesFieldAndHidesIcon() {
        EditText field = new EditText(app);
        field.setText("abc");
        View icon = new View(app);
        // A single click empties the field and sets the icon to GONE, not INVISIBLE.
        new ActionClickListener(3, new TextClearer(field, icon)).onClick(null);
        assertEquals(0, field.length());
        assertEquals(View.GONE, icon.getVisibility());
    }
}
