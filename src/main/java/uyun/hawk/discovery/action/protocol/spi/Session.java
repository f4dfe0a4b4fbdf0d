package uyun.hawk.discovery.action.protocol.spi;

import uyun.hawk.discovery.action.protocol.api.Protocol;

/**
 * 连接会话。
 * connect and disconnect do nothing when the session is already in the requested state.
 */
public interface Session {
    Protocol getParams();

    /**
     * 连接，如果已经连接则不须要再次连接。
     */
    void connect();

    /**
     * 如果已断开连接，则不需要再次断开。
     */
    void disconnect();

    /**
     * 是否已经连接。
     *
     * @return false - 没有连接。true - 已经连接。
     */
    boolean isConnected();
}
