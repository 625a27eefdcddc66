package com.talsania.user;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.StringDecoder;

class OpenDetailsSheetListener implements View.OnClickListener
{
    private final int position;
    final HomeGridAdapter adapter;

    OpenDetailsSheetListener(HomeGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Opens a bottom sheet with details for one grid item. The item at the stored position in the
     * adapter's data list supplies two text rows. The sheet's container is made transparent so
     * that the white rounded background of the base layout shows. A tap on that base closes the
     * sheet through DismissSheetListener.
     */
    public void onClick(View v) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(adapter.activity);
        View mBottomSheetView = adapter.activity.getLayoutInflater().inflate(R.layout.details_sheet_layout, null);
        mBottomSheetDialog.setContentView(mBottomSheetView);
        // The lookup comes after setContentView, which installs the sheet's container. Clearing
        // that container's background lets the rounded base show through.
        View bottomSheet = mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        LinearLayout boxFour = (LinearLayout) mBottomSheetView.findViewById(R.id.box_four);
        boxFour.setVisibility(View.GONE);
        final TextView row1 = (TextView) mBottomSheetView.findViewById(R.id.row_one);
        final TextView row2 = (TextView) mBottomSheetView.findViewById(R.id.row_two);
        TextView buttonClose = (TextView) mBottomSheetView.findViewById(R.id.button);
        LinearLayout base = (LinearLayout) mBottomSheetView.findViewById(R.id.sheet_base);
        // The position was captured when the listener was created. If the list changes before the
        // click, the index may point to another item or be out of range.
        row1.setText(adapter.data.get(this.position).get(StringDecoder.decode("")).toString());
        row2.setText(adapter.data.get(this.position).get(StringDecoder.decode("")).toString());
        // GradientDrawable corner radii are in pixels, so 360 is a pixel radius.
        base.setBackground(new RoundedColorDrawable(this).roundedWithColor(360, Color.WHITE));
        buttonClose.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), StringDecoder.decode("")), Typeface.BOLD);
        row2.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
        row1.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), StringDecoder.decode("")), Typeface.NORMAL);
        // Only the second row can be selected and copied.
        row2.setTextIsSelectable(true);
        base.setOnClickListener(new DismissSheetListener(this, mBottomSheetDialog));
        mBottomSheetDialog.show();
    }
}
