/*
 * Callback that receives a tapped row's view and its adapter position.
 */
package com.xxx.cheatstemplate;

import android.view.View;

public interface CustomItemClickListener {
    void onItemClick(View v, int position);
}
