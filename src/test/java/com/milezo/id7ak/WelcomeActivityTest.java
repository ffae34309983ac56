/*
 * Starts the app from WelcomeActivity with the image server running and expects it to start
 * AcceuilActivity and finish itself. It then checks the home pager's page count and both titles.
 */
package com.milezo.id7ak;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.milezo.id7ak.ActivityClass.AcceuilActivity;
import com.milezo.id7ak.ActivityClass.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start: the splash screen opens the home, whose two pages hold both lists. */
public class WelcomeActivityTest extends AppTest {

    @Test
    public void opensTheHomeWithBothPagesAndFinishes() throws Exception {
        host(IMAGES);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AcceuilActivity home = started(welcome, AcceuilActivity.class);
        // Finishing may come after the home is started, so it is polled rather than checked once.
        waitFor(welcome::isFinishing);
        PagerAdapter pages = ((ViewPager) home.findViewById(R.id.pager)).getAdapter();
        assertEquals(2, pages.getCount());
        assertEquals("Images", pages.getPageTitle(0));
        assertEquals("Images enregistrées", pages.getPageTitle(1));
    }
}
