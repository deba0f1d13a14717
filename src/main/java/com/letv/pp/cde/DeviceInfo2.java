/*
 * Derives a device product name from two system properties, falling back to "MP-" plus
 * Build.MODEL, and caches the non-empty result.
 */
package com.letv.pp.cde;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

@SuppressLint("DefaultLocale")
public class DeviceInfo2
{

	private static String productName;

	/**
	 * 硬件信息（产品类别）
	 * @return
	 * String
	 */
	public static String getProductName()
	{
		if (!TextUtils.isEmpty(productName))
		{
			return productName;
		}
		// Catching Error as well as Exception stops a failure to reach the hidden SystemProperties
		// class from propagating; the model fallback then applies.
		try
		{
			// 从系统属性获取产品名称
			productName = SystemProperties.get("ro.letv.product.name", "");
			if (TextUtils.isEmpty(productName))
			{
				productName = SystemProperties.get("persist.product.letv.name", "");
			}
		}
		catch (Exception e)
		{
		}
		catch (Error e)
		{
		}
		if (TextUtils.isEmpty(productName))
		{
			// Example: model "Nexus 5" gives "MP-NEXUS5" once the next step strips spaces and
			// uppercases.
			productName = "MP-" + Build.MODEL;
		}
		// 去掉空格并转为大写
		productName = productName.replace(" ", "").toUpperCase();
		return productName;
	}
}
