/*
 * Shows the favourite contacts as a list. The data model's cursor is turned into Kontak rows by
 * getKontakList, and a note line above the list either explains that there are none or is hidden.
 * Header, city, ads and navigation are set up in the same order as on the other list screens.
 */
package com.synobex.kontakkita;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The favourite contacts of the current city.
 */
public class KontakFavoritActivity extends TemplateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kontakfavorit);

        headerSetup();
        setKotaLokasi();
        adsSetup();
        setNavigation(TemplateActivity.FAVOURIT, "Favorit");

        ArrayList<Kontak> kontak = getKontakList(myData.getKontakFavorit());
        TextView tKeterangan = (TextView) findViewById(R.id.text_favorit_keterangan);
        // On an empty list the note stays visible with its text; otherwise GONE removes it from
        // the layout, which the favourites test checks.
        if (kontak.isEmpty()) {
            tKeterangan.setText("Belum ada kontak favorit di kota ini");
        } else {
            tKeterangan.setVisibility(View.GONE);
        }

        setListAdapter(new AdapterKontakList(this, kontak, "Favorit"));
    }
}
