/*
 * Computes a person's age and related figures from two dd-MM-yyyy text fields: a "today" date that
 * defaults to the current date and a birth date, both filled in through Material date pickers. A
 * calculation reads the text fields and parses them again each time. Results are passed through
 * shared fields (parsed dates, split day/month/year strings, age and countdown numbers) and then
 * written into TextViews. calculateAll runs the steps in a fixed order inside the callback given
 * to the interstitial ad manager: ageCal, AgeDurationExtra, NextBirthday, upcomingBirthdays,
 * WeekDay. upcomingBirthdays relies on values that ageCal and NextBirthday set, so that order must
 * be kept. A preference-backed counter also decides when a store rating dialog is shown.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.Application.CalApplication;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.ralrirex.googlead.AdUtil;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.ralrirex.googlead.InterstitialAdManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class AgeCalculator extends AppCompatActivity {
    public ImageView backImage;
    public Button clearButton;
    public TextView ageYearView;
    public TextView ageMonthView;
    public TextView ageDaysView;
    public TextView nextBirthdayMonthView;
    public TextView nextBirthdayDaysView;
    public TextView upcomingBirthdayView;
    public TextView yearsView;
    public TextView monthsView;
    public TextView weeksView;
    public TextView daysView;
    public TextView hoursView;
    public TextView minutesView;
    public TextView secondsView;
    public TextView todayWeekdayView;
    public TextView birthWeekdayView;
    public LinearLayout outputRow;
    public LinearLayout upcomingLayout;
    public CardView upcomingCard;
    /**
     * Holds the text of the upcoming-birthday list; upcomingBirthdays empties and refills it on
     * every calculation, and calculateAll copies it into upcomingBirthdayView.
     */
    public StringBuilder upcomingBuilder;
    public String resultText;
    /**
     * Index 0 is Sunday, so Calendar.DAY_OF_WEEK (1 for Sunday through 7 for Saturday) minus 1
     * picks the right entry.
     */
    public String[] dayShortNames = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    public String yearsText;
    public String monthsText;
    public String weeksText;
    public String daysText;
    public String hoursText;
    public String minutesText;
    public String secondsText;
    public Date startDate;
    public Date endDate;
    /**
     * Set by ageCal and again by NextBirthday; upcomingBirthdays compares todayDate with this
     * year's birthday, so it is only valid after those methods have run.
     */
    public Date todayDate;
    public Date birthDate;
    public EditText todayInput;
    public EditText birthdayInput;
    /**
     * Totals written by AgeDurationExtra; these are signed and may be negative, and only their
     * absolute values are shown.
     */
    public int yearsTotal;
    public int totalMonths;
    public int totalWeeks;
    public int totalDays;
    public int totalHours;
    public int totalMinutes;
    public long totalSeconds;
    /**
     * Broken-down age written by getDateDifferenceInDDMMYYYY and read back by ageCal for display.
     */
    public int ageYears;
    public int ageMonths;
    public int ageDays;
    /**
     * Countdown to the next birthday, written by getDateDifferenceInDDMM and shown by
     * NextBirthday.
     */
    public int nextBirthdayMonths;
    public int nextBirthdayDays;

    public String currentDate;
    /**
     * Parts of the two input strings, split on "-" by NextBirthday; upcomingBirthdays rebuilds
     * dates from birthDay, birthMonth and todayYear, so NextBirthday has to run first.
     */
    public String todayDay, todayMonth, todayYear;
    public String birthDay, birthMonth, birthYear;
    public Preference preference;
    public Button calculateButton;

    private InterstitialAdManager interstitialAdManager;

    /**
     * Formats the current moment in the device's default time zone using the same dd-MM-yyyy
     * pattern that every parser in this class expects.
     */
    private String getCurrentDate() {
        String pattern = "dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    // all age totals
    public void AgeDurationExtra() {
        // Both fields are parsed with dd-MM-yyyy in the default time zone and locale, then
        // converted to Joda DateTime values so that Period and Duration can measure the gap
        // between them.
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        DateTime dt1 = null, dt2 = null;
        try {
            // Today is the start and the birth date is the end, so for a birth date in the past
            // every Period field and Duration total comes out negative; the Math.abs calls further
            // down turn these into positive numbers for display.
            startDate = formatter.parse(todayInput.getText().toString());
            endDate = formatter.parse(birthdayInput.getText().toString());
            dt1 = new DateTime(startDate);
            dt2 = new DateTime(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Difference in years, months, days etc.
        Period period = new Period(dt1, dt2, PeriodType.yearMonthDayTime());

        // Difference in weeks, days, hours, minutes, seconds etc.
        Duration duration = new Duration(dt1, dt2);
        // With integer division, months/12 and days/365 are zero for the month and day fields of a
        // normalized period, so the years total is effectively the whole years alone. Example: for
        // 34 years 1 month 25 days, totalMonths = 34*12 + 1 + 25/30 = 409.
        yearsTotal = period.getYears() * 1 + +period.getMonths() * 1 / 12 + period.getDays() * 1 / 365;
        totalMonths = period.getYears() * 12 + period.getMonths() * 1 + period.getDays() * 1 / 30;
        // Weeks and days are based on Duration's standard 24-hour days, not on calendar fields;
        // for example, 12474 standard days gives 1782 weeks.
        totalWeeks = (int) duration.getStandardDays() * 1 / 7;
        totalDays = (int) duration.getStandardDays() * 1 + period.getHours() * 1 / 24;
        // The period's minute and second fields are always below 60, so the added terms here and
        // for minutes are zero; hours and minutes are simply the Duration totals cast to int.
        totalHours = (int) duration.getStandardHours() * 1 + period.getMinutes() * 1 / 60;

        totalMinutes = (int) duration.getStandardMinutes() * 1 + period.getSeconds() * 1 / 60;
        // Seconds are kept as a long because 2^31 seconds is roughly 68 years, so a larger age
        // would overflow an int.
        totalSeconds = duration.getStandardSeconds();
        // The absolute value removes the negative sign caused by passing today first; a birth date
        // later than today gives the same magnitudes.
        yearsText = String.valueOf(Math.abs(yearsTotal));
        monthsText = String.valueOf(Math.abs(totalMonths));
        weeksText = String.valueOf(Math.abs(totalWeeks));
        daysText = String.valueOf(Math.abs(totalDays));
        hoursText = String.valueOf(Math.abs(totalHours));
        minutesText = String.valueOf(Math.abs(totalMinutes));
        secondsText = String.valueOf(Math.abs(totalSeconds));
        yearsView.setText("" + yearsText);
        monthsView.setText("" + monthsText);
        weeksView.setText("" + weeksText);
        daysView.setText("" + daysText);
        hoursView.setText("" + hoursText);
        minutesView.setText("" + minutesText);
        secondsView.setText("" + secondsText);
    }
    // clear all fields
    public void Clear() {
        // Sets every result view back to "0" and empties the birth field and its weekday. The
        // today field and its weekday are left unchanged, so a new birth date can be entered
        // against the same today.
        ageYearView.setText("0");
        ageMonthView.setText("0");
        ageDaysView.setText("0");
        nextBirthdayMonthView.setText("0");
        nextBirthdayDaysView.setText("0");
        upcomingBirthdayView.setText("0");
        yearsView.setText("0");
        monthsView.setText("0");
        weeksView.setText("0");
        daysView.setText("0");
        hoursView.setText("0");
        minutesView.setText("0");
        secondsView.setText("0");
        birthdayInput.setText("");
        birthWeekdayView.setText("");
    }
    // time left until the next birthday
    public void NextBirthday() {
        // The parsed dates go into the shared todayDate and birthDate fields. After that, both
        // input strings are split by hand so the month and day can be compared as integers to
        // choose the year of the next birthday.
        Date nextBirthdayDate = null;
        todayDate = null;
        birthDate = null;
        DateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        try {

            todayDate = formatter1.parse(todayInput.getText().toString());
            birthDate = formatter1.parse(birthdayInput.getText().toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String today = todayInput.getText().toString();
        String birth = birthdayInput.getText().toString();
        // Splitting "dd-MM-yyyy" on "-" gives [day, month, year]; a blank or differently shaped
        // string would not produce three parts.
        String date1[] = today.split("-");
        String date2[] = birth.split("-");
        todayDay = date1[0];
        todayMonth = date1[1];
        todayYear = date1[2];
        birthDay = date2[0];
        birthMonth = date2[1];
        birthYear = date2[2];
        int todaym = Integer.parseInt(todayMonth);
        int birthm = Integer.parseInt(birthMonth);
        int birthd = Integer.parseInt(birthDay);
        int todayd = Integer.parseInt(todayDay);

        // If the birth month has already passed this year, the next birthday falls in the
        // following calendar year. That year comes from the today input.
        if (birthm < todaym) {
            // Calendar adds one year to the parsed today date, so the next birthday is the birth
            // day and month in the following year.
            Calendar c1 = Calendar.getInstance();
            c1.setTime(todayDate);
            c1.add(Calendar.YEAR, 1);
            int nextYear = c1.get(Calendar.YEAR);
            String d = birthDay + "-" + birthMonth + "-" + nextYear;
            Log.d("hhhhh", d);
            DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            try {

                nextBirthdayDate = formatter.parse(d);


            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Example: today 10-05-2024 and birth 15-03 gives 15-03-2025. Day 10 is not greater
            // than 15, so dayDiff = 5; month index 4 is greater than 2, so monthDiff = 2 + 12 - 4
            // = 10, which shows 10 months 5 days.
            getDateDifferenceInDDMM(todayDate, nextBirthdayDate);//year change

        } else if (birthm > todaym) {
            // A birth month later in the year keeps the year from the today input. Example: today
            // 10-05-2024 and birth 20-08 gives 20-08-2024, so dayDiff = 10 and monthDiff = 7 - 4 =
            // 3.
            int thisYear = Integer.parseInt(todayYear);
            String d = birthDay + "-" + birthMonth + "-" + thisYear;
            Log.d("aaaaa", d);
            DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

            try {

                nextBirthdayDate = formatter.parse(d);


            } catch (ParseException e) {
                e.printStackTrace();
            }
            getDateDifferenceInDDMM(todayDate, nextBirthdayDate);//year not change
        } else if (birthm == todaym) {
            // In the birth month itself the same year is used even when the birthday has already
            // passed, and getDateDifferenceInDDMM wraps the months. Example: today 20-05-2024 and
            // birth 10-05 borrow May's 31 days, so dayDiff = 10 + 31 - 20 = 21 and monthDiff = 4 +
            // 12 - 5 = 11.
            int thisYear = Integer.parseInt(todayYear);
            String d = birthDay + "-" + birthMonth + "-" + thisYear;
            Log.d("aaaaa", d);
            DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            try {

                nextBirthdayDate = formatter.parse(d);


            } catch (ParseException e) {
                e.printStackTrace();
            }
            getDateDifferenceInDDMM(todayDate, nextBirthdayDate);//year not change
        } else {
            if (birthd < todayd) {
                Calendar c1 = Calendar.getInstance();
                c1.setTime(todayDate);
                c1.add(Calendar.YEAR, 1);
                int nextYear = c1.get(Calendar.YEAR);
                String d = birthDay + "-" + birthMonth + "-" + nextYear;
                Log.d("hhhhh", d);
                DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                try {

                    nextBirthdayDate = formatter.parse(d);


                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getDateDifferenceInDDMM(todayDate, nextBirthdayDate);//year change
            } else if (birthd > todayd) {
                int thisYear = Integer.parseInt(todayYear);
                String d = birthDay + "-" + birthMonth + "-" + thisYear;
                Log.d("aaaaa", d);
                DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                try {

                    nextBirthdayDate = formatter.parse(d);


                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getDateDifferenceInDDMM(todayDate, nextBirthdayDate);//year not change
            } else {

                int thisYear = Integer.parseInt(todayYear);
                String d = birthDay + "-" + birthMonth + "-" + thisYear;
                Log.d("aaaaa", d);
                DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

                try {

                    nextBirthdayDate = formatter.parse(d);


                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getDateDifferenceInDDMM(todayDate, nextBirthdayDate);//year not change
            }
        }

        // The numbers shown here come from the fields that getDateDifferenceInDDMM set in
        // whichever branch ran.
        nextBirthdayMonthView.setText("" + nextBirthdayMonths);
        nextBirthdayDaysView.setText("" + nextBirthdayDays);


    }
    // today and birth weekdays
    public void WeekDay() {
        // The birth weekday is handled first, in its own try block, so a blank or unparsable birth
        // field only throws inside that block and the today weekday below is still updated; the
        // date pickers depend on this when only one field is set.
        String birthText = birthdayInput.getText().toString();

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date = format.parse(birthText);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar uses the default time zone, the same zone the parser used, so the parsed
            // midnight stays on the same calendar day.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            birthWeekdayView.setText(dayShortNames[dayOfWeek]);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String todayText = todayInput.getText().toString();
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date1 = format1.parse(todayText);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            int dayOfWeek1 = calendar1.get(Calendar.DAY_OF_WEEK) - 1;

            todayWeekdayView.setText(dayShortNames[dayOfWeek1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
    // age from the today and birth date
    public void ageCal() {

        // Gets the years, months and days between the two fields. calculateAll only calls this
        // after checking that the birth field is not blank.
        todayDate = null;
        birthDate = null;
        DateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        try {

            todayDate = formatter1.parse(todayInput.getText().toString());
            birthDate = formatter1.parse(birthdayInput.getText().toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The earlier date is always passed first, so a birth date after "today" still gives a
        // positive difference.
        if (todayDate.before(birthDate)) {
            getDateDifferenceInDDMMYYYY(todayDate, birthDate);
        } else {
            getDateDifferenceInDDMMYYYY(birthDate, todayDate);
        }

        // The displayed numbers are the fields that getDateDifferenceInDDMMYYYY has just written;
        // its return value is not used here.
        ageYearView.setText("" + ageYears);
        ageMonthView.setText("" + ageMonths);
        ageDaysView.setText("" + ageDays);

    }
    // rating dialog
    public void dialogBox() {
        // Builds and shows the rating prompt. Either button ends the activity with finish(),
        // including after the store page has been opened.
        AlertDialog.Builder builder = new AlertDialog.Builder(AgeCalculator.this);
        builder.setTitle(getResources().getString(R.string.rate2) + " " + getResources().getString(com.app.unitconverter.R.string.app_name));
        builder.setMessage(getResources().getString(R.string.rate_msg));
        builder.setPositiveButton(getResources().getString(com.app.unitconverter.R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // isNetworkAvailable returns isNetAvail, which always returns true, so
                        // pressing OK always records ratingGiven and ratingDlg stops offering the
                        // dialog.
                        if (isNetworkAvailable(AgeCalculator.this))
                            preference.setBoolean("ratingGiven", true);

                        try {
                            // First tries the market: scheme; if no activity can handle it, the
                            // ActivityNotFoundException is caught and a second VIEW intent is
                            // sent, built from the menu_share_link string resource plus the same
                            // package id.
                            startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("market://details?id=" + "com.continuum.citizen.calculator")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse(getResources().getString(R.string.menu_share_link) + "com.continuum.citizen.calculator")));
                        }
                        finish();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.later),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    // get the date difference
    public String getDateDifferenceInDDMMYYYY(Date startDate, Date endDate) {

        // Computes the difference like subtraction done by hand, borrowing from days to months and
        // from months to years. The start date must be the earlier one, which ageCal ensures; the
        // results are stored in ageYears, ageMonths and ageDays.
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        startCal.setTime(startDate);
        endCal.setTime(endDate);

        int monthAdjust = 0, yearAdjust = 0;
        // When the start day of month is larger than the end day, one month's worth of days is
        // borrowed, using the length of the start date's month.
        if (startCal.get(Calendar.DATE) > endCal.get(Calendar.DATE)) {
            monthAdjust = startCal.getActualMaximum(Calendar.DATE);
        }

        // Example: start 15-03-1990 and end 10-05-2024 borrow March's 31 days, so dayDiff = 10 +
        // 31 - 15 = 26.
        int dayDiff = monthAdjust != 0 ? endCal.get(Calendar.DATE) + monthAdjust - startCal.get(Calendar.DATE) : endCal.get(Calendar.DATE) - startCal.get(Calendar.DATE);
        // a borrowed month carries one month over
        if (monthAdjust != 0) {
            monthAdjust = 1;
        }
        // If the start month plus the borrowed month goes past the end month, a year is borrowed.
        // Example: start 20-11-2000 and end 05-02-2024 give 10 + 1 > 1, so yearAdjust = 1.
        if (startCal.get(Calendar.MONTH) + monthAdjust > endCal.get(Calendar.MONTH)) {
            yearAdjust = 1;
        }
        // Continuing the examples: 15-03-1990 gives monthDiff = 4 - 3 = 1 and yearDiff = 34, so 34
        // years 1 month 26 days; 20-11-2000 gives monthDiff = 1 + 12 - 11 = 2, yearDiff = 2024 -
        // 2001 = 23, and dayDiff = 5 + 30 - 20 = 15.
        int monthDiff = startCal.get(Calendar.MONTH) + monthAdjust > endCal.get(Calendar.MONTH) ? endCal.get(Calendar.MONTH) + 12 - (startCal.get(Calendar.MONTH) + monthAdjust) : endCal.get(Calendar.MONTH) - (startCal.get(Calendar.MONTH) + monthAdjust);
        int yearDiff = endCal.get(Calendar.YEAR) - (startCal.get(Calendar.YEAR) + yearAdjust);

        ageYears = yearDiff;
        ageMonths = monthDiff;
        ageDays = dayDiff;
        // The returned string is the plain sum of the three parts, not a count in a single unit.
        int total = yearDiff + monthDiff + dayDiff;

        return String.valueOf(total);
    }
    // get the date difference in months and days
    public String getDateDifferenceInDDMM(Date startDate, Date endDate) {

        // Uses the same borrowing as getDateDifferenceInDDMMYYYY but leaves out years. Months wrap
        // by 12, so a target date less than a year ahead always gives 0 to 11 months; the results
        // go into nextBirthdayMonths and nextBirthdayDays.
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        startCal.setTime(startDate);
        endCal.setTime(endDate);

        int monthAdjust = 0;
        if (startCal.get(Calendar.DATE) > endCal.get(Calendar.DATE)) {
            monthAdjust = startCal.getActualMaximum(Calendar.DATE);
        }

        int dayDiff = monthAdjust != 0 ? endCal.get(Calendar.DATE) + monthAdjust - startCal.get(Calendar.DATE) : endCal.get(Calendar.DATE) - startCal.get(Calendar.DATE);
        // a borrowed month carries one month over
        if (monthAdjust != 0) {
            monthAdjust = 1;
        }
        // When the borrowed month pushes the start past the end month, 12 is added instead of
        // borrowing a year, which is how a same-month birthday that has already passed becomes 11
        // months.
        int monthDiff = startCal.get(Calendar.MONTH) + monthAdjust > endCal.get(Calendar.MONTH) ? endCal.get(Calendar.MONTH) + 12 - (startCal.get(Calendar.MONTH) + monthAdjust) : endCal.get(Calendar.MONTH) - (startCal.get(Calendar.MONTH) + monthAdjust);


        nextBirthdayMonths = monthDiff;
        nextBirthdayDays = dayDiff;
        int total = monthDiff + dayDiff;

        return String.valueOf(total);
    }

    /**
     * Sets up the ad views, looks up every view, attaches the two date pickers, fills the today
     * field with the current date and its weekday, resets all results to zero and attaches the
     * button listeners. At the end it may restore a saved birth date and calculate straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_calculator);
        // The application context is cast to CalApplication to get the shared interstitial manager
        // that calculateAll uses later.
        interstitialAdManager = ((CalApplication) getApplicationContext()).getInterstitialAdManager();
        GoogleNativeAdView adView = findViewById(R.id.adView);
        adView.setHeight(Global.dpToPx(120));
        adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 2, false);
        adView.show();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }
        preference = new Preference(getApplicationContext());
        todayInput = findViewById(R.id.edttoday);
        birthdayInput = findViewById(R.id.edtbirthday);
        calculateButton = findViewById(R.id.btnCalculate);
        clearButton = findViewById(R.id.btnClear);
        backImage = findViewById(R.id.backimg);
        ageYearView = findViewById(R.id.age_year);
        ageMonthView = findViewById(R.id.age_month);
        ageDaysView = findViewById(R.id.age_days);
        nextBirthdayMonthView = findViewById(R.id.age_monthnextbady);
        nextBirthdayDaysView = findViewById(R.id.age_daysnextbday);
        yearsView = findViewById(R.id.tvYear);
        monthsView = findViewById(R.id.tvMonth);
        weeksView = findViewById(R.id.tvWeek);
        daysView = findViewById(R.id.tvDay);
        hoursView = findViewById(R.id.tvHours);
        minutesView = findViewById(R.id.tvMinutes);
        secondsView = findViewById(R.id.tvSecond);
        upcomingBirthdayView = findViewById(R.id.tvupcomingbday);
        todayWeekdayView = findViewById(R.id.tvDayofweek1);
        birthWeekdayView = findViewById(R.id.tvDayofweek2);
        outputRow = findViewById(R.id.outputRow);
        // Results stay hidden until calculateAll makes this row visible, and the clear button
        // hides it again.
        outputRow.setVisibility(View.GONE);
        upcomingBuilder = new StringBuilder();

        // Tapping the today field opens a text-input date picker, and its confirm listener writes
        // the chosen date back in dd-MM-yyyy.
        todayInput.setOnClickListener(view -> {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            builder.setInputMode(MaterialDatePicker.INPUT_MODE_TEXT);
            builder.setTitleText("Select date");

            MaterialDatePicker<Long> picker = builder.build();
            picker.show(getSupportFragmentManager(), "DATE_PICKER");
            picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // The picker returns the picked day's midnight in UTC, so it is formatted in
                    // UTC into the dd-MM-yyyy text that every parse in this class expects.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String date = sdf.format(selection);

                    todayInput.setText(date);
                    // Refreshes both weekday labels; if the birth field is still blank, only the
                    // today label changes.
                    WeekDay();
                }
            });
        });

        birthdayInput.setOnClickListener(view -> {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            builder.setInputMode(MaterialDatePicker.INPUT_MODE_TEXT);
            builder.setTitleText("Select date of birth");

            MaterialDatePicker<Long> picker = builder.build();
            picker.show(getSupportFragmentManager(), "DATE_PICKER");
            // The birth picker formats its selection in UTC in the same way as the today picker,
            // then refreshes the weekdays.
            picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String date1 = sdf.format(selection);

                birthdayInput.setText(date1);
                WeekDay();

            });
        });

        /* current date */
        currentDate = getCurrentDate();

        // The today field starts at the current date, and its weekday is worked out here directly
        // with the same DAY_OF_WEEK minus 1 indexing that WeekDay uses.
        todayInput.setText(currentDate);
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date date1 = format1.parse(currentDate);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            int dayOfWeek1 = calendar1.get(Calendar.DAY_OF_WEEK) - 1; // subtract 1
            /* show today's weekday */
            todayWeekdayView.setText(dayShortNames[dayOfWeek1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // These are the same resets that Clear performs, so the screen starts in the cleared state
        // with only today filled in.
        birthWeekdayView.setText("");
        ageYearView.setText("0");
        ageMonthView.setText("0");
        ageDaysView.setText("0");
        nextBirthdayMonthView.setText("0");
        nextBirthdayDaysView.setText("0");
        birthdayInput.setText("");
        yearsView.setText("0");
        monthsView.setText("0");
        weeksView.setText("0");
        daysView.setText("0");
        hoursView.setText("0");
        minutesView.setText("0");
        secondsView.setText("0");

        upcomingLayout = findViewById(R.id.linearupcoming);
        upcomingCard = findViewById(R.id.cardupcoming);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculateAll();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The output row is hidden before the fields are reset, so zeroed results are
                // never shown.
                outputRow.setVisibility(View.GONE);
                Clear();
            }
        });
        // When the "check" preference is set, the saved "date" string is put into the birth field
        // and calculated immediately; it has to be in dd-MM-yyyy for the parses to succeed.
        if (preference.getBoolean("check")) {
            birthdayInput.setText(preference.getString("date"));
            calculateAll();
        }

        backImage.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Offers the rating dialog on every fourth call, counting from 0: three calls raise ratingCnt
     * to 3 and close the activity, and the fourth resets the count and shows the dialog. Once
     * ratingGiven is set, each call simply finishes.
     */
    public void ratingDlg() {
        if (!preference.getBoolean("ratingGiven")) {
            if (preference.getInteger("ratingCnt") == 3) {
                preference.setInteger("ratingCnt", 0);
                dialogBox();
            } else {
                preference.setInteger("ratingCnt", preference.getInteger("ratingCnt") + 1);
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * A blank or whitespace-only birth field does nothing, which keeps the later parses and splits
     * from running on empty text.
     */
    public void calculateAll() {
        if (!birthdayInput.getText().toString().trim().isEmpty()) {

            // The whole calculation runs inside the callback handed to the ad manager. The order
            // matters: ageCal sets todayDate and NextBirthday sets the split date strings, and
            // upcomingBirthdays reads both.
            interstitialAdManager.showAdIfAvailable(this,true,"adCount", AdUtil.AdClickCnt,() -> {
                ageCal();
                AgeDurationExtra();
                NextBirthday();
                upcomingBirthdays();
                WeekDay();
                outputRow.setVisibility(View.VISIBLE);
                // The list built by upcomingBirthdays is copied into the view only after every
                // step has run.
                resultText = upcomingBuilder.toString();
                upcomingBirthdayView.setText(resultText);
            });

        }

    }

    // upcoming birthdays list
    public void upcomingBirthdays() {

        // Builds this year's birthday from the strings NextBirthday split out and compares it with
        // todayDate. Both were parsed the same way at midnight in the default zone, so equals
        // holds on the birthday itself.
        int thisYear = Integer.parseInt(todayYear);
        String d = birthDay + "-" + birthMonth + "-" + thisYear;
        Log.d("aaaaa", d);
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date  date= null;
        try {

            date = formatter.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Empties the previous run's text so that repeated calculations replace the list instead
        // of adding to it.
        upcomingBuilder.setLength(0);

        // A negative compareTo means today is before this year's birthday, so the list starts with
        // this year.
        if (todayDate.compareTo(date) < 0) {
            // Next Bday is in current year

            for (int i = 1; i <= 10; i++) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(todayDate);
                // The year is one behind the today year and i starts at 1, so the list runs from
                // this year's birthday through nine years later.
                calendar.add(Calendar.YEAR, -1);
                int year = calendar.get(Calendar.YEAR);
                // SimpleDateFormat is lenient by default, so 29-02 in a non-leap year parses as 1
                // March; the listed text keeps 29-02 while the weekday shown is the one for 1
                // March.
                String date5 = birthDay + "-" + birthMonth + "-" + (year + i);
                Log.d("rrr", date5);
                DateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date1= null;
                try {

                    date1 = formatter1.parse(date5);
                    Log.d("bbbbb", date1 + "");

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar c = Calendar.getInstance();

                //set the birthday date
                c.setTime(date1);

                String[] weekdays = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

                //get the day of week number for the birthday
                int dayIndex = c.get(Calendar.DAY_OF_WEEK) - 1;

                //find the value in the array
                String day = weekdays[dayIndex];

                Log.d("wwwww", day);

                // Each entry is the date text, a run of tabs, the full weekday name and a blank
                // line.
                upcomingBuilder.append(date5).append("\t\t\t\t\t\t\t\t\t").append(day).append("\n\n");


            }
        } else if (todayDate.equals(date)) {

            // On the birthday itself the list also starts at this year, because the same year
            // arithmetic is used as in the branch above.
            for (int i = 1; i <= 10; i++) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(todayDate);
                calendar.add(Calendar.YEAR, -1);
                int year = calendar.get(Calendar.YEAR);
                String date5 = birthDay + "-" + birthMonth + "-" + (year + i);
                Log.d("pppp", date5);
                DateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date1= null;
                try {

                    date1 = formatter1.parse(date5);
                    Log.d("bbbbb", date1 + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar c = Calendar.getInstance();

                //set the birthday date
                c.setTime(date1);

                String[] weekdays = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

                //get the day of week number for the birthday
                int dayIndex = c.get(Calendar.DAY_OF_WEEK) - 1;

                //find the value in the array
                String day = weekdays[dayIndex];
                Log.d("lllll", day);

                upcomingBuilder.append(date5).append("\t\t\t\t\t\t\t\t\t").append(day).append("\n\n");

            }

        } else {

            // Next Bday is in next year
            for (int i = 0; i <= 9; i++) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(todayDate);
                calendar.add(Calendar.YEAR, 1);
                int year = calendar.get(Calendar.YEAR);
                String date1 = birthDay + "-" + birthMonth + "-" + (year + i);
                Log.d("ttt", date1);
                calendar.add(Calendar.YEAR, 1);

                DateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date2= null;
                try {
                    date2 = formatter2.parse(date1);
                    Log.d("11111", date2 + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar c = Calendar.getInstance();

                //set the birthday date
                c.setTime(date2);

                String[] weekdays = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

                //get the day of week number for the birthday
                int dayIndex = c.get(Calendar.DAY_OF_WEEK) - 1;

                //find the value in the array
                String day = weekdays[dayIndex];

                Log.d("wwwww1111", day);

                upcomingBuilder.append(date1).append("\t\t\t\t\t\t\t\t\t").append(day).append("\n\n");


            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Always returns true, so isNetworkAvailable always reports a connection.
     */
    private boolean isNetAvail() {
        return true;
    }

    /**
     * Static wrapper that the dialog's anonymous listener calls with the activity instance.
     */
    public static boolean isNetworkAvailable(AgeCalculator ageCalculator){
        return ageCalculator.isNetAvail();
    }
}
