/*
 * Exercises the validate rules of the text, number and enum field descriptors and of the standard
 * fields in Const. Every refusal is an IllegalArgumentException, and assertRefused fails the test
 * if validate returns normally.
 */
package uyun.hawk.discovery.action.protocol.api;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import uyun.hawk.discovery.action.protocol.spi.Const;

public class ProtocolFieldMetadataTest {
    private static void assertRefused(ProtocolFieldMetadata field, Object value) {
        try {
            field.validate(value);
            fail("accepted: " + value);
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void textRefusesEmptyRequiredValueAndOverlongValue() {
        ProtocolFieldMetadata required = new ProtocolFieldMetadataText("name", "名称");
        assertRefused(required, null);
        assertRefused(required, "");
        // Here nullable is false, the default is empty and the length limit is 3, so "abc" passes
        // and "abcd" is refused.
        ProtocolFieldMetadata shortText = new ProtocolFieldMetadataText("name", "名称", false, "", 3, false);
        shortText.validate("abc");
        assertRefused(shortText, "abcd");
        new ProtocolFieldMetadataText("name", "名称", true, null).validate(null);
    }

    @Test
    public void numberRefusesValuesOutsideItsBounds() {
        // Not nullable, default 22, range 1 to 65535; the upper bound is inclusive, and 65536 must
        // fail with a message mentioning 最大值.
        ProtocolFieldMetadata port = new ProtocolFieldMetadataNumber("port", "端口", false, 22, 1, 65535);
        port.validate(65535);
        new ProtocolFieldMetadataNumber("port", "端口", true, null, 1, 65535).validate(null);
        assertRefused(port, 0);
        try {
            port.validate(65536);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("最大值"));
        }
        try {
            // A String default on a number field is refused in the constructor itself.
            new ProtocolFieldMetadataNumber("port", "端口", false, "22", 1, 65535);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void enumAcceptsAnyCaseOfItsValuesOnly() {
        ProtocolFieldMetadata mode = new ProtocolFieldMetadataEnum("mode", "模式", new String[] { "TCP", "UDP" });
        // Lower-case "tcp" matches the allowed "TCP"; calling setNullable(true) afterwards lets
        // null pass.
        mode.validate("tcp");
        assertRefused(mode, "icmp");
        assertRefused(mode, null);
        mode.setNullable(true);
        mode.validate(null);
    }

    @Test
    public void standardFieldsHoldTheirRules() {
        Const.FIELD_TIMEOUT.validate(1000);
        // 1000 passes while 20 and 20000 are refused, so the standard timeout is bounded on both
        // sides.
        assertRefused(Const.FIELD_TIMEOUT, 20);
        assertRefused(Const.FIELD_TIMEOUT, 20000);
        assertRefused(Const.FIELD_IP, "");
    }
}
