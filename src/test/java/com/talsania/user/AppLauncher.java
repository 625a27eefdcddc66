package com.talsania.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric: `mvn -q test -Dtest=AppLauncher -Drobolectric.graphicsMode=NATIVE
 * [-Dactivity=ShakibHomeActivity]` (native graphics draw the window; Robolectric has them for x86-64 Linux only).
 * Launches MainActivity (or the named activity, with a plain explicit intent), lets its looper and
 * timers run, saves a PNG of the window shown to target/screens/ and prints which activity that is.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		String name = System.getProperty("activity", "MainActivity");
		Class<? extends Activity> type = Class.forName(name.contains(".") ? name : "com.talsania.user." + name).asSubclass(Activity.class);
		Activity shown = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
		for (int step = 0; step < 30; step++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(shown).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				Class<? extends Activity> nextType = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				shown = Robolectric.buildActivity(nextType, next).setup().get();
			}
		}
		View root = shown.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + shown.getClass().getSimpleName() + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Shown: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : "") + "; screen saved to " + file);
	}
}
