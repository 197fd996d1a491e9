/*
 * Carries the metadata of one push notification: its source, identifiers, title, deeplink and
 * flags. Each create factory starts a payload tagged with one source label, and callers fill in
 * the rest through setters. fromIntent rebuilds a payload from the extras of a launched Intent.
 */
package app.feed.model;

import android.content.Intent;

import app.model.feed.NewsSummary;

public class PushPayload {

	private String source, pushId;

	private String notificationType;

	private String cardId, newsId, questionId;

	private String title, deeplink;

	private boolean silent, breaking, share;

	// Nothing fills these yet; they stay null, so the analytics params leave them out.
	private Boolean shown, appOpen;

	private String reason;

	public void setBreaking(boolean breaking) {
		this.breaking = breaking;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setDeeplink(String deeplink) {
		this.deeplink = deeplink;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public String getDeeplink() {
		return deeplink;
	}

	public String getSource() {
		return source;
	}

	public String getTitle() {
		return title;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public boolean isBreaking() {
		return breaking;
	}

	public boolean isShare() {
		return share;
	}

	public Boolean isShown() {
		return shown;
	}

	public String getReason() {
		return reason;
	}

	public Boolean isAppOpen() {
		return appOpen;
	}

	public boolean isSilent() {
		return silent;
	}

	/**
	 * Each create method differs only in the source label it sets; every other field keeps its
	 * default.
	 */
	public static PushPayload createPoll() {
		PushPayload payload = new PushPayload();
		payload.setSource("POLL");
		return payload;
	}

	public static PushPayload createGcm() {
		PushPayload payload = new PushPayload();
		payload.setSource("GCM");
		return payload;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public String getCardId() {
		return cardId;
	}

	public String getNewsId() {
		return newsId;
	}

	public String getPushId() {
		return pushId;
	}

	public String getQuestionId() {
		return questionId;
	}

	/**
	 * A null intent yields an empty payload with null strings and false flags rather than null.
	 * Only source, push id, type, card id, question id, title and share are read from extras, and
	 * share defaults to false. Deeplink, breaking and silent keep their defaults. newsId is taken
	 * from the parceled NewsSummary's hash id when that extra is present.
	 */
	public static PushPayload fromIntent(Intent intent) {

		PushPayload payload = new PushPayload();

		if (intent == null) {
			return payload;
		}

		payload.source = intent.getStringExtra("com.jalritor.app.EXTRA_NOTIFICATION_SOURCE");
		payload.pushId = intent.getStringExtra("com.jalritor.app.EXTRA_PUSH_ID");
		payload.notificationType = intent.getStringExtra("com.jalritor.app.EXTRA_NOTIFICATION_TYPE");
		payload.cardId = intent.getStringExtra("com.jalritor.app.EXTRA_CARD_ID");
		payload.questionId = intent.getStringExtra("com.jalritor.app.EXTRA_QUESTION_ID");
		payload.title = intent.getStringExtra("com.jalritor.app.EXTRA_TITLE");
		payload.share = intent.getBooleanExtra("com.jalritor.app.EXTRA_NOTIFICATION_SHARE", false);

		final NewsSummary news = intent.getParcelableExtra("com.jalritor.app.EXTRA_NEWS_TEMP");
		if (news != null) {
			payload.newsId = news.getHashId();
		}
		return payload;
	}

	public static PushPayload createMqtt() {
		PushPayload payload = new PushPayload();
		payload.setSource("MQTT");
		return payload;
	}

	public static PushPayload createLocal() {
		PushPayload payload = new PushPayload();
		payload.setSource("LOCAL");
		return payload;
	}
}
