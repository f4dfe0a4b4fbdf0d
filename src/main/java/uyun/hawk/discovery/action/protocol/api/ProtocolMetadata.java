/*
 * Holds a protocol's code, display name and field descriptors, set once by the constructor;
 * TcpSessionExample validates input by walking getFields.
 */
package uyun.hawk.discovery.action.protocol.api;

/**
 * 连接协议描述。
 *
 */
public class ProtocolMetadata {
    /**
     * 协议编码。
     */
    private String code;
    /**
     * 协议名称。
     */
    private String name;
    /**
     * 协议字段描述。
     */
    private ProtocolFieldMetadata[] fields;

    public ProtocolMetadata(String code, String name, ProtocolFieldMetadata[] fields) {
        this.code = code;
        this.name = name;
        this.fields = fields;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored array itself, so changes by callers reach this object.
     */
    public ProtocolFieldMetadata[] getFields() {
        return fields;
    }
}
