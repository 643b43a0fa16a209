/*
 * Shows the list from SplashActivity.ListMemory(MainActivity.devices, 3) in a vertical
 * RecyclerView and lets the user mark or unmark an entry as a favourite. On a tap, the row
 * position goes into mPosition and itemClicked opens a dialog chosen by the entry's fav flag.
 * Confirming adds or deletes the entry's id in the "cheats_data" SharedPreferences, sets the flag
 * to match, and adds the entry to or removes it from the SplashActivity.ListMemoryFav list.
 * ListMemory is called anew for each access instead of being cached.
 */
package com.quasatec.cheatsforgtathree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment3 extends Fragment {
    RecyclerView recyclerView;
    CheatsAdapter recyclerAdapter;
    View view;
    /**
     * The row index chosen by the last tap. The Yes handlers read it at the moment they run.
     */
    int mPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_content, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager recyclerViewLM = new LinearLayoutManager(getActivity());
        recyclerViewLM.setOrientation(LinearLayoutManager.VERTICAL);
        // Opens the list scrolled to the first row.
        recyclerViewLM.scrollToPosition(0);
        recyclerView.setLayoutManager(recyclerViewLM);
        recyclerView.setHasFixedSize(true);
        // Caches up to 20 off-screen row views so that returning to them skips rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);

        recyclerAdapter = new CheatsAdapter(SplashActivity.ListMemory(MainActivity.devices, 3), new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                mPosition = position;
                itemClicked();

            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void itemClicked(){
        // A favourite leads to the removal prompt. Any other entry leads to the add prompt.
        if(SplashActivity.ListMemory(MainActivity.devices, 3).get(mPosition).getFav()){
            favTrue();
        }else{
            favFalse();
        }
    }

    public void favTrue(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.getContext());


        // Setting Dialog Message
        alertDialogBuilder.setCancelable(false);
        // Cancelable is off, so only the two buttons dismiss this dialog.
        alertDialogBuilder.setMessage("Remove it?");

        alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {

                SharedPreferences prefs = MainActivity.getContext().getSharedPreferences("cheats_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Deletes the entry's id key. apply returns at once and persists the change in the
                // background.
                editor.remove(SplashActivity.ListMemory(MainActivity.devices, 3).get(mPosition).getId());
                editor.apply();
                SplashActivity.ListMemory(MainActivity.devices, 3).get(mPosition).setFav(false);
                // The favourites list finds the entry by equals and removes only its first match.
                // A missing entry leaves the list as it was.
                SplashActivity.ListMemoryFav(MainActivity.devices).remove(SplashActivity.ListMemory(MainActivity.devices, 3).get(mPosition));
                dialog.cancel();
            }
        });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialogBuilder.create().show();
    }

    public void favFalse(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.getContext());


        // Setting Dialog Message
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Add to favorites?");

        alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                SharedPreferences prefs = MainActivity.getContext().getSharedPreferences("cheats_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Puts true under the entry's id. Unmarking deletes the key rather than storing
                // false.
                editor.putBoolean(SplashActivity.ListMemory(MainActivity.devices, 3).get(mPosition).getId(), true);
                editor.apply();
                SplashActivity.ListMemory(MainActivity.devices, 3).get(mPosition).setFav(true);
                // Appends the entry to the favourites list.
                SplashActivity.ListMemoryFav(MainActivity.devices).add(SplashActivity.ListMemory(MainActivity.devices, 3).get(mPosition));
                dialog.cancel();
            }
        });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialogBuilder.create().show();
    }

}
