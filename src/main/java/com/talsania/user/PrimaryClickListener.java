/*
 * Click handler for a card's primary button whose onClick does nothing; it only stores the
 * adapter.
 */
package com.talsania.user;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    PrimaryClickListener(CardListAdapter adapter) { this.adapter = adapter; }
    @Override public void onClick(View v) { }
}
