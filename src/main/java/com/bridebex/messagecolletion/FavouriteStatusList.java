package com.bridebex.messagecolletion;

import android.app.ListFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import utils.SharedPreference;
import utils.Status;
import utils.TinyDB;

/**
 * Lists the favourites saved for the current language. A long press removes one.
 */
public class FavouriteStatusList extends ListFragment {
	Context context;
	SharedPreference sharedPreference = new SharedPreference();
	String key;

	public FavouriteStatusList(Context con) {
		context = con;
	}

	// The system recreates the fragment through this after a rotation; the context is then the activity's.
	public FavouriteStatusList() {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (context == null)
			context = getActivity();
		MainActivity.setTitle("Favourite");
		key = "Status_Favorite_" + new TinyDB(context).getString("lang");
		setEmptyText(getString(R.string.no_favourites));
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
				sharedPreference.removeFavoriteByPos(context, position, key);
				showFavorites();
				return true;
			}
		});
		showFavorites();
	}

	/**
	 * getFavorites gives null when nothing was saved; the list is then empty and shows the empty text.
	 */
	void showFavorites() {
		ArrayList<String> texts = new ArrayList<>();
		ArrayList<Status> favorites = sharedPreference.getFavorites(context, key);
		if (favorites != null)
			for (Status status : favorites)
				texts.add(status.getStatus());
		setListAdapter(new ArrayAdapter<String>(context, R.layout.status_raw, texts));
	}
}
