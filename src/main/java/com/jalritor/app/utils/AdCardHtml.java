/*
 * Builds a self-contained HTML page for one ad card: a full-screen tappable image, up to three
 * invisible tracking pixels, optional extra markup, and a click script that reports taps to a
 * native `window.android` bridge. Callers set values on the nested builder, whose `build()`
 * creates an instance and returns the string from `toHtml()`. Every section is emitted only when
 * its input is non-empty. The pixel CSS rules, pixel divs, ad anchor and click script are each
 * guarded by the same emptiness checks, so markup and styles stay paired.
 */
package com.jalritor.app.utils;

import android.text.TextUtils;

public class AdCardHtml{

    /**
     * Any field may be null or empty. Each is tested with `TextUtils.isEmpty`, so null and ""
     * behave the same and simply drop the matching markup.
     */
    private String title;
    private String imageUrl;
    private String pixelUrl;
    private String pixelUrl2;
    private String pixelUrl3;
    /**
     * Used in two places: as the anchor href, where null becomes "", and to pick which
     * `action_type` the click script posts.
     */
    private String clickUrl;
    /**
     * Appended verbatim inside body, after the ad anchor and before the click script.
     */
    private String extraHtml;

    public AdCardHtml(String title, String imageUrl,
                          String pixelUrl, String pixelUrl2, String pixelUrl3,
                          String clickUrl, String extraHtml) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.pixelUrl = pixelUrl;
        this.pixelUrl2 = pixelUrl2;
        this.pixelUrl3 = pixelUrl3;
        this.clickUrl = clickUrl;
        this.extraHtml = extraHtml;
    }

    /**
     * True when at least one of the three pixel URLs is non-empty. Example: only `pixelUrl2` set
     * gives true, all three null gives false.
     */
    private boolean hasPixels() {
        return ! ( TextUtils.isEmpty(pixelUrl) && TextUtils.isEmpty(pixelUrl2) && TextUtils.isEmpty(pixelUrl3) );
    }

    /**
     * Appends sections in document order: head with meta tags and optional title, one style block,
     * body with pixel divs, ad anchor, extra HTML and click script, then the closing tags. The
     * style block opened at 43 is closed only at 89, so every CSS rule appended in between stays
     * inside it.
     */
    private String toHtml() {
        final StringBuilder html = new StringBuilder()
                .append("<!DOCTYPE html>\n\n                <html lang=\"en\">\n                <head>\n"
                        + "                <meta charset=\"UTF-8\">\n"
                        + "                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n"
                        + "                <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n");

        // The title tag is omitted entirely when no title is given, rather than written empty.
        if(!TextUtils.isEmpty(this.title)) {
            html.append("<title>" + this.title + "</title>\n");
        }

        // Universal rule that turns off text selection, the long-press callout, tap highlight and
        // outlines in every engine prefix, so the card does not react like a text page when
        // touched.
        html.append("<style>\n        * {\n"
            + "            -webkit-touch-callout: none;\n"
            + "            -webkit-user-select: none;\n"
            + "            -khtml-user-select: none;\n"
            + "            -moz-user-select: none;\n"
            + "            -ms-user-select: none;\n"
            + "            user-select: none;\n"
            + "            -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\n"
            + "            -khtml-tap-highlight-color: rgba(0, 0, 0, 0);\n"
            + "            -moz-tap-highlight-color: rgba(0, 0, 0, 0);\n"
            + "            -ms-tap-highlight-color: rgba(0, 0, 0, 0);\n"
            + "            tap-highlight-color: rgba(0, 0, 0, 0);\n"
            + "            outline: 0;\n"
            + "            font-family: 'Helvetica', 'Roboto', sans-serif;\n"
            + "        }\n");

        // Each pixel gets its own fixed 2x2 px class whose background image is the pixel URL.
        // Rendering the matching div makes the WebView request that URL. The class names `pixel`,
        // `pixel_2` and `pixel_3` must match the divs emitted at 138.
        if(hasPixels()) {
            if(!TextUtils.isEmpty(this.pixelUrl)) {
                html.append(".pixel {\n            position: fixed;\n            background-size: contain;\n"
                        + "            height: 2px;\n"
                        + "            width: 2px;\n"
                        + "            background-repeat: no-repeat;\n"
                        + "            background-image: url(\"" + this.pixelUrl + "\");\n        }\n");
            }
            if(!TextUtils.isEmpty(this.pixelUrl2)) {
                html.append(".pixel_2 {\n            position: fixed;\n            background-size: contain;\n"
                        + "            height: 2px;\n"
                        + "            width: 2px;\n"
                        + "            background-repeat: no-repeat;\n"
                        + "            background-image: url(\"" + this.pixelUrl2 + "\");\n        }\n");
            }
            if(!TextUtils.isEmpty(this.pixelUrl3)) {
                html.append(".pixel_3 {\n            position: fixed;\n            background-size: contain;\n"
                        + "            height: 2px;\n"
                        + "            width: 2px;\n"
                        + "            background-repeat: no-repeat;\n"
                        + "            background-image: url(\"" + this.pixelUrl3 + "\");\n        }\n        \n");
            }
        }

        // Sets only the image source. Sizing and position come from the `cover` class combined
        // with it on the span.
        if(!TextUtils.isEmpty(this.imageUrl)) {
            html.append(".img {\n"
                + "            background-image: url(\"" + this.imageUrl + "\");\n"
                + "        }\n");
        }

        // Four sizing classes: fit width, fit height, cover and stretch. The markup below uses
        // only `cover`. The rule for `a` and `span` makes both fixed and full size, so the whole
        // viewport is the tap target.
        html.append(".fixed_width{\n"
            + "            position: fixed;\n"
            + "            margin: 0 auto;\n"
            + "            background-size: 100% auto;\n"
            + "            background-position-y: 50%;\n"
            + "            background-position-x: 0%;\n"
            + "            width: 100%;\n"
            + "            height: 100%;\n"
            + "            background-repeat: no-repeat;\n"
            + "            text-align: center;\n"
            + "        }\n"
            + "        .fixed_height{\n"
            + "            position: fixed;\n"
            + "            margin: 0 auto;\n"
            + "            background-size: auto 100%;\n"
            + "            background-position-x: 50%;\n"
            + "            background-position-y: 0%;\n"
            + "            width: 100%;\n"
            + "            height: 100%;\n"
            + "            background-repeat: no-repeat;\n"
            + "            text-align: center;\n"
            + "        }\n"
            + "        .cover{\n"
            + "            position: fixed;\n"
            + "            margin: 0 auto;\n"
            + "            background-size: cover;\n"
            + "            background-position: center;\n"
            + "            width: 100%;\n"
            + "            height: 100%;\n"
            + "            background-repeat: no-repeat;\n"
            + "            text-align: center;\n"
            + "        }\n"
            + "        .stretch{\n"
            + "            position: fixed;\n"
            + "            margin: 0 auto;\n"
            + "            background-size: 100% 100%;\n"
            + "            background-position: center;\n"
            + "            width: 100%;\n"
            + "            height: 100%;\n"
            + "            background-repeat: no-repeat;\n"
            + "            text-align: center;\n"
            + "        }\n"
            + "        \n"
            + "        html, body { margin: 0; padding: 0; width: 100%; height: 100%; background: #f1f2f3;}\n"
            + "        a ,span{ position:fixed; display: block; width: 100%; height: 100%; }\n"
            + "    \n</style>\n"
            + "</head>\n"
            + "<body>\n");

        // Same per-URL checks as the CSS at 59, so a pixel div is never written without its style
        // rule.
        if(hasPixels()) {
            if(!TextUtils.isEmpty(this.pixelUrl)) {
                html.append("    <div class=\"pixel\" >&nbsp;</div>\n");
            }
            if(!TextUtils.isEmpty(this.pixelUrl2)) {
                html.append("    <div class=\"pixel_2\" >&nbsp;</div>\n");
            }
            if(!TextUtils.isEmpty(this.pixelUrl3)) {
                html.append("    <div class=\"pixel_3\" >&nbsp;</div>\n");
            }
        }

        if(!TextUtils.isEmpty(this.imageUrl)) {
            // The image is drawn as the background of a span inside the anchor. Tapping anywhere
            // opens `clickUrl`, or "" when it is null, and first runs `trackClick()`.
            html.append("    <a id=\"ad\" target=\"_blank\" onclick=\"trackClick()\" href=\"" + ObjectUtils.defaultIfNull(this.clickUrl, "") + "\">\n" +
                "      <span class=\"img cover\" style=\"\" alt=\"Ad\">&nbsp;</span>\n" +
                "    </a>\n\n");
        }

        if (!TextUtils.isEmpty(this.extraHtml)) {
            html.append(this.extraHtml);
        }

        // The script is written only when the anchor whose onclick calls `trackClick` exists. It
        // posts `dfp_ad_clicked` when `clickUrl` is empty and `dfp_ad_clicked_without_app_switch`
        // when it is set. The try/catch keeps a bridge error from stopping the navigation, since
        // the function always returns true.
        if(!TextUtils.isEmpty(this.imageUrl)) {
            html.append("<script type=\"text/javascript\">\n\n" +
                "  var last_track_click = 0;\n" +
                "  function trackClick() {\n" +
                "    if ( last_track_click > Date.now() + 2000 ) return true;\n" +
                "    last_track_click = Date.now();\n" +
                "    try{\n" +
                "      if( typeof(window.android)!=\"undefined\" ) {\n" +
                "        window.android.postMessage(JSON.stringify({action_type: \""
                + (TextUtils.isEmpty(this.clickUrl) ? "dfp_ad_clicked" : "dfp_ad_clicked_without_app_switch") + "\"})); \n" +
                "      }\n" +
                "    }catch(e){\n" +
                "      console.log(new Date(),e);\n" +
                "    }\n    \n    return true;\n  }\n\n</script>\n");
        }

        html.append("</body>\n"
            + "</html>");
        return html.toString();
    }

    /**
     * Mutable builder. Every setter is optional, and unset values stay null, which `toHtml` treats
     * as absent.
     */
    public static class AdCardBuilder {

        private String title;
        private String imageUrl;
        private String pixelUrl;
        private String pixelUrl2;
        private String pixelUrl3;
        private String clickUrl;
        private String extraHtml;

        /**
         * Each setter stores its value and returns the same builder, so calls can be chained in
         * any order. A later call to the same setter overwrites the earlier value.
         */
        public AdCardBuilder setExtraHtml(final String extraHtml) {
            this.extraHtml = extraHtml;
            return this;
        }

        public AdCardBuilder setClickUrl(final String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        public AdCardBuilder setImageUrl(final String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public AdCardBuilder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public AdCardBuilder setPixelUrl(final String pixelUrl) {
            this.pixelUrl = pixelUrl;
            return this;
        }

        public AdCardBuilder setPixelUrl2(final String pixelUrl2) {
            this.pixelUrl2 = pixelUrl2;
            return this;
        }

        public AdCardBuilder setPixelUrl3(final String pixelUrl3) {
            this.pixelUrl3 = pixelUrl3;
            return this;
        }

        /**
         * Returns the finished HTML string, not an `AdCardHtml`. The builder can be reused or
         * modified and built again.
         */
        public String build() {
            return new AdCardHtml(this.title, this.imageUrl, this.pixelUrl,
                    this.pixelUrl2, this.pixelUrl3, this.clickUrl, this.extraHtml).toHtml();
        }
    }
}
