/*
 * Loads one category of quote strings from Android string-array resources into the shared static
 * list StatList. The method called picks the language, and the position read from the application
 * object picks the category. Every method follows the same path: cast the application context to
 * GlobalData, read getPosition(), match it against a fixed chain of indices, and replace StatList
 * with a resizable copy of the matching array. Callers must store the position before calling and
 * must read StatList afterwards. The list stays shared by all callers until the next matching call
 * replaces it.
 */
package utils;

import android.content.Context;

import com.bridebex.messagecolletion.R;

import java.util.ArrayList;
import java.util.Arrays;

public class PrepareData {

    /**
     * Holds the most recently loaded quotes and starts empty, so reading it before any matching
     * call yields no items. Each match assigns a new ArrayList instead of clearing this one, so a
     * reference taken before a later call still holds the old quotes.
     */
    public static ArrayList<String> StatList = new ArrayList<>();
    Context context;


    /**
     * Maps positions 0 to 13 to fourteen Hindi arrays, for example 0 to h_attitude and 13 to
     * h_perfidious. Any other position, including a negative one, matches no branch and leaves
     * StatList holding whatever was loaded before, which may be a list from another language.
     */
    public static void PrepareHindiQuotes(Context con) {

        // The cast throws ClassCastException unless the application object is a GlobalData
        // instance, so every loader here depends on that application class being the one the app
        // runs with.
        GlobalData globalData = (GlobalData) con.getApplicationContext();
        // The position is read once per call, so a position stored after this line has no effect
        // until the method runs again.
        int position = globalData.getPosition();


        if (position == 0) {
            // Arrays.asList gives a fixed-size view of the resource array; copying it into a new
            // ArrayList makes StatList resizable, so callers can add or remove quotes without
            // UnsupportedOperationException.
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_attitude)));
        }
        else if (position == 1) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_friendship)));

        } else if (position == 2) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_love)));

        } else if (position == 3) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_mother)));

        } else if (position == 4) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_father)));
        } else if (position == 5) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_pain)));

        } else if (position == 6) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_romantic)));

        } else if (position == 7) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_life)));

        } else if (position == 8) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_broken_heart)));

        } else if (position == 9) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_funny)));

        }else if (position == 10) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_inspirational)));
        } else if (position == 11) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_Memories)));
        } else if (position == 12) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_seperation)));
        } else if (position == 13) {
            // This is the last Hindi branch; no else follows, so a position of 14 or more falls
            // through without any change or error.
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.h_perfidious)));
        }

    }


    /**
     * Covers positions 0 to 8, nine arrays, in an order unlike the Hindi one. For example,
     * position 3 loads g_funny here but h_mother in PrepareHindiQuotes, so a position only has
     * meaning together with the method that reads it.
     */
    public static void PrepareGujaratiQuotes(Context con) {

        GlobalData globalData = (GlobalData) con.getApplicationContext();
        int position = globalData.getPosition();

        if (position == 0) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.g_attitude)));

        } else if (position == 1) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.g_friendship)));

        } else if (position == 2) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.g_love)));

        } else if (position == 3) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.g_funny)));

        } else if (position == 4) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.g_sad)));

        } else if (position == 5) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.g_Ghazal)));

        } else if (position == 6) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.g_motivational)));

        } else if (position == 7) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.g_haughtiness)));

        }
        else if (position == 8) {
            // Index 8 is the highest Gujarati index, so a caller that passes 9, which is valid for
            // Hindi, keeps the previous StatList here.
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.g_quotes)));
        }

    }




    /**
     * Has the longest chain, positions 0 to 16. English arrays carry no language prefix, so
     * position 4 loads the array named funny, and a position of 17 or above changes nothing.
     */
    public static void PrepareEnglishQuotes(Context con) {

        GlobalData globalData = (GlobalData) con.getApplicationContext();
        int position = globalData.getPosition();

        if (position == 0) {
            // Position 0 loads an attitude array here as it does in the Hindi, Gujarati, Bangla,
            // Marathi and Punjabi methods, but from position 1 on the English categories follow
            // their own order, with love at 1 rather than friendship.
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.attitude)));

        } else if (position == 1) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.love)));

        } else if (position == 2) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.inspirational)));

        } else if (position == 3) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.cute)));

        } else if (position == 4) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.funny)));

        } else if (position == 5) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.break_up)));

        } else if (position == 6) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.friendship)));

        } else if (position == 7) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.life)));

        } else if (position == 8) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.cool)));

        } else if (position == 9) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.sad)));

        }else if (position == 10) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.missing)));

        }
        else if (position == 11) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.sorry)));

        }else if (position == 12) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.crazy)));

        }else if (position == 13) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.hilarious)));

        }else if (position == 14) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.creative)));

        }else if (position == 15) {
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.selfish)));

        }else if (position == 16) {
            // Index 16 is the last English branch; like the others, the chain has no default case.
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.angry)));

        }

    }


    /**
     * Maps positions 0 to 13, the same count as the Hindi method, but in a different order:
     * position 1 loads b_cute here where Hindi loads a friendship array, and b_friendship sits at
     * 11.
     */
    public static void PrepareBanglaQuotes(Context con) {
        GlobalData globalData = (GlobalData) con.getApplicationContext();
        int position = globalData.getPosition();

        if (position == 0){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_attitude)));
        }
        else if (position == 1){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_cute)));

        }else  if (position == 2){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_crazy)));
        }
        else if (position == 3){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_love)));
        }
        else if (position == 4){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_sad)));

        }
        else if (position == 5){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_romantic)));
        }
        else if (position == 6){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_emotional)));
        }
        else if (position == 7){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_relationship)));
        }
        else if (position == 8){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_flirt)));
        }
        else if (position == 9){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_angry)));
        }
        else if (position == 10){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_cool)));
        }
        else if (position == 11){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_friendship)));
        }
        else if (position == 12){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_funny)));
        }
        else if (position == 13){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.b_inspiring)));
        }

    }



    /**
     * Handles positions 0 to 11; for example, 6 loads m_poem and 11 loads m_other. A position
     * above 11 or below 0 leaves StatList untouched.
     */
    public static void PrepareMarathiQuotes(Context con) {
        GlobalData globalData = (GlobalData) con.getApplicationContext();
        int position = globalData.getPosition();

        if (position == 0){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_attitude)));
        }
        else if (position == 1){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_love)));

        }
        else  if (position == 2){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_sad)));
        }
        else if (position == 3){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_life)));
        }
        else if (position == 4){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_motivational)));

        }
        else if (position == 5){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_friendship)));
        }
        else if (position == 6){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_poem)));
        }
        else if (position == 7){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_humor)));
        }
        else if (position == 8){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_shot)));
        }
        else if (position == 9){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_remember)));
        }
        else if (position == 10){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_parents)));
        }
        else if (position == 11){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.m_other)));
        }

    }


    /**
     * Covers positions 0 to 10, eleven arrays, and begins with t_love at 0 rather than an attitude
     * array as most other languages do.
     */
    public static void PrepareTeluguQuotes(Context con) {
        GlobalData globalData = (GlobalData) con.getApplicationContext();
        int position = globalData.getPosition();

        if (position == 0){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_love)));
        }
        else if (position == 1){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_misss_you)));

        }
        else  if (position == 2){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_flirt)));
        }
        else if (position == 3){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_cutelove)));
        }
        else if (position == 4){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_romantic)));

        }
        else if (position == 5){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_kiss)));
        }
        else if (position == 6){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_friendship)));
        }
        else if (position == 7){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_fool)));
        }
        else if (position == 8){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_morning)));
        }
        else if (position == 9){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_night)));
        }
        else if (position == 10){
            // Index 10 is the last Telugu category; a position of 11, valid for Hindi or Marathi,
            // finds no branch here.
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.t_funny)));
        }


    }


    /**
     * Has only five categories, positions 0 to 4. A position that is valid in a longer chain, such
     * as 7, matches nothing here and keeps the previous quotes.
     */
    public static void PreparePunjabiQuotes(Context con) {
        GlobalData globalData = (GlobalData) con.getApplicationContext();
        int position = globalData.getPosition();

        if (position == 0){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.p_attitude)));
        }
        else if (position == 1){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.p_sad)));

        }
        else  if (position == 2){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.p_funny)));
        }
        else if (position == 3){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.p_best)));
        }
        else if (position == 4){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.p_romantic)));
        }

    }

    /**
     * Maps positions 0 to 9, following the Telugu order (love, miss, flirt, cute love, romantic,
     * kiss, friendship) up to index 6; index 7 loads k_good_morning where Telugu loads t_fool.
     */
    public static void PrepareKannadaQuotes(Context con) {
        GlobalData globalData = (GlobalData) con.getApplicationContext();
        int position = globalData.getPosition();

        if (position == 0){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_love)));
        }
        else if (position == 1){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_miss)));

        }
        else  if (position == 2){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_flirt)));
        }
        else if (position == 3){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_cutelove)));
        }
        else if (position == 4){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_romantic)));

        }
        else if (position == 5){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_kiss)));
        }
        else if (position == 6){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_friendship)));
        }
        else if (position == 7){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_good_morning)));
        }
        else if (position == 8){
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_good_night)));
        }
        else if (position == 9){
            // Index 9 is the last Kannada branch, so position 10, which gives t_funny in the
            // Telugu method, loads nothing here.
            StatList = new ArrayList<String>(Arrays.asList(con.getResources().getStringArray(R.array.k_funny)));
        }


    }

}
