/*
 * Drives the news page against a local HTTPS server that serves the sample folder. The tests wait
 * for the six-entry list and decoded images, then follow a row's download button or the
 * full-screen viewer through to a file in idhak_img.
 */
package com.milezo.id7ak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.milezo.id7ak.ActivityClass.AcceuilActivity;
import com.milezo.id7ak.ActivityClass.ImagFullActivity;
import com.milezo.id7ak.AdapterClass.NewsAdapter;
import com.milezo.id7ak.FragementClass.FavorieFragment;
import com.milezo.id7ak.FragementClass.NewsFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The news page against the host stand-in, its download buttons and the viewer opened from it. */
public class NewsFragmentTest extends AppTest {

    private NewsAdapter.ViewHolder imageRow(AcceuilActivity home, int position) throws Exception {
        // Six entries come from the three sample images, each with an ad row before it.
        waitFor(() -> NewsFragment.listImg.size() == 6);
        NewsAdapter.ViewHolder row = row((RecyclerView) home.findViewById(R.id.RecyListNews), position);
        // A row can appear before its image is decoded, so this waits for a drawable too.
        waitFor(() -> row.img.getDrawable() != null);
        return row;
    }

    @Test
    public void listsAnAdBeforeEachImageLastFirst() throws Exception {
        host(IMAGES);
        AcceuilActivity home = home();
        NewsAdapter.ViewHolder row = imageRow(home, 1);
        // An ad (-1) precedes each image, and images run from the highest number down, so
        // idhak_img3 sits at position 1.
        int[] ids = {-1, 3, -1, 2, -1, 1};
        for (int i = 0; i < 6; i++) {
            assertEquals(ids[i], NewsFragment.listImg.get(i).get_id());
        }
        assertEquals("https://app-host.example/idhak/images/idhak_img3.jpg", NewsFragment.listImg.get(1).get_url());
        assertEquals(64, ((BitmapDrawable) row.img.getDrawable()).getBitmap().getWidth());
        assertTrue(row((RecyclerView) home.findViewById(R.id.RecyListNews), 0).itemView instanceof AdView);
    }

    @Test
    public void staysEmptyWhenTheListIsNotFound() throws Exception {
        // The server answers 404 when this folder is absent; after 50 looper steps the adapter
        // should still be empty.
        host(new File("target/no-images"));
        home();
        run(50);
        assertEquals(0, NewsFragment.adapter.getItemCount());
    }

    @Test
    public void downloadButtonSavesTheRowImageAndTheSavedPageListsIt() throws Exception {
        host(IMAGES);
        NewsAdapter.ViewHolder row = imageRow(home(), 1);
        assertFalse(saved("").exists());
        row.btnTelecharger.performClick();
        // The save ends on a later callback, so the test waits for the saved page to show one row.
        waitFor(() -> FavorieFragment.myadapter.getItemCount() == 1);
        // The copy from row 1 is expected under the name img1, even though its source is
        // idhak_img3.jpg.
        assertArrayEquals(Files.readAllBytes(new File(IMAGES, "idhak_img3.jpg").toPath()),
                Files.readAllBytes(saved("img1").toPath()));
    }

    @Test
    public void viewerShowsTheImageTogglesAndSavesIt() throws Exception {
        host(IMAGES);
        AcceuilActivity home = home();
        NewsAdapter.ViewHolder row = imageRow(home, 3);
        row.img.performClick();
        ImagFullActivity viewer = started(home, ImagFullActivity.class);
        ImageView photo = (ImageView) viewer.findViewById(R.id.fullImg);
        View button = viewer.findViewById(R.id.btnTelechargerFul);
        assertSame(row.img.getDrawable(), photo.getDrawable());
        assertEquals(View.VISIBLE, button.getVisibility());
        // Each tap on the photo is expected to flip the download button between GONE and VISIBLE.
        tap(photo);
        assertEquals(View.GONE, button.getVisibility());
        tap(photo);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        waitFor(() -> FavorieFragment.myadapter.getItemCount() == 1);
        assertTrue(saved("img2").isFile());
    }

    private static void tap(View view) throws Exception {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // A DOWN and a matching UP 50 ms later at the view's centre form a tap; run(5) then lets
        // the looper process whatever the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(5);
    }
}
