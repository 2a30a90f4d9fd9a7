/*
 * Shows a list of scheduled reminders as cards, each with its start time, a live per-second
 * countdown to that time and a day header where the day changes from the row above.
 * `onBindViewHolder` hands each row to `bindReminder`, which builds a `CountDownTimer` and stores
 * it on the holder. `onViewRecycled` and each rebind cancel that timer first, so only one timer
 * writes to a row at a time. Clicking a card opens a popup menu whose cancel item cancels the
 * matching alarm broadcast, marks the reminder cancelled and calls the fragment's
 * `exportRecordings`. Focus changes restyle and animate the card.
 */
package app.recordings.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.gardario.im.maxxonline.R;
import com.gardario.im.recordings.RecordingsRemindersFragment;
import com.gardario.im.recordings.adapters.RemindersAdapter$ParseException;

import app.dialogs.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import main.AppSettings;

import strings.StringTable;

import models.Reminder;

import text.TextDecoder;

import labels.LabelResolver;

public class RemindersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Caches the row's views and owns that row's countdown timer, so the timer can be stopped when
     * the row is rebound or recycled.
     */
    public static class PostHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView programText;
        public TextView timeText;
        public TextView titleDateText;
        public TextView startInText;
        public ImageView logoView;
        public MaterialCardView rowCard;
        /**
         * At most one live timer per holder: `bindReminder` cancels the old one before replacing
         * it, and `releaseHolder` cancels it on recycle.
         */
        private CountDownTimer countDownTimer;


        public PostHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            programText = itemView.findViewById(R.id.program);
            timeText = itemView.findViewById(R.id.time);
            startInText = itemView.findViewById(R.id.startIn);
            titleDateText = itemView.findViewById(R.id.titleDate);
            logoView = itemView.findViewById(R.id.logo);
            rowCard = itemView.findViewById(R.id.row);

        }
    }


    private List<Reminder> reminders;
    private Context context;
    /**
     * Chooses which of the two patterns in `bindReminder` formats the row's start time.
     */
    private final boolean useSystemFormat;
    private RecordingsRemindersFragment fragment;
    private final SimpleDateFormat dateTimeFormat;
    /**
     * `dateFormat` and `timeFormat` are built once and combined, with a separator label and the
     * day of month, into the day header text.
     */
    private final SimpleDateFormat dateFormat;
    private final SimpleDateFormat timeFormat;


    public RemindersAdapter(List<Reminder> reminders, Context context, boolean useSystemFormat, RecordingsRemindersFragment fragment) {


        this.useSystemFormat = useSystemFormat;
        this.reminders = reminders;
        this.context = context;
        this.fragment = fragment;


        // The setting is read only here, so changing it later has no effect on an adapter that
        // already exists.
        if (AppSettings.useAltDateFormat) {
            dateTimeFormat = new SimpleDateFormat(StringTable.lookup(234, ""));
        } else {
            dateTimeFormat = new SimpleDateFormat(StringTable.lookup(268, ""));
        }

        dateFormat = new SimpleDateFormat(StringTable.lookup(3477, ""));
        timeFormat = new SimpleDateFormat(StringTable.lookup(262, ""));

    }


    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createReminderView(parent, viewType);
        } catch (RemindersAdapter$ParseException ignored) {

        }
        return null;
    }

    @Override
    public void onViewRecycled(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        try {
            // Stops the row's countdown before the holder is reused, so an old timer does not keep
            // rewriting `startInText` for a reminder no longer shown there.
            releaseHolder((PostHolder) holder);
        } catch (RemindersAdapter$ParseException ignored) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        try {
            bindReminder((PostHolder) holder, position);
        } catch (RemindersAdapter$ParseException ignored) {

        }
    }

    @Override
    public int getItemCount() {
        try {
            // The count follows whatever list `setReminders` last installed.
            return reminders.size();
        } catch (RemindersAdapter$ParseException ignored) {

        }
        return 0;
    }

    /**
     * Fills one row. It formats the start time, starts a countdown if the reminder is still ahead,
     * labels past or cancelled reminders and loads the logo. It then decides on a day header by
     * comparing this row's time only with the row above, so headers group by day only when the
     * list is in time order.
     */
    public void bindReminder(final PostHolder holder, int position) {
        final String dateTimePattern = LabelResolver.resolve("", 272, 79);
        SimpleDateFormat reminderTimeFormat = new SimpleDateFormat(dateTimePattern);

        Reminder reminder = reminders.get(position);
        // When `useSystemFormat` is true, the pattern resolved just above is used; otherwise a
        // second pattern is resolved.
        SimpleDateFormat safeFormat = useSystemFormat ? reminderTimeFormat : new SimpleDateFormat(LabelResolver.resolve("", 100, 96));
        Calendar scheduled = Calendar.getInstance();
        scheduled.setTimeInMillis(reminders.get(position).getTime());
        String startAtCandidate = safeFormat.format(scheduled.getTime());

        holder.nameText.setText(reminders.get(position).getName());
        holder.programText.setText(reminders.get(position).getProgram());
        holder.timeText.setText(startAtCandidate);
        holder.nameText.setSelected(true);
        holder.programText.setSelected(true);
        holder.timeText.setSelected(true);

        Calendar now = Calendar.getInstance();
        // Whole minutes, with the seconds dropped: a start 90 s ahead gives 1 minute, so the timer
        // below runs for 60 000 ms; a past start gives a negative value.
        long minutesLeft = minutesBetween(now, scheduled);
        long durationMs = TimeUnit.MINUTES.toMillis((int) minutesLeft);
        // Holders are reused across binds, so a timer left running from an earlier bind would keep
        // overwriting this row.
        if (holder.countDownTimer != null) holder.countDownTimer.cancel();
        holder.countDownTimer = new CountDownTimer(durationMs, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                final String timeLeftFormat = TextDecoder.decode("", 242);
                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute: 3 725 000 ms gives 1, 2 and 5.
                holder.startInText.setText(String.format(timeLeftFormat, TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1L)),
                        (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1L))));
            }

            @Override
            public void onFinish() {
            }
        };

        // The lambda captures this bind's `position` and holder, so the menu acts on the reminder
        // shown at bind time.
        holder.rowCard.setOnClickListener(v -> showReminderMenu(holder, position, v));

        // Only upcoming reminders get a running countdown
        if (scheduled.after(now)) {
            // Only a future start gets a running timer; otherwise the timer is stopped and a fixed
            // label is shown in bold with the focused-button color.
            holder.countDownTimer.start();
        } else {
            try {
                holder.countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.startInText.setText(LabelResolver.resolve("", 320, 124));
            holder.startInText.setTextColor(context.getResources().getColor(R.color.focused_button));
            holder.startInText.setTypeface(null, Typeface.BOLD);
        }

        // Runs after the upcoming/past branch, so a cancelled reminder's label and red color
        // replace whatever that branch set, and its timer is stopped.
        if (reminder.isCancelled()) {
            holder.startInText.setText(LabelResolver.resolve("", 318, 7));
            holder.startInText.setTextColor(context.getResources().getColor(R.color.red));
            try {
                holder.countDownTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        try {
            // Image-loading errors are swallowed, so a row still shows its text without a logo.
            Glide.with(context).load(reminders.get(position).getLogo()).into(holder.logoView);
        } catch (Exception ignored) {

        }

        // The first row always gets a header: yesterday, today or tomorrow when one of them
        // applies, or otherwise a header built from the date, the time and the day of month.
        if (position == 0) {


            if (AppUtils.isYesterday(scheduled.getTime())) {
                holder.titleDateText.setText(context.getString(R.string.yesterday));
            } else if (DateUtils.isToday(scheduled.getTimeInMillis())) {
                holder.titleDateText.setText(context.getString(R.string.today));
            } else if (AppUtils.isTomorrow(scheduled.getTime())) {
                holder.titleDateText.setText(context.getString(R.string.tomorrow));
            } else {
                holder.titleDateText.setText(new StringBuilder().append(dateFormat.format(scheduled.getTime())).append(LabelResolver.resolve("", 117, 106)).append(timeFormat.format(scheduled.getTime())).append(" ").append(scheduled.get(Calendar.DATE)).toString());
            }


            holder.titleDateText.setVisibility(View.VISIBLE);
        } else {

            // Section header is shown only where the day changes from the previous row
            Calendar previous = Calendar.getInstance();
            // The row above is the only reference point for deciding whether the day changed.
            previous.setTimeInMillis(reminders.get(position - 1).getTime());

            // The "today" header appears only on the first today row after a row that is not
            // today.
            if (DateUtils.isToday(scheduled.getTimeInMillis()) && (!DateUtils.isToday(previous.getTimeInMillis()))) {

                holder.titleDateText.setText(context.getString(R.string.today));
                holder.titleDateText.setVisibility(View.VISIBLE);
            } else if (AppUtils.isTomorrow(scheduled.getTime()) && DateUtils.isToday(previous.getTimeInMillis())) {
                holder.titleDateText.setText(context.getString(R.string.tomorrow));
                holder.titleDateText.setVisibility(View.VISIBLE);
            } else {
                // In the remaining cases, only the day-of-month field of the two times is
                // compared.
                if (scheduled.get(Calendar.DAY_OF_MONTH) != (previous.get(Calendar.DAY_OF_MONTH))) {


                    holder.titleDateText.setText(new StringBuilder().append(dateFormat.format(scheduled.getTime())).append(LabelResolver.resolve("", 66, 96)).append(timeFormat.format(scheduled.getTime())).append(" ").append(scheduled.get(Calendar.DATE)).toString());
                    holder.titleDateText.setVisibility(View.VISIBLE);
                } else {
                    // Each branch sets visibility explicitly because a reused holder may still
                    // show a header from its previous bind.
                    holder.titleDateText.setVisibility(View.GONE);
                }
            }
        }

        // Focus changes restyle the card through `animateCardFocus`.
        holder.rowCard.setOnFocusChangeListener((v, hasFocus) -> animateCardFocus(holder, v, hasFocus));
    }


    /**
     * Replaces the whole list and rebinds every visible row, which also restarts their countdowns.
     */
    public void setReminders(List<Reminder> reminders) {
        this.reminders = reminders;
        notifyDataSetChanged();
    }



    public void releaseHolder(PostHolder holder) {
        try {
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes the holder to the base adapter's recycle handling after the timer is cancelled.
        super.onViewRecycled(holder);
    }

    /**
     * Returns end minus start in whole minutes, truncated toward zero, and negative when `end` is
     * earlier than `start`.
     */
    private long minutesBetween(Calendar start, Calendar end) {
        try {


            long diffInMs = end.getTimeInMillis() - start.getTimeInMillis();
            return TimeUnit.MILLISECONDS.toMinutes(diffInMs);
        } catch (RemindersAdapter$ParseException e) {
            return 0;
        }
    }


    private void showReminderMenu(PostHolder holder, int position, View view) {
        try {

            // The popup is anchored to the row's card; any item click goes to `cancelReminder`
            // with this row's position and holder.
            PopupMenu popup = new PopupMenu(context, holder.rowCard);

            popup.getMenuInflater().inflate(R.menu.reminders_menu, popup.getMenu());

            popup.setOnMenuItemClickListener(item -> cancelReminder(position, holder, item));


            popup.show();

        } catch (RemindersAdapter$ParseException ignored) {

        }
    }

    public PostHolder createReminderView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflates with the parent for layout parameters but without attaching, since the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.reminders_row_new, parent, false);

        return new PostHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the view pool only hands a holder back to the
        // same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so it changes whenever rows shift.
        return position;
    }

    /**
     * With focus, the card is raised to elevation 15, gets the selector background and black text,
     * and scales in. Without focus, it drops to elevation 10, gets the menu color and white text,
     * and scales out.
     */
    private void animateCardFocus(PostHolder holder, View v, boolean hasFocus) {

        Animation animation;

        if (hasFocus) {

            holder.rowCard.setCardElevation(15);
            holder.rowCard.setCardBackgroundColor(context.getResources().getColor(R.color.selector_color));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.programText.setTextColor(context.getResources().getColor(R.color.black));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.black));
            holder.startInText.setTextColor(context.getResources().getColor(R.color.black));

            animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_card);
            holder.rowCard.startAnimation(animation);


        } else {

            holder.rowCard.setCardElevation(10);
            holder.rowCard.setCardBackgroundColor(context.getResources().getColor(R.color.menu_color));
            holder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.timeText.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.programText.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.startInText.setTextColor(context.getResources().getColor(android.R.color.white));

            animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_card);
            holder.rowCard.startAnimation(animation);


        }
    }

    /**
     * Acts only when the clicked item's title equals the resolved cancel label. It rebuilds a
     * broadcast `PendingIntent` whose action is a prefix plus the reminder id and whose request
     * code is that id. `PendingIntent` matching depends on both, so this can match an alarm
     * registered the same way.
     */
    private boolean cancelReminder(int position, PostHolder holder, MenuItem item) {


        if (item.getTitle().equals(LabelResolver.resolve("", 124, 91))) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(LabelResolver.resolve("", 122, 72));
            final Intent intent = new Intent(LabelResolver.resolve("", 132, 69) + reminders.get(position).getId());

            PendingIntent pendingIntent;

            // From API 23 on, the immutability flag is added; `FLAG_UPDATE_CURRENT` is kept on
            // both paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), reminders.get(position).getId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            } else {
                pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), reminders.get(position).getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            try {

                // Cancels both the `PendingIntent` and any alarm holding it, marks the reminder
                // cancelled so later binds show the cancelled label, updates this row at once and
                // calls the fragment's `exportRecordings`.
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                reminders.get(position).setCancelled(true);
                holder.startInText.setText(context.getString(R.string.canceled));
                holder.startInText.setTextColor(context.getResources().getColor(R.color.red));
                fragment.exportRecordings();
                Toast.makeText(context, LabelResolver.resolve("", 124, 13) + reminders.get(position).getProgram() + "", Toast.LENGTH_SHORT).show();

                try {
                    // Stops the countdown so it does not overwrite the cancelled label on its next
                    // tick.
                    holder.countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // Returns true for every menu item, including ones other than cancel, so every click
        // counts as handled.
        return true;
    }







}
