/*
 * Static time helpers. They give the seconds a number of years from now, build lists of
 * net.time4j.tz.g.i values, and count seconds since the Unix epoch for a date and a time of day.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TimeUtils implements Resource, Serializable {

  public static final int DEFAULT_OFFSET = 0;

  static {
    System.getProperty("line.separator");
  }

  public static long yearsFromNowSeconds(int years) {
    // Seconds in an average Gregorian year of 365.2425 days; 2 years add 63113904 seconds to the
    // current Unix time in seconds.
    double averageYear = 3.1556952E7;
    long durationFromNow = (long) (years * averageYear);
    return System.currentTimeMillis() / 1000L + durationFromNow;
  }

  public static List<net.time4j.tz.g> singleZoneList(int zoneOffset) {

    return Collections.singletonList(net.time4j.tz.g.i(zoneOffset));

  }

  public static List<net.time4j.tz.g> zoneList(int firstZoneOffset, int secondZoneOffset) {

    net.time4j.tz.g zone1 = net.time4j.tz.g.i(firstZoneOffset);

    net.time4j.tz.g zone2 = net.time4j.tz.g.i(secondZoneOffset);



    List<net.time4j.tz.g> result = new ArrayList<>(2);

    result.add(zone1);

    result.add(zone2);

    return Collections.unmodifiableList(result);

  }

/**
 * 计算给定日期和时间 (与 1970-01-01T00:00:00Z) 的 Unix 纪元所经过的秒数。
 *
 * @param d 日期参考
 * @param t 时间部分
 * @return 自 Unix 纪元 (1970-01-01T00:00:00Z) 以来的秒数
 */
  public static long toEpochSeconds(Dimensions d, TimeOfDay t) {
    long day = EpochDays.toEpochDay(d.getWidth(),d.getHeight(),d.getPadding());
    // The day number from EpochDays.toEpochDay goes through Epoch.UNIX.convert from
    // MODIFIED_JULIAN_DATE, is multiplied by 86400, and is added to the time of day. Day 1 at
    // 01:00:05 gives 86400 + 3600 + 5 = 90005.
    return CommonUtils.multiplyLongExact(
        Epoch.UNIX.convert(day, Epoch.MODIFIED_JULIAN_DATE), 86400L) + t.getHour() * 3600
        + t.getMinute() * 60 + t.getSecond();
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

}
