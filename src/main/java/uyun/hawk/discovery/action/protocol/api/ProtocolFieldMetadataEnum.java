/*
 * Field description limited to a fixed list of allowed strings, checked ignoring case after the
 * base empty-value check.
 */
package uyun.hawk.discovery.action.protocol.api;

import java.util.Arrays;

/**
 * 协议字段描述枚举类型。
 *
 */
public class ProtocolFieldMetadataEnum extends ProtocolFieldMetadata {
    private String[] values;

    public ProtocolFieldMetadataEnum(String code, String label, String[] values) {
        this(code, label, null, values);
    }

    public ProtocolFieldMetadataEnum(String code, String label, String defaultValue, String[] values) {
        // Enum fields are required unless setNullable(true) is called later.
        super(code, label, false, defaultValue);
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }

    /**
     * @see ProtocolFieldMetadata#validate(java.lang.Object)
     */
    @Override
    public void validate(Object value) throws IllegalArgumentException {
        super.validate(value);
        // Only a nullable field lets null through, and it accepts it.
        if (value == null)
            return;
        // Compares the value's text with each allowed string ignoring case, so "TCP" matches
        // "tcp". An empty value on a nullable field still fails unless the list holds an empty
        // string.
        String text = value.toString();
        boolean isFound = false;
        for (String v : values) {
            if (v.equalsIgnoreCase(text)) {
                isFound = true;
                break;
            }
        }
        if (!isFound)
            throw new IllegalArgumentException("值必须是[" + Arrays.toString(values) + "]之一");
    }

    @Override
    public String getType() {
        return "enum";
    }
}
