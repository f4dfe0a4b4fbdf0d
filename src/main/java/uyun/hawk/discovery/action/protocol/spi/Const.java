package uyun.hawk.discovery.action.protocol.spi;

import uyun.hawk.discovery.action.protocol.api.ProtocolFieldMetadata;
import uyun.hawk.discovery.action.protocol.api.ProtocolFieldMetadataNumber;
import uyun.hawk.discovery.action.protocol.api.ProtocolFieldMetadataText;

/**
 * 连接协议参数常量。
 *
 */
public class Const {
	//////////////////////////////////////////////////////
	// Protocol fields

	/**
	 * 目标服务器IP地址或主机名。
	 */
	public static final ProtocolFieldMetadata FIELD_IP = new ProtocolFieldMetadataText("ip", "目标设备IP", false, "", 128, false);
	/**
	 * 失败重试的次数。
	 */
	public static final ProtocolFieldMetadata FIELD_RETRIES = new ProtocolFieldMetadataNumber("retries", "重试次数", false, 1, 0, 5);
	/**
	 * 超时时间(ms)。
	 */
	public static final ProtocolFieldMetadata FIELD_TIMEOUT = new ProtocolFieldMetadataNumber("timeout", "超时(ms)", false, 1000, 50, 15000);
	/**
	 * 登录用户名。
	 */
	public static final ProtocolFieldMetadata FIELD_USER = new ProtocolFieldMetadataText("username", "用户名", false, "", 128, false);
	/**
	 * 登录用户密码。
	 */
	public static final ProtocolFieldMetadata FIELD_PASSWORD = new ProtocolFieldMetadataText("password", "密码", false, "", 128, true);
	/**
	 * 编码字符集。
	 */
	public static final ProtocolFieldMetadata FIELD_CHARSET = new ProtocolFieldMetadataText("charset", "字符集", false, "UTF-8", 56, true);
}
