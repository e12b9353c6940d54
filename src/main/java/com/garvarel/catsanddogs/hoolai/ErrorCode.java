/*
 * Holds integer error codes as compile-time constants: the first four run consecutively from 1801
 * (empty parameter 1801, invalid parameter 1802, invalid response data 1803, signature failure
 * 1804), while the network error stands apart at 1900.
 */
package com.garvarel.catsanddogs.hoolai;

public class ErrorCode {
  private static final long serialVersionUID = -1679458253208555786L;
  /**
   * 参数为空
   * */
  public static final int PARAMETER_EMPTY = 1801;
  /**
   * 参数不合法
   * */
  public static final int PARAMETER_INVALID = PARAMETER_EMPTY + 1;
  /**
   * 返回数据不合法
   * */
  public static final int RESPONSE_DATA_INVALID = PARAMETER_INVALID + 1;
  /**
   * 生成签名错误
   * */
  public static final int MAKE_SIGNATURE_ERROR = RESPONSE_DATA_INVALID + 1;
  /**
   * 网络异常
   * */
  public static final int NETWORK_ERROR = 1900;
}
