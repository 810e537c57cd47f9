/*
 * Serves as the home screen. It lays out a grid of image tiles, fills two ad areas, and wires each
 * tile so that a tap first goes through AdGate.show; the matching calculator activity opens only
 * when that gate calls back. Back presses are routed by AdUnitConfig.getBackPressMode and
 * isExitScreenEnabled to an exit screen, to a double-tap-to-quit window kept in exitTapped, or to
 * ActivityHelper.handleBack. exitTapped is the only value that carries from one call to the next.
 * onResume logs the screen on every return to the foreground, including the return from a
 * calculator.
 */
package com.evvalor.financecalculator.getloanview.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evvalor.financecalculator.getloanview.R;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Amount;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Breakevent;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_CompareLoan;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Compound;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Cumulative;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Delivery;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Discount;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_EMI;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_FD;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Futures;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_GST;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Inflation;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Interest;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Intraday;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Investment;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_LoanComparison;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Lumpsum;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Margin;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Moratorium;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Options;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_PPF;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Profitmargin;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_RD;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_ROI;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Rate;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_SCSS;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_SIP_Activity;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_SWP;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Salestax;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Sip;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Tenure;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Tips;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_VAT;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.Finance_Maruti_Valueadded;
import com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity.UnitPriceActivity;

import common.ActivityHelper;
import common.AdGate;
import common.AdUnitConfig;
import common.BannerAdLoader;
import common.BaseActivity;
import common.NativeAdLoader;
import common.NetworkChecker;

/**
 * Both lifecycle overrides call through to BaseActivity before doing their own work, so anything
 * BaseActivity sets up is in place before the layout and ads are loaded here.
 */
public class MainActivity extends BaseActivity {

    /**
     * Compared against AdUnitConfig.getBackPressMode(). A mode of 0 selects the in-activity exit
     * handling, and any other value hands the back press to ActivityHelper.handleBack.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Only these nine tiles are kept in fields. Every other tile is looked up into a local in
     * onCreate and is reachable afterwards only through its own listener.
     */
    public ImageView moratoriumCalculatorButton, deliveryButton,futuresButton, rateCalculatorButton,amountCalculatorButton, tenureCalculatorButton,loanComparisonButton,intradayButton,optionsButton;
    /**
     * Starts false for each new instance, so a recreated activity needs two taps again. It is set
     * only on the double-tap path and cleared by the reset posted 3000 ms later.
     */
    public boolean exitTapped = false;

    /**
     * super.onBackPressed is never called, so the default behaviour of finishing just this
     * activity does not run. Every outcome comes from one of the branches below.
     */
    @Override
    public void onBackPressed() {
        if (AdUnitConfig.getBackPressMode() == DEFAULT_FLAG) {
            // When the exit screen is enabled, the double-tap timer is skipped entirely and
            // exitTapped is neither read nor changed.
            if (AdUnitConfig.isExitScreenEnabled()) {
                NetworkChecker.showExitScreen(this);
            } else {
                // A second tap inside the window ends the task's affinity stack through
                // finishAffinity, not just this activity.
                if (exitTapped) {
                    finishAffinity();
                } else {
                    // Example: taps at 0 s and 2 s quit. Taps at 0 s and 4 s do not, because the
                    // reset posted at 0 s fires at 3 s, so the tap at 4 s shows the toast again
                    // and opens a new window that lasts until 7 s.
                    exitTapped = true;
                    Toast.makeText(this, "Please tap again!", Toast.LENGTH_SHORT).show();
                    // new Handler() binds to the calling thread's looper, here the main thread, so
                    // the reset runs on the same thread that reads the flag. A reset is posted
                    // only while exitTapped is false, and the flag turns false again only when
                    // that reset runs, so at most one reset is pending per instance.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitTapped = false;
                        }
                    }, 3000);
                }
            }
        } else {
            // Any non-zero mode delegates to ActivityHelper.handleBack with this activity.
            // exitTapped is not touched on this path, so switching modes leaves the flag as it
            // was.
            ActivityHelper.handleBack(this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, since those ids are searched for in the view
        // hierarchy inflated from activity_main.
        setContentView(R.layout.activity_main);

        // BannerAdLoader gets the _full pair of containers with the fixed size string "big".
        // NativeAdLoader gets the other pair, with a type read from AdUnitConfig at creation time,
        // so a later config change shows only after the next onCreate.
        LinearLayout llline_full = findViewById(R.id.llline_full);
        LinearLayout llnative_full = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this,llnative_full,llline_full,"big");

        LinearLayout llline = findViewById(R.id.llline);
        LinearLayout llnative = findViewById(R.id.llnative);
        NativeAdLoader.load(this,llnative,llline, AdUnitConfig.getNativeAdType());

        // findViewById returns null for an id that is not in activity_main, and the
        // setOnClickListener calls below would then throw NullPointerException. The view behind
        // each id must also be an ImageView, or the assignment fails with ClassCastException; that
        // includes ll_LoanComparison despite its prefix.
        loanComparisonButton = findViewById(R.id.ll_LoanComparison);
        amountCalculatorButton = findViewById(R.id.amount_calculator);
        tenureCalculatorButton = findViewById(R.id.tenure_calculator);
        rateCalculatorButton = findViewById(R.id.rate_calculator);
        moratoriumCalculatorButton = findViewById(R.id.moratorium_calculator);
        intradayButton = findViewById(R.id.intraday);
        deliveryButton = findViewById(R.id.delivery);
        futuresButton = findViewById(R.id.futures);
        optionsButton = findViewById(R.id.options);
        // Every tile follows one pattern: a tap calls AdGate.show with this activity and a
        // callback, and the target is started inside onResult. Navigation therefore happens only
        // if and when AdGate invokes that callback. The unlocked argument is not consulted, so a
        // true or a false result opens the same screen.
        intradayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is required here because a plain this inside the anonymous
                // listener would refer to the OnClickListener, not to the activity.
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        // The explicit Intent names the target class and carries no extras, so
                        // nothing from this screen is passed on. The target must be declared in
                        // the manifest, or startActivity throws ActivityNotFoundException. This
                        // activity stays in the back stack beneath it, since nothing here calls
                        // finish.
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Intraday.class));
                    }
                });
            }
        });
        // The delivery, futures and options tiles differ from the intraday tile only in the class
        // they open; each has its own field and its own anonymous listener.
        deliveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Delivery.class));
                    }
                });            }
        });
        futuresButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Futures.class));
                    }
                });            }
        });
        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Options.class));
                    }
                });            }
        });
        // ll_LoanComparison opens Finance_Maruti_LoanComparison, which is a different class from
        // the Finance_Maruti_CompareLoan opened by iv_compareloan further down. Keep the two
        // mappings distinct when editing either one.
        loanComparisonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_LoanComparison.class));
                    }
                });            }
        });
        // The amount, tenure, rate and moratorium tiles each open a separate class from the
        // ORUser_Activity package. They are gated exactly like the market tiles above.
        amountCalculatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Amount.class));

                    }
                });            }
        });
        tenureCalculatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Tenure.class));

                    }
                });
        }
        });
        rateCalculatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Rate.class));
                    }
                });      }
        });
        // This is the last tile held in a field; from here on, tiles live only in onCreate locals.
        moratoriumCalculatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Moratorium.class));
                    }
                });      }
        });

        // From here each view is a local. Its listener captures MainActivity.this rather than the
        // local variable, so the local going out of scope when onCreate returns does not affect
        // the listener.
        ImageView iv_emical = findViewById(R.id.iv_emical);
        iv_emical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_EMI.class));

                    }
                });
            }
        });
        // The PPF, FD and RD tiles repeat the same gate-then-start pattern with their own target
        // classes. None of them shares state with the others.
        ImageView iv_ppf = findViewById(R.id.iv_ppf);
        iv_ppf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_PPF.class));

                    }
                });
            }
        });
        ImageView iv_fd = findViewById(R.id.iv_fd);
        iv_fd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_FD.class));

                    }
                });
            }
        });
        ImageView iv_rd = findViewById(R.id.iv_rd);
        iv_rd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_RD.class));

                    }
                });
            }
        });
        ImageView iv_roi = findViewById(R.id.iv_roi);
        iv_roi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_ROI.class));

                    }
                });
            }
        });
        ImageView iv_valueadded = findViewById(R.id.iv_valueadded);
        iv_valueadded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Valueadded.class));

                    }
                });
            }
        });
        ImageView iv_investment = findViewById(R.id.iv_investment);
        iv_investment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Investment.class));

                    }
                });
            }
        });
        // iv_compareloan opens Finance_Maruti_CompareLoan, not the Finance_Maruti_LoanComparison
        // opened by ll_LoanComparison above. These are two separate targets.
        ImageView iv_compareloan = findViewById(R.id.iv_compareloan);
        iv_compareloan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_CompareLoan.class));

                    }
                });
            }
        });
        ImageView iv_interest = findViewById(R.id.iv_interest);
        iv_interest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Interest.class));

                    }
                });
            }
        });
        // iv_sip opens Finance_Maruti_SIP_Activity, while iv_advance_sip just below opens
        // Finance_Maruti_Sip. The two names are easy to swap when editing.
        ImageView iv_sip = findViewById(R.id.iv_sip);
        iv_sip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_SIP_Activity.class));

                    }
                });
            }
        });

        // This tile is the one mapped to Finance_Maruti_Sip. The plain iv_sip tile above goes to
        // Finance_Maruti_SIP_Activity.
        ImageView iv_advance_sip = findViewById(R.id.iv_advance_sip);
        iv_advance_sip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Sip.class));

                    }
                });
            }
        });
        ImageView iv_swp = findViewById(R.id.iv_swp);
        iv_swp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_SWP.class));

                    }
                });
            }
        });

        ImageView iv_lumpsum = findViewById(R.id.iv_lumpsum);
        iv_lumpsum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Lumpsum.class));

                    }
                });
            }
        });
        ImageView iv_scss = findViewById(R.id.iv_scss);
        iv_scss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_SCSS.class));

                    }
                });
            }
        });
        ImageView iv_compound = findViewById(R.id.iv_compound);
        iv_compound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Compound.class));

                    }
                });
            }
        });
        // The tips tile is gated the same way as the calculators, so it opens only after the
        // AdGate callback fires.
        ImageView iv_tips = findViewById(R.id.iv_tips);
        iv_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Tips.class));

                    }
                });
            }
        });
        ImageView iv_margin = findViewById(R.id.iv_margin);
        iv_margin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Margin.class));

                    }
                });
            }
        });
        ImageView iv_cumulative = findViewById(R.id.iv_cumulative);
        iv_cumulative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Cumulative.class));

                    }
                });
            }
        });
        // The sales tax, GST and VAT tiles each start their own activity class. None of the three
        // shares a target with another tile.
        ImageView iv_sales_tax = findViewById(R.id.iv_sales_tax);
        iv_sales_tax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Salestax.class));

                    }
                });
            }
        });
        ImageView iv_gst = findViewById(R.id.iv_gst);
        iv_gst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_GST.class));

                    }
                });
            }
        });
        ImageView iv_vat = findViewById(R.id.iv_vat);
        iv_vat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_VAT.class));

                    }
                });
            }
        });
        ImageView iv_inflation = findViewById(R.id.iv_inflation);
        iv_inflation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Inflation.class));

                    }
                });
            }
        });
        // UnitPriceActivity is the only target here without the Finance_Maruti_ prefix, yet it is
        // imported from the same ORUser_Activity package as the rest.
        ImageView iv_unit = findViewById(R.id.iv_unit);
        iv_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, UnitPriceActivity.class));

                    }
                });
            }
        });
        ImageView iv_discount = findViewById(R.id.iv_discount);
        iv_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Discount.class));

                    }
                });
            }
        });
        ImageView iv_profit = findViewById(R.id.iv_profit);
        iv_profit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Profitmargin.class));

                    }
                });
            }
        });
        // The view id and the class name are spelled differently here, so a search for one will
        // not find the other.
        ImageView iv_break_event = findViewById(R.id.iv_break_event);
        iv_break_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdGate.show(MainActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean unlocked) {
                        startActivity(new Intent(MainActivity.this, Finance_Maruti_Breakevent.class));

                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        // onResume runs after onCreate and again on each return to the foreground, so the screen
        // is logged on every visit, not only on first creation.
        super.onResume();

        // The same name string is passed as both arguments. The other screen shown in this code
        // follows the same convention with its own name.
        ActivityHelper.logScreen(MainActivity.this,"MainActivity", "MainActivity");
    }

}
