/*
 * Click handler that does nothing. getView always replaces it on the secondary button in both of
 * its branches.
 */
package com.talsania.user;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    SecondaryClickListener(CardListAdapter adapter) { this.adapter = adapter; }
    @Override public void onClick(View v) { }
}
