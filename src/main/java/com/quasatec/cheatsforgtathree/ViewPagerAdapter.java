/*
 * Supplies a pager with exactly three pages: getCount fixes the count at 3, and getItem builds a
 * new Fragment1 for position 0, Fragment2 for 1 and Fragment3 for any other position, logging each
 * request.
 */
package com.quasatec.cheatsforgtathree;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Log.d("esat","posistion "+position);
        if(position == 0){
            return new Fragment1();
        }else if (position == 1){
            return new Fragment2();
        }else {
            return  new Fragment3();
        }

    }

    @Override
    public int getCount() {
        return 3;
    }

}
