/*
 * Hosts the app's main screen: a drawer holding an eight-cell grid menu beside a frame container
 * where fragments are swapped in. onCreate reads the display metrics, opens the TinyDB store,
 * starts loading an interstitial ad, binds views through find, wires the grid, drawer and header
 * buttons, then shows FragmentHome. A grid tap closes the drawer and passes the cell position to
 * ShowFrag, which replaces the fragment or opens a dialog, share sheet, store page or ad. Header
 * views sit in static fields, which the static setTitle, toggleBackButton and toggleLockMod reach
 * without an instance. LanguageDialog writes a language code to TinyDB and restarts this activity.
 */
package com.bridebex.messagecolletion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import utils.TinyDB;

public class MainActivity extends AppCompatActivity {
	/**
	 * These static view fields are set only in find, so the static helpers below must not run
	 * before onCreate has called it. A restart replaces them with the new instance's views.
	 */
	static DrawerLayout drawerLayout;
	static RelativeLayout rlDrawerControl, rlBack,home;
	static ImageView imgDrawerControl;
	GridView gdView;
	public static final String app_link = "https://play.google.com/store/apps/details?id=com.bridebex.messagecolletion";
	static TextView textTitle;
	/**
	 * Last position passed to ShowFrag. It starts at 0, the Home cell.
	 */
	int SelectedPos = 0;

	/**
	 * Icons and labels are parallel arrays: index i of each makes grid cell i, and tapping cell i
	 * runs case i of ShowFrag, so all three must keep the same order. For example, index 5 gives
	 * the share icon, the label "Share" and ShareApp.
	 */
	int[] imageId = {

			R.drawable.home,
			R.drawable.favourite,
			R.drawable.language,
			R.drawable.sponsored,
			R.drawable.about,
			R.drawable.share,
			R.drawable.rateus,
			R.drawable.more,
	};
	/**
	 * An embedded newline splits a label over two lines inside its cell.
	 */
	String[] list = {

			"Home",
			"Favourite",
			" Change\nLanguage",
			"Spon Ads",
			"About",
			"Share",
			"Rate Us",
			"More\nApps",
	};
	/**
	 * Filled in onCreate before any dialog is built, because LanguageDialog's size is taken from
	 * it.
	 */
	DisplayMetrics displayMetrics;
	TinyDB tdb;
	@Override
	public void onBackPressed() {
		// With fragments on the back stack, Back pops one of them instead of asking to exit. Only
		// an empty stack brings up the dialog.
		if (getFragmentManager().getBackStackEntryCount() > 0) {
			getFragmentManager().popBackStack();
		} else {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setMessage("Are You Sure? You Want To Exit?");
			// The negative slot carries the yes label and finishes the activity, while the
			// positive slot carries no and only dismisses. The neutral slot opens the rating page.
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.getResources().getString(R.string.rate_us), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					RateApp();
				}
			});
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, this.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			alertDialog.show();
		}
	}

	private InterstitialAd interstitial;

	/**
	 * Reloads the existing interstitial with a fresh request. It dereferences interstitial with no
	 * check, so LoadInterestial must have created it first.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		interstitial.loadAd(adRequest);
	}


	/**
	 * Depends on textTitle having been set by find. Callers need no activity reference.
	 */
	public static void setTitle(String text){
		textTitle.setText(text);
	}
	/**
	 * true shows the back and home buttons and hides the drawer toggle; false does the reverse, so
	 * only one of the two controls is visible at a time.
	 */
	public static void toggleBackButton(boolean isDrawDisable) {
		if (isDrawDisable) {
			rlBack.setVisibility(View.VISIBLE);
			home.setVisibility(View.VISIBLE);
			rlDrawerControl.setVisibility(View.GONE);
		} else {
			rlBack.setVisibility(View.GONE);
			home.setVisibility(View.GONE);
			rlDrawerControl.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipes until it is unlocked again.
	 */
	public static void toggleLockMod(boolean lock)
	{
		if(lock){
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}else{
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Relaunches with the same intent that started this activity, giving a fresh instance with new
	 * views. LanguageDialog calls this after storing a new language code.
	 */
	public void restartActivity() {

		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}

	public  void ShareApp(){
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, "Check Out This \"Message Colletion\" App Which Is Available in Multiple Languages - \nhttps://play.google.com/store/apps/details?id=com.bridebex.messagecolletion");
		startActivity(Intent.createChooser(i, "Share using"));
	}
	/**
	 * Both URIs are built from the running package name rather than a fixed id, so they always
	 * point at the installed package.
	 */
	private void RateApp(){
		final Uri marketUri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		try {
			startActivity(marketIntent);
		 }catch(ActivityNotFoundException ex) {
				// No market app installed, fall back to the web store page
				Intent weblinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +getApplicationContext().getPackageName()));
				startActivity(weblinkIntent);
	}
	}

	/**
	 * Dispatches a grid position: 0, 1 and 4 replace the container's fragment without adding to
	 * the back stack, 2 opens the language dialog, 3 handles the ad, and 5 to 7 leave the app
	 * through intents. A position outside 0..7 matches no case and only updates SelectedPos.
	 */
	void ShowFrag(int pos) {
		SelectedPos = pos;
		switch (pos) {
			case 0:
				// Each fragment is built with the application context passed to its constructor.
				getFragmentManager().beginTransaction().replace(R.id.frame_container, new FragmentHome(getApplicationContext())).commit();
				break;
			case 1:
getFragmentManager().beginTransaction().replace(R.id.frame_container, new FavouriteStatusList(getApplicationContext())).commit();
				break;
			case 2:
				LanguageDialog();
				break;
			case 3:
			// An ad is shown only once it has finished loading. A new load is requested in both
			// branches, so a tap before the first ad is ready just starts another load.
			if(interstitial!=null && interstitial.isLoaded()) {
				interstitial.show();
				requestNewInterstitial();
			}else{
			requestNewInterstitial();
			}
			break;
			case 4:
				getFragmentManager().beginTransaction().replace(R.id.frame_container, new about()).commit();
				break;
			case 5:
				ShareApp();
				break;
			case 6:
				RateApp();
				break;
			case 7:
				// Opens the developer page on the store, with FLAG_ACTIVITY_CLEAR_TOP added as for
				// the market intent.
				Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sample_developer"));
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent1);
				break;
		}
	}
	/**
	 * Creates the interstitial with the ad unit id from resources and registers a listener that
	 * requests a new ad each time one is closed. Any exception during setup is printed and
	 * swallowed, which can leave interstitial null or unloaded.
	 */
	public void LoadInterestial() {
		try {
			AdRequest adRequest = new AdRequest.Builder()
					.build();

			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.interestitial_id));

			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});

			requestNewInterstitial();
		} catch (Exception e) {
			System.out.println("Error " + e);
	}
}

	/**
	 * Sizes the dialog to 90% of each screen dimension, truncated to int, so a 1080 by 1920
	 * display gives 972 by 1728. Because it is not cancelable, it closes only through its own
	 * buttons.
	 */
	private void LanguageDialog() {
		LanguageDialog dialog = new LanguageDialog(this, (int) (displayMetrics.widthPixels * 0.90)
				, (int) (displayMetrics.heightPixels * 0.90));
		dialog.setCancelable(false);
		dialog.show(getFragmentManager(), "Welcome");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Metrics are read first so that LanguageDialog can size itself later.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		tdb = new TinyDB(this);
		setContentView(R.layout.activity_main);
		LoadInterestial();
		find();

		gdView.setAdapter(new CustomGrid(this, list, imageId));

		gdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
									int pos, long id) {
				// The drawer closes before dispatch so the chosen screen is not left behind it.
				drawerLayout.closeDrawer(Gravity.LEFT);
				ShowFrag(pos);
			}
		});

		// Only the open and closed events matter here; they switch the toggle icon between its
		// back and drawer images.
		drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(View drawerView) {
				imgDrawerControl.setImageResource(R.drawable.backdrawer);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				imgDrawerControl.setImageResource(R.drawable.drawercontrol);
			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});

		// The toggle opens or closes the left drawer depending on its current state.
		rlDrawerControl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
					drawerLayout.closeDrawer(Gravity.LEFT);
				} else {
					drawerLayout.openDrawer(Gravity.LEFT);
				}
			}
		});
// rlBack goes through onBackPressed, so it pops a fragment or, with an empty stack, asks to exit.
rlBack.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		onBackPressed();
	}
});
 // Clears the whole back stack, then replaces the container with a new FragmentHome, returning to
 // the home screen from any depth.
 home.setOnClickListener(new View.OnClickListener() {
	 @Override
	 public void onClick(View v) {
		 FragmentHome fragment = new FragmentHome(getApplicationContext());
		  getFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
		 getFragmentManager().beginTransaction().replace(R.id.frame_container,fragment).commit();

	 }
 });
		// Same reset as the home button, so both launch and restart begin on FragmentHome with an
		// empty back stack.
		FragmentHome fragment = new FragmentHome(getApplicationContext());
		getFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
		getFragmentManager().beginTransaction().replace(R.id.frame_container,fragment).commit();


	}
	/**
	 * Must run after setContentView, because each lookup searches the activity_main layout. It
	 * also refreshes the static view fields for the current instance.
	 */
	void find() {
		gdView = (GridView) findViewById(R.id.grid);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		imgDrawerControl = (ImageView) findViewById(R.id.imgDrawerControl);
		rlDrawerControl = (RelativeLayout) findViewById(R.id.rlDrawerControl);
		rlBack = (RelativeLayout) findViewById(R.id.rlBack);
		textTitle=(TextView)findViewById(R.id.text_title);
		home= (RelativeLayout) findViewById(R.id.home_ground);


	}


	/**
	 * Adapter for the drawer grid. getItem returns null and getItemId returns 0, so cells are
	 * built only from the two arrays indexed by position, and the click listener uses the position
	 * alone.
	 */
	private class CustomGrid extends BaseAdapter {
		Context mContext;

		String[] list;
		int[] Imageid;

		public CustomGrid(MainActivity mainActivity,
						  String[] prgmNameList, int[] prgmImages) {
			mContext = mainActivity;
			Imageid = prgmImages;
			list = prgmNameList;
		}

		@Override
		public int getCount() {
			// The count follows the label array, and the image array is read at the same
			// positions, so it needs at least as many entries.
			return list.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View grid;
			// A null convertView means there is no cell to reuse, so one is inflated from
			// drawer_grid_item.
			if (convertView == null) {
				grid = inflater.inflate(R.layout.drawer_grid_item, null);

			} else {
				grid = convertView;
			}
			// A recycled cell is bound again to the entry at this position.
			ImageView imageView = (ImageView) grid.findViewById(R.id.grid_image);

			TextView textView = (TextView) grid.findViewById(R.id.grid_text);
			// position indexes both arrays directly, with no bounds check beyond getCount.
			textView.setText(list[position]);
			imageView.setImageResource(Imageid[position]);

			return grid;
		}
	}
	/**
	 * Each button stores a code under "lang". Picking the current code only dismisses. Any other
	 * code is stored, the dialog is dismissed and the activity restarts. Uses the hosting
	 * activity's tdb and restartActivity, so that the system can recreate it after a rotation.
	 */
	public static class LanguageDialog extends DialogFragment {
		/**
		 * context, width and height come from a constructor; tdb is taken from the host activity
		 * in onCreateView.
		 */
		Context context;
		int width, height;
		TinyDB tdb;

		public LanguageDialog(Context context, int wi, int he) {
			width = wi;
			height = he;
			this.context = context;
		}

		// Used by the system on recreation: 90% of the screen, as MainActivity sizes it.
		public LanguageDialog() {
			// On this path context stays null, and the size comes from the system resources rather
			// than from the activity's own metrics.
			this(null, (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.90),
					(int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.90));
		}

		/**
		 * Delegates to the host, which must be a MainActivity or the cast fails.
		 */
		void restartActivity() {
			((MainActivity) getActivity()).restartActivity();
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			Dialog dialog = super.onCreateDialog(savedInstanceState);
			// The title feature is removed before the dialog is returned, ahead of any content, as
			// Window.requestFeature requires.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			return dialog;
		}

		View localview;
		Button btnHindi, btnEng, btnGuj,btnmarathi,btnpunjabi,btnbangla,btntelugu,btnkannada;
		ImageView closeBtn;

		@Override
		public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
			localview = inflater.inflate(R.layout.language_dialog, container, false);
			// Shares the host's TinyDB instance, so a code written here goes into the store
			// MainActivity opened.
			tdb = ((MainActivity) getActivity()).tdb;
			closeBtn = (ImageView) localview.findViewById(R.id.closeBtn);
			btnHindi = (Button) localview.findViewById(R.id.btn_hindi);
			btnEng = (Button) localview.findViewById(R.id.btn_english);
			btnGuj = (Button) localview.findViewById(R.id.btn_gujarati);
			btnmarathi = (Button) localview.findViewById(R.id.btn_marathi);
			btnpunjabi = (Button) localview.findViewById(R.id.btn_punjabi);
		 	btnbangla = (Button) localview.findViewById(R.id.btn_bangla);
			btntelugu = (Button) localview.findViewById(R.id.btn_telugu);
			btnkannada = (Button) localview.findViewById(R.id.btn_kannada);
			// Each language button follows one pattern with its own code: gu, hi, en, mar, ban,
			// kan, tel or pun. With "hi" stored, tapping Hindi only dismisses, while tapping
			// Gujarati stores "gu", dismisses, then restarts the activity.
			btnGuj.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (tdb.getString("lang").equals("gu"))
						dismiss();
					else {
						tdb.putString("lang", "gu");
						dismiss();
						restartActivity();
					}
				}
			});
			btnHindi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (tdb.getString("lang").equals("hi"))
						dismiss();
					else {
						tdb.putString("lang", "hi");
						dismiss();
						restartActivity();
					}
				}
			});
			btnEng.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (tdb.getString("lang").equals("en"))
						dismiss();
					else {
						tdb.putString("lang", "en");
						dismiss();
						restartActivity();
					}
				}
			});
			// The close icon dismisses without touching the stored code.
			closeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});

			btnmarathi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (tdb.getString("lang").equals("mar"))
						dismiss();
					else {
						tdb.putString("lang", "mar");
						dismiss();
						restartActivity();
					}
				}
			});
			btnbangla.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (tdb.getString("lang").equals("ban"))
						dismiss();
					else {
						tdb.putString("lang", "ban");
						dismiss();
						restartActivity();
					}
				}
			});
			btnkannada.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (tdb.getString("lang").equals("kan"))
						dismiss();
					else {
						tdb.putString("lang", "kan");
						dismiss();
						restartActivity();
					}
				}
			});
			btntelugu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (tdb.getString("lang").equals("tel"))
						dismiss();
					else {
						tdb.putString("lang", "tel");
						dismiss();
						restartActivity();
					}
				}
			});
			btnpunjabi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (tdb.getString("lang").equals("pun"))
						dismiss();
					else {
						tdb.putString("lang", "pun");
						dismiss();
						restartActivity();
					}
				}
			});

			return localview;
		}

		@Override
		public void onResume() {
			super.onResume();
			// The size is applied here because the dialog window exists by onResume; values come
			// from a constructor.
			getDialog().getWindow().setLayout(width, height);
		}
	}

}
