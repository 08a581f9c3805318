/*
 * Shows one contact. The name and address come from the launching intent's extras, while the phone
 * numbers and favourite state are read from the database by contact id. Each number gets its own
 * inflated row, whose button starts a direct call through callTelepon. The favourite button shows
 * the state from isKontakFavorit and, after a confirmation dialog, sets or clears it and redraws
 * the icon. The kontakFav field carries that state from the redraw to the next tap.
 */
package com.synobex.kontakkita;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class KontakDetailActivity extends TemplateActivity {

    private String    inIdKontak;
    private String    inNama;
    private String    inAlamat;
    private String[]  inTelepon;
    private TextView  tvNama, tvAlamat;
    /**
     * The last favourite state read from the database. The click listener branches on it when
     * tapped, so it is refreshed after each change.
     */
    private boolean   kontakFav;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kontakdetail);

        headerSetup();
        setKotaLokasi();
        adsSetup();

        tvNama = (TextView) findViewById(R.id.text_detail_nama);
        tvAlamat = (TextView) findViewById(R.id.tvAlamat);

        String kategori = "";

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            inIdKontak = extras.getString(KontakListActivity.ID_KONTAK);
            inNama = extras.getString(KontakListActivity.NAMA_KONTAK);
            inAlamat = extras.getString(KontakListActivity.ALAMAT_KONTAK);
            // Numbers come from the telepon table rather than from the intent, so every number the
            // contact has is listed, not only the one shown in the list row.
            inTelepon = myData.getTeleponByKontak(inIdKontak);
            tvNama.setText(inNama);
            tvAlamat.setText(inAlamat);
            kategori = extras.getString(KontakListActivity.KATEGORI_KONTAK);
        }

        // Without extras, the category label stays empty when passed on here.
        setNavigation(TemplateActivity.KONTAK, kategori);

        // Populate list button phone number
        for (int i = 0; i < inTelepon.length; i++) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout content = (LinearLayout) inflater.inflate(R.layout.layouttelepon, null);
            // Each pass appends one row. Child i is the row just added only while layoutTelepon
            // starts with no children, and that row's first child must be the Button.
            LinearLayout container = (LinearLayout) findViewById(R.id.layoutTelepon);
            container.addView(content);

            Button btPanggil = (Button) ((LinearLayout) container.getChildAt(i)).getChildAt(0);
            // A final copy made on each pass lets each listener keep its own number. For example,
            // numbers {A, B} give two buttons, and the second one calls B.
            final String noTelepon = inTelepon[i];
            btPanggil.setText(noTelepon);
            btPanggil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callTelepon(noTelepon);
                }
            });
        }

        // The icon is drawn first; buttonFavClick then attaches the listener.
        buttonFavDetection();
        buttonFavClick();
    }

    private void buttonFavDetection() {
        ImageButton bFav = (ImageButton) findViewById(R.id.button_detail_fav);
        kontakFav = myData.isKontakFavorit(inIdKontak);
        if (kontakFav) {
            bFav.setImageResource(R.drawable.fav_yes);
        } else {
            bFav.setImageResource(R.drawable.fav_no);
        }
    }

    private void buttonFavClick() {
        ImageButton bFav = (ImageButton) findViewById(R.id.button_detail_fav);
        // The listener reads kontakFav when tapped, not now, so each later redraw in
        // buttonFavDetection changes what the next tap offers.
        kontakFav = myData.isKontakFavorit(inIdKontak);
        bFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());

                if (kontakFav) {
                    builder.setMessage("Hapus dari kontak favorit?");
                    builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            myData.deleteKontakFavorit(inIdKontak);
                            // Redrawing also refreshes kontakFav, so the next tap offers the
                            // opposite action.
                            buttonFavDetection();
                        }
                    });
                } else {
                    builder.setMessage("Jadikan sebagai kontak favorit?");
                    builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            myData.setKontakFavorit(inIdKontak);
                            buttonFavDetection();
                        }
                    });
                }

                builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling leaves the database and the icon as they were.
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    public void callTelepon(String noTelepon) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);

            // An empty number shows a toast instead of starting a call.
            if (noTelepon.equals("")) {
                Toast.makeText(KontakDetailActivity.this, "Nomor telepon kosong", Toast.LENGTH_LONG).show();
            } else {
                callIntent.setData(Uri.parse("tel:" + noTelepon));
                startActivity(callIntent);
            }
        } catch (Exception e) {
            // Failures to start the call, such as a SecurityException without CALL_PHONE or no
            // dialer, are printed and shown to the user.
            e.printStackTrace();
            LongToast("Panggilan tidak dapat dilakukan");
        }
    }

}
