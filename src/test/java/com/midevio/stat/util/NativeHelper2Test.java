/*
 * Checks that NativeHelper2.md5Hex renders an MD5 digest as 32 lowercase hex characters, for both
 * a short and an empty input, and that it gives null for a null input.
 */
package com.midevio.stat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NativeHelper2Test {
    @Test
    public void md5HexIsThirtyTwoLowercaseHexWithPaddedBytes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", NativeHelper2.md5Hex("abc".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", NativeHelper2.md5Hex(new byte[0]));
        assertNull(NativeHelper2.md5Hex(null));
    }
}
