/*
 * Enumerates four pugmark kinds: full story, bookmark, video and go-to-top.
 */
package app.feed.model;

public enum PugmarkType {
	FULLSTORY_PUGMARK, BOOKMARK_PUGMARK, VIDEO_PUGMARK, GOTO_TOP_PUGMARK,
}
