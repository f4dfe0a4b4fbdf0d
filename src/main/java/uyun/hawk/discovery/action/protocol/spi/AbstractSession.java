/*
 * Base session that keeps the connection parameters and a connected flag. It routes connect and
 * disconnect through guards that log a warning and return when the session is already in the
 * requested state. Otherwise they call the subclass's doConnect or doDisconnect.
 */
package uyun.hawk.discovery.action.protocol.spi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uyun.hawk.discovery.action.protocol.api.Protocol;

/**
 * 连接会话抽象。
 *
 */
public abstract class AbstractSession<T extends Protocol> implements Session {
    private static final Logger logger = LoggerFactory.getLogger(AbstractSession.class);
    private T params;
    private boolean connected;

    public AbstractSession(T params) {
        this.params = params;
    }

    public T getParams() {
        return params;
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    /**
     * Subclasses call this before work that needs a live connection; it throws
     * IllegalStateException when not connected.
     */
    protected void checkConnect() {
        if (this.isConnected())
            return;
        throw new IllegalStateException(String.format("会话未建立连接[%s]", this));
    }

    /**
     * 获取目标机器主机IP。
     */
    public String getHostIp() {
        return this.params == null ? null : this.params.getFieldString("ip");
    }

    public String toString() {
        return String.format("%s[%s]", getClass().getSimpleName(), this.getParams());
    }

    //////////////////////////////////////////////////////////////
    // Session

    @Override
    public void connect() {
        if (this.isConnected()) {
            logger.warn(String.format("会话已连接，不需要再次连接[%s]", this));
            return;
        }
        // The flag is set only after doConnect returns, so a doConnect that throws leaves the
        // session disconnected and a later connect tries again.
        this.doConnect();
        this.connected = true;
    }

    protected abstract void doConnect();

    @Override
    public void disconnect() {
        if (!this.isConnected()) {
            logger.warn(String.format("会话已断开连接，不需要再次断开[%s]", this));
            return;
        }
        this.doDisconnect();
        this.connected = false;
    }

    protected abstract void doDisconnect();
}
