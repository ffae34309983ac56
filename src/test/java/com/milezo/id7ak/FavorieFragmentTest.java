/*
 * Tests the saved-images page by copying one sample image into idhak_img under chosen names before
 * the home is built, then reading FavorieFragment's static list and view. It also checks that
 * destroying the home clears those statics.
 */
package com.milezo.id7ak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.milezo.id7ak.ActivityClass.AcceuilActivity;
import com.milezo.id7ak.ActivityClass.ImagFullActivity;
import com.milezo.id7ak.AdapterClass.FavorieAdapter;
import com.milezo.id7ak.FragementClass.FavorieFragment;
import com.milezo.id7ak.FragementClass.NewsFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The saved page: the files in idhak_img, last listed first, and the viewer opened from it. */
public class FavorieFragmentTest extends AppTest {

    private static void save(String... names) throws Exception {
        saved("").mkdirs();
        for (String name : names) {
            Files.copy(new File(IMAGES, "idhak_img1.jpg").toPath(), saved(name).toPath());
        }
    }

    @Test
    public void listsSavedFilesLastListedFirst() throws Exception {
        save("img1", "img3");
        home();
        // File.list promises no order, so the expected order comes from the folder's own listing:
        // its last name should be first in listimg.
        String[] listed = saved("").list();
        assertEquals(2, FavorieFragment.listimg.size());
        assertEquals(saved(listed[1]).getPath(), FavorieFragment.listimg.get(0).get_url());
        assertEquals(saved(listed[0]).getPath(), FavorieFragment.listimg.get(1).get_url());
        FavorieAdapter.ViewHolder row = row(FavorieFragment.recyclerView, 0);
        // A saved row is expected to show its image and hide its download button.
        assertNotNull(row.img.getDrawable());
        assertEquals(View.GONE, row.btntelecharger.getVisibility());
    }

    @Test
    public void isEmptyWithoutTheFolder() throws Exception {
        home();
        // No save call here, so idhak_img was never created in this test and the list is expected
        // to be empty.
        assertEquals(0, FavorieFragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void savedImageOpensTheViewerWithoutDownload() throws Exception {
        save("img1");
        AcceuilActivity home = home();
        FavorieAdapter.ViewHolder row = row(FavorieFragment.recyclerView, 0);
        row.img.performClick();
        ImagFullActivity viewer = started(home, ImagFullActivity.class);
        assertEquals(View.GONE, viewer.findViewById(R.id.btnTelechargerFul).getVisibility());
    }

    @Test
    public void destroyedHomeIsReleasedAndALateSaveIsIgnored() throws Exception {
        // destroy takes the activity through onDestroy. The static fields are then expected to be
        // null, and the late charge call must not throw.
        Robolectric.buildActivity(AcceuilActivity.class).setup().destroy();
        assertNull(FavorieFragment.ctx);
        assertNull(FavorieFragment.recyclerView);
        assertNull(NewsFragment.adapter);
        FavorieFragment.charge();
    }
}
