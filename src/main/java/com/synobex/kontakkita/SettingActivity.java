/*
 * Builds the settings screen: after the shared header, ad and city-label setup from
 * TemplateActivity, it wires one button to the shared city-picker dialog and another to an about
 * dialog, and offers handlers that open an email chooser or a web page.
 */
package com.synobex.kontakkita;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class SettingActivity extends TemplateActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate must run first because it creates myData, which setKotaLokasi reads;
		// setContentView must come before the setup calls because each of them finds its views by
		// id in this layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		headerSetup();
		adsSetup();
		setNavigation(SETTING, "Pengaturan");
		setKotaLokasi();
		pilihLokasiSetup();
		tentangSetup();
	}
	
	private void pilihLokasiSetup()
	{
		Button bLokasi = (Button) findViewById(R.id.button_setting_lokasi);
		bLokasi.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				pilihLokasiDialog(v);
			}
		});
	}
	
	private void tentangSetup()
	{
		Button bTentang = (Button) findViewById(R.id.button_setting_tentang);
		bTentang.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The about layout is inflated with no parent and becomes the whole body of the
				// dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				builder.setView(inflater.inflate(R.layout.about, null));
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
	}
	
	public void toEmail(View v)
	{
		// ACTION_SEND with EXTRA_EMAIL prefills the recipient list, and the chooser lets the user
		// pick a mail app each time.
		final Intent emailIntent = new Intent(Intent.ACTION_SEND);
		String[] emailList = {"hello@apps.example"};
		emailIntent.putExtra(Intent.EXTRA_EMAIL, emailList);
		emailIntent.setType("text/plain");
		startActivity(Intent.createChooser(emailIntent, "Kirim email dengan:"));
	}
	
	public void toFacebook(View v)
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("http://facebook.com/exampleapps"));
		startActivity(i);
	}
	
	public void toTwitter(View v)
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("http://twitter.com/exampleapps"));
		startActivity(i);
	}
}
