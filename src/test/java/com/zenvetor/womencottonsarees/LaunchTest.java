/*
 * Checks app start-up under Robolectric. The launcher activity hands over to FrontScreen, and
 * MyApplication initialises ads and observes the process lifecycle. An app-open ad shows on coming
 * to the foreground only when one is held, and only once until it closes. Consent leads to a
 * single ads initialisation per screen, and FrontScreen asks for permissions and wires up its
 * buttons. Most checks look for ShadowLog entries by tag and exact message, so changing that text
 * breaks them.
 */
package com.zenvetor.womencottonsarees;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.activity.result.c_2;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.uo0;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import adcontrol.AdController;
import consentinfo.ConsentComponent;
import handlers.ConsentFailureCallback;
import push.PushSdk;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    private static boolean logged(String tag, String msg) {
        // The match is on the whole message, not a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }

    private static long count(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
    }

    private static FrontScreen front() {
        FrontScreen screen = Robolectric.buildActivity(FrontScreen.class).setup().get();
        // Drains work posted during onCreate, such as permission and consent callbacks, before any
        // assertion.
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    @Test
    public void startsFromLauncher() throws Exception {
        // The launcher activity is resolved from the manifest, so the test follows whatever
        // activity is declared there.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The paused clock is moved on seven seconds so any timed hand-off from the splash has
        // fired.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(FrontScreen.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("Reached: FrontScreen");
    }

    @Test
    public void applicationStartInitialisesAndRegisters() {
        // These entries come from MyApplication's start-up, which Robolectric runs before each
        // test.
        assertTrue(logged("MyApplication", "Google Mobile Ads SDK Version: 23.3.0"));
        assertTrue(logged("MyApplication", "Mobile Ads SDK initialized"));
        assertTrue(ProcessLifecycleOwner.y.v.observers.contains(app()));
        assertNotNull(app().appOpenAdManager);
    }

    @Test
    public void foregroundWithoutAdTellsListener() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no ad held, the listener is told the ad is complete straight away, exactly once.
        assertSame(splash, app().currentActivity);
        assertEquals(1, count("MyApplication", "App open ad complete"));
    }

    @Test
    public void foregroundAdShowsOnceUntilClosed() {
        List<Activity> shownOn = new ArrayList<>();
        // Held open until the test closes it.
        AdController ad = new AdController() {
            // show records the activity and never closes the ad, so the test decides when it ends.
            @Override
            public void show(Activity activity) {
                shownOn.add(activity);
            }
        };
        app().appOpenAdManager.ad = ad;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(app().appOpenAdManager.isShowingAd);
        front();
        // While the ad is showing, starting FrontScreen leaves currentActivity on the splash.
        assertSame(splash, app().currentActivity);
        // Running the callback stands for the user closing the ad: the flag and the ad are cleared
        // and the listener hears complete once.
        ad.callback.run();
        assertFalse(app().appOpenAdManager.isShowingAd);
        assertNull(app().appOpenAdManager.ad);
        // The ad was shown only on the splash, not again on FrontScreen.
        assertEquals(List.of(splash), shownOn);
        assertEquals(1, count("MyApplication", "App open ad complete"));
    }

    @Test
    public void consentInitialisesAdsOncePerScreen() {
        // Unknown consent: the dismissed form's helper initialises.
        ConsentComponent.get(null).infoProvider.get().updated = false;
        front();
        assertEquals(1, count("AdsInitializer", "Initialized from FrontScreen"));
        // Known consent: FrontScreen gets there first and the helper does not repeat it.
        front();
        // Counts add up across both screens in this test, so 1 and then 2 means each FrontScreen
        // initialised exactly once.
        assertEquals(2, count("AdsInitializer", "Initialized from FrontScreen"));
    }

    @Test
    public void consentFailureIsLogged() {
        new ConsentFailureCallback(1, new c_2(front())).accept(new uo0(3, "Network error"));
        // The error's code and message are logged joined by a colon and a space.
        assertTrue(logged("ConsentManager", "3: Network error"));
    }

    @Test
    public void pushAnswerReachesState() {
        // The permission is granted beforehand, so FrontScreen's request resolves as granted.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        front();
        assertNotNull(PushSdk.get().appId);
        assertTrue(logged("FrontScreen", "Notification permission granted: true"));
    }

    @Test
    public void storagePermissionRequested() {
        FrontScreen screen = front();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void buttonsOpenScreens() {
        FrontScreen screen = front();
        screen.findViewById(R.id.start).performClick();
        assertEquals(SelectFrame.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.myWork).performClick();
        assertEquals(DisplayGalleryActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeAppAsksThenExits() {
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            FrontScreen screen = front();
            // Drops what setup started, so the store check below sees only what the dialog
            // started.
            shadowOf(screen).clearNextStartedActivities();
            screen.findViewById(R.id.closeapp).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(screen.getString(R.string.please_confirm), shadowOf(dialog).getTitle().toString());
            assertEquals(screen.getString(R.string.youwantexit), shadowOf(dialog).getMessage().toString());
            // Both buttons end in System.exit, which exitOn stops.
            assertTrue(exitOn(() -> {
                dialog.getButton(which).performClick();
                shadowOf(getMainLooper()).idle();
            }));
            assertTrue(screen.isFinishing());
            Intent store = shadowOf(screen).getNextStartedActivity();
            // Only the positive button also opens the store listing ending in ?id= and acc_name;
            // after the negative button nothing is started, hence the null guard.
            assertEquals(which == AlertDialog.BUTTON_POSITIVE, store != null
                    && store.getDataString().endsWith("?id=" + screen.getString(R.string.acc_name)));
        }
    }

    // Whether the run called System.exit, stopped there.
    @SuppressWarnings("removal")
    private static boolean exitOn(Runnable run) {
        // Every other permission check passes; only exit throws, and the exception unwinds out of
        // System.exit and the rest of the click handler.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            run.run();
            return false;
        } catch (SecurityException e) {
            // A SecurityException raised for any other reason counts as no exit.
            return e.getMessage().startsWith("exit");
        } finally {
            // The manager is removed even when the runnable throws, so no later test runs under
            // it.
            System.setSecurityManager(null);
        }
    }
}
