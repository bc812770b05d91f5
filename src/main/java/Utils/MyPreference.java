/*
 * Keeps one "last seen" reading place in the private "LastSeenPref" shared preferences file.
 * getInstance must run first, because it fills the static preferences and editor that every other
 * static method uses, and each call refreshes them from the given context. setPreferencesData
 * writes the position, screen kind and surah title together, and the getters read them back.
 */
package Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {

    private static MyPreference myPreference;
    private static Context context;
    private static SharedPreferences.Editor editor;
    private static SharedPreferences preferences ;
    public static String QURAN_ARABIC="quran";
    public static String QURAN_URDU_TRANSLATION="urdu_translation";
    public static String PREF_POSITION="pref_position";
    public static String PREF_NAME="pref_name";
    public static String PREF_SURA_TITLE="surahTitle";

     public static MyPreference getInstance(Context ctx){

        context=ctx;
        preferences=context.getSharedPreferences("LastSeenPref",Context.MODE_PRIVATE);
        editor=preferences.edit();
        if(myPreference==null)
            myPreference=new MyPreference();
        return myPreference;

    }

    public static void setPreferencesData(int position,String preferenceName,String surahTitle){

        editor.putInt(PREF_POSITION,position);
        editor.putString(PREF_NAME,preferenceName);
        editor.putString(PREF_SURA_TITLE,surahTitle);
        // commit writes all three values to storage synchronously before returning.
        editor.commit();
    }

    public static int getPreferencePosition(){

        // 0 comes back when nothing was saved, and IndexFragment treats only positions above 0 as
        // a saved place; the two string getters return null in that case.
        return preferences.getInt(PREF_POSITION,0);

    }

    public static String getPreferenceName(){

        return preferences.getString(PREF_NAME,null);
    }

    public static String getPreferenceSurahTitle(){
        return preferences.getString(PREF_SURA_TITLE,null);
    }
}
