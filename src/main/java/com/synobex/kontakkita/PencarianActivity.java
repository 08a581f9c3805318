/*
 * Runs a keyword search when started and shows the hits as a list. A note line says to enter a
 * keyword, that nothing matched, or which keyword the results are for. The keyword comes from the
 * intent's KEYWORD extra, and the adapter is always set, empty when no query ran.
 */
package com.synobex.kontakkita;

import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The contacts of the current city whose name holds every word of the keyword.
 */
public class PencarianActivity extends TemplateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searching);

        headerSetup();
        setKotaLokasi();
        adsSetup();
        setNavigation(TemplateActivity.SEARCH, "Pencarian");

        String keyword = getIntent().getStringExtra(KEYWORD);
        TextView tKeterangan = (TextView) findViewById(R.id.text_searching_keterangan);
        // Starts empty so that the adapter still gets a list when no query runs.
        ArrayList<Kontak> kontak = new ArrayList<Kontak>();

        // Started without a keyword (onClickSearch), no query runs.
        if (keyword == null) {
            tKeterangan.setText("Masukkan kata kunci pada kolom pencarian");
        } else {
            kontak = getKontakList(myData.getKontakByKeyword(keyword));
            if (kontak.isEmpty()) {
                tKeterangan.setText("Kontak \"" + keyword + "\" tidak ditemukan");
            } else {
                tKeterangan.setText("Hasil pencarian \"" + keyword + "\"");
            }
        }

        setListAdapter(new AdapterKontakList(this, kontak, "Pencarian"));
    }
}
