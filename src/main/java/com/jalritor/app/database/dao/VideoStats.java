/*
 * Holds one result record: question id, stable flag, yes and no percentages and counts, an update
 * time and an optional row id. Named getters read the question id, percentages and stable flag,
 * while the one-letter overloads a to h read and write all eight fields. DEFAULT is an all-null
 * instance that isNameEmpty reports as empty, so one check covers both a null result and the
 * default.
 */
package com.jalritor.app.database.dao;

import android.text.TextUtils;

/**
 * Poll result, stored in QUESTION_RESULT: one row per question id with the yes and no
 * percentages and counts, and whether the result is stable.
 */
public class VideoStats {

    // Returned when a result can't be built; its question id is null, so isNameEmpty is true.
    public static final VideoStats DEFAULT = new VideoStats();

    // A null result and one with a null or empty question id both count as empty.
    public static boolean isNameEmpty(VideoStats stats) {
        return stats == null || TextUtils.isEmpty(stats.getName());
    }

    private Long id;
    private String questionId;
    private Boolean stable;
    private Integer percentYes;
    private Integer percentNo;
    private Long updateTime;
    private Integer countYes;
    private Integer countNo;

    public VideoStats() {
    }

    /**
     * Argument order is id, questionId, stable, percentYes, percentNo, updateTime, countYes,
     * countNo, so the counts come after the time while the percentages come before it.
     */
    public VideoStats(Long id, String questionId, Boolean stable, Integer percentYes, Integer percentNo, Long updateTime, Integer countYes, Integer countNo) {
        this.id = id;
        this.questionId = questionId;
        this.stable = stable;
        this.percentYes = percentYes;
        this.percentNo = percentNo;
        this.updateTime = updateTime;
        this.countYes = countYes;
        this.countNo = countNo;
    }

    public String getName() {
        return questionId;
    }

    public Integer getYesPercent() {
        return percentYes;
    }

    public Integer getNoPercent() {
        return percentNo;
    }

    // isSettled and getEnabled both read the stable flag.
    public Boolean isSettled() {
        return stable;
    }

    public Boolean getEnabled() {
        return stable;
    }

    public Integer a() {
        return countNo;
    }

    /**
     * The overloads split by type and letter: a(Integer) sets countNo, b(Integer) countYes,
     * c(Integer) percentNo, d(Integer) percentYes, a(Long) the id, b(Long) the update time,
     * a(String) the question id and a(Boolean) stable.
     */
    public void a(Integer countNo) {
        this.countNo = countNo;
    }

    public Integer b() {
        return countYes;
    }

    public void b(Integer countYes) {
        this.countYes = countYes;
    }

    public Long c() {
        return id;
    }

    public void a(Long id) {
        this.id = id;
    }

    public Integer d() {
        return percentNo;
    }

    public void c(Integer percentNo) {
        this.percentNo = percentNo;
    }

    public Integer e() {
        return percentYes;
    }

    public void d(Integer percentYes) {
        this.percentYes = percentYes;
    }

    public String f() {
        return questionId;
    }

    public void a(String questionId) {
        this.questionId = questionId;
    }

    public Boolean g() {
        return stable;
    }

    public void a(Boolean stable) {
        this.stable = stable;
    }

    public Long h() {
        return updateTime;
    }

    public void b(Long updateTime) {
        this.updateTime = updateTime;
    }

}
