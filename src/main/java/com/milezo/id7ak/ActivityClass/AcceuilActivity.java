/*
 * Builds the home screen as a two-page swipe view whose adapter maps position 0 to a NewsFragment
 * and every other position to a FavorieFragment, and titles each page from string resources.
 */
package com.milezo.id7ak.ActivityClass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.milezo.id7ak.FragementClass.FavorieFragment;
import com.milezo.id7ak.FragementClass.NewsFragment;
import com.milezo.id7ak.R;

/**
 * The home: the news list and the saved images as two titled pages.
 */
public class AcceuilActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceuil);
        ViewPager pager=(ViewPager)findViewById(R.id.pager);
        // FragmentPagerAdapter calls getItem only for a page whose fragment the manager does not
        // already hold, so each page's fragment is created once and then reused. A getCount of 2
        // keeps the positions at 0 and 1.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position==0 ? new NewsFragment() : new FavorieFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position==0 ? R.string.news : R.string.favorie);
            }
        });
    }
}
