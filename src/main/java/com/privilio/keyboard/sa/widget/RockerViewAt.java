/*
 * Lets the stick's zone background and knob be replaced by images named in a KeyInfo. setKeyInfo
 * starts up to two independent loads through the shared ImageLoader, one per image name. Each
 * successful load wraps its bitmap in a BitmapDrawable built with this view's resources and hands
 * it to the parent's setter: the zone image to setBackgroundBitmap, the stick image to
 * setRockerBitmap.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.utils.ImageLoader;

/**
 * A stick whose zone and knob may come from the layout's images.
 */
public class RockerViewAt extends RockerView {

    public RockerViewAt(Context context) {
        super(context);
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        // A null or empty image name skips that load entirely, so the parent keeps drawing its own
        // zone.
        if (!TextUtils.isEmpty(keyInfo.getZoneBackgroundImage())) {
            ImageLoader.getInstance().loadImage(keyInfo.getZoneBackgroundImage(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    setBackgroundBitmap(new BitmapDrawable(getResources(), bitmap));
                }

                // A failed load changes nothing, so the stick keeps whatever zone it had before.
                @Override
                public void onLoadFailed(String error) {
                }
            });
        }
        if (!TextUtils.isEmpty(keyInfo.getStickBackgroundImage())) {
            ImageLoader.getInstance().loadImage(keyInfo.getStickBackgroundImage(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    setRockerBitmap(new BitmapDrawable(getResources(), bitmap));
                }

                @Override
                public void onLoadFailed(String error) {
                }
            });
        }
    }

    @Override
    public void setEditClickCallback(Runnable callback) {
        super.setEditClickCallback(callback);
    }
}
