package com.garvalio.baseframe.utils;

import java.math.BigDecimal;

/**
 * 数字格式化工具类
 */
public class NumberUtil {

	/**
	 * 四舍五入，取整
	 * 
	 * @param v
	 * @return
	 */
	public static int formatInt(double v) {
		// new BigDecimal(double) keeps the exact binary value, so a half that is not exactly
		// representable may round down.
		BigDecimal b = new BigDecimal(v);
		return b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
	}

	/**
	 * 四舍五入，取2位小数
	 * 
	 * @param v
	 * @return
	 */
	public static float formatFloat(float v) {
		BigDecimal b = new BigDecimal(String.valueOf(v));
		return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * 四舍五入，取2位小数
	 * 
	 * @param v
	 * @return
	 */
	public static double formatDouble(double v) {
		return formatDouble(v, 2);
	}

	/**
	 * 四舍五入，保留len位小数，len<0为0位
	 * 
	 * @param v
	 * @param len
	 *            小数点后保留位数
	 * @return
	 */
	public static double formatDouble(double v, int len) {
		BigDecimal b = BigDecimal.valueOf(v);
		return b.setScale(len < 0 ? 0 : len, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}

	/**
	 * 四舍五入取2位小数，去掉末尾的".0"
	 *
	 * @param v
	 * @return
	 */
	public static String format0(double v) {
		String data = formatDouble(v) + "";
		if (data.endsWith(".0"))
			data = data.substring(0, data.lastIndexOf("."));

		return data;
	}

	/**
	 * double2位小数，格式化如：1.00
	 * @param v
	 * @return
     */
	public static String format2(double v){
		// Rounded as formatDouble rounds; the plain form at scale 2 keeps large values out of
		// exponent form and always has two decimals: 1.0 becomes "1.00".
		return BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
