/*
 * Declares, for Retrofit, the app's member-facing HTTP calls as one interface: login and
 * registration, payments, gifts, income and bill pages, videos and comments, photos, blacklist,
 * live chat, verification and heartbeat. Every method is a POST; calls that send data are marked
 * @FormUrlEncoded and pass either single @Field values or a caller-built @FieldMap, and calls with
 * no parameters leave that annotation off because Retrofit rejects a form-encoded method that has
 * no fields. Each method returns HttpResult of a bean rather than a Call, so the Retrofit instance
 * must have a call adapter registered that can produce HttpResult. Paths without a leading slash
 * are resolved against the base URL's path, paths starting with "/" replace that path from the
 * host root, and the two H5 pay methods give full URLs that override the base URL entirely. The
 * caller decides the field names inside each map, so the keys must match what the server expects
 * for that path.
 */
package app.net.client;

import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.AccountMoneyBean;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.AnchorGiftReceivedBean;
import com.spring.happy.bean.AuthCodeBean;
import com.spring.happy.bean.BalanceBean;
import com.spring.happy.bean.BannerBean;
import com.spring.happy.bean.BillBean;
import com.spring.happy.bean.BillListBean;
import com.spring.happy.bean.BlackHasBean;
import com.spring.happy.bean.BlackListBean;
import com.spring.happy.bean.CallRecordBean;
import com.spring.happy.bean.ChatGiftBean;
import com.spring.happy.bean.ChatPeopleBean;
import com.spring.happy.bean.CheckApplyFaceVerifyBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.FaceAuthStatusBean;
import com.spring.happy.bean.FansBean;
import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.bean.HelloBean;
import com.spring.happy.bean.IncomeChatBean;
import com.spring.happy.bean.IncomeGiftBean;
import com.spring.happy.bean.IncomeVideoChatBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.LatestVisitorBean;
import com.spring.happy.bean.LatestVisitorNumBean;
import com.spring.happy.bean.LiveAcceptChatBean;
import com.spring.happy.bean.LiveApplyChatBean;
import com.spring.happy.bean.LoginByAuthCodeBean;
import com.spring.happy.bean.NearbyBean;
import com.spring.happy.bean.NewGiftBagBean;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.PhotoListReleaseBean;
import com.spring.happy.bean.RecommendAnchorsBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.SignInBean;
import com.spring.happy.bean.TalkRepositoryBean;
import com.spring.happy.bean.TaskAwardDailyBean;
import com.spring.happy.bean.TaskAwardSignBean;
import com.spring.happy.bean.TaskBean;
import com.spring.happy.bean.UserAuthBean;
import com.spring.happy.bean.UserInfoUpdateBean;
import com.spring.happy.bean.VersionBean;
import com.spring.happy.bean.VideoCommentBean;
import com.spring.happy.bean.VideoCommentReleaseBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.bean.VideoShowReleaseBean;
import com.spring.happy.bean.VideoSubCommentReleaseBean;
import com.spring.happy.bean.WeChatH5Bean;
import com.spring.happy.bean.WeChatH5PayResultBean;
import com.spring.happy.bean.WeChatPayBean;
import com.spring.happy.bean.WithdrawRecordBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import net.http.core.result.HttpResult;

//成员接口
public interface MemberApi {
    //注册个人信息
    @FormUrlEncoded
    @POST("member/register-personal")
    HttpResult<LoginByAuthCodeBean> registerPersonal(@FieldMap Map<String, String> map);

    //登录
    @FormUrlEncoded
    @POST("member/login")
    HttpResult<LoginByAuthCodeBean> login(@FieldMap Map<String, String> map);

    //token登录
    @FormUrlEncoded
    @POST("member/token-login")
    HttpResult<LoginByAuthCodeBean> tokenLogin(@FieldMap Map<String, String> map);

    //发送验证码
    @FormUrlEncoded
    @POST("sms-send")
    HttpResult<AuthCodeBean> sendAuthCode(@FieldMap Map<String, String> map);

    //密码登录
    @FormUrlEncoded
    @POST("member/quickLogin")
    HttpResult<LoginByAuthCodeBean> pwdLogin(@FieldMap Map<String, String> map);

    //修改用户信息
    @FormUrlEncoded
    @POST("member/update")
    HttpResult<UserInfoUpdateBean> updateMemberInfo(@FieldMap Map<String, String> map);

    //获取标签
    @FormUrlEncoded
    @POST("system-dict/type")
    HttpResult<LabelBean> getLabelList(@Field("type") String type);

    //获取账户余额信息
    @POST("/member/queryMemberAccount")
    HttpResult<AccountBean> getMemberAccount();

    //获取充值套餐
    @FormUrlEncoded
    @POST("pay-order/exchange-list")
    HttpResult<BalanceBean> getPay(@Field("type") String type);

    //支付宝充值
    @FormUrlEncoded
    @POST("pay-order/alipay-generate")
    HttpResult<CommonBean> generateAlipayOrder(@FieldMap Map<String, String> map);

    //获取礼物列表
    @POST("gift/query-all")
    HttpResult<ChatGiftBean> getChatGift();

    //赠送礼物
    @FormUrlEncoded
    @POST("gift/give")
    HttpResult<GiveGiftBean> giveGift(@FieldMap Map<String, String> map);

    //获取会话情况
    @POST("im/queryImRelated")
    HttpResult<ChatPeopleBean> getChatPeopleList();

    //消息收益
    @FormUrlEncoded
    @POST("im/pageQuery")
    HttpResult<IncomeChatBean> getChatIncome(@Field("pageIndex") String index);

    //礼物收益
    @FormUrlEncoded
    @POST("gift-log/page-query")
    HttpResult<IncomeGiftBean> getGiftIncome(@Field("pageIndex") String index);

    //账单记录
    @FormUrlEncoded
    @POST("member/pageQueryBill")
    HttpResult<BillBean> getBillRecord(@Field("pageIndex") String index);


    /**
     * 请求任务
     * */
    @POST("/member/queryTask")
    HttpResult<TaskBean> getTask();

    /**
     * 领取新手礼包
     * */
    @POST("member/newcomerGift")
    HttpResult<NewGiftBagBean> getNewGiftBag();

    /**
     * 获取签到记录
     * */
    @POST("member/querySignInRecord")
    HttpResult<SignInBean> getSignInSitems();

    //签到
    @POST("/member/signIn")
    HttpResult<SignInBean> signIn();

    //获取任务每日奖励
    @FormUrlEncoded
    @POST("member/pageQueryTask")
    HttpResult<TaskAwardDailyBean> getTaskAward(@FieldMap Map<String, String> map);

    //获取签到奖励
    @FormUrlEncoded
    @POST("member/pageQuerySignIn")
    HttpResult<TaskAwardSignBean> getSignInAward(@Field("pageIndex") String index);

    //视频流
    @FormUrlEncoded
    @POST("/member-video/page-query")
    HttpResult<VideoPlayBean> getBuyVideo(@FieldMap Map<String, String> map);

    //推荐列表
    @FormUrlEncoded
    @POST("/member-video/recommend")
    HttpResult<VideoPlayBean> getRecommendVideo(@FieldMap Map<String, String> map);

    //获取视频列表
    @FormUrlEncoded
    @POST("/member-video/page-query")
    HttpResult<VideoListBean> getVideoList(@FieldMap Map<String, String> map);

    //获取视频评论
    @FormUrlEncoded
    @POST("member-video/comment/page-query")
    HttpResult<VideoCommentBean> getVideoComment(@Field("pageIndex") String index,@Field("videoId")String videoId);

    //发布评论
    @FormUrlEncoded
    @POST("member-video/comment/release")
    HttpResult<VideoCommentReleaseBean> releaseComment(@Field("content")String content,@Field("videoId")String videoId);

    //回复评论
    @FormUrlEncoded
    @POST("member-video/comment/sub/release")
    HttpResult<VideoSubCommentReleaseBean> releaseSubComment(@Field("content")String content,@Field("parentCommentId")String videoId);

    //视频点赞
    @FormUrlEncoded
    @POST("member-video/like")
    HttpResult<CommonBean> videoLike(@Field("likeFlag")String likeFlag,@Field("videoId")String videoId);

    //视频评论点赞
    @FormUrlEncoded
    @POST("member-video/comment/like")
    HttpResult<CommonBean> videoCommentLike(@Field("likeFlag")String likeFlag,@Field("commentId")String videoId);

    /**
     * Takes no arguments, so it sends an empty POST with no form body to im/talkRepository and
     * parses the reply into TalkRepositoryBean; the relative path keeps any path segment of the
     * base URL.
     */
    @POST("im/talkRepository")
    HttpResult<TalkRepositoryBean> getTalkTemplate();

    //通话记录
    @FormUrlEncoded
    @POST("live-room/page-query")
    HttpResult<CallRecordBean> getVideoRecord(@Field("pageIndex") String index);

    //上下线状态
    @FormUrlEncoded
    @POST("member/onlineMood")
    HttpResult<CommonBean> setUserMood(@Field("onlineMood") String mood);

    //举报用户
    @FormUrlEncoded
    @POST("member-report")
    HttpResult<CommonBean> reportUser(@FieldMap Map<String, String> map);

    //绑定手机
    @FormUrlEncoded
    @POST("member/bind-mobile")
    HttpResult<BlackHasBean> bindPhone(@FieldMap Map<String, String> map);

    //加入黑名单
    @FormUrlEncoded
    @POST("blacklist")
    HttpResult<CommonBean> blacklist(@FieldMap Map<String, String> map);

    //列表查找
    @FormUrlEncoded
    @POST("blacklist/page-query")
    HttpResult<BlackListBean> getBlackList(@FieldMap Map<String, String> map);

    //是否在黑名单
    @FormUrlEncoded
    @POST("blacklist/has-black")
    HttpResult<BlackHasBean> getBlackHas(@FieldMap Map<String, String> map);

    //移出黑名单
    @FormUrlEncoded
    @POST("blacklist/remove")
    HttpResult<CommonBean> removeBlackList(@Field("blackId") String blackId);


    //收益记录
    @FormUrlEncoded
    @POST("pay-order/page-query")
    HttpResult<BillListBean> getBillList(@FieldMap Map<String, String> map);

    //获取当前版本信息
    @POST("app/queryCurrentVersion")
    HttpResult<VersionBean> getVersionInfoByCode();

    //获取轮播图
    @POST("banner/all")
    HttpResult<BannerBean> getBanner();


    //收到礼物记录
    @FormUrlEncoded
    @POST("/gift-log/page-query/received")
    HttpResult<AnchorGiftReceivedBean> getGiftLogReceivedByPage(@FieldMap Map<String, String> map);

    //添加我的收藏
    @FormUrlEncoded
    @POST("member-favorite/set")
    HttpResult<CommonBean> favoriteSet(@FieldMap Map<String, String> map);

    //附近
    @FormUrlEncoded
    @POST("anchors/query-nearby")
    HttpResult<NearbyBean> getNearby(@Field("pageIndex") int pageIndex);

    //获取收藏列表
    @FormUrlEncoded
    @POST("member-favorite/page-query")
    HttpResult<FansBean> getFavoriteList(@FieldMap Map<String, String> map);

    //获取用户详情
    @FormUrlEncoded
    @POST("member/show-detail")
    HttpResult<AnchorDetailBean> getMemberDetail(@FieldMap Map<String, String> map);

    //已打招呼
    @FormUrlEncoded
    @POST("member/greeted")
    HttpResult<BlackHasBean> greeted(@Field("anchorId") String anchorId,@Field("MID") String MID);

    //检查收藏状态
    @FormUrlEncoded
    @POST("member-favorite/check")
    HttpResult<CommonBean> checkOnline(@FieldMap Map<String, String> map);

    //视频通话收益
    @FormUrlEncoded
    @POST("live-room/page-query-consumed")
    HttpResult<IncomeVideoChatBean> getIncomeVideoChatBean(@Field("pageIndex") String pageIndex);

    //申请提现
    @FormUrlEncoded
    @POST("anchor-cash/apply")
    HttpResult<BlackHasBean> setTakeMoney(@FieldMap Map<String, String> map);

    //心跳
    @POST("member-online/keep")
    HttpResult<CommonBean> keep();

    //打招呼成员列表
    @POST("member/querySayHelloMember")
    HttpResult<HelloBean> querySayHelloMember();

    //打招呼
    @FormUrlEncoded
    @POST("member/sayHello")
    HttpResult<BlackHasBean> sayHello(@Field("anchorIdList") String anchorId);

    //查询主播申请状态
    @POST("member/apply-status")
    HttpResult<FaceAuthStatusBean> FaceAuthStatusInfo();

    //上传认证信息
    @FormUrlEncoded
    @POST("/member/authenticate")
    HttpResult<BlackHasBean> updateFaceFaceVerifyInfo(@Field("authPhotoPath") String authPhotoPath, @Field("photoPath") String photoPath);

    //POST /member/checkApplyCertified
    //查询主播是否认证
    @POST("/member/checkApplyCertified")
    HttpResult<CheckApplyFaceVerifyBean> checkApplyFaceVerify();

    //请求主播视频认证
    @POST("member/apply")
    HttpResult<BlackHasBean> applyCertify();

    //主播提现记录
    @FormUrlEncoded
    @POST("anchor-cash/page-query")
    HttpResult<WithdrawRecordBean> getWithdrawRecord(@FieldMap Map<String, String> map);

    //获取微信返回的数据
    @FormUrlEncoded
    @POST("pay-order/wxPay-generate")
    HttpResult<WeChatPayBean> generateWXPayOrder(@FieldMap Map<String, String> map);

    //视频发布
    @FormUrlEncoded
    @POST("member-video/release")
    HttpResult<VideoShowReleaseBean> releaseVideoShow(@FieldMap Map<String, String> map);

    //发布图片
    @FormUrlEncoded
    @POST("member-photo/release")
    HttpResult<PhotoListReleaseBean> releasePhoto(@FieldMap Map<String, String> map);

    // 获取主播个人相册列表
    @FormUrlEncoded
    @POST("/member-photo/page-query")
    HttpResult<PhotoListBean> getPhotoList(@FieldMap Map<String, String> params);

    //获取 OSS的cert信息
    @POST("sts-cert")
    HttpResult<STSCertBean> getSTSCert();

    //删除相册
    @FormUrlEncoded
    @POST("member-photo/delete")
    HttpResult<CommonBean> deletePhoto(@FieldMap Map<String, String> params);

    /**
     * 推荐主播列表
     * */
    @FormUrlEncoded
    @POST("anchors/page-query")
    HttpResult<RecommendAnchorsBean> getRecommendList(@FieldMap Map<String,String> params);


    //删除个人发布的视频
    @FormUrlEncoded
    @POST("member-video/delete")
    HttpResult<CommonBean> deleteVideo(@FieldMap Map<String,String> params);

    /**
     * Sends an empty POST to memberVisitLog/visitorStatic and reads the count data as
     * LatestVisitorNumBean, while the paged list below posts caller-supplied map fields to
     * memberVisitLog/pageQuery and parses them into a different bean.
     */
    @POST("memberVisitLog/visitorStatic")
    HttpResult<LatestVisitorNumBean> getLatestVisitorNum();

    //最近来访
    @FormUrlEncoded
    @POST("memberVisitLog/pageQuery")
    HttpResult<LatestVisitorBean> getLatestVisitor(@FieldMap Map<String,String> params);

    //意见反馈
    @FormUrlEncoded
    @POST("memberFeedback")
    HttpResult<CommonBean> feedback(@FieldMap Map<String,String> params);

    //请求微信H5支付
    @FormUrlEncoded
    @POST("https://www.service-a.example/pay-order/wxH5Pay-generate")
    HttpResult<WeChatH5Bean> generateWXH5PayOrder(@FieldMap Map<String, String> map);

    //请求微信H5支付
    @FormUrlEncoded
    @POST("https://app.service-b.example/pay-order/wxH5Pay-generate")
    HttpResult<WeChatH5Bean> generateWXH5PayOrder1(@FieldMap Map<String, String> map);

    //向服务器查询订单
    @FormUrlEncoded
    @POST("pay-order/queryOrderInfo")
    HttpResult<WeChatH5PayResultBean> queryOrder(@Field("orderNo") String orderNo);

    //取消登录弹窗
    @FormUrlEncoded
    @POST("live/cancelLoginPopup")
    HttpResult<CommonBean> cancelLoginPopup(@Field("anchorId") String anchorId);

    //查询认证状态
    @POST("member/checkApplyCertified")
    HttpResult<UserAuthBean> userAuth();

    //申请连麦
    @FormUrlEncoded
    @POST("live/apply-chat")
    HttpResult<LiveApplyChatBean> applyChat(@FieldMap Map<String, String> map);

    //主播申请连麦
    @FormUrlEncoded
    @POST("live/anchor-apply-chat")
    HttpResult<LiveApplyChatBean> anchorApplyChat(@Field("memberId") String memberId);

    //取消会话
    @FormUrlEncoded
    @POST("live/cancel-chat-member")
    HttpResult<CommonBean> cancelChatByMember(@FieldMap Map<String, String> map);

    //连麦成员在线状态校验
    @FormUrlEncoded
    @POST("live/online-verifyMember")
    HttpResult<CommonBean> verifyOnlineMember(@Field("roomId") String roomId);

    //接收会话
    @FormUrlEncoded
    @POST("live/accept-chat")
    HttpResult<LiveAcceptChatBean> acceptChat(@FieldMap Map<String, String> map);

    //查询用户用户是否在连麦
    @FormUrlEncoded
    @POST("member/sking/chat/anchorMemberChat")
    HttpResult<LiveAcceptChatBean> anchorMemberChat(@Field("anchorId") String anchorId);

    //取消会话
    @FormUrlEncoded
    @POST("live/cancel-chat-anchor")
    HttpResult<CommonBean> cancelAnchorChatRoom(@FieldMap Map<String, String> map);

    //终止连麦
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatMember")
    HttpResult<CommonBean> releaseChat(@Field("memberId") String memberId);

    //对方取消连麦
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatByToMember")
    HttpResult<CommonBean> cancelChatByToMember(@Field("anchorId") String anchorId);

    //更新成员经纬度
    @FormUrlEncoded
    @POST("member/update-location")
    HttpResult<CommonBean> updateLocation(@FieldMap Map<String, String> map);

    //查询主播账户信息
    @FormUrlEncoded
    @POST("anchor-cash/account-info")
    HttpResult<AccountMoneyBean> getAnchorInAccount(@Field("MID") String MID);

    //结束通话
    @FormUrlEncoded
    @POST("live/stop-chat-anchor")
    HttpResult<CommonBean> stopChat(@Field("roomId") String roomId);

    //检测在线状态
    @FormUrlEncoded
    @POST("live/online-verifyAnchor")
    HttpResult<CommonBean> verifyAnchor(@Field("roomId") String roomId);

    //结束通话
    @FormUrlEncoded
    @POST("live/stop-chat-member")
    HttpResult<CommonBean> stopChatMember(@Field("roomId") String roomId);
}
