/*
 * Holds user-facing text as compile-time constants. Those with %s are format templates: the two
 * limit strings take a per-transaction limit first, then a daily limit.
 */
package com.dorrafen.micropay.sdk.res;

public class sdk_strings {

    public static final String app_name= "YijiSDK";

    public static final String copy_right = "版权所有@2012-2014 易极付";
    public static final String sms_trip = "已向%s发送短信，请在输入框中填写验证码。";
    public static final String input_card_trip = "提示：\n一个手机号码只能绑定一个号码．若修改或解除绑定的手机，请联系易极付客服。";

  public static final String step3_tip2 = "下次支付无需输入卡信息，仅需输入当前设置的支付密码进行快捷支付；此密码为易极付的支付密码，保障您的支付安全。";
  public static final String exit_again = "再按一次退出";

  public static final String pay_limit_trip = "提示：\n单笔限额%s元，每日限额%s元.";
  public static final String withdraw_limit_trip = "单笔限额%s元，每日限额%s元.";
}
