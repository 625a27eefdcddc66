/*
 * Supplies the rows of a list of match cards, where each row is a string-keyed map held in the
 * shared items list. getView reuses or inflates a card layout and styles it through the activity's
 * helpers. It then fills in text fields, a countdown to the match time, prize and progress
 * summaries, and click listeners that capture the row position. It calls activity.checkJoined with
 * a field of the row before branching on activity.joined, so that branch sees whatever state the
 * call leaves on the shared activity. ListRefreshTask invalidates activity.listView once a second,
 * and each pass reruns getView for visible rows.
 */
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
    /**
     * The list is held by reference, not copied, so changes the caller makes show up on the next
     * getCount or getView.
     */
    final ShakibFreefireActivity activity; ArrayList<HashMap<String,Object>> items;
    /**
     * The raw ArrayList is accepted unchecked, so every element must really be a
     * HashMap<String,Object> or getItemMap fails with a ClassCastException.
     */
    public CardListAdapter(ShakibFreefireActivity activity, ArrayList items) { this.activity = activity; this.items = items; }
    public HashMap<String,Object> getItemMap(int pos) { return items.get(pos); }
    @Override public int getCount() { return items.size(); }
    @Override public Object getItem(int i) { return getItemMap(i); }
    /**
     * The id is just the position, so ids are not stable when rows are inserted or removed.
     */
    @Override public long getItemId(int pos) { return pos; }
    @Override public View getView(final int position, View view, ViewGroup viewgroup) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View customView = view;
        // A recycled view keeps whatever text, visibility and listeners the previous row left,
        // which is why every branch below sets both states explicitly.
        if (customView == null) { customView = inflater.inflate(R.layout.card_list_item,null); }

        // Every child view is looked up again on each call, since no holder object is cached on
        // the view.
        final CardView card = customView.findViewById(R.id.card); final LinearLayout mainContent = customView.findViewById(R.id.rootLayout); final LinearLayout idGroupInfo = customView.findViewById(R.id.footerLayout); final LinearLayout matchDetailsRow = customView.findViewById(R.id.matchDetailsRow); final LinearLayout statusDetailsRow = customView.findViewById(R.id.statusDetailsRow); final LinearLayout contentInfo = customView.findViewById(R.id.contentInfo); final LinearLayout footerContent = customView.findViewById(R.id.bannerLayout); final ImageView imageBanner = customView.findViewById(R.id.imageBanner); final LinearLayout gameDetailsRow = customView.findViewById(R.id.gameDetailsRow); final TextView matchIdText = customView.findViewById(R.id.matchIdText); final TextView groupIdText = customView.findViewById(R.id.groupIdText); final LinearLayout entryPlayRow = customView.findViewById(R.id.entryPlayRow); final LinearLayout prizeInfoRow = customView.findViewById(R.id.prizeInfoRow); final LinearLayout killPrizeLayout = customView.findViewById(R.id.killPrizeLayout); final TextView durationLabel = customView.findViewById(R.id.titleText); final TextView durationText = customView.findViewById(R.id.durationText); final TextView gameVersionLabel = customView.findViewById(R.id.gameVersionLabel); final TextView gameVersionText = customView.findViewById(R.id.gameVersionText); final TextView entryFeeLabel = customView.findViewById(R.id.entryFeeLabel); final TextView entryFeeText = customView.findViewById(R.id.entryFeeText); final TextView gameModeLabel = customView.findViewById(R.id.gameModeLabel); final TextView gameModeText = customView.findViewById(R.id.gameModeText); final TextView winnerPrizeLabel = customView.findViewById(R.id.winnerPrizeLabel); final TextView winnerPrizeText = customView.findViewById(R.id.winnerPrizeText); final TextView perKillRewardLabel = customView.findViewById(R.id.perKillRewardLabel); final TextView perKillRewardText = customView.findViewById(R.id.perKillRewardText); final LinearLayout countdownTimer = customView.findViewById(R.id.countdownTimer); final LinearLayout primaryButton = customView.findViewById(R.id.primaryButtonLayout); final ProgressBar progressBar = customView.findViewById(R.id.matchProgressBar); final LinearLayout timerBoxes = customView.findViewById(R.id.timerBoxes); final LinearLayout hourBox = customView.findViewById(R.id.hourBox); final LinearLayout minuteBox = customView.findViewById(R.id.minuteBox); final TextView bonusPrizeText = customView.findViewById(R.id.bonusPrizeText); final TextView progressText = customView.findViewById(R.id.progressText); final TextView viewMoreText = customView.findViewById(R.id.viewMoreText); final LinearLayout secondaryButton = customView.findViewById(R.id.secondaryButtonLayout); final LinearLayout actionButton = customView.findViewById(R.id.actionButton); final ImageView primaryButtonIcon = customView.findViewById(R.id.primaryButtonIcon); final TextView primaryButtonLabel = customView.findViewById(R.id.primaryButtonLabel); final ImageView lockIcon = customView.findViewById(R.id.lockIcon); final ImageView secondaryButtonIcon = customView.findViewById(R.id.secondaryButtonIcon); final TextView secondaryButtonLabel = customView.findViewById(R.id.secondaryButtonLabel); final ImageView actionButtonIcon = customView.findViewById(R.id.actionButtonIcon); final ImageView timerIcon = customView.findViewById(R.id.timerIcon); final TextView timerLabel = customView.findViewById(R.id.timerLabel); final TextView daysText = customView.findViewById(R.id.daysText); final TextView hoursText = customView.findViewById(R.id.hoursText); final TextView minutesText = customView.findViewById(R.id.minutesText); final TextView secondsText = customView.findViewById(R.id.secondsText); final TextView expiredText = customView.findViewById(R.id.expiredText);

        // Must run before the activity.joined branch near the end of this method, because that
        // branch reads the shared flag.
        activity.checkJoined(this.items.get(position).get(StringDecoder.decode("")).toString());
        // The numeric pairs differ per view: the card gets 0.0 and 0.0, the primary button 10.0
        // and 3.5, and the two smaller buttons 7.5 and 2.5.
        activity.applyRoundedRipple(mainContent, StringDecoder.decode(""), StringDecoder.decode(""), 0.0, 0.0, StringDecoder.decode(""));
        activity.applyRoundedRipple(primaryButton, StringDecoder.decode(""), StringDecoder.decode(""), 10.0, 3.5, StringDecoder.decode(""));
        activity.applyRoundedRipple(secondaryButton, StringDecoder.decode(""), StringDecoder.decode(""), 7.5, 2.5, StringDecoder.decode(""));
        activity.applyRoundedRipple(actionButton, StringDecoder.decode(""), StringDecoder.decode(""), 7.5, 2.5, StringDecoder.decode(""));
        activity.tintImage(primaryButtonIcon, (StringDecoder.decode("")));
        activity.tintImage(lockIcon, (StringDecoder.decode("")));
        activity.tintImage(secondaryButtonIcon, (StringDecoder.decode("")));
        activity.tintImage(actionButtonIcon, (StringDecoder.decode("")));

        // Each bind loads the fonts from assets again, because no Typeface is cached here. A
        // missing asset throws and aborts the whole row.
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

        // Each get(...).toString() throws a NullPointerException if the key is absent from the
        // row. Only the countdown block below is wrapped in a try.
        matchIdText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));
        groupIdText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));
        durationText.setText(StringDecoder.decode("").concat(this.items.get(position).get(StringDecoder.decode("")).toString()));
        gameVersionText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));
        entryFeeText.setText(StringDecoder.decode("").concat(this.items.get(position).get(StringDecoder.decode("")).toString()));
        gameModeText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));

        // The try covers only the countdown. A parse failure is printed and leaves the timer views
        // as a recycled view last had them.
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(activity.dateFormat,Locale.getDefault());
            // Substrings of the stored time are replaced before parsing with the pattern in
            // activity.dateFormat. parse returns null or throws when the result does not match.
            Date matchDate = dateFormat.parse(this.items.get(position).get(StringDecoder.decode("")).toString().replace(StringDecoder.decode(""), " ").replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), ""));
            Date currentDate = new Date();
            // Uses !after, so a match time exactly equal to now still shows the countdown, with
            // all zeros. Only a strictly past time shows the expired text.
            if (matchDate != null && !currentDate.after(matchDate)) {
                long diffMillis = matchDate.getTime() - currentDate.getTime();
                // Example: diffMillis 90,061,000 gives days 1. Hours are 90,061,000 / 3,600,000 =
                // 25, and 25 % 24 = 1. Minutes are 1501 % 60 = 1 and seconds are 90,061 % 60 = 1.
                // All the divisors fit in int.
                long days = diffMillis / (24 * 60 * 60 * 1000);
                long hours = diffMillis / (60 * 60 * 1000) % 24;
                long minutes = diffMillis / (60 * 1000) % 60;
                long seconds = diffMillis / 1000 % 60;
                // Visibility is reset to shown first because a recycled view may have had these
                // hidden by the expired branch or by the zero checks below.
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
                // Each zero unit is hidden on its own and seconds are always shown. For example, 1
                // day, 0 hours and 5 minutes shows days, minutes and seconds but not hours.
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

        // parseDouble throws NumberFormatException on non-numeric text. A value of exactly zero
        // selects the fixed green text, and any other value shows a prefixed amount in black.
        if ((Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) == 0)) {
            winnerPrizeText.setText(StringDecoder.decode(""));
            winnerPrizeText.setTextColor(0xFF4CAF50);
        } else {
            winnerPrizeText.setText(StringDecoder.decode("").concat(this.items.get(position).get(StringDecoder.decode("")).toString()));
            winnerPrizeText.setTextColor(0xFF000000);
        }

        perKillRewardText.setText((this.items.get(position).get(StringDecoder.decode("")).toString()));

        // The cast truncates toward zero, so "48.9" gives 48. The maximum is set before the
        // progress so the progress is clamped against the row's own maximum.
        progressBar.setMax((int)Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString()));
        progressBar.setProgress((int)Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString()));

        progressText.setText(this.items.get(position).get(StringDecoder.decode("")).toString().concat(StringDecoder.decode("").concat(items.get(position).get(StringDecoder.decode("")).toString())));

        // New listeners are created on every bind so that each captures the current position
        // rather than the one a recycled view was first bound to.
        primaryButton.setOnClickListener(new PrimaryClickListener(this));

        secondaryButton.setOnClickListener(new SecondaryClickListener(this));

        actionButton.setOnClickListener(new ItemActionListener(this, position));

        // For ordinary numbers this means the first field is greater than the second. The bonus
        // text then shows their difference truncated to a long, for example 48 and 30 give 18.
        // Otherwise it shows a fixed text in red.
        if((Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) != Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() )) && !(Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) < Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ))) {
            bonusPrizeText.setText((StringDecoder.decode("").concat(String.valueOf((long)(Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) - Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ))).concat(StringDecoder.decode("")))));
            bonusPrizeText.setTextColor(0xFF757575);
        } else {
            bonusPrizeText.setText((StringDecoder.decode("")));
            bonusPrizeText.setTextColor(0xFFF44336);
        }

        // SecondaryClickListener set above is always replaced here. Joined rows get
        // ItemActionClickListener and all others get ItemSelectClickListener.
        if (activity.joined) {
            viewMoreText.setText(StringDecoder.decode(""));
            secondaryButton.setOnClickListener(new ItemActionClickListener(this, position));
        }
        else {
            secondaryButton.setOnClickListener(new ItemSelectClickListener(this, position));
            // The string equality test takes priority over the numeric comparison in the else-if.
            // Only the middle case also replaces the primary button's listener.
            if (this.items.get(position).get(StringDecoder.decode("")).toString().equals((StringDecoder.decode("")))) {
                viewMoreText.setText(StringDecoder.decode(""));
            }
            else if ((Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) != Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() )) && !(Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ) < Double.parseDouble( this.items.get(position).get(StringDecoder.decode("")).toString() ))) {
                viewMoreText.setText(StringDecoder.decode(""));
                // In the other two cases the primary button keeps the PrimaryClickListener from
                // above, which does nothing.
                primaryButton.setOnClickListener(new OpenJoinClickListener(this, position));
            }
            else {
                viewMoreText.setText(StringDecoder.decode(""));
            }
        }

        // The viewMoreText instance for this row is passed along with the position.
        mainContent.setOnClickListener(new OpenRulesClickListener(this, position, viewMoreText));

        return customView;
    }
}
