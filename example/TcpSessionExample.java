/*
 * Opens a TCP connection from the command line by plugging a socket-based session into the
 * protocol session framework. main builds a SessionFactory whose metadata lists the IP, port and
 * timeout fields. It fills a Protocol from the arguments, validates each field against that
 * metadata, then creates and connects a TcpSession. doConnect reads the same fields back from the
 * session's params and keeps the Socket, which doDisconnect closes. Both hooks wrap IOException in
 * IllegalStateException.
 */
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import uyun.hawk.discovery.action.protocol.api.Protocol;
import uyun.hawk.discovery.action.protocol.api.ProtocolFieldMetadata;
import uyun.hawk.discovery.action.protocol.api.ProtocolFieldMetadataNumber;
import uyun.hawk.discovery.action.protocol.api.ProtocolMetadata;
import uyun.hawk.discovery.action.protocol.spi.AbstractSession;
import uyun.hawk.discovery.action.protocol.spi.Const;
import uyun.hawk.discovery.action.protocol.spi.SessionFactory;

/**
 * TCP连接示例：以协议插件的方式实现SessionFactory与会话，并连接目标端口。
 * 用法：TcpSessionExample ip port [timeout]
 */
public class TcpSessionExample {
    /**
     * 目标端口。
     */
    static final ProtocolFieldMetadata FIELD_PORT = new ProtocolFieldMetadataNumber("port", "端口", false, null, 1, 65535);

    /**
     * TCP连接会话。
     */
    static class TcpSession extends AbstractSession<Protocol> {
        /**
         * Assigned only after a successful connect, so a failed attempt leaves it unchanged.
         */
        private Socket socket;

        TcpSession(Protocol params) {
            super(params);
        }

        @Override
        protected void doConnect() {
            Protocol params = getParams();
            // Falls back to the standard default when the field is absent or not an integer;
            // Socket.connect takes milliseconds and treats 0 as no limit.
            int timeout = params.getFieldInteger(Const.FIELD_TIMEOUT.getCode(),
                    ((Number) Const.FIELD_TIMEOUT.getDefaultValue()).intValue());
            Socket s = new Socket();
            try {
                // checkFieldString and checkFieldInteger throw IllegalArgumentException when the
                // IP or port is missing, and that is not caught here.
                s.connect(new InetSocketAddress(params.checkFieldString(Const.FIELD_IP.getCode()),
                        params.checkFieldInteger(FIELD_PORT.getCode())), timeout);
            } catch (IOException e) {
                throw new IllegalStateException(String.format("连接失败[%s]", this), e);
            }
            this.socket = s;
        }

        @Override
        protected void doDisconnect() {
            try {
                socket.close();
            } catch (IOException e) {
                throw new IllegalStateException(String.format("断开连接失败[%s]", this), e);
            }
        }
    }

    public static void main(String[] args) {
        if (args.length < 2) {
            System.out.println("用法：TcpSessionExample ip port [timeout]");
            return;
        }
        SessionFactory factory = new SessionFactory() {
            public ProtocolMetadata getMetadata() {
                return new ProtocolMetadata("tcp", "TCP", new ProtocolFieldMetadata[] { Const.FIELD_IP, FIELD_PORT,
                        Const.FIELD_TIMEOUT });
            }

            public TcpSession createSession(Protocol params) {
                return new TcpSession(params);
            }
        };
        Protocol params = new Protocol().setCode("tcp");
        params.setField(Const.FIELD_IP.getCode(), args[0]);
        params.setField(FIELD_PORT.getCode(), Integer.valueOf(args[1]));
        params.setField(Const.FIELD_TIMEOUT.getCode(),
                args.length > 2 ? Integer.valueOf(args[2]) : Const.FIELD_TIMEOUT.getDefaultValue());
        // Fields are checked in metadata order (IP, port, timeout); the first refused field prints
        // its label and message and ends main before any connection.
        for (ProtocolFieldMetadata field : factory.getMetadata().getFields()) {
            try {
                field.validate(params.getFieldValue(field.getCode()));
            } catch (IllegalArgumentException e) {
                System.out.println(field.getLabel() + "：" + e.getMessage());
                return;
            }
        }
        System.out.println(params);

        // The cast reaches isConnected and getHostIp, which are declared on AbstractSession.
        AbstractSession<?> session = (AbstractSession<?>) factory.createSession(params);
        try {
            session.connect();
        } catch (IllegalStateException e) {
            System.out.println(e.getMessage() + "，原因：" + e.getCause());
            return;
        }
        System.out.println("isConnected: " + session.isConnected() + ", hostIp: " + session.getHostIp());
        // AbstractSessionTest expects connect on an already connected session not to run doConnect
        // again, so no second socket is opened.
        session.connect();
        session.disconnect();
        System.out.println("isConnected: " + session.isConnected());
    }
}
