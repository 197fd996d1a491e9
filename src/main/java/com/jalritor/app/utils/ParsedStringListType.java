package com.jalritor.app.utils;

import app.lib.json.reflect.TypeCapture;

import java.util.List;

/**
 * Subclassing records List<String> as the generic superclass, readable at runtime for parsing.
 */
final class ParsedStringListType extends TypeCapture<List<String>> {
}
