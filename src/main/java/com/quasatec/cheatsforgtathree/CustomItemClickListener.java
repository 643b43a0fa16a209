/*
 * Callback that adapters invoke with the tapped row's view and adapter position.
 */
package com.quasatec.cheatsforgtathree;

import android.view.View;

public interface CustomItemClickListener {
    void onItemClick(View v, int position);
}
