/*
 * Loads three typefaces from asset files once, on the first getInstance call, and gives the same
 * Typeface objects to every caller after that. Later calls ignore their context. The asset names
 * must match files in the assets folder, or createFromAsset throws on that first call.
 */
package com.renritix.main;

import android.content.Context;
import android.graphics.Typeface;

public class FontsSingleton
{

    private static FontsSingleton ourInstance;
    private Context mContext;
    private Typeface facePDMQuranFont;
    private Typeface faceRobotoRegular;
    private Typeface faceRobotoBold;

    public static FontsSingleton getInstance(Context context)
    {
        if (ourInstance == null) {
            ourInstance = new FontsSingleton(context);
        }
        return ourInstance;
    }

    private FontsSingleton(Context context) {

        this.mContext = context.getApplicationContext();
        facePDMQuranFont = Typeface.createFromAsset(context.getAssets(), "PDMSSaleemQuranFontsigned.ttf");
        faceRobotoRegular = Typeface.createFromAsset(context.getAssets(), "Roboto_Regular.ttf");
        faceRobotoBold = Typeface.createFromAsset(context.getAssets(), "Roboto_Bold.ttf");
    }

    public Typeface getFacePDMQuranFont() {
        return facePDMQuranFont;
    }

    public Typeface getFaceRobotoRegular() {
        return faceRobotoRegular;
    }

    public Typeface getFaceRobotoBold() {
        return faceRobotoBold;
    }
}
