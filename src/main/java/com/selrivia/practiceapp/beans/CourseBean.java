/*
 * Row bean for one course. It holds the cEdgeID edge id, the name, data and desc strings, and two
 * int version numbers, plus BaseBean's write time.
 */
package com.selrivia.practiceapp.beans;

/**
 * CourseTable row.
 */
public class CourseBean extends BaseBean {
    private String cEdgeID;
    private String name;
    private String data;
    private String desc;
    /**
     * Two separate version counters, one for the course and one for the package; both read 0 until
     * set, and nothing here compares them.
     */
    private int courseVersion;
    private int pkgVersion;

    public String getcEdgeID() {
        return cEdgeID;
    }
    public void setcEdgeID(String cEdgeID) {
        this.cEdgeID = cEdgeID;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public int getCourseVersion() {
        return courseVersion;
    }
    public void setCourseVersion(int courseVersion) {
        this.courseVersion = courseVersion;
    }
    public int getPkgVersion() {
        return pkgVersion;
    }
    public void setPkgVersion(int pkgVersion) {
        this.pkgVersion = pkgVersion;
    }
}
