/*
 * Empty contract; VideoImageView implements it for its presenter.
 */
package com.jalritor.app.ui.customView.videoOpinion;

public interface VideoImagePresenterContract{
}
