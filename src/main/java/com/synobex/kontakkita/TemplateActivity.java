/*
 * Base for the app's list screens: it creates the DataModel each subclass uses, builds the shared
 * header whose bar switches between navigation buttons and a search field, and starts the other
 * screens. It also offers helpers for the city label, the city picker, ads and turning contact
 * cursors into Kontak lists. Subclasses call super.onCreate, set their layout, then call
 * headerSetup, adsSetup and the other helpers, because each helper finds its views by id in the
 * current layout.
 */
package com.synobex.kontakkita;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public abstract class TemplateActivity extends ListActivity
{
	/**
	 * Screen codes meant for the position argument of setNavigation.
	 */
	public static int HOME = 0; //Layar Kategori
	public static int SEARCH = 1; //Layar Pencarian
	public static int FAVOURIT = 2; //Layar Favorit
	public static int SETTING = 3; //Layar Pengaturan
	public static int KATEGORI = 4; //Layar Kontak-Kontak berkategori sama
	public static int KONTAK = 5; //Layar Kontak detil
	
	/**
	 * Intent extra key under which the search bar sends the typed keyword to PencarianActivity.
	 */
	public static String KEYWORD = "keyword";
	
	/**
	 * Created in onCreate, so it stays null until super.onCreate has run.
	 */
	protected DataModel myData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		myData = new DataModel(getApplicationContext());
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	public void onClickHome(View v)
	{
		goHome(this);
	}
	
	public void onClickFavorit(View v) 
	{
		Intent i = new Intent(getApplicationContext(), KontakFavoritActivity.class);
		startActivity(i);
	}
	
	public void onClickSearch(View v) 
	{
		Intent i = new Intent(getApplicationContext(), PencarianActivity.class);
		startActivity(i);
	}
	
	public void onClickSetting(View v) 
	{
		Intent i = new Intent(getApplicationContext(), SettingActivity.class);
		startActivity(i);
	}
	
	public void goHome(Context context)
	{
		final Intent intent = new Intent(context, KategoriActivity.class);
		// With CLEAR_TOP, if a KategoriActivity is already in the task, the activities above it
		// are finished and it returns to the front instead of a new copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	public void setTitleFromActivityLabel(int textViewId)
	{
		TextView tv = (TextView) findViewById(textViewId);
		if (tv != null)
		{
			tv.setText(getTitle());
		}
	}
	
	public void ShortToast(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	public void LongToast(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	
	public void trace(String msg)
	{
		// Writes to the debug log under a fixed tag and also shows the message as a short toast.
		Log.d("Kontak Kita", msg);
		ShortToast(msg);
	}
	
	//fungsi-fungsi untuk header
	public void headerSetup()
	{
		LinearLayout headerContent = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header, null);
		LinearLayout headerContainer = (LinearLayout) findViewById(R.id.layout_header_container);

		headerContainer.addView(headerContent);
		
		// Called only after the header content is attached, because it looks up the bar container
		// and buttons by id in the activity's view tree.
		actionBarSetup();
	}

	private void actionBarSetup()
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout barContainer = (LinearLayout) findViewById(R.id.layout_header_bar_container);
		RelativeLayout barContent = (RelativeLayout) inflater.inflate(R.layout.headeraction, null);
		
		// The container holds one bar at a time; clearing it first lets this method and
		// searchBarSetup swap the bars back and forth without stacking them. The button lookups
		// below must follow addView, since the buttons exist only in the newly inflated bar.
		barContainer.removeAllViews();
		barContainer.addView(barContent);
		
		ImageButton bHome = (ImageButton) findViewById(R.id.button_logo);
		ImageButton bSetting = (ImageButton) findViewById(R.id.button_setting);
		ImageButton bFav = (ImageButton) findViewById(R.id.button_fav);
		ImageButton bSearch = (ImageButton) findViewById(R.id.button_search);
		
		bSearch.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						searchBarSetup();
					}
				});
		bHome.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				onClickHome(v);
			}
		});
		
		bSetting.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				onClickSetting(v);
			}
		});
		
		bFav.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				onClickFavorit(v);
			}
		});
	}
	
	private void searchBarSetup()
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout barContainer = (LinearLayout) findViewById(R.id.layout_header_bar_container);
		RelativeLayout barContent = (RelativeLayout) inflater.inflate(R.layout.headersearch, null);
		
		barContainer.removeAllViews();
		barContainer.addView(barContent);
		
		final EditText etSearch = (EditText) findViewById(R.id.header_search_edittext);
		ImageButton bSearch = (ImageButton) findViewById(R.id.header_search_button_search);
		ImageButton bBack = (ImageButton) findViewById(R.id.header_search_button_back);
		
		bSearch.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String keyword = etSearch.getText().toString();
				
				// An empty field does nothing; text made only of spaces is not trimmed and is
				// still sent as the keyword.
				if (!keyword.equals(""))
				{
					Intent i = new Intent(getApplicationContext(), PencarianActivity.class);
					i.putExtra(KEYWORD, keyword);
					
					startActivity(i);
				}
			}
		});
		
		bBack.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Hides the soft keyboard tied to the search field before the field is removed by
				// the switch back to the action bar.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
				actionBarSetup();
			}
		});
	}
	
	public void setKotaLokasi()
	{
		TextView tLokasi = (TextView) findViewById(R.id.text_lokasi);
		tLokasi.setText(myData.getCurrentKota());
	}
	
	public void pilihLokasiDialog(View v)
	{
		final DataModel data = new DataModel(getApplicationContext());
		Cursor cursor = data.getAllKota();

		// The array is sized from the row count and filled from the "nama" column in cursor order,
		// so a tapped item's index matches the city at that index.
		final String[] kota = new String[cursor.getCount()];
		
		int i=0;
		if (cursor != null) 
	    {
	        cursor.moveToFirst();
	        while(!cursor.isAfterLast()) 
	        {

	        	kota[i] = cursor.getString(cursor.getColumnIndex("nama"));
	        	cursor.moveToNext();
	        	i++;
	        }
	        cursor.close();
	    }
		
		AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
		builder.setTitle("Pilih Kota Anda")
		.setItems(kota, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// which is the position of the tapped item, so kota[which] is the chosen city; the
				// label is then refreshed through setKotaLokasi.
				data.setCurKota(kota[which]);
				setKotaLokasi();
			}
		});
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public void setNavigation(int position, String name)
	{
		TextView tKategori = (TextView) findViewById(R.id.text_kategori);
		tKategori.setText(name);
	}
	
	/**
	 * Turns the rows of a contact query (kontak._id, nama, alamat, kawasan, telepon.nomor) into
	 * Kontak items, and closes the cursor.
	 */
	public ArrayList<Kontak> getKontakList(Cursor cursor)
	{
		ArrayList<Kontak> list = new ArrayList<Kontak>();
		// On an empty cursor, moveToFirst leaves it after the last row, so the loop is skipped and
		// an empty list is returned. Columns are read by position 0 to 4, so the query must select
		// them in the order listed above.
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			list.add(new Kontak(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
			cursor.moveToNext();
		}
		// The cursor is closed here, so callers must not use it after this call.
		cursor.close();
		return list;
	}
	
	public void adsSetup()
	{
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// The last fix known to the network provider, which can be null when none has been
		// recorded; it is passed to the ad request as is.
		Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		
		AdView ads = (AdView) findViewById(R.id.ads_main);
		AdRequest request = new AdRequest();
		request.setLocation(location);
		ads.loadAd(request);
	}
}
