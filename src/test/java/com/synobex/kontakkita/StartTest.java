/*
 * Tests the first start, later starts and the header buttons. The first test gives Robolectric a
 * network location before starting, answers the city dialog, then starts again to see the city
 * kept and no dialog shown. The second plants a version 4 database with one old city under the
 * app's database name and expects the shipped data in its place. The third reopens the city dialog
 * from the header and checks that the logo goes home with CLEAR_TOP.
 */
package com.synobex.kontakkita;

import static com.synobex.kontakkita.AppSteps.click;
import static com.synobex.kontakkita.AppSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;

import com.google.ads.AdView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartCopiesTheDataAndAsksTheCityLaterStartsKeepIt() throws Exception {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-6.2);
        here.setLongitude(106.8);
        // Simulated before start, so the location is already known when the activity sets up its
        // ads.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);

        KategoriActivity activity = AppSteps.start();
        GridView grid = (GridView) activity.findViewById(R.id.gridviewKategori);
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("Butik", grid.getAdapter().getItem(0));
        // The AdView here keeps its request, so the latitude set above can be read back; a delta
        // of 0 asks for an exact match.
        assertEquals(-6.2, ((AdView) activity.findViewById(R.id.ads_main)).getRequest().getLocation().getLatitude(), 0);

        AppSteps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pilih Kota Anda", shadowOf(dialog).getTitle());
        // The dialog lists the three cities in name order.
        assertArrayEquals(new CharSequence[] {"Bandung", "Jakarta", "Surabaya"}, shadowOf(dialog).getItems());
        AppSteps.pick(dialog, "Jakarta");
        assertEquals("Jakarta", text(activity, R.id.text_lokasi));

        // Clearing the recorded dialog lets the assert below tell that the second start opens
        // none.
        ShadowAlertDialog.reset();
        KategoriActivity again = Robolectric.buildActivity(KategoriActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Jakarta", text(again, R.id.text_lokasi));
        assertEquals(10, ((GridView) again.findViewById(R.id.gridviewKategori)).getAdapter().getCount());
    }

    @Test
    public void storedFileOfAnOlderVersionIsReplacedByTheAsset() throws Exception {
        File stored = RuntimeEnvironment.getApplication().getDatabasePath("mykontakkita");
        stored.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(stored, null);
        old.execSQL("CREATE TABLE kota (_id INTEGER PRIMARY KEY, nama TEXT, current INTEGER, pos TEXT)");
        // The old file holds only this one city, so picking Surabaya and counting ten contacts
        // shows it was replaced.
        old.execSQL("INSERT INTO kota VALUES (1, 'Kota Lama', 1, '1')");
        old.setVersion(4);
        old.close();

        KategoriActivity activity = AppSteps.startIn("Surabaya");
        assertEquals("Surabaya", text(activity, R.id.text_lokasi));
        assertEquals(10, new DataModel(activity).getJmlKontak());
    }

    @Test
    public void headerLocationButtonAsksTheCityAndLogoGoesHome() throws Exception {
        KategoriActivity activity = AppSteps.startIn("Bandung");
        // Reset so that the latest dialog can only be the one the location button opens.
        ShadowAlertDialog.reset();
        click(activity, R.id.button_location);
        AppSteps.pick(ShadowAlertDialog.getLatestAlertDialog(), "Jakarta");
        assertEquals("Jakarta", text(activity, R.id.text_lokasi));

        click(activity, R.id.button_logo);
        Intent home = AppSteps.nextStarted();
        assertEquals(KategoriActivity.class.getName(), home.getComponent().getClassName());
        // Masks out the other flags so only CLEAR_TOP is compared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
