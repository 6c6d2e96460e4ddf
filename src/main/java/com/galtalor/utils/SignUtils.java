/*
 * Builds uppercase hex MD5 digests for request signing. signParams wraps a caller's parameter
 * string between fixed leading parameters and a trailing signKey pair before hashing. defaultSign
 * hashes the fixed parts alone, and md5 hashes any text as given. All three turn any failure, a
 * null argument included, into a SecurityException.
 */
package com.galtalor.utils;

import java.security.MessageDigest;

//验签加密校验
public class SignUtils {
    /**
     * Prefix for the debug log written by md5.
     */
    private static final String TAG = "SignUtils";

    /**
     * @description:  md5加密
     * @param content md5加密内容
     * @return MD5加密结果
     */
    public static String md5(String content) throws SecurityException{
        // A null content throws a NullPointerException inside the try, which is caught and
        // rethrown as SecurityException.
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] byRet = digest.digest(content.getBytes("UTF-8"));

            String value = toHex(byRet); //呈现为大写形式
            LogUtils.logDebug(TAG + "——参数加密——" + value);

            return value;
        } catch (Exception e) {
            e.printStackTrace();
            throw new SecurityException("MD5运算失败");
        }
    }

    /**
     * @description:  传来进行验签的post的参数
     * @param  init 拼接的参数
     * @return 得到拼接好固定参数的总参数并加密后的验签
     */
    public static String signParams(String init) throws SecurityException{
        try {
            String params = "encodingType=1&origin=7&signType=1";
            String key = "&signKey=SIGN_KEY_PLACEHOLDER";

            // init is appended as-is between the fixed parts, so passing "&userId=5" hashes
            // "encodingType=1&origin=7&signType=1&userId=5" followed by the signKey pair.
            String result = params + init + key;
            // The logged text leaves out the signKey part, but the hash below covers it.
            LogUtils.logDebug("SignUtils——总加密参数——" + params + init);

            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] byRet = digest.digest(result.getBytes("UTF-8"));
            String value = toHex(byRet); //大写形式
            LogUtils.logDebug("SignUtils——总加密参数结果——" + value);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            throw new SecurityException("MD5运算失败");
        }
    }

    /**
     * @description:  只含固定参数的验签
     * @return 固定参数加密后的验签
     */
    public static String defaultSign() throws SecurityException{
        try {
            // This is the same string signParams builds for an empty init, so defaultSign() equals
            // signParams("").
            String result = "encodingType=1&origin=7&signType=1&signKey=SIGN_KEY_PLACEHOLDER";
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] byRet = digest.digest(result.getBytes("UTF-8"));
            String value = toHex(byRet);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            throw new SecurityException("MD5运算失败");
        }
    }

    /**
     * @description:  将byte数组转换为十六进制字符串，同时将小写字母转换为大写字母
     * @param bByte byte数组
     * @return 大写十六进制字符串
     */
    public static String toHex(byte[] bByte) {
        String sResult = "";
        for (int iIndex = 0; iIndex < bByte.length; iIndex++) {
            // Masking with 0xff turns a negative byte into 0 to 255: the byte -7 becomes 249,
            // which gives "f9".
            int iCount = bByte[iIndex] & 0xff;
            String sTmp = Integer.toHexString(iCount);
            // One-digit values get a leading zero, for example 10 gives "a" and then "0A", so each
            // byte gives exactly two characters and an MD5 digest gives 32.
            if (sTmp.length() == 1) {
                sTmp = "0" + sTmp;
            }
            sResult += sTmp.toUpperCase();
        }
        return sResult;
    }

}
