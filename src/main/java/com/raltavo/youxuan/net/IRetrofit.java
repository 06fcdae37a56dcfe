/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Retrofit builds the
 * implementation, and each method sends one request and returns a Call that does nothing until it
 * is executed or enqueued. The response body is converted into the declared bean type by the
 * converter registered on the Retrofit instance. Several paths are shared by more than one method
 * with a different result type, so the same server response can be read into different beans
 * depending on the screen. Those shared paths are getGoodsOpt, getAppAdvertising, getGoodsSearch,
 * getUserRecord, limit/getUserAllMess, getTbkCouponConvert and getSubjectTaobaoGoods.
 */
package com.raltavo.youxuan.net;

import com.raltavo.youxuan.bean.ArticleTypeBean;
import com.raltavo.youxuan.bean.BannerBean;
import com.raltavo.youxuan.bean.BaseBean;
import com.raltavo.youxuan.bean.CartBannerBean;
import com.raltavo.youxuan.bean.CartBean;
import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.bean.CollectionListBean;
import com.raltavo.youxuan.bean.CouponADBean;
import com.raltavo.youxuan.bean.CouponListBean;
import com.raltavo.youxuan.bean.FamousBrandBean;
import com.raltavo.youxuan.bean.FreeActivtyBean;
import com.raltavo.youxuan.bean.GoodDetailBottomBean;
import com.raltavo.youxuan.bean.GoodDetailUrlBean;
import com.raltavo.youxuan.bean.GoodsDataListBean;
import com.raltavo.youxuan.bean.GoodsDetailBean;
import com.raltavo.youxuan.bean.HaowenListBean;
import com.raltavo.youxuan.bean.HaowuneitongBean;
import com.raltavo.youxuan.bean.HomeIndexBean;
import com.raltavo.youxuan.bean.HomeJinXuanBarBean;
import com.raltavo.youxuan.bean.HomeThemeBean;
import com.raltavo.youxuan.bean.HomeWenTitleBean;
import com.raltavo.youxuan.bean.LikeBean;
import com.raltavo.youxuan.bean.LoginBean;
import com.raltavo.youxuan.bean.MessageBean;
import com.raltavo.youxuan.bean.MessageDetailBean;
import com.raltavo.youxuan.bean.MingpinADBean;
import com.raltavo.youxuan.bean.MobileMessageBean;
import com.raltavo.youxuan.bean.NewGiftBean;
import com.raltavo.youxuan.bean.OptADBean;
import com.raltavo.youxuan.bean.OrdeListBean;
import com.raltavo.youxuan.bean.OrderInfoBean;
import com.raltavo.youxuan.bean.ParentOptionBean;
import com.raltavo.youxuan.bean.PayBean;
import com.raltavo.youxuan.bean.PddLinkBean;
import com.raltavo.youxuan.bean.PersionBannerBean;
import com.raltavo.youxuan.bean.PersionInfoBean;
import com.raltavo.youxuan.bean.PostTopBean;
import com.raltavo.youxuan.bean.ReceiveCommunityBean;
import com.raltavo.youxuan.bean.RedPacketBean;
import com.raltavo.youxuan.bean.RushBuyBean;
import com.raltavo.youxuan.bean.SearchBean;
import com.raltavo.youxuan.bean.SignBean;
import com.raltavo.youxuan.bean.SonOptionBean;
import com.raltavo.youxuan.bean.SplashBean;
import com.raltavo.youxuan.bean.UpdateAppBean;
import com.raltavo.youxuan.bean.WeChatInfoBean;
import com.raltavo.youxuan.bean.WeiChatLoginBean;
import com.raltavo.youxuan.bean.WeiXinPayBean;
import com.raltavo.youxuan.bean.WuLiuBean;
import com.raltavo.youxuan.bean.getSign;
import com.raltavo.youxuan.freedaily.bean.FreeCouponBean;
import com.raltavo.youxuan.freedaily.bean.FreeInvateBean;
import com.raltavo.youxuan.freedaily.bean.FreeRecordBean;
import com.raltavo.youxuan.freedaily.bean.FreeShowUserBean;
import com.raltavo.youxuan.member.bean.IsBindWeChatBean;
import com.raltavo.youxuan.member.bean.MemberAccumulateDetailBean;
import com.raltavo.youxuan.member.bean.MemberAccumulateIntransBean;
import com.raltavo.youxuan.member.bean.MemberBoundBean;
import com.raltavo.youxuan.member.bean.MemberCashBean;
import com.raltavo.youxuan.member.bean.MemberCenterBean;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.member.bean.MemberFansManageBean;
import com.raltavo.youxuan.member.bean.MemberFansManageDetailBean;
import com.raltavo.youxuan.member.bean.MemberGetCodeBean;
import com.raltavo.youxuan.member.bean.MemberMonthBean;
import com.raltavo.youxuan.member.bean.MemberPlusBean;
import com.raltavo.youxuan.member.bean.MemberPlusGoodDetailBean;
import com.raltavo.youxuan.member.bean.MemberPlusListBean;
import com.raltavo.youxuan.member.bean.MemberWeChatMoneySucessBean;
import com.raltavo.youxuan.member.bean.MemberllAccumulateBean;
import com.raltavo.youxuan.presenter.CancelCollectionBean;
import com.raltavo.youxuan.taobao.bean.PhotoToMoneyBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoClassifyBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoCouponLinkBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoFreeShipBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoGoodDetailBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoHotBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoLabelBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoShareBean;
import com.raltavo.youxuan.taobao.bean.TaoKouLinBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IRetrofit {
    //拼多多商品分类信息
    @GET("/app/tk/v2/getGoodsOpt")
    /**
     *
     * @param parent_opt_id 父级分类ID
     */
    Call<ParentOptionBean> getParentGoodsOption(@Query("parent_opt_id") int parent_opt_id);

    /**
     * Hits the same getGoodsOpt endpoint as getParentGoodsOption and decodes the same reply into
     * SonOptionBean. Its id is a String, not an int. If that String is null, Retrofit leaves
     * parent_opt_id out of the URL. The int version always sends a value, zero included.
     */
    @GET("/app/tk/v2/getGoodsOpt")
    /**
     *
     * @param parent_opt_id 父级分类ID
     */
    Call<SonOptionBean> getSonGoodsOption(@Query("parent_opt_id") String parent_opt_id);
    //拼多多分类过滤搜索
    @GET("/app/tk/v2/getGoodsSearch")
    Call<GoodsDataListBean> getOptGoodsList(@QueryMap Map<String, String> map);
    //分类商品
    @GET("/app/tk/v2/getGoodsSearch")
    Call<GoodsDataListBean> getClassFily(@Query("page") int page, @Query("page_size") int page_size, @Query("opt_id") long opt_id, @Query("sort_type") long sortType);

    //下载最新功能
    @GET
    Call<ResponseBody> downloadLatestFeature(@Url String url);

    //轮播图
    @GET("/app/v2/getAppAdvertising")
    Call<BannerBean> getBanner(@QueryMap Map<String, Object> map);

    //社区
    @GET("/app/v2/getAppAdvertising")
    Call<ReceiveCommunityBean> getCommunity(@QueryMap Map<String, Object> map);

    //版本更新
    @GET("/app/update/check")
    Call<UpdateAppBean> getAppUpdate(@QueryMap Map<String, String> stringStringMap);

    //精选下面文章标题
    @GET("/app/articleType/list")
    Call<ArticleTypeBean> getArticleTypeId();

    //更多文章
    @GET("/app/getArticleList/index")
    Call<ArticleTypeBean> getHotMore(@Query("page") int page, @Query("page_size") int page_size);

    //搜索
    @GET("/app/tk/v2/getGoodsSearch/")
    Call<GoodsDataListBean> getGoodsSearch(@QueryMap Map<String, Object> map);

    //限时秒杀
    @GET("/app/tk/v2/getXianShiMiaoSha")
    Call<GoodsDataListBean> getKill(@QueryMap Map<String, Object> map);

    //今日爆款
    @GET("/app/getJinriBaoKuan")
    Call<GoodsDataListBean> getBaoKuan(@QueryMap Map<String, Object> map);

    //超级爆款
    @GET("/app/tk/v2/getChaoJiBaoKuan")
    Call<GoodsDataListBean> getHomeBao(@QueryMap Map<String, Object> map);

    //今日精选or尖货
    @GET("/app/tk/v2/getJinRiJingXuan")
    Call<GoodsDataListBean> getHomeBoomOrJingxuan(@QueryMap Map<String, Object> map);

    //美食
    @GET("/app/tk/v2/getPinMeiShi")
    Call<GoodsDataListBean> getMeishi(@QueryMap Map<String, Object> map);

    //超值拼团
    @GET("/app/tk/v2/getChaoZhiPinTuan")
    Call<GoodsDataListBean> getPinTuan(@QueryMap Map<String, Object> map);

    //品牌尚新
    @GET("/app/tk/v2/getPinPaiShangXin")
    Call<GoodsDataListBean> getRecommend(@QueryMap Map<String, Object> map);

    //猜你喜欢
    @GET("/app/tk/v2/getCaiNiXihuan")
    Call<LikeBean> getLike();

    //新加素材--好文精选
    @GET("/app/tk/v2/articleType/list")
    Call<HomeWenTitleBean> getHaoWenTitle();

    //新加素材
    @GET("/app/tk/v2/getArticleList/index")
    Call<HaowenListBean> getHaowenArticleList(@QueryMap Map<String, Object> map);

    //获得热搜关键字
    @GET("/app/tk/v2/getHotKeyWord")
    Call<SearchBean> getSearch();

    //导航条
    @GET("/app/tk/v2/getGoodsHomePageOpt")
    Call<HomeJinXuanBarBean> getBarList();

    //换肤
    @GET("/app/getCsTheme")
    Call<HomeThemeBean> getHomeTheme();

    //微信登录
    @GET("/app/v2/appWeixinlogin")
    Call<WeiChatLoginBean> wxLogin(@QueryMap Map<String, Object> map);

    //获取图片广告
    @GET("/app/tk/v2/getAppOptAdvertising")
    Call<OptADBean> loadOptADPicture();

    //广告页
    @GET("/app/v2/getFirstImage")
    Call<SplashBean> getSplash(@QueryMap Map<String, Object> map);

    //榜单广告
    @GET("/app/tk/v2/getBangDanAdvertising")
    Call<BannerBean> getBangList(@QueryMap Map<String, Object> map);

    //调用脚本接口货物入库
    @GET("/app/tk/taobao/insertCsGoodsStore")
    Call<BaseBean> InsertIntoGood(@QueryMap Map<String, Object> map);

    //淘宝背景图
    @GET("/app/getTbTheme")
    Call<HomeThemeBean> getTaoBaoTheme();

    //淘宝标签
    @GET("/app/tk/taobao/getHomeOptIcon")
    Call<TaoBaoLabelBean> getTaoBaoLabel();

    //淘宝精选
    @GET("app/tk/taobao/getGoodsHomePagSearch")
    Call<GoodsDataListBean> getTaoJinXuan(@QueryMap Map<String, Object> map);

    //淘宝搜索
    @GET("/app/tk/taobao/getGoodsSearch")
    Call<GoodsDataListBean> getTaoSearch(@QueryMap Map<String, Object> map);

    //淘宝猜你喜欢
    @GET("/app/tk/taobao/getChainixihuan")
    Call<GoodsDataListBean> getTaoLike(@QueryMap Map<String, Object> map);

    //淘宝分类
    @GET("/app/tk/taobao/getGoodsHomePageOpt")
    Call<TaoBaoClassifyBean> getTaoClassify(@QueryMap Map<String, Object> map);


    //精选商品
    @GET("/app/tk/v2/getGoodsHomePagSearch")
    Call<GoodsDataListBean> getJinXuan(@QueryMap HashMap<String, Object> map);

    //极光推送
    @GET("/app/jgUpdateUserDevice")
    Call<String> addJpushDeviceId(@QueryMap HashMap<String, Object> map);

    //登录信息
    @GET("/app/v2/loginBySecurityCode")
    Call<LoginBean> loginByMessageCode(@QueryMap HashMap<String, Object> map);


    //点击收藏
    @GET("/app/tk/v2/addCommodityCollect")
    Call<CollectionBean> addCollection(@QueryMap HashMap<String, Object> map);

    //获取商品
    @GET("/app/getCommodityCollectById")
    Call<CollectionBean> getCollect(@Query("userId") String userId);

    //收藏列表
    @GET("/app/tk/v2/getAllCommodityCollectById")
    Call<CollectionListBean> getCollectionList(@QueryMap HashMap<String, Object> map);

    //商品编辑取消收藏
    @GET("/app/tk/v2/deleteMyCollect")
    Call<CancelCollectionBean> cancelCollection(@QueryMap HashMap<String, Object> map);

    //取消登录
    @GET("/app/tk/v2/appExit")
    Call<CollectionBean> cancelLogin(@Query("token") String token);

    //个人资料
    @GET("/app/tk/v2/limit/getUserAllMess")
    Call<PersionInfoBean> getPersionInfo(@QueryMap Map<String, Object> map);

    //个人中心
    @GET("/app/tk/v2/limit/getUserAllMess")
    Call<PersionInfoBean> getPersionCenter();

    //修改昵称
    @GET("/app/user/updateUser")
    Call<CollectionBean> updateNick(@Query("nickname") String nickname, @Query("userId") long userId);

    //更新个人资料
    @GET("/app/tk/limit/user/updateUserInfo")
    Call<CollectionBean> updateUserInfo(@QueryMap Map<String, Object> map);

    //画像--原来的记录
    @GET("/app/tk/v2/getUserRecord")
    Call<CollectionBean> getUserRecord(@Query("userId") String userId);

    //画像--记录
    @GET("/app/tk/v2/getUserRecord")
    Call<GoodsDataListBean> getHistory(@QueryMap HashMap<String, Object> map);

    //显示物流
    @GET("/app/getOrderTracesByJson")
    Call<WuLiuBean> getWuLiu(@Query("userId") long userId, @Query("expNo") String expNo);


    //订单列表
    @GET("/app/order/list")
    Call<OrdeListBean> getOrderList(@Query("userId") long userId);

    //创建订单
    @GET("/app/tk/v2/limit/createOrder")
    Call<OrderInfoBean> getOrderInfo(@QueryMap HashMap<String, Object> map);

    //添加地址 不带ID
    @GET("/app/uc/address/add")
    Call<OrderInfoBean> addAddressNoId(@Query("userId") long userId, @Query("receiver") String receiver,
                                       @Query("mobile") String mobile, @Query("provinceStr") String    provinceStr,
                                       @Query("cityStr") String cityStr, @Query("townStr") String townStr,
                                       @Query("address") String address);

    //添加地址
    @GET("/app/uc/address/add")
    Call<OrderInfoBean> addAddress(@Query("userId") long userId, @Query("receiver") String receiver,
                                   @Query("mobile") String mobile, @Query("provinceStr") String provinceStr,
                                   @Query("cityStr") String cityStr, @Query("townStr") String townStr,
                                   @Query("address") String address, @Query("id") long id);

    //微信支付
    @GET("/app/weixinPay")
    Call<WeiXinPayBean> payWeiXin(@Query("sumPrice") double sumPrice, @Query("orderNo") String orderNo, @Query("userId") long userId);

    //阿里支付
    @GET("/app/AliPay")
    Call<PayBean> payZhiFuBao(@Query("sumPrice") double sumPrice, @Query("orderNo") String orderNo, @Query("userId") long userId);

    //意见反馈
    @GET("app/user/add/advice")
    Call<CollectionBean> updatefeed(@Query("content") String content, @Query("userId") long userId);

    //购物车信息
    @GET("/app/tk/v2/quick/queryUserShopCart")
    Call<CartBean> getCartBean(@QueryMap HashMap<String, Object> map);

    //签到
    @GET("/app/tk/v2/getUserIntegral")
    Call<getSign> getSign(@QueryMap Map<String, Object> map);

    //获取其他积分
    @GET("/app/tk/v2/getOtherIntegral")
    Call<SignBean> addSign(@QueryMap Map<String, Object> map);

    //登录页面微信绑定手机号码
    @GET("/app/v2/domobileBinding")
    Call<WeChatInfoBean> bindPhone(@QueryMap Map<String, Object> map);

    //查询是否绑定
    @GET("/app/tk/v2/limit/gotOpenid")
    Call<IsBindWeChatBean> isBindWeChat(@QueryMap Map<String, Object> queryMap);

    //----pdd
    //分享pdd
    @GET("/app/tk/v2/limit/getGoodsPromUrl")
    Call<GoodDetailUrlBean> getGoodDetailUrl(@QueryMap HashMap<String, Object> map);

    //pdd商品详情描述
    @GET("/app/tk/v2/getGoodsDetailDes")
    Call<GoodDetailBottomBean> getGoodDetailBottom(@QueryMap HashMap<String, Object> map);

    //商品详情
    @GET("/app/tk/v2/getGoodsDetailSingle")
    Call<GoodsDetailBean> getGoodsDetail(@QueryMap Map<String, Object> map);

    //获取验证码
    @GET("/app/sendMobileMessage")
    Call<MobileMessageBean> sendPhoneMessageCode(@QueryMap Map<String, Object> map);

    //个人中心轮播
    @GET("/app/tk/v2/getAppCenterAdvertising")
    Call<PersionBannerBean> getPersionBanner();

    //购物车广告
    @GET("/app/tk/v2/getShopingCartAdvertising")
    Call<CartBannerBean> getCartBanner();

    /**
     * Sends only the path, with no query parameters or token, and decodes the reply into
     * OptADBean, the same bean loadOptADPicture uses. A returned Call can run only once, so a
     * retry must clone it or call this method again.
     */
    @GET("/app/tk/v2/getAppPayAdvertising")
    Call<OptADBean> getPayBanner();
    //签到广告
    @GET("/app/tk/v2/getAppSignAdvertising")
    Call<CartBannerBean> getSignBanner();

    //消息列表
    @GET("/app/tk/v2/limit/getNoticeList")
    Call<MessageBean> getMessageList(@QueryMap HashMap<String, Object> map);

    //消息已读
    @GET("/app/tk/recordReadMsg")
    Call<BaseBean> MessageIsRead(@QueryMap Map<String, Object> map);

    //查看广播详情
    @GET("/app/getSystemMsgInfo")
    Call<MessageDetailBean> getOfficialAnnounceDetail(@QueryMap Map<String, Object> map);

    //查询所有的系统公告
    @GET("/app/tk/getSystemMsgList")
    Call<MessageBean> getOfficialAnnounceList(@QueryMap Map<String, Object> map);

    //会员中心
    @GET("/app/tk/v2/limit/getUserCenterVO")
    Call<MemberCenterBean> getMemberCenter(@QueryMap HashMap<String, Object> map);

    //提现
    @POST("/app/tk/v2/limit/transferPay")
    Call<MemberWeChatMoneySucessBean> getCash(@QueryMap Map<String, Object> map);

    //提现数据
    @GET("/app/tk/v2/getWhitdrawAmountPageVO")
    Call<MemberCashBean> getCashList(@QueryMap HashMap<String, Object> map);

    //金额榜单
    @GET("/app/tk/v2/limit/getBangDanVO")
    Call<MemberBoundBean> getMemberMoneyBound(@QueryMap HashMap<String, Object> map);

    //新人榜单
    @GET("/app/tk/v2/limit/getBangDanVONew")
    Call<MemberBoundBean> getMemberNewBound(@QueryMap HashMap<String, Object> map);

    //达人榜单
    @GET("/app/tk/v2/limit/getBangDanVOFans")
    Call<MemberBoundBean> getMemberTalentBound(@QueryMap HashMap<String, Object> map);

    //新加素材--月度榜单
    @GET("app/tk/v2/getBangDanMonth")
    Call<MemberMonthBean> getMonthBoundList(@QueryMap Map<String, Object> map);

    //积分详情：入账-会员体系
    @GET("/app/tk/v2/getNUserAmountDetail")
    Call<MemberAccumulateIntransBean> getInTrans(@QueryMap HashMap<String, Object> map);

    //现金奖励
    @GET("/app/tk/v2/getUserAmountMonthList")
    Call<MemberllAccumulateBean> getAccumulate(@QueryMap HashMap<String, Object> map);

    //现金奖励详情
    @GET("/app/tk/v2/getUserAmountMonthDetail")
    Call<MemberAccumulateDetailBean> getAcculateDetail(@QueryMap HashMap<String, Object> map);

    //粉丝管理
    @GET("/app/tk/v3/limit/getMyFansVO")
    Call<MemberFansManageBean> getFansManage(@QueryMap Map<String, Object> map);

    //下级详情
    @GET("/app/tk/v2/getSonUserAmount")
    Call<MemberFansManageDetailBean> getFansManageDetail(@QueryMap Map<String, Object> map);

    //粉丝列表
    @GET("/app/tk/v2/getFunsPageVO")
    Call<MemberFansListBean> getFansList(@QueryMap HashMap<String, Object> map);

    //我的粉丝/奖励列表
    @GET("/app/tk/v3/getPlusPageVO")
    Call<MemberFansListBean> getPlusAwardList(@QueryMap HashMap<String, Object> map);

    //普通海报
    @GET("/app/tk/v2/limit/normalPosterCreate")
    Call<FreeInvateBean> getNormalPoster(@QueryMap Map<String, Object> map);

    //plus商品详情
    @GET("/app/v2/getGoodsDetailInfo")
    Call<MemberPlusGoodDetailBean> getPlusGoodDetail(@QueryMap HashMap<String, Object> map);

    //plus商品列表
    @GET("/app/v3/getPlusGoodsList")
    Call<MemberPlusBean> getPlusGoodsList(@QueryMap HashMap<String, Object> map);

    //普通会员plus列表
    @GET("/app/tk/v2/getLatestAmountFans")
    Call<MemberPlusListBean> getNormalList(@QueryMap HashMap<String, Object> map);

    //粉丝商品列表
    @GET("/app/v3/getFunsGoodsList")
    Call<MemberPlusBean> getFansGoodsList(@QueryMap HashMap<String, Object> map);

    //plus免单列表
    @GET("/app/tk/v2/getLatestAmountUsers")
    Call<MemberPlusListBean> getPlusList(@QueryMap HashMap<String, Object> map);

    //plus推广码
    @GET("app/tk/limit/v2/getParentPddUserInfo")
    Call<MemberGetCodeBean> getPlusMemberCode(@QueryMap HashMap<String, Object> map);

    //plus拼多多领取商品
    @GET("/app/tk/v2/limit/getPlusGiftGoodsPromUrl")
    Call<PddLinkBean> getPddLink(@QueryMap Map<String, Object> map);

    //plus添加领取商品到了购物车
    @GET("/app/tk/v2/getPlusGift")
    Call<CollectionBean> addCart(@QueryMap HashMap<String, Object> map);

    //更新商品详情描述
    @GET("/app/tk/v2/updateGoodsDetailDes")
    Call<Object> updateWeb(@Query("pddGoodsDetailDes") String pddGoodsDetailDes);

    //名品数据
    @GET("/app/tk/v2/getMerchant_list_response")
    Call<FamousBrandBean> getMingpinData(@Query("page_number") int page);

    //更多超级爆款
    @GET("/app/tk/v2/getChaoJiBaoKuanMore")
    Call<GoodsDataListBean> getMoreBaoKuan();

    //悬浮红包
    @POST("/app/tk/v2/limit/getPacket")
    Call<RedPacketBean> redPacket(@QueryMap Map<String, Object> queryMap);

    //悬浮红包-无token
    @POST("/app/v2/getInitPacket")
    Call<RedPacketBean> redPacketNoToken();

    //今日精选
    @GET("/app/tk/v2/getIndex")
    Call<HomeIndexBean> getHomeIndex(@QueryMap Map<String, Object> map);

    //淘口令查询
    @GET("/app/tk/taobao/tpwdQuery")
    Call<TaoKouLinBean> getTaoKouLin(@QueryMap Map<String, Object> map);

    //淘宝转链
    @GET("/app/tk/taobao/tblimit/getTbkCouponConvert")
    Call<TaoBaoCouponLinkBean> getTaoCouponLink(@QueryMap Map<String, Object> map);

    //淘宝优惠券链接
    @GET("/app/tk/taobao/tblimit/getTbkCouponConvert")
    Call<GoodDetailUrlBean> getTaoBaoCouponUrl(@QueryMap Map<String, Object> map);

    //淘宝详情
    @GET("/app/tk/taobao/getTaobaoDetail")
    Call<TaoBaoGoodDetailBean> getTaoBaoGoodsDetail(@QueryMap Map<String, Object> map);

    //领取礼包
    @GET("/app/tk/v2/limit/getGiftGoodsPromUrl")
    Call<GoodDetailUrlBean> getGift(@QueryMap Map<String, Object> map);

    //好文精选
    @GET("/app/tk/v2/getArticleListbyType")
    Call<HaowuneitongBean> getXuechaunda(@QueryMap Map<String, Object> map);

    //领取优惠劵
    @GET("/app/tk/limit/coupon/bangdingCoupon")
    Call<BaseBean> BindCoupon(@QueryMap Map<String, Object> map);

    //我的优惠劵
    @GET("/app/tk/limit/coupon/getUserCoupon")
    Call<FreeCouponBean> getFreeCoupon(@QueryMap Map<String, Object> map);

    //免单记录
    @GET("/app/tk/limit/coupon/getMianDanRecord")
    Call<FreeRecordBean> getFreeRecord(@QueryMap Map<String, Object> map);

    //免单广告
    @GET("/app/coupon/getMaiDanAdvertising")
    Call<BannerBean> getMainDan();

    //领券
    @GET("/app/tk/v2/getDiscountCoupon")
    Call<CouponListBean> getDiscountCoupon(@Query("currentPage") int currentPage);

    //领券广告
    @GET("/app/tk/v2/getAppCouponAdvertising")
    Call<CouponADBean> getDiscountCouponAD();

    //最新领券用户
    @GET("/app/coupon/getLatestCouponUsers")
    Call<FreeShowUserBean> getFreeShowUser();

    //主页--免单活动
    @GET("/app/tk/optional/getMianDanActive")
    Call<FreeActivtyBean> getFreeActivity(@QueryMap Map<String, Object> map);

    //top榜单
    @GET("/app/tk/v2/getRecommendMingPinTopBanDan")
    Call<GoodsDataListBean> getMingPinTopBanDan(@QueryMap Map<String, Object> map);

    //充值
    @GET("/app/tk/v2/limit/getCongzhi")
    Call<PhotoToMoneyBean> phoneToMoney(@QueryMap Map<String, Object> map);

    //淘宝分享
    @GET("/app/tk/taobao/tblimit/getTaobaoShare")
    Call<TaoBaoShareBean> getTaoBaoShare(@QueryMap Map<String, Object> map);

    //淘宝包邮
    @GET("/app/tk/taobao/getSubjectTaobaoGoods")
    Call<TaoBaoFreeShipBean> getTaoBaoFree(@QueryMap Map<String, Object> map);

    //淘宝热销
    @GET("/app/tk/taobao/getSubjectTaobaoGoods")
    Call<TaoBaoHotBean> getTaoBaoHot(@QueryMap Map<String, Object> map);

    //名品大额券
    @GET("/app/tk/v2/getRecommendMingPinDaEQuan")
    Call<GoodsDataListBean> getMingPinDaEQuan(@QueryMap Map<String, Object> map);

    //品牌商-淘大牌
    @GET("/app/tk/v2/getRecommendMingPinTaoDaPai")
    Call<GoodsDataListBean> getMingPinTaoDaPai(@QueryMap Map<String, Object> map);

    //品牌广告
    @GET("/app/tk/v2/getAppFamousAdvertising")
    Call<MingpinADBean> getMingpinAD();

    //新人礼包
    @GET("/app/tk/optional/getGiftsIndex")
    Call<NewGiftBean> newGift(@QueryMap Map<String, Object> map);

    //好物拼团
    @GET("/app/getFreeGiftsIndex")
    Call<RushBuyBean> getRushBean(@QueryMap Map<String, Object> map);

    //生成海报
    @GET("/app/tk/v2/limit/posterCreate")
    Call<PostTopBean> getPost(@QueryMap Map<String, Object> map);

    //商品搜索
    @GET("/app/tk/v2/getGoodsSearch")
    Call<GoodsDataListBean> getSearch(@QueryMap HashMap<String, Object> map);

    //商品转链
    @GET("/app/tk/v2/us/conversionProduct")
    Call<CollectionBean> changleKey(@QueryMap Map<String, String> map);

}
