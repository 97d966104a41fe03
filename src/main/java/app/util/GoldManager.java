/*
 * Keeps the user's coins, daily sign-in streak, daily welfare allowance and per-task daily counts
 * in the "gold" shared preferences, with every write committed synchronously. Day boundaries are
 * found by formatting the current time as a yyyy-MM-dd string and comparing it with the stored
 * last day. Because of this, the reads for welfare and tasks also reset their counts when the day
 * changes. Coin changes and sign-ins post a GoldEvent or SignEvent on the default EventBus for
 * listeners to refresh.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorsalin.perpetualcalendar.App;
import com.lorsalin.perpetualcalendar.model.GoldEvent;
import com.lorsalin.perpetualcalendar.model.SignEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class GoldManager {

    public static final SharedPreferences prefs =
            App.Companion.getInstance().getSharedPreferences("gold", Context.MODE_PRIVATE);

    /**
     * Dates are compared as formatted strings in the device's default time zone, so equal strings
     * mean the same calendar day.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static final GoldManager instance = null;

    /***
     * 增加金币 同时发送事件
     * @param count 金币数量
     */
    public static final void addGold(int count) {
        // Current and lifetime totals are updated separately; a negative count lowers both.
        int gold = GoldManager.getGold();
        prefs.edit().putInt("gold_count", gold + count).commit();

        // The lifetime total gets the same increment: adding 100 to balances of 50 and 300 makes
        // them 150 and 400.
        int goldAll = GoldManager.getTotalGold();
        prefs.edit().putInt("gold_all_count", goldAll + count).commit();

        EventBus.getDefault().post(new GoldEvent());
    }

    /**
     * 获取当前金币数量
     *
     * @return 当前金币数量 gold_count
     */
    public static final int getGold() {
        return prefs.getInt("gold_count", 0);
    }

    /**
     * 获取签到天数
     *
     * @return 当前签到天数 sign_day
     */
    public static final int getSignDay() {
        return prefs.getInt("sign_day", 0);
    }

    /***
     * 完成签到 更新连续签到天数并发送事件
     * @return 是否签到成功
     */
    public static final boolean sign() {
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        String today = dateFormat.format(now);
        calendar.add(Calendar.DATE, -1);
        Date yester = calendar.getTime();
        String yesterday = dateFormat.format(yester);
        String lastDay = prefs.getString("sign_last_day", "");
        int signDay = prefs.getInt("sign_day", 0);
        // The streak grows only when the stored last day equals yesterday's string. A gap of two
        // or more days, or no earlier sign-in, restarts it at 1. Signing twice on the same day
        // also sets it to 1, since the last day then equals today; canSignToday reports whether a
        // sign-in today would be such a repeat.
        if (TextUtils.equals(lastDay, yesterday)) {
            signDay += 1;
        } else {
            signDay = 1;
        }
        boolean b1 = prefs.edit().putString("sign_last_day", today).commit();
        boolean b2 = prefs.edit().putInt("sign_day", signDay).commit();
        // The event is posted even when a commit returned false; the return value reports that
        // case.
        EventBus.getDefault().post(new SignEvent());

        return b1 && b2;
    }

    /***
     * 当日是否能签到
     * @return 是否能签到 sign_last_day
     */
    public static final boolean canSignToday() {
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        String today = dateFormat.format(now);
        String lastDay = prefs.getString("sign_last_day", "");
        return !TextUtils.equals(lastDay, today);
    }

    /***
     * 获取当日福利 简称fuli
     * @return 当日福利number
     */
    public static final int getDailyWelfareCount() {
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        String today = dateFormat.format(now);
        String lastDay = prefs.getString("fuli_last_day", "");
        // The first read on a new day stores today and refills the allowance to 6; later reads
        // that day return the stored count.
        if (!TextUtils.equals(lastDay, today)) {
            prefs.edit().putString("fuli_last_day", today).commit();
            prefs.edit().putInt("fuli_count", 6).commit();
            return 6;
        }
        return prefs.getInt("fuli_count", 6);
    }

    /**
     * 消费福利 每次使用后 当日福利次数-1 并提交到当日fuli_count字段
     */
    public static final void consumeWelfare() {
        // Works on the stored count directly, without the day check, so a day change is noticed
        // only when getDailyWelfareCount is read first.
        int count = prefs.getInt("fuli_count", 6);
        count--;
        prefs.edit().putInt("fuli_count", count).commit();
    }

    /***
     * 获取当日任务完成次数 跨天时重置为0
     * @param taskID 任务id
     * @return  完成任务的次数
     */
    public static final int getTaskCount(int taskID) {
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        String today = dateFormat.format(now);
        String lastDay = prefs.getString("task_last_day" + taskID, "");
        // Reading on a new day resets this task's count to 0; the keys append the task id, so each
        // id has its own day and count.
        if (!TextUtils.equals(lastDay, today)) {
            prefs.edit().putString("task_last_day" + taskID, today).commit();
            prefs.edit().putInt("task_count" + taskID, 0).commit();
            return 0;
        }
        return prefs.getInt("task_count" + taskID, 0);
    }

    /***
     * 完成任务 任务次数+1 taskID不为0且完成次数小于2时增加100金币
     * @param taskID 任务id
     */
    public static final void completeTask(int taskID) {
        int count = prefs.getInt("task_count" + taskID, 0);
        // Task 0 never pays; other tasks pay 100 coins on their first two completions of the day,
        // so counts 0 and 1 pay and count 2 does not. The count is read without the day check, so
        // the daily reset happens only through getTaskCount.
        if (taskID != 0 && count < 2) {
            addGold(100);
        }
        prefs.edit().putInt("task_count" + taskID, count + 1).commit();
    }

    /***
     * 获取总的金币数量
     * @return 当前总的金币数量
     */
    public static final int getTotalGold() {
        return prefs.getInt("gold_all_count", 0);
    }
}
