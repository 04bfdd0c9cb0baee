/*
 * Single click callback passing the tapped view and its property search result.
 */
package com.transaction.listners;

import android.view.View;

import com.transaction.model.SearchPropertyResponseModel;

public interface RecyclerViewClickListener {

    void onClick(View view, SearchPropertyResponseModel data);
}
