/*
 * Holds a row with an id, a name and an update time. All are boxed and null until set through a
 * setter or the three-argument constructor, and the class does no checks of its own.
 */
package com.jalritor.app.database.dao;

public class Record  {

    private Long id;
    private String name;
    private Long updatedAt;

    public Record() {
    }

    public Record(Long id, String name, Long updatedAt) {
        this.id = id;
        this.name = name;
        this.updatedAt = updatedAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
