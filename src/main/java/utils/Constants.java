/*
 * Shared static values: asset and storage paths, intent extra keys, the list of thumbnails, and
 * three parallel arrays that describe other apps.
 */
package utils;

import Bean.ThumbnailBean;

import android.os.Environment;

import i2tech.rangolidesign.R;

import java.io.File;
import java.util.ArrayList;

public class Constants {

    /**
     * Built once when the class loads, from the external storage root plus a "RangoliDesign"
     * folder.
     */
    static String storageDirectory = Environment.getExternalStorageDirectory() + File.separator + "RangoliDesign";
    public static String folderCategory = "CategoryImages";
    public static String folderName = "";

    public static String imagePath = "file:///android_asset/%s/%s";

    /**
     * Starts null, and ViewPagerActivity indexes it by position, so it must be filled before that
     * activity opens.
     */
    public static ArrayList<ThumbnailBean> arrListThumbnails;

    public static String KEY_TITLE = "ActionbarTitle";
    /**
     * Intent extra key that carries the starting page index into ViewPagerActivity.
     */
    public static String KEY_POSITION = "SelectedPosition";

    public static String MoreAppLink = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";

    static String strEmailSubject = "The Awesome Rangoli Designs App";
    static String strEmailBody = "The Awesome Rangoli Designs app I found at";

    /**
     * The three arrays are read in parallel by index, and each has 14 entries.
     */
    public static String[] arrAppName = {"Diwali Frames", "Diwali Cards", "New Year Wishes", "New Year Frames", "Xmas Greetings", "Xmas Frames", "Valentines Quotes", "Mehndi Designs",
            "Pic Slice", "Day Wishes", "Profile Pic", "Photo Mixer", "Photo Cropper", "More Apps.."};

    public static int[] arrAppThumb = {R.drawable.icon7, R.drawable.icon9, R.drawable.icon22, R.drawable.icon19, R.drawable.icon20, R.drawable.icon8, R.drawable.icon27,
            R.drawable.icon12, R.drawable.icon14, R.drawable.icon17, R.drawable.icon4, R.drawable.icon2, R.drawable.icon1, R.drawable.ic_more};

    /**
     * The last entry is the link rather than a package name, matching "More Apps.." and ic_more.
     */
    public static String[] arrAppPackageName = {"i2tech.diwaliphotoframes", "i2tech.diwaligreetingcards", "i2tech.newyeargreetings", "i2tech.newyearphotoframes",
            "i2tech.christmasgreetingcards", "i2tech.christmasphotoframes", "i2tech.valentinedayquotes", "i2tech.mehndidesign", "i2tech.piclice", "i2tech.daywishes", "i2tech.avtar.collage",
            "i2tech.photomixer.creator", "i2tech.photocropper", MoreAppLink};

}
