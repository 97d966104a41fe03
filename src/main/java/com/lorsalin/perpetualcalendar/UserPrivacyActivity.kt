/*
 * Picks both the title and the body text from one boolean extra, so the two always match; the
 * texts are fixed strings in the companion object. The back button only finishes this screen.
 */
package com.lorsalin.perpetualcalendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import app.util.BaseActivity

/**
 * Shows the user agreement or the privacy policy, as the starter asks.
 */
class UserPrivacyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_privacy)
        // A missing extra reads as false, so an intent without it shows the privacy policy.
        val isUserAgreement = intent.getBooleanExtra(EXTRA_USER_AGREEMENT, false)
        findViewById<ImageView>(R.id.backBtn).setOnClickListener { finish() }
        findViewById<TextView>(R.id.titleView).text = if (isUserAgreement) "用户协议" else "隐私政策"
        findViewById<TextView>(R.id.contentView).text = if (isUserAgreement) USER_AGREEMENT else PRIVACY_POLICY
    }

    companion object {
        const val EXTRA_USER_AGREEMENT = "isUserAgreement"

        const val USER_AGREEMENT = "欢迎使用万年历。本应用为您提供日历、黄历、节假日查询和资讯浏览等服务。" +
                "请您合理使用本应用，不得利用本应用从事违法活动。" +
                "金币和提现等活动的规则以应用内说明为准，我们可能根据运营需要调整。" +
                "继续使用本应用即表示您同意本协议。"

        const val PRIVACY_POLICY = "我们重视您的隐私。为提供日历、广告和登录服务，本应用会在您授权后读取设备信息、存储和位置权限。" +
                "登录时我们仅保存您的昵称和头像，用于在个人页面显示。" +
                "我们不会出售您的个人信息，您可以随时退出登录或在系统设置中关闭权限。"

        /**
         * Callers go through start so the extra is always written under EXTRA_USER_AGREEMENT, the
         * key onCreate reads.
         */
        fun start(context: Context, isUserAgreement: Boolean) {
            context.startActivity(Intent(context, UserPrivacyActivity::class.java).putExtra(EXTRA_USER_AGREEMENT, isUserAgreement))
        }
    }
}
