/*
 * Keeps a clock corrected to a server's time. preGetNetTime asks the server on one background
 * thread and stores the HTTP Date header together with the local nanoTime at that moment.
 * getNetLongTime adds the nanoseconds elapsed since then. Until a fetch succeeds it returns the
 * device clock. Both sides lock on TimeHelper.class, so the pair of fields is always read as a
 * consistent pair.
 */
package com.pelrorex.app.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TimeHelper {

    private static Long netTime = 0L;

    /**
     * 上次获取到网络时间的,对应手机的纳秒时间,后面获取网络时间就通过网络时间+(当前纳秒-上次纳秒)/
     */
    private static Long netNanoTime = System.nanoTime();

    /**
     * 服务器地址
     */
    private static String SERVER_URL = System.getProperty("time.server.url", "http://www.bjtime.cn");

    /**
     * A single thread means repeated fetches run one after another and never in parallel.
     */
    static Executor executor = Executors.newSingleThreadExecutor();

    public static int ONE_DAY_SECONDS = 24 * 60 * 60;

    public static int ONE_HOUR_SECONDS = 60 * 60;

    public static int ONE_MINUTES_SECONDS = 60;

    /**
     * 获取网络时间
     */
    public static void preGetNetTime() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                URLConnection uc = null;
                try {
                    URL url = new URL(SERVER_URL);//取得资源对象
                    uc = url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    long ld = uc.getDate(); //取得网站日期时间
                    // A zero date means the response had no Date header, so the stored time is
                    // left alone.
                    if (ld != 0) {
                        synchronized (TimeHelper.class) {
                            netTime = ld;
                            netNanoTime = System.nanoTime();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }
            }
        });
    }

    /**
     * 获取网络时间
     */
    public static int getNetTime() {
        // Seconds truncated to int.
        int temp = (int) (getNetLongTime() / 1000);
        return temp;
    }


    /**
     * 获取网络时间
     */
    public static synchronized long getNetLongTime() {

        if (netTime == 0) {//说明没预先获取到网络时间，就用本地时间
            return System.currentTimeMillis();
        }
        //当前纳秒-上次网络纳秒,就是本地间隔的毫秒,网络时间+本地隔了的毫秒就等于当前时间了
        long time = (System.nanoTime() - netNanoTime) / (1000 * 1000);
        return netTime + time;
    }

    /**
     * 得到相差多少天
     *
     * @param startDate 较早时间
     * @param endDate   较晚时间
     */
    public static int getDiffDay(int startDate, int endDate) {
        // Integer division truncates toward zero: 1.5 days of seconds gives 1, and a reversed pair
        // gives a negative or zero count.
        return (endDate - startDate) / ONE_DAY_SECONDS;
    }
}
