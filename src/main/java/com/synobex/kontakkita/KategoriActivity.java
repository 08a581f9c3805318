/*
 * Home screen that shows the category grid once the bundled database is in place. On first start,
 * or after a version change, it copies the database on a background thread behind a progress
 * dialog. Back on the main thread, it then opens the database, fills the grid and asks the user to
 * choose a city. Otherwise it fills the grid at once and shows the current city. Tapping a grid
 * cell starts KontakListActivity with that category's id.
 */
package com.synobex.kontakkita;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;

public class KategoriActivity extends TemplateActivity {

    private ProgressDialog      progressDialog;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.kategorigrid);

        headerSetup();
        adsSetup();
        setNavigation(TemplateActivity.HOME, "Kategori");

        // Check database, copy it when missing or outdated
        getInitialData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the shown city every time the activity comes back to the front, not only when
        // it is created.
        setKotaLokasi();
    }

    /**
     * Menampilkan kategori bila database siap; jika belum, database disalin
     * di background lalu pengguna diminta memilih lokasi
     */
    private void getInitialData() {
        // checkDataBase must come first, because isUpgrade on a missing file creates an empty one
        // and reports no upgrade.
        if (myData.checkDataBase() && !myData.isUpgrade()) {
            showKategoriList();
            setKotaLokasi();
            Log.i("KategoriActivity", "set kota lokasi");
        } else {
            progressDialog = ProgressDialog.show(KategoriActivity.this, "", "Loading ...");
            // The handler is created on the main thread, so its messages run there and may touch
            // views; the worker thread only copies the file.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    progressDialog.dismiss();
                    // what is 1 when the copy failed: there is no database to open or show.
                    if (msg.what == 1) {
                        LongToast("Gagal menyalin database");
                        return;
                    }
                    myData.openDataBase();
                    showKategoriList();
                    // A newly copied database gets a city from the user right away, through the
                    // location dialog, rather than having one shown.
                    pilihLokasiDialog(findViewById(R.id.button_location));
                }
            };

            Thread updateThread = new Thread() {
                @Override
                public void run() {
                    try {
                        myData.createDataBase();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The handler still dismisses the progress dialog, and tells the user.
                        handler.sendEmptyMessage(1);
                        return;
                    }

                    handler.sendEmptyMessage(0);
                }
            };

            updateThread.start();
        }
    }

    public void showKategoriList() {

        GridView grid = (GridView) findViewById(R.id.gridviewKategori);

        final AdapterKategori adapter = new AdapterKategori(this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // getItemId gives the category id from the adapter's table, not the position, and
                // it is turned into a String for the extra.
                String idKategori = adapter.getItemId(position) + "";
                //show kontak info
                showKontakActivity(idKategori);
            }
        });
    }

    public void showKontakActivity(String idKategori) {
        Intent go = new Intent(this, KontakListActivity.class);
        go.putExtra("idKategori", idKategori);
        startActivity(go);
    }

}
