/*
 * Supplies a fixed grid of ten categories. Each entry pairs a display name with a numeric category
 * id stored as text. getView inflates a griditem row only when no recycled row is passed in, and
 * caches its two child views in a ViewHolder tag. It then sets the name and picks a drawable from
 * the parsed id. getItemId returns that same parsed id, which callers use to look up contacts,
 * while getItem returns the name.
 */
package com.synobex.kontakkita;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class AdapterKategori extends BaseAdapter {

    private final Activity		context;
    /**
     * Rows are in name order, and column 1 holds the id, so position and id differ: position 0 is
     * Butik with id 9. Every id must parse as a number, since both getView and getItemId parse it.
     */
    private static final String	arrKategori[][]	= { { "Butik", "9" }, { "Hotel", "3" },
            { "Karaoke", "5" }, { "Kedutaan", "8" }, { "Klinik", "10" }, { "Olahraga", "6" },
            { "Perbelanjaan", "7" }, { "Pesawat Terbang", "4" }, { "Rumah Sakit", "1" },
            { "Taksi", "2" } };

    public AdapterKategori(Activity context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;

        // Recycled rows already carry a ViewHolder tag, so inflation and findViewById run only for
        // new rows. The fill below runs for both kinds, so a reused row never keeps the previous
        // name or icon.
        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(R.layout.griditem, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.textName = (TextView) rowView.findViewById(R.id.tvNamaKategori);
            viewHolder.image = (ImageView) rowView.findViewById(R.id.imgGrid);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.textName.setText(arrKategori[position][0]);
        int kategori = Integer.parseInt(arrKategori[position][1]);
        // Example: position 8 is Rumah Sakit with parsed id 1, so case 1 sets its icon. An id
        // outside 1 to 10 falls back to the taxi icon.
        switch (kategori) {
            case 1:
                holder.image.setImageResource(R.drawable.kategori_rumah_sakit);
                break;
            case 2:
                holder.image.setImageResource(R.drawable.kategori_taksi);
                break;
            case 3:
                holder.image.setImageResource(R.drawable.kategori_hotel);
                break;
            case 4:
                holder.image.setImageResource(R.drawable.kategori_pesawat);
                break;
            case 5:
                holder.image.setImageResource(R.drawable.kategori_karaoke);
                break;
            case 6:
                holder.image.setImageResource(R.drawable.kategori_olahraga);
                break;
            case 7:
                holder.image.setImageResource(R.drawable.kategori_perbelanjaan);
                break;
            case 8:
                holder.image.setImageResource(R.drawable.kategori_kedutaan);
                break;
            case 9:
                holder.image.setImageResource(R.drawable.kategori_butik);
                break;
            case 10:
                holder.image.setImageResource(R.drawable.kategori_klinik);
                break;
            default:
                holder.image.setImageResource(R.drawable.kategori_taksi);
                break;
        }

        return rowView;
    }

    static class ViewHolder
    {
        protected TextView	textName;
        protected ImageView	image;
    }

    @Override
    public int getCount() {
        return arrKategori.length;
    }

    @Override
    public long getItemId(int position) {
        // Ids start at 1 and are not positions: for position 0 this returns 9.
        return Long.parseLong(arrKategori[position][1]);
    }

    @Override
    public Object getItem(int position) {
        return arrKategori[position][0];
    }
}
