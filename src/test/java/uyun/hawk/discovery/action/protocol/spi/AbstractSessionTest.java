/*
 * Tests AbstractSession's connection state through CountingSession, whose hooks only count calls
 * and can be set to fail once. checkConnect must throw IllegalStateException before any connect.
 * Repeated connect must run doConnect once. A failed connect must leave the session disconnected
 * and retryable. disconnect must run doDisconnect and clear the state, and getHostIp must read the
 * ip field.
 */
package uyun.hawk.discovery.action.protocol.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import uyun.hawk.discovery.action.protocol.api.Protocol;

public class AbstractSessionTest {
    /**
     * 计数连接与断开次数的测试会话。
     */
    private static class CountingSession extends AbstractSession<Protocol> {
        int connects;
        int disconnects;
        /**
         * When set, the next doConnect clears it and throws, so the attempt after that succeeds.
         */
        boolean failNext;

        CountingSession() {
            // getHostIp is expected to return this ip value.
            super(new Protocol().setField("ip", "127.0.0.1"));
        }

        @Override
        protected void doConnect() {
            connects++;
            if (failNext) {
                failNext = false;
                throw new IllegalStateException("connect failed");
            }
        }

        @Override
        protected void doDisconnect() {
            disconnects++;
        }
    }

    @Test
    public void checkConnectRefusesBeforeConnect() {
        try {
            new CountingSession().checkConnect();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void connectRunsDoConnectOnce() {
        CountingSession session = new CountingSession();
        session.connect();
        session.connect();
        // The second connect finds the session already connected and skips doConnect.
        assertEquals(1, session.connects);
        assertTrue(session.isConnected());
        session.checkConnect();
    }

    @Test
    public void failedConnectLeavesSessionDisconnectedAndCanBeRetried() {
        CountingSession session = new CountingSession();
        session.failNext = true;
        try {
            session.connect();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertFalse(session.isConnected());
        session.connect();
        assertTrue(session.isConnected());
    }

    @Test
    public void disconnectRunsDoDisconnect() {
        CountingSession session = new CountingSession();
        session.connect();
        session.disconnect();
        assertEquals(1, session.disconnects);
        assertFalse(session.isConnected());
    }

    @Test
    public void hostIpIsReadFromParams() {
        assertEquals("127.0.0.1", new CountingSession().getHostIp());
    }
}
