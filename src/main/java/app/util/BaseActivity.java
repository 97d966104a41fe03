/*
 * Base activity that picks the text size theme from the stored setting and registers each activity
 * with ActivityStack while it exists. The activity is removed from ActivityStack again on destroy.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorsalin.perpetualcalendar.R;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored 1 picks small and 3 picks big; 2, the default, and any other value pick middle.
        // The theme must be set before the subclass inflates its views for it to take effect.
        switch (SettingPrefs.getTextSize()) {
            case 1: {
                setTheme(R.style.Default_TextSize_Small);
            }
            break;
            case 3: {
                setTheme(R.style.Default_TextSize_Big);
            }
            break;
            default: {
                setTheme(R.style.Default_TextSize_Middle);
            }
            break;
        }

        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
