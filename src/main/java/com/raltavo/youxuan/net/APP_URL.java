/*
 * Holds the app's remote endpoints as string constants; interface fields are implicitly public,
 * static and final, and many are built once by concatenating BASE_URL.
 */
package com.raltavo.youxuan.net;

public interface APP_URL {

    public String BASE_URL = "https://app-host.example/";

   /**
    * The %s slot takes the token, so this must be filled, for example with String.format, before
    * it is a usable URL.
    */
   public String TAOBAOAUTH = BASE_URL + "get-weixin-code.html?token=%s&client_id=YOUR_TAOBAO_CLIENT_ID&redirect_uri=" + BASE_URL + "/app/tk/taobao/limit/login/";
   public String TAOORDER = "https://main.m.taobao.com/olist/index.html";
   public String PDDORDER ="https://mobile.yangkeduo.com/duo_cms_mall.html?pid=YOUR_PDD_PID&cpsSign=YOUR_PDD_CPS_SIGN&duoduo_type=2&launch_wx=1";

    /**
     * Ends at an empty token parameter, so callers append the token directly, as with NEWS.
     */
    public String SAVECODE = BASE_URL + "plus/my_group.html?token=";
   //拉新
    public String NEWS=BASE_URL+"/plus/inviteGifts.html?token=";
  //畅乐plus
  public String CHANGLEPLUS=BASE_URL+"/plus/pullPlus.html?plusCode=";
   //提现
  public String GETCASH=BASE_URL+"/plus/rule.html";
  public String FREECOUPON=BASE_URL+"/plus/freeOrderRecordQuestion.html";
  public String FREERECORD=BASE_URL+"/plus/freeOrderQuestion.html";
  public String GETCASHQUESTION=BASE_URL+"/plus/question.html";
  public String  ABARTLOGO="http://app-host.example//static/activity/plus/contact_us_bg.png";
  //分享赚钱教程视频
  public String TEACHERVIDEO="http://app-host.example/static/cangshu/images/mian_dan_step_by_step.mp4";

   //淘宝分享教程连接
   public String TAOBAOSHARETEACHER=BASE_URL+"/plus/taobao_share_flow.html";
  /*static IMAGE*/
  public String IMAGE_BASE_URL="http://img-host.example/";
  /**
   * Query suffix for image URLs; %7C is an already percent-encoded pipe, so it should not be
   * encoded again.
   */
  public String IMAGE_BASE_EDN="?imageMogr2/strip%7CimageView2/2/w/1300/q/50";
  public String IMAGE_QULITYGOOD70="quality/70";
  public String IMAGE_QULITYGOOD10="quality/30";
  public String TAOBAOIMGAGEEND="_310x310.jpg";
  public String TAOPICZIP="_.webp";
}
