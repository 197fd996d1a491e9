/*
 * Holds one question notification row with its id, question id and due time, plus a shared
 * all-null DEFAULT instance and an emptiness check on the question id. getName and b both read
 * questionId, and getCreatedAt and c both read time.
 */
package com.jalritor.app.database.dao;

import android.text.TextUtils;

/**
 * Scheduled poll notification, stored in QUESTION_NOTIFICATION: one row per question id with the
 * time it is due.
 */
public class Keyword {

    // Returned when no notification is stored; its fields are all null.
    public static final Keyword DEFAULT = new Keyword();

    // A null notification and one with a null or empty question id both count as empty.
    public static boolean isNameEmpty(Keyword keyword) {
        return keyword == null || TextUtils.isEmpty(keyword.getName());
    }

    private Long id;
    private String questionId;
    private Long time;

    public Keyword() {
    }

    public Keyword(Long id, String questionId, Long time) {
        this.id = id;
        this.questionId = questionId;
        this.time = time;
    }

    public String getName() {
        return questionId;
    }

    // The time the notification is due.
    public Long getCreatedAt() {
        return time;
    }

    /**
     * a() and a(Long) read and write the row id. Because a(Long) and a(String) differ only in
     * argument type, a bare null argument is ambiguous and needs a cast.
     */
    public Long a() {
        return id;
    }

    public void a(Long id) {
        this.id = id;
    }

    public String b() {
        return questionId;
    }

    public void a(String questionId) {
        this.questionId = questionId;
    }

    public Long c() {
        return time;
    }

    public void b(Long time) {
        this.time = time;
    }

}
