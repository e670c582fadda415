package Adapter;

import android.widget.ImageView;

import java.io.IOException;

import utils.Utility;

/**
 * Shows an image of the app's assets in an ImageView.
 */
final class AssetImage {

    static void show(ImageView imageView, String assetPath) {
        try {
            imageView.setImageBitmap(Utility.loadBitmapFromAssetsNew(imageView.getContext(), assetPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
