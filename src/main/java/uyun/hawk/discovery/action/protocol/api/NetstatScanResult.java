/*
 * Holds one host's netstat findings as two maps: port relations from a key to a list, and pid to a
 * set of ports. The getters return the live maps, so callers can fill them in place.
 */
package uyun.hawk.discovery.action.protocol.api;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Netstat执行结果
 */
public class NetstatScanResult implements Serializable {
    private static final long serialVersionUID = -8159526389114668237L;
    private String hostIp;
    private Map<String, List<String>> portRelation = new HashMap<String, List<String>>();
    private Map<String, Set<String>> pidPortMap = new HashMap<String, Set<String>>();

    public NetstatScanResult() {
    }

    public NetstatScanResult(Map<String, List<String>> sourceTargetMap, Map<String, Set<String>> pidPortMap) {
        this(null, sourceTargetMap, pidPortMap);
    }

    /**
     * A null map argument keeps the empty HashMap from the field initializer, and no setter
     * replaces either map, so neither getter ever returns null.
     */
    public NetstatScanResult(String hostIp, Map<String, List<String>> sourceTargetMap,
            Map<String, Set<String>> pidPortMap) {
        super();
        this.hostIp = hostIp;
        if (pidPortMap != null) {
            this.pidPortMap = pidPortMap;
        }
        if (sourceTargetMap != null) {
            this.portRelation = sourceTargetMap;
        }
    }

    public Map<String, List<String>> getPortRelation() {
        return portRelation;
    }

    /**
     * @return pidPortMap
     */
    public Map<String, Set<String>> getPidPortMap() {
        return pidPortMap;
    }

    public String getHostIp() {
        return hostIp;
    }

    public void setHostIp(String hostIp) {
        this.hostIp = hostIp;
    }

    @Override
    public String toString() {
        // Sections are split by CRLF, and an unset host prints as null.
        return "host: " + hostIp + "\r\n portRelations:" + this.portRelation.toString() + "\r\n pidPortMap:"
                + this.pidPortMap;
    }
}
