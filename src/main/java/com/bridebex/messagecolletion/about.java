package com.bridebex.messagecolletion;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A short text about the app, in the page layout of the status pager.
 */
public class about extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MainActivity.setTitle("About");
		TextView text = (TextView) inflater.inflate(R.layout.status_desc_page, container, false);
		text.setText(R.string.about_text);
		return text;
	}
}
