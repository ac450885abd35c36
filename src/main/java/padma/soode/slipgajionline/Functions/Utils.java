/*
 * Display helpers: the theme's action bar height in pixels, Unix-second timestamps formatted as a
 * time or a date, and amounts formatted as rupiah.
 */
package padma.soode.slipgajionline.Functions;

import android.content.Context;
import android.content.res.TypedArray;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import padma.soode.slipgajionline.R;

public class Utils {
    public static int getToolbarHeight(Context context) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        // Resolves the theme's actionBarSize to pixels, or 0 if the theme lacks it; the array must
        // be recycled after reading.
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        return toolbarHeight;
    }

    public static String getTime(long time) {
        Date date = new Date(time * 1000L); // *1000 is to convert seconds to milliseconds
        // Uses the device's default locale and time zone, so 0 prints as 00:00:00 UTC only on a
        // device set to UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss z"); // the format of your date
        return sdf.format(date);
    }

    public static String getDate(long time) {
        Date date = new Date(time * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy"); // the format of your date
        return sdf.format(date);
    }

    /**
     * Empty text is treated as 0, giving Rp. 0. German formatting puts dots between thousands and
     * a comma before decimals, so 1500000 becomes Rp. 1.500.000 and 1234.5 becomes Rp. 1.234,5.
     * Text that is not a number makes parseDouble throw.
     */
    public static String getRupiah(String angka) {
        String Rupiah = "Rp.";
        String angka_satu = "" + angka;

        if (angka.equals("")) {
            angka_satu += "0";
        }

        NumberFormat rupiahFormat = NumberFormat.getInstance(Locale.GERMANY);
        String rupiah = rupiahFormat.format(Double.parseDouble(angka_satu));
        return Rupiah + " " + rupiah;
    }
}
