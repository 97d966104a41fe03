/*
 * Shows a month calendar and fills day-detail text views for the selected date. Selecting a day
 * formats it as yyyyMMdd and calls requestHoliday, which cancels all pending HTTP calls and starts
 * a request whose HolidayCallback gets this fragment. The static onGetHolidayData writes a
 * ResponseData into the views, and setHoliday lets outside code start a lookup. When
 * AdConfigManager holds a non-empty baiduNewsMain URL, an AgentWeb page is embedded below the
 * calendar.
 */
package app.profile

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import ads.config.AdConfigManager
import app.http.client.HttpManager
import app.http.client.request.HttpRequest

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.just.agentweb.AgentWeb
import com.lorsalin.perpetualcalendar.MainActivity
import com.lorsalin.perpetualcalendar.R
import com.lorsalin.perpetualcalendar.model.ResponseData

import unnamed.CalendarClickListener

/**
 * A simple [Fragment] subclass.
 */
class HomeFragment : Fragment() , CalendarView.OnCalendarSelectListener{

    /**
     * Set only when baiduNewsMain was non-empty at view creation; stays null otherwise.
     */
    var agentWeb : AgentWeb? = null;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home_main, container, false) ?: return null
        (view.findViewById<TextView>(R.id.titleView)).text = "" + (view.findViewById<CalendarView>(R.id.calendarView)).getCurYear() + "年" + view.findViewById<CalendarView>(R.id.calendarView).curMonth + "月";
        view.findViewById<TextView>(R.id.titleView).setOnClickListener(CalendarClickListener(2 ,view))
        view.findViewById<ImageView>(R.id.backBtn).setOnClickListener(CalendarClickListener(0 ,this))
        view.findViewById<TextView>(R.id.subTitleView).setOnClickListener(CalendarClickListener(1 ,this))
        view.findViewById<CalendarView>(R.id.calendarView).setOnCalendarSelectListener(this)
        // Runs once, 300 ms later on the UI thread, with this fragment and its root view.
        view.findViewById<CalendarView>(R.id.calendarView).postDelayed(DateKeyTask(view,this), 300)
        view.findViewById<CalendarView>(R.id.calendarView).setOnMonthChangeListener(DayChangeListener(view))
        // count() on a String counts its characters, so any non-empty URL takes this branch.
        if (AdConfigManager.instance.baiduNewsMain.count() > 0) {
            view.findViewById<FrameLayout>(R.id.webLayout).visibility = View.VISIBLE;
            // The web view fills webLayout, and UrlInterceptClient, given this fragment, sits in
            // the middleware web-client chain.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(view.findViewById<FrameLayout>(R.id.webLayout), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .useMiddlewareWebClient(UrlInterceptClient(this))
                    .createAgentWeb()
                    .ready()
                    .go(AdConfigManager.instance.baiduNewsMain);
        }
        else{
            view.findViewById<FrameLayout>(R.id.webLayout).visibility = View.GONE;
        }
        (this.activity as MainActivity).hideLoading();
        return view;
    }

    companion object {
        fun setHoliday(fragment: HomeFragment, date: String){
            fragment.requestHoliday(date)
        }

        /**
         * Returns quietly if the fragment's view is gone, so late responses after the view is
         * destroyed are dropped.
         */
        fun onGetHolidayData(fragment: HomeFragment, data: ResponseData){
            var v : View = fragment.view ?: return;
            var dayView = v.findViewById<TextView>(R.id.dayView);
            dayView.text = data.lunarCalendar;
            // weekDay 0 maps to Sunday (日); any value outside 0..6 leaves the day name empty. For
            // example, weekOfYear 12 and weekDay 3 give "第12周 周三".
            v.findViewById<TextView>(R.id.text4).text = "第" + data.weekOfYear.toString() + "周 " + "周" +
                    when (data.weekDay){
                        0 -> "日"
                        1 -> "一"
                        2 -> "二"
                        3 -> "三"
                        4 -> "四"
                        5 -> "五"
                        6 -> "六"
                        else -> ""
                    }
            // Dots become spaces so the entries read as a space-separated list; a null field
            // passes null text to the view.
            v.findViewById<TextView>(R.id.text5).text = data.suit?.replace(".", " ",false);
            v.findViewById<TextView>(R.id.text6).text = data.avoid?.replace(".", " ",false);
            v.findViewById<TextView>(R.id.text3).text = data.constellation + " " + data.yearTips + " (属" + data.chineseZodiac + ")";
            v.findViewById<TextView>(R.id.text1).text = "· " + data.typeDes;
            v.findViewById<TextView>(R.id.text2).text = "·" + data.solarTerms;
        }
    }

    /**
     * Cancelling covers every queued and running call on the shared client, not only earlier
     * holiday lookups, so the most recent request is the one left running.
     */
    fun requestHoliday(date: String) {
        // Drop any pending requests before querying the selected day
        val manager = HttpManager.Holder.INSTANCE
        for (call in manager.client().dispatcher().queuedCalls()) {
            call.cancel()
        }
        for (call in manager.client().dispatcher().runningCalls()) {
            call.cancel()
        }
        var path = "http://www.mxnzp.com/api//holiday/single/" + date
        var httpRequest = HttpRequest(path)
        // The response arrives asynchronously through HolidayCallback, which holds this fragment.
        httpRequest.execute(HolidayCallback(this))
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // Month and day are zero-padded to two digits and the year is put in front. For example,
        // year Y, month 3 and day 7 give Y followed by "0307".
        var date : String = if (calendar.month.toString().length == 1) "0" + calendar.month.toString() else calendar.month.toString();
        date = date + if (calendar.day.toString().length == 1) "0" + calendar.day.toString() else calendar.day.toString();
        date = calendar.year.toString() + date;
        requestHoliday(date);
    }

    /**
     * Selections outside the calendar's range are ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }
}
