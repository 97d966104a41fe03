package com.lorsalin.perpetualcalendar.model;

import e.h.a.D;
import e.h.a.E;
import e.h.a.JsonDeserializationContext;
import e.h.a.JsonElement;
import e.h.a.JsonPrimitive;
import e.h.a.JsonSerializationContext;
import e.h.a.v;

import java.lang.reflect.Type;

/**
 * Converts JSON values to Long and back.
 */
public class SongInfoLongAdapter implements D<Long>, v<Long> {

    @Override
    public Long deserialize(JsonElement json, Type typeofT, JsonDeserializationContext context) {
        try {
            // Blank text and the literal text "null" both become 0. If this check throws, the
            // exception is ignored and parsing goes on.
            if (json.d().equals("") || json.d().equals("null")) {
                return 0L;
            }
        } catch (Exception ignored) {
        }
        try {
            boolean isNumber = true;
            double temp = 0.0;

            try {
                temp = json.a();
            } catch (NumberFormatException e) {
                isNumber = false;
            }
            if (isNumber) {
                // Fractions are cut toward zero: 3.9 becomes 3 and -3.9 becomes -3.
                return (long) temp;
            } else {
                // Reached only when the numeric read threw NumberFormatException.
                return json.c();
            }

        } catch (NumberFormatException e) {
            // A NumberFormatException from the fallback is rethrown wrapped in E.
            throw new E(e);
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
