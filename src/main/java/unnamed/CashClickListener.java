/*
 * Maps a CashActivity click to one action by index: 0 closes the screen, 1 and 2 pick one of two
 * payment types, 3 requests a withdrawal and 4 to 8 select a preset amount. The target is cast to
 * CashActivity on every click, and an unknown index throws a NullPointerException.
 */
package unnamed;

import android.view.View;

/**
 * Click listener that runs one of the CashActivity actions, chosen by index.
 */
public final class CashClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Must be a CashActivity, since every branch casts it to one.
     */
    public final Object target;

    public CashClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The index is fixed at construction, so one listener instance always runs the same
        // branch.
        switch (action) {
            case 0:
                ((com.lorsalin.perpetualcalendar.CashActivity) target).finish();
                break;
            case 1:
                // true and false choose between the two payment types handled by
                // selectPaymentType.
                com.lorsalin.perpetualcalendar.CashActivity.selectPaymentType(((com.lorsalin.perpetualcalendar.CashActivity) target), true);
                break;
            case 2:
                com.lorsalin.perpetualcalendar.CashActivity.selectPaymentType(((com.lorsalin.perpetualcalendar.CashActivity) target), false);
                break;
            case 3:
                com.lorsalin.perpetualcalendar.CashActivity.requestWithdraw(((com.lorsalin.perpetualcalendar.CashActivity) target));
                break;
            // Indices 4 to 8 map to the amounts 1, 20, 50, 100 and 200 in that order; for example
            // index 6 passes 50 to selectAmount.
            case 4:
                com.lorsalin.perpetualcalendar.CashActivity.selectAmount(((com.lorsalin.perpetualcalendar.CashActivity) target), 1);
                break;
            case 5:
                com.lorsalin.perpetualcalendar.CashActivity.selectAmount(((com.lorsalin.perpetualcalendar.CashActivity) target), 20);
                break;
            case 6:
                com.lorsalin.perpetualcalendar.CashActivity.selectAmount(((com.lorsalin.perpetualcalendar.CashActivity) target), 50);
                break;
            case 7:
                com.lorsalin.perpetualcalendar.CashActivity.selectAmount(((com.lorsalin.perpetualcalendar.CashActivity) target), 100);
                break;
            case 8:
                com.lorsalin.perpetualcalendar.CashActivity.selectAmount(((com.lorsalin.perpetualcalendar.CashActivity) target), 200);
                break;
            default:
                throw null;
        }
    }
}
