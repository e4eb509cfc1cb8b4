package com.rentarex.sat.http;

import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.apk.ApkVersionData;
import com.rentarex.sat.data.center.FanYiData;
import com.rentarex.sat.data.center.LeiBeanDetailData;
import com.rentarex.sat.data.center.MeassageData;
import com.rentarex.sat.data.center.MyCourseData;
import com.rentarex.sat.data.center.TestRecordData;
import com.rentarex.sat.data.center.VocabData;
import com.rentarex.sat.data.main.CommonPagerDetailData;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.data.main.InformData;
import com.rentarex.sat.data.main.MainData;
import com.rentarex.sat.data.main.PaperData;
import com.rentarex.sat.data.main.TeacherParam;
import com.rentarex.sat.data.practice.PracticeAnalyzeData;
import com.rentarex.sat.data.practice.PracticeMainData;
import com.rentarex.sat.data.practice.PracticeReocrdData;
import com.rentarex.sat.data.practice.PracticeResultData;
import com.rentarex.sat.data.practice.StartListData;
import com.rentarex.sat.data.practice.WholeStartData;
import com.rentarex.sat.data.sign.SignData;
import com.rentarex.sat.data.test.AddLikeData;
import com.rentarex.sat.data.test.ISTestData;
import com.rentarex.sat.data.test.MeasureContentData;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.data.test.ReportAnalyzeData;
import com.rentarex.sat.data.user.LoginData;
import com.rentarex.sat.data.user.TestTimeData;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 访问网络请求Api
 */
public interface RestApi {

    //获取闪屏广告
    @GET("cn/api/app-ad")
    Flowable<ResultBean> getAdSplash();

    /******************************首页模块**********************************************************/
    //获取首页数据接口 MainData
    @GET("cn/app-api/index")
    Flowable<ResultBean<MainData>> getMainData();

    //获取我的收藏数据
    @GET("cn/app-api/my-collect")
    Flowable<ResultBean<List<CommonPaperData>>> getCollectionData(@Query("page") int page, @Query("type") int type);

    //获取资讯内容
    @GET("cn/app-api/news")
    Flowable<ResultBean<PaperData>> getInformationData(@Query("catId") int catId, @Query("page") int page);

    //获取资讯详情接口 CommonPagerDetailData
    @GET("cn/app-api/news-detail")
    Flowable<CommonPagerDetailData> getArticleDetails(@Query("id") String id);


    //老师详情接口 TeacherParam
    @GET("cn/app-api/news-detail")
    Flowable<TeacherParam> getTeacherDetails(@Query("id") String id);

    //主页attention接口
    @POST("cn/app-api/inform")
    Flowable<ResultBean<List<InformData>>> getInform();

    /****************************练习**********************************/
    @GET("cn/app-api/real-problem")
    Flowable<ResultBean<PracticeMainData>> wholePractice();

    //获取完整开始练习信息
    @GET("cn/app-api/start")
    Flowable<ResultBean<WholeStartData>> wholePracticeStart(@Query("type") int type, @Query("tpId") String tpId);

    //完整练习列表
    @GET("cn/app-api/questions-list")
    Flowable<ResultBean<List<StartListData>>> practiceList(@Query("tpId") String tpId, @Query("major") String major, @Query("type") int type, @Query("page") int page);

    //练习保存作答进度/cn/app-api/save-answer
    @GET("cn/app-api/save-answer")
    Flowable<ResultBean> practiceAnswer(@Query("qid") String qid, @Query("answer") String answer, @Query("time") int time, @Query("part") String part);

    //完整练习继续
    @GET("cn/app-api/continue-exercise")
    Flowable<ResultBean<WholeStartData>> practiceContinue(@Query("tpId") String tpId, @Query("major") String major, @Query("remark") String remark);



    //练习获取开始数据
    @POST("cn/app-api/exercise")
    Flowable<ResultBean<PracticeMainData>> startPractice();

    //练习跳转题目详情GET	/cn/app-api/exercise-detail
    @GET("cn/app-api/exercise-detail")
    Flowable<ResultBean<QuestionData>> practiceQuestion(@Query("id") String qid, @Query("part") String part);

    //练习点击解析/cn/app-api/analysis-detail
    @GET("cn/app-api/analysis-detail")
    Flowable<PracticeAnalyzeData> practiceAnalyze(@Query("id") String id, @Query("remark") String parent);

    //练习解锁 get请求：/cn/app-api/exercise-unlock
    @GET("cn/app-api/exercise-unlock")
    Flowable<ResultBean> unLock(@Query("type") int type, @Query("status") int status, @Query("tpId") String tpId, @Query("remark") String remark, @Query("integral") int integral);

    //解析结果
    @GET("cn/app-api/exercise-result")
    Flowable<PracticeResultData> practiceResult(@Query("tpId") String tpId, @Query("major") String major, @Query("remark") String remark);

    //分享回调
    @GET("cn/app-api/share")
    Flowable<ResultBean> shareRecord(@Query("type") String type, @Query("contentId") String id, @Query("part") String part);

    /**************************测试*********************************************************/
    //开始测试	/cn/app-api/evaulation-index
    @POST("cn/app-api/evaulation-index")
    Flowable<ResultBean<ISTestData>> judeMeasure();

    //测试结果
    @FormUrlEncoded
    @POST("cn/app-api/evaulation-report")
    Flowable<ResultBean<ReportAnalyzeData>> reportMeasure(@Field("id") String id);

    //开始测试	/cn/app-api/evaulation-test
    @GET("cn/app-api/evaulation-test")
    Flowable<ResultBean<MeasureContentData>> startMeasure(@Query("tpId") String tpId);

    //下一页/cn/app-api/evaulation-next
    @FormUrlEncoded
    @POST("cn/app-api/evaulation-next")
    Flowable<ResultBean<MeasureContentData>> nextMeasure(@FieldMap Map<String, String> map);

    //解析
    @GET("cn/app-api/analysis")
    Flowable<ResultBean<QuestionData>> analyzeMeasure(@Query("qid") String qid, @Query("reportId") int reportId);

    //点赞/cn/app-api/liked?id=1
    @GET("cn/app-api/liked")
    Flowable<AddLikeData> addLike(@Query("id") int id);

    /***************************************课程***************************************************/
    //get请求   /cn/app-api/class-suggest?score=1000
    @GET("cn/app-api/class-suggest")
    Flowable<ResultBean<CommonPaperData>> courseSuggest(@Query("score") String score);

    //获得数据/cn/app-api/my-class
    @GET("cn/app-api/my-class")
    Flowable<MyCourseData> getMyCourse(@Query("page") int page);

    /*************************************************用户登录***********************************/
    //登录接口
    @FormUrlEncoded
    @POST("cn/app-api/check-login")
    Flowable<LoginData> loginByPsw(@Field("userName") String phone, @Field("pass") String password);

    //获取短信验证码
    @FormUrlEncoded
    @POST("cn/app-api/phone-code")
    Flowable<ResultBean> sendMessageCodeByPhone(@Field("phone") String phone, @Field("type") String type);

    //退出接口
    @GET("/cn/app-api/login-out")
    Flowable<ResultBean> loginOut();

    //验证码登录/cn/app-api/phone-login
    @FormUrlEncoded
    @POST("cn/app-api/phone-login")
    Flowable<LoginData> loginByDynamic(@Field("phone") String phone, @Field("code") String code, @Field("belong") int belong);

    //获取测试时间/cn/app-api/test-time
    @POST("cn/app-api/test-time")
    Flowable<TestTimeData> testTime();

    //分享
    //app分享配置接口,get请求
    @GET("cn/app-api/share-image")
    Flowable<ResultBean<CommonPaperData>> shareImg();


    //添加生词本 参数：word, qid
    @GET("cn/app-api/add-vocab")
    Flowable<ResultBean> addVocab(@Query("word") String word, @Query("qid") String qid);

    //获取生词本列表 get /cn/app-api/my-vocab
    @GET("cn/app-api/my-vocab")
    Flowable<ResultBean<List<VocabData>>> getVocab(@Query("page") int page);

    //删除生词本
    @GET("cn/app-api/delete-batch")
    Flowable<ResultBean> deleteBatch(@Query("ids") String ids);


    /****************************************************详情页******************************************/
    //收藏/cn/app-api/collection
    @FormUrlEncoded
    @POST("cn/app-api/collection")
    Flowable<ResultBean> collect(@Field("subId") String id, @Field("type") int part, @Field("val") int val);

    /***********************************************签到****************************************************/
    //点击签到
    @GET("cn/app-api/signin")
    Flowable<ResultBean> daySign(@Query("type") String manth, @Query("id") int day);

    //签到历史记录
    @POST("cn/app-api/signin-history")
    Flowable<ResultBean<List<SignData>>> historySign();

    /**************************************************用户中心*************************************************/
    //注册/cn/app-api/register
    @FormUrlEncoded
    @POST("cn/app-api/register")
    Flowable<ResultBean> register(@FieldMap Map<String, Object> map);

    //发送邮箱验证码 post /cn/app-api/send-mail
    @FormUrlEncoded
    @POST("cn/app-api/send-mail")
    Flowable<ResultBean> sendMessageCodeByEmail(@Field("email") String mail, @Field("type") String type);

    //找回密码Post /cn/app-api/find-pass
    @FormUrlEncoded
    @POST("cn/app-api/find-pass")
    Flowable<ResultBean> findPsw(@FieldMap Map<String, Object> map);

    //上传头像 /cn/app-api/app-image
    @Multipart
    @POST("cn/app-api/app-image")
    Flowable<ResultBean> uploadHeagImg(@Part MultipartBody.Part part);

    //编辑基本资料Post /cn/app-api/user-replenish
    @FormUrlEncoded
    @POST("cn/app-api/user-replenish")
    Flowable<ResultBean> uploadUserBaseInfo(@FieldMap Map<String, Object> map);

    //修改昵称 get /cn/app-api/change-user-nickname
    @GET("cn/app-api/change-user-nickname")
    Flowable<ResultBean> updateNickname(@Query("nickname") String name);

    //修改手机号 get /cn/app-api/change-user-phone
    @GET("cn/app-api/change-user-phone")
    Flowable<ResultBean> updatePhone(@Query("phone") String phone, @Query("code") String code);

    //修改密码Post /cn/app-api/change-password
    @FormUrlEncoded
    @POST("cn/app-api/change-password")
    Flowable<ResultBean> updatePsw(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    //意见反馈
    @GET("cn/app-api/message-feedback")
    Flowable<ResultBean> feedback(@Query("message") String msg, @Query("contact") String contact);

    //有道翻译/cn/app-api/translate
    @GET("cn/app-api/translate")
    Flowable<ResultBean<FanYiData>> youDaoFanYi(@Query("word") String word);

    //标记生词/cn/app-api/mark-vocab
    @GET("cn/app-api/mark-vocab")
    Flowable<ResultBean> markVocab(@Query("id") String id, @Query("type") int type);

    //错题本标记/cn/app-api/mark-wrong-question
    @GET("cn/app-api/mark-wrong-question")
    Flowable<ResultBean> markWrong(@Query("id") String id, @Query("type") int type);

    //查看雷豆记录/cn/app-api/my-integral
    @GET("cn/app-api/my-integral")
    Flowable<LeiBeanDetailData> getLeiBean(@Query("page") int page);

    //查询消息中心数据/cn/app-api/my-news
    @GET("cn/app-api/my-news")
    Flowable<ResultBean<List<MeassageData>>> getMessageData(@Query("page") int page);

    // 删除生词本/cn/app-api/delete-vocab
    @GET("cn/app-api/delete-vocab")
    Flowable<ResultBean> deleteVocab(@Query("ids") String ids);

    // 获取错题本列表 get api/my-wrong-question
    @GET("cn/app-api/my-wrong-question")
    Flowable<ResultBean<List<VocabData>>> wrongNote(@Query("page") int page);

    // /cn/app-api/my-exercise-record 我的练习记录
    @GET("cn/app-api/my-exercise-record")
    Flowable<List<PracticeReocrdData>> getPracticeRecord(@Query("major") String major, @Query("page") int page);

    //我的测试记录get /cn/app-api/evaulation-record
    @GET("cn/app-api/evaulation-record")
    Flowable<ResultBean<List<TestRecordData>>> getTestRecord(@Query("page") int page);

    //app软件更新/cn/app-api/version
    @GET("cn/app-api/version")
    Flowable<ResultBean<ApkVersionData>> downloadApk();

    //开屏页面对话框/cn/app-api/start-ad
    @GET("cn/app-api/start-ad")
    Flowable<ResultBean<CommonPaperData>> mainAd();

}
