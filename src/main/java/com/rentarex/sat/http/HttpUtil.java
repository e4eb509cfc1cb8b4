/*
 * Static wrappers over the RestApi endpoints, grouped by screen area. Each method gets a RestApi
 * from getApi(), calls the matching endpoint, and passes the result through HttpHelpUtil so the
 * work runs on the IO pool and results arrive on the Android main thread. Most responses are
 * wrapped in ResultBean, but some come back as their own types (LoginData, TestTimeData,
 * MyCourseData and others) or as a bare list. Parameter objects are flattened into string form
 * fields by toMap, and id lists are joined with commas. The class holds no fields.
 */
package com.rentarex.sat.http;

import android.text.TextUtils;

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
import com.rentarex.sat.data.test.UploadAnswerParams;
import com.rentarex.sat.data.user.LoginData;
import com.rentarex.sat.data.user.TestTimeData;
import com.rentarex.sat.data.user.UploadBaseUserParams;
import com.rentarex.sat.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;

/**
 * 所有的网络请求,结果在主线程
 */
public class HttpUtil {

    /**
     * Asks RetrofitProvider.getInstance(3) for a RestApi on every call. Nothing is cached in this
     * class, so each wrapper below calls create again.
     */
    private static RestApi getApi() {
        return RetrofitProvider.getInstance(3).create(RestApi.class);
    }

    /******************************首页**********************************/
    public static Flowable<ResultBean<CommonPaperData>> mainAd() {
        // Every method here ends with compose(new HttpHelpUtil<>()), so the caller only has to
        // subscribe and receives onNext and onError on the main thread. Without it, results would
        // arrive on whatever thread RestApi emits on.
        return getApi().mainAd().compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<MainData>> getMainData() {
        return getApi().getMainData().compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<List<InformData>>> getInform() {
        return getApi().getInform().compose(new HttpHelpUtil<>());
    }

    /**
     * catId and page go to the server unchanged. No default, range check or page counting happens
     * in this class, and the same holds for every other paged call.
     */
    public static Flowable<ResultBean<PaperData>> getInformationData(int catId, int page) {
        return getApi().getInformationData(catId, page).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<List<CommonPaperData>>> getCollectionData(int page, int type) {
        return getApi().getCollectionData(page, type).compose(new HttpHelpUtil<>());
    }

    /**
     * Unlike most calls, the detail comes back as CommonPagerDetailData itself rather than inside
     * a ResultBean, so there is no wrapper for the caller to unpack.
     */
    public static Flowable<CommonPagerDetailData> getArticleDetails(String id) {
        return getApi().getArticleDetails(id).compose(new HttpHelpUtil<>());
    }

    public static Flowable<TeacherParam> getTeacherDetails(String id) {
        return getApi().getTeacherDetails(id).compose(new HttpHelpUtil<>());
    }

    public static Flowable<AddLikeData> addLike(int id) {
        return getApi().addLike(id).compose(new HttpHelpUtil<>());
    }

    /**
     * Declared with a raw ResultBean, so any payload the server sends is untyped; callers get only
     * the wrapper.
     */
    public static Flowable<ResultBean> collect(String id, int type, int val) {
        return getApi().collect(id, type, val).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<CommonPaperData>> courseSuggest(String score) {
        return getApi().courseSuggest(score).compose(new HttpHelpUtil<>());
    }

    public static Flowable<MyCourseData> getMyCourse(int page) {
        return getApi().getMyCourse(page).compose(new HttpHelpUtil<>());
    }

    /******************************练习**********************************/
    public static Flowable<ResultBean<PracticeMainData>> startPractice() {
        return getApi().startPractice().compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<PracticeMainData>> wholePractice() {
        return getApi().wholePractice().compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<WholeStartData>> wholePracticeStart(int type, String tpId) {
        return getApi().wholePracticeStart(type, tpId).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<List<StartListData>>> practiceLsit(String tpId, String major, int type, int page) {
        return getApi().practiceList(tpId, major, type, page).compose(new HttpHelpUtil<>());
    }

    /**
     * time is passed as an int here, while the evaluation flow sends its time and userTime as
     * strings inside UploadAnswerParams.
     */
    public static Flowable<ResultBean> practiceAnswer(String qid, String answer, int time, String part) {
        return getApi().practiceAnswer(qid, answer, time, part).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<WholeStartData>> practiceContinue(String tpId, String major, String remark) {
        return getApi().practiceContinue(tpId, major, remark).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<QuestionData>> practiceQuestion(String id, String part) {
        return getApi().practiceQuestion(id, part).compose(new HttpHelpUtil<>());
    }

    public static Flowable<PracticeAnalyzeData> practiceAnalyze(String id, String remark) {
        return getApi().practiceAnalyze(id, remark).compose(new HttpHelpUtil<>());
    }

    /**
     * 分享解锁
     * @param type 1 Reading 2 Writing 3 Math 4 整套
     */
    public static Flowable<ResultBean> practiceUnlock(String tpId, int type) {
        // Only tpId and type vary. The other three unLock arguments are constants, the same for
        // every unlock made through this method.
        return getApi().unLock(type, 1, tpId, "", 0).compose(new HttpHelpUtil<>());
    }

    public static Flowable<PracticeResultData> practiceResult(String tpId, String major, String remark) {
        return getApi().practiceResult(tpId, major, remark).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> shareRecord(String type, String id, String part) {
        return getApi().shareRecord(type, id, part).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<CommonPaperData>> shareImg() {
        return getApi().shareImg().compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> addVocab(String word, String qid) {
        return getApi().addVocab(word, qid).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<FanYiData>> youDaoFanYi(String word) {
        return getApi().youDaoFanYi(word).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> daySign(String type, int id) {
        return getApi().daySign(type, id).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<List<SignData>>> historySign() {
        return getApi().historySign().compose(new HttpHelpUtil<>());
    }

    /******************************测评**********************************/
    public static Flowable<ResultBean<ISTestData>> judeMeasure() {
        return getApi().judeMeasure().compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<ReportAnalyzeData>> reportMeasure(String id) {
        return getApi().reportMeasure(id).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<MeasureContentData>> startMeasure(String tpId) {
        return getApi().startMeasure(tpId).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<MeasureContentData>> nextMeasure(UploadAnswerParams params) {
        // The answer object is flattened by toMap before sending. Each unset field is dropped
        // rather than sent as null, and the server receives plain string form values.
        return getApi().nextMeasure(toMap(params)).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<QuestionData>> analyzeMeasure(String qid, int reportId) {
        return getApi().analyzeMeasure(qid, reportId).compose(new HttpHelpUtil<>());
    }

    /******************************用户**********************************/
    public static Flowable<LoginData> loginByPsw(String phone, String password) {
        // Returns LoginData directly rather than a ResultBean, as loginByDynamic does too.
        return getApi().loginByPsw(phone, password).compose(new HttpHelpUtil<>());
    }

    public static Flowable<LoginData> loginByDynamic(String phone, String code) {
        // code is forwarded with a constant 1 as the third RestApi argument; only phone and code
        // vary between calls.
        return getApi().loginByDynamic(phone, code, 1).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> sendMessageCodeByPhone(String phone, String type) {
        return getApi().sendMessageCodeByPhone(phone, type).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> sendMessageCodeByEmail(String email, String type) {
        return getApi().sendMessageCodeByEmail(email, type).compose(new HttpHelpUtil<>());
    }

    /**
     * The map is sent exactly as the caller built it. Unlike toMap, nothing here drops null values
     * or converts numbers to strings, and findPsw below does the same.
     */
    public static Flowable<ResultBean> register(Map<String, Object> map) {
        return getApi().register(map).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> findPsw(Map<String, Object> map) {
        return getApi().findPsw(map).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> loginOut() {
        return getApi().loginOut().compose(new HttpHelpUtil<>());
    }

    public static Flowable<TestTimeData> testTime() {
        return getApi().testTime().compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> upLoadUserBaseInfo(UploadBaseUserParams params) {
        // toMap turns the params into string fields without nulls, so unset Integer scores are
        // left out. The result is copied into a new HashMap whose type arguments the diamond
        // infers from uploadUserBaseInfo's parameter.
        return getApi().uploadUserBaseInfo(new HashMap<>(toMap(params))).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> uploadHeadImg(MultipartBody.Part part) {
        // The Part must already hold the form field name and file body that RestApi.uploadHeagImg
        // expects; this method only adds the threading.
        return getApi().uploadHeagImg(part).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> updateNickname(String nickname) {
        return getApi().updateNickname(nickname).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> updatePhone(String phone, String code) {
        return getApi().updatePhone(phone, code).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> updatePsw(String oldPassword, String newPassword) {
        return getApi().updatePsw(oldPassword, newPassword).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> feedback(String message, String contact) {
        return getApi().feedback(message, contact).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<ApkVersionData>> downloadApk() {
        return getApi().downloadApk().compose(new HttpHelpUtil<>());
    }

    /******************************个人中心**********************************/
    public static Flowable<ResultBean<List<VocabData>>> getVocab(int page) {
        return getApi().getVocab(page).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<List<VocabData>>> wrongNote(int page) {
        return getApi().wrongNote(page).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> markVocab(String id, int type) {
        return getApi().markVocab(id, type).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean> markWrong(String id, int type) {
        return getApi().markWrong(id, type).compose(new HttpHelpUtil<>());
    }

    //删除错题
    public static Flowable<ResultBean> wrongDelete(List<String> ids) {
        // ids are joined with commas into one argument, e.g. ["12", "40"] becomes "12,40". An
        // empty list gives an empty string, which is still sent.
        return getApi().deleteBatch(TextUtils.join(",", ids)).compose(new HttpHelpUtil<>());
    }

    //删除生词
    public static Flowable<ResultBean> vocabDelete(List<String> ids) {
        // Uses the same comma join as wrongDelete, but sends it to deleteVocab instead of
        // deleteBatch.
        return getApi().deleteVocab(TextUtils.join(",", ids)).compose(new HttpHelpUtil<>());
    }

    public static Flowable<LeiBeanDetailData> getLeiBean(int page) {
        return getApi().getLeiBean(page).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<List<MeassageData>>> getMessage(int page) {
        return getApi().getMessageData(page).compose(new HttpHelpUtil<>());
    }

    /**
     * The record list comes back bare, with no ResultBean around it and so no status field to
     * check.
     */
    public static Flowable<List<PracticeReocrdData>> getPracticeRecord(String major, int page) {
        return getApi().getPracticeRecord(major, page).compose(new HttpHelpUtil<>());
    }

    public static Flowable<ResultBean<List<TestRecordData>>> getTestRecord(int page) {
        return getApi().getTestRecord(page).compose(new HttpHelpUtil<>());
    }

    /**
     * 对象转成表单,去掉空值
     */
    private static Map<String, String> toMap(Object params) {
        Map<String, String> map = new HashMap<>();
        // Serializes params to JSON and parses it back as a Map to get field names and values
        // generically. Numbers read this way can arrive as Double, which the loop handles.
        Map<?, ?> json = JsonUtil.GsonToBean(JsonUtil.GsonString(params), Map.class);
        for (Map.Entry<?, ?> entry : json.entrySet()) {
            // Null values are skipped so that unset fields never become the text "null" through
            // String.valueOf.
            if (entry.getValue() != null) {
                Object value = entry.getValue();
                // Whole-number doubles are written as integers: 5.0 % 1 == 0, so it is sent as
                // "5", while 5.5 fails the test and stays "5.5". Non-Double values such as strings
                // pass through String.valueOf unchanged.
                map.put(String.valueOf(entry.getKey()), value instanceof Double && (Double) value % 1 == 0
                        ? String.valueOf(((Double) value).intValue()) : String.valueOf(value));
            }
        }
        // An object whose fields are all null yields an empty map, so the request carries no form
        // fields from it.
        return map;
    }
}
