/*
 * Holds the route path strings that name each screen and shared resource. Every path starts with
 * /SAT/, then activity or source, then a feature segment such as login, measure, practice, course
 * or center, so the screens of one feature share a prefix. Callers pass these constants instead of
 * literal strings, so changing a value here changes the route for every caller that uses the
 * constant. The trailing and preceding comments give the page each path opens.
 */
package com.rentarex.sat.common;

public class RouterConfig {

    //启动页
    public static final String ACTIVITY_SPLASH = "/SAT/activity/splash";
    //登录注册页面
    public static final String ACTIVITY_LOGIN = "/SAT/activity/login";
    /**
     * Sits under the login path as a child segment, while the register page is a sibling of login
     * rather than a child of it.
     */
    public static final String ACTIVITY_LOGIN_PSW = "/SAT/activity/login/psw";
    /**
     * The register path is kept apart from the login tree, so matching on the login prefix does
     * not cover it.
     */
    public static final String ACTIVITY_REGISTER = "/SAT/activity/register";
    //忘记密码界面
    public static final String ACTIVITY_FORGET_PSW = "/SAT/activity/forget/psw";
    //主界面
    public static final String ACTIVITY_MAIN = "/SAT/activity/main";
    //公共资源
    public static final String SOURCE_LOGIN = "/SAT/source/login"; //登录

    //测评界面
    public static final String ACTIVITY_MEASURE = "/SAT/activity/measure";
    //测评阅读界面
    public static final String ACTIVITY_MEASURE_READ = "/SAT/activity/measure/read";
    //测评阅读的题目界面
    public static final String ACTIVITY_MEASURE_READ_QUESTION = "/SAT/activity/measure/read/question";
    //回顾阅读界面
    public static final String ACTIVITY_MEASURE_REVIEW_READ = "/SAT/activity/measure/reviewRead";
    //回顾数学界面
    public static final String ACTIVITY_MEASURE_REVIEW_MATH = "/SAT/activity/measure/reviewMath";
    //提示界面
    public static final String ACTIVITY_MEASURE_TIP = "/SAT/activity/measure/tip";
    //回顾界面
    public static final String ACTIVITY_MEASURE_REVIEW = "/SAT/activity/measure/review";
    //数学测评界面
    public static final String ACTIVITY_MEASURE_MATH = "/SAT/activity/measure/math";
    //测评报告界面
    public static final String ACTIVITY_MEASURE_REPORT = "/SAT/activity/measure/report";

    //开始练习的界面
    public static final String ACTIVITY_PRACTICE_START = "/SAT/activity/practice/start";
    //签到的界面
    public static final String ACTIVITY_PRACTICE_SIGN = "/SAT/activity/practice/sign";
    //练习分析界面
    public static final String ACTIVITY_PRACTICE_ANALYZE = "/SAT/activity/practice/analyze";
    //写作练习的界面
    public static final String ACTIVITY_PRACTICE_WRITE = "/SAT/activity/practice/write";
    //写作的题目界面
    public static final String ACTIVITY_PRACTICE_WRITE_QUESTION = "/SAT/activity/practice/question";
    //练习的结果
    public static final String ACTIVITY_PRACTICE_RESULT = "/SAT/activity/practice/result";

    //课程详情的界面
    public static final String ACTIVITY_COURSE_DETAIL = "/SAT/activity/course/detail";
    //课程的更多界面
    public static final String ACTIVITY_COURSE_MORE = "/SAT/activity/course/more";

    //我的界面
    public static final String ACTIVITY_CENTER_FEEDBACK = "/SAT/activity/center/feedback"; //反馈
    /**
     * The center pages from here down share the /SAT/activity/center/ prefix, and each one adds a
     * single camel-case segment.
     */
    public static final String ACTIVITY_CENTER_TEST_RECORD = "/SAT/activity/center/testRecord"; //测试记录
    public static final String ACTIVITY_CENTER_PRACTICE_RECORD = "/SAT/activity/center/practiceRecord";//练习记录
    public static final String ACTIVITY_CENTER_WRONG_TOPIC = "/SAT/activity/center/wrongTopic"; //错题记录
    public static final String ACTIVITY_CENTER_NEW_WORDS = "/SAT/activity/center/newWords";  //生词记录
    public static final String ACTIVITY_CENTER_SETTING = "/SAT/activity/center/setting";//设置
    /**
     * The path ends in data, not download, so only this constant, and not its name, shows which
     * segment the route uses.
     */
    public static final String ACTIVITY_CENTER_DOWNLOAD = "/SAT/activity/center/data"; //下载中心页面
    public static final String ACTIVITY_CENTER_COLLECTION = "/SAT/activity/center/collection"; //收藏
    public static final String ACTIVITY_CENTER_MESSAGE = "/SAT/activity/center/message"; //消息
    public static final String ACTIVITY_CENTER_CLASS = "/SAT/activity/center/class";//课程
    /**
     * The detail route below extends this path with /detail, the same nesting that login/psw uses.
     */
    public static final String ACTIVITY_CENTER_LEI_BEAN = "/SAT/activity/center/leiBean";//雷豆记录
    public static final String ACTIVITY_CENTER_LEI_BEAN_DETAIL = "/SAT/activity/center/leiBean/detail";//雷豆记录详情


    //通用页面
    public static final String ACTIVITY_COMMON_PHOTO = "/SAT/activity/common/photo";
    /**
     * Shared pages that several features open sit under /SAT/activity/common/ rather than under a
     * feature segment.
     */
    public static final String ACTIVITY_COMMON_DEAL = "/SAT/activity/common/deal";

    //跳转外链页面
    public static final String ACTIVITY_AD = "/SAT/activity/ad";

    //热门文章界面
    public static final String ACTIVITY_HOT_ARTICLE = "/SAT/activity/hotArticle";

    //收集用户信息
    public static final String ACTIVITY_COLLECT_USER = "/SAT/activity/collect/userInfo";
}
