/*
 * Shows the list returned by SplashActivity.ListMemory(MainActivity.devices, 1) in a vertical
 * RecyclerView and lets the user toggle an entry as a favourite. A row tap stores its position in
 * mPosition and calls itemClicked, which checks the entry's fav flag and opens either a removal or
 * an add dialog. Confirming writes or removes the entry's id as a key in the "cheats_data"
 * SharedPreferences, updates the flag, and edits the list from SplashActivity.ListMemoryFav. Each
 * step calls ListMemory again rather than keeping a reference.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment1 extends Fragment {
    RecyclerView recyclerView;
    CheatsAdapter recyclerAdapter;
    View view;
    /**
     * Adapter position of the last tapped row. The click listener and the dialog callbacks share
     * it, and the callbacks read it when Yes is tapped.
     */
    int mPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_content, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager recyclerViewLM = new LinearLayoutManager(getActivity());
        recyclerViewLM.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts the list at its top row.
        recyclerViewLM.scrollToPosition(0);
        recyclerView.setLayoutManager(recyclerViewLM);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound, so scrolling back to them does not rebind.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);

        Log.d("esat", "in here");
        // Reads element 0 of the list, so this line needs the list to hold at least one entry.
        Log.d("esat", "" + SplashActivity.ListMemory(MainActivity.devices, 1).get(0).getId());

        recyclerAdapter = new CheatsAdapter(SplashActivity.ListMemory(MainActivity.devices, 1), new CustomItemClickListener() {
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
        // The entry's fav flag picks the dialog: favourites get the removal prompt and the others
        // get the add prompt.
        if(SplashActivity.ListMemory(MainActivity.devices, 1).get(mPosition).getFav()){
            favTrue();
        }else{
            favFalse();
        }
    }

    public void favTrue(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.getContext());


        // Setting Dialog Message
        alertDialogBuilder.setCancelable(false);
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it. Only Yes or
        // No closes it.
        alertDialogBuilder.setMessage("Remove it?");

        alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {

                SharedPreferences prefs = MainActivity.getContext().getSharedPreferences("cheats_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Deletes the entry's id key from cheats_data. apply updates the in-memory
                // preferences at once and writes to disk in the background.
                editor.remove(SplashActivity.ListMemory(MainActivity.devices, 1).get(mPosition).getId());
                editor.apply();
                SplashActivity.ListMemory(MainActivity.devices, 1).get(mPosition).setFav(false);
                // List.remove uses equals, so this drops the first favourites element equal to the
                // entry. Nothing changes if none matches.
                SplashActivity.ListMemoryFav(MainActivity.devices).remove(SplashActivity.ListMemory(MainActivity.devices, 1).get(mPosition));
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
                // Stores true under the entry's id. The value written here is always true, so the
                // key's presence is what this step adds.
                editor.putBoolean(SplashActivity.ListMemory(MainActivity.devices, 1).get(mPosition).getId(), true);
                editor.apply();
                SplashActivity.ListMemory(MainActivity.devices, 1).get(mPosition).setFav(true);
                // Appends the entry to the end of the favourites list.
                SplashActivity.ListMemoryFav(MainActivity.devices).add(SplashActivity.ListMemory(MainActivity.devices, 1).get(mPosition));
                // Logs the id of the entry just marked.
                Log.d("esat", SplashActivity.ListMemory(MainActivity.devices, 1).get(mPosition).getId() );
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
