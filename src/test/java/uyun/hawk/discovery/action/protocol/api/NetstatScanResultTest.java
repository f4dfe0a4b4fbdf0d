/*
 * Checks two NetstatScanResult behaviours: null maps give empty maps rather than null, and a full
 * result survives Java serialization with equal contents.
 */
package uyun.hawk.discovery.action.protocol.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class NetstatScanResultTest {
    @Test
    public void nullMapsGiveEmptyMaps() {
        // Both map arguments are null, yet both getters must still return empty maps.
        NetstatScanResult result = new NetstatScanResult(null, null);
        assertTrue(result.getPortRelation().isEmpty());
        assertTrue(result.getPidPortMap().isEmpty());
    }

    @Test
    public void resultSurvivesSerialization() throws Exception {
        Map<String, List<String>> relation = new HashMap<String, List<String>>();
        relation.put("127.0.0.1:22", Arrays.asList("127.0.0.1:50000"));
        Map<String, Set<String>> pidPorts = new HashMap<String, Set<String>>();
        pidPorts.put("100", new HashSet<String>(Collections.singleton("22")));
        // The relation maps an address string to a list of peer addresses, and the pid map maps
        // "100" to a set of port strings.
        NetstatScanResult result = new NetstatScanResult("127.0.0.1", relation, pidPorts);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(result);
        out.close();
        // Writing to a byte array and reading back forces a full round trip, which fails unless
        // the result and its map contents are serializable.
        NetstatScanResult read = (NetstatScanResult) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals("127.0.0.1", read.getHostIp());
        assertEquals(relation, read.getPortRelation());
        // Map equality compares contents, so this passes for a fresh map read back from the
        // stream.
        assertEquals(pidPorts, read.getPidPortMap());
    }
}
