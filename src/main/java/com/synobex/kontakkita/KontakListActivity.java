/*
 * Lists the contacts of one category. The category id comes from the launching intent's idKategori
 * extra and its name from the data model. That name serves both as the navigation title and as the
 * label handed to the list adapter.
 */
package com.synobex.kontakkita;

import android.os.Bundle;

/**
 * The contacts of one category in the current city.
 */
public class KontakListActivity extends TemplateActivity {

    public static String ID_KONTAK = "idKontak";
    public static String NAMA_KONTAK = "namaKontak";
    public static String ALAMAT_KONTAK = "alamatKontak";
    public static String KATEGORI_KONTAK = "kategoriKontak";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kontaklist);

        headerSetup();
        setKotaLokasi();
        adsSetup();

        // A missing extra gives null here, and both queries below receive it unchecked.
        String idKategori = getIntent().getStringExtra("idKategori");
        String kategori = myData.getKategoriById(idKategori);
        setNavigation(TemplateActivity.KATEGORI, kategori);

        setListAdapter(new AdapterKontakList(this, getKontakList(myData.getKontakByKotaAndKategori(idKategori)), kategori));
    }
}
