/*
 * Builds the cheats screen's content from the static MainActivity.devices value, read again each
 * time the view is created. A value of 5 gives one RecyclerView over a new list that copies the
 * three platform favourite lists at that moment. Any other value gives a ViewPager whose pages
 * come from ViewPagerAdapter.
 */
package com.quasatec.cheatsforgtathree;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * For devices 1 to 3 the platform's three sections as swipeable pages; for devices 5 the
 * favourites of PC, then PlayStation, then Xbox in one list.
 */
public class CheatsFragment extends Fragment {
    /**
     * Root of the view inflated last; each onCreateView overwrites it.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only 5 takes the favourites path; every other value, 1 to 3 included, falls through to
        // the pager.
        if (MainActivity.devices == 5) {
            view = inflater.inflate(R.layout.fragment_content, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            // A new list receives the entries, so favourites added to the source lists afterwards
            // show only when the view is next created.
            List<CheatsModel> favList = new ArrayList<>();
            // The order of these three calls is the order of the rows, which
            // favouritesListsPcFirstThenTheOtherPlatforms relies on.
            favList.addAll(SplashActivity.ListMemoryFav(1));
            favList.addAll(SplashActivity.ListMemoryFav(2));
            favList.addAll(SplashActivity.ListMemoryFav(3));
            recyclerView.setAdapter(new CheatsAdapterFav(favList, new CustomItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                }
            }));
        } else {
            view = inflater.inflate(R.layout.fragment_cheats, container, false);
            ViewPager viewPager = view.findViewById(R.id.viewPager);
            // The pages are fragments nested in this one, so they are managed by its child
            // fragment manager and follow this fragment's lifecycle.
            viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        }
        return view;
    }
}
