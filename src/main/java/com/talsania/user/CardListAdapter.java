package com.talsania.user;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.StringDecoder;

public class CardListAdapter extends BaseAdapter {
    final ShakibFreefireActivity activity; ArrayList<HashMap<String,Object>> items;
    public CardListAdapter(ShakibFreefireActivity activity, ArrayList items) { this.activity = activity; this.items = items; }
    public HashMap<String,Object> getItemMap(int pos) { return items.get(pos); }
    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int i) { return getItemMap(i); }
    @Override public long getItemId(int pos) { return pos; }
    @Override public View getView(final int position, View view, ViewGroup viewgroup) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View customView = view;
        if (customView == null) { customView = inflater.inflate(2131427380,null); }

        final CardView card = customView.findViewById(2131231084); final LinearLayout mainContent = customView.findViewById(2131230731); final LinearLayout idGroupInfo = customView.findViewById(2131230742); final LinearLayout matchDetailsRow = customView.findViewById(2131230759); final LinearLayout statusDetailsRow = customView.findViewById(2131230763); final LinearLayout contentInfo = customView.findViewById(2131230733); final LinearLayout footerContent = customView.findViewById(2131231269); final ImageView imageBanner = customView.findViewById(2131230819); final LinearLayout gameDetailsRow = customView.findViewById(2131230750); final TextView matchIdText = customView.findViewById(2131230939); final TextView groupIdText = customView.findViewById(2131230938); final LinearLayout entryPlayRow = customView.findViewById(2131230760); final LinearLayout prizeInfoRow = customView.findViewById(2131230761); final LinearLayout killPrizeLayout = customView.findViewById(2131230762); final TextView durationLabel = customView.findViewById(2131230945); final TextView durationText = customView.findViewById(2131230889); final TextView gameVersionLabel = customView.findViewById(2131230956); final TextView gameVersionText = customView.findViewById(2131230968); final TextView entryFeeLabel = customView.findViewById(2131230961); final TextView entryFeeText = customView.findViewById(2131230839); final TextView gameModeLabel = customView.findViewById(2131230962); final TextView gameModeText = customView.findViewById(2131230977); final TextView winnerPrizeLabel = customView.findViewById(2131230963); final TextView winnerPrizeText = customView.findViewById(2131230802); final TextView perKillRewardLabel = customView.findViewById(2131230964); final TextView perKillRewardText = customView.findViewById(2131230854); final LinearLayout countdownTimer = customView.findViewById(2131230764); final LinearLayout primaryButton = customView.findViewById(2131230836); final ProgressBar progressBar = customView.findViewById(2131230894); final LinearLayout timerBoxes = customView.findViewById(2131230732); final LinearLayout hourBox = customView.findViewById(2131230734); final LinearLayout minuteBox = customView.findViewById(2131230735); final TextView bonusPrizeText = customView.findViewById(2131230926); final TextView progressText = customView.findViewById(2131230838); final TextView viewMoreText = customView.findViewById(2131230965); final LinearLayout secondaryButton = customView.findViewById(2131230904); final LinearLayout actionButton = customView.findViewById(2131230888); final ImageView primaryButtonIcon = customView.findViewById(2131230828); final TextView primaryButtonLabel = customView.findViewById(2131230966); final ImageView lockIcon = customView.findViewById(2131230829); final ImageView secondaryButtonIcon = customView.findViewById(2131230830); final TextView secondaryButtonLabel = customView.findViewById(2131230967); final ImageView actionButtonIcon = customView.findViewById(2131230831); final ImageView timerIcon = customView.findViewById(2131231232); final TextView timerLabel = customView.findViewById(2131231516); final TextView daysText = customView.findViewById(2131230791); final TextView hoursText = customView.findViewById(2131230817); final TextView minutesText = customView.findViewById(2131230856); final TextView secondsText = customView.findViewById(2131230918); final TextView expiredText = customView.findViewById(2131231515);

        activity.markSelectedItem(this.items.get(position).get(StringDecoder.decode("")).toString());
        activity.applyRoundedRipple(mainContent, StringDecoder.decode(""), StringDecoder.decode(""), 0.0, 0.0, StringDecoder.decode(""));
        activity.applyRoundedRipple(primaryButton, StringDecoder.decode(""), StringDecoder.decode(""), 10.0, 3.5, StringDecoder.decode(""));
        activity.applyRoundedRipple(secondaryButton, StringDecoder.decode(""), StringDecoder.decode(""), 7.5, 2.5, StringDecoder.decode(""));
        activity.applyRoundedRipple(actionButton, StringDecoder.decode(""), StringDecoder.decode(""), 7.5, 2.5, StringDecoder.decode(""));
        activity.tintImage(primaryButtonIcon, (StringDecoder.decode("")));
        activity.tintImage(lockIcon, (StringDecoder.decode("")));
        activity.tintImage(secondaryButtonIcon, (StringDecoder.decode("")));
        activity.tintImage(actionButtonIcon, (StringDecoder.decode("")));

        primaryButtonLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        secondaryButtonLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        durationLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        gameVersionLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        entryFeeLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        gameModeLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        winnerPrizeLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        perKillRewardLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        bonusPrizeText.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        groupIdText.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);
        viewMoreText.setTypeface(Typeface.createFromAsset(activity.getAssets(), (StringDecoder.decode(""))), Typeface.NORMAL);

        matchIdText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));
        groupIdText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));
        durationText.setText(StringDecoder.decode("").concat(this.items.get(position).get(StringDecoder.decode("")).toString()));
        gameVersionText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));
        entryFeeText.setText(StringDecoder.decode("").concat(this.items.get(position).get(StringDecoder.decode("")).toString()));
        gameModeText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(activity.dateFormat,Locale.getDefault());
            Date matchDate = dateFormat.parse(this.items.get(position).get(StringDecoder.decode("")).toString().replace(StringDecoder.decode(""), " ").replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), ""));
            Date currentDate = new Date();
            if (matchDate != null && !currentDate.after(matchDate)) {
                long diffMillis = matchDate.getTime() - currentDate.getTime();
                long days = diffMillis / (24 * 60 * 60 * 1000);
                long hours = diffMillis / (60 * 60 * 1000) % 24;
                long minutes = diffMillis / (60 * 1000) % 60;
                long seconds = diffMillis / 1000 % 60;
                daysText.setVisibility(View.VISIBLE);
                hoursText.setVisibility(View.VISIBLE);
                minutesText.setVisibility(View.VISIBLE);
                secondsText.setVisibility(View.VISIBLE);
                timerIcon.setVisibility(View.VISIBLE);
                expiredText.setVisibility(View.GONE);
                timerLabel.setVisibility(View.VISIBLE);
                daysText.setText(String.format(
                        Locale.getDefault(),
                        (StringDecoder.decode("")),
                        days
                ));
                hoursText.setText(String.format(
                        Locale.getDefault(),
                        (StringDecoder.decode("")),
                        hours
                ));
                minutesText.setText(String.format(
                        Locale.getDefault(),
                        (StringDecoder.decode("")),
                        minutes
                ));
                secondsText.setText(String.format(
                        Locale.getDefault(),
                        (StringDecoder.decode("")),
                        seconds
                ));
                if (days == 0) {
                    daysText.setVisibility(View.GONE);
                }
                if (hours == 0) {
                    hoursText.setVisibility(View.GONE);
                }
                if (minutes == 0) {
                    minutesText.setVisibility(View.GONE);
                }
            } else {
                daysText.setVisibility(View.GONE);
                hoursText.setVisibility(View.GONE);
                minutesText.setVisibility(View.GONE);
                secondsText.setVisibility(View.GONE);
                timerIcon.setVisibility(View.GONE);
                expiredText.setVisibility(View.VISIBLE);
                timerLabel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ((Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) == 0)) {
            winnerPrizeText.setText(StringDecoder.decode(""));
            winnerPrizeText.setTextColor(0xFF4CAF50);
        } else {
            winnerPrizeText.setText(StringDecoder.decode("").concat(this.items.get(position).get(StringDecoder.decode("")).toString()));
            winnerPrizeText.setTextColor(0xFF000000);
        }

        perKillRewardText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));

        progressBar.setMax((int)Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString()));
        progressBar.setProgress((int)Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString()));

        progressText.setText(this.items.get(position).get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("").concat(items.get(position).get(StringDecoder.decode("")).toString())));

        primaryButton.setOnClickListener(new PrimaryClickListener(this));

        secondaryButton.setOnClickListener(new SecondaryClickListener(this));

        actionButton.setOnClickListener(new ItemActionListener(this, position));

        if((Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) != Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() )) && !(Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) < Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ))) {
            bonusPrizeText.setText((StringDecoder.decode("").concat(String.valueOf((long)(Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) - Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ))).concat(StringDecoder.decode("")))));
            bonusPrizeText.setTextColor(0xFF757575);
        } else {
            bonusPrizeText.setText((StringDecoder.decode("")));
            bonusPrizeText.setTextColor(0xFFF44336);
        }

        if ((activity.isSelected)) {
            viewMoreText.setText(StringDecoder.decode(""));
            secondaryButton.setOnClickListener(new ItemActionClickListener(this, position));
        }
        else {
            secondaryButton.setOnClickListener(new ItemSelectClickListener(this, position));
            if (this.items.get(position).get(StringDecoder.decode("")).toString().equals((StringDecoder.decode("")))) {
                viewMoreText.setText(StringDecoder.decode(""));
            }
            else if ((Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) != Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() )) && !(Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) < Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ))) {
                viewMoreText.setText(StringDecoder.decode(""));
                primaryButton.setOnClickListener(new OpenJoinClickListener(this, position));
            }
            else {
                viewMoreText.setText(StringDecoder.decode(""));
            }
        }

        mainContent.setOnClickListener(new OpenRulesClickListener(this, position, viewMoreText));

        return customView;
    }
}
