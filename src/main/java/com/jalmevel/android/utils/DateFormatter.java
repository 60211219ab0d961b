/*
 * Wraps one Calendar and formats, parses and compares dates around it. Constructors fill that
 * calendar from epoch seconds, milliseconds, a Date or a given Calendar, optionally in UTC; with
 * no usable input it stays at the moment of construction in the default zone. Formatting methods
 * render it with Android DateFormat patterns, while getBirthdayRemaining and getDatesRanges
 * measure it against the present. getBirthdayRemaining changes the held calendar's year, and a
 * Calendar passed in is held as is, so such changes reach its owner too.
 */
package com.jalmevel.android.utils;

import android.text.format.DateFormat;

import com.jalmevel.android.ui.member_tab.MonthlyChartDateObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateFormatter {

    /**
     * Defaults to now in the device's zone; constructors may replace it or reset its time.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set only when a constructor asks for UTC, and getBirthdayRemaining then measures from now in
     * UTC as well.
     */
    private TimeZone utcTimeZone;

    public DateFormatter() {
    }

    public DateFormatter(Long timeInSeconds) {
        if (timeInSeconds == null) return;
        // values longer than 11 digits are already in milliseconds
        if(String.valueOf(Math.abs(timeInSeconds)).length() > 11) {
            this.calendar.setTimeInMillis(timeInSeconds);
        } else {
            // For example, 1600000000 (10 digits) is taken as seconds and becomes 1600000000000
            // ms, while a 13-digit value is used unchanged.
            this.calendar.setTimeInMillis(timeInSeconds * 1000);
        }
    }

    public DateFormatter(Long timeInSeconds, boolean setUtcTimeZone) {
        if (setUtcTimeZone) {
            utcTimeZone = TimeZone.getTimeZone("UTC");
            this.calendar.setTimeZone(utcTimeZone);
        }
        if (timeInSeconds != null) {
            // This constructor always treats the value as seconds and does no digit-count check.
            this.calendar.setTimeInMillis(timeInSeconds * 1000);
        }
    }

    public DateFormatter(Date date) {
        if (date != null) {
            this.calendar.setTime(date);
        }
    }

    public DateFormatter(Calendar cal) {
        if (cal != null) {
            // The caller's Calendar is kept by reference, not copied, so later changes on either
            // side are shared.
            this.calendar = cal;
        }
    }

    public DateFormatter(Calendar cal, boolean setUtcTimeZone) {
        if (cal != null) {
            this.calendar = cal;
        }
        if (setUtcTimeZone) {
            utcTimeZone = TimeZone.getTimeZone("UTC");
            this.calendar.setTimeZone(utcTimeZone);
        }

    }

    public String formatTimeInMillis(long dateInMillis, String desiredPattern) {
        // A value of -1 means the held calendar is formatted. Any other value is formatted in a
        // new Calendar in the default zone, so a UTC setting does not apply to it.
        if (dateInMillis == -1) {
            return DateFormat.format(desiredPattern, calendar).toString();
        }

        Calendar desiredCalndar = Calendar.getInstance();
        desiredCalndar.setTimeInMillis(dateInMillis);
        return DateFormat.format(desiredPattern, desiredCalndar).toString();
    }

    public String getDateMonthOrYear(int daysRange) {

        Calendar daysRangeDate = Calendar.getInstance();
        // With daysRange 7 the cutoff is a week ago: a held date older than that shows as "yyyy",
        // and a newer one as "dd MMM".
        daysRangeDate.add(Calendar.DATE, -daysRange);

        if (daysRangeDate.after(calendar)) {
            return DateFormat.format("yyyy", calendar).toString();
        }
        return DateFormat.format("dd MMM", calendar).toString();
    }

    public String getBirthdayDate() {
        return DateFormat.format("dd MMM", calendar).toString();
    }

    public String getCurrentDate() {
        return DateFormat.format("d MMM yyyy", calendar).toString();
    }

    public String getCurrentDateOnlyMonthYearSuffix() {
        return DateFormat.format("MMMM yyyy", calendar).toString();
    }

    public String getCurrentDateWithoutYear() {
        return DateFormat.format("d MMM", calendar).toString();
    }

    public String getCurrentDateWithDayNumberSuffix() {
        // The suffix is quoted so the pattern treats it as literal text; for example, day 22 gives
        // the pattern d'nd' MMMM yyyy.
        return DateFormat.format("d'" + getDayNumberSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + "' MMMM yyyy", calendar).toString();
    }

    /**
     * The held calendar in the given pattern, e.g. "yyyy:MM:dd hh:mm:ss".
     */
    public String getDate(String pattern) {
        return DateFormat.format(pattern, calendar).toString();
    }

    /**
     * Whether text is a date in the form getCurrentDateWithDayNumberSuffix writes, e.g.
     * "1st March 2020".
     */
    public boolean isValidMapDateFormatter(String text) {
        // The regex checks only the shape; the strict parse below then rejects impossible days or
        // unknown month names.
        if (text == null || !text.trim().matches("\\d{1,2}(st|nd|rd|th) \\S+ \\d{4}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
        format.setLenient(false);
        try {
            // The suffix after the digits is removed first, because "d MMMM yyyy" has no place for
            // it; month names must match the default locale.
            format.parse(text.trim().replaceFirst("(?<=\\d)(st|nd|rd|th)", ""));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The date parsed with the pattern, in milliseconds (callers assign it to
     * Calendar.timeInMillis); 0 when it does not parse.
     */
    public long getSecondsFromDate(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return parsed != null ? parsed.getTime() : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The date re-written from one pattern to another; "" when it does not parse.
     */
    public String convertDateFormatter(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date);
            return parsed != null ? new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed) : "";
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getDayNumberSuffix(int day) {
        // 11, 12 and 13 take "th" even though they end in 1, 2 or 3. Otherwise the last digit
        // decides, so 21 gives "st" and 23 gives "rd".
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public int getCurrentYear() {
        return calendar.get(Calendar.YEAR);
    }

    public Long getDifferenceBetweenPostageDateAndBirthdayDate(Long postageTimestamp, Long birthdayTimestamp) {
        Calendar postageDate = Calendar.getInstance();
        // Both timestamps are in seconds. The birthday is moved into the postage year, so only the
        // day of the year counts. A postage date 3 days after or 3 days before the birthday gives
        // 3 because of Math.abs, and partial days are dropped.
        postageDate.setTimeInMillis(postageTimestamp * 1000);

        Calendar birthdayCalendar = Calendar.getInstance();
        birthdayCalendar.setTimeInMillis(birthdayTimestamp * 1000);
        birthdayCalendar.set(Calendar.YEAR, postageDate.get(Calendar.YEAR));

        long difference = postageDate.getTimeInMillis() - birthdayCalendar.getTimeInMillis();
        difference = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
        return Math.abs(difference);
    }

    /**
     *
     * @return String numeric value of the time until the following birthday e.g. "In 3 days".
     */
    public String getBirthdayRemaining() {

        Calendar currentCal = Calendar.getInstance();
        //if it is past the birthday of the current year, we move the year on one so we show 365(ish) instead of 0

        if (utcTimeZone != null) {
            currentCal.setTimeZone(utcTimeZone);
        }

        //instead of using current year (which would give us the NEXT birthday instead of FOLLOWING one, set the year to currentCal
        calendar.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));
        // If this year's birthday instant has already passed, even earlier today, the next year's
        // birthday is used.
        if (calendar.getTimeInMillis() < currentCal.getTimeInMillis()) {
            calendar.set(Calendar.YEAR, currentCal.get(Calendar.YEAR)+1);
        }
        long difference = calendar.getTimeInMillis() - currentCal.getTimeInMillis();

        difference = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
        difference = Math.abs(difference);
        difference++; //+1 just to make it look nicer and that 0 will not happen
        // Days are counted as whole months of 30 days: 45 days gives "In 1 month" and 29 gives "In
        // 29 days".
        long months = difference / 30;
        if (months > 0) {
            return "In " + months + (months == 1 ? " month" : " months");
        }
        return "In " + difference + (difference == 1 ? " day" : " days");
    }

    /**
     * This helper and the two below copy an instant into a new default-zone Calendar before
     * shifting it, so the held calendar stays unchanged.
     */
    private long addDays(int daysToAdd) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(calendar.getTimeInMillis());
        date.add(Calendar.DATE, daysToAdd);

        return date.getTimeInMillis();
    }

    private long addMonth(int monthToAdd) {
        Calendar d = Calendar.getInstance();
        d.setTimeInMillis(calendar.getTimeInMillis());
        d.add(Calendar.MONTH, monthToAdd);

        return d.getTimeInMillis();
    }

    private long addRemoveDay(long timeStamp, int dayToAdd) {
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(timeStamp);
        d1.add(Calendar.DATE, dayToAdd);

        return d1.getTimeInMillis();
    }

    /**
     * With monthCount above 0, builds monthCount + 1 month-long ranges from the held date;
     * otherwise it builds one range of daysRange days, or no ranges when both are 0 or less.
     */
    public MonthlyChartDateObject getDatesRanges(int monthCount, int daysRange) {
        Calendar d = Calendar.getInstance();

        long current = d.getTimeInMillis();

        // Stays at the held time when the current moment falls in none of the months.
        long start = calendar.getTimeInMillis();
        LinkedHashMap<Long,Long> dates = new LinkedHashMap<>();

        if (monthCount > 0) {
            for (int i=0; i<=monthCount; i++) {
                // start from the month that contains the current time
                if ((current >= addMonth(i)) && current < addMonth(i+1)) {
                    start = addMonth(i);
                }
                // Each range runs from a month's start to the day before the next one. For
                // example, a range starting on the 15th runs to the 14th of the next month.
                dates.put(addMonth(i), (addRemoveDay(addMonth(i+1),-1)));
            }
        } else if (daysRange > 0) {
            dates.put(calendar.getTimeInMillis(), addDays(daysRange));
        }

        // The LinkedHashMap keeps the ranges in insertion order; the two lists start empty and the
        // last argument is 0.
        return new MonthlyChartDateObject(dates, start, new ArrayList<>(), new ArrayList<>(), 0);
    }
}
