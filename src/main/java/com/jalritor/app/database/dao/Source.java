/*
 * Holds one answer record: question id, chosen option and session number, plus an optional row id.
 * It offers readable getters alongside short-named overloads over the same four fields.
 */
package com.jalritor.app.database.dao;

/**
 * The user's answer to a poll, stored in QUESTION_STATUS: one row per question id with the chosen
 * option and the app session it was given in.
 */
public class Source {

    private Long id;
    private String questionId;
    private String choice;
    private Integer session;

    public Source() {
    }

    public Source(Long id, String questionId, String choice, Integer session) {
        this.id = id;
        this.questionId = questionId;
        this.choice = choice;
        this.session = session;
    }

    public String getName() {
        return questionId;
    }

    public String getAnswer() {
        return choice;
    }

    public Integer getSessionNumber() {
        return session;
    }

    public String a() {
        return choice;
    }

    /**
     * The a overloads differ only by argument type: a String sets the choice, a Long the id, an
     * Integer the session. b(String) instead sets the question id, and a bare null argument to a
     * would not compile as ambiguous.
     */
    public void a(String choice) {
        this.choice = choice;
    }

    public Long b() {
        return id;
    }

    public void a(Long id) {
        this.id = id;
    }

    public String c() {
        return questionId;
    }

    public void b(String questionId) {
        this.questionId = questionId;
    }

    public Integer d() {
        return session;
    }

    public void a(Integer session) {
        this.session = session;
    }

}
