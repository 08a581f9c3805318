/*
 * Drives the app under Robolectric the way a user would. start builds the launcher screen and
 * waits for its grid, startIn then answers the city dialog, and each tap is followed by idling the
 * main looper so that posted work runs. A tap does not create the next screen: follow reads the
 * intent Robolectric recorded and builds that activity from it, so calls must go tap, then follow.
 */
package com.synobex.kontakkita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Steps the tests share: start the app as its launcher does, pick a city, follow a tap to the
 * screen it starts.
 */
final class AppSteps {

    private AppSteps() {
    }

    /** Idles the main looper until the state shows; the copy thread races it. */
    static void idleUntil(BooleanSupplier shown) throws InterruptedException {
        // At most 1000 rounds of 10 ms each, about ten seconds, before the assert below fails.
        for (int i = 0; i < 1000 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a state that never showed fails here rather than
        // later.
        assertEquals(true, shown.getAsBoolean());
    }

    /** Starts KategoriActivity and waits until its grid shows. */
    static KategoriActivity start() throws InterruptedException {
        final KategoriActivity activity = Robolectric.buildActivity(KategoriActivity.class).setup().get();
        idleUntil(() -> ((GridView) activity.findViewById(R.id.gridviewKategori)).getAdapter() != null);
        return activity;
    }

    /** First start, then the city picked in the dialog that it opens. */
    static KategoriActivity startIn(String kota) throws InterruptedException {
        KategoriActivity activity = start();
        // The city dialog gets its own wait, since start returns as soon as the grid has an
        // adapter.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        pick(ShadowAlertDialog.getLatestAlertDialog(), kota);
        return activity;
    }

    static void pick(AlertDialog dialog, String item) {
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            // Compared with equals, so the label must match exactly, case included.
            if (items[i].equals(item)) {
                shadowOf(dialog).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not in the dialog");
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the last tap asked for. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent next = nextStarted();
        assertNotNull(next);
        // Compares class names, so a tap that started a different screen fails here before
        // anything is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View row(ListActivity activity, int position) {
        // A null convertView makes the adapter build a fresh row on every call.
        return activity.getListAdapter().getView(position, null, activity.getListView());
    }

    static String rowText(ListActivity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }
}
