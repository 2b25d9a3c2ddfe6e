/*
 * Lists every status text of the stored language, and a tap opens StatusDescription at that
 * position in this fragment's place, added to the back stack. onCreateView loads
 * PrepareData.StatList for the language, binds a row adapter to it and sets up a banner whose
 * strip stays hidden until an ad loads. onResume and the tap handler call MainActivity toggles for
 * the lock mode and the back button.
 */
package com.bridebex.messagecolletion;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import utils.PrepareData;
import utils.TinyDB;

public class StatusList extends Fragment {

    View localView;
    TinyDB tdb;
    public AdView adView;
    RelativeLayout rlads;
    Context context;
    ListView StatusList;
    ListCategoryAdapter listCategoryAdapter;


    public StatusList(Context con) {
        this.context = con;

    }

    // The system recreates the fragment through this after a rotation; the context is then the activity's.
    public StatusList() {
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to this screen, including a return from the detail view through the
        // back stack.
        MainActivity.toggleLockMod(true);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        localView = inflater.inflate(R.layout.status_list, container, false);
        // context is null after the no-argument constructor, so the activity stands in for TinyDB
        // and the adapter's inflater.
        if (context == null)
            context = getActivity();

        tdb = new TinyDB(context);
        // Picks the loader for one of eight language codes; an unknown code leaves StatList as it
        // last was.
        if (tdb.getString("lang").equals("en"))
            PrepareData.PrepareEnglishQuotes(context);
        else if (tdb.getString("lang").equals("hi"))
            PrepareData.PrepareHindiQuotes(context);
        else if (tdb.getString("lang").equals("gu"))
            PrepareData.PrepareGujaratiQuotes(context);
        else if (tdb.getString("lang").equals("ban"))
            PrepareData.PrepareBanglaQuotes(context);
        else if (tdb.getString("lang").equals("mar"))
            PrepareData.PrepareMarathiQuotes(context);
        else if (tdb.getString("lang").equals("tel"))
            PrepareData.PrepareTeluguQuotes(context);
        else if (tdb.getString("lang").equals("pun"))
            PrepareData.PreparePunjabiQuotes(context);
        else if (tdb.getString("lang").equals("kan"))
            PrepareData.PrepareKannadaQuotes(context);

        StatusList = (ListView) localView.findViewById(R.id.status_listview);
        rlads = (RelativeLayout) localView.findViewById(R.id.Ads_layout);
        // Stays GONE until an ad arrives; onAdLoaded shows the strip and onAdFailedToLoad hides it
        // again.
        rlads.setVisibility(View.GONE);
        // The list and the detail pager read the same StatList, so a tapped position names the
        // same text in the pager.
        listCategoryAdapter = new ListCategoryAdapter(context, PrepareData.StatList);
        StatusList.setAdapter(listCategoryAdapter);
        StatusList.setOnItemClickListener(new StatusItemClickListener());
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
                    rlads.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {

                    rlads.setVisibility(View.VISIBLE);
                }
            });

        } catch (Exception e) {
            System.out.println("Error " + e);
        }


        return localView;
    }

    // The banner is released with the view it sits in, so it stops loading and lets the activity go.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null)
            adView.destroy();
    }

    class StatusItemClickListener implements AdapterView.OnItemClickListener {
        StatusItemClickListener() {

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // replace swaps this list out of frame_container and passes the tapped position as the
            // page to open; with addToBackStack, going back brings the list back.
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new StatusDescription(v.getContext(), position))
                    .addToBackStack("tag")
                    .commit();
            MainActivity.toggleBackButton(true);

        }
    }

    /**
     * Holds a row's TextView in the row's tag so a recycled row skips findViewById.
     */
    public class ViewHolder {
        TextView statTxt;

    }

    private class ListCategoryAdapter extends BaseAdapter {
        Context context;
        ArrayList<String> statlist;

        public ListCategoryAdapter(Context con, ArrayList<String> sl) {
            statlist = sl;
            context = con;
        }

        public int getCount() {
            return statlist.size();
        }

        public Object getItem(int position) {
            return statlist.get(position);
        }

        /**
         * The position doubles as the id, since rows have no other key.
         */
        public long getItemId(int position) {
            return position;

        }

        /**
         * Inflates a row only when no recycled view is offered, otherwise reuses it with its
         * cached holder, then sets the text for this position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.status_raw, null);
                viewHolder = new ViewHolder();
                viewHolder.statTxt = (TextView) convertView.findViewById(R.id.statText);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.statTxt.setText(statlist.get(position));

            return convertView;
        }

    }
}
