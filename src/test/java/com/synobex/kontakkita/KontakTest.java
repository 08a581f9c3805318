/*
 * Tests the category list, the contact detail and calling, reaching each screen by a user's taps.
 * The static helpers here are reused by FavoritPencarianTest. openCategory clicks a grid cell
 * built from the adapter, openDetail clicks a row's layout_kontak_back view, and answer presses a
 * button on the latest dialog and idles so its handler runs. Each helper must directly follow the
 * tap that opened its screen or dialog.
 */
package com.synobex.kontakkita;

import static com.synobex.kontakkita.AppSteps.click;
import static com.synobex.kontakkita.AppSteps.follow;
import static com.synobex.kontakkita.AppSteps.row;
import static com.synobex.kontakkita.AppSteps.rowText;
import static com.synobex.kontakkita.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KontakTest {

    /** Taps the category at this grid position. */
    static KontakListActivity openCategory(KategoriActivity home, int position) {
        GridView grid = (GridView) home.findViewById(R.id.gridviewKategori);
        // performItemClick calls the grid's item listener directly, so no layout or touch is
        // needed; the id passed is the adapter's id for that position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getAdapter().getItemId(position));
        return follow(KontakListActivity.class);
    }

    static KontakDetailActivity openDetail(KontakListActivity list, int position) {
        row(list, position).findViewById(R.id.layout_kontak_back).performClick();
        return follow(KontakDetailActivity.class);
    }

    static void answer(int button) {
        // Takes the latest dialog, so this must come right after the tap that opened it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryListsItsContactsOfTheChosenCityInNameOrder() throws Exception {
        KategoriActivity home = AppSteps.startIn("Jakarta");
        // Grid positions are fixed by the shipped data, so position 8 here must be the Rumah Sakit
        // category.
        KontakListActivity list = openCategory(home, 8);
        assertEquals("Rumah Sakit", text(list, R.id.text_kategori));
        assertEquals(3, list.getListAdapter().getCount());
        assertEquals("Rumah Sakit Bunda Kasih", rowText(list, 0, R.id.text_nama_kontak));
        // The kawasan line joins area and number with a trailing space; the one row at position 9
        // below shows only the number and that space.
        assertEquals("Menteng - 021-5550201 ", rowText(list, 0, R.id.text_kontak_kawasan));
        assertEquals("Rumah Sakit Harapan Sejati", rowText(list, 2, R.id.text_nama_kontak));

        KontakListActivity taksi = openCategory(home, 9);
        assertEquals(1, taksi.getListAdapter().getCount());
        assertEquals("021-5550401 ", rowText(taksi, 0, R.id.text_kontak_kawasan));
    }

    @Test
    public void rowOpensTheDetailWithItsNumbersAndTheFavouriteToggle() throws Exception {
        KontakDetailActivity detail = openDetail(openCategory(AppSteps.startIn("Jakarta"), 8), 2);
        assertEquals("Rumah Sakit Harapan Sejati", text(detail, R.id.text_detail_nama));
        assertEquals("Jl. Melati Raya 87", text(detail, R.id.tvAlamat));
        assertEquals("Rumah Sakit", text(detail, R.id.text_kategori));
        LinearLayout numbers = (LinearLayout) detail.findViewById(R.id.layoutTelepon);
        // One child per number of this contact; each child is a LinearLayout whose first child is
        // the dial Button.
        assertEquals(2, numbers.getChildCount());
        assertEquals("021-5550102", ((Button) ((LinearLayout) numbers.getChildAt(1)).getChildAt(0)).getText().toString());

        // DataModel opened on the detail's context reads the same stored data; the contact shown
        // is checked as id "1".
        DataModel data = new DataModel(detail);
        ImageButton fav = (ImageButton) detail.findViewById(R.id.button_detail_fav);
        click(detail, R.id.button_detail_fav);
        // Declining leaves the favourite unset; each accept then flips it and swaps the button's
        // drawable between fav_yes and fav_no.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(data.isKontakFavorit("1"));
        click(detail, R.id.button_detail_fav);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(data.isKontakFavorit("1"));
        assertEquals(R.drawable.fav_yes, shadowOf(fav.getDrawable()).getCreatedFromResId());
        click(detail, R.id.button_detail_fav);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(data.isKontakFavorit("1"));
        assertEquals(R.drawable.fav_no, shadowOf(fav.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void callButtonsDialTheirNumberAndAnEmptyNumberWarns() throws Exception {
        KontakListActivity list = openCategory(AppSteps.startIn("Jakarta"), 8);
        row(list, 0).findViewById(R.id.button_list_phone).performClick();
        Intent call = AppSteps.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The row's phone button dials with ACTION_CALL and a tel: URI built from the number as
        // shown.
        assertEquals("tel:021-5550201", call.getDataString());

        KontakDetailActivity detail = openDetail(list, 2);
        LinearLayout numbers = (LinearLayout) detail.findViewById(R.id.layoutTelepon);
        ((LinearLayout) numbers.getChildAt(1)).getChildAt(0).performClick();
        call = AppSteps.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-5550102", call.getDataString());

        // An empty number gives a toast and starts no intent, which the null next intent confirms.
        detail.callTelepon("");
        assertEquals("Nomor telepon kosong", ShadowToast.getTextOfLatestToast());
        assertNull(AppSteps.nextStarted());
    }
}
