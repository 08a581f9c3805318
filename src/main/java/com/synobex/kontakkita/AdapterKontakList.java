/*
 * Shows a list of Kontak rows, each with a name, an area-and-phone line, a tappable body and a
 * call button. getView reuses recycled rows through a ViewHolder tag and rebinds both click
 * listeners on every call, so each listener captures the Kontak at the current position. Tapping
 * the body opens KontakDetailActivity through toKontakDetail with the contact's id, name and
 * address, plus the category label given to the constructor. Tapping the button starts a direct
 * call to the stored number.
 */
package com.synobex.kontakkita;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterKontakList extends ArrayAdapter<Kontak> {

    private final Activity         context;
    private ArrayList<Kontak> myList = new ArrayList<Kontak>();
    private String                 kategori;

    public AdapterKontakList(Activity context, ArrayList<Kontak> objects, String kategori) {
        super(context, R.layout.kontakitem, objects);

        this.context = context;
        // getView reads items from this field, while the adapter's count comes from the list given
        // to super. Both are the same reference here, so they stay in step.
        myList = objects;
        this.kategori = kategori;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;

        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(R.layout.kontakitem, null);

            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.textName = (TextView) rowView.findViewById(R.id.text_nama_kontak);
            viewHolder.textKawasan = (TextView) rowView.findViewById(R.id.text_kontak_kawasan);
            viewHolder.bCall = (ImageButton) rowView.findViewById(R.id.button_list_phone);
            viewHolder.layoutNumber = (RelativeLayout) rowView.findViewById(R.id.layout_kontak_back);
            rowView.setTag(viewHolder);
        }

        final Kontak kontakItem = myList.get(position);
        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.textName.setText(kontakItem.getNama());
        // An empty kawasan drops the separator: ("", "021") gives "021 ", while ("Kuta", "021")
        // gives "Kuta - 021 ".
        String ket;
        if (kontakItem.getKawasan().equals("")) {
            ket = kontakItem.getTelepon() + " ";
        } else {
            ket = kontakItem.getKawasan() + " - " + kontakItem.getTelepon() + " ";
        }
        holder.textKawasan.setText(ket);

        // Listeners are set again on each bind rather than at inflation, because a recycled row
        // may now show a different contact.
        holder.layoutNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toKontakDetail(kontakItem.getId(), kontakItem.getNama(), kontakItem.getAlamat(), kategori);
            }
        });

        holder.bCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials straight away without showing the dialer first, which needs
                // the CALL_PHONE permission.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + kontakItem.getTelepon()));
                context.startActivity(callIntent);
            }
        });

        return rowView;
    }

    static class ViewHolder
    {
        protected TextView       textName;
        protected TextView       textKawasan;
        protected ImageButton    bCall;
        protected RelativeLayout layoutNumber;
    }

    /**
     * Extras use KontakListActivity's key constants, and KontakDetailActivity reads them back with
     * the same keys in onCreate.
     */
    public final void toKontakDetail(String id, String nama, String alamat, String kategori) {
        Intent detail = new Intent(context, KontakDetailActivity.class);
        detail.putExtra(KontakListActivity.ID_KONTAK, id);
        detail.putExtra(KontakListActivity.NAMA_KONTAK, nama);
        detail.putExtra(KontakListActivity.ALAMAT_KONTAK, alamat);
        detail.putExtra(KontakListActivity.KATEGORI_KONTAK, kategori);
        context.startActivity(detail);
    }
}
