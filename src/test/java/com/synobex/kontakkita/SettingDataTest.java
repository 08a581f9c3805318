/*
 * Tests the settings screen and the data model. The first test changes the city through the
 * settings dialog, then follows the about dialog's email, Facebook and Twitter buttons by the
 * intents they start. The second starts the app once so that the data file is in place, then calls
 * DataModel's counts, lookups, favourites and delete methods directly against it.
 */
package com.synobex.kontakkita;

import static com.synobex.kontakkita.AppSteps.click;
import static com.synobex.kontakkita.AppSteps.follow;
import static com.synobex.kontakkita.AppSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingDataTest {

    @Test
    public void settingsChangeTheCityAndAboutLinksOut() throws Exception {
        click(AppSteps.startIn("Jakarta"), R.id.button_setting);
        SettingActivity setting = follow(SettingActivity.class);
        assertEquals("Jakarta", text(setting, R.id.text_lokasi));
        click(setting, R.id.button_setting_lokasi);
        AppSteps.pick(ShadowAlertDialog.getLatestAlertDialog(), "Bandung");
        assertEquals("Bandung", text(setting, R.id.text_lokasi));

        click(setting, R.id.button_setting_tentang);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        about.findViewById(R.id.button_tentang_email).performClick();
        Intent chooser = AppSteps.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email intent is wrapped in a chooser, so it is read from the chooser's EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"hello@apps.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        about.findViewById(R.id.button_tentang_facebook).performClick();
        Intent facebook = AppSteps.nextStarted();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("http://facebook.com/exampleapps", facebook.getDataString());
        about.findViewById(R.id.button_tentang_twitter).performClick();
        assertEquals("http://twitter.com/exampleapps", AppSteps.nextStarted().getDataString());
    }

    @Test
    public void dataCallsWorkOnTheShippedFile() throws Exception {
        // start() puts the stored file in place; the counts that follow are fixed by the shipped
        // data.
        DataModel data = new DataModel(AppSteps.start());
        assertEquals(10, data.getJmlKontak());
        assertEquals(10, data.getJmlKategori());
        assertEquals(3, data.getJmlKota());
        assertEquals(10, data.getAllKontak().getCount());
        assertEquals("2026-12-01", data.getUpdateDate());
        assertEquals("Butik", data.getKategoriById("9"));

        // With no favourites the call gives null rather than an empty cursor.
        assertNull(data.getAllKontakFavorit());
        data.setKontakFavorit("5");
        Cursor favorit = data.getAllKontakFavorit();
        assertEquals(1, favorit.getCount());
        favorit.moveToFirst();
        // Column 0 of the favourites cursor holds the id as text.
        assertEquals("5", favorit.getString(0));

        data.setCurKota("Bandung");
        // setCurKota switches which city getPosCurrentKota reports.
        assertEquals("40111", data.getPosCurrentKota());

        // A row is added first, so deleteAllKontakFavBackup is seen to remove something.
        data.executeSQL("INSERT INTO kontak_fav_backup VALUES (5)");
        SQLiteDatabase db = data.getReadableDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "kontak_fav_backup"));
        data.deleteAllKontakFavBackup();
        data.deleteAllKontak();
        data.deleteAllTelepon();
        data.deleteAllKategori();
        data.deleteAllKota();
        data.deleteAllUpdate();
        // Each table name is also the assert message, so a failure names the table that was left
        // with rows.
        for (String table : new String[] {"kontak_fav_backup", "kontak", "telepon", "kategori", "kota", "update_data"}) {
            assertEquals(table, 0, DatabaseUtils.queryNumEntries(db, table));
        }
    }
}
