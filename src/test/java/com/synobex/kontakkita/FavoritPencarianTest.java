/*
 * Checks the favourites and search screens end to end in Jakarta, following each tap from the
 * category screen to the screen it opens. The favourites test marks a contact through the detail
 * dialog and also writes one directly through DataModel. The search test drives the header search
 * bar and expects both words of a keyword matched in any order.
 */
package com.synobex.kontakkita;

import static com.synobex.kontakkita.AppSteps.click;
import static com.synobex.kontakkita.AppSteps.follow;
import static com.synobex.kontakkita.AppSteps.rowText;
import static com.synobex.kontakkita.AppSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritPencarianTest {

    @Test
    public void favouriteButtonListsTheFavouritesOfTheChosenCity() throws Exception {
        KategoriActivity home = AppSteps.startIn("Jakarta");
        click(home, R.id.button_fav);
        KontakFavoritActivity none = follow(KontakFavoritActivity.class);
        assertEquals(0, none.getListAdapter().getCount());
        assertEquals(View.VISIBLE, none.findViewById(R.id.text_favorit_keterangan).getVisibility());

        // Opens the first contact of the first category and confirms the favourite dialog, which
        // marks it.
        KontakDetailActivity detail = KontakTest.openDetail(KontakTest.openCategory(home, 0), 0);
        click(detail, R.id.button_detail_fav);
        KontakTest.answer(AlertDialog.BUTTON_POSITIVE);
        // Marks id 10 as well, straight through the data model; even with the dialog's mark, the
        // screen below expects exactly one row.
        new DataModel(home).setKontakFavorit("10");

        click(home, R.id.button_fav);
        KontakFavoritActivity favorit = follow(KontakFavoritActivity.class);
        assertEquals(1, favorit.getListAdapter().getCount());
        assertEquals("Butik Anggun", rowText(favorit, 0, R.id.text_nama_kontak));
        assertEquals(View.GONE, favorit.findViewById(R.id.text_favorit_keterangan).getVisibility());
    }

    @Test
    public void searchBarFindsEveryWordInAnyOrderInTheChosenCity() throws Exception {
        KategoriActivity home = AppSteps.startIn("Jakarta");
        click(home, R.id.button_search);
        // The search bar takes the header's place, so the logo view is gone from the hierarchy
        // while the bar shows.
        assertNull(home.findViewById(R.id.button_logo));
        EditText keyword = (EditText) home.findViewById(R.id.header_search_edittext);

        // With the field still empty the tap starts no screen.
        click(home, R.id.header_search_button_search);
        assertNull(AppSteps.nextStarted());

        keyword.setText("harapan rumah");
        click(home, R.id.header_search_button_search);
        PencarianActivity found = follow(PencarianActivity.class);
        // Both rows carry the same name; each Kontak row holds one phone number, and this
        // contact's detail shows two numbers.
        assertEquals(2, found.getListAdapter().getCount());
        assertEquals("Rumah Sakit Harapan Sejati", rowText(found, 0, R.id.text_nama_kontak));
        assertEquals("Rumah Sakit Harapan Sejati", rowText(found, 1, R.id.text_nama_kontak));

        keyword.setText("zzz");
        click(home, R.id.header_search_button_search);
        PencarianActivity nothing = follow(PencarianActivity.class);
        assertEquals(0, nothing.getListAdapter().getCount());
        assertTrue(text(nothing, R.id.text_searching_keterangan).contains("tidak ditemukan"));

        click(home, R.id.header_search_button_back);
        assertNotNull(home.findViewById(R.id.button_logo));
        assertNull(home.findViewById(R.id.header_search_edittext));
    }

    @Test
    public void onClickSearchOpensTheSearchScreenWithoutAKeyword() throws Exception {
        // onClickSearch is called with a null View and still starts the search screen, with no
        // keyword extra.
        AppSteps.startIn("Jakarta").onClickSearch(null);
        PencarianActivity search = follow(PencarianActivity.class);
        assertEquals(0, search.getListAdapter().getCount());
        assertTrue(text(search, R.id.text_searching_keterangan).contains("kata kunci"));
    }
}
