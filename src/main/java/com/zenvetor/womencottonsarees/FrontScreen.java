/*
 * Start screen that queues a consent information update and initialises ads once consent allows
 * requesting them. It then starts the push SDK and asks for notification permission, requests
 * storage write permission if needed, and wires the start, my-work and close buttons. The consent
 * update runs on the updater's executor, while the ads check that follows reads the consent state
 * right away.
 */
package com.zenvetor.womencottonsarees;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.result.c_2;

import sdk.AdsInitializer;

import app.ui.ActionClickListener;
import app.ui.FrontClickListener;
import app.NotificationPermissionState;

import callbacks.ConsentSuccessListener;

import consent.ConsentParams;

import consentinfo.ConsentComponent;
import consentinfo.ConsentStatus;
import consentinfo.ConsentUpdater;

import core.Permissions;

import coroutines.MainThreadDispatcher;

import diagnostics.DebugManager;
import diagnostics.LogLevel;

import handlers.ConsentFailureCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import mainthread.MainDispatcherSource;

import notifications.NotificationsManager;

import push.PermissionRequestCallback;
import push.PushSdk;

import tasks.ConsentUpdateTask;

public class FrontScreen extends Activity {
	public static final int REQUEST_CODE = 0;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.frntscreen);

		// Request a consent information update before ads are initialised
		c_2 consentManager = new c_2(this);
		ConsentParams paramsBuilder = new ConsentParams();
		// paramsBuilder is passed into the ConsentParams constructor to build the params sent with
		// the update, with the under-age flag off.
		paramsBuilder.underAgeOfConsent = false;
		ConsentParams params = new ConsentParams(paramsBuilder);
		ConsentStatus consentInformation = ConsentComponent
				.get((Activity) consentManager.s).infoProvider.get();
		Activity activity = (Activity) consentManager.s;
		ConsentSuccessListener onSuccess = new ConsentSuccessListener(consentManager, consentInformation);
		ConsentFailureCallback onFailure = new ConsentFailureCallback(1, consentManager);
		// updateRequested is set under the consent object's lock, so readers holding the same lock
		// see it set before the task is queued.
		synchronized (consentInformation.lock) {
			consentInformation.updateRequested = true;
		}
		ConsentUpdater updater = consentInformation.updater;
		ConsentUpdateTask updateTask = new ConsentUpdateTask(updater, activity, params, onSuccess, onFailure, 3);
		updater.executor.execute(updateTask);
		// Ads start here only if consent already permits requests; getAndSet(true) returns the
		// previous value, so initialize runs at most once for that flag.
		if (consentInformation.canRequestAds()
				&& !((AtomicBoolean) consentManager.t).getAndSet(true)) {
			AdsInitializer.getInstance().initialize((Activity) consentManager.s, null);
		}

		DebugManager debug = PushSdk.get().getDebug();
		// The log level is set before initWithContext, so it already applies during
		// initialisation.
		debug.setLogLevel(LogLevel.VERBOSE);
		PushSdk.get().initWithContext(this, "YOUR_ONESIGNAL_APP_ID");


		NotificationsManager notifications = PushSdk.get().getNotifications();
		NotificationPermissionState permissionState = new NotificationPermissionState();
		MainThreadDispatcher mainDispatcher = MainDispatcherSource.dispatcher;
		// Passing true asks the push SDK to fall back to settings if notifications were denied;
		// the result goes to permissionState on the main dispatcher.
		notifications.requestPermission(true,new PermissionRequestCallback(permissionState,mainDispatcher));

		int permissionCheck = Permissions.check(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Storage permission is requested only when it is missing and no rationale is due; when a
		// rationale is due, nothing is requested and nothing is shown.
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			if (!Permissions.shouldShowRationale(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				Permissions.request(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						1);

			}
		}

		((ImageView) findViewById(R.id.start))
				.setOnClickListener(new FrontClickListener(this, 0));
		ImageView mywork = (ImageView) findViewById(R.id.myWork);
		// ActionClickListener takes the mode first and the activity second, the reverse of
		// FrontClickListener's argument order.
		mywork.setOnClickListener(new ActionClickListener(0,this));

		((ImageView) findViewById(R.id.closeapp)).setOnClickListener(new FrontClickListener(this, 1));
	}
}
