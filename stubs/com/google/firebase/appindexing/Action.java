// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no registry
// here serves.
package com.google.firebase.appindexing;

/**
 * A user action on a piece of content. Nothing is indexed, so it holds nothing.
 */
public interface Action {

    class Builder {

        public Builder(String actionType) {
        }

        /**
         * The content acted on: its name and its URL.
         */
        public Builder setObject(String name, String url) {
            return this;
        }

        public Action build() {
            return new Action() {
            };
        }
    }
}
