/*
 * Tests the model layer's JSON and Parcel handling. SongInfoLongAdapter is registered for both
 * Long and long, to show how it reads numbers and strings. SplashConfigCallback.convert turns an
 * OkHttp response body into an AdConfigModel, and StoryModel must survive a Parcel round trip.
 * response wraps a string body in a minimal 200 response so it can be passed to convert.
 */
package com.lorsalin.perpetualcalendar.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.config.SplashConfigCallback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {
    static Response response(String body) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void longAdapterReadsBlankAsZeroAndCutsFractionsTowardZero() {
        GsonBuilder builder = new GsonBuilder();
        // The adapter is registered for the boxed and the primitive type alike, because Gson looks
        // adapters up by exact type.
        builder.registerTypeAdapter(Long.class, new SongInfoLongAdapter());
        builder.registerTypeAdapter(Long.TYPE, new SongInfoLongAdapter());
        Gson gson = builder.create();
        // A blank MP3Size string reads as 0, and so does the string "null".
        assertEquals(Long.valueOf(0), gson.fromJson("{\"MP3Size\":\"\"}", StoryModel.class).getSize());
        assertEquals(Long.valueOf(0), gson.fromJson("\"null\"", Long.class));
        // Fractions are cut toward zero whether they come as numbers or strings: 3.9 gives 3 and
        // -3.9 gives -3. Text that is not a number throws.
        assertEquals(Long.valueOf(3), gson.fromJson("3.9", long.class));
        assertEquals(Long.valueOf(-3), gson.fromJson("\"-3.9\"", Long.class));
        assertThrows(JsonParseException.class, () -> gson.fromJson("\"12a\"", Long.class));
    }

    @Test
    public void jsonCallbackParsesLenientlyIntoItsTypeAndEmptyGivesNull() throws Exception {
        // A null constructor argument is enough here, because only convert is called.
        SplashConfigCallback callback = new SplashConfigCallback(null);
        // Unquoted keys and single-quoted values parse, so the reading is lenient. Objects missing
        // from the JSON come back null.
        AdConfigModel config = callback.convert(response(
                "{splashAd:{source:2,appId:'a1',adId:'p1'},calendarConfig:{baiduNews:'https://n/'}}"));
        assertEquals(2, config.getSplashAd().getSource());
        assertEquals("p1", config.getSplashAd().getAdId());
        assertEquals("https://n/", config.getCalendarConfig().getBaiduNews());
        assertNull(config.getRewardVideoAd());

        // An empty body yields null, but a truncated object or an array where an object should be
        // throws JsonSyntaxException.
        assertNull(callback.convert(response("")));
        assertThrows(JsonSyntaxException.class, () -> callback.convert(response("{splashAd:")));
        assertThrows(JsonSyntaxException.class, () -> callback.convert(response("[1]")));
    }

    @Test
    public void storyModelParcelsEveryFieldWithOrWithoutSize() {
        // Runs once with a size and once with null, so a missing size must also round trip.
        for (Long size : new Long[]{4096L, null}) {
            StoryModel story = new StoryModel("7", "title", "http://s/7.mp3", size, "singer", "61", "intro");
            Parcel parcel = Parcel.obtain();
            story.writeToParcel(parcel, 0);
            // Rewinds to the start before reading back. Equality with the original shows that
            // every field was written and read in the same order.
            parcel.setDataPosition(0);
            assertEquals(story, StoryModel.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
    }
}
