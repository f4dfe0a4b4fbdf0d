/*
 * Describes one protocol field: its code, label, default value and whether it may be empty.
 * Subclasses supply a type name and add their own checks on top of validate.
 */
package uyun.hawk.discovery.action.protocol.api;

/**
 * 连接协议字段描述。
 *
 */
public abstract class ProtocolFieldMetadata {
    /**
     * 字段编码。
     */
    private String code;
    /**
     * 字段显示标签。
     */
    private String label;
    /**
     * 字段默认值。
     */
    private Object defaultValue;
    /**
     * 是否允许为空值。
     */
    private boolean nullable;

    public ProtocolFieldMetadata(String code, String label) {
        this(code, label, false, null);
    }

    public ProtocolFieldMetadata(String code, String label, boolean nullable, Object defaultValue) {
        this.code = code;
        this.label = label;
        this.defaultValue = defaultValue;
        this.setNullable(nullable);
    }

    public boolean isNullable() {
        return nullable;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public abstract String getType();

    public void validate(Object value) throws IllegalArgumentException {
        // For a required field both null and a value whose text is empty are rejected, so ""
        // fails. A nullable field passes either one here.
        if (!this.isNullable() && (value == null || value.toString().isEmpty()))
            throw new IllegalArgumentException("不允许为空值");
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }
}
