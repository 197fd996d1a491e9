/*
 * Receives the new vote state after the like presenter submits one.
 */
package com.jalritor.app.ui.customView.videoOpinion;

public interface VoteListener {
    void onVoteChanged(boolean upVote);
}
