/*
 * Hosts the converter screen: onCreate builds the toolbar, a native ad view and four tabs kept in
 * step with a ViewPager, and loads the stored decimal-place setting into Constant so that onResume
 * can copy it into digitKind. Conversion runs in two passes that share the static selectedTab key.
 * convtBase turns a value in the source unit into the category's base unit, and convtValue turns
 * that base value into the target unit. Both methods branch first on selectedTab and then on the
 * unit label, matched by exact string equality, including localized labels. Speed is handed to the
 * nested SpeedCal, which follows the same two-pass pattern with metres per second as its base.
 */
package com.app.unitconverter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.app.unitconverter.files.Constant;
import com.app.unitconverter.files.Pager;
import com.app.unitconverter.files.Preference;
import com.google.android.material.tabs.TabLayout;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;

/**
 * Implements the tab listener itself, so a tab tap reaches onTabSelected and moves the ViewPager;
 * the reverse direction, a page swipe moving the tab, is wired in onCreate.
 */
public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Shows the pages built by Pager; its page index matches the tab position because both come
     * from the same four tabs added in onCreate.
     */
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    /**
     * Category key such as "tab_pressure" or "tab_time"; convtBase and convtValue call equals on
     * it before anything else, so it must be non-null when either runs. It is static, so every
     * instance reads the same value, and both passes of one conversion use the category it holds.
     */
    public static String selectedTab; //단위변환 선택상태
    /**
     * Static copy of the decimal-place setting, refreshed from Constant.getDecimal() in every
     * onResume, so a change made while this screen was hidden is picked up when it returns.
     */
    public static int digitKind; //출력결과 소수점 자리수
    /**
     * Created in onCreate from the application context; only the integer under key "pos" is read
     * here.
     */
    public Preference preference;

    /**
     * Reports connectivity from the active network only: no active network gives null and so
     * false, and a network that exists but is not connected also gives false.
     */
    private boolean isNetAvailable() {
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView; Android rejects window feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //액션바 감추기
        setContentView(R.layout.activity_main);

        //구글 애드 관리
		GoogleNativeAdView adView = findViewById(R.id.adView);
        // The ad view is given a height of 120 dp, converted to pixels for the current screen
        // density.
        adView.setHeight(Constant.dpToPx(120));
        // Attaches this activity and the native ad from GoogleNativeAdManager.getInstacenative()
        // to the view; the height set just above is already in place when the loader is attached.
        adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 2, false);
        // show runs only after the height and loader are configured, so the view has what it needs
        // when it displays.
        adView.show();

        preference = new Preference(getApplicationContext());
        // Copies the saved "pos" value into Constant before any page is built; onResume, which
        // runs after onCreate, reads it back into digitKind.
        Constant.setDecimal(preference.getInteger("pos"));

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);

        toolbar = findViewById(R.id.toolbar_unit);
        // setSupportActionBar must come before getSupportActionBar, otherwise the next line would
        // not get the toolbar-backed action bar; the window has no default title bar because of
        // FEATURE_NO_TITLE.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.unitconverter));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorblue));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorwhite));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.ic_back_small));
        // The back arrow on the toolbar behaves exactly like the system back key by routing to
        // onBackPressed.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Tabs are added in a fixed order, so positions 0 to 3 stand for BASIC, LIVING, SCIENCE
        // and MISC.; onTabSelected passes these positions straight to the pager as page indices.
        tabLayout.addTab(tabLayout.newTab().setText("BASIC"));
        tabLayout.addTab(tabLayout.newTab().setText("LIVING"));
        tabLayout.addTab(tabLayout.newTab().setText("SCIENCE"));
        tabLayout.addTab(tabLayout.newTab().setText("MISC."));
        // GRAVITY_FILL stretches the four tabs to share the full width instead of sizing to their
        // text.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Pager receives the tab count, 4 here, so the number of pages it offers matches the tabs
        // just added.
        Pager adapter = new Pager(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // A swipe on the pager selects the matching tab through this listener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A tab tap comes back through onTabSelected, closing the two-way link between tabs and
        // pages.
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the decimal count on every return to the foreground, not only at creation.
        digitKind = Constant.getDecimal(); //소수점 자리수 확인
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour; the toolbar navigation click also lands here.
        super.onBackPressed();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the page index, which holds because the tabs and
        // pages are created from the same count.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    //원본값 -> 내부기준값(cm/m/g/kg/sec/℃ 등) 변환
    public final double convtBase(String fromSiri, double tempval) {
        // Normalizes a value in unit fromSiri to the base unit of the category in selectedTab; the
        // result is meant to be passed to convtValue. A tab key that matches no branch, or a label
        // that matches no unit in most tabs, returns tempval unchanged. Speed returns early
        // through SpeedCal, and every other tab falls through to the single return at the end.
        if(selectedTab.equals("tab_temperature")) {
            //1.℃ 2.℉ 3.K 4.°R 5.°Ré 6.Gas mark
            if(fromSiri.equals("°C")) {
                // Temperature base is °C, so Celsius input passes through unchanged.
                tempval = tempval * 1.0;
            }else if(fromSiri.equals("°F")) {
                // Fahrenheit to Celsius, for example 212 becomes (212 − 32) × 5/9 = 100.
                tempval = (tempval - 32) * (5.0/9.0);  // 화씨→℃
            }else if(fromSiri.equals("K")) {
                // Inputs from 273.15 up to 273.1500000000001 become exactly 0 rather than a tiny
                // floating residue; all others subtract 273.15, so 300 K gives 26.85. Since both
                // comparisons are false for NaN, a NaN input also lands in the first branch and
                // becomes 0.
                if(!(tempval < 273.15) && !(tempval > 273.1500000000001)){
                    tempval = 0;
                }else{
                    tempval = tempval - 273.15;  // 켈빈→℃
                }
            }else if(fromSiri.equals("°R")) {
                // Zero Rankine is pinned to −273.15 instead of relying on (0 − 491.67) × 5/9 to
                // round to it; other values use the formula, so 671.67 gives 100.
                if(tempval == 0) {
                    tempval =  -273.15;  // 0°R→-273.15℃(절대영도)
                }else{
                    tempval = (tempval - 491.67) * (5.0/9.0);  // 랜킨→℃
                }
            }else if(fromSiri.equals("°Ré")) {
                // Réaumur scales by 5/4, so 80 becomes 100.
                tempval = tempval * 5.0 / 4.0;  // 레오뮤르→℃
            }else if(fromSiri.equals("Gas mark")) {
                // Each gas mark range maps to the °C value at the start of its step, checked from
                // the lowest upward: below 0.25 gives 0, 4.5 fails every test up to the "< 5" one
                // and gives 177, and 12 or above gives 288. convtValue uses the same steps as
                // thresholds to map back.
                if(tempval < 0.25) {
                    tempval = 0.0; //Off
                }else if(tempval < 0.5) {
                    tempval = 107;
                }else if(tempval < 1) {
                    tempval = 121;
                }else if(tempval < 2) {
                    tempval = 135;
                }else if(tempval < 3) {
                    tempval = 149;
                }else if(tempval < 4) {
                    tempval = 163;
                }else if(tempval < 5) {
                    tempval = 177;
                }else if(tempval < 6) {
                    tempval = 191;
                }else if(tempval < 7) {
                    tempval = 204;
                }else if(tempval < 8) {
                    tempval = 218;
                }else if(tempval < 9) {
                    tempval = 232;
                }else if(tempval < 10) {
                    tempval = 246;
                }else if(tempval < 11) {
                    tempval = 260;
                }else if(tempval < 12) {
                    tempval = 274;
                }else {
                    tempval = 288;
                }
            }
        }else if(selectedTab.equals("tab_time")) {
            //시간일때
            //1.초 2.분 3.시간 4.일 5.주 6.개월 7.년 8.밀리초(mili sec) 9.마이크로초(micro sec)
            if(fromSiri.equals("sec") || fromSiri.equals("초") || fromSiri.equals("秒") || fromSiri.equals("seg") || fromSiri.equals("sek.") || fromSiri.equals("sek") || fromSiri.equals("mp") || fromSiri.equals("сек") || fromSiri.equals("saniye") || fromSiri.equals("सेकंड") || fromSiri.equals("วินาที") || fromSiri.equals("detik") || fromSiri.equals("δευτερ.") || fromSiri.equals("ثانية")) {
                // The time base is hours, not seconds, as the factors show: 7200 sec divided by
                // 3600 gives 2 hours. Each branch accepts the same unit written in several
                // languages.
                tempval = tempval / 3600.0;
            }else if(fromSiri.equals("min") || fromSiri.equals("분") || fromSiri.equals("分") || fromSiri.equals("min.") || fromSiri.equals("perc") || fromSiri.equals("мин") || fromSiri.equals("dakika") || fromSiri.equals("मिनट") || fromSiri.equals("นาที") || fromSiri.equals("menit") || fromSiri.equals("λεπτό") || fromSiri.equals("دقيقة")) {
                // Minutes divide by 60, so 90 min gives 1.5 hours.
                tempval = tempval / 60.0;
            }else if(fromSiri.equals("hour") || fromSiri.equals("시간") || fromSiri.equals("時間") || fromSiri.equals("小時") || fromSiri.equals("小时") || fromSiri.equals("hora") || fromSiri.equals("uur") || fromSiri.equals("Stunde") || fromSiri.equals("hod") || fromSiri.equals("heure") || fromSiri.equals("óra") || fromSiri.equals("ora") || fromSiri.equals("oră") || fromSiri.equals("godzina") || fromSiri.equals("час") || fromSiri.equals("ώρα") || fromSiri.equals("saat") || fromSiri.equals("घंटे") || fromSiri.equals("ชั่วโมง") || fromSiri.equals("jam") || fromSiri.equals("tunti") || fromSiri.equals("čas") || fromSiri.equals("ساعة")) {
                // Hour is the base unit, so every hour label passes through unchanged.
                tempval = tempval * 1;
            }else if(fromSiri.equals("day") || fromSiri.equals("일") || fromSiri.equals("日") || fromSiri.equals("día") || fromSiri.equals("dia") || fromSiri.equals("dag") || fromSiri.equals("Tag") || fromSiri.equals("deň") || fromSiri.equals("den") || fromSiri.equals("jour") || fromSiri.equals("nap") || fromSiri.equals("giorno") || fromSiri.equals("zi") || fromSiri.equals("dzień") || fromSiri.equals("день") || fromSiri.equals("ημέρα") || fromSiri.equals("gün") || fromSiri.equals("दिन") || fromSiri.equals("วัน") || fromSiri.equals("hari") || fromSiri.equals("päivä") || fromSiri.equals("dan") || fromSiri.equals("يوم")) {
                // A day is counted as 24 hours, so 2 days give 48.
                tempval = tempval * 24.0;
            }else if(fromSiri.equals("week") || fromSiri.equals("주") || fromSiri.equals("週") || fromSiri.equals("周") || fromSiri.equals("semana") || fromSiri.equals("Woche") || fromSiri.equals("týždeň") || fromSiri.equals("týden") || fromSiri.equals("sem") || fromSiri.equals("hét") || fromSiri.equals("settimana") || fromSiri.equals("tydzień") || fromSiri.equals("săptămână") || fromSiri.equals("неделя") || fromSiri.equals("hafta") || fromSiri.equals("सप्ताह") || fromSiri.equals("สัปดาห์") || fromSiri.equals("minggu") || fromSiri.equals("viikko") || fromSiri.equals("sedmica") || fromSiri.equals("εβδομάδα") || fromSiri.equals("إسبوع")) {
                // A week is 168 hours, which is 7 × 24.
                tempval = tempval * 168.0;
            }else if(fromSiri.equals("month") || fromSiri.equals("개월") || fromSiri.equals("月") || fromSiri.equals("měsíc") || fromSiri.equals("Monat") || fromSiri.equals("mes") || fromSiri.equals("mois") || fromSiri.equals("hónap") || fromSiri.equals("mese") || fromSiri.equals("maand") || fromSiri.equals("miesiąc") || fromSiri.equals("mês") || fromSiri.equals("lună") || fromSiri.equals("месяц") || fromSiri.equals("mesiac") || fromSiri.equals("ay") || fromSiri.equals("महीने") || fromSiri.equals("เดือน") || fromSiri.equals("bulan") || fromSiri.equals("kuukausi") || fromSiri.equals("mesec") || fromSiri.equals("μήνας") || fromSiri.equals("شهر")) {
                // A month is one twelfth of 8760 hours, that is 730 hours, so 2 months give 1460.
                tempval = tempval * 8760.0 / 12.0;
            }else if(fromSiri.equals("year") || fromSiri.equals("년") || fromSiri.equals("年") || fromSiri.equals("año") || fromSiri.equals("ano") || fromSiri.equals("jaar") || fromSiri.equals("Jahr") || fromSiri.equals("rok") || fromSiri.equals("année") || fromSiri.equals("év") || fromSiri.equals("anno") || fromSiri.equals("an") || fromSiri.equals("год") || fromSiri.equals("yıl") || fromSiri.equals("साल") || fromSiri.equals("ปี") || fromSiri.equals("tahun") || fromSiri.equals("vuosi") || fromSiri.equals("godina") || fromSiri.equals("χρόνος") || fromSiri.equals("سنة")) {
                // A year is fixed at 8760 hours, 365 × 24, with no leap-year adjustment.
                tempval = tempval * 8760.0;
            }else if(fromSiri.equals("μs")) {
                // Microseconds: 3,600,000,000 μs make exactly 1 hour.
                tempval = tempval / 3600000000.0;
            }else if(fromSiri.equals("ms") || fromSiri.equals("ミリ秒")) {
                // Milliseconds: 3,600,000 ms make 1 hour; the Japanese label shares this branch.
                tempval = tempval / 3600000.0;
            }else{
                // A time label not listed above leaves the value as it is.
                tempval = tempval * 1;
            }
        }else if(selectedTab.equals("tab_speed")) {
            //속도일때 내부기준값(m/s)
            return SpeedCal.toBaseSpeed(fromSiri, tempval);
        }else if(selectedTab.equals("tab_pressure")) {
            //압력 단위
            //1.atm 2.Pa 3.hPa 4.kPa 5.MPa 6.bar 7.kgf/cm² 8.kgf/㎡ 9.psi(lbf/in²) 10.osi(oz/in²)
            // 11.ksi 12.psf(lbf/ft²) 13.mmHg(Torr) 14.mTorr 15.μmHg(mTorr) 16.inchHg 17.mmH2O 18.cmH2O
            // 19.mH2O 20.inchH2O 21.ftH2O 22.mca
            if(fromSiri.equals("atm")) {
                // Pressure base is the atmosphere, so atm passes through unchanged and each other
                // unit divides by its amount per atmosphere.
                tempval = tempval * 1;
            }else if(fromSiri.equals("Pa")) {
                // 101325 Pa make 1 atm.
                tempval = tempval / 101325;
            }else if(fromSiri.equals("hPa (mbar)")) {
                // hPa and mbar share one label; 1013.25 of them make 1 atm.
                tempval = tempval / 1013.25;
            }else if(fromSiri.equals("kPa")) {
                tempval = tempval / 101.325;
            }else if(fromSiri.equals("MPa")) {
                // Dividing by 0.101325 scales up, so 0.101325 MPa gives 1 atm and 1 MPa gives
                // about 9.869.
                tempval = tempval / 0.101325;
            }else if(fromSiri.equals("bar")) {
                // 1 bar gives 1 / 1.01325 ≈ 0.98692 atm; convtValue then multiplies by 14.69595 to
                // give about 14.504 psi.
                tempval = tempval / 1.01325;
            }else if(fromSiri.equals("kgf/cm²")) {
                tempval = tempval / 1.033227;
            }else if(fromSiri.equals("kgf/m²")) {
                // Square metres hold 10000 times the area of square centimetres, so the same
                // per-atmosphere figure is scaled by a further 10000: about 10332.27 kgf/m² make 1
                // atm.
                tempval = tempval / 1.033227 / 10000;
            }else if(fromSiri.equals("psi (lbf/in²)")) {
                tempval = tempval / 14.69595;
            }else if(fromSiri.equals("osi (oz/in²)")) {
                // Each psi is 16 osi, so the psi figure is divided again by 16.
                tempval = tempval / 14.69595 / 16.0;
            }else if(fromSiri.equals("ksi")) {
                // Multiplies rather than divides by 1000 because a ksi is 1000 psi, so 1 ksi gives
                // about 68.046 atm.
                tempval = tempval / 14.69595 * 1000;
            }else if(fromSiri.equals("psf (lbf/ft²)")) {
                // A square foot holds 144 square inches, so 14.69595 × 144 psf make 1 atm.
                tempval = tempval / 14.69595 / 144;
            }else if(fromSiri.equals("mmHg (Torr)")) {
                // 760 mmHg or Torr make 1 atm.
                tempval = tempval / 760;
            }else if(fromSiri.equals("mTorr") || fromSiri.equals("µmHg (mTorr)")) {
                // Both spellings of the milli-Torr label use 760000 per atm, one thousand times
                // the Torr figure.
                tempval = tempval / 760000.0;
            }else if(fromSiri.equals("inchHg")) {
                // The inch-of-mercury figure is the mmHg figure divided by 25.4: 760 / 25.4 ≈
                // 29.92126 inchHg per atm.
                tempval = tempval / 29.921259842519685039370078740157;
            }else if(fromSiri.equals("mmH₂O")) {
                // The three metric water columns step by factors of 10: 10332.2676 mm, 1033.22676
                // cm and 10.3322676 m of water per atm.
                tempval = tempval / 10332.2676;
            }else if(fromSiri.equals("cmH₂O")) {
                tempval = tempval / 1033.22676;
            }else if(fromSiri.equals("mH₂O")) {
                tempval = tempval / 10.3322676;
            }else if(fromSiri.equals("inchH₂O")) {
                tempval = tempval / 406.78218897637795275590551181102;
            }else if(fromSiri.equals("ftH₂O")) {
                tempval = tempval / 33.89851574803149606299212598425;
            }else if(fromSiri.equals("mca")) {
                // mca uses the same factor as mH₂O, so the two labels give identical results.
                tempval = tempval / 10.3322676;
            }
        }else if(selectedTab.equals("tab_force")) {
            //힘의 크기(SI/RHS/공학)
            //1.dyn 2.N 3.daN 4.kN 5.gf 6.kgf 7.tonf(US) 8.lbf 9.kip
            if(fromSiri.equals("dyn")) {
                // Force base is the newton; 100000 dyn make 1 N.
                tempval = tempval / 100000;
            }else if(fromSiri.equals("N")) {
                tempval = tempval * 1;
            }else if(fromSiri.equals("daN")) {
                tempval = tempval * 10.0;
            }else if(fromSiri.equals("kN")) {
                tempval = tempval * 1000.0;
            }else if(fromSiri.equals("gf")) {
                // Gram-force is one thousandth of kgf, so 1000 gf give 9.80665 N.
                tempval = tempval * 9.80665 / 1000;
            }else if(fromSiri.equals("kgf")) {
                tempval = tempval * 9.80665;
            }else if(fromSiri.equals("tonf (US)")) {
                // Treated as 2000 pound-force: 9.80665 × 453.59237 × 2000 / 1000 ≈ 8896.44 N.
                tempval = tempval * 9.80665 * 453.59237 * 2000 / 1000;
            }else if(fromSiri.equals("lbf")) {
                // Pound-force is 453.59237 g of force: 9.80665 × 453.59237 / 1000 ≈ 4.44822 N.
                tempval = tempval * 9.80665 * 453.59237 / 1000;
            }else if(fromSiri.equals("kip")) {
                // Omits the /1000 of the lbf branch, making a kip 1000 lbf, about 4448.22 N.
                tempval = tempval * 9.80665 * 453.59237;
            }
        }else if(selectedTab.equals("tab_work")) {
            //일 및 에너지 양 단위
            //1.J 2.kJ 3.cal 4.Cal 5.kW·h 6.Btu 7.ft·lbf 8.in·lbf 9.kgf·m 10.kg legna equiv. 11.toe
            if(fromSiri.equals("J")) {
                // Energy base is the joule, and every other unit is multiplied by its joule value.
                tempval = tempval * 1;
            }else if(fromSiri.equals("kJ")) {
                tempval = tempval * 1000.0;
            }else if(fromSiri.equals("cal")) {
                // 1 cal gives 4.184 J.
                tempval = tempval * 4.184;
            }else if(fromSiri.equals("Cal") || fromSiri.equals("kcal (Cal)")) {
                // Both labels count as a thousand small calories, 4184 J each.
                tempval = tempval * 4.184 * 1000;
            }else if(fromSiri.equals("kW·h")) {
                // 1 kW·h is 3600 s × 1000 W = 3,600,000 J.
                tempval = tempval * 3600 * 1000;
            }else if(fromSiri.equals("Btu")) {
                // 1 Btu gives 1055.05585262 J.
                tempval = tempval * 1055.05585262;
            }else if(fromSiri.equals("ft·lbf")) {
                // Pound-force in newtons times one foot in metres, 304.8/1000: 4.44822 × 0.3048 ≈
                // 1.35582 J.
                tempval = tempval * 9.80665 * 453.59237 / 1000 * 304.8 / 1000;
            }else if(fromSiri.equals("in·lbf")) {
                // One twelfth of the foot-pound value, since the lever arm is an inch: about
                // 0.112985 J.
                tempval = tempval * 9.80665 * 453.59237 / 1000 * 304.8 / 1000 / 12;
            }else if(fromSiri.equals("kgf·m")) {
                // kgf·m is one kilogram-force acting over one metre, 9.80665 J.
                tempval = tempval * 9.80665;
            }else if(fromSiri.equals("kg legna equiv.")) {
                // Each unit counts as 18,500,000 J.
                tempval = tempval * 18500000;
            }else if(fromSiri.equals("toe")) {
                // Each toe counts as 41,868,000,000 J.
                tempval = tempval * 41868000000.0;
            }
        }else if(selectedTab.equals("tab_power")) {
            //동력 단위
            //1.W 2.mW 3.kW 4.MW 5.kcal/s 6.kcal/h(fg) 7."BTU/h" 8."kBTU/h" 9.TR 10.HP 11.PS 12.cv 13.KM 14.dBm
            if(fromSiri.equals("W")) {
                // Power base is the watt.
                tempval = tempval * 1;
            }else if(fromSiri.equals("mW")) {
                // 1000 mW make 1 W.
                tempval = tempval / 1000;
            }else if(fromSiri.equals("kW")) {
                tempval = tempval * 1000.0;
            }else if(fromSiri.equals("MW")) {
                tempval = tempval * 1000000;
            }else if(fromSiri.equals("kcal/s")) {
                // 1 kcal/s is 4184 J per second, so 4184 W.
                tempval = tempval * 4184;
            }else if(fromSiri.equals("kcal/h") || fromSiri.equals("kcal/h (fg)")) {
                // The hourly figure is spread over 3600 s, so 1 kcal/h ≈ 1.1622 W; both labels use
                // it.
                tempval = tempval * 4184 / 3600;
            }else if(fromSiri.equals("BTU/h")) {
                // 1 BTU/h is 1055.05585262 / 3600 ≈ 0.29307 W; the kBTU/h branch below is the same
                // times 1000.
                tempval = tempval * 1055.05585262 / 3600;
            }else if(fromSiri.equals("kBTU/h")) {
                tempval = tempval * 1055.05585262 / 3600 * 1000;
            }else if(fromSiri.equals("TR")) {
                // 12000 × 4184 / 3600 × 0.2519957 ≈ 3514.5 W per TR.
                tempval = tempval * 12000 * 4184 / 3600 * 0.2519957;
            }else if(fromSiri.equals("HP")) {
                // 1 HP gives 745.7 W.
                tempval = tempval * 745.7;
            }else if(fromSiri.equals("PS") || fromSiri.equals("cv") || fromSiri.equals("KM")) {
                // PS, cv and KM share one factor, 735.5 W each.
                tempval = tempval * 735.5;
            }else if(fromSiri.equals("dBm")) {
                // dBm is logarithmic, not a scale factor: watts = 10^((dBm − 30)/10), so 30 dBm
                // gives 1 W, 20 dBm 0.1 W and 0 dBm 0.001 W.
                tempval = Math.pow(10, (tempval - 30) / 10);
            }
        }else if(selectedTab.equals("tab_torque")) {
            //회전력 단위
            //1.N·cm 2.N·m 3.daN·m 4.kN·m 5.kgf·m 6.ozf·in. 7.lbf·in 8.lbf·ft
            if(fromSiri.equals("N·cm")) {
                // Torque base is N·m; 100 N·cm make 1 N·m.
                tempval = tempval / 100.0;
            }else if(fromSiri.equals("N·m")) {
                tempval = tempval * 1;
            }else if(fromSiri.equals("daN·m")) {
                tempval = tempval * 10;
            }else if(fromSiri.equals("kN·m")) {
                tempval = tempval * 1000;
            }else if(fromSiri.equals("kgf·m")) {
                // 1 kgf·m gives 9.80665 N·m.
                tempval = tempval * 9.80665;
            }else if(fromSiri.equals("ozf·in")) {
                // An ounce-force of 28.349523125 g acting over 0.0254 m: 0.028349523125 × 9.80665
                // × 0.0254 ≈ 0.0070616 N·m.
                tempval = tempval * 28.349523125 / 1000 * 9.80665 * 0.0254;
            }else if(fromSiri.equals("lbf·in")) {
                // Pound-force in newtons times one inch: 4.44822 × 0.0254 ≈ 0.112985 N·m.
                tempval = tempval * 453.59237 / 1000 * 9.80665 * 0.0254;
            }else if(fromSiri.equals("lbf·ft")) {
                // Pound-force in newtons times one foot: 4.44822 × 0.3048 ≈ 1.35582 N·m.
                tempval = tempval * 453.59237 / 1000 * 9.80665 * 0.3048;
            }
        }else if(selectedTab.equals("tab_flow")) {
            //유량 단위/내부기준값(ℓ/sec)
            //1.ℓ/sec 2.m³/sec 3.ft³/sec 4.ℓ/min 5.m³/min 6.ft³/min 7.ℓ/hr 8.m³/hr 9.m³/day 10.ft³/hr
            // 11.gal(UK)/min 12.gal(US)/min
            if(fromSiri.equals("ℓ/sec") || fromSiri.equals("l/sec")) {
                // Flow base is litres per second; both litre spellings are accepted.
                tempval = tempval * 1;
            }else if(fromSiri.equals("m³/sec")) {
                tempval = tempval * 1000.0;
            }else if(fromSiri.equals("ft³/sec")) {
                // One cubic foot is 28316846.592… / 1000000 ≈ 28.3168 litres, so 1 ft³/sec gives
                // that many l/sec.
                tempval = tempval * 28316846.592000004576 / 1000000;
            }else if(fromSiri.equals("ℓ/min") || fromSiri.equals("l/min")) {
                // Per-minute rates divide by 60, so 60 l/min give 1 l/sec.
                tempval = tempval / 60.0;
            }else if(fromSiri.equals("m³/min")) {
                tempval = tempval * 1000.0 / 60.0;
            }else if(fromSiri.equals("ft³/min") || fromSiri.equals("ft³/min (CFM)")) {
                // Cubic feet per minute: 28.3168 / 60 ≈ 0.471947 l/sec; the CFM label shares this
                // branch.
                tempval = tempval * 28316846.592000004576 / 1000000 / 60.0;
            }else if(fromSiri.equals("ℓ/hr") || fromSiri.equals("l/hr")) {
                // Per-hour rates divide by 3600.
                tempval = tempval / 3600.0;
            }else if(fromSiri.equals("m³/hr")) {
                tempval = tempval * 1000.0 / 3600.0;
            }else if(fromSiri.equals("m³/day")) {
                // A day is 86400 s, so 1 m³/day ≈ 0.011574 l/sec.
                tempval = tempval * 1000.0 / 86400.0;
            }else if(fromSiri.equals("ft³/hr")) {
                tempval = tempval * 28316846.592000004576 / 1000000 / 3600.0;
            }else if(fromSiri.equals("gal(UK)/min")) {
                // 4.546 l per UK gallon spread over 60 s: about 0.075768 l/sec.
                tempval = tempval * 4546.089987027647 / 1000 / 60.0;
            }else if(fromSiri.equals("gal(US)/min")) {
                // 3.785411784 l per US gallon spread over 60 s: about 0.063090 l/sec.
                tempval = tempval * 3785.411784 / 1000 / 60.0;
            }
        }else if(selectedTab.equals("tab_current")) {
            //전류 단위
            //1.㎃ 2.A 3.kA 4.abA (EMU) 5.stA (ESU)
            if(fromSiri.equals("mA")) {
                // Current base is the ampere; 1000 mA make 1 A.
                tempval = tempval / 1000;
            }else if(fromSiri.equals("A")) {
                tempval = tempval * 1;
            }else if(fromSiri.equals("kA")) {
                tempval = tempval * 1000.0;
            }else if(fromSiri.equals("EMU (abA)")) {
                // One abampere is taken as 10 A.
                tempval = tempval * 10;
            }else if(fromSiri.equals("ESU (stA)")) {
                // One statampere is taken as 3.335641e-10 A.
                tempval = tempval * 0.0000000003335641;
            }
        }else if(selectedTab.equals("tab_voltage")) {
            //전압 단위
            //1.㎷ 2.V 3.kV 4.MV 5.abV (EMU) 6.stV (ESU)
            if(fromSiri.equals("mV")) {
                // Voltage base is the volt; 1000 mV make 1 V.
                tempval = tempval / 1000;
            }else if(fromSiri.equals("V")) {
                tempval = tempval * 1;
            }else if(fromSiri.equals("kV")) {
                tempval = tempval * 1000.0;
            }else if(fromSiri.equals("MV")) {
                tempval = tempval * 1000000;
            }else if(fromSiri.equals("EMU (abV)")) {
                // One abvolt is taken as 1e-8 V.
                tempval = tempval / 100000000;
            }else if(fromSiri.equals("ESU (stV)")) {
                // Dividing by 0.003335641 makes one statvolt about 299.79 V.
                tempval = tempval / 0.003335641;
            }
        }else if(selectedTab.equals("tab_density")) {
            //밀도 단위
            //kg/m3 내부기준단위
            //1.g/㎤ 2.g/dm³ 3.kg/m³ 4.lb/in³ 5.lb/ft³ 6.lb/gal (UK) 7.lb/gal (US)
            if(fromSiri.equals("g/cm³")) {
                // Density base is kg/m³; 1 g/cm³ gives 1000.
                tempval = tempval * 1000;
            }else if(fromSiri.equals("g/dm³") || fromSiri.equals("kg/m³")) {
                // g/dm³ and kg/m³ are numerically equal, so both pass through.
                tempval = tempval * 1;
            }else if(fromSiri.equals("lb/in³")) {
                // A pound of 453.59237 g in a cubic inch of 16.387064 cm³, scaled to kg/m³: about
                // 27679.9.
                tempval = tempval * 453.59237 / 16.387064 * 1000;
            }else if(fromSiri.equals("lb/ft³")) {
                // Dividing the pound by the cubic-foot figure and multiplying by 1000000 gives
                // about 16.0185 kg/m³ per lb/ft³.
                tempval = tempval * 453.59237 / 28316846.592000004576 * 1000000;
            }else if(fromSiri.equals("lb/gal (UK)")) {
                // A pound per UK gallon of 4546.09 ml gives about 99.776 kg/m³.
                tempval = tempval * 453.59237 / 4546.089987027647 * 1000;
            }else if(fromSiri.equals("lb/gal (US)")) {
                // A pound per US gallon of 3785.41 ml gives about 119.826 kg/m³.
                tempval = tempval * 453.59237 / 3785.411784 * 1000;
            }
        }else if(selectedTab.equals("tab_viscosity")) {
            //점도 단위
            //P (g/cm·s) 내부기준단위
            //1.cP 2.P (g/cm·s,dyn·s/cm²) 3.kg/m·s (Pa·s,N·s/m²) 4.mPa·s 5.lb/ft·s 6.kgf·s/m² 7.lbf·s/ft²
            if(fromSiri.equals("cP")) {
                // Viscosity base is the poise; 100 cP make 1 P, and mPa·s below uses the same
                // factor.
                tempval = tempval / 100;
            }else if(fromSiri.equals("P (g/cm·s)") || fromSiri.equals("dyn·s/cm²")) {
                tempval = tempval * 1;
            }else if(fromSiri.equals("kg/m·s") || fromSiri.equals("Pa·s (N·s/m²)")) {
                // Both SI labels count as 10 P.
                tempval = tempval * 10;
            }else if(fromSiri.equals("mPa·s")) {
                tempval = tempval / 100;
            }else if(fromSiri.equals("lb/ft·s")) {
                // 453.59237 g over 30.48 cm gives about 14.8816 P per lb/ft·s.
                tempval = tempval * 453.59237 / 30.48;
            }else if(fromSiri.equals("kgf·s/m²")) {
                // kgf·s/m² is 9.80665 Pa·s, then ×10 into poise: 98.0665 P.
                tempval = tempval * 10 * 9.80665;
            }else if(fromSiri.equals("lbf·s/ft²")) {
                // 453.59237 / 9.290304 × 9.80665 ≈ 478.80 P per lbf·s/ft².
                tempval = tempval * 453.59237 / 9.290304 * 9.80665;
            }
        }else if(selectedTab.equals("tab_concentration")) {
            //퍼센트농도/비율 단위
            //mg/ℓ(ppm) 내부기준단위
            //1.﹪ 2.μg/ℓ(ppb) 3.mg/ℓ(ppm) 4.g/ℓ 5.ppm 6.ppb
            if(fromSiri.equals("％")) {
                // Concentration base is mg/L, treated the same as ppm; 1 ％ gives 10000. This label
                // is the full-width percent sign, which differs from an ASCII "%".
                tempval = tempval * 10000;
            }else if(fromSiri.equals("µg/ℓ")|| fromSiri.equals("µg/L")) {
                // Either litre spelling is accepted; 1000 µg/L make 1 mg/L.
                tempval = tempval / 1000;
            }else if(fromSiri.equals("mg/ℓ")|| fromSiri.equals("mg/L")) {
                tempval = tempval * 1;
            }else if(fromSiri.equals("g/ℓ")|| fromSiri.equals("g/L")) {
                tempval = tempval * 1000;
            }else if(fromSiri.equals("ppm")) {
                // ppm equals the base, and ppb below equals µg/L.
                tempval = tempval * 1;
            }else if(fromSiri.equals("ppb")) {
                tempval = tempval / 1000;
            }
        }else if(selectedTab.equals("tab_astronomy")) {
            //천문학적 거리 단위/내부기준값(km)
            //1.㎞ 2.해리 3.마일 4.광년 5.AU 6.파섹
            if(fromSiri.equals("km")) {
                // Astronomical distance base is the kilometre.
                tempval = tempval * 1;
            }else if(fromSiri.equals("mile")) {
                // 1 mile gives 1.609344 km.
                tempval = tempval * 1.609344;
            }else if(fromSiri.equals("light-year")) {
                // 1 light-year gives 9,460,730,472,580 km.
                tempval = tempval * 9460730472580.0;
            }else if(fromSiri.equals("au")) {
                // 1 au gives 149,597,871 km.
                tempval = tempval * 149597871;
            }else if(fromSiri.equals("parsec")) {
                // 1 parsec gives 30,856,775,800,000 km.
                tempval = tempval * 30856775800000.0;
            }
        }else if(selectedTab.equals("tab_angle")) {
            //평면각 위상각 단위/내부기준값(degree)
            //1.deg(˚) 2.rad 3.mrad 4.﹪ 5.grad(gon) 6.min(') 7.sec(") 8.deg/min/sec 9."circle" 10.6400mil 11.6000mil
            if(fromSiri.equals("deg (˚)") || fromSiri.equals("도 (˚)") || fromSiri.equals("度 (˚)")) {
                // Angle base is the decimal degree; the three degree labels are treated alike.
                tempval = tempval * 1;
            }else if(fromSiri.equals("rad")) {
                // Radians times 180/π, so π rad gives 180°.
                tempval = tempval / Math.PI * 180.0;
            }else if(fromSiri.equals("mrad")) {
                // As radians, then divided by 1000, so 1000 mrad gives about 57.2958°.
                tempval = tempval / Math.PI * 180.0 / 1000;
            }else if(fromSiri.equals("％")) {
                // A percent grade is a slope, not a linear unit: the angle is atan(grade / 100),
                // so 100 ％ gives 45°.
                tempval = Math.atan(tempval / 100.0) / Math.PI * 180.0;
            }else if(fromSiri.equals("grad") || fromSiri.equals("gon")) {
                // 100 grad or gon give 90°.
                tempval = tempval * 0.9;
            }else if(fromSiri.equals("min (')") || fromSiri.equals("분 (')") || fromSiri.equals("分 (')")) {
                // 30 arc minutes give 0.5°.
                tempval = tempval / 60.0;
            }else if(fromSiri.equals("sec (\")") || fromSiri.equals("초 (\")") || fromSiri.equals("秒 (\")")) {
                // 3600 arc seconds give 1°.
                tempval = tempval / 3600.0;
            }else if(fromSiri.equals("deg min sec") || fromSiri.equals("도 분 초") || fromSiri.equals("度 分 秒")) {
                // The value is taken as decimal degrees already, so this label passes through
                // unchanged.
                tempval = tempval * 1;
            }else if(fromSiri.equals("circle")) {
                // One full circle gives 360°.
                tempval = tempval * 360.0;
            }else if(fromSiri.equals("6400 mil")) {
                // 6400 mils per circle, so 1600 mils give 90°.
                tempval = tempval * 360.0 / 6400;
            }else if(fromSiri.equals("6000 mil")) {
                // 6000 mils per circle, so 1500 mils give 90°.
                tempval = tempval * 360.0 / 6000;
            }else if(fromSiri.equals("ratio (1:X)")) {
                // A 1:X ratio is converted to the angle atan(1/X): X = 1 gives 45°, and X = 0
                // makes 1.0 / 0 equal to +Infinity, whose arctangent is π/2, so 90°.
                tempval = Math.atan(1.0 / tempval) / Math.PI * 180.0;
            }
        }else if(selectedTab.equals("tab_data")) {
            //데이터 단위
            //1.bit 2.Byte 3.kB 4.KiB 5.MiB 6.GiB 7.TiB 8.PiB 9.kbit/s 10.Mbit/s 11.Gbit/s
            // 12.패킷(128Byte) 13.블록(512Byte)
            if(fromSiri.equals("bit")) {
                // Data base is the mebibyte; 8 bits × 1048576 bytes = 8388608 bits per MiB.
                tempval = tempval / 8388608;
            }else if(fromSiri.equals("Byte")) {
                // 1048576 bytes make 1 MiB.
                tempval = tempval / 1048576.0;
            }else if(fromSiri.equals("kB")) {
                // kB counts 1000 bytes, so 1048.576 kB make 1 MiB.
                tempval = tempval * 1000.0 / 1048576.0;
            }else if(fromSiri.equals("KiB")) {
                // 1024 KiB make 1 MiB; GiB and larger below multiply by powers of 1024.
                tempval = tempval / 1024.0;
            }else if(fromSiri.equals("MiB")) {
                tempval = tempval * 1;
            }else if(fromSiri.equals("GiB")) {
                tempval = tempval * 1024.0;
            }else if(fromSiri.equals("TiB")) {
                tempval = tempval * 1024.0 * 1024;
            }else if(fromSiri.equals("PiB")) {
                tempval = tempval * 1024.0 * 1024 * 1024;
            }else if(fromSiri.equals("kbit/s")) {
                // Bit rates are handled as quantities of bits, so one second's worth maps to the
                // same base: 1 kbit/s gives 1000 / 8388608 MiB.
                tempval = tempval * 1000.0 / 8388608;
            }else if(fromSiri.equals("Mbit/s")) {
                tempval = tempval * 1000000 / 8388608;
            }else if(fromSiri.equals("Gbit/s")) {
                // 1 Gbit/s gives 1e9 / 8388608 ≈ 119.209 MiB.
                tempval = tempval * 1000000000 / 8388608;
            }else if(fromSiri.equals("packet") || fromSiri.equals("パケット")) {
                // A packet is 128 bytes, so 8192 packets make 1 MiB.
                tempval = tempval / 1048576 * 128;
            }else if(fromSiri.equals("block") || fromSiri.equals("ブロック")) {
                // A block is 512 bytes, so 2048 blocks make 1 MiB.
                tempval = tempval / 1048576 * 512;
            }
        }else if(selectedTab.equals("tab_fuel")) {
            //연비관련단위/내부기준값: km/l
            //1.km/ℓ 2.mi/ℓ 3.km/gal (US) 4.mile/gal (US) 5.km/gal (UK) 6.mile/gal (UK) 7.ℓ/100㎞ 8.ℓ/nm(해리) 
            // 9.㎞/kWh 10.kWh/100㎞
            if(fromSiri.equals("km/l")) {
                // Fuel economy base is km per litre.
                tempval = tempval * 1;
            }else if(fromSiri.equals("mi/l")) {
                // 1 mi/l gives 1.609344 km/l.
                tempval = tempval * 1.609344;
            }else if(fromSiri.equals("km/gal (US)") || fromSiri.equals("km/gal (米)")) {
                // Per US gallon of 3.785412 l, so 3.785412 km/gal gives 1 km/l.
                tempval = tempval / 3.785412;
            }else if(fromSiri.equals("mi/gal (US)") || fromSiri.equals("mi/gal (米)")) {
                tempval = tempval * 1.609344 / 3.785412;
            }else if(fromSiri.equals("km/gal (UK)")) {
                // Per UK gallon of 4.54609 l.
                tempval = tempval / 4.54609;
            }else if(fromSiri.equals("mi/gal (UK)") || fromSiri.equals("mi/gal (英)")) {
                // 30 mi/gal (UK) gives 30 × 1.609344 / 4.546092 ≈ 10.620 km/l.
                tempval = tempval * 1.609344 / 4.546092;
            }else if(fromSiri.equals("l/100km")) {
                // Consumption is inverted into distance: 5 l/100km gives 20 km/l. An input of 0
                // makes 1.0 / 0 equal to +Infinity rather than raising an error.
                tempval = (1.0 / tempval) * 100.0;
            }else if(fromSiri.equals("l/nm")) {
                // Litres per nautical mile of 1.852 km are inverted: 2 l/nm gives 0.926 km/l.
                tempval = (1.0 / tempval) * 1.852;
            }
        }else if(selectedTab.equals("tab_cooking")) {
            //계량단위(요리일때) 내부기준단위: ℓ
            //1.mℓ ℓ 2.국자 3.커피스푼 4.디저트스푼 5.테이블스푼 6.미국컵 7.영국컵 8.미터컵 9.미국플루이드온스 
            // 10.영국pt 11.미국pt 12.미국qt 13.영국gal 14.미국gal
            if(fromSiri.equals("ml (cc)") || fromSiri.equals("mℓ (cc)")) {
                // Cooking volume base is the litre; 1000 ml give 1 l.
                tempval = tempval / 1000.0;
            }else if(fromSiri.equals("l") || fromSiri.equals("ℓ")) {
                tempval = tempval * 1;
            }else if(fromSiri.equals("teaspoon")) {
                // A teaspoon is taken as 1/768 of a US gallon: 3.785411784 / 768 ≈ 4.929 ml.
                tempval = tempval * 3785.411784 / 768000;
            }else if(fromSiri.equals("dessert spoon")) {
                // 1/512 US gallon, about 7.393 ml.
                tempval = tempval * 3785.411784 / 512000;
            }else if(fromSiri.equals("tablespoon")) {
                // 1/256 US gallon, about 14.787 ml, three times the teaspoon.
                tempval = tempval * 3785.411784 / 256000;
            }else if(fromSiri.equals("cup (US)") || fromSiri.equals("cup (米)")) {
                // 1/16 US gallon, about 236.6 ml.
                tempval = tempval * 3785.411784 / 16000;
            }else if(fromSiri.equals("cup (UK)") || fromSiri.equals("cup (英)")) {
                // The UK cup is fixed at 0.284 l.
                tempval = tempval * 0.284;
            }else if(fromSiri.equals("cup (metric)") || fromSiri.equals("cup (メートル)")) {
                // The metric cup is 0.25 l.
                tempval = tempval * 0.25;
            }else if(fromSiri.equals("컵") || fromSiri.equals("カップ")) {
                // These two labels share a cup size of 0.2 l.
                tempval = tempval * 0.2;
            }else if(fromSiri.equals("gram [flour]") || fromSiri.equals("gram [밀가루]") || fromSiri.equals("gram [小麦粉]")) {
                // Flour by weight at 0.6 g per ml: 60 g gives 60 / 1000 / 0.6 = 0.1 l.
                tempval = tempval / 1000 / 0.6;
            }else if(fromSiri.equals("fl oz (US)")) {
                // 1/128 US gallon, about 29.57 ml.
                tempval = tempval * 3785.411784 / 128000;
            }else if(fromSiri.equals("fl oz (UK)")) {
                // 1/160 UK gallon, about 28.41 ml.
                tempval = tempval * 4546.089987027647 / 160000;
            }else if(fromSiri.equals("pt (UK)")) {
                // 1/8 UK gallon, about 0.568 l.
                tempval = tempval * 4546.089987027647 / 1000 / 8;
            }else if(fromSiri.equals("pt (US)")) {
                // 1/8 US gallon, about 0.473 l.
                tempval = tempval * 3785.411784 / 1000 / 8;
            }else if(fromSiri.equals("qt (US)")) {
                // 1/4 US gallon, about 0.946 l.
                tempval = tempval * 3785.411784 / 1000 / 4;
            }else if(fromSiri.equals("gal (US)")) {
                // 1 US gallon is 3.785411784 l.
                tempval = tempval * 3785.411784 / 1000;
            }
        }else if(selectedTab.equals("tab_illuminance")) {
            //조도 단위
            //lux/lumen/㎡ 내부기준단위
            //1.lux/lumen/㎡ lumen/ft² 3.meter-candle 4.foot-candle 5.lumen/cm² 6.phot 7."μW/cm²"
            if(fromSiri.equals("lux") || fromSiri.equals("lumen/m²") || fromSiri.equals("meter-candle")) {
                // Illuminance base is lux; lux, lumen/m² and meter-candle are treated as the same
                // unit.
                tempval = tempval * 1;
            }else if(fromSiri.equals("lumen/ft²") || fromSiri.equals("foot-candle")) {
                // A square foot is 92903.04 mm², so 1 foot-candle gives 1000000 / 92903.04 ≈
                // 10.7639 lux.
                tempval = tempval / 92903.04000000001 * 1000000;
            }else if(fromSiri.equals("lumen/cm²") || fromSiri.equals("phot")) {
                // 1 phot or lumen/cm² gives 10000 lux.
                tempval = tempval * 10000;
            }else if(fromSiri.equals("µW/cm²")) {
                // Uses 683 lumens per watt: 1 µW/cm² is 0.01 W/m², so it gives 6.83 lux.
                tempval = tempval / 100 * 683;
            }
        }else if(selectedTab.equals("tab_radiation")) {
            //방사능 단위
            //Sv (Gy) 내부기준단위
            //1.μSv 2.mSv 3.Sv(Gy) 4.rem (rad)
            if(fromSiri.equals("μSv")) {
                // Radiation base is the sievert, with gray treated as equal; 1000000 μSv make 1
                // Sv.
                tempval = tempval / 1000000;
            }else if(fromSiri.equals("mSv")) {
                tempval = tempval / 1000;
            }else if(fromSiri.equals("Sv (Gy)")) {
                tempval = tempval * 1;
            }else if(fromSiri.equals("rem (rad)")) {
                // 100 rem or rad make 1 Sv.
                tempval = tempval / 100;
            }
        }else if(selectedTab.equals("tab_prefix")) {
            //물리공학 접두어
            //1.p (pico) 2.n (nano) 3.μ (micro) 4.m (milli) 5.c (centi) 6.d (deci) 7.1 8.da (deca) 9.h (hecto) 10.k (kilo)
            // 11.M (mega) 12.G (giga) 13.T (tera) 14.P (peta) 15.E (exa) 16.Z (zetta) 17.Y (yotta)
            if(fromSiri.equals("p (pico)")) {
                // Prefix base is the plain factor 1; each prefix scales by its power of ten, so 1
                // pico gives 1e-12.
                tempval = tempval / 1000000000000.0;
            }else if(fromSiri.equals("n (nano)")) {
                tempval = tempval / 1000000000;
            }else if(fromSiri.equals("µ (micro)")) {
                tempval = tempval / 1000000;
            }else if(fromSiri.equals("m (milli)")) {
                tempval = tempval / 1000;
            }else if(fromSiri.equals("c (centi)")) {
                tempval = tempval / 100;
            }else if(fromSiri.equals("d (deci)")) {
                tempval = tempval / 10;
            }else if(fromSiri.equals("1")) {
                // The "1" label is the base itself.
                tempval = tempval * 1;
            }else if(fromSiri.equals("da (deca)")) {
                tempval = tempval * 10;
            }else if(fromSiri.equals("h (hecto)")) {
                tempval = tempval * 100;
            }else if(fromSiri.equals("k (kilo)")) {
                tempval = tempval * 1000;
            }else if(fromSiri.equals("M (mega)")) {
                tempval = tempval * 1000000;
            }else if(fromSiri.equals("G (giga)")) {
                tempval = tempval * 1000000000;
            }else if(fromSiri.equals("T (tera)")) {
                tempval = tempval * 1000000000000.0;
            }else if(fromSiri.equals("P (peta)")) {
                tempval = tempval * 1000000000000000.0;
            }else if(fromSiri.equals("E (exa)")) {
                tempval = tempval * 1000000000000000000.0;
            }else if(fromSiri.equals("Z (zetta)")) {
                tempval = tempval * 1000000000000000000000.0;
            }else if(fromSiri.equals("Y (yotta)")) {
                tempval = tempval * 1000000000000000000000000.0;
            }
        }else if(selectedTab.equals("tab_timezone")) {
            //시간대 시차
            if(fromSiri.equals("GMT-11h")) {
                // Time-zone base is the GMT hour of day. A zone behind GMT adds its offset, so 1
                // o'clock in GMT-11h is 12 GMT. No modulo is applied, so results can fall outside
                // 0 to 24.
                tempval = tempval + 11.0;
            }else if(fromSiri.equals("GMT-10h")) {
                tempval = tempval + 10.0;
            }else if(fromSiri.equals("GMT-9h")) {
                tempval = tempval + 9.0;
            }else if(fromSiri.equals("GMT-8h") || fromSiri.equals("GMT-8h (PST)")) {
                tempval = tempval + 8.0;
            }else if(fromSiri.equals("GMT-7h") || fromSiri.equals("GMT-7h (PDT)")) {
                tempval = tempval + 7.0;
            }else if(fromSiri.equals("GMT-6h")) {
                tempval = tempval + 6.0;
            }else if(fromSiri.equals("GMT-5h") || fromSiri.equals("GMT-5h (EST)")) {
                tempval = tempval + 5.0;
            }else if(fromSiri.equals("GMT-4h") || fromSiri.equals("GMT-4h (EDT)")) {
                tempval = tempval + 4.0;
            }else if(fromSiri.equals("GMT-3h")) {
                tempval = tempval + 3.0;
            }else if(fromSiri.equals("GMT-2h")) {
                tempval = tempval + 2.0;
            }else if(fromSiri.equals("GMT-1h")) {
                tempval = tempval + 1.0;
            }else if(fromSiri.equals("GMT+0h")) {
                // GMT+0h is already the base.
                tempval = tempval + 0.0;
            }else if(fromSiri.equals("GMT+1h") || fromSiri.equals("GMT+1h (CET)")) {
                // Zones ahead of GMT subtract their offset, so 10 o'clock in GMT+1h is 9 GMT.
                tempval = tempval - 1.0;
            }else if(fromSiri.equals("GMT+2h")) {
                tempval = tempval - 2.0;
            }else if(fromSiri.equals("GMT+3h")) {
                tempval = tempval - 3.0;
            }else if(fromSiri.equals("GMT+4h")) {
                tempval = tempval - 4.0;
            }else if(fromSiri.equals("GMT+5h")) {
                tempval = tempval - 5.0;
            }else if(fromSiri.equals("GMT+5:30h") || fromSiri.equals("GMT+5:30h (IST)")) {
                // Half-hour offsets use fractional hours: 5:30 becomes 5.5.
                tempval = tempval - 5.5;
            }else if(fromSiri.equals("GMT+6h")) {
                tempval = tempval - 6.0;
            }else if(fromSiri.equals("GMT+7h")) {
                tempval = tempval - 7.0;
            }else if(fromSiri.equals("GMT+8h")) {
                tempval = tempval - 8.0;
            }else if(fromSiri.equals("GMT+9h") || fromSiri.equals("GMT+9h (KST)") || fromSiri.equals("GMT+9h (JST)")) {
                // The three GMT+9h labels share one offset; 3 o'clock there gives −6, with no wrap
                // into the previous day.
                tempval = tempval - 9.0;
            }else if(fromSiri.equals("GMT+10h")) {
                tempval = tempval - 10.0;
            }else if(fromSiri.equals("GMT+11h")) {
                tempval = tempval - 11.0;
            }else if(fromSiri.equals("GMT+12h")) {
                tempval = tempval - 12.0;
            }
        }else if(selectedTab.equals("tab_bloodsugar")) {
            //혈당측정관련/내부기준단위: mmol/L
            //1.mg/dℓ 2.mmo/ℓ 3.Hb-A1c % ((A1c+2.52)/1.583) 4.Hb-A1c mmol/mol ((A1c/10.929+2.15)*1.583-2.52)
            if(fromSiri.equals("mg/dL")) {
                // Blood-sugar base is mmol/L; 100 mg/dL gives 100 / 18.15 ≈ 5.51.
                tempval = tempval / 18.15;
            }else if(fromSiri.equals("mmol/L")) {
                // mmol/L is the base.
                tempval = tempval * 1;
            }else if(fromSiri.equals("Hb-A1c %")) {
                // Linear mapping from an Hb-A1c percentage: 7 gives 7 × 1.583 − 2.52 = 8.561.
                tempval = tempval * 1.583 - 2.52;
            }else if(fromSiri.equals("mmol/mol")) {
                // The mmol/mol value is first turned into a percentage by /10.929 + 2.15 and then
                // mapped as above: 53 gives about 8.56.
                tempval = ((tempval / 10.929 + 2.15) * 1.583 - 2.52);
            }
        }

        // Every category except speed ends here, including unmatched tabs and labels, which return
        // the input unchanged.
        return tempval;
    }

    //내부기준값(cm/m/g/kg/sec/℃ 등) -> 최종값 변환
    public final double convtValue(String toSiri, double tempval) {
        // Mirror of convtBase: it takes a base-unit value for the category in selectedTab and
        // expresses it in unit toSiri, and each branch undoes the matching convtBase branch. For
        // example 1 bar becomes 0.98692 atm in convtBase and 14.504 psi here. Most categories end
        // with an else that leaves unmatched labels unchanged.
        if(selectedTab.equals("tab_temperature")) {
            //1.℃ 2.℉ 3.K 4.°R 5.°Ré 6.Gas mark
            if(toSiri.equals("°C")) {
                // Celsius is the base.
                tempval = tempval * 1;
            }else if(toSiri.equals("°F")) {
                // 100 °C gives 100 × 1.8 + 32 = 212.
                tempval = (tempval * 1.8) + 32;  //℃→화씨
            }else if(toSiri.equals("K")) {
                // Base values from −273.1500000000001 up to −273.15 become exactly 0 K; others add
                // 273.15, so 26.85 gives 300. Both comparisons are false for NaN, so NaN also
                // becomes 0.
                if(tempval > - 273.15 || tempval < -273.1500000000001) {
                    tempval = tempval + 273.15;   //℃→켈빈
                }else{
                    tempval = 0.0;
                }
            }else if(toSiri.equals("°R")) {
                // Same band as the Kelvin branch, then ×1.8: 100 °C gives 373.15 × 1.8 = 671.67.
                if(tempval > - 273.15 || tempval < -273.1500000000001) {
                    tempval = (tempval + 273.15) * 1.8;   //℃→랜킨
                }else{
                    tempval = 0.0;
                }
            }else if(toSiri.equals("°Ré")) {
                // 100 °C gives 80.
                tempval = (tempval / 5) * 4;  //℃→레오뮤르
            }else if(toSiri.equals("Gas mark")) {
                //가스 조정기의 마크(gas mark)
                int i = (int) (tempval + 0.00000001);

                // Thresholds are the same step starts used by convtBase, so a gas mark sent
                // through and back is kept: 4 becomes 177 and then 4 again. The 1e-8 added before
                // the cast lifts values a hair below an integer; values between steps round down,
                // so 350 °F becomes 176.67 °C, then 176, then mark 3.
                if(i >= 288) {
                    tempval = 12;
                }else if(i >= 274) {
                    tempval = 11;
                }else if(i >= 260) {
                    tempval = 10;
                }else if(i >= 246) {
                    tempval = 9;
                }else if(i >= 232) {
                    tempval = 8;
                }else if(i >= 218) {
                    tempval = 7;
                }else if(i >= 204) {
                    tempval = 6;
                }else if(i >= 191) {
                    tempval = 5;
                }else if(i >= 177) {
                    tempval = 4;
                }else if(i >= 163) {
                    tempval = 3;
                }else if(i >= 149) {
                    tempval = 2;
                }else if(i >= 135) {
                    tempval = 1;
                }else if(i >= 121) {
                    // The float literals 0.5f and 0.25f are exact in binary, so widening gives
                    // exactly 0.5 and 0.25.
                    tempval = 0.5f;
                }else if(i >= 107) {
                    tempval = 0.25f;
                }else {
                    // Anything below 107 °C, including negative values, is mark 0.
                    tempval = 0;
                }
            }else {
                // An unknown temperature label leaves the value unchanged.
                tempval = tempval * 1;
            }
        }else if(selectedTab.equals("tab_time")) {
            //시간일때
            if(toSiri.equals("sec") || toSiri.equals("초") || toSiri.equals("秒") || toSiri.equals("seg") || toSiri.equals("sek.") || toSiri.equals("sek") || toSiri.equals("mp") || toSiri.equals("сек") || toSiri.equals("saniye") || toSiri.equals("सेकंड") || toSiri.equals("วินาที") || toSiri.equals("detik") || toSiri.equals("δευτερ.") || toSiri.equals("ثانية")) {
                // The base is hours, so 1.5 hours give 5400 sec.
                tempval = tempval * 3600.0;
            }else if(toSiri.equals("min") || toSiri.equals("분") || toSiri.equals("分") || toSiri.equals("min.") || toSiri.equals("perc") || toSiri.equals("мин") || toSiri.equals("dakika") || toSiri.equals("मिनट") || toSiri.equals("นาที") || toSiri.equals("menit") || toSiri.equals("λεπτό") || toSiri.equals("دقيقة")) {
                // 1.5 hours give 90 min.
                tempval = tempval * 60.0;
            }else if(toSiri.equals("hour") || toSiri.equals("시간") || toSiri.equals("時間") || toSiri.equals("小時") || toSiri.equals("小时")|| toSiri.equals("hora") || toSiri.equals("uur") || toSiri.equals("Stunde") || toSiri.equals("hod") || toSiri.equals("heure") || toSiri.equals("óra") || toSiri.equals("ora") || toSiri.equals("oră") || toSiri.equals("godzina") || toSiri.equals("час") || toSiri.equals("ώρα") || toSiri.equals("saat") || toSiri.equals("घंटे") || toSiri.equals("ชั่วโมง") || toSiri.equals("jam") || toSiri.equals("tunti") || toSiri.equals("čas") || toSiri.equals("ساعة")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("day") || toSiri.equals("일") || toSiri.equals("日") || toSiri.equals("día") || toSiri.equals("dia") || toSiri.equals("dag") || toSiri.equals("Tag") || toSiri.equals("deň") || toSiri.equals("den") || toSiri.equals("jour") || toSiri.equals("nap") || toSiri.equals("giorno") || toSiri.equals("zi") || toSiri.equals("dzień") || toSiri.equals("день") || toSiri.equals("ημέρα") || toSiri.equals("gün") || toSiri.equals("दिन") || toSiri.equals("วัน") || toSiri.equals("hari") || toSiri.equals("päivä") || toSiri.equals("dan") || toSiri.equals("يوم")) {
                // 36 hours give 1.5 days.
                tempval = tempval / 24.0;
            }else if(toSiri.equals("week") || toSiri.equals("주") || toSiri.equals("週") || toSiri.equals("周") || toSiri.equals("semana") || toSiri.equals("Woche") || toSiri.equals("týždeň") || toSiri.equals("týden") || toSiri.equals("sem") || toSiri.equals("hét") || toSiri.equals("settimana") || toSiri.equals("tydzień") || toSiri.equals("săptămână") || toSiri.equals("неделя") || toSiri.equals("hafta") || toSiri.equals("सप्ताह") || toSiri.equals("สัปดาห์") || toSiri.equals("minggu") || toSiri.equals("viikko") || toSiri.equals("sedmica") || toSiri.equals("εβδομάδα") || toSiri.equals("إسبوع")) {
                tempval = tempval / 168.0;
            }else if(toSiri.equals("month") || toSiri.equals("개월") || toSiri.equals("月") || toSiri.equals("měsíc") || toSiri.equals("Monat") || toSiri.equals("mes") || toSiri.equals("mois") || toSiri.equals("hónap") || toSiri.equals("mese") || toSiri.equals("maand") || toSiri.equals("miesiąc") || toSiri.equals("mês") || toSiri.equals("lună") || toSiri.equals("месяц") || toSiri.equals("mesiac") || toSiri.equals("ay") || toSiri.equals("महीने") || toSiri.equals("เดือน") || toSiri.equals("bulan") || toSiri.equals("kuukausi") || toSiri.equals("mesec") || toSiri.equals("μήνας") || toSiri.equals("شهر")) {
                // Uses the same 730-hour month as convtBase, so 1460 hours give 2 months.
                tempval = tempval / 8760.0 * 12.0;
            }else if(toSiri.equals("year") || toSiri.equals("년") || toSiri.equals("年") || toSiri.equals("año") || toSiri.equals("ano") || toSiri.equals("jaar") || toSiri.equals("Jahr") || toSiri.equals("rok") || toSiri.equals("année") || toSiri.equals("év") || toSiri.equals("anno") || toSiri.equals("an") || toSiri.equals("год") || toSiri.equals("yıl") || toSiri.equals("साल") || toSiri.equals("ปี") || toSiri.equals("tahun") || toSiri.equals("vuosi") || toSiri.equals("godina") || toSiri.equals("χρόνος") || toSiri.equals("سنة")) {
                // 8760 hours give 1 year.
                tempval = tempval / 8760.0;
            }else if(toSiri.equals("μs")) {
                // 1 hour gives 3,600,000,000 μs.
                tempval = tempval * 3600000000.0;
            }else if(toSiri.equals("ms")|| toSiri.equals("ミリ秒")) {
                // 1 hour gives 3,600,000 ms.
                tempval = tempval * 3600000;
            }else{
                // An unknown time label leaves the hour value unchanged.
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_speed")) {
            //1.m/s 2.ft/s 3.km/s 4.m/min 5.ft/min 6.km/min 7.㎞/h 8.mi/h (mph) 9.knot 10.Beaufort 11.mach
            // 12.min/km 13.min/mile
            return SpeedCal.fromBaseSpeed(toSiri, tempval);
        }else if(selectedTab.equals("tab_pressure")) {
            //1.atm 2.Pa 3.hPa 4.kPa 5.MPa 6.bar 7.kgf/cm² 8.kgf/㎡ 9.psi(lbf/in²) 10.osi(oz/in²)
            // 11.ksi 12.psf(lbf/ft²) 13.mmHg(Torr) 14.mTorr 15.μmHg(mTorr) 16.inchHg 17.mmH2O 18.cmH2O
            // 19.mH2O 20.inchH2O 21.ftH2O 22.mca
            if(toSiri.equals("atm")) {
                // Each pressure branch multiplies by the same per-atmosphere figure that convtBase
                // divides by.
                tempval = tempval / 1;
            }else if(toSiri.equals("Pa")) {
                // 1 atm gives 101325 Pa.
                tempval = tempval * 101325;
            }else if(toSiri.equals("hPa (mbar)")) {
                tempval = tempval * 1013.25;
            }else if(toSiri.equals("kPa")) {
                tempval = tempval * 101.325;
            }else if(toSiri.equals("MPa")) {
                tempval = tempval * 0.101325;
            }else if(toSiri.equals("bar")) {
                tempval = tempval * 1.01325;
            }else if(toSiri.equals("kgf/cm²")) {
                tempval = tempval * 1.033227;
            }else if(toSiri.equals("kgf/m²")) {
                // 1 atm gives about 10332.27 kgf/m².
                tempval = tempval * 1.033227 * 10000;
            }else if(toSiri.equals("psi (lbf/in²)")) {
                tempval = tempval * 14.69595;
            }else if(toSiri.equals("osi (oz/in²)")) {
                // 1 atm gives 14.69595 × 16 ≈ 235.135 osi.
                tempval = tempval * 14.69595 * 16.0;
            }else if(toSiri.equals("ksi")) {
                // Divided by 1000 because a ksi is 1000 psi: 1 atm gives about 0.0146960 ksi.
                tempval = tempval * 14.69595 / 1000;
            }else if(toSiri.equals("psf (lbf/ft²)")) {
                // 1 atm gives 14.69595 × 144 ≈ 2116.22 psf.
                tempval = tempval * 14.69595 * 144;
            }else if(toSiri.equals("mmHg (Torr)")) {
                // 1 atm gives 760 mmHg.
                tempval = tempval * 760;
            }else if(toSiri.equals("mTorr") || toSiri.equals("µmHg (mTorr)")) {
                tempval = tempval * 760000.0;
            }else if(toSiri.equals("inchHg")) {
                // 1 atm gives about 29.92126 inchHg.
                tempval = tempval * 29.921259842519685039370078740157;
            }else if(toSiri.equals("mmH₂O")) {
                tempval = tempval * 10332.2676;
            }else if(toSiri.equals("cmH₂O")) {
                tempval = tempval * 1033.22676;
            }else if(toSiri.equals("mH₂O")) {
                tempval = tempval * 10.3322676;
            }else if(toSiri.equals("inchH₂O")) {
                // 1 atm gives about 406.782 inches of water, the mmH₂O figure divided by 25.4.
                tempval = tempval * 406.78218897637795275590551181102;
            }else if(toSiri.equals("ftH₂O")) {
                tempval = tempval * 33.89851574803149606299212598425;
            }else if(toSiri.equals("mca")) {
                tempval = tempval * 10.3322676;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_force")) {
            //1.dyn 2.N 3.daN 4.kN 5.gf 6.kgf 7.tonf(US) 8.lbf 9.kip
            if(toSiri.equals("dyn")) {
                // 1 N gives 100000 dyn.
                tempval = tempval * 100000;
            }else if(toSiri.equals("N")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("daN")) {
                tempval = tempval / 10.0;
            }else if(toSiri.equals("kN")) {
                tempval = tempval / 1000;
            }else if(toSiri.equals("gf")) {
                tempval = tempval / 9.80665 * 1000;
            }else if(toSiri.equals("kgf")) {
                tempval = tempval / 9.80665;
            }else if(toSiri.equals("tonf (US)")) {
                // Divided by the 2000-lbf ton: 8896.44 N gives about 1 tonf (US).
                tempval = tempval / 9.80665 / 453.59237 / 2000 * 1000;
            }else if(toSiri.equals("lbf")) {
                tempval = tempval / 9.80665 / 453.59237 * 1000;
            }else if(toSiri.equals("kip")) {
                // 4448.22 N gives about 1 kip.
                tempval = tempval / 9.80665 / 453.59237;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_work")) {
            //1.J 2.kJ 3.cal 4.Cal 5.kW·h 6.Btu 7.ft·lbf 8.in·lbf 9.kgf·m 10.kg legna equiv. 11.toe
            if(toSiri.equals("J")) {
                // Each energy branch divides by the same joule value that convtBase multiplies by.
                tempval = tempval / 1;
            }else if(toSiri.equals("kJ")) {
                tempval = tempval / 1000.0;
            }else if(toSiri.equals("cal")) {
                tempval = tempval / 4.184;
            }else if(toSiri.equals("kcal (Cal)")) {
                // 4184 J give 1 kcal.
                tempval = tempval / 4.184 / 1000;
            }else if(toSiri.equals("kW·h")) {
                // 3,600,000 J give 1 kW·h.
                tempval = tempval / 3600 / 1000;
            }else if(toSiri.equals("Btu")) {
                tempval = tempval / 1055.05585262;
            }else if(toSiri.equals("ft·lbf")) {
                // 1.35582 J give about 1 ft·lbf.
                tempval = tempval / 9.80665 / 453.59237 * 1000 / 304.8 * 1000;
            }else if(toSiri.equals("in·lbf")) {
                tempval = tempval / 9.80665 / 453.59237 * 1000 / 304.8 * 1000 * 12;
            }else if(toSiri.equals("kgf·m")) {
                tempval = tempval / 9.80665;
            }else if(toSiri.equals("kg legna equiv.")) {
                // 18,500,000 J give 1 unit.
                tempval = tempval / 18500000;
            }else if(toSiri.equals("toe")) {
                tempval = tempval / 41868000000.0;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_power")) {
            //1.W 2.mW 3.kW 4.MW 5.kcal/s 6.kcal/h(fg) 7."BTU/h" 8."kBTU/h" 9.TR 10.HP 11.PS 12.cv 13.KM 14.dBm
            if(toSiri.equals("W")) {
                // Each power branch inverts its convtBase factor.
                tempval = tempval / 1;
            }else if(toSiri.equals("mW")) {
                tempval = tempval * 1000.0;
            }else if(toSiri.equals("kW")) {
                tempval = tempval / 1000.0;
            }else if(toSiri.equals("MW")) {
                tempval = tempval / 1000000;
            }else if(toSiri.equals("kcal/s")) {
                tempval = tempval / 4184.0;
            }else if(toSiri.equals("kcal/h") || toSiri.equals("kcal/h (fg)")) {
                // 1 W gives 3600 / 4184 ≈ 0.8604 kcal/h.
                tempval = tempval / 4184.0 * 3600.0;
            }else if(toSiri.equals("BTU/h")) {
                tempval = tempval / 1055.05585262 * 3600.0;
            }else if(toSiri.equals("kBTU/h")) {
                tempval = tempval / 1055.05585262 * 3600.0 / 1000;
            }else if(toSiri.equals("TR")) {
                // About 3514.5 W give 1 TR.
                tempval = tempval / 12000.0 / 4184.0 * 3600 / 0.2519957;
            }else if(toSiri.equals("HP")) {
                tempval = tempval / 745.7;
            }else if(toSiri.equals("PS") || toSiri.equals("cv") || toSiri.equals("KM")) {
                tempval = tempval / 735.5;
            }else if(toSiri.equals("dBm")) {
                // Back to the logarithmic scale: 1 W gives 10 × log10(1000) = 30 dBm. Math.log10
                // returns −Infinity for 0 W and NaN for negative watts.
                tempval = 10 * Math.log10(tempval * 1000);
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_torque")) {
            //1.N·cm 2.N·m 3.daN·m 4.kN·m 5.kgf·m 6.ozf·in. 7.lbf·in 8.lbf·ft
            if(toSiri.equals("N·cm")) {
                // 1 N·m gives 100 N·cm.
                tempval = tempval * 100.0;
            }else if(toSiri.equals("N·m")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("daN·m")) {
                tempval = tempval / 10;
            }else if(toSiri.equals("kN·m")) {
                tempval = tempval / 1000;
            }else if(toSiri.equals("kgf·m")) {
                tempval = tempval / 9.80665;
            }else if(toSiri.equals("ozf·in")) {
                // About 0.0070616 N·m give 1 ozf·in.
                tempval = tempval / 28.349523125 * 1000 / 9.80665 / 0.0254;
            }else if(toSiri.equals("lbf·in")) {
                tempval = tempval / 453.59237 * 1000 / 9.80665 / 0.0254;
            }else if(toSiri.equals("lbf·ft")) {
                // About 1.35582 N·m give 1 lbf·ft.
                tempval = tempval / 453.59237 * 1000 / 9.80665 / 0.3048;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_flow")) {
            //1.ℓ/sec 2.m³/sec 3.ft³/sec 4.ℓ/min 5.m³/min 6.ft³/min 7.ℓ/hr 8.m³/hr 9.m³/day 10.ft³/hr 11.gal(UK)/min 12.gal(US)/min
            if(toSiri.equals("ℓ/sec") || toSiri.equals("l/sec")) {
                // Each flow branch inverts its convtBase factor.
                tempval = tempval / 1;
            }else if(toSiri.equals("m³/sec")) {
                tempval = tempval / 1000.0;
            }else if(toSiri.equals("ft³/sec")) {
                // About 28.3168 l/sec give 1 ft³/sec.
                tempval = tempval / 28316846.592000004576 * 1000000;
            }else if(toSiri.equals("ℓ/min") || toSiri.equals("l/min")) {
                tempval = tempval * 60.0;
            }else if(toSiri.equals("m³/min")) {
                tempval = tempval / 1000 * 60.0;
            }else if(toSiri.equals("ft³/min") || toSiri.equals("ft³/min (CFM)")) {
                // 1 l/sec gives about 2.11888 ft³/min.
                tempval = tempval / 28316846.592000004576 * 1000000 * 60.0;
            }else if(toSiri.equals("ℓ/hr") || toSiri.equals("l/hr")) {
                tempval = tempval * 3600.0;
            }else if(toSiri.equals("m³/hr")) {
                tempval = tempval / 1000 * 3600.0;
            }else if(toSiri.equals("m³/day")) {
                // 1 l/sec gives 86.4 m³/day.
                tempval = tempval / 1000 * 86400.0;
            }else if(toSiri.equals("ft³/hr")) {
                tempval = tempval / 28316846.592000004576 * 1000000 * 3600.0;
            }else if(toSiri.equals("gal(UK)/min")) {
                tempval = tempval / 4546.089987027647 * 1000 * 60.0;
            }else if(toSiri.equals("gal(US)/min")) {
                // 1 l/sec gives 60 / 3.785411784 ≈ 15.850 gal(US)/min.
                tempval = tempval / 3785.411784 * 1000 * 60.0;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_current")) {
            //1.㎃ 2.A 3.kA 4.abA (EMU) 5.stA (ESU)
            if(toSiri.equals("mA")) {
                // 1 A gives 1000 mA.
                tempval = tempval * 1000.0;
            }else if(toSiri.equals("A")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("kA")) {
                tempval = tempval / 1000.0;
            }else if(toSiri.equals("EMU (abA)")) {
                tempval = tempval / 10;
            }else if(toSiri.equals("ESU (stA)")) {
                // 1 A gives about 2.998e9 statamperes.
                tempval = tempval / 0.0000000003335641;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_voltage")) {
            //1.㎷ 2.V 3.kV 4.MV 5.abV (EMU) 6.stV (ESU)
            if(toSiri.equals("mV")) {
                // 1 V gives 1000 mV.
                tempval = tempval * 1000.0;
            }else if(toSiri.equals("V")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("kV")) {
                tempval = tempval / 1000.0;
            }else if(toSiri.equals("MV")) {
                tempval = tempval / 1000000;
            }else if(toSiri.equals("EMU (abV)")) {
                tempval = tempval * 100000000;
            }else if(toSiri.equals("ESU (stV)")) {
                // About 299.79 V give 1 statvolt.
                tempval = tempval * 0.003335641;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_density")) {
            //1.g/㎤ 2.g/dm³ 3.kg/m³ 4.lb/in³ 5.lb/ft³ 6.lb/gal (UK) 7.lb/gal (US)
            if(toSiri.equals("g/cm³")) {
                // 1000 kg/m³ give 1 g/cm³.
                tempval = tempval / 1000;
            }else if(toSiri.equals("g/dm³") || toSiri.equals("kg/m³")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("lb/in³")) {
                // About 27679.9 kg/m³ give 1 lb/in³.
                tempval = tempval / 453.59237 * 16.387064 / 1000;
            }else if(toSiri.equals("lb/ft³")) {
                // About 16.0185 kg/m³ give 1 lb/ft³.
                tempval = tempval / 453.59237 * 28316846.592000004576 / 1000000;
            }else if(toSiri.equals("lb/gal (UK)")) {
                tempval = tempval / 453.59237 * 4546.089987027647 / 1000;
            }else if(toSiri.equals("lb/gal (US)")) {
                tempval = tempval / 453.59237 * 3785.411784 / 1000;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_viscosity")) {
            //1.cP 2.P (g/cm·s,dyn·s/cm²) 3.kg/m·s (Pa·s,N·s/m²) 4.mPa·s 5.lb/ft·s 6.kgf·s/m² 7.lbf·s/ft²
            if(toSiri.equals("cP")) {
                // 1 P gives 100 cP; mPa·s below uses the same factor.
                tempval = tempval * 100;
            }else if(toSiri.equals("P (g/cm·s)") || toSiri.equals("dyn·s/cm²")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("kg/m·s") || toSiri.equals("Pa·s (N·s/m²)")) {
                // 10 P give 1 Pa·s.
                tempval = tempval / 10;
            }else if(toSiri.equals("mPa·s")) {
                tempval = tempval * 100;
            }else if(toSiri.equals("lb/ft·s")) {
                // About 14.8816 P give 1 lb/ft·s.
                tempval = tempval / 453.59237 * 30.48;
            }else if(toSiri.equals("kgf·s/m²")) {
                tempval = tempval / 10 / 9.80665;
            }else if(toSiri.equals("lbf·s/ft²")) {
                // About 478.80 P give 1 lbf·s/ft².
                tempval = tempval / 453.59237 * 9.290304 / 9.80665;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_concentration")) {
            //1.﹪ 2.μg/ℓ(ppb) 3.mg/ℓ(ppm) 4.g/ℓ 5.ppm 6.ppb
            if(toSiri.equals("％")) {
                // 10000 mg/L give 1 ％; the label is the full-width percent sign, the same one
                // convtBase checks.
                tempval = tempval / 10000;
            }else if(toSiri.equals("µg/ℓ")|| toSiri.equals("µg/L")) {
                // 1 mg/L gives 1000 µg/L.
                tempval = tempval * 1000.0;
            }else if(toSiri.equals("mg/ℓ")|| toSiri.equals("mg/L")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("g/ℓ")|| toSiri.equals("g/L")) {
                tempval = tempval / 1000.0;
            }else if(toSiri.equals("ppm")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("ppb")) {
                // 1 ppm gives 1000 ppb.
                tempval = tempval * 1000.0;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_astronomy")) {
            //1.㎞ 2.해리 3.마일 4.광년 5.AU 6.파섹
            if(toSiri.equals("km")) {
                // Each astronomy branch divides the kilometre base by the unit's size in km.
                tempval = tempval / 1;
            }else if(toSiri.equals("mile")) {
                tempval = tempval / 1.609344;
            }else if(toSiri.equals("light-year")) {
                // 9,460,730,472,580 km give 1 light-year.
                tempval = tempval / 9460730472580.0;
            }else if(toSiri.equals("au")) {
                tempval = tempval / 149597871;
            }else if(toSiri.equals("parsec")) {
                tempval = tempval / 30856775800000.0;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_angle")) {
            //1.deg(˚) 2.rad 3.mrad 4.﹪ 5.grad(gon) 6.min(') 7.sec(") 8.deg/min/sec 9."circle" 10.6400mil 11.6000mil
            if(toSiri.equals("deg (˚)") || toSiri.equals("도 (˚)") || toSiri.equals("度 (˚)")) {
                // The three degree labels pass the base through unchanged.
                tempval = tempval / 1;
            }else if(toSiri.equals("rad")) {
                // 180° gives π rad.
                tempval = tempval * Math.PI / 180.0;
            }else if(toSiri.equals("mrad")) {
                tempval = tempval * Math.PI / 180.0 * 1000;
            }else if(toSiri.equals("％")) {
                // Special cases avoid Math.tan near its poles: multiples of 180° give exactly 0,
                // while 90° and 270° modulo 360 give positive and negative infinity. Java's %
                // keeps the sign of the dividend, so −90 % 360 is −90, which skips these tests and
                // reaches Math.tan.
                if(tempval % 180.0 == 0.0) {
                    tempval = 0.0;
                }else if(tempval % 360.0 == 90.0) {
                    tempval = Double.POSITIVE_INFINITY;
                }else if(tempval % 360.0 == 270.0) {
                    tempval = Double.NEGATIVE_INFINITY;
                }else {
                    // 45° gives tan(π/4) × 100 ≈ 100 ％.
                    tempval = Math.tan(tempval * Math.PI / 180.0) * 100.0;
                }
            }else if(toSiri.equals("grad") || toSiri.equals("gon")) {
                // 90° gives 100 grad.
                tempval = tempval / 0.9;
            }else if(toSiri.equals("min (')") || toSiri.equals("분 (')") || toSiri.equals("分 (')")) {
                tempval = tempval * 60.0;
            }else if(toSiri.equals("sec (\")") || toSiri.equals("초 (\")") || toSiri.equals("秒 (\")")) {
                tempval = tempval * 3600.0;
            }else if(toSiri.equals("deg min sec") || toSiri.equals("도 분 초") || toSiri.equals("度 分 秒")) {
                // The decimal-degree value passes through unchanged for this label.
                tempval = tempval / 1;
            }else if(toSiri.equals("circle")) {
                tempval = tempval / 360.0;
            }else if(toSiri.equals("6400 mil")) {
                // 90° gives 1600 mils.
                tempval = tempval / 360.0 * 6400.0;
            }else if(toSiri.equals("6000 mil")) {
                tempval = tempval / 360.0 * 6000.0;
            }else if(toSiri.equals("ratio (1:X)")) {
                // The 1:X ratio is the cotangent: 0° modulo 360 gives +Infinity, 90° or 270° give
                // 0, and 180° modulo 360 gives −Infinity; other angles use 1 / tan, so 45° gives
                // about 1.
                if(tempval % 360.0 == 0.0) {
                    tempval = Double.POSITIVE_INFINITY;
                }else if(tempval % 180.0 == 90.0) {
                    tempval = 0.0;
                }else if(tempval % 360.0 == 180.0) {
                    tempval = Double.NEGATIVE_INFINITY;
                }else {
                    tempval = 1.0 / Math.tan(tempval * Math.PI / 180.0);
                }
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_data")) {
            //1.bit 2.Byte 3.kB 4.KiB 5.MiB 6.GiB 7.TiB 8.PiB 9.kbit/s 10.Mbit/s 11.Gbit/s 12.패킷(128Byte) 13.블록(512Byte)
            if(toSiri.equals("bit")) {
                // 1 MiB gives 8388608 bits.
                tempval = tempval * 8388608;
            }else if(toSiri.equals("Byte")) {
                tempval = tempval * 1048576.0;
            }else if(toSiri.equals("kB")) {
                // 1 MiB gives 1048.576 kB.
                tempval = tempval / 1000.0 * 1048576.0;
            }else if(toSiri.equals("KiB")) {
                tempval = tempval * 1024.0;
            }else if(toSiri.equals("MiB")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("GiB")) {
                tempval = tempval / 1024.0;
            }else if(toSiri.equals("TiB")) {
                // 1048576 MiB give 1 TiB.
                tempval = tempval / 1048576.0;
            }else if(toSiri.equals("PiB")) {
                tempval = tempval / 1024.0 / 1024 / 1024;
            }else if(toSiri.equals("kbit/s")) {
                // 1 MiB gives 8388.608 kbit/s.
                tempval = tempval / 1000.0 * 8388608;
            }else if(toSiri.equals("Mbit/s")) {
                tempval = tempval / 1000000 * 8388608;
            }else if(toSiri.equals("Gbit/s")) {
                tempval = tempval / 1000000000 * 8388608;
            }else if(toSiri.equals("packet") || toSiri.equals("パケット")) {
                // 1 MiB gives 8192 packets.
                tempval = tempval * 1048576.0  / 128;
            }else if(toSiri.equals("block") || toSiri.equals("ブロック")) {
                tempval = tempval * 1048576.0 / 512;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_fuel")) {
            //1.km/ℓ 2.mi/ℓ 3.km/gal (US) 4.mile/gal (US) 5.km/gal (UK) 6.mile/gal (UK) 7.ℓ/100㎞ 8.ℓ/nm(해리) 9.㎞/kWh 10.kWh/100㎞
            if(toSiri.equals("km/l")) {
                // Each fuel branch inverts its convtBase factor.
                tempval = tempval / 1;
            }else if(toSiri.equals("mi/l")) {
                tempval = tempval / 1.609344;
            }else if(toSiri.equals("km/gal (US)") || toSiri.equals("km/gal (米)")) {
                tempval = tempval * 3.785412;
            }else if(toSiri.equals("mi/gal (US)") || toSiri.equals("mi/gal (米)")) {
                // 10 km/l gives 10 / 1.609344 × 3.785412 ≈ 23.52 mi/gal (US).
                tempval = tempval / 1.609344 * 3.785412;
            }else if(toSiri.equals("km/gal (UK)")) {
                tempval = tempval * 4.54609;
            }else if(toSiri.equals("mi/gal (UK)") || toSiri.equals("mi/gal (英)")) {
                tempval = tempval / 1.609344 * 4.546092;
            }else if(toSiri.equals("l/100km")) {
                // The same reciprocal formula as convtBase undoes itself: 20 km/l gives 5 l/100km,
                // and 0 gives +Infinity.
                tempval = (1.0 / tempval) * 100.0;
            }else if(toSiri.equals("l/nm")) {
                // 0.926 km/l gives 2 l/nm.
                tempval = (1.0 / tempval) * 1.852;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_cooking")) {
            //1.mℓ 2.국자 3.커피스푼 4.디저트스푼 5.테이블스푼 6.미국컵 7.영국컵 8.미터컵 9.미국플루이드온스 10.영국pt 11.미국pt 12.미국qt 13.영국gal 14.미국gal
            if(toSiri.equals("ml (cc)") || toSiri.equals("mℓ (cc)")) {
                // 1 l gives 1000 ml.
                tempval = tempval * 1000.0;
            }else if(toSiri.equals("l") || toSiri.equals("ℓ")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("teaspoon")) {
                // 1 l gives about 202.9 teaspoons.
                tempval = tempval / 3785.411784 * 768000;
            }else if(toSiri.equals("dessert spoon")) {
                tempval = tempval / 3785.411784 * 512000;
            }else if(toSiri.equals("tablespoon")) {
                tempval = tempval / 3785.411784 * 256000;
            }else if(toSiri.equals("cup (US)") || toSiri.equals("cup (米)")) {
                tempval = tempval / 3785.411784 * 16000;
            }else if(toSiri.equals("cup (UK)") || toSiri.equals("cup (英)")) {
                // 0.284 l give 1 UK cup.
                tempval = tempval / 0.284;
            }else if(toSiri.equals("cup (metric)") || toSiri.equals("cup (メートル)")) {
                tempval = tempval / 0.25;
            }else if(toSiri.equals("컵") || toSiri.equals("カップ")) {
                // 0.2 l give 1 cup for these two labels.
                tempval = tempval / 0.2;
            }else if(toSiri.equals("gram [flour]") || toSiri.equals("gram [밀가루]") || toSiri.equals("gram [小麦粉]")) {
                // At 0.6 g per ml, 0.1 l gives 60 g of flour.
                tempval = tempval * 1000 * 0.6;
            }else if(toSiri.equals("fl oz (US)")) {
                // 1 l gives about 33.81 US fl oz.
                tempval = tempval / 3785.411784 * 128000;
            }else if(toSiri.equals("fl oz (UK)")) {
                tempval = tempval / 4546.089987027647 * 160000;
            }else if(toSiri.equals("pt (UK)")) {
                // 1 l gives about 1.760 UK pints.
                tempval = tempval / 4546.089987027647 * 1000 * 8;
            }else if(toSiri.equals("pt (US)")) {
                tempval = tempval / 3785.411784 * 1000 * 8;
            }else if(toSiri.equals("qt (US)")) {
                tempval = tempval / 3785.411784 * 1000 * 4;
            }else if(toSiri.equals("gal (US)")) {
                // 3.785411784 l give 1 US gallon.
                tempval = tempval / 3785.411784 * 1000;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_illuminance")) {
            //1.lux/lumen/㎡ 2.lumen/ft² 3.meter-candle 4.foot-candle 5.lumen/cm² 6.phot 7."μW/cm²"
            if(toSiri.equals("lux") || toSiri.equals("lumen/m²") || toSiri.equals("meter-candle")) {
                // The three lux-equivalent labels pass through unchanged.
                tempval = tempval / 1;
            }else if(toSiri.equals("lumen/ft²") || toSiri.equals("foot-candle")) {
                // About 10.7639 lux give 1 foot-candle.
                tempval = tempval * 92903.04000000001 / 1000000;
            }else if(toSiri.equals("lumen/cm²") || toSiri.equals("phot")) {
                tempval = tempval / 10000;
            }else if(toSiri.equals("µW/cm²")) {
                // 6.83 lux give 1 µW/cm².
                tempval = tempval * 100 / 683.0;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_radiation")) {
            //1.μSv 2.mSv 3.Sv(Gy) 4.rem (rad)
            if(toSiri.equals("μSv")) {
                // 1 Sv gives 1,000,000 μSv.
                tempval = tempval * 1000000;
            }else if(toSiri.equals("mSv")) {
                tempval = tempval * 1000.0;
            }else if(toSiri.equals("Sv (Gy)")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("rem (rad)")) {
                // 1 Sv gives 100 rem.
                tempval = tempval * 100;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_prefix")) {
            //1.p (pico) 2.n (nano) 3.μ (micro) 4.m (milli) 5.c (centi) 6.d (deci) 7.1 8.da (deca) 9.h (hecto) 10.k (kilo)
            // 11.M (mega) 12.G (giga) 13.T (tera) 14.P (peta) 15.E (exa) 16.Z (zetta) 17.Y (yotta)
            if(toSiri.equals("p (pico)")) {
                // Each prefix divides the base by its power of ten: 1 gives 1e12 in pico.
                tempval = tempval * 1000000000000.0;
            }else if(toSiri.equals("n (nano)")) {
                tempval = tempval * 1000000000;
            }else if(toSiri.equals("µ (micro)")) {
                tempval = tempval * 1000000;
            }else if(toSiri.equals("m (milli)")) {
                tempval = tempval * 1000.0;
            }else if(toSiri.equals("c (centi)")) {
                tempval = tempval * 100;
            }else if(toSiri.equals("d (deci)")) {
                tempval = tempval * 10.0;
            }else if(toSiri.equals("1")) {
                // The "1" label is the base.
                tempval = tempval / 1;
            }else if(toSiri.equals("da (deca)")) {
                tempval = tempval / 10.0;
            }else if(toSiri.equals("h (hecto)")) {
                tempval = tempval / 100;
            }else if(toSiri.equals("k (kilo)")) {
                tempval = tempval / 1000.0;
            }else if(toSiri.equals("M (mega)")) {
                tempval = tempval / 1000000;
            }else if(toSiri.equals("G (giga)")) {
                tempval = tempval / 1000000000;
            }else if(toSiri.equals("T (tera)")) {
                tempval = tempval / 1000000000000.0;
            }else if(toSiri.equals("P (peta)")) {
                tempval = tempval / 1000000000000000.0;
            }else if(toSiri.equals("E (exa)")) {
                tempval = tempval / 1000000000000000000.0;
            }else if(toSiri.equals("Z (zetta)")) {
                tempval = tempval / 1000000000000000000000.0;
            }else if(toSiri.equals("Y (yotta)")) {
                // 1e24 gives 1 in yotta.
                tempval = tempval / 1000000000000000000000000.0;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_timezone")) {
            //시차
            if(toSiri.equals("GMT-11h")) {
                // From GMT to a zone behind it subtracts the offset: 12 GMT gives 1 in GMT-11h. As
                // in convtBase, results are not wrapped into 0 to 24.
                tempval = tempval - 11.0;
            }else if(toSiri.equals("GMT-10h")) {
                tempval = tempval - 10.0;
            }else if(toSiri.equals("GMT-9h")) {
                tempval = tempval - 9.0;
            }else if(toSiri.equals("GMT-8h") || toSiri.equals("GMT-8h (PST)")) {
                tempval = tempval - 8.0;
            }else if(toSiri.equals("GMT-7h") || toSiri.equals("GMT-7h (PDT)")) {
                tempval = tempval - 7.0;
            }else if(toSiri.equals("GMT-6h")) {
                tempval = tempval - 6.0;
            }else if(toSiri.equals("GMT-5h") || toSiri.equals("GMT-5h (EST)")) {
                tempval = tempval - 5.0;
            }else if(toSiri.equals("GMT-4h") || toSiri.equals("GMT-4h (EDT)")) {
                tempval = tempval - 4.0;
            }else if(toSiri.equals("GMT-3h")) {
                tempval = tempval - 3.0;
            }else if(toSiri.equals("GMT-2h")) {
                tempval = tempval - 2.0;
            }else if(toSiri.equals("GMT-1h")) {
                tempval = tempval - 1.0;
            }else if(toSiri.equals("GMT+0h")) {
                // GMT+0h keeps the base hour.
                tempval = tempval - 0.0;
            }else if(toSiri.equals("GMT+1h") || toSiri.equals("GMT+1h (CET)")) {
                tempval = tempval + 1.0;
            }else if(toSiri.equals("GMT+2h")) {
                tempval = tempval + 2.0;
            }else if(toSiri.equals("GMT+3h")) {
                tempval = tempval + 3.0;
            }else if(toSiri.equals("GMT+4h")) {
                tempval = tempval + 4.0;
            }else if(toSiri.equals("GMT+5h")) {
                tempval = tempval + 5.0;
            }else if(toSiri.equals("GMT+5:30h") || toSiri.equals("GMT+5:30h (IST)")) {
                // 9 GMT gives 14.5, read as 14:30, in GMT+5:30h.
                tempval = tempval + 5.5;
            }else if(toSiri.equals("GMT+6h")) {
                tempval = tempval + 6.0;
            }else if(toSiri.equals("GMT+7h")) {
                tempval = tempval + 7.0;
            }else if(toSiri.equals("GMT+8h")) {
                tempval = tempval + 8.0;
            }else if(toSiri.equals("GMT+9h") || toSiri.equals("GMT+9h (KST)") || toSiri.equals("GMT+9h (JST)")) {
                // 15 GMT gives 24 in GMT+9h, not 0.
                tempval = tempval + 9.0;
            }else if(toSiri.equals("GMT+10h")) {
                tempval = tempval + 10.0;
            }else if(toSiri.equals("GMT+11h")) {
                tempval = tempval + 11.0;
            }else if(toSiri.equals("GMT+12h")) {
                tempval = tempval + 12.0;
            }else {
                tempval = tempval / 1;
            }
        }else if(selectedTab.equals("tab_bloodsugar")) {
            //1.mg/dℓ 2.mmo/ℓ 3.Hb-A1c % ((A1c+2.52)/1.583) 4.Hb-A1c mmol/mol ((A1c/10.929+2.15)*1.583-2.52)
            if(toSiri.equals("mg/dL")) {
                // 5.51 mmol/L gives about 100 mg/dL.
                tempval = tempval * 18.15;
            }else if(toSiri.equals("mmol/L")) {
                tempval = tempval / 1;
            }else if(toSiri.equals("Hb-A1c %")) {
                // Reverses the percentage mapping: 8.561 gives (8.561 + 2.52) / 1.583 = 7.0 ％.
                tempval = (tempval + 2.52) / 1.583;
            }else if(toSiri.equals("mmol/mol")) {
                // Goes through the percentage and then applies (% − 2.15) × 10.929: 8.561 gives
                // about 53 mmol/mol.
                tempval = ((tempval + 2.52) / 1.583 - 2.15) * 10.929;
            }else {
                tempval = tempval / 1;
            }
        }

        // Every category except speed returns here.
        return tempval;
    }

    /* ============================================ *
     *
     * 속도(SpeedCal)
     *
     * ============================================ */
    public static class SpeedCal {
        public int primaryCount = 0;
        public int secondaryCount = 0;
        public int tertiaryCount = 0;

        //1.m/s 2.ft/s 3.km/s 4.m/min 5.ft/min 6.km/min 7.㎞/h 8.mi/h (mph) 9.knot 10.Beaufort 11.mach
        // 12.min/km 13.min/mile (원본값을 기준단위(m/s)로 변경)
        public static double toBaseSpeed(String unit, double val) {
            // Converts a speed in unit to metres per second, which fromBaseSpeed then takes as its
            // input; a label that matches no branch returns val unchanged.
            if(unit.equals("m/s")) {
                val = val * 1;
            }else if(unit.equals("ft/s")) {
                // 1 ft/s gives 0.3048 m/s.
                val = val * 0.3048;
            }else if(unit.equals("km/s")) {
                val = val * 1000;
            }else if(unit.equals("m/min")) {
                val = val / 60;
            }else if(unit.equals("ft/min")) {
                // 1 ft/min gives 0.3048 / 60 ≈ 0.00508 m/s.
                val = val * 0.3048 / 60;
            }else if(unit.equals("km/min")) {
                val = val * 1000 / 60;
            }else if(unit.equals("km/h")) {
                // 36 km/h give 36 × 1000 / 3600 = 10 m/s.
                val = val * 1000 / 3600;
            }else if(unit.equals("mi/h (mph)")|| unit.equals("mph")) {
                // Both mph labels share this branch: 1 mph ≈ 0.44704 m/s.
                val = val * 1.609344 * 1000 / 3600;
            }else if(unit.equals("knot")) {
                // 1 knot is 1.852 km/h, about 0.51444 m/s.
                val = val * 1.852 * 1000 / 3600;
            }else if(unit.equals("mach")) {
                // Mach is fixed at 340 m/s with no dependence on altitude or temperature.
                val = val * 340;
            }else if(unit.equals("Beaufort")) {
                //베포트풍력
                int force = (int) (val + 0.00000001);
                // Stays 0 for a force of zero or below, so such inputs give 0 m/s.
                float knots = 0.0f;

                // The force comes from truncating val plus 1e-8, so 4.9999999995 counts as 5 and
                // 3.7 counts as 3. Each force maps to the knot value at the start of its band.
                if(force > 0) {
                    if(force == 1) {
                        knots = 1;
                    }else if(force == 2) {
                        knots = 4;
                    }else if(force == 3) {
                        knots = 7;
                    }else if(force == 4) {
                        knots = 11;
                    }else if(force == 5) {
                        knots = 16;
                    }else if(force == 6) {
                        knots = 22;
                    }else if(force == 7) {
                        knots = 28;
                    }else if(force == 8) {
                        knots = 34;
                    }else if(force == 9) {
                        knots = 41;
                    }else if(force == 10) {
                        knots = 48;
                    } else if (force == 11) {
                        knots = 56;
                    } else if (force >= 12) {
                        // Any force of 12 or more uses 64 knots.
                        knots = 64;
                    }
                }

                // Knots become m/s like the knot branch: force 5 gives 16 knots, 16 × 1.852 × 1000
                // / 3600 ≈ 8.2311 m/s.
                val = knots * 1.852 * 1000 / 3600;
            }else if(unit.equals("min/km")) {
                // Pace is inverted into speed: 5 min/km gives 1000 / 300 ≈ 3.333 m/s. An input of
                // 0 divides by zero in double arithmetic and gives +Infinity.
                val = 1000 / (val * 60);
            }else if(unit.equals("min/mile")) {
                // The same for miles: 8 min/mile gives 1609.344 / 480 ≈ 3.3528 m/s.
                val = 1609.344 / (val * 60);
            }

            // Every speed unit, matched or not, returns here.
            return val;
        }

        //원본값을 내부기준값(m/s)으로 변환한 값을 -> 최종값 변환
        public static double fromBaseSpeed(String unit, double val) {
            // Takes a value in m/s and expresses it in unit, inverting each toBaseSpeed branch;
            // unmatched labels return val unchanged.
            if(unit.equals("m/s")) {
                val = val / 1;
            }else if(unit.equals("ft/s")) {
                val = val / 0.3048;
            }else if(unit.equals("km/s")) {
                val = val / 1000;
            }else if(unit.equals("m/min")) {
                val = val * 60;
            }else if(unit.equals("ft/min")) {
                val = val / 0.3048 * 60;
            }else if(unit.equals("km/min")) {
                val = val / 1000 * 60;
            }else if(unit.equals("km/h")) {
                // 10 m/s give 36 km/h.
                val = val / 1000 * 3600;
            }else if(unit.equals("mi/h (mph)")|| unit.equals("mph")) {
                val = val / 1.609344 / 1000 * 3600;
            }else if(unit.equals("knot")) {
                val = val / 1.852 / 1000 * 3600;
            }else if(unit.equals("mach")) {
                // 340 m/s give Mach 1.
                val = val / 340;
            }else if(unit.equals("Beaufort")) {
                //베포트풍력
                int knots = (int) (val / 1.852 / 1000 * 3600 + 0.00000001);
                // Knots are truncated after adding 1e-8, so 8.2311 m/s, which may come back as a
                // hair under 16 knots, still counts as 16 and maps to force 5. force stays 0 when
                // knots are 0 or negative.
                int force = 0;

                // Thresholds match the knot values in toBaseSpeed, so a force converted there and
                // back is kept; speeds between bands round down to the lower force.
                if (knots >= 64) {
                    force = 12;
                } else if (knots >= 56) {
                    force = 11;
                } else if (knots >= 48) {
                    force = 10;
                } else if (knots >= 41) {
                    force = 9;
                } else if (knots >= 34) {
                    force = 8;
                } else if (knots >= 28) {
                    force = 7;
                } else if (knots >= 22) {
                    force = 6;
                } else if (knots >= 16) {
                    force = 5;
                } else if (knots >= 11) {
                    force = 4;
                } else if (knots >= 7) {
                    force = 3;
                } else if (knots >= 4) {
                    force = 2;
                } else if (knots > 0) {
                    // Any positive knot count below 4 is force 1.
                    force = 1;
                }

                // The result is an integer force stored as a double.
                val = force;
            }else if(unit.equals("min/km")) {
                // Pace and speed use the same formula, so it undoes itself: 3.333 m/s give 5
                // min/km, and 0 m/s give +Infinity.
                val = 1000 / (val * 60);
            }else if(unit.equals("min/mile")) {
                // 3.3528 m/s give 1609.344 / 201.168 = 8 min/mile.
                val = 1609.344 / (val * 60);
            }

            // Every speed unit, matched or not, returns here.
            return val;
        }
    }

}
