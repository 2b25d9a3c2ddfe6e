/*
 * Shows a language picker at startup. onCreate binds eight buttons to this activity's onClick. If
 * TinyDB already holds notFirstTime, it goes straight to MainActivity and finishes. A click stores
 * the chosen code under "lang", sets notFirstTime so later launches skip the picker, and opens
 * MainActivity.
 */
package com.bridebex.messagecolletion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import utils.TinyDB;

public class SelectLanguage extends Activity implements View.OnClickListener {
	private Button btn_english, btn_hindi, btn_gujarati,btn_marathi,btn_punjabi,
			btn_bangla,btn_telugu,btn_kannada;

	private void findViews() {

		btn_english = (Button) findViewById(R.id.btn_english);
		btn_hindi = (Button) findViewById(R.id.btn_hindi);
		btn_gujarati = (Button) findViewById(R.id.btn_gujarati);
		btn_marathi = (Button) findViewById(R.id.btn_marathi);
		btn_punjabi = (Button) findViewById(R.id.btn_punjabi);
		 	btn_bangla = (Button) findViewById(R.id.btn_bangla);
			btn_telugu = (Button) findViewById(R.id.btn_telugu);
		btn_kannada = (Button) findViewById(R.id.btn_kannada);
		btn_english.setOnClickListener(this);
		btn_hindi.setOnClickListener(this);
		btn_gujarati.setOnClickListener(this);
		btn_marathi.setOnClickListener(this);
		btn_punjabi.setOnClickListener(this);
		btn_bangla.setOnClickListener(this);
		btn_telugu.setOnClickListener(this);
		btn_kannada.setOnClickListener(this);
	}

	TinyDB tdb;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_language);
		findViews();
		tdb = new TinyDB(this);
		// After the first pick, the app starts straight on the main screen.
		if (tdb.getBoolean("notFirstTime")) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
		// Labels are set in code here; the English button keeps its layout text.
		btn_hindi.setText("Hindi");
		btn_gujarati.setText("Gujarati");
		btn_marathi.setText("Marathi");
		btn_punjabi.setText("Punjabi");
		btn_bangla.setText("Bangla");
		btn_telugu.setText("Telugu");
		btn_kannada.setText("Kannada");
	}

	@Override
	public void onClick(View v) {
		// English is stored before the flag and the launch. Every other code is written after
		// startActivity and finish, in the chain below.
		if (v == btn_english) {
			tdb.putString("lang", "en");
		}
		tdb.putBoolean("notFirstTime", true);
		startActivity(new Intent(SelectLanguage.this, MainActivity.class));
		finish();
		// These are the same codes LanguageDialog uses: hi, gu, ban, pun, mar, kan and tel. A view
		// matching none of them leaves "lang" unchanged.
		if (v == btn_hindi) {
			tdb.putString("lang", "hi");
		} else if (v == btn_gujarati) {
			tdb.putString("lang", "gu");

		}
		else if (v == btn_bangla) {
			tdb.putString("lang", "ban");

		} else if (v == btn_punjabi) {
			tdb.putString("lang", "pun");

		} else if (v == btn_marathi) {
			tdb.putString("lang", "mar");

		}else if (v == btn_kannada) {
			tdb.putString("lang", "kan");

		} else if (v == btn_telugu) {
			tdb.putString("lang", "tel");

		}

			}

}
