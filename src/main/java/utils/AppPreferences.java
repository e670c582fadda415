package utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings: the favourite image paths, in the order they were added, and whether
 * the pager's and the favourites' swipe hints are still to be shown.
 */
public class AppPreferences {

    private static final String PREFS_NAME = "RangoliDesign";
    private static final String KEY_FAVOURITES = "Favourites";
    private static final String KEY_HINT_MAIN = "HintMain";
    private static final String KEY_HINT_FAVOURITE = "HintFavourite";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Empty when no favourite is stored.
     */
    public static ArrayList<String> getFavouriteArray(Context context) {
        ArrayList<String> favourites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getPreferences(context).getString(KEY_FAVOURITES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                favourites.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return favourites;
    }

    public static void setFavouriteArray(Context context, List<String> favourites) {
        getPreferences(context).edit().putString(KEY_FAVOURITES, new JSONArray(favourites).toString()).apply();
    }

    public static boolean getHintMain(Context context) {
        return getPreferences(context).getBoolean(KEY_HINT_MAIN, true);
    }

    public static void setHintMain(Context context, boolean show) {
        getPreferences(context).edit().putBoolean(KEY_HINT_MAIN, show).apply();
    }

    public static boolean getHintFavourite(Context context) {
        return getPreferences(context).getBoolean(KEY_HINT_FAVOURITE, true);
    }

    public static void setHintFavourite(Context context, boolean show) {
        getPreferences(context).edit().putBoolean(KEY_HINT_FAVOURITE, show).apply();
    }

    /**
     * Clears all the stored favourites. The hint flags are the user's choices and stay.
     */
    public static void clearAllPreferences(Context context) {
        getPreferences(context).edit().remove(KEY_FAVOURITES).apply();
    }
}
