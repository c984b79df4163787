/*
 * Request bean that carries course_edge_id directly as a field, with no separate param object.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Decree irpull.
 */
public class IRPullReq extends Audro {
    private String course_edge_id;

    public String getCourse_edge_id() {
        return course_edge_id;
    }
    public void setCourse_edge_id(String course_edge_id) {
        this.course_edge_id = course_edge_id;
    }
}
