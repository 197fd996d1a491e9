/*
 * Gson type token for List<String>, used when JsonUtils parses string lists.
 */
package com.jalritor.app.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ParsedStringListType extends TypeToken<List<String>> {
}
