/*
 * Gives PugmarkType constants small case numbers by ordinal: 1 for GOTO_TOP_PUGMARK, 2 for
 * BOOKMARK_PUGMARK, and 0 for any other constant.
 */
package com.jalritor.app.ui.activities;

import app.feed.model.PugmarkType;

/**
 * Maps PugmarkType ordinals to switch case labels.
 */
class PugmarkActionSwitchMap {

    static final int[] $SwitchMap$app$client$core$model$PugmarkAction = new int[PugmarkType.values().length];

    static {
        // Each entry sits in its own try block, so a constant missing at runtime leaves only its
        // own slot at 0.
        try {
            $SwitchMap$app$client$core$model$PugmarkAction[PugmarkType.GOTO_TOP_PUGMARK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$client$core$model$PugmarkAction[PugmarkType.BOOKMARK_PUGMARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
