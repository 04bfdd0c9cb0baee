/*
 * Plain pair of a numeric project id and a project name, with accessors.
 */
package com.transaction.model;

public class ProjectsResponse {
    private int project_id;
    private String project_name;

    /**
     * Accessors are spelled Projec_id but read and write the project_id field.
     */
    public int getProjec_id() {
        return project_id;
    }

    public void setProjec_id(int projec_id) {
        this.project_id = projec_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
}
