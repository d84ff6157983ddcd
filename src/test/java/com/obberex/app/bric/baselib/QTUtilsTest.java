package com.obberex.app.bric.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obberex.app.baselib.other.QTUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.TreeSet;

/** QTUtils on the wire: what the app encodes (the reCAPTCHA answer) reads back, whichever rotation the encoder picks. */
@RunWith(RobolectricTestRunner.class)
public class QTUtilsTest {

    @Test
    public void everyRotationTheEncoderPicksDecodesBack() {
        String token = "03AFcWeA6-x_Yz+/=?&:{\"symbol\":\"fx_seurusd\",\"price\":\"1.08123\"}"
                + "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Set<Integer> headers = new TreeSet<>();
        for (int i = 0; i < 400 && headers.size() < 16; i++) {
            String wire = QTUtils.encodeText(token);
            headers.add((int) new String(Base64.getDecoder().decode(wire), StandardCharsets.ISO_8859_1).charAt(0));
            assertEquals("header " + headers, token, QTUtils.decodeText(wire));
        }
        // both directions (7x: left, 8x: right) with each shift 0 to 7
        assertEquals("[70, 71, 72, 73, 74, 75, 76, 77, 80, 81, 82, 83, 84, 85, 86, 87]", headers.toString());
        // what is no wire text reads as nothing, which the callers' JSON parse turns away
        assertNull(QTUtils.decodeText(""));
    }
}
