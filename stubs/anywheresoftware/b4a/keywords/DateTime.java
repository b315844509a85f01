/*
 * Stand-in for the B4A runtime's DateTime: ticks are milliseconds; dates are MM/dd/yyyy, without a
 * colon, and DateParse of a date gives that day's midnight.
 */
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTime {
	/**
	 * Fixed in this stub; B4A formats with the settable DateTime.DateFormat, which defaults to
	 * MM/dd/yyyy.
	 */
	private static SimpleDateFormat format() {
		return new SimpleDateFormat("MM/dd/yyyy", Locale.US);
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return format().format(new java.util.Date(ticks));
	}

	public static long DateParse(String date) throws ParseException {
		return format().parse(date).getTime();
	}
}
