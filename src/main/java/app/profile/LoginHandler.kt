/*
 * Receives login results as messages and updates ProfileFragment from them. For message 0, it
 * stores the nickname and avatar URL from a JSON object in LoginPrefs and toggles two login views.
 * It then has the ProfileFragment helpers refresh the login state, stats and sign-in days. All
 * other message codes are ignored.
 */
package app.profile

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import app.util.LoginPrefs

import com.lorsalin.perpetualcalendar.R

import org.json.JSONException
import org.json.JSONObject

@SuppressLint("HandlerLeak")
class LoginHandler : Handler {

    val fragment : ProfileFragment;

    constructor(fragment : ProfileFragment) {
        this.fragment = fragment;
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // Message 0 carries the user info as JSON
            0 -> {
                // msg.obj must be a non-null JSONObject; anything else makes this cast throw
                // before the try block.
                val userInfo: JSONObject? = msg.obj as JSONObject
                try {
                    // A missing key throws JSONException, which skips the rest of the block, so
                    // the views are not toggled, but the refresh below still runs.
                    LoginPrefs.setUserName(userInfo!!.getString("nickname"));
                    LoginPrefs.setUserImg(userInfo!!.getString("figureurl_qq_2"));

                    fragment?.view?.findViewById<RelativeLayout>(R.id.loginLayout)?.visibility = View.VISIBLE;
                    fragment?.view?.findViewById<LinearLayout>(R.id.loginOutBtn)?.visibility = View.INVISIBLE;
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val view: View? = fragment.view;
                if (view != null) {
                    ProfileFragment.refreshLoginState(fragment, view);
                    ProfileFragment.refreshStats(fragment, view);
                    ProfileFragment.refreshSignDay(fragment, view);
                }
            }
        }
    }


}
