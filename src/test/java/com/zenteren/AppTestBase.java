/*
 * Base for the Robolectric tests. Before each test it starts one shared BackendServer on port 80,
 * grants the phone-state permission, and replaces the SDK sandbox feature flags with a fake copy
 * that has one flag turned off; the after-hook puts the original flags back. Subclasses drive
 * activities and call idleUntil to pump the main looper while replies arrive, and lastToast to
 * read the newest toast.
 */
package com.zenteren;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.TabActivity;
import android.os.Looper;
import android.widget.TabHost;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in, which serves www.app.example on
 * 127.0.0.1:80 (the hosts file given to surefire points the name here). Real TabActivity code runs
 * through the method-less shadows below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTestBase.RealTabActivity.class, AppTestBase.RealTabHost.class, AppTestBase.RealTabSpec.class})
public abstract class AppTestBase {
	// The server is static and started lazily, so one instance serves every test class in the same
	// JVM; nothing here ever stops it.
	static BackendServer server;

	// This shadow has no methods, so ShadowActivityGroup behaviour applies and TabActivity's own
	// code runs; the two shadows below work the same way.
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// Holds the flags object that was in place before the swap, so restoreFlags can write it back
	// and the fake does not leak into later tests.
	private FeatureFlags savedFlags;

	@Before
	public void startBackend() throws Exception {
		if (server == null) {
			server = BackendServer.start(80);
		}
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// FEATURE_FLAGS is reached by reflection. The fake is built from the saved flags, and only
		// FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT is set differently.
		Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
		field.setAccessible(true);
		savedFlags = (FeatureFlags) field.get(null);
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(savedFlags);
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		field.set(null, flags);
	}

	@After
	public void restoreFlags() throws Exception {
		Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
		field.setAccessible(true);
		field.set(null, savedFlags);
	}

	/** Idles the main looper until the condition holds (AQuery answers there), for at most 10 s. */
	static void idleUntil(BooleanSupplier condition) {
		// The loop runs at most 500 rounds of one idle plus a 20 ms sleep, which gives the cap.
		// The condition is checked before each round, so a condition that already holds costs no
		// sleep.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// One last idle runs even after a timeout, so posted work is still flushed. A timeout
		// throws nothing; the caller's assertions report the failure.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
