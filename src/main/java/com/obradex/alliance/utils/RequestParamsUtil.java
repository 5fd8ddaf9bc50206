/*
 * Builds the encrypted request envelope for the server and decodes its replies. genRequestData
 * adds a form token to the caller's map and flattens the map into a key=value& string. It
 * zero-pads that string's UTF-8 bytes to whole 8-byte DES blocks, encrypts and hex-encodes them,
 * and signs the unpadded string with an HMAC. parseResponseData reverses this for replies and
 * keeps only the JSON array or object text.
 */
package com.obradex.alliance.utils;

import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.RequestModel;
import com.obradex.alliance.utils.json.DesUtil;
import com.obradex.alliance.utils.json.Md5Util;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class RequestParamsUtil {

	private static final byte[] init = {0, 0, 0, 0, 0, 0, 0, 0};

	//生成请求数据
	public static RequestModel genRequestData(Map<String, Object> paramsMap) {
		// This changes the caller's map, and it happens before serialising so that both the
		// ciphertext and the MAC cover the token.
		paramsMap.put("formToken", XApplication.ID);
		RequestModel requestModel = new RequestModel();
		byte[] desKey = EncodeUtil.hexStringToByte("");

		String mapStr = simpleMapToStr(paramsMap);
		byte[] bytes = null;
		try {
			bytes = mapStr.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte[] send = fillTo8Multiple(bytes);
		byte[] desEncryptBytes = DesUtil.desEncrypt(init, send, desKey);
		String requestData = EncodeUtil.bytesToHexString(desEncryptBytes);
		String mac = Md5Util.hmacSign(mapStr, "");

		requestModel.setCustomerNo(XApplication.getInstance().getString("customerNo"));
		requestModel.setCompanyNo("Qpos");
		requestModel.setCid("Qpos");
		requestModel.setVersion(AppUtils.getAppVersion());
		requestModel.setCompanyType("Qpos");
		requestModel.setMac(mac);
		requestModel.setRequestData(requestData);

		return requestModel;
	}

	public static byte[] fillTo8Multiple(byte[] bytes) {
		// Rounds the length up to a multiple of 8: 13 bytes give (13+7)/8*8 = 16, 16 stays 16 and
		// 0 stays 0. The added tail bytes stay zero.
		int sz = (bytes.length + 7) / 8 * 8;
		byte[] newbs = new byte[sz];
		System.arraycopy(bytes, 0, newbs, 0, bytes.length);
		return newbs;
	}

	public static String simpleMapToJsonStr(Map<?, ?> collection) {
		if (collection == null || collection.isEmpty()) return "{}";
		String str = "";
		for (Object e : collection.keySet()) {
			// Every value is written as a quoted string through its toString, so {a=1} becomes
			// {"a":"1"}. The substring below drops the trailing comma.
			str += "\"" + e + "\":\"" + collection.get(e) + "\",";
		}
		return "{" + str.substring(0, str.length() - 1) + "}";
	}

	public static String simpleMapToStr(Map<?, ?> collection) {
		if (collection == null || collection.isEmpty()) return "";
		String str = "";
		for (Object e : collection.keySet()) {
			str += e + "=" + collection.get(e) + "&";
		}
		return str.substring(0, str.length() - 1);
	}

	public static String parseResponseData(String desKey, String responseData, String paramAsc){
		Map responseMap = new HashMap<String, String>();
		String dec = DesUtil.desDecrypt(desKey, responseData);
		byte[] decBytes = EncodeUtil.hexStringToByte(dec);
		String decStr = null;
		try {
			decStr = new String(decBytes, "UTF-8");
			// Only text starting with '[' or '{' is kept, cut after the last matching closing
			// bracket to drop trailing bytes such as padding. Any other start yields null.
			String header = decStr.substring(0, 1);
			if(header.equals("[")){
				decStr = decStr.substring(0, decStr.lastIndexOf(("]"))+1);
			}else if(header.equals("{")){
				decStr = decStr.substring(0, decStr.lastIndexOf(("}"))+1);
			}else {
				decStr = null;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return decStr;
	}

}
