/*
 * Shared shape for articles, materials and courses. Each screen reads the subset it needs, and the
 * other fields stay null or false. Values such as price, viewCount and createTime arrive as
 * strings. Only isCollect has a setter, so the collect state can change locally without
 * refetching.
 */
package com.rentarex.sat.data.main;

//文章、资料、课程的公共结构
public class CommonPaperData {
    /**
     * id : 1
     * title : 文章标题
     * name : 课程名
     * image : files/news/1.png
     * description : 简介或课程介绍(html)
     * url : 资料的文件地址
     * createTime : 1577808000
     * price : 课程价格
     * viewCount : 已报人数
     * commencement : 开班时间
     * teacherImage : 老师图片
     * isLike : false
     * isCollect : false
     */
    private String id;
    private String title;
    private String name;
    /**
     * In the sample, image is a relative path rather than a full URL.
     */
    private String image;
    private String description;
    private String url;
    private String createTime;
    private String price;
    private String viewCount;
    private String commencement;
    private String teacherImage;
    /**
     * Both booleans default to false when absent, so a missing isLike reads as not liked.
     */
    private boolean isLike;
    private boolean isCollect;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getCommencement() {
        return commencement;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
