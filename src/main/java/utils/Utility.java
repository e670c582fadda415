package utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import i2tech.rangolidesign.R;

/**
 * Asset images, and the files saved from them: save, share, wallpaper and the cache.
 */
public class Utility {

    /**
     * The file names in an assets folder.
     */
    public static List<String> getImageFromAssets(Context context, String folderName) throws IOException {
        return Arrays.asList(context.getAssets().list(folderName));
    }

    /**
     * Decodes assets/&lt;path&gt;.
     */
    public static Bitmap loadBitmapFromAssetsNew(Context context, String path) throws IOException {
        try (InputStream stream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(stream);
        }
    }

    /**
     * Writes the bitmap as a new PNG file named name in Constants.storageDirectory.
     *
     * @return the file's path, or "" when it could not be written
     */
    public static String SaveImage(Context context, Bitmap bitmap, String name) {
        File folder = new File(Constants.storageDirectory);
        folder.mkdirs();
        File file = new File(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Shares the saved file through a chooser, as a content URI of the app's FileProvider.
     */
    public static void shareImage(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.strShareVia)));
    }

    public static void setWallpaper(Context context, String path) {
        try {
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(path));
            Toast.makeText(context, R.string.strWallpaperSet, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes everything in the app's cache folder.
     */
    public static void clearApplicationCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }
}
