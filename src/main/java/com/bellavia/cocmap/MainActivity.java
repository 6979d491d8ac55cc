/*
 * Shows the pictures from WarPhoto.getWarPhotos() as a grid, each cell loaded by Glide from the
 * picture's URL, and opens WarPhotoActivity with the tapped picture passed as an intent extra. The
 * same final array backs both the adapter and the click listener, so a grid position picks the
 * same picture in each.
 */
package com.bellavia.cocmap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MainActivity extends AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final WarPhoto[] photos = WarPhoto.getWarPhotos();
        GridView gridView = findViewById(R.id.grid);
        // Resource id 0 is passed because getView is overridden and builds every cell itself, so
        // the ArrayAdapter never inflates a layout.
        gridView.setAdapter(new ArrayAdapter<WarPhoto>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as an ImageView; Glide cancels the earlier request on
                // that view, so a reused cell does not end up with an old picture.
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                Glide.with(MainActivity.this)
                        .load(photos[position].getUrl())
                        .error(R.drawable.error)
                        .into(imageView);
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, WarPhotoActivity.class);
                intent.putExtra(WarPhotoActivity.EXTRA_WAR_PHOTO, photos[position]);
                startActivity(intent);
            }
        });
    }
}
