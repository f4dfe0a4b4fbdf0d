/*
 * Supplies a protocol's field metadata and opens a Session built from given connection parameters.
 */
package uyun.hawk.discovery.action.protocol.spi;

import uyun.hawk.discovery.action.protocol.api.Protocol;
import uyun.hawk.discovery.action.protocol.api.ProtocolMetadata;

/**
 * 连接会话工厂。
 *
 */
public interface SessionFactory {
    /**
     * 协议描述。
     */
    ProtocolMetadata getMetadata();

    Session createSession(Protocol params);
}
