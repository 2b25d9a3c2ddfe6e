package com.bridebex.messagecolletion;

import android.app.ListFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import utils.GlobalData;
import utils.TinyDB;

/**
 * Lists the categories of the saved language. The index of each name is the position that
 * PrepareData maps to that category's quotes, so the lists follow PrepareData's order.
 */
public class FragmentHome extends ListFragment {
	Context context;
	String[] categories;

	public FragmentHome(Context con) {
		context = con;
	}

	// The system recreates the fragment through this after a rotation; the context is then the activity's.
	public FragmentHome() {
	}

	static String[] categories(String lang) {
		if (lang.equals("hi"))
			return new String[]{"Attitude", "Friendship", "Love", "Mother", "Father", "Pain", "Romantic", "Life",
					"Broken Heart", "Funny", "Inspirational", "Memories", "Separation", "Perfidious"};
		else if (lang.equals("gu"))
			return new String[]{"Attitude", "Friendship", "Love", "Funny", "Sad", "Ghazal", "Motivational",
					"Haughtiness", "Quotes"};
		else if (lang.equals("ban"))
			return new String[]{"Attitude", "Cute", "Crazy", "Love", "Sad", "Romantic", "Emotional", "Relationship",
					"Flirt", "Angry", "Cool", "Friendship", "Funny", "Inspiring"};
		else if (lang.equals("mar"))
			return new String[]{"Attitude", "Love", "Sad", "Life", "Motivational", "Friendship", "Poem", "Humor",
					"Short", "Remember", "Parents", "Other"};
		else if (lang.equals("tel"))
			return new String[]{"Love", "Miss You", "Flirt", "Cute Love", "Romantic", "Kiss", "Friendship", "Fool",
					"Good Morning", "Good Night", "Funny"};
		else if (lang.equals("pun"))
			return new String[]{"Attitude", "Sad", "Funny", "Best", "Romantic"};
		else if (lang.equals("kan"))
			return new String[]{"Love", "Miss You", "Flirt", "Cute Love", "Romantic", "Kiss", "Friendship",
					"Good Morning", "Good Night", "Funny"};
		return new String[]{"Attitude", "Love", "Inspirational", "Cute", "Funny", "Break Up", "Friendship", "Life",
				"Cool", "Sad", "Missing", "Sorry", "Crazy", "Hilarious", "Creative", "Selfish", "Angry"};
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (context == null)
			context = getActivity();
		categories = categories(new TinyDB(context).getString("lang"));
		setListAdapter(new ArrayAdapter<String>(context, R.layout.status_raw, categories));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Also runs on coming back from a status list: the header and drawer return to home.
		MainActivity.toggleBackButton(false);
		MainActivity.toggleLockMod(false);
		MainActivity.setTitle(getString(R.string.app_name));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		((GlobalData) context.getApplicationContext()).setPosition(position);
		getFragmentManager().beginTransaction()
				.replace(R.id.frame_container, new StatusList(context))
				.addToBackStack("tag")
				.commit();
		MainActivity.toggleBackButton(true);
		MainActivity.setTitle(categories[position]);
	}
}
