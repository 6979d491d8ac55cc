/*
 * Starts the app from its launcher intent and checks that the grid holds all 35 pictures. It then
 * taps the third cell and checks that the started WarPhotoActivity receives that picture. The
 * extra is written to a Parcel and read back through CREATOR, so the check passes only if both URL
 * and title survive that round trip.
 */
package com.bellavia.cocmap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test public void launcherOpensGalleryAndChosenBase() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bellavia.cocmap");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(35, grid.getAdapter().getCount());

        grid.performItemClick(null, 2, 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarPhotoActivity.class.getName(), opened.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        ((WarPhoto) opened.getParcelableExtra(WarPhotoActivity.EXTRA_WAR_PHOTO)).writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end of its data, so it must be rewound to 0
        // before CREATOR reads it.
        parcel.setDataPosition(0);
        WarPhoto photo = WarPhoto.CREATOR.createFromParcel(parcel);
        assertEquals(WarPhoto.getWarPhotos()[2].getUrl() + " 3", photo.getUrl() + " " + photo.getTitle());
    }
}
