/*
 * Converts loosely typed values, such as map entries, into strings and boxed numbers. It returns a
 * default instead of throwing when the value is null or does not parse.
 */
package com.obradex.alliance.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitCoverUtils {
	
	public static String toString(Object value ,String valueDefault) {
		if (value != null) {
			return value.toString();
		}else {
			return valueDefault;
		}
	}
	
	public static String toString(Object value){
		return toString(value, "");
	}
	
	public static Integer toInt(Object obj, Integer valueDefault) {
		try {
			if (obj != null) {
				// Integer.parseInt rejects decimals such as "12.5", so they fall back to
				// valueDefault.
				return Integer.parseInt(toString(obj, "0"));
			}else {
				return valueDefault;
			}
		} catch (Exception e) {
			return valueDefault;
		}
	}
	
	public static Integer toInt(Object obj){
		return toInt(obj, 0);
	}
	
	public static Integer toInteger(Object obj){
		// Unlike toInt(Object), a missing or unparsable value yields null rather than 0.
		return toInt(obj, null);
	}
	
	public static Float toFloat(Object obj, float valueDefault) {
		try {
			if (obj != null) {
				return Float.parseFloat(toString(obj, "0"));
			}else {
				return valueDefault;
			}
		} catch (Exception e) {
			return valueDefault;
		}
	}
	
	public static Float toFloat(Object obj){
		return toFloat(obj, 0f);
	}
	
	public static Long toLong(Object obj, long valueDefault) {
		try {
			if (obj != null) {
				return Long.parseLong(toString(obj));
			}else {
				return valueDefault;
			}
		} catch (Exception e) {
			return valueDefault;
		}
	}
	
	public static Long toLong(Object obj){
		return toLong(obj, 0L);
	}
	
	public static Double toDouble(Object obj, Double valueDefault){
		try {
			// There is no null check here: a null obj throws NullPointerException inside the try,
			// so it also returns valueDefault.
			return Double.parseDouble(obj.toString());
		} catch (Exception e) {
			return valueDefault;
		}
	}
	
	public static double toDouble(Object obj){
		// The 0.0 default means the unboxing into double never meets a null.
		return toDouble(obj, 0.0);
	}


	public static List<Map<String,Object>> converterForMapList(List<Object> object) {
		List<Map<String,Object>> maps = new ArrayList<>();
		for (Object o : object) {
			// Each element must be a HashMap; any other element makes the cast throw
			// ClassCastException.
			HashMap<String, Object> map = (HashMap<String, Object>) o;
			maps.add(map);
		}
		return maps;
	}
}
