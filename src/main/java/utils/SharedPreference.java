/*
 * Persists lists of Status objects as Gson JSON strings in the private preferences file named
 * "Status", one list per key. Each add or remove reads the whole list through getFavorites,
 * changes it in memory and writes the whole list back through saveFavorites.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {

    public void saveFavorites(Context context, List<Status> favorites, String key) {

        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences("Status",
                Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(key, jsonFavorites);

        // commit writes synchronously before returning; its boolean result is not checked.
        editor.commit();
    }

    /**
     * Appends without checking for an equal entry, so adding the same text twice stores it twice.
     */
    public void addFavorite(Context context, Status product, String key) {
        List<Status> favorites = getFavorites(context, key);
        if (favorites == null)
            favorites = new ArrayList<Status>();
        favorites.add(product);
        saveFavorites(context, favorites, key);
    }

    /**
     * Returns null when the key has never been written; otherwise it returns a fresh resizable
     * ArrayList whose changes reach storage only through saveFavorites.
     */
    public ArrayList<Status> getFavorites(Context context, String key) {
        SharedPreferences settings;
        List<Status> favorites;

        settings = context.getSharedPreferences("Status",
                Context.MODE_PRIVATE);

        if (settings.contains(key)) {
            String jsonFavorites = settings.getString(key, null);
            Gson gson = new Gson();
            Status[] favoriteItems = gson.fromJson(jsonFavorites,
                    Status[].class);

            favorites = Arrays.asList(favoriteItems);
            favorites = new ArrayList<>(favorites);
        } else
            return null;

        return (ArrayList<Status>) favorites;
    }




    public void removeFavorite(Context context, Status product, String key) {
        ArrayList<Status> favorites = getFavorites(context, key);
        if (favorites != null) {
            for (Status s : favorites){
                // Matches on StatusText only and ignores language. Breaking right after the
                // removal ends the loop before its iterator could throw
                // ConcurrentModificationException.
                if (s.StatusText.equals(product.StatusText)){
                    favorites.remove(s);
                    saveFavorites(context, favorites,key);
                    break;
                }
            }
        }
    }

    public void removeFavoriteByPos(Context context, int position, String key) {
        ArrayList<Status> favorites = getFavorites(context, key);
        if (favorites != null) {
            // An index outside the stored list throws IndexOutOfBoundsException before anything is
            // saved.
            favorites.remove(position);
            saveFavorites(context, favorites,key);
        }
    }
}
