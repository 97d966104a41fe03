/*
 * Gson adapter for Long values that reads blank, "null" and fractional inputs leniently and writes
 * the number unchanged.
 */
package com.lorsalin.perpetualcalendar.model;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class SongInfoLongAdapter implements JsonDeserializer<Long>, JsonSerializer<Long> {

    @Override
    public Long deserialize(JsonElement json, Type typeofT, JsonDeserializationContext context) {
        try {
            // Elements with no string form throw here; the exception is ignored and they go on to
            // the numeric parse.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0L;
            }
        } catch (Exception ignored) {
        }
        try {
            boolean isNumber = true;
            double temp = 0.0;

            // Parsing through double first truncates fractions toward zero, so "12.7" and 12.7
            // both give 12; getAsLong is tried only if this throws NumberFormatException.
            try {
                temp = json.getAsDouble();
            } catch (NumberFormatException e) {
                isNumber = false;
            }
            if (isNumber) {
                return (long) temp;
            } else {
                return json.getAsLong();
            }

        } catch (NumberFormatException e) {
            // A NumberFormatException from the fallback is rethrown wrapped in JsonParseException.
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the Long as a JSON number.
        return new JsonPrimitive(src);
    }

}
