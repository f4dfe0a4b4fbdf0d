/*
 * Numeric field description whose validate checks a value against an inclusive int range. The
 * range spans all of int unless the six-argument constructor sets bounds.
 */
package uyun.hawk.discovery.action.protocol.api;

/**
 * 协议描述数值类型。
 *
 */
public class ProtocolFieldMetadataNumber extends ProtocolFieldMetadata {
    private int minValue = Integer.MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;

    public ProtocolFieldMetadataNumber(String code, String label) {
        super(code, label);
    }

    public ProtocolFieldMetadataNumber(String code, String label, boolean nullable, Object defaultValue) {
        super(code, label, nullable, defaultValue);
    }

    /**
     * Only this constructor checks that a default is a Number: 1000 passes, but "1000" throws.
     */
    public ProtocolFieldMetadataNumber(String code, String label, boolean nullable, Object defaultValue, int minValue, int maxValue) {
        super(code, label, nullable, defaultValue);
        if (defaultValue != null && !(defaultValue instanceof Number))
            throw new IllegalArgumentException("Number协议参数默认值必须是Number实例，目前为：" + defaultValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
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
        // A value that isn't a Number fails this cast with ClassCastException. Bounds are
        // inclusive and compared as doubles, so with a range of 50 to 15000 the value 15000 passes
        // and 15000.5 fails.
        Number num = (Number) value;
        if (num.doubleValue() < minValue)
            throw new IllegalArgumentException("不允许小于最小值：" + minValue);
        if (num.doubleValue() > maxValue)
            throw new IllegalArgumentException("不允许大于最大值：" + maxValue);
    }

    @Override
    public String getType() {
        return "number";
    }
}
