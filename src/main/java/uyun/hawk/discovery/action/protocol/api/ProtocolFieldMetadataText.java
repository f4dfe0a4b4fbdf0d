package uyun.hawk.discovery.action.protocol.api;

/**
 * 描述文本协议参数类型。
 *
 */
public class ProtocolFieldMetadataText extends ProtocolFieldMetadata {
    /**
     * 最大长度
     */
    private int maxLength = 128;
    /**
     * 是否加密
     */
    private boolean encrypted = false;

    public ProtocolFieldMetadataText(String code, String label) {
        super(code, label);
    }

    public ProtocolFieldMetadataText(String code, String label, boolean nullable, String defaultValue) {
        super(code, label, nullable, defaultValue);
    }

    /**
     * The encrypted flag is only stored and reported by isEncrypted. Validate ignores it.
     */
    public ProtocolFieldMetadataText(String code, String label, boolean nullable, String defaultValue, int maxLength, boolean encrypted) {
        super(code, label, nullable, defaultValue);
        this.maxLength = maxLength;
        this.encrypted = encrypted;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * @see ProtocolFieldMetadata#validate(java.lang.Object)
     */
    @Override
    public void validate(Object value) throws IllegalArgumentException {
        super.validate(value);
        // A maxLength of zero or less turns the length check off, and a null value (let through only
        // for a nullable field) has no length to check.
        if (maxLength > 0 && value != null) {
            String text = value.toString();
            // Length is counted in Java chars, not in bytes.
            if (text.length() > maxLength)
                throw new IllegalArgumentException("文本值长度不允许超过：" + maxLength);
        }
    }

    @Override
    public String getType() {
        return "text";
    }
}
