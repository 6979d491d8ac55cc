/*
 * Shows a single WarPhoto: onCreate reads it from the launching Intent under EXTRA_WAR_PHOTO,
 * wires zoom buttons that change the ImageView's scale, and asks Glide to fetch the image as a
 * bitmap with disk caching turned off. When the bitmap arrives, the listener derives a dark
 * vibrant colour from it with Palette, paints the background of the image view's grandparent with
 * that colour, and displays the bitmap. The options menu opens two fixed web addresses through
 * ACTION_VIEW or offers a share chooser with fixed text. mImageView is set before any listener is
 * created, and every listener reads it.
 */
package com.bellavia.cocmap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class WarPhotoActivity extends AppCompatActivity {

    /**
     * Key that launchers must use with putExtra, with a WarPhoto as the value. If the extra is
     * absent, photo is null and the load call below throws a NullPointerException.
     */
    public static final String EXTRA_WAR_PHOTO = "WarPhotoActivity.WAR_PHOTO";
    private ImageView mImageView;



    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_war_photo);

        // These three calls together make the action bar show the logo drawable in its home area.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.actionbaricon);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        mImageView = findViewById(R.id.image);

        Intent intent = getIntent();
        final WarPhoto photo = intent.getParcelableExtra(EXTRA_WAR_PHOTO);

        ZoomControls myZoomControls = findViewById(R.id.zoom);
        myZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to each axis and truncates to a whole number, so a scale of 1.0 becomes
                // 2 and a scale of 2.0 becomes 3.
                float x = mImageView.getScaleX();
                float y = mImageView.getScaleY();
                mImageView.setScaleX((int)(x+1));
                mImageView.setScaleY((int)(y+1));
            }
        });
        myZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each axis is checked on its own: from a scale of 3 a click gives 2, and at 1 the
                // test 0 >= 1 fails, so the scale stays at 1.
                float x = mImageView.getScaleX();
                float y = mImageView.getScaleY();
                // never shrink below the original size, or the image vanishes
                if (x - 1 >= 1) {
                    mImageView.setScaleX((int)(x-1));
                }
                if (y - 1 >= 1) {
                    mImageView.setScaleY((int) (y - 1));
                }
            }
        });


        // asBitmap makes the listener receive a Bitmap, which Palette needs. With
        // DiskCacheStrategy.NONE, every load comes from the network unless the image is still in
        // the memory cache. The error drawable is shown if the load fails.
        Glide.with(this)
                .load(photo.getUrl())
                .asBitmap()
                .error(R.drawable.error)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Palette.generate runs synchronously in this callback. Returning false
                        // afterwards lets Glide also deliver the bitmap to the mImageView target.
                        onPalette(Palette.from(bitmap).generate());
                        mImageView.setImageBitmap(bitmap);
                        return false;
                    }
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide, which then shows the error
                        // drawable.
                        return false;
                    }
                    public void onPalette(Palette palette) {
                        if (null != palette) {
                            // The cast expects the layout to nest the image inside a ViewGroup two
                            // levels up. Color.GRAY is used when the image has no dark vibrant
                            // swatch.
                            ViewGroup parent = (ViewGroup) mImageView.getParent().getParent();
                            parent.setBackgroundColor(palette.getDarkVibrantColor(Color.GRAY));
                        }
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImageView);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the event; any other id, such as the home
        // button, falls through to the superclass.
        int id = item.getItemId();

        if(id == R.id.rateus){
            //rate us button
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bellavia.cocmap"));
            startActivity(intent);
            return true;
        }
        else if(id == R.id.moreapps){
            //more apps button
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=sample+studio"));
            startActivity(intent);
            return true;
        }
        else if(id == R.id.share){
            // Sends plain text with a subject and a body; createChooser shows the app picker on
            // every share instead of using a remembered default.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "This is an awsome Clash of Clan TH8 Base Design App, download this app from https://play.google.com/store/apps/details?id=com.bellavia.cocmap";
            String shareSub = "New COC Town Hall 8 Map";
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share Using"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
