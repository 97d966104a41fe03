/*
 * Runs the app's HTTP client against a local StubServer and checks the holiday answers it serves.
 * Before each test the server starts and its address is set as the HttpManager.REDIRECT_BASE
 * system property; after each test both are undone. The test relies on that property to send
 * requests for the holiday API to the stub. holiday() then waits for the JSON callback by idling
 * the main looper.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorsalin.perpetualcalendar.model.ResponseData;
import com.lorsalin.perpetualcalendar.model.ResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.http.client.HttpManager;
import app.http.client.model.HttpResponse;
import app.http.client.request.HttpRequest;
import app.util.JsonCallback;

@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
    final StubServer server = new StubServer();

    @Before
    public void start() throws Exception {
        System.setProperty(HttpManager.REDIRECT_BASE, server.start());
    }

    @After
    public void stop() {
        server.stop();
        // System properties outlive the test, so the property is cleared to keep a later test from
        // being pointed at a server that has stopped.
        System.clearProperty(HttpManager.REDIRECT_BASE);
    }

    // Asks for the day the way HomeFragment.requestHoliday does and reads the answer as HolidayCallback does.
    static ResponseModel holiday(String date) throws Exception {
        // One-element arrays let the anonymous callback store results that this method can then
        // read.
        ResponseModel[] answer = new ResponseModel[1];
        boolean[] done = new boolean[1];
        new HttpRequest("http://www.mxnzp.com/api//holiday/single/" + date).execute(new JsonCallback<ResponseModel>() {
            @Override
            public void success(HttpResponse<ResponseModel> response) {
                answer[0] = response.body;
                done[0] = true;
            }

            @Override
            public void error(HttpResponse<ResponseModel> response) {
                done[0] = true;
            }
        });
        // Polls up to 250 times, 20 ms apart, about 5 s in all; each idle lets callbacks posted to
        // the main looper run.
        for (int i = 0; i < 250 && !done[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The error callback leaves the answer null, so this fails both for an error and for a
        // timeout, and names the date.
        assertTrue(date, answer[0] != null);
        return answer[0];
    }

    @Test
    public void aLegalHolidayAndAPlainSaturdayHaveTheirKnownValuesAndABadDateGetsCodeZero() throws Exception {
        ResponseData national = holiday("20231001").getData();
        assertEquals("2023-10-01", national.getDate());
        assertEquals(Integer.valueOf(2), national.getType());
        assertEquals("国庆节", national.getTypeDes());
        assertEquals(Integer.valueOf(0), national.getWeekDay());
        assertEquals("八月十七", national.getLunarCalendar());
        assertEquals("癸卯", national.getYearTips());
        assertEquals("兔", national.getChineseZodiac());
        assertEquals("天秤座", national.getConstellation());
        assertEquals(Integer.valueOf(274), national.getDayOfYear());
        assertEquals(Integer.valueOf(40), national.getWeekOfYear());
        assertEquals("", national.getSolarTerms());
        assertTrue(national.getSuit(), national.getSuit().contains("."));

        ResponseData saturday = holiday("20231014").getData();
        assertEquals(Integer.valueOf(1), saturday.getType());
        assertEquals("周末", saturday.getTypeDes());
        assertEquals(Integer.valueOf(6), saturday.getWeekDay());
        assertEquals("八月三十", saturday.getLunarCalendar());

        // Month 13 must still arrive through success, with code 0 and no data, because holiday()
        // fails on the error path.
        ResponseModel bad = holiday("20231301");
        assertEquals(Integer.valueOf(0), bad.getCode());
        assertNull(bad.getData());
    }
}
