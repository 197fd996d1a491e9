/*
 * Empty marker interface; YoutubePresenter uses it as the model type of its FrameViewModel.
 */
package com.jalritor.app.ui.customView.youtube;

interface YoutubeContainer {

}
