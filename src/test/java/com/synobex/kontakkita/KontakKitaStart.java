/*
 * Resolves the launcher activity from the package's MAIN/LAUNCHER intent instead of naming a
 * class, and builds it with that intent. It then waits for the city dialog and prints the launcher
 * name, the header texts, every grid item and the dialog's title and items. Nothing is asserted: a
 * missing grid or dialog only shortens the output.
 */
package com.synobex.kontakkita;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the launcher activity under Robolectric, the app's host here, lets the
 * first-start copy finish and prints what the screen shows. Run it with
 * mvn -q test -Dtest=KontakKitaStart
 */
@RunWith(RobolectricTestRunner.class)
public class KontakKitaStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the manifest declares no launcher, info is null and the next line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Up to 500 rounds of 10 ms each; the loop ends quietly either way, unlike
        // AppSteps.idleUntil, which asserts.
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        System.out.println("Launcher: " + info.activityInfo.name);
        System.out.println("Header: " + ((TextView) activity.findViewById(R.id.text_kategori)).getText()
                + " | city: " + ((TextView) activity.findViewById(R.id.text_lokasi)).getText());
        ListAdapter grid = ((GridView) activity.findViewById(R.id.gridviewKategori)).getAdapter();
        // Checking grid for null lets the printing go on when the grid has no adapter yet.
        for (int i = 0; grid != null && i < grid.getCount(); i++) {
            System.out.println("Grid " + (i + 1) + ": " + grid.getItem(i));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            for (CharSequence item : shadowOf(dialog).getItems()) {
                System.out.println("  " + item);
            }
        }
    }
}
