/*
 * Pins down Protocol's field handling. Names match regardless of case. Getters fall back to a
 * default on absent or unparsable values, while check methods throw IllegalArgumentException. The
 * copy constructor takes a snapshot, getFields is read-only, and toString masks passwords.
 */
package uyun.hawk.discovery.action.protocol.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtocolTest {
    @Test
    public void fieldSetUnderOneCaseReadsBackUnderAnother() {
        Protocol p = new Protocol().setField("IP", "127.0.0.1");
        assertEquals("127.0.0.1", p.getFieldString("ip"));
        assertEquals("127.0.0.1", p.checkFieldString("Ip"));
    }

    @Test
    public void gettersFallBackToDefaultAndParseText() {
        Protocol p = new Protocol().setField("port", "22").setField("bad", "2.9");
        assertEquals("d", p.getFieldString("missing", "d"));
        assertEquals(5, p.getFieldInteger("missing", 5));
        // "2.9" is not an integer, so the default 5 comes back rather than a truncated 2.
        assertEquals(5, p.getFieldInteger("bad", 5));
        assertEquals(22, p.getFieldInteger("port", 5));
        // The text "22" is parsed, so a field set as a string reads back as an integer.
        assertEquals(22, p.checkFieldInteger("port"));
    }

    @Test
    public void checksRefuseMissingAndUnparsableValues() {
        Protocol p = new Protocol().setField("bad", "abc");
        try {
            p.checkFieldString("missing");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            p.checkFieldInteger("missing");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // "abc" fails integer parsing, and the check method throws instead of returning a
            // default.
            p.checkFieldInteger("bad");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void copyKeepsItsValueAndFieldsAreReadOnly() {
        Protocol original = new Protocol().setField("ip", "127.0.0.1");
        Protocol copy = new Protocol(original);
        // Changing the original afterwards must not reach the copy, so the copy does not share the
        // original's map.
        original.setField("ip", "127.0.0.2");
        assertEquals("127.0.0.1", copy.getFieldString("ip"));
        try {
            copy.getFields().put("ip", "127.0.0.3");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void toStringShowsCodeAndFieldsWithPasswordMasked() {
        Map<String, Object> fields = new HashMap<String, Object>();
        fields.put("IP", "127.0.0.1");
        fields.put("Password", "ab@1");
        String text = new Protocol("ssh", fields).toString();
        assertTrue(text, text.startsWith("Protocol[code: ssh {"));
        assertTrue(text, text.contains("ip=127.0.0.1"));
        // Keys print in lower case; in this example a, b and 1 become * while @ is kept, so "ab@1"
        // shows as "**@*".
        assertTrue(text, text.contains("password=**@*"));
        assertFalse(text, text.contains("ab@1"));
    }
}
