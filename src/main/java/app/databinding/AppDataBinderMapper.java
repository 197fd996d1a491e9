/*
 * Builds the view-binding object for an inflated Android layout after checking the root view's
 * tag. A static SparseIntArray turns each R.layout id into a dense internal number from 1 to 109.
 * The single-view getDataBinder routes that number, in blocks of 50, to one of three private
 * switch methods. Each of those methods compares the tag to one expected string, then either
 * constructs the matching binding class or throws. A second overload serves layouts whose binding
 * takes an array of root views, and collectDependencies supplies one further mapper; the table is
 * filled once at class load and only read afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

import app.databinding2.AuthorSubtextBinding;
import app.databinding2.ActionPanelBindingImpl;
import app.databinding2.BoxBinding;
import app.databinding2.ButtonsBinding;
import app.databinding2.CameraActivityBindingImpl;
import app.databinding2.CardBinding;
import app.databinding2.CardWebViewBindingImpl;
import app.databinding2.CategoryImageBinding;
import app.databinding2.CategoryLinearBinding;
import app.databinding2.CategoryWithSearchBinding;
import app.databinding2.ContentPanelsBindingImpl;
import app.databinding2.DefaultAdBinding;
import app.databinding2.DistrictSearchBindingImpl;
import app.databinding2.DistrictSelectBinding;
import app.databinding2.FullStoryBinding;
import app.databinding2.GalleryBindingImpl;
import app.databinding2.GifPlayerBinding;
import app.databinding2.GridImageBinding;
import app.databinding2.HeaderBindingImpl;
import app.databinding2.HeaderTopicsBindingImpl;
import app.databinding2.IconItemBindingImpl;
import app.databinding2.ImageGalleryItemBinding;
import app.databinding2.ImageItemBinding;
import app.databinding2.ImageTitledItemBinding;
import app.databinding2.LanguageCardBindingImpl;
import app.databinding2.LiveScoreBottomBarBindingImpl;
import app.databinding2.LiveScoreCardBindingImpl;
import app.databinding2.LoadMoreBinding;
import app.databinding2.LoadMoreBinding2;
import app.databinding2.LoadMoreBinding3;
import app.databinding2.LoadingIndicatorBinding;
import app.databinding2.LoginProviderBinding;
import app.databinding2.LoginScreenBindingImpl;
import app.databinding2.MainActivityBinding;
import app.databinding2.MainFeedBinding;
import app.databinding2.NativeAdBinding;
import app.databinding2.NativeAdBinding2;
import app.databinding2.NativeAdBinding4;
import app.databinding2.NativeAdBinding6;
import app.databinding2.NativeAdBindingImpl;
import app.databinding2.NativeAdContentBinding;
import app.databinding2.NativeViewBindingImpl;
import app.databinding2.NavigationBarBinding;
import app.databinding2.NewFeedBinding;
import app.databinding2.NewsGalleryBindingImpl;
import app.databinding2.NewsHomeBindingImpl;
import app.databinding2.NewsItemBinding;
import app.databinding2.NewsItemBinding2;
import app.databinding2.NewsItemBinding3;
import app.databinding2.NewsListItemBinding;
import app.databinding2.OpinionContainerBindingImpl;
import app.databinding2.OpinionPugmarkBindingImpl;
import app.databinding2.OptionItemBinding;
import app.databinding2.OptionItemBindingImpl;
import app.databinding2.OptionViewBinding;
import app.databinding2.OptionsBindingImpl;
import app.databinding2.PagerFragmentBindingImpl;
import app.databinding2.PhotoGalleryButtonBinding;
import app.databinding2.PollViewBinding;
import app.databinding2.ProfileMessageBinding;
import app.databinding2.ProgressBinding;
import app.databinding2.ProgressOptionBinding;
import app.databinding2.PugmarkBinding;
import app.databinding2.PugmarkBubbleBinding;
import app.databinding2.PugmarkPagerBinding;
import app.databinding2.PugmarkSearchBinding;
import app.databinding2.QuickArticleBindingImpl;
import app.databinding2.QuickArticlePugmarkBinding;
import app.databinding2.RatingBinding;
import app.databinding2.RecyclerFragmentBinding;
import app.databinding2.RelevancyBinding;
import app.databinding2.RelevancyOptionsBinding;
import app.databinding2.SearchBinding;
import app.databinding2.SearchOptionBindingImpl;
import app.databinding2.SearchPugmarkBindingImpl;
import app.databinding2.SearchResultBindingImpl;
import app.databinding2.SearchSuggestionBindingImpl;
import app.databinding2.SeparatorBinding;
import app.databinding2.SeparatorBinding2;
import app.databinding2.SocialActionBinding;
import app.databinding2.StateViewBinding;
import app.databinding2.SwipeCardBinding2;
import app.databinding2.TagGroupBinding;
import app.databinding2.TabItemBindingImpl;
import app.databinding2.TextBinding;
import app.databinding2.TitleBinding;
import app.databinding2.TitleSubtitleBinding;
import app.databinding2.TitledItemBinding;
import app.databinding2.ToastBinding;
import app.databinding2.ToolbarBinding;
import app.databinding2.ToolbarBinding2;
import app.databinding2.ToolbarFakeBinding;
import app.databinding2.TopicItemBinding;
import app.databinding2.TrendingTopicBinding;
import app.databinding2.UserMessageBinding;
import app.databinding2.VideoItemBinding;
import app.databinding2.VideoItemBinding2;
import app.databinding2.VideoOpinionBinding;
import app.databinding2.VideoOpinionBinding2;
import app.databinding2.VideoOpinionBindingImpl;
import app.databinding2.VideoPlayerBindingImpl;
import app.databinding2.VideoThumbnailBinding;
import app.databinding2.WebErrorBindingImpl;
import app.databinding2.WebStoryBinding;
import app.databinding2.WebViewBinding3;
import app.databinding2.WebViewBinding4;
import app.databinding2.WebViewBindingImpl;
import app.databinding2.YoutubeBinding2;
import app.databinding2.YoutubePlayerBinding;

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Both getDataBinder overloads return null, rather than throwing, when a layout id is not in the
 * table, so a null result means only that this mapper has no case for the layout. A known layout
 * whose root has an absent or wrong tag is treated as an error and throws. No instance state
 * exists; every lookup reads the shared static layoutIds.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats any value not above 0 as unknown. The numbers run without gaps
   * in alphabetical order of layout name. Both the values and their split across the three lookup
   * methods depend on that order, so inserting a layout means renumbering the ones after it and
   * moving cases whose block changes.
   */
  private static final int LAYOUT_ACTIVITYADDFULLOPINION = 1;
  private static final int LAYOUT_ACTIVITYFULLSCREENVIDEOGALLERY = 2;
  private static final int LAYOUT_ACTIVITYHOME = 3;
  private static final int LAYOUT_ACTIVITYMYOPINIONPREVIEW = 4;
  private static final int LAYOUT_ACTIVITYMYOPINIONS = 5;
  private static final int LAYOUT_ACTIVITYNATIVEIMAGESLIDER = 6;
  private static final int LAYOUT_ACTIVITYNATIVEVIEW = 7;
  private static final int LAYOUT_ACTIVITYSEARCH = 8;
  private static final int LAYOUT_ACTIVITYSELECTDISTRICT = 9;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 10;
  private static final int LAYOUT_ADDOPINIONPUGMARK = 11;
  private static final int LAYOUT_ADDOPINIONPUGMARKLAYOUT = 12;
  /**
   * 13 is the first of the twelve internal numbers whose layouts are also bound from an array of
   * roots: 13, 35, 36, 38, 49, 70, 81, 94, 97, 98, 103 and 106. Each has a case in both
   * getDataBinder paths.
   */
  private static final int LAYOUT_BOTTOMBAR = 13;
  private static final int LAYOUT_CARDADCONTENT0 = 14;
  private static final int LAYOUT_CARDADINSTALL0 = 15;
  private static final int LAYOUT_CARDADINSTALL1 = 16;
  private static final int LAYOUT_CARDADINSTALL2 = 17;
  private static final int LAYOUT_CARDDFPAD = 18;
  private static final int LAYOUT_CARDDFPADTAG = 19;
  private static final int LAYOUT_CARDDFPFULLSCREENVIDEO = 20;
  private static final int LAYOUT_CARDDFPGIFAD = 21;
  private static final int LAYOUT_CARDDFPVIDEO = 22;
  private static final int LAYOUT_CARDDONE = 23;
  private static final int LAYOUT_CARDEMPTY = 24;
  private static final int LAYOUT_CARDEMPTYBOOKMARKS = 25;
  private static final int LAYOUT_CARDFORCEUPDATE = 26;
  private static final int LAYOUT_CARDGENERICSHAREGREETINGS = 27;
  private static final int LAYOUT_CARDLOADMORE = 28;
  private static final int LAYOUT_CARDLOADONBOARDING = 29;
  private static final int LAYOUT_CARDNEWSLOAD = 30;
  private static final int LAYOUT_CARDRATEUS = 31;
  private static final int LAYOUT_CARDSEARCHLOADING = 32;
  private static final int LAYOUT_CARDSHAREUS = 33;
  private static final int LAYOUT_CARDVIDEOOPINION = 34;
  private static final int LAYOUT_CATEGORIESLAYOUT = 35;
  private static final int LAYOUT_CATEGORYVIEW = 36;
  private static final int LAYOUT_CUSTOMCARD = 37;
  private static final int LAYOUT_CUSTOMWEBVIEW = 38;
  private static final int LAYOUT_DIALOGCONFIRMATION = 39;
  private static final int LAYOUT_DIALOGLOGOUT = 40;
  private static final int LAYOUT_DIALOGOPTIONSELECTOR = 41;
  private static final int LAYOUT_DIALOGRELEVANCY = 42;
  private static final int LAYOUT_FRAGMENTCATEGORIESWITHSEARCH = 43;
  private static final int LAYOUT_FRAGMENTFULLSTORYPUGMARK = 44;
  private static final int LAYOUT_FRAGMENTSEARCHINTROPUGMARK = 45;
  private static final int LAYOUT_FULLSTORY = 46;
  private static final int LAYOUT_HEADERTOPICSLAYOUT = 47;
  private static final int LAYOUT_IMAGEBACKDROP = 48;
  private static final int LAYOUT_IMAGEGALLERYVIEW = 49;
  /**
   * 50 is the last number served by internalGetViewDataBinding0, because (50 - 1) / 50 is 0, while
   * (51 - 1) / 50 is 1.
   */
  private static final int LAYOUT_IMAGEGRID = 50;
  /**
   * 51 begins the second block, handled by internalGetViewDataBinding1, which covers numbers 51
   * through 100.
   */
  private static final int LAYOUT_ITEMDISTRICTLIST = 51;
  private static final int LAYOUT_ITEMHEADERTOPIC = 52;
  private static final int LAYOUT_ITEMLISTLOADING = 53;
  private static final int LAYOUT_ITEMLISTSEARCH = 54;
  private static final int LAYOUT_ITEMMENUBACKFORWARD = 55;
  private static final int LAYOUT_ITEMMENUOVERFLOW = 56;
  private static final int LAYOUT_ITEMMYOPINION = 57;
  private static final int LAYOUT_ITEMOPTIONITEMVALUE = 58;
  private static final int LAYOUT_ITEMRECENTSEARCH = 59;
  private static final int LAYOUT_ITEMTAG = 60;
  private static final int LAYOUT_ITEMTAGLISTLOADING = 61;
  private static final int LAYOUT_LIGHTGREYSEPARATOR = 62;
  private static final int LAYOUT_LIVESCORECATEGORIES = 63;
  private static final int LAYOUT_LIVESCOREVIEW = 64;
  private static final int LAYOUT_MAINCARD = 65;
  private static final int LAYOUT_NEWFEEDBUTTON = 66;
  private static final int LAYOUT_NEWSIMAGEGALLERYITEM = 67;
  private static final int LAYOUT_NEWSVIDEO = 68;
  private static final int LAYOUT_NEWSVIDEOIMAGE = 69;
  private static final int LAYOUT_NEWSVIDEOOPINIONSLAYOUT = 70;
  private static final int LAYOUT_ONBOARDINGLANGUAGE = 71;
  private static final int LAYOUT_ONBOARDINGLESSISMORE = 72;
  private static final int LAYOUT_ONBOARDINGLOCATIONSELECT = 73;
  private static final int LAYOUT_ONBOARDINGSELECTDISTRICT = 74;
  private static final int LAYOUT_OPTIONACCOUNTHEADER = 75;
  private static final int LAYOUT_OPTIONITEMLOGIN = 76;
  private static final int LAYOUT_OPTIONITEMVIEW = 77;
  private static final int LAYOUT_PERMISSIONDIALOGFRAGMENT = 78;
  private static final int LAYOUT_PHOTOGALLERYBUTTONLAST = 79;
  private static final int LAYOUT_PLAYERVIEW = 80;
  private static final int LAYOUT_POLLVIEW = 81;
  private static final int LAYOUT_PROFILEPIC = 82;
  private static final int LAYOUT_PUGMARKNEW = 83;
  private static final int LAYOUT_QUICKARTICLEPUGMARK = 84;
  private static final int LAYOUT_QUICKARTICLEPUGMARKLAYOUT = 85;
  private static final int LAYOUT_RECORDPREVIEWACTIVITY = 86;
  private static final int LAYOUT_RELEVANCYPUGMARK = 87;
  private static final int LAYOUT_RELEVANCYPUGMARKLAYOUT = 88;
  private static final int LAYOUT_RELEVANCYTAGOPTION = 89;
  private static final int LAYOUT_TABLAYOUT = 90;
  private static final int LAYOUT_TOAST = 91;
  private static final int LAYOUT_TOOLBAR = 92;
  private static final int LAYOUT_TOOLBARFULLSTORY = 93;
  private static final int LAYOUT_TOPICVIEW = 94;
  private static final int LAYOUT_USERRECORDACTIVITYLAYOUT = 95;
  private static final int LAYOUT_VIDEOAUTHORVIEW = 96;
  private static final int LAYOUT_VIDEOPLAYERLAYER = 97;
  private static final int LAYOUT_VIEWAD = 98;
  private static final int LAYOUT_VIEWCATEGORYWITHSEARCH = 99;
  /**
   * 100 is the last number of the second block, since (100 - 1) / 50 is still 1.
   */
  private static final int LAYOUT_VIEWCATEGORYWITHSEARCHDEFAULT = 100;
  /**
   * 101 begins the third block, served by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWCATEGORYWITHSEARCHOPTIONS = 101;
  private static final int LAYOUT_VIEWCUSTOMERROR = 102;
  private static final int LAYOUT_VIEWFULLSTORY = 103;
  private static final int LAYOUT_VIEWIMAGEGALLERY = 104;
  private static final int LAYOUT_VIEWNATIVE = 105;
  private static final int LAYOUT_VIEWSOCIALACTION = 106;
  private static final int LAYOUT_WARMGREYSEPARATOR = 107;
  private static final int LAYOUT_YOUTUBENATIVEVIEW = 108;
  /**
   * 109 is the highest number and also the initial capacity given to layoutIds. A new layout
   * numbered 110 would still be routed to group 2, because (110 - 1) / 50 is 2, so its case would
   * belong in internalGetViewDataBinding2. A number of 151 or more would need a fourth lookup
   * method and a fourth case in getDataBinder; otherwise the dispatch switch matches nothing and
   * the call returns null.
   */
  private static final int LAYOUT_YOUTUBEPLAYERVIEW = 109;

  /**
   * Keyed by R.layout resource id, valued by the internal constants above. The initial capacity of
   * 109 matches the number of entries put in the static block, so filling it does not force the
   * array to grow. A second put for the same key would silently replace the earlier value, so each
   * resource id must appear once.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(109);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the table. Each
    // resource id maps to the constant whose case later constructs that layout's binding. A layout
    // left out here is never bound by this mapper, because the lookup returns 0 for it and both
    // overloads then return null.
    layoutIds.put(R.layout.activity_add_full_opinion, LAYOUT_ACTIVITYADDFULLOPINION);
    layoutIds.put(R.layout.activity_full_screen_video_gallery, LAYOUT_ACTIVITYFULLSCREENVIDEOGALLERY);
    layoutIds.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(R.layout.activity_my_opinion_preview, LAYOUT_ACTIVITYMYOPINIONPREVIEW);
    layoutIds.put(R.layout.activity_my_opinions, LAYOUT_ACTIVITYMYOPINIONS);
    layoutIds.put(R.layout.activity_native_image_slider, LAYOUT_ACTIVITYNATIVEIMAGESLIDER);
    layoutIds.put(R.layout.activity_native_view, LAYOUT_ACTIVITYNATIVEVIEW);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_select_district, LAYOUT_ACTIVITYSELECTDISTRICT);
    layoutIds.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(R.layout.add_opinion_pugmark, LAYOUT_ADDOPINIONPUGMARK);
    layoutIds.put(R.layout.add_opinion_pugmark_layout, LAYOUT_ADDOPINIONPUGMARKLAYOUT);
    // bottom_bar is one of the array-constructor layouts. Its entry here serves both getDataBinder
    // overloads, since both look the id up in this same table.
    layoutIds.put(R.layout.bottom_bar, LAYOUT_BOTTOMBAR);
    layoutIds.put(R.layout.card_ad_content_0, LAYOUT_CARDADCONTENT0);
    layoutIds.put(R.layout.card_ad_install_0, LAYOUT_CARDADINSTALL0);
    layoutIds.put(R.layout.card_ad_install_1, LAYOUT_CARDADINSTALL1);
    layoutIds.put(R.layout.card_ad_install_2, LAYOUT_CARDADINSTALL2);
    layoutIds.put(R.layout.card_dfp_ad, LAYOUT_CARDDFPAD);
    layoutIds.put(R.layout.card_dfp_ad_tag, LAYOUT_CARDDFPADTAG);
    layoutIds.put(R.layout.card_dfp_fullscreen_video, LAYOUT_CARDDFPFULLSCREENVIDEO);
    layoutIds.put(R.layout.card_dfp_gif_ad, LAYOUT_CARDDFPGIFAD);
    layoutIds.put(R.layout.card_dfp_video, LAYOUT_CARDDFPVIDEO);
    layoutIds.put(R.layout.card_done, LAYOUT_CARDDONE);
    layoutIds.put(R.layout.card_empty, LAYOUT_CARDEMPTY);
    layoutIds.put(R.layout.card_empty_bookmarks, LAYOUT_CARDEMPTYBOOKMARKS);
    layoutIds.put(R.layout.card_force_update, LAYOUT_CARDFORCEUPDATE);
    layoutIds.put(R.layout.card_generic_share_greetings, LAYOUT_CARDGENERICSHAREGREETINGS);
    layoutIds.put(R.layout.card_load_more, LAYOUT_CARDLOADMORE);
    layoutIds.put(R.layout.card_load_onboarding, LAYOUT_CARDLOADONBOARDING);
    layoutIds.put(R.layout.card_news_load, LAYOUT_CARDNEWSLOAD);
    layoutIds.put(R.layout.card_rate_us, LAYOUT_CARDRATEUS);
    layoutIds.put(R.layout.card_search_loading, LAYOUT_CARDSEARCHLOADING);
    layoutIds.put(R.layout.card_share_us, LAYOUT_CARDSHAREUS);
    layoutIds.put(R.layout.card_video_opinion, LAYOUT_CARDVIDEOOPINION);
    layoutIds.put(R.layout.categories_layout, LAYOUT_CATEGORIESLAYOUT);
    layoutIds.put(R.layout.category_view, LAYOUT_CATEGORYVIEW);
    layoutIds.put(R.layout.custom_card, LAYOUT_CUSTOMCARD);
    layoutIds.put(R.layout.custom_web_view, LAYOUT_CUSTOMWEBVIEW);
    layoutIds.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
    layoutIds.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    layoutIds.put(R.layout.dialog_option_selector, LAYOUT_DIALOGOPTIONSELECTOR);
    layoutIds.put(R.layout.dialog_relevancy, LAYOUT_DIALOGRELEVANCY);
    layoutIds.put(R.layout.fragment_categories_with_search, LAYOUT_FRAGMENTCATEGORIESWITHSEARCH);
    layoutIds.put(R.layout.fragment_full_story_pugmark, LAYOUT_FRAGMENTFULLSTORYPUGMARK);
    layoutIds.put(R.layout.fragment_search_intro_pugmark, LAYOUT_FRAGMENTSEARCHINTROPUGMARK);
    layoutIds.put(R.layout.full_story, LAYOUT_FULLSTORY);
    layoutIds.put(R.layout.header_topics_layout, LAYOUT_HEADERTOPICSLAYOUT);
    layoutIds.put(R.layout.image_backdrop, LAYOUT_IMAGEBACKDROP);
    layoutIds.put(R.layout.image_gallery_view, LAYOUT_IMAGEGALLERYVIEW);
    layoutIds.put(R.layout.image_grid, LAYOUT_IMAGEGRID);
    layoutIds.put(R.layout.item_district_list, LAYOUT_ITEMDISTRICTLIST);
    layoutIds.put(R.layout.item_header_topic, LAYOUT_ITEMHEADERTOPIC);
    layoutIds.put(R.layout.item_list_loading, LAYOUT_ITEMLISTLOADING);
    layoutIds.put(R.layout.item_list_search, LAYOUT_ITEMLISTSEARCH);
    layoutIds.put(R.layout.item_menu_back_forward, LAYOUT_ITEMMENUBACKFORWARD);
    layoutIds.put(R.layout.item_menu_overflow, LAYOUT_ITEMMENUOVERFLOW);
    layoutIds.put(R.layout.item_my_opinion, LAYOUT_ITEMMYOPINION);
    layoutIds.put(R.layout.item_option_item_value, LAYOUT_ITEMOPTIONITEMVALUE);
    layoutIds.put(R.layout.item_recent_search, LAYOUT_ITEMRECENTSEARCH);
    layoutIds.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    layoutIds.put(R.layout.item_tag_list_loading, LAYOUT_ITEMTAGLISTLOADING);
    layoutIds.put(R.layout.light_grey_separator, LAYOUT_LIGHTGREYSEPARATOR);
    layoutIds.put(R.layout.live_score_categories, LAYOUT_LIVESCORECATEGORIES);
    layoutIds.put(R.layout.live_score_view, LAYOUT_LIVESCOREVIEW);
    layoutIds.put(R.layout.main_card, LAYOUT_MAINCARD);
    layoutIds.put(R.layout.new_feed_button, LAYOUT_NEWFEEDBUTTON);
    layoutIds.put(R.layout.news_image_gallery_item, LAYOUT_NEWSIMAGEGALLERYITEM);
    layoutIds.put(R.layout.news_video, LAYOUT_NEWSVIDEO);
    layoutIds.put(R.layout.news_video_image, LAYOUT_NEWSVIDEOIMAGE);
    layoutIds.put(R.layout.news_video_opinions_layout, LAYOUT_NEWSVIDEOOPINIONSLAYOUT);
    layoutIds.put(R.layout.onboarding_language, LAYOUT_ONBOARDINGLANGUAGE);
    layoutIds.put(R.layout.onboarding_less_is_more, LAYOUT_ONBOARDINGLESSISMORE);
    layoutIds.put(R.layout.onboarding_location_select, LAYOUT_ONBOARDINGLOCATIONSELECT);
    layoutIds.put(R.layout.onboarding_select_district, LAYOUT_ONBOARDINGSELECTDISTRICT);
    layoutIds.put(R.layout.option_account_header, LAYOUT_OPTIONACCOUNTHEADER);
    layoutIds.put(R.layout.option_item_login, LAYOUT_OPTIONITEMLOGIN);
    layoutIds.put(R.layout.option_item_view, LAYOUT_OPTIONITEMVIEW);
    layoutIds.put(R.layout.permission_dialog_fragment, LAYOUT_PERMISSIONDIALOGFRAGMENT);
    layoutIds.put(R.layout.photo_gallery_button_last, LAYOUT_PHOTOGALLERYBUTTONLAST);
    layoutIds.put(R.layout.playerview, LAYOUT_PLAYERVIEW);
    layoutIds.put(R.layout.poll_view, LAYOUT_POLLVIEW);
    layoutIds.put(R.layout.profile_pic, LAYOUT_PROFILEPIC);
    layoutIds.put(R.layout.pugmark_new, LAYOUT_PUGMARKNEW);
    layoutIds.put(R.layout.quick_article_pugmark, LAYOUT_QUICKARTICLEPUGMARK);
    layoutIds.put(R.layout.quick_article_pugmark_layout, LAYOUT_QUICKARTICLEPUGMARKLAYOUT);
    layoutIds.put(R.layout.record_preview_activity, LAYOUT_RECORDPREVIEWACTIVITY);
    layoutIds.put(R.layout.relevancy_pugmark, LAYOUT_RELEVANCYPUGMARK);
    layoutIds.put(R.layout.relevancy_pugmark_layout, LAYOUT_RELEVANCYPUGMARKLAYOUT);
    layoutIds.put(R.layout.relevancy_tag_option, LAYOUT_RELEVANCYTAGOPTION);
    layoutIds.put(R.layout.tab_layout, LAYOUT_TABLAYOUT);
    layoutIds.put(R.layout.toast, LAYOUT_TOAST);
    layoutIds.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    layoutIds.put(R.layout.toolbar_full_story, LAYOUT_TOOLBARFULLSTORY);
    layoutIds.put(R.layout.topic_view, LAYOUT_TOPICVIEW);
    layoutIds.put(R.layout.user_record_activity_layout, LAYOUT_USERRECORDACTIVITYLAYOUT);
    layoutIds.put(R.layout.video_author_view, LAYOUT_VIDEOAUTHORVIEW);
    layoutIds.put(R.layout.video_player_layer, LAYOUT_VIDEOPLAYERLAYER);
    layoutIds.put(R.layout.view_ad, LAYOUT_VIEWAD);
    layoutIds.put(R.layout.view_category_with_search, LAYOUT_VIEWCATEGORYWITHSEARCH);
    layoutIds.put(R.layout.view_category_with_search_default, LAYOUT_VIEWCATEGORYWITHSEARCHDEFAULT);
    layoutIds.put(R.layout.view_category_with_search_options, LAYOUT_VIEWCATEGORYWITHSEARCHOPTIONS);
    layoutIds.put(R.layout.view_custom_error, LAYOUT_VIEWCUSTOMERROR);
    layoutIds.put(R.layout.view_full_story, LAYOUT_VIEWFULLSTORY);
    layoutIds.put(R.layout.view_image_gallery, LAYOUT_VIEWIMAGEGALLERY);
    layoutIds.put(R.layout.view_native, LAYOUT_VIEWNATIVE);
    layoutIds.put(R.layout.view_social_action, LAYOUT_VIEWSOCIALACTION);
    layoutIds.put(R.layout.warm_grey_separator, LAYOUT_WARMGREYSEPARATOR);
    layoutIds.put(R.layout.youtube_native_view, LAYOUT_YOUTUBENATIVEVIEW);
    // This is the last of 109 puts, one per constant in numeric order, with each constant used
    // once. A constant that is declared but not put here would have its case code, yet no layout
    // id would ever reach it.
    layoutIds.put(R.layout.youtube_player_view, LAYOUT_YOUTUBEPLAYERVIEW);
  }

  /**
   * Handles internal numbers 1 to 50. In every case the root's tag must equal that layout's exact
   * string, including the trailing _0, or an IllegalArgumentException naming the layout and the
   * received tag is thrown. The tag is never null here because getDataBinder rejects null first.
   * The string literal is the receiver of equals, so a tag of another type simply fails the match.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Each case block either returns or throws, so control never falls through from one case into
    // the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDFULLOPINION:  {
        // Example: inflating activity_add_full_opinion gives internal number 1, and a root tagged
        // exactly layout/activity_add_full_opinion_0 yields a ProgressOptionBinding. A root tagged
        // with any other value, such as another layout's tag string, throws instead.
        if ("layout/activity_add_full_opinion_0".equals(tag)) {
          // Which binding class a layout produces is fixed only by these case bodies. The class
          // name does not follow the layout name, so read the case, not the names, to find the
          // pairing.
          return new ProgressOptionBinding(bindingComponent, view);
        }
        // String concatenation turns the received tag into text through its toString form, so the
        // message shows whatever object the view actually carried.
        throw new IllegalArgumentException("The tag for activity_add_full_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENVIDEOGALLERY:  {
        if ("layout/activity_full_screen_video_gallery_0".equals(tag)) {
          return new VideoOpinionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_video_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME:  {
        if ("layout/activity_home_0".equals(tag)) {
          return new MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYOPINIONPREVIEW:  {
        if ("layout/activity_my_opinion_preview_0".equals(tag)) {
          return new VideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_opinion_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYOPINIONS:  {
        if ("layout/activity_my_opinions_0".equals(tag)) {
          return new OptionViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_opinions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNATIVEIMAGESLIDER:  {
        if ("layout/activity_native_image_slider_0".equals(tag)) {
          return new NewsGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_native_image_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNATIVEVIEW:  {
        if ("layout/activity_native_view_0".equals(tag)) {
          return new NativeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_native_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH:  {
        if ("layout/activity_search_0".equals(tag)) {
          return new MainFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDISTRICT:  {
        if ("layout/activity_select_district_0".equals(tag)) {
          return new DistrictSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_district is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW:  {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDOPINIONPUGMARK:  {
        if ("layout/add_opinion_pugmark_0".equals(tag)) {
          return new OpinionPugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_opinion_pugmark is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDOPINIONPUGMARKLAYOUT:  {
        if ("layout/add_opinion_pugmark_layout_0".equals(tag)) {
          return new OpinionContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for add_opinion_pugmark_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMBAR:  {
        if ("layout/bottom_bar_0".equals(tag)) {
          // bottom_bar's binding constructor takes an array of root views. On this single-view
          // path the lone root is wrapped in a one-element array, while the array overload of
          // getDataBinder passes its whole array to the same constructor.
          return new ContentPanelsBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDADCONTENT0:  {
        if ("layout/card_ad_content_0_0".equals(tag)) {
          return new NativeAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_ad_content_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDADINSTALL0:  {
        if ("layout/card_ad_install_0_0".equals(tag)) {
          return new NativeAdBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_ad_install_0 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDADINSTALL1:  {
        if ("layout/card_ad_install_1_0".equals(tag)) {
          return new NativeAdContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_ad_install_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDADINSTALL2:  {
        if ("layout/card_ad_install_2_0".equals(tag)) {
          return new NativeAdBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_ad_install_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDFPAD:  {
        if ("layout/card_dfp_ad_0".equals(tag)) {
          return new ImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDFPADTAG:  {
        if ("layout/card_dfp_ad_tag_0".equals(tag)) {
          return new WebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_ad_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDFPFULLSCREENVIDEO:  {
        if ("layout/card_dfp_fullscreen_video_0".equals(tag)) {
          return new WebStoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_fullscreen_video is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDFPGIFAD:  {
        if ("layout/card_dfp_gif_ad_0".equals(tag)) {
          return new ProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_gif_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDFPVIDEO:  {
        if ("layout/card_dfp_video_0".equals(tag)) {
          return new CardWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_dfp_video is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDONE:  {
        if ("layout/card_done_0".equals(tag)) {
          return new IconItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_done is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDEMPTY:  {
        if ("layout/card_empty_0".equals(tag)) {
          return new TitledItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDEMPTYBOOKMARKS:  {
        if ("layout/card_empty_bookmarks_0".equals(tag)) {
          return new ImageTitledItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_empty_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDFORCEUPDATE:  {
        if ("layout/card_force_update_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDGENERICSHAREGREETINGS:  {
        if ("layout/card_generic_share_greetings_0".equals(tag)) {
          return new StateViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_generic_share_greetings is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLOADMORE:  {
        if ("layout/card_load_more_0".equals(tag)) {
          return new LoadMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLOADONBOARDING:  {
        if ("layout/card_load_onboarding_0".equals(tag)) {
          return new LoadMoreBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_load_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDNEWSLOAD:  {
        if ("layout/card_news_load_0".equals(tag)) {
          return new BoxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_news_load is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDRATEUS:  {
        if ("layout/card_rate_us_0".equals(tag)) {
          return new RatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_rate_us is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSEARCHLOADING:  {
        if ("layout/card_search_loading_0".equals(tag)) {
          return new SearchResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_search_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSHAREUS:  {
        if ("layout/card_share_us_0".equals(tag)) {
          return new HeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_share_us is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDVIDEOOPINION:  {
        if ("layout/card_video_opinion_0".equals(tag)) {
          return new VideoOpinionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_video_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORIESLAYOUT:  {
        if ("layout/categories_layout_0".equals(tag)) {
          // categories_layout also uses the array constructor. Its matching case in the array
          // overload must stay in step if the binding class here is changed, or the two paths
          // would build different types for one layout.
          return new CategoryLinearBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for categories_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYVIEW:  {
        if ("layout/category_view_0".equals(tag)) {
          // category_view, number 36, is wrapped in a one-element array for the same reason as
          // categories_layout just above.
          return new CategoryImageBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for category_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCARD:  {
        if ("layout/custom_card_0".equals(tag)) {
          return new WebErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMWEBVIEW:  {
        if ("layout/custom_web_view_0".equals(tag)) {
          // custom_web_view, number 38, is another layout bound from roots; its single view
          // becomes a one-element array.
          return new WebViewBinding4(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for custom_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMATION:  {
        if ("layout/dialog_confirmation_0".equals(tag)) {
          return new UserMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT:  {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new ProfileMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONSELECTOR:  {
        if ("layout/dialog_option_selector_0".equals(tag)) {
          return new RecyclerFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRELEVANCY:  {
        if ("layout/dialog_relevancy_0".equals(tag)) {
          return new PagerFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_relevancy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIESWITHSEARCH:  {
        if ("layout/fragment_categories_with_search_0".equals(tag)) {
          return new CategoryWithSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories_with_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSTORYPUGMARK:  {
        if ("layout/fragment_full_story_pugmark_0".equals(tag)) {
          return new SearchPugmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_story_pugmark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHINTROPUGMARK:  {
        if ("layout/fragment_search_intro_pugmark_0".equals(tag)) {
          return new PugmarkSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_intro_pugmark is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLSTORY:  {
        if ("layout/full_story_0".equals(tag)) {
          return new FullStoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for full_story is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERTOPICSLAYOUT:  {
        if ("layout/header_topics_layout_0".equals(tag)) {
          return new HeaderTopicsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_topics_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEBACKDROP:  {
        if ("layout/image_backdrop_0".equals(tag)) {
          return new NativeAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_backdrop is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEGALLERYVIEW:  {
        if ("layout/image_gallery_view_0".equals(tag)) {
          // image_gallery_view, number 49, is the last array-constructor layout in this first
          // block.
          return new GalleryBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for image_gallery_view is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEGRID:  {
        if ("layout/image_grid_0".equals(tag)) {
          // image_grid, number 50, is the last case this method can receive from getDataBinder.
          return new GridImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_grid is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. getDataBinder never passes such a value here,
    // since every number from 1 to 50 has a case.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100 with the same tag rule as internalGetViewDataBinding0. The
   * tag must match the layout's string exactly, or an IllegalArgumentException carrying the
   * received tag is thrown.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMDISTRICTLIST:  {
        // Example: item_district_list is number 51, and (51 - 1) / 50 is 1, which is why its case
        // sits in this method and not in the first one.
        if ("layout/item_district_list_0".equals(tag)) {
          return new TextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_district_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERTOPIC:  {
        if ("layout/item_header_topic_0".equals(tag)) {
          return new TopicItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_header_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTLOADING:  {
        if ("layout/item_list_loading_0".equals(tag)) {
          return new LoadingIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSEARCH:  {
        if ("layout/item_list_search_0".equals(tag)) {
          return new NewsItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUBACKFORWARD:  {
        if ("layout/item_menu_back_forward_0".equals(tag)) {
          return new NavigationBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_back_forward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUOVERFLOW:  {
        if ("layout/item_menu_overflow_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_overflow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYOPINION:  {
        if ("layout/item_my_opinion_0".equals(tag)) {
          return new VideoItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONITEMVALUE:  {
        if ("layout/item_option_item_value_0".equals(tag)) {
          return new OptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_option_item_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTSEARCH:  {
        if ("layout/item_recent_search_0".equals(tag)) {
          return new SearchSuggestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAG:  {
        if ("layout/item_tag_0".equals(tag)) {
          return new TagGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGLISTLOADING:  {
        if ("layout/item_tag_list_loading_0".equals(tag)) {
          return new LoadMoreBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_list_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LIGHTGREYSEPARATOR:  {
        if ("layout/light_grey_separator_0".equals(tag)) {
          return new SeparatorBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for light_grey_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESCORECATEGORIES:  {
        if ("layout/live_score_categories_0".equals(tag)) {
          return new LiveScoreCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_score_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVESCOREVIEW:  {
        if ("layout/live_score_view_0".equals(tag)) {
          return new LiveScoreBottomBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_score_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINCARD:  {
        if ("layout/main_card_0".equals(tag)) {
          return new NewsItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_card is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFEEDBUTTON:  {
        if ("layout/new_feed_button_0".equals(tag)) {
          return new NewFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_feed_button is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSIMAGEGALLERYITEM:  {
        if ("layout/news_image_gallery_item_0".equals(tag)) {
          return new ImageGalleryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_image_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSVIDEO:  {
        if ("layout/news_video_0".equals(tag)) {
          return new VideoOpinionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_video is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSVIDEOIMAGE:  {
        if ("layout/news_video_image_0".equals(tag)) {
          return new NewsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_video_image is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSVIDEOOPINIONSLAYOUT:  {
        if ("layout/news_video_opinions_layout_0".equals(tag)) {
          // news_video_opinions_layout, number 70, uses the array constructor, so its single root
          // is wrapped in a one-element array here.
          return new PugmarkPagerBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for news_video_opinions_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGLANGUAGE:  {
        if ("layout/onboarding_language_0".equals(tag)) {
          return new LanguageCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGLESSISMORE:  {
        if ("layout/onboarding_less_is_more_0".equals(tag)) {
          return new SwipeCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_less_is_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGLOCATIONSELECT:  {
        if ("layout/onboarding_location_select_0".equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_location_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGSELECTDISTRICT:  {
        if ("layout/onboarding_select_district_0".equals(tag)) {
          return new DistrictSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_select_district is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONACCOUNTHEADER:  {
        if ("layout/option_account_header_0".equals(tag)) {
          return new SearchOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_account_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONITEMLOGIN:  {
        if ("layout/option_item_login_0".equals(tag)) {
          return new LoginScreenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_item_login is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONITEMVIEW:  {
        if ("layout/option_item_view_0".equals(tag)) {
          return new OptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for option_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONDIALOGFRAGMENT:  {
        if ("layout/permission_dialog_fragment_0".equals(tag)) {
          return new ButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOGALLERYBUTTONLAST:  {
        if ("layout/photo_gallery_button_last_0".equals(tag)) {
          return new PhotoGalleryButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for photo_gallery_button_last is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERVIEW:  {
        if ("layout/playerview_0".equals(tag)) {
          return new YoutubeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for playerview is invalid. Received: " + tag);
      }
      case  LAYOUT_POLLVIEW:  {
        if ("layout/poll_view_0".equals(tag)) {
          // poll_view, number 81, is bound from roots; its case in the array overload builds the
          // same PollViewBinding from the full array.
          return new PollViewBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for poll_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEPIC:  {
        if ("layout/profile_pic_0".equals(tag)) {
          return new LoginProviderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_PUGMARKNEW:  {
        if ("layout/pugmark_new_0".equals(tag)) {
          return new PugmarkBubbleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pugmark_new is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKARTICLEPUGMARK:  {
        if ("layout/quick_article_pugmark_0".equals(tag)) {
          return new QuickArticlePugmarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_article_pugmark is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKARTICLEPUGMARKLAYOUT:  {
        if ("layout/quick_article_pugmark_layout_0".equals(tag)) {
          return new QuickArticleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_article_pugmark_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDPREVIEWACTIVITY:  {
        if ("layout/record_preview_activity_0".equals(tag)) {
          return new GifPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for record_preview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RELEVANCYPUGMARK:  {
        if ("layout/relevancy_pugmark_0".equals(tag)) {
          return new PugmarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relevancy_pugmark is invalid. Received: " + tag);
      }
      case  LAYOUT_RELEVANCYPUGMARKLAYOUT:  {
        if ("layout/relevancy_pugmark_layout_0".equals(tag)) {
          return new RelevancyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relevancy_pugmark_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RELEVANCYTAGOPTION:  {
        if ("layout/relevancy_tag_option_0".equals(tag)) {
          return new RelevancyOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relevancy_tag_option is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLAYOUT:  {
        if ("layout/tab_layout_0".equals(tag)) {
          return new TabItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOAST:  {
        if ("layout/toast_0".equals(tag)) {
          return new ToastBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR:  {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARFULLSTORY:  {
        if ("layout/toolbar_full_story_0".equals(tag)) {
          return new ToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_full_story is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPICVIEW:  {
        if ("layout/topic_view_0".equals(tag)) {
          // topic_view, number 94, wraps its lone root into an array, matching its case in the
          // array overload.
          return new TrendingTopicBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for topic_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERRECORDACTIVITYLAYOUT:  {
        if ("layout/user_record_activity_layout_0".equals(tag)) {
          return new CameraActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_record_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOAUTHORVIEW:  {
        if ("layout/video_author_view_0".equals(tag)) {
          return new AuthorSubtextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_author_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYERLAYER:  {
        if ("layout/video_player_layer_0".equals(tag)) {
          // video_player_layer, number 97, is another array-constructor layout, handled the same
          // way as the others in this block.
          return new VideoPlayerBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for video_player_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAD:  {
        if ("layout/view_ad_0".equals(tag)) {
          // view_ad, number 98, is the last array-constructor layout in this second block.
          return new DefaultAdBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORYWITHSEARCH:  {
        if ("layout/view_category_with_search_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_category_with_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORYWITHSEARCHDEFAULT:  {
        // view_category_with_search_default, number 100, is the last case in this method. The next
        // layout, view_category_with_search_options at number 101, is handled by
        // internalGetViewDataBinding2.
        if ("layout/view_category_with_search_default_0".equals(tag)) {
          return new NewsHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_category_with_search_default is invalid. Received: " + tag);
      }
    }
    // As in the first method, this is unreachable from getDataBinder, because every number from 51
    // to 100 has a case above.
    return null;
  }

  /**
   * Handles internal numbers 101 to 109, the remaining nine layouts, under the same exact-tag
   * rule.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWCATEGORYWITHSEARCHOPTIONS:  {
        if ("layout/view_category_with_search_options_0".equals(tag)) {
          return new OptionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_category_with_search_options is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMERROR:  {
        if ("layout/view_custom_error_0".equals(tag)) {
          return new ActionPanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFULLSTORY:  {
        if ("layout/view_full_story_0".equals(tag)) {
          // view_full_story, number 103, uses the array constructor, and its single root is
          // wrapped here.
          return new ToolbarFakeBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_full_story is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIMAGEGALLERY:  {
        if ("layout/view_image_gallery_0".equals(tag)) {
          return new NewsListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNATIVE:  {
        if ("layout/view_native_0".equals(tag)) {
          return new NativeAdBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_native is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOCIALACTION:  {
        if ("layout/view_social_action_0".equals(tag)) {
          // view_social_action, number 106, is the last of the twelve array-constructor layouts.
          return new SocialActionBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_social_action is invalid. Received: " + tag);
      }
      case  LAYOUT_WARMGREYSEPARATOR:  {
        if ("layout/warm_grey_separator_0".equals(tag)) {
          return new SeparatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for warm_grey_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_YOUTUBENATIVEVIEW:  {
        if ("layout/youtube_native_view_0".equals(tag)) {
          return new VideoThumbnailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youtube_native_view is invalid. Received: " + tag);
      }
      case  LAYOUT_YOUTUBEPLAYERVIEW:  {
        if ("layout/youtube_player_view_0".equals(tag)) {
          // youtube_player_view, number 109, is the highest internal number and the final case
          // reachable through the block dispatch.
          return new YoutubePlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youtube_player_view is invalid. Received: " + tag);
      }
    }
    // Unreachable from getDataBinder while the highest number is 109, since every number from 101
    // to 109 has a case.
    return null;
  }

  /**
   * Main entry for a layout inflated with one root. It looks up the internal number, requires the
   * root to carry a tag, and dispatches to the lookup method that holds that number's case. An
   * unknown layout id gives null without reading the tag. A known id with a null tag throws
   * RuntimeException, and a known id with a wrong tag throws IllegalArgumentException from the
   * lookup method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for any resource id that was not put in the static block,
    // including ids of layouts without data binding.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive values are internal numbers, since the constants start at 1; a value of 0
    // means the layout is not handled here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from unrelated layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before dispatch so that the three lookup methods can rely on a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked example of the grouping: number 1 gives (1 - 1) / 50 = 0, and number 50 gives 49
        // / 50 = 0. Number 51 gives 50 / 50 = 1, number 100 gives 1, number 101 gives 2 and number
        // 109 gives 108 / 50 = 2. Subtracting 1 first is what keeps 50 and 100 in the blocks that
        // hold their cases.
        case 0: {
          // Group 0 holds numbers 1 to 50.
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 holds numbers 51 to 100.
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Group 2 is the last group and holds numbers 101 to 109. A quotient with no case here
          // leaves the switch and ends in the null return below.
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any quotient that has no case in the dispatch
    // switch.
    return null;
  }

  /**
   * Overload for layouts whose binding is built from several root views. Only the twelve layouts
   * in its switch are served; any other layout id gets null, even one present in layoutIds. Each
   * of these twelve also has a single-view case that wraps one root in an array, so both paths
   * construct the same class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Tags on the remaining views in the array are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Applies the same null-tag rule as the single-view overload, and only for layouts found
        // in the table.
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the internal number instead of splitting into blocks, since only
      // twelve cases exist. The case order here does not follow the numbering, and the order has
      // no effect because each case returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMBAR: {
          if ("layout/bottom_bar_0".equals(tag)) {
            // Example: a bottom_bar layout with two roots, the first tagged layout/bottom_bar_0,
            // gives a ContentPanelsBindingImpl over both views. The same layout through the
            // single-view overload gives that class over a one-element array.
            return new ContentPanelsBindingImpl(bindingComponent, views);
          }
          // A mismatched tag throws rather than returning null, because the layout id is known;
          // only an unknown layout leads to the null result.
          throw new IllegalArgumentException("The tag for bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWEBVIEW: {
          if ("layout/custom_web_view_0".equals(tag)) {
            return new WebViewBinding4(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for custom_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEGALLERYVIEW: {
          if ("layout/image_gallery_view_0".equals(tag)) {
            return new GalleryBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for image_gallery_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSVIDEOOPINIONSLAYOUT: {
          if ("layout/news_video_opinions_layout_0".equals(tag)) {
            return new PugmarkPagerBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for news_video_opinions_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLVIEW: {
          if ("layout/poll_view_0".equals(tag)) {
            return new PollViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for poll_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICVIEW: {
          if ("layout/topic_view_0".equals(tag)) {
            return new TrendingTopicBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for topic_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFULLSTORY: {
          if ("layout/view_full_story_0".equals(tag)) {
            return new ToolbarFakeBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_full_story is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSOCIALACTION: {
          if ("layout/view_social_action_0".equals(tag)) {
            return new SocialActionBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_social_action is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESLAYOUT: {
          if ("layout/categories_layout_0".equals(tag)) {
            // The case labels here must match the single-view cases that wrap their root in an
            // array. A layout added to one path but not the other would be bound by only that
            // path, while the other path returns null.
            return new CategoryLinearBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for categories_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYVIEW: {
          if ("layout/category_view_0".equals(tag)) {
            return new CategoryImageBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYERLAYER: {
          if ("layout/video_player_layer_0".equals(tag)) {
            return new VideoPlayerBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for video_player_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAD: {
          if ("layout/view_ad_0".equals(tag)) {
            return new DefaultAdBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_ad is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts, and for known layouts that are missing from the array switch
    // above.
    return null;
  }

  /**
   * Returns the other mappers to be consulted alongside this one. There is exactly one here, an
   * instance of DataBinderMapperImpl.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new DataBinderMapperImpl from the androidx baseAdapters package is created on every call;
    // this method keeps no cached instance.
    result.add(new DataBinderMapperImpl());
    return result;
  }
}
