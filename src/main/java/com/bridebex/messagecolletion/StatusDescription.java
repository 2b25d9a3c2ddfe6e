/*
 * Shows one status text per page in a swipeable pager over the shared list that PrepareData fills
 * for the stored language, starting at the index it was opened with. Each page offers copy, share,
 * WhatsApp send and a favourite toggle for the text on the current page. onCreateView must run
 * first: it binds the views, builds the TinyDB, loads the list and ads, and wires the pager and
 * buttons that the scroll callback and onClick rely on. Favourites live in SharedPreference under
 * a key built from the language, and a status counts as a favourite when its text equals a stored
 * one.
 */
package com.bridebex.messagecolletion;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;

import utils.PrepareData;
import utils.SharedPreference;
import utils.Status;
import utils.TinyDB;

public class StatusDescription extends Fragment implements View.OnClickListener {
    TinyDB tdb;
    Context context;
    View localView;
    PagerViewAdapter pagerViewAdapter;
    ViewPager viewPager;
    ImageView imgCopy, imgNext, imgPrev, imgShare, imgFav, imgWhats;
    TextView textTotalStatus;
    SharedPreference sharedPreference = new SharedPreference();
    public AdView adView;
    RelativeLayout rlads;
    /**
     * Page to open first, set by the two-argument constructor; it stays 0 when the no-argument
     * constructor is used.
     */
    int index;

    /**
     * Full-screen ad created in onCreateView and given a new load after each show and each close.
     */
    InterstitialAd interstitial;

    public StatusDescription(Context con, int position) {
        context = con;
        index = position;
    }

    // The system recreates the fragment through this after a rotation; the context is then the activity's.
    public StatusDescription() {
    }

    /**
     * Starts a fresh load with an empty request, so a later show can find a loaded ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Reads the favourites stored for the current language and returns true on the first entry
     * whose StatusText equals the given text; a null list, an empty list or no match gives false.
     * Only the text is compared, so the language set on the status plays no part. It reads tdb, so
     * it can run only after onCreateView has built it.
     */
    public boolean checkFavoriteItem(Status status) {
        boolean checkFavoriteItem = false;
        ArrayList<Status> favorites = sharedPreference.getFavorites(context, "Status_Favorite_" + tdb.getString("lang"));
        Iterator iter = null;
        if(favorites!=null){
            iter = favorites.iterator();
        }
        if(iter!=null){
            while (iter.hasNext()) {
                Status favorite = (Status)iter.next();
                if (favorite.StatusText.equals(status.StatusText)) {
                    checkFavoriteItem = true;
                    break;
                }
            }
        }
        return checkFavoriteItem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        localView = inflater.inflate(R.layout.status_desc, container, false);

        // find must come before anything below touches a view field, since it fills them all from
        // localView.
        find();
        // context is null after the no-argument constructor, so the activity stands in; TinyDB,
        // the clipboard and the page inflater below all need a non-null context.
        if (context == null)
            context = getActivity();
        tdb = new TinyDB(context);
        // Refills PrepareData.StatList for the stored language before the adapter is built on it;
        // for any other code the list is left as it was.
        if (tdb.getString("lang").equals("en"))
            PrepareData.PrepareEnglishQuotes(context);
        else if (tdb.getString("lang").equals("hi"))
            PrepareData.PrepareHindiQuotes(context);
        else if (tdb.getString("lang").equals("gu"))
            PrepareData.PrepareGujaratiQuotes(context);

        //activating ADS
        try {

            //Create the banner adView programmatically
            adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.banner_id));

            //Add the AdView in our layout
            rlads.addView(adView);
            rlads.setGravity(Gravity.CENTER_HORIZONTAL);

            //setup the adRequest
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // INVISIBLE keeps the strip's space in the layout, where the list screen uses
                    // GONE and gives the space back.
                    rlads.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdLoaded() {

                    rlads.setVisibility(View.VISIBLE);
                }
            });
            ///Interstitial ads
            interstitial = new InterstitialAd(getActivity());

            //Set the adUnit ID of the ad
            interstitial.setAdUnitId(getResources().getString(R.string.interestitial_id));

            // Load ads into Interstitial Ads
            interstitial.loadAd(adRequest);
            // Once the user closes the ad, a new one starts loading so a later tenth page has one
            // to show.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    requestNewInterstitial();

                }
            });

            requestNewInterstitial();

        } catch (Exception e) {

            System.out.println("Error " + e);
        }


        // The adapter keeps the very list object PrepareData filled, so its count is that list's
        // size at each call.
        pagerViewAdapter = new PagerViewAdapter(PrepareData.StatList);
        viewPager.setAdapter(pagerViewAdapter);
        viewPager.setCurrentItem(index);

        // The counter is one-based: opening at index 4 of a 20-item list shows "5 / 20".
        textTotalStatus.setText((index + 1) + " / " + viewPager.getAdapter().getCount());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page during a drag, so the counter, favourite icon
                // and arrows follow the drag, not only settled pages.
                textTotalStatus.setText((position + 1) + " / " + viewPager.getAdapter().getCount());
                // position is the leftmost visible page during a drag, so these updates follow the
                // drag as it moves.
                FavImagSet(position);

                // The arrows hide at the ends: position 0 hides previous, and position 19 of a
                // 20-item list hides next.
                if (position == 0)
                    imgPrev.setVisibility(View.INVISIBLE);
                else
                    imgPrev.setVisibility(View.VISIBLE);

                if ((position + 1) == viewPager.getAdapter().getCount())
                    imgNext.setVisibility(View.INVISIBLE);
                else
                    imgNext.setVisibility(View.VISIBLE);


                // Positions 0, 10, 20 and so on show the interstitial only if one has finished
                // loading, and a new load begins right after.
                if (position % 10 == 0) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                        requestNewInterstitial();
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All six buttons go to onClick, which tells them apart by comparing the view instance.
        imgShare.setOnClickListener(this);
        imgCopy.setOnClickListener(this);
        imgNext.setOnClickListener(this);
        imgPrev.setOnClickListener(this);
        imgFav.setOnClickListener(this);
        imgWhats.setOnClickListener(this);

        return localView;
    }

    // The banner is released with the view it sits in, so it stops loading and lets the activity go.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null)
            adView.destroy();
    }

    /**
     * Builds a Status from the text on the pager's current item, the same way onClick does, and
     * sets the heart icon by whether that text is already a favourite.
     */
    private void FavImagSet(int pos) {
        Status status = new Status();
        status.setStatus(PrepareData.StatList.get(viewPager.getCurrentItem()));
        status.setLanguage(tdb.getString("lang"));
        if (checkFavoriteItem(status)) {
            imgFav.setImageResource(R.drawable.imgfav);
        } else
            imgFav.setImageResource(R.drawable.imgunfav);
    }

    void find() {
        imgShare = (ImageView) localView.findViewById(R.id.imgShare);
        textTotalStatus = (TextView) localView.findViewById(R.id.QuotesNo);
        imgPrev = (ImageView) localView.findViewById(R.id.imgPrev);
        imgNext = (ImageView) localView.findViewById(R.id.imgNext);
        imgWhats = (ImageView) localView.findViewById(R.id.imgWhats);
        imgCopy = (ImageView) localView.findViewById(R.id.imgCopy);
        imgFav = (ImageView) localView.findViewById(R.id.imgFavourite);
        viewPager = (ViewPager) localView.findViewById(R.id.viewPager);
        rlads = (RelativeLayout) localView.findViewById(R.id.Ads_layout);
    }

    /**
     * Offset from the current page: on page 3, getItem(+1) gives 4 and getItem(-1) gives 2; the
     * callers check the bounds.
     */
    int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    @Override
    public void onClick(View v) {

        if (v == imgCopy) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The text is wrapped in double quotes, so Hello reaches the clipboard as "Hello".
            ClipData clip = ClipData.newPlainText("cpy", "\"" + PrepareData.StatList.get(viewPager.getCurrentItem()) + "\"");
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Text Copied to clipboard.", Toast.LENGTH_SHORT).show();

        }
        if (v == imgNext) {
            int getCurrent = getItem(+1);
            if (getCurrent <= viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(getCurrent, true);
            }

        }
        if (v == imgPrev) {
            int getCurrent = getItem(-1);
            // On page 0 the target is -1, so the pager does not move.
            if (getCurrent >= 0)
                viewPager.setCurrentItem(getCurrent, true);

        }
        if (v == imgShare) {
            shareStatus(PrepareData.StatList.get(viewPager.getCurrentItem()));
        }
        if (v == imgWhats) {
            WhatsAppShare(PrepareData.StatList.get(viewPager.getCurrentItem()));
        }
        // Toggles the state: a stored favourite is removed and the icon emptied, otherwise it is
        // added and the icon filled; since the key holds the language, each language keeps its own
        // list.
        if (v == imgFav) {
            Status status = new Status();
            status.setStatus(PrepareData.StatList.get(viewPager.getCurrentItem()));
            status.setLanguage(tdb.getString("lang"));
            if (checkFavoriteItem(status)) {
                imgFav.setImageResource(R.drawable.imgunfav);
                sharedPreference.removeFavorite(v.getContext(), status, "Status_Favorite_" + tdb.getString("lang"));
                Toast.makeText(v.getContext(), "Removed from favourite list.", Toast.LENGTH_SHORT).show();
            } else {


                imgFav.setImageResource(R.drawable.imgfav);

                sharedPreference.addFavorite(context, status, "Status_Favorite_" + tdb.getString("lang"));
                Toast.makeText(context, "Added to favourite list.", Toast.LENGTH_SHORT).show();

            }
        }
    }

    //Class to set status adapater
    private class PagerViewAdapter extends PagerAdapter {
        /**
         * Same list object as PrepareData.StatList, so a refill of that list changes what the
         * pager shows.
         */
        ArrayList<String> StatusList;

        public PagerViewAdapter(ArrayList s) {
            StatusList = s;
        }

        @Override
        public int getCount() {
            return StatusList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the page view returned by instantiateItem, so removing it undoes that add.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates with no parent and adds the page to the container itself; the returned view
            // is the key that isViewFromObject later matches.
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.status_desc_page, null);
            TextView tv = (TextView) view.findViewById(R.id.textStatus);
            tv.setText(StatusList.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }


    //share status via whatapp
    public void WhatsAppShare(String Status_text) {

        // Targets the WhatsApp package directly, so no chooser appears; if that app is absent
        // startActivity throws ActivityNotFoundException and a toast shows instead.
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "\"" + Status_text + "\"");
        try {

            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    //share status
    public void shareStatus(String text) {
        String textToSend = "\"" + text + "\"";

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        sharingIntent.putExtra(Intent.EXTRA_TEXT, textToSend);
        // The chooser lets the user pick any app that takes plain text; the text is quoted the
        // same way as for the clipboard and WhatsApp.
        startActivity(Intent.createChooser(sharingIntent, "Share using"));

    }
}
