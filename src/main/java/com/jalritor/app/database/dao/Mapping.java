/*
 * Holds one row that links a label to a target id under its own id. The three fields are boxed and
 * stay null until set by a setter or the three-argument constructor, and no method checks or
 * relates them.
 */
package com.jalritor.app.database.dao;

public class Mapping {

    private Long id;
    private String label;
    private Long targetId;

    public Long getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public Long getTargetId() {
        return this.targetId;
    }


    public Mapping() {
    }

    public Mapping(Long id, String label, Long targetId) {
        this.id = id;
        this.label = label;
        this.targetId = targetId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

}
