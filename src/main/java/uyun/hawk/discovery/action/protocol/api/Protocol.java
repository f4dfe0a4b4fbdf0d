/*
 * Carries one connection's protocol code, display name and a map of named parameter values. Keys
 * are lowercased both when written and when looked up, so field codes are case-insensitive. Typed
 * getters build on getFieldValue. The getField* variants fall back to a default when a value is
 * missing or can't be parsed, while the checkField* variants throw IllegalArgumentException
 * instead. toString masks the password value for diagnostics.
 */
package uyun.hawk.discovery.action.protocol.api;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 连接协议。
 *
 */
public class Protocol implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private Map<String, Object> fields = new HashMap<String, Object>();

    public Protocol() {
    }

    /**
     * Copies each entry through setField, so keys land lowercased in this object's own map. A
     * later key that differs only in case overwrites an earlier one.
     */
    public Protocol(String code, Map<String, Object> fields) {
        this.code = code;
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            this.setField(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Builds a fresh field map from the source's entries, so later setField calls on either object
     * don't affect the other. The value objects themselves are shared.
     */
    public Protocol(Protocol copy) {
        this(copy.code, copy.fields);
        this.name = copy.name;
    }

    public String getCode() {
        return code;
    }

    public Protocol setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public Protocol setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 返回只读的字段Map对象。
     */
    public Map<String, Object> getFields() {
        return Collections.unmodifiableMap(fields);
    }

    /**
     * A null argument is ignored. Otherwise the given map itself becomes the field map, with its
     * keys kept as they are, so getFieldValue finds only entries whose keys are lowercase.
     */
    public void setFields(Map<String, Object> fields) {
        if (fields != null)
            this.fields = fields;
    }

    public String getFieldString(String fieldCode) {
        Object value = getFieldValue(fieldCode);
        return value == null ? null : value.toString();
    }

    public String getFieldString(String fieldCode, String defaultValue) {
        String value = getFieldString(fieldCode);
        if (value == null)
            return defaultValue;
        return value;
    }

    /**
     * Numbers are truncated by intValue, so 3.9 gives 3. Other values are parsed from their text:
     * "42" gives 42, while "4.5" or "abc" give defaultValue.
     */
    public int getFieldInteger(String fieldCode, int defaultValue) {
        Object value = getFieldValue(fieldCode);
        if (value == null)
            return defaultValue;
        if (value instanceof Number)
            return ((Number) value).intValue();
        // No wrong, only try it!
        try {
            return Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }

    public String checkFieldString(String fieldCode) {
        String value = getFieldString(fieldCode);
        if (value == null)
            throw new IllegalArgumentException(String.format("缺少协议参数[%s]", fieldCode));
        return value;
    }

    /**
     * Uses the same conversion as getFieldInteger, but a missing or unparsable value raises
     * IllegalArgumentException naming the field.
     */
    public int checkFieldInteger(String fieldCode) {
        Object value = this.getFieldValue(fieldCode);
        if (value == null)
            throw new IllegalArgumentException(String.format("缺少协议参数[%s]", fieldCode));
        if (value instanceof Number)
            return ((Number) value).intValue();
        try {
            return Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
        }
        throw new IllegalArgumentException(String.format("协议参数值不是合理的整形值[%s=%s]", fieldCode, value));
    }

    public String[] retFieldsCode() {
        return fields.keySet().toArray(new String[fields.size()]);
    }

    /**
     * The code is lowercased, so setField("IP", v) and getFieldValue("ip") reach the same entry. A
     * null code throws NullPointerException.
     */
    public Protocol setField(String code, Object value) {
        this.fields.put(code.toLowerCase(), value);
        return this;
    }

    public Object getFieldValue(String code) {
        return this.fields.get(code.toLowerCase());
    }

    public Object getFieldValue(String code, Object defaultValue) {
        Object result = getFieldValue(code);
        if (result == null)
            return defaultValue;
        return result;
    }

    /**
     * 字段的文本形式，密码值以*遮盖。
     */
    protected String fieldsToString() {
        Iterator<Map.Entry<String, Object>> i = fields.entrySet().iterator();
        if (!i.hasNext())
            return "{}";

        StringBuilder sb = new StringBuilder();
        sb.append('{');
        for (;;) {
            Map.Entry<String, Object> e = i.next();
            String key = e.getKey();
            Object value = e.getValue();
            sb.append(key);
            sb.append('=');
            if ("password".equalsIgnoreCase(key) && value != null) {
                // Only word characters are masked, so a password such as ab-1! shows as **-*!. The
                // key match ignores case.
                sb.append(value.toString().replaceAll("\\w", "*"));
            } else {
                sb.append(value == this ? "(this Map)" : value);
            }
            if (!i.hasNext())
                return sb.append('}').toString();
            sb.append(", ");
        }
    }

    /**
     * 该方法的输出，主要用于问题诊断。<br>
     * 该方法的输出，不能用于外部命令行或程序。
     */
    public String toString() {
        return String.format("%s[code: %s %s]", getClass().getSimpleName(), code, fieldsToString());
    }
}
