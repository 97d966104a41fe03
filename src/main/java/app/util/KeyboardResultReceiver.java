package app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import com.lorsalin.perpetualcalendar.App;

public final class KeyboardResultReceiver extends ResultReceiver {
    public KeyboardResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == 1 || resultCode == 3) {
            InputMethodManager inputMethodManager = (InputMethodManager) App.getContext().getSystemService("input_method");
            inputMethodManager.toggleSoftInput(2, 0);
        }
    }
}
